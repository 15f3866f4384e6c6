/*
 * Lists menu categories vertically, with an edit mode in which rows can be dragged, sorted and
 * removed. The constructor sets a LinearLayoutManager, a bottom spacing and an ItemTouchHelper
 * whose ItemDragCallback gets this adapter as its DragListener. isDragEnabled() reports editMode,
 * and moveItem() swaps entries during a drag. setEditMode() changes which controls each row shows,
 * and row clicks reach an OnClassifyActionListener with the holder's adapter position.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.MenuManEntity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import app.drag.DragListener;
import app.drag.ItemDragCallback;

/**
 * 菜品分类适配器
 */
public class MenuClassifyAdapter extends BaseListAdapter<MenuManEntity, MenuClassifyAdapter.VH> implements DragListener {

  public boolean editMode;
  public RecyclerView recyclerView;
  public OnClassifyActionListener actionListener;
  public MenuClassifyAdapter(List<MenuManEntity> items, Context context, RecyclerView rv) {
    super(items, context);
    // With a null RecyclerView none of this setup runs, and the recyclerView field stays null.
    if (rv != null) {
      this.recyclerView = rv;
      rv.setLayoutManager(new LinearLayoutManager(context));
      rv.addItemDecoration(new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
          super.getItemOffsets(outRect, view, parent, state);
          // super sets all four edges to 0 first, so only the bottom gets sw_10dp between rows,
          // read from resources on each call.
          outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
        }
      });
      new ItemTouchHelper(new ItemDragCallback(this)).attachToRecyclerView(rv);

    }
  }

  @Override
  public void onItemSelected(int position) {
  }

  @Override
  public void animateItem(View view, int position, boolean selected) {
  }

  @Override
  public boolean isDragEnabled() {
    return editMode;
  }

  @Override
  public boolean moveItem(int from, int to) {
    // A from or to index at or past the end, for example 5 with 5 items, returns false without
    // changing the list.
    if (from >= items.size() || to >= items.size()) return false;
    // Collections.swap exchanges the two entries, so a move from 1 to 3 on [a,b,c,d] gives
    // [a,d,c,b].
    Collections.swap(items, from, to);
    notifyItemMoved(from, to);
    return true;
  }

  public boolean isEditMode() {
    return editMode;
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    MenuManEntity menuEntity = items.get(position);

    // The sort handle shows only in edit mode and never on the first row. Cancel shows only in
    // edit mode, and edit shows only outside it.
    holder.itemClassifySort.setVisibility(editMode && position != 0 ? View.VISIBLE : View.GONE);
    holder.itemClassifyCancel.setVisibility(editMode ? View.VISIBLE : View.GONE);
    holder.itemClassifyEdit.setVisibility(editMode ? View.GONE : View.VISIBLE);

    holder.name.setText(StringUtils.nullToEmpty(menuEntity.getTitle()));
  }

  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new VH(LayoutInflater.from(context).inflate(R.layout.item_menu_classify, parent, false));
  }

  public void replaceData(List<MenuManEntity> list) {
    // Copying the list first keeps the data when the caller passes items itself, since clear()
    // would otherwise empty it before addAll.
    List<MenuManEntity> newList = list == null ? null : new ArrayList<>(list);
    items.clear();
    if (newList != null) {
      items.addAll(newList);
    }
  }

  public void removeItem(int pos) {
    if (items != null && items.size() > pos) {
      items.remove(pos);
      notifyItemRemoved(pos);
      // Rows from pos onwards are rebound too. Removing row 0 of 4 leaves 3 items and rebinds rows
      // 0 to 2, so the new first row hides its sort handle.
      notifyItemRangeChanged(pos, items.size() - pos);
    }
  }

  public class VH extends RecyclerView.ViewHolder {
    @BindView(R.id.item_classify_name)
    public TextView name;
    @BindView(R.id.item_classify_edit)
    public TextView itemClassifyEdit;
    @BindView(R.id.item_classify_sort)
    public ImageView itemClassifySort;
    @BindView(R.id.item_classify_cancel)
    public ImageView itemClassifyCancel;

    public VH(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.item_classify_cancel, R.id.item_classify_edit, R.id.item_classify_sort})
    public void onViewClicked(View view) {
      if (actionListener == null) return;
      // getAdapterPosition() is read at click time, so after removals or moves the listener gets
      // the row's current index.
      switch (view.getId()) {
        case R.id.item_classify_cancel:
          actionListener.onCancel(getAdapterPosition());
          break;
        case R.id.item_classify_edit:
          actionListener.onEdit(getAdapterPosition());
          break;
        case R.id.item_classify_sort:
          actionListener.onSort(getAdapterPosition());
          break;
      }
    }
  }

  public void setOnClassifyActionListener(OnClassifyActionListener listener) {
    actionListener = listener;
  }

  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
    // Rebinding every row makes all rows switch their control visibility together.
    notifyDataSetChanged();
  }

  public interface OnClassifyActionListener {
    //int pos 编辑的位置
    void onEdit(int pos);

    //int pos 取消的位置
    void onCancel(int pos);

    //int pos 排序的位置
    void onSort(int pos);

    void onMove(int from, int to);
  }
}
