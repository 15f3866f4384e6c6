/*
 * Turns the store's per-day slot map into seven rows for the inherited picker list, and turns the
 * rows back into a map on save. parseBusinessTime walks WEEK, so the rows always come out Monday
 * to Sunday, even for days the map lacks. toDurationBeans splits each slot's value into a start
 * time and an end time. saveTimes reads the adapter's rows back and keeps only the items that are
 * not flagged new. convertWeekNumbers maps batch-set week numbers onto the same keys, so saved
 * rows line up with WEEK.
 */
package com.dalmezo.business.mvp.view.UI;

import com.dalmezo.business.adapter.Duration2Adapter;
import com.dalmezo.business.bean.Time2Duration;
import com.dalmezo.business.bean.params.StoreDetailParam;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.event.BusEvent;
import com.dalmezo.business.mvp.view.UI.tuan.TimeSelectGroupActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 外卖店铺营业时间选择. The takeaway twin of tuan/TimeSelectGroupActivity, whose screen, slot events and
 * overlap check it keeps: the store's map is keyed "1" (Monday) to "6" and "0" (Sunday) and holds
 * StoreDetailParam.BusinessTimeMap slots; confirming posts REFRESH_TIME2 with "HH:mm" start and end,
 * which ShopSetActivity turns into numbers.
 */
public class TimeSelect2Activity extends TimeSelectGroupActivity {
    /**
     * Day keys in list order, Monday first, as Duration2Adapter labels its rows.
     */
    public static final String[] WEEK = {"1", "2", "3", "4", "5", "6", "0"};

    /**
     * The "businessTime" extra here is keyed by WEEK and holds StoreDetailParam.BusinessTimeMap lists.
     */
    @Override
    public List<Time2Duration> parseBusinessTime(Map beans) {
        List<Time2Duration> list = new ArrayList<>();
        for (String week : WEEK) {
            // A key missing from the map yields null, which toDurationBeans turns into a single
            // blank item, so the result always has exactly seven rows in WEEK order.
            list.add(new Time2Duration(week, toDurationBeans(week, (List<StoreDetailParam.BusinessTimeMap>) beans.get(week))));
        }
        return list;
    }

    /**
     * 批量设置, weeks "1" to "7": Sunday becomes "0"
     */
    @Override
    public List<Time2Duration> convertWeekNumbers(List<Time2Duration> items) {
        for (Time2Duration item : items) {
            // Items are changed in place and the same list is returned. Any other value, such as
            // "1" to "6", passes through unchanged.
            if (item.getWeek().equals("7")) {
                item.setWeek("0");
            }
        }
        return items;
    }

    /**
     * A slot's "HH:mm-HH:mm" value gives its times; a day without slots gets one blank item.
     */
    public final List<Duration2Adapter.Duration2Item> toDurationBeans(String week, List<StoreDetailParam.BusinessTimeMap> beans) {
        List<Duration2Adapter.Duration2Item> list = new ArrayList<>();
        try {
            if (beans != null) {
                for (StoreDetailParam.BusinessTimeMap bean : beans) {
                    // "09:00-21:30" gives start "09:00" and end "21:30". A value with no "-", or a
                    // null value, throws here. The catch below then ends the loop: slots already
                    // added are kept and the later ones are dropped.
                    String[] times = bean.getValue().split("-");
                    Duration2Adapter.Duration2Item item = new Duration2Adapter.Duration2Item();
                    // Marked not new so that saveTimes writes it back, since saveTimes skips every
                    // item whose isNew is true.
                    item.setNew(false);
                    item.setStartTime(times[0]);
                    item.setEndTime(times[1]);
                    item.setLabel(week);
                    list.add(item);
                }
            }
        } catch (Exception e) {
        }
        // Reached for null beans, an empty list, or a first slot that failed to parse, so every
        // row shows at least one item.
        if (list.isEmpty()) {
            list.add(new Duration2Adapter.Duration2Item());
        }
        return list;
    }

    /**
     * Posts REFRESH_TIME2 with a map of day key to non-blank slots; days with no slots are left out.
     */
    @Override
    public void saveTimes() {
        BusEvent<Map<String, List<StoreDetailParam.BusinessTimeMap>>> event = new BusEvent<>();
        event.setType(BusEnum.REFRESH_TIME2);
        Map<String, List<StoreDetailParam.BusinessTimeMap>> param = new HashMap<>();
        for (Time2Duration day : adapter.getItems()) {
            List<StoreDetailParam.BusinessTimeMap> beans = new ArrayList<>();
            for (Duration2Adapter.Duration2Item bean : day.getTimeBeans()) {
                // Items still flagged new are not written into the posted map.
                if (bean.isNew()) {
                    continue;
                }
                StoreDetailParam.BusinessTimeMap businessTimeMap = new StoreDetailParam.BusinessTimeMap();
                businessTimeMap.setStart(bean.getStartTime());
                businessTimeMap.setEnd(bean.getEndTime());
                // The row's week is used, not the item label. After convertWeekNumbers, Sunday is
                // "0", which matches the keys in WEEK.
                businessTimeMap.setWeek(day.getWeek());
                beans.add(businessTimeMap);
            }
            // Days with no saved slots get no key, so a receiver sees them as absent rather than
            // as an empty list.
            if (!beans.isEmpty()) {
                param.put(day.getWeek(), beans);
            }
        }
        event.setData(param);
        // Posted on the default EventBus. The HashMap keeps no day order, so receivers must look
        // days up by key.
        EventBus.getDefault().post(event);
    }
}
