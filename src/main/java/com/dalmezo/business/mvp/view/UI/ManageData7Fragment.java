/*
 * Shows a ranked goods list for a chosen time range and sort field. lazyLoad calls setupViews,
 * which builds the list adapter and four preset ranges (yesterday, today, last 7 days, last 30
 * days) behind a popup menu. It then requests the first range sorted by amount. Picking a range in
 * the popup, or switching the radio group, sends a new request through the presenter with the
 * current selectedType and saleField, and the presenter's result arrives in showGoodsData.
 * selectedType and saleField are the shared state that every request reads.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.AnalyseAdapter;
import com.dalmezo.business.adapter.TextListAdapter;
import com.dalmezo.business.bean.OrderType;
import com.dalmezo.business.bean.WmSummaryEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.mvp.BaseFragment;

import app.presenter.SummaryPresenter;

import view.ManageDataView;

import app.util.DateUtils;

public class ManageData7Fragment extends BaseFragment<ManageDataView, SummaryPresenter> implements ManageDataView {
    // 时间范围
    @BindView(R.id.fragment_goods_time)
    public TextView manageTime;

    @BindView(R.id.fragment_goods_type_rg)
    public RadioGroup manageRg;

    @BindView(R.id.fragment_manage_goods_rv)
    public RecyclerView manageGoodsRv;
    public AnalyseAdapter analyseAdapter;
    public String dateKey="yesterday";
    public String dateLabel="";
    /**
     * Sort key sent with every request; the radio group switches it between saleAmount and
     * saleCount.
     */
    public String saleField = "saleAmount";      // 默认按销售额排序

    public ListPopupWindow filterPopup;
    public TextListAdapter orderTypeAdapter;

    public List<OrderType> orderTypes = new ArrayList<>();
    /**
     * Captured when the fragment is created and used as the end of the 7-day and 30-day ranges, so
     * those ranges end at that moment rather than at the time setupViews runs.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * The range sent with each request; lazyLoad sets it to the first preset (yesterday), and a
     * popup pick replaces it.
     */
    public OrderType selectedType;


    @Override
    public SummaryPresenter createPresenter() {
        return new SummaryPresenter();
    }

    @Override
    public void initData() {

    }

    public static ManageData7Fragment newInstance() {
        return new ManageData7Fragment();
    }

    public final void setupViews() {
        // 修改默认动画为false
        ((SimpleItemAnimator) manageGoodsRv.getItemAnimator()).setSupportsChangeAnimations(false);

        analyseAdapter = new AnalyseAdapter(null, getContext());
        manageGoodsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        manageGoodsRv.setAdapter(analyseAdapter);


        // 时间筛选项（昨日、今日、7天、30天）
        Calendar rangeStart = Calendar.getInstance();
        // Today's range is read before rangeStart is moved, so it still covers today.
        String[] today = DateUtils.getDayRange(rangeStart, rangeStart);
        // rangeStart steps back cumulatively: with today as day D it becomes D-1 here, D-7 after
        // the -6 below, and D-30 after the -23.
        rangeStart.add(Calendar.DAY_OF_YEAR, -1);
        String[] yesterday = DateUtils.getDayRange(rangeStart, rangeStart);
        // Yesterday is added first, so index 0 is the default range that lazyLoad loads.
        orderTypes.add(new OrderType( getString(R.string.ad_group_yesterday), yesterday[0], yesterday[1], "yesterday"));

        orderTypes.add(new OrderType(getString(R.string.activity_all_today), today[0], today[1],"today"));

        rangeStart.add(Calendar.DAY_OF_YEAR, -6);
        // Runs from day D-7 up to the captured calendar; only the first and second returned
        // elements are used, as start and end.
        String[] last7Days = DateUtils.getDayRange(rangeStart, calendar);
        orderTypes.add(new OrderType(getString(R.string.activity_all_7day), last7Days[0], last7Days[1],"day7"));

        rangeStart.add(Calendar.DAY_OF_YEAR, -23);
        String[] last30Days = DateUtils.getDayRange(rangeStart, calendar);
        orderTypes.add(new OrderType(getString(R.string.activity_all_30day), last30Days[0], last30Days[1],"day30"));

        // 时间筛选弹窗
        filterPopup = new ListPopupWindow(getHostActivity());

        orderTypeAdapter = new TextListAdapter<>(getHostActivity(), orderTypes);

        filterPopup.setAdapter(orderTypeAdapter);
        filterPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Modal makes the popup take focus, so an outside touch dismisses it instead of reaching
        // the views below.
        filterPopup.setModal(true);

        filterPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (filterPopup != null) filterPopup.dismiss();

                    // position indexes orderTypes directly because the adapter was built over this
                    // same list.
                    selectedType = orderTypes.get(position);

                    manageTime.setText(selectedType.getName());

                    // 设置新的时间参数并调接口
                    presenter.loadGoodsSummary(selectedType.getStartTime(), selectedType.getEndTime(), selectedType.getType(), saleField);

                } catch (Exception ex) {

                }
            }
        });
    }

    @OnClick({R.id.fragment_goods_time})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_goods_time:
                // 显示下拉筛选
                filterPopup.setDropDownGravity(Gravity.END);
                filterPopup.setAnchorView(view);
                filterPopup.show();
                break;

            default:
                break;
        }
    }

    @Override
    public void lazyLoad() {

        dateLabel=getString(R.string.ad_group_yesterday);
        setupViews();

        manageRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // 设置排序字段
                if (checkedId == R.id.fragment_goods_count_rb) saleField = "saleCount";
                else saleField = "saleAmount";

                // Re-sorts the range already chosen; selectedType is set in lazyLoad right after
                // this listener is registered.
                presenter.loadGoodsSummary(selectedType.getStartTime(), selectedType.getEndTime(), selectedType.getType(), saleField);
            }
        });

        // 加载汇总数据
        selectedType = orderTypes.get(0);

        presenter.loadGoodsSummary(selectedType.getStartTime(), selectedType.getEndTime(), selectedType.getType(), saleField);
    }


    @Override
    public void showGoodsData(List<WmSummaryEntity.GoodsDataBean> beans) {
        // 设置商品分析界面
        if (beans == null) return;

        try{
            analyseAdapter.setItems(beans);
        }catch (Exception ex){

        }



    }

    @Override
    public int getLayout() {
        return R.layout.fragment_manage_data7;
    }

    @Override
    public ManageDataFragment.DateType getDateType() {
        return null;
    }

}
