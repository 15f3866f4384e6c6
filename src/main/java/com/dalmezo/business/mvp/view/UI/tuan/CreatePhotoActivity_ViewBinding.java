/*
 * Binds CreatePhotoActivity's title bar into its titleView field and attaches a debouncing
 * listener to the confirm button that calls onViewClicked() with no argument. The button is kept
 * only in confirmView so that unbind can detach it. unbind nulls titleView, removes the listener,
 * and throws if it is called a second time.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CreatePhotoActivity_ViewBinding implements Unbinder {
    public CreatePhotoActivity target;

    public View confirmView;

    @UiThread
    public CreatePhotoActivity_ViewBinding(CreatePhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatePhotoActivity_ViewBinding(final CreatePhotoActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleBarView.class);
        View view;
        // The confirm button has no field in the activity, so this lookup only checks that the id
        // exists and hooks up the click; the description mentions only the method for that reason.
        view = Utils.findRequiredView(source, R.id.activity_create_photo_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatePhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;

        // The listener captured target, so it is removed here through the saved confirmView to
        // drop that reference.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
