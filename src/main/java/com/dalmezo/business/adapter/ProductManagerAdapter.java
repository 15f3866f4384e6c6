/*
 * Adds group headers and group scroll reports to the inherited product list. updateData pairs
 * group start positions with type names into groupTitles. An item decoration reads that map to
 * reserve space above each group's first row and draw its title there. A scroll listener reports
 * the first visible position, and whether the list can still scroll down, to the listener. It is
 * gated by the inherited scrollNotify flag, which an idle scroll state sets back to true.
 * setListener adapts the parent's row callbacks to this class's listener.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Product list of the management screen: the rows, their buttons and the long-press cancel layout
 * are ProductManager2Adapter's; this adds group titles keyed by list position, drawn above the
 * first item of each group, and reports scrolling by group.
 */
public class ProductManagerAdapter extends ProductManager2Adapter {

    /**
     * Null until the first updateData, so no headers are reserved or drawn before then.
     */
    public HashMap<Integer, String> groupTitles;
    /**
     * Replaced by the caller's own list in updateData, not copied, and passed as is to
     * onGroupScroll.
     */
    public List<Integer> groupPositions = new ArrayList<>();
    /**
     * Null until setListener. The scroll callback checks for null before using it.
     */
    public OnProductActionListener listener;

    /**
     * Only edit and cancel must be implemented. The other callbacks default to doing nothing.
     */
    public interface OnProductActionListener {
        void onEditClick(Good item, int position);
        void onCancelClick(Good item, int position);
        default void onSwitchClick(Good.ViewSwitch item, int menuPosition) {}
        default void onGroupScroll(List<Integer> groupPositions, String edge, int firstVisible) {}
        default void onItemClick(Object item, int position) {}
        default void onItemExtra(Object item, int position) {}
        default void onSelect(List<Integer> checkedPositions, String totalPrice, int checkedCount) {}
    }

    /**
     * When recyclerView is null, no layout manager, header decoration or scroll listener is
     * installed, and the caller must set those up itself.
     */
    public ProductManagerAdapter(List<Good> products, Context context, RecyclerView recyclerView) {
        // The superclass gets no RecyclerView. This constructor attaches the layout manager,
        // decoration and scroll listener itself.
        super(products, context, null);
        // Titles are drawn by the decoration below, so the row's own group title stays hidden.
        groupNames = new HashMap<>();
        if (recyclerView != null) {
            // The scroll listener below casts to LinearLayoutManager, so replacing this manager
            // with another type breaks that cast.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Belongs to this one decoration instance and is shared by every onDrawOver call.
                public Paint decorPaint;

                // 分组首项上方留出标题的高度
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // pos indexes getItems() directly, so the decoration assumes adapter positions
                    // match the item list one to one.
                    int pos = parent.getLayoutManager().getPosition(view);
                    // A row gets header space only when its position is a key in groupTitles; a
                    // null map or list means no headers at all.
                    if (groupTitles != null && getItems() != null && groupTitles.containsKey(pos)) {
                        // The header layout is inflated and rendered to a bitmap only to measure
                        // its height. It runs on every offset query, and the bitmap is released at
                        // once.
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(LayoutInflater.from(context).inflate(R.layout.include_group, null, false));
                        // The header height is whatever the include_group layout measures to when
                        // it is rendered with no parent.
                        outRect.top = bitmapDescriptor.getBitmap().getHeight();
                        bitmapDescriptor.recycle();
                        bitmapDescriptor.clearCache();
                    } else {
                        // Rows that don't start a group get no top gap.
                        outRect.top = 0;
                    }
                    // Both sides get the same sw_5dp inset whether or not a header is present.
                    outRect.left = context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                    outRect.right = context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                }

                // 在分组首项上方绘制分组标题
                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                    // The paint is created lazily once and reused on every later draw.
                    if (decorPaint == null) decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                    // Only attached children are walked, so the cost grows with the rows on
                    // screen, not with the list size.
                    int count = parent.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = parent.getChildAt(i);
                        int pos = parent.getLayoutManager().getPosition(view);
                        // Only attached children are checked, so headers are drawn only for group
                        // starts that are on screen.
                        if (groupTitles != null && getItems() != null && groupTitles.containsKey(pos)) {
                            // A key stored with a null name yields a null title, and the TextView
                            // then shows nothing.
                            String title = groupTitles.get(pos);
                            // A fresh header view is inflated for each visible group start on
                            // every frame. Each one gets its own text.
                            View titleView = LayoutInflater.from(context).inflate(R.layout.include_group, null, false);
                            TextView tv = titleView.findViewById(R.id.include_group_tv);
                            tv.setText(title);
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(titleView);
                            // The x offset adds sw_5dp to the decoration width so the title lines
                            // up with the inset set in getItemOffsets.
                            int left = layoutManager.getLeftDecorationWidth(view) + context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                            // The bitmap is drawn in the gap above the row that getItemOffsets
                            // reserved, using the same layout height.
                            int top = view.getTop() - bitmapDescriptor.getBitmap().getHeight();
                            c.drawBitmap(bitmapDescriptor.getBitmap(), left, top, decorPaint);
                            // The bitmap is released right after drawing and is never reused
                            // across frames.
                            bitmapDescriptor.recycle();
                            bitmapDescriptor.clearCache();
                        }
                    }
                }
            });

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // scrollNotify comes from the parent. While it is false, scrolling in code
                    // produces no group reports.
                    if (scrollNotify) {
                        // This cast needs a LinearLayoutManager, which the constructor installs.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int last = layoutManager.findLastVisibleItemPosition();
                        int first = layoutManager.findFirstVisibleItemPosition();
                        // first or last can be NO_POSITION (-1) when no item is visible, and the
                        // listener gets it unchanged.
                        if (listener != null) listener.onGroupScroll(groupPositions, recyclerView.canScrollVertically(1) ? "scroll" : "bottom", first);
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Reaching idle turns range syncing back on after pauseScrollHandling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollNotify = true;
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        // As soon as the user drags or a fling settles, any row whose cancel
                        // layout is open is closed and forgotten.
                        if (openHolder != null) {
                            openHolder.managerCancelLayout.setVisibility(View.GONE);
                            openHolder = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * Titles are keyed by the list position where each group starts (an empty group shares it
     * with the next one, which then wins), and are replaced together with the items.
     */
    public void updateData(List<Good> products, List<Integer> positions, List<ProductTypeBean> types) {
        // positions and types must both be non-null, because a null list throws at size().
        HashMap<Integer, String> group = new HashMap<>();
        // The loop stops at the shorter list. With positions [0, 4, 9] and two types, rows 0 and 4
        // get titles and row 9 gets none.
        for (int i = 0; i < positions.size() && i < types.size(); i++) group.put(positions.get(i), types.get(i).getName());
        // The order here matters: groupPositions and the items change before the new title map
        // replaces the old one.
        this.groupPositions = positions;
        super.setItems(products);
        this.groupTitles = group;
    }

    public List<Integer> getGroupPositions() {
        return groupPositions;
    }

    /**
     * Returns the same list that getItems gives, not a copy.
     */
    public List<Good> getDataList() {
        return getItems();
    }

    public void setListener(OnProductActionListener listener) {
        this.listener = listener;
        // The rows' edit, delete and button taps reach this listener under its own names.
        setGoodsListener(new OnGoodsActionListener() {
            @Override public void onEdit(Good good, int position) { listener.onEditClick(good, position); }
            @Override public void onDelete(Good good, int position) { listener.onCancelClick(good, position); }
            @Override public void onSwitchClick(Good.ViewSwitch viewSwitch, int goodPosition) { listener.onSwitchClick(viewSwitch, goodPosition); }
            @Override public void onVisibleRange(int start, int end) {}
            @Override public void onItemClick(Object item, int position) {}
        });
    }

    /**
     * Call this before scrolling in code; the next idle state turns syncing back on.
     */
    public void pauseScrollHandling() {
        // scrollNotify stays off until the list next reaches SCROLL_STATE_IDLE.
        pauseScrollNotify();
    }
}
