/*
 * Shows a list of promotions under a header with two switches from a discount rule, lets the user
 * edit the rule in place and save it through the presenter. onCreate binds the views, sets up
 * pull-to-refresh and the adapter, then asks the presenter for the rule. The presenter answers
 * through showDiscountRule, which builds the header, and through showPromotions, which fills the
 * list. The discountRule field is shared state: the radio listeners write to it and the header
 * button sends it to saveDiscountRule. Tapping a row opens an editor screen chosen by the row's
 * type, and the lifecycle methods pause, resume and cancel animatorSet.
 */
package com.dalmezo.business.mvp.view.UI;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.PromotionListAdapter;
import com.dalmezo.business.bean.DiscountRule;
import com.dalmezo.business.bean.PromotionEntity;
import com.dalmezo.business.request.OkHttpUtils;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.NonNull;

import java.util.List;

import app.mvp.BaseActivity;

import app.presenter.PromotionPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import view.PromotionView;

import app.util.SimpleOptional;
import app.util.StatusBarUtils;

public class PromotionListActivity extends BaseActivity<PromotionView, PromotionPresenter>
    implements PromotionView {
  /**
   * The annotated views are filled by ButterKnife.bind in onCreate and stay null until that call.
   */
  @BindView(R.id.activity_list_titleView) public TitleBarView titleView;
  @BindView(R.id.activity_list_Recycler) public RecyclerView mRecyclerView;
  @BindView(R.id.activity_list_refreshLayout) public SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.activity_list_hint) public TextView mHint;
  @BindView(R.id.activity_list_onekey) public TextView activityListOnekey;
  public PromotionListAdapter adapter;
  /**
   * The rule shown in the header. It is replaced on each showDiscountRule call, changed by the two
   * radio listeners, and passed to saveDiscountRule by the header button.
   */
  public com.dalmezo.business.bean.DiscountRule discountRule;
  /**
   * Null until startOneKeyAnimation runs, which is why each lifecycle method checks it first.
   */
  public AnimatorSet animatorSet;

  @Override
  public void showDiscountRule(com.dalmezo.business.bean.DiscountRule discountRule) {

    this.discountRule = discountRule;

    // Passing the RecyclerView as parent with attachToRoot false only supplies layout params. The
    // adapter places the header, and each call installs a newly built header, so a refresh
    // replaces the old one.
    View view = LayoutInflater.from(this).inflate(R.layout.promotion_heard_view, mRecyclerView, false);
    adapter.setHeaderView(view);
    TextView button = view.findViewById(R.id.promotion_list_button);
    NewItemView fullView = view.findViewById(R.id.promotion_list_full);
    NewItemView disView = view.findViewById(R.id.promotion_list_dis);
    fullView.setTitleColor("#FF2A3D");
    disView.setTitleColor("#FF2A3D");

    // The radios are checked before their listeners are attached below, so setting the loaded
    // state does not write back into discountRule. A null rule skips both checks.
    SimpleOptional.ofNullable(this.discountRule)
        .map(com.dalmezo.business.bean.DiscountRule::isFullStatus)
        .ifPresent(t -> checkFullRadio(fullView, t));

    SimpleOptional.ofNullable(this.discountRule)
        .map(com.dalmezo.business.bean.DiscountRule::isVoucherStatus)
        .ifPresent(t -> checkVoucherRadio(disView, t));


    // Listeners are attached even when the rule is null; the null guards in the handlers cover
    // that case.
    fullView.getRadioGroupLayout().setOnCheckedChangeListener((radioGroup, i) -> onFullStatusChanged(radioGroup, i));

    disView.getRadioGroupLayout().setOnCheckedChangeListener((radioGroup, i) -> onVoucherStatusChanged(radioGroup, i));

    button.setOnClickListener(this::onOneKeyClick);
  }

  /**
   * Maps the flag to a radio child index: true checks child 1 and false checks child 0. The group
   * needs at least two children, and a null Boolean would throw when unboxed.
   */
  public static void checkFullRadio(NewItemView itemView, Boolean status) {
    int index = status ? 1 : 0;
    int id = itemView.getRadioGroupLayout().getChildAt(index).getId();
    itemView.getRadioGroupLayout().check(id);
  }

  /**
   * Uses the same true to child 1, false to child 0 mapping as checkFullRadio, applied to the
   * voucher group.
   */
  public static void checkVoucherRadio(NewItemView itemView, Boolean status) {
    int index = status ? 1 : 0;
    int id = itemView.getRadioGroupLayout().getChildAt(index).getId();
    itemView.getRadioGroupLayout().check(id);
  }

  /**
   * The inverse of checkFullRadio: the status becomes true only when child 1 is the checked id, so
   * checking child 0 stores false.
   */
  private void onFullStatusChanged(RadioGroup radioGroup, int checkId) {
    if (discountRule == null) return;
    discountRule.setFullStatus(radioGroup.getChildAt(1).getId() == checkId);
  }

  /**
   * Mirrors onFullStatusChanged for the voucher flag and is likewise a no-op while no rule is
   * loaded.
   */
  private void onVoucherStatusChanged(RadioGroup radioGroup, int checkId) {
    if (discountRule == null) return;
    discountRule.setVoucherStatus(radioGroup.getChildAt(1).getId() == checkId);

  }

  @Override
  public PromotionPresenter createPresenter() {
    return new PromotionPresenter();
  }

  /**
   * With true, it ends the refresh indicator and enables load-more. With false, it only disables
   * load-more and leaves the refresh state untouched.
   */
  @Override
  public void setLoading(boolean isLoading) {
    if (isLoading) mRefreshLayout.finishRefresh();

    mRefreshLayout.setEnableLoadMore(isLoading);

  }

  /**
   * A list that arrives before initAdapter has created the adapter is dropped.
   */
  @Override
  public void showPromotions(List<PromotionEntity> list) {
    if (adapter != null) {
      adapter.setItems(list);
    }
  }


  public final void initAdapter() {
    // The adapter starts with no items; showPromotions supplies them later.
    adapter = new PromotionListAdapter(null, this,mRecyclerView);
    mRecyclerView.setAdapter(adapter);
    adapter.setListener(this::onPromotionItemClick);
  }


  private void onOneKeyClick(View view) {

    // Sends the rule with any radio edits already applied; it is still null if no rule was shown.
    presenter.saveDiscountRule(discountRule);

  }

  /**
   * Each known type opens its screen and passes the type back under the extra key "exetend". "ZLQ"
   * opens without an extra, and an unmatched type does nothing.
   */
  private void onPromotionItemClick(PromotionEntity entity, int position) {

    switch (entity.getType()) {
      case "FULL_DEDUCT":
        startActivity(new Intent(getHostActivity(), DeductActivity.class).putExtra("exetend", "FULL_DEDUCT"));
        break;
      case "NEW_DEDUCT":
        startActivity(new Intent(getHostActivity(), ReturnActivity.class).putExtra("exetend", "NEW_DEDUCT"));
        break;
      case "COLLECT":
        startActivity(new Intent(getHostActivity(), ReturnActivity.class).putExtra("exetend", "COLLECT"));
        break;
      case "FULL_BACK":
        startActivity(new Intent(getHostActivity(), ReturnActivity.class).putExtra("exetend", "FULL_BACK"));
        break;
      case "FULL_GIVE":
        startActivity(new Intent(getHostActivity(), GiveFunctionActivity.class).putExtra("exetend", "FULL_GIVE"));
        break;
      case  "PSF_DEDUCT":{
        startActivity(new Intent(getHostActivity(),DispatchActivity.class).putExtra("exetend", "PSF_DEDUCT"));
        break;
      }
      case  "PICKUP_DISCOUNT":{
        startActivity(new Intent(getHostActivity(),SelfChargeActivity.class).putExtra("exetend", "PICKUP_DISCOUNT"));
        break;
      }
      case "YHQ":{
        startActivity(new Intent(getHostActivity(),CouponListActivity.class).putExtra("exetend", "YHQ"));
        break;
      }
      case "ZLQ": {
        startActivity(new Intent(getHostActivity(), AssistanceListActivity.class));
        break;
      }
    }
  }

  /**
   * Pulses the one-key label between scale 0.9 and 1.0. It repeats until onDestroy cancels it and
   * is paused and resumed with the activity.
   */
  public final void startOneKeyAnimation() {
    animatorSet = new AnimatorSet();

    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(activityListOnekey,
        "scaleX", 0.9f, 1.0f, 0.9f);
    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(activityListOnekey,
        "scaleY", 0.9f, 1.0f, 0.9f);

    scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);

    animatorSet.play(scaleXAnimator).with(scaleYAnimator);
    // The duration set on the AnimatorSet applies to both child animators, so one 0.9 → 1.0 → 0.9
    // cycle takes 2000 ms.
    animatorSet.setDuration(2000).start();
  }

  public final void initRefreshListener() {
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more does not fetch any data; it just ends the footer animation right away.
        refreshLayout.finishLoadMore();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull to refresh reloads both the rule and the list, each with the true flag, whereas
        // onCreate loads only the rule with false.
        presenter.loadDiscountRule(true);
        presenter.loadPromotions(true);
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list);
    StatusBarUtils.setStatusBar(this);
    ButterKnife.bind(this);
    titleView.setTitleText(getString(R.string.discount_set));
    mRefreshLayout.setEnableLoadMore(true);
    // Load-more stays enabled but fires only on an explicit pull-up, never when the list reaches
    // its end.
    mRefreshLayout.setEnableAutoLoadMore(false);
    // The listener and adapter are set before the first load, so responses from the presenter have
    // an adapter to fill.
    initRefreshListener();
    initAdapter();
    presenter.loadDiscountRule(false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (animatorSet != null) {
      animatorSet.cancel();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (animatorSet != null) {
      animatorSet.pause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, including the first one right after onCreate.
    presenter.execute();
    if (animatorSet != null) {
      animatorSet.resume();
    }
  }

  /**
   * Only the one-key label is routed here. It opens the web screen with the one-click activity URL
   * and type 3.
   */
  @OnClick(R.id.activity_list_onekey)
  public void onViewClick(View view) {
    switch (view.getId()) {

      case R.id.activity_list_onekey:
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", OkHttpUtils.oneClickActivityUrl);
        intent.putExtra("type",3);
        startActivity(intent);
        break;
    }
  }
}
