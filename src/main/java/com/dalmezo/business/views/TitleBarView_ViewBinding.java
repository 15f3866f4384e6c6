/*
 * Connects a TitleBarView's fields to child views found by id in a source view, and sends clicks
 * on the left icon to onViewClicked. ButterKnife.bind(this) in TitleBarView reaches this class
 * through its name, passing the view as both target and source. unbind releases the fields and the
 * click listener, and it can run only once.
 */
package com.dalmezo.business.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TitleBarView_ViewBinding implements Unbinder {
    public TitleBarView target;

    public View leftImView;

    @UiThread
    public TitleBarView_ViewBinding(TitleBarView target) {
        this(target, target);
    }

    @UiThread
    public TitleBarView_ViewBinding(final TitleBarView target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with this description when the id is missing, so a layout
        // lacking any of these ids fails at binding time.
        view = Utils.findRequiredView(source, R.id.title_bar_left_im, "field 'leftIm' and method 'onViewClicked'");
        target.leftIm = Utils.castView(view, R.id.title_bar_left_im, "field 'leftIm'", ImageView.class);
        // Kept so that unbind can detach the click listener later.
        leftImView = view;
        // The debouncing listener drops clicks that come in quick succession, so one tap does not
        // close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
        target.rightIm = Utils.findRequiredViewAsType(source, R.id.title_bar_right_im, "field 'rightIm'", ImageView.class);
        target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_background_layout, "field 'backgroundLayout'", RelativeLayout.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.title_bar_background_cardView, "field 'cardView'", CardView.class);
        target.titleBarOther =
            Utils.findRequiredViewAsType(source, R.id.title_bar_other, "field 'titleBarOther'", TextView.class);
        target.mTitleBarCreate =
            Utils.findRequiredViewAsType(source, R.id.title_bar_create, "field 'mTitleBarCreate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleBarView target = this.target;
        if (target == null) {
            // A second unbind throws, because target was cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftIm = null;
        target.titleTv = null;
        target.rightIm = null;
        target.backgroundLayout = null;
        target.cardView = null;
        target.titleBarOther = null;
        target.mTitleBarCreate = null;

        // Removing the listener drops the anonymous class's reference to the target view.
        leftImView.setOnClickListener(null);
        leftImView = null;
    }
}
