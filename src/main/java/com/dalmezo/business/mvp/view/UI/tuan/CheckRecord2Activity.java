/*
 * Shows a paged list of check records with a drop-down filter panel for record type, package and
 * date range, plus a separate date-range dialog. Filter choices are written into the presenter's
 * public query fields (goodsType, goodsList, begTime, endTime) and then applied with
 * queryCheckRecords, where true reloads from the start and false fetches the next page. Results
 * come back through showCheckRecords, which either replaces or extends the list, and setLoading,
 * which ends the pull-to-refresh animations. selectorMode records which panel tab is open and
 * decides what confirmSelection reads. Package lists are fetched per type and cached, so switching
 * back to a type does not query again.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CheckRecordAdapter;
import com.dalmezo.business.adapter.CheckType2Adapter;
import com.dalmezo.business.adapter.CheckTypeAdapter;
import com.dalmezo.business.bean.CheckListEntity;
import com.dalmezo.business.bean.CheckRecordEntity;
import com.dalmezo.business.dialog.OrderTime2Dialog;

import androidx.annotation.NonNull;

import app.mvp.BaseBusActivity;
import app.presenter.CheckRecordPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.CheckRecordView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckRecord2Activity extends BaseBusActivity<CheckRecordView, CheckRecordPresenter> implements CheckRecordView {
    @BindView(R.id.activity_check_rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_order_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.title_bar_left_im)
    public ImageView titleBarLeftIm;
    @BindView(R.id.title_bar_right_im)
    public ImageView titleBarRightIm;
    @BindView(R.id.activity_check_hint)
    public TextView mHint;
    @BindView(R.id.activity_check_type_tv)
    public TextView activityCheckTypeTv;
    @BindView(R.id.activity_check_type)
    public LinearLayout activityCheckType;
    @BindView(R.id.activity_check_package_tv)
    public TextView activityCheckPackageTv;
    @BindView(R.id.activity_check_package)
    public LinearLayout activityCheckPackage;
    @BindView(R.id.activity_check_time_tv)
    public TextView activityCheckTimeTv;
    @BindView(R.id.activity_check_time)
    public LinearLayout activityCheckTime;
    @BindView(R.id.activity_check_type_rv)
    public RecyclerView typeRv;
    @BindView(R.id.activity_check_package_rv)
    public RecyclerView checkSelRv;
    @BindView(R.id.activity_check_start)
    public TextView activityCheckStart;
    @BindView(R.id.activity_check_end)
    public TextView activityCheckEnd;
    @BindView(R.id.activity_check_time_rv)
    public RecyclerView timeRv;
    @BindView(R.id.activity_head_time)
    public LinearLayout activityHeadTime;
    @BindView(R.id.activity_check_select_confirm)
    public TextView activityCheckSelectConfirm;
    @BindView(R.id.activity_check_selector_close)
    public ImageView activityCheckSelectorClose;
    @BindView(R.id.activity_check_selector_layout)
    public LinearLayout selectorLayout;
    public List<CheckListEntity> typeItems = new ArrayList<>();
    public List<CheckListEntity> timeItems = new ArrayList<>();
    public CheckType2Adapter typeAdapter;
    public CheckTypeAdapter packageAdapter;
    public CheckType2Adapter timeAdapter;
    public CheckRecordAdapter recordAdapter;
    /**
     * Open filter tab: 0 = panel closed, 1 = type, 2 = package, 3 = time; updateSelectorTabs and
     * confirmSelection both switch on it.
     */
    public int selectorMode = 0;
    /**
     * Package lists keyed by goodsType. A key is added only after a successful fetch, so a missing
     * key means that type still needs a query.
     */
    public Map<String,List<CheckListEntity>> packageCache = new HashMap<>();

    @Override
    public CheckRecordPresenter createPresenter() {
        return new CheckRecordPresenter();
    }

    /**
     * A refresh replaces the list and a load-more appends the page; a null list is ignored, so the
     * current rows stay.
     */
    @Override
    public void showCheckRecords(List<CheckRecordEntity> checkRecordEntityList, boolean refresh) {
        if(checkRecordEntityList==null){
            return;
        }
        if(refresh){
            recordAdapter.setItems(checkRecordEntityList);
        }else {
            recordAdapter.addItems(checkRecordEntityList);
        }
    }

    /**
     * Called with the package list for a type. Puts a pre-selected "all" entry at index 0, caches
     * the list under that type and opens the package tab.
     */
    @Override
    public void showCheckListWithMessage(List<CheckListEntity> checkListEntityList,String type) {
        if(checkListEntityList==null){
            checkListEntityList = new ArrayList<>();
        }
        CheckListEntity checkListEntity = new CheckListEntity();
        checkListEntity.setGoodsName(getString(R.string.all));
        checkListEntity.setSel(true);
        // Index 0 is reserved for this "all" entry; confirmSelection skips index 0 when collecting
        // package ids.
        checkListEntityList.add(0,checkListEntity);
        packageAdapter.setItems(checkListEntityList);
        packageCache.put(type,checkListEntityList);
        selectorMode = 2;
        updateSelectorTabs(selectorMode);
    }

    /**
     * Ends both the refresh and the load-more animations whatever the loading flag is, then
     * recomputes the empty hint from the adapter's current items.
     */
    @Override
    public void setLoading(boolean loading) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        updateEmptyHint();
    }

    public void updateEmptyHint() {
        mHint.setText(getString(R.string.no_equipment));
        // The hint shows only when the adapter holds no records, e.g. after a refresh that
        // returned an empty page.
        mHint.setVisibility(recordAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.activity_check_type, R.id.activity_check_package, R.id.activity_check_time, R.id.activity_check_select_confirm, R.id.title_bar_left_im,
            R.id.title_bar_right_im,R.id.activity_check_selector_close,R.id.activity_head_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_check_type:
                selectorMode = 1;
                updateSelectorTabs(selectorMode);
                break;
            case R.id.activity_check_package:
                // Uses the cached list for the current type if there is one; otherwise it queries,
                // and the panel opens later in showCheckListWithMessage once the list arrives.
                if(packageCache.get(presenter.goodsType)!=null){
                    packageAdapter.setItems(packageCache.get(presenter.goodsType));
                    selectorMode = 2;
                    updateSelectorTabs(selectorMode);
                }else {
                    presenter.queryCheckList(presenter.goodsType);
                }
                break;
            case R.id.activity_check_time:
                selectorMode = 3;
                updateSelectorTabs(selectorMode);
                break;
            case R.id.activity_check_selector_close:
                selectorMode = 0;
                updateSelectorTabs(selectorMode);
                break;
            case R.id.activity_check_select_confirm:
                confirmSelection();
                break;
            case R.id.activity_head_time:
                // The drop-down panel is hidden first so it is not left open behind the date
                // dialog.
                if(selectorLayout.getVisibility()==View.VISIBLE){
                    selectorLayout.setVisibility(View.GONE);
                }
                // The dialog reports validation messages through onTip as tips; a valid range goes
                // to onRangeSelected.
                new OrderTime2Dialog(getHostActivity())
                        .setListener(new OrderTime2Dialog.RangeListener() {
                            @Override
                            public void onTip(String tip, Dialog dialog) {
                                showTip(tip, false);
                            }

                            @Override
                            public void onRangeSelected(String startDate, String endDate, Dialog dialog) {
                                dialog.dismiss();
                                // A range from the dialog overrides any preset time item; the
                                // presenter fields are updated before the refresh query so it uses
                                // the new range.
                                presenter.begTime = startDate;
                                presenter.endTime = endDate;
                                activityCheckStart.setText(startDate);
                                activityCheckEnd.setText(endDate);
                                presenter.queryCheckRecords(true);
                            }
                        })
                        .show("", "", getString(R.string.please_sel_date),90);
                break;
            case R.id.title_bar_left_im:
                finish();
                break;
            case R.id.title_bar_right_im:
                startActivity(new Intent(this, QueryRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Applies the choice on the open tab to the presenter's query fields, closes the panel and
     * reloads from the first page. With mode 0 nothing is copied, but the panel still closes and
     * the list still reloads.
     */
    public final void confirmSelection(){
        switch (selectorMode){
            case 1:
                for(int i=0;i<typeAdapter.getItemCount();i++){
                    CheckListEntity type = typeAdapter.getItems().get(i);
                    if(type.isSel()){
                        // Takes the first selected type; the "all" entry carries "" as its
                        // goodsType.
                        presenter.goodsType = type.getGoodsType();
                        activityCheckTypeTv.setText(type.getGoodsName());
                        break;
                    }
                }
                // Package ids belong to the previous type, so changing the type drops them.
                presenter.goodsList.clear();
                break;
            case 2:
                List<String> pack = new ArrayList<>();
                for(int i=0;i<packageAdapter.getItemCount();i++){
                    CheckListEntity checkListEntity = packageAdapter.getItems().get(i);
                    if(checkListEntity.isSel()){
                        // The "all" entry adds no id, so an empty goodsList stands for every
                        // package. For example [all(selected), A(selected), B] gives a list
                        // holding only A's id.
                        if(i==0){
                            continue;
                        }
                        pack.add(checkListEntity.getGoodsId());
                    }
                }
                presenter.goodsList.clear();
                presenter.goodsList.addAll(pack);
                break;
            case 3:
                for(int i=0;i<timeAdapter.getItemCount();i++){
                    CheckListEntity time = timeAdapter.getItems().get(i);
                    if(time.isSel()){
                        // A preset copies its start and end dates into the query and updates both
                        // date labels; the label on the time tab shows the preset's name.
                        presenter.begTime = time.getStartTime();
                        presenter.endTime = time.getEndTime();
                        activityCheckTimeTv.setText(time.getGoodsName());
                        activityCheckStart.setText(time.getStartTime());
                        activityCheckEnd.setText(time.getEndTime());
                        break;
                    }
                }
                break;
        }
        // The panel is closed before the reload whichever tab was confirmed.
        updateSelectorTabs(0);
        presenter.queryCheckRecords(true);
    }

    public final void initRecycler() {
        ((SimpleItemAnimator) typeRv.getItemAnimator()).setSupportsChangeAnimations(false);
        typeAdapter = new CheckType2Adapter(typeItems,getHostActivity(),typeRv);
        typeRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        typeRv.setAdapter(typeAdapter);

        ((SimpleItemAnimator) checkSelRv.getItemAnimator()).setSupportsChangeAnimations(false);
        // The package and record adapters start with no items; their lists arrive later through
        // setItems.
        packageAdapter = new CheckTypeAdapter(null,getHostActivity(),checkSelRv);
        checkSelRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        checkSelRv.setAdapter(packageAdapter);

        ((SimpleItemAnimator) timeRv.getItemAnimator()).setSupportsChangeAnimations(false);
        timeAdapter = new CheckType2Adapter(timeItems,getHostActivity(),timeRv);
        timeRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        timeRv.setAdapter(timeAdapter);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recordAdapter = new CheckRecordAdapter(null, getHostActivity(), mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mRecyclerView.setAdapter(recordAdapter);
        // Pull-down reloads from the first page, pull-up fetches the next page; both keep the
        // current filter fields.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.queryCheckRecords(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.queryCheckRecords(true);
            }
        });

    }

    /**
     * Fills the type and time presets, sets the query range to today, builds the lists and loads
     * the first page. The presets must exist before initRecycler, because the type and time
     * adapters are created around these lists.
     */
    public final void initData(){
        typeItems.add(new CheckListEntity(
                this.getString(R.string.activity_check_all), "", true));
        typeItems.add(new CheckListEntity(
                this.getString(R.string.activity_check_group), "1", false));
        typeItems.add(new CheckListEntity(
                this.getString(R.string.ad_check_voucher), "2", false));
        typeItems.add(new CheckListEntity(
                this.getString(R.string.activity_check_reservation), "3", false));

        // The calendar is moved step by step, so the order of the adds below matters.
        Calendar calendar = Calendar.getInstance();
        String today = StringUtils.formatDate(calendar.getTimeInMillis());
        // The default query range is today only, matching the time preset that starts out
        // selected.
        presenter.begTime = today;
        presenter.endTime = today;
        activityCheckStart.setText(today);
        activityCheckEnd.setText(today);
        timeItems.add(new CheckListEntity(this.getString(R.string.activity_all_today), today, today, true));
        // One day back gives yesterday, used as both start and end.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        timeItems.add(new CheckListEntity(this.getString(R.string.ad_group_yesterday), StringUtils.formatDate(calendar.getTimeInMillis()), StringUtils.formatDate(calendar.getTimeInMillis()), false));
        // Six more days back makes the start today minus 7 days; with today the 31st, yesterday is
        // the 30th and this start is the 24th.
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        timeItems.add(new CheckListEntity(this.getString(R.string.activity_all_7day), StringUtils.formatDate(calendar.getTimeInMillis()), today, false));
        // Twenty-three more days back makes the start today minus 30 days; continuing the example
        // it is the 1st.
        calendar.add(Calendar.DAY_OF_YEAR, -23);
        timeItems.add(new CheckListEntity(this.getString(R.string.activity_all_30day), StringUtils.formatDate(calendar.getTimeInMillis()), today, false));

        // The adapters must exist before the first query, because showCheckRecords and setLoading
        // use recordAdapter.
        initRecycler();
        presenter.queryCheckRecords(true);
    }

    /**
     * Shows the panel with exactly one list visible and that tab marked selected for modes 1 to 3.
     */
    public final void updateSelectorTabs(int mode){
        switch (mode){
            case 1:
                activityCheckTypeTv.setSelected(true);
                activityCheckPackageTv.setSelected(false);
                activityCheckTimeTv.setSelected(false);
                selectorLayout.setVisibility(View.VISIBLE);
                typeRv.setVisibility(View.VISIBLE);
                checkSelRv.setVisibility(View.GONE);
                timeRv.setVisibility(View.GONE);
                break;
            case 2:
                activityCheckTypeTv.setSelected(false);
                activityCheckPackageTv.setSelected(true);
                activityCheckTimeTv.setSelected(false);
                selectorLayout.setVisibility(View.VISIBLE);
                typeRv.setVisibility(View.GONE);
                checkSelRv.setVisibility(View.VISIBLE);
                timeRv.setVisibility(View.GONE);
                break;
            case 3:
                activityCheckTypeTv.setSelected(false);
                activityCheckPackageTv.setSelected(false);
                activityCheckTimeTv.setSelected(true);
                selectorLayout.setVisibility(View.VISIBLE);
                typeRv.setVisibility(View.GONE);
                checkSelRv.setVisibility(View.GONE);
                timeRv.setVisibility(View.VISIBLE);
                break;
            // Any other mode, including 0, clears all three tab highlights and hides the panel;
            // the inner lists keep their last visibility, which the next open overrides.
            default:
                activityCheckTypeTv.setSelected(false);
                activityCheckPackageTv.setSelected(false);
                activityCheckTimeTv.setSelected(false);
                selectorLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_record2);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        // initData runs after bind() because it writes the date labels and builds the lists from
        // the bound views.
        initData();
    }
}
