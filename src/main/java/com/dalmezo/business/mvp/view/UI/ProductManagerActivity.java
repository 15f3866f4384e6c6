/*
 * Builds the product management screen: a row of shortcut icons loaded from resources, and a tab
 * strip paired with a ViewPager that holds one ProductManagerFragment per header. onCreate binds
 * the views, builds the shortcuts and the dialog, and then asks the presenter for headers. The
 * presenter answers through showHeaderLists, which creates the pages and tabs. Later
 * REFRESH_COUNT_GOOD events from the EventBus either rebuild the pages the same way or only
 * restyle the existing tab labels. Each tab's custom TextView carries its Headers object as a tag,
 * which the tab listeners and showHeaders read back.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ControlAdapter;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.dialog.DecideDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.mvp.BaseBusActivity;
import app.mvp.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter.GoodsPresenter3;

import view.ProductListCallback;

import app.util.SimpleOptional;
import app.util.StringUtils;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;

import com.dalmezo.business.event.BusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the MVP view (ProductListCallback) for the presenter made by createPresenter, which
 * calls back into showHeaderLists and showHeaders.
 */
public class ProductManagerActivity extends BaseBusActivity<ProductListCallback, GoodsPresenter3> implements ProductListCallback {

    @BindView(R.id.activity_product_manager_control_recycler)
    public RecyclerView controlRecycler;//用来放商品管理界面的5大类
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.activity_product_manager_tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_product_manager_viewPager)
    public ViewPager mViewPager;
    /**
     * Pages backing the ViewPager, rebuilt in place by showHeaderLists; the adapter reads this
     * list directly, so its size is the page and tab count.
     */
    public List<BaseFragment> fragments;
    public ControlAdapter controlAdapter;
    /**
     * Number of headers in the most recent rebuild; being static, it is shared by every instance
     * of this activity.
     */
    public static int headerCount;
    public DecideDialog decideDialog;
    /**
     * Incremented on each rebuild and folded into page item IDs, so pages from an earlier rebuild
     * are not reused.
     */
    private int pagerGeneration;


    /**
     * 将多个列表按顺序合并为一个列表
     */
    public static List<String> flattenLists(List<String>... lists) {
        // Concatenates in argument order, e.g. [a, b] and [c] give [a, b, c]; with no arguments
        // the result is empty.
        return Arrays.stream(lists)
                .flatMap(List::stream)
                .collect(Collectors.toList());
    }

    @Override
    public GoodsPresenter3 createPresenter() {
        return new GoodsPresenter3();
    }

    @Override
    public Dialog getDialog() {
        // Returns the inherited loadingDialog as this screen's dialog.
        return loadingDialog;
    }

    public final void init() {
        // Must run after ButterKnife.bind, since controlRecycler is a bound view; a click on an
        // item is routed to onControlClicked with its position.
        controlAdapter = new ControlAdapter(buildControlEntities(), this, controlRecycler);
        controlRecycler.setAdapter(controlAdapter);
        controlAdapter.setListener(this::onControlClicked);

    }

    public final List<ControlAdapter.ControlEntity> buildControlEntities() {
        //名称
        List<ControlAdapter.ControlEntity> list = new ArrayList<>(5);
        // Names and icons come from two parallel resource arrays that are matched by index.
        String[] names = getResources().getStringArray(R.array.control_names);
        //图标
        TypedArray ta = getResources().obtainTypedArray(R.array.control_drawable);
        int len = ta.length();
        int[] drawable = new int[len];
        for (int i = 0; i < len; i++) {
            // A missing or non-resource entry yields 0 as the drawable ID.
            drawable[i] = ta.getResourceId(i, 0);
        }
        // Recycled before the length check, so the TypedArray is released on both return paths.
        ta.recycle();
        // If the two arrays differ in length, no shortcuts are shown at all rather than pairing
        // mismatched items.
        if (names.length != len) {
            return list;
        }
        for (int i = 0; i < names.length; i++) {
            ControlAdapter.ControlEntity entity = new ControlAdapter.ControlEntity();
            entity.setDrawRes(drawable[i]);
            entity.setName(names[i]);
            list.add(entity);
        }
        return list;
    }

    /**
     * 点击商品管理五个大类中的图标
     *
     * @param control  实体类
     */
    private void onControlClicked(ControlAdapter.ControlEntity control, int position) {
        // Dispatch goes purely by position, so the order of the resource arrays decides which
        // shortcut does what; positions above 4 do nothing.
        switch (position) {
            case 0:
                startActivity(new Intent(getHostActivity(), ClassifyActivity.class));//分类管理
                break;
            case 1://商品排序
                // Opens the selector in PART style with a "sort" param; case 4 below opens the
                // same screen in ALL style with "recommend".
                SelectProductActivity.startSelectActivity(getHostActivity(), getString(R.string.sort_choice_title),
                        getString(R.string.cozy_sort_top), SelectProductActivity.Style.PART, new SelectParam("sort", null, null), null);
                break;
            case 2:
                startActivity(new Intent(getHostActivity(), CreateProductActivity.class));//创建商品
                break;
            case 3://凑单
                // Needs the stored access data: if there is none, the click does nothing, and if
                // the promote role is missing, a no-permission tip is shown.
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(data -> {
                    if (data.isROLE_WM_PROMOTE()) {
                        startActivity(new Intent(getHostActivity(), PromotionListActivity.class));
                    } else {
                        showTip(getString(R.string.no_power), false);
                    }
                });

                break;
            case 4://店主推荐
                SelectProductActivity.startSelectActivity(getHostActivity(), getString(R.string.recommend_title),
                        getString(R.string.toast_19), SelectProductActivity.Style.ALL, new SelectParam("recommend", null, null), null);
                break;
        }
    }

    public final void initDecideDialog() {
        decideDialog = new DecideDialog(this);
        decideDialog.setListener(new DecideDialog.OnDecideListener() {
            @Override
            public void onDecide(Dialog v, Object data, String tag) {
                // 确认时不做任何处理
                tag.hashCode();
            }
        });
    }

    @Override
    public void showHeaderLists(List<ProductEntity.Headers> headers, List<ProductEntity.Headers> subHeaders) {
        // Null or empty headers leave the current pages and tabs untouched.
        if (headers != null && !headers.isEmpty()) {
            headerCount = headers.size();
            if (fragments == null) {
                fragments = new ArrayList<>(headers.size());
            }
            // Rebuilds all pages. Each page gets its own header plus the whole subHeaders list.
            fragments.clear();
            // Captured per rebuild, so the adapter created below keeps the generation it was built
            // with.
            final long generation = ++pagerGeneration;
            for (int i = 0; i < headers.size(); i++) {
                fragments.add(ProductManagerFragment.newInstance(headers.get(i), subHeaders));
            }
            mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public long getItemId(int position) {
                    // FragmentPagerAdapter looks up existing fragments by item ID, so putting the
                    // generation in the high 32 bits makes IDs unique per rebuild, e.g. generation
                    // 2 and position 1 give 0x200000001; with plain positions, fragments from the
                    // previous headers would be reattached.
                    return (generation << 32) | position;
                }
            });
            // A selection change restyles the custom tab views, bold, larger and darker when
            // selected, using the Headers object stored in each view's tag.
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null && tab.getCustomView() instanceof TextView) {

                        TextView textView = (TextView) tab.getCustomView();

                        styleTab(((ProductEntity.Headers) textView.getTag()), textView, true);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null && tab.getCustomView() instanceof TextView) {
                        TextView textView = (TextView) tab.getCustomView();
                        styleTab(((ProductEntity.Headers) textView.getTag()), textView, false);

                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Creates one tab per adapter page; attachTabViews must follow, because
            // setupWithViewPager repopulates the tabs and drops any custom views set before it.
            mTabLayout.setupWithViewPager(mViewPager);
            // The tab count equals headers.size() here, since the adapter count is
            // fragments.size().
            attachTabViews(headers);
        }

    }

    @Override
    public void showHeaders(List<ProductEntity.Headers> headers) {
        // Matches incoming headers to existing tabs by type and restyles each match with its new
        // name and count, keeping its current selected state; tabs with no matching header keep
        // their old text. Relies on every tab having a TextView custom view tagged with a Headers
        // object, as set by attachTabViews.
        for (int i = 0; i < headers.size(); i++) {
            for (int j = 0; j < mTabLayout.getTabCount(); j++) {
                TextView v = (TextView) mTabLayout.getTabAt(j).getCustomView();
                ProductEntity.Headers prev = (ProductEntity.Headers) v.getTag();
                if (prev.getType().equals(headers.get(i).getType())) {
                    styleTab(headers.get(i), v, this.mTabLayout.getSelectedTabPosition() == j);
                }
            }
        }
    }

    public View styleTab(ProductEntity.Headers headers, TextView tv, boolean isSelect) {
        // With no view given, a fresh tab view is inflated; attachTabViews uses this path, while
        // the tab listeners pass the existing view.
        if (tv == null) {
            tv = (TextView) LayoutInflater.from(this).inflate(R.layout.tab, null);
        }
        tv.getPaint().setFakeBoldText(isSelect);
        // The tag lets the listeners and showHeaders recover which header a tab shows.
        tv.setTag(headers);

        // The label is the name, a space and the count, e.g. "Fruit 12"; the count is passed to
        // StringUtils.highlight with factor 0.8 when selected and 0.9 otherwise, in a color
        // matching the state.
        String text = headers.getName() + " " + headers.getCount();
        if (isSelect) {
            tv.setTextColor(getColor(R.color.color_121213));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_16sp));
            tv.setText(StringUtils.highlight(text, headers.getCount(), 0.8f, getColor(R.color.color_1A1A1A)));
        } else {
            tv.setTextColor(getColor(R.color.color_71768C));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_14sp));
//            이것이 상품관리의 상품 수량을 표시한다
            tv.setText(StringUtils.highlight(text, headers.getCount(), 0.9f, getColor(R.color.color_71768C)));
        }


        return tv;
    }

    public final void attachTabViews(List<ProductEntity.Headers> headers) {
        for (int i = 0; i < this.mTabLayout.getTabCount(); i++) {
            // Only the first tab starts styled as selected, matching the ViewPager's initial page.
            this.mTabLayout.getTabAt(i).setCustomView(styleTab(headers.get(i), null, i == 0));
            // Each tab is at least a quarter of the screen wide, e.g. 270 px on a 1080 px screen.
            this.mTabLayout.getTabAt(i).view.setMinimumWidth(ScreenUtils.getScreenWidth(this) / 4);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: views exist only after setContentView, bind fills the view fields, and
        // init and the presenter call need those fields, so loading the headers comes last.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        // Registered before any event can arrive; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_product_manager);
        ButterKnife.bind(this);
        init();
        initDecideDialog();
        presenter.loadProductHeaders();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent event) {
        // Only REFRESH_COUNT_GOOD is handled, and other event types are ignored. The data casts
        // are unchecked and assume the poster stored header lists there.
        switch (event.getType()) {
            case REFRESH_COUNT_GOOD:
                // A non-null message (set when the number of headers changed) means the tabs and
                // pages are rebuilt from data and object2. Otherwise only the text of existing
                // tabs is updated from data.
                if (event.getMessage() != null) {
                    List<ProductEntity.Headers> headers = (List<ProductEntity.Headers>) event.getData();
                    List<ProductEntity.Headers> subHeaders = (List<ProductEntity.Headers>) event.getObject2();
                    showHeaderLists(headers, subHeaders);
                } else {
                    showHeaders((List<ProductEntity.Headers>) event.getData());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no event reaches the activity while it is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.activity_product_manager_control_search, R.id.activity_product_manager_control_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_product_manager_control_back:
                finish();
                break;
            case R.id.activity_product_manager_control_search://点击商品搜索
                startActivity(new Intent(getHostActivity(), SearchGoodsActivity.class));
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }
}
