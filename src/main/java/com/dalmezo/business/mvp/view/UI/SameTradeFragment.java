/*
 * Shows a strip of ranking-category tabs for one of two ranking modes. newInstance stores the Tab
 * value in the fragment arguments. lazyLoad reads that value back and initTradeTabs fills a
 * TradeTabAdapter with the string array for that mode. The adapter's selection interceptor answers
 * with canRefresh.
 */
package com.dalmezo.business.mvp.view.UI;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.TradeTabAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mvp.BaseFragment;

import app.presenter.EmptyPresenter;

import view.PassiveView;

/**
 * 同行排名
 */

public class SameTradeFragment extends BaseFragment<PassiveView, EmptyPresenter> implements PassiveView {

  @BindView(R.id.fragment_same_trade_tab)
  public RecyclerView fragmentSameTradeTab;

  @BindView(R.id.layout_business_self_icon)
  public ImageView layoutBusinessSelfIcon;

  @BindView(R.id.layout_business_self_name)
  public TextView layoutBusinessSelfName;

  @BindView(R.id.layout_business_self_post_position)
  public TextView layoutBusinessSelfPostPosition;

  @BindView(R.id.layout_business_self_layout)
  public RelativeLayout layoutBusinessSelfLayout;

  @BindView(R.id.fragment_same_trade_data_recyclerView)
  public RecyclerView fragmentSameTradeDataRecyclerView;

  @BindView(R.id.fragment_same_trade_data_hint)
  public LinearLayout fragmentSameTradeDataHint;

  /**
   * Null until lazyLoad runs; initTradeTabs switches on it, so it must be set first.
   */
  public Tab tab;

  private static final String TAB = "SameTradeFragment_tab";

  public TradeTabAdapter tradeAdapter;

  /**
   * volatile so a write made on another thread is seen by canSelect; starts true.
   */
  public volatile boolean canRefresh = true;

  /**
   * The tab is put in the arguments bundle as Serializable, so it survives when the system
   * re-creates the fragment.
   */
  public static SameTradeFragment newInstance(Tab tab) {
    SameTradeFragment fragment = new SameTradeFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(TAB, tab);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public EmptyPresenter createPresenter() {
    return new EmptyPresenter();
  }

  public final void initTradeTabs() {
    // Each Tab picks its own string array; the adapter is also given the RecyclerView it is
    // attached to.
    List<String> data = new ArrayList<>();
    /*
     * 设置tab数据
     */
    switch (tab) {
      case COMPANY_RANK:
        data = Arrays.asList(getResources().getStringArray(R.array.same_trade));
        break;

      case PRODUCT_RANK:
        data = Arrays.asList(getResources().getStringArray(R.array.same_trade2));
        break;
    }

    tradeAdapter = new TradeTabAdapter(data, getHostActivity(), fragmentSameTradeTab);
    fragmentSameTradeTab.setAdapter(tradeAdapter);

    tradeAdapter.setSelectionInterceptor(new TradeTabAdapter.TabSelectionInterceptor() {
      @Override
      public boolean canSelect() {
        return canRefresh;
      }
    });
  }

  @Override
  public int getLayout() {
    return R.layout.layout_business_inner;
  }

  @Override
  public void initData() {

  }

  public enum Tab {
    COMPANY_RANK, PRODUCT_RANK
  }

  @Override
  public void lazyLoad() {
    // Expects arguments holding TAB, as newInstance sets them, and reads the tab before building
    // the tabs.
    tab = (Tab) getArguments().getSerializable(TAB);
    initTradeTabs();
  }

}
