/*
 * Shows the store's QR poster card built from the saved user. It lets the user copy the store link
 * and save the card as a JPEG. onCreate picks the hint language and calls loadUserInfo, which
 * passes the user to bindStoreInfo to fill the views. The title bar's second button requests
 * storage permissions, and onPermissionResult then renders the card with captureRoundBitmap.
 * saveBitmapToGallery writes that bitmap to an app-specific folder and adds it to the shared image
 * collection.
 */
package com.dalmezo.business.mvp.view.UI;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.request.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import com.hjq.permissions.XXPermissions;

import app.mvp.BaseBusActivity;

import app.presenter.ActivityPresenter;

import view.TipView;

import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.ImageLoader;

public class QrAdvertActivity extends BaseBusActivity<TipView, ActivityPresenter> {
  @BindView(R.id.activity_store) public TextView storeTv;
  @BindView(R.id.activity_qr_advert_icon) public ImageView storeIv;
  @BindView(R.id.activity_qr_advert_layout) public CardView qrAdvertLayout;
  @BindView(R.id.hint) public TextView hint;
  @BindView(R.id.activity_store_content) public TextView qrContent;

  @Override
  public ActivityPresenter createPresenter() {
    return new ActivityPresenter();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qr_advert);
    StatusBarUtils.setStatusBarMode(this, true);
    ButterKnife.bind(this);
    // isChinese chooses between two hint strings for the locale.
    hint.setText(getString(StringUtils.isChinese(getHostActivity()) ? R.string.please_task_type : R.string.please_task_type2));
    loadUserInfo();
  }

  @OnClick({R.id.title_bar_other, R.id.activity_store_copy, R.id.title_bar_left_im})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_bar_other:
        requestStoragePermission();
        break;

      case R.id.activity_store_copy:
        ClipboardManager clipboard = (ClipboardManager)getHostActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever link text is currently shown, as plain text labelled "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", StringUtils.nullToEmpty(qrContent.getText().toString())));
        showTip(getString(R.string.copy), true);
        break;

      case R.id.title_bar_left_im:
        finish();
        break;
    }
  }


  /**
   * Names the file after the saved user's store, or after the displayed store name when no user is
   * saved, so a store named "Cafe" becomes "Cafe.jpg". If any permission is denied, a toast
   * appears and nothing is saved.
   */
  private void onPermissionResult(List<String> permissions, boolean allGranted) {
    if (allGranted) {
      User user = StringUtils.getUser(this);
      String storeName = user != null ? user.getStoreInfo().getName() : storeTv.getText().toString();
      saveBitmapToGallery(storeName + ".jpg", captureRoundBitmap(qrAdvertLayout), this);
    } else {
      ToastUtils.show(this, getString(R.string.permission_msg));
    }
  }

  /**
   * Expects a non-null user and store info. When the QR image path is empty, the image view keeps
   * its current content while the name and link are still set.
   */
  private void bindStoreInfo(User user) {
    if (!user.getStoreInfo().getQrCodeImg().isEmpty()) {
      String qrPath = user.getStoreInfo().getQrCodeImg();
      String img = "";
      // Strips one leading slash before the path is appended to baseUrl, so "/qr/a.png" becomes
      // "qr/a.png".
      if (qrPath.startsWith("/")) {
        img = qrPath.substring(1, qrPath.length());
      } else {
        img = qrPath;
      }
      ImageLoader.load(storeIv, OkHttpUtils.baseUrl + img);
    }

    storeTv.setText(user.getStoreInfo().getName());

    qrContent.setText(StringUtils.nullToEmpty(user.getStoreInfo().getUrl()));

  }

  /**
   * The bitmap takes the view's current size, so the view must already be laid out; a width or
   * height of 0 makes createBitmap throw.
   */
  public Bitmap captureRoundBitmap(View view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.setDrawFilter(
        new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    Path path = new Path();
    float radius = getResources().getDimension(R.dimen.sw_20dp);
    // Eight values give the x and y radius for each of the four corners, all equal here.
    float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
    path.addRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()), radii, Path.Direction.CW);
    canvas.drawColor(Color.TRANSPARENT);
    // clip to rounded corners before drawing the view
    canvas.clipPath(path);
    view.draw(canvas);
    return bitmap;
  }

  /**
   * Writes to imageQR/<filename> under the app's external files directory, replacing any existing
   * file, as a JPEG at quality 80. Every failure, including a null external directory, ends in the
   * catch, which only prints the stack trace, so the user sees no message.
   */
  public void saveBitmapToGallery(final String filename, final Bitmap bitmap,
                                  final Context context) {
    FileOutputStream fos = null;
    try {
      File filePath = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + "imageQR");
      if (!filePath.exists()) {
        // mkdir creates only the last level; its parent is the app's own external directory.
        filePath.mkdir();
      }
      File file = new File(filePath.getAbsolutePath(), filename);
      if (file.exists()) {
        file.delete();
      }
      fos = new FileOutputStream(file);

      // bitmap参数表示你要存的图片，80表示图片的质量（0-100），如果前面的格式为PNG，则这个参数会被忽略
      bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
      fos.flush();

      // The tip appears once the file is written; a later failure in insertImage only reaches the
      // catch.
      showTip(getString(R.string.save_success), true);

      // insert the saved file into the gallery
      MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath(), filename, null);

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public final String[] getStoragePermissions() {
    // Requested together, and onPermissionResult saves only when all are granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    }
    return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE};
  }

  /**
   * XXPermissions requests every permission in the array and reports the granted list plus an
   * all-granted flag to onPermissionResult.
   */
  public final void requestStoragePermission() {
    XXPermissions.with(getHostActivity())
        .permission(getStoragePermissions())
        .request(this::onPermissionResult);
  }

  /**
   * If no user is saved, the views keep their layout defaults.
   */
  public final void loadUserInfo() {
    SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity()))
        .ifPresent(this::bindStoreInfo);
  }

}
