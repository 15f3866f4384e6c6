package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.Duration2Adapter;
import com.dalmezo.business.bean.Time2Duration;
import com.dalmezo.business.bean.params.StoreDetailParam;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.event.BusEvent;
import com.dalmezo.business.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mvp.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.SimplePresenter;

import view.NoopView;

import app.util.StringUtils;

/**
 * 外卖店铺营业时间选择. The takeaway twin of tuan/TimeSelectGroupActivity: the store's map is keyed
 * "1" (Monday) to "6" and "0" (Sunday) and holds StoreDetailParam.BusinessTimeMap slots; confirming
 * posts REFRESH_TIME2 with "HH:mm" start and end, which ShopSetActivity turns into numbers.
 */
public class TimeSelect2Activity extends BaseActivity<NoopView, SimplePresenter> implements NoopView {
    /**
     * Day keys in list order, Monday first, as Duration2Adapter labels its rows.
     */
    public static final String[] WEEK = {"1", "2", "3", "4", "5", "6", "0"};

    public Duration2Adapter adapter;

    public int limitSize = 3;

    @BindView(R.id.activity_time_select_titleView)
    public TitleBarView titleView;

    @BindView(R.id.activity_time_select_rv)
    public RecyclerView durationRv;

    private void openBatchTimeSelect(View v) {
        startActivity(new Intent(this, TimeSelectActivity.class).putExtra("exetend", TimeSelectActivity.Type.All));
    }

    @Override
    public SimplePresenter createPresenter() {
        return new SimplePresenter();
    }

    public final int[] toIntRange(Duration2Adapter.Duration2Item bean) {
        int range1 = Integer.valueOf(StringUtils.timeToNumber(bean.getStartTime()));
        int range2 = Integer.valueOf(StringUtils.timeToNumber(bean.getEndTime()));
        return new int[]{range1, range2};
    }

    /**
     * 同一天的时间段是否重叠；端点相接不算重叠
     */
    public final boolean isTimeValid() {
        try {
            for (Time2Duration day : adapter.getData()) {
                List<Duration2Adapter.Duration2Item> beans = day.getTimeBeans();
                for (int j = 0; j < beans.size(); j++) {
                    if (beans.get(j).isNew() || StringUtils.isEmpty(beans.get(j).getStartTime()) || StringUtils.isEmpty(beans.get(j).getEndTime())) {
                        continue;
                    }
                    int[] ranges1 = toIntRange(beans.get(j));
                    for (int x = 0; x < beans.size(); x++) {
                        if (x == j || beans.get(x).isNew() || StringUtils.isEmpty(beans.get(x).getStartTime()) || StringUtils.isEmpty(beans.get(x).getEndTime())) {
                            continue;
                        }
                        int[] ranges2 = toIntRange(beans.get(x));
                        if (ranges1[1] > ranges2[0] && ranges2[1] > ranges1[0]) {
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_select2);
        ButterKnife.bind(this);
        titleView.getRightTextView().setVisibility(View.VISIBLE);
        titleView.getRightTextView().setText(R.string.activity_group_batch);
        EventBus.getDefault().register(this);
        initAdapter();
        titleView.getRightTextView().setOnClickListener(this::openBatchTimeSelect);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Tags are "dayIndex,slotIndex" positions in the adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent bus) {
        switch (bus.getType()) {
            case DURATION_UP:
                if (bus.getMessage() == null) {
                    return;
                }
                adapter.getData().get(Integer.valueOf(bus.getMessage().split(",")[0]))
                        .getTimeBeans().set(Integer.valueOf(bus.getMessage().split(",")[1]), (Duration2Adapter.Duration2Item) bus.getData());
                break;
            case DURATION_DEL:
                if (bus.getMessage() == null) {
                    return;
                }
                adapter.getData().get(Integer.valueOf(bus.getMessage().split(",")[0]))
                        .getTimeBeans().remove((int) Integer.valueOf(bus.getMessage().split(",")[1]));
                break;
            case DURATION_ADD:
                if (bus.getMessage() == null) {
                    return;
                }
                adapter.getData().get(Integer.valueOf(bus.getMessage().split(",")[0]))
                        .getTimeBeans().add((Duration2Adapter.Duration2Item) bus.getData());
                break;
            case DURATION_BATCH:
                //批量设置, weeks "1" to "7": Sunday becomes "0"
                List<Time2Duration> datas = (List<Time2Duration>) bus.getData();
                for (Time2Duration item : datas) {
                    if (item.getWeek().equals("7")) {
                        item.setWeek("0");
                    }
                }
                adapter.setData(datas);
                break;
        }
    }

    @OnClick({R.id.activity_time_select_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_time_select_confirm:
                //检查是否有重叠
                if (!isTimeValid()) {
                    showTip(getString(R.string.time_on_inter), false);
                    return;
                }
                saveTimes();
                finish();
        }
    }

    public final void initAdapter() {
        if (getIntent().hasExtra("limitSize")) {
            limitSize = getIntent().getIntExtra("limitSize", 3);
        }
        adapter = new Duration2Adapter(null, limitSize, this, durationRv);
        durationRv.setAdapter(adapter);
        if (getIntent().hasExtra("businessTime")) {
            Map<String, List<StoreDetailParam.BusinessTimeMap>> beans =
                    (Map<String, List<StoreDetailParam.BusinessTimeMap>>) getIntent().getSerializableExtra("businessTime");
            List<Time2Duration> list = new ArrayList<>();
            for (String week : WEEK) {
                list.add(new Time2Duration(week, toDurationBeans(week, beans.get(week))));
            }
            adapter.setData(list);
        }
    }

    /**
     * A slot's "HH:mm-HH:mm" value gives its times; a day without slots gets one blank item.
     */
    public final List<Duration2Adapter.Duration2Item> toDurationBeans(String week, List<StoreDetailParam.BusinessTimeMap> beans) {
        List<Duration2Adapter.Duration2Item> list = new ArrayList<>();
        try {
            if (beans != null) {
                for (StoreDetailParam.BusinessTimeMap bean : beans) {
                    String[] times = bean.getValue().split("-");
                    Duration2Adapter.Duration2Item item = new Duration2Adapter.Duration2Item();
                    item.setNew(false);
                    item.setStartTime(times[0]);
                    item.setEndTime(times[1]);
                    item.setLabel(week);
                    list.add(item);
                }
            }
        } catch (Exception e) {
        }
        if (list.isEmpty()) {
            list.add(new Duration2Adapter.Duration2Item());
        }
        return list;
    }

    /**
     * Posts REFRESH_TIME2 with a map of day key to non-blank slots; days with no slots are left out.
     */
    public void saveTimes() {
        BusEvent<Map<String, List<StoreDetailParam.BusinessTimeMap>>> event = new BusEvent<>();
        event.setType(BusEnum.REFRESH_TIME2);
        Map<String, List<StoreDetailParam.BusinessTimeMap>> param = new HashMap<>();
        for (Time2Duration day : adapter.getData()) {
            List<StoreDetailParam.BusinessTimeMap> beans = new ArrayList<>();
            for (Duration2Adapter.Duration2Item bean : day.getTimeBeans()) {
                if (bean.isNew()) {
                    continue;
                }
                StoreDetailParam.BusinessTimeMap businessTimeMap = new StoreDetailParam.BusinessTimeMap();
                businessTimeMap.setStart(bean.getStartTime());
                businessTimeMap.setEnd(bean.getEndTime());
                businessTimeMap.setWeek(day.getWeek());
                beans.add(businessTimeMap);
            }
            if (!beans.isEmpty()) {
                param.put(day.getWeek(), beans);
            }
        }
        event.setData(param);
        EventBus.getDefault().post(event);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }
}
