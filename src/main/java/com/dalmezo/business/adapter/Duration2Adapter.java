/*
 * Shows one row per Time2Duration, labelled by position as a weekday from Monday (0) to Sunday
 * (6). Each row holds a nested DurationSubAdapter listing that day's time ranges as Duration2Item
 * values. The sub-adapter lets the user add a range up to maxCount, pick start and end times
 * through Time2Dialog, and delete ranges. Every change edits the bound list in place and posts a
 * BusEvent on the default EventBus with type DURATION_ADD, DURATION_DEL or DURATION_UP and a
 * "parentIndex,position" message. An item's isNew flag makes its row show placeholders until a
 * valid time range is confirmed.
 */
package com.dalmezo.business.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.Time2Duration;
import com.dalmezo.business.dialog.Time2Dialog;
import com.dalmezo.business.event.BusEnum;

import com.dalmezo.business.event.BusEvent;

import app.mvp.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

/**
 * @Description: 营业时间列表适配器
 */
public class Duration2Adapter extends BaseListAdapter<Time2Duration, Duration2Adapter.VH> {

    public OnDurationChangeListener listener;
    /**
     * The default of 3 is replaced by the constructor argument and passed to every sub-adapter as
     * the cap on ranges per day.
     */
    public int maxCount = 3;

    public void setListener(OnDurationChangeListener listener) {
        this.listener = listener;
    }

    /**
     * When rv is non-null only the layout manager and spacing are set here; the caller must still
     * attach this adapter.
     */
    public Duration2Adapter(List<Time2Duration> items, int maxCount, Context context, RecyclerView rv) {
        super(items, context);
        this.maxCount = maxCount;
        if (rv != null) {
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The sw_10dp top offset is applied to every row, including the first, so the
                    // list also starts with a gap.
                    outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Time2Duration duration = getItems().get(position);
        // Only positions 0 to 6 set a label. For any other position the view keeps the text and
        // background left by its previous binding.
        switch (position) {
            case 0:
                holder.itemSelectTimeType.setBackgroundResource(R.drawable.bg_10_1_2b9f8b);
                holder.itemSelectTimeType.setText(context.getString(R.string.monday));
                break;
            case 1:
                holder.itemSelectTimeType.setBackgroundResource(R.drawable.bg_10_2_2b9f8b);
                holder.itemSelectTimeType.setText(context.getString(R.string.tuesday));
                break;
            case 2:
                holder.itemSelectTimeType.setBackgroundResource(R.drawable.bg_10_3_2b9f8b);
                holder.itemSelectTimeType.setText(context.getString(R.string.wednesday));
                break;
            case 3:
                holder.itemSelectTimeType.setBackgroundResource(R.drawable.bg_10_4_2b9f8b);
                holder.itemSelectTimeType.setText(context.getString(R.string.thursday));
                break;
            case 4:
                holder.itemSelectTimeType.setBackgroundResource(R.drawable.bg_10_5_2b9f8b);
                holder.itemSelectTimeType.setText(context.getString(R.string.friday));
                break;
            case 5:
                holder.itemSelectTimeType.setBackgroundResource(R.drawable.bg_10_6_2b9f8b);
                holder.itemSelectTimeType.setText(context.getString(R.string.saturday));
                break;
            case 6:
                holder.itemSelectTimeType.setBackgroundResource(R.drawable.bg_10_0_2b9f8b);
                holder.itemSelectTimeType.setText(context.getString(R.string.sunday));
                break;
        }
        // A null time list skips the nested binding, so the nested RecyclerView keeps whatever
        // adapter and items the holder last had.
        if (duration.getTimeBeans() != null) {
            // Each holder builds its sub-adapter once, on its first bind with a non-null list. The
            // constructor gets null items and the nested rv, which sets up that list's layout
            // manager and spacing only once. Later binds reuse it.
            if (holder.subAdapter == null) {
                holder.subAdapter = new DurationSubAdapter(null, maxCount, context, holder.itemDurationRv);
            }
            holder.itemDurationRv.setAdapter(holder.subAdapter);
            // bindItems gives the sub-adapter this day's list object itself, so its add and delete
            // edits change the Time2Duration's own list.
            holder.subAdapter.bindItems(duration.getTimeBeans(), position);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_select_time2, parent, false));
    }

    public static class DurationSubAdapter extends BaseListAdapter<Duration2Item, DurationSubAdapter.VH> {

        /**
         * Stays -1 until bindItems runs. It becomes the day index used in bus messages and in the
         * time-picker label.
         */
        public int parentIndex = -1;
        public int maxCount = 3;

        public DurationSubAdapter(List<Duration2Item> items, int maxCount, Context context, RecyclerView rv) {
            super(items, context);
            this.maxCount = maxCount;
            if (rv != null) {
                rv.setLayoutManager(new LinearLayoutManager(context));
                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                    }
                });
            }
        }

        public void bindItems(List<Duration2Item> timeBeans, int index) {
            // The list is swapped before parentIndex is updated; the two always change together.
            super.setItems(timeBeans);
            parentIndex = index;
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            Duration2Item item = getItems().get(position);
            // Only the first range shows the add button. INVISIBLE keeps the button's space, so
            // lower rows stay aligned with the first.
            holder.itemSelectTimeAdd.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            holder.fullLayout.setSelected(true);
            // An empty start time or an isNew item shows the grey 14sp placeholder; otherwise the
            // time is shown in dark 18sp. A freshly added item starts with isNew true and so shows
            // placeholders.
            if (StringUtils.isEmpty(item.getStartTime()) || item.isNew()) {
                holder.itemSelectTimeChoiceStart.setText(context.getString(R.string.sel_start));
                holder.itemSelectTimeChoiceStart.setTextColor(context.getColor(R.color.color_71768C));
                holder.itemSelectTimeChoiceStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_14sp));
            } else {
                holder.itemSelectTimeChoiceStart.setText(item.getStartTime());
                holder.itemSelectTimeChoiceStart.setTextColor(context.getColor(R.color.color_1A1A1A));
                holder.itemSelectTimeChoiceStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_18sp));
            }
            if (StringUtils.isEmpty(item.getEndTime()) || item.isNew()) {
                holder.itemSelectTimeChoiceEnd.setText(context.getString(R.string.sel_end));
                holder.itemSelectTimeChoiceEnd.setTextColor(context.getColor(R.color.color_71768C));
                holder.itemSelectTimeChoiceEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_14sp));
            } else {
                holder.itemSelectTimeChoiceEnd.setText(item.getEndTime());
                holder.itemSelectTimeChoiceEnd.setTextColor(context.getColor(R.color.color_1A1A1A));
                holder.itemSelectTimeChoiceEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_18sp));
            }
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_select_time3, parent, false));
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_select_time_add)
            public ImageView itemSelectTimeAdd;
            @BindView(R.id.item_select_time_choice_start)
            public TextView itemSelectTimeChoiceStart;
            @BindView(R.id.item_select_time_choice_end)
            public TextView itemSelectTimeChoiceEnd;
            @BindView(R.id.item_select_time_choiceLayout)
            public View fullLayout;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick({R.id.item_select_time_add, R.id.item_select_time_choice_start,
                    R.id.item_select_time_choice_end, R.id.item_select_time_delete})
            public void onViewClicked(View view) {
                switch (view.getId()) {
                    case R.id.item_select_time_add:
                        // Adding works only below the cap: with maxCount 3 and three items, the
                        // tap does nothing. The appended item starts with isNew true. The event
                        // message ends in a fixed 0, not the new item's index.
                        if (items.size() < maxCount) {
                            Duration2Item item = new Duration2Item();
                            items.add(item);
                            BusEvent event = new BusEvent<>();
                            event.setType(BusEnum.DURATION_ADD);
                            event.setData(item);
                            event.setMessage(parentIndex + ",0");
                            EventBus.getDefault().post(event);
                            notifyDataSetChanged();
                        }
                        break;
                    case R.id.item_select_time_choice_start:
                        // The day label maps parentIndex 0 to 5 onto "1" to "6", and 6 or more
                        // onto "0". Monday (0) gives "1" and Sunday (6) gives "0". The start and
                        // end clicks make the same call, so the dialog is not told which field was
                        // tapped.
                        showTimePicker(parentIndex < 6 ? ("" + (parentIndex + 1)) : "0", getAdapterPosition(),items.get(getAdapterPosition())
                        );
                        break;
                    case R.id.item_select_time_choice_end:
                        showTimePicker(parentIndex < 6 ? ("" + (parentIndex + 1)) : "0", getAdapterPosition(),items.get(getAdapterPosition())
                        );
                        break;
                    case R.id.item_select_time_delete:
                        BusEvent event = new BusEvent<>();
                        // With more than one range, the tapped range is removed. The last
                        // remaining range is kept instead, reset to isNew so it shows placeholders
                        // again, and sent as DURATION_UP data.
                        if (items.size() > 1) {
                            items.remove(getAdapterPosition());
                            event.setType(BusEnum.DURATION_DEL);
                        } else {
                            items.get(getAdapterPosition()).setNew(true);
                            event.setType(BusEnum.DURATION_UP);
                            event.setData(getItems().get(getAdapterPosition()));
                        }
                        // The message pairs the day index with the tapped row's adapter position.
                        event.setMessage(parentIndex + "," + getAdapterPosition());
                        EventBus.getDefault().post(event);
                        // A full rebind moves the add button to whichever item is now first and
                        // redraws the placeholders.
                        notifyDataSetChanged();
                        break;
                }
            }
        }


        public final void showTimePicker(String lab, int position, Duration2Item defalut) {
            // Rapid repeat taps return here before any dialog is created.
            if (StringUtils.isFastClick()) return;
            // The dialog receives the title, the row position, the day label and the current item.
            // Its confirm action is routed to onTimePicked with the same position.
            new Time2Dialog(context)
                    .configure(context.getString(R.string.set_sale_time), null, position, lab, getItems().get(position))
                    .setOnConfirmListener((dialog, which) -> onTimePicked(position, dialog, which));
        }

        private void onTimePicked(int position, Dialog dialog, Object which) {
            // The check reads the item stored at this position at the moment confirm fires, not a
            // copy taken when the dialog was opened.
            boolean valid = isValidRange(getItems().get(position));
            // A valid range clears isNew, posts DURATION_UP, dismisses the dialog and rebinds. An
            // invalid range leaves the dialog open and shows a tip, which requires context to be a
            // BaseActivity or the cast throws a ClassCastException.
            if (valid) {
                getItems().get(position).setNew(false);
                BusEvent event = new BusEvent<>();
                event.setType(BusEnum.DURATION_UP);
                event.setMessage(parentIndex + "," + position);
                event.setData(getItems().get(position));
                EventBus.getDefault().post(event);
                dialog.dismiss();
                notifyDataSetChanged();
            } else {
                ((BaseActivity) context).showTip(context.getString(R.string.end_time_start), false);
            }
        }

        /**
         * The end must be strictly later than the start: equal times are rejected, so a
         * zero-length range never passes.
         */
        public boolean isValidRange(Duration2Item item)
        {
            int[] minutes = parseMinutes(item);
            return minutes[1] > minutes[0];
        }

        /**
         * Each time goes through StringUtils.timeToNumber and then Integer.valueOf, which throws a
         * NumberFormatException if the result is not a plain integer string.
         */
        public final int[] parseMinutes(Duration2Item item) {
            return new int[]{
                    Integer.valueOf(StringUtils.timeToNumber(item.getStartTime())),
                    Integer.valueOf(StringUtils.timeToNumber(item.getEndTime()))
            };
        }
    }

    /**
     * Holds one time range plus a label. isNew starts true, so a new item shows placeholders until
     * onTimePicked clears the flag or a delete sets it again.
     */
    public static class Duration2Item {
        public String startTime;
        public String endTime;
        public String label;
        public boolean isNew = true;

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getLabel() {
            return label;
        }

        public boolean isNew() {
            return isNew;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * The label is left out of this text.
         */
        @Override
        public String toString() {
            return "TimeDuration{" +
                    "startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", isNew=" + isNew +
                    '}';
        }
    }

    /**
     * The callback receives a label, a position and the whole Time2Duration for the day.
     */
    public interface OnDurationChangeListener {
        void onDurationChanged(String label, int position, Time2Duration item);
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_duration_type)
        public TextView itemSelectTimeType;
        @BindView(R.id.item_duration_rv)
        public RecyclerView itemDurationRv;

        /**
         * Created on the holder's first bind with a non-null list and reused afterwards; it stays
         * null for holders that only ever saw null lists.
         */
        public DurationSubAdapter subAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
