// Stand-in for BigImageViewPager (cc.shinichi.library.view.ImagePreviewActivity): pages through the images given to
// ImagePreview (loaded with Glide), shows "n/total", closes on a tap when enabled, and offers a download button
// that saves the current image through the DownloadManager when enabled.
package cc.shinichi.library.view;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;

public class ImagePreviewActivity extends Activity {

    private List<String> imageList;
    private int currentItem;
    private TextView tvIndicator;

    public static void activityStart(Context context) {
        context.startActivity(new Intent(context, ImagePreviewActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        imageList = new ArrayList<>(preview.getImageList());
        if (imageList.isEmpty()) {
            finish();
            return;
        }
        currentItem = Math.min(preview.getIndex(), imageList.size() - 1);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 viewPager = new ViewPager2(this);
        viewPager.setAdapter(new ImageAdapter(preview.isEnableClickClose()));
        viewPager.setCurrentItem(currentItem, false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                updateIndicator();
            }
        });
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tvIndicator = new TextView(this);
        tvIndicator.setTextColor(Color.WHITE);
        tvIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = dp(40);
        root.addView(tvIndicator, indicatorParams);
        updateIndicator();

        if (preview.isShowDownButton()) {
            TextView btnDown = new TextView(this);
            btnDown.setText("\u2193");
            btnDown.setTextColor(Color.WHITE);
            btnDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            btnDown.setOnClickListener(v -> downloadCurrent());
            FrameLayout.LayoutParams downParams = new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.BOTTOM | Gravity.END);
            root.addView(btnDown, downParams);
        }
        setContentView(root);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void updateIndicator() {
        tvIndicator.setText((currentItem + 1) + "/" + imageList.size());
    }

    private void downloadCurrent() {
        String url = imageList.get(currentItem);
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || !uri.getScheme().startsWith("http")) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, uri.getLastPathSegment() == null ? "image.jpg" : uri.getLastPathSegment());
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            manager.enqueue(request);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImagePreview.getInstance().reset();
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final boolean clickClose;

        ImageAdapter(boolean clickClose) {
            this.clickClose = clickClose;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A plain ImageView with FIT_CENTER is loaded by Glide, so pages cannot be
            // pinch-zoomed as in BigImageViewPager's large-image view.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            Glide.with(ImagePreviewActivity.this).load(imageList.get(position)).into(imageView);
            imageView.setOnClickListener(clickClose ? v -> finish() : null);
        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }
    }
}
