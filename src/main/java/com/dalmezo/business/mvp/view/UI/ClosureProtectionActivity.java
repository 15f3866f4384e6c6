/*
 * Shows a store-closure appeal for one comment, either as a form to fill in or as the progress of
 * an appeal already filed, chosen by the comment's appeal flag. The comment arrives as a
 * serializable intent extra through start, and onCreate reads it before updateTitle picks the
 * view. On the form path, permissions are requested, a one-image picker opens, and the pick is
 * compressed and handed to the presenter; its answer arrives in showError and fills the last
 * picture slot. submitAppeal then sends the type, comment id and picture URLs. On the progress
 * path, the presenter is asked for appeal info, which showAppealInfo renders.
 */
package com.dalmezo.business.mvp.view.UI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.FeedbackPicAdapter;
import com.dalmezo.business.adapter.PicAdapter;
import com.dalmezo.business.adapter.TypeAdapter;
import com.dalmezo.business.bean.CommentEntity;
import com.dalmezo.business.bean.CreatePicEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.params.AppealInfo;
import com.dalmezo.business.bean.params.AppealParam;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseBusActivity;
import app.presenter.AppealPresenter2;
import app.util.PickerOptions;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.DateUtils;
import app.util.ImageLoader;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import app.util.StringUtils;

import com.hjq.permissions.XXPermissions;

import view.AppealInfoView;
import com.luck.picture.lib.PictureSelector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 封店申诉
 */
public class ClosureProtectionActivity extends BaseBusActivity<AppealInfoView, AppealPresenter2> implements AppealInfoView {

    /**
     * Request code passed to the picker and matched in onActivityResult, so results for other
     * requests are ignored.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 234;
    @BindView(R.id.activity_appeal_titleBar)
    public TitleBarView activityAppealTitleBar;
    @BindView(R.id.activity_appeal_layout)
    public LinearLayout appealLayout;
    @BindView(R.id.activity_appeal_type_recyclerView)
    public RecyclerView typeRecyclerView;
    @BindView(R.id.activity_appeal_reason_recyclerView)
    public RecyclerView mPicRecyclerView;
    @BindView(R.id.activity_appeal_progress_layout)
    public LinearLayout progressLayout;
    @BindView(R.id.activity_appeal_custom_icon)
    public RoundedImageView activityAppealCustomIcon;
    @BindView(R.id.activity_appeal_result_custom_service)
    public TextView activityAppealResultCustomService;
    @BindView(R.id.activity_appeal_status)
    public TextView statusTV;
    @BindView(R.id.activity_appeal_content)
    public TextView contentTV;
    @BindView(R.id.activity_appeal_result_recyclerView)
    public RecyclerView resultRv;
    @BindView(R.id.activity_appeal_reply)
    public TextView replyTV;

    public TypeAdapter typeAdapter;
    public FeedbackPicAdapter feedbackPicAdapter;
    /**
     * Comment under appeal, read from the intent; its id keys the presenter calls and its appeal
     * flag picks the view.
     */
    public CommentEntity.Comment comment;
    public PicAdapter picAdapter;
    /**
     * Last value given to showAppealInfo, stored even when it is null.
     */
    public AppealInfo appealInfo;

    /**
     * Stores the comment under the same "comment" key that loadCommentFromIntent checks and reads.
     */
    public static void start(Context context, CommentEntity.Comment comment) {
        Intent intent = new Intent(context, ClosureProtectionActivity.class);
        intent.putExtra("comment", comment);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        // The comment is read last because choosing a view writes to those bound fields.
        setContentView(R.layout.activity_closure_protection);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        loadCommentFromIntent();
    }

    public final void loadCommentFromIntent() {
        // Without the extra, or when the comment or its appeal flag is null, neither view is set
        // up and the layout stays as inflated.
        if (getIntent().hasExtra("comment")) {
            comment = ((CommentEntity.Comment) getIntent().getSerializableExtra("comment"));
            SimpleOptional.ofNullable(comment).map(CommentEntity.Comment::getAppeal).ifPresent(this::updateTitle);
        }
    }

    private void updateTitle(Boolean appeal) {
        // true shows the progress of an existing appeal with the appeal_progress title; false
        // shows a blank form with the appeal title.
        if (appeal) {
            activityAppealTitleBar.setTitleText(getString(R.string.appeal_progress));
            showProgressView();
        } else {
            activityAppealTitleBar.setTitleText(getString(R.string.appeal));
            showAppealForm();
        }
    }

    public final void showProgressView() {
        presenter.loadAppealInfo(comment.getCommentId());
        // Starts with no items; showAppealInfo later fills it with the appeal's picture URLs.
        picAdapter = new PicAdapter(null, this);
        picAdapter.setListener(ClosureProtectionActivity::onPicClick);
        resultRv.setAdapter(picAdapter);
        appealLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    public static void onPicClick(String url, int pos) {

    }

    public final void showAppealForm() {
        // Each string in appeal_reasons becomes one type whose other two fields are empty, so
        // three strings give three selectable types.
        String[] types = getResources().getStringArray(R.array.appeal_reasons);
        List<CommentEntity.Type> typeList = Arrays.asList(types).stream().map(ClosureProtectionActivity::createType).collect(Collectors.toList());
        typeAdapter = new TypeAdapter(typeList, this, false, R.drawable.selector_type_appeal_background, R.color.selector_type_color_appeal);
        typeRecyclerView.setAdapter(typeAdapter);

        List<CreatePicEntity> createPicEntityList = createInitialPics();

        feedbackPicAdapter = new FeedbackPicAdapter(createPicEntityList, this, 3);
        feedbackPicAdapter.setPicListener(new FeedbackPicAdapter.PicActionListener() {
            // Tapping any slot, filled or empty, starts the permission request and picker; the
            // item and position are not used.
            @Override
            public void onPicClick(CreatePicEntity item, int position) {
                requestPermissionsAndPick();
            }

            @Override
            public void onPicChange(CreatePicEntity item, int position) {

            }
        });
        mPicRecyclerView.setAdapter(feedbackPicAdapter);
    }

    /**
     * The single empty entry keeps the list non-empty, which showError depends on when it reads
     * the last slot.
     */
    public final List<CreatePicEntity> createInitialPics() {
        List<CreatePicEntity> list = new ArrayList<>();
        list.add(new CreatePicEntity());
        return list;
    }

    public static CommentEntity.Type createType(String name) {
        return new CommentEntity.Type(name, "", "");
    }


    @Override
    public void showUser(User user) {

    }

    @Override
    public void showError(String error) {
        // The value is stored as the URL of the last picture slot
        List<CreatePicEntity> feedbackPics = feedbackPicAdapter.getItems();
        // Needs showAppealForm to have run so that feedbackPicAdapter exists. After the URL is
        // set, a placeholder is appended: one slot becomes [value, placeholder], and the next
        // value fills that placeholder.
        CreatePicEntity last = feedbackPics.get(feedbackPics.size() - 1);
        last.setUrl(error);
        feedbackPicAdapter.addPlaceholder();
    }

    @Override
    public void showAppealInfo(AppealInfo appealInfo) {
        this.appealInfo = appealInfo;
        // A null result or a null inner info leaves the progress views untouched.
        if (appealInfo == null || appealInfo.getInfo() == null) return;
        AppealInfo.InfoBean info = appealInfo.getInfo();
        // The customer service agent handling the appeal, then its state (0 submitted, 1 approved,
        // 2 rejected), reason, content and time, its pictures (comma-separated) and the reply.
        SimpleOptional.ofNullable(appealInfo.getServiceMan1()).ifPresent(man -> {
            ImageLoader.load(activityAppealCustomIcon, StringUtils.nullToEmpty(man.getAvatar()));
            activityAppealResultCustomService.setText(StringUtils.nullToEmpty(man.getName()) + "  " + StringUtils.nullToEmpty(man.getWorkDate()));
        });
        // Status "1" selects ad_appeal_success and "2" selects ad_appeal_reject; any other value,
        // null included, selects ad_appeal_have.
        statusTV.setText(getString("1".equals(info.getStatus()) ? R.string.ad_appeal_success : "2".equals(info.getStatus()) ? R.string.ad_appeal_reject : R.string.ad_appeal_have));
        // A missing type or content shows as empty text, and a null create time shows as an empty
        // date.
        contentTV.setText(getString(R.string.appeal_info_content, StringUtils.nullToEmpty(info.getType()), StringUtils.nullToEmpty(info.getContent()),
                SimpleOptional.ofNullable(info.getCreateTime()).map(DateUtils::formatDate).orElse("")));
        // A value such as "a.jpg,b.jpg" becomes two items, while an empty or null value passes
        // null to the adapter.
        picAdapter.setItems(StringUtils.isEmpty(info.getImages()) ? null : Arrays.asList(info.getImages().split(",")));
        // With no reply content the reply view is emptied instead of showing the formatted reply
        // and its time.
        replyTV.setText(StringUtils.isEmpty(info.getReplyContent()) ? "" : getString(R.string.appeal_info_reply, info.getReplyContent(),
                SimpleOptional.ofNullable(info.getReplyTime()).map(DateUtils::formatDate).orElse("")));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Writes the flag into the comment before rebuilding the view. true switches to the
        // progress view and requests appeal info again. false rebuilds the form with new adapters,
        // so earlier picked pictures are dropped. The title bar is not changed here.
        comment.setAppeal(refreshing);
        SimpleOptional.ofNullable(comment).map(CommentEntity.Comment::getAppeal).ifPresent(this::updateAppealView);
    }

    private void updateAppealView(Boolean appeal) {
        if (appeal) {
            showProgressView();
        } else {
            showAppealForm();
        }
    }

    @SuppressLint("CheckResult")
    public void requestPermissionsAndPick() {
        // Asks for image, storage (before Android 13) and camera permissions together; the picker
        // opens only if all are granted.
        XXPermissions.with(getHostActivity())
                .permission(getPermissions())
                .request((permissions, allGranted) -> {
                    handlePermissionResult(permissions, allGranted);
                });
    }

    public final String[] getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
        }
        return new String[]{
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
        };
    }

    private void handlePermissionResult(List<String> permissions, boolean allGranted) {
        // The gallery opens only when every requested permission is granted, limited to images and
        // to one pick; otherwise the permission_msg tip is shown.
        if (allGranted) {
            PictureSelector.create(ClosureProtectionActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageEngine(PickerOptions.create())
                    .forResult(REQUEST_CODE_PICK_IMAGE);
        } else {
            showTip(getString(R.string.permission_msg), false);
        }
    }

    /**
     * The picked picture is compressed and uploaded by the presenter; its URL comes back through
     * showError and fills the last slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and picks that did not return RESULT_OK, are ignored.
        if (requestCode != REQUEST_CODE_PICK_IMAGE || resultCode != RESULT_OK) return;
        List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
        // Only the first picked item is used, which matches the one-image limit set when the
        // gallery opened.
        if (selectImages == null || selectImages.isEmpty()) return;
        Luban.with(this).load(new File(selectImages.get(0).getRealPath())).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // The loading dialog opens when compression starts. onError closes it and shows
                // the error text, while onSuccess leaves it open and only passes the file on.
                loadingDialog.show();
            }

            @Override
            public void onSuccess(File file) {
                presenter.uploadImage(file);
            }

            @Override
            public void onError(Throwable throwable) {
                loadingDialog.dismiss();
                showTip(throwable.toString(), false);
            }
        }).launch();
    }

    @Override
    public AppealPresenter2 createPresenter() {
        return new AppealPresenter2();
    }

    @OnClick(R.id.activity_appeal_sell)
    public final void submitAppeal() {
        AppealParam appealParam = new AppealParam();
        // The appeal type is the name of the type currently selected in typeAdapter.
        appealParam.setType(typeAdapter.getSelectedType().getName());
        appealParam.setCommentId(comment.getCommentId());
        // Only slots with a non-empty URL are sent, so the trailing placeholder is dropped: slots
        // [u1, u2, empty] give images [u1, u2].
        appealParam.setImages(feedbackPicAdapter.getItems().stream().map(CreatePicEntity::getUrl).filter(url -> !StringUtils.isEmpty(url)).collect(Collectors.toList()));

        presenter.submitAppeal(appealParam);
    }
}
