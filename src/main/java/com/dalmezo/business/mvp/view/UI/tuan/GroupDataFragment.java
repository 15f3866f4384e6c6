/*
 * Shows one of three group-data listings chosen by the manage_type argument: type 1 loads all
 * groups; types 2 and 3 add time-range tabs; type 2 also adds a goods filter. The tabs and the
 * custom-range dialog write begTime and endTime into the presenter, then trigger a query:
 * queryGroupsByGoods for type 2, loadGroupsByTime otherwise. The goods filter's confirm button
 * writes presenter.goodsId before querying. Results come back through showCheckList and
 * showGroupManage. All setup happens in lazyLoad, which needs the bound views and the arguments
 * set by newInstance.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CheckType2Adapter;
import com.dalmezo.business.adapter.GroupDataAdapter;
import com.dalmezo.business.bean.CheckListEntity;
import com.dalmezo.business.bean.GroupManageEntity;
import com.dalmezo.business.bean.OrderType;
import com.dalmezo.business.dialog.OrderTime2Dialog;

import app.mvp.BaseFragment;
import app.presenter.GroupManagePresenter;
import app.util.StringUtils;
import view.CheckListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GroupDataFragment extends BaseFragment<CheckListView, GroupManagePresenter> implements CheckListView {
    @BindView(R.id.title_bar_title)
    public TextView allOrder;
    public GroupDataAdapter groupDataAdapter;
    public CheckType2Adapter checkTypeAdapter;
    @BindView(R.id.fragment_check_type_rv)
    public RecyclerView checkSelRv;
    /**
     * After initTimeTabs this holds four ranges, each tagged onto its tab view; an empty start
     * time marks the custom entry.
     */
    public List<OrderType> timeTypes = new ArrayList<>();
    public String goodsName;
    @BindView(R.id.fragment_check_select_confirm)
    public TextView checkSelectConfirm;
    /**
     * The last custom range, kept in the dialog's own string form so the dialog reopens with it;
     * empty until a range is picked.
     */
    public String startDate = "";
    public String endDate = "";
    public int manageType = 1;
    @BindView(R.id.fragment_total_rv)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_check_selector_layout)
    public View selectorLayout;
    @BindView(R.id.fragment_time_tab)
    public TabLayout mTabLayout;

    /**
     * The type is stored as a boxed Integer with putSerializable, and lazyLoad reads it back with
     * getInt, which works because the bundle holds that Integer.
     */
    public static GroupDataFragment newInstance(int manageType) {
        GroupDataFragment fragment = new GroupDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("manage_type", manageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showCheckList(List<CheckListEntity> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        CheckListEntity entity = new CheckListEntity();
        entity.setGoodsName(getString(R.string.all));
        entity.setGoodsId("");
        entity.setSel(true);
        list.add(0, entity);
        this.checkTypeAdapter.setItems(list);
    }

    @Override
    public void showGroupManage(List<GroupManageEntity> list, String timeLabel) {
        if (list != null) {
            try {
                this.groupDataAdapter.refreshData(list, timeLabel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public GroupManagePresenter createPresenter() {
        return new GroupManagePresenter();
    }

    /**
     * Change animations are turned off so that toggling an item's selection redraws it in place
     * without a cross-fade.
     */
    public final void initTimeTabs() {
        ((SimpleItemAnimator) this.checkSelRv.getItemAnimator()).setSupportsChangeAnimations(false);
        this.checkTypeAdapter = new CheckType2Adapter(null, getHostActivity(), this.checkSelRv);
        this.checkSelRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        this.checkSelRv.setAdapter(this.checkTypeAdapter);
        // With today as day D, the first tab covers D-1. The
        // 7-day tab runs from the start of D-7 to the end of D, and the 30-day tab from the start
        // of D-30 to the end of D.
        Calendar instance = Calendar.getInstance();
        long timeInMillis = instance.getTimeInMillis();
        // The presenter starts on the same range as the first tab, yesterday, before any tab is
        // chosen.
        instance.add(Calendar.DAY_OF_YEAR, -1);
        this.presenter.begTime = StringUtils.toDayStart(instance.getTimeInMillis());
        this.presenter.endTime = StringUtils.toDayEnd(instance.getTimeInMillis());
        this.timeTypes.add(new OrderType(getString(R.string.ad_group_yesterday), StringUtils.toDayStart(instance.getTimeInMillis()), StringUtils.toDayEnd(instance.getTimeInMillis())));
        // Offsets build on each other: the calendar is already at -1, so -6 reaches -7 and the
        // later -23 reaches -30, while the end of both ranges uses the saved timeInMillis for
        // today.
        instance.add(Calendar.DAY_OF_YEAR, -6);
        this.timeTypes.add(new OrderType(getString(R.string.activity_all_7day), StringUtils.toDayStart(instance.getTimeInMillis()), StringUtils.toDayEnd(timeInMillis)));
        instance.add(Calendar.DAY_OF_YEAR, -23);
        this.timeTypes.add(new OrderType(getString(R.string.activity_all_30day), StringUtils.toDayStart(instance.getTimeInMillis()), StringUtils.toDayEnd(timeInMillis)));
        // Empty start and end strings are the marker the tab listener uses to open the date dialog
        // instead of querying.
        this.timeTypes.add(new OrderType(getString(R.string.custom), "", ""));
        this.mTabLayout.removeAllTabs();
        for (int i = 0; i < this.timeTypes.size(); i++) {
            TabLayout.Tab tab = this.mTabLayout.newTab();
            View tabView = LayoutInflater.from(getHostActivity()).inflate(R.layout.group_item_tab_view, null);
            TextView textView = tabView.findViewById(R.id.product_item_tab_tv);
            // Only the first tab's text is pre-marked selected, to match the tab that TabLayout
            // selects first.
            if (i == 0) {
                textView.setSelected(true);
            }
            textView.setText(this.timeTypes.get(i).getName());
            tabView.setTag(this.timeTypes.get(i));
            tab.setCustomView(tabView);
            this.mTabLayout.addTab(tab);
        }
        // The listener is attached after the tabs are added, so selecting the first tab while
        // adding them triggers no query; the first load is issued explicitly below.
        this.mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    OrderType orderType = (OrderType) tab.getCustomView().getTag();
                    // The custom tab opens the dialog and leaves the presenter's range untouched
                    // until a range is confirmed.
                    if (orderType.getStartTime().isEmpty()) {
                        GroupDataFragment.this.showTimeDialog();
                        return;
                    }
                    GroupDataFragment.this.presenter.begTime = orderType.getStartTime();
                    GroupDataFragment.this.presenter.endTime = orderType.getEndTime();
                    if (GroupDataFragment.this.manageType == 2) {
                        GroupDataFragment.this.presenter.queryGroupsByGoods();
                    } else {
                        // The tab name is passed as the time label that comes back in
                        // showGroupManage.
                        GroupDataFragment.this.presenter.loadGroupsByTime(orderType.getName());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                OrderType orderType = (OrderType) tab.getCustomView().getTag();
                if (orderType.getStartTime().isEmpty()) {
                    GroupDataFragment.this.showTimeDialog();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // The first load uses the yesterday range set above.
        if (this.manageType == 2) {
            this.presenter.queryGroupsByGoods();
        } else {
            this.presenter.loadGroupsByTime(this.timeTypes.get(0).getName());
        }
    }

    public final void showTimeDialog() {
        OrderTime2Dialog timeDialog = new OrderTime2Dialog(getHostActivity()).setListener(new OrderTime2Dialog.RangeListener() {
            @Override
            public void onTip(String message, Dialog dialog) {
                showTip(message, false);
            }

            @Override
            public void onRangeSelected(String start, String end, Dialog dialog) {
                dialog.dismiss();
                GroupDataFragment.this.startDate = start;
                GroupDataFragment.this.endDate = end;
                // The presenter gets the converted dates, while startDate and endDate keep the raw
                // values so the dialog can show them again.
                presenter.begTime = StringUtils.formatDate(start);
                presenter.endTime = StringUtils.formatDate(end);
                if (GroupDataFragment.this.manageType == 2) {
                    presenter.queryGroupsByGoods();
                } else {
                    // A custom range has no tab name, so an empty label is sent.
                    presenter.loadGroupsByTime("");
                }
            }
        });
        timeDialog.show(this.startDate, this.endDate, getString(R.string.please_sel_date), 90);
    }

    @OnClick({R.id.fragment_check_select_confirm, R.id.title_bar_title, R.id.fragment_check_selector_close})
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.fragment_check_select_confirm) {
            this.selectorLayout.setVisibility(View.GONE);
            int i = 0;
            while (true) {
                if (i >= this.checkTypeAdapter.getItemCount()) {
                    break;
                }
                CheckListEntity entity = this.checkTypeAdapter.getItems().get(i);
                if (entity.isSel()) {
                    this.presenter.goodsId = entity.getGoodsId();
                    this.goodsName = entity.getGoodsName();
                    break;
                }
                i++;
            }
            this.allOrder.setText(this.goodsName);
            this.presenter.queryGroupsByGoods();
        } else if (id != R.id.fragment_check_selector_close) {
            if (id == R.id.title_bar_title) {
                this.selectorLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.selectorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_total_data;
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
        // Resets the title text to its default before any goods filter has been chosen.
        this.goodsName = getString(R.string.fragment_total_title);
        // Falls back to type 1 if the argument is missing.
        this.manageType = getArguments().getInt("manage_type", 1);
        this.groupDataAdapter = new GroupDataAdapter(null, getHostActivity(), this.recyclerView, this.manageType);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        this.recyclerView.setAdapter(this.groupDataAdapter);
        int i = this.manageType;
        // Type 1 loads all groups and shows no tabs; type 2 shows the goods title and tabs, then
        // loads the goods list with an empty argument; type 3 shows tabs only. Any other value
        // sets up the adapter but loads nothing.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    this.mTabLayout.setVisibility(View.VISIBLE);
                    initTimeTabs();
                }
            } else {
                this.allOrder.setVisibility(View.VISIBLE);
                this.mTabLayout.setVisibility(View.VISIBLE);
                initTimeTabs();
                this.presenter.loadCheckList("");
            }
        } else {
            this.presenter.loadAllGroups();
        }
    }
}
