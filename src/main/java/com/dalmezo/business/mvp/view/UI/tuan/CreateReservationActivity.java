/*
 * Drives a form screen that creates a new reservation goods item or edits an existing one. The
 * choice depends on whether the launching intent carries an "id" extra. Every text watcher and
 * radio listener writes straight into the shared goodsParam model, and submit checks and sends
 * that same model. Edit mode loads the item through the presenter, and showGoodsDetail copies it
 * into both goodsParam and the views. Package groups and products live in packageAdapter. Image
 * slots live in imageAdapter, and a picked image goes through a permission request, the gallery,
 * Luban compression and a presenter upload before its URL fills a slot.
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

import app.net2.OssConfig;
import app.filter.DecimalInputFilter;
import com.google.gson.Gson;
import app.mvp.BaseBusActivity;
import app.presenter.GoodsDetPresenter;
import app.text.SimpleTextWatcher;
import app.util.PickerOptions;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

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
import com.dalmezo.business.bean.params.GoodsInfoEntity.InfoImages;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.EnterBottomDialog;
import com.dalmezo.business.dialog.GoodsPackageDialog;
import com.dalmezo.business.dialog.Select5Dialog;
import com.dalmezo.business.dialog.Select6Dialog;
import com.dalmezo.business.dialog.base.Data;
import com.dalmezo.business.mvp.base.FunctionActivity;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import com.hjq.permissions.XXPermissions;

import view.GoodsDetView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * Screen for creating or editing a reservation goods item.
 */
public class CreateReservationActivity extends BaseBusActivity<GoodsDetView, GoodsDetPresenter>
        implements GoodsDetView {

    /**
     * Request code for the single-image gallery pick; onActivityResult matches on it to start
     * compression and upload.
     */
    public static final int REQUEST_PICK_IMAGE = 2223;
    /**
     * Request code for the product picker opened from a package dialog; its result is handed to
     * packageDialog.
     */
    public static final int REQUEST_SELECT_TUAN = 332;

    @BindView(R.id.activity_create_product_titleView)
    public TitleBarView titleBarView;

    // package
    @BindView(R.id.include_head_package_rv)
    public RecyclerView includeHeadRv;

    @BindView(R.id.include_head_package_add_layout)
    public RelativeLayout includeHeadAddLayout;

    @BindView(R.id.include_head_package_add)
    public TextView includeHeadAdd;

    // head
    @BindView(R.id.include_head_package_name)
    public NewItemView includeHeadName;

    @BindView(R.id.include_head_package_old)
    public NewItemView includeHeadOld;

    @BindView(R.id.include_head_package_new)
    public NewItemView includeHeadNew;

    @BindView(R.id.include_head_package_up)
    public NewItemView includeHeadUp;
    @BindView(R.id.include_head_package_up_text)
    public NewItemView includeHeadUpText;

    @BindView(R.id.include_head_package_stock)
    public NewItemView includeHeadStock;

    @BindView(R.id.include_head_package_most)
    public NewItemView includeHeadMost;

    @BindView(R.id.include_head_pic_recycler)
    public RecyclerView picRecyclerView;

    @BindView(R.id.include_head_pic_hints)
    public TextView includeHeadPicHints;

    @BindView(R.id.include_head_package_down)
    public NewItemView includeHeadDown;
    @BindView(R.id.include_head_package_down_text)
    public NewItemView includeHeadDownText;

    @BindView(R.id.layout_dispatch_way)
    public NewItemView layoutWay;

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

    @BindView(R.id.layout_dispatch_use)
    public EditText layoutUse;

    @BindView(R.id.layout_dispatch_not)
    public EditText layoutNot;

    @BindView(R.id.layout_dispatch_toge)
    public NewItemView layoutToge;

    @BindView(R.id.layout_dispatch_store)
    public NewItemView layoutStore;

    @BindView(R.id.layout_dispatch_cash)
    public NewItemView layoutCash;

    @BindView(R.id.layout_dispatch_refund)
    public NewItemView layoutRefund;

    @BindView(R.id.layout_dispatch_table)
    public NewItemView layoutTable;

    @BindView(R.id.layout_dispatch_suit)
    public EditText layoutSuit;

    @BindView(R.id.layout_dispatch_rule)
    public EditText layoutRule;

    /**
     * The one mutable model behind the form: watchers and radio listeners write into it,
     * showGoodsDetail replaces it, and submit reads, validates and sends it. It must be non-null
     * before any listener fires.
     */
    public GoodsDetParam goodsParam;
    /**
     * Item id from the intent extra, set only in edit mode and passed to the presenter to load the
     * detail.
     */
    public String goodsId;
    /**
     * Holds the package groups, each with its own product list; submit sends its items as the
     * group list.
     */
    public GoodsPackageAdapter packageAdapter;
    /**
     * The most recently opened package dialog. onActivityResult writes the picked product into it,
     * so it must have been created by onAddProduct or onEditProduct before a product pick returns.
     */
    public GoodsPackageDialog packageDialog;
    /**
     * Holds the image slots. The last slot, with no URL, serves as the add button, and showError
     * fills it with an uploaded URL.
     */
    public CreateDetAdapter imageAdapter;

    // ── Lifecycle ──────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it, so the focused field stays visible above the
        // keyboard without reflowing the long form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_create_reservation);
        StatusBarUtils.setStatusBar(this);
        // Binding must come before the title and init() calls, because every @BindView field is
        // null until ButterKnife fills it.
        ButterKnife.bind(this);
        titleBarView.setTitleText(getString(isEditMode() ? R.string.edit_reservation : R.string.new_reservation));
        // In create mode init() runs before initDefaultGoods sets goodsParam. This holds only
        // because the watchers and listeners it attaches run on later user changes, not during
        // registration.
        init();

        if (isEditMode()) {
            goodsId = getIntent().getStringExtra("id");
            // goodsParam holds an empty object until showGoodsDetail replaces it, so a text
            // watcher firing before then has somewhere to write.
            goodsParam = new GoodsDetParam();
            // The loaded item reaches the screen through showGoodsDetail, which swaps out the
            // placeholder model set just above.
            presenter.loadDetail(goodsId);
        } else {
            // Create mode starts from defaults rather than a server copy, so submit later calls
            // addGoods instead of updateGoods.
            initDefaultGoods();
        }
        // The title bar's back icon follows the same path as the system back key, so create mode
        // still asks before discarding input.
        titleBarView.getLeftIm().setOnClickListener(this::onBackClicked);
    }

    @Override
    public GoodsDetPresenter createPresenter() {
        return new GoodsDetPresenter();
    }

    // ── Init ───────────────────────────────────────────────────────────────

    public final void initDefaultGoods() {
        // Stock and buy limit both start as "-1". The overlay flag starts true, so submit skips
        // the overlay-number check. Validity style starts as "1" (valid days), so submit requires
        // the days field and not a start and end time.
        goodsParam = new GoodsDetParam();
        goodsParam.setStock("-1");
        goodsParam.setBuyMaxNum("-1");
        goodsParam.setGoodsType(1);
        // 预约 defaults
        goodsParam.setIsOverlay(true);
        goodsParam.setPutawayStyle(1);
        goodsParam.setOutStyle(1);
        goodsParam.setValidStyle("1");
    }

    public final List<InfoImages> createEmptyImageList() {
        // A single blank image entry, so the picture list opens with just the add slot.
        List<InfoImages> list = new ArrayList<>();
        list.add(new InfoImages());
        return list;
    }

    public final void init() {
        // Any exception during setup is caught at the end and shown as a toast. Listeners
        // registered after the failing statement are then never attached.
        try {
            // ---- 有效期：可用天数 / 可用时间段 ----
            layoutPeriod.setTitle(getString(R.string.package_det_eff_text));

            // ---- Package RecyclerView ----
            packageAdapter = new GoodsPackageAdapter(null, this, includeHeadRv, 0);
            // The adapter starts with no items, so in create mode the group list stays empty until
            // the user adds a group.
            includeHeadRv.setAdapter(packageAdapter);
            packageAdapter.setOnPackageItemListener(new GoodsPackageAdapter.OnPackageItemListener() {
                @Override
                public void onEditGroup(int position) {
                    // The current group name is the dialog's initial text. The group position goes
                    // along as data, so onInputConfirmed takes its rename path instead of adding a
                    // new group.
                    String name = packageAdapter.getItems().get(position).getGroupName();
                    showInput(50, EnterBottomDialog.EnterType.text, getString(R.string.package_item_title),
                            name, getString(R.string.confirm), position);
                }

                @Override
                public void onDeleteGroup(int position) {
                    // The first group cannot be deleted; tapping delete on position 0 does
                    // nothing.
                    if (position == 0) return;
                    // The position rides along as the dialog's data and returns as the Object
                    // argument of onDeleteConfirmed.
                    new DecideDialog(getHostActivity())
                            .setListener(CreateReservationActivity.this::onDeleteConfirmed)
                            .showWithTag(getString(R.string.are_del_package), null, "confirm", position);
                }

                @Override
                public void onAddProduct(int groupPosition) {
                    // A new product has no child index yet, so -2 goes to the dialog in place of a
                    // real list index. onEditProduct passes the real index instead.
                    int childPosition = -2;
                    packageDialog = new GoodsPackageDialog(getHostActivity())
                            .setListener(new GoodsPackageDialog.OnPackageDialogListener() {
                                @Override
                                public void onSelectProduct() {
                                    // The picked product returns through onActivityResult under
                                    // REQUEST_SELECT_TUAN, which hands it to the packageDialog
                                    // assigned just above.
                                    Intent intent = new Intent(getHostActivity(), SelectTuan2Activity.class);
                                    intent.putExtra("title", getString(R.string.select_tuan_title));
                                    startActivityForResult(intent, REQUEST_SELECT_TUAN);
                                }

                                @Override
                                public void onDelete(int pos, int type, Dialog dialog) {}

                                @Override
                                public void onConfirm(GoodsDetParam.GroupListBean.ProductListBean product, int gPos, int childPos, Dialog dialog) {
                                    dialog.dismiss();
                                    // A group loaded or created without products has a null list,
                                    // so one is created before the first add.
                                    if (packageAdapter.getItems().get(gPos).getProductList() == null) {
                                        packageAdapter.getItems().get(gPos).setProductList(new ArrayList<>());
                                    }
                                    packageAdapter.getItems().get(gPos).getProductList().add(product);
                                    // The group row changes, and every row after it is refreshed
                                    // too, because the group's height may change and shift the
                                    // rows below.
                                    packageAdapter.notifyItemChanged(gPos);
                                    packageAdapter.notifyItemRangeChanged(gPos, packageAdapter.getItemCount() - gPos);
                                }
                            })
                            .show(null, getString(R.string.new_package), groupPosition, childPosition);
                }

                @Override
                public void onEditProduct(int groupPosition, int childPosition) {
                    // Captured before the dialog opens, so onSelectProduct can pass the current
                    // product id to the picker.
                    GoodsDetParam.GroupListBean.ProductListBean productItem =
                            packageAdapter.getItems().get(groupPosition).getProductList().get(childPosition);
                    packageDialog = new GoodsPackageDialog(getHostActivity())
                            .setListener(new GoodsPackageDialog.OnPackageDialogListener() {
                                @Override
                                public void onSelectProduct() {
                                    Intent intent = new Intent(getHostActivity(), SelectTuan2Activity.class);
                                    intent.putExtra("title", getString(R.string.select_tuan_title));
                                    // Sends the current product id along, so the picker can tell
                                    // which product the item already refers to.
                                    intent.putExtra("id", productItem.getProductId());
                                    startActivityForResult(intent, REQUEST_SELECT_TUAN);
                                }

                                @Override
                                public void onDelete(int gPos, int cPos, Dialog dialog) {
                                    dialog.dismiss();
                                    // Removes by index in the group's own product list. The same
                                    // notify pair as in add refreshes this group and the rows
                                    // after it.
                                    packageAdapter.getItems().get(gPos).getProductList().remove(cPos);
                                    packageAdapter.notifyItemChanged(gPos);
                                    packageAdapter.notifyItemRangeChanged(gPos, packageAdapter.getItemCount() - gPos);
                                }

                                @Override
                                public void onConfirm(GoodsDetParam.GroupListBean.ProductListBean product, int gPos, int cPos, Dialog dialog) {
                                    dialog.dismiss();
                                    // Copies each field into the existing list element instead of
                                    // replacing it, so the object already held by the group list
                                    // keeps its identity and takes the edited values.
                                    packageAdapter.getItems().get(gPos).getProductList().get(cPos).setNum(product.getNum());
                                    packageAdapter.getItems().get(gPos).getProductList().get(cPos).setName(product.getName());
                                    packageAdapter.getItems().get(gPos).getProductList().get(cPos).setId(product.getId());
                                    packageAdapter.getItems().get(gPos).getProductList().get(cPos).setUnit(product.getUnit());
                                    packageAdapter.getItems().get(gPos).getProductList().get(cPos).setPrice(product.getPrice());
                                    packageAdapter.getItems().get(gPos).getProductList().get(cPos).setProductId(product.getProductId());
                                    packageAdapter.notifyItemChanged(gPos);
                                    packageAdapter.notifyItemRangeChanged(gPos, packageAdapter.getItemCount() - gPos);
                                }
                            })
                            .show(productItem, getString(R.string.edit_package), groupPosition, childPosition);
                }
            });

            // ---- Image RecyclerView → reuses CreateDetAdapter ----
            imageAdapter = new CreateDetAdapter(createEmptyImageList(), this, picRecyclerView, 0);
            // The adapter starts with one blank add slot from createEmptyImageList; only taps on
            // that slot start a pick.
            imageAdapter.setListener(new CreateDetAdapter.OnImageClickListener() {
                @Override
                public void onAddClick(InfoImages object, int position) {
                    // Begins the chain of permission, gallery, compression and upload; the
                    // uploaded URL finally lands in the last slot through showError.
                    pickImages();
                }

                @Override
                public void onItemClick(InfoImages object, int position) {}
            });

            // ---- Basic fields ----
            includeHeadName.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Each keystroke overwrites the title in goodsParam, so the model always
                    // mirrors the field without a read step at submit.
                    goodsParam.setTitle(s.toString());
                }
            });

            // Input is limited to 8 characters and 2 decimal places, for example "99999.99".
            includeHeadOld.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            includeHeadOld.getEnterEditText().setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(8), new DecimalInputFilter(2)
            });
            includeHeadOld.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setUnPrice(s.toString());
                }
            });

            includeHeadNew.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            includeHeadNew.getEnterEditText().setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(8), new DecimalInputFilter(2)
            });
            includeHeadNew.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setPrice(s.toString());
                }
            });

            // ---- put / out style ----
            includeHeadUp.getRadioGroupLayout().setOnCheckedChangeListener(this::onPutawayStyleChanged);
            includeHeadDown.getRadioGroupLayout().setOnCheckedChangeListener(this::onOutStyleChanged);

            // Digits plus a minus sign are accepted, so the "-1" default set in initDefaultGoods
            // can be typed or kept.
            includeHeadStock.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("-0123456789"));
            includeHeadStock.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setStock(s.toString());
                }
            });

            includeHeadMost.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("-0123456789"));
            includeHeadMost.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setBuyMaxNum(s.toString());
                }
            });

            // ---- refund ----
            layoutRefund.getRadioGroupLayout().setOnCheckedChangeListener(this::onRefundChanged);

            // ---- reservation ----
            layoutReservation.getRadioGroupLayout().setOnCheckedChangeListener(this::onBookChanged);

            // ---- valid style (1=day, 2=time range) ----
            layoutPeriodDay.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            // Feeds the valid-days value that submit requires while validity style is "1".
            layoutPeriodDay.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setDays(s.toString());
                }
            });

            // The start and end rows show "yyyy-MM-dd HH:mm" strings, so their click text is set
            // to the 12sp dimension, converted to pixels.
            layoutPeriodStart.getClickView().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            layoutPeriodEnd.getClickView().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            // Switching the radio toggles between the days row and the start/end block and records
            // the matching validity style.
            layoutPeriod.getRadioGroupLayout().setOnCheckedChangeListener(this::onValidStyleChanged);

            // ---- usage detail ----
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
            // Only the exception message is shown. Setup stops at the failing step, and the screen
            // stays open.
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    // ── Callbacks ──────────────────────────────────────────────────────────

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onDeleteConfirmed(Dialog dialog, Object data, String tag) {
        dialog.dismiss();
        // The list is the adapter's own backing list, so removing from it changes what the adapter
        // shows.
        List<GoodsDetParam.GroupListBean> list = packageAdapter.getItems();
        // data is the group position passed to showWithTag in onDeleteGroup; it is unboxed here, so
        // it must be an Integer.
        int pos = (int) data;
        // Unboxing data to int selects remove(int index), removing by position rather than by
        // object equality.
        list.remove(pos);
        packageAdapter.notifyItemRemoved(pos);
        // Refreshes the rows from the removed position to the end, so positions held by later rows
        // match their new indexes.
        packageAdapter.notifyItemRangeChanged(pos, packageAdapter.getItemCount() - pos);
    }

    private void onInputConfirmed(String text, Object position, Dialog dialog) {
        try {
            if (position != null) {
                // A non-null position means a rename from onEditGroup. The new text is compared
                // against every existing group name, and any exact match stops the rename with a
                // repeat-name tip.
                List<GoodsDetParam.GroupListBean> sameNameGroups = packageAdapter.getItems().stream()
                        .filter(it -> matchesGroupName(text, it))
                        .collect(Collectors.toList());
                if (sameNameGroups != null && !sameNameGroups.isEmpty()) {
                    showTip(getString(R.string.package_name_repeat), false);
                } else {
                    // position is the Integer passed as data by onEditGroup, and unboxing it picks
                    // the group to rename.
                    int pos = (int) position;
                    packageAdapter.getItems().get(pos).setGroupName(text);
                    packageAdapter.notifyItemChanged(pos);
                    packageAdapter.notifyItemRangeChanged(pos, packageAdapter.getItemCount() - pos);
                    // The dialog closes only on success; after a repeat-name tip it stays open, so
                    // the user can change the text.
                    dialog.dismiss();
                }
            } else {
                // A null position means the add button. A new group is built from the text and
                // checked against the existing names in the same way.
                GoodsDetParam.GroupListBean bean = new GoodsDetParam.GroupListBean();
                bean.setGroupName(text);
                List<GoodsDetParam.GroupListBean> sameNameGroups = packageAdapter.getItems().stream()
                        .filter(it -> isSameGroupName(bean, it))
                        .collect(Collectors.toList());
                if (sameNameGroups != null && !sameNameGroups.isEmpty()) {
                    showTip(getString(R.string.package_name_repeat), false);
                } else {
                    // Appends the group at the end and redraws the whole list, since the new row
                    // is last.
                    packageAdapter.getItems().add(bean);
                    packageAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    private void onImagePermissionResult(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            // The gallery is limited to one image, and onActivityResult reads only the first
            // result.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageEngine(PickerOptions.create())
                    .forResult(REQUEST_PICK_IMAGE);
        } else {
            // If any requested permission is refused, no gallery opens and only a tip is shown.
            showTip(getString(R.string.permission_msg), false);
        }
    }

    private void onDiscardConfirmed(Dialog dialog, Object data, String tag) {
        // Leaves without saving; goodsParam and the picked images are dropped with the activity.
        dialog.dismiss();
        finish();
    }

    public static boolean matchesGroupName(String groupName, GoodsDetParam.GroupListBean it) {
        // Exact, case-sensitive equality of the existing group's name against the typed text, for
        // example "A" and "a" count as different names.
        return it.getGroupName().equals(groupName);
    }

    public static boolean isSameGroupName(GoodsDetParam.GroupListBean newBean, GoodsDetParam.GroupListBean existing) {
        // Same exact comparison as matchesGroupName, but it takes the candidate name from a bean
        // built for the add path.
        return existing.getGroupName().equals(newBean.getGroupName());
    }

    /**
     * Switches between valid days ("1" 可用天数) and a valid time range ("2" 可用时间段).
     */
    private void onValidStyleChanged(RadioGroup group, int checkedId) {
        // The second radio child stands for the time-range option, so this listener depends on the
        // radio order in the layout.
        int timeRangeRadioId = group.getChildAt(1).getId();
        if (checkedId == timeRangeRadioId) {
            layoutPeriodDay.setVisibility(View.GONE);
            layoutAppoint.setVisibility(View.VISIBLE);
            // Validity style "2" makes submit require both start and end time and no longer check
            // the days field.
            goodsParam.setValidStyle("2");
        } else {
            layoutAppoint.setVisibility(View.GONE);
            layoutPeriodDay.setVisibility(View.VISIBLE);
            goodsParam.setValidStyle("1");
        }
    }

    public final boolean isEditMode() {
        // Edit mode depends only on whether an "id" extra is present, whatever its value. The
        // title, back handling and the choice between add and update all rely on it.
        return getIntent().hasExtra("id");
    }

    private void onPutawayStyleChanged(RadioGroup group, int checkedId) {
        // Second child means a scheduled listing: style 2 shows the time row, and submit then
        // requires putTime.
        int timeRangeRadioId = group.getChildAt(1).getId();
        if (checkedId == timeRangeRadioId) {
            includeHeadUpText.setVisibility(View.VISIBLE);
            goodsParam.setPutawayStyle(2);
        } else {
            includeHeadUpText.setVisibility(View.GONE);
            goodsParam.setPutawayStyle(1);
        }
    }

    private void onOutStyleChanged(RadioGroup group, int checkedId) {
        // Second child means a scheduled delisting: style 2 shows the time row, and submit then
        // requires outTime.
        int radioId = group.getChildAt(1).getId();
        if (checkedId == radioId) {
            includeHeadDownText.setVisibility(View.VISIBLE);
            goodsParam.setOutStyle(2);
        } else {
            includeHeadDownText.setVisibility(View.GONE);
            goodsParam.setOutStyle(1);
        }
    }

    private void onRefundChanged(RadioGroup group, int checkedId) {
        // Second radio child sets the refund flag true; any other checked id sets it false.
        int radioId = group.getChildAt(1).getId();
        if (checkedId == radioId) {
            goodsParam.setIsRefund(true);
        } else {
            goodsParam.setIsRefund(false);
        }
    }

    /**
     * Shows the booking rule row when reservation is enabled.
     */
    private void onBookChanged(RadioGroup group, int checkedId) {
        // Second radio child enables booking and shows the booking rule row. Any other checked id
        // hides the row and clears the flag.
        int radioId = group.getChildAt(1).getId();
        if (checkedId == radioId) {
            layoutReservationText.setVisibility(View.VISIBLE);
            goodsParam.setIsBook(true);
        } else {
            layoutReservationText.setVisibility(View.GONE);
            goodsParam.setIsBook(false);
        }
    }

    private void onPutTimePicked(int which, Date date, View v) {
        // The text shown in the row and the value stored in goodsParam are the same formatted
        // string, so showGoodsDetail can later put a loaded time straight back into the row.
        String formatted = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        includeHeadUpText.setClickText(formatted);
        goodsParam.setPutTime(formatted);
    }

    private void onOutTimePicked(int which, Date date, View v) {
        String formatted = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        includeHeadDownText.setClickText(formatted);
        goodsParam.setOutTime(formatted);
    }

    private void onStartTimePicked(int which, Date date, View v) {
        String formatted = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        layoutPeriodStart.setClickText(formatted);
        goodsParam.setStartTime(formatted);
    }

    private void onEndTimePicked(int which, Date date, View v) {
        String formatted = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        layoutPeriodEnd.setClickText(formatted);
        goodsParam.setEndTime(formatted);
    }

    private void applyValidStyle(GoodsDetEntity entity, String style) {
        // Only "2" selects the time range. Any other value, including "1", falls to the days
        // branch.
        if (style.equals("2")) {
            // Checking the radio may fire onValidStyleChanged, which sets the same visibility and
            // writes the same style back into goodsParam.
            layoutPeriod.getRadioGroupLayout().check(
                    layoutPeriod.getRadioGroupLayout().getChildAt(1).getId());
            layoutPeriodDay.setVisibility(View.GONE);
            layoutAppoint.setVisibility(View.VISIBLE);
            // The booking rule text is set only in the time-range branch; in the days branch the
            // row keeps whatever it had.
            layoutReservationText.setClickText(entity.getBookRule());
            layoutPeriodStart.setClickText(entity.getStartTime());
            layoutPeriodEnd.setClickText(entity.getEndTime());
        } else {
            layoutPeriod.getRadioGroupLayout().check(
                    layoutPeriod.getRadioGroupLayout().getChildAt(0).getId());
            layoutPeriodDay.setVisibility(View.VISIBLE);
            layoutAppoint.setVisibility(View.GONE);
            // setEnterText also fires the days watcher, and because goodsParam already points to
            // the loaded entity, that watcher writes the same value back.
            layoutPeriodDay.setEnterText(entity.getDays());
        }
    }

    private void applyPutawayStyle(GoodsDetEntity entity, Integer displayStyle) {
        // displayStyle is unboxed here; showGoodsDetail reaches this only when the value is
        // present.
        if (displayStyle == 2) {
            includeHeadUp.getRadioGroupLayout().check(
                    includeHeadUp.getRadioGroupLayout().getChildAt(1).getId());
            includeHeadUpText.setVisibility(View.VISIBLE);
            includeHeadUpText.setClickText(entity.getPutTime());
        } else {
            includeHeadUp.getRadioGroupLayout().check(
                    includeHeadUp.getRadioGroupLayout().getChildAt(0).getId());
            includeHeadUpText.setVisibility(View.GONE);
        }
    }

    private void applyOutStyle(GoodsDetEntity entity, Integer outStyle) {
        // Same pattern as applyPutawayStyle: style 2 checks the second radio, shows the delist
        // time row and fills it from the entity.
        if (outStyle == 2) {
            includeHeadDown.getRadioGroupLayout().check(
                    includeHeadDown.getRadioGroupLayout().getChildAt(1).getId());
            includeHeadDownText.setVisibility(View.VISIBLE);
            includeHeadDownText.setClickText(entity.getOutTime());
        } else {
            includeHeadDown.getRadioGroupLayout().check(
                    includeHeadDown.getRadioGroupLayout().getChildAt(0).getId());
            includeHeadDownText.setVisibility(View.GONE);
        }
    }

    private void showPics(String pics) {
        List<InfoImages> list = new ArrayList<>();
        // Comma-separated URLs become one image each, for example "a.jpg,b.jpg" gives two. Java's
        // split drops trailing empty strings, so "a.jpg,b.jpg," also gives two.
        if (pics.contains(",")) {
            for (String url : pics.split(",")) {
                InfoImages img = new InfoImages();
                img.setUrl(url);
                list.add(img);
            }
        } else {
            // With no comma a non-empty string is one image, and an empty string leaves the list
            // empty.
            if (!pics.isEmpty()) {
                InfoImages img = new InfoImages();
                img.setUrl(pics);
                list.add(img);
            }
        }
        // An empty placeholder follows the loaded images while there is room for more, as in
        // createEmptyImageList, so showError writes into that slot.
        imageAdapter.setImagesWithMax(list, imageAdapter.maxCount);
    }

    private void applyRefund(Boolean isRefund) {
        // isRefund is unboxed; true checks the second radio child, false the first, matching the
        // order used by onRefundChanged.
        layoutRefund.getRadioGroupLayout().check(layoutRefund.getRadioGroupLayout().getChildAt(isRefund ? 1 : 0).getId());
    }

    // ── View Helpers ───────────────────────────────────────────────────────

    public final void confirmExit() {
        // Asks before leaving create mode. Only the confirm action reaches onDiscardConfirmed and
        // finishes the screen.
        new DecideDialog(getHostActivity())
                .setListener(this::onDiscardConfirmed)
                .showStyledConfirm(getString(R.string.warning), getString(R.string.un_save_data), getString(R.string.back));
    }

    public void showInput(int maxLength, EnterBottomDialog.EnterType enterType, String title, String value, String buttonText, Object data) {
        // The data object goes to onInputConfirmed as its position argument: null from the add
        // button, a group index from onEditGroup.
        new EnterBottomDialog(getHostActivity())
                .setSubmitListener(this::onInputConfirmed)
                .showWithConfig(new EnterBottomDialog.EnterConfig(maxLength, enterType, title, value, buttonText), data);
    }

    public void showDatePicker(int which, FunctionActivity.OnDateSelectedListener listener) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Sets the upper bound to the same moment one year ahead, so the picker spans from now to
        // a year from now.
        end.set(Calendar.YEAR, start.get(Calendar.YEAR) + 1);

        TimePickerBuilder pickBuilder = new TimePickerBuilder(this,
                (date, v) -> dispatchDatePick(listener, which, date, v));
        // Shows year, month, day, hour and minute and hides seconds, matching the "yyyy-MM-dd
        // HH:mm" format used by the pick callbacks.
        pickBuilder.setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setContentTextSize(21)
                .setTitleSize(16)
                .setTitleText("")
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setTitleColor(-15592941)
                .setSubmitColor(Color.parseColor("#FFA800"))
                .setCancelColor(Color.parseColor("#121213"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setDate(Calendar.getInstance())
                .setRangDate(start, end)
                .setLabel("", "月", "日", "時", "分", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    public static void dispatchDatePick(FunctionActivity.OnDateSelectedListener listener, int which, Date date, View v) {
        // A null listener makes a pick do nothing.
        if (listener != null) {
            listener.onDateSelected(which, date, v);
        }
    }

    public interface DateSelectListener {
        void onDateSelected(int which, Date date, View view);
    }

    @Override
    public void showGoodsDetail(GoodsDetEntity goodsDet) {
        try {
            // The loaded entity becomes the model before any field is filled. The setEnterText and
            // setText calls below fire the watchers, which must write into this entity and not
            // into the placeholder from onCreate.
            goodsParam = goodsDet;
            includeHeadName.setEnterText(StringUtils.nullToEmpty(goodsDet.getTitle()));
            if (goodsDet.getGroupList() != null) {
                // A null group list leaves the adapter with its current items instead of clearing
                // them.
                packageAdapter.setItems(goodsDet.getGroupList());
            }
            // Prices go through formatAmount before display, and the price watchers store the
            // displayed text back into the model.
            includeHeadOld.setEnterText(StringUtils.formatAmount(goodsDet.getUnPrice()));
            includeHeadNew.setEnterText(StringUtils.formatAmount(goodsDet.getPrice()));
            // Each optional style is applied only when present; a missing putaway or out style
            // leaves the radios as they are.
            SimpleOptional.ofNullable(goodsDet).map(GoodsDetParam::getPutawayStyle).ifPresent(putawayStyle -> applyPutawayStyle(goodsDet, putawayStyle));
            SimpleOptional.ofNullable(goodsDet).map(GoodsDetParam::getOutStyle).ifPresent(outStyle -> applyOutStyle(goodsDet, outStyle));
            includeHeadStock.setEnterText(StringUtils.nullToEmpty(goodsDet.getStock()));
            includeHeadMost.setEnterText(StringUtils.nullToEmpty(goodsDet.getBuyMaxNum()));
            // A null pics value skips showPics, so the image list keeps its starting single add
            // slot.
            SimpleOptional.of(goodsDet).map(GoodsDetParam::getPics).ifPresent(pics -> showPics(pics));
            SimpleOptional.ofNullable(goodsDet).map(GoodsDetParam::isIsRefund).ifPresent(isRefund -> applyRefund(isRefund));
            SimpleOptional.ofNullable(goodsDet).map(GoodsDetParam::getValidStyle).ifPresent(validStyle -> applyValidStyle(goodsDet, validStyle));
            // setText fires the usage watchers, which store the same text back into the entity now
            // held in goodsParam.
            layoutUse.setText(StringUtils.nullToEmpty(goodsDet.getUseTime()));
            layoutNot.setText(StringUtils.nullToEmpty(goodsDet.getNotUseTimes()));
            // The store row shows only a count of selected ids; the names appear later in the
            // store picker built by showStores.
            if (goodsDet.getStoreIds() != null && !goodsDet.getStoreIds().isEmpty()) {
                layoutStore.setClickText(String.format(getString(R.string.store_set), "" + goodsDet.getStoreIds().size()));
            }
            layoutSuit.setText(StringUtils.nullToEmpty(goodsDet.getScopeUse()));
            layoutRule.setText(StringUtils.nullToEmpty(goodsDet.getUseRule()));
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    @Override
    public void showImages(List<String> list, int which) {
        // A null list shows no dialog.
        if (list == null) return;
        Data data = new Data();
        List<Data.ChoiceItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Data.ChoiceItem item = new Data.ChoiceItem();
            item.setName(list.get(i));
            items.add(item);
        }
        data.setEntities(items);
        // which 1 titles the dialog as the warm tip and later fills the scope field; any other
        // value uses the use-rule title and field.
        String title = which == 1 ? getString(R.string.goods_warm_tip) : getString(R.string.goods_use_rule);
        new Select6Dialog(getHostActivity())
                .setListener(new Select6Dialog.OnUseSelectListener() {
                    @Override
                    public void onConfirm(String name, int position, Dialog dialog) {
                        // The chosen text is added on a new line after the existing text, for
                        // example "A" plus "B" gives "A\nB"; an empty field takes "B" alone.
                        if (which == 1) {
                            String val = layoutSuit.getText().toString();
                            if (!val.isEmpty()) {
                                val = val + "\n";
                            }
                            String appended = val + name;
                            layoutSuit.setText(appended);
                            // setText already fires the scope watcher; setting goodsParam as well
                            // writes the same value directly.
                            goodsParam.setScopeUse(appended);
                        } else {
                            String val = layoutRule.getText().toString();
                            if (!val.isEmpty()) {
                                val = val + "\n";
                            }
                            String appended = val + name;
                            layoutRule.setText(appended);
                            goodsParam.setUseRule(appended);
                        }
                        dialog.dismiss();
                    }
                })
                .initWithData(data, title, null);
    }

    @Override
    public void showError(String data) {
        // The last slot is the blank add slot, so the received string becomes its URL, and
        // addPlaceholder then appends a new blank slot.
        imageAdapter.getItems().get(imageAdapter.getItems().size() - 1).setUrl(data);
        imageAdapter.addPlaceholder();
    }

    @Override
    public void onGoodsEmpty() {
        // Reports success to the caller, then closes the screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showStores(List<GoodsDetEntity.StoresBean> storesBeans) {
        // A null list shows no picker.
        if (storesBeans == null) return;
        try {
            Data dataValue = new Data();
            // Passes INFINITY as the dialog's type.
            dataValue.setType(Data.Type.INFINITY);
            List<Data.ChoiceItem> itemDataList = new ArrayList<>(storesBeans.size());
            // With stored ids, each store is pre-selected when its id equals one of them; with
            // none, every store starts unselected.
            if (goodsParam.getStoreIds() != null) {
                for (GoodsDetEntity.StoresBean it : storesBeans) {
                    Data.ChoiceItem itemData = new Data.ChoiceItem();
                    itemData.setName(it.getStoreName());
                    itemData.setValue(it.getId());
                    // Stops at the first matching id; a store is either selected or not, however
                    // many times its id is stored.
                    for (String storeId : goodsParam.getStoreIds()) {
                        if (storeId.equals(it.getId())) {
                            itemData.setSelected(true);
                            break;
                        }
                    }
                    itemDataList.add(itemData);
                }
            } else {
                for (GoodsDetEntity.StoresBean it : storesBeans) {
                    Data.ChoiceItem itemData = new Data.ChoiceItem();
                    itemData.setName(it.getStoreName());
                    itemData.setValue(it.getId());
                    itemDataList.add(itemData);
                }
            }
            dataValue.setEntities(itemDataList);
            new Select5Dialog(getHostActivity())
                    .setListener(new Select5Dialog.OnStoreSelectListener() {
                        @Override
                        public void onConfirmIndices(List<Integer> ids, Dialog dialog) {}

                        @Override
                        public void onConfirm(List<String> ids, Dialog dialog) {
                            // The row shows how many stores were chosen, matching the count format
                            // used in showGoodsDetail.
                            layoutStore.setClickText(String.format(getString(R.string.store_set), "" + ids.size()));
                            // The selected id list replaces any previous selection in the model,
                            // so the next open of the picker pre-selects exactly these stores.
                            goodsParam.setStoreIds(ids);
                            dialog.dismiss();
                        }
                    })
                    .initWithObject(dataValue, getString(R.string.package_det_shop_text), null);
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    // ── Actions ────────────────────────────────────────────────────────────

    @SuppressLint("CheckResult")
    public void pickImages() {
        // The request result arrives in onImagePermissionResult, which opens the gallery only when
        // every permission is granted.
        XXPermissions.with(getHostActivity())
                .permission(getPermissions())
                .request(this::onImagePermissionResult);
    }

    public final String[] getPermissions() {
        // On API 33 and above, image access uses READ_MEDIA_IMAGES plus CAMERA. Below that
        // WRITE_EXTERNAL_STORAGE is requested as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        }
        return new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
    }

    public final void submit() {
        try {
            // Checks run in a fixed order, and the first failing one shows its tip and returns, so
            // the user fixes one field at a time; price comes before original price.
            if (StringUtils.isEmpty(goodsParam.getPrice())) {
                showTip(getString(R.string.please_package_price), false);
                return;
            } else if (StringUtils.isEmpty(goodsParam.getUnPrice())) {
                showTip(getString(R.string.please_package_unprice), false);
                return;
            }
            // A scheduled listing or delisting (style 2) needs its time set through the date
            // picker.
            if (goodsParam.getPutawayStyle() == 2 && StringUtils.isEmpty(goodsParam.getPutTime())) {
                showTip(getString(R.string.please_voucher_put_time), false);
                return;
            }
            if (goodsParam.getOutStyle() == 2 && StringUtils.isEmpty(goodsParam.getOutTime())) {
                showTip(getString(R.string.please_voucher_out_time), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getStock())) {
                showTip(getString(R.string.please_voucher_stock), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getBuyMaxNum())) {
                showTip(getString(R.string.please_voucher_buy), false);
                return;
            }
            // Only relevant when isIsOverlay is false; the create-mode default of true skips this
            // check.
            if (!goodsParam.isIsOverlay() && StringUtils.isEmpty(goodsParam.getOverlayNum())) {
                showTip(getString(R.string.please_voucher_overlay), false);
                return;
            }
            // Validity style decides which fields are required: "1" needs days, "2" needs start
            // and end time, and both time checks show the same tip.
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
            StringBuilder pics = new StringBuilder();
            // Builds the pics string from every slot with a URL, so the blank add slot is left out
            // of the result.
            for (int i = 0; i < imageAdapter.getItemCount(); i++) {
                InfoImages info = imageAdapter.getItems().get(i);
                if (!TextUtils.isEmpty(info.getUrl())) {
                    pics.append(info.getUrl());
                    pics.append(",");
                }
            }
            String picsValue = pics.toString();
            // Drops the trailing comma from the joined image URLs, for example "a.jpg,b.jpg,"
            // becomes "a.jpg,b.jpg". With no uploaded image the builder is empty and the empty
            // string is kept as is.
            goodsParam.setPics(picsValue.isEmpty() ? picsValue : picsValue.substring(0, pics.length() - 1));
            // The adapter's live group list becomes the model's group list, including any renames,
            // additions and deletions made in the dialogs.
            goodsParam.setGroupList(packageAdapter.getItems());
            if (isEditMode()) {
                // Round-trips the model through Gson JSON, so the presenter gets a new
                // GoodsDetParam built from the JSON rather than the instance the watchers keep
                // writing into.
                presenter.updateGoods(new Gson().fromJson(new Gson().toJson(goodsParam), GoodsDetParam.class));
            } else {
                presenter.addGoods(new Gson().fromJson(new Gson().toJson(goodsParam), GoodsDetParam.class));
            }
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    // ── Activity Result ────────────────────────────────────────────────────

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code handles only its own result; other codes fall through the switch
        // untouched.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    // An empty or missing selection ends handling without starting compression.
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    if (mediaList == null || mediaList.size() <= 0) return;
                    File file;
                    // From Android Q on the path comes from getAndroidQToPath(), below it from
                    // getPath(). Only the first picked item is used, matching the single-item limit
                    // set in onImagePermissionResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        file = new File(mediaList.get(0).getAndroidQToPath());
                    } else {
                        file = new File(mediaList.get(0).getPath());
                    }
                    // Compresses the picked file before upload; ignoreBy sets the size, in
                    // kilobytes, under which Luban skips compression, here 5120. onStart shows the
                    // loading dialog and onError hides it.
                    Luban.with(this)
                            .load(file)
                            .ignoreBy(5 * 1024)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onError(Throwable e) {
                                    loadingDialog.dismiss();
                                    showTip(e.toString(), false);
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The upload starts only if the activity is still alive, since
                                    // compression finishes asynchronously and may complete after
                                    // the screen closes.
                                    if (!isFinishing() && !isDestroyed()) {
                                        presenter.uploadImage(file, OssConfig.goodsImgDir);
                                    }
                                }

                                @Override
                                public void onStart() {
                                    loadingDialog.show();
                                }
                            })
                            .launch();
                }
                break;
            case REQUEST_SELECT_TUAN:
                if (resultCode == RESULT_OK && data != null) {
                    // The picker returns a serializable list under "ProductGoods", and only its
                    // first element is used.
                    List<MenuListEntity> list = (List<MenuListEntity>) data.getSerializableExtra("ProductGoods");
                    // Fills the product into the open package dialog, which applies it when the
                    // user confirms.
                    packageDialog.setProduct(list.get(0));
                }
                break;
        }
    }

    // ── Lifecycle ──────────────────────────────────────────────────────────

    @Override
    public void onBackPressed() {
        // Edit mode leaves at once. Create mode asks first, since unsaved input would be lost.
        if (isEditMode()) {
            super.onBackPressed();
        } else {
            confirmExit();
        }
    }

    // ── Click Handlers ─────────────────────────────────────────────────────

    @OnClick({R.id.activity_create_product_confirm, R.id.include_head_package_down_text,
            R.id.include_head_package_up_text, R.id.include_head_package_add,
            R.id.layout_dispatch_period_start, R.id.layout_dispatch_period_end,
            R.id.layout_dispatch_suit_tip, R.id.layout_dispatch_rule_tip,
            R.id.layout_dispatch_store})
    public void onViewClicked(View view) {
        // Dispatches every click bound in the @OnClick list; ids not listed in the switch do
        // nothing.
        switch (view.getId()) {
            case R.id.include_head_package_add:
                // Null data sends onInputConfirmed down its add path, creating a new group from
                // the typed name.
                showInput(50, EnterBottomDialog.EnterType.text, getString(R.string.package_item_title),
                        "", getString(R.string.confirm), null);
                break;
            case R.id.include_head_package_up_text:
                // All four time rows pass which 1. The callback given here decides which row and
                // which model field take the picked time.
                showDatePicker(1, this::onPutTimePicked);
                break;
            case R.id.include_head_package_down_text:
                showDatePicker(1, this::onOutTimePicked);
                break;
            case R.id.layout_dispatch_period_start:
                showDatePicker(1, this::onStartTimePicked);
                break;
            case R.id.layout_dispatch_period_end:
                showDatePicker(1, this::onEndTimePicked);
                break;
            case R.id.activity_create_product_confirm:
                submit();
                break;
            case R.id.layout_dispatch_store:
                // Loads the store list; showStores builds the multi-select picker from a list it
                // receives.
                presenter.loadStores();
                break;
            case R.id.layout_dispatch_suit_tip:
                // The 1 and 2 passed here match the which values that showImages branches on to
                // fill the scope or the rule field.
                presenter.loadSpecs(1, "T_GOODS_WARM_TIP_CONFIG");
                break;
            case R.id.layout_dispatch_rule_tip:
                presenter.loadSpecs(2, "T_GOODS_USE_RULE_CONFIG");
                break;
        }
    }
}
