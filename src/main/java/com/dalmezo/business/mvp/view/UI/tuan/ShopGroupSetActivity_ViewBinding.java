/*
 * Binds ShopGroupSetActivity to its inflated layout. The constructor looks up each required view
 * by id and assigns it to the activity's fields. Clicks on ten of those views go to the activity's
 * single onViewClicked method, which has to tell them apart by the clicked view. The binding keeps
 * its own reference to each clickable view so that unbind can detach its listener. unbind also
 * nulls the activity's fields and may run only once. The views must already be in the hierarchy
 * when the binding is built, because every lookup is required.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;

public class ShopGroupSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind recognises a second
   * call.
   */
  public ShopGroupSetActivity target;

  /**
   * This and the following View fields hold the clickable views only so that unbind can remove
   * their listeners; within this class nothing else reads them.
   */
  public View noticeView;

  public View phoneView;

  public View phone2View;

  public View areaCodeView;

  public View areaCode2View;

  public View openTimeView;

  public View labelView;

  public View iconView;

  public View confirmView;

  public View backView;

  @UiThread
  public ShopGroupSetActivity_ViewBinding(ShopGroupSetActivity target) {
    // Searches from the window's decor view, so the whole content hierarchy is covered; if the
    // layout is not set yet, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGroupSetActivity_ViewBinding(final ShopGroupSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string only feeds that
    // error message. The same view becomes both the noticeTV field and a click source.
    view = Utils.findRequiredView(source, R.id.activity_shop_set_notice, "field 'noticeTV' and method 'onViewClicked'");
    target.noticeTV = Utils.castView(view, R.id.activity_shop_set_notice, "field 'noticeTV'", NewItemView.class);
    noticeView = view;
    // The debounced listener forwards the clicked view to onViewClicked, so a rapid double tap
    // does not run the handler twice. The anonymous class captures target, which is why unbind
    // must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener, so the binding
    // keeps no reference to them.
    target.classTV = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_class, "field 'classTV'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_shop_set_phone, "field 'phoneTV' and method 'onViewClicked'");
    target.phoneTV = Utils.castView(view, R.id.activity_shop_set_phone, "field 'phoneTV'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_set_phone2, "field 'phone2TV' and method 'onViewClicked'");
    target.phone2TV = Utils.castView(view, R.id.activity_shop_set_phone2, "field 'phone2TV'", TextView.class);
    phone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_set_areaCode, "field 'areaCodeTV' and method 'onViewClicked'");
    target.areaCodeTV = Utils.castView(view, R.id.activity_shop_set_areaCode, "field 'areaCodeTV'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_set_areaCode2, "field 'areaCode2TV' and method 'onViewClicked'");
    target.areaCode2TV = Utils.castView(view, R.id.activity_shop_set_areaCode2, "field 'areaCode2TV'", TextView.class);
    areaCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_address, "field 'addressTV'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_shop_set_open_time, "field 'openTimeTV' and method 'onViewClicked'");
    target.openTimeTV = Utils.castView(view, R.id.activity_shop_set_open_time, "field 'openTimeTV'", NewItemView.class);
    openTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_set_label, "field 'labelTV' and method 'onViewClicked'");
    target.labelTV = Utils.castView(view, R.id.activity_shop_set_label, "field 'labelTV'", NewItemView.class);
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.charTV = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_char, "field 'charTV'", NewItemView.class);
    target.char2TV = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_char2, "field 'char2TV'", NewItemView.class);
    target.char3TV = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_char3, "field 'char3TV'", NewItemView.class);
    target.logoIM = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_logo, "field 'logoIM'", RoundedImageView.class);
    // The field name differs from the id-derived pattern used elsewhere, but the click still goes
    // to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.activity_shop_set_icon, "field 'activityShopSetIcon' and method 'onViewClicked'");
    target.activityShopSetIcon = Utils.castView(view, R.id.activity_shop_set_icon, "field 'activityShopSetIcon'", TextView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_name, "field 'nameTV'", TextView.class);
    target.fansTV = Utils.findRequiredViewAsType(source, R.id.activity_shop_set_fans, "field 'fansTV'", NewItemView.class);
    // Confirm and back have no activity field, so confirmView and backView are the only handles on
    // these two views.
    view = Utils.findRequiredView(source, R.id.activity_shop_set_confirm, "method 'onViewClicked'");
    confirmView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGroupSetActivity target = this.target;
    // A repeat call fails loudly instead of passing silently. this.target is cleared before any
    // field, which marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from reaching views that belong to a torn-down
    // layout.
    target.noticeTV = null;
    target.classTV = null;
    target.phoneTV = null;
    target.phone2TV = null;
    target.areaCodeTV = null;
    target.areaCode2TV = null;
    target.addressTV = null;
    target.openTimeTV = null;
    target.labelTV = null;
    target.charTV = null;
    target.char2TV = null;
    target.char3TV = null;
    target.logoIM = null;
    target.activityShopSetIcon = null;
    target.nameTV = null;
    target.fansTV = null;

    // Removing each listener drops the captured activity reference from the view, so a view that
    // outlives the activity does not keep it reachable.
    noticeView.setOnClickListener(null);
    noticeView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    phone2View.setOnClickListener(null);
    phone2View = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    areaCode2View.setOnClickListener(null);
    areaCode2View = null;
    openTimeView.setOnClickListener(null);
    openTimeView = null;
    labelView.setOnClickListener(null);
    labelView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
