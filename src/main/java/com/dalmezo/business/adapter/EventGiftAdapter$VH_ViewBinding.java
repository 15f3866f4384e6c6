/*
 * Connects an EventGiftAdapter row holder's four views by id, with no click listeners. unbind
 * nulls those fields and throws if it is called a second time.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class EventGiftAdapter$VH_ViewBinding implements Unbinder {
    public EventGiftAdapter.VH target;

    @UiThread
    public EventGiftAdapter$VH_ViewBinding(EventGiftAdapter.VH target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type, and names the
        // field from the description string in the message.
        target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_event_gift_time, "field 'itemTime'", TextView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_event_gift_name, "field 'itemName'", TextView.class);
        target.itemDay = Utils.findRequiredViewAsType(source, R.id.item_event_gift_day, "field 'itemDay'", TextView.class);
        // itemDayRl is a plain View, so only its presence is checked.
        target.itemDayRl = Utils.findRequiredView(source, R.id.item_event_gift_day_rl, "field 'itemDayRl'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EventGiftAdapter.VH target = this.target;
        // A repeated unbind fails here because target was cleared the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemTime = null;
        target.itemName = null;
        target.itemDay = null;
        target.itemDayRl = null;
    }
}
