/*
 * A goods picker screen that also reorders goods. It first asks the presenter for the category
 * tree, then loads goods in pages of rows. Three views are kept in step by row number: a
 * first-level category list, a strip of sub-category tabs and the goods list. Picks are gathered
 * in selectedBeans, keyed by root id. The confirm button acts on the SelectParam type: "sort"
 * saves the order, "ad", "swap" and "buyGive" return the picks as the result, "discount" submits
 * product ids and "recommend" removes goods. The shared canRequest flag holds back tab and
 * category requests while the list moves or a load is pending.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ProductType2Adapter;
import com.dalmezo.business.adapter.SelectProduct2Adapter;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.bean.SelectBean;
import com.dalmezo.business.bean.SelectProductBean;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.bean.params.SortEntity;
import com.dalmezo.business.views.TitleBarView;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.mvp.BaseActivity;

import app.presenter.ProductPresenter3;

import view.FoodView;

import app.text.TextSizeSpan;

import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 选择商品
 **/
public class SelectProduct2Activity extends BaseActivity<FoodView, ProductPresenter3> implements FoodView {

    /**
     * Starts the screen without waiting for a result. The SelectParam goes under the key
     * "exetend", which readIntentExtras reads back; without it the screen shows a tip and the
     * confirm button does nothing.
     */
    public static void launch(Context context, String title, String desc, Style style, SelectParam param, Serializable t) {
        context.startActivity(new Intent(context, SelectProduct2Activity.class)
                .putExtra("exetend",param).putExtra("title", title)
                .putExtra("desc", desc).putExtra("style", style).putExtra("data", t));
    }

    /**
     * Puts the same extras as launch but waits for a result. The context is cast to Activity, so a
     * plain Context throws ClassCastException.
     */
    public static void launchForResult(Context context, int requestCode, String title, String desc, Style style,
            SelectParam param, Serializable t) {
        ((Activity) context).startActivityForResult(new Intent(context, SelectProduct2Activity.class)
                .putExtra("exetend", param).putExtra("title", title)
                .putExtra("desc", desc).putExtra("style", style).putExtra("data", t), requestCode);
    }

    /**
     * The given goods are passed under "selectedGoods" and start out checked.
     */
    public static void launchWithSelectedForResult(Context context, int requestCode, String title, String desc,
            Style style, SelectParam param, List<Good> selectedGoods, Serializable t) {
        ((Activity) context).startActivityForResult(new Intent(context, SelectProduct2Activity.class)
                .putExtra("exetend", param).putExtra("title", title)
                .putExtra("desc", desc).putExtra("style", style)
                .putExtra("selectedGoods", (Serializable) selectedGoods).putExtra("data", t), requestCode);
    }


    /**
     * Goods list. Every item carries a row number, which paging, refresh and the category sync
     * read.
     */
    @BindView(R.id.activity_select_product_RecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.activity_select_refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.activity_select_product_titleView)
    public TitleBarView titleBarView;

    /**
     * Shows a "selected / max" hint. It is visible only for the "discount", "recommend" and
     * "flash" types.
     */
    @BindView(R.id.activity_select_type_selectCount)
    public TextView selectCountTv;

    @BindView(R.id.activity_promotion_delete)
    public TextView selectDel;

    /**
     * Sales-order sort button. It is shown only when the type is "sort".
     */
    @BindView(R.id.activity_select_product_sort)
    public TextView sortTv;

    /**
     * Shows the "desc" extra, with its last ★ drawn as an icon. It is hidden when the extra is
     * missing or empty.
     */
    @BindView(R.id.activity_select_product_hints)
    public TextView hints;

    @BindView(R.id.activity_select_product_confirm)
    public TextView confirmTv;

    @BindView(R.id.activity_select_tab_sub)
    public TabLayout mTabSubLayout;

    /**
     * First-level category list, driven by typeAdapter.
     */
    @BindView(R.id.activity_select_product_type_recyclerView)
    public RecyclerView typeRecycler;

    /**
     * Holds only the latest page of products passed to showFoodList. Moves, drags and sorts edit
     * its goods lists, and buildSortEntities reads the saved order from it.
     */
    public List<FoodDataEntity.Product> products;

    /**
     * ALL loads the chosen category's rows from the server on a tap. PART swaps in goods already
     * held in products.
     */
    public Style style = Style.ALL;

    /**
     * Read from the "limitUser" extra, and -1 when it is absent. None of the launch methods here
     * put that extra.
     */
    public int limitUser = -1;

    public ProductType2Adapter typeAdapter;

    public SelectProduct2Adapter selectAdapter;

    /**
     * False while the list drags or settles, and from a refresh or load-more until setLoading
     * runs. While it is false, category and tab taps are ignored.
     */
    public boolean canRequest = true;

    public int pageStart = 0;

    /**
     * Category tree and selection limits from showSelectedProduct. countSelected and showFoodList
     * dereference it, so it must be set before either runs.
     */
    public SelectProductBean productBean;

    public List<Good> selectedGoods;

    public SelectParam selectParam;

    /**
     * Maps each root id to the count and goods picked under it. Counts, the hint, returned goods
     * and submitted ids all come from here.
     */
    public HashMap<String, SelectBean> selectedBeans = new HashMap<>();

    /**
     * Maps a start row to a category name. When a category has children, the children's start rows
     * and names are used instead. The map is handed to the adapter with each fresh goods list.
     */
    public HashMap<Integer,String> rowTitles = new HashMap<>();

    /**
     * Set when a new category tree arrives, so the next showFoodList rebuilds the category list
     * and sub tabs once.
     */
    public boolean needsTabRebuild;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product2);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        // Must run before setupRecycler, which reads selectParam to decide whether goods can be
        // checked.
        readIntentExtras();
        setupRecycler();
        //设置刷新监听
        setupRefreshListener();
        loadingDialog.show();
        // The reply comes back through showSelectedProduct, which then requests the first page of
        // goods.
        presenter.queryProductsByType(selectParam);
    }

    public final void readIntentExtras() {
        // The style stays ALL when the extra is absent.
        if (getIntent().hasExtra("style")) style = (Style) getIntent().getSerializableExtra("style");
        if (getIntent().hasExtra("title") && !StringUtils.isEmpty(getIntent().getStringExtra("title")))
            titleBarView.setTitleText(getIntent().getStringExtra("title"));
        if (getIntent().hasExtra("limitUser")) limitUser = getIntent().getIntExtra("limitUser", -1);
        if (getIntent().hasExtra("desc") && !StringUtils.isEmpty(getIntent().getStringExtra("desc"))) {
            hints.setVisibility(View.VISIBLE);
            String descString = getIntent().getStringExtra("desc");
            hints.setText(descString);
            // lastIndexOf gives -1 when the text has no ★, and setHintWithIcon then leaves the
            // text plain.
            setHintWithIcon(R.mipmap.icon_placed, descString, descString.lastIndexOf("★"), descString.length(), hints);

        } else hints.setVisibility(View.GONE);

        if (getIntent().hasExtra("exetend")) {
            selectParam = (SelectParam) getIntent().getSerializableExtra("exetend");
            // True for every type except "discount", "recommend" and "flash", so the count hint
            // shows only for those three.
            boolean isSelf = !selectParam.getType().equals("discount") &&
                    !selectParam.getType().equals("recommend") &&
                    !selectParam.getType().equals("flash");

            selectCountTv.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            // "discount" and "buyGive" label the button with the sign-up string; every other type
            // gets the save string.
            confirmTv.setText(selectParam.getType().equals("discount") ||
                    selectParam.getType().equals("buyGive") ? R.string.confirm_baoming : R.string.confirm_save);

            // Load-more is off in sort mode. Pages then arrive only through refresh, tab and
            // category requests.
            if (!selectParam.getType().equals("sort")) {
                sortTv.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                //处于排序时
                sortTv.setVisibility(View.VISIBLE);
                mRefreshLayout.setEnableLoadMore(false);
            }

        } else {
            // With no param nothing can be submitted. The tip stays up and every click is dropped
            // by onViewClicked.
            loadingDialog.dismiss();
            showTip(getString(R.string.activity_select_not), false);
        }
        if (getIntent().hasExtra("selectedGoods")){
            selectedGoods = (List<Good>) getIntent().getSerializableExtra("selectedGoods");
            // Earlier choices start in selectedBeans, keyed by root id, so showFoodList shows them
            // checked and confirming returns them with the new ones.
            if (selectedGoods != null) {
                for (Good good : selectedGoods) {
                    // Earlier picks are counted per root. For example, two goods with root A and
                    // one with root B give A with count 2 and B with count 1.
                    SelectBean bean = selectedBeans.computeIfAbsent(good.getRootId(), rootId -> new SelectBean(0, new ArrayList<>()));
                    bean.setCount(bean.getCount() + 1);
                    bean.getGoods().add(good);
                }
            }
        }
    }

    /**
     * 已选商品的总数
     * @return 已选商品的总数
     */
    public final int countSelected() {
        // Adds every bean's count to the server-side selected count. For example, beans A=2 and
        // B=1 with a server count of 3 give 6.
        int selectedCount = 0;
        for (Map.Entry<String, SelectBean> entry : selectedBeans.entrySet()) {
            selectedCount += entry.getValue().getCount();
        }
        return selectedCount + productBean.getSelectedCount();
    }


    /**
     * 设置带图标的提示文字
     *
     * @param imageId  图片
     * @param hint     文字
     * @param start    span开始
     * @param end      span结束
     * @param hintView 文案
     */
    public final void setHintWithIcon(int imageId, String hint, int start, int end, TextView hintView) {
        // Replaces the character at start with the icon and sets the text on each side to 12sp.
        SpannableStringBuilder spannable = new SpannableStringBuilder(hint);
        // A -1 image id or start skips every span, so the hint is shown as plain text.
        if (imageId != -1 && start != -1) {
            Drawable drawable = loadScaledDrawable(imageId,
                    getResources().getDimensionPixelOffset(R.dimen.sw_25dp),
                    getResources().getDimensionPixelOffset(R.dimen.sw_25dp));
            // ImageSpan draws inside the drawable's bounds, which start out empty, so without this
            // line the icon would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//必须设置 记住
            ImageSpan imageSpan = new ImageSpan(drawable);
            // For example, with "abc★def" and start 3, the icon covers index 3, 12sp covers 0–3,
            // and 12sp covers 4–7.
            spannable.setSpan(imageSpan, start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TextSizeSpan textSizeSpan1 = new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            TextSizeSpan textSizeSpan2 = new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            spannable.setSpan(textSizeSpan1, 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(textSizeSpan2, start + 1, hint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        hintView.setText(spannable);
    }

    /**
     * Decodes the resource and scales it to exactly width by height, ignoring its aspect ratio.
     * The caller passes sw_25dp for both sides, so the icon is square.
     */
    public Drawable loadScaledDrawable(int drawableId, int width, int height) {
        Resources r = getResources();
        Bitmap bmpOrg = BitmapFactory.decodeResource(r, drawableId);
        Bitmap bmpScaled = Bitmap.createScaledBitmap(bmpOrg, width, height, true);
        return new BitmapDrawable(r, bmpScaled);
    }


    /**
     * 设置刷新
     */
    public final void setupRefreshListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Blocks tab and category requests until setLoading reports the page done.
                canRequest = false;
                // The next page starts just after the last loaded row. For example, a last row of
                // 39 requests 20 rows from 40, and they are appended.
                Integer startRow = selectAdapter.getItems().get(selectAdapter.getItems().size() - 1).getRowNum() + 1;
                requestProducts(startRow, false, false, false, 20);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                canRequest = false;
                // Refresh fetches up to 20 rows before the first loaded row. A first row of 50
                // gives rows 30–49; a first row of 12 gives rows 0–11. scrollTo0 is true, so
                // showFoodList prepends them. Refresh is turned off once row 0 is loaded.
                Integer firstRow = selectAdapter.getItems().get(0).getRowNum();
                Integer offset = firstRow > 20 ? firstRow - 20 : 0;
                requestProducts(offset,true, false, false,
                        firstRow <= 20 ? firstRow : 20);
            }
        });
    }

    /**
     * Rebuilds the sub-category tabs. Each tab's view holds its Children as a tag, which the
     * listener and the visible-range sync read back.
     */
    public final void setupSubTabs(List<ProductEntity.Children> childrenList, int index) {
        if (childrenList == null) return;
        mTabSubLayout.removeAllTabs();
        // Drops the listener from the last build, so one tap cannot trigger requests from stale
        // listeners.
        mTabSubLayout.clearOnTabSelectedListeners();
        for (int i = 0; i < childrenList.size(); i++) {
            TabLayout.Tab tab = mTabSubLayout.newTab();
            View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.product_type_tab_view, null);
            ((TextView) view.findViewById(R.id.product_type_tab_tv)).setText(childrenList.get(i).getName());
            view.setTag(childrenList.get(i));
            tab.setCustomView(view);
            mTabSubLayout.addTab(tab);
        }
        // The listener is added after this initial selection, so selecting the starting tab issues
        // no request.
        scrollTabIntoView(index, childrenList);
        mTabSubLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (canRequest) {
                    presenter.pageSize = tab.getPosition();

                    ProductEntity.Children cur = (ProductEntity.Children) tab.getCustomView().getTag();
                    // Clears the goods and requests 20 rows from the sub-category's start row. The
                    // list is then empty, so showFoodList replaces it and scrolls to the top.
                    requestProducts(cur.getStartRow(), false, true, false, 20);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Estimates a pixel offset as 14 per character of the strings of the tabs before index, plus
     * 12 per tab. For example, 10 characters at index 2 give 10*14 + 2*12 = 164.
     */
    public final int estimateTabWidth(int index, List<ProductEntity.Children> list) {
        String tabText = "";
        for (int i = 0; i < index; i++) {
            tabText += String.valueOf(list.get(i));
        }
        return tabText.length() * 14 + index * 12;
    }


    /**
     * 滚动到指定位置
     *
     * @param index     tab索引
     * @param childrens 子分类
     */
    public final void scrollTabIntoView(int index, List<ProductEntity.Children> childrens) {
        // Selects the tab when it exists. The scroll is posted so it runs after the new tabs are
        // laid out.
        if (mTabSubLayout.getTabAt(index) != null)
            mTabSubLayout.getTabAt(index).select();
        int scrollX = estimateTabWidth(index, childrens) * mRecyclerView.getWidth();
        mTabSubLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabSubLayout.smoothScrollTo(scrollX, 0);
            }
        });

    }


    public final void setupRecycler() {
        try {
            // Dragging and settling close the request gate, and coming to rest opens it again.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_DRAGGING:  // 手指拖动
                        case RecyclerView.SCROLL_STATE_SETTLING:  // 滚动到item
                            canRequest = false;
                            break;
                        case RecyclerView.SCROLL_STATE_IDLE:  // 停止滚动
                            canRequest = true;
                    }
                }
            });
            ((SimpleItemAnimator) typeRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            //非排序时可以选择
            boolean isSelect = selectParam != null && !selectParam.getType().equals("sort");
            // Starts with no items. In sort mode, or without a param, goods cannot be checked.
            selectAdapter = new SelectProduct2Adapter(null, this, mRecyclerView, style.getValue(), isSelect);
            selectAdapter.setItemEventListener(new SelectProduct2Adapter.ItemEventListener() {
                @Override
                public void onMoveToTop(int position) {
                    // Uses position as an index into both the selected category's goods and the
                    // adapter list, moving the good to the front of each. This keeps the order
                    // buildSortEntities saves in step with the screen.
                    FoodDataEntity.Product product = products.get(typeAdapter.getSelectedPosition());
                    Good goods = product.getGoodsList().remove(position);
                    product.getGoodsList().add(0, goods);
                    Good item = selectAdapter.getItems().remove(position);
                    selectAdapter.getItems().add(0, item);
                    selectAdapter.notifyDataSetChanged();
                    ToastUtils.show(getHostActivity(), getString(R.string.operation_success));
                }

                @Override
                public void onVisibleRangeChanged(int fromPosition, int toPosition) {
                    // In PART style the category changes only on a tap, never by scrolling.
                    if (style == Style.PART) return;

                    if (fromPosition < 0 || toPosition < 0) return;
                    try {
                        // Row number of the topmost visible good, compared against the current
                        // category's row range.
                        Integer sRowNum = selectAdapter.getItems().get(fromPosition).getRowNum();
                        selectAdapter.getItems().get(toPosition).getRowNum();
                        // Past the category's end row, the next category becomes current and its
                        // sub tabs start at the first. Before its start row, the previous one
                        // becomes current and its sub tabs start at the last. For example, with
                        // category rows 0–39, a top row of 40 moves to page 1.
                        if (sRowNum > typeAdapter.getItems().get(presenter.page).getEndRow()) {
                            if (presenter.page < typeAdapter.getItemCount() - 1) {
                                //下一个一级分类
                                presenter.page++;
                                List<ProductEntity.Children> children =
                                        productBean.getList().get(presenter.page).getChildren();
                                typeAdapter.selectPosition(presenter.page);
                                mTabSubLayout.setVisibility(children != null ? View.VISIBLE : View.GONE);
                                setupSubTabs(children, 0);
                            }
                        } else if (sRowNum < typeAdapter.getItems().get(presenter.page).getStartRow()) {
                            if (presenter.page > 0) {
                                //上一个一级分类
                                presenter.page--;
                                List<ProductEntity.Children> children =
                                        productBean.getList().get(presenter.page).getChildren();
                                typeAdapter.selectPosition(presenter.page);
                                mTabSubLayout.setVisibility(children != null ? View.VISIBLE : View.GONE);
                                setupSubTabs(children, children == null ? 0 : children.size() - 1);
                            }
                        }

                        // 遍历二级分类，滚动到对应的Tab
                        for (int i = 0; i < mTabSubLayout.getTabCount(); i++) {
                            TabLayout.Tab tabAt = mTabSubLayout.getTabAt(i);
                            View customView = tabAt.getCustomView();
                            ProductEntity.Children child = (ProductEntity.Children) customView.getTag();
                            if (child != null && child.getStartRow().equals(sRowNum) && !customView.isSelected()) {
                                mTabSubLayout.setScrollPosition(i, 0, true);
                            }
                        }

                    }catch (Exception e){}
                }

                @Override
                public void onItemMoved(int fromPosition, int toPosition) {
                    // Applies the drag to the category's goods list too, so the saved sort order
                    // matches what is shown.
                    FoodDataEntity.Product product = products.get(typeAdapter.getSelectedPosition());
                    Good goods = product.getGoodsList().remove(fromPosition);
                    product.getGoodsList().add(toPosition,goods);
                }

                @Override
                public void onItemClick(Object model, int position) {
                }

                @Override
                public void onItemChecked(boolean isSingle, Good selected, int position) {
                    try {
                        // Disabled goods cannot be checked or unchecked.
                        if (selected.isDisabled()) return;

                        boolean haveSelected = selected.isChecked();
                        // Single mode only moves the checked flag among adapter items. It leaves
                        // selectedBeans and the category counts as they were.
                        if (isSingle) {
                            //单选
                            int oldPosition = selectAdapter.getSingleCheckedIndex();
                            //选中相同的，不做处理
                            if (position == oldPosition) return;
                            if (oldPosition >= 0){
                                //先把旧的取消掉
                                selectAdapter.getItems().get(oldPosition).setChecked(false);
                            }
                            //选中新的
                            selectAdapter.getItems().get(position).setChecked(true);
                            selectAdapter.notifyDataSetChanged();
                        } else {
                            // The single-checked index is read here; its result is not used.
                            selectAdapter.getSingleCheckedIndex();
                            // Unchecking lowers the root's count and drops the good by id. A bean
                            // left at count 0 stays in the map.
                            if (haveSelected) {
                                selected.setChecked(false);
                                if (selectedBeans.get(selected.getRootId()) != null) {
                                    int count = selectedBeans.get(selected.getRootId()).getCount();
                                    selectedBeans.get(selected.getRootId()).setCount(count - 1);
                                    // By id: a page loaded again, or a good passed in, is another object.
                                    selectedBeans.get(selected.getRootId()).getGoods().removeIf(good -> good.getId().equals(selected.getId()));
                                }
                            } else if (productBean.getMaxSelect() != -1 && countSelected() >= productBean.getMaxSelect()) {
                                String dialogTip;
                                if (selectParam.getType().equals("discount"))
                                    dialogTip = String.format(getString(R.string.discount_sel_only), "" + selectAdapter.getMaxSelect());
                                else
                                    dialogTip = String.format(getString(R.string.beyond_sel_only), "" + selectAdapter.getMaxSelect());
                                showTimedTip(dialogTip, false, 2000);
                            } else {
                                // The first pick under a root creates its bean with count 1; later
                                // picks add to it.
                                selected.setChecked(true);
                                if (selectedBeans.get(selected.getRootId()) != null) {
                                    int count = selectedBeans.get(selected.getRootId()).getCount();
                                    selectedBeans.get(selected.getRootId()).setCount(count + 1);
                                    selectedBeans.get(selected.getRootId()).getGoods().add(selected);
                                } else {
                                    List<Good> goods = new ArrayList<>();
                                    goods.add(selected);
                                    selectedBeans.put(selected.getRootId(),
                                            new SelectBean(1, goods));
                                }
                            }
                            // Rebinds only this row, with a non-null payload.
                            selectAdapter.notifyItemChanged(position,1);
                            // Copies each bean's count onto the category whose id equals that root
                            // id. Categories with no bean keep their count.
                            for (int j = 0; j < typeAdapter.getItemCount(); j++) {
                                if (selectedBeans.containsKey(typeAdapter.getItems().get(j).getId())) {
                                    typeAdapter.getItems().get(j).setCount(selectedBeans
                                            .get(typeAdapter.getItems().get(j).getId()).getCount());
                                }
                            }
                            typeAdapter.notifyDataSetChanged();
                        }

                        updateCountHint("" + productBean.getMaxSelect(), "" + countSelected());
                    }catch (Exception e){}
                }
            });
            mRecyclerView.setAdapter(selectAdapter);

            typeAdapter = new ProductType2Adapter(null, getHostActivity(),typeRecycler,1);
            typeRecycler.setAdapter(typeAdapter);
            typeAdapter.setListener((spec, position) -> {

                // ALL resets the goods list, makes the tapped category current, and asks for 20
                // rows from its start row with the clear flag set.
                if(canRequest){
                    switch (style) {
                        case ALL:
                            selectAdapter.reset();
                            presenter.page = position;

                            typeAdapter.selectPosition(presenter.page);
                            requestProducts(((ProductTypeBean)spec).getStartRow(), false, false, true, 20);
                            break;
                        case PART:
                            // PART shows the tapped category's goods from products without a
                            // request.
                            selectAdapter.setItems(products.get(position).getGoodsList());
                            break;
                    }
                }

            });

        } catch (Exception ignored) {
        }
    }

    /**
     * Joins the product ids of every picked good with commas, in map order rather than pick order.
     * For example, p1 and p2 give "p1,p2", and no picks give "".
     */
    public String collectProductIds() {
        String pids = "";
        for (Iterator<Map.Entry<String, SelectBean>> it = selectedBeans.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, SelectBean> item = it.next();
            for (int i = 0, j = item.getValue().getGoods().size(); i < j; i++) {
                pids += item.getValue().getGoods().get(i).getProductId() + ",";
            }
        }
        // Trims the trailing comma added after the last id.
        if (pids.length() > 0 && pids.lastIndexOf(",") > 0) {
            pids = pids.substring(0, pids.length() - 1);
        }
        return pids;
    }

    /**
     * Same join as collectProductIds, but of good ids; the "recommend" type uses it.
     */
    public String collectGoodIds() {
        String gids = "";
        for (Iterator<Map.Entry<String, SelectBean>> it = selectedBeans.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, SelectBean> item = it.next();
            for (int i = 0, j = item.getValue().getGoods().size(); i < j; i++) {
                gids += item.getValue().getGoods().get(i).getId() + ",";
            }
        }
        if (gids.length() > 0 && gids.lastIndexOf(",") > 0) {
            gids = gids.substring(0, gids.length() - 1);
        }
        return gids;
    }


    /**
     * Flattens every bean's goods, including goods passed in at launch, in map order.
     */
    public List<Good> collectSelectedGoods() {
        List<Good> goods = new ArrayList<>();
        for (Iterator<Map.Entry<String, SelectBean>> it = selectedBeans.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, SelectBean> item = it.next();
            goods.addAll(item.getValue().getGoods());
        }
        return goods;
    }


    @Override
    public void showSelectedProduct(SelectProductBean bean) {
        // A null tree is ignored, so productBean keeps any earlier value.
        if (bean == null) return;
        this.productBean = bean;

        // Fills rowTitles from the tree. For example, a category starting at row 0 with no
        // children maps 0 to its name, and one whose children start at 40 and 60 maps 40 and 60 to
        // the children's names.
        if (!productBean.getList().isEmpty()) {
            rowTitles.clear();
            for (int i = 0; i < productBean.getList().size(); i++) {
                if (productBean.getList().get(i).getChildren() == null){
                    rowTitles.put(productBean.getList().get(i).getStartRow(),productBean.getList().get(i).getName());
                }else {
                    for (int j = 0; j < productBean.getList().get(i).getChildren().size(); j++) {
                        rowTitles.put(productBean.getList().get(i).getChildren().get(j).getStartRow(),productBean.getList().get(i).getChildren().get(j).getName());
                    }
                }

            }
            // Marks the lists for a rebuild, then requests the first 20 rows.
            needsTabRebuild = true;
            //请求商品
            requestProducts(0, true,false, false, 20);
        } else {
            // An empty tree clears both lists and hides the sub tabs.
            typeAdapter.setItems(null);
            selectAdapter.setItems(null);
            mTabSubLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoading(boolean isFirst) {
        // Ends the refresh spinner only when isFirst is true, always ends load-more, and reopens
        // the request gate.
        if (isFirst) mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        canRequest = true;

    }

    public final void clearLoading() {

    }

    @Override
    public void onLoadFinish() {
        // Waits 1.5 seconds, then returns RESULT_OK and closes. The tick interval equals the total
        // time, so onTick does no work.
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                setResult(RESULT_OK);
                finish();
            }
        }.start();
    }

    @Override
    public void onLoadFailed() {
        // Closes after 1.5 seconds without setting a result, so the caller receives
        // RESULT_CANCELED.
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    @Override
    public ProductPresenter3 createPresenter() {
        return new ProductPresenter3();
    }


    public final void requestProducts(int start, boolean scrollTo0,boolean reset, boolean clear, int size) {
        try {
            // Skips requests while the screen is closing.
            if (isFinishing()) return;

            // Records the start row of the last request.
            pageStart = start;
            if (reset) {
                // Clears the adapter list in place, so showFoodList treats the reply as a fresh
                // list.
                selectAdapter.getItems().clear();

            }

            // Start and size are written into the shared param, so every later request and
            // submission carries the last values.
            selectParam.setStart(start);
            selectParam.setSize(size);
            presenter.loadFoodProducts(selectParam, scrollTo0,clear);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showFoodList(List<FoodDataEntity.Product> list, boolean scrollTo0,boolean switchType) {
        if (list == null) return;

        try {
            // Replaced on every page, so products holds only the goods of the latest reply.
            products = list;
            List<Good> oldGoods = selectAdapter.getItems();
            List<Good> goods = new ArrayList<>();
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getGoodsList().size(); j++) {
                        Good good = list.get(i).getGoodsList().get(j);
                        // Stamps each good with its product's root id, then checks it when that
                        // root's picks hold the same id. This keeps goods from a reloaded page, or
                        // goods passed in, checked.
                        good.setRootId(list.get(i).getRootId());
                        if (selectedBeans.containsKey(good.getRootId())){
                            for (int k = 0; k < selectedBeans.get(good.getRootId()).getGoods().size(); k++) {
                                if (selectedBeans.get(good.getRootId()).getGoods().get(k).getId().equals(good.getId()))
                                    good.setChecked(true);
                            }
                        }
                        goods.add(good);
                    }
                }
            }
            if (productBean!= null && !productBean.getList().isEmpty()) {
                // The rebuild runs once per category tree. The current page is the highlighted
                // category, and each category's count starts from the picks passed in.
                if (needsTabRebuild){
                    needsTabRebuild = false;
                    List<ProductTypeBean> initList = new ArrayList<>();
                    for (int i = 0; i < productBean.getList().size(); i++) {
                        ProductTypeBean productTypeBean  = new ProductTypeBean(productBean.getList().get(i).getId(),
                                productBean.getList().get(i).getStartRow(),productBean.getList().get(i).getEndRow(),
                                productBean.getList().get(i).getName(),"",
                                i == presenter.page);
                        // A category starts with the count of goods passed in as already picked.
                        if (selectedBeans.containsKey(productTypeBean.getId())) productTypeBean.setCount(selectedBeans.get(productTypeBean.getId()).getCount());
                        initList.add(productTypeBean);
                    }
                    typeAdapter.setItems(initList);
                    setupSubTabs(productBean.getList().get(presenter.page).getChildren(),0);
                }else if (switchType){
                    setupSubTabs(productBean.getList().get(presenter.page).getChildren(),0);
                }

                // The tabs are shown only when the current category has children.
                mTabSubLayout.setVisibility(productBean.getList().get(presenter.page).getChildren() != null ?
                        View.VISIBLE : View.GONE);
            } else {
                typeAdapter.setItems(null);
                selectAdapter.setItems(null);
                mTabSubLayout.setVisibility(View.GONE);
            }
            // A fresh or switched list replaces the adapter's goods and scrolls to the top.
            // Otherwise the page is merged into the list already shown.
            if (switchType || oldGoods.isEmpty()) {
                selectAdapter.setGoods(goods, productBean.getMaxSelect(), productBean.getSingleSelect(),rowTitles);
                mRecyclerView.scrollToPosition(0);
            } else {
                // Refresh pages go in front and load-more pages go at the end. For example, with
                // 20 items loaded, 20 more are added at positions 20–39.
                if (scrollTo0) {
                    selectAdapter.getItems().addAll(0,goods);
                    selectAdapter.notifyItemRangeInserted(0,goods.size());
                }else {
                    int oldSize = selectAdapter.getItems().size();
                    selectAdapter.getItems().addAll(goods);
                    selectAdapter.notifyItemRangeInserted(oldSize,goods.size());
                }
            }
            updateCountHint("" + productBean.getMaxSelect(), "" + countSelected());
            // Refresh stays on only while the first loaded row is not 0, since rows before it can
            // still be fetched.
            if (!selectAdapter.getItems().isEmpty()) mRefreshLayout.setEnableRefresh(selectAdapter.getItems().get(0).getRowNum() != 0);
        } catch (Exception ignored) {

        }


    }

    public void updateCountHint(String maxCount, String selected) {
        String hint;
        // The type picks the wording, and a max of "-1" picks the count-only string. Every type
        // other than "discount" and "recommend" uses the flash wording.
        if (selectParam.getType().equals("discount")) {
            hint = maxCount.equals("-1") ? String.format(getString(R.string.count_hints_sel2), selected) :
                    String.format(getString(R.string.count_hints_dis), maxCount, selected);
        } else if (selectParam.getType().equals("recommend")) {
            hint = maxCount.equals("-1") ? String.format(getString(R.string.count_hints_sel2), selected) :
                    String.format(getString(R.string.count_hints_rem), maxCount, selected);
        } else {
            hint = maxCount.equals("-1") ? String.format(getString(R.string.count_hints_sel2), selected) :
                    String.format(getString(R.string.count_hints_flash), maxCount, selected);
        }

        // Colours the selected number within the hint.
        selectCountTv.setText(StringUtils.highlight(hint, selected,
                getColor(R.color.color_FF6400)));
    }

    @OnClick({R.id.activity_promotion_delete, R.id.activity_select_product_sort, R.id.activity_select_product_confirm})
    public void onViewClicked(View view) {
        // Without a param every click is ignored.
        if (selectParam == null)
            return;
        switch (view.getId()) {
            case R.id.activity_select_product_confirm:
                switch (selectParam.getType()) {
                    case "sort":
                        // Sends each category's goods ids in the order currently shown.
                        presenter.saveSortOrder(buildSortEntities(), null);
                        break;
                    case "ad":
                    case "swap":
                        // The result carries the picks from selectedBeans under "ProductGoods";
                        // the null check reads the adapter's checked goods.
                        if (selectAdapter.getCheckedGoods() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("ProductGoods", (Serializable) collectSelectedGoods());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                    case "buyGive":
                        if (selectAdapter.getCheckedGoods() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("ProductGoods", (Serializable) collectSelectedGoods());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                    case "discount":
                        if (selectAdapter.getCheckedGoods() != null) {
                            // Fills the param passed under "data" with the comma-joined product
                            // ids and submits it. Nothing is sent when that extra is missing.
                            BugGiveParam buyGive = (BugGiveParam) getIntent().getSerializableExtra("data");
                            if (buyGive != null) {
                                buyGive.setProductIds(collectProductIds());
                                presenter.giveBug(buyGive);
                            }
                        }
                        break;
                    case "recommend":
                        // With no picks, a tip is shown and no request is made.
                        String gids = collectGoodIds();
                        if (gids.isEmpty()) {
                            showTip(getString(R.string.activity_select_recommend), false);
                            return;
                        }
                        presenter.removeGoods(collectGoodIds(), null);
                        break;
                }
                break;
            case R.id.activity_select_product_sort:
                // Sorts the goods shown and every category's goods.
                sortGoods(selectAdapter.getItems());
                break;

        }
    }

    /**
     * Sorts each given list by sale count, highest first; for example, counts 3, 9, 5 become 9, 5,
     * 3. It then applies the same order to products, so buildSortEntities saves it.
     */
    public void sortGoods(List<Good>... goods) {
        for (List<Good> good: goods) {
            if(good != null) good.sort((good1, good2) -> (int) (good2.getMsaleCount() - good1.getMsaleCount()));
        }
        selectAdapter.notifyDataSetChanged();

        for (FoodDataEntity.Product product : products){
            product.getGoodsList().sort((good1, good2) -> (int) (good2.getMsaleCount() - good1.getMsaleCount()));
        }
    }

    /**
     * 构建排序参数
     *
     * @return 排序参数列表
     */
    public List<SortEntity> buildSortEntities() {
        // Builds one entry per category that has goods, listing its good ids in their current
        // order. It returns an empty list when products is null.
        List<SortEntity> list = new ArrayList<>();
        if (products == null || products == null) return list;
        for (FoodDataEntity.Product product : products) {
            if (product.getGoodsList() == null || product.getGoodsList().isEmpty())
                continue;
            SortEntity entity = new SortEntity();
            entity.setCategoryId(product.getId());
            List<String> gIds = new ArrayList<>(product.getGoodsList().size());
            for (Good good : product.getGoodsList()) {
                gIds.add(good.getId());
            }
            entity.setGoodsIds(gIds);
            list.add(entity);
        }
        return list;
    }

    /**
     * The value is what the goods adapter receives: 0 for ALL and 1 for PART.
     */
    public enum Style {
        ALL("全部商品", 0),
        PART("部分商品", 1);

        public int value;

        Style(String title, int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
