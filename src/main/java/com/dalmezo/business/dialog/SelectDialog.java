/*
 * Shows a list of choice items and collects which of them the user marks. bindData shows the
 * dialog, sets the title and hands the Data's entities to showEntities, which builds a
 * SelectAdapter over them. Each row click changes the items' selected flags by the rule of the
 * Data type: limited multi-choice, unlimited multi-choice or single choice. The confirm button
 * reports the indexes of the flagged items to the SelectListener. The selection state lives in
 * each ChoiceItem's selected flag, and the adapter reads that flag back when it binds or counts.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog;
import com.dalmezo.business.dialog.base.Data;

import app.util.StringUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

public class SelectDialog extends BackgroundDialog {
    @BindView(R.id.dialog_recyclerView)
    public RecyclerView dialogRecyclerView;
    /**
     * May be null; every call on it is guarded.
     */
    public SelectListener listener;
    /**
     * Null until showEntities has run with a non-null list.
     */
    public SelectAdapter adapter;
    /**
     * Row clicks read this object's type and limit, so clicks expect bindData to have set it.
     */
    public Data data;

    public SelectDialog(Context context) {
        super(context);
    }

    public SelectDialog setListener(SelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The dialog is shown before the fields are filled. A null title shows as empty text, and null
     * data leaves the list as it was. The data is stored before showEntities, so a row click can
     * read its type.
     */
    public SelectDialog bindData(final Data data, String title, final Object extra) {
        super.show(extra);
        this.data = data;
        titleName.setText(StringUtils.nullToEmpty(title));
        if (data != null) {
            showEntities(data.getEntities());
        }
        return this;
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_recyclerview, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // Only a confirm label is passed, and button clicks go to onButtonClick.
        setButtons(null, false, context.getString(R.string.confirm), true, this::onButtonClick);
    }

    /**
     * Only the confirm id is handled. When no adapter exists, an empty list is reported. The
     * dialog is passed along rather than dismissed here.
     */
    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_base_confirm:
                if (this.listener != null) {
                    this.listener.onConfirm(this.adapter != null ? this.adapter.getSelectedPositions() : new ArrayList<>(), dialog);
                }
                break;
        }
    }

    /**
     * Returns null, not an empty list, when no list has been shown, unlike the confirm path.
     */
    public List<Integer> getSelectedIndexes() {
        if (this.adapter != null) {
            return this.adapter.getSelectedPositions();
        }
        return null;
    }

    /**
     * A null list returns early and keeps any earlier adapter. Otherwise a new adapter replaces
     * the old one, and each row gets a bottom gap of the sw_10dp dimension.
     */
    public final void showEntities(List<Data.ChoiceItem> choiceItems) {
        if (choiceItems == null) {
            return;
        }
        adapter = new SelectAdapter(choiceItems, this.context);
        dialogRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
            }
        });
        dialogRecyclerView.setAdapter(adapter);
    }

    public class SelectAdapter extends BaseListAdapter<Data.ChoiceItem, SelectAdapter.VH> {

        /**
         * -1 means no selected row is known yet. The field is set when a flagged row is bound and
         * on single-choice clicks, and it is used only to ignore a click on the row that is
         * already chosen.
         */
        public int selectedPosition;

        public SelectAdapter(List<Data.ChoiceItem> choiceItems, Context context) {
            super(choiceItems, context);
            this.selectedPosition = -1;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new VH(LayoutInflater.from(this.context).inflate(R.layout.dialog_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SelectAdapter.VH vh, int position) {
            Data.ChoiceItem item = this.items.get(position);
            vh.selectedItem.setText(item.getName());
            vh.selectedItem.setSelected(item.isSelected());
            // Binding records the last flagged row it bound. A preselected item therefore counts
            // as the current single choice once its row has been drawn.
            if (item.selected) {
                selectedPosition = position;
            }
        }

        /**
         * Filters the flagged items and maps each one to its index. For example, items A, B and C
         * with B and C flagged give [1, 2]. Because indexOf returns the first equal element, items
         * that are equal under equals all map to the first one's index.
         */
        public List<Integer> getSelectedPositions() {
            return this.getItems().stream().filter(i -> isItemSelected(i)).map(i -> indexOfItem(i)).collect(Collectors.toList());
        }

        private Integer indexOfItem(Data.ChoiceItem item) {
            return this.getItems().indexOf(item);
        }

        /**
         * Counts the flagged items. The count matches the size of getSelectedPositions.
         */
        public int countChecked() {
            return this.getItems().stream().filter(i -> isItemChecked(i)).collect(Collectors.toList()).size();
        }

        private boolean isItemChecked(Data.ChoiceItem choiceItem) {
            return choiceItem.selected;
        }

        private boolean isItemSelected(Data.ChoiceItem item) {
            return item.selected;
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.dialog_item_selected)
            public TextView selectedItem;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.dialog_item_selected)
            public void onViewClicked() {
                // Reads the item at the holder's current position in the adapter's list.
                Data.ChoiceItem item = getItems().get(getAdapterPosition());
                switch (SelectDialog.this.data.getType()) {
                    // Unflagging is always allowed, while flagging needs fewer flagged items than
                    // the limit. For example, with a limit of 2 and two items flagged, a third
                    // click only calls onLimitReached and changes nothing.
                    case FINITY://多选且有限定数目
                        if (item.selected) {
                            item.setSelected(false);
                            // A full rebind redraws each row's selected state from the flags.
                            notifyDataSetChanged();
                        } else {
                            if (SelectAdapter.this.getSelectedPositions().size() >= SelectDialog.this.data.getLimit()) {
                                if (SelectDialog.this.listener != null) {
                                    SelectDialog.this.listener.onLimitReached();
                                }
                            } else {
                                item.setSelected(true);
                                notifyDataSetChanged();
                            }
                        }
                        break;
                    case INFINITY://多选且不限定选择数目
                        // Toggles the flag with no count check.
                        item.setSelected(!item.selected);
                        notifyDataSetChanged();
                        break;
                    case SINGLE://单选
                        // A click on the current choice returns early, so single mode never leaves
                        // zero items chosen once one is picked.
                        if (selectedPosition == getAdapterPosition()) {
                            return;
                        } else {
                            // Every item is unselected before the new one is set, so at most one
                            // flag stays set, even for a preselected row not yet bound.
                            for (Data.ChoiceItem choiceItem : getItems()) choiceItem.setSelected(false);
                            selectedPosition = getAdapterPosition();
                            getItems().get(selectedPosition).setSelected(true);
                            notifyDataSetChanged();
                            return;
                        }
                }
            }
        }
    }


    /**
     * Callbacks from the dialog. onLimitReached fires only in limited mode when a new pick would
     * pass the limit. onConfirm receives the flagged indexes in list order together with the
     * dialog to close.
     */
    public interface SelectListener {
        public void onLimitReached();

        public void onConfirm(List<Integer> selectedList, Dialog dialog);
    }
}
