/*
 * Shows one of two activity lists, chosen by the "exetend" intent extra (1 when absent). Type 1
 * loads through loadPlatformPage with load-more off, and any other type loads through
 * loadPlatformList with load-more on. The presenter answers through showPlatformList,
 * showApplyCount, showUser and finishRefresh. A refresh asks for a cleared list and load-more
 * appends. The list keeps a blank entity at index 0 as a header row that carries the counts. For
 * types other than 1, a highlighted item pulses with a scale animation that is paused, resumed and
 * cancelled along with the activity's lifecycle.
 */
package com.dalmezo.business.mvp.view.UI;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.PlatformListAdapter;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.ApplyCount;
import com.dalmezo.business.bean.PlatformEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.dialog.DialActivityDialog;
import com.dalmezo.business.request.OkHttpUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.presenter.PlatformPresenter;

import view.PlatformView;

import app.util.SimpleOptional;
import app.util.StringUtils;
import app.util.StatusBarUtils;

public class PlatformActivity extends BaseActivity<PlatformView, PlatformPresenter> implements PlatformView {
  @BindView(R.id.activity_platform_back)
  public ImageView activityPlatformBack;
  @BindView(R.id.activity_platform_recyclerView)
  public RecyclerView mRecyclerView;
  @BindView(R.id.activity_consulting)
  public TextView activityConsulting;
  @BindView(R.id.activity_platform_title_text)
  public TextView activityPlatformTitleText;
  @BindView(R.id.activity_list_refreshLayout)
  public SmartRefreshLayout mRefreshLayout;
  public PlatformListAdapter listAdapter;
  /**
   * 1 is only the default; initView overwrites it from the intent before onCreate branches on it.
   */
  public int activityType = 1;
  public AnimatorSet scaleAnimatorSet;

  @Override
  public PlatformPresenter createPresenter() {
    return new PlatformPresenter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_platform);
    ButterKnife.bind(this);
    StatusBarUtils.setStatusBarMode(this, true);
    // initView must run before the branch below, because it sets activityType and creates
    // listAdapter, which showPlatformList needs.
    initView();
    bindRefreshListener();

    if (activityType == 1) {
      mRefreshLayout.setEnableLoadMore(false);
      presenter.loadPlatformPage(true);
    } else {
      mRefreshLayout.setEnableLoadMore(true);
      presenter.loadPlatformList(true);
    }
  }

  @Override
  public void showPlatformList(List<PlatformEntity> data, boolean isClear) {
    // A null result counts as an empty page, so a clear still leaves the header row.
    List<PlatformEntity> list = data == null ? new ArrayList<>() : data;
    if (isClear) {
      //到第一
      list.add(0, new PlatformEntity());
      // Items returned by getItems() include this header, so the positions passed to onAction
      // index the header as entry 0.
      listAdapter.setItems(list);
    } else {
      // Appended pages get no placeholder, so the header appears only once, at the top.
      listAdapter.addItems(list);
    }
  }

  public final void bindRefreshListener() {
    // One listener serves both gestures; the boolean is true for a pull-to-refresh (clear and
    // reload) and false for load-more (append).
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (activityType == 1) {
          presenter.loadPlatformPage(false);
        } else {
          presenter.loadPlatformList(false);
        }
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (activityType == 1) {
          presenter.loadPlatformPage(true);
        } else {
          presenter.loadPlatformList(true);
        }
      }
    });
  }

  public final void initView() {
    // Without the extra this gives 1, the platform page mode.
    activityType = getIntent().getIntExtra("exetend", 1);
    // 根据类型设置标题
    if (activityType == 1) {
      // Each type has a pair of title strings, and the isChinese check picks one of the two.
      activityPlatformTitleText.setText(getString(StringUtils.isChinese(getHostActivity()) ? R.string.activity_title : R.string.activity_titles));
    } else {
      activityPlatformTitleText.setText(getString(StringUtils.isChinese(getHostActivity()) ? R.string.activity_title2 : R.string.activity_title21));
    }

    ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    // No items are passed here; the list is filled later by showPlatformList.
    listAdapter = new PlatformListAdapter(this, null, mRecyclerView);
    mRecyclerView.setAdapter(listAdapter);
    listAdapter.setListener(new PlatformListAdapter.OnItemActionListener() {
      @Override
      public void onHighlight(View view) {
        // Only types other than 1 animate the highlighted view; type 1 ignores the highlight.
        if (activityType != 1)
          startScaleAnimation(view);
      }

      @Override
      public void onAction(String action, int position) {
        switch (action) {
          case "extension"://推广
            // If getAccessForWm yields null nothing happens; otherwise only a user with the
            // promote role reaches the wallet, and others see the no_power tip.
            SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
                         .ifPresent(this::handlePromoteClick);
            break;

          case "button":
          case "icon":
            final String currentTitle;
            if (activityType == 1) {
              currentTitle = getString(StringUtils.isChinese(getHostActivity()) ? R.string.activity_title3 : R.string.activity_title31);
            } else {
              currentTitle = getString(StringUtils.isChinese(getHostActivity()) ? R.string.activity_title4 : R.string.activity_title41);
            }
            // Example: for an item with id 42 in type 2, the URL is activityDetailsUrl followed by
            // "42&activityType=2".
            String url = OkHttpUtils.activityDetailsUrl + listAdapter.getItems().get(position).getId() + "&activityType=" + activityType;
            presenter.openWebView(url, currentTitle, activityType);
            break;

          case "call":
            // Opens the user's own list of the same type, passing the type on under the same extra
            // key.
            Intent intent = new Intent(getHostActivity(), MineActiveListActivity.class);
            intent.putExtra("exetend", activityType);
            startActivity(intent);
            break;
        }
      }

      // 处理推广跳转
      private void handlePromoteClick(AccessForWm access) {
        if (access.isROLE_WM_PROMOTE()) {
          startActivity(new Intent(getHostActivity(), PromoWalletActivity.class));
        } else {
          showTip(getString(R.string.no_power), false);
        }
      }

    });
  }

  @Override
  public void showUser(User user) {
    // Reached from the consulting button via loadUserInfo; the manager's name is put into the
    // market_manager format string for the dialog text.
    User.BusinessMan manager = user.getBusinessMan();
    DialActivityDialog dialog = new DialActivityDialog(getHostActivity());
    dialog.showContactsWithAvatar(manager, null, String.format(getString(R.string.market_manager), manager.getName()), manager.getAvatar());
  }

  public final void startScaleAnimation(View view) {
    // Each call cancels the previous set and replaces the field, so only one set runs and the
    // lifecycle methods pause, resume and cancel it.
    if (scaleAnimatorSet != null)
      scaleAnimatorSet.cancel();
    scaleAnimatorSet = new AnimatorSet();
    // 缩放动画
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f, 0.9f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f, 0.9f);
    // With infinite repeats the set never ends by itself; only the cancel here on the next
    // highlight or in onDestroy stops it.
    scaleX.setRepeatCount(Animation.INFINITE);
    scaleY.setRepeatCount(Animation.INFINITE);
    // 播放动画
    scaleAnimatorSet.play(scaleX).with(scaleY);
    // setDuration applies to each child animator, so one 0.9 → 1.0 → 0.9 pulse on both axes takes
    // 2000 ms.
    scaleAnimatorSet.setDuration(2000).start();
  }

  @Override
  public void showApplyCount(ApplyCount applyCount) {
    // A null count leaves the header row as it was.
    SimpleOptional.ofNullable(applyCount)
                 .ifPresent(apl -> bindApplyCount(apl));
  }

  private void bindApplyCount(ApplyCount applyCount) {
    listAdapter.setHeaderData(applyCount.getApplyCount(), applyCount.getActBalance(), activityType);
    // Only the header row at position 0 is redrawn, and since initView turned off change
    // animations it updates without a cross-fade.
    listAdapter.notifyItemChanged(0);
  }

  @Override
  public void finishRefresh() {
    // Both are closed because this one callback does not say whether a refresh or a load-more
    // started the request.
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
  }

  @OnClick({R.id.activity_platform_back,R.id.activity_consulting})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.activity_platform_back:
        finish();
        break;
      case R.id.activity_consulting:
        // The reply arrives in showUser, which opens the manager contact dialog.
        presenter.loadUserInfo();
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Counts are reloaded on every return to the screen. Only types other than 1 resume the
    // animation, since only they start it.
    if (activityType == 1) {
      presenter.loadApplyCount();
    } else {
      presenter.loadApplyTotal();
      if (scaleAnimatorSet != null)
        scaleAnimatorSet.resume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paused while the screen is hidden, so the infinite pulse does not run in the background.
    if (scaleAnimatorSet != null)
      scaleAnimatorSet.pause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelled here because an infinitely repeating set would otherwise keep running after the
    // activity is gone.
    if (scaleAnimatorSet != null)
      scaleAnimatorSet.cancel();
  }
}
