/*
 * Subclass overrides of createContentView and setupWindow run while this constructor is still
 * running. Subclass field initializers and constructor bodies have therefore not run yet at those
 * points. Only context and dialog are ready for createContentView, and rootView, window and bound
 * views are also ready for setupWindow.
 */
package com.dalmezo.business.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Common base of the app's dialogs. It wraps an android Dialog: the constructor inflates
 * getLayoutId(), adds the subclass content from createContentView() through addToContent, binds the
 * ButterKnife fields and then calls setupWindow() once. show(data) keeps data for the listeners and
 * shows the dialog.
 */
public abstract class BaseDialog {
    public Context context;
    public Dialog dialog;
    public Window window;
    public View rootView;
    public Object data;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Created before the base layout so that, when getLayoutId() returns 0, the content view
        // itself becomes the root.
        View contentView = createContentView();
        if (getLayoutId() != 0) {
            rootView = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
            if (contentView != null) {
                addToContent(contentView);
            }
        } else {
            rootView = contentView;
        }
        // Null params let setContentView use its default layout parameters.
        ViewGroup.LayoutParams params = createLayoutParams();
        if (params != null) {
            dialog.setContentView(rootView, params);
        } else {
            dialog.setContentView(rootView);
        }
        window = dialog.getWindow();
        // Binding comes after setContentView and before setupWindow, so @BindView fields are
        // usable in setupWindow overrides.
        ButterKnife.bind(this, rootView);
        setupWindow();
    }

    public abstract int getLayoutId();

    /**
     * The subclass's own view, added into the base layout by addToContent; null when the layout of
     * getLayoutId() is all there is.
     */
    public View createContentView() {
        return null;
    }

    public void addToContent(View contentView) {
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        return null;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getMarginBottom() {
        return 0;
    }

    public void setupWindow() {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(getGravity());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // y is an offset from the gravity edge, so with bottom gravity it lifts the dialog by
        // getMarginBottom() pixels.
        layoutParams.y = getMarginBottom();
        window.setAttributes(layoutParams);
    }

    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    public void show(Object data) {
        this.data = data;
        // Calling show on an already visible dialog only replaces data.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
