/*
 * Lists platform activities in one of two modes chosen by the integer extra "exetend": 1 uses the
 * presenter's page loader and first title, and any other value uses the list loader and second
 * title. onCreate reads the mode in initList, sets up the adapter and refresh callbacks, then
 * starts the first load. The presenter answers through showPlatformList, showApplyCount,
 * finishRefresh and showUser. Item 0 of the list is a header row filled with counts on each
 * resume, and in the second mode a highlighted view pulses while the screen is visible.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.dalmezo.business.mvp.view.UI.MineActiveListActivity;
import com.dalmezo.business.mvp.view.UI.PromoWalletActivity;
import com.dalmezo.business.request.OkHttpUtils;

import app.mvp.BaseActivity;
import app.presenter.PlatformPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import view.PlatformView;

public class PlatformTuanActivity extends BaseActivity<PlatformView, PlatformPresenter>  implements PlatformView{

    @BindView(R.id.activity_consulting)
    public TextView activityConsulting;
    @BindView(R.id.activity_platform_back)
    public ImageView activityPlatformBack;
    @BindView(R.id.activity_platform_title_text)
    public TextView activityPlatformTitleText;
    @BindView(R.id.activity_platform_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_list_refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Item 0 is a blank placeholder entry used as the header row; real activities start at index
     * 1.
     */
    public PlatformListAdapter adapter;
    /**
     * Defaults to 1 and is replaced from the intent in initList; it is passed into the detail URL,
     * the header data and the activity-list intent.
     */
    public int activityType = 1;
    /**
     * Holds at most one running pulse; pulseView cancels the old set before making a new one.
     */
    public AnimatorSet animatorSet;

    @Override
    public PlatformPresenter createPresenter() {
        return new PlatformPresenter();
    }

    @Override
    public void showPlatformList(List<PlatformEntity> platforms, boolean first) {
        // A null result is treated as empty, so a first load still gets its header row.
        if (platforms == null)
            platforms = new ArrayList<>();
        if (first) {
            // The placeholder is inserted into the list passed in, and only on first loads; later
            // pages are appended without one.
            platforms.add(0, new PlatformEntity());
            adapter.setItems(platforms);
        } else
            adapter.addItems(platforms);
    }

    @Override
    public void showApplyCount(ApplyCount count) {
        // A null count leaves the header as it was.
        SimpleOptional.ofNullable(count)
                .ifPresent(it -> bindApplyCount(it));
    }

    private void bindApplyCount(ApplyCount count) {
        adapter.setHeaderData(count.getApplyCount(), count.getActBalance(), activityType);
        // Rebinds only the header row.
        adapter.notifyItemChanged(0);
    }

    @Override
    public void finishRefresh() {
        // Both are ended because one callback serves refresh and load-more alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public final void initRefresh() {
        // Only the refresh and load-more callbacks are set here; onLoadMore loads the next page
        // (false) and onRefresh reloads from the start (true).
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (activityType == 1)
                    presenter.loadTypedPlatformPage(false);
                else
                    presenter.loadTypedPlatformList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (activityType == 1)
                    presenter.loadTypedPlatformPage(true);
                else
                    presenter.loadTypedPlatformList(true);
            }
        });
    }

    @OnClick({R.id.activity_platform_back, R.id.activity_consulting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_consulting:
                // The result comes back through showUser.
                presenter.loadUserInfo();
                break;
            case R.id.activity_platform_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,true);
        // initList must run before the first load, because it sets activityType from the intent;
        // otherwise the default 1 would choose the loader.
        initList();
        initRefresh();
        if (activityType == 1) {
            presenter.loadTypedPlatformPage(true);
        } else {
            presenter.loadTypedPlatformList(true);
        }
    }

    public final void initList() {
        // A missing extra gives 1.
        activityType = getIntent().getIntExtra("exetend",1);
        if (activityType == 1){
            activityPlatformTitleText.setText(getString(R.string.activity_tuan_title));
        }else{
            activityPlatformTitleText.setText(getString(R.string.activity_tuan_title2));
        }
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new PlatformListAdapter(this, null, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new PlatformListAdapter.OnItemActionListener() {
            @Override
            public void onAction(String action, int position) {
                switch (action) {
                    case "icon":
                    case "button":
                        String title = activityType == 1 ? getString(R.string.activity_tuan_title): getString(R.string.activity_tuan_title2);
                        // Appends the tapped item's id and "&activityType=" with the mode to
                        // activityDetailsUrl; with the header at 0, position must be at least 1 to
                        // reach a real entry.
                        String url = OkHttpUtils.activityDetailsUrl + (adapter.getItems().get(position)).getId() + "&activityType=" + activityType;
                        presenter.openWebView(url,title,activityType);
                        break;
                    case "call":
                        Intent intent = new Intent(getHostActivity(),MineActiveListActivity.class);
                        intent.putExtra("exetend",activityType);
                        // Passes the current mode on, plus "tuan" set to "0".
                        intent.putExtra("tuan","0");
                        startActivity(intent);
                        break;
                    case "extension":
                        // When no access info is stored, the tap does nothing.
                        SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
                                .ifPresent(it -> handleExtensionAccess(it));
                        break;
                }
            }

            @Override
            public void onHighlight(View highlightView) {
                // Only type other than 1 pulses; each call cancels and replaces animatorSet, so
                // only one animation runs and is paused, resumed or cancelled.
                if (activityType != 1) {
                    pulseView(highlightView);
                }
            }

            private void handleExtensionAccess(AccessForWm accessForWm) {
                // Only the promote role opens the wallet; anyone else sees a no-permission tip.
                if (accessForWm.isROLE_WM_PROMOTE()) {
                    startActivity(new Intent(getHostActivity(), PromoWalletActivity.class));
                } else
                    showTip(getString(R.string.no_power), false);
            }
        });
    }

    /**
     * Scales the view on both axes from 0.9 to 1 and back to 0.9 over 2000 ms, repeating without
     * end; play().with() starts both axes together.
     */
    public final void pulseView(View view) {
        if (animatorSet != null)
            animatorSet.cancel();
        animatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f, 0.9f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f, 0.9f);
        anim1.setRepeatCount(ObjectAnimator.INFINITE);
        anim2.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.play(anim1).with(anim2);
        animatorSet.setDuration(2000).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animation repeats forever, so it is cancelled when the screen is destroyed.
        if (animatorSet != null)
            animatorSet.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused here and resumed in onResume only outside mode 1, the only mode in which
        // pulseView is called.
        if (animatorSet != null)
            animatorSet.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Header counts reload on every resume, including the first after onCreate, with a
        // different count request for each mode.
        if (activityType == 1) {
            presenter.loadPendingCount();
        } else {
            presenter.loadRejectedCount();
            if (animatorSet != null)
                animatorSet.resume();
        }
    }

    @Override
    public void showUser(User userInfo) {
        User.BusinessMan businessMan = userInfo.getBusinessMan();
        // Shows the business contact's avatar and a title formatted from market_manager with their
        // name.
        new DialActivityDialog(getHostActivity())
                .showContactsWithAvatar(businessMan,null,String.format(getString(R.string.market_manager),businessMan.getName()),businessMan.getAvatar());
    }
}
