/*
 * Wires AccountEditActivity's views from a source view. Each field gets the view with its id, cast
 * to its type, and every clickable view gets its own DebouncingOnClickListener that forwards to
 * onViewClicked. Views with listeners are also kept in fields here, so unbind can remove the
 * listeners after target's fields are nulled. Construct it after setContentView and call unbind
 * once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

/**
 * Hand-written in the form of the butterknife-compiler output (no annotation processor runs in this
 * build): binds the @BindView fields and @OnClick methods of AccountEditActivity.
 */
public class AccountEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  public AccountEditActivity target;

  /**
   * The change-icon view has a click method but no field in the activity, so this field is the
   * only reference unbind can use to clear its listener.
   */
  public View viewActivityAccountChangeIcon;

  public View viewActivityAccountEditAccount;

  public View viewActivityAccountEditPassword;

  public View viewActivityAccountEditName;

  public View viewActivityAccountEditPhone;

  public View viewActivityAccountEditCancel;

  public View viewActivityAccountEditShopAll;

  public View viewActivityAccountEditConfirm;

  public View viewActivityAccountIcon;

  /**
   * Looks views up in the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public AccountEditActivity_ViewBinding(AccountEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountEditActivity_ViewBinding(final AccountEditActivity target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and takes a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing or the view has another type. This way a layout mismatch fails at bind
    // time rather than later.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_titleView, "field 'titleBarView'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mShopRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_shop_recycler, "field 'mShopRecyclerView'", RecyclerView.class);
    // A view with both a field and a click method is fetched once as View, cast for the field,
    // then kept in the matching view field for unbind.
    view = Utils.findRequiredView(source, R.id.activity_account_edit_shop_all, "field 'mShopAll' and method 'onViewClicked'");
    target.mShopAll = Utils.castView(view, R.id.activity_account_edit_shop_all, "field 'mShopAll'", CheckBox.class);
    viewActivityAccountEditShopAll = view;
    // Each view gets a new listener instance. onViewClicked receives the clicked view, so one
    // method serves all nine clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // stateRg and shopTV are bound as NewItemView with no click listener.
    target.stateRg = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_state, "field 'stateRg'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_account_edit_account, "field 'accountTv' and method 'onViewClicked'");
    target.accountTv = Utils.castView(view, R.id.activity_account_edit_account, "field 'accountTv'", NewItemView.class);
    viewActivityAccountEditAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_edit_password, "field 'passWordTv' and method 'onViewClicked'");
    target.passWordTv = Utils.castView(view, R.id.activity_account_edit_password, "field 'passWordTv'", NewItemView.class);
    viewActivityAccountEditPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_edit_name, "field 'nameTv' and method 'onViewClicked'");
    target.nameTv = Utils.castView(view, R.id.activity_account_edit_name, "field 'nameTv'", NewItemView.class);
    viewActivityAccountEditName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_edit_phone, "field 'phoneTv' and method 'onViewClicked'");
    target.phoneTv = Utils.castView(view, R.id.activity_account_edit_phone, "field 'phoneTv'", NewItemView.class);
    viewActivityAccountEditPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopTV = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_shop, "field 'shopTV'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_account_icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.activity_account_icon, "field 'icon'", ImageView.class);
    viewActivityAccountIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast step applies.
    target.layout = Utils.findRequiredView(source, R.id.activity_account_edit_layout, "field 'layout'");
    view = Utils.findRequiredView(source, R.id.activity_account_edit_cancel, "field 'cancelBtn' and method 'onViewClicked'");
    // Casting to View only checks non-null; the field keeps the plain type.
    target.cancelBtn = Utils.castView(view, R.id.activity_account_edit_cancel, "field 'cancelBtn'", View.class);
    viewActivityAccountEditCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_edit_confirm, "field 'activityAccountEditConfirm' and method 'onViewClicked'");
    target.activityAccountEditConfirm = Utils.castView(view, R.id.activity_account_edit_confirm, "field 'activityAccountEditConfirm'", TextView.class);
    viewActivityAccountEditConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_change_icon, "method 'onViewClicked'");
    viewActivityAccountChangeIcon = view;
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
    AccountEditActivity target = this.target;
    // The first call nulls target, so a second call throws, and callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields sees null instead of a view from the torn-down
    // window.
    target.titleBarView = null;
    target.mRecyclerView = null;
    target.mShopRecyclerView = null;
    target.mShopAll = null;
    target.stateRg = null;
    target.accountTv = null;
    target.passWordTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.shopTV = null;
    target.icon = null;
    target.layout = null;
    target.cancelBtn = null;
    target.activityAccountEditConfirm = null;

    // Listeners are removed through this class's view fields, because the change-icon view has no
    // activity field and the target's fields are already null.
    viewActivityAccountChangeIcon.setOnClickListener(null);
    viewActivityAccountChangeIcon = null;
    viewActivityAccountEditAccount.setOnClickListener(null);
    viewActivityAccountEditAccount = null;
    viewActivityAccountEditPassword.setOnClickListener(null);
    viewActivityAccountEditPassword = null;
    viewActivityAccountEditName.setOnClickListener(null);
    viewActivityAccountEditName = null;
    viewActivityAccountEditPhone.setOnClickListener(null);
    viewActivityAccountEditPhone = null;
    viewActivityAccountEditCancel.setOnClickListener(null);
    viewActivityAccountEditCancel = null;
    viewActivityAccountEditShopAll.setOnClickListener(null);
    viewActivityAccountEditShopAll = null;
    viewActivityAccountEditConfirm.setOnClickListener(null);
    viewActivityAccountEditConfirm = null;
    viewActivityAccountIcon.setOnClickListener(null);
    viewActivityAccountIcon = null;
  }
}
