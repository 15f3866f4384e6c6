/*
 * Collects and sends feedback. onCreate fills the type list from the common config and seeds the
 * picture list with one empty slot whose click starts pickPicture. When the permissions are
 * granted, the gallery opens for one image; onActivityResult compresses and uploads it and writes
 * the returned key into the last slot. The submit click gathers the selected type, the trimmed
 * content, picAdapter's URLs and the trimmed contact, and hands them to the presenter.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.FeedbackPicAdapter;
import com.dalmezo.business.adapter.FeedbackTypeAdapter;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.CreatePicEntity;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ResultCallback;
import app.mvp.BaseActivity;
import app.net2.OssConfig;
import app.oss.ImageUploader;
import app.presenter.FeedbackPresenter;
import app.util.PickerOptions;
import app.util.StatusBarUtils;
import app.util.ToastUtils;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import view.FeedbackView;

/**
 * Feedback form: a question type from the common config's feedback types, the content, up to
 * four pictures uploaded to OSS and an optional contact phone, sent by FeedbackPresenter.
 */
public class FeedbackActivity extends BaseActivity<FeedbackView, FeedbackPresenter> implements FeedbackView {

    /**
     * Request code that onActivityResult checks so it handles only gallery results.
     */
    public static final int REQUEST_CODE_PICK = 235;

    @BindView(R.id.activity_feedback_type_recycler)
    public RecyclerView mTypeRecyclerView;
    @BindView(R.id.activity_feedback_pic_recycler)
    public RecyclerView mPicRecyclerView;
    @BindView(R.id.activity_feedback_content)
    public EditText contentEt;
    @BindView(R.id.activity_feedback_contact)
    public EditText contactEt;
    public FeedbackTypeAdapter typeAdapter;
    public FeedbackPicAdapter picAdapter;

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        typeAdapter = new FeedbackTypeAdapter(null, this);
        mTypeRecyclerView.setAdapter(typeAdapter);
        List<CreatePicEntity> pics = new ArrayList<>();
        // This empty entry is the slot that opens the picker. Uploads fill the last slot, so it
        // must exist before the first pick.
        pics.add(new CreatePicEntity());
        picAdapter = new FeedbackPicAdapter(pics, this);
        picAdapter.setPicListener(new FeedbackPicAdapter.PicActionListener() {
            @Override
            public void onPicClick(CreatePicEntity item, int position) {
                // Any slot click opens the picker, and the result always goes into the last slot,
                // not necessarily the clicked one.
                pickPicture();
            }

            @Override
            public void onPicChange(CreatePicEntity item, int position) {

            }
        });
        mPicRecyclerView.setAdapter(picAdapter);
        loadTypes();
    }

    /** The question types are the FEEDBACK_TYPES entry of the common config. */
    public final void loadTypes() {
        presenter.feedbackApi.getConfigInfo(this, new ResultCallback<CodeBean<ConfigEntity>>() {
            @Override
            public void onSuccess(CodeBean<ConfigEntity> response) {
                // An unsuccessful response or missing data shows the server's message; a transport
                // failure shows a toast instead.
                if (response.isSuccess() && response.getData() != null) {
                    typeAdapter.setItems(response.getData().getFEEDBACK_TYPES());
                } else {
                    showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(getHostActivity(), message);
            }
        });
    }

    @OnClick(R.id.activity_feedback_submit)
    public void onViewClicked(View view) {
        int selected = typeAdapter.getSelectedPosition();
        // With no type selected (position below 0), the subject is sent as null.
        String subject = selected < 0 ? null : typeAdapter.getItems().get(selected);
        presenter.submitFeedback(subject, contentEt.getText().toString().trim(), picAdapter.getUrls(), contactEt.getText().toString().trim());
    }

    public final void pickPicture() {
        // The permission set depends on the API level; from TIRAMISU on, storage write is not
        // requested.
        String[] wanted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"}
                : new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        XXPermissions.with(getHostActivity())
                .permission(wanted)
                .request((permissions, allGranted) -> {
                    // The gallery opens only if every requested permission is granted; otherwise a
                    // tip says the permissions are needed.
                    if (allGranted) {
                        // maxSelectNum(1) limits each pick to one image, which is why only the
                        // first result is used afterwards.
                        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).imageEngine(PickerOptions.create()).forResult(REQUEST_CODE_PICK);
                    } else {
                        showTip(getString(R.string.permission_msg), false);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (requestCode != REQUEST_CODE_PICK || resultCode != RESULT_OK) return;
        List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
        // An empty selection stops here, before any compression or upload.
        if (selectImages == null || selectImages.isEmpty()) return;
        // The picture is compressed, uploaded to the feedback folder, and its key fills the last
        // (empty) slot; a new empty slot follows while below the limit.
        Luban.with(this).load(new File(selectImages.get(0).getRealPath())).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // The loading dialog shown here is handed to the uploader after compression
                // succeeds; on a compression error it is dismissed below.
                loadingDialog.show();
            }

            @Override
            public void onSuccess(File file) {
                // The callback receives the uploaded object's key, which becomes the url of the
                // last slot.
                ImageUploader.upload(getHostActivity(), file, OssConfig.feedbackDir, loadingDialog, key -> {
                    List<CreatePicEntity> slots = picAdapter.getItems();
                    slots.get(slots.size() - 1).setUrl(key);
                    // After the key is stored, the adapter adds a new empty slot for the next
                    // picture.
                    picAdapter.addPlaceholder();
                });
            }

            @Override
            public void onError(Throwable throwable) {
                // A compression failure ends the flow: the dialog closes, the error text is shown,
                // and the slot stays empty.
                loadingDialog.dismiss();
                showTip(throwable.toString(), false);
            }
        }).launch();
    }
}
