/*
 * Binds each view of one product row to its field on the ViewHolder and sends the row's clicks and
 * long presses to that holder. The constructor finds each required view in the inflated row by id,
 * casts it to the field's type and stores it on the target. The card, the two cancel views and the
 * delete and edit views also get click listeners that call the holder's onViewClicked, and the
 * card also forwards long presses to onViewLongClicked. These five clickable views are kept in
 * this object so that unbind can detach their listeners, and unbind works only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

/**
 * Links one holder to its row views between construction and unbind.
 */
public class ProductManager2Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so a null value means the bindings are already
     * gone.
     */
    public ProductManager2Adapter.ViewHolder target;
    /**
     * These five fields exist only so unbind can remove listeners from the right views after the
     * holder's own fields have been nulled.
     */
    public View managerLayoutView;
    public View managerCancelView;
    public View managerCancelLayoutView;
    public View delView;
    public View editView;

    /**
     * Call this on the UI thread with the root of a row inflated from the product layout. Each
     * lookup throws if its id is missing from source, so a layout lacking any of these ids fails
     * here, not later during binding.
     */
    @UiThread
    public ProductManager2Adapter$ViewHolder_ViewBinding(ProductManager2Adapter.ViewHolder target, View source) {
        this.target = target;
        target.icon = Utils.findRequiredViewAsType(source, R.id.item_product_manger_icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.item_product_manager_name, "field 'name'", TextView.class);
        // The card is found once as a plain View and then cast, because the same instance needs
        // the field assignment, a click listener and a long-click listener. The description string
        // names the field and both methods in the error raised when the view is absent.
        View managerLayoutClickView = Utils.findRequiredView(source, R.id.item_product_manager_layout, "field 'managerLayout', method 'onViewClicked', and method 'onViewLongClicked'");
        target.managerLayout = Utils.castView(managerLayoutClickView, R.id.item_product_manager_layout, "field 'managerLayout'", CardView.class);
        managerLayoutView = managerLayoutClickView;
        // The ButterKnife debouncing listener drops taps that come too fast, so a quick double tap
        // on the card sends one edit request, not two.
        managerLayoutClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The holder's return value is passed straight back, and true consumes the press, so
        // Android does not also fire the click (edit) listener after a long press.
        managerLayoutClickView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clickedView) {
                return target.onViewLongClicked();
            }
        });
        target.type = Utils.findRequiredViewAsType(source, R.id.item_product_manager_type, "field 'type'", ImageView.class);
        // The cancel text and the delete view both reach the same onViewClicked, and the holder
        // tells them apart only by view id.
        View cancelView = Utils.findRequiredView(source, R.id.item_product_manager_cancel, "field 'managerCancel' and method 'onViewClicked'");
        target.managerCancel = Utils.castView(cancelView, R.id.item_product_manager_cancel, "field 'managerCancel'", TextView.class);
        managerCancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Tapping anywhere on the cancel overlay goes to onViewClicked, where that id simply hides
        // the overlay.
        View cancelLayoutView = Utils.findRequiredView(source, R.id.item_product_manager_cancel_layout, "field 'managerCancelLayout' and method 'onViewClicked'");
        target.managerCancelLayout = Utils.castView(cancelLayoutView, R.id.item_product_manager_cancel_layout, "field 'managerCancelLayout'", RelativeLayout.class);
        managerCancelLayoutView = cancelLayoutView;
        cancelLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The views from here to buttonRecyclerView only display data and get no listeners.
        target.monthTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_month, "field 'monthTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_price, "field 'priceTv'", TextView.class);
        target.priceFullTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_price_full, "field 'priceFullTv'", TextView.class);
        target.priceTagTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_price_tag, "field 'priceTagTv'", TextView.class);
        target.promoteInfoTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_promoteInfo_type, "field 'promoteInfoTv'", TextView.class);
        target.promoteTextTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_promoteInfo_text, "field 'promoteTextTv'", TextView.class);
        target.stockTv = Utils.findRequiredViewAsType(source, R.id.item_product_manger_stock, "field 'stockTv'", TextView.class);
        target.buttonRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_product_manager_button_recyclerView, "field 'buttonRecyclerView'", RecyclerView.class);
        target.itemProductSubDec = Utils.findRequiredViewAsType(source, R.id.item_product_sub_dec, "field 'itemProductSubDec'", TextView.class);
        target.itemProductSubButton = Utils.findRequiredViewAsType(source, R.id.item_product_sub_button, "field 'itemProductSubButton'", LinearLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        // Delete and edit are separate views under the review-state button row, each routed to
        // onViewClicked by id.
        View delClickView = Utils.findRequiredView(source, R.id.item_product_del, "field 'itemProductDel' and method 'onViewClicked'");
        target.itemProductDel = Utils.castView(delClickView, R.id.item_product_del, "field 'itemProductDel'", TextView.class);
        delView = delClickView;
        delClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View editClickView = Utils.findRequiredView(source, R.id.item_product_edit, "field 'itemProductEdit' and method 'onViewClicked'");
        target.itemProductEdit = Utils.castView(editClickView, R.id.item_product_edit, "field 'itemProductEdit'", TextView.class);
        editView = editClickView;
        editClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.itemGroupTv = Utils.findRequiredViewAsType(source, R.id.include_group_tv, "field 'itemGroupTv'", TextView.class);
    }

    /**
     * The target is cleared before anything else, so a second call hits the null check and throws
     * instead of running twice. Nulling each field stops the holder from keeping references to
     * views, and removing the listeners stops the views from keeping this holder alive through the
     * anonymous listener classes.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductManager2Adapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.icon = null;
        target.name = null;
        target.managerLayout = null;
        target.type = null;
        target.managerCancel = null;
        target.managerCancelLayout = null;
        target.monthTv = null;
        target.priceTv = null;
        target.priceFullTv = null;
        target.priceTagTv = null;
        target.promoteInfoTv = null;
        target.promoteTextTv = null;
        target.stockTv = null;
        target.buttonRecyclerView = null;
        target.itemProductSubDec = null;
        target.itemProductSubButton = null;
        target.layout = null;
        target.itemProductDel = null;
        target.itemProductEdit = null;
        target.itemGroupTv = null;
        // Listeners are removed through the stored view references because the matching holder
        // fields were already set to null above.
        managerLayoutView.setOnClickListener(null);
        managerLayoutView.setOnLongClickListener(null);
        managerLayoutView = null;
        managerCancelView.setOnClickListener(null);
        managerCancelView = null;
        managerCancelLayoutView.setOnClickListener(null);
        managerCancelLayoutView = null;
        delView.setOnClickListener(null);
        delView = null;
        editView.setOnClickListener(null);
        editView = null;
    }
}
