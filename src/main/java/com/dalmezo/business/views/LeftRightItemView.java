/*
 * Compound row view that inflates a two-column layout into itself, binds its child views, then
 * sets left and right text and colours from XML attributes. All three constructors lead to the
 * three-argument one, which must inflate before binding and bind before initAttrs, because
 * initAttrs uses the bound fields. setWeights later changes how the two columns share width, and
 * setRightText replaces the right value.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;

import androidx.annotation.Nullable;

import app.util.StringUtils;

public class LeftRightItemView extends LinearLayout {

    @BindView(R.id.item_day_financial_item_left)
    public TextView leftTV;
    @BindView(R.id.item_day_financial_item_right)
    public TextView rightTV;
    @BindView(R.id.item_day_financial_item_copy)
    public TextView copyTV;
    @BindView(R.id.item_day_financial_item_right_layout)
    public LinearLayout rightLayout;

    public LeftRightItemView(Context context) {
        this(context, null);
    }

    public LeftRightItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftRightItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children straight to this view, so the
        // ids that ButterKnife looks up next are found in this view.
        LayoutInflater.from(context).inflate(R.layout.item_day_financial_item, this);
        // This fills the four fields; until it runs they are null and initAttrs would throw a
        // NullPointerException.
        ButterKnife.bind(this);
        initAttrs(attrs);
    }


    public final void initAttrs(AttributeSet attrs) {
        // attrs is null when the view is built in code through the one-argument constructor, so
        // every attribute falls back to its default.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.LeftRightItemView);
        // A missing text attribute yields null, which sets empty text.
        String left = arr.getString(R.styleable.LeftRightItemView_lriv_leftText);
        String right = arr.getString(R.styleable.LeftRightItemView_lriv_rightText);
        // These colour resources are used only when the XML sets no colour.
        leftTV.setTextColor(arr.getColor(R.styleable.LeftRightItemView_lriv_leftColor, getContext().getColor(R.color.color_71768C)));
        leftTV.setText(left);
        rightTV.setTextColor(arr.getColor(R.styleable.LeftRightItemView_lriv_rightColor, getContext().getColor(R.color.color_1A1A1A)));
        rightTV.setText(right);
        // The copy view starts hidden, and nothing in this class shows it again.
        copyTV.setVisibility(GONE);
        // The TypedArray is recycled only after every read from it.
        arr.recycle();
    }

    /**
     * Weights split the width left after each side's own content; for example, setWeights(1, 2)
     * gives the right column two thirds of the spare space and the left one third.
     */
    public void setWeights(int left,int right){
        LayoutParams params= (LayoutParams) leftTV.getLayoutParams();
        params.weight=left;
        params.width=ViewGroup.LayoutParams.WRAP_CONTENT;
        leftTV.setLayoutParams(params);

        params= (LayoutParams) rightLayout.getLayoutParams();
        params.weight=right;
        params.width=ViewGroup.LayoutParams.WRAP_CONTENT;
        // This margin spaces the right column from the left one.
        params.leftMargin =getContext().getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
        rightLayout.setLayoutParams(params);
    }

    public void setRightText(String value){
        // Only this path passes through StringUtils.nullToEmpty; text from XML attributes is set
        // as given.
        rightTV.setText(StringUtils.nullToEmpty(value));
    }

}
