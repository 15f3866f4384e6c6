/*
 * Binds the child views of a NewItemView layout into the target's public fields and later clears
 * them. The constructor looks up each view id under the source view and casts it to the widget
 * type the field expects, and ButterKnife's findRequiredViewAsType throws if an id is missing or
 * has the wrong type. The target reference is the state the two methods share: the constructor
 * sets it and unbind reads it, then nulls it, so one binding can be unbound only once. Each field
 * the constructor assigns is nulled again in unbind, so a field added to one list must be added to
 * the other.
 */
package com.dalmezo.business.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class NewItemView_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can reach the same object later; null here means the bindings were
     * already cleared.
     */
    public NewItemView target;

    @UiThread
    public NewItemView_ViewBinding(NewItemView target) {
        // Uses the target as its own source, so every id is searched for inside the NewItemView's
        // own view hierarchy.
        this(target, target);
    }

    @UiThread
    public NewItemView_ViewBinding(NewItemView target, View source) {
        this.target = target;

        // The quoted text names the field in the error thrown when the view is absent or of
        // another type; if a layout id changes, only that lookup fails.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_enter_click_title, "field 'titleView'", TextView.class);
        target.viewEnterClickLayout = Utils.findRequiredViewAsType(source, R.id.view_enter_click_layout, "field 'viewEnterClickLayout'", RelativeLayout.class);
        target.viewEnterClickText = Utils.findRequiredViewAsType(source, R.id.view_enter_click_text, "field 'viewEnterClickText'", TextView.class);
        target.viewClickLeftText = Utils.findRequiredViewAsType(source, R.id.view_click_left, "field 'viewClickLeftText'", TextView.class);
        target.viewClickRightText = Utils.findRequiredViewAsType(source, R.id.view_click_right, "field 'viewClickRightText'", TextView.class);
        target.viewEnterEdit = Utils.findRequiredViewAsType(source, R.id.view_enter_edit, "field 'viewEnterEdit'", EditText.class);
        target.viewEnterEditLeft = Utils.findRequiredViewAsType(source, R.id.view_enter_edit_left, "field 'viewEnterEditLeft'", TextView.class);
        target.viewEnterEditRight = Utils.findRequiredViewAsType(source, R.id.view_enter_edit_right, "field 'viewEnterEditRight'", TextView.class);
        target.viewEnterLayout = Utils.findRequiredViewAsType(source, R.id.view_enter_enter_layout, "field 'viewEnterLayout'", RelativeLayout.class);
        target.viewEnterLeftText = Utils.findRequiredViewAsType(source, R.id.view_enter_left_text, "field 'viewEnterLeftText'", TextView.class);
        target.rightDelete = Utils.findRequiredViewAsType(source, R.id.view_enter_right_delete, "field 'rightDelete'", ImageView.class);
        target.viewEnterRightEdit = Utils.findRequiredViewAsType(source, R.id.view_enter_right_edit, "field 'viewEnterRightEdit'", EditText.class);
        target.viewLeftRightLayout = Utils.findRequiredViewAsType(source, R.id.view_enter_left_right_layout, "field 'viewLeftRightLayout'", LinearLayout.class);
        target.viewEnterLeftEdit = Utils.findRequiredViewAsType(source, R.id.view_enter_left_edit, "field 'viewEnterLeftEdit'", EditText.class);
        target.viewEnterRightText = Utils.findRequiredViewAsType(source, R.id.view_enter_right_text, "field 'viewEnterRightText'", TextView.class);
        target.viewRightLeftLayout = Utils.findRequiredViewAsType(source, R.id.view_enter_right_left_layout, "field 'viewRightLeftLayout'", LinearLayout.class);
        target.viewEnterRadio1 = Utils.findRequiredViewAsType(source, R.id.view_enter_radio_1, "field 'viewEnterRadio1'", RadioButton.class);
        target.viewEnterRadio2 = Utils.findRequiredViewAsType(source, R.id.view_enter_radio_2, "field 'viewEnterRadio2'", RadioButton.class);
        target.viewEnterRadio3 = Utils.findRequiredViewAsType(source, R.id.view_enter_radio_3, "field 'viewEnterRadio3'", RadioButton.class);
        target.viewRadioGroupLayout = Utils.findRequiredViewAsType(source, R.id.view_enter_radio_group_layout, "field 'viewRadioGroupLayout'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_enter_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewEnterCheck = Utils.findRequiredViewAsType(source, R.id.view_enter_check, "field 'viewEnterCheck'", CheckBox.class);
        // Bound as the integer NumberView, not the decimal Number3View, so the layout element for
        // this id must be a NumberView.
        target.viewEnterNumber = Utils.findRequiredViewAsType(source, R.id.view_enter_number, "field 'viewEnterNumber'", NumberView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        NewItemView target = this.target;
        // A second unbind on the same binding reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each reference lets the target outlive its views without keeping the detached
        // hierarchy reachable.
        target.titleView = null;
        target.viewEnterClickLayout = null;
        target.viewEnterClickText = null;
        target.viewClickLeftText = null;
        target.viewClickRightText = null;
        target.viewEnterEdit = null;
        target.viewEnterEditLeft = null;
        target.viewEnterEditRight = null;
        target.viewEnterLayout = null;
        target.viewEnterLeftText = null;
        target.rightDelete = null;
        target.viewEnterRightEdit = null;
        target.viewLeftRightLayout = null;
        target.viewEnterLeftEdit = null;
        target.viewEnterRightText = null;
        target.viewRightLeftLayout = null;
        target.viewEnterRadio1 = null;
        target.viewEnterRadio2 = null;
        target.viewEnterRadio3 = null;
        target.viewRadioGroupLayout = null;
        target.recyclerView = null;
        target.viewEnterCheck = null;
        target.viewEnterNumber = null;
    }
}
