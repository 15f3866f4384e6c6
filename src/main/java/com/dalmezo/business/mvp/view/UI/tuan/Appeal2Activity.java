/*
 * Lets the user file an appeal against one comment, or follow the progress of an appeal already
 * filed, with the mode chosen by the isAppealed extra. In submit mode it loads problem types and a
 * badge count, limits the reason text to 255 characters, and sends each picked image through Luban
 * compression and a presenter upload before submitAppeal sends everything. When the presenter
 * calls setRefreshing, the screen reopens itself in progress mode after 1.5 s and closes. In
 * progress mode the form is hidden, and the processor info and appeal list from loadAppealDetail
 * are shown instead. commentId, read from the intent, goes with every request.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.AppealAdapter;
import com.dalmezo.business.adapter.FeedbackPicAdapter;
import com.dalmezo.business.adapter.TypeAdapter;
import com.dalmezo.business.bean.AppealDetEntity;
import com.dalmezo.business.bean.AppealEntity;
import com.dalmezo.business.bean.CommentEntity;
import com.dalmezo.business.bean.CreatePicEntity;
import com.dalmezo.business.bean.params.Appeal2Param;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.google.gson.Gson;

import app.mvp.BaseBusActivity;

import com.hjq.permissions.XXPermissions;

import view.AppealView;

import app.presenter.AppealPresenter;

import app.util.AppLog;
import app.util.StringUtils;
import app.util.StatusBarUtils;
import app.util.PickerOptions;
import app.util.ImageLoader;

import app.text.SimpleTextWatcher;

/**
 * 提交申诉
 */
public class Appeal2Activity extends BaseBusActivity<AppealView, AppealPresenter> implements AppealView {

    @BindView(R.id.activity_appeal_reason_recyclerView)
    public RecyclerView mPicRecyclerView;
    @BindView(R.id.activity_appeal_custom_icon)
    public RoundedImageView activityAppealCustomIcon;
    @BindView(R.id.activity_appeal_result_custom_service)
    public TextView activityAppealResultCustomService;
    @BindView(R.id.activity_appeal_result_sub)
    public TextView activityAppealResultSub;
    @BindView(R.id.activity_appeal_result_recyclerView)
    public RecyclerView resultRv;
    @BindView(R.id.title_bar_right_im)
    public BGABadgeImageView messageIm;
    @BindView(R.id.title_bar_title)
    public TextView activityAppealTitle;
    @BindView(R.id.activity_appeal_reason_edit_limit)
    public TextView limitCountTV;
    @BindView(R.id.activity_appeal_back)
    public ImageView backIv;
    @BindView(R.id.activity_appeal_reason_edit_text)
    public EditText reasonEdit;
    @BindView(R.id.activity_appeal_type_recyclerView)
    public RecyclerView typeRecyclerView;
    @BindView(R.id.activity_appeal_layout)
    public LinearLayout appealLayout;
    @BindView(R.id.activity_appeal_progress_layout)
    public RelativeLayout progressLayout;
    /**
     * typeAdapter and feedbackPicAdapter are created only in initViews (submit mode), and
     * appealAdapter only in showAppealProgress; each stays null in the other mode.
     */
    public TypeAdapter typeAdapter;
    public AppealAdapter appealAdapter;
    public FeedbackPicAdapter feedbackPicAdapter;

    /**
     * Read from the intent; true shows progress and false shows the form.
     */
    public boolean isAppealed;
    public String commentId;

    /**
     * onActivityResult checks this code to pick out the gallery result.
     */
    public static final int REQUEST_PICK_IMAGE = 234;

    @Override
    public AppealPresenter createPresenter() {
        return new AppealPresenter();
    }

    /**
     * Runs from onCreate after ButterKnife.bind, because both branches touch bound views.
     */
    public final void initData() {
        isAppealed = getIntent().getBooleanExtra("isAppealed", false);
        commentId = getIntent().getStringExtra("commentId");
        if (isAppealed) {
            activityAppealTitle.setText(getString(R.string.appeal_progress));
            showAppealProgress();
        } else {
            activityAppealTitle.setText(getString(R.string.appeal));
            presenter.loadAppeal(commentId);
            initViews();
        }
    }

    public final void initViews() {
        backIv.setImageResource(R.mipmap.appeal_icon2);
        messageIm.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        appealLayout.setVisibility(View.VISIBLE);

        reasonEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing 12 characters shows "12/255". The length filter set next stops
                // input at 255, so the count never goes above 255/255.
                limitCountTV.setText(s.toString().length() + "/255");
            }
        });
        reasonEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});

        //选择申诉原因
        typeAdapter = new TypeAdapter(null, this, false, R.drawable.selector_type_appeal_background, R.color.selector_type_color_appeal);
        typeRecyclerView.setLayoutManager(new FlexboxLayoutManager(getHostActivity()));
        typeRecyclerView.setAdapter(typeAdapter);

        //选择照片
        feedbackPicAdapter = new FeedbackPicAdapter(createInitialPicList(), this, 3);
        mPicRecyclerView.setAdapter(feedbackPicAdapter);
        feedbackPicAdapter.setPicListener(new FeedbackPicAdapter.PicActionListener() {
            @Override
            public void onPicClick(CreatePicEntity entity, int position) {
                // Tapping any picture slot opens the picker; onPicChange does nothing.
                pickImage();
            }

            @Override
            public void onPicChange(CreatePicEntity entity, int position) {

            }
        });
    }

    /**
     * Both extras are read back in initData, where isAppealed defaults to false when absent.
     */
    public static void start(Context context, String commentId, boolean isAppealed) {
        Intent intent = new Intent(context, Appeal2Activity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("isAppealed", isAppealed);
        context.startActivity(intent);
    }

    public static CommentEntity.Type toCommentType(String type) {
        // Only the first constructor field is filled from the problem type string; the other two
        // are empty.
        return new CommentEntity.Type(type, "", "");
    }

    @Override
    public void showAppeal(AppealEntity entity) {
        try {
            // A null total shows as empty badge text. Any exception in this block, for example a
            // null problem type list, is swallowed and leaves the type list empty.
            StringUtils.setBadge(messageIm, StringUtils.nullToEmpty(entity.getTotal()), 13, getHostActivity().getColor(R.color.color_FFFFFF), Color.parseColor("#F0201F"), false, 3, BGABadgeViewHelper.BadgeGravity.RightTop, 0, 0);

            List<CommentEntity.Type> typeList = entity.getProblemTypeList().stream().map(Appeal2Activity::toCommentType).collect(Collectors.toList());

            typeAdapter.setItems(typeList);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setRefreshing(boolean canLoadMore) {
        // A single 1500 ms interval with an empty onTick, so only onFinish matters. The
        // canLoadMore flag is ignored.
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Reopens this screen for the same comment in progress mode and closes the form.
                Appeal2Activity.start(getHostActivity(), commentId, true);
                finish();
            }
        }.start();
    }

    @Override
    public void showError(String errorMsg) {
        // Example: entries [empty] become [entry holding errorMsg as its url, empty].
        feedbackPicAdapter.getItems().get(feedbackPicAdapter.getItems().size() - 1).setUrl(errorMsg);
        feedbackPicAdapter.addPlaceholder();
    }

    @SuppressLint("CheckResult")
    public void pickImage() {
        // All permissions are requested together; only when all are granted does the gallery open,
        // limited to one image.
        XXPermissions.with(getHostActivity()).permission(getPermissions())
                .request((permissions, isAllGranted) -> {
                    if (isAllGranted) {
                        com.luck.picture.lib.PictureSelector.create(Appeal2Activity.this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).imageEngine(PickerOptions.create()).forResult(REQUEST_PICK_IMAGE);
                    } else {
                        showTip(getString(R.string.permission_msg), false);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and cancelled picks, are left alone after the superclass handling.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                File file;
                // On Android Q and newer the picker's Q path is used; older versions use the plain
                // path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    file = new File(selectList.get(0).getAndroidQToPath());
                } else {
                    file = new File(selectList.get(0).getPath());
                }
                Luban.with(this)
                        .load(file)
                        .ignoreBy(5 * 1024)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                loadingDialog.show();
                            }

                            @Override
                            public void onSuccess(File file) {
                                // On success the compressed file goes to the presenter; only the
                                // error path below dismisses the loading dialog.
                                presenter.uploadImage(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                showTip(e.toString(), false);
                            }
                        })
                        .launch();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal2);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        initData();
    }

    @OnClick({R.id.title_bar_right_im, R.id.activity_appeal_sell, R.id.title_bar_left_im})
    public void onViewClicked(View view) {
        // The left button closes the screen, the sell button submits, and the right icon opens
        // progress for the same comment without closing this screen.
        switch (view.getId()) {
            case R.id.title_bar_left_im:
                finish();
                break;
            case R.id.activity_appeal_sell:
                submitAppeal();
                break;
            case R.id.title_bar_right_im:
                Appeal2Activity.start(getHostActivity(), commentId, true);
                break;
        }
    }

    /**
     * The permissions are requested together, so lacking any one of them blocks picking.
     */
    public final String[] getPermissions() {
        // From Android 13 only media images and camera are requested; older versions also request
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        }
        return new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
    }

    public final List<CreatePicEntity> createInitialPicList() {
        List<CreatePicEntity> list = new ArrayList<>();
        list.add(new CreatePicEntity());
        return list;
    }

    public final void submitAppeal() {
        Appeal2Param param = new Appeal2Param();
        // The problem type is the name of the type selected in typeAdapter, and the pictures are
        // whatever the picture adapter reports.
        param.setProblemType(typeAdapter.getSelectedType().getName());
        param.setCommentId(commentId);
        param.setContent(reasonEdit.getText().toString());
        param.setPic(feedbackPicAdapter.getPics());

        // Logs the full request as JSON before it is sent.
        AppLog.debug("params", new Gson().toJson(param));

        presenter.submitAppeal(param);
    }

    /**
     * Hides the form and shows the progress layout.
     */
    public final void showAppealProgress() {
        backIv.setImageResource(R.mipmap.fankui);
        messageIm.setVisibility(View.GONE);
        appealLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The adapter is created before loadAppealDetail, so showAppealDetail has a list to fill.
        appealAdapter = new AppealAdapter(null, this, resultRv);
        resultRv.setLayoutManager(new FlexboxLayoutManager(getHostActivity()));
        resultRv.setAdapter(appealAdapter);

        presenter.loadAppealDetail(commentId);
    }

    @Override
    public void showAppealDetail(AppealDetEntity entity) {
        // A null result leaves the progress view empty; any exception below is swallowed.
        if (entity == null) {
            return;
        }
        try {
            // Processor info may be missing; the appeal list is still shown without it.
            if (entity.getProcessorVO() != null) {
                ImageLoader.load(activityAppealCustomIcon, entity.getProcessorVO().getHeadLogo());
                activityAppealResultCustomService.setText(StringUtils.nullToEmpty(entity.getProcessorVO().getTitle()));
                activityAppealResultSub.setText(StringUtils.nullToEmpty(entity.getProcessorVO().getSubTitle()));
            }
            // A null appeal list leaves the rows unchanged, and the processor header is still
            // shown.
            if (entity.getAppealList() != null) {
                appealAdapter.setItems(entity.getAppealList());
            }
        } catch (Exception ignored) {

        }
    }
}
