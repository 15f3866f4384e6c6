/*
 * Lists the appeal entries of an AppealDetEntity in a RecyclerView. Each row is an item_appeal_sub
 * layout with text, a nested picture grid and an optional platform reply. The constructor adds row
 * spacing to the given list, and each VH sets up its own PicAdapter and nested RecyclerView once.
 * onBindViewHolder fills a row from getItems() on every bind. The problem type is highlighted in
 * front of the content, pictures are split from one comma-separated string, and the reply block is
 * shown only when the platform content is non-empty.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.AppealDetEntity;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import app.decoration.GridSpacingDecoration;
import app.decoration.SpacingItemDecoration;

public class AppealAdapter extends BaseListAdapter<AppealDetEntity.AppealListBean, AppealAdapter.VH> {

    public AppealAdapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String value, int tag);
    }

    public void setListener(AppealAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public AppealAdapter(List<AppealDetEntity.AppealListBean> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        // A null recyclerView skips the spacing decoration, and the adapter still works without
        // it.
        if (recyclerView != null)
            recyclerView.addItemDecoration(new SpacingItemDecoration(context,
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp)
                    , 0));
    }

    @Override
    public void onBindViewHolder(@NonNull AppealAdapter.VH holder, int position) {
        try {
            AppealDetEntity.AppealListBean info = getItems().get(position);
            // When a platform reply exists, this title is replaced further down by the platform
            // title.
            holder.appealResultTitle.setText(StringUtils.nullToEmpty(info.getTitle()));
            holder.itemAppealDate.setText(StringUtils.nullToEmpty(info.getCreateTime()));
            // For problem type Delay and content late, the row reads "#Delay# late", and highlight
            // colours the "#Delay#" part.
            String tip = "#" + info.getProblemType() + "#";
            String value = tip + " " + info.getContent();
            holder.itemAppealContent.setText(StringUtils.highlight(value, tip, 1.0f, context.getColor(R.color.color_FF7300)));
            // Pictures are a comma-separated string. When it is empty the picture adapter is
            // cleared, so a recycled holder keeps no images from an earlier row.
            if (info.getPic().length() > 0) {
                // For "a.jpg,b.jpg" the list holds two paths. Arrays.asList gives a fixed-size
                // view of the split array.
                List<String> picList = Arrays.asList(info.getPic().split(","));
                holder.picAdapter.setItems(picList);
            } else {
                holder.picAdapter.setItems(null);
            }
            // Both branches set the visibility, so a recycled holder never shows the reply of an
            // earlier row.
            if (StringUtils.isEmpty(info.getPlatformContent())) {
                holder.resultLayout.setVisibility(View.GONE);
            } else {
                holder.resultLayout.setVisibility(View.VISIBLE);
                holder.appealResultTitle.setText(info.getPlatformTitle());
                holder.appealResultContent.setText(info.getPlatformContent());
                holder.appealResultDate.setText(info.getPlatformCreateTime());
            }
        } catch (Exception ex) {

        }

    }

    @NonNull
    @Override
    public AppealAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_appeal_sub, parent, false));
    }


    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_appeal_content)
        public TextView itemAppealContent;
        @BindView(R.id.item_appeal_images_recyclerView)
        public RecyclerView appealImagesRecyclerView;
        @BindView(R.id.item_appeal_result_layout)
        public View resultLayout;
        @BindView(R.id.item_appeal_result_title)
        public TextView appealResultTitle;
        @BindView(R.id.item_appeal_result_date)
        public TextView appealResultDate;
        @BindView(R.id.item_appeal_date)
        public TextView itemAppealDate;
        @BindView(R.id.item_appeal_result_content)
        public TextView appealResultContent;

        public PicAdapter picAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The picture adapter, decoration and adapter are set once per holder here rather than
            // on each bind. Rebinding then only swaps the picture list, and decorations do not
            // pile up.
            picAdapter = new PicAdapter(null, context);
            appealImagesRecyclerView.addItemDecoration(new GridSpacingDecoration(4,
                    context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp),
                    context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp)));
            appealImagesRecyclerView.setAdapter(picAdapter);
        }
    }

}
