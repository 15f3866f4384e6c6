/*
 * Runs a camera scanner and sends each decoded voucher or pickup code to the presenter; codes can
 * also come from a picked album image or from the manual-entry screen. The presenter answers
 * through showCashCode, showOrderStatus or showOrder, and each of these opens the next screen and
 * finishes this one. Frame analysis is switched off on pause and after each camera result, and
 * switched back on by onResume or by closeView after a two-second delay. A "tuan" intent extra
 * sends camera codes to onTuanCode instead of onNormalCode and hides the manual-entry button.
 */
package com.dalmezo.business.mvp.view.UI;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.ViewfinderView;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.CashCodeEntity;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.mvp.view.UI.tuan.UseExpendActivity;

import java.io.File;
import java.util.List;

import app.mvp.BaseBusActivity;
import app.presenter.OrderPresenter2;
import app.util.PickerOptions;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.ConsumeOrderView;

public class ScanVoucherActivity extends BaseBusActivity<ConsumeOrderView, OrderPresenter2> implements ConsumeOrderView, CameraScan.OnScanResultCallback {

    /**
     * Request codes that onActivityResult uses to tell a manual-entry result apart from an album
     * pick.
     */
    public static final int PICKUP_REQUEST_CODE = 1533;
    public static final int PICK_IMAGE_REQUEST_CODE = 1665;

    /**
     * Created in initScanner during onCreate; onPause, onResume, onDestroy and closeView all
     * dereference it, so it must exist before any of them runs.
     */
    public CameraScan captureManager;

    @BindView(R.id.previewView)
    public PreviewView previewView;
    @BindView(R.id.viewfinderView)
    public ViewfinderView viewfinderView;
    @BindView(R.id.ivFlashlight)
    public ImageView ivFlashlight;
    @BindView(R.id.title_bar_left_im)
    public ImageView titleBarLeftIm;
    @BindView(R.id.title_bar_title)
    public TextView titleBarTitle;
    @BindView(R.id.title_bar_right_im)
    public ImageView titleBarRightIm;
    @BindView(R.id.hand_scan)
    public TextView handScan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_voucher);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);

        titleBarTitle.setText(getString(R.string.scan_voucher_text));
        titleBarTitle.setTextColor(getColor(R.color.color_FFFFFF));
        // With the "tuan" extra the manual-entry button is hidden, so in that mode codes arrive
        // only from the camera or the album.
        handScan.setVisibility(hasTuanExtra() ? View.GONE : View.VISIBLE);

        // Runs after ButterKnife.bind because the scanner needs the bound previewView.
        initScanner();
    }

    @Override
    public void onDestroy() {
        // Frees the camera before the activity is torn down.
        captureManager.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // No frames are decoded while the screen is in the background; onResume turns analysis
        // back on, including after the user returns from the manual-entry or album screens.
        captureManager.setAnalyzeImage(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.setAnalyzeImage(true);
    }

    public final void openPickupCode() {
        // The typed code comes back in onActivityResult under PICKUP_REQUEST_CODE, in the "code"
        // extra.
        startActivityForResult(new Intent(this, PickupCodeActivity.class), PICKUP_REQUEST_CODE);
    }

    @Override
    public OrderPresenter2 createPresenter() {
        return new OrderPresenter2();
    }

    public final void initScanner() {
        captureManager = new DefaultCameraScan(this, previewView);
        // Every successful decode beeps, and the preview starts at once in previewView.
        captureManager.setOnScanResultCallback(this)
                .setPlayBeep(true)
                .startCamera();
    }

    public final boolean hasTuanExtra() {
        return getIntent().hasExtra("tuan");
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        // stop analysing while the scanned code is being handled
        captureManager.setAnalyzeImage(false);
        // Analysis stays off after this, even for an empty result, until onResume or closeView
        // turns it on again.
        handleScanResult(result);
        return true;
    }

    public final void handleScanResult(Result result) {
        if (!StringUtils.isEmpty(result.getText())) {
            // The same text goes to onTuanCode when the screen was opened with the "tuan" extra,
            // and to onNormalCode otherwise.
            if (hasTuanExtra()) {
                presenter.onTuanCode(result.getText());
            } else {
                presenter.onNormalCode(result.getText());
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void pickImageFromAlbum() {
        // All requested permissions must be granted before the picker opens; a partial grant
        // counts as a refusal.
        XXPermissions.with(getHostActivity())
                .permission(getRequiredPermissions())
                .request((list, allGranted) -> {
                    onImagePermissionResult(list, allGranted);
                });
    }

    private void onImagePermissionResult(List list, boolean allGranted) {
        // Only allGranted decides. The gallery opens for a single image, and the pick returns
        // under PICK_IMAGE_REQUEST_CODE.
        if (allGranted) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageEngine(PickerOptions.create())
                    .forResult(PICK_IMAGE_REQUEST_CODE);
        } else {
            showTip(getString(R.string.permission_msg), false);
        }
    }

    /**
     * READ_MEDIA_IMAGES covers newer Android releases and WRITE_EXTERNAL_STORAGE older ones; both
     * are requested together before Android 13, which never grants WRITE_EXTERNAL_STORAGE.
     */
    public final String[] getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICKUP_REQUEST_CODE) {
            // A cancelled entry screen, or one that returns no data, leaves the scanner open;
            // onResume restarts analysis.
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            // A manually entered code skips the presenter and goes straight to
            // ConsumeOrderActivity.
            openConsumeOrder(data.getStringExtra("code"));
        } else if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // maxSelectNum(1) was set when the gallery opened, so only the first entry is
                // read.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0) {
                    // From Android 10 (Q) the image is read from getAndroidQToPath, and on earlier
                    // releases from getPath; the file is then decoded into a bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new File(list.get(0).getAndroidQToPath()) : new File(list.get(0).getPath())).getAbsolutePath());
                    String code = CodeUtils.parseCode(bitmap);
                    // If no code can be read from the image, a tip is shown; otherwise the text
                    // goes to presenter.onImageCode.
                    if (StringUtils.isEmpty(code)) {
                        showTip(getString(R.string.pick_un_code), false);
                    } else {
                        presenter.onImageCode(code);
                    }
                }
            }
        }
    }

    @Override
    public void showCashCode(CashCodeEntity cashCodeEntity, String code) {
        // The scanned code is stored on the entity before it travels to UseExpendActivity as
        // "cashBean", with "scan" set to true.
        cashCodeEntity.setCouponCode(code);
        Intent intent = new Intent(this, UseExpendActivity.class);
        intent.putExtra("cashBean", cashCodeEntity);
        intent.putExtra("scan", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void showOrderStatus(String code) {
        // showOrderStatus forwards the scanned code as it is, while showOrder forwards the order's
        // id; both reach ConsumeOrderActivity in the "pick" extra.
        openConsumeOrder(code);
    }

    @Override
    public void showOrder(OrderEntity.Order order) {
        openConsumeOrder(order.getOrderId());
    }

    @Override
    public void closeView() {
        // resume analysing after a short pause
        previewView.postDelayed(new Runnable() {
            @Override
            public void run() {
                captureManager.setAnalyzeImage(true);
            }
        }, 2000L);
    }

    public final void openConsumeOrder(String code) {
        Intent intent = new Intent(this, ConsumeOrderActivity.class);
        intent.putExtra("pick", code);
        startActivity(intent);
        // Finishing means the back button from the order screen does not return to the scanner.
        finish();
    }

    @OnClick({R.id.title_bar_left_im, R.id.hand_scan, R.id.title_bar_right_im})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Back finishes the screen, the right title icon opens the album flow, and hand_scan opens
        // manual entry.
        if (viewId == R.id.title_bar_left_im) {
            finish();
        } else if (viewId == R.id.title_bar_right_im) {
            pickImageFromAlbum();
        } else if (viewId == R.id.hand_scan) {
            openPickupCode();
        }
    }
}
