/*
 * Base screen for function pages that loads one shared frame layout and fills it in one of two
 * ways: the subclass's own content inside a scrolling area, or, when there is none, a list area
 * with a refresh layout and hint text. onCreate sets the frame, inflates the subclass content when
 * hasInnerLayout returns true, binds the views, then picks which of the two areas is visible. Save
 * and delete taps are routed to the subclass's abstract handlers. showDatePicker opens a
 * year-month-day wheel limited to the coming year and hands the chosen date back with the caller's
 * request code.
 */
package com.dalmezo.business.mvp.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseBusActivity;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import app.util.StatusBarUtils;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * 功能页面基类: 包含子布局时显示滚动内容区, 否则显示列表区
 */
public abstract class FunctionActivity<V extends BaseView, P extends BasePresenter<V>>  extends BaseBusActivity<V, P> {

    /**
     * Filled twice with the same view: once by findViewById in onCreate and again when the views
     * are bound.
     */
    @BindView(R.id.base_activity_nestedScrollView_inner)
    public LinearLayout baseScrollViewInner;
    @BindView(R.id.base_activity_nestedScrollView)
    public NestedScrollView baseActivityNestedScrollView;
    @BindView(R.id.base_activity_recyclerView)
    public RecyclerView baseRecyclerView;
    @BindView(R.id.base_activity_refreshLayout)
    public SmartRefreshLayout baseRefreshLayout;
    @BindView(R.id.base_activity_hint)
    public TextView baseHint;
    @BindView(R.id.base_activity_recyclerView_layout)
    public RelativeLayout baseActivityRecyclerViewLayout;

    @BindView(R.id.base_activity_titleView)
    public TitleBarView titleBarView;
    @BindView(R.id.base_activity_save)
    public TextView baseActivitySave;
    @BindView(R.id.base_activity_delete)
    public TextView baseDeleteTV;
    /***
     *  是否包含子布局
     * */
    public abstract boolean hasInnerLayout();

    /**
     * Layout resource inflated into the scroll area; it is read only when hasInnerLayout returns
     * true.
     */
    public abstract int getContentLayoutId();

    /**
     * Runs on taps of the save text in the shared frame; subclasses supply the action.
     */
    public abstract void onSaveClick();

    public abstract void onDeleteClick();

    /**
     * Keeps exactly one of the two areas on screen. True shows the scroll area and hides the list
     * area with GONE, so the list takes no space; false does the reverse.
     */
    public void setNestedScrollVisible(boolean visible) {
        if (visible) {
            baseActivityNestedScrollView.setVisibility(View.VISIBLE);
            baseActivityRecyclerViewLayout.setVisibility(View.GONE);
        }else {
            baseActivityNestedScrollView.setVisibility(View.GONE);
            baseActivityRecyclerViewLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, true);
        // The frame must be set before the inner container can be looked up or filled.
        setContentView(R.layout.base_activity);
        if (hasInnerLayout()) {
            // Looked up directly because binding has not run yet at this point.
            baseScrollViewInner = findViewById(R.id.base_activity_nestedScrollView_inner);
            // Inflating with a null root drops the layout parameters of the content layout's own
            // root, and addView gives it the container's default parameters instead.
            baseScrollViewInner.addView(LayoutInflater.from(getHostActivity()).inflate(getContentLayoutId(), null , false));
        }
        // Binding runs after the content is added, so subclass fields that point into the inflated
        // content can be found in the window.
        ButterKnife.bind(this);
        setNestedScrollVisible(hasInnerLayout());
    }

    @OnClick({R.id.base_activity_save, R.id.base_activity_delete})
    public void onViewClickFun(View view){
        // Taps on any other id fall through and do nothing.
        switch (view.getId()){
            case R.id.base_activity_save:
                onSaveClick();
                break;
            case R.id.base_activity_delete:
                onDeleteClick();
                break;
        }
    }


    /**
     * 显示年月日选择器, 可选范围为今天起一年内
     */
    public void showDatePicker(final int code, final OnDateSelectedListener onDateSelectedListener) {
        // Both start as the current moment; startDate stays as the lower bound of the range.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only the first three wheels are shown (year, month, day); the hour, minute and second
        // wheels are off.
        boolean[] type = {true, true, true, false, false, false};
        int submitTextSize = 21;
        int contentTextSize = 16;
        String cancelText = this.getString(R.string.cancel);
        String submitText = this.getString(R.string.confirm);
        int titleColor = 0xFF121213;
        int centerColor = Color.parseColor("#FFA800");
        int labelColor = Color.parseColor("#121213");
        int backColor = Color.parseColor("#ffffff");
        int back_button_color = Color.parseColor("#ffffff");

        // 结束日期为一年后
        endDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) + 1);
        // The range runs from now to the same day one year later: day D of month M in year N up to
        // day D of month M in year N+1. On a leap day, the lenient Calendar rolls the end to the
        // first of March. The callback goes through dispatchDateSelected, so a null listener just
        // drops the choice.
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) ->
                dispatchDateSelected(onDateSelectedListener, code, date, v));
        builder.setType(type);
        builder.setCancelText(cancelText);//取消按钮文字
        builder.setSubmitText(submitText);//确认按钮文字
        builder.setSubCalSize(submitTextSize);//确定按钮文字大小
        builder.setContentTextSize(contentTextSize);//滚轮文字大小
        builder.setTitleText("");//标题文字
        // Touching outside the dialog dismisses it without calling the listener.
        builder.setOutSideCancelable(true);
        builder.isCyclic(false);//是否循环滚动
        builder.setTitleColor(titleColor);//标题文字颜色
        builder.setSubmitColor(centerColor);//确定按钮文字颜色
        builder.setTextColorCenter(labelColor);//设置选中项文字颜色
        builder.setBgColor(backColor);//滚轮背景颜色
        builder.setCancelColor(back_button_color);
        // Opens on the current moment, which is also the start of the allowed range.
        builder.setDate(Calendar.getInstance());
        builder.setRangDate(startDate, endDate);
        //时间文字格式
        builder.setLabel("\u5e74", "\u6708", "\u65e5", "", "", "");
        builder.isCenterLabel(false);
        builder.build().show();
    }


    /**
     * Receives the request code given to showDatePicker unchanged, so one listener can serve
     * several pickers by checking it.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int code, Date date, View v);
    }


    /**
     * Forwards all three values unchanged; with a null listener the chosen date is dropped without
     * any error.
     */
    public static void dispatchDateSelected(OnDateSelectedListener listener, final int code,
                                            Date date, View v) {
        if (listener != null) {
            listener.onDateSelected(code, date, v);
        }
    }

}
