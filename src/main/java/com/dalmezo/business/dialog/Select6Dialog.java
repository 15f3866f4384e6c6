/*
 * A multi-select dialog. Each tap on a row's name flips that item's selected flag and redraws its
 * check image. initWithData shows the dialog, stores data and builds the adapter from its
 * entities. On confirm, the listener gets the selected names joined by newlines together with
 * their count.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog;
import com.dalmezo.business.dialog.base.Data;

import app.util.StringUtils;

import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

@SuppressWarnings("all")
public class Select6Dialog extends BackgroundDialog {

    @BindView(R.id.dialog_recyclerView)
    public RecyclerView dialogRecyclerView;
    public SelectAdapter adapter;
    public Data data;
    public OnUseSelectListener listener;
    public interface OnUseSelectListener {
        void onConfirm(String names, int count, Dialog dialog); // 选择多个
    }

    public Select6Dialog setListener(OnUseSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public Select6Dialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_recyclerview, null, false);
    }

    /**
     * A null data, or data with null entities, leaves the adapter unbuilt. Confirm then reports an
     * empty string and zero.
     */
    public Select6Dialog initWithData(Data data, String title, Object tag) {
        super.show(tag);
        this.data = data;
        titleName.setText(StringUtils.nullToEmpty(title));

        if (data != null) {
            setupAdapter(data.getEntities());
        }

        return this;
    }

    @Override
    public void setupWindow() {
        super.setupWindow();

        // The single button confirms. onConfirmClick acts only on the dialog_base_confirm id.
        setSingleButton(context.getString(R.string.define), this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        if (view.getId() == R.id.dialog_base_confirm) {
            // With no listener set, the confirm click is ignored.
            if (listener != null) {
                // Without non-null entities from initWithData there is no adapter and nothing is
                // selected.
                if (adapter == null) {
                    listener.onConfirm("", 0, dialog);
                    return;
                }
                // Names and count are both read from the items' selected flags at confirm time, so
                // they always agree.
                listener.onConfirm(adapter.getSelectedNames(), adapter.countSelected(), dialog);
            }
        }
    }

    /**
     * A null list leaves any earlier adapter in place. The RecyclerView's layout manager comes
     * from the inflated layout.
     */
    public final void setupAdapter(List<Data.ChoiceItem> items) {
        if (items == null) return;
        adapter = new SelectAdapter(items, context);
        dialogRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets sw_10dp, converted to pixels, as space below it.
                outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
            }
        });
        dialogRecyclerView.setAdapter(adapter);
    }


    // 多选的适配器
    public class SelectAdapter extends BaseListAdapter<Data.ChoiceItem, SelectAdapter.VH> {

        public SelectAdapter(List<Data.ChoiceItem> items, Context context) {
            super(items, context);
        }

        /**
         * Appends each selected name followed by a newline, then drops the final character. For
         * example, A and C selected gives "A\nC\n", which becomes "A\nC". Nothing selected returns
         * "".
         */
        public String getSelectedNames() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < getItemCount(); i++) {
                Data.ChoiceItem entity = getItems().get(i);
                if (entity.selected) builder.append(entity.getName()).append("\n");
            }
            // Guards the trim below, which would otherwise take a substring ending at -1.
            if (builder.length() == 0) return "";
            return builder.substring(0, builder.length() - 1);
        }

        public int countSelected() {
        return getItems().stream().filter(e -> e.selected).collect(Collectors.toList()).size() ;
    }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.dialog_item2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            Data.ChoiceItem entity = items.get(position);

            holder.selectedName.setText(entity.getName());
            // The check image is chosen from the flag on every bind, so notifyDataSetChanged is
            // enough to update it.
            holder.selectedItem.setImageResource(entity.isSelected() ? R.mipmap.dialog_seled : R.mipmap.dialog_sel);
        }

        public class VH extends RecyclerView.ViewHolder {

            @BindView(R.id.dialog_item_selected)
            public TextView selectedName;
            @BindView(R.id.dialog_item_im)
            public ImageView selectedItem;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }


            @OnClick(R.id.dialog_item_selected)
            public void onViewClicked() {
                Data.ChoiceItem entity = getItems().get(getAdapterPosition());

                // Flips the flag in place. Selecting the same row twice returns it to unselected.
                entity.setSelected(!entity.selected);
                SelectAdapter.this.notifyDataSetChanged();

            }
        }
    }
}
