/*
 * Looks up the views of a ShopSetActivity layout, stores them in the activity's fields, and sends
 * taps on its clickable views to target.onViewClicked. The constructor does all lookups and
 * listener wiring in one pass over the source view. Views that only need a listener, or need one
 * besides a field, are also kept in this object's *View fields. unbind reverses both steps: it
 * clears the activity's fields, then detaches and drops each kept listener view. It may run only
 * once per binding, since a second call throws.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ShopSetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are cleared, and unbind uses that as
   * its guard against a second call.
   */
  public ShopSetActivity target;

  /**
   * Each *View field keeps a view that received a click listener, so unbind can remove that
   * listener even for views the activity has no field for.
   */
  public View phoneView;
  public View areaCodeView;
  public View noticeView;
  public View openTimeView;
  public View busyTimeView;
  public View agreeView;
  public View bookingPrepareTimeView;
  public View activityShopSetIconView;
  public View confirmView;
  public View bookingDateView;
  public View backView;
  public View agreementView;

  @UiThread
  public ShopSetActivity_ViewBinding(ShopSetActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched in the whole
    // window; the activity's content must already be set, or the required-view lookups throw for
    // missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSetActivity_ViewBinding(final ShopSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.logoIM = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_logo, "field 'logoIM'", RoundedImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_name, "field 'nameTV'", TextView.class);
    // For a view that is both a field and a click target, it is found once as a plain View, then
    // cast for the field, kept in phoneView, and given its listener, all from the same object.
    view = Utils.findRequiredView(source, R.id.activity_shop_set_phone, "field 'phoneTV' and method 'onViewClicked'");
    target.phoneTV = Utils.castView(view, R.id.activity_shop_set_phone, "field 'phoneTV'", TextView.class);
    phoneView = view;
    // DebouncingOnClickListener calls doClick only for the first of taps that arrive in quick
    // succession, so a double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked method and passes the
        // tapped view as its argument.
        target.onViewClicked(p0);
      }
    });
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_address, "field 'addressTV'", NewItemView.class);
    target.openingRG = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_opening, "field 'openingRG'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_shop_set_areaCode, "field 'areaCodeTV' and method 'onViewClicked'");
    target.areaCodeTV = Utils.castView(view, R.id.activity_shop_set_areaCode, "field 'areaCodeTV'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_set_notice, "field 'noticeTV' and method 'onViewClicked'");
    target.noticeTV = Utils.castView(view, R.id.activity_shop_set_notice, "field 'noticeTV'", NewItemView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookingRG = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_booking, "field 'bookingRG'", NewItemView.class);
    // bookingLayout is stored as a plain View with no type check, so any view with this id is
    // accepted.
    target.bookingLayout = Utils.findRequiredView(source, R.id.activity_shop_set_booking_layout, "field 'bookingLayout'");
    target.prepareTimeRG = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_prepare_select, "field 'prepareTimeRG'", NewItemView.class);
    target.prepareLayout = Utils.findRequiredView(source, R.id.activity_shop_set_prepare_layout, "field 'prepareLayout'");
    target.sendRecyclerMulti = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_send_method, "field 'sendRecyclerMulti'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_shop_set_open_time, "field 'openTimeTV' and method 'onViewClicked'");
    target.openTimeTV = Utils.castView(view, R.id.activity_shop_set_open_time, "field 'openTimeTV'", NewItemView.class);
    openTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.busyTimeRG = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_busy_select, "field 'busyTimeRG'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_shop_set_busy_time, "field 'busyTimeTV' and method 'onViewClicked'");
    target.busyTimeTV = Utils.castView(view, R.id.activity_shop_set_busy_time, "field 'busyTimeTV'", NewItemView.class);
    busyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLayout = Utils.findRequiredView(source, R.id.activity_shop_set_main_layout, "field 'mainLayout'");
    target.agreeLayout = Utils.findRequiredView(source, R.id.activity_shop_set_agree_layout, "field 'agreeLayout'");
    // agree is stored as a plain View with no cast, and the same object is kept in agreeView for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.activity_shop_set_agree, "field 'agree' and method 'onViewClicked'");
    target.agree = view;
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTextTV = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_booking_start_text, "field 'startTextTV'", TextView.class);
    target.endTextTV = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_booking_end_text, "field 'endTextTV'", TextView.class);
    target.prepareNormalED = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_prepare_normal, "field 'prepareNormalED'", NewItemView.class);
    target.prepareBusyED = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_prepare_busy, "field 'prepareBusyED'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_shop_set_booking_prepare_time, "field 'bookingPrepareTimeTV' and method 'onViewClicked'");
    target.bookingPrepareTimeTV = Utils.castView(view, R.id.activity_shop_set_booking_prepare_time, "field 'bookingPrepareTimeTV'", NewItemView.class);
    bookingPrepareTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopSetAutoRg = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_auto, "field 'shopSetAutoRg'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_shop_set_icon, "field 'activityShopSetIcon' and method 'onViewClicked'");
    target.activityShopSetIcon = Utils.castView(view, R.id.activity_shop_set_icon, "field 'activityShopSetIcon'", TextView.class);
    activityShopSetIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopSetBagRv = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_bag_fee_recyclerView, "field 'shopSetBagRv'", RecyclerView.class);
    // The confirm, booking date, back and agreement views have no field on the activity; the *View
    // fields here are their only references, used to detach the listeners in unbind.
    view = Utils.findRequiredView(source, R.id.activity_shop_set_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_set_booking_date, "method 'onViewClicked'");
    bookingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_set_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any other step, so a second unbind hits the
    // null check and throws instead of clearing twice.
    ShopSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views once the
    // binding is released.
    target.logoIM = null;
    target.nameTV = null;
    target.phoneTV = null;
    target.addressTV = null;
    target.openingRG = null;
    target.areaCodeTV = null;
    target.noticeTV = null;
    target.bookingRG = null;
    target.bookingLayout = null;
    target.prepareTimeRG = null;
    target.prepareLayout = null;
    target.sendRecyclerMulti = null;
    target.openTimeTV = null;
    target.busyTimeRG = null;
    target.busyTimeTV = null;
    target.mainLayout = null;
    target.agreeLayout = null;
    target.agree = null;
    target.startTextTV = null;
    target.endTextTV = null;
    target.prepareNormalED = null;
    target.prepareBusyED = null;
    target.bookingPrepareTimeTV = null;
    target.shopSetAutoRg = null;
    target.activityShopSetIcon = null;
    target.shopSetBagRv = null;

    // Each listener captures the activity, so it is removed before the reference is dropped;
    // otherwise a view that outlives the binding would still call onViewClicked on the old target.
    phoneView.setOnClickListener(null);
    phoneView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    openTimeView.setOnClickListener(null);
    openTimeView = null;
    busyTimeView.setOnClickListener(null);
    busyTimeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    bookingPrepareTimeView.setOnClickListener(null);
    bookingPrepareTimeView = null;
    activityShopSetIconView.setOnClickListener(null);
    activityShopSetIconView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    bookingDateView.setOnClickListener(null);
    bookingDateView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
