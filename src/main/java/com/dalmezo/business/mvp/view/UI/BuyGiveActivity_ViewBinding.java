/*
 * Connects BuyGiveActivity to its layout. It looks up 24 view fields by id and casts each to its
 * declared class. Four views, the agreement, agree, confirm and delete buttons, also get debounced
 * click listeners. All four call the same onViewClicked(View) and pass the tapped view, so the
 * activity has to tell them apart itself. unbind nulls all 24 fields, detaches the four listeners
 * and throws if called again.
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

public class BuyGiveActivity_ViewBinding implements Unbinder {
  /**
   * null after unbind. unbind tests this field to reject a second call.
   */
  public BuyGiveActivity target;

  /**
   * One saved reference per clickable view, so unbind can remove each listener. These four fields
   * are set only in the constructor and cleared only in unbind.
   */
  public View agreementView;

  public View agreeView;

  public View confirmView;

  public View deleteView;

  @UiThread
  public BuyGiveActivity_ViewBinding(BuyGiveActivity target) {
    // Lookups search the whole window through its decor view, so the content layout must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyGiveActivity_ViewBinding(final BuyGiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view is not of the given class. The
    // quoted field name appears in that error.
    target.activityPromotionTitleView = Utils.findRequiredViewAsType(source, R.id.activity_promotion_titleView, "field 'activityPromotionTitleView'", TitleBarView.class);
    target.mCalculateSelect = Utils.findRequiredViewAsType(source, R.id.activity_promotion_calculate_select, "field 'mCalculateSelect'", NewItemView.class);
    target.mCalculateEnter = Utils.findRequiredViewAsType(source, R.id.activity_promotion_calculate_enter, "field 'mCalculateEnter'", NewItemView.class);
    target.mCustomerSelect = Utils.findRequiredViewAsType(source, R.id.activity_promotion_customer_select, "field 'mCustomerSelect'", NewItemView.class);
    target.mEachSelect = Utils.findRequiredViewAsType(source, R.id.activity_promotion_each_select, "field 'mEachSelect'", NewItemView.class);
    target.mEachEnter = Utils.findRequiredViewAsType(source, R.id.activity_promotion_each_enter, "field 'mEachEnter'", NewItemView.class);
    target.mDailySelect = Utils.findRequiredViewAsType(source, R.id.activity_promotion_daily_select, "field 'mDailySelect'", NewItemView.class);
    target.mDailyEnter = Utils.findRequiredViewAsType(source, R.id.activity_promotion_daily_enter, "field 'mDailyEnter'", NewItemView.class);
    target.mStartClick = Utils.findRequiredViewAsType(source, R.id.activity_promotion_date_start_click, "field 'mStartClick'", NewItemView.class);
    target.mEndClick = Utils.findRequiredViewAsType(source, R.id.activity_promotion_date_end_click, "field 'mEndClick'", NewItemView.class);
    target.mTimeSelect = Utils.findRequiredViewAsType(source, R.id.activity_promotion_time_select, "field 'mTimeSelect'", NewItemView.class);
    target.mTimeClick = Utils.findRequiredViewAsType(source, R.id.activity_promotion_time_click, "field 'mTimeClick'", NewItemView.class);
    target.activityPromotionClick = Utils.findRequiredViewAsType(source, R.id.activity_promotion_click, "field 'activityPromotionClick'", ImageView.class);
    // For a view that is both a field and a click target, it is found once, cast for the field and
    // then reused for the listener. This keeps the field and the listener on the same view.
    view = Utils.findRequiredView(source, R.id.activity_promotion_agreement, "field 'activityPromotionAgreement' and method 'onViewClicked'");
    target.activityPromotionAgreement = Utils.castView(view, R.id.activity_promotion_agreement, "field 'activityPromotionAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 so the shared handler can branch on which of the four views
        // was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_promotion_agree, "field 'agree' and method 'onViewClicked'");
    // The agree button follows the same three steps: find, cast, store for unbind.
    target.agree = Utils.castView(view, R.id.activity_promotion_agree, "field 'agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is wired like the others, and its taps also reach onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.activity_promotion_confirm, "field 'proConfirm' and method 'onViewClicked'");
    target.proConfirm = Utils.castView(view, R.id.activity_promotion_confirm, "field 'proConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups are interleaved with listener setup. Nothing here depends on that order,
    // but a throw part-way leaves the earlier fields and listeners already attached.
    target.mCalculateEnter2 = Utils.findRequiredViewAsType(source, R.id.activity_promotion_calculate_enter2, "field 'mCalculateEnter2'", NewItemView.class);
    target.swapGoodsPic = Utils.findRequiredViewAsType(source, R.id.swap_goods_pic, "field 'swapGoodsPic'", RoundedImageView.class);
    target.swapGoodsName = Utils.findRequiredViewAsType(source, R.id.swap_goods_name, "field 'swapGoodsName'", TextView.class);
    target.swapGoodsPrice = Utils.findRequiredViewAsType(source, R.id.swap_goods_price, "field 'swapGoodsPrice'", TextView.class);
    // The fourth and last clickable view. deleteView is its handle for unbind.
    view = Utils.findRequiredView(source, R.id.activity_promotion_delete, "field 'promotionDelete' and method 'onViewClicked'");
    target.promotionDelete = Utils.castView(view, R.id.activity_promotion_delete, "field 'promotionDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups also cover the RecyclerView and two CardViews. buySpecCard and swapGoodsInfo share
    // the CardView class but are separate ids.
    target.buySpecRv = Utils.findRequiredViewAsType(source, R.id.buy_spec_rv, "field 'buySpecRv'", RecyclerView.class);
    target.buySpecCard = Utils.findRequiredViewAsType(source, R.id.buy_spec_card, "field 'buySpecCard'", CardView.class);
    target.swapGoodsInfo = Utils.findRequiredViewAsType(source, R.id.swap_goods_info, "field 'swapGoodsInfo'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyGiveActivity target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work is done, so a repeated call fails fast instead of touching
    // the views again.
    this.target = null;

    target.activityPromotionTitleView = null;
    target.mCalculateSelect = null;
    target.mCalculateEnter = null;
    target.mCustomerSelect = null;
    target.mEachSelect = null;
    target.mEachEnter = null;
    target.mDailySelect = null;
    target.mDailyEnter = null;
    target.mStartClick = null;
    target.mEndClick = null;
    target.mTimeSelect = null;
    target.mTimeClick = null;
    target.activityPromotionClick = null;
    target.activityPromotionAgreement = null;
    target.agree = null;
    target.proConfirm = null;
    target.mCalculateEnter2 = null;
    target.swapGoodsPic = null;
    target.swapGoodsName = null;
    target.swapGoodsPrice = null;
    target.promotionDelete = null;
    target.buySpecRv = null;
    target.buySpecCard = null;
    target.swapGoodsInfo = null;

    // Each saved clickable view has its listener removed before its reference is dropped, so no
    // tap can call into the activity after unbinding.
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
