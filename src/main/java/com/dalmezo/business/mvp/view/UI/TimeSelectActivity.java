/*
 * Lets the user pick weekdays and daily time ranges, prefilled from a TimeEntity in the intent,
 * and posts the choice on the EventBus. onCreate binds the views, reads the extras (mode, title,
 * initial value) and then builds the week and duration adapters, in that order because both
 * builders read timeEntity. The Type mode decides which sections are shown and which checks the
 * confirm button enforces. On success the weeks are posted as comma-joined day values and the
 * durations as slash-joined start-end pairs, the same formats the builders parse.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.DurationAdapter;
import com.dalmezo.business.adapter.WeekAdapter;
import com.dalmezo.business.bean.params.TimeEntity;
import com.dalmezo.business.dialog.TimeDialog;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.views.TitleBarView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import com.dalmezo.business.event.BusEvent;
import app.mvp.BaseActivity;
import app.presenter.SimplePresenter;
import app.util.StringUtils;
import view.NoopView;

/**
 * 设置的时间段
 */
public class TimeSelectActivity extends BaseActivity<NoopView, SimplePresenter> implements NoopView {
    @BindView(R.id.activity_time_select_titleView)
    public TitleBarView titleView;

    @BindView(R.id.activity_time_select_checkBox)
    public AppCompatCheckBox checkBox;

    @BindView(R.id.activity_time_select_recyclerView)
    public RecyclerView weekRecyclerView;

    @BindView(R.id.activity_time_select_time_recyclerView)
    public RecyclerView durationRecyclerView;

    @BindView(R.id.activity_time_select_confirm)
    public TextView activityTimeSelectConfirm;


    /**
     * Container of the week section; hidden in Duration mode.
     */
    @BindView(R.id.activity_time_select_week_layout)
    public View weekLayout;

    /**
     * Container of the time range section; hidden in Week mode.
     */
    @BindView(R.id.activity_time_select_duration_layout)
    public View durationLayout;

    public WeekAdapter weekAdapter;
    public DurationAdapter durationAdapter;
    /**
     * Stays All, which shows and validates both sections, when the intent carries no mode extra.
     */
    public Type type = Type.All;
    /**
     * Initial value from the 'duration' extra; when it is null no day is preselected and a single
     * blank range is shown.
     */
    public TimeEntity timeEntity;

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public SimplePresenter createPresenter() {
        return new SimplePresenter();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_select);

        // Binding must follow setContentView and come before readIntentExtras, which touches the
        // bound layouts and title view.
        ButterKnife.bind(this);

        readIntentExtras();
        // Runs after the extras are read because both list builders depend on timeEntity.
        setupRecyclerViews();
    }

// --- 意图读取与初始化 ---

    public final void readIntentExtras() {
        if (getIntent().hasExtra("exetend")) {
            // The extra must hold a Type; the switch below then shows only the sections that this
            // mode needs.
            type = (Type) getIntent().getSerializableExtra("exetend");
        }
        switch (type) {
            case All:
                weekLayout.setVisibility(View.VISIBLE);
                durationLayout.setVisibility(View.VISIBLE);
                break;
            case Week:
                weekLayout.setVisibility(View.VISIBLE);
                durationLayout.setVisibility(View.GONE);
                break;
            case Duration:
                weekLayout.setVisibility(View.GONE);
                durationLayout.setVisibility(View.VISIBLE);
                break;
        }

        if (getIntent().hasExtra("titleName")) {
            titleView.setTitleText(getIntent().getStringExtra("titleName"));
        }

        if (getIntent().hasExtra("duration")) {
            timeEntity = (TimeEntity) getIntent().getSerializableExtra("duration");
        }
    }

    public final void setupRecyclerViews() {
        // 周适配器
        weekAdapter = new WeekAdapter(buildWeekItems(), this, weekRecyclerView);
        // The initial checkbox state reflects whether the prefilled days already cover every item.
        checkBox.setChecked(weekAdapter.isAllSelected());
        // Every day toggle recomputes the select-all checkbox.
        weekAdapter.setListener((item, pos) -> syncCheckBox(item, pos));
        weekRecyclerView.setAdapter(weekAdapter);

        // 时间段适配器
        durationAdapter = new DurationAdapter(buildDurationItems(), this, true, durationRecyclerView);
        // Tapping a range row opens the time dialog for that row's position.
        durationAdapter.setListener((title, position, range) -> showDurationDialog(title, position, range));
        durationRecyclerView.setAdapter(durationAdapter);
    }

// --- 数据构建 ---

    /**
     * 构建周列表数据
     */
    public final List<WeekAdapter.WeekItem> buildWeekItems() {
        List<WeekAdapter.WeekItem> list = new ArrayList<>(7);
        String[] weekNames = getResources().getStringArray(R.array.week);
        for (int i = 0; i < weekNames.length; i++) {
            WeekAdapter.WeekItem item = new WeekAdapter.WeekItem();
            item.setText(weekNames[i]);
            // The first six entries get values 1 to 6 and the seventh gets 0, so index 2 maps to 3
            // and index 6 maps to 0.
            if (i != 6) {
                item.setValue(i + 1);
            } else {
                item.setValue(0);
            }
            // A day is preselected when its value appears as an exact comma-separated token, so
            // weeks "1,3,0" selects the items at index 0, 2 and 6; padded tokens such as " 3" do
            // not match.
            if (timeEntity != null && timeEntity.getWeeks() != null) {
                String[] weeks = timeEntity.getWeeks().split(",");
                for (int j = 0; j < weeks.length; j++) {
                    if (weeks[j].equals("" + item.getValue())) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
            list.add(item);
        }
        return list;
    }

    /**
     * 构建时间段列表数据
     */
    public final List<DurationAdapter.TimeRange> buildDurationItems() {
        List<DurationAdapter.TimeRange> list = new ArrayList<>(1);
        // With no initial value, one blank range is offered for input.
        if (timeEntity == null) {
            list.add(new DurationAdapter.TimeRange());
            return list;
        }
        if (timeEntity.getDuration() != null) {
            if (timeEntity.getDuration().contains("/")) {
                // Each segment is split on '-' and its first two parts become start and end, so
                // "A-B/C-D" gives two ranges; each segment needs a '-'.
                String[] durations = timeEntity.getDuration().split("/");
                for (int i = 0; i < durations.length; i++) {
                    DurationAdapter.TimeRange range = new DurationAdapter.TimeRange();
                    range.setSelected(false);
                    range.setStart(durations[i].split("-")[0]);
                    range.setEnd(durations[i].split("-")[1]);
                    list.add(range);
                }
            } else {
                DurationAdapter.TimeRange range = new DurationAdapter.TimeRange();
                range.setSelected(false);
                range.setStart(timeEntity.getDuration().split("-")[0]);
                range.setEnd(timeEntity.getDuration().split("-")[1]);
                list.add(range);
            }
            // A blank row for a new entry is appended only while fewer than three ranges exist, so
            // "A-B/C-D" shows three rows.
            if (list.size() < 3) {
                list.add(new DurationAdapter.TimeRange());
            }
        } else {
            list.add(new DurationAdapter.TimeRange());
        }
        return list;
    }

// --- 周选择逻辑 ---

    /**
     * 同步全选复选框状态
     */
    private void syncCheckBox(WeekAdapter.WeekItem item, int pos) {
        // item and pos are unused; the state is recomputed from all items.
        checkBox.setChecked(weekAdapter.isAllSelected());
    }

    /**
     * Joins the values of the selected days in list order with commas, so selected values 1, 3 and
     * 0 give "1,3,0"; returns "" when nothing is selected.
     */
    public String getSelectedWeeks() {
        String weeks = "";
        for (WeekAdapter.WeekItem item : weekAdapter.getItems()) {
            if (item.getSelected()) {
                weeks = weeks + item.getValue() + ",";
            }
        }
        // Strips the trailing comma the loop leaves behind.
        if (!weeks.isEmpty()) {
            weeks = weeks.substring(0, weeks.length() - 1);
        }
        return weeks;
    }

// --- 时间段选择逻辑 ---

    /**
     * 是否至少有一个时间段填写了开始或结束时间
     */
    public boolean hasIncompleteDuration() {
        // A row with only one end filled also counts, so this can return true even though
        // submitResult later drops that row; confirm treats false as "no time entered".
        for (DurationAdapter.TimeRange range : durationAdapter.getItems()) {
            if ((StringUtils.isEmpty(range.getStart()) && StringUtils.isEmpty(range.getEnd())) == false) {
                return true;
            }
        }
        return false;
    }

    public boolean isValidDuration(DurationAdapter.TimeRange range) {
        int[] times = toIntRange(range);
        // The end must be strictly later than the start; equal values are rejected. The values
        // compared come from toIntRange.
        return times[1] > times[0];
    }


    private void showDurationDialog(String title, int position, DurationAdapter.TimeRange range) {
        // The tap is ignored when StringUtils reports a fast repeat click.
        if (StringUtils.isFastClick()) {
            return;
        }
        // The title and range arguments are unused. The dialog gets the adapter's own item at this
        // position, and the confirm callback re-reads that same item, so validation sees whatever
        // the dialog stored in it.
        new TimeDialog(this)
                .configure(getString(R.string.set_sale_time), null, position, durationAdapter.getItems().get(position))
                .setOnConfirmListener((d, r) -> onDurationConfirmed(position, d, r));
    }

    private void onDurationConfirmed(int position, Dialog dialog, Object result) {
        // The dialog result is ignored. A valid range closes the dialog and redraws the list;
        // otherwise the dialog stays open and a tip asks for an end after the start.
        if (isValidDuration(durationAdapter.getItems().get(position))) {
            dialog.dismiss();
            durationAdapter.notifyDataSetChanged();
        } else {
            showTip(getString(R.string.end_time_start), false);
        }
    }

    public final int[] toIntRange(DurationAdapter.TimeRange range) {
        // Converts both ends with StringUtils.timeToNumber and parses the results as ints.
        return new int[]{Integer.valueOf(StringUtils.timeToNumber(range.getStart())), Integer.valueOf(StringUtils.timeToNumber(range.getEnd()))};
    }

    public final boolean checkNoOverlap() {
        List<DurationAdapter.TimeRange> items = durationAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            DurationAdapter.TimeRange range = items.get(i);
            // Only rows that are not marked selected and have both ends filled take part; blank
            // and half-filled rows are skipped.
            if (!range.selected && StringUtils.isEmpty(range.getStart()) == false && StringUtils.isEmpty(range.getEnd()) == false) {
                int[] curTimes = toIntRange(range);
                // Every other row is compared, so each pair is checked twice; the first overlap
                // found returns false.
                for (int j = 0; j < items.size(); j++) {
                    DurationAdapter.TimeRange other = items.get(j);
                    if (!other.selected && StringUtils.isEmpty(other.getStart()) == false && StringUtils.isEmpty(other.getEnd()) == false && j != i) {
                        int[] otherTimes = toIntRange(items.get(j));
                        if (intervalsOverlap(curTimes[0], curTimes[1], otherTimes[0], otherTimes[1])) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 判断两个时间区间是否重叠
     */
    public boolean intervalsOverlap(int startA, int endA, int startB, int endB) {
        // Uses strict comparisons, so ranges that only touch do not overlap: [8,12] and [12,14]
        // give 12 > 12, which is false, while [8,12] and [10,14] give 12 > 10 and 14 > 8, an
        // overlap.
        return endA > startB && endB > startA;
    }

// --- 提交结果 ---

    /**
     * 提交时间段结果
     */
    public void submitResult() {
        BusEvent message = new BusEvent<>();
        message.setType(BusEnum.REFRESH_TIME);
        TimeEntity time = new TimeEntity();
        // The 'others' extra passes through unchanged as the event message; it is null when
        // absent.
        message.setMessage(getIntent().getStringExtra("others"));
        time.setWeeks(getSelectedWeeks());
        String duration = "";
        for (DurationAdapter.TimeRange range : durationAdapter.getItems()) {
            // Only rows with both ends filled are written, each as start-end followed by '/'.
            if ((StringUtils.isEmpty(range.getStart()) || StringUtils.isEmpty(range.getEnd())) == false) {
                duration += range.getStart() + "-" + range.getEnd() + "/";
            }
        }
        // Drops the trailing '/', so two complete rows give "A-B/C-D"; with no complete row the
        // duration is "".
        time.setDuration(!duration.isEmpty() ? duration.substring(0, duration.length() - 1) : duration);
        message.setData(time);
        // Posted to the default bus as REFRESH_TIME, with the TimeEntity as its data.
        EventBus.getDefault().post(message);
    }

    @OnClick({R.id.activity_time_select_checkBox, R.id.activity_time_select_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_time_select_checkBox:
                // The checkbox has already toggled when the click arrives, so its new state is
                // applied to every day.
                weekAdapter.selectAll(checkBox.isChecked());
                break;
            case R.id.activity_time_select_confirm:
                // The checks run in order and stop at the first failure: at least one day is
                // required in All and Week modes, and a filled time and no overlaps are required
                // in All and Duration modes.
                if (StringUtils.isEmpty(getSelectedWeeks()) && (type == Type.All || type == Type.Week)) {
                    showTip(getString(R.string.please_sel_week), false);
                    return;
                }
                if (hasIncompleteDuration() == false && (type == Type.All || type == Type.Duration)) {
                    showTip(getString(R.string.please_sel_time), false);
                    return;
                }
                // 未重叠的
                if (checkNoOverlap() != true && (type == Type.All || type == Type.Duration)) {
                    showTip(getString(R.string.time_on_inter), false);
                    return;
                }
                // The result is posted before the screen closes.
                submitResult();
                finish();
                break;
        }
    }

    /**
     * Mode read from the 'exetend' extra: All shows and checks both sections, Duration only the
     * ranges, and Week only the days.
     */
    public enum Type {
        All,
        Duration,
        Week,
    }
}
