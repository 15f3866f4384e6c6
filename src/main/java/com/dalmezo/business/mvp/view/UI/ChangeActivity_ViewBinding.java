/*
 * Binds ChangeActivity's view fields and click handlers to a view tree and detaches them again.
 * The constructor finds each required view by id in the source view, casts it, stores it into the
 * activity's public field and, for five ids, installs a debouncing listener that forwards to
 * target.onClick. unbind reverses this once: it clears the fields and listeners and throws if
 * called a second time.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dalmezo.business.R;
import com.dalmezo.business.views.ClearableEditText;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public ChangeActivity target;

  /**
   * The five clicked views are kept so that unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  public View areaCodeView;

  public View triangleView;

  public View checkCodeView;

  public View checkCodeAgainView;

  public View confirmBtnView;

  @UiThread
  public ChangeActivity_ViewBinding(ChangeActivity target) {
    // With no root given, the whole window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or has the wrong type, and
    // the quoted field name appears in that error.
    target.activityChangePswHintA = Utils.findRequiredViewAsType(source, R.id.activity_change_psw_hint_a, "field 'activityChangePswHintA'", TextView.class);
    target.activityChangePswHintB = Utils.findRequiredViewAsType(source, R.id.activity_change_psw_hint_b, "field 'activityChangePswHintB'", TextView.class);
    target.activityChangePswHintC = Utils.findRequiredViewAsType(source, R.id.activity_change_psw_hint_c, "field 'activityChangePswHintC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_change_psw_area_code, "field 'activityChangePswAreaCode' and method 'onClick'");
    target.activityChangePswAreaCode = Utils.castView(view, R.id.activity_change_psw_area_code, "field 'activityChangePswAreaCode'", TextView.class);
    areaCodeView = view;
    // DebouncingOnClickListener drops a second click arriving before its reset, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityChangePswPhoneEdittext = Utils.findRequiredViewAsType(source, R.id.activity_change_psw_phone_edittext, "field 'activityChangePswPhoneEdittext'", ClearableEditText.class);
    target.activityPhoneLoginPhoneLayout = Utils.findRequiredViewAsType(source, R.id.activity_phone_login_phone_layout, "field 'activityPhoneLoginPhoneLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_change_psw_check_code, "field 'activityChangePswCheckCode' and method 'onClick'");
    target.activityChangePswCheckCode = Utils.castView(view, R.id.activity_change_psw_check_code, "field 'activityChangePswCheckCode'", Button.class);
    checkCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityChangePswCheckCodeEdittext = Utils.findRequiredViewAsType(source, R.id.activity_change_psw_check_code_edittext, "field 'activityChangePswCheckCodeEdittext'", PinEntryEditText.class);
    target.activityChangePswErrorCheckHint = Utils.findRequiredViewAsType(source, R.id.activity_change_psw_error_check_hint, "field 'activityChangePswErrorCheckHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_change_psw_check_code_again, "field 'activityChangePswCheckCodeAgain' and method 'onClick'");
    target.activityChangePswCheckCodeAgain = Utils.castView(view, R.id.activity_change_psw_check_code_again, "field 'activityChangePswCheckCodeAgain'", TextView.class);
    checkCodeAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityChangePswPswEdittext = Utils.findRequiredViewAsType(source, R.id.activity_change_psw_psw_edittext, "field 'activityChangePswPswEdittext'", ClearableEditText.class);
    target.activityChangePswAgainEdittext = Utils.findRequiredViewAsType(source, R.id.activity_change_psw_again_edittext, "field 'activityChangePswAgainEdittext'", ClearableEditText.class);
    target.activityChangePswErrorPasswordHint = Utils.findRequiredViewAsType(source, R.id.activity_change_psw_error_password_hint, "field 'activityChangePswErrorPasswordHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_change_psw_confirm_btn, "field 'activityChangePswConfirmBtn' and method 'onClick'");
    target.activityChangePswConfirmBtn = Utils.castView(view, R.id.activity_change_psw_confirm_btn, "field 'activityChangePswConfirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityChangePswPhoneLayout = Utils.findRequiredViewAsType(source, R.id.activity_change_psw_phone_layout, "field 'activityChangePswPhoneLayout'", LinearLayout.class);
    target.activityChangePswCodeLayout = Utils.findRequiredViewAsType(source, R.id.activity_change_psw_code_layout, "field 'activityChangePswCodeLayout'", LinearLayout.class);
    target.activityChangePswSettingLayout = Utils.findRequiredViewAsType(source, R.id.activity_change_psw_setting_layout, "field 'activityChangePswSettingLayout'", LinearLayout.class);
    // The triangle has no activity field and is kept only in triangleView for its click handler.
    view = Utils.findRequiredView(source, R.id.triangle, "method 'onClick'");
    triangleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeActivity target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets so that this binding no longer refers to the
    // activity.
    this.target = null;

    target.activityChangePswHintA = null;
    target.activityChangePswHintB = null;
    target.activityChangePswHintC = null;
    target.activityChangePswAreaCode = null;
    target.activityChangePswPhoneEdittext = null;
    target.activityPhoneLoginPhoneLayout = null;
    target.activityChangePswCheckCode = null;
    target.activityChangePswCheckCodeEdittext = null;
    target.activityChangePswErrorCheckHint = null;
    target.activityChangePswCheckCodeAgain = null;
    target.activityChangePswPswEdittext = null;
    target.activityChangePswAgainEdittext = null;
    target.activityChangePswErrorPasswordHint = null;
    target.activityChangePswConfirmBtn = null;
    target.activityChangePswPhoneLayout = null;
    target.activityChangePswCodeLayout = null;
    target.activityChangePswSettingLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
    checkCodeAgainView.setOnClickListener(null);
    checkCodeAgainView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    triangleView.setOnClickListener(null);
    triangleView = null;
  }
}
