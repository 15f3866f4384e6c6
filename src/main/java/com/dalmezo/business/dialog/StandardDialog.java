/*
 * A center dialog for adding or editing a goods option, either a group (name, required or
 * optional, single or multiple choice, minimum and maximum count) or an item inside a group (name
 * and price). show stores the data through the base class, then initView lays out the views for
 * the type and pre-fills them when data is present. choiceMode is shared state: the radio
 * listeners and fillProp write it, and the confirm check and buildProp read it. Confirm checks the
 * group counts, builds a new or copied entity, and passes it to the callback.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.params.GoodsInfoEntity;
import com.dalmezo.business.dialog.base.BaseCenterDialog;
import com.dalmezo.business.views.NewItemView;

import app.mvp.BaseActivity;
import app.util.SimpleOptional;
import app.util.StringUtils;

public class StandardDialog extends BaseCenterDialog {

    @BindView(R.id.dialog_standard_name)
    public NewItemView dialogStandardName;//标签名称

    @BindView(R.id.dialog_standard_choice_type)
    public NewItemView dialogStandardChoiceType;// 选择类型 单选，多选

    @BindView(R.id.dialog_standard_price)
    public NewItemView dialogStandardPrice;// 标签价格

    @BindView(R.id.dialog_standard_choice_must)
    public NewItemView dialogStandardMust;//是否必选

    @BindView(R.id.dialog_standard_choice_ll)
    public LinearLayout dialogStandardLl;//多选时的数量限制布局

    @BindView(R.id.dialog_standard_least)
    public NewItemView dialogStandardLeast;//最少

    @BindView(R.id.dialog_standard_most)
    public NewItemView dialogStandardMost;//最多


    /**
     * May stay null; every callback call is guarded, so without one the buttons only dismiss via
     * the close image.
     */
    public StandardCallback callback;

    /**
     * Fixed at construction; picks the initView branch, whether confirm validates, and which
     * builder runs.
     */
    public Type type;

    /**
     * Read by the "must" listener, the confirm check and buildProp, so it must track the
     * choice-type radio group; reset only by that listener and by fillProp.
     */
    public int choiceMode = 0; //选择类型 0:单选 1:多选


    public StandardDialog(Context context, Type type) {
        super(context);
        this.type = type;
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_standard, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // Both casts assume the content container and title sit inside LinearLayouts. The content
        // loses its top margin and the title gets the sw_15dp margin instead.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) InflaterLayout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = 0;
            InflaterLayout.setLayoutParams(layoutParams);
        }
        layoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = context.getResources()
                    .getDimensionPixelOffset(R.dimen.sw_15dp);
            title.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void show(Object data) {
        // initView runs after super.show because it reads the inherited data field to choose
        // between add and edit mode.
        super.show(data);
        initView();
    }

    public final void initView() {


        // An exception anywhere below is caught and ignored, so the dialog still shows with only
        // the views that were set up before it.
        try {
            switch (type) {
                case Group:
                    // Group mode hides price and the count row; counts appear only once multiple
                    // choice or optional is picked.
                    dialogStandardChoiceType.setVisibility(View.VISIBLE);
                    dialogStandardPrice.setVisibility(View.GONE);
                    dialogStandardMust.setVisibility(View.VISIBLE);
                    dialogStandardLl.setVisibility(View.GONE);

                    dialogStandardName.setTitle("*" + context.getString(R.string.group_standard));
                    // Child 0 of each radio group means single choice or required, child 1 means
                    // multiple choice or optional; the confirm logic relies on the same order.
                    dialogStandardChoiceType.getRadioGroupLayout().check(dialogStandardChoiceType.getRadioGroupLayout().
                            getChildAt(0).getId());//默认单选

                    dialogStandardLeast.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    dialogStandardMost.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

                    // Both counts start at 1, so switching to multiple choice without typing still
                    // passes the confirm check (1 > 0).
                    dialogStandardLeast.setEnterText("1");
                    dialogStandardMost.setEnterText("1");

                    dialogStandardChoiceType.getRadioGroupLayout().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Child 1 selected means multiple choice: show the count row and set
                            // choiceMode to 1; anything else goes back to single (0).
                            if (group.getChildAt(1).getId() == checkedId) { //多选
                                dialogStandardLl.setVisibility(View.VISIBLE);
                                choiceMode = 1;
                            } else {
                                dialogStandardLl.setVisibility(View.GONE);
                                choiceMode = 0;
                            }
                        }
                    });

                    dialogStandardMust.getRadioGroupLayout().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Optional hides the choice type and the "least" field, leaving only
                            // "most" visible; required restores the choice type and shows the
                            // count row only if choiceMode is 1.
                            if (group.getChildAt(1).getId() == checkedId) { //非必选
                                dialogStandardLl.setVisibility(View.VISIBLE);
                                dialogStandardChoiceType.setVisibility(View.GONE);
                                dialogStandardLeast.setVisibility(View.GONE);
                            } else {
                                dialogStandardChoiceType.setVisibility(View.VISIBLE);
                                if (choiceMode == 0) {
                                    dialogStandardLl.setVisibility(View.GONE);
                                } else {
                                    dialogStandardLl.setVisibility(View.VISIBLE);
                                }
                                dialogStandardLeast.setVisibility(View.VISIBLE);
                            }
                        }
                    });


                    // Non-null data means edit mode; fields are filled only when it is a Prop,
                    // otherwise just the title changes.
                    if (data != null) { //修改分组标签
                        title.setText(context.getString(R.string.change_standard_group));

                        if (data instanceof GoodsInfoEntity.Prop) {
                            SimpleOptional.ofNullable((GoodsInfoEntity.Prop) data)
                                    .ifPresent(prop -> fillProp(prop));
                        }
                    } else { //新建分组标签
                        title.setText(context.getString(R.string.add_standard_group));
                    }

                    break;
                case Item:
                    // Item mode shows only name and price.
                    dialogStandardChoiceType.setVisibility(View.GONE);
                    dialogStandardPrice.setVisibility(View.VISIBLE);
                    dialogStandardMust.setVisibility(View.GONE);
                    dialogStandardLl.setVisibility(View.GONE);

                    dialogStandardName.setTitle("*" + context.getString(R.string.item_standard));

                    if (data != null) { //修改具体标签
                        // When editing an item, the close image becomes the way to dismiss. The
                        // cancel button is restyled with the delete label but still calls
                        // onCancel.
                        cancelImg.setVisibility(View.VISIBLE); //显示关闭按钮

                        title.setText(context.getString(R.string.change_standard2));

                        if (data instanceof GoodsInfoEntity.Prop.Values) {
                            GoodsInfoEntity.Prop.Values value = (GoodsInfoEntity.Prop.Values) data;
                            // Name and price are filled only when present, so a null value leaves
                            // the field empty.
                            SimpleOptional.ofNullable(value)
                                    .map(GoodsInfoEntity.Prop.Values::getValue)
                                    .ifPresent(this::showName);
                            SimpleOptional.ofNullable(value)
                                    .map(GoodsInfoEntity.Prop.Values::getPrice)
                                    .ifPresent(this::showPrice);
                        }
                        cancel.setTextColor(context.getColor(R.color.color_FFFFFF));
                        cancel.setBackgroundResource(R.drawable.bg_20_left_bottom_71768c);
                        cancel.setText(R.string.delete_standard);
                    } else { //新建具体标签
                        title.setText(context.getString(R.string.add_standard2));
                    }

                    break;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Mirrors a saved group into the views. check() may fire the listeners set in initView, so the
     * explicit visibility and choiceMode assignments after each check set the final state.
     */
    private void fillProp(GoodsInfoEntity.Prop prop) {
        dialogStandardName.setEnterText(StringUtils.nullToEmpty(prop.getName()));
        dialogStandardName.getEnterEditText().setSelection(dialogStandardName.getEnterText().length());

        if (prop.isMust()) { //必选
            dialogStandardMust.getRadioGroupLayout().check(dialogStandardMust.getRadioGroupLayout().
                    getChildAt(0).getId());
            dialogStandardChoiceType.setVisibility(View.VISIBLE);
            // Type "1" means single choice; any other value is treated as multiple. A null type
            // throws here, initView's catch absorbs it, and the count fields stay unfilled.
            if (prop.getType().equals("1")) { //单选
                dialogStandardChoiceType.getRadioGroupLayout().check(dialogStandardChoiceType.getRadioGroupLayout().
                        getChildAt(0).getId());
                dialogStandardLl.setVisibility(View.GONE);
                choiceMode = 0;
            } else { //多选
                dialogStandardLl.setVisibility(View.VISIBLE);
                dialogStandardLeast.setVisibility(View.VISIBLE);
                dialogStandardChoiceType.getRadioGroupLayout().check(dialogStandardChoiceType.getRadioGroupLayout().
                        getChildAt(1).getId());
                // Counts are shown as text, e.g. minSelect 2 and maxSelect 5 give "2" and "5".
                dialogStandardLeast.setEnterText(StringUtils.nullToEmpty(prop.getMinSelect() + ""));
                dialogStandardMost.setEnterText(StringUtils.nullToEmpty(prop.getMaxSelect() + ""));
                choiceMode = 1;
            }

        } else { //非必选
            // For an optional group only the maximum is shown; choiceMode is left as it was.
            dialogStandardChoiceType.setVisibility(View.VISIBLE);
            dialogStandardLl.setVisibility(View.VISIBLE);
            dialogStandardLeast.setVisibility(View.GONE);
            dialogStandardMust.getRadioGroupLayout().check(dialogStandardMust.getRadioGroupLayout().
                    getChildAt(1).getId());
            dialogStandardMost.setEnterText(StringUtils.nullToEmpty(prop.getMaxSelect() + ""));
        }

    }

    private void showPrice(String price) {
        // Called only with a non-null price taken from an edited Values entry.
        dialogStandardPrice.setEnterText(price);
        //光标最后
        dialogStandardPrice.getEnterEditText().setSelection(dialogStandardPrice.getEnterText().length());
    }

    private void showName(String name) {
        // Called only with a non-null name taken from an edited Values entry.
        dialogStandardName.setEnterText(name);
        //光标最后
        dialogStandardName.getEnterEditText().setSelection(dialogStandardName.getEnterText().length());
    }

    @OnClick({R.id.dialog_center_cancel, R.id.dialog_center_cancel_img
            , R.id.dialog_center_confirm})
    public void onViewClicked(View view) {
        // Cancel hands the original data to onCancel, the close image only dismisses, and confirm
        // validates (groups only) before handing a built entity to onConfirm.
        switch (view.getId()) {
            case R.id.dialog_center_cancel:
                if (callback != null) {
                    callback.onCancel(data, type, dialog);
                }
                break;

            case R.id.dialog_center_cancel_img:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;

            case R.id.dialog_center_confirm:
                if (type == Type.Group) { //分组
                    // Required is detected by comparing the checked id with child 0's id, the same
                    // test buildProp uses.
                    if (dialogStandardMust.getRadioGroupLayout().getChildAt(0).getId()
                            == dialogStandardMust.getRadioGroupLayout().getCheckedRadioButtonId()) { //必选
                        if (choiceMode == 1) { //多选
                            // Required multiple choice needs both counts non-empty and above zero;
                            // e.g. least "0" shows the dialog_standard_zero tip and returns
                            // without calling back.
                            if (dialogStandardLeast.getEnterText().isEmpty()) {
                                ((BaseActivity) context).showTip(context.getString(R.string.dialog_standard_at_least), false);
                                return;
                            }
                            if (dialogStandardMost.getEnterText().isEmpty()) {
                                ((BaseActivity) context).showTip(context.getString(R.string.dialog_standard_at_most), false);
                                return;
                            }

                            if (Integer.parseInt(dialogStandardLeast.getEnterText()) <= 0) {
                                ((BaseActivity) context).showTip(context.getString(R.string.dialog_standard_zero), false);
                                return;
                            }

                            if (Integer.parseInt(dialogStandardMost.getEnterText()) <= 0) {
                                ((BaseActivity) context).showTip(context.getString(R.string.dialog_standard_at_zero), false);
                                return;
                            }
                        }
                    } else { //非必选
                        // Optional groups need only a positive maximum, because buildProp fixes
                        // the minimum at 0.
                        if (dialogStandardMost.getEnterText().isEmpty()) {
                            ((BaseActivity) context).showTip(context.getString(R.string.dialog_standard_at_most), false);
                            return;
                        }
                        if (Integer.parseInt(dialogStandardMost.getEnterText()) <= 0) {
                            ((BaseActivity) context).showTip(context.getString(R.string.dialog_standard_at_zero), false);
                            return;
                        }
                    }
                }

                if (callback != null) {
                    // The built entity may be null (wrong data type, or an exception caught in the
                    // builder), and the callback receives it as is.
                    callback.onConfirm(type == Type.Group ? buildProp() : buildValues(), type, dialog);
                }
                break;
        }
    }

    /**
     * In edit mode the Prop is copied through a Gson round trip, so the caller's original object
     * is left unchanged. Data of another type leaves prop null and returns null. Examples:
     * required single gives type "1", min 1 and max 1; required multiple with 2 and 5 gives type
     * "2", min 2 and max 5; optional with 3 gives type "2", min 0 and max 3.
     */
    public final Object buildProp() {
        GoodsInfoEntity.Prop prop = null;
        try {
            if (data != null) { //修改
                if (data instanceof GoodsInfoEntity.Prop) {
                    prop = new Gson().fromJson(new Gson().toJson(data), GoodsInfoEntity.Prop.class);
                }
            } else { //新建
                prop = new GoodsInfoEntity.Prop();
            }

            if (prop != null) {
                prop.setName(dialogStandardName.getEnterText());

                if (dialogStandardMust.getRadioGroupLayout().getChildAt(0).getId()
                        == dialogStandardMust.getRadioGroupLayout().getCheckedRadioButtonId()) { //必选

                    prop.setMust(true);
                    if (choiceMode == 0) {
                        prop.setType("1");//单选
                        prop.setMinSelect(1);
                        prop.setMaxSelect(1);
                    } else {
                        prop.setType("2"); //多选
                        prop.setMinSelect(Integer.parseInt(dialogStandardLeast.getEnterText()));
                        prop.setMaxSelect(Integer.parseInt(dialogStandardMost.getEnterText()));
                    }

                } else { //非必选
                    prop.setType("2"); //多选
                    prop.setMust(false);//非必选
                    prop.setMinSelect(0);
                    prop.setMaxSelect(Integer.parseInt(dialogStandardMost.getEnterText()));
                }
            }
        } catch (Exception e) {

        }

        return prop;
    }

    /**
     * Same copy-or-create rule as buildProp, for an item; the price is kept as the entered text,
     * not parsed.
     */
    public final Object buildValues() {
        GoodsInfoEntity.Prop.Values values = null;
        try {
            if (data != null) { //修改
                if (data instanceof GoodsInfoEntity.Prop.Values) {
                    values = new Gson().fromJson(new Gson().toJson(data), GoodsInfoEntity.Prop.Values.class);
                }
            } else { //新建
                values = new GoodsInfoEntity.Prop.Values();
            }

            if (values != null) {
                values.setValue(dialogStandardName.getEnterText());
                values.setPrice(dialogStandardPrice.getEnterText());
            }
        } catch (Exception e) {

        }

        return values;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public StandardDialog setCallback(StandardCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Group edits a GoodsInfoEntity.Prop, Item edits a GoodsInfoEntity.Prop.Values.
     */
    public enum Type {
        Group, Item
    }

    /**
     * onConfirm receives the built entity, or null; onCancel receives the data the dialog was
     * shown with.
     */
    public interface StandardCallback {
        void onConfirm(Object data, Type type, Dialog dialog);

        void onCancel(Object data, Type type, Dialog dialog);
    }
}
