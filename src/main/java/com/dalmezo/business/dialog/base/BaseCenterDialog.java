/*
 * Provides a dialog whose layout is dialog_center, exposing its title, cancel and confirm
 * controls, a close image and a selection view to subclasses. addToContent appends caller content,
 * in order, to the bound parent LinearLayout.
 */
package com.dalmezo.business.dialog.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmezo.business.R;


public class BaseCenterDialog extends BaseDialog {
    @BindView(R.id.dialog_center_title)
    public TextView title;
    @BindView(R.id.dialog_center_cancel)
    public TextView cancel;
    @BindView(R.id.dialog_center_confirm)
    public TextView confirm;
    @BindView(R.id.dialog_center_cancel_img)
    public ImageView cancelImg;
    /**
     * This holds the same view that addToContent looks up again by id.
     */
    @BindView(R.id.dialog_center_parent_layout)
    public LinearLayout InflaterLayout;
    @BindView(R.id.dialog_center_selected_layout)
    public View selectedLayout;


    public BaseCenterDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_center;
    }

    @Override
    public void addToContent(View contentView) {
        // Returns early only if a subclass makes getLayoutId return 0, since no parent layout
        // exists then.
        if (getLayoutId() == 0) return;
        ((LinearLayout)findView(R.id.dialog_center_parent_layout)).addView(contentView);
    }
}
