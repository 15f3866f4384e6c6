/*
 * Lets the user reorder the products of one category: a left list of top-level categories,
 * optional tabs for their sub-categories, and a product list whose order can be changed, then
 * submits that order. onCreate binds views, builds adapters and asks the presenter for the menu;
 * showMenus stores it and calls refreshList, which asks the presenter for goods; showGoods fills
 * both adapters. Category taps and tab selection store the chosen indexes in presenter.sortType
 * and presenter.level, which refreshList reads to pick the ids. goodList mirrors the displayed
 * order and is what submitSort sends as a list of product ids.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ProductType2Adapter;
import com.dalmezo.business.adapter.SelectProduct2Adapter;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.bean.params.SortEntity;
import com.dalmezo.business.views.TitleBarView;

import org.jetbrains.annotations.NotNull;

import app.mvp.BaseActivity;
import app.presenter.CategoryPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.text.TextSizeSpan;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import view.ProductMenuView;

/**
 * @Describe 商品排序
 */
public class SortProduct2Activity extends BaseActivity<ProductMenuView, CategoryPresenter> implements ProductMenuView {
    /***********************************id*************************************/
    @BindView(R.id.activity_select_product_titleView)
    public TitleBarView titleBarView;
    @BindView(R.id.activity_select_type_selectCount)
    public TextView selectCountTv;
    @BindView(R.id.activity_select_product_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_select_refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_promotion_delete)
    public TextView selectDel;
    @BindView(R.id.activity_select_tab_sub)
    public TabLayout mTabSubLayout;
    @BindView(R.id.activity_select_product_type_recyclerView)
    public RecyclerView typeRecycler;
    @BindView(R.id.activity_select_product_hints)
    public TextView hints;
    @BindView(R.id.activity_select_product_sort)
    public TextView sortTv;
    @BindView(R.id.activity_select_product_confirm)
    public TextView confirmTv;
    /***********************************参数*************************************/
    public SelectProduct2Adapter productAdapter;
    public ProductType2Adapter typeAdapter;
    /**
     * Top-level categories from the presenter, indexed by presenter.sortType; stays null until
     * showMenus receives a non-null list.
     */
    public List<ProductEntity.MenuBean> menuList;
    /**
     * False while the product list is dragging or settling; onTypeSelected ignores category taps
     * until it returns to true.
     */
    public boolean scrollIdle = true;
    /**
     * Products in the order the user has arranged them; moves, sorting and loads all update it,
     * and submitSort reads it.
     */
    public List<Good> goodList;
    /**
     * Set by showMenus so the next showGoods rebuilds the category list and tabs from menuList;
     * showGoods clears it once done.
     */
    public boolean menuPending;

    /**
     * 点击左侧切换分类回调
     */
    private void onTypeSelected(ProductTypeBean item, int position) {
        // A category tap while the list is scrolling does nothing; otherwise the category is
        // reloaded with level reset to its first sub-category and a new list.
        if (scrollIdle) {
            // 记录当前选中的分类
            presenter.sortType = position;
            // 刷新
            refreshList(false, true, true);
        }
    }

    /**
     * 按销量从高到低排序
     */
    public static int compareBySaleCount(Good p1, Good p2) {
        // Subtracting p1 from p2 yields a descending order: p1 with 5 sales and p2 with 12 gives
        // 7, a positive result, so p2 sorts before p1.
        return (int) (p2.getMsaleCount() - p1.getMsaleCount());
    }

    /**
     * 按销量从高到低排序
     */
    public static int compareBySaleCountDesc(Good p1, Good p2) {
        // Same formula as compareBySaleCount; sortGoods applies this one to goodList and the other
        // to the adapter's lists.
        return (int) (p2.getMsaleCount() - p1.getMsaleCount());
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    /**
     * @param title  标题，可以不填
     * @param desc   描述，可以不填
     * @param extend 预置条件，设置此参数将进入修改模式
     */
    public static void start(Context context, int requestCode, String title, String desc, SelectParam extend, Serializable object) {
        ((Activity) context).startActivityForResult(new Intent(context, SortProduct2Activity.class)
                .putExtra("exetend", extend)
                .putExtra("title", title)
                .putExtra("desc", desc)
                .putExtra("data", object), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product2);
        StatusBarUtils.setStatusBar(this);
        // Binding must follow setContentView, since the @BindView lookups search the layout set
        // just above, and must precede the init methods, which use those fields.
        ButterKnife.bind(this);
        initTitleAndHints();
        initRecyclers();
        initRefresh();
        loadingDialog.show();
        // The menu request is made last so both adapters already exist when showMenus and
        // showGoods fill them.
        presenter.loadMenu();
    }

    /**
     * The title and desc extras are used only when present and non-empty; the presence of the
     * "exetend" extra alone switches to modify mode, hiding the count and sort views and showing
     * the save text on confirm.
     */
    public final void initTitleAndHints() {
        //设置标题
        if (getIntent().hasExtra("title") && !StringUtils.isEmpty(getIntent().getStringExtra("title"))) {
            titleBarView.setTitleText(getIntent().getStringExtra("title"));
        }
        // 提示
        if (getIntent().hasExtra("desc") && !StringUtils.isEmpty(getIntent().getStringExtra("desc"))) {
            hints.setVisibility(View.VISIBLE);
            String text = getIntent().getStringExtra("desc");
            hints.setText(text);
            // The icon replaces the last ★ in the text; if there is none, lastIndexOf gives -1 and
            // setHintWithIcon leaves the text plain.
            setHintWithIcon(R.mipmap.icon_placed, text, text.lastIndexOf("★"), text.length(), hints);
        }
        // 修改
        if (getIntent().hasExtra("exetend")) {
            selectCountTv.setVisibility(View.GONE);
            confirmTv.setText(R.string.confirm_save);
            sortTv.setVisibility(View.GONE);
        } else {
            loadingDialog.dismiss();
            showTip(getString(R.string.activity_select_not), false);
        }
    }

    /**
     * Replaces the single character at start with a bitmap scaled to sw_25dp square, and gives
     * every other character sw_12sp size. For "Tap ★ now" with start 4, [0,4) is resized, index 4
     * shows the icon, and [5,9) is resized.
     */
    public final void setHintWithIcon(int resId, String text, int start, int end, TextView textView) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        if (resId != -1 && start != -1) {
            //获取Drawable资源
            Drawable drawable = loadScaledDrawable(resId, getResources().getDimensionPixelOffset(R.dimen.sw_25dp), getResources().getDimensionPixelOffset(R.dimen.sw_25dp));
            // ImageSpan draws the drawable within its bounds, so they are set from the scaled
            // bitmap's intrinsic size before the span is built.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable);//构建图标Span
            spannableStringBuilder.setSpan(span, start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//将这个Span应用于指定范围的字符
            //指定字体大小
            spannableStringBuilder.setSpan(new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp)), 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp)), start + 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableStringBuilder);
    }

    /**
     * Everything is inside one try with an empty catch: an exception at any step stops the
     * remaining steps silently, so adapters or listeners set after it stay unset.
     */
    public final void initRecyclers() {
        try {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // Only IDLE marks the list as still; both DRAGGING and SETTLING count
                            // as scrolling.
                            scrollIdle = true;
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            scrollIdle = false;
                            break;
                    }
                }

            });
            ((SimpleItemAnimator) typeRecycler.getItemAnimator()).setSupportsChangeAnimations(false);// 关闭子项变更动画
            productAdapter = new SelectProduct2Adapter(null, this, mRecyclerView, 1, false);
            productAdapter.setItemEventListener(new SelectProduct2Adapter.ItemEventListener() {
                @Override
                public void onMoveToTop(int position) {
                    // Moves the product at position to index 0 in goodList and in the adapter's
                    // list, then redraws everything; with position 3, the items at 0 to 2 shift to
                    // 1 to 3.
                    Good item = goodList.remove(position);
                    goodList.add(0,item);
                    Good item1 = productAdapter.getItems().remove(position);
                    productAdapter.getItems().add(0,item1);
                    productAdapter.notifyDataSetChanged();
                    ToastUtils.show(getHostActivity(), getString(R.string.operation_success));
                }

                @Override
                public void onVisibleRangeChanged(int from, int to) {

                }

                @Override
                public void onItemMoved(int from, int to) {
                    // Only goodList is reordered here; for from 1 and to 4, removal shifts indexes
                    // 2 to 4 down by one, then the item is inserted at 4.
                    Good item = goodList.remove(from);
                    goodList.add(to, item);
                }

                @Override
                public void onItemChecked(boolean isAdd, Good good, int position) {

                }

                @Override
                public void onItemClick(Object object, int position) {

                }
            });
            mRecyclerView.setAdapter(productAdapter);
            typeAdapter = new ProductType2Adapter(null, getHostActivity(), typeRecycler, 1);
            typeRecycler.setAdapter(typeAdapter);
            // Category taps go through onTypeSelected, which applies the scroll check.
            typeAdapter.setListener((item, position) -> onTypeSelected(item, position));
        } catch (Exception e) {
        }
    }

    public final void initRefresh() {
        //初始化刷新控件
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull @NonNull RefreshLayout refreshLayout) {
                // A pull-down keeps the current category and presenter.level and passes newList
                // and resetMenuType as false.
                refreshList(false, false, false);
            }
        });
    }

    @Override
    public void showMenus(List<ProductEntity.MenuBean> menuList) {
        // A null list changes nothing; an empty one clears both adapters and hides the tabs; a
        // non-empty one loads the products of category sortType.
        if (menuList == null) return;
        this.menuList = menuList;
        if (!menuList.isEmpty()) {
            menuPending = true;//表示本次刷新是为了加载分类目录
            //加载目录成功后，自动加载当前分类的商品
            refreshList(false, true, true);
        } else {
            typeAdapter.setItems(null);
            productAdapter.setItems(null);
            mTabSubLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGoods(List<Good> objectJsonArray, boolean newList, boolean resetLevel) {
        // A null product list is ignored, and any exception below is swallowed, leaving the views
        // as they were at that point.
        if (objectJsonArray == null) return;
        try {
            List<ProductEntity.Children> childrenList;
            if (this.menuList == null || this.menuList.isEmpty()) {
                goodList.clear();
                typeAdapter.setItems(null);
                productAdapter.setItems(null);
                mTabSubLayout.setVisibility(View.GONE);
            } else {
                if (menuPending) {//本次请求刷新分类目录
                    menuPending = false;
                    List<ProductTypeBean> menu1s = new ArrayList<>();
                    for (int i = 0; i < this.menuList.size(); i++) {
                        // Each category becomes a ProductTypeBean carrying its id, row range and
                        // name, marked selected only at index presenter.sortType.
                        menu1s.add(new ProductTypeBean(this.menuList.get(i).getId(), this.menuList.get(i).getStartRow(), this.menuList.get(i).getEndRow(), this.menuList.get(i).getName(), "", i == presenter.sortType));
                    }
                    typeAdapter.setItems(menu1s);
                    //重建三级标签
                    childrenList = this.menuList.get(presenter.sortType).getChildren();
                    setupTypeTabs(childrenList, 0);
                } else if (resetLevel) {//切换了一级菜单
                    typeAdapter.selectPosition(presenter.sortType);
                    //重建三级标签
                    childrenList = this.menuList.get(presenter.sortType).getChildren();
                    setupTypeTabs(childrenList, 0);
                }
                // Tabs are shown whenever the current category's children list is non-null,
                // including an empty one.
                mTabSubLayout.setVisibility(this.menuList.get(presenter.sortType).getChildren() != null ? View.VISIBLE : View.GONE);
            }
            if (newList) {//重新加载商品列表
                productAdapter.setItems(objectJsonArray);
                goodList = objectJsonArray;
            } else {//加载某个目录下下一页商品列表
                // Appends at the end and notifies only the inserted range: with 20 items and 10
                // new, addAll inserts at 20, the count becomes 30, and the range notified starts
                // at 30 minus 10, which is 20, with length 10.
                productAdapter.getItems().addAll(productAdapter.getItemCount(), objectJsonArray);
                productAdapter.notifyItemRangeInserted(productAdapter.getItemCount() - objectJsonArray.size(), objectJsonArray.size());
                goodList.addAll(goodList.size(), objectJsonArray);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Decodes the resource at full size, then scales it to exactly width by height with filtering,
     * so the aspect ratio is not kept.
     */
    public Drawable loadScaledDrawable(int resId, int width, int height) {
        // 获取原始资源的Drawable
        Resources res = getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
        // 缩放Bitmap
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // 创建新的Drawable
        return new BitmapDrawable(res, scaledBitmap);
    }

    /**
     * A null list returns early and leaves the previous tabs in place. Old tabs and listeners are
     * removed first so listeners do not pile up across rebuilds, and the listener is added only
     * after the tabs, so the first tab's selection during addTab does not trigger a reload.
     * selected only marks the tab's text view as selected.
     */
    public final void setupTypeTabs(List<ProductEntity.Children> categories, int selected) {

        if (categories == null)

            return;

        mTabSubLayout.removeAllTabs();
        mTabSubLayout.clearOnTabSelectedListeners();
        for (int i = 0; i < categories.size(); i++) {
            TabLayout.Tab tab = mTabSubLayout.newTab();
            View inflate = LayoutInflater.from(getHostActivity()).inflate(R.layout.product_type_tab_view, null);
            TextView tv = inflate.findViewById(R.id.product_type_tab_tv);
            tv.setText(categories.get(i).getName());
            if (i == selected) tv.setSelected(true);
            // The view's tag holds the sub-category bean shown by this tab.
            inflate.setTag(categories.get(i));
            tab.setCustomView(inflate);
            mTabSubLayout.addTab(tab);
        }
        mTabSubLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position becomes presenter.level, then the same category is reloaded
                // with that sub-category and a new list.
                presenter.level = tab.getPosition();
                refreshList(true, false, true);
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
     * 按当前分类加载商品
     */
    public final void refreshList(boolean subTabSelected, boolean resetMenuType, boolean newList) {
        // menuList must be non-null and presenter.sortType within it. For children [A, B], a reset
        // loads A and sets level 0, while level 1 without a reset loads B; with no children list,
        // both cases use the category's own id.
        ProductEntity.MenuBean menuBean = menuList.get(presenter.sortType);
        String cateId = menuBean.getId();
        String subId;
        if (resetMenuType) {
            // On a category reset, the first child is used, or the category id itself when there
            // are no children. Otherwise, the category id is used when there are no children,
            // and presenter.level must be in range.
            presenter.level = 0;
            subId = menuBean.getChildren() == null ? cateId : menuBean.getChildren().get(0).getId();
        } else {
            subId = menuBean.getChildren() == null ? cateId : menuBean.getChildren().get(presenter.level).getId();
        }
        presenter.loadGoods(cateId, subId, newList, resetMenuType);
    }

    @OnClick({R.id.activity_promotion_delete, R.id.activity_select_product_sort, R.id.activity_select_product_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_select_product_confirm:
                submitSort();
                break;
            case R.id.activity_select_product_sort:
                sortGoods(productAdapter.getItems());
                break;
        }
    }

    public void sortGoods(List<Good>... goodLists) {
        for (List<Good> goodList : goodLists) {
            if (goodList != null) {
                Collections.sort(goodList, (p1, p2) -> compareBySaleCount(p1, p2)); // 按销量从高到低排序
            }
        }
        // The adapter is redrawn after its lists are sorted, then goodList is sorted too so the
        // submitted order matches the display.
        productAdapter.notifyDataSetChanged();
        if (this.goodList != null) {
            Collections.sort(this.goodList, (p1, p2) -> compareBySaleCountDesc(p1, p2)); // 按销量从高到低排序
        }
    }

    public void submitSort() {
        // With no products loaded, a tip is shown and no request is made.
        if (goodList == null || goodList.isEmpty()) {
            showTip(getString(R.string.no_equipment), false);
            return;
        }
        SortEntity sortEntity = new SortEntity();
        // The category id is read from the first product only.
        sortEntity.setCategoryId(goodList.get(0).getCategoryId());
        // Ids are collected in goodList order, so an item's position in this list is the rank it
        // is submitted with.
        List<String> list = new ArrayList<>(goodList.size());
        for (Good good : goodList) {
            list.add(good.getId());
        }
        sortEntity.setGoodsIds(list);
        presenter.sortGoods(sortEntity, null);
    }


    @Override
    public void onLoadFailed() {
        // Both the interval and the total are 1500 ms, so the activity finishes once after 1.5 s;
        // no result is set, so the caller receives RESULT_CANCELED.
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    @Override
    public void onLoadFinish() {
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // RESULT_OK is set before finish so the caller's onActivityResult receives it
                // after the 1.5 s delay.
                setResult(RESULT_OK);
                finish();
            }
        }.start();
    }

    @Override
    public void onEmpty() {
        // Stops both the refresh and load-more indicators, so a pull-down that returned nothing
        // does not keep spinning.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
