/*
 * Builds a title bar by inflating a layout into this RelativeLayout, binding its child views and
 * styling them from XML attributes. The constructor runs initViews, readAttributes and
 * applyAttributes in that order. Views and default colors must exist before attributes are read,
 * because readAttributes sets the card's elevation and falls back to those colors; applyAttributes
 * then copies the stored values onto the views. Tapping the left icon runs a registered callback
 * or else finishes the hosting Activity; other methods expose the child views and set their texts.
 */
package com.dalmezo.business.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;

import androidx.annotation.StringRes;

public class TitleBarView extends RelativeLayout {

    @BindView(R.id.title_bar_left_im)
    public ImageView leftIm;
    @BindView(R.id.title_bar_title)
    public TextView titleTv;
    @BindView(R.id.title_bar_right_im)
    public ImageView rightIm;
    @BindView(R.id.title_bar_background_layout)
    public RelativeLayout backgroundLayout;
    @BindView(R.id.title_bar_background_cardView)
    public CardView cardView;
    @BindView(R.id.title_bar_other)
    public TextView titleBarOther;
    @BindView(R.id.title_bar_create)
    public TextView mTitleBarCreate;

    /**
     * Null when tbv_title is absent; the title view then keeps whatever text the layout gives it.
     */
    public String title;

    public int titleMode;

    //int color
    public int backgroundColor;
    public int titleColor;

    // left and right icon
    public Drawable leftIcon;
    public Drawable rightIcon;

    /**
     * When null, a tap on the left icon finishes the Activity instead.
     */
    public TitleBarCallback clickCallback;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        readAttributes(attrs);
        applyAttributes();
    }

    public final void initViews() {
        // With this view as root, the layout's children are attached here, where ButterKnife.bind
        // finds them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.view_title_bar, this);
        ButterKnife.bind(this);

        // Defaults that readAttributes falls back to when tbv_background or tbv_titleColor is not
        // set.
        backgroundColor = getResources().getColor(R.color.color_FFFFFF);
        titleColor = getResources().getColor(R.color.color_1A1A1A);
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        titleMode = typedArray.getInt(R.styleable.TitleBarView_tbv_mode, 0);

        if (typedArray.getDrawable(R.styleable.TitleBarView_tbv_rightIcon) != null) {
            rightIcon = typedArray.getDrawable(R.styleable.TitleBarView_tbv_rightIcon);
        }
        // The left icon falls back to the back image; the right icon stays null when unset, so the
        // layout's own image remains.
        if (typedArray.getDrawable(R.styleable.TitleBarView_tbv_leftIcon) != null) {
            leftIcon = typedArray.getDrawable(R.styleable.TitleBarView_tbv_leftIcon);
        }else {
            leftIcon = getResources().getDrawable(R.mipmap.back);
        }
        titleColor = typedArray.getColor(R.styleable.TitleBarView_tbv_titleColor, titleColor);

        title = typedArray.getString(R.styleable.TitleBarView_tbv_title);

        backgroundColor = typedArray.getColor(R.styleable.TitleBarView_tbv_background, backgroundColor);
        // Elevation defaults to 0, so the card is flat unless tbv_elevation is given.
        cardView.setCardElevation(typedArray.getDimension(R.styleable.TitleBarView_tbv_elevation, 0));

        // Recycled only after the last read; reading from it afterwards is not allowed.
        typedArray.recycle();
    }

    public final void applyAttributes() {
        // title
        if (null != title) {
            titleTv.setText(title);
        }
        // The title color also applies to the secondary text on the right.
        titleTv.setTextColor(titleColor);
        titleBarOther.setTextColor(titleColor);
        // right icon
        if (null != rightIcon) {
            rightIm.setImageDrawable(rightIcon);
        }
        // left icon
        if (null != leftIcon) {
            leftIm.setImageDrawable(leftIcon);
        }
        // The background always gets a color, either from the attribute or the white default set
        // in initViews.
        backgroundLayout.setBackgroundColor(backgroundColor);
    }

    /**
     * set secondTextView visible
     *
     * @param isVisible
     */
    public void setOtherVisible(final boolean isVisible) {
        this.titleBarOther.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * get create view from titlebar
     *
     * @return textView
     */
    public TextView getCrateView() {
        return mTitleBarCreate;
    }

    public ImageView getLeftIm() {
        return leftIm;
    }

    /**
     * get rightimageview from titlebar
     *
     * @return view
     */
    public ImageView getRightImageView() {
        return rightIm;
    }

    /**
     * get rightTextView from titlebar
     *
     * @return view
     */
    public TextView getRightTextView() {
        return titleBarOther;
    }

    @OnClick(R.id.title_bar_left_im)
    public void onViewClicked() {
        // Without a callback, the context must be an Activity, because it is cast to one and
        // finished.
        if (clickCallback == null) {
            ((Activity) getContext()).finish();
        } else {
            clickCallback.close();
        }
    }

    /**
     * provide and set callback listener
     *
     * @param callback TitleBarCallback
     */
    public void setCallBack(TitleBarCallback callback) {
        this.clickCallback = callback;
    }

    /**
     * 关闭回调
     */
    public interface TitleBarCallback {
        /**
         * 关闭
         */
        void close();
    }

    /**
     * set secondTextView text
     *
     * @param text string
     */
    public void setOtherText(String text) {
        titleBarOther.setText(text);
    }

    public void setTitleText(String text) {
        titleTv.setText(text);
    }

    public void setTitleText(@StringRes int resId){
        titleTv.setText(resId);
    }
}
