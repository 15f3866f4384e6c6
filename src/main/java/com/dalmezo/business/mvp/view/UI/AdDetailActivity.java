/*
 * Lets the owner add a shop ad made from one picture. A tap on the picture or the hint asks for
 * media and camera permissions, then opens a single-image gallery with a 2:1 crop.
 * onActivityResult compresses the cropped file with Luban and uploads it, and the upload callback
 * stores the URL in adParam and shows it. Save is refused until adParam has a picture. After that
 * it is confirmed in a dialog and sent through the presenter, which closes the screen in its
 * countdown callback.
 */
package com.dalmezo.business.mvp.view.UI;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ADEntity;
import com.dalmezo.business.bean.params.ADParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.views.TitleBarView;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import app.mvp.BaseBusActivity;
import app.net2.OssConfig;
import app.oss.ImageUploader;
import app.presenter.AdPresenter;
import app.mvp.CountdownCallback;
import app.util.ImageLoader;
import app.util.PickerOptions;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import view.AdView;

/**
 * New shop ad, started from the ad list: pick one picture from the gallery (cropped), upload it to
 * the ad folder on OSS and save it with AdPresenter.saveAd. The list reloads when it resumes.
 */
public class AdDetailActivity extends BaseBusActivity<AdView, AdPresenter> implements AdView {

    public static final int REQUEST_PICK_IMAGE = 238;
    /**
     * Both the tap target that opens the picker and the view where showPicture loads the uploaded
     * picture.
     */
    public ImageView pictureIM;
    /**
     * Starts empty and is filled only by showPicture; onSaveClick sends it as it stands.
     */
    public ADParam adParam = new ADParam();

    @Override
    public AdPresenter createPresenter() {
        return new AdPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_detail);
        StatusBarUtils.setStatusBar(this);
        TitleBarView titleBarView = findViewById(R.id.activity_ad_detail_title);
        titleBarView.leftIm.setOnClickListener(v -> finish());
        pictureIM = findViewById(R.id.activity_ad_detail_image);
        pictureIM.setOnClickListener(v -> requestPicturePick());
        findViewById(R.id.activity_ad_detail_hint).setOnClickListener(v -> requestPicturePick());
        findViewById(R.id.activity_ad_detail_save).setOnClickListener(v -> onSaveClick());
    }

    @Override
    public void showAd(ADEntity entity) {
    }

    public void onSaveClick() {
        // Without an uploaded picture the confirm dialog never opens.
        if (StringUtils.isEmpty(adParam.getPicture())) {
            showTip(getString(R.string.ad_picture_empty), false);
            return;
        }
        // The open dialog is handed to saveAd with the callback, and onFinish closes the screen
        // whatever isCancel is.
        new DecideDialog(getHostActivity()).setListener((dialog, data, tag) ->
                presenter.saveAd(adParam, dialog, new CountdownCallback() {
                    @Override
                    public void onFinish(boolean isCancel) {
                        finish();
                    }

                    @Override
                    public void onTick(long l) {
                    }
                })).showWithTag(getString(R.string.are_confirm_save), null, null, null);
    }

    @SuppressLint("CheckResult")
    public void requestPicturePick() {
        XXPermissions.with(getHostActivity())
                .permission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"}
                        : new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"})
                .request((list, isAllGranted) -> {
                    // The gallery opens only when every requested permission is granted; a partial
                    // grant shows the permission tip instead.
                    if (isAllGranted) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .isEnableCrop(true)
                                .withAspectRatio(2, 1)
                                .imageEngine(PickerOptions.create())
                                .forResult(REQUEST_PICK_IMAGE);
                    } else {
                        showTip(getString(R.string.permission_msg), false);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for other requests and a cancelled pick.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
        if (selected == null || selected.isEmpty()) {
            return;
        }
        // Takes the crop path because cropping is enabled for the pick. ignoreBy counts kilobytes,
        // so 5 * 1024 = 5120 KB: pictures under about 5 MB are passed on without compression.
        Luban.with(this).load(new File(selected.get(0).getCutPath())).ignoreBy(5 * 1024).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // The loading dialog shown here is handed to the uploader on success and dismissed
                // here on error.
                loadingDialog.show();
            }

            @Override
            public void onSuccess(File file) {
                // Uploads into the merchant ad folder; the URL comes back through the callback to
                // showPicture.
                ImageUploader.upload(getHostActivity(), file, OssConfig.merchantAdDir, loadingDialog, url -> showPicture(url));
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                showTip(e.toString(), false);
            }
        }).launch();
    }

    private void showPicture(String url) {
        // This URL is what onSaveClick checks and what saveAd sends.
        adParam.setPicture(url);
        ImageLoader.load(pictureIM, url);
    }
}
