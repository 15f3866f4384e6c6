/*
 * Runs one screen that creates, edits or previews a package listing made of named groups of
 * products, plus prices, stock, sale times, validity, usage texts, images and stores. Text
 * watchers and radio listeners set up in init copy each edit into the shared goodsParam model. In
 * edit mode the presenter loads the item, and showGoodsDetail replaces goodsParam and fills the
 * views from it. Images go from a permission request to the gallery, then through compression,
 * then to the presenter's upload. submitPackage checks the model in a fixed order and hands a copy
 * of it to addGoods or updateGoods. When the "type" extra is 1, readonly disables the inputs and
 * the confirm button just closes the screen.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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

import app.mvp.BaseBusActivity;
import app.presenter.GoodsDetPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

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

import app.net2.OssConfig;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import com.hjq.permissions.XXPermissions;

import app.filter.DecimalInputFilter;

import app.text.SimpleTextWatcher;

import app.util.PickerOptions;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import view.GoodsDetView;

/**
 * Serves as the GoodsDetView for GoodsDetPresenter, so the presenter reports back through
 * showGoodsDetail, showImages, showStores, showError and onGoodsEmpty; presenter, loadingDialog,
 * showTip and getHostActivity are not declared here and come from BaseBusActivity.
 */
public class CreatePackageActivity extends BaseBusActivity<GoodsDetView, GoodsDetPresenter> implements GoodsDetView {

    @BindView(R.id.activity_create_product_titleView)
    public TitleBarView titleBarView;
    @BindView(R.id.include_head_package_name)
    public NewItemView includeHeadName;
    @BindView(R.id.include_head_package_add_layout)
    public RelativeLayout includeHeadAddLayout;
    @BindView(R.id.include_head_package_add)
    public TextView includeHeadAdd;
    @BindView(R.id.include_head_package_rv)
    public RecyclerView includeHeadRv;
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
    /**
     * Its second radio child means a limited stock and reveals includeHeadStock; submitPackage
     * reads this group's checked id directly to decide the stock value.
     */
    @BindView(R.id.include_head_package_stock_rg)
    public NewItemView includeHeadStockRg;
    @BindView(R.id.include_head_package_stock)
    public NewItemView includeHeadStock;
    /**
     * Works like the stock group: the second child reveals includeHeadMost, and submitPackage uses
     * the checked id to pick between the typed limit and "-1".
     */
    @BindView(R.id.include_head_package_most_rg)
    public NewItemView includeHeadMostRg;
    @BindView(R.id.include_head_package_most)
    public NewItemView includeHeadMost;
    /**
     * readonly removes this container's padding and background hint so the cover images show as
     * plain content in preview.
     */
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
    @BindView(R.id.activity_create_product_confirm)
    public TextView packageConfirm;
    @BindView(R.id.include_head_package_key)
    public NewItemView packageKey;
    @BindView(R.id.include_head_package_key2)
    public NewItemView packageKey2;
    @BindView(R.id.include_head_package_key3)
    public NewItemView packageKey3;

    /**
     * This group and the two below are only disabled in readonly; no change listener is set on
     * them in this class.
     */
    @BindView(R.id.include_head_package_special)
    public NewItemView packageSpecialRg;
    @BindView(R.id.include_head_package_water)
    public NewItemView packageWaterRg;
    @BindView(R.id.include_head_package_pit)
    public NewItemView packagePitRg;
    @BindView(R.id.include_head_package_people)
    public NewItemView packagePeople;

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
    /**
     * Holds the start and end time rows; it is shown instead of layoutPeriodDay when the validity
     * style is "2".
     */
    @BindView(R.id.layout_dispatch_appoint)
    public LinearLayout layoutAppoint;
    @BindView(R.id.layout_dispatch_period_start)
    public NewItemView layoutPeriodStart;
    @BindView(R.id.layout_dispatch_period_end)
    public NewItemView layoutPeriodEnd;
    @BindView(R.id.layout_dispatch_use)
    public EditText layoutUse;
    @BindView(R.id.layout_dispatch_not)
    public EditText layoutNot;
    @BindView(R.id.layout_dispatch_det)
    public EditText layoutDet;
    @BindView(R.id.layout_dispatch_store)
    public NewItemView layoutStore;
    @BindView(R.id.layout_dispatch_way)
    public NewItemView layoutWay;
    @BindView(R.id.layout_dispatch_toge)
    public NewItemView layoutToge;
    @BindView(R.id.layout_dispatch_cash)
    public NewItemView layoutCash;
    @BindView(R.id.layout_dispatch_rule)
    public EditText layoutRule;
    @BindView(R.id.layout_dispatch_suit)
    public EditText layoutSuit;

    /**
     * This view and the four tip views below are click targets in onViewClicked that load preset
     * texts; readonly hides them so presets cannot be added in preview.
     */
    @BindView(R.id.layout_dispatch_use_tip)
    public View packageUse;
    @BindView(R.id.layout_dispatch_not_tip)
    public View packageNot;
    @BindView(R.id.layout_dispatch_det_tip)
    public View packageDet;
    @BindView(R.id.layout_dispatch_rule_tip)
    public View packageRule;
    @BindView(R.id.layout_dispatch_suit_tip)
    public View packageSuit;

    /**
     * Starts with a single blank image entry; showError writes into its last entry, and
     * submitPackage takes only getFirstUrl from it as the cover.
     */
    public CreateDetAdapter coverAdapter;
    public CreateDetAdapter picAdapter;
    /**
     * Its item list is the group list itself: group and product dialogs change it in place, and
     * submitPackage passes the same list to goodsParam.setGroupList.
     */
    public GoodsPackageAdapter packageAdapter;
    /**
     * Set by the add-click callbacks before the picker opens and read later by showError, so it
     * must still hold the right target when the asynchronous pick, compress and upload chain
     * finishes.
     */
    public int imageTarget = 0; // 0封面 1详情
    /**
     * Filled only in edit mode, from the "id" extra, and passed to presenter.loadDetail.
     */
    public String goodsId;
    /**
     * The one model the watchers and radio listeners write into; it is reassigned, first by
     * initDefaultParam and then by showGoodsDetail, so callbacks read the field at call time
     * instead of holding an old instance.
     */
    public GoodsDetParam goodsParam;
    //图片选择回传
    public static final int REQUEST_PICK_IMAGE = 2223;
    /**
     * The result for this code is routed to packageDialog.setProduct in onActivityResult.
     */
    public static final int REQUEST_SELECT_PRODUCT = 332;
    /**
     * Holds the most recently opened product dialog; onActivityResult calls setProduct on it, so
     * it must be assigned before a REQUEST_SELECT_PRODUCT result arrives.
     */
    public GoodsPackageDialog packageDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, so the focused field
        // stays visible over the long form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_create_package);
        StatusBarUtils.setStatusBar(this);
        // Binding must come before readonly and init, since both dereference the @BindView fields.
        ButterKnife.bind(this);
        // Type 1 is preview; any other value, including the default 0, shows the create or edit
        // title.
        if (getPageType() == 1) {
            titleBarView.setTitleText(getString(R.string.per_package));
            //预览把所有编辑都让其不可编辑
            readonly();
        } else
            titleBarView.setTitleText(getString(isEditMode() ? R.string.edit_package : R.string.new_package));
        // Registers the adapters, watchers and radio listeners before any data is put into the
        // views.
        init();
        // Edit mode loads the item from the server, and showGoodsDetail then replaces goodsParam.
        // Both modes start from local defaults, so listeners that fire before the detail arrives
        // have a model to write into.
        initDefaultParam();
        // The detail request is asynchronous; its answer arrives later in showGoodsDetail, after
        // the defaults have been set.
        if (isEditMode()) {
            goodsId = getIntent().getStringExtra("id");
            presenter.loadDetail(goodsId);
        }
        // Sends the title bar arrow through onBackPressed so it gets the same confirm-on-exit rule
        // as the system back key.
        titleBarView.getLeftIm().setOnClickListener(this::onBackClicked);
    }

    /**
     * Returns 0 when the extra is absent; only 1 is treated as preview elsewhere in this class.
     */
    public final int getPageType() {
        return getIntent().getIntExtra("type", 0);
    }

    /**
     * "-1" for stock and purchase limit stands for the first radio choice: submitPackage writes
     * "-1" when that choice is checked, and showGoodsDetail checks the first choice for any
     * negative value. Style 1 and validity "1" likewise match the first radio child of their
     * groups, and overlay true matches the first table option.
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
     * Tests only whether the extra exists, not its value, so an "id" extra set to null still
     * counts as edit mode.
     */
    public final boolean isEditMode() {
        return getIntent().hasExtra("id");
    }

    /**
     * Edit mode leaves at once; create mode, and preview opened without an "id" extra, ask before
     * discarding the form.
     */
    @Override
    public void onBackPressed() {
        if (isEditMode()) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * The confirm button closes the dialog and finishes the activity; nothing from the form is
     * saved on this path.
     */
    public final void showExitDialog() {
        new DecideDialog(getHostActivity())
                .setListener(this::onExitConfirmed)
                .showStyledConfirm(getString(R.string.warning), getString(R.string.un_save_data), getString(R.string.back));
    }

    /**
     * The extra and tag arguments are ignored; confirming always dismisses and finishes.
     */
    private void onExitConfirmed(Dialog dialog, Object extra, String tag) {
        dialog.dismiss();
        finish();
    }

    /**
     * Disables the radio buttons by child index 0 and 1 (0 to 2 for layoutWay), so each of these
     * groups must have at least that many children or getChildAt returns null and the call throws.
     * Click-to-pick rows are made non-clickable rather than disabled, and the confirm text becomes
     * "back", matching onViewClicked, which finishes in preview instead of submitting.
     */
    public final void readonly() {
        coverLl.setPadding(0, 0, 0, 0);
        picLl.setPadding(0, 0, 0, 0);
        packageConfirm.setText(getString(R.string.back));
        includeHeadName.getEnterEditText().setEnabled(false);
        // Hiding the add row stops new groups from being created in preview.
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
     * Any exception thrown during setup is shown as a toast with its message, and the listeners
     * after the failing step are not registered.
     */
    public final void init() {
        try {
            layoutPeriod.setTitle(getString(R.string.package_det_eff_text));
            packageAdapter = new GoodsPackageAdapter(null, this, includeHeadRv, getPageType());
            includeHeadRv.setAdapter(packageAdapter);
            packageAdapter.setOnPackageItemListener(new GoodsPackageAdapter.OnPackageItemListener() {
                @Override
                public void onEditGroup(int index) {
                    // Passes the group index as the dialog extra, which tells saveGroupName to
                    // rename that group instead of adding a new one.
                    String title = packageAdapter.getItems().get(index).getGroupName();
                    showEnterDialog(PackageTitle, EnterBottomDialog.EnterType.text, getString(R.string.package_item_title), title, getString(R.string.confirm), index);
                }

                @Override
                public void onDeleteGroup(int index) {
                    // The index travels through the dialog as the tag extra and is cast back here;
                    // casting to a primitive int selects List.remove(int), so the element at that
                    // position is removed rather than an element equal to the Integer.
                    new DecideDialog(getHostActivity())
                            .setListener((dialog, extra, tag) -> {
                                dialog.dismiss();
                                packageAdapter.getItems().remove((int) ((Integer) extra));
                                packageAdapter.notifyItemRemoved((Integer) extra);
                                // Refreshes the positions that moved up: with 5 groups and index 1
                                // removed, itemCount is 4 and the range is start 1, count 3.
                                packageAdapter.notifyItemRangeChanged((Integer) extra, packageAdapter.getItemCount() - (Integer) extra);
                            })
                            .showWithTag(getString(R.string.are_del_package), null, "confirm", index);
                }

                @Override
                public void onAddProduct(int index) {
                    // The dialog opens with no product and child position -1; its select action
                    // starts the product chooser, whose result reaches this dialog through
                    // packageDialog in onActivityResult.
                    packageDialog = new GoodsPackageDialog(getHostActivity())
                            .setListener(new GoodsPackageDialog.OnPackageDialogListener() {
                                @Override
                                public void onSelectProduct() {
                                    startActivityForResult(new Intent(getHostActivity(), SelectTuan2Activity.class)
                                            .putExtra("title", getString(R.string.select_tuan_title)), REQUEST_SELECT_PRODUCT);
                                }

                                // Has no body: in the add flow there is no existing product to
                                // delete.
                                @Override
                                public void onDelete(int groupPosition, int childPosition, Dialog dialog) {
                                }

                                @Override
                                public void onConfirm(GoodsDetParam.GroupListBean.ProductListBean product, int groupPosition, int childPosition, Dialog dialog) {
                                    dialog.dismiss();
                                    // A group built in saveGroupName, or loaded without products,
                                    // can have a null product list, so it is created before the
                                    // first add.
                                    if (packageAdapter.getItems().get(groupPosition).getProductList() == null) {
                                        packageAdapter.getItems().get(groupPosition).setProductList(new ArrayList<>());
                                    }
                                    packageAdapter.getItems().get(groupPosition).getProductList().add(product);
                                    packageAdapter.notifyItemChanged(groupPosition);
                                    // With 4 groups and groupPosition 2, this refreshes start 2,
                                    // count 2, that is the changed group and those after it.
                                    packageAdapter.notifyItemRangeChanged(groupPosition, packageAdapter.getItemCount() - groupPosition);
                                }
                            }).show(null, getString(R.string.new_package2), index, -1);
                }

                @Override
                public void onEditProduct(int groupPosition, int childPosition) {
                    // The product being edited is read first so its productId can be passed as the
                    // "id" extra to the chooser.
                    GoodsDetParam.GroupListBean.ProductListBean product = packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition);
                    packageDialog = new GoodsPackageDialog(getHostActivity())
                            .setListener(new GoodsPackageDialog.OnPackageDialogListener() {
                                @Override
                                public void onSelectProduct() {
                                    startActivityForResult(new Intent(getHostActivity(), SelectTuan2Activity.class)
                                            .putExtra("title", getString(R.string.select_tuan_title))
                                            .putExtra("id", product.getProductId()), REQUEST_SELECT_PRODUCT);
                                }

                                @Override
                                public void onDelete(int groupPosition, int childPosition, Dialog dialog) {
                                    dialog.dismiss();
                                    // Removes by position within the group's product list, then
                                    // refreshes that group and the rows after it.
                                    packageAdapter.getItems().get(groupPosition).getProductList().remove(childPosition);
                                    packageAdapter.notifyItemChanged(groupPosition);
                                    packageAdapter.notifyItemRangeChanged(groupPosition, packageAdapter.getItemCount() - groupPosition);
                                }

                                @Override
                                public void onConfirm(GoodsDetParam.GroupListBean.ProductListBean product, int groupPosition, int childPosition, Dialog dialog) {
                                    dialog.dismiss();
                                    // Copies six fields into the existing product object instead
                                    // of replacing it, so the list keeps the same instance and any
                                    // fields not copied here keep their old values.
                                    packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition).setNum(product.getNum());
                                    packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition).setName(product.getName());
                                    packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition).setId(product.getId());
                                    packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition).setUnit(product.getUnit());
                                    packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition).setPrice(product.getPrice());
                                    packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition).setProductId(product.getProductId());
                                    packageAdapter.notifyItemChanged(groupPosition);
                                    packageAdapter.notifyItemRangeChanged(groupPosition, packageAdapter.getItemCount() - groupPosition);
                                }
                            }).show(product, getString(R.string.edit_package2), groupPosition, childPosition);
                }
            });
            // createEmptyImageList returns a new list on each call, so the cover and detail
            // adapters never share one list.
            coverAdapter = new CreateDetAdapter(createEmptyImageList(), this, coverRecyclerView, getPageType());
            coverAdapter.setListener(new CreateDetAdapter.OnImageClickListener() {
                @Override
                public void onAddClick(GoodsInfoEntity.InfoImages image, int index) {
                    // The target is set before the permission request because routing the upload
                    // result depends on it later.
                    imageTarget = 0;
                    requestImagePick();
                }

                @Override
                public void onItemClick(GoodsInfoEntity.InfoImages image, int index) {

                }
            });
            picAdapter = new CreateDetAdapter(createEmptyImageList(), this, picRecyclerView, getPageType());
            picAdapter.setListener(new CreateDetAdapter.OnImageClickListener() {
                @Override
                public void onAddClick(GoodsInfoEntity.InfoImages image, int index) {
                    imageTarget = 1;
                    requestImagePick();
                }

                @Override
                public void onItemClick(GoodsInfoEntity.InfoImages image, int index) {

                }
            });
            // The watcher reads goodsParam when it fires, so after showGoodsDetail swaps the model
            // the typed title goes into the loaded object.
            includeHeadName.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setTitle(s.toString());
                }
            });
            // Caps the original price at 8 characters including the dot, e.g. "99999.99"; this
            // field feeds unPrice, while includeHeadNew below feeds price.
            includeHeadOld.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            includeHeadOld.getEnterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new DecimalInputFilter(2)});
            includeHeadOld.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setUnPrice(s.toString());
                }
            });
            includeHeadNew.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            includeHeadNew.getEnterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new DecimalInputFilter(2)});
            includeHeadNew.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setPrice(s.toString());
                }
            });
            includeHeadUp.getRadioGroupLayout().setOnCheckedChangeListener(this::onPutawayStyleChanged);
            includeHeadDown.getRadioGroupLayout().setOnCheckedChangeListener(this::onOutStyleChanged);
            includeHeadStockRg.getRadioGroupLayout().setOnCheckedChangeListener(this::onStockOptionChanged);
            // Accepts only the digits 0 to 9, so no sign or decimal point can be typed;
            // showGoodsDetail later runs Integer.parseInt on the stored stock.
            includeHeadStock.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            includeHeadStock.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // May store typed text while "unlimited" is checked; submitPackage overwrites
                    // stock from the radio state, so this value alone does not decide what is
                    // sent.
                    goodsParam.setStock(s.toString());
                }
            });
            includeHeadMostRg.getRadioGroupLayout().setOnCheckedChangeListener(this::onMaxBuyOptionChanged);
            includeHeadMost.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            includeHeadMost.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setBuyMaxNum(s.toString());
                }
            });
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
            layoutRefund.getRadioGroupLayout().setOnCheckedChangeListener(this::onRefundOptionChanged);
            layoutTable.getRadioGroupLayout().setOnCheckedChangeListener(this::onTableOptionChanged);
            // The overlay count and the valid days below take plain numbers only, with no decimal
            // flag.
            layoutTableText.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            layoutTableText.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setOverlayNum(s.toString());
                }
            });
            layoutReservation.getRadioGroupLayout().setOnCheckedChangeListener(this::onReservationOptionChanged);
            layoutPeriodDay.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            layoutPeriodDay.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setDays(s.toString());
                }
            });
            // getDimensionPixelSize already returns pixels, so the size is set with
            // COMPLEX_UNIT_PX; the default sp unit would scale it a second time.
            layoutPeriodStart.getClickView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            layoutPeriodEnd.getClickView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            layoutPeriod.getRadioGroupLayout().setOnCheckedChangeListener(this::onPeriodOptionChanged);
            layoutUse.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // These four watchers keep the free-text usage fields in the model; showImages
                    // also calls the same setters after appending a preset.
                    goodsParam.setUseTime(s.toString());
                }
            });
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
            // Shows the exception message as a toast; nothing is rethrown, so the screen stays
            // open with whatever setup finished.
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * The second child selects style 2 and shows the time row; any other id, including -1 after a
     * clear, selects style 1. Hiding the row does not clear an earlier putTime.
     */
    private void onPutawayStyleChanged(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            includeHeadUpText.setVisibility(View.VISIBLE);
            goodsParam.setPutawayStyle(2);
        } else {
            includeHeadUpText.setVisibility(View.GONE);
            goodsParam.setPutawayStyle(1);
        }
    }

    /**
     * Same rule as the sale start: second child means style 2 with outTime required at submit,
     * otherwise style 1.
     */
    private void onOutStyleChanged(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            includeHeadDownText.setVisibility(View.VISIBLE);
            goodsParam.setOutStyle(2);
        } else {
            includeHeadDownText.setVisibility(View.GONE);
            goodsParam.setOutStyle(1);
        }
    }

    /**
     * Changes only visibility; the stock value sent is decided in submitPackage from the checked
     * id.
     */
    private void onStockOptionChanged(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            includeHeadStock.setVisibility(View.VISIBLE);
        } else {
            includeHeadStock.setVisibility(View.GONE);
        }
    }

    private void onMaxBuyOptionChanged(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            includeHeadMost.setVisibility(View.VISIBLE);
        } else {
            includeHeadMost.setVisibility(View.GONE);
        }
    }

    /**
     * Only the second child sets refund to true; showGoodsDetail checks index 1 for true, so the
     * two stay consistent.
     */
    private void onRefundOptionChanged(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            goodsParam.setIsRefund(true);
        } else {
            goodsParam.setIsRefund(false);
        }
    }

    /**
     * The mapping is reversed compared with the other groups: the second child sets isOverlay to
     * false and reveals the overlay count that submitPackage then requires.
     */
    private void onTableOptionChanged(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            layoutTableText.setVisibility(View.VISIBLE);
            goodsParam.setIsOverlay(false);
        } else {
            layoutTableText.setVisibility(View.GONE);
            goodsParam.setIsOverlay(true);
        }
    }

    private void onReservationOptionChanged(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            layoutReservationText.setVisibility(View.VISIBLE);
            goodsParam.setIsBook(true);
        } else {
            layoutReservationText.setVisibility(View.GONE);
            goodsParam.setIsBook(false);
        }
    }

    /**
     * The second child switches to fixed start and end times (style "2"); any other id returns to
     * a day count (style "1"). submitPackage checks a different field set for each style.
     */
    private void onPeriodOptionChanged(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            layoutPeriodDay.setVisibility(View.GONE);
            layoutAppoint.setVisibility(View.VISIBLE);
            goodsParam.setValidStyle("2");
        } else {
            layoutAppoint.setVisibility(View.GONE);
            layoutPeriodDay.setVisibility(View.VISIBLE);
            goodsParam.setValidStyle("1");
        }
    }

    /**
     * Returns a new list holding one blank entry, so each adapter gets its own mutable list.
     */
    public final List<GoodsInfoEntity.InfoImages> createEmptyImageList() {
        List<GoodsInfoEntity.InfoImages> images = new ArrayList<>();
        images.add(new GoodsInfoEntity.InfoImages());
        return images;
    }

    /**
     * Starts the image flow: permission check, then single-image gallery, then onActivityResult
     * compresses the file and passes it to presenter.uploadImage.
     */
    @SuppressLint("CheckResult")
    public void requestImagePick() {
        XXPermissions
                .with(getHostActivity())
                .permission(getPermissions())
                .request(this::onPermissionsResult);
    }

    /**
     * All of them must be granted before the picker opens; a partial grant shows the permission tip.
     */
    public final String[] getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        }
        // Below API 33 the storage write permission is requested too; on API 33 and later only
        // media-images and camera are requested.
        return new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
    }

    /**
     * Limits the gallery to one image, which is why onActivityResult reads only medias.get(0).
     */
    private void onPermissionsResult(List<String> perms, boolean allGranted) {
        if (allGranted)
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageEngine(PickerOptions.create())
                    .forResult(REQUEST_PICK_IMAGE);
        else
            showTip(getString(R.string.permission_msg), false);
    }

    @Override
    public void showError(String message) {
        // Writes message as the URL of the last entry of the adapter chosen by imageTarget, then
        // calls addPlaceholder. For example, a detail list holding only its blank entry gets that
        // entry's URL set to message before addPlaceholder runs.
        if (imageTarget == 0) {
            coverAdapter.getItems().get((coverAdapter.getItems().size() - 1)).setUrl(message);
            coverAdapter.addPlaceholder();
        } else {
            picAdapter.getItems().get((picAdapter.getItems().size() - 1)).setUrl(message);
            picAdapter.addPlaceholder();
        }
    }

    /**
     * Shows preset texts fetched by getConfigList. The code type tells which field they belong to:
     * 2 rule, 3 use time, 4 time detail, 5 not-use time, and anything else (1) scope/warm tip.
     */
    @Override
    public void showImages(List<String> images, int type) {
        // A null list ends the call without opening a dialog; an empty list still opens the dialog
        // with no choices.
        if (images == null)
            return;
        //选择弹窗
        Data data = new Data();
        List<Data.ChoiceItem> items = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            Data.ChoiceItem item = new Data.ChoiceItem();
            item.setName(images.get(i));
            items.add(item);
        }
        data.setEntities(items);
        // Picks the dialog title from the same type numbers that onViewClicked passes with each
        // config key.
        String title = "";
        switch (type) {
            case 2:
                title = getString(R.string.goods_use_rule);
                break;
            case 3:
                title = getString(R.string.goods_use_time);
                break;
            case 4:
                title = getString(R.string.goods_det_time);
                break;
            case 5:
                title = getString(R.string.goods_not_time);
                break;
            default:
                title = getString(R.string.goods_warm_tip);
                break;
        }
        new Select6Dialog(getHostActivity())
                .setListener(new Select6Dialog.OnUseSelectListener() {
                    @Override
                    public void onConfirm(String value, int position, Dialog dialog) {
                        // Appends the chosen preset on a new line: current text "Dine in only"
                        // plus "No takeaway" gives "Dine in only\nNo takeaway", and an empty field
                        // just gets the preset. setText also fires the watcher from init, and the
                        // explicit setter then stores the same string.
                        String temp = "";
                        switch (type) {
                            case 2:
                                temp = layoutRule.getText().toString();
                                if (!temp.isEmpty()) {
                                    temp = temp + "\n" + value;
                                } else {
                                    temp = value;
                                }
                                layoutRule.setText(temp);
                                goodsParam.setUseRule(temp);
                                break;
                            case 3:
                                temp = layoutUse.getText().toString();
                                if (!temp.isEmpty()) {
                                    temp = temp + "\n" + value;
                                } else {
                                    temp = value;
                                }
                                layoutUse.setText(temp);
                                goodsParam.setUseTime(temp);
                                break;
                            // This case updates only the layoutDet text; no goodsParam setter is
                            // called here.
                            case 4:
                                temp = layoutDet.getText().toString();
                                if (!temp.isEmpty()) {
                                    temp = temp + "\n" + value;
                                } else {
                                    temp = value;
                                }
                                layoutDet.setText(temp);
                                break;
                            case 5:
                                temp = layoutNot.getText().toString();
                                if (!temp.isEmpty()) {
                                    temp = temp + "\n" + value;
                                } else {
                                    temp = value;
                                }
                                layoutNot.setText(temp);
                                goodsParam.setNotUseTimes(temp);
                                break;
                            default:
                                temp = layoutSuit.getText().toString();
                                if (!temp.isEmpty()) {
                                    temp = temp + "\n" + value;
                                } else {
                                    temp = value;
                                }
                                layoutSuit.setText(temp);
                                goodsParam.setScopeUse(temp);
                                break;
                        }
                        // The dialog closes only after the text has been written, so a throw in
                        // the switch leaves it open.
                        dialog.dismiss();
                    }
                })
                .initWithData(data, title, null);
    }

    @Override
    public GoodsDetPresenter createPresenter() {
        return new GoodsDetPresenter();
    }


    /**
     * Runs the checks in order: sale price, original price, start time if style 2, end time if
     * style 2, stock, limit, overlay count, validity, use time, scope, rule. The first check that
     * fails shows its tip and returns. Any exception becomes a toast, and no request is sent.
     */
    public final void submitPackage() {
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
            // Reads the radio group instead of goodsParam because the stock watcher can hold text
            // typed while "unlimited" was checked; the unlimited choice always sends "-1".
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
                String most = includeHeadMost.getEnterText().toString();
                if (StringUtils.isEmpty(most)) {
                    showTip(getString(R.string.please_voucher_buy), false);
                    return;
                }
                goodsParam.setBuyMaxNum(most);
            } else {
                goodsParam.setBuyMaxNum("-1");
            }
            if (!goodsParam.isIsOverlay() && StringUtils.isEmpty(goodsParam.getOverlayNum())) {
                showTip(getString(R.string.please_voucher_overlay), false);
                return;
            }
            // Style "1" needs a day count, while style "2" needs both start and end times; both
            // style "2" checks show the same message.
            if (goodsParam.getValidStyle().equals("1") && StringUtils.isEmpty(goodsParam.getDays())) {
                showTip(getString(R.string.please_voucher_valid), false);
                return;
            }
            if (goodsParam.getValidStyle().equals("2") && StringUtils.isEmpty(goodsParam.getStartTime())) {
                showTip(getString(R.string.please_voucher_valid2), false);
                return;
            }
            if (goodsParam.getValidStyle().equals("2") && StringUtils.isEmpty(goodsParam.getEndTime())) {
                showTip(getString(R.string.please_voucher_valid2), false);
                return;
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
            // Only the first cover URL is sent, even though the cover adapter can hold more
            // entries.
            goodsParam.setCover(coverAdapter.getFirstUrl());
            // Joins the non-empty detail URLs with commas and drops the trailing one: entries "a",
            // "", "b" give "a,b," and then "a,b"; with no URLs the empty string is sent.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < picAdapter.getItemCount(); i++) {
                GoodsInfoEntity.InfoImages images = picAdapter.getItems().get(i);
                if (TextUtils.isEmpty(images.getUrl())) continue;
                sb.append(images.getUrl()).append(",");
            }
            String pics = sb.toString();
            // 去掉末尾的逗号
            goodsParam.setPics(sb.length() > 0 ? pics.substring(0, sb.length() - 1) : pics);
            // Sends the adapter's own list, so the groups and products edited in the dialogs go
            // out as they are on screen.
            goodsParam.setGroupList(packageAdapter.getItems());
            if (isEditMode()) {
                // The Gson round trip hands the presenter a separate GoodsDetParam built from this
                // model's JSON, so later edits on screen do not change the request. When
                // goodsParam holds a loaded GoodsDetEntity, only the fields that GoodsDetParam
                // declares survive the copy.
                presenter.updateGoods(new Gson().fromJson(new Gson().toJson(goodsParam), GoodsDetParam.class));
            } else {
                //新增套餐入参
                presenter.addGoods(new Gson().fromJson(new Gson().toJson(goodsParam), GoodsDetParam.class));
            }
        } catch (Exception ex) {
            ToastUtils.show(getHostActivity(), ex.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PRODUCT && resultCode == RESULT_OK && data != null) {
            // Only the first returned entity is used, so the chooser must return a non-empty list
            // and packageDialog must already exist, or this line throws.
            List<MenuListEntity> entities = (List<MenuListEntity>) data.getSerializableExtra("ProductGoods");
            packageDialog.setProduct(entities.get(0));
        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (medias != null && medias.size() > 0) {
                // On Android Q and later the file is opened from getAndroidQToPath; on older
                // versions it is opened from getPath.
                File file = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? medias.get(0).getAndroidQToPath() : medias.get(0).getPath());
                Luban.with(this)
                        .load(file)
                        .ignoreBy(5 * 1024)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // The loading dialog opens when compression starts; the error
                                // callback below closes it.
                                loadingDialog.show();
                            }

                            @Override
                            public void onSuccess(File f) {
                                // Compression finishes asynchronously, so the screen may already
                                // be finishing or destroyed; in that case the upload is skipped.
                                if (isFinishing() || isDestroyed()) return;
                                presenter.uploadImage(f, OssConfig.goodsImgDir);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure no entry is added to either image list; only the
                                // error text is shown.
                                loadingDialog.dismiss();
                                showTip(e.toString(), false);
                            }
                        })
                        .launch();
            }
        }
    }

    /**
     * Lets the user pick date, hour and minute (no seconds) between now and one year from now. The
     * picked value is passed to listener together with code.
     */
    public void showTimePicker(int code, FunctionActivity.OnDateSelectedListener listener) {
        //时间选择器
        Calendar now_time = Calendar.getInstance();
        Calendar end_time = Calendar.getInstance();
        // The end bound is the current moment with the year raised by one, so the picker allows
        // the next twelve months starting now.
        end_time.set(Calendar.YEAR, now_time.get(Calendar.YEAR) + 1);
        // The library callback is routed through dispatchTimeSelect, which adds the caller's code
        // and skips a null listener.
        TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v) -> dispatchTimeSelect(listener, code, date, v))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.cancel))
                //取消按钮文字
                .setSubmitText(getString(R.string.confirm))
                //确认按钮文字
                .setContentTextSize(21)
                .setTitleSize(16)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(0xFF121213)
                .setSubmitColor(Color.parseColor("#FFA800"))
                .setCancelColor(Color.parseColor("#121213"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setDate(Calendar.getInstance())
                .setRangDate(now_time, end_time)//时间范围
                .setLabel("", "月", "日", "時", "分", "");
        pvTime.isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * Passes code through unchanged, so the caller can tell which field the date is for; a null
     * listener makes selection a no-op.
     */
    private static void dispatchTimeSelect(FunctionActivity.OnDateSelectedListener listener, int code, Date date, View v) {
        if (listener != null) {
            listener.onDateSelected(code, date, v);
        }
    }

    @OnClick({R.id.include_head_package_add, R.id.activity_create_product_confirm,
            R.id.include_head_package_down_text, R.id.include_head_package_up_text,
            R.id.layout_dispatch_store, R.id.layout_dispatch_period_start,
            R.id.layout_dispatch_period_end, R.id.layout_dispatch_use_tip,
            R.id.layout_dispatch_not_tip, R.id.layout_dispatch_det_tip,
            R.id.layout_dispatch_rule_tip, R.id.layout_dispatch_suit_tip
    })
    public void onViewClicked(View v) {
        // Every time picker here passes code 1 and each lambda ignores it; the target field is
        // fixed by which case created the lambda.
        switch (v.getId()) {
            case R.id.include_head_package_add:
                showEnterDialog(PackageTitle, EnterBottomDialog.EnterType.text, getString(R.string.package_item_title), "", getString(R.string.confirm), null);
                break;
            case R.id.include_head_package_up_text:
                showTimePicker(1, (code, date, view) -> {
                    // Formats to minutes, matching the picker's units, and stores the same string
                    // on the row and in the model, so the display and the submitted value agree.
                    String s = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
                    includeHeadUpText.setClickText(s);
                    goodsParam.setPutTime(s);
                });
                break;
            case R.id.include_head_package_down_text:
                showTimePicker(1, (code, date, view) -> {
                    String s = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
                    includeHeadDownText.setClickText(s);
                    goodsParam.setOutTime(s);
                });
                break;
            case R.id.layout_dispatch_period_start:
                showTimePicker(1, (code, date, view) -> {
                    String s = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
                    layoutPeriodStart.setClickText(s);
                    goodsParam.setStartTime(s);
                });
                break;
            case R.id.layout_dispatch_period_end:
                showTimePicker(1, (code, date, view) -> {
                    String s = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
                    layoutPeriodEnd.setClickText(s);
                    goodsParam.setEndTime(s);
                });
                break;
            case R.id.activity_create_product_confirm:
                // In preview the confirm button reads "back" and only closes the screen; in other
                // modes it runs the validation and submit.
                if (getPageType() == 1) finish();
                else submitPackage();
                break;
            case R.id.layout_dispatch_store:
                // The stores arrive asynchronously in showStores, which opens the multi-select
                // dialog.
                presenter.loadStores();
                break;
            case R.id.layout_dispatch_use_tip:
                // Each config key is sent with a number that matches a case in showImages, so the
                // presets land in the right field: 3 use time, 5 not-use time, 4 time detail, 2
                // rule, 1 scope.
                presenter.loadSpecs(3, "T_GOODS_USE_TIME_CONFIG");
                break;
            case R.id.layout_dispatch_not_tip:
                presenter.loadSpecs(5, "T_GOODS_NOT_USE_TIME_CONFIG");
                break;
            case R.id.layout_dispatch_det_tip:
                presenter.loadSpecs(4, "T_GOODS_USE_TIME_DETAIL_CONFIG");
                break;
            case R.id.layout_dispatch_rule_tip:
                presenter.loadSpecs(2, "T_GOODS_USE_RULE_CONFIG");
                break;
            case R.id.layout_dispatch_suit_tip:
                presenter.loadSpecs(1, "T_GOODS_WARM_TIP_CONFIG");
                break;
        }
    }

    /**
     * Used as the maximum length passed to the group-name entry dialog.
     */
    private static final int PackageTitle = 50;

    /**
     * A null extra means add a new group; an Integer extra is the index of the group to rename in
     * saveGroupName.
     */
    public void showEnterDialog(int maxLength, EnterBottomDialog.EnterType inputType, String title, String text, String buttonText, Object extra) {
        new EnterBottomDialog(getHostActivity())
                .setSubmitListener(this::saveGroupName)
                .showWithConfig(new EnterBottomDialog.EnterConfig(maxLength, inputType, title, text, buttonText), extra);
    }

    /**
     * Rejects a name that any group already has, shows a tip, and leaves the dialog open. Groups
     * "Main" and "Drinks" with input "Drinks" are rejected. In a rename the group being edited is
     * compared too, so keeping its current name counts as a repeat. Any exception, such as a group
     * with a null name, is swallowed and the dialog stays open.
     */
    private void saveGroupName(String content, Object extra, Dialog dialog) {
        try {
            if (extra != null) {
                List<GoodsDetParam.GroupListBean> groupList = packageAdapter.getItems().stream() == null ? null : packageAdapter.getItems().stream().filter(p -> p.getGroupName().equals(content)).collect(Collectors.toList());
                if (groupList != null && !groupList.isEmpty()) {
                    showTip(getString(R.string.package_name_repeat), false);
                    return;
                }
                // The extra is the Integer index from onEditGroup; unboxing it picks the group to
                // rename.
                int index = (int) extra;
                packageAdapter.getItems().get(index).setGroupName(content);
                packageAdapter.notifyItemChanged(index);
                // Refreshes the renamed row and the rows after it: with 3 groups and index 0 the
                // range is start 0, count 3.
                packageAdapter.notifyItemRangeChanged(index, packageAdapter.getItemCount() - index);
                dialog.dismiss();
            } else {
                GoodsDetParam.GroupListBean bean = new GoodsDetParam.GroupListBean();
                bean.setGroupName(content);
                List<GoodsDetParam.GroupListBean> groupList = packageAdapter.getItems().stream() == null ? null : packageAdapter.getItems().stream().filter(p -> p.getGroupName().equals(bean.getGroupName())).collect(Collectors.toList());
                if (groupList != null && !groupList.isEmpty()) {
                    showTip(getString(R.string.package_name_repeat), false);
                    return;
                }
                // Appends the new group with no product list; onAddProduct creates that list on
                // the first add.
                packageAdapter.getItems().add(bean);
                packageAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onGoodsEmpty() {
        // Returns RESULT_OK to the screen that started this one and closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showGoodsDetail(GoodsDetEntity bean) {
        try {
            // The model is swapped before the views are filled, so the watchers and radio
            // listeners that fire while filling write into the loaded object instead of the
            // defaults.
            goodsParam = bean;
            includeHeadName.setEnterText(StringUtils.nullToEmpty(bean.getTitle()));
            // When the detail has no group list, the adapter keeps whatever items it already had.
            if (bean.getGroupList() != null)
                packageAdapter.setItems(bean.getGroupList());
            includeHeadOld.setEnterText(StringUtils.formatAmount(bean.getUnPrice()));
            includeHeadNew.setEnterText(StringUtils.formatAmount(bean.getPrice()));
            SimpleOptional.ofNullable(bean).map(GoodsDetParam::getPutawayStyle).ifPresent(putawayStyle -> {
                if (putawayStyle == 2) {
                    // Checking the radio fires onPutawayStyleChanged, which sets the same style
                    // and visibility again; the time text is then shown on the row.
                    includeHeadUp.getRadioGroupLayout().check(includeHeadUp.getRadioGroupLayout().getChildAt(1).getId());
                    includeHeadUpText.setVisibility(View.VISIBLE);
                    includeHeadUpText.setClickText(bean.getPutTime());
                } else {
                    includeHeadUp.getRadioGroupLayout().check(includeHeadUp.getRadioGroupLayout().getChildAt(0).getId());
                    includeHeadUpText.setVisibility(View.GONE);
                }
            });
            SimpleOptional.ofNullable(bean).map(GoodsDetParam::getOutStyle).ifPresent(outStyle -> {
                if (outStyle == 2) {
                    includeHeadDown.getRadioGroupLayout().check(includeHeadDown.getRadioGroupLayout().getChildAt(1).getId());
                    includeHeadDownText.setVisibility(View.VISIBLE);
                    includeHeadDownText.setClickText(bean.getOutTime());
                } else {
                    includeHeadDown.getRadioGroupLayout().check(includeHeadDown.getRadioGroupLayout().getChildAt(0).getId());
                    includeHeadDownText.setVisibility(View.GONE);
                }
            });
            // Integer.parseInt throws on a null or non-numeric stock, and the catch below then
            // stops filling the rest of the form. "-1" checks the unlimited choice; "20" checks
            // the limited choice and shows "20".
            if (Integer.parseInt(bean.getStock()) < 0) {
                includeHeadStockRg.getRadioGroupLayout().check(includeHeadStockRg.getRadioGroupLayout().getChildAt(0).getId());
            } else {
                includeHeadStockRg.getRadioGroupLayout().check(includeHeadStockRg.getRadioGroupLayout().getChildAt(1).getId());
                includeHeadStock.setVisibility(View.VISIBLE);
                includeHeadStock.setEnterText(StringUtils.nullToEmpty(bean.getStock()));
            }
            if (Integer.parseInt(bean.getBuyMaxNum()) < 0) {
                includeHeadMostRg.getRadioGroupLayout().check(includeHeadMostRg.getRadioGroupLayout().getChildAt(0).getId());
            } else {
                includeHeadMostRg.getRadioGroupLayout().check(includeHeadMostRg.getRadioGroupLayout().getChildAt(1).getId());
                includeHeadMost.setVisibility(View.VISIBLE);
                includeHeadMost.setEnterText(StringUtils.nullToEmpty(bean.getBuyMaxNum()));
            }
            // An empty cover leaves the cover adapter with its single blank entry from init.
            if (!StringUtils.isEmpty(bean.getCover())) {
                List<GoodsInfoEntity.InfoImages> images = new ArrayList<>();
                GoodsInfoEntity.InfoImages img = new GoodsInfoEntity.InfoImages();
                img.setUrl(bean.getCover());
                images.add(img);
                coverAdapter.setImagesWithMax(images, 1);
            }
            // Splits the comma list into entries: "a,b" gives two images, "a" gives one, and ""
            // gives an empty list; the result is capped at the adapter's maxCount.
            SimpleOptional.of(bean).map(GoodsDetParam::getPics).ifPresent(pics -> {
                List<GoodsInfoEntity.InfoImages> list = new ArrayList<>();
                if (pics.contains(",")) {
                    for (String pic : pics.split(",")) {
                        GoodsInfoEntity.InfoImages img = new GoodsInfoEntity.InfoImages();
                        img.setUrl(pic);
                        list.add(img);
                    }
                } else if (!pics.isEmpty()) {
                    GoodsInfoEntity.InfoImages img = new GoodsInfoEntity.InfoImages();
                    img.setUrl(pics);
                    list.add(img);
                }
                picAdapter.setImagesWithMax(list, picAdapter.maxCount);
            });
            // Keyword parts go to the three boxes in order: "x,y,z" fills key, key2 and key3. A
            // fourth or later part overwrites key3, so the last part wins there.
            if (!StringUtils.isEmpty(bean.getKeyword())) {
                if (bean.getKeyword().contains(",")) {
                    for (int i = 0; i < bean.getKeyword().split(",").length; i++) {
                        if (i == 0) {
                            packageKey.setEnterText(bean.getKeyword().split(",")[i]);
                        } else if (i == 1) {
                            packageKey2.setEnterText(bean.getKeyword().split(",")[i]);
                        } else {
                            packageKey3.setEnterText(bean.getKeyword().split(",")[i]);
                        }
                    }
                } else {
                    packageKey.setEnterText(StringUtils.nullToEmpty(bean.getKeyword()));
                }
            }
            SimpleOptional.ofNullable(bean).map(GoodsDetParam::isIsRefund).ifPresent(isRefund -> {
                // false checks the first child and true the second, the same mapping
                // onRefundOptionChanged uses to set the flag.
                layoutRefund.getRadioGroupLayout().check(layoutRefund.getRadioGroupLayout().getChildAt(!isRefund ? 0 : 1).getId());
            });
            SimpleOptional.ofNullable(bean).map(GoodsDetParam::isIsOverlay).ifPresent(isOverlay -> {
                // Overlay true checks the first option and hides the count; false checks the
                // second and shows the stored overlay number.
                if (isOverlay) {
                    layoutTable.getRadioGroupLayout().check(layoutTable.getRadioGroupLayout().getChildAt(0).getId());
                    layoutTableText.setVisibility(View.GONE);
                } else {
                    layoutTable.getRadioGroupLayout().check(layoutTable.getRadioGroupLayout().getChildAt(1).getId());
                    layoutTableText.setVisibility(View.VISIBLE);
                    layoutTableText.setEnterText(bean.getOverlayNum());
                }
            });
            SimpleOptional.ofNullable(bean).map(GoodsDetParam::isIsBook).ifPresent(isBook -> {
                if (isBook) {
                    layoutReservation.getRadioGroupLayout().check(layoutReservation.getRadioGroupLayout().getChildAt(1).getId());
                    layoutReservationText.setVisibility(View.VISIBLE);
                    layoutReservationText.setClickText(bean.getBookRule());
                } else {
                    layoutReservation.getRadioGroupLayout().check(layoutReservation.getRadioGroupLayout().getChildAt(0).getId());
                    layoutReservationText.setVisibility(View.GONE);
                }
            });
            SimpleOptional.ofNullable(bean).map(GoodsDetParam::getValidStyle).ifPresent(validStyle -> {
                // Only the exact string "2" selects the start and end view; any other non-null
                // value shows the day count.
                if (validStyle.equals("2")) {
                    layoutPeriod.getRadioGroupLayout().check(layoutPeriod.getRadioGroupLayout().getChildAt(1).getId());
                    layoutPeriodDay.setVisibility(View.GONE);
                    layoutAppoint.setVisibility(View.VISIBLE);
                    layoutPeriodStart.setClickText(bean.getStartTime());
                    layoutPeriodEnd.setClickText(bean.getEndTime());
                } else {
                    layoutPeriod.getRadioGroupLayout().check(layoutPeriod.getRadioGroupLayout().getChildAt(0).getId());
                    layoutPeriodDay.setVisibility(View.VISIBLE);
                    layoutAppoint.setVisibility(View.GONE);
                    layoutPeriodDay.setEnterText(bean.getDays());
                }
            });
            layoutUse.setText(StringUtils.nullToEmpty(bean.getUseTime()));
            layoutNot.setText(StringUtils.nullToEmpty(bean.getNotUseTimes()));
            // Shows only the number of selected stores; the ids stay in the model for showStores
            // to preselect.
            if (bean.getStoreIds() != null && !bean.getStoreIds().isEmpty()) {
                layoutStore.setClickText(String.format(getString(R.string.store_set), bean.getStoreIds().size() + ""));
            }
            layoutSuit.setText(StringUtils.nullToEmpty(bean.getScopeUse()));
            layoutRule.setText(StringUtils.nullToEmpty(bean.getUseRule()));
        } catch (Exception ex) {
            ToastUtils.show(getHostActivity(), ex.getMessage());
        }
    }

    @Override
    public void showStores(List<GoodsDetEntity.StoresBean> stores) {
        // A null list opens nothing; an empty list still opens the dialog with no choices.
        if (stores == null)
            return;
        try {
            Data data = new Data();
            data.setType(Data.Type.INFINITY);
            List<Data.ChoiceItem> items = new ArrayList<>(stores.size());
            // Marks a store as selected when its id string equals one already in the model. Stores
            // "1", "2", "3" with storeIds ["2"] preselect only "2"; with no stored ids nothing is
            // preselected.
            if (goodsParam.getStoreIds() != null) {
                for (GoodsDetEntity.StoresBean store : stores) {
                    Data.ChoiceItem item = new Data.ChoiceItem();
                    item.setName(store.getStoreName());
                    item.setValue(store.getId());
                    for (String storeId : goodsParam.getStoreIds()) {
                        if (storeId.equals(store.getId())) {
                            item.setSelected(true);
                            break;
                        }
                    }
                    items.add(item);
                }
            } else {
                for (GoodsDetEntity.StoresBean store : stores) {
                    Data.ChoiceItem item = new Data.ChoiceItem();
                    item.setName(store.getStoreName());
                    item.setValue(store.getId());
                    items.add(item);
                }
            }
            data.setEntities(items);
            new Select5Dialog(getHostActivity())
                    .setListener(new Select5Dialog.OnStoreSelectListener() {
                        @Override
                        public void onConfirm(List<String> stores, Dialog dialog) {
                            layoutStore.setClickText(String.format(getString(R.string.store_set), stores.size() + ""));
                            goodsParam.setStoreIds(stores);
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirmIndices(List<Integer> position, Dialog dialog) {

                        }
                    })
                    .initWithObject(data, getString(R.string.package_det_shop_text), null);
        } catch (Exception ex) {
            ToastUtils.show(getHostActivity(), ex.getMessage());
        }
    }

    public interface TimeSelectListener {
        void onTimeSelect(int position, Date date, View v);
    }
}
