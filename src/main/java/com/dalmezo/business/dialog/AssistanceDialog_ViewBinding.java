/*
 * Binds AssistanceDialog's RecyclerView after the base BackgroundDialog bindings. On unbind it
 * clears that field before calling the base unbind.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

import androidx.annotation.UiThread;

public class AssistanceDialog_ViewBinding extends BackgroundDialog_ViewBinding {
    public AssistanceDialog target4;

    @UiThread
    public AssistanceDialog_ViewBinding(AssistanceDialog target, View source) {
        super(target, source);
        this.target4 = target;
        // The source must contain dialog_recyclerView, or binding throws.
        target.dialogRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recyclerView, "field 'dialogRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AssistanceDialog target = this.target4;
        // Nulled first, so a second unbind throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target4 = null;
        target.dialogRecyclerView = null;
        super.unbind();
    }
}
