/*
 * Shows an editable list of time ranges in a RecyclerView, capped at maxCount rows. Each TimeRange
 * row is either a collapsed "add" placeholder (selected true) or an expanded row with start and
 * end pickers (selected false). onBindViewHolder draws that state. The holder's click handler
 * switches the state, grows or shrinks the shared items list, and redraws the whole list. Taps on
 * the start or end picker go to the OnTimeChoiceListener with the row position and its TimeRange;
 * this adapter never sets those values itself.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

/**
 @描述: 添加时间段
 */
public class DurationAdapter extends BaseListAdapter<DurationAdapter.TimeRange, DurationAdapter.VH> {

    /**
     * May stay null; start and end taps then do nothing.
     */
    public OnTimeChoiceListener listener;

    /**
     * Expanding a placeholder appends a new one only while the list is shorter than this; with 3,
     * the list stops growing at 3 rows.
     */
    public int maxCount = 3;

    /**
     * When false, the delete icon is GONE in both row states, so rows cannot be removed by
     * tapping.
     */
    public boolean deletable = true;

    public void setListener(OnTimeChoiceListener listener) {
        this.listener = listener;
    }

    public DurationAdapter(List<TimeRange> items, Context context, boolean deletable, RecyclerView recyclerView) {
        super(items, context);
        this.deletable = deletable;
        // The RecyclerView is used only to add the spacing decoration; passing null skips it.
        if(recyclerView!=null){
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every row, including the first, gets a sw_10dp top gap; the other sides keep
                    // whatever the superclass set.
                    outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                }
            });
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_select_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        TimeRange timeRange = getItems().get(position);
        // selected true marks a placeholder row that shows only the add text.
        if (timeRange.isSelected()) {
            // On a placeholder, the delete icon keeps its layout space (INVISIBLE) when deletable
            // and is GONE otherwise. In both cases it cannot be tapped.
            holder.itemSelectTimeDelete.setVisibility(!deletable?View.GONE:View.INVISIBLE);
            holder.itemSelectTimeAdd.setVisibility(View.VISIBLE);
            holder.itemSelectTimeChoiceLayout.setVisibility(View.GONE);
            // fullLayout's selected state is the inverse of the TimeRange flag: false for a
            // placeholder, true for an expanded row.
            holder.fullLayout.setSelected(false);
        } else {
            holder.itemSelectTimeAdd.setVisibility(View.GONE);
            holder.itemSelectTimeDelete.setVisibility(deletable?View.VISIBLE:View.GONE);
            holder.itemSelectTimeChoiceLayout.setVisibility(View.VISIBLE);
            holder.fullLayout.setSelected(true);
            // A start value that is set is shown at sw_18sp in color_1A1A1A. Otherwise the
            // sel_start prompt is shown at sw_14sp in color_71768C. Both branches set all three
            // properties so that a recycled holder keeps no stale style.
            if (!StringUtils.isEmpty(timeRange.getStart())) {
                holder.itemSelectTimeChoiceStart.setText(timeRange.getStart());
                holder.itemSelectTimeChoiceStart.setTextColor(context.getColor(R.color.color_1A1A1A));
                // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps
                // setTextSize from scaling the value a second time.
                holder.itemSelectTimeChoiceStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_18sp));
            } else {
                holder.itemSelectTimeChoiceStart.setText(context.getString(R.string.sel_start));
                holder.itemSelectTimeChoiceStart.setTextColor(context.getColor(R.color.color_71768C));
                holder.itemSelectTimeChoiceStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_14sp));
            }
            if (!StringUtils.isEmpty(timeRange.getEnd())) {
                holder.itemSelectTimeChoiceEnd.setText(timeRange.getEnd());
                holder.itemSelectTimeChoiceEnd.setTextColor(context.getColor(R.color.color_1A1A1A));
                holder.itemSelectTimeChoiceEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_18sp));
                // Returning here skips the prompt branch below; in both cases this is the method's
                // last work.
                return;
            }
            holder.itemSelectTimeChoiceEnd.setText(context.getString(R.string.sel_end));
            holder.itemSelectTimeChoiceEnd.setTextColor(context.getColor(R.color.color_71768C));
            holder.itemSelectTimeChoiceEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_14sp));
        }
    }

    /**
     * start and end are kept as display strings. A new instance is a placeholder, because selected
     * defaults to true.
     */
    public static class TimeRange {
        public String end;
        public String start;
        public boolean selected = true;

        public String getEnd() {
            return this.end;
        }

        public String getStart() {
            return this.start;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }

    /**
     * An inner class, so it reads the adapter's items, maxCount and listener directly.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_select_full_layout)
        public View fullLayout;
        @BindView(R.id.item_select_time_add)
        public TextView itemSelectTimeAdd;
        @BindView(R.id.item_select_time_choice_end)
        public TextView itemSelectTimeChoiceEnd;
        @BindView(R.id.item_select_time_choiceLayout)
        public RelativeLayout itemSelectTimeChoiceLayout;
        @BindView(R.id.item_select_time_choice_start)
        public TextView itemSelectTimeChoiceStart;
        @BindView(R.id.item_select_time_delete)
        public ImageView itemSelectTimeDelete;

        public VH(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Taps from all five bound views arrive here and are told apart by id.
         */
        @OnClick({R.id.item_select_time_delete, R.id.item_select_time_add, R.id.item_select_time_choice_start, R.id.item_select_time_choice_end, R.id.item_select_full_layout})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // A tap anywhere on a placeholder row, or on its add text, expands that row. The
                // same taps on an already expanded row change nothing.
                case R.id.item_select_full_layout:
                case R.id.item_select_time_add:
                    if (items.get(getAdapterPosition()).isSelected()) {
                        TimeRange timeRange = items.get(getAdapterPosition());
                        timeRange.setSelected(false);
                        // Example: with maxCount 3 and items [A expanded, B placeholder], tapping
                        // B expands it and appends C, giving 3 rows. Expanding C later adds no
                        // fourth row.
                        if (items.size() < maxCount) {
                            items.add(new TimeRange());
                        }
                        DurationAdapter.this.notifyDataSetChanged();
                        return;
                    }
                    return;
                case R.id.item_select_time_choice_end:
                    if (listener != null) {
                        // name is "end" or "start", matching the tapped view. Nothing is redrawn
                        // here, so any change to the row's values needs a later notify call to
                        // appear.
                        listener.onTimeChoice("end", getAdapterPosition(), items.get(getAdapterPosition()));
                        return;
                    }
                    return;
                case R.id.item_select_time_choice_start:
                    if (listener != null) {
                        listener.onTimeChoice("start", getAdapterPosition(), items.get(getAdapterPosition()));
                        return;
                    }
                    return;
                case R.id.item_select_time_delete:
                    // Example: [A, B, C] are all expanded and the cap is reached. Deleting B
                    // leaves [A, C]. The last row is now expanded, so a fresh placeholder is
                    // appended, giving [A, C, new].
                    if (items.size() > 1) {
                        items.remove(getAdapterPosition());
                        if (!items.get(items.size() - 1).isSelected()) {
                            items.add(new TimeRange());
                        }
                    } else {
                        // With a single row, delete collapses it back to a placeholder instead of
                        // emptying the list. Its start and end strings stay on the object.
                        items.get(getAdapterPosition()).setSelected(true);
                    }
                    // A whole-list refresh is used because removing and appending rows shift
                    // positions.
                    DurationAdapter.this.notifyDataSetChanged();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Receives which picker was tapped ("start" or "end"), the row's adapter position and its
     * TimeRange.
     */
    public interface OnTimeChoiceListener {
        void onTimeChoice(String name, int pos, TimeRange timeRange);
    }

}
