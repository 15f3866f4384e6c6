/*
 * Runs one form screen that creates, edits or displays a card package: named groups of products, a
 * cover image, prices, listing times, stock and purchase limits, validity and usage rules. Each
 * input writes straight into the shared goodsParam through text watchers and radio-group
 * callbacks, and showGoodsDetail swaps in the loaded entity when an "id" extra is present. An
 * intent "type" of 1 disables the inputs so the screen only displays. Images pass from a
 * permission request to the picker, then Luban compression, then presenter upload, and
 * uploadTarget decides whether the result fills the cover list or the detail list. submit checks
 * required fields one by one, stops at the first missing one, and hands the presenter a Gson copy
 * of goodsParam.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CreateDetAdapter;
import com.dalmezo.business.adapter.GoodsPackageAdapter;
import com.dalmezo.business.bean.GoodsDetEntity;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.params.GoodsDetParam;
import com.dalmezo.business.bean.params.GoodsInfoEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.EnterBottomDialog;
import com.dalmezo.business.dialog.GoodsPackageDialog;
import com.dalmezo.business.dialog.Select5Dialog;
import com.dalmezo.business.dialog.Select6Dialog;
import com.dalmezo.business.dialog.base.Data;
import com.dalmezo.business.mvp.base.FunctionActivity;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

import app.net2.OssConfig;

import app.filter.DecimalInputFilter;

import com.google.gson.Gson;

import com.luck.picture.lib.config.PictureMimeType;

import app.mvp.BaseBusActivity;

import com.hjq.permissions.XXPermissions;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import app.presenter.GoodsDetPresenter;

import app.util.PickerOptions;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import view.GoodsDetView;

import app.text.SimpleTextWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Acts as the GoodsDetView for its presenter, so the presenter's results come back through the
 * overridden callbacks near the end: showGoodsDetail, showImages, showStores, showError and
 * onGoodsEmpty.
 */
public class CreateCardActivity extends BaseBusActivity<GoodsDetView, GoodsDetPresenter> implements GoodsDetView {

    /**
     * Request code for the product-selection screen; onActivityResult matches it and passes the
     * first returned product into the dialog that launched the selection.
     */
    public static final int REQUEST_SELECT_PRODUCT = 0x14C;
    /**
     * Request code for the image picker; onActivityResult matches it to compress and upload the
     * one chosen image.
     */
    public static final int REQUEST_PICK_IMAGE = 2223;
    @BindView(R.id.activity_create_product_titleView)
    public TitleBarView titleBarView;

    @BindView(R.id.include_head_card_num)
    public NewItemView layoutCardNum;
    @BindView(R.id.include_head_card_share)
    public NewItemView layoutCardShare;
    @BindView(R.id.include_head_cover_ll)
    public View coverLl;
    @BindView(R.id.include_head_cover_hints)
    public View coverHints;
    @BindView(R.id.include_head_cover_recycler)
    public RecyclerView coverRecyclerView;
    @BindView(R.id.include_head_pic_ll)
    public View picLl;
    @BindView(R.id.include_head_pic_hints)
    public View picHints;
    @BindView(R.id.include_head_pic_recycler)
    public RecyclerView picRecyclerView;
    @BindView(R.id.include_head_package_name)
    public NewItemView includeHeadName;
    @BindView(R.id.package_head_card)
    public View headCard;
    @BindView(R.id.include_head_package_old)
    public NewItemView includeHeadOld;
    @BindView(R.id.include_head_package_new)
    public NewItemView includeHeadNew;
    @BindView(R.id.include_head_package_up)
    public NewItemView includeHeadUp;
    @BindView(R.id.include_head_package_up_text)
    public NewItemView includeHeadUpText;
    @BindView(R.id.include_head_package_down)
    public NewItemView includeHeadDown;
    @BindView(R.id.include_head_package_down_text)
    public NewItemView includeHeadDownText;
    @BindView(R.id.include_head_package_content)
    public TextView includeHeadContent;
    @BindView(R.id.include_head_package_rv)
    public RecyclerView includeHeadRv;
    @BindView(R.id.include_head_package_add)
    public TextView includeHeadAdd;
    @BindView(R.id.include_head_package_cover)
    public TextView includeHeadCover;
    @BindView(R.id.include_head_pic)     //詳情圖
    public TextView includeHeadPic;
    @BindView(R.id.include_head_package_stock)
    public NewItemView includeHeadStock;
    @BindView(R.id.include_head_package_stock_rg)
    public NewItemView includeHeadStockRg;
    @BindView(R.id.include_head_package_most)
    public NewItemView includeHeadMost;
    @BindView(R.id.include_head_package_most_rg)
    public NewItemView includeHeadMostRg;
    @BindView(R.id.include_head_package_add_layout)
    public RelativeLayout includeHeadAddLayout;

    //次要素
    @BindView(R.id.include_head_package_key)
    public NewItemView packageKey;
    @BindView(R.id.include_head_package_key2)
    public NewItemView packageKey2;
    @BindView(R.id.include_head_package_key3)
    public NewItemView packageKey3;
    @BindView(R.id.include_head_package_special)
    public NewItemView packageSpecialRg;
    @BindView(R.id.include_head_package_water)
    public NewItemView packageWaterRg;
    @BindView(R.id.include_head_package_pit)
    public NewItemView packagePitRg;
    @BindView(R.id.include_head_package_people)
    public NewItemView packagePeople;

    //使用規則
    @BindView(R.id.layout_dispatch_refund)
    public NewItemView layoutRefund;
    @BindView(R.id.layout_dispatch_table)
    public NewItemView layoutTable;
    @BindView(R.id.layout_dispatch_table_text)
    public NewItemView layoutTableText;
    @BindView(R.id.layout_dispatch_reservation)
    public NewItemView layoutReservation;
    @BindView(R.id.layout_dispatch_reservation_text)
    public NewItemView layoutReservationText;
    @BindView(R.id.layout_dispatch_period)
    public NewItemView layoutPeriod;
    @BindView(R.id.layout_dispatch_period_day)
    public NewItemView layoutPeriodDay;
    @BindView(R.id.layout_dispatch_appoint)
    public LinearLayout layoutAppoint;
    @BindView(R.id.layout_dispatch_period_start)
    public NewItemView layoutPeriodStart;
    @BindView(R.id.layout_dispatch_period_end)
    public NewItemView layoutPeriodEnd;

    //配置规定
    @BindView(R.id.layout_dispatch_use)
    public EditText layoutUse;
    @BindView(R.id.layout_dispatch_not)
    public EditText layoutNot;
    @BindView(R.id.layout_dispatch_store)
    public NewItemView layoutStore;
    @BindView(R.id.layout_dispatch_way)
    public NewItemView layoutWay;
    @BindView(R.id.layout_dispatch_toge)
    public NewItemView layoutToge;
    @BindView(R.id.layout_dispatch_cash)
    public NewItemView layoutCash;

    //配置tips
    @BindView(R.id.layout_dispatch_use_tip)
    public View packageUse;
    @BindView(R.id.layout_dispatch_not_tip)
    public View packageNot;
    @BindView(R.id.layout_dispatch_suit)
    public EditText layoutSuit;
    @BindView(R.id.layout_dispatch_suit_tip)
    public View packageSuit;
    @BindView(R.id.layout_dispatch_rule)
    public EditText layoutRule;
    @BindView(R.id.layout_dispatch_rule_tip)
    public View packageRule;
    @BindView(R.id.layout_dispatch_det)
    public EditText layoutDet;
    @BindView(R.id.layout_dispatch_det_tip)
    public View packageDet;
    @BindView(R.id.activity_create_product_confirm)
    public TextView packageConfirm;


    /**
     * Selects which image list an upload result fills: 0 means the cover list, 1 means the detail
     * list. The add-click listeners set it just before pickImages, and showError reads it when the
     * result arrives, so the last tapped list receives the image.
     */
    public int uploadTarget = 0;

    /**
     * The adapter's item list is itself the package group list: the group and product dialogs
     * change it in place, and submit stores the same list into goodsParam.
     */
    public GoodsPackageAdapter packageAdapter;

    public CreateDetAdapter coverAdapter;

    public CreateDetAdapter picAdapter;

    /**
     * Holds the product dialog opened most recently, because onActivityResult has to feed the
     * selected product back into it. It is assigned only when a product is added or edited.
     */
    public GoodsPackageDialog packageDialog;

    /**
     * Shared form model. initDefaultParam creates it and showGoodsDetail replaces it with the
     * loaded entity. Every watcher and radio callback writes into whichever instance is current at
     * that moment.
     */
    public GoodsDetParam goodsParam;

    public String cardId;//卡片Id


    /**
     * The choice depends only on whether the intent has an "id" extra. Editing an existing card
     * leaves at once, while creating a new one asks first, because closing would discard the
     * entered data.
     */
    @Override
    public void onBackPressed() {
        if (isEditMode()) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    /**
     * The steps run in a fixed order. Binding comes before any view access. The read-only lock
     * comes before init, so listeners attach to inputs that are already disabled. The detail
     * request is sent last, after init has created the adapters that showGoodsDetail fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN moves the window up so the focused field stays visible above the keyboard,
        // and the long form is not resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_create_package);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        // The layout is shared with the package form, so card wording replaces the default labels
        // and the detail-image section is hidden. Only the cover list is shown.
        includeHeadContent.setText(getString(R.string.activity_card_content));
        includeHeadOld.setTitle(getString(R.string.activity_card_original));
        includeHeadNew.setTitle(getString(R.string.activity_card_special));
        includeHeadCover.setText(R.string.activity_card_cover);
        includeHeadPic.setVisibility(View.GONE);
        picLl.setVisibility(View.GONE);
        headCard.setVisibility(View.VISIBLE);
        // Type 1 is the display-only mode: it gets its own title, every input is locked, and the
        // confirm button works as a back button.
        if (getType() == 1) {
            titleBarView.setTitleText(getString(R.string.per_card));
            lockEditing();
        } else {
            titleBarView.setTitleText(getString(isEditMode() ? R.string.edit_package : R.string.new_package));
        }
        init();
        // Both modes start from the defaults; in edit mode showGoodsDetail() then replaces them,
        // so a watcher that fires before the detail arrives has a goodsParam to write.
        initDefaultParam();
        if (isEditMode()) {
            // cardId is read from the same extra that switched on edit mode. loadDetail does not
            // return data itself; the loaded card arrives later in showGoodsDetail.
            cardId = getIntent().getStringExtra("id");
            presenter.loadDetail(cardId);
        }
        // The title-bar arrow goes through onBackPressed, so the exit confirmation also applies
        // there.
        titleBarView.getLeftIm().setOnClickListener(this::onBackClicked);
    }

    /**
     * Disables each radio button by its child index rather than disabling the group.
     * ViewGroup.setEnabled does not pass down to children, so disabling the group alone would
     * leave the buttons tappable. The indices assume two buttons per group, three for layoutWay.
     * Click-only rows become unclickable, tip buttons are hidden, and the image sections lose
     * padding and hints.
     */
    public final void lockEditing() {
        coverLl.setPadding(0, 0, 0, 0);
        picLl.setPadding(0, 0, 0, 0);
        // The label change goes with onViewClicked, which finishes the screen instead of
        // submitting when type is 1.
        packageConfirm.setText(getString(R.string.back));
        includeHeadName.getEnterEditText().setEnabled(false);
        layoutCardNum.getEnterEditText().setEnabled(false);
        layoutCardShare.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        layoutCardShare.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        // Hiding the add row blocks new groups. The group adapter also receives the type in init
        // and handles its own item controls.
        includeHeadAddLayout.setVisibility(View.GONE);
        includeHeadOld.getEnterEditText().setEnabled(false);
        includeHeadNew.getEnterEditText().setEnabled(false);
        includeHeadStockRg.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        includeHeadStockRg.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        includeHeadMostRg.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        includeHeadMostRg.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        includeHeadStock.getEnterEditText().setEnabled(false);
        includeHeadMost.getEnterEditText().setEnabled(false);
        coverLl.setBackgroundResource(R.color.white);
        coverHints.setVisibility(View.GONE);
        picLl.setBackgroundResource(R.color.white);
        picHints.setVisibility(View.GONE);
        packageKey.getEnterEditText().setEnabled(false);
        packageKey2.getEnterEditText().setEnabled(false);
        packageKey3.getEnterEditText().setEnabled(false);
        packageSpecialRg.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        packageSpecialRg.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        packageWaterRg.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        packageWaterRg.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        packagePitRg.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        packagePitRg.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        packagePeople.getEnterEditText().setEnabled(false);
        includeHeadUp.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        includeHeadUp.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        includeHeadDown.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        includeHeadDown.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        includeHeadUpText.setClickable(false);
        includeHeadDownText.setClickable(false);
        layoutRefund.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        layoutRefund.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        layoutTable.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        layoutTable.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        layoutTableText.getEnterEditText().setEnabled(false);
        layoutReservation.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        layoutReservation.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        layoutReservationText.setClickable(false);
        layoutPeriod.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        layoutPeriod.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        layoutPeriodDay.getEnterEditText().setEnabled(false);
        layoutPeriodStart.setClickable(false);
        layoutPeriodEnd.setClickable(false);
        packageUse.setVisibility(View.GONE);
        layoutUse.setEnabled(false);
        packageNot.setVisibility(View.GONE);
        layoutNot.setEnabled(false);
        packageDet.setVisibility(View.GONE);
        layoutDet.setEnabled(false);
        layoutStore.setClickable(false);
        layoutWay.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        layoutWay.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        layoutWay.getRadioGroupLayout().getChildAt(2).setEnabled(false);
        layoutToge.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        layoutToge.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        layoutCash.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        layoutCash.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        packageRule.setVisibility(View.GONE);
        layoutRule.setEnabled(false);
        packageSuit.setVisibility(View.GONE);
        layoutSuit.setEnabled(false);


    }

    /**
     * With no "type" extra this returns 0, the editable mode.
     */
    public final int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    /**
     * Only the presence of the "id" extra matters; its value is not checked here.
     */
    public final boolean isEditMode() {
        return getIntent().hasExtra("id");
    }

    /**
     * The defaults match the first choice of each radio group. "-1" stock and buy limit mean
     * unlimited, which is also how showGoodsDetail reads a negative number and what submit writes
     * when no limit is chosen. Overlay true, putaway and out style 1, and valid style "1" (a day
     * count) match what the change callbacks set for the first button.
     */
    public final void initDefaultParam() {
        goodsParam = new GoodsDetParam();
        goodsParam.setStock("-1");
        goodsParam.setBuyMaxNum("-1");
        goodsParam.setGoodsType(1);
        goodsParam.setIsOverlay(true);
        goodsParam.setPutawayStyle(1);
        goodsParam.setOutStyle(1);
        goodsParam.setValidStyle("1");
    }

    /**
     * Confirming dismisses the dialog and finishes with no result set, so nothing entered is saved
     * or returned.
     */
    public final void showExitDialog() {
        new DecideDialog(getHostActivity())
                .setListener((dialog, target, content) -> {
                    dialog.dismiss();
                    finish();
                })
                .showStyledConfirm(getString(R.string.warning), getString(R.string.un_save_data), getString(R.string.back));
    }

    /**
     * Wires every adapter, dialog callback, input filter and watcher once. The whole body is
     * inside one try, so an exception here shows its message as a toast and leaves every later
     * step unattached.
     */
    public final void init() {
        try {
            layoutPeriod.setTitle("套餐有效期");
            // The adapter starts with a null list; items come from showGoodsDetail or from the
            // add-group dialog. The type is passed so the adapter can render for display-only
            // mode.
            packageAdapter = new GoodsPackageAdapter(null, this, includeHeadRv, getType());
            includeHeadRv.setAdapter(packageAdapter);
            packageAdapter.setOnPackageItemListener(new GoodsPackageAdapter.OnPackageItemListener() {
                @Override
                public void onEditGroup(int position) {
                    String name = packageAdapter.getItems().get(position).getGroupName();
                    showEnterDialog(50, EnterBottomDialog.EnterType.text, getString(R.string.package_item_title), name, getString(R.string.confirm), position);
                }

                @Override
                public void onDeleteGroup(int position) {
                    new DecideDialog(getHostActivity())
                            .setListener((dialog, target, content) -> {
                                dialog.dismiss();
                                List<GoodsDetParam.GroupListBean> groups = packageAdapter.getItems();
                                Integer index = (Integer) target;
                                groups.remove(index.intValue());
                                packageAdapter.notifyItemRemoved(index);
                                packageAdapter.notifyItemRangeChanged(index, packageAdapter.getItemCount() - index);
                            })
                            .showWithTag(getString(R.string.are_del_package), null, "confirm", position);
                }

                @Override
                public void onAddProduct(int position) {
                    // A null bean and child index -1 open the dialog for a new product in the
                    // group at this position.
                    packageDialog = new GoodsPackageDialog(getHostActivity())
                            .setListener(new GoodsPackageDialog.OnPackageDialogListener() {
                                @Override
                                public void onSelectProduct() {
                                    startActivityForResult(new Intent(getHostActivity(), SelectTuan2Activity.class)
                                            .putExtra("title", getString(R.string.select_tuan_title)), REQUEST_SELECT_PRODUCT);
                                }

                                @Override
                                public void onConfirm(GoodsDetParam.GroupListBean.ProductListBean bean, int groupPosition, int childPosition, Dialog dialog) {
                                    dialog.dismiss();
                                    // A group created from the name dialog, or loaded without
                                    // products, has no list yet, so one is created before the
                                    // first add.
                                    if (packageAdapter.getItems().get(groupPosition).getProductList() == null) {
                                        packageAdapter.getItems().get(groupPosition).setProductList(new ArrayList<GoodsDetParam.GroupListBean.ProductListBean>());
                                    }
                                    packageAdapter.getItems().get(groupPosition).getProductList().add(bean);
                                    packageAdapter.notifyItemChanged(groupPosition);
                                    packageAdapter.notifyItemRangeChanged(groupPosition, packageAdapter.getItemCount() - groupPosition);
                                }

                                @Override
                                public void onDelete(int groupPosition, int childPosition, Dialog dialog) {

                                }
                            })
                            .show(null, getString(R.string.new_package2), position, -1);
                }

                @Override
                public void onEditProduct(int groupPosition, int childPosition) {
                    // Keeps the tapped product so its id can preselect the selection screen.
                    // Confirm copies six fields into the existing item rather than replacing it,
                    // so the same object stays in the list that submit sends.
                    GoodsDetParam.GroupListBean.ProductListBean bean = packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition);
                    packageDialog = new GoodsPackageDialog(getHostActivity())
                            .setListener(new GoodsPackageDialog.OnPackageDialogListener() {

                                @Override
                                public void onSelectProduct() {
                                    // Passing the current productId lets the selection screen
                                    // start from this product.
                                    startActivityForResult(new Intent(getHostActivity(), SelectTuan2Activity.class)
                                            .putExtra("title", getString(R.string.select_tuan_title))
                                            .putExtra("id", bean.getProductId()), REQUEST_SELECT_PRODUCT);
                                }

                                @Override
                                public void onDelete(int groupPosition, int childPosition, Dialog dialog) {
                                    dialog.dismiss();
                                    packageAdapter.getItems().get(groupPosition).getProductList().remove(childPosition);
                                    packageAdapter.notifyItemChanged(groupPosition);
                                    packageAdapter.notifyItemRangeChanged(groupPosition, packageAdapter.getItemCount() - groupPosition);
                                }

                                @Override
                                public void onConfirm(GoodsDetParam.GroupListBean.ProductListBean bean, int groupPosition, int childPosition, Dialog dialog) {
                                    dialog.dismiss();
                                    packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition).setNum(bean.getNum());
                                    packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition).setName(bean.getName());
                                    packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition).setId(bean.getId());
                                    packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition).setUnit(bean.getUnit());
                                    packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition).setPrice(bean.getPrice());
                                    packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition).setProductId(bean.getProductId());
                                    packageAdapter.notifyItemChanged(groupPosition);
                                    packageAdapter.notifyItemRangeChanged(groupPosition, packageAdapter.getItemCount() - groupPosition);
                                }
                            })
                            .show(bean, getString(R.string.edit_package2), groupPosition, childPosition);
                }
            });
            // Each image list starts with one InfoImages that has no URL; showError fills that
            // last entry when an upload finishes. Tapping add in the cover list sets uploadTarget
            // to 0 before picking.
            coverAdapter = new CreateDetAdapter(createEmptyImages(), this, coverRecyclerView, getType());
            coverAdapter.setListener(new CreateDetAdapter.OnImageClickListener() {
                @Override
                public void onAddClick(GoodsInfoEntity.InfoImages infoImages, int position) {
                    //uploadTarget==0 繪入封麵  1繪入詳情
                    uploadTarget = 0;
                    pickImages();
                }

                @Override
                public void onItemClick(GoodsInfoEntity.InfoImages infoImages, int position) {

                }
            });
            // The detail-image section is hidden in onCreate, but this adapter is still built
            // because submit and showGoodsDetail read and write its items.
            picAdapter = new CreateDetAdapter(createEmptyImages(), this, picRecyclerView, getType());
            picAdapter.setListener(new CreateDetAdapter.OnImageClickListener() {
                @Override
                public void onAddClick(GoodsInfoEntity.InfoImages infoImages, int position) {
                    uploadTarget = 1;
                    pickImages();
                }

                @Override
                public void onItemClick(GoodsInfoEntity.InfoImages infoImages, int position) {

                }
            });
            //name
            includeHeadName.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setTitle(s.toString());
                }
            });
            //原價
            includeHeadOld.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            includeHeadOld.getEnterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new DecimalInputFilter(2)});
            includeHeadOld.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setUnPrice(s.toString());
                }
            });
            //特價
            includeHeadNew.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            includeHeadNew.getEnterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new DecimalInputFilter(2)});
            includeHeadNew.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setPrice(s.toString());
                }
            });
            //上架時間
            includeHeadUp.getRadioGroupLayout().setOnCheckedChangeListener(this::onPutawayChanged);
            //下架時間
            includeHeadDown.getRadioGroupLayout().setOnCheckedChangeListener(this::onOutStyleChanged);
            //是否限制庫存 stock
            includeHeadStockRg.getRadioGroupLayout().setOnCheckedChangeListener(this::onStockChanged);
            // The digit-only key listener blocks a minus sign, so "-1" can come only from the
            // unlimited radio choice through submit, never from typing.
            includeHeadStock.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            includeHeadStock.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The watched value is provisional: submit sets stock again from the visible
                    // field or "-1", depending on the radio state.
                    goodsParam.setStock(s.toString());
                }
            });
            //限購數量
            includeHeadMostRg.getRadioGroupLayout().setOnCheckedChangeListener(this::onMostChanged);
            includeHeadMost.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            includeHeadMost.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setBuyMaxNum(s.toString());
                }
            });
            //关键字
            packageKey.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            packageKey2.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            packageKey2.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            //卡片数量
            layoutCardNum.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The card count is stored as typed, and submit does not require it.
                    goodsParam.setCardCount(s.toString());
                }
            });
            //卡片分享
            layoutCardShare.getRadioGroupLayout().setOnCheckedChangeListener(this::onShareChanged);
            layoutRefund.getRadioGroupLayout().setOnCheckedChangeListener(this::onRefundChanged);
            layoutTable.getRadioGroupLayout().setOnCheckedChangeListener(this::onTableChanged);
            // The overlay count is a whole number. submit requires it only when overlay is off,
            // meaning the second table button is checked.
            layoutTableText.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            layoutTableText.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setOverlayNum(s.toString());
                }
            });
            layoutReservation.getRadioGroupLayout().setOnCheckedChangeListener(this::onReservationChanged);
            //有效期
            layoutPeriod.getRadioGroupLayout().setOnCheckedChangeListener(this::onPeriodChanged);
            // Day count for valid style "1". submit requires it only in that style; style "2"
            // needs start and end times instead.
            layoutPeriodDay.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            layoutPeriodDay.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setDays(s.toString());
                }
            });
            // The dimension has already been converted to pixels.
            layoutPeriodStart.getClickView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            layoutPeriodEnd.getClickView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            //使用时间
            layoutUse.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setUseTime(s.toString());
                }
            });
            //不适用时间
            layoutNot.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setNotUseTimes(s.toString());
                }
            });
            layoutSuit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setScopeUse(s.toString());
                }
            });
            layoutRule.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setUseRule(s.toString());
                }
            });
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }


    }

    /**
     * Returns a list holding one InfoImages with no URL. showError writes the next uploaded result
     * into that last entry and then adds a fresh placeholder.
     */
    public final List<GoodsInfoEntity.InfoImages> createEmptyImages() {
        List<GoodsInfoEntity.InfoImages> array = new ArrayList<>();
        array.add(new GoodsInfoEntity.InfoImages());
        return array;
    }

    /**
     * Refund is on only when the second button is checked. Any other id, including -1 after a
     * cleared check, sets it off.
     */
    private void onRefundChanged(RadioGroup group, int id) {
        if (id == group.getChildAt(1).getId()) {
            goodsParam.setIsRefund(true);
        } else {
            goodsParam.setIsRefund(false);
        }
    }

    /**
     * Here the second button means no overlay and shows the count field; the first means overlay.
     * This is the reverse of the refund and reservation groups, where the second button turns the
     * flag on.
     */
    private void onTableChanged(RadioGroup group, int id) {
        if (id == group.getChildAt(1).getId()) {
            layoutTableText.setVisibility(View.VISIBLE);
            goodsParam.setIsOverlay(false);
        } else {
            layoutTableText.setVisibility(View.GONE);
            goodsParam.setIsOverlay(true);
        }
    }

    /**
     * The second button turns booking on and shows the booking rule row. showValidStyle fills that
     * row from the loaded book rule.
     */
    private void onReservationChanged(RadioGroup group, int id) {
        if (id == group.getChildAt(1).getId()) {
            layoutReservationText.setVisibility(View.VISIBLE);
            goodsParam.setIsBook(true);
        } else {
            layoutReservationText.setVisibility(View.GONE);
            goodsParam.setIsBook(false);
        }
    }

    //同包卡片分享
    private void onShareChanged(RadioGroup group, int checkedId) {
        //  0為否
        if (checkedId == group.getChildAt(1).getId()) {
            goodsParam.setShareFlag("1");
        } else {
            goodsParam.setShareFlag("0");
        }
    }

    //上架时间
    private void onPutawayChanged(RadioGroup group, int id) {
        // Style 2 shows the time row, and submit then requires a put time. Style 1 hides the row,
        // and any time already chosen stays in goodsParam.
        if (id == group.getChildAt(1).getId()) {
            includeHeadUpText.setVisibility(View.VISIBLE);
            goodsParam.setPutawayStyle(2);
        } else {
            includeHeadUpText.setVisibility(View.GONE);
            goodsParam.setPutawayStyle(1);
        }
    }

    //下架时间
    private void onOutStyleChanged(RadioGroup group, int id) {
        // Same rule as putaway: style 2 shows the row and makes the out time required at submit.
        if (id == group.getChildAt(1).getId()) {
            includeHeadDownText.setVisibility(View.VISIBLE);
            goodsParam.setOutStyle(2);
        } else {
            includeHeadDownText.setVisibility(View.GONE);
            goodsParam.setOutStyle(1);
        }
    }

    //库存限制
    private void onStockChanged(RadioGroup group, int id) {
        // Only changes visibility. submit reads which button is checked and either takes the field
        // text or writes "-1".
        if (id == group.getChildAt(1).getId()) {
            includeHeadStock.setVisibility(View.VISIBLE);
        } else {
            includeHeadStock.setVisibility(View.GONE);
        }
    }

    //限购
    private void onMostChanged(RadioGroup group, int id) {
        // Same as the stock toggle: visibility only. submit decides between the typed limit and
        // "-1".
        if (id == group.getChildAt(1).getId()) {
            includeHeadMost.setVisibility(View.VISIBLE);
        } else {
            includeHeadMost.setVisibility(View.GONE);
        }
    }

    //有效期

    private void onPeriodChanged(RadioGroup group, int id) {
        // Valid style "2" shows the start and end pickers and hides the day count; "1" does the
        // reverse. submit checks the fields for whichever style is current.
        if (id == group.getChildAt(1).getId()) {
            layoutPeriodDay.setVisibility(View.GONE);
            layoutAppoint.setVisibility(View.VISIBLE);
            goodsParam.setValidStyle("2");
        } else {
            layoutAppoint.setVisibility(View.GONE);
            layoutPeriodDay.setVisibility(View.VISIBLE);
            goodsParam.setValidStyle("1");
        }

    }


    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The code argument is not used. The date is formatted to the minute: a time of 9:05 in the
     * morning gives "09:05" after the date part. The same string is shown in the row and stored as
     * put time.
     */
    private void onPutTimeSelected(int code, Date date, View view) {
        String time = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        includeHeadUpText.setClickText(time);
        goodsParam.setPutTime(time);
    }

    private void onOutTimeSelected(int code, Date date, View view) {
        String time = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        includeHeadDownText.setClickText(time);
        goodsParam.setOutTime(time);
    }

    /**
     * Same format as the listing times. The start and end rows are only visible in valid style
     * "2".
     */
    private void onStartTimeSelected(int code, Date date, View view) {
        String time = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        layoutPeriodStart.setClickText(time);
        goodsParam.setStartTime(time);
    }

    private void onEndTimeSelected(int code, Date date, View view) {
        String time = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        layoutPeriodEnd.setClickText(time);
        goodsParam.setEndTime(time);
    }

    /**
     * Both branches use only the first element of the returned list. For products, the open
     * packageDialog receives it. For images, the picker allows one selection, so index 0 is the
     * whole result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PRODUCT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    List<MenuListEntity> list = (List<MenuListEntity>) data.getSerializableExtra("ProductGoods");
                    // packageDialog has to be the dialog that started the selection; both product
                    // dialogs assign the field before they can launch it.
                    packageDialog.setProduct(list.get(0));
                }
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty or cancelled selection returns before compression starts, so no loading
                // dialog appears.
                if (selectList == null || selectList.size() <= 0) {
                    return;
                }
                // On Android 10 and later, the path comes from getAndroidQToPath() instead of
                // getPath(), because scoped storage limits direct file paths. Both branches
                // otherwise compress and upload the same way.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {//判断安卓版本是否不低于10
                    File file = new File(selectList.get(0).getAndroidQToPath());
                    Luban.with(CreateCardActivity.this)
                            .load(file)
                            .ignoreBy(5 * 1024)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    loadingDialog.show();
                                }

                                @Override
                                public void onSuccess(File result) {
                                    // Compression finishes asynchronously, so the upload is
                                    // skipped if the screen is already closing or destroyed by the
                                    // time the file is ready.
                                    if (!isFinishing() && !isDestroyed()) {
                                        presenter.uploadImage(result, OssConfig.goodsImgDir);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A compression failure ends the loading state and shows the
                                    // error text; uploadTarget and the image lists are left
                                    // unchanged.
                                    loadingDialog.dismiss();
                                    showTip(e.toString(), false);
                                }
                            })
                            .launch();
                } else {
                    File file = new File(selectList.get(0).getPath());
                    Luban.with(CreateCardActivity.this)
                            .load(file)
                            .ignoreBy(5 * 1024)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    loadingDialog.show();
                                }

                                @Override
                                public void onSuccess(File result) {
                                    if (!isFinishing() && !isDestroyed()) {
                                        presenter.uploadImage(result, OssConfig.goodsImgDir);
                                    }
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
    }

    /**
     * One handler serves confirm, add group, the four date rows, the store row and five tip
     * buttons. Each tip button sends a numeric type and a config key; the type comes back in
     * showImages and chooses the title and the field that receives the chosen text.
     */
    @OnClick({R.id.activity_create_product_confirm, R.id.include_head_package_add, R.id.include_head_package_up_text,
            R.id.include_head_package_down_text, R.id.layout_dispatch_period_start, R.id.layout_dispatch_period_end,
            R.id.layout_dispatch_store, R.id.layout_dispatch_suit_tip, R.id.layout_dispatch_rule_tip,
            R.id.layout_dispatch_use_tip, R.id.layout_dispatch_not_tip, R.id.layout_dispatch_det_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_create_product_confirm:
                // In display-only mode the confirm button, relabelled by lockEditing, just closes
                // the screen.
                if (getType() == 1) {
                    finish();
                    break;
                }
                submit();
                break;
            case R.id.include_head_package_add:
                // A null target tells onPackageNameEntered to add a new group rather than rename
                // one.
                showEnterDialog(50, EnterBottomDialog.EnterType.text, getString(R.string.package_item_title), "", getString(R.string.confirm), null);
                break;
            case R.id.include_head_package_down_text:
                // The code 1 is passed through unchanged; none of the selected-time handlers reads
                // it.
                showDatePicker(1, this::onOutTimeSelected);
                break;
            case R.id.include_head_package_up_text:
                showDatePicker(1, this::onPutTimeSelected);
                break;
            case R.id.layout_dispatch_det_tip:
                presenter.loadSpecs(4, "T_GOODS_USE_TIME_DETAIL_CONFIG");
                break;
            case R.id.layout_dispatch_not_tip:
                presenter.loadSpecs(5, "T_GOODS_NOT_USE_TIME_CONFIG");
                break;
            case R.id.layout_dispatch_period_end:
                showDatePicker(1, this::onEndTimeSelected);
                break;
            case R.id.layout_dispatch_period_start:
                showDatePicker(1, this::onStartTimeSelected);
                break;
            case R.id.layout_dispatch_rule_tip:
                presenter.loadSpecs(2, "T_GOODS_USE_RULE_CONFIG");
                break;
            case R.id.layout_dispatch_store:
                presenter.loadStores();
                break;
            case R.id.layout_dispatch_suit_tip:
                presenter.loadSpecs(1, "T_GOODS_WARM_TIP_CONFIG");
                break;
            case R.id.layout_dispatch_use_tip:
                presenter.loadSpecs(3, "T_GOODS_USE_TIME_CONFIG");
                break;
            default:
                break;
        }
    }

    /**
     * The picker opens only from the permission callback, after the request finishes and only if
     * everything was granted.
     */
    @SuppressLint("CheckResult")
    public void pickImages() {
        XXPermissions.with(getHostActivity())
                .permission(getPermissions())
                .request(this::onPermissionResult);
    }

    /**
     * Requests the media and camera permissions (the picker's gallery also takes photos, as on the
     * other picture screens) and, before Android 13 (which never grants it), the legacy storage
     * permission; onPermissionResult opens the picker only if all are granted.
     */
    public final String[] getPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        }
        return new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        };
    }

    /**
     * Opens a gallery for images only, capped at one selection, with its result under
     * REQUEST_PICK_IMAGE. A refusal shows a tip and picks nothing.
     */
    private void onPermissionResult(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageEngine(PickerOptions.create())
                    .forResult(REQUEST_PICK_IMAGE);
        } else {
            showTip(getString(R.string.permission_msg), false);
        }
    }


    /**
     * Checks run in this order: price, original price, scheduled times, stock, purchase limit,
     * overlay count, validity, usage time, scope, rule. The first failure shows its tip and
     * returns, so only one message appears per tap. Title, card count and cover are not checked.
     */
    public final void submit() {
        try {
            if (StringUtils.isEmpty(goodsParam.getPrice())) {
                showTip(getString(R.string.please_package_price), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getUnPrice())) {
                showTip(getString(R.string.please_package_unprice), false);
                return;
            }
            if (goodsParam.getPutawayStyle() == 2 && StringUtils.isEmpty(goodsParam.getPutTime())) {
                showTip(getString(R.string.please_voucher_put_time), false);
                return;
            }
            if (goodsParam.getOutStyle() == 2 && StringUtils.isEmpty(goodsParam.getOutTime())) {
                showTip(getString(R.string.please_voucher_out_time), false);
                return;
            }
            // A limit applies only when the checked id equals the second button's id. With the
            // first button or none checked, stock becomes "-1".
            if (includeHeadStockRg.getRadioGroupLayout().getChildAt(1).getId() == includeHeadStockRg.getRadioGroupLayout().getCheckedRadioButtonId()) {
                String stock = includeHeadStock.getEnterText().toString();
                if (StringUtils.isEmpty(stock)) {
                    showTip(getString(R.string.please_voucher_stock), false);
                    return;
                }
                goodsParam.setStock(stock);
            } else {
                goodsParam.setStock("-1");
            }
            if (includeHeadMostRg.getRadioGroupLayout().getChildAt(1).getId() == includeHeadMostRg.getRadioGroupLayout().getCheckedRadioButtonId()) {
                String stock = includeHeadMost.getEnterText().toString();
                if (StringUtils.isEmpty(stock)) {
                    showTip(getString(R.string.please_voucher_buy), false);
                    return;
                }
                goodsParam.setBuyMaxNum(stock);
            } else {
                goodsParam.setBuyMaxNum("-1");
            }
            // When overlay is off, a count must have been typed into the field shown by
            // onTableChanged.
            if (!goodsParam.isIsOverlay() && StringUtils.isEmpty(goodsParam.getOverlayNum())) {
                showTip(getString(R.string.please_voucher_overlay), false);
                return;
            }
            if (goodsParam.getValidStyle().equals("1")) {
                if (StringUtils.isEmpty(goodsParam.getDays())) {
                    showTip(getString(R.string.please_voucher_valid), false);
                    return;
                }
            }
            // In style "2" a missing start time and a missing end time show the same message.
            if (goodsParam.getValidStyle().equals("2")) {
                if (StringUtils.isEmpty(goodsParam.getStartTime())) {
                    showTip(getString(R.string.please_voucher_valid2), false);
                    return;
                }
            }
            if (goodsParam.getValidStyle().equals("2")) {
                if (StringUtils.isEmpty(goodsParam.getEndTime())) {
                    showTip(getString(R.string.please_voucher_valid2), false);
                    return;
                }
            }
            if (StringUtils.isEmpty(goodsParam.getUseTime())) {
                showTip(getString(R.string.please_voucher_use_time), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getScopeUse())) {
                showTip(getString(R.string.please_voucher_scope), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getUseRule())) {
                showTip(getString(R.string.please_voucher_rule), false);
                return;
            }
            StringBuilder sb = new StringBuilder();

            // Joins every non-blank detail URL with commas, skipping the add tile. Example: URLs a
            // and b plus a blank tile build "a,b,", and dropping the last character gives "a,b".
            // If no URLs are present the result is "".
            for (int i = 0; i < picAdapter.getItemCount(); i++) {
                GoodsInfoEntity.InfoImages images = picAdapter.getItems().get(i);
                if (!TextUtils.isEmpty(images.getUrl())) {
                    sb.append(images.getUrl());
                    sb.append(",");
                }
            }
            String content = sb.toString();
            goodsParam.setPics(content.isEmpty() ? "" : content.substring(0, sb.length() - 1));
            // The cover is the first cover entry with a URL; the blank add tile is skipped.
            goodsParam.setCover(coverAdapter.getFirstUrl());
            // The adapter's live list is stored, so groups and products edited through the dialogs
            // are submitted as they stand.
            goodsParam.setGroupList(packageAdapter.getItems());
            if (isEditMode()) {
                // The Gson round trip gives the presenter new objects, not goodsParam itself. In
                // edit mode it also turns the loaded GoodsDetEntity into a plain GoodsDetParam;
                // JSON fields that GoodsDetParam does not declare are dropped.
                presenter.updateGoods(new Gson().fromJson(new Gson().toJson(goodsParam), GoodsDetParam.class));
            } else {
                presenter.addGoods(new Gson().fromJson(new Gson().toJson(goodsParam), GoodsDetParam.class));
            }
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * Every submission goes to onPackageNameEntered with the target unchanged: null adds a group,
     * and an Integer position renames that group.
     */
    public void showEnterDialog(int length, EnterBottomDialog.EnterType type, String title, String content, String confirmText, Object target) {
        new EnterBottomDialog(getHostActivity())
                .setSubmitListener((input, data, dialog) -> onPackageNameEntered(input, data, dialog))
                .showWithConfig(new EnterBottomDialog.EnterConfig(
                        length,
                        type,
                        title,
                        content,
                        confirmText
                ), target);
    }

    public interface OnDateSetListener {
        void onDateSet(int position, Date time, View v);
    }

    /**
     * The picker is limited to the period from now to one year ahead, with seconds hidden and the
     * wheels cycling. The code is passed back to the listener unchanged.
     */
    public void showDatePicker(int code, FunctionActivity.OnDateSelectedListener listener) {
        Calendar calendar = Calendar.getInstance();
        Calendar nextDate = Calendar.getInstance();
        // The end of the range is the same moment one year later: opened in year N, the last
        // allowed choice falls at this time in year N+1.
        nextDate.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
        new TimePickerBuilder(CreateCardActivity.this, (date, v) -> dispatchDate(listener, code, date, v))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setSubCalSize(21)
                .setContentTextSize(16)
                .setTitleText("")
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setTextColorCenter(0xFF121213)
                .setSubmitColor(Color.parseColor("#FFA800"))
                .setCancelColor(Color.parseColor("#121213"))
                .setTextColorOut(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setDate(Calendar.getInstance())
                .setRangDate(calendar, nextDate)
                .setLabel("", "月", "日", "時", "分", "")
                .setDividerColor(Color.TRANSPARENT)
                .isCenterLabel(false)
                .build()
                .show();
    }

    /**
     * Static and null-safe, so a null listener means a picked date is silently dropped.
     */
    public static void dispatchDate(FunctionActivity.OnDateSelectedListener listener, int code, Date date, View v) {
        if (listener != null) {
            listener.onDateSelected(code, date, v);
        }
    }

    @Override
    public GoodsDetPresenter createPresenter() {
        return new GoodsDetPresenter();
    }

    /**
     * goodsParam is replaced first, so the watchers and radio callbacks triggered by the setters
     * below write into the loaded entity. Calling check() on a radio group runs its change
     * listener, which updates visibility and the param fields. An exception partway through stops
     * the filling and shows a toast, leaving later fields at their defaults.
     */
    @Override
    public void showGoodsDetail(GoodsDetEntity result) {
        try {
            goodsParam = result;
            includeHeadName.setEnterText(StringUtils.nullToEmpty(result.getTitle()));
            if (result.getGroupList() != null) {
                // The group list is replaced only when one is present; otherwise the adapter keeps
                // whatever it already holds.
                packageAdapter.setItems(result.getGroupList());
            }
            includeHeadOld.setEnterText(StringUtils.formatAmount(result.getUnPrice()));
            includeHeadNew.setEnterText(StringUtils.formatAmount(result.getPrice()));
            // Style 2 selects the second button and shows the saved put time; any other style
            // selects the first button and hides the row.
            SimpleOptional.ofNullable(result).map(GoodsDetParam::getPutawayStyle).ifPresent(style -> {
                if (style == 2) {
                    includeHeadUp.getRadioGroupLayout().check(includeHeadUp.getRadioGroupLayout().getChildAt(1).getId());
                    includeHeadUpText.setVisibility(View.VISIBLE);
                    includeHeadUpText.setClickText(result.getPutTime());
                } else {
                    includeHeadUp.getRadioGroupLayout().check(includeHeadUp.getRadioGroupLayout().getChildAt(0).getId());
                    includeHeadUpText.setVisibility(View.GONE);
                }
            });
            SimpleOptional.ofNullable(result).map(GoodsDetParam::getOutStyle).ifPresent(style -> {
                if (style == 2) {
                    includeHeadDown.getRadioGroupLayout().check(includeHeadDown.getRadioGroupLayout().getChildAt(1).getId());
                    includeHeadDownText.setVisibility(View.VISIBLE);
                    includeHeadDownText.setClickText(result.getOutTime());
                } else {
                    includeHeadDown.getRadioGroupLayout().check(includeHeadDown.getRadioGroupLayout().getChildAt(0).getId());
                    includeHeadDownText.setVisibility(View.GONE);
                }
            });
            // Any negative stock counts as unlimited. Example: "20" checks the second button and
            // shows 20 in the field, while "-1" checks the first.
            boolean noLimit = Integer.parseInt(result.getStock()) < 0; //-1為不限制
            if (noLimit) {
                includeHeadStockRg.getRadioGroupLayout().check(includeHeadStockRg.getRadioGroupLayout().getChildAt(0).getId());
            } else {
                includeHeadStockRg.getRadioGroupLayout().check(includeHeadStockRg.getRadioGroupLayout().getChildAt(1).getId());
                includeHeadStock.setVisibility(View.VISIBLE);
                includeHeadStock.setEnterText(StringUtils.nullToEmpty(result.getStock()));
            }
            // Purchase limit follows the same rule: negative means unlimited, otherwise the number
            // is shown in the limit field.
            boolean noLimit2 = Integer.parseInt(result.getBuyMaxNum()) < 0; //-1為不限制
            if (noLimit2) {
                includeHeadMostRg.getRadioGroupLayout().check(includeHeadMostRg.getRadioGroupLayout().getChildAt(0).getId());
            } else {
                includeHeadMostRg.getRadioGroupLayout().check(includeHeadMostRg.getRadioGroupLayout().getChildAt(1).getId());
                includeHeadMost.setVisibility(View.VISIBLE);
                includeHeadMost.setEnterText(StringUtils.nullToEmpty(result.getBuyMaxNum()));
            }
            // The cover becomes a single-entry list with the maximum set to 1; when the cover is
            // empty the adapter keeps its placeholder.
            if (!StringUtils.isEmpty(result.getCover())) {
                List<GoodsInfoEntity.InfoImages> arr = new ArrayList<>();
                GoodsInfoEntity.InfoImages infoImages = new GoodsInfoEntity.InfoImages();
                infoImages.setUrl(result.getCover());
                arr.add(infoImages);
                coverAdapter.setImagesWithMax(arr, 1);
            }
            SimpleOptional.of(result).map(GoodsDetParam::getPics).ifPresent(pics -> {
                List<GoodsInfoEntity.InfoImages> arr = new ArrayList<>();
                // "a,b" becomes two entries and "a" becomes one. An empty string adds none, and
                // split drops trailing empty pieces, so "a,b," also gives two.
                if (pics.contains(",")) {
                    for (String url : pics.split(",")) {
                        GoodsInfoEntity.InfoImages imgs = new GoodsInfoEntity.InfoImages();
                        imgs.setUrl(url);
                        arr.add(imgs);
                    }
                } else {
                    if (!pics.isEmpty()) {
                        GoodsInfoEntity.InfoImages imgs = new GoodsInfoEntity.InfoImages();
                        imgs.setUrl(pics);
                        arr.add(imgs);
                    }
                }
                picAdapter.setImagesWithMax(arr, picAdapter.maxCount);
            });
            if (!StringUtils.isEmpty(result.getKeyword())) {
                // The first keyword goes to the first field and the second to the second; every
                // later keyword is written to the third field in turn, so "a,b,c,d" leaves "d"
                // there.
                if (result.getKeyword().contains(",")) {
                    String[] keywords = result.getKeyword().split(",");
                    for (int i = 0; i < keywords.length; i++) {
                        if (i == 0) {
                            packageKey.setEnterText(keywords[i]);
                        } else if (i == 1) {
                            packageKey2.setEnterText(keywords[i]);
                        } else {
                            packageKey3.setEnterText(keywords[i]);
                        }
                    }
                } else {
                    packageKey.setEnterText(StringUtils.nullToEmpty(result.getKeyword()));
                }
            }

            layoutCardNum.setEnterText(StringUtils.nullToEmpty(result.getCardCount()));//卡片数量
            // Share, refund, overlay and validity are restored through helpers that call check(),
            // which in turn runs the matching change callbacks.
            SimpleOptional.ofNullable(result)
                    .map(GoodsDetParam::getShareFlag)
                    .ifPresent(this::showShareFlag);
            SimpleOptional.ofNullable(result)
                    .map(GoodsDetParam::isIsRefund)
                    .ifPresent(this::showRefundFlag);
            SimpleOptional.ofNullable(result)
                    .map(GoodsDetParam::isIsOverlay)
                    .ifPresent(value -> showOverlayFlag(result, value));

            SimpleOptional.ofNullable(result)
                    .map(GoodsDetParam::getValidStyle)
                    .ifPresent(value -> showValidStyle(result, value));

            layoutUse.setText(StringUtils.nullToEmpty(result.getUseTime()));//适用时间
            layoutNot.setText(StringUtils.nullToEmpty(result.getNotUseTimes()));//不适用时间

            if (result.getStoreIds() != null && !result.getStoreIds().isEmpty()) {//适用门店
                // The label shows the count of saved store ids: three ids insert "3" into the
                // store_set string.
                layoutStore.setClickText(String.format(getString(R.string.store_set), "" + result.getStoreIds().size()));
            }

            layoutSuit.setText(StringUtils.nullToEmpty(result.getScopeUse()));//适用范围
            layoutRule.setText(StringUtils.nullToEmpty(result.getUseRule()));//使用规则
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }

    }

    /**
     * "1" checks the second button and any other value checks the first. The resulting
     * onShareChanged callback writes "1" or "0" back, so any other stored value becomes "0".
     */
    private void showShareFlag(String shareFlag) {
        if (shareFlag.equals("1")) {
            layoutCardShare.getRadioGroupLayout().check(layoutCardShare.getRadioGroupLayout().getChildAt(1).getId());
        } else {
            layoutCardShare.getRadioGroupLayout().check(layoutCardShare.getRadioGroupLayout().getChildAt(0).getId());
        }
    }

    /**
     * The Boolean is unboxed to pick child 1 for refund and child 0 for none.
     */
    private void showRefundFlag(Boolean refund) {
        layoutRefund.getRadioGroupLayout().check(layoutRefund.getRadioGroupLayout().getChildAt(refund ? 1 : 0).getId());
    }

    /**
     * Overlay true checks the first button and hides the count; false checks the second and shows
     * the saved overlay number.
     */
    private void showOverlayFlag(GoodsDetEntity result, Boolean overlay) {
        if (overlay) {
            layoutTable.getRadioGroupLayout().check(layoutTable.getRadioGroupLayout().getChildAt(0).getId());
            layoutTableText.setVisibility(View.GONE);
        } else {
            layoutTable.getRadioGroupLayout().check(layoutTable.getRadioGroupLayout().getChildAt(1).getId());
            layoutTableText.setVisibility(View.VISIBLE);
            layoutTableText.setEnterText(result.getOverlayNum());
        }
    }

    /**
     * Style "2" shows the date range and also fills the booking rule row. Any other value falls
     * back to the day count, and the row stays as it was.
     */
    private void showValidStyle(GoodsDetEntity result, String value) {
        if (value.equals("2")) {
            layoutPeriod.getRadioGroupLayout().check(layoutPeriod.getRadioGroupLayout().getChildAt(1).getId());
            layoutPeriodDay.setVisibility(View.GONE);
            layoutAppoint.setVisibility(View.VISIBLE);
            layoutReservationText.setClickText(result.getBookRule());
            layoutPeriodStart.setClickText(result.getStartTime());
            layoutPeriodEnd.setClickText(result.getEndTime());
        } else {
            layoutPeriod.getRadioGroupLayout().check(layoutPeriod.getRadioGroupLayout().getChildAt(0).getId());
            layoutPeriodDay.setVisibility(View.VISIBLE);
            layoutAppoint.setVisibility(View.GONE);
            layoutPeriodDay.setEnterText(result.getDays());
        }
    }

    /**
     * Exact, case-sensitive string comparison of the group's name with the entered name.
     */
    public static boolean hasGroupName(String groupName, GoodsDetParam.GroupListBean bean) {
        return bean.getGroupName().equals(groupName);
    }


    /**
     * A non-null target renames the group at that position and a null target appends a new one.
     * Either path first checks the name against every existing group, so on a match the tip
     * appears and the dialog stays open. The rename check includes the group being renamed, so
     * resubmitting its current name is also reported as a repeat.
     */
    private void onPackageNameEntered(String inputText, Object target, Dialog dialog) {
        try {
            if (target != null) {
                //檢查重名
                List<GoodsDetParam.GroupListBean> data = null;
                if (packageAdapter.getItems().stream() != null) {
                    data = packageAdapter.getItems().stream().filter(item -> hasGroupName(inputText, item)).collect(Collectors.toList());
                }
                if (data != null && !data.isEmpty()) {//重复添加同名包厢
                    showTip(getString(R.string.package_name_repeat), false);
                    return;
                }

                int position = (int) target;
                packageAdapter.getItems().get(position).setGroupName(inputText);
                packageAdapter.notifyItemChanged(position);
                // The changed row and every row after it are redrawn, as with the product edits.
                packageAdapter.notifyItemRangeChanged(position, packageAdapter.getItemCount() - position);
                dialog.dismiss();
            } else {
                GoodsDetParam.GroupListBean bean = new GoodsDetParam.GroupListBean();
                bean.setGroupName(inputText);

                //檢查重名
                List<GoodsDetParam.GroupListBean> data = null;
                if (packageAdapter.getItems().stream() != null) {
                    data = packageAdapter.getItems().stream().filter(item -> hasSameGroupName(bean, item)).collect(Collectors.toList());
                }
                if (data != null && !data.isEmpty()) {//重复添加同名包厢
                    showTip(getString(R.string.package_name_repeat), false);
                    return;
                }
                // A new group starts with only a name; its product list is created when the first
                // product is added.
                packageAdapter.getItems().add(bean);
                packageAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same exact comparison as hasGroupName, with both sides taken from group beans.
     */
    public static boolean hasSameGroupName(GoodsDetParam.GroupListBean bean, GoodsDetParam.GroupListBean item) {
        return item.getGroupName().equals(bean.getGroupName());
    }

    /**
     * The presenter calls this after a save; the caller receives RESULT_OK, which it can use to
     * refresh its list.
     */
    @Override
    public void onGoodsEmpty() {
        setResult(Activity.RESULT_OK);
        finish();
    }


    /**
     * Writes msg into the last entry of the list chosen by uploadTarget, then appends a new
     * placeholder, so each call fills one slot and leaves a fresh one after it.
     */
    @Override
    public void showError(String msg) {
        if (uploadTarget == 0) {
            coverAdapter.getItems().get(coverAdapter.getItems().size() - 1).setUrl(msg);
            coverAdapter.addPlaceholder();
        } else {
            picAdapter.getItems().get(picAdapter.getItems().size() - 1).setUrl(msg);
            picAdapter.addPlaceholder();
        }
    }

    /**
     * Wraps each returned string in a choice item. The type from onViewClicked picks the title
     * here and the target field in the confirm callback. Types 2 to 5 have their own cases, and
     * any other type, including 1, uses the warm-tip title and the scope field.
     */
    @Override
    public void showImages(List<String> list, int type) {
        if (list == null) {
            return;
        }
        Data data = new Data();
        List<Data.ChoiceItem> array = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Data.ChoiceItem item = new Data.ChoiceItem();
            item.setName(list.get(i));
            array.add(item);
        }
        data.setEntities(array);
        String name = "";
        switch (type) {
            case 2:
                name = getString(R.string.goods_use_rule);
                break;
            case 3:
                name = getString(R.string.goods_use_time);
                break;
            case 4:
                name = getString(R.string.goods_det_time);
                break;
            case 5:
                name = getString(R.string.goods_not_time);
                break;
            default:
                name = getString(R.string.goods_warm_tip);
        }
        new Select6Dialog(getHostActivity())
                .setListener(new Select6Dialog.OnUseSelectListener() {
                    @Override
                    public void onConfirm(String title, int pos, Dialog dialog) {
                        // The choice is appended on a new line: existing "A" plus choice "B"
                        // becomes "A\nB", and an empty field takes the choice alone. Type 4
                        // changes only the detail field, with no param setter in this method.
                        switch (type) {
                            case 2:
                                String text1 = layoutRule.getText().toString();
                                if (!text1.isEmpty()) {
                                    text1 += "\n" + title;
                                } else {
                                    text1 = title;
                                }
                                layoutRule.setText(text1);
                                goodsParam.setUseRule(text1);
                                break;
                            case 3:
                                String text2 = layoutUse.getText().toString();
                                if (!text2.isEmpty()) {
                                    text2 += "\n" + title;
                                } else {
                                    text2 = title;
                                }
                                layoutUse.setText(text2);
                                goodsParam.setUseTime(text2);
                                break;
                            case 4:
                                String text3 = layoutDet.getText().toString();
                                if (!text3.isEmpty()) {
                                    text3 += "\n" + title;
                                } else {
                                    text3 = title;
                                }
                                layoutDet.setText(text3);
                                break;
                            case 5:
                                String text4 = layoutNot.getText().toString();
                                if (!text4.isEmpty()) {
                                    text4 += "\n" + title;
                                } else {
                                    text4 = title;
                                }
                                layoutNot.setText(text4);
                                goodsParam.setNotUseTimes(text4);
                                break;
                            default:
                                String text5 = layoutSuit.getText().toString();
                                if (!text5.isEmpty()) {
                                    text5 += "\n" + title;
                                } else {
                                    text5 = title;
                                }
                                layoutSuit.setText(text5);
                                goodsParam.setScopeUse(text5);
                        }
                        dialog.dismiss();
                    }
                })
                .initWithData(data, name, null);
    }

    /**
     * A null list returns without a dialog. Each store becomes a choice whose value is its id,
     * marked selected when that id is already in goodsParam's store ids, and INFINITY is set as
     * the data type before the dialog opens.
     */
    @Override
    public void showStores(List<GoodsDetEntity.StoresBean> list) {
        if (list == null) {
            return;
        }
        try {
            Data data = new Data();
            data.setType(Data.Type.INFINITY);
            List<Data.ChoiceItem> array = new ArrayList<>(list.size());
            //選擇已有的
            if (goodsParam.getStoreIds() != null) {
                for (GoodsDetEntity.StoresBean storesBean : list) {
                    Data.ChoiceItem item = new Data.ChoiceItem();
                    item.setName(storesBean.getStoreName());
                    item.setValue(storesBean.getId());
                    // The inner loop stops at the first matching id, so a store listed twice among
                    // the ids is still marked only once.
                    for (String value : goodsParam.getStoreIds()) {
                        if (value.equals(storesBean.getId())) {
                            item.setSelected(true);
                            break;
                        }
                    }
                    array.add(item);
                }
            } else {
                for (GoodsDetEntity.StoresBean storesBean : list) {
                    Data.ChoiceItem item = new Data.ChoiceItem();
                    item.setName(storesBean.getStoreName());
                    item.setValue(storesBean.getId());
                    array.add(item);
                }
            }
            data.setEntities(array);
            new Select5Dialog(getHostActivity())
                    .setListener(new Select5Dialog.OnStoreSelectListener() {
                        @Override
                        public void onConfirm(List<String> list, Dialog dialog) {
                            // The returned id list replaces the saved one completely, and the
                            // label shows its size, the same way showGoodsDetail shows it on load.
                            layoutStore.setClickText(String.format(getString(R.string.store_set), "" + list.size()));
                            goodsParam.setStoreIds(list);
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirmIndices(List<Integer> list, Dialog dialog) {

                        }
                    })
                    .initWithObject(data, "適用門店", null);
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }

    }
}
