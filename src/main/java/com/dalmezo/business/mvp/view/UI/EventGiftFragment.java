/*
 * Shows a paged list of gift records for one gift type and one store. lazyLoad reads the
 * arguments, builds the list, hooks pull-to-refresh and load-more to presenter.loadGifts, and
 * registers for bus events before the first load. The presenter answers through showGiftPage and
 * finishLoading. The presenter's mchId is the shared state: it is set from the arguments first,
 * replaced by each matching EVENT_REFRESH, and used by every later page load.
 */
package com.dalmezo.business.mvp.view.UI;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.EventGiftAdapter;
import com.dalmezo.business.bean.EventGift2Entity;
import com.dalmezo.business.bean.EventGiftEntity;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.event.BusEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.mvp.BaseFragment;
import app.presenter.EventGiftPresenter;
import view.EventGiftView;

/**
 * One tab of EventGiftActivity: the day records of one gift type ("val") for one store ("mchId"),
 * in pages of 10. The activity posts EVENT_REFRESH (message = store id, data = gift type) when the
 * tab or the store changes; the page of that type reloads for that store.
 */
public class EventGiftFragment extends BaseFragment<EventGiftView, EventGiftPresenter> implements EventGiftView {

    /**
     * Gift type this page shows. It is also the key that matches refresh events, and it is null
     * until lazyLoad runs.
     */
    public String val;
    public String count;
    public SmartRefreshLayout mSmartRefreshLayout;
    public RecyclerView mRecyclerView;
    public TextView mHint;
    public EventGiftAdapter adapter;

    /**
     * The values go into the arguments bundle, which Android restores with the fragment, and
     * lazyLoad reads them from there.
     */
    public static EventGiftFragment newInstance(String val, String mchId, String count) {
        EventGiftFragment fragment = new EventGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("val", val);
        bundle.putString("mchId", mchId);
        bundle.putString("count", count);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_group_list;
    }

    @Override
    public EventGiftPresenter createPresenter() {
        return new EventGiftPresenter();
    }

    @Override
    public void lazyLoad() {
        val = getArguments().getString("val");
        count = getArguments().getString("count");
        // mchId has to be set before the first loadGifts, which uses it.
        presenter.mchId = getArguments().getString("mchId");
        mSmartRefreshLayout = rootView.findViewById(R.id.fragment_active_list_refreshLayout);
        mRecyclerView = rootView.findViewById(R.id.fragment_active_list_recyclerView);
        mHint = rootView.findViewById(R.id.fragment_active_list_hint);
        mHint.setText(R.string.event_gift_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new EventGiftAdapter(null, getHostActivity(), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes false, so the next page is appended; refresh passes true and
                // replaces the list.
                presenter.loadGifts(val, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadGifts(val, true);
            }
        });
        // Registering here means events posted before lazyLoad are not received; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        presenter.loadGifts(val, true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent event) {
        // The null check covers events that arrive before lazyLoad. Only the tab whose type equals
        // the event data reloads, after taking the store id from the message.
        if (event.getType() == BusEnum.EVENT_REFRESH && val != null && val.equals(event.getData())) {
            presenter.mchId = event.getMessage();
            presenter.loadGifts(val, true);
        }
    }

    @Override
    public void showGiftPage(EventGift2Entity page, boolean refresh) {
        // refresh true is a reload from page 1 (see EventGiftPresenter.loadGifts).
        if (refresh) {
            adapter.setItems(page.getList());
        } else {
            adapter.addItems(page.getList());
        }
    }

    @Override
    public void finishLoading() {
        // Both indicators are stopped, whichever one was running. The empty hint then follows the
        // adapter's item count, so a refresh that returned no items shows it.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mHint.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showGifts(List<EventGiftEntity> gifts) {
    }

    @Override
    public void showStores(List<StoreEntity> stores) {
    }
}
