/*
 * Binds AssConDialog's RecyclerView after the base BackgroundDialog bindings. On unbind it clears
 * that field before calling the base unbind.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

import androidx.annotation.UiThread;

public class AssConDialog_ViewBinding extends BackgroundDialog_ViewBinding {
    public AssConDialog target3;

    @UiThread
    public AssConDialog_ViewBinding(AssConDialog target, View source) {
        super(target, source);
        this.target3 = target;
        // The source must contain dialog_recyclerView, or binding throws.
        target.dialogRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recyclerView, "field 'dialogRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AssConDialog target = this.target3;
        // Nulled first, so a second unbind throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;
        target.dialogRecyclerView = null;
        super.unbind();
    }
}
