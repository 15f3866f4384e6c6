/*
 * Wires the peer-analysis screen's layout into PeerAnalysisActivity. The constructor looks up each
 * required view by id under a root view and stores it in the activity's field. For thirteen of
 * those views it also installs a debounced click listener that forwards to the single
 * target.onClicked(View) handler. Each clickable view is also kept in a view field of this object,
 * because unbind needs it later to detach the listener. The constructor must run after the
 * activity's content view is set, since each lookup throws on a missing id, and unbind must run
 * only once, after which the activity's bound fields are null.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PeerAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled here; unbind sets it back to null and uses that null to
   * detect a second unbind call.
   */
  public PeerAnalysisActivity target;

  /**
   * Clickable views are held here apart from the activity's fields, so unbind can still reach them
   * to remove their listeners; these thirteen fields are written only in the constructor and read
   * only in unbind.
   */
  public View viewBack;

  public View viewOther;

  public View viewBusType;

  public View viewServiceType;

  public View viewFlowType;

  public View viewGoodsType;

  public View viewMarketType;

  public View viewPeerEquity;

  public View viewPeerUp;

  public View viewPeerTack;

  /**
   * The three title views have no matching field on the activity; they are bound only for clicks,
   * so these references are the only handle unbind has on them.
   */
  public View viewBusTitle;

  public View viewServiceTitle;

  public View viewFlowTitle;

  @UiThread
  public PeerAnalysisActivity_ViewBinding(PeerAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls back into it on
   * click.
   */
  @UiThread
  public PeerAnalysisActivity_ViewBinding(final PeerAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step; it throws
    // IllegalStateException, quoting the field description, if the id is missing or the view has
    // another type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    // For clickable fields the lookup and the cast are split, so the same raw view instance can be
    // given the listener and saved in viewBack for unbind.
    view = Utils.findRequiredView(source, R.id.activity_peer_back, "field 'back' and method 'onClicked'");
    target.back = Utils.castView(view, R.id.activity_peer_back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class forwards to the same onClicked, so the activity must tell
        // the source apart by v.getId().
        target.onClicked(v);
      }
    });
    // Plain display fields like these two titles get no listener and no stored reference here;
    // unbind only nulls them on the activity.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.activity_peer_title, "field 'titleTv'", TextView.class);
    target.title2Tv = Utils.findRequiredViewAsType(source, R.id.activity_peer_title2, "field 'title2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_peer_other, "field 'other' and method 'onClicked'");
    target.other = Utils.castView(view, R.id.activity_peer_other, "field 'other'", TextView.class);
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_peer_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_nsv, "field 'mScrollView'", NestedScrollView.class);
    target.mBusRl = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_bus_rl, "field 'mBusRl'", RelativeLayout.class);
    target.mServiceRl = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_service_rl, "field 'mServiceRl'", RelativeLayout.class);
    target.mFlowRl = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_flow_rl, "field 'mFlowRl'", RelativeLayout.class);
    target.mGoodsRl = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_goods_rl, "field 'mGoodsRl'", RelativeLayout.class);
    target.mMarketRl = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_market_rl, "field 'mMarketRl'", RelativeLayout.class);
    target.mConBusOrderSub2 = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_bus_order_sub2, "field 'mConBusOrderSub2'", TextView.class);
    target.mConBusOrder = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_bus_order, "field 'mConBusOrder'", TextView.class);
    target.mConBusOrderSub3 = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_bus_order_sub3, "field 'mConBusOrderSub3'", TextView.class);
    target.mConBusAver = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_bus_aver, "field 'mConBusAver'", TextView.class);
    target.mConBusAverSub2 = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_bus_aver_sub2, "field 'mConBusAverSub2'", TextView.class);
    target.mConBusAverSub3 = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_bus_aver_sub3, "field 'mConBusAverSub3'", TextView.class);
    // The seven RecyclerViews are only located and cast here; this binding sets no adapter or
    // layout manager on them.
    target.mConMakeRv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_make_rv, "field 'mConMakeRv'", RecyclerView.class);
    target.mConScoreRv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_score_rv, "field 'mConScoreRv'", RecyclerView.class);
    target.mConFlowRv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_flow_rv, "field 'mConFlowRv'", RecyclerView.class);
    target.mConGoodsLabelRv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_goods_label_rv, "field 'mConGoodsLabelRv'", RecyclerView.class);
    target.mConGoodsRv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_goods_rv, "field 'mConGoodsRv'", RecyclerView.class);
    target.mConMarketLabelRv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_market_label_rv, "field 'mConMarketLabelRv'", RecyclerView.class);
    target.mConMarketRv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_market_rv, "field 'mConMarketRv'", RecyclerView.class);
    // The five type selectors follow the same split lookup and listener pattern, and each is kept
    // in its own field even though all five feed the one onClicked.
    view = Utils.findRequiredView(source, R.id.activity_peer_con_bus_type, "field 'mConBusTypeTv' and method 'onClicked'");
    target.mConBusTypeTv = Utils.castView(view, R.id.activity_peer_con_bus_type, "field 'mConBusTypeTv'", TextView.class);
    viewBusType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_peer_con_service_type, "field 'mConServiceTypeTv' and method 'onClicked'");
    target.mConServiceTypeTv = Utils.castView(view, R.id.activity_peer_con_service_type, "field 'mConServiceTypeTv'", TextView.class);
    viewServiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_peer_con_flow_type, "field 'mConFlowTypeTv' and method 'onClicked'");
    target.mConFlowTypeTv = Utils.castView(view, R.id.activity_peer_con_flow_type, "field 'mConFlowTypeTv'", TextView.class);
    viewFlowType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_peer_con_goods_type, "field 'mConGoodsTypeTv' and method 'onClicked'");
    target.mConGoodsTypeTv = Utils.castView(view, R.id.activity_peer_con_goods_type, "field 'mConGoodsTypeTv'", TextView.class);
    viewGoodsType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_peer_con_market_type, "field 'mConMarketTypeTv' and method 'onClicked'");
    target.mConMarketTypeTv = Utils.castView(view, R.id.activity_peer_con_market_type, "field 'mConMarketTypeTv'", TextView.class);
    viewMarketType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // labelRl is fetched with findRequiredView and no cast, so no type check happens for it here.
    target.labelRl = Utils.findRequiredView(source, R.id.activity_peer_label_rl, "field 'labelRl'");
    target.labelIv = Utils.findRequiredViewAsType(source, R.id.activity_peer_label, "field 'labelIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_peer_up, "field 'mPeerUp' and method 'onClicked'");
    target.mPeerUp = Utils.castView(view, R.id.activity_peer_up, "field 'mPeerUp'", TextView.class);
    viewPeerUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // mPeerTime sits between clickable bindings but is a plain lookup, so it gets no listener and
    // no stored reference.
    target.mPeerTime = Utils.findRequiredViewAsType(source, R.id.activity_peer_time, "field 'mPeerTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_peer_equity, "field 'mPeerEquity' and method 'onClicked'");
    target.mPeerEquity = Utils.castView(view, R.id.activity_peer_equity, "field 'mPeerEquity'", TextView.class);
    viewPeerEquity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mConFlowTv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_flow_sub, "field 'mConFlowTv'", TextView.class);
    target.mConGoodsTv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_goods_sub, "field 'mConGoodsTv'", TextView.class);
    target.mConMarketTv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_market_sub, "field 'mConMarketTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_peer_tack, "field 'peerTack' and method 'onClicked'");
    target.peerTack = Utils.castView(view, R.id.activity_peer_tack, "field 'peerTack'", TextView.class);
    viewPeerTack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mConflowIv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_flow_iv, "field 'mConflowIv'", ImageView.class);
    target.mConGoodsIv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_goods_iv, "field 'mConGoodsIv'", ImageView.class);
    target.mConMarketIv = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_market_iv, "field 'mConMarketIv'", ImageView.class);
    target.mConName = Utils.findRequiredViewAsType(source, R.id.activity_peer_name, "field 'mConName'", TextView.class);
    target.mConGoodsHip = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_goods_tv, "field 'mConGoodsHip'", TextView.class);
    target.mConMarketHip = Utils.findRequiredViewAsType(source, R.id.activity_peer_con_market_tv, "field 'mConMarketHip'", TextView.class);
    // Title rows get a listener but no activity field, so the description passed names only the
    // method; a missing id then reports that the click binding failed.
    view = Utils.findRequiredView(source, R.id.activity_peer_con_bus_title, "method 'onClicked'");
    viewBusTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_peer_con_service_title, "method 'onClicked'");
    viewServiceTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_peer_con_flow_title, "method 'onClicked'");
    viewFlowTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor's effects: the activity loses every bound view reference, then each
   * stored clickable view has its listener removed, which also drops the listener's captured
   * reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PeerAnalysisActivity target = this.target;
    // A second call stops here because the first call set this.target to null; without this check
    // it would fail later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is nulled, so the guard above already applies even if a later step
    // throws.
    this.target = null;

    // Nulling these fields lets the activity let go of its views; activity code that touches them
    // after unbind gets null.
    target.appBarLayout = null;
    target.back = null;
    target.titleTv = null;
    target.title2Tv = null;
    target.other = null;
    target.mTabLayout = null;
    target.mScrollView = null;
    target.mBusRl = null;
    target.mServiceRl = null;
    target.mFlowRl = null;
    target.mGoodsRl = null;
    target.mMarketRl = null;
    target.mConBusOrderSub2 = null;
    target.mConBusOrder = null;
    target.mConBusOrderSub3 = null;
    target.mConBusAver = null;
    target.mConBusAverSub2 = null;
    target.mConBusAverSub3 = null;
    target.mConMakeRv = null;
    target.mConScoreRv = null;
    target.mConFlowRv = null;
    target.mConGoodsLabelRv = null;
    target.mConGoodsRv = null;
    target.mConMarketLabelRv = null;
    target.mConMarketRv = null;
    target.mConBusTypeTv = null;
    target.mConServiceTypeTv = null;
    target.mConFlowTypeTv = null;
    target.mConGoodsTypeTv = null;
    target.mConMarketTypeTv = null;
    target.labelRl = null;
    target.labelIv = null;
    target.mPeerUp = null;
    target.mPeerTime = null;
    target.mPeerEquity = null;
    target.mConFlowTv = null;
    target.mConGoodsTv = null;
    target.mConMarketTv = null;
    target.peerTack = null;
    target.mConflowIv = null;
    target.mConGoodsIv = null;
    target.mConMarketIv = null;
    target.mConName = null;
    target.mConGoodsHip = null;
    target.mConMarketHip = null;

    // Each listener is cleared before its reference is dropped; the views may outlive this
    // binding, and without this step their listeners would keep calling onClicked on the unbound
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewBusType.setOnClickListener(null);
    viewBusType = null;
    viewServiceType.setOnClickListener(null);
    viewServiceType = null;
    viewFlowType.setOnClickListener(null);
    viewFlowType = null;
    viewGoodsType.setOnClickListener(null);
    viewGoodsType = null;
    viewMarketType.setOnClickListener(null);
    viewMarketType = null;
    viewPeerEquity.setOnClickListener(null);
    viewPeerEquity = null;
    viewPeerUp.setOnClickListener(null);
    viewPeerUp = null;
    viewPeerTack.setOnClickListener(null);
    viewPeerTack = null;
    viewBusTitle.setOnClickListener(null);
    viewBusTitle = null;
    viewServiceTitle.setOnClickListener(null);
    viewServiceTitle = null;
    viewFlowTitle.setOnClickListener(null);
    viewFlowTitle = null;
  }
}
