/*
 * Runs one form screen for a voucher-style goods item, with three uses: create, edit and read-only
 * viewing. onCreate binds the views and wires every input in init so that each edit is written
 * straight into the shared goodsParam object. It then either keeps local defaults or asks the
 * presenter for an existing item, which arrives through showGoodsDetail and replaces goodsParam.
 * The picker dialogs for the cover image, stores, preset text lists and date/time write their
 * results both to the views and to goodsParam. submit checks goodsParam in a fixed order, stops at
 * the first missing value, and passes a JSON copy to the presenter's add or update call.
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
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BaseBusActivity;
import app.presenter.GoodsDetPresenter;
import app.util.PickerOptions;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CreateDetAdapter;
import com.dalmezo.business.bean.GoodsDetEntity;
import com.dalmezo.business.bean.params.GoodsDetParam;
import com.dalmezo.business.bean.params.GoodsInfoEntity;
import com.dalmezo.business.dialog.DecideDialog;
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

import com.hjq.permissions.XXPermissions;

import app.filter.DecimalInputFilter;

import app.text.SimpleTextWatcher;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import view.GoodsDetView;

/**
 * Serves as both the host of GoodsDetPresenter and its GoodsDetView, so the presenter answers
 * through the overridden callbacks here: showGoodsDetail, showStores, showImages, showError and
 * onGoodsEmpty. All form state lives in goodsParam, and the radio groups treat child 0 as the
 * first option and child 1 as the second.
 */
public class CreateVoucherActivity extends BaseBusActivity<GoodsDetView, GoodsDetPresenter> implements GoodsDetView {

    @BindView(R.id.activity_create_product_titleView)
    public TitleBarView titleBarView;
    @BindView(R.id.activity_create_product_confirm)
    public TextView packageConfirm;

    @BindView(R.id.include_head_cover_ll)
    public View coverLl;
    @BindView(R.id.include_head_cover_hints)
    public View coverHints;
    @BindView(R.id.include_head_pic_recycler)
    public RecyclerView coverRecyclerView;
    @BindView(R.id.include_voucher_name)
    public NewItemView includeVoucherName;
    @BindView(R.id.include_voucher_par)
    public NewItemView includeVoucherPar;
    @BindView(R.id.include_voucher_price)
    public NewItemView includeVoucherPrice;
    @BindView(R.id.include_head_voucher_up)
    public NewItemView includeVoucherUp;
    @BindView(R.id.include_head_voucher_up_text)
    public NewItemView includeVoucherUpText;
    @BindView(R.id.include_head_voucher_down)
    public NewItemView includeVoucherDown;
    @BindView(R.id.include_head_voucher_down_text)
    public NewItemView includeVoucherDownText;
    /**
     * Stock radio group: choosing child 1 shows includeVoucherStock for a count, while child 0
     * makes submit store "-1".
     */
    @BindView(R.id.include_head_voucher_stock_rg)
    public NewItemView includeVoucherStockRg;
    @BindView(R.id.include_head_voucher_stock)
    public NewItemView includeVoucherStock;
    /**
     * Purchase-limit radio group, with the same two-option scheme as the stock group; child 0
     * makes submit store "-1" in buyMaxNum.
     */
    @BindView(R.id.include_head_voucher_num_rg)
    public NewItemView includeVoucherNumRg;
    @BindView(R.id.include_head_voucher_num)
    public NewItemView includeVoucherNum;
    @BindView(R.id.include_head_voucher_key)
    public NewItemView packageKey;
    @BindView(R.id.include_head_voucher_key2)
    public NewItemView packageKey2;
    @BindView(R.id.include_head_voucher_key3)
    public NewItemView packageKey3;
    @BindView(R.id.include_head_voucher_special)
    public NewItemView voucherSpecial;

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
     * Container shown instead of layoutPeriodDay when the validity style is "2"; it is switched by
     * onValidStyleChanged and showValidStyle.
     */
    @BindView(R.id.layout_dispatch_appoint)
    public LinearLayout layoutAppoint;
    @BindView(R.id.layout_dispatch_period_start)
    public NewItemView layoutPeriodStart;
    @BindView(R.id.layout_dispatch_period_end)
    public NewItemView layoutPeriodEnd;
    @BindView(R.id.layout_dispatch_use)
    public EditText layoutUse;
    @BindView(R.id.layout_dispatch_use_tip)
    public View packageUse;
    @BindView(R.id.layout_dispatch_not)
    public EditText layoutNot;
    @BindView(R.id.layout_dispatch_not_tip)
    public View packageNot;
    @BindView(R.id.layout_dispatch_det)
    public EditText layoutDet;
    @BindView(R.id.layout_dispatch_det_tip)
    public View packageDet;
    @BindView(R.id.layout_dispatch_store)
    public NewItemView layoutStore;
    @BindView(R.id.layout_dispatch_way)
    public NewItemView layoutWay;
    @BindView(R.id.layout_dispatch_toge)
    public NewItemView layoutToge;
    @BindView(R.id.layout_dispatch_cash)
    public NewItemView layoutCash;
    @BindView(R.id.layout_dispatch_rule_tip)
    public View packageRule;
    @BindView(R.id.layout_dispatch_rule)
    public EditText layoutRule;
    @BindView(R.id.layout_dispatch_suit_tip)
    public View packageSuit;
    @BindView(R.id.layout_dispatch_suit)
    public EditText layoutSuit;
    /**
     * Wrapper of the scope text field; onCreate hides it before anything else touches the form.
     */
    @BindView(R.id.layout_dispatch_suit_ll)
    public View layoutSuitLl;
    /**
     * Request code used by pickImage and checked in onActivityResult, so that only gallery results
     * from this screen start compression and upload.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 2235;

    /**
     * Cover-image adapter; it starts with one blank entry, and submit takes its getFirstUrl as the
     * cover.
     */
    public CreateDetAdapter picAdapter;
    /**
     * The single object that every listener, picker callback and submit reads or writes;
     * initNewGoodsParam sets it in onCreate, and showGoodsDetail replaces it with the loaded item.
     */
    public GoodsDetParam goodsParam;
    /**
     * Set only in edit mode, from the "id" extra, and passed to loadDetail.
     */
    public String goodsId;

    /**
     * Asks XXPermissions for the set returned by getPermissions. Only when every permission is
     * granted does it open the gallery, limited to a single image, with REQUEST_CODE_PICK_IMAGE so
     * the choice comes back to onActivityResult. Otherwise it shows the permission tip and nothing
     * is opened.
     */
    @SuppressLint("CheckResult")
    public void pickImage() {
        XXPermissions.with(getHostActivity())
                .permission(getPermissions())
                .request((permissions, allAuthorized) -> {
                    if (allAuthorized) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .imageEngine(PickerOptions.create())
                                .forResult(REQUEST_CODE_PICK_IMAGE);
                    } else {
                        showTip(getString(R.string.permission_msg), false);
                    }
                });
    }

    @Override
    public GoodsDetPresenter createPresenter() {
        return new GoodsDetPresenter();
    }

    /**
     * The steps run in a needed order: bind the views, set up the listeners, apply read-only mode,
     * create goodsParam, then start loading in edit mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused field stays visible above the keyboard,
        // instead of resizing the long form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_create_voucher);
        StatusBarUtils.setStatusBar(this);
        // Binding must come before hiding layoutSuitLl and before init, because both use bound
        // fields that are null until this call.
        ButterKnife.bind(this);
        layoutSuitLl.setVisibility(View.GONE);
        init();
        // Type 1 is read-only viewing: disableEditing runs after init, so the listeners are
        // attached but the inputs can no longer be changed.
        if (getVoucherType() == 1) {
            titleBarView.setTitleText(getString(R.string.per_voucher));
            disableEditing();
        } else {
            titleBarView.setTitleText(getString(isEditMode() ? R.string.edit_voucher : R.string.new_voucher));
        }

        // Edit mode depends only on whether an "id" extra is present, even if its value is null.
        // Both modes start from local defaults; in edit mode the form is filled later, when the
        // presenter calls showGoodsDetail, so an input touched before then has a goodsParam.
        initNewGoodsParam();
        if (isEditMode()) {
            goodsId = getIntent().getStringExtra("id");
            presenter.loadDetail(goodsId);
        }
        // The title bar's back icon goes through onBackPressed, so it gets the same exit
        // confirmation as the system back key.
        titleBarView.getLeftIm().setOnClickListener(this::onBackClicked);
    }

    /**
     * Handles only a successful result for REQUEST_CODE_PICK_IMAGE. It compresses the first
     * selected image with Luban and uploads the result through the presenter into the
     * OssConfig.goodsImgDir folder.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            List<LocalMedia> selectedList = PictureSelector.obtainMultipleResult(data);

            // A null or empty selection, for example when the user backs out of the gallery with
            // RESULT_OK, is ignored without any message.
            if (selectedList != null && selectedList.size() > 0) {
                File compressFile;
                // From Android Q on, the picker's getAndroidQToPath copy is read instead of
                // getPath, because direct file paths are restricted there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    compressFile = new File(selectedList.get(0).getAndroidQToPath());
                } else {
                    compressFile = new File(selectedList.get(0).getPath());
                }

                // Luban's ignoreBy threshold is in kilobytes, so 5 * 1024 = 5120 leaves files
                // under about 5 MB uncompressed. The listener shows the loading dialog on start
                // and dismisses it on error.
                Luban.with(this).load(compressFile)
                        .ignoreBy(5 * 1024)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                showTip(e.toString(), false);
                            }

                            @Override
                            public void onStart() {
                                loadingDialog.show();
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Compression finishes asynchronously; if the activity is
                                // finishing or destroyed by then, the upload is skipped.
                                if (!isFinishing() && !isDestroyed()) {
                                    presenter.uploadImage(file, OssConfig.goodsImgDir);
                                }
                            }
                        })
                        .launch();
            }
        }
    }

    /**
     * A screen without an "id" extra asks before leaving, since its entries would be lost. This
     * includes read-only mode opened without an id. Edit mode closes directly.
     */
    @Override
    public void onBackPressed() {
        if (!isEditMode()) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns RESULT_OK to the caller and closes the screen.
     */
    @Override
    public void onGoodsEmpty() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Stores the received string as the url of the last image entry, which is the blank slot that
     * createEmptyImageList seeds, and then asks the adapter for a new placeholder.
     */
    @Override
    public void showError(String text) {
        picAdapter.getItems().get(picAdapter.getItems().size() - 1).setUrl(text);
        picAdapter.addPlaceholder();
    }

    /**
     * Builds the store choice dialog. Each store becomes a choice item named by storeName with its
     * id as value. Stores whose id appears in goodsParam's storeIds start selected. For example,
     * stores A, B and C with storeIds [B] open with only B checked. A null store list returns
     * without a dialog. Any exception while building it is shown as a toast.
     */
    @Override
    public void showStores(List<GoodsDetEntity.StoresBean> entities) {
        if (entities == null) {
            return;
        }
        try {
            Data data = new Data();
            data.setType(Data.Type.INFINITY);
            List<Data.ChoiceItem> voucherList = new ArrayList<>(entities.size());

            if (goodsParam.getStoreIds() != null) {
                for (GoodsDetEntity.StoresBean store : entities) {
                    Data.ChoiceItem item = new Data.ChoiceItem();
                    item.setName(store.getStoreName());
                    item.setValue(store.getId());

                    // Linear scan per store; the first matching id marks the item and stops the
                    // scan for that store.
                    for (String selectedId : goodsParam.getStoreIds()) {
                        if (selectedId.equals(store.getId())) {
                            item.setSelected(true);
                            break;
                        }
                    }
                    voucherList.add(item);
                }
            } else {
                for (GoodsDetEntity.StoresBean store : entities) {
                    Data.ChoiceItem item = new Data.ChoiceItem();
                    item.setName(store.getStoreName());
                    item.setValue(store.getId());
                    voucherList.add(item);
                }
            }

            data.setEntities(voucherList);
            new Select5Dialog(getHostActivity())
                    .setListener(new Select5Dialog.OnStoreSelectListener() {
                        @Override
                        public void onConfirm(List<String> storeIds, Dialog dialog) {
                            // Only the count is shown: choosing three stores puts "3" into the
                            // store_set text. The chosen id list then fully replaces goodsParam's
                            // storeIds.
                            layoutStore.setClickText(String.format(getString(R.string.store_set), "" + storeIds.size()));
                            goodsParam.setStoreIds(storeIds);
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirmIndices(List<Integer> ids, Dialog dialog) {

                        }
                    }).initWithObject(data, getString(R.string.package_det_shop_text), null);
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * Edit mode depends only on whether the "id" extra is present, so create and edit both run
     * through the same form code.
     */
    public final boolean isEditMode() {
        return getIntent().hasExtra("id");
    }

    /**
     * From Android 13 (TIRAMISU) on, it asks for media-image read access and the camera. On
     * earlier releases it also adds WRITE_EXTERNAL_STORAGE to those two.
     */
    public final String[] getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        }
        return new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        };
    }

    /**
     * Shows a confirm dialog with the warning text. Its listener goes to onLeaveConfirmed, which
     * dismisses the dialog and closes the screen.
     */
    public final void confirmExit() {
        new DecideDialog(getHostActivity())
                .setListener((dialog, payload, tag) -> onLeaveConfirmed(dialog, payload, tag))
                .showStyledConfirm(getString(R.string.warning), getString(R.string.un_save_data), getString(R.string.back));
    }

    /**
     * Reads the "type" extra and defaults to 0 when it is absent; only the value 1 is treated
     * specially, as read-only mode.
     */
    public final int getVoucherType() {
        return getIntent().getIntExtra("type", 0);
    }

    /**
     * Defaults for a new item. "-1" for stock and buyMaxNum means unlimited, which matches how
     * showGoodsDetail reads negative values. The overlay flag, styles 1 and validStyle "1" are the
     * same values the radio listeners write when their first option is chosen. So a form submitted
     * without touching those groups passes the style-dependent checks in submit.
     */
    public final void initNewGoodsParam() {
        goodsParam = new GoodsDetParam();
        goodsParam.setStock("-1");
        goodsParam.setBuyMaxNum("-1");
        goodsParam.setGoodsType(2);
        goodsParam.setIsOverlay(true);
        goodsParam.setPutawayStyle(1);
        goodsParam.setOutStyle(1);
        goodsParam.setValidStyle("1");
    }

    /**
     * Read-only mode keeps every view visible but disables the text inputs and each radio button,
     * stops the click-to-pick rows from being clickable, and hides the tip buttons that open the
     * preset-text dialogs.
     */
    public final void disableEditing() {
        // The cover area loses its padding and hint, so the image shows as plain content rather
        // than an upload slot.
        coverLl.setPadding(0, 0, 0, 0);
        coverLl.setBackgroundResource(R.color.white);
        coverHints.setVisibility(View.GONE);
        // The confirm button is relabelled as back; onViewClicked closes the screen for type 1
        // instead of submitting.
        packageConfirm.setText(getString(R.string.back));
        includeVoucherName.getEnterEditText().setEnabled(false);
        includeVoucherPar.getEnterEditText().setEnabled(false);
        includeVoucherPrice.getEnterEditText().setEnabled(false);
        includeVoucherUp.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        includeVoucherUp.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        includeVoucherUpText.setClickable(false);
        includeVoucherDown.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        includeVoucherDown.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        includeVoucherDownText.setClickable(false);
        includeVoucherStockRg.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        includeVoucherStockRg.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        includeVoucherStock.getEnterEditText().setEnabled(false);
        includeVoucherNumRg.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        includeVoucherNumRg.getRadioGroupLayout().getChildAt(1).setEnabled(false);
        includeVoucherNum.getEnterEditText().setEnabled(false);
        packageKey.getEnterEditText().setEnabled(false);
        packageKey2.getEnterEditText().setEnabled(false);
        packageKey3.getEnterEditText().setEnabled(false);
        voucherSpecial.getRadioGroupLayout().getChildAt(0).setEnabled(false);
        voucherSpecial.getRadioGroupLayout().getChildAt(1).setEnabled(false);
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
     * Attaches a listener to every input, one field at a time. Text watchers copy the raw text
     * into goodsParam on every change, and radio listeners set visibility and style fields.
     * Because each watcher reads the goodsParam field when it fires, after showGoodsDetail swaps
     * the object, edits land on the loaded item. Any exception here is shown as a toast, and the
     * remaining listeners are then not attached.
     */
    public final void init() {
        try {
            // The adapter starts with one blank entry and also receives the voucher type from the
            // intent.
            picAdapter = new CreateDetAdapter(createEmptyImageList(), this, coverRecyclerView, getVoucherType());
            picAdapter.setListener(new CreateDetAdapter.OnImageClickListener() {
                @Override
                public void onAddClick(GoodsInfoEntity.InfoImages item, int position) {
                    // Tapping the add slot runs the permission check and the gallery flow in
                    // pickImage.
                    pickImage();
                }

                @Override
                public void onItemClick(GoodsInfoEntity.InfoImages item, int position) {

                }
            });

            layoutPeriod.setTitle(getString(R.string.activity_sale_period));
            // Decimal keypad. The 8-character LengthFilter counts the decimal point, so "12345.67"
            // is the longest such value; DecimalInputFilter is given 2.
            includeVoucherPar.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            includeVoucherPar.getEnterEditText().setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(8),
                    new DecimalInputFilter(2)
            });

            includeVoucherName.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setTitle(s.toString());
                }
            });

            // The face-value field (includeVoucherPar) feeds price, and the sale field
            // (includeVoucherPrice) feeds unPrice; submit checks these two first.
            includeVoucherPar.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setPrice(s.toString());
                }
            });

            includeVoucherPrice.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            includeVoucherPrice.getEnterEditText().setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(8),
                    new DecimalInputFilter(2)
            });
            includeVoucherPrice.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setUnPrice(s.toString());
                }
            });

            includeVoucherUp.getRadioGroupLayout().setOnCheckedChangeListener(this::onPutawayStyleChanged);
            includeVoucherDown.getRadioGroupLayout().setOnCheckedChangeListener(this::onOutStyleChanged);

            includeVoucherStockRg.getRadioGroupLayout().setOnCheckedChangeListener(this::onStockToggled);

            // Digits only, with no minus sign, so a typed stock can never be negative; "-1" comes
            // only from submit when option 0 is chosen.
            includeVoucherStock.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            includeVoucherStock.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // This writes even while the field is hidden, but submit overwrites stock from
                    // the radio state in either case.
                    goodsParam.setStock(s.toString());
                }
            });

            includeVoucherNumRg.getRadioGroupLayout().setOnCheckedChangeListener(this::onBuyNumToggled);

            // Same digit-only rule as stock, for the per-buyer limit that submit copies from this
            // field when option 1 is chosen.
            includeVoucherNum.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            includeVoucherNum.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setBuyMaxNum(s.toString());
                }
            });

            layoutRefund.getRadioGroupLayout().setOnCheckedChangeListener(this::onRefundToggled);
            layoutTable.getRadioGroupLayout().setOnCheckedChangeListener(this::onOverlayToggled);

            // Whole numbers only; unlike the price fields there is no decimal flag.
            layoutTableText.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            layoutTableText.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setOverlayNum(s.toString());
                }
            });

            layoutReservation.getRadioGroupLayout().setOnCheckedChangeListener(this::onReservationToggled);

            // Day count for validity style "1"; submit requires it only in that style.
            layoutPeriodDay.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            layoutPeriodDay.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setDays(s.toString());
                }
            });

            // The size comes from a dimension resource in pixels, so COMPLEX_UNIT_PX is used to
            // avoid scaling it a second time.
            layoutPeriodStart.getClickView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            layoutPeriodEnd.getClickView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sw_12sp));

            layoutPeriod.getRadioGroupLayout().setOnCheckedChangeListener(this::onValidStyleChanged);

            // The free-text areas mirror into goodsParam here. The preset dialog in showImages
            // also sets the same field directly after appending.
            layoutUse.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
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
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * Starts the adapter with one blank image entry, which showError later fills and onAddClick
     * treats as the add slot.
     */
    public final List<GoodsInfoEntity.InfoImages> createEmptyImageList() {
        List<GoodsInfoEntity.InfoImages> list = new ArrayList<>();
        list.add(new GoodsInfoEntity.InfoImages());
        return list;
    }

    /**
     * Fills the form from a loaded item, and the item itself becomes goodsParam, so later edits
     * change it and submit sends it. Any exception, for example parseInt on a stock that is not a
     * number, ends the filling there with a toast, leaving later fields untouched.
     */
    @Override
    public void showGoodsDetail(GoodsDetEntity param) {
        try {
            goodsParam = param;
            includeVoucherName.setEnterText(StringUtils.nullToEmpty(param.getTitle()));

            // The cover replaces the adapter content only when one exists; setImagesWithMax is
            // given a limit of 1.
            if (!StringUtils.isEmpty(param.getCover())) {
                List<GoodsInfoEntity.InfoImages> imgList = new ArrayList<>();
                GoodsInfoEntity.InfoImages newImg= new GoodsInfoEntity.InfoImages();
                newImg.setUrl(param.getCover());
                imgList.add(newImg);
                picAdapter.setImagesWithMax(imgList, 1);
            }

            // Amounts go through formatAmount before display.
            includeVoucherPar.setEnterText(StringUtils.formatAmount(param.getPrice()));
            includeVoucherPrice.setEnterText(StringUtils.formatAmount(param.getUnPrice()));

            // The putaway style, the out style and the later optional flags are applied through
            // SimpleOptional map and ifPresent, and each is passed with the item to its show
            // helper.
            SimpleOptional.ofNullable(param)
                    .map(GoodsDetParam::getPutawayStyle)
                    .ifPresent(style -> showPutawayStyle(param, style));

            SimpleOptional.ofNullable(param)
                    .map(GoodsDetParam::getOutStyle)
                    .ifPresent(style -> showOutStyle(param, style));

            // A negative stock means unlimited: "-1" checks option 0, while "50" checks option 1
            // and shows 50 in the count field.
            boolean isStockInfinite = Integer.parseInt(param.getStock()) < 0;
            if (isStockInfinite) {
                includeVoucherStockRg.getRadioGroupLayout().check(includeVoucherStockRg.getRadioGroupLayout().getChildAt(0).getId());
            } else {
                includeVoucherStockRg.getRadioGroupLayout().check(includeVoucherStockRg.getRadioGroupLayout().getChildAt(1).getId());
                includeVoucherStock.setEnterText(StringUtils.nullToEmpty(param.getStock()));
                includeVoucherStock.setVisibility(View.VISIBLE);
            }

            // Same rule for the purchase limit: a negative value checks option 0, while any other
            // value checks option 1 and shows the number.
            boolean isBuyUnlimited = Integer.parseInt(param.getBuyMaxNum()) < 0;
            if (isBuyUnlimited) {
                includeVoucherNumRg.getRadioGroupLayout().check(includeVoucherNumRg.getRadioGroupLayout().getChildAt(0).getId());
            } else {
                includeVoucherNumRg.getRadioGroupLayout().check(includeVoucherNumRg.getRadioGroupLayout().getChildAt(1).getId());
                includeVoucherNum.setEnterText(param.getBuyMaxNum());
                includeVoucherNum.setVisibility(View.VISIBLE);
            }

            SimpleOptional.ofNullable(param)
                    .map(GoodsDetParam::isIsRefund)
                    .ifPresent(refund -> showRefund(refund));

            SimpleOptional.ofNullable(param)
                    .map(GoodsDetParam::isIsOverlay)
                    .ifPresent(overlay -> showOverlay(param, overlay));

            SimpleOptional.ofNullable(param)
                    .map(GoodsDetParam::getValidStyle)
                    .ifPresent(style -> showValidStyle(param, style));

            layoutUse.setText(StringUtils.nullToEmpty(param.getUseTime()));
            layoutNot.setText(StringUtils.nullToEmpty(param.getNotUseTimes()));

            // The store count label is written only for a non-empty list, so otherwise the row
            // keeps its layout text.
            if (param.getStoreIds() != null && !param.getStoreIds().isEmpty()) {
                layoutStore.setClickText(String.format(getString(R.string.store_set), "" + param.getStoreIds().size()));
            }

            layoutSuit.setText(StringUtils.nullToEmpty(param.getScopeUse()));
            layoutRule.setText(StringUtils.nullToEmpty(param.getUseRule()));
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * Only style 2 picks the second option and shows the stored put time. Any other value, such as
     * 1 or 3, checks the first option and hides the time row.
     */
    private void showPutawayStyle(GoodsDetEntity param, Integer style) {
        if (style == 2) {
            includeVoucherUp.getRadioGroupLayout().check(includeVoucherUp.getRadioGroupLayout().getChildAt(1).getId());
            includeVoucherUpText.setVisibility(View.VISIBLE);
            includeVoucherUpText.setClickText(param.getPutTime());
        } else {
            includeVoucherUp.getRadioGroupLayout().check(includeVoucherUp.getRadioGroupLayout().getChildAt(0).getId());
            includeVoucherUpText.setVisibility(View.GONE);
        }
    }

    /**
     * Same mapping for the out style: 2 shows the stored out time, and any other value checks the
     * first option.
     */
    private void showOutStyle(GoodsDetEntity param, Integer style) {
        if (style == 2) {
            includeVoucherDown.getRadioGroupLayout().check(includeVoucherDown.getRadioGroupLayout().getChildAt(1).getId());
            includeVoucherDownText.setVisibility(View.VISIBLE);
            includeVoucherDownText.setClickText(param.getOutTime());
        } else {
            includeVoucherDown.getRadioGroupLayout().check(includeVoucherDown.getRadioGroupLayout().getChildAt(0).getId());
            includeVoucherDownText.setVisibility(View.GONE);
        }
    }

    /**
     * True checks child 1 and false checks child 0, the same mapping onRefundToggled uses when
     * writing isRefund.
     */
    private void showRefund(Boolean refund) {
        layoutRefund.getRadioGroupLayout().check(layoutRefund.getRadioGroupLayout().getChildAt(refund ? 1 : 0).getId());
    }

    /**
     * The mapping is inverted compared with refund. Overlay true checks child 0 and hides the
     * count. False checks child 1, shows the count field and fills it with overlayNum.
     */
    private void showOverlay(GoodsDetEntity param, Boolean overlay) {
        if (overlay) {
            layoutTable.getRadioGroupLayout().check(layoutTable.getRadioGroupLayout().getChildAt(0).getId());
            layoutTableText.setVisibility(View.GONE);
        } else {
            layoutTable.getRadioGroupLayout().check(layoutTable.getRadioGroupLayout().getChildAt(1).getId());
            layoutTableText.setVisibility(View.VISIBLE);
            layoutTableText.setEnterText(param.getOverlayNum());
        }
    }

    /**
     * Only the exact string "2" shows the date container, with the booking rule, start time and
     * end time. Any other value shows the day count.
     */
    private void showValidStyle(GoodsDetEntity param, String style) {
        if (style.equals("2")) {
            layoutPeriod.getRadioGroupLayout().check(layoutPeriod.getRadioGroupLayout().getChildAt(1).getId());
            layoutPeriodDay.setVisibility(View.GONE);
            layoutAppoint.setVisibility(View.VISIBLE);
            layoutReservationText.setClickText(param.getBookRule());
            layoutPeriodStart.setClickText(param.getStartTime());
            layoutPeriodEnd.setClickText(param.getEndTime());
        } else {
            layoutPeriod.getRadioGroupLayout().check(layoutPeriod.getRadioGroupLayout().getChildAt(0).getId());
            layoutPeriodDay.setVisibility(View.VISIBLE);
            layoutAppoint.setVisibility(View.GONE);
            layoutPeriodDay.setEnterText(param.getDays());
        }
    }

    /**
     * Only visibility changes here. goodsParam's stock is settled in submit from whichever option
     * is checked.
     */
    private void onStockToggled(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            includeVoucherStock.setVisibility(View.VISIBLE);
        } else {
            includeVoucherStock.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility only, like the stock toggle; submit decides the value of buyMaxNum.
     */
    private void onBuyNumToggled(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            includeVoucherNum.setVisibility(View.VISIBLE);
        } else {
            includeVoucherNum.setVisibility(View.GONE);
        }
    }

    /**
     * Option 1 sets isRefund true, and any other checked id sets it false.
     */
    private void onRefundToggled(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            goodsParam.setIsRefund(true);
        } else {
            goodsParam.setIsRefund(false);
        }
    }

    /**
     * Option 1 means not overlayable: it shows the count field, and submit then requires
     * overlayNum.
     */
    private void onOverlayToggled(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            layoutTableText.setVisibility(View.VISIBLE);
            goodsParam.setIsOverlay(false);
        } else {
            layoutTableText.setVisibility(View.GONE);
            goodsParam.setIsOverlay(true);
        }
    }

    /**
     * Option 1 turns booking on and shows its text row; the other option turns it off and hides
     * the row.
     */
    private void onReservationToggled(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            layoutReservationText.setVisibility(View.VISIBLE);
            goodsParam.setIsBook(true);
        } else {
            layoutReservationText.setVisibility(View.GONE);
            goodsParam.setIsBook(false);
        }
    }

    /**
     * Switches between a day count ("1") and a start/end window ("2"); submit checks different
     * fields for each value.
     */
    private void onValidStyleChanged(RadioGroup group, int checkedId) {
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
     * Leaving after confirmation closes the dialog first and then finishes the activity, dropping
     * any unsaved input.
     */
    private void onLeaveConfirmed(Dialog dialog, Object payload, String tag) {
        dialog.dismiss();
        finish();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Each of the four time callbacks formats the picked moment as "yyyy-MM-dd HH:mm", shows it on
     * its row and stores the same text in goodsParam. The id argument is not read.
     */
    private void onPutTimePicked(int id, Date date, View view) {
        String formattedDate = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        includeVoucherUpText.setClickText(formattedDate);
        goodsParam.setPutTime(formattedDate);
    }

    private void onOutTimePicked(int id, Date date, View view) {
        String formattedDate = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        includeVoucherDownText.setClickText(formattedDate);
        goodsParam.setOutTime(formattedDate);
    }

    private void onStartTimePicked(int id, Date date, View view) {
        String formattedDate = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        layoutPeriodStart.setClickText(formattedDate);
        goodsParam.setStartTime(formattedDate);
    }

    private void onEndTimePicked(int id, Date date, View view) {
        String formattedDate = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        layoutPeriodEnd.setClickText(formattedDate);
        goodsParam.setEndTime(formattedDate);
    }

    /**
     * Option 1 gives style 2, which shows the time row and makes submit require putTime; otherwise
     * style 1 hides the row.
     */
    private void onPutawayStyleChanged(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            includeVoucherUpText.setVisibility(View.VISIBLE);
            goodsParam.setPutawayStyle(2);
        } else {
            includeVoucherUpText.setVisibility(View.GONE);
            goodsParam.setPutawayStyle(1);
        }
    }

    /**
     * The same scheme for the out style, with outTime required by submit when style 2 is set.
     */
    private void onOutStyleChanged(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(1).getId()) {
            includeVoucherDownText.setVisibility(View.VISIBLE);
            goodsParam.setOutStyle(2);
        } else {
            includeVoucherDownText.setVisibility(View.GONE);
            goodsParam.setOutStyle(1);
        }
    }

    @OnClick({R.id.activity_create_product_confirm,
            R.id.include_head_voucher_up_text,
            R.id.include_head_voucher_down_text,
            R.id.layout_dispatch_period_start,
            R.id.layout_dispatch_period_end,
            R.id.layout_dispatch_det_tip,
            R.id.layout_dispatch_not_tip,
            R.id.layout_dispatch_rule_tip,
            R.id.layout_dispatch_use_tip,
            R.id.layout_dispatch_store,
            R.id.layout_dispatch_suit_tip
    })
    public void onViewClicked(View view) {
        // The four date rows all pass id 1, so the method reference alone decides which field gets
        // the result. Each tip button passes a list type, 1 to 5, and a config key to loadSpecs;
        // the type numbers match the cases in showImages, which picks the dialog title and the
        // target field from them.
        switch (view.getId()) {
            case R.id.activity_create_product_confirm:
                // In read-only mode (type 1) the confirm button only closes the screen; otherwise
                // it runs the checks in submit.
                if (getVoucherType() == 1) {
                    finish();
                } else {
                    submit();
                }
                break;
            case R.id.include_head_voucher_up_text:
                showDatePicker(1, this::onPutTimePicked);
                break;
            case R.id.include_head_voucher_down_text:
                showDatePicker(1, this::onOutTimePicked);
                break;
            case R.id.layout_dispatch_period_start:
                showDatePicker(1, this::onStartTimePicked);
                break;
            case R.id.layout_dispatch_period_end:
                showDatePicker(1, this::onEndTimePicked);
                break;
            case R.id.layout_dispatch_det_tip:
                presenter.loadSpecs(4, "T_GOODS_USE_TIME_DETAIL_CONFIG");
                break;
            case R.id.layout_dispatch_not_tip:
                presenter.loadSpecs(5, "T_GOODS_NOT_USE_TIME_CONFIG");
                break;
            case R.id.layout_dispatch_rule_tip:
                presenter.loadSpecs(2, "T_GOODS_USE_RULE_CONFIG");
                break;
            case R.id.layout_dispatch_use_tip:
                presenter.loadSpecs(3, "T_GOODS_USE_TIME_CONFIG");
                break;
            case R.id.layout_dispatch_suit_tip:
                presenter.loadSpecs(1, "T_GOODS_WARM_TIP_CONFIG");
                break;
            // showStores builds the selection dialog from a store list, using goodsParam's current
            // storeIds.
            case R.id.layout_dispatch_store:
                presenter.loadStores();
                break;
        }
    }

    /**
     * Shows a preset-text dialog built from plain strings, with no values set on the items. Its
     * title follows the type: 1 warm tip, 2 use rule, 3 use time, 4 detail time, 5 not-use time,
     * and any other number falls back to the warm-tip title. A null list returns without a dialog.
     */
    @Override
    public void showImages(List<String> entities, int type) {
        if (entities == null) {
            return;
        }
        Data data = new Data();
        List<Data.ChoiceItem> list = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            Data.ChoiceItem item = new Data.ChoiceItem();
            item.setName(entities.get(i));
            list.add(item);
        }
        data.setEntities(list);

        String title;
        switch (type) {
            case 1:
                title = getString(R.string.goods_warm_tip);
                break;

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
                    public void onConfirm(String entity, int index, Dialog dialog) {
                        // Append the picked text to the field of the list type this dialog was opened for
                        switch (type) {
                            case 2:
                                // Text is appended, not replaced: a field holding "A" becomes
                                // "A\nB" after picking "B"; an empty field becomes just "B".
                                String rule = layoutRule.getText().toString();
                                if (!rule.isEmpty()) {
                                    entity = rule + "\n" + entity;
                                }
                                layoutRule.setText(entity);
                                goodsParam.setUseRule(entity);
                                break;

                            case 3:
                                String usage = layoutUse.getText().toString();
                                if (!usage.isEmpty()) {
                                    entity = usage + "\n" + entity;
                                }
                                layoutUse.setText(entity);
                                goodsParam.setUseTime(entity);
                                break;

                            case 4:
                                String det = layoutDet.getText().toString();
                                String detText = !det.isEmpty() ? det + "\n" + entity : entity;
                                layoutDet.setText(detText);
                                break;

                            case 5:
                                String not = layoutNot.getText().toString();
                                if (!not.isEmpty()) {
                                    entity = not + "\n" + entity;
                                }
                                layoutNot.setText(entity);
                                goodsParam.setNotUseTimes(entity);
                                break;

                            // Type 1 and any unknown type end up here, appending to the scope
                            // field.
                            default:
                                String scope = layoutSuit.getText().toString();
                                if (!scope.isEmpty()) {
                                    entity = scope + "\n" + entity;
                                }
                                layoutSuit.setText(entity);
                                goodsParam.setScopeUse(entity);
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .initWithData(data, title, null);
    }

    /**
     * Checks goodsParam in a fixed order and shows the tip for the first missing value, returning
     * without sending anything. The order is face price, sale price, put time and out time when
     * their style is 2, stock and buy limit, overlay count, validity, use time, scope and rule.
     * Any exception during the checks or the send is shown as a toast.
     */
    public final void submit() {
        try {
            if (StringUtils.isEmpty(goodsParam.getPrice())) {
                showTip(getString(R.string.please_voucher_price), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getUnPrice())) {
                showTip(getString(R.string.please_voucher_unprice), false);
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

            // Stock comes from the radio state, not from earlier watcher writes. Option 1 requires
            // a typed count, while option 0 forces "-1" even if digits remain in the hidden field.
            if (includeVoucherStockRg.getRadioGroupLayout().getChildAt(1).getId() == includeVoucherStockRg.getRadioGroupLayout().getCheckedRadioButtonId()) {
                String stock = includeVoucherStock.getEnterText().toString();
                if (StringUtils.isEmpty(stock)) {
                    showTip(getString(R.string.please_voucher_stock), false);
                    return;
                }
                goodsParam.setStock(stock);
            } else {
                goodsParam.setStock("-1");
            }

            if (includeVoucherNumRg.getRadioGroupLayout().getChildAt(1).getId() == includeVoucherNumRg.getRadioGroupLayout().getCheckedRadioButtonId()) {
                String num = includeVoucherNum.getEnterText().toString();
                if (StringUtils.isEmpty(num)) {
                    showTip(getString(R.string.please_voucher_buy), false);
                    return;
                }
                goodsParam.setBuyMaxNum(num);
            } else {
                goodsParam.setBuyMaxNum("-1");
            }
            // Only non-overlayable items, chosen with option 1 of the overlay group, need a count.
            if (!goodsParam.isIsOverlay() && StringUtils.isEmpty(goodsParam.getOverlayNum())) {
                showTip(getString(R.string.please_voucher_overlay), false);
                return;
            }

            // Style "1" needs a day count; style "2" needs both start and end, and both of those
            // checks use the same message.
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

            // The cover is taken from the adapter only at this point, so the image state is read
            // once, after all checks have passed.
            goodsParam.setCover(picAdapter.getFirstUrl());

            // The param is sent as a copy made through a JSON round trip
            if (isEditMode()) {
                presenter.updateGoods(new Gson().fromJson(new Gson().toJson(goodsParam), GoodsDetParam.class));
            } else {
                presenter.addGoods(new Gson().fromJson(new Gson().toJson(goodsParam), GoodsDetParam.class));
            }
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * Opens a year-to-minute picker whose range runs from now to the same moment one year later.
     * The id is passed through unchanged to the callback by dispatchTimePick.
     */
    public void showDatePicker(int id, FunctionActivity.OnDateSelectedListener callback) {
        Calendar now = Calendar.getInstance();
        Calendar max = Calendar.getInstance();
        // Only the year is moved forward. A February 29 start becomes March 1 in the next year,
        // because Calendar is lenient by default and rolls the invalid date forward.
        max.set(Calendar.YEAR, now.get(Calendar.YEAR) + 1);
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> dispatchTimePick(callback, id, date, v));
        // The boolean array turns on year, month, day, hour and minute and turns off seconds, so
        // picked times have no seconds part.
        builder.setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setContentTextSize(21)
                .setTitleSize(16)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(-15592941)
                .setSubmitColor(Color.parseColor("#FFA800"))
                .setCancelColor(Color.parseColor("#121213"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setDate(Calendar.getInstance())
                .setRangDate(now, max)
                .setLabel("", "月", "日", "時", "分", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * Forwards the picked date to the callback, and does nothing when the callback is null.
     */
    public static void dispatchTimePick(FunctionActivity.OnDateSelectedListener callback, int viewId, Date date, View view) {
        if (callback != null) {
            callback.onDateSelected(viewId, date, view);
        }
    }

    /**
     * A callback with the same arguments as the date listeners used here: view id, picked date and
     * view.
     */
    public interface TimePickCallback {
        void onTimeSelected(int viewId, Date date, View view);
    }
}
