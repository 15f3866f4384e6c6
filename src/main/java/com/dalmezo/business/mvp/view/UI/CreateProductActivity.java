/*
 * Runs the screen for creating or editing a goods item, building the form from a server-supplied
 * InitForm before any editing is possible. onCreate asks the presenter for the InitForm and then
 * calls init to wire the widgets. It then either loads an existing item, when the intent has an
 * "id" extra, or builds defaults in createNewGoods. Nearly every listener writes straight into the
 * shared goodsInfo entity and its first Product, so that entity must exist before the form is
 * touched. Picked images are compressed, uploaded, and their URLs come back through
 * showGoodsResult. Specifications and sale times return as EventBus events, and submitGoods
 * validates the entity and sends it to the presenter as GoodsInfoParams.
 */
package com.dalmezo.business.mvp.view.UI;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ResultCallback;
import app.mvp.BaseBusActivity;
import app.presenter.GoodsPresenter5;
import app.util.DialogHelper;
import app.util.PickerOptions;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CreateDetAdapter;
import com.dalmezo.business.adapter.CreatePicAdapter;
import com.dalmezo.business.adapter.GoodStandardAdapter;
import com.dalmezo.business.adapter.InputItemAdapter;
import com.dalmezo.business.bean.CateGory;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.InitForm;
import com.dalmezo.business.bean.TimeSlot;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.params.GoodsInfoEntity;
import com.dalmezo.business.bean.params.GoodsInfoParams;
import com.dalmezo.business.bean.params.TimeEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.EnterDialog;
import com.dalmezo.business.dialog.Select2Dialog;
import com.dalmezo.business.dialog.Type2Dialog;
import com.dalmezo.business.dialog.Type3Dialog;
import com.dalmezo.business.dialog.base.Data;
import com.dalmezo.business.request.OkHttpUtils;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import com.dalmezo.business.event.BusEvent;

import app.net2.OssConfig;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.ThreadMode;

import app.filter.DecimalInputFilter;

import app.text.SimpleTextWatcher;

import view.GoodsCategoryView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.luck.picture.lib.PictureSelector;

/**
 * Implements GoodsCategoryView so the presenter can call back into showGoodsInfo, the category
 * methods, showGoodsResult and onGoodsEmpty.
 */
public class CreateProductActivity extends BaseBusActivity<GoodsCategoryView, GoodsPresenter5> implements GoodsCategoryView {

    /**
     * ButterKnife fills every bound view during ButterKnife.bind in onCreate. These fields are
     * null before that call, so nothing may touch them earlier.
     */
    @BindView(R.id.activity_create_product_titleView)
    public TitleBarView titleBarView;
    @BindView(R.id.include_head_pic_recycler)
    public RecyclerView picRecyclerView;
    @BindView(R.id.include_pic_det_recycler)
    public RecyclerView picDetRecyclerView;
    @BindView(R.id.include_head_pic_hints)
    public TextView headPicHintTv;
    @BindView(R.id.include_head_good_name)
    public NewItemView includeHeadGoodName;
    @BindView(R.id.include_head_good_type)
    public NewItemView includeHeadGoodType;

    @BindView(R.id.include_class_good_barcode)
    public NewItemView includeClassGoodBarcode;
    @BindView(R.id.include_head_shop_type)
    public NewItemView includeHeadShopType;
    @BindView(R.id.include_detail_desc)
    public NewItemView includeDetailDesc;

    @BindView(R.id.include_detail_info_more)
    public RecyclerView includeDetailInfoMore;

    @BindView(R.id.activity_create_product_scrollView)
    public View scrollView;
    /**
     * Visible only while the item has one product and no extra props. openStandards and
     * submitGoods run their single-standard checks only when this view is visible.
     */
    @BindView(R.id.include_standard_layout)
    public View standardOnlyOneLayout;

    @BindView(R.id.include_standard_standard)
    public NewItemView standardNameView;
    @BindView(R.id.include_standard_price)
    public NewItemView standardPriceView;
    @BindView(R.id.include_standard_dailyStock)
    public NewItemView standardDailyStockView;

    @BindView(R.id.include_standard_dailyStock_enter)
    public NewItemView standardDailyStockEnter;

    @BindView(R.id.include_standard_weight)
    public NewItemView weightView;

    @BindView(R.id.include_high_class_item_sell_select_time)
    public NewItemView sellSelectView;

    /**
     * A radio group with three children, built by setupTypeRadios. Child 0 means no tag, and
     * children 1 and 2 are the two tag options that updateTag1Item and updateTag2Item relabel.
     */
    @BindView(R.id.include_high_class_item_type)
    public NewItemView typeItemRg;
    @BindView(R.id.include_high_class_item_minBuy)
    public NewItemView minBuyView;
    @BindView(R.id.include_high_class_item_packFee)
    public NewItemView packFeeView;
    @BindView(R.id.include_detail_info_ll)
    public LinearLayout detailInfoLl;
    /**
     * Takes the place of standardOnlyOneLayout once the item has several products or extra props,
     * and lists the output of buildPropList.
     */
    @BindView(R.id.include_sale_info_more_recyclerView)
    public RecyclerView standardRecyclerView;
    @BindView(R.id.include_sale_info_more_standards)
    public TextView standardMoreTv;
    @BindView(R.id.include_high_class_item_count_limit)
    public NewItemView countLimitItem;
    @BindView(R.id.include_high_class_item_count_limit_enter)
    public NewItemView countLimitEnterItem;

    @BindView(R.id.include_high_class_item_time)
    public NewItemView sellTimeView;
    @BindView(R.id.include_high_class_item_pro)
    public NewItemView classPro;
    @BindView(R.id.include_high_class_item_recommend)
    public NewItemView itemRecommend;
    @BindView(R.id.include_high_class_item_mainFood)
    public NewItemView includeHighClassMainFood;
    @BindView(R.id.include_high_class_item_preferred)
    public NewItemView itemPreferred;
    @BindView(R.id.activity_create_product_agree)
    public View agreeView;
    /**
     * Holds the weeks text (comma-joined day codes) and the duration text (slash-joined slot
     * values). This is the format TimeSelectActivity receives, REFRESH_TIME events replace, and
     * saveSaleWeeks/saveSaleTimeSlots produce from loaded goods.
     */
    public TimeEntity timeEntity = new TimeEntity();
    /**
     * Set only in edit mode, from the "id" extra, just before loadGoodsInfo is called.
     */
    public String goodsId;
    /**
     * These three request codes let onActivityResult tell cloud-picked, head-picked and
     * detail-picked results apart. pickImage chooses between the head and detail codes.
     */
    public static final int pickHeadRequestCode = 235;
    public static final int cloudPicRequestCode = 24;
    public static final int pickDetailRequestCode = 25;
    /**
     * Stays null until loadInitForm succeeds. It decides which sections are visible, the picture
     * and name limits, the tag quotas and the weight unit options.
     */
    public InitForm initForm;
    /**
     * The single mutable model that every watcher and radio listener writes into. Product index 0
     * is the standard edited through the single-standard fields, so productList must hold at least
     * one entry while those fields are live.
     */
    public GoodsInfoEntity goodsInfo;
    public CreatePicAdapter picAdapter;
    public CreateDetAdapter detailPicAdapter;
    public InputItemAdapter detailInfoAdapter;
    public GoodStandardAdapter standardAdapter;
    //标准为1个时为true
    public boolean onlyOneStandard = true;
    /**
     * Kept so showLoading can tell whether its tip dialog is still on screen and avoid stacking a
     * second one.
     */
    public Dialog unitDialog;

    @Override
    public GoodsPresenter5 createPresenter() {
        return new GoodsPresenter5();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, so the long
        // form keeps its layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_create_product);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The form stays hidden until initForm and goodsInfo can exist. Otherwise an early tap
        // would reach listeners that dereference a null goodsInfo.
        scrollView.setVisibility(View.GONE);
        standardNameView.setVisibility(View.GONE);
        // The pack-fee row exists only in meal mode. openStandards checks the same flag before
        // demanding a pack fee.
        packFeeView.setVisibility(StringUtils.isMealMode(getHostActivity()) ? View.VISIBLE : View.GONE);
        // The agreement toggle starts selected, and the agree click in onViewClicked flips it.
        agreeView.setSelected(true);
        presenter.loadInitForm(new ResultCallback<CodeBean<InitForm>>() {
            @Override
            public void onSuccess(CodeBean<InitForm> result) {
                // The callback can arrive after the user has left the screen. It returns early in
                // that case, so no views of a finishing activity are touched.
                if (isFinishing() || isDestroyed()) return;
                if (result.isSuccess()) {
                    initForm = result.getData();
                    scrollView.setVisibility(View.VISIBLE);
                    // init must come before both branches below. createNewGoods and showGoodsInfo
                    // fill widgets whose watchers, and the adapters they update, are created
                    // inside init.
                    init();
                    // The same hasEditId test picks the title here and decides in onBackPressed
                    // whether leaving needs confirmation.
                    titleBarView.setTitleText(hasEditId() ? getString(R.string.edit_goods) : getString(R.string.new_goods));
                    if (hasEditId()) {
                        goodsId = getIntent().getStringExtra("id");
                        presenter.loadGoodsInfo(goodsId);
                    } else {
                        createNewGoods();
                    }
                } else {
                    // A server-side failure message goes through the same onFailure path as a
                    // transport error, so both end in one showTip call.
                    onFailure(result.getmsg());
                }
            }

            @Override
            public void onFailure(String errorCode) {
                if (isFinishing() || isDestroyed()) return;
                showTip(errorCode, false);
            }
        });

        // The title bar's back arrow goes through onBackPressed, so the unsaved-data prompt
        // applies to it as well.
        titleBarView.getLeftIm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked(v);
            }
        });
        // The weight number field cannot show a cursor or take focus, so tapping it never opens
        // the keyboard and only raises the unit tip through onWeightUnitClicked. Its text is still
        // set in code by createNewGoods, fillSingleStandard and applyStandards.
        weightView.getLeftRightLeftEditText().setCursorVisible(false);
        weightView.getLeftRightLeftEditText().setFocusable(false);
        weightView.getLeftRightLeftEditText().setFocusableInTouchMode(false);
        weightView.getLeftRightLeftEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWeightUnitClicked(v);
            }
        });
        weightView.getLeftRight_RightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWeightUnitTextClicked(v);
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!hasEditId()) {
            confirmLeave();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case cloudPicRequestCode:
                if (resultCode == RESULT_OK) {
                    // The cloud picker returns URLs that are already hosted. Each one is fed to
                    // showGoodsResult with the head-picture dir, so it fills the head list exactly
                    // as a fresh upload would.
                    List<String> lists = (List<String>) data.getSerializableExtra("selected");
                    if (lists != null && !lists.isEmpty()) {
                        for (String s : lists) {
                            showGoodsResult(s, OssConfig.merchantPictureDir);
                        }
                    }
                }
                break;
            case pickHeadRequestCode:
                if (resultCode == RESULT_OK) {
                    // Only index 0 of the selection is used, which matches the single-image limit
                    // set in onPicturePermissionResult.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        File compressFile;
                        // On Android 10 (Q) and later the path comes from getAndroidQToPath(), and
                        // on older versions from getPath(). The two accessors are kept apart by SDK
                        // level.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            compressFile = new File(selectList.get(0).getAndroidQToPath());
                        } else {
                            compressFile = new File(selectList.get(0).getPath());
                        }
                        // The picked file is compressed first, then uploaded as a head image. 5120
                        // is passed to ignoreBy() as the compression threshold.
                        Luban.with(this).load(compressFile)
                                .ignoreBy(5120)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        // The loading dialog opens as compression starts. It is
                                        // dismissed here only on a compression error; the upload's
                                        // own outcome is reported back through the presenter.
                                        loadingDialog.show();
                                    }

                                    @Override
                                    public void onSuccess(File result) {
                                        // Compression finishes asynchronously, so the upload is
                                        // skipped if the activity is already closing.
                                        if (isFinishing() || isDestroyed()) return;
                                        // The dir passed here is echoed back as the flag of
                                        // showGoodsResult, which uses it to decide that the URL
                                        // belongs in the head-picture adapter.
                                        presenter.uploadImage(result, OssConfig.merchantPictureDir);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        loadingDialog.dismiss();
                                        showTip(e.toString(), false);
                                    }

                                }).launch();

                    }
                }
                break;
            case pickDetailRequestCode:
                if (resultCode == RESULT_OK) {
                    // Same pick, compress and upload sequence as the head case. The only
                    // difference is the merchantGoodsInfoDir flag, which steers showGoodsResult to
                    // the detail-picture adapter.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        File compressFile;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            compressFile = new File(selectList.get(0).getAndroidQToPath());
                        } else {
                            compressFile = new File(selectList.get(0).getPath());
                        }
                        Luban.with(this).load(compressFile)
                                .ignoreBy(5120)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        loadingDialog.show();
                                    }

                                    @Override
                                    public void onSuccess(File result) {
                                        if (isFinishing() || isDestroyed()) return;
                                        presenter.uploadImage(result, OssConfig.merchantGoodsInfoDir);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        loadingDialog.dismiss();
                                        showTip(e.toString(), false);
                                    }

                                }).launch();

                    }
                }
                break;
        }
    }


    public final void init() {
        // Every step of the wiring sits in one try block. An exception at any step shows its
        // message as a toast and leaves the later widgets without listeners.
        try {
            //产品图片适配器
            picAdapter = new CreatePicAdapter(newImageList(), this, picRecyclerView);
            picAdapter.setListener(new CreatePicAdapter.PicActionListener() {
                @Override
                public void onPicHintClick(GoodsInfoEntity.GoodsImages goodsImages, int position) {
                    // Mode 1 makes pickImage use pickHeadRequestCode. Mode 2 below makes it use
                    // pickDetailRequestCode.
                    pickImage(1);
                }

                @Override
                public void onPicCancel(GoodsInfoEntity.GoodsImages goodsImages, int position) {

                }
            });
            //详情图片适配器
            detailPicAdapter = new CreateDetAdapter(newInfoImageList(), this, picDetRecyclerView, 0);
            detailPicAdapter.setListener(new CreateDetAdapter.OnImageClickListener() {
                @Override
                public void onItemClick(GoodsInfoEntity.InfoImages s, int position) {

                }

                @Override
                public void onAddClick(GoodsInfoEntity.InfoImages s, int position) {
                    pickImage(2);
                }
            });
            //购买限制
            countLimitItem.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onLimitBuyChecked(group, checkedId));
            // The limit typed here is stored only while child 1 ("custom") of the limit group is
            // checked. With child 0 checked, limitBuy keeps the "0" set by onLimitBuyChecked.
            countLimitEnterItem.getEnterNumber().getNumberEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (countLimitItem.getRadioGroupLayout().getCheckedRadioButtonId() == countLimitItem.getRadioGroupLayout().getChildAt(1).getId())
                        goodsInfo.setLimitBuy(s.toString());
                }
            });

            // Each InitForm section is applied only when present. The picture updates must follow
            // the adapter creation above, because they call setMaxCount on those adapters.
            SimpleOptional.ofNullable(initForm).map(InitForm::getGoodsImage)
                    .ifPresent(desc -> updateHeadPicHint(desc));
            SimpleOptional.ofNullable(initForm).map(InitForm::getInfoCount)
                    .ifPresent(desc -> updateDetailPicLimit(desc));
            SimpleOptional.ofNullable(initForm).map(InitForm::getName)
                    .ifPresent(desc -> updateGoodNameHint(desc));
            // setupDetailInfo is the only place detailInfoAdapter is created. When it hides the
            // section, the adapter stays null, and setDescList, submitGoods and the add-row click
            // all check for that.
            SimpleOptional.ofNullable(initForm).map(InitForm::getOtherDesc)
                    .ifPresent(desc -> setupDetailInfo(desc));
            //是否为主食
            includeHighClassMainFood.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onStapleFoodChecked(group, checkedId));
            SimpleOptional.ofNullable(initForm).map(InitForm::getIsStapleFood)
                    .ifPresent(desc -> updateMainFoodVisibility(desc));
            //产品分类
            classPro.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onProTypeChecked(group, checkedId));
            //推荐
            itemRecommend.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onRecommendChecked(group, checkedId));
            //置顶
            itemPreferred.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onTopChecked(group, checkedId));
            // The tag radios must exist before updateTag1Item and updateTag2Item run, because
            // those methods cast children 1 and 2 of this group to RadioButton.
            setupTypeRadios();
            SimpleOptional.ofNullable(initForm).map(InitForm::getTag1)
                    .ifPresent(desc -> updateTag1Item(desc));
            SimpleOptional.ofNullable(initForm).map(InitForm::getTag2)
                    .ifPresent(desc -> updateTag2Item(desc));
            //标签选择
            typeItemRg.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onTagChecked(group, checkedId));


            //打包费
            packFeeView.getEnterEditText().setFilters(new InputFilter[]{new DecimalInputFilter(2)});
            packFeeView.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsInfo.getProductList().get(0).setPackFee(StringUtils.formatAmount(s.toString()));
                }
            });
            initStandardAdapter();
            standardNameView.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsInfo.getProductList().get(0).setName(s.toString());
                }
            });

            // Price input is capped at 8 characters and two decimals. The raw text is stored, and
            // formatting happens only when it is shown again through formatAmount.
            standardPriceView.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            standardPriceView.getEnterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new DecimalInputFilter(2)});
            standardPriceView.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsInfo.getProductList().get(0).setPrice(s.toString());
                }
            });
            // The barcode accepts at most 20 characters from the listed alphanumeric and symbol
            // set. The key listener rejects any other character as it is typed.
            includeClassGoodBarcode.getEnterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            includeClassGoodBarcode.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-()@#!$%^&*~,.?<>{}[]:;"));
            includeClassGoodBarcode.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsInfo.getProductList().get(0).setBarcode(s.toString());
                }
            });

            weightView.getLeftRightLeftEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            // The weight field has the same 8-character, two-decimal limits as price. Because the
            // field is not focusable, its text changes only through code, and each change lands in
            // product 0's weight.
            weightView.getLeftRightLeftEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new DecimalInputFilter(2)});
            weightView.getLeftRightLeftEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsInfo.getProductList().get(0).setWeight(s.toString());
                }
            });

            // Stock is capped at 4 digits. Clearing the field stores "-1", the same value
            // onDailyStockChecked writes when the unlimited option is chosen.
            standardDailyStockEnter.getEnterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            standardDailyStockEnter.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 0) {
                        goodsInfo.getProductList().get(0).setDailyStock("-1");
                    } else {
                        goodsInfo.getProductList().get(0).setDailyStock(s.toString());
                    }
                }
            });
            standardDailyStockView.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onDailyStockChecked(group, checkedId));
            sellSelectView.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onSaleStatusChecked(group, checkedId));
            // Every edit of the minimum-purchase number is copied to goodsInfo. This includes the
            // "1" that createNewGoods writes and the value setMinBuyText loads.
            minBuyView.getEnterNumber().getNumberEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsInfo.setMinBuy(s.toString());
                }
            });
        } catch (Exception exception) {
            ToastUtils.show(getHostActivity(), exception.getMessage());
        }
    }

    public final void confirmLeave() {
        // The dialog's listener always closes the screen. The only way to stay is to dismiss the
        // dialog itself.
        new DecideDialog(getHostActivity())
                .setListener((dialog, data, name) -> onLeaveConfirmed(dialog, data, name))
                .showWithTagAndButton(getString(R.string.warning), getString(R.string.un_save_data), "", null, getString(R.string.back));
    }

    private void onLeaveConfirmed(Dialog dialog, Object data, String name) {
        dialog.dismiss();
        finish();
    }

    @SuppressLint("CheckResult")
    public void pickImage(int mode) {
        String[] permissions = getRequiredPermissions();
        XXPermissions.with(getHostActivity())
                .permission(permissions)
                .request((list, allGranted) -> onPicturePermissionResult(mode, list, allGranted));
    }

    private void onPicturePermissionResult(int mode, List<String> list, boolean allGranted) {
        // With only a partial grant the picker does not open and the user sees the permission tip
        // instead.
        if (allGranted) {
            // maxSelectNum(1) limits the selection to one image. onActivityResult reads only index 0.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageEngine(PickerOptions.create())
                    .forResult(mode == 1 ? pickHeadRequestCode : pickDetailRequestCode);
        } else {
            showTip(getString(R.string.permission_msg), false);
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }


    /**
     * READ_MEDIA_IMAGES and, before Android 13, WRITE_EXTERNAL_STORAGE are requested together, to
     * cover both older and newer Android versions.
     */
    public final String[] getRequiredPermissions() {
        // From Android 13 (TIRAMISU) onward the list is READ_MEDIA_IMAGES and CAMERA. Earlier
        // versions also add WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA};
        }
        return new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
    }


    public void showDescDialog() {
        // Opens with the current description text and the row's max size. Confirming updates both
        // the visible row and goodsInfo; cancelling changes neither.
        new EnterDialog(getHostActivity())
                .setListener(new EnterDialog.EnterListener() {
                    @Override
                    public void onCancel(String content, Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(String content, Dialog dialog) {
                        includeDetailDesc.setClickText(content);
                        goodsInfo.setDescription(content);
                        dialog.dismiss();
                    }
                })
                .show(getString(R.string.good_desc), includeDetailDesc.getClickText(),
                        getString(R.string.shop_create_dec),
                        includeDetailDesc.getMaxSize(),
                        null);
    }

    /**
     * Returns a one-element list whose empty entry is the add placeholder. submitGoods later drops
     * any entry without a URL.
     */
    public final List<GoodsInfoEntity.GoodsImages> newImageList() {
        List<GoodsInfoEntity.GoodsImages> goodsImages = new ArrayList<>();
        goodsImages.add(new GoodsInfoEntity.GoodsImages());
        return goodsImages;
    }

    public final List<GoodsInfoEntity.InfoImages> newInfoImageList() {
        List<GoodsInfoEntity.InfoImages> goodsImages = new ArrayList<>();
        goodsImages.add(new GoodsInfoEntity.InfoImages());
        return goodsImages;
    }

    private void updateTag1Item(InitForm.TypeObject desc) {
        // Child 1's label shows the remaining quota, maxCount minus userCount, and the option is
        // disabled when nothing is left. For example, max 5 and used 3 gives "2" and enabled,
        // while max 5 and used 5 gives "0" and disabled.
        RadioButton tag1Rb = (RadioButton) typeItemRg.getRadioGroupLayout().getChildAt(1);
        if (desc.isVisible()) {
            tag1Rb.setVisibility(View.VISIBLE);
            tag1Rb.setEnabled(desc.getMaxCount() - desc.getUserCount() > 0);
            tag1Rb.setText(String.format(getString(R.string.leftover), "" + (desc.getMaxCount() - desc.getUserCount())));
        } else {
            tag1Rb.setVisibility(View.GONE);
        }

    }

    private void updateTag2Item(InitForm.TypeObject desc) {
        // Same quota rule as updateTag1Item, applied to child 2 of the tag group.
        RadioButton tag2Rb = (RadioButton) typeItemRg.getRadioGroupLayout().getChildAt(2);
        if (desc.isVisible()) {
            tag2Rb.setVisibility(View.VISIBLE);
            tag2Rb.setEnabled(desc.getMaxCount() - desc.getUserCount() > 0);
            tag2Rb.setText(String.format(getString(R.string.leftover), "" + (desc.getMaxCount() - desc.getUserCount())));
        } else {
            tag2Rb.setVisibility(View.GONE);
        }
    }

    private void updateGoodNameHint(InitForm.TypeObject desc) {
        if (desc.isVisible()) {
            includeHeadGoodName.setClickHints(StringUtils.nullToEmpty(desc.getDesc()));
            // A negative maxCount means no limit and becomes Integer.MAX_VALUE. For example, -1
            // allows any length, while 30 is passed on as 30.
            includeHeadGoodName.setMaxSize(desc.getMaxCount() >= 0 ? desc.getMaxCount() : Integer.MAX_VALUE);
        } else {
            includeHeadGoodName.setVisibility(View.GONE);
        }
    }

    private void updateDetailPicLimit(InitForm.TypeObject desc) {
        if (desc.isVisible()) {
            // The detail adapter takes the limit as given. A hidden section only hides the list;
            // the adapter stays in place.
            detailPicAdapter.setMaxCount(desc.getMaxCount());
        } else {
            picDetRecyclerView.setVisibility(View.GONE);
        }
    }

    private void updateHeadPicHint(InitForm.TypeObject desc) {
        if (desc.isVisible()) {
            headPicHintTv.setText(StringUtils.nullToEmpty(desc.getDesc()));
            // Applies the server's picture count to the head adapter.
            // picAdapter.getRemainingCount, which the cloud picker receives, works within this
            // limit.
            picAdapter.setMaxCount(desc.getMaxCount());
        } else {
            headPicHintTv.setVisibility(View.GONE);
            picRecyclerView.setVisibility(View.GONE);
        }
    }

    private void onTagChecked(RadioGroup group, int checkedId) {
        // Maps the checked child to the tag string "0", "1" or "2". applyTagSelection performs the
        // reverse mapping when an item is loaded.
        if (group.getChildAt(0).getId() == checkedId) {
            goodsInfo.setTag("0");
        } else if (group.getChildAt(1).getId() == checkedId) {
            goodsInfo.setTag("1");
        } else if (group.getChildAt(2).getId() == checkedId) {
            goodsInfo.setTag("2");
        }
    }

    public final void setupTypeRadios() {
        List<NewItemView.RadioOption> radioOptions = new ArrayList<>();
        // Child order matters: index 0 is the text "no label", and indexes 1 and 2 are the icon
        // options tied to Tag1 and Tag2 of the InitForm.
        radioOptions.addAll(Arrays.asList(
                new NewItemView.RadioOption(0, getString(R.string.un_label), 0),
                new NewItemView.RadioOption(1, "", R.mipmap.new_product),
                new NewItemView.RadioOption(1, "", R.mipmap.signature1)
        ));
        typeItemRg.setRadioButton(radioOptions);
    }

    public final boolean hasEditId() {
        // The presence of the "id" extra alone selects edit mode. Its value is read only in
        // onCreate.
        return getIntent().hasExtra("id");
    }

    /**
     * 打开规格表
     */
    public final void openStandards() {
        // Fields are checked only when the single-standard layout is visible, in this order: name,
        // price, pack fee (meal mode only), weight, weight unit. The first empty field found
        // decides which tip appears.
        if (standardOnlyOneLayout.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(standardNameView.getEnterText())) {
                showTip(getString(R.string.please_set_spec), false);
                return;
            } else if (StringUtils.isEmpty(standardPriceView.getEnterText())) {
                showTip(getString(R.string.please_set_price), false);
                return;
            } else if (StringUtils.isMealMode(getHostActivity()) && StringUtils.isEmpty(packFeeView.getEnterText())) {
                showTip(getString(R.string.please_set_meal_price), false);
                return;
            } else if (StringUtils.isEmpty(weightView.getLeftRightLeftText())) {
                showTip(getString(R.string.please_set_weight), false);
                return;
            } else if (StringUtils.isEmpty(weightView.getLeftRightRightText())) {
                showTip(getString(R.string.please_set_weight_nuit), false);
                return;
            }
        }
        // The list from buildPropList travels as a Serializable extra. The screen later takes
        // props in the same shape from a SAVE_STANDARDS event in applyStandards.
        startActivity(new Intent(getHostActivity(), GoodsStandardActivity.class)
                .putExtra("standards", (Serializable) buildPropList()));
    }

    /**
     * 打开协议页面
     */
    public final void openRule() {
        Intent intent = new Intent(this, WebRuleActivity.class);
        intent.putExtra("url", OkHttpUtils.serviceAgreementUrl);
        startActivity(intent);
    }

    public final void editGoodName() {
        // The hint and maximum length shown in the dialog come from what updateGoodNameHint set
        // from the InitForm.
        new EnterDialog(getHostActivity())
                .setListener(new EnterDialog.EnterListener() {
                    @Override
                    public void onCancel(String content, Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(String content, Dialog dialog) {
                        includeHeadGoodName.setClickText(content);
                        goodsInfo.setName(content);
                        dialog.dismiss();
                    }
                })
                .show(getString(R.string.good_name), includeHeadGoodName.getClickText(), includeHeadGoodName.getClickHints(), includeHeadGoodName.getMaxSize(), null);
    }

    private void updateMainFoodVisibility(InitForm.TypeObject desc) {
        // Only hides the row. A visible row keeps whatever selection showGoodsInfo or the user
        // made.
        if (!desc.isVisible()) {
            includeHighClassMainFood.setVisibility(View.GONE);
        }

    }

    private void onRecommendChecked(RadioGroup group, int checkedId) {
        // In this group, and in the top and staple-food groups below, child 1 means yes. Any other
        // checked id stores false.
        goodsInfo.setIsRecommend(group.getChildAt(1).getId() == checkedId);
    }

    private void onTopChecked(RadioGroup group, int checkedId) {
        goodsInfo.setTop(group.getChildAt(1).getId() == checkedId);
    }

    private void onStapleFoodChecked(RadioGroup group, int checkedId) {
        goodsInfo.setIsStapleFood(group.getChildAt(1).getId() == checkedId);
    }

    private void setupDetailInfo(InitForm.TypeObject desc) {
        // With no options the whole detail-info section is hidden and no adapter is built, so
        // detail descriptions are never submitted.
        if (desc.getOptions() == null || desc.getOptions().isEmpty()) {
            detailInfoLl.setVisibility(View.GONE);
            return;
        }
        detailInfoLl.setVisibility(View.VISIBLE);
        // The list starts with the single item from toDetailItems. The adapter's limit is the
        // otherDesc maxCount.
        detailInfoAdapter = new InputItemAdapter(toDetailItems(desc.getOptions()), initForm.getOtherDesc().getMaxCount(), this, includeDetailInfoMore);
        includeDetailInfoMore.setLayoutManager(new LinearLayoutManager(this));
        includeDetailInfoMore.setAdapter(detailInfoAdapter);
        //详情标题选择
        detailInfoAdapter.setListener((item, pos) -> onDetailOptionClicked(item, pos));

    }

    private void onDetailOptionClicked(InputItemAdapter.InputItem item, int pos) {
        loadDetailOptions(item);
    }

    public final List<InputItemAdapter.InputItem> toDetailItems(List<InitForm.TypeObject.Options> options) {
        // Returns at most one empty row, hinted with the first option's description. An empty or
        // null option list yields an empty list.
        List<InputItemAdapter.InputItem> inputItemList = new ArrayList<>();
        if (options != null && !options.isEmpty()) {
            inputItemList.add(new InputItemAdapter.InputItem("", "", options.get(0).getDesc()));
        }
        return inputItemList;
    }

    public final void loadDetailOptions(InputItemAdapter.InputItem item) {
        // Shows the chooser only when initForm has otherDesc options. Otherwise the tap does
        // nothing.
        SimpleOptional.ofNullable(initForm).map(InitForm::getOtherDesc)
                .map(InitForm.TypeObject::getOptions).ifPresent(options -> showDetailOptionDialog(item, options));
    }

    private void showDetailOptionDialog(InputItemAdapter.InputItem item, List<InitForm.TypeObject.Options> options) {
        // Builds a single-choice list with a limit of 1 from every option, pre-selecting the one
        // that matches the row's current label.
        List<Data.ChoiceItem> choiceItemList = options.stream().map(option -> buildDetailOption(item, option)).collect(Collectors.toList());
        Data data = new Data(Data.Type.SINGLE, 1, choiceItemList);
        new Select2Dialog(getHostActivity())
                .setListener(new Select2Dialog.SelectListener() {
                    @Override
                    public void onSelected(List<Integer> selected, Dialog dialog) {
                        if (!selected.isEmpty()) {
                            // The chosen option's value becomes the row's label and its
                            // description becomes the hint. submitGoods sends the label as the
                            // description title.
                            item.setLabel(options.get(selected.get(0)).getValue());
                            item.setHint(options.get(selected.get(0)).getDesc());
                            detailInfoAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            showTip(getString(R.string.please_sel_option), false);
                        }
                    }

                    @Override
                    public void onLimitReached() {
                        showTip(getString(R.string.order_toast), false);
                    }
                }).show(data, getString(R.string.goods_detail_class), null);
    }

    public static Data.ChoiceItem buildDetailOption(InputItemAdapter.InputItem item, InitForm.TypeObject.Options option) {
        // An option is pre-selected only if the row already has a label equal to the option's
        // value. For example, label "" selects nothing, while label "A" selects the option whose
        // value is "A".
        return new Data.ChoiceItem(!StringUtils.isEmpty(item.getLabel()) && option.getValue().equals(item.getLabel()), option.getValue());
    }

    public final void setupCountLimitRadios() {
        // Builds the two limit choices in fixed order: index 0 for no purchase limit and index 1
        // for custom. onLimitBuyChecked and applyLimitBuy depend on that order.
        List<NewItemView.RadioOption> radioOptions = new ArrayList<>();
        radioOptions.addAll(Arrays.asList(
                new NewItemView.RadioOption(0, getString(R.string.un_purchase), 0),
                new NewItemView.RadioOption(0, getString(R.string.custom), 0)
        ));
        countLimitItem.setRadioButton(radioOptions);
    }

    /**
     * Child 1 is "custom" and shows the number entry. Hiding the entry stores "0" (unlimited) in
     * limitBuy.
     */
    private void onLimitBuyChecked(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            countLimitEnterItem.setVisibility(View.VISIBLE);
            goodsInfo.setLimitBuy(countLimitEnterItem.getEnterNumber().getNumberEditText().getText().toString());
        } else {
            countLimitEnterItem.setVisibility(View.GONE);
            goodsInfo.setLimitBuy("0");
        }
    }

    public final void initStandardAdapter() {
        // The adapter starts with no items. showGoodsInfo and applyStandards later fill it with
        // buildPropList.
        standardAdapter = new GoodStandardAdapter(null, getHostActivity(), standardRecyclerView, 1);
        standardRecyclerView.setAdapter(standardAdapter);
    }

    private void onProTypeChecked(RadioGroup group, int checkedId) {
        // Stored as the string "1" for child 1 and "0" otherwise. applyProType maps "1" back to
        // child 1 and anything else to child 0.
        goodsInfo.setProType(group.getChildAt(1).getId() == checkedId ? "1" : "0");
    }


    /**
     * 点击出售选择
     */
    private void onSaleStatusChecked(RadioGroup group, int checkedId) {
        // The sale time row is shown only when child 1 is checked. Choosing child 0 hides it
        // without clearing the stored weeks or slots.
        goodsInfo.setSaleStatus(group.getChildAt(1).getId() == checkedId);
        sellTimeView.setVisibility(group.getChildAt(1).getId() == checkedId ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新出售时间显示
     */
    public final void refreshSellTime() {
        // Builds the sale time text: localized day names joined directly, then each slot value
        // followed by "/", with the last character removed. For example, weeks ["1","3"] and slots
        // "08:00-12:00" and "14:00-18:00" give Monday+Wednesday followed by
        // "08:00-12:00/14:00-18:00". Day codes other than "0" to "6" are skipped.
        try {
            StringBuffer stringBuffer = new StringBuffer();
            if (goodsInfo.getSaleWeekDates() != null) {
                for (String s : goodsInfo.getSaleWeekDates()) {
                    switch (s) {
                        case "0":
                            stringBuffer.append(getString(R.string.sunday));
                            break;
                        case "1":
                            stringBuffer.append(getString(R.string.monday));
                            break;
                        case "2":
                            stringBuffer.append(getString(R.string.tuesday));
                            break;
                        case "3":
                            stringBuffer.append(getString(R.string.wednesday));
                            break;
                        case "4":
                            stringBuffer.append(getString(R.string.thursday));
                            break;
                        case "5":
                            stringBuffer.append(getString(R.string.friday));
                            break;
                        case "6":
                            stringBuffer.append(getString(R.string.saturday));
                            break;
                    }
                }
            }
            if (goodsInfo.getSaleTimeSlots() != null) {
                for (TimeSlot time : goodsInfo.getSaleTimeSlots()) {
                    stringBuffer.append(time.getValue() + "/");
                }

                if (stringBuffer.length() > 0) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }
            }
            sellTimeView.setClickText(stringBuffer.toString());
        } catch (Exception exception) {
            ToastUtils.show(getHostActivity(), exception.getMessage());
        }
    }

    private void onDailyStockChecked(RadioGroup group, int checkedId) {
        // Child 1 (custom stock) stores the typed text with stockType "1". Child 0 stores "-1"
        // with stockType "2". submitGoods then requires at least 1 whenever the custom entry is
        // visible.
        if (checkedId == group.getChildAt(1).getId()) {
            standardDailyStockEnter.setVisibility(View.VISIBLE);
            goodsInfo.getProductList().get(0).setDailyStock(standardDailyStockEnter.getEnterText());
            goodsInfo.getProductList().get(0).setStockType("1");
        } else {
            standardDailyStockEnter.setVisibility(View.GONE);
            goodsInfo.getProductList().get(0).setDailyStock("-1");
            goodsInfo.getProductList().get(0).setStockType("2");
        }
    }


    /**
     * 获取规格表
     */
    public final List<GoodsInfoEntity.Prop> buildPropList() {
        // Builds the list the specification screen and standardAdapter use. Index 0 is a synthetic
        // prop with id "-1" whose values are the products, followed by goodsInfo's propList.
        // applyStandards reverses this: index 0 becomes products and the rest becomes propList.
        List<GoodsInfoEntity.Prop> standardPropList = new ArrayList<>();
        GoodsInfoEntity.Prop standardProp = new GoodsInfoEntity.Prop();
        standardProp.setId("-1");
        standardProp.setName(getString(R.string.standard));


        if (SimpleOptional.ofNullable(goodsInfo).map(GoodsInfoEntity::getProductList).isPresent()) {
            standardProp.setValues(goodsInfo.getProductList().stream().map(product -> productToValues(product)).collect(Collectors.toList()));
        } else {
            standardProp.setValues(null);
        }

        standardPropList.add(standardProp);

        if (SimpleOptional.ofNullable(goodsInfo).map(GoodsInfoEntity::getPropList).isPresent()) {
            standardPropList.addAll(goodsInfo.getPropList());
        }
        return standardPropList;
    }

    public static GoodsInfoEntity.Prop.Values productToValues(GoodsInfoEntity.Product product) {
        // Converts a Product into Prop.Values by a Gson round trip, so fields with matching JSON
        // names carry over and the others are dropped.
        return new Gson().fromJson(new Gson().toJson(product), GoodsInfoEntity.Prop.Values.class);
    }

    @Override
    public void showGoodsInfo(GoodsInfoEntity entity) {
        try {
            this.goodsInfo = entity;
            SimpleOptional.of(entity).map(GoodsInfoEntity::getGoodsImages)
                    .ifPresent(goodsImages -> setGoodsImages(entity, goodsImages));
            SimpleOptional.of(entity).map(GoodsInfoEntity::getInfoImages)
                    .ifPresent(goodsImages -> setInfoImages(goodsImages));
            SimpleOptional.of(entity).map(GoodsInfoEntity::getMainCatName)
                    .ifPresent(mainCatName -> setMainCatName(mainCatName));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getCategoryName)
                    .ifPresent(categoryName -> setShopTypeText(categoryName));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getName)
                    .ifPresent(name -> setGoodNameText(name));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getDescription)
                    .ifPresent(description -> setDescText(description));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getDescList)
                    .ifPresent(goodsDescription -> setDescList(goodsDescription));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getMinBuy)
                    .ifPresent(minBuy -> setMinBuyText(minBuy));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getTag)
                    .ifPresent(tag -> applyTagSelection(tag));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::isIsStapleFood)
                    .ifPresent(isIsStapleFood -> applyMainFoodSelection(isIsStapleFood));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getProType)
                    .ifPresent(proType -> applyProType(proType));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getTop)
                    .ifPresent(top -> applyTopSelection(top));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::isIsRecommend)
                    .ifPresent(recommend -> applyRecommendSelection(recommend));
            // fillSingleStandard must run before updateStandardVisibility, which reads the
            // onlyOneStandard flag it sets. The adapter is refreshed only after both have run.
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getProductList)
                    .ifPresent(products -> fillSingleStandard(products));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getPropList)
                    .ifPresent(props -> updateStandardVisibility(props));
            standardAdapter.setItems(buildPropList());
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::isSaleStatus)
                    .ifPresent(isSaleStatus -> applySaleStatus(isSaleStatus));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getLimitBuy)
                    .ifPresent(limitBuy -> applyLimitBuy(limitBuy));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getSaleWeekDates)
                    .ifPresent(saleWeekDates -> saveSaleWeeks(saleWeekDates));
            SimpleOptional.ofNullable(entity).map(GoodsInfoEntity::getSaleTimeSlots)
                    .ifPresent(saleTimeSlots -> saveSaleTimeSlots(saleTimeSlots));
        } catch (Exception exception) {
            ToastUtils.show(getHostActivity(), exception.getMessage());
        }
    }

    private void setGoodsImages(GoodsInfoEntity entity, List<GoodsInfoEntity.GoodsImages> goodsImages) {
        // Hands the entity's own list to the adapter. The lambda argument holds the same list.
        picAdapter.setItems(entity.getGoodsImages());
    }

    private void setInfoImages(String goodsImages) {
        // Splits the comma-joined URL string into detail items. For example, "a,b" gives two
        // items, "a" gives one, and "" gives an empty list, which the adapter receives without a
        // placeholder.
        List<GoodsInfoEntity.InfoImages> goodsInfoImages = new ArrayList<>();
        if (goodsImages.contains(",")) {
            String[] imgUrls = goodsImages.split(",");
            for (String s : imgUrls) {
                GoodsInfoEntity.InfoImages infoImages = new GoodsInfoEntity.InfoImages();
                infoImages.setUrl(s);
                goodsInfoImages.add(infoImages);
            }
        } else if (!goodsImages.isEmpty()) {
            GoodsInfoEntity.InfoImages infoImages = new GoodsInfoEntity.InfoImages();
            infoImages.setUrl(goodsImages);
            goodsInfoImages.add(infoImages);
        }

        detailPicAdapter.setItems(goodsInfoImages);

    }

    private void setMainCatName(String mainCatName) {
        includeHeadGoodType.setClickText(StringUtils.nullToEmpty(mainCatName));
    }

    private void setShopTypeText(String categoryName) {
        includeHeadShopType.setClickText(StringUtils.nullToEmpty(categoryName));
    }

    private void setGoodNameText(String name) {
        includeHeadGoodName.setClickText(StringUtils.nullToEmpty(name));
    }

    private void setDescText(String description) {
        includeDetailDesc.setClickText(StringUtils.nullToEmpty(description));
    }

    private void setMinBuyText(String minBuy) {
        minBuyView.getEnterNumber().getNumberEditText().setText(minBuy);
    }

    private void applyTagSelection(String tag) {
        // Reverses onTagChecked: "1" and "2" check children 1 and 2, and any other value checks
        // child 0. The chosen option is re-enabled, so an item that already holds a tag keeps it
        // even when updateTag*Item disabled it for a used-up quota.
        switch (tag) {
            case "1":
                typeItemRg.getRadioGroupLayout().check(typeItemRg.getRadioGroupLayout().getChildAt(1).getId());
                typeItemRg.getRadioGroupLayout().getChildAt(1).setEnabled(true);
                break;
            case "2":
                typeItemRg.getRadioGroupLayout().check(typeItemRg.getRadioGroupLayout().getChildAt(2).getId());
                typeItemRg.getRadioGroupLayout().getChildAt(2).setEnabled(true);
                break;
            default:
                typeItemRg.getRadioGroupLayout().check(typeItemRg.getRadioGroupLayout().getChildAt(0).getId());
        }

    }

    private void applyMainFoodSelection(Boolean isStapleFood) {
        // The Boolean is unboxed here, so a null value from the entity would throw.
        // showGoodsInfo's catch turns that into a toast.
        includeHighClassMainFood.getRadioGroupLayout().check(includeHighClassMainFood.getRadioGroupLayout().getChildAt(isStapleFood ? 1 : 0).getId());
    }

    private void applyProType(String proType) {
        classPro.getRadioGroupLayout().
                check(classPro.getRadioGroupLayout().getChildAt("1".equals(proType) ? 1 : 0).getId());
    }

    private void applyTopSelection(Boolean top) {
        itemPreferred.getRadioGroupLayout().
                check(itemPreferred.getRadioGroupLayout().getChildAt(top ? 1 : 0).getId());
    }

    private void applyRecommendSelection(Boolean recommend) {
        itemRecommend.getRadioGroupLayout().
                check(itemRecommend.getRadioGroupLayout().getChildAt(recommend ? 1 : 0).getId());
    }

    private void fillSingleStandard(List<GoodsInfoEntity.Product> products) {
        // A list with exactly one product shows the single-standard fields. Any other size,
        // including zero, shows the list.
        onlyOneStandard = products.size() == 1;
        standardOnlyOneLayout.setVisibility(onlyOneStandard ? View.VISIBLE : View.GONE);
        standardRecyclerView.setVisibility(!onlyOneStandard ? View.VISIBLE : View.GONE);
        if (onlyOneStandard) {
            GoodsInfoEntity.Product product = products.get(0);
            standardNameView.setEnterText(StringUtils.nullToEmpty(product.getName()));
            standardPriceView.setEnterText(StringUtils.formatAmount(product.getPrice()));

            String weight = StringUtils.formatAmount(product.getWeight());
            // formatAmount's "0" is widened to "0.0", the same form applyPackFee uses.
            if (weight.equals("0")) {
                weight = "0.0";
            }
            weightView.setLeftRightLeftText(weight);
            // The unit label is found by matching the product's unit against the values of the
            // InitForm weight options. When nothing matches, the unit text is left unchanged.
            List<InitForm.TypeObject.Options> options = initForm.getWeight().getOptions().stream().filter(option -> isProductUnit(product, option)).collect(Collectors.toList());
            if (options != null && !options.isEmpty()) {
                weightView.setLeftRightRightText(options.get(0).getName());
            }

            SimpleOptional.ofNullable(product).map(GoodsInfoEntity.Product::getDailyStock)
                    .ifPresent(dailyStock -> applyDailyStock(dailyStock));
            SimpleOptional.ofNullable(product).map(GoodsInfoEntity.Product::getPackFee)
                    .ifPresent(packFee -> applyPackFee(packFee));
            SimpleOptional.ofNullable(product).map(GoodsInfoEntity.Product::getBarcode)
                    .ifPresent(barcode -> applyBarcode(barcode));
        }
    }

    public static boolean isProductUnit(GoodsInfoEntity.Product product, InitForm.TypeObject.Options option) {
        // Compares the product's unit code with the option value, e.g. the option whose value
        // equals product.getUnit() supplies the label.
        return product.getUnit().equals(option.getValue());
    }

    private void applyDailyStock(String stock) {
        // "-1" and "2" both mean unlimited and select child 0. Any other value selects child 1 and
        // fills the entry. Checking first and then setting the text means the watcher stores the
        // final value.
        if (stock.equals("-1") || stock.equals("2")) {
            standardDailyStockView.getRadioGroupLayout().check(standardDailyStockView.getRadioGroupLayout().getChildAt(0).getId());
            standardDailyStockEnter.setEnterText("");
        } else {
            standardDailyStockView.getRadioGroupLayout().check(standardDailyStockView.getRadioGroupLayout().getChildAt(1).getId());
            standardDailyStockEnter.setEnterText(stock);
        }
    }

    private void applyPackFee(String packFee) {
        // formatAmount's "0" becomes "0.0" for display. The pack-fee watcher then writes the
        // formatted value back into product 0.
        packFee = StringUtils.formatAmount(packFee);
        if (packFee.equals("0")) {
            packFee = "0.0";
        }

        packFeeView.setEnterText(packFee);
    }

    private void applyBarcode(String barcode) {
        includeClassGoodBarcode.setEnterText(barcode);
    }


    private void setDescList(List<GoodsInfoEntity.Description> goodsDescription) {
        // Each saved description becomes a row with title as label and content as value. Without
        // the adapter, the section is hidden and the rows are dropped.
        List<InputItemAdapter.InputItem> inputItemList = goodsDescription.stream().map(description -> toDetailItem(description)).collect(Collectors.toList());

        if (detailInfoAdapter != null) {
            detailInfoAdapter.setItems(inputItemList);
        }

    }

    public static InputItemAdapter.InputItem toDetailItem(GoodsInfoEntity.Description description) {
        // The hint is left empty because the label already names the row.
        return new InputItemAdapter.InputItem(description.getTitle(), description.getContent(), "");
    }

    private void updateStandardVisibility(List<GoodsInfoEntity.Prop> props) {
        // Any extra prop, or more than one product, switches to the list. For example, 1 product
        // and 0 props shows the single layout, while 1 product and 1 prop shows the list.
        standardOnlyOneLayout.setVisibility(props.size() > 0 || !onlyOneStandard ? View.GONE : View.VISIBLE);
        standardRecyclerView.setVisibility(props.size() > 0 || !onlyOneStandard ? View.VISIBLE : View.GONE);
    }

    private void applySaleStatus(Boolean isSale) {
        // Checking a child fires onSaleStatusChecked, which stores the flag and toggles the sale
        // time row. refreshSellTime then fills in the row's text.
        if (isSale) {
            sellSelectView.getRadioGroupLayout().check(sellSelectView.getRadioGroupLayout().getChildAt(1).getId());
        } else {
            sellSelectView.getRadioGroupLayout().check(sellSelectView.getRadioGroupLayout().getChildAt(0).getId());
        }
        refreshSellTime();
    }


    private void applyLimitBuy(String limitBuy) {
        // "0" and "-1" both mean no limit. Otherwise child 1 is checked before the text is set, so
        // its listener first stores the old text and the watcher then stores limitBuy.
        if (limitBuy.equals("0") || limitBuy.equals("-1")) {
            countLimitItem.getRadioGroupLayout().check(countLimitItem.getRadioGroupLayout().getChildAt(0).getId());
            countLimitEnterItem.getEnterNumber().getNumberEditText().setText("");
        } else {
            countLimitItem.getRadioGroupLayout().check(countLimitItem.getRadioGroupLayout().getChildAt(1).getId());
            countLimitEnterItem.getEnterNumber().getNumberEditText().setText(limitBuy);
        }
    }

    private void saveSaleWeeks(List<String> saleWeekDates) {
        // Joins the day codes with commas, e.g. ["1","3"] gives "1,3". This is the format the
        // REFRESH_TIME handler splits back apart.
        StringBuffer stringBuffer = new StringBuffer();
        Iterator iterator = saleWeekDates.iterator();

        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            stringBuffer.append(s + ",");
        }

        if (stringBuffer.length() > 0) {
            //去除最后的标识符
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        timeEntity.setWeeks(stringBuffer.toString());
    }

    private void saveSaleTimeSlots(List<TimeSlot> saleTimeSlots) {
        // Joins the slot values with "/", e.g. "08:00-12:00" and "14:00-18:00" give
        // "08:00-12:00/14:00-18:00". This matches how REFRESH_TIME parses the duration.
        StringBuffer stringBuffer = new StringBuffer();
        Iterator iterator = saleTimeSlots.iterator();
        while (iterator.hasNext()) {
            TimeSlot timeSlot = (TimeSlot) iterator.next();
            stringBuffer.append(timeSlot.getValue() + "/");
        }

        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        timeEntity.setDuration(stringBuffer.toString());

    }

    @Override
    public void showCategories(List<CategoryEntity> categories) {
        if (categories == null) return;
        try {
            new Type3Dialog(getHostActivity())
                    .setCallback((category, dialog) -> onShopCategoryPicked(category, dialog))
                    .setData(categories, goodsInfo != null ? goodsInfo.getCategoryIds() : null);
        } catch (Exception exception) {
            ToastUtils.show(getHostActivity(), exception.getMessage());
        }

    }

    @Override
    public void showCategoryList(List<CategoryEntity> categories) {
        if (categories == null) return;
        try {
            Data data = new Data();
            data.setType(Data.Type.SINGLE);
            data.setLimit(1);
            List<Data.ChoiceItem> choiceItems = new ArrayList<>(categories.size());
            for (CategoryEntity categoryEntity : categories) {
                Data.ChoiceItem choiceItem = new Data.ChoiceItem();
                choiceItem.setName(categoryEntity.getName());
                choiceItem.setValue(categoryEntity.getCount());
                if (!StringUtils.isEmpty(goodsInfo.getCategoryId()) && goodsInfo.getCategoryId().equals(categoryEntity.getId())) {
                    choiceItem.setSelected(true);
                }
                choiceItems.add(choiceItem);
            }
            data.setEntities(choiceItems);
            new Select2Dialog(getHostActivity())
                    .setListener(new Select2Dialog.SelectListener() {
                        @Override
                        public void onSelected(List<Integer> selected, Dialog dialog) {
                            includeHeadShopType.setClickText(categories.get(selected.get(0)).getName());
                            goodsInfo.setCategoryId(categories.get(selected.get(0)).getId());
                            goodsInfo.setCategoryName(categories.get(selected.get(0)).getName());
                            goodsInfo.setCategoryIds(categories.get(selected.get(0)).getId());
                            dialog.dismiss();
                        }

                        @Override
                        public void onLimitReached() {

                        }
                    }).show(data, getString(R.string.please_shop_class), null);
        } catch (Exception exception) {
            ToastUtils.show(getHostActivity(), exception.getMessage());
        }

    }

    @Override
    public void showGoodsResult(String url, String flag) {
        if (flag.equals(OssConfig.merchantPictureDir)) {
            picAdapter.getItems().get(picAdapter.getItems().size() - 1).setUrl(url);
            picAdapter.addPlaceholder();
        } else {
            detailPicAdapter.getItems().get(detailPicAdapter.getItems().size() - 1).setUrl(url);
            detailPicAdapter.addPlaceholder();
        }
    }

    @Override
    public void showCateGories(List<CateGory> categories) {
        if (categories == null) return;
        try {
            new Type2Dialog(getHostActivity())
                    .setListener((category, dialog) -> onGoodCategoryPicked(category, dialog))
                    .setData(categories, goodsInfo != null ? goodsInfo.getMainCatIds() : null);
        } catch (Exception exception) {
            ToastUtils.show(getHostActivity(), exception.getMessage());
        }
    }

    @Override
    public void onGoodsEmpty() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 创建新产品时设置默认值
     */
    public final void createNewGoods() {
        goodsInfo = new GoodsInfoEntity();
        goodsInfo.setProductList(new ArrayList<>());
        GoodsInfoEntity.Product standard = new GoodsInfoEntity.Product();
        standard.setDailyStock("-1");
        goodsInfo.setMinBuy("1");
        goodsInfo.getProductList().add(standard);
        minBuyView.getEnterNumber().getNumberEditText().setText("1");
        goodsInfo.setLimitBuy("0");
        goodsInfo.setProType("0");
        goodsInfo.setIsRecommend(false);
        goodsInfo.setIsStapleFood(false);
        // This value is not stored yet, because the limit watcher writes only while the custom
        // option is checked. limitBuy stays "0".
        countLimitEnterItem.getEnterNumber().setNumberEditText("1");
        weightView.setLeftRightLeftText("500");
        weightView.getLeftRight_RightView().setText(initForm.getWeight().getOptions().get(0).getName());
        goodsInfo.getProductList().get(0).setUnit(initForm.getWeight().getOptions().get(0).getValue());
        goodsInfo.getProductList().get(0).setPackFee("0");
    }

    private void onGoodCategoryPicked(CateGory category, Dialog dialog) {
        includeHeadGoodType.setClickText(category.getNames());
        goodsInfo.setMainCatId(category.getMainCatId());
        goodsInfo.setMainCatIds(category.getMainCatIds());
        dialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent event) {
        try {
            switch (event.getType()) {
                case SAVE_STANDARDS:
                    if (event.getData() instanceof List) {
                        // The standards list replaces the products and extra props through
                        // applyStandards.
                        applyStandards((List<GoodsInfoEntity.Prop>) event.getData());
                    }
                    break;
                case REFRESH_TIME:
                    if (event.getData() instanceof TimeEntity) {
                        timeEntity = (TimeEntity) event.getData();
                        if (timeEntity.getWeeks() != null) {
                            // Splits the weeks text back into day codes, e.g. "1,3" gives
                            // ["1","3"]. The codes stored on goodsInfo are then read by
                            // refreshSellTime.
                            List<String> weeks = Arrays.asList(timeEntity.getWeeks().split(","));
                            goodsInfo.setSaleWeekDates(weeks);
                        }
                        if (timeEntity != null && timeEntity.getDuration() != null) {
                            String[] spicesTime = timeEntity.getDuration().split("/");
                            List<TimeSlot> timeSlots = new ArrayList<>(spicesTime.length);
                            for (String time : spicesTime) {
                                // A part without exactly one "-" is skipped. For "08:00-12:00" the
                                // start and end go through timeToNumber, and the original text is
                                // kept as the value.
                                String[] s = time.split("-");
                                if (s.length == 2) {
                                    TimeSlot timeSlot = new TimeSlot();
                                    timeSlot.setStart(Integer.valueOf(StringUtils.timeToNumber(s[0])) + "");
                                    timeSlot.setEnd(Integer.valueOf(StringUtils.timeToNumber(s[1])) + "");
                                    timeSlot.setValue(time);
                                    timeSlots.add(timeSlot);
                                }
                            }
                            goodsInfo.setSaleTimeSlots(timeSlots);
                        }
                        refreshSellTime();
                    }
                    break;
            }
        } catch (Exception exception) {
            ToastUtils.show(getHostActivity(), exception.getMessage());
        }
    }

    @OnClick({R.id.include_head_good_name, R.id.include_head_good_type, R.id.include_head_pic_cloud, R.id.include_head_shop_type,
            R.id.include_detail_desc, R.id.activity_create_product_agreement, R.id.activity_create_product_confirm,
            R.id.include_high_class_item_time, R.id.include_sale_info_more_standards, R.id.activity_create_product_agree,
            R.id.include_detail_inf_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_head_good_name:
                editGoodName();
                break;
            case R.id.include_head_good_type:
                // The result arrives asynchronously through one of the category callbacks.
                presenter.loadCategories();
                break;
            case R.id.include_head_pic_cloud:
                startActivityForResult(new Intent(this, CloudPicActivity.class)
                        .putExtra("Size", picAdapter.getRemainingCount()), cloudPicRequestCode);
                break;
            case R.id.include_head_shop_type:
                // Store type "1" asks for the flat category list; any other type asks for the
                // tree. Without user or store info the tap does nothing.
                SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity())).map(User::getStoreInfo)
                        .map(User.StoreInfo::getStoreType)
                        .ifPresent(storeType -> applyStoreType(storeType));
                break;
            case R.id.include_detail_desc:
                showDescDialog();
                break;
            case R.id.activity_create_product_agreement:
                openRule();
                break;
            case R.id.activity_create_product_confirm:
                submitGoods();
                break;
            case R.id.activity_create_product_agree:
                agreeView.setSelected(!agreeView.isSelected());
                break;
            case R.id.include_high_class_item_time:
                startActivity(new Intent(this, TimeSelectActivity.class).putExtra("duration", timeEntity));
                break;
            case R.id.include_sale_info_more_standards:
                openStandards();
                break;
            case R.id.include_detail_inf_add:
                if (detailInfoAdapter != null) {
                    // Appends a blank detail row. submitGoods drops it if it is still empty.
                    detailInfoAdapter.getItems().add(new InputItemAdapter.InputItem());
                    detailInfoAdapter.notifyDataSetChanged();
                }

                break;
        }
    }

    private void applyStoreType(String storeType) {
        if (storeType.equals("1")) {
            presenter.loadCategoryEntities();
        } else {
            presenter.loadCategoryTree();
        }
    }

    private void onShopCategoryPicked(CateGory category, Dialog dialog) {
        includeHeadShopType.setClickText(category.getNames());
        goodsInfo.setCategoryId(category.getMainCatId());
        goodsInfo.setCategoryName(category.getName());
        goodsInfo.setCategoryIds(category.getMainCatIds());
        dialog.dismiss();
    }


    public final void submitGoods() {
        // Submission runs in this order: head pictures, detail descriptions, single-standard
        // checks, then detail images. The first failed check shows a tip and stops. Any exception,
        // such as non-numeric stock, is caught and shown as a toast.
        try {
            // Placeholders have no URL, so only uploaded pictures count. A list holding just the
            // placeholder stops submission.
            List<GoodsInfoEntity.GoodsImages> goodsImages = picAdapter.getItems().stream().filter(image -> hasImageUrl(image)).collect(Collectors.toList());
            if (goodsImages.isEmpty()) {
                showTip(getString(R.string.please_sel_pic), false);
                return;
            }
            goodsInfo.setGoodsImages(goodsImages);

            if (detailInfoAdapter != null) {
                List<GoodsInfoEntity.Description> goodsDescriptions = detailInfoAdapter.getItems().stream().filter(infoItem -> hasDescContent(infoItem)).map(detail -> toDescription(detail)).collect(Collectors.toList());
                // Only rows with a value are kept. An empty result is sent as null rather than an
                // empty list.
                goodsInfo.setDescList(!goodsDescriptions.isEmpty() ? goodsDescriptions : null);
            } else {
                goodsInfo.setDescList(null);
            }


            if (standardOnlyOneLayout.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(goodsInfo.getProductList().get(0).getPrice()) ||
                        StringUtils.isEmpty(goodsInfo.getProductList().get(0).getWeight()) ||
                        StringUtils.isEmpty(goodsInfo.getProductList().get(0).getUnit()) ||
                        StringUtils.isEmpty(goodsInfo.getProductList().get(0).getPackFee())) {
                    showTip(getString(R.string.please_set_spec), false);
                    return;
                } else if (standardDailyStockEnter.getVisibility() == View.VISIBLE && (StringUtils.isEmpty(goodsInfo.getProductList().get(0).getDailyStock()) || Integer.parseInt(goodsInfo.getProductList().get(0).getDailyStock()) < 1)) {
                    showTip(getString(R.string.day_set_stock), false);
                    return;
                }
            }
            List<GoodsInfoEntity.InfoImages> infoImages = detailPicAdapter.getItems().stream().filter(image -> hasInfoImageUrl(image)).collect(Collectors.toList());
            String content = "";
            if (infoImages != null && !infoImages.isEmpty()) {
                for (int i = 0; i < infoImages.size(); i++) {
                    // Joins the detail URLs with commas, with no trailing comma, e.g. [a, b, c]
                    // gives "a,b,c". This is the format setInfoImages splits when the item is
                    // loaded.
                    content += i != infoImages.size() - 1 ? infoImages.get(i).getUrl() + "," : infoImages.get(i).getUrl();
                }
            }
            goodsInfo.setInfoImages(content);
            // The entity is converted to GoodsInfoParams by a Gson round trip, so only fields with
            // matching JSON names are sent.
            presenter.saveGoodsInfo(new Gson().fromJson(new Gson().toJson(goodsInfo), GoodsInfoParams.class));
        } catch (Exception exception) {
            ToastUtils.show(getHostActivity(), exception.getMessage());
        }
    }


    public static boolean hasImageUrl(GoodsInfoEntity.GoodsImages image) {
        return !(StringUtils.isEmpty(image.getUrl()));
    }

    public static boolean isExtraProp(List<GoodsInfoEntity.Prop> props, GoodsInfoEntity.Prop prop) {
        // Keeps every prop whose first index in the list is not 0. This drops the synthetic
        // standard entry that buildPropList places at the head.
        return props.indexOf(prop) != 0;
    }

    public static boolean hasInfoImageUrl(GoodsInfoEntity.InfoImages image) {
        return !(StringUtils.isEmpty(image.getUrl()));
    }

    public static boolean hasDescContent(InputItemAdapter.InputItem item) {
        // A row counts only if its value is non-empty. A label with no content is discarded.
        return !StringUtils.isEmpty(item.getValue());
    }

    public static GoodsInfoEntity.Description toDescription(InputItemAdapter.InputItem item) {
        // Label becomes the description title and value becomes its content, the reverse of
        // toDetailItem.
        return new GoodsInfoEntity.Description(item.getLabel(), item.getValue());
    }

    /**
     * 回填保存的规格
     */
    public final void applyStandards(List<GoodsInfoEntity.Prop> data) {
        try {
            if (data == null || data.isEmpty()) return;
            if (data.get(0).getValues() != null) {
                List<GoodsInfoEntity.Product> products = new ArrayList<>(data.get(0).getValues().size());
                for (int i = 0; i < data.get(0).getValues().size(); i++) {
                    products.add(new Gson().fromJson(new Gson().toJson(data.get(0).getValues().get(i)), GoodsInfoEntity.Product.class));
                }
                if (goodsInfo != null) {
                    goodsInfo.setProductList(products);
                }
            }
            if (goodsInfo != null) {
                goodsInfo.setPropList(data.stream().filter(prop -> isExtraProp(data, prop)).collect(Collectors.toList()));
            }
            // The single layout is shown only for exactly one prop with at most one value. For
            // example, [standard with 1 value] fills the single fields, while [standard with 3
            // values] or two props switch to the list.
            standardOnlyOneLayout.setVisibility(data.size() <= 1 && data.get(0).getValues().size() <= 1 ? View.VISIBLE : View.GONE);
            standardRecyclerView.setVisibility(data.size() > 1 || data.get(0).getValues().size() > 1 ? View.VISIBLE : View.GONE);
            if (standardOnlyOneLayout.getVisibility() == View.VISIBLE) {
                standardNameView.setEnterText(goodsInfo.getProductList().get(0).getName());
                standardPriceView.setEnterText(StringUtils.formatAmount(goodsInfo.getProductList().get(0).getPrice()));
                weightView.setLeftRightLeftText(StringUtils.formatAmount(goodsInfo.getProductList().get(0).getWeight()));
                SimpleOptional.ofNullable(initForm).map(InitForm::getWeight)
                        .map(InitForm.TypeObject::getOptions)
                        .ifPresent(options -> applyWeightUnit(options));

                // A positive stock selects the custom option and fills it. "-1" or "0" selects
                // unlimited and clears the entry, and that entry's watcher then stores "-1".
                if (Integer.parseInt(goodsInfo.getProductList().get(0).getDailyStock()) > 0) {
                    standardDailyStockView.getRadioGroupLayout().check(standardDailyStockView.getRadioGroupLayout().getChildAt(1).getId());
                    standardDailyStockEnter.setEnterText(goodsInfo.getProductList().get(0).getDailyStock());
                } else {
                    standardDailyStockView.getRadioGroupLayout().check(standardDailyStockView.getRadioGroupLayout().getChildAt(0).getId());
                    standardDailyStockEnter.setEnterText("");
                }
                packFeeView.setEnterText(StringUtils.nullToEmpty(goodsInfo.getProductList().get(0).getPackFee()));
                includeClassGoodBarcode.setEnterText(StringUtils.nullToEmpty(goodsInfo.getProductList().get(0).getBarcode()));
            } else {
                standardAdapter.setItems(buildPropList());
            }
        } catch (Exception exception) {
            ToastUtils.show(getHostActivity(), exception.getMessage());
        }
    }

    private void onWeightUnitClicked(View v) {
        // This and onWeightUnitTextClicked show the same unit tip, so either tap on the weight row
        // gives one message.
        showLoading(getString(R.string.product_set_unit));
    }

    private void onWeightUnitTextClicked(View view) {
        showLoading(getString(R.string.product_set_unit));
    }

    public final void showLoading(String msg) {
        // Despite the name, it shows a tip dialog with the message. A second call is ignored while
        // that dialog is still showing.
        if (unitDialog != null && unitDialog.isShowing()) {
            return;
        }
        unitDialog = DialogHelper.createTipDialog(this, msg);
        unitDialog.show();
    }

    private void applyWeightUnit(List<InitForm.TypeObject.Options> options) {
        // Picks the name of the weight option whose value equals product 0's unit. The unit text
        // changes only when a match is found.
        List<String> unit = options.stream().filter(option -> isUnitSelected(option)).map(InitForm.TypeObject.Options::getName).collect(Collectors.toList());
        if (!unit.isEmpty())
            weightView.setLeftRightRightText(unit.get(0));
    }

    private boolean isUnitSelected(InitForm.TypeObject.Options option) {
        // Reads product 0, so it assumes productList is non-empty when applyStandards calls it.
        return option.getValue().equals(goodsInfo.getProductList().get(0).getUnit());
    }
}
