/*
 * Wires a HalfPriceActivity to its layout. The constructor looks up each required view by resource
 * id, stores it in the activity's matching field and attaches click handlers, and unbind later
 * undoes both. Four clickable views (agreement, agree, confirm, delete) are also kept in this
 * object's own fields so that unbind can still remove their listeners after the activity's fields
 * are cleared. All four clicks go to the single target.onViewClicked, which must tell them apart
 * by view id. Construction needs the activity's content view already set, and unbind may run only
 * once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

public class HalfPriceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and its null check relies
   * on it to reject a second call.
   */
  public HalfPriceActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the next three fields serve the same role
   * for their views.
   */
  public View confirmView;

  public View agreementView;

  public View agreeView;

  public View deleteView;

  /**
   * 构造函数
   *
   * @param target 目标
   */
  @UiThread
  public HalfPriceActivity_ViewBinding(HalfPriceActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * 构造函数
   *
   * @param target 目标
   * @param source 根视图
   */
  @UiThread
  public HalfPriceActivity_ViewBinding(final HalfPriceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout change fails here at bind time rather than
    // as a later null.
    target.activityPromotionTitleView = Utils.findRequiredViewAsType(source, R.id.activity_promotion_titleView, "field 'activityPromotionTitleView'", TitleBarView.class);
    target.mCalculateEnter = Utils.findRequiredViewAsType(source, R.id.activity_promotion_calculate_enter, "field 'mCalculateEnter'", NewItemView.class);
    target.mEachSelect = Utils.findRequiredViewAsType(source, R.id.activity_promotion_each_select, "field 'mEachSelect'", NewItemView.class);
    target.mEachEnter = Utils.findRequiredViewAsType(source, R.id.activity_promotion_each_enter, "field 'mEachEnter'", NewItemView.class);
    target.mDailySelect = Utils.findRequiredViewAsType(source, R.id.activity_promotion_daily_select, "field 'mDailySelect'", NewItemView.class);
    target.mDailyEnter = Utils.findRequiredViewAsType(source, R.id.activity_promotion_daily_enter, "field 'mDailyEnter'", NewItemView.class);
    target.mStartClick = Utils.findRequiredViewAsType(source, R.id.activity_promotion_date_start_click, "field 'mStartClick'", NewItemView.class);
    target.mEndClick = Utils.findRequiredViewAsType(source, R.id.activity_promotion_date_end_click, "field 'mEndClick'", NewItemView.class);
    target.mTimeSelect = Utils.findRequiredViewAsType(source, R.id.activity_promotion_time_select, "field 'mTimeSelect'", NewItemView.class);
    target.mTimeClick = Utils.findRequiredViewAsType(source, R.id.activity_promotion_time_click, "field 'mTimeClick'", NewItemView.class);
    target.activityPromotionClick = Utils.findRequiredViewAsType(source, R.id.activity_promotion_click, "field 'activityPromotionClick'", ImageView.class);
    // Clickable views are first found as plain View and then cast into the activity field, so the
    // same reference can be kept here for listener removal. The description names both the field
    // and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.activity_promotion_agreement, "field 'activityPromotionAgreement' and method 'onViewClicked'");
    target.activityPromotionAgreement = Utils.castView(view, R.id.activity_promotion_agreement, "field 'activityPromotionAgreement'", TextView.class);
    agreementView = view;
    // The debouncing listener ignores further clicks until it has re-enabled itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and its id is all that distinguishes the
        // four sources.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_promotion_agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.activity_promotion_agree, "field 'agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_promotion_confirm, "field 'proConfirm' and method 'onViewClicked'");
    target.proConfirm = Utils.castView(view, R.id.activity_promotion_confirm, "field 'proConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swapGoodsPic = Utils.findRequiredViewAsType(source, R.id.swap_goods_pic, "field 'swapGoodsPic'", RoundedImageView.class);
    target.swapGoodsName = Utils.findRequiredViewAsType(source, R.id.swap_goods_name, "field 'swapGoodsName'", TextView.class);
    target.swapGoodsPrice = Utils.findRequiredViewAsType(source, R.id.swap_goods_price, "field 'swapGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_promotion_delete, "field 'promotionDelete' and method 'onViewClicked'");
    target.promotionDelete = Utils.castView(view, R.id.activity_promotion_delete, "field 'promotionDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buySpecRv = Utils.findRequiredViewAsType(source, R.id.buy_spec_rv, "field 'buySpecRv'", RecyclerView.class);
    target.buySpecCard = Utils.findRequiredViewAsType(source, R.id.buy_spec_card, "field 'buySpecCard'", CardView.class);
    target.swapGoodsInfo = Utils.findRequiredViewAsType(source, R.id.swap_goods_info, "field 'swapGoodsInfo'", CardView.class);
  }

  /**
   * 解绑
   */
  @Override
  @CallSuper
  public void unbind() {
    // Target is copied and nulled before anything else, so a second call hits the null check and
    // throws.
    HalfPriceActivity activity = target;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // After this, the activity no longer holds any views; code that touches these fields later
    // gets a NullPointerException.
    activity.activityPromotionTitleView = null;
    activity.mCalculateEnter = null;
    activity.mEachSelect = null;
    activity.mEachEnter = null;
    activity.mDailySelect = null;
    activity.mDailyEnter = null;
    activity.mStartClick = null;
    activity.mEndClick = null;
    activity.mTimeSelect = null;
    activity.mTimeClick = null;
    activity.activityPromotionClick = null;
    activity.activityPromotionAgreement = null;
    activity.agree = null;
    activity.proConfirm = null;
    activity.swapGoodsPic = null;
    activity.swapGoodsName = null;
    activity.swapGoodsPrice = null;
    activity.promotionDelete = null;
    activity.buySpecRv = null;
    activity.buySpecCard = null;
    activity.swapGoodsInfo = null;

    // Listeners are removed through the locally kept views because the activity's fields were just
    // cleared. Each anonymous listener holds the activity, so leaving one attached would keep the
    // activity reachable from its view.
    agreementView.setOnClickListener(null);
    agreementView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
