/*
 * Edits one product line of a package group inside the shared centred frame, holding a working
 * product and the group and child positions from show until the user confirms or deletes. Tapping
 * the product asks the listener to open a selection, and setProduct feeds the pick back into the
 * same working product. Confirm checks that a product, a quantity and a price are present, writes
 * the fields and hands the line and positions to the listener, which decides whether to dismiss;
 * delete only reports the positions.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.params.GoodsDetParam;
import com.dalmezo.business.dialog.base.BaseCenterDialog;

import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * Centred dialog that adds or edits one product line of a package group: the product (picked on
 * another screen and handed back through setProduct), its quantity, unit and price. It works on a
 * copy, so the caller's line only changes when it takes the confirmed product.
 */
public class GoodsPackageDialog extends BaseCenterDialog {

    public TextView productText;
    public EditText numEdit;
    public EditText unitEdit;
    public EditText priceEdit;
    public TextView deleteText;

    /**
     * Replaced by a new object on every show, so setProduct and confirm always edit the line of
     * the latest show.
     */
    public GoodsDetParam.GroupListBean.ProductListBean product;
    /**
     * The positions are handed back unchanged to onConfirm and onDelete so the caller can locate
     * the line; nothing else here uses them.
     */
    public int groupPosition;
    public int childPosition;
    public OnPackageDialogListener listener;

    public GoodsPackageDialog(Context context) {
        super(context);
        productText = findView(R.id.dialog_goods_package_product);
        numEdit = findView(R.id.dialog_goods_package_num);
        unitEdit = findView(R.id.dialog_goods_package_unit);
        priceEdit = findView(R.id.dialog_goods_package_price);
        deleteText = findView(R.id.dialog_goods_package_delete);
        productText.setOnClickListener(v -> {
            if (listener != null) listener.onSelectProduct();
        });
        deleteText.setOnClickListener(v -> {
            if (listener != null) listener.onDelete(groupPosition, childPosition, dialog);
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        cancelImg.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_goods_package, null, false);
    }

    public GoodsPackageDialog setListener(OnPackageDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A null product opens an empty line to add; an existing one also shows the delete button.
     */
    public GoodsPackageDialog show(GoodsDetParam.GroupListBean.ProductListBean product, String titleText, int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        // Only these six fields are carried over, so the line given to onConfirm holds just what
        // is set here, by setProduct and by the edit fields.
        this.product = new GoodsDetParam.GroupListBean.ProductListBean();
        if (product != null) {
            this.product.setId(product.getId());
            this.product.setProductId(product.getProductId());
            this.product.setName(product.getName());
            this.product.setNum(product.getNum());
            this.product.setUnit(product.getUnit());
            this.product.setPrice(product.getPrice());
        }
        title.setText(StringUtils.nullToEmpty(titleText));
        productText.setText(StringUtils.nullToEmpty(this.product.getName()));
        numEdit.setText(StringUtils.nullToEmpty(this.product.getNum()));
        unitEdit.setText(StringUtils.nullToEmpty(this.product.getUnit()));
        priceEdit.setText(StringUtils.nullToEmpty(this.product.getPrice()));
        // Tests the argument, not the new object, so the delete button shows only when an existing
        // line was passed.
        deleteText.setVisibility(product != null ? View.VISIBLE : View.GONE);
        super.show(product);
        return this;
    }

    /**
     * Takes the product picked on the selection screen; its price fills the price field.
     */
    public void setProduct(MenuListEntity entity) {
        // Ignored for a null pick and before the first show, when there is no working product yet.
        if (entity == null || product == null) return;
        // The line's own id is left as it was, so an edited line keeps its id while pointing at
        // the newly picked productId.
        product.setProductId(entity.getId());
        product.setName(entity.getTitle());
        productText.setText(StringUtils.nullToEmpty(entity.getTitle()));
        // The picked product's price overwrites whatever price was typed; quantity and unit stay
        // as entered.
        priceEdit.setText(StringUtils.nullToEmpty(entity.getPrice()));
    }

    private void onConfirmClick(View view) {
        // A line counts as chosen when it has a name, taken either from the line passed to show or
        // from setProduct.
        if (StringUtils.isEmpty(product.getName())) {
            ToastUtils.show(context, R.string.please_sel_goods);
            return;
        }
        String num = numEdit.getText().toString().trim();
        String price = priceEdit.getText().toString().trim();
        // Quantity and price are required and unit is optional; values are trimmed, so spaces
        // alone count as empty, but they are not checked to be numbers.
        if (StringUtils.isEmpty(num) || StringUtils.isEmpty(price)) {
            ToastUtils.show(context, R.string.please_input_complete);
            return;
        }
        product.setNum(num);
        product.setUnit(unitEdit.getText().toString().trim());
        product.setPrice(price);
        // The dialog stays open after confirm; closing it is up to the listener through the dialog
        // it receives.
        if (listener != null) {
            listener.onConfirm(product, groupPosition, childPosition, dialog);
        }
    }

    /**
     * Every method has an empty default, so a caller overrides only the events it needs; a
     * listener that ignores confirm or delete leaves the dialog open.
     */
    public interface OnPackageDialogListener {
        default void onSelectProduct() {
        }

        default void onConfirm(GoodsDetParam.GroupListBean.ProductListBean product, int groupPosition, int childPosition, Dialog dialog) {
        }

        default void onDelete(int groupPosition, int childPosition, Dialog dialog) {
        }
    }
}
