/*
 * Provides a bottom-anchored, full-width dialog shell on top of BaseDialog, with a title row,
 * three views that dismiss it, and a left/right button pair. Subclass content is placed inside the
 * bound detail RelativeLayout by addToContent. setupWindow stretches the window to full width,
 * sets the slide animation and wires the dismiss listeners, so the bound views must already be set
 * when it runs. The button helpers then configure visibility, text and styling, and attach one
 * shared listener to both buttons.
 */
package com.dalmezo.business.dialog.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmezo.business.R;


import app.util.StringUtils;

/**
 * Abstract, so a concrete subclass must supply whatever BaseDialog still leaves open.
 */
public abstract class BackgroundDialog extends BaseDialog {
    @BindView(R.id.dialog_base_layout)
    public LinearLayout buttonLayout;
    @BindView(R.id.dialog_base_name)
    public TextView titleName;
    @BindView(R.id.dialog_base_cancel)
    public TextView leftButton;
    @BindView(R.id.dialog_base_confirm)
    public TextView rightButton;
    @BindView(R.id.dialog_base_right_text)
    public TextView rightTag;
    @BindView(R.id.dialog_base_title_cancel)
    public View cancelIcon;
    @BindView(R.id.dialog_base_content)
    public LinearLayout dialogBaseContent;
    @BindView(R.id.dialog_view)
    public View cancelView;
    @BindView(R.id.dialog_view1)
    public View cancelView1;
    @BindView(R.id.dialog_base_detail_layout)
    public RelativeLayout dialogLayout;
    public BackgroundDialog(Context context) {
        super(context);
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // The root spans the screen width and takes only the height its content needs.
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_base;
    }

    @Override
    public void addToContent(View contentView) {
        // getLayoutId returns a real layout here, so this early return only takes effect if a
        // subclass overrides it to return 0, when no detail layout exists to add into.
        if (getLayoutId() == 0) return;
        ((RelativeLayout)findView(R.id.dialog_base_detail_layout)).addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setupWindow() {
        // The base setup runs first, and the attributes are then read, changed and written back,
        // so the full-width override wins over any width set there.
        super.setupWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 0f;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialog_anim_style_2);
        // Each bound view is dereferenced here, so calling setupWindow before binding has filled
        // these fields throws NullPointerException.
        cancelIcon.setOnClickListener(this::onCancelIconClick);
        cancelView.setOnClickListener(this::onCancelViewClick);
        cancelView1.setOnClickListener(this::onCancelView1Click);
    }
    private void onCancelIconClick(View v){
        dialog.dismiss();
    }
    private void onCancelViewClick(View v){
        dialog.dismiss();
    }
    private void onCancelView1Click(View v){
        dialog.dismiss();
    }
    /**
     * Null texts become empty strings. Both buttons share one listener, so the listener must tell
     * them apart by the clicked view. Text colour and background are not reset, so styling from
     * setSingleButton or setDualButtons stays in place.
     */
    public void setButtons(String leftText,
                              boolean left,
                              String rightText,
                              boolean right,
                              View.OnClickListener listener) {
        leftButton.setText(StringUtils.nullToEmpty(leftText));
        leftButton.setVisibility(left ? View.VISIBLE : View.GONE);
        rightButton.setText(StringUtils.nullToEmpty(rightText));
        rightButton.setVisibility(right ? View.VISIBLE : View.GONE);
        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
    }

    /**
     * The left button is hidden but still gets the listener. The right button is restyled with
     * white text on the rounded background drawable.
     */
    public void setSingleButton(String text,
                              View.OnClickListener listener) {
        leftButton.setVisibility(View.GONE);
        rightButton.setText(StringUtils.nullToEmpty(text));
        rightButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
        rightButton.setTextColor(context.getColor(R.color.color_FFFFFF));
        rightButton.setBackgroundResource(R.drawable.bg_100_ff9602_ff6400);

    }

    /**
     * Visibility is left unchanged, so both buttons show only if an earlier call or the layout
     * already made them visible.
     */
    public void setDualButtons(String leftText,
                                  String rightText,
                                  View.OnClickListener listener) {
        leftButton.setText(StringUtils.nullToEmpty(leftText));
        rightButton.setText(StringUtils.nullToEmpty(rightText));
        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
        rightButton.setTextColor(context.getColor(R.color.color_FFFFFF));
        rightButton.setBackgroundResource(R.drawable.bg_100_ff9602_ff6400);
    }

    /**
     * Same visibility and listener handling as setSingleButton, but the right button's current
     * colours are kept.
     */
    public void setRightButton(String rightText,
                                 View.OnClickListener listener) {
        leftButton.setVisibility(View.GONE);
        rightButton.setText(StringUtils.nullToEmpty(rightText));
        rightButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
    }
    @Override
    public int getGravity() {
        // Paired with a bottom margin of 0, the dialog sits flush against the bottom edge.
        return Gravity.BOTTOM;
    }

    @Override
    public int getMarginBottom() {
        return 0;
    }
}
