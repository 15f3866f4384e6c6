/*
 * Product management screen with a row of control actions at the top and a tab strip paired with a
 * ViewPager that holds one fragment per header. onCreate sets the layout, binds the views, builds
 * the control row and asks the presenter to load headers. showHeaderLists rebuilds the pages and
 * tabs. showHeaders only restyles tabs that already exist, and both can also be reached from a
 * REFRESH_COUNT_GOOD2 bus event. Each tab's custom TextView carries its Headers object as its tag,
 * and every restyle reads that tag back. The activity registers with the default EventBus in
 * onCreate and unregisters in onDestroy.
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
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductEntity.Headers;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.dialog.DecideDialog;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import com.dalmezo.business.event.BusEvent;
import app.mvp.BaseBusActivity;
import app.mvp.BaseFragment;
import app.presenter.ProductPresenter2;
import app.util.ScreenUtils;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.ProductCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品管理界面
 */
public class ProductManager2Activity extends BaseBusActivity<ProductCallback, ProductPresenter2> implements ProductCallback {


    /**
     * Set to the header count on every rebuild; being static, it is shared by all instances and
     * outlives the activity.
     */
    public static int headerCount;

    @BindView(R.id.activity_product_manager_control_recycler)
    public RecyclerView controlRecycler;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.activity_product_manager_tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_product_manager_viewPager)
    public ViewPager mViewPager;

    public ControlAdapter controlAdapter;
    public List<BaseFragment> fragments;
    /**
     * Incremented on each rebuild so the new adapter's item ids differ from the previous one's.
     * FragmentPagerAdapter finds fragments it already added by item id, so reused ids would
     * reattach old fragments instead of calling getItem.
     */
    private long pagerGeneration;

    public DecideDialog decideDialog;

    /**
     * Passed as the request code when the sort screen is launched from the control row.
     */
    public static final int sortRequestCode = 2023;

    @Override
    public ProductPresenter2 createPresenter() {
        return new ProductPresenter2();
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        // Paired with unregister in onDestroy; without that, the default bus would keep a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_product_manager2);

        ButterKnife.bind(this);
        // init uses controlRecycler, so it must come after bind; loading headers comes last so the
        // tab views exist when results arrive.
        init();
        initDecideDialog();
        presenter.loadProductHeaders();

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent event) {
        // Event types other than these two are ignored.
        switch (event.getType()) {
            case REFRESH_PRODUCT_CLASS:
                presenter.loadProductHeaders();
                break;
            case REFRESH_COUNT_GOOD2:
                // getMessage() only picks the branch; the lists come from getData()/getObject2()
                // through unchecked casts. Any exception here is dropped, and the tabs stay as
                // they were.
                try {
                    if (event.getMessage() != null) {
                        //刷新头
                        showHeaderLists((List<ProductEntity.Headers>) event.getData(), (List<ProductEntity.Headers>) event.getObject2());
                    } else {
                        //刷新商品对应的头
                        showHeaders((List<ProductEntity.Headers>) event.getData());
                    }
                } catch (Exception ignore) {
                }
                break;
        }
    }

    @Override
    public void showHeaders(List<ProductEntity.Headers> states) {
        // Checks every incoming header against every tab, so the cost is states × tabs. It relies
        // on setupTabs having given each tab a TextView custom view tagged with its Headers, whose
        // getType() is non-null. A match keeps the tab's current selected or unselected look. No
        // tabs are added or removed.
        for (int a = 0; a < states.size(); a++) {
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                TextView customView = (TextView) mTabLayout.getTabAt(i).getCustomView();
                Headers headers = (Headers) customView.getTag();
                if (headers.getType().equals(states.get(a).getType())) {
                    styleTab(states.get(a), customView, mTabLayout.getSelectedTabPosition() == i);
                }
            }
        }
    }

    @Override
    public void showHeaderLists(List<ProductEntity.Headers> states, List<Headers> types) {
        // A null or empty list leaves the current tabs and pages unchanged.
        if (states == null || states.isEmpty()) {
            //当数据异常时不展示页面
            return;
        }
        headerCount = states.size();
        if (fragments == null) {
            fragments = new ArrayList<>(states.size());
        }
        // The list object is reused rather than replaced. The old adapter's getItem and getCount
        // read this same list.
        fragments.clear();
        // Removes every selected-listener, including the one setupWithViewPager added on the last
        // rebuild. That call below adds it back; without this clear, each rebuild would stack one
        // more styling listener.
        mTabLayout.clearOnTabSelectedListeners();
        for (int a = 0; a < states.size(); a++) {
            fragments.add(ProductManager2Fragment.newInstance(states.get(a), types));
        }

        final long generation = ++pagerGeneration;
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public long getItemId(int position) {
                // Example: generation 2, position 1 gives (2 << 32) + 1 = 8589934593, while
                // generation 3 starts at 12884901888. Positions below 2^32 therefore never collide
                // across rebuilds.
                return (generation << 32) + position;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs that have no TextView custom view are skipped. Tabs exist with no custom
                // view from setupWithViewPager until setupTabs runs.
                if (tab.getCustomView() == null || !(tab.getCustomView() instanceof TextView))
                    return;
                final TextView customView = (TextView) tab.getCustomView();
                final Headers headers = (Headers) customView.getTag();
                styleTab(headers, customView, true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null || !(tab.getCustomView() instanceof TextView))
                    return;
                final TextView customView = (TextView) tab.getCustomView();
                styleTab((Headers) customView.getTag(), customView, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Recreates one tab per adapter page, so setupTabs below sees exactly states.size() tabs
        // and can index the list by tab position.
        mTabLayout.setupWithViewPager(mViewPager);
        // Styles tab 0 as selected, which assumes the pager starts on its first page.
        setupTabs(states);
    }

    public final void init() {
        // The positions 0 to 4 handled below follow the order of the control_names and
        // control_drawable arrays. Any other position does nothing.
        controlAdapter = new ControlAdapter(buildControlEntities(), this, controlRecycler);
        controlRecycler.setAdapter(controlAdapter);
        controlAdapter.setListener((entity, position) -> {
            switch (position) {
                case 0: {
                    // 分类
                    startActivity(new Intent(getHostActivity(), ClassifyActivity.class));
                    break;
                }
                case 1: {
                    // 排序
                    SortProduct2Activity.start(getHostActivity(), sortRequestCode, getString(R.string.sort_choice_title),
                            getString(R.string.cozy_sort_top), new SelectParam("sort", null, null), null);
                    break;
                }
                case 2: {
                    // 新建商品
                    startActivity(new Intent(getHostActivity(), CreateProductActivity.class));
                    break;
                }
                case 3: {
                    //优惠券
                    SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(this::openPromotionIfAllowed);
                    break;
                }
                case 4: {
                    SelectProduct2Activity.launch(getHostActivity(), getString(R.string.recommend_title), getString(R.string.toast_19),
                            SelectProduct2Activity.Style.ALL,
                            new SelectParam("recommend", null, null), null);
                    break;
                }
            }
        });
    }

    /**
     * 设置默认展示数据
     */
    public final List<ControlAdapter.ControlEntity> buildControlEntities() {
        // Names and drawables are paired by index. If the two arrays differ in length, the list is
        // empty; for example, 5 names and 4 drawables give an empty control row.
        final List<ControlAdapter.ControlEntity> list = new ArrayList<>(5);
        String[] strArr = getResources().getStringArray(R.array.control_names);
        TypedArray imgArr = getResources().obtainTypedArray(R.array.control_drawable);
        int length = imgArr.length();
        int[] resId = new int[length];
        for (int a = 0; a < length; a++) {
            resId[a] = imgArr.getResourceId(a, 0);
        }
        // The resource ids are already copied into resId, so the TypedArray can be recycled before
        // use.
        imgArr.recycle();
        if (strArr.length == length) {
            for (int a = 0; a < strArr.length; a++) {
                ControlAdapter.ControlEntity entity = new ControlAdapter.ControlEntity();
                entity.setDrawRes(resId[a]);
                entity.setName(strArr[a]);
                list.add(entity);
            }
        }
        return list;
    }

    @OnClick({R.id.activity_product_manager_control_back, R.id.activity_product_manager_control_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_product_manager_control_back:
                finish();
                break;
            case R.id.activity_product_manager_control_search:
                startActivity(new Intent(getHostActivity(), SearchGoods2Activity.class));
                break;
        }
    }

    /**
     * A null customView (the setupTabs path) gets a freshly inflated TextView; otherwise the given
     * view is restyled in place. The headers object is stored as the tag so later restyles can
     * read its name, count and type. The text is the name, a space and the count; for example,
     * "Drinks" and 12 give "Drinks 12", with the count passed to StringUtils.highlight.
     */
    public View styleTab(ProductEntity.Headers headers, TextView customView, boolean isSelect) {
        if (customView == null) {
            customView = (TextView) LayoutInflater.from(this).inflate(R.layout.tab, null);
        }
        customView.getPaint().setFakeBoldText(isSelect);
        customView.setTag(headers);
        String nameAndCount = headers.getName() + " " + headers.getCount();
        if (isSelect) {
            customView.setTextColor(getColor(R.color.color_121213));
            // getDimension already returns pixels, so the unit must be PX; SP would scale the size
            // a second time.
            customView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_16sp));
            customView.setText(StringUtils.highlight(nameAndCount, headers.getCount(), 0.8f, getColor(R.color.color_1A1A1A)));
        } else {
            customView.setTextColor(getColor(R.color.color_71768C));
            customView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_14sp));
            customView.setText(StringUtils.highlight(nameAndCount, headers.getCount(), 0.9f, getColor(R.color.color_71768C)));
        }
        return customView;
    }

    public final void setupTabs(List<ProductEntity.Headers> list) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // Needs at least as many headers as tabs. Only the first tab is styled as selected.
            mTabLayout.getTabAt(i).setCustomView(styleTab(list.get(i), null, i == 0));
            // Example: on a screen 1080 px wide, every tab is at least 270 px wide.
            mTabLayout.getTabAt(i).view.setMinimumWidth(ScreenUtils.getScreenWidth(this) / 4);
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    public final void initDecideDialog() {
        decideDialog = new DecideDialog(this);
        decideDialog.setListener(new DecideDialog.OnDecideListener() {

            @Override
            public void onDecide(Dialog dialog, Object source, String value) {
                switch (value) {
                    default:
                        break;
                }
            }
        });
    }

    /**
     * *将二维数组的所有数据扁平成1个一级集合
     * <p>
     * 使用Function将二维数组转换成Stream<List<>>。flatMap(Collection::stream)将每个List<>转换成Stream<>再flatMap()将多个Stream<>转换成一个独立的Stream<>,这样将多个List<>转换成了一个Stream<>。最终使用collect()将Stream<>转换成List<>。
     * 只能展开一层，递归无效。关键步骤在于将每个子集合对象转换成独立的Stream<>。
     *
     * @return 一级扁平集合
     */
    public static List<String> flattenLists(List<String>... lists) {
        // Example: flattenLists(["a", "b"], ["c"]) gives ["a", "b", "c"], and calling it with no
        // arguments gives an empty list.
        return Arrays.stream(lists).flatMap(Collection::stream).collect(Collectors.toList());
    }

    /**
     * 打开优惠券界面（进行权限判断
     */
    private void openPromotionIfAllowed(AccessForWm wm) {
        // The promote-permission flag decides between opening the promotion list and showing the
        // no-permission tip.
        if (wm.isROLE_WM_PROMOTE()) {
            // 优惠券
            startActivity(new Intent(getHostActivity(), PromotionListActivity.class));
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }
}
