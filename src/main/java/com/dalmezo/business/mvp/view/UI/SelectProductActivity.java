/*
 * Loads a store's product categories and goods through FoodPresenter, shows the categories in one
 * list and the goods in another, and lets the user check goods, reorder them or sort them by sales
 * before confirming. Callers start it through one of the static starters, which put a SelectParam,
 * title, description, Style and optional preselected goods into the Intent. onCreate reads these
 * extras, builds both adapters, then asks the presenter for data. showFoodData fills the adapters
 * and the per-category checked counts, and the goods adapter's listener keeps those counts and the
 * count hint in step with taps. The SelectParam type string decides which buttons show and whether
 * confirming calls the presenter or returns the checked goods as the result.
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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ProductTypeAdapter;
import com.dalmezo.business.adapter.SelectProductAdapter;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.bean.params.SortEntity;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseActivity;
import app.presenter.FoodPresenter;
import app.text.TextSizeSpan;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.FoodDetailView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements FoodDetailView so the presenter can call back into showFoodData, onLoadFinish and
 * onLoadFailed.
 */
public class SelectProductActivity extends BaseActivity<FoodDetailView, FoodPresenter> implements FoodDetailView {
    @BindView(R.id.activity_select_product_titleView)
    public TitleBarView titleBarView;
    @BindView(R.id.activity_select_product_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_select_product_type_recyclerView)
    public RecyclerView typeRecycler;
    @BindView(R.id.activity_select_product_hints)
    public TextView hints;
    @BindView(R.id.activity_select_type_selectCount)
    public TextView selectCountTv;
    @BindView(R.id.activity_promotion_delete)
    public TextView selectDel;
    @BindView(R.id.activity_select_product_confirm)
    public TextView confirmTv;
    @BindView(R.id.activity_select_product_sort)
    public TextView sortTv;
    /**
     * ALL shows every category's goods in one flat scrolling list; PART shows one category's goods
     * at a time and swaps them when a category is tapped.
     */
    public Style style = Style.ALL;
    /**
     * Set in showFoodData; onPlacedClick, onItemMoved and sortGoods reorder its per-category goods
     * lists so that buildSortEntities sends the order the user sees.
     */
    public FoodDataEntity foodData;
    /**
     * Goods passed by startSelectActivityWithGoods; showFoodData checks the matching loaded goods.
     */
    public List<Good> selectedGoods;
    public SelectProductAdapter goodsAdapter;
    public ProductTypeAdapter typeAdapter;
    /**
     * Read from the "exetend" extra. Its type string drives control visibility, hint text and the
     * confirm action, and updateCountHint and the item-click listener call getType on it directly,
     * so they rely on it being set.
     */
    public SelectParam selectParam;
    /**
     * Keeps -1 unless the Intent carries a "limitUser" extra.
     */
    public int limitUser = -1;

    /**
     * Starts the screen without expecting a result; the "exetend" key must match the one
     * readIntentExtras reads.
     */
    public static void startSelectActivity(Context context, String title, String desc, Style style, SelectParam selectParam, Serializable data) {
        Intent intent = new Intent(context, SelectProductActivity.class);
        intent.putExtra("exetend", selectParam);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("style", style);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Same extras as startSelectActivity but waits for a result; context must be an Activity or
     * the cast throws ClassCastException.
     */
    public static void startSelectActivityForResult(Context context, int requestCode, String title, String desc, Style style, SelectParam selectParam, Serializable data) {
        Intent intent = new Intent(context, SelectProductActivity.class);
        intent.putExtra("exetend", selectParam);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("style", style);
        intent.putExtra("data", data);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Also passes the already chosen goods, so the list must really be Serializable (such as an
     * ArrayList) or the cast fails; showFoodData uses it to pre-check goods.
     */
    public static void startSelectActivityWithGoods(Context context, int requestCode, String title, String desc, Style style, SelectParam selectParam, List<Good> selectedGoods, Serializable data) {
        Intent intent = new Intent(context, SelectProductActivity.class);
        intent.putExtra("exetend", selectParam);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("style", style);
        intent.putExtra("selectedGoods", (Serializable) selectedGoods);
        intent.putExtra("data", data);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Handles a tap on category index. In ALL mode it scrolls the flat goods list to that
     * category's first goods with a small offset; in PART mode it replaces the adapter's goods
     * with that category's list.
     */
    private void scrollToTypeSection(ProductTypeBean bean, int index) {
        switch (style) {
            case ALL:
                goodsAdapter.lockScrollHandling();

                // The list is used as each category's start index in the flat list, like
                // selectedSection in showFoodData; with starts [0, 3, 8], index 2 scrolls to
                // position 8.
                int position = goodsAdapter.getSelectedPositions().get(index);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, StringUtils.dp2px(getHostActivity(), 6.0F));
                break;
            case PART:
                goodsAdapter.setItems(foodData.getProducts().get(index).getGoodsList());
                break;
        }
    }

    /**
     * Flattens all categories' goods into a new list in category order; returns null, not an empty
     * list, when foodData is null.
     */
    public final List<Good> collectGoods(FoodDataEntity foodData) {
        if (foodData != null) {
            List<Good> list = new ArrayList<>();
            for (FoodDataEntity.Product product : foodData.getProducts()) {
                list.addAll(product.getGoodsList());
            }
            return list;
        }
        return null;
    }

    /**
     * Builds one SortEntity per category that has goods, holding the category id and its goods ids
     * in current list order, for presenter.sortGoods. Empty or null goods lists are skipped, and a
     * null foodData or product list gives an empty result.
     */
    public List<SortEntity> buildSortEntities() {
        List<SortEntity> sortEntityList = new ArrayList<>(); // 用于保存多个 SortEntity 对象
        // 循环遍历 products
        if (this.foodData != null && this.foodData.getProducts() != null) {
            for (FoodDataEntity.Product product : this.foodData.getProducts()) {
                // 检查 product.getGoodsList() 是否非空
                if (product.getGoodsList() != null && !product.getGoodsList().isEmpty()) {
                    SortEntity sortEntity = new SortEntity();
                    sortEntity.setCategoryId(product.getId());

                    // 收集商品的ID
                    List<String> goodsIds = new ArrayList<>(product.getGoodsList().size());
                    for (Good goods : product.getGoodsList()) {
                        goodsIds.add(goods.getId());
                    }
                    sortEntity.setGoodsIds(goodsIds);

                    sortEntityList.add(sortEntity); // 将这个 sortEntity 添加到 sortEntityList 中
                }
            }
        }
        return sortEntityList; // 返回 SortEntity 列表
    }

    /**
     * Creates both adapters and wires their callbacks. It must run after ButterKnife.bind and
     * readIntentExtras because it uses the bound lists, style and selectParam. Any exception is
     * caught and ignored, which leaves later adapters unset.
     */
    public final void setupAdapters() {
        try {
            ((SimpleItemAnimator) typeRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            // canSelect is false for a null selectParam or the "sort" type and true for every
            // other type.
            boolean canSelect;
            if (selectParam != null) {
                if (selectParam.getType().equals("sort")) {
                    canSelect = false;
                } else {
                    canSelect = true;
                }
            } else {
                canSelect = false;
            }
            // Starts with no items; showFoodData supplies them once data arrives.
            goodsAdapter = new SelectProductAdapter(null, this, mRecyclerView, style.getValue(), canSelect);
            goodsAdapter.setListener(new SelectProductAdapter.SelectProductListener() {
                @Override
                public void onSelectionScrolled(List<Integer> selectedPositions, String from, int selectedIndex) {
                    if (style == Style.PART) {
                        return;
                    }
                    switch (from) {
                        case "bottom":
                            typeAdapter.setSelectedPosition(typeAdapter.getItemCount() - 1);
                            break;
                        case "scroll":
                            int index = selectedPositions.indexOf(selectedIndex);
                            typeAdapter.setSelectedPosition(index);
                            break;
                    }
                }

                @Override
                public void onPlacedClick(int position) {
                    FoodDataEntity.Product product = foodData.getProducts().get(typeAdapter.getSelectedPosition());
                    Good good = product.getGoodsList().remove(position);
                    product.getGoodsList().add(0, good);
                    Good item = goodsAdapter.getItems().remove(position);
                    goodsAdapter.getItems().add(0, item);
                    goodsAdapter.notifyDataSetChanged();
                    ToastUtils.show(getHostActivity(), getString(R.string.operation_success));
                }

                @Override
                public void onItemMoved(int fromPosition, int toPosition) {
                    FoodDataEntity.Product product = foodData.getProducts().get(typeAdapter.getSelectedPosition());
                    Good good = product.getGoodsList().remove(fromPosition);
                    product.getGoodsList().add(toPosition, good);
                }

                @Override
                public void onItemClick(boolean swap, Good good, int position) {
                    try {
                        // Disabled goods ignore taps and leave counts and the hint unchanged.
                        if (good.isDisabled()) {
                            return;
                        }
                        // State before the toggle, which decides whether the category count goes
                        // down or up.
                        boolean isChecked = good.isChecked();
                        int selectIndex = -1;
                        if (!swap) {
                            // Count taken before the toggle; it is compared with the limit here
                            // and again in the section loop.
                            int selectCount = goodsAdapter.getCheckedCount();
                            if (isChecked) {
                                good.setChecked(false);
                            } else {
                                // Refuses a new check once the limit is reached: with a limit of 3
                                // and 3 checked, a tip shows for 2 seconds and the goods stays
                                // unchecked.
                                if (goodsAdapter.getSelectedIndex() != -1 && selectCount >= goodsAdapter.getSelectedIndex()) {
                                    // 超过了可选上限，不允许继续选择
                                    String tip = selectParam.getType().equals("discount")
                                            ? String.format(getString(R.string.discount_sel_only), "" + goodsAdapter.getSelectedIndex())
                                            : String.format(getString(R.string.beyond_sel_only), "" + goodsAdapter.getSelectedIndex());
                                    showTimedTip(tip, false, 2000L);
                                } else {
                                    good.setChecked(true);
                                }
                            }

                            // Passes a payload so the adapter can rebind just this row rather than
                            // all of it.
                            goodsAdapter.notifyItemChanged(position, 1);

                            // sections holds each category's start index. The loop finds the
                            // category whose range from its start up to the next start contains
                            // position, and the last category takes everything from its start
                            // onward. For [0, 3, 8] and position 5, i = 1 matches.
                            List<Integer> sections = goodsAdapter.getSelectedPositions();

                            for (int i = 0; i < sections.size(); i++) {
                                if (isChecked) {
                                    if (i != sections.size() - 1) {
                                        if (position >= sections.get(i) && position < sections.get(i + 1)) {
                                            selectIndex = i;
                                            break;
                                        }
                                    } else {
                                        if (position >= sections.get(i)) {
                                            selectIndex = i;
                                            break;
                                        }
                                    }
                                } else {
                                    // At the limit the check above was refused, so the loop stops
                                    // and no category count changes.
                                    if (goodsAdapter.getSelectedIndex() != -1 && selectCount >= goodsAdapter.getSelectedIndex()) {
                                        break;
                                    }
                                    if (i != sections.size() - 1) {
                                        if (position >= sections.get(i) && position < sections.get(i + 1)) {
                                            selectIndex = i;
                                            break;
                                        }
                                    } else {
                                        if (position >= sections.get(i)) {
                                            selectIndex = i;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Unchecking subtracts one from the category count and checking adds
                            // one.
                            if (selectIndex != -1) {
                                if (isChecked) {
                                    typeAdapter.getItems().get(selectIndex).setCount(typeAdapter.getItems().get(selectIndex).getCount() - 1);
                                } else {
                                    typeAdapter.getItems().get(selectIndex).setCount(typeAdapter.getItems().get(selectIndex).getCount() + 1);
                                }

                                typeAdapter.notifyItemChanged(selectIndex);
                            }
                        } else {
                            // Tapping the goods that is already checked returns at once, so in
                            // this mode it cannot be unchecked by tapping.
                            int lastSelectIndex = goodsAdapter.getSingleCheckedIndex();
                            if (position == lastSelectIndex) {
                                return;
                            }
                            // A negative index means nothing was checked before, so there is no
                            // old check to clear.
                            if (lastSelectIndex >= 0) {
                                goodsAdapter.getItems().get(lastSelectIndex).setChecked(false);
                            }
                            goodsAdapter.getItems().get(position).setChecked(true);
                            goodsAdapter.notifyDataSetChanged();

                            List<Integer> sections = goodsAdapter.getSelectedPositions();

                            // Sets the previous goods' category count to 0 and the tapped goods'
                            // category count to 1, using the same range test as above. If both lie
                            // in the same category, the 1 is written after the 0 in the same
                            // iteration and remains.
                            for (int i = 0; i < sections.size(); i++) {
                                if (lastSelectIndex >= 0) {
                                    if (i != sections.size() - 1) {
                                        if (lastSelectIndex >= sections.get(i) && lastSelectIndex < sections.get(i + 1)) {
                                            typeAdapter.getItems().get(i).setCount(0);
                                        }
                                    } else {
                                        if (lastSelectIndex >= sections.get(i)) {
                                            typeAdapter.getItems().get(i).setCount(0);
                                        }
                                    }
                                }
                                if (i != sections.size() - 1) {
                                    if (position >= sections.get(i) && position < sections.get(i + 1)) {
                                        typeAdapter.getItems().get(i).setCount(1);
                                    }
                                } else {
                                    if (position >= sections.get(i)) {
                                        typeAdapter.getItems().get(i).setCount(1);
                                    }
                                }
                            }

                            // Full refresh because up to two category rows changed.
                            typeAdapter.notifyDataSetChanged();
                        }
                        // Limit and count go in as strings because updateCountHint compares the
                        // limit with "-1".
                        updateCountHint(goodsAdapter.getSelectedIndex() + "", goodsAdapter.getCheckedCount() + "");
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onItemClick(Object data, int position) {
                }
            });
            mRecyclerView.setAdapter(goodsAdapter);

            // Category taps go to scrollToTypeSection, which scrolls or swaps the goods according
            // to style.
            typeAdapter = new ProductTypeAdapter(null, getHostActivity(), typeRecycler, 1);
            typeRecycler.setAdapter(typeAdapter);
            typeAdapter.setListener((bean, position) -> scrollToTypeSection(bean, position));
        } catch (Exception e) {
        }
    }

    @Override
    public void showFoodData(FoodDataEntity foodData) {
        if (foodData != null) {
            try {
                this.foodData = foodData;

                List<ProductTypeBean> productTypeBeanList = new ArrayList<>();
                List<Good> allGoodList = new ArrayList<>();
                List<Integer> selectedSection = new ArrayList<>(foodData.getProducts().size());

                if (this.foodData.getProducts() != null && !this.foodData.getProducts().isEmpty()) {
                    // lastPosition is the running total of goods, and subtracting the current
                    // category's size gives its start: sizes 3, 5 and 2 give starts 0, 3 and 8.
                    int lastPosition = 0;
                    for (int i = 0; i < this.foodData.getProducts().size(); i++) {
                        productTypeBeanList.add(new ProductTypeBean(this.foodData.getProducts().get(i).getName(), this.foodData.getProducts().get(i).getDescription(), 0));
                        allGoodList.addAll(this.foodData.getProducts().get(i).getGoodsList());
                        lastPosition += this.foodData.getProducts().get(i).getGoodsList().size();
                        selectedSection.add(lastPosition - this.foodData.getProducts().get(i).getGoodsList().size());
                    }
                    // A selected goods with an empty product id is matched by id, otherwise by
                    // product id; every matching entry in the flat list is checked, not just the
                    // first.
                    if (selectedGoods != null && !selectedGoods.isEmpty()) {
                        for (int i = 0; i < selectedGoods.size(); i++) {
                            for (int j = 0; j < allGoodList.size(); j++) {
                                if (StringUtils.isEmpty(selectedGoods.get(i).getProductId())) {
                                    if (selectedGoods.get(i).getId().equals(allGoodList.get(j).getId())) {
                                        allGoodList.get(j).setChecked(true);
                                    }
                                } else {
                                    if (selectedGoods.get(i).getProductId().equals(allGoodList.get(j).getProductId())) {
                                        allGoodList.get(j).setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                    // Counts checked goods per category with the same start-index ranges: with
                    // starts [0, 3, 8], a checked goods at index 9 adds one to the third category.
                    for (int i = 0; i < selectedSection.size(); i++) {
                        for (int j = 0; j < allGoodList.size(); j++) {
                            if (allGoodList.get(j).isChecked()) {
                                if (i != selectedSection.size() - 1) {
                                    if (j >= selectedSection.get(i) && j < selectedSection.get(i + 1)) {
                                        int curSelectCount = productTypeBeanList.get(i).getCount();
                                        productTypeBeanList.get(i).setCount(curSelectCount + 1);
                                    }
                                } else {
                                    if (j >= selectedSection.get(i)) {
                                        int curSelectCount = productTypeBeanList.get(i).getCount();
                                        productTypeBeanList.get(i).setCount(curSelectCount + 1);
                                    }
                                }
                            }
                        }
                    }
                }

                // The hint uses the server's maxSelect and selectedCount, not the counts computed
                // above.
                updateCountHint(foodData.getMaxSelect() + "", foodData.getSelectedCount() + "");

                // ALL gives the goods adapter the flat list with its section starts; PART shows
                // only the first category's goods until another category is tapped.
                switch (style) {
                    case ALL:
                        typeAdapter.setItems(productTypeBeanList);
                        goodsAdapter.setGoodsWithSelection(allGoodList, selectedSection, foodData.getMaxSelect(), foodData.getSingleSelect(), productTypeBeanList);
                        break;
                    case PART:
                        typeAdapter.setItems(productTypeBeanList);
                        if (!productTypeBeanList.isEmpty()) {
                            goodsAdapter.setGoods(this.foodData.getProducts().get(0).getGoodsList(), foodData.getMaxSelect(), foodData.getSingleSelect());
                        }
                        break;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Chooses the hint format by type: "discount", "recommend" and every other type each have
     * their own format with limit and count, and a maxSelect of "-1" uses the count-only format.
     * The count text inside the hint is then highlighted with color_FF6400.
     */
    public void updateCountHint(String maxSelect, String selectCount) {
        String hint;
        if (selectParam.getType().equals("discount")) {
            hint = maxSelect.equals("-1")
                    ? String.format(getString(R.string.count_hints_sel2), selectCount)
                    : String.format(getString(R.string.count_hints_dis), maxSelect, selectCount);
        } else {
            if (selectParam.getType().equals("recommend")) {
                hint = maxSelect.equals("-1")
                        ? String.format(getString(R.string.count_hints_sel2), selectCount)
                        : String.format(getString(R.string.count_hints_rem), maxSelect, selectCount);
            } else {
                hint = maxSelect.equals("-1")
                        ? String.format(getString(R.string.count_hints_sel2), selectCount)
                        : String.format(getString(R.string.count_hints_flash), maxSelect, selectCount);
            }
        }
        selectCountTv.setText(
                StringUtils.highlight(hint,
                        selectCount,
                        getColor(R.color.color_FF6400)
                )
        );
    }

    // 延时关闭页面并返回成功结果
    @Override
    public void onLoadFinish() {
        // The interval equals the total length, so the timer serves only as a 1.5 second delay
        // before the result is set.
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }.start();
    }

    /**
     * Sorts each given list in place by sales count, highest first, refreshes the goods adapter,
     * then sorts every category list in foodData the same way so a later sort save sends that
     * order. Null arguments are skipped, and Collections.sort is stable, so goods with equal sales
     * keep their relative order.
     */
    public void sortGoods(List<Good>... goodsLists) {
        for (List<Good> goodsList : goodsLists) {
            if (goodsList != null) {
                Collections.sort(goodsList, (good1, good2) -> compareGoodsBySales(good1, good2));
            }
        }
        goodsAdapter.notifyDataSetChanged();

        for (FoodDataEntity.Product product : foodData.getProducts()) {
            Collections.sort(product.getGoodsList(), (g1, g2) -> compareGoodsBySalesDesc(g1, g2));
        }
    }

    /**
     * Puts higher getMsaleCount first: for 120 and 45 it returns 45 - 120 = -75, so the 120 goods
     * sorts ahead. The difference is cast to int.
     */
    public static int compareGoodsBySales(Good good1, Good good2) {
        return (int) (good2.getMsaleCount() - good1.getMsaleCount());
    }

    /**
     * Gives the same ordering as compareGoodsBySales and is used for the category lists in
     * foodData.
     */
    public static int compareGoodsBySalesDesc(Good good1, Good good2) {
        return (int) (good2.getMsaleCount() - good1.getMsaleCount());
    }

    @Override
    public FoodPresenter createPresenter() {
        return new FoodPresenter();
    }

    /**
     * Decodes the bitmap resource, scales it to width by height with filtering and wraps it in a
     * BitmapDrawable that uses this activity's resources for density.
     */
    public Drawable createScaledDrawable(int drawableResId, int width, int height) {
        Resources resources = getResources();
        return new BitmapDrawable(resources, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, drawableResId), width, height, true));
    }

    // 延时退出页面
    @Override
    public void onLoadFailed() {
        // Unlike onLoadFinish it sets no result, so a caller waiting for one gets RESULT_CANCELED.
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

    /**
     * Order matters: views are bound before readIntentExtras touches them, and style and
     * selectParam are read before setupAdapters and the data request. The loading dialog is shown
     * before getFoodData, whose outcome arrives through showFoodData or the load callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        readIntentExtras();
        setupAdapters();
        loadingDialog.show();
        presenter.getFoodData(selectParam);
    }

    /**
     * Handles the sort, confirm and delete buttons; nothing happens while selectParam is null.
     */
    @OnClick({R.id.activity_promotion_delete, R.id.activity_select_product_confirm, R.id.activity_select_product_sort})
    public void onViewClicked(View view) {
        if (selectParam == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_select_product_sort: {
                // Reorders only the goods the adapter currently shows, then every category list in
                // foodData.
                sortGoods(goodsAdapter.getItems());
            }
            break;
            case R.id.activity_select_product_confirm: {
                // "discount" sends the checked product ids with the BugGiveParam from the "data"
                // extra; "ad", "swap" and "buyGive" return the checked goods under "ProductGoods";
                // "recommend" passes the checked ids to deleteGoods; "sort" saves the current
                // order. Any other type, such as "flash", does nothing here.
                String type = selectParam.getType();
                switch (type) {
                    case "discount": {
                        if (goodsAdapter.getCheckedProductIds() != null) {
                            BugGiveParam bugGiveParam = (BugGiveParam) getIntent().getSerializableExtra("data");
                            if (bugGiveParam != null) {
                                bugGiveParam.setProductIds(goodsAdapter.getCheckedProductIds());
                                presenter.giveBug(bugGiveParam);
                            }
                        }
                    }
                    break;
                    case "ad":
                    case "swap":
                    case "buyGive": {
                        if (goodsAdapter.getCheckedProductIds() != null) {
                            Intent data = new Intent();
                            data.putExtra("ProductGoods", (Serializable) goodsAdapter.getCheckedGoods());
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                    break;
                    case "recommend": {
                        presenter.deleteGoods(goodsAdapter.getCheckedIds(), null);
                    }
                    break;
                    case "sort": {
                        presenter.sortGoods(buildSortEntities(), null);
                    }
                    break;
                }
            }
            break;
            case R.id.activity_promotion_delete: {
                // The delete button calls deleteGoods with an empty id string.
                presenter.deleteGoods("", null);
            }
            break;
        }
    }

    /**
     * Reads the launch extras into fields and sets up the title, the description hint and, from
     * selectParam, which controls show and how the confirm button is labelled. Without the
     * "exetend" extra it dismisses the dialog, shows a tip and leaves selectParam null.
     */
    public final void readIntentExtras() {
        if (getIntent().hasExtra("style")) {
            style = (Style) getIntent().getSerializableExtra("style");
        }
        if (getIntent().hasExtra("title")) {
            if (!StringUtils.isEmpty(getIntent().getStringExtra("title"))) {
                titleBarView.setTitleText(getIntent().getStringExtra("title"));
            }
        }
        if (getIntent().hasExtra("limitUser")) {
            limitUser = getIntent().getIntExtra("limitUser", -1);
        }
        if (getIntent().hasExtra("desc")) {
            if (!StringUtils.isEmpty(getIntent().getStringExtra("desc"))) {
                hints.setVisibility(View.VISIBLE);
                String desc = getIntent().getStringExtra("desc");
                hints.setText(desc);
                // The last ★ in the description is drawn as the icon; with no ★, lastIndexOf gives
                // -1 and applyHintSpans sets plain text.
                applyHintSpans(
                        R.mipmap.icon_placed,
                        desc,
                        desc.lastIndexOf("★"),
                        desc.length(),
                        hints
                );
            } else {
                hints.setVisibility(View.GONE);
            }
        } else {
            hints.setVisibility(View.GONE);
        }
        boolean hasConfirm = false;
        if (getIntent().hasExtra("exetend")) {
            selectParam = (SelectParam) getIntent().getSerializableExtra("exetend");
            // The count hint shows only for "discount", "recommend" and "flash", delete only for
            // "recommend" and sort only for "sort"; confirm reads confirm_baoming for "discount"
            // and "buyGive" and confirm_save otherwise.
            hasConfirm = selectParam.getType().equals("discount") || selectParam.getType().equals("recommend") || selectParam.getType().equals("flash");
            selectCountTv.setVisibility(hasConfirm ? View.VISIBLE : View.GONE);
            selectDel.setVisibility(selectParam.getType().equals("recommend") ? View.VISIBLE : View.GONE);
            confirmTv.setText(selectParam.getType().equals("discount") || selectParam.getType().equals("buyGive") ? R.string.confirm_baoming : R.string.confirm_save);
            sortTv.setVisibility(selectParam.getType().equals("sort") ? View.VISIBLE : View.GONE);
        } else {
            loadingDialog.dismiss();
            showTip(getString(R.string.activity_select_not), false);
        }
        if (getIntent().hasExtra("selectedGoods")) {
            selectedGoods = (List<Good>) getIntent().getSerializableExtra("selectedGoods");
        }
    }

    /**
     * Draws the icon over the one character at startIconSpanPos and sets the text on both sides to
     * the sw_12sp size; for "Tap ★ now", index 4 gets the icon, 0 to 4 and 5 to the end get the
     * size. If resIcon or the position is -1, the text is set without spans.
     */
    public final void applyHintSpans(int resIcon, String fullText, int startIconSpanPos, int endIconSpanPos, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);

        if (resIcon != -1 && startIconSpanPos != -1) {
            Drawable drawable = createScaledDrawable(resIcon, getResources().getDimensionPixelOffset(R.dimen.sw_25dp), getResources().getDimensionPixelOffset(R.dimen.sw_25dp));

            // Bounds come from the scaled bitmap's intrinsic size, which ImageSpan uses to measure
            // and draw the drawable.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable);
            builder.setSpan(span, startIconSpanPos, startIconSpanPos + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.setSpan(new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp)), 0, startIconSpanPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp)), startIconSpanPos + 1, fullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * Only value is stored, and it is passed to SelectProductAdapter as its mode; the des argument
     * is not kept.
     */
    public enum Style {
        ALL("全部商品", 0), PART("部分商品", 1);

        Style(String des, int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int value;
    }
}
