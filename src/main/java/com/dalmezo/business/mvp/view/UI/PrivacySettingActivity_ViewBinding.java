/*
 * Looks up four required views (two TextViews and two SwitchButtons) in the activity's view tree,
 * stores them in the activity's fields, and nulls those fields again on unbind. The one-argument
 * constructor searches from the window's decor view, so it has to run after the activity's content
 * view is set, or the required lookups fail.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dalmezo.business.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  public PrivacySettingActivity target;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {
    this.target = target;

    target.activitySetTv2 = Utils.findRequiredViewAsType(source, R.id.activity_set_tv2, "field 'activitySetTv2'", TextView.class);
    target.personalized = Utils.findRequiredViewAsType(source, R.id.activity_setting_personalized, "field 'personalized'", SwitchButton.class);
    target.activitySetTv3 = Utils.findRequiredViewAsType(source, R.id.activity_set_tv3, "field 'activitySetTv3'", TextView.class);
    target.advertising = Utils.findRequiredViewAsType(source, R.id.activity_setting_advertising, "field 'advertising'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // Unbinding works only once: the first call clears target, so any later call ends up at this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySetTv2 = null;
    target.personalized = null;
    target.activitySetTv3 = null;
    target.advertising = null;
  }
}
