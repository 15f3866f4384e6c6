/*
 * Edits a week of business hours as one list of time slots per weekday, shown through
 * Duration2Adapter in a RecyclerView. onCreate binds the views, registers with EventBus and builds
 * the adapter, seeding it from an optional "businessTime" map via parseBusinessTime. After that,
 * slot edits arrive as EventBus events that address a day and a slot by index into the adapter's
 * list: update, delete, add and batch replace. On confirm, isTimeValid rejects overlapping slots
 * within one day, saveTimes posts every non-new slot back as a map keyed by weekday name, and the
 * activity finishes.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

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
import com.dalmezo.business.bean.params.GroupShopParam;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.mvp.view.UI.TimeSelectActivity;
import com.dalmezo.business.views.TitleBarView;

import com.dalmezo.business.event.BusEvent;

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
 * 营业时间选择
 */
public class TimeSelectGroupActivity extends BaseActivity<NoopView, SimplePresenter> implements NoopView {
    /**
     * Created in initAdapter. The event handlers, isTimeValid and saveTimes all dereference it, so
     * they rely on onCreate having run initAdapter first.
     */
    public Duration2Adapter adapter;

    /**
     * Read only by onViewClicked. With All or Duration an overlap blocks saving, while Week lets
     * it through; nothing in this class changes the value.
     */
    public Type type = Type.All;

    /**
     * Replaced by the "limitSize" extra only when the intent carries one, then handed to the
     * adapter constructor.
     */
    public int limitSize = 3;

    @BindView(R.id.activity_time_select_titleView)
    public TitleBarView titleView;

    @BindView(R.id.activity_time_select_rv)
    public RecyclerView durationRv;

    public enum Type {
        All, Duration, Week
    }

    /**
     * The extra key is spelled "exetend" and has to match the key TimeSelectActivity reads.
     */
    private void openBatchTimeSelect(View v) {
        startActivity(new Intent(this, TimeSelectActivity.class).putExtra("exetend", TimeSelectActivity.Type.All));
    }

    @Override
    public SimplePresenter createPresenter() {
        return new SimplePresenter();
    }

    /**
     * 结束时间是否晚于开始时间
     */
    public boolean isValidRange(Duration2Adapter.Duration2Item bean) {
        int[] ranges = toIntRange(bean);
        // The comparison is strict, so a slot whose start equals its end counts as invalid.
        return ranges[1] > ranges[0];
    }

    /**
     * Times are compared as numbers from StringUtils.timeToNumber. A value that does not parse
     * throws NumberFormatException, which isTimeValid swallows.
     */
    public final int[] toIntRange(Duration2Adapter.Duration2Item bean) {
        int range1 = Integer.valueOf(StringUtils.timeToNumber(bean.getStartTime()));
        int range2 = Integer.valueOf(StringUtils.timeToNumber(bean.getEndTime()));
        return new int[]{range1, range2};
    }

    /**
     * 区间是否重叠；端点相接不算重叠（例如 12:00-16:00 与 16:00-20:00）
     */
    public boolean overlaps(int start1, int end1, int start2, int end2) {
        // Worked example: [1,4] against [4,8] gives 4>4 false, so there is no overlap; [1,5]
        // against [4,8] gives 5>4 and 8>1, so they overlap.
        return end1 > start2 && end2 > start1;
    }

    /**
     * Compares every pair of filled, non-new slots within the same day, in both orders, and
     * returns false at the first overlap. Slots on different days are never compared. Any
     * exception ends the scan, and control falls through to return true.
     */
    public final boolean isTimeValid() {
        try {
            List<Time2Duration> list = adapter.getItems();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getTimeBeans().size(); j++) {
                    //当前时间段
                    Duration2Adapter.Duration2Item bean1 = list.get(i).getTimeBeans().get(j);
                    // Items still flagged new are skipped here, just as saveTimes skips them, so
                    // only slots that will be saved can block the save.
                    if (bean1.isNew()) {
                        continue;
                    }
                    if (StringUtils.isEmpty(bean1.getStartTime()) || StringUtils.isEmpty(bean1.getEndTime())) {
                        continue;
                    }
                    int[] ranges1 = toIntRange(bean1);
                    for (int x = 0; x < list.get(i).getTimeBeans().size(); x++) {
                        //同一天的其他时间段
                        Duration2Adapter.Duration2Item bean2 = list.get(i).getTimeBeans().get(x);
                        if (bean2.isNew()) {
                            continue;
                        }
                        if (StringUtils.isEmpty(bean2.getStartTime()) || StringUtils.isEmpty(bean2.getEndTime())) {
                            continue;
                        }
                        // Skipping the slot itself is required. With start<end, overlaps(s,e,s,e)
                        // is true, so every filled slot would otherwise fail the check.
                        if (x == j) {
                            continue;
                        }
                        int[] ranges2 = toIntRange(list.get(i).getTimeBeans().get(x));
                        if (overlaps(ranges1[0], ranges1[1], ranges2[0], ranges2[1])) {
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
        // The title bar's right text becomes the batch button; its click listener is attached only
        // after the adapter exists.
        titleView.getRightTextView().setVisibility(View.VISIBLE);
        titleView.getRightTextView().setText(R.string.activity_group_batch);
        // Registration happens before initAdapter. Any handler that ran between these two lines
        // would find adapter still null.
        EventBus.getDefault().register(this);
        initAdapter();
        titleView.getRightTextView().setOnClickListener(this::openBatchTimeSelect);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy means no further events reach this activity or its
        // adapter.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent bus) {
        // For update, delete and add, the message carries "day,slot" indices; for example "2,1"
        // means adapter item 2, slot 1. A null message ignores the event, while a malformed one
        // throws out of the handler.
        switch (bus.getType()) {
            case DURATION_UP:
                if (bus.getMessage() == null) {
                    return;
                }
                int dayIndex = Integer.valueOf(bus.getMessage().split(",")[0]);
                int slotIndex = Integer.valueOf(bus.getMessage().split(",")[1]);
                Duration2Adapter.Duration2Item bean = (Duration2Adapter.Duration2Item) bus.getData();
                // Replaces the slot in place at the given position, so the day keeps its number of
                // slots.
                adapter.getItems().get(dayIndex).getTimeBeans().set(slotIndex, bean);
                break;
            case DURATION_DEL:
                if (bus.getMessage() == null) {
                    return;
                }
                int removeDayIndex = Integer.valueOf(bus.getMessage().split(",")[0]);

                int removeSlotIndex = Integer.valueOf(bus.getMessage().split(",")[1]);
                // removeSlotIndex is a primitive int, so List.remove(int) removes by position and
                // not by object equality.
                adapter.getItems().get(removeDayIndex).getTimeBeans().remove(removeSlotIndex);
                break;
            case DURATION_ADD:
                //增加时间段
                if (bus.getMessage() == null) {
                    return;
                }
                // Only the day part of the message is used; the new slot is appended after the
                // day's existing slots.
                int addDayIndex = Integer.valueOf(bus.getMessage().split(",")[0]);
                Duration2Adapter.Duration2Item addedBean = (Duration2Adapter.Duration2Item) bus.getData();
                adapter.getItems().get(addDayIndex).getTimeBeans().add(addedBean);
                break;
            case DURATION_BATCH:
                //批量设置
                adapter.setItems(convertWeekNumbers((List<Time2Duration>) bus.getData()));
                break;
        }
    }

    @OnClick({R.id.activity_time_select_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the confirm id is handled; any other view id does nothing.
            case R.id.activity_time_select_confirm:
                //检查是否有重叠
                if (!isTimeValid()) {
                    // For Type.Week, an overlap does not stop the save, and control falls through
                    // to saveTimes.
                    if (type == Type.All || type == Type.Duration) {
                        showTip(getString(R.string.time_on_inter), false);
                        return;
                    }
                }
                // The result is posted as an event before finish(), so listeners get it while this
                // screen is closing.
                saveTimes();
                finish();
        }
    }

    public final void initAdapter() {
        if (getIntent().hasExtra("limitSize")) {
            limitSize = getIntent().getIntExtra("limitSize", 3);
        }
        // Without a "businessTime" extra, the adapter keeps whatever this constructor gives it
        // from the null first argument.
        adapter = new Duration2Adapter(null, limitSize, this, durationRv);
        durationRv.setAdapter(adapter);
        // The map is keyed by lowercase weekday names, as parseBusinessTime expects.
        if (getIntent().hasExtra("businessTime")) { //有数据进来
            Map<String, List<GroupShopParam.BizTimeMapBean>> beans =
                    (Map<String, List<GroupShopParam.BizTimeMapBean>>) getIntent().getSerializableExtra("businessTime");

            adapter.setItems(parseBusinessTime(beans));
        }
    }

    /**
     * 将营业时间转换为时间段列表，为空时返回一个空白项
     */
    public final List<Duration2Adapter.Duration2Item> toDurationBeans(List<GroupShopParam.BizTimeMapBean> beans) {
        // Each source entry becomes an item flagged not new, so isTimeValid checks it and
        // saveTimes keeps it; week maps to label. An empty list gives an empty result. An
        // exception part-way through keeps the items already built and appends one blank item.
        List<Duration2Adapter.Duration2Item> list = new ArrayList<>();
        try {
            if (beans == null) {
                list.add(new Duration2Adapter.Duration2Item());
            } else {
                for (int i = 0; i < beans.size(); i++) {
                    Duration2Adapter.Duration2Item item = new Duration2Adapter.Duration2Item();
                    item.setNew(false);
                    item.setStartTime(beans.get(i).getStartTime());
                    item.setEndTime(beans.get(i).getEndTime());
                    item.setLabel(beans.get(i).getWeek());
                    list.add(item);
                }
            }
        } catch (Exception e) {
            list.add(new Duration2Adapter.Duration2Item());
        }

        return list;
    }

    /**
     * Builds one entry per day that has at least one non-new slot, keyed by that day's getWeek(),
     * and posts it as REFRESH_TIME3. Example: monday [new, 09:00-12:00] becomes monday:
     * [09:00-12:00], and a tuesday holding only new slots is left out. If an exception occurs,
     * nothing is posted.
     */
    public void saveTimes() {
        try {
            BusEvent<Map<String, List<GroupShopParam.BizTimeMapBean>>> event =
                    new BusEvent<>();
            event.setType(BusEnum.REFRESH_TIME3);

            Map<String, List<GroupShopParam.BizTimeMapBean>> param = new HashMap<>();
            for (int i = 0; i < adapter.getItems().size(); i++) {
                List<GroupShopParam.BizTimeMapBean> beans = new ArrayList<>();
                for (int y = 0; y < adapter.getItems().get(i).getTimeBeans().size(); y++) {
                    Duration2Adapter.Duration2Item bean =
                            adapter.getItems().get(i).getTimeBeans().get(y);
                    if (bean.isNew()) {
                        continue;
                    }
                    GroupShopParam.BizTimeMapBean bizTimeMapBean =
                            new GroupShopParam.BizTimeMapBean();
                    bizTimeMapBean.setStartTime(bean.getStartTime());
                    bizTimeMapBean.setEndTime(bean.getEndTime());
                    bizTimeMapBean.setWeek(bean.getLabel());
                    beans.add(bizTimeMapBean);
                }
                if (!beans.isEmpty()) {
                    // Days without saved slots are omitted rather than mapped to an empty list.
                    param.put(adapter.getItems().get(i).getWeek(), beans);
                }
            }
            event.setData(param);
            EventBus.getDefault().post(event);
        } catch (Exception e) {
        }
    }

    /**
     * 按周一到周日的顺序生成时间段列表，没有数据的日子填充空白项
     */
    public List<Time2Duration> parseBusinessTime(Map<String, List<GroupShopParam.BizTimeMapBean>> beans) {
        //先将周一到周日都填充
        List<Time2Duration> list = new ArrayList<>();
        // Days appear in Monday-to-Sunday order, so list position is the day index that the events
        // use. A missing or empty day gets one blank item. A null map throws on the first check,
        // and the method then returns an empty list.
        try {
            if (beans.containsKey("monday") && !beans.get("monday").isEmpty()) {
                list.add(new Time2Duration("monday", toDurationBeans(beans.get("monday"))));
            } else {
                list.add(new Time2Duration("monday", toDurationBeans(null)));
            }
            if (beans.containsKey("tuesday") && !beans.get("tuesday").isEmpty()) {
                list.add(new Time2Duration("tuesday", toDurationBeans(beans.get("tuesday"))));
            } else {
                list.add(new Time2Duration("tuesday", toDurationBeans(null)));
            }
            if (beans.containsKey("wednesday") && !beans.get("wednesday").isEmpty()) {
                list.add(new Time2Duration("wednesday", toDurationBeans(beans.get("wednesday"))));
            } else {
                list.add(new Time2Duration("wednesday", toDurationBeans(null)));
            }
            if (beans.containsKey("thursday") && !beans.get("thursday").isEmpty()) {
                list.add(new Time2Duration("thursday", toDurationBeans(beans.get("thursday"))));
            } else {
                list.add(new Time2Duration("thursday", toDurationBeans(null)));
            }
            if (beans.containsKey("friday") && !beans.get("friday").isEmpty()) {
                list.add(new Time2Duration("friday", toDurationBeans(beans.get("friday"))));
            } else {
                list.add(new Time2Duration("friday", toDurationBeans(null)));
            }
            if (beans.containsKey("saturday") && !beans.get("saturday").isEmpty()) {
                list.add(new Time2Duration("saturday", toDurationBeans(beans.get("saturday"))));
            } else {
                list.add(new Time2Duration("saturday", toDurationBeans(null)));
            }
            if (beans.containsKey("sunday") && !beans.get("sunday").isEmpty()) {
                list.add(new Time2Duration("sunday", toDurationBeans(beans.get("sunday"))));
            } else {
                list.add(new Time2Duration("sunday", toDurationBeans(null)));
            }

        } catch (Exception e) {
        }

        return list;
    }

    /**
     * Renames in place and returns the same list. "1" to "6" become monday to saturday, and every
     * other value becomes sunday, including an already-named day: "monday" would turn into
     * "sunday". A null week throws.
     */
    public List<Time2Duration> convertWeekNumbers(List<Time2Duration> items) {
        for (Time2Duration item : items) {
            if (item.getWeek().equals("1")) {
                item.setWeek("monday");
            } else if (item.getWeek().equals("2")) {
                item.setWeek("tuesday");
            } else if (item.getWeek().equals("3")) {
                item.setWeek("wednesday");
            } else if (item.getWeek().equals("4")) {
                item.setWeek("thursday");
            } else if (item.getWeek().equals("5")) {
                item.setWeek("friday");
            } else if (item.getWeek().equals("6")) {
                item.setWeek("saturday");
            } else {
                item.setWeek("sunday");
            }
        }
        return items;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }
}
