/*
 * Screen for choosing goods from a list grouped by category, beside a category list that shows how
 * many goods in each category are checked. onCreate reads the intent extras, builds both adapters
 * and asks the presenter for categories. showMenuManList then requests one category's goods, which
 * arrive through appendMenuList; showFoodData can instead fill categories and preselected goods
 * from a FoodDataEntity. The check handler in setupRecyclerViews keeps each category's count in
 * step by finding the section that holds a position. The confirm button acts by the SelectParam
 * type: it calls the presenter or returns the checked goods as the activity result.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.MenuTypeAdapter;
import com.dalmezo.business.adapter.SelectTuanAdapter;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.bean.params.SortEntity;
import com.dalmezo.business.views.TitleBarView;

import org.jetbrains.annotations.NotNull;

import app.mvp.BaseActivity;
import app.presenter.MenuPresenter3;
import app.text.TextSizeSpan;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import view.MenuListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectTuanActivity extends BaseActivity<MenuListView, MenuPresenter3> implements MenuListView {

    @BindView(R.id.activity_select_product_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_select_type_selectCount)
    public TextView selectCountTv;
    @BindView(R.id.activity_select_product_titleView)
    public TitleBarView titleBarView;
    @BindView(R.id.activity_select_refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_select_product_confirm)
    public TextView confirmTv;
    @BindView(R.id.activity_select_product_type_recyclerView)
    public RecyclerView typeRecycler;
    @BindView(R.id.activity_select_product_hints)
    public TextView hints;

    /**
     * Goods list adapter; its section start positions map an item position to its category index
     * in menuTypeAdapter.
     */
    public SelectTuanAdapter adapter;
    public MenuTypeAdapter menuTypeAdapter;
    /**
     * ALL scrolls within one loaded list on a category click, while PART reloads the goods of the
     * clicked category. The "style" extra replaces this value.
     */
    public Style style = Style.ALL;
    /**
     * Read from the "limitUser" extra, which none of the launch methods here put; otherwise it
     * stays -1.
     */
    public int limitUser = -1;

    /**
     * Read from the "exetend" extra. Its type string drives the labels, the count text and the
     * confirm action, and updateSelectCount dereferences it.
     */
    public SelectParam selectParam;
    /**
     * Kept by showFoodData so buildSortEntities can send the category and goods order.
     */
    public FoodDataEntity foodData;
    /**
     * Goods to show as already checked. showFoodData matches them by product id, or by id when the
     * product id is empty.
     */
    public List<Good> selectedGoods;

    /**
     * Plain start with no result; the style enum travels as a Serializable extra.
     */
    public static void launch(Context activity, String title, String desc, Style style, SelectParam param, Serializable serializable) {
        activity.startActivity(new Intent(activity, SelectTuanActivity.class).putExtra("exetend", param).putExtra("title", title).putExtra("desc", desc).putExtra("style", style).putExtra("data", serializable));
    }

    /**
     * activity must be an Activity, since it is cast for startActivityForResult.
     */
    public static void launchForResult(Context activity, int requestCode, String title, String desc, Style style, SelectParam param, Serializable serializable) {
        ((Activity) activity).startActivityForResult(new Intent(activity, SelectTuanActivity.class).putExtra("exetend", param).putExtra("title", title).putExtra("desc", desc).putExtra("style", style).putExtra("data", serializable), requestCode);
    }

    /**
     * selectedGoods is cast to Serializable, so it must be a serializable list such as an
     * ArrayList, or the cast throws.
     */
    public static void launchForResultWithGoods(Context activity, int requestCode, String title, String desc, Style style, SelectParam param, List<Good> selectedGoods, Serializable serializable) {
        ((Activity) activity).startActivityForResult(new Intent(activity, SelectTuanActivity.class).putExtra("exetend", param).putExtra("title", title).putExtra("desc", desc).putExtra("style", style).putExtra("selectedGoods", (Serializable) selectedGoods).putExtra("data", serializable), requestCode);
    }


    @Override
    public MenuPresenter3 createPresenter() {
        return new MenuPresenter3();
    }

    /**
     * Must run after readIntentExtras, since it reads style and selectParam. Any exception during
     * setup is caught and ignored, which can leave the adapters unset.
     */
    public final void setupRecyclerViews() {
        try {
            ((SimpleItemAnimator) typeRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

            // True when a param is present and its type is anything but "sort"; passed to the
            // adapter as its last argument.
            boolean sort = selectParam != null && !selectParam.getType().equals("sort");

            adapter = new SelectTuanAdapter(null, this, mRecyclerView, style.getValue(), sort);
            adapter.setOnItemActionListener(new SelectTuanAdapter.OnItemActionListener() {
                @Override
                public void onItemMovedToTop(int position) {
                    // Moves the item to the head and redraws the whole list, since every position
                    // between the old and new place shifts.
                    MenuListEntity entity = adapter.getItems().remove(position);
                    adapter.getItems().add(0, entity);
                    adapter.notifyDataSetChanged();
                    ToastUtils.show(getHostActivity(), getString(R.string.operation_success));
                }

                @Override
                public void onItemMoved(int fromPosition, int toPosition) {
                    // Only the backing list is reordered; this method makes no notify call.
                    MenuListEntity entity = adapter.getItems().remove(fromPosition);
                    adapter.getItems().add(toPosition, entity);
                }

                @Override
                public void onItemChecked(boolean singleSelect, MenuListEntity entity, int position) {
                    try {
                        // The entity's state before the click: checked means this click unchecks
                        // it.
                        boolean remove = entity.isChecked();
                        if (!singleSelect) {//多选

                            // Counted before the toggle, so the limit test sees the count without
                            // this item. Example: with a max of 3 and 3 already checked, a fourth
                            // click shows the tip and leaves the item unchecked.
                            int selectCount = adapter.countChecked();

                            int indexSection = -1;

                            if (remove) { //去掉

                                entity.setChecked(false);

                            } else { //添加

                                // A max of -1 means there is no limit.
                                if (adapter.getMaxSelect() != -1 && selectCount >= adapter.getMaxSelect()) { //已达上限
                                    String tip = selectParam.getType().equals("discount") ?
                                            String.format(getString(R.string.discount_sel_only), adapter.getMaxSelect() + "")
                                            :
                                            String.format(getString(R.string.beyond_sel_only), adapter.getMaxSelect() + "");
                                    showTimedTip(tip, false, 2000);
                                } else {
                                    entity.setChecked(true);
                                }
                            }

                            // Payload 1 asks for a partial rebind of just this row.
                            adapter.notifyItemChanged(position, 1);

                            // Start position of each section. Section i covers pos[i] up to
                            // pos[i+1]-1, and the last section runs from its start to the end.
                            // Example: with pos [0,4,9], position 6 lands in section 1.
                            List<Integer> pos = adapter.getSectionPositions();

                            for (int i = 0; i < pos.size(); i++) {
                                if (remove) {//去掉
                                    if (i == pos.size() - 1) {//最后一个
                                        if (position >= pos.get(i)) {
                                            indexSection = i;
                                            int count = menuTypeAdapter.getItems().get(indexSection).getCount();
                                            menuTypeAdapter.getItems().get(indexSection).setCount(count - 1);//type selectCount --
                                            break;
                                        }
                                    } else {
                                        if (position >= pos.get(i) && position < pos.get(i + 1)) {
                                            indexSection = i;
                                            int count = menuTypeAdapter.getItems().get(indexSection).getCount();
                                            menuTypeAdapter.getItems().get(indexSection).setCount(count - 1);//type selectCount --
                                            break;
                                        }

                                    }
                                } else {
                                    // Same limit test as above, so when the add was refused no
                                    // category count changes.
                                    if (adapter.getMaxSelect() != -1 && selectCount >= adapter.getMaxSelect()) {//已达上限
                                        break;
                                    }

                                    if (i == pos.size() - 1) {//最后一个
                                        if (position >= pos.get(i)) {
                                            indexSection = i;
                                            int count = menuTypeAdapter.getItems().get(indexSection).getCount();
                                            menuTypeAdapter.getItems().get(indexSection).setCount(count + 1);//type selectCount ++
                                            break;
                                        }
                                    } else {
                                        if (position >= pos.get(i) && position < pos.get(i + 1)) {
                                            indexSection = i;
                                            int count = menuTypeAdapter.getItems().get(indexSection).getCount();
                                            menuTypeAdapter.getItems().get(indexSection).setCount(count + 1);//type selectCount ++
                                            break;
                                        }

                                    }
                                }
                            }
                            // Stays -1 when no section matched, and then the category list is not
                            // refreshed.
                            if (indexSection != -1)
                                menuTypeAdapter.notifyItemChanged(indexSection);

                        } else {//单选
                            // The loop below treats a negative index as no current choice. A
                            // repeat click on the checked item returns early, which also skips the
                            // count text update.
                            int lastSelect = adapter.findSingleCheckedIndex();
                            if (position == lastSelect) {
                                return;
                            } else {
                                if (lastSelect >= 0) { //之前有选择
                                    adapter.getItems().get(lastSelect).setChecked(false);//上一次的选择
                                }
                                adapter.getItems().get(position).setChecked(true);//本次选择

                                adapter.notifyDataSetChanged();
                                //count
                                List<Integer> pos = adapter.getSectionPositions();
                                // First clears the count of the old item's section, then sets 1 on
                                // the new item's section. If both lie in the same section, the 1
                                // is written last for that i, so it wins.
                                for (int i = 0; i < pos.size(); i++) {//遍历所有sections的开头item的位置
                                    if (lastSelect >= 0) {
                                        if (i == pos.size() - 1){//最后一个
                                            if (lastSelect >= pos.get(i)) {
                                                menuTypeAdapter.getItems().get(i).setCount(0);
                                            }
                                        }else {
                                            if (lastSelect >= pos.get(i) && lastSelect < pos.get(i + 1)){
                                                menuTypeAdapter.getItems().get(i).setCount(0);
                                            }
                                        }

                                    }
                                    if (i == pos.size() - 1) {//最后一个
                                        if (position >= pos.get(i)) {
                                            menuTypeAdapter.getItems().get(i).setCount(1);
                                        }
                                    } else {
                                        if (position >= pos.get(i) && position < pos.get(i + 1)) {
                                            menuTypeAdapter.getItems().get(i).setCount(1);
                                        }
                                    }
                                }
                                menuTypeAdapter.notifyDataSetChanged();
                            }
                        }

                        // Refreshes the header text from the adapter's limit and current checked
                        // total after either mode.
                        updateSelectCount(adapter.getMaxSelect() + "", adapter.countChecked() + "");

                    } catch (Exception e) {
                    }
                }

                @Override
                public void onItemClick(Object object, int bindingAdapterPosition) {

                }

                @Override
                public void onListChanged(List<Integer> list, String nameType, int position) {

                }
            });

            mRecyclerView.setAdapter(adapter);

            menuTypeAdapter = new MenuTypeAdapter(null, getHostActivity(), typeRecycler, 1);
            typeRecycler.setAdapter(menuTypeAdapter);
            menuTypeAdapter.setListener((entity, position) -> {
                onMenuEntityClicked(entity, position);
            });


        } catch (Exception e) {
        }
    }

    /**
     * In ALL mode the whole list is loaded, so a category click scrolls to that section. In PART
     * mode it stores the index in presenter.count and reloads the list with only that category's
     * goods.
     */
    private void onMenuEntityClicked(MenuManEntity entity, int position) {
        switch (style) {
            case ALL:
                // Recomputes the sections first so their start positions match the current items.
                // position must be below the number of sections.
                adapter.refreshSections();
                int sectionStart = adapter.getSectionPositions().get(position);

                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // Puts the section start at the top with a 6dp gap, instead of only scrolling it
                // into view.
                layoutManager.scrollToPositionWithOffset(sectionStart, StringUtils.dp2px(getHostActivity(), 6.0f));

                break;
            case PART:
                // showMenuManList reads the same presenter.count to choose which category to load.
                presenter.count = position;
                presenter.loadMenuList(entity.getId(), "all", true);
                break;
            default:
        }
    }

    /**
     * Must run after ButterKnife.bind, since it writes to the bound views.
     */
    public final void readIntentExtras() {
        if (getIntent().hasExtra("style")) {
            style = (Style) getIntent().getSerializableExtra("style");
        }
        if (getIntent().hasExtra("title") && !StringUtils.isEmpty(getIntent().getStringExtra("title"))) {
            titleBarView.setTitleText(getIntent().getStringExtra("title"));
        }
        if (getIntent().hasExtra("limitUser")) {
            limitUser = getIntent().getIntExtra("limitUser", -1);
        }

        if (getIntent().hasExtra("desc") && !StringUtils.isEmpty(getIntent().getStringExtra("desc"))) {
            hints.setVisibility(View.VISIBLE);
            String des = getIntent().getStringExtra("desc");
            hints.setText(des);
            // lastIndexOf gives -1 when the text has no star. setTextWithIcon then skips the icon
            // and size spans and shows plain text.
            setTextWithIcon(R.mipmap.icon_placed, des, des.lastIndexOf("★"), des.length(), hints);
            // Load-more is off while a description is shown and on otherwise.
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            hints.setVisibility(View.GONE);
        }

        if (getIntent().hasExtra("exetend")) {
            selectParam = (SelectParam) getIntent().getSerializableExtra("exetend");
            boolean selectMode = false;
            // Only these three types show the selection count text.
            if (selectParam.getType().equals("discount")
                    || selectParam.getType().equals("recommend")
                    || selectParam.getType().equals("flash")) {
                selectMode = true;
            }
            selectCountTv.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            confirmTv.setText(selectParam.getType().equals("discount") || selectParam.getType().equals("buyGive") ? R.string.confirm_baoming : R.string.confirm_save);
        } else {
            // Without a param, the confirm button does nothing, since onViewClicked returns on a
            // null selectParam.
            loadingDialog.dismiss();
            showTip(getString(R.string.activity_select_not), false);
        }
        if (getIntent().hasExtra("selectedGoods")) {
            // Unchecked cast; the extra is expected to be the list put by
            // launchForResultWithGoods.
            selectedGoods = (List<Good>) getIntent().getSerializableExtra("selectedGoods");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tuan);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);

        // Order matters: the extras set style and selectParam, which setupRecyclerViews reads.
        readIntentExtras();
        setupRecyclerViews();
        setRefreshListener();

        loadingDialog.show();
        // Starts the chain: the categories arrive in showMenuManList, which then requests the
        // goods of one category.
        presenter.loadMenuManList();
    }

    @OnClick({R.id.activity_select_product_confirm})
    public void onViewClicked(View view) {

        if (selectParam == null) return;

        if (view.getId() == R.id.activity_select_product_confirm) {
            switch (selectParam.getType()) {
                case "discount":
                    // Skipped when nothing is checked. The "data" extra must hold a BugGiveParam,
                    // which receives the ids before the request.
                    if (adapter.getCheckedIdString() != null) {
                        BugGiveParam param = (BugGiveParam) getIntent().getSerializableExtra("data");
                        if (param != null) {
                            param.setProductIds(adapter.getCheckedIdString());
                            presenter.giveBug(param);
                        }
                    }
                    break;
                case "recommend":
                    // Sends the joined ids of the checked items.
                    presenter.deleteMenu(adapter.joinCheckedIds(), null);

                    break;
                case "sort":
                    // Sends the order held in foodData, as built by buildSortEntities.
                    presenter.sortMenus(buildSortEntities(), null);
                    break;
                case "ad":
                case "swap":
                case "buyGive":
                    if (adapter.getCheckedIdString() != null) {
                        Intent data = new Intent();
                        // Returns the checked items under "ProductGoods" and closes. Types not
                        // listed in this switch make the click do nothing.
                        data.putExtra("ProductGoods", (Serializable) adapter.getCheckedItems());
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                    break;
            }
        }
    }


    @Override
    public void appendMenuList(List<MenuListEntity> data, boolean clear) {
        // clear set to true replaces the list, as for a new category; false adds to the end.
        if (data == null) return;
        if (clear) {
            adapter.setItems(data);
        } else {
            adapter.appendData(data);
        }
    }

    /**
     * Flattens the goods of every product in category order. It returns null rather than an empty
     * list when foodData is null.
     */
    public final List<Good> collectGoods(FoodDataEntity foodData) {
        if (foodData != null) {
            List<Good> allGoods = new ArrayList<>();
            for (FoodDataEntity.Product product : foodData.getProducts()) {
                allGoods.addAll(product.getGoodsList());
            }
            return allGoods;
        }
        return null;
    }

    public final void setRefreshListener() {
        // Both callbacks are empty, so these gestures start no request here; setLoading ends the
        // indicators.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void showMenuManList(List<MenuManEntity> data) {
        // Null is ignored, and an empty list clears the categories without loading goods.
        if (data == null) return;
        menuTypeAdapter.setItems(data);
        if (data.size() > 0) {
            // presenter.count picks the category and must be a valid index into the new list.
            presenter.loadMenuList(menuTypeAdapter.getItems().get(presenter.count).getId(), "all", true);
        }
    }

    /**
     * Builds the category list and the preselected state from one FoodDataEntity rather than from
     * the presenter's menu calls.
     */
    public void showFoodData(FoodDataEntity data) {
        if (data == null) return;
        try {
            foodData = data;
            List<MenuManEntity> menuManEntities = new ArrayList<>();

            List<Good> allGoods = new ArrayList<>();
            List<Integer> startingPositions = new ArrayList<>(data.getProducts().size());

            if (foodData.getProducts() != null && !foodData.getProducts().isEmpty()) {

                // start holds the running total of goods so far, so start minus this product's
                // size is its first position. Example: sizes 3, 0 and 2 give starting positions 0,
                // 3 and 3 and a flat list of 5.
                for (int index = 0, start = 0; index < foodData.getProducts().size(); index++) {
                    // Each category starts with a count of 0; the counts are filled below.
                    menuManEntities.add(new MenuManEntity(foodData.getProducts().get(index).getName(), foodData.getProducts().get(index).getDescription(), 0));

                    allGoods.addAll(foodData.getProducts().get(index).getGoodsList());
                    start += foodData.getProducts().get(index).getGoodsList().size();
                    startingPositions.add(start - foodData.getProducts().get(index).getGoodsList().size());
                }

                // Marks goods in the flat list, which holds the same Good objects as foodData, so
                // the checked state also shows through foodData.
                if (selectedGoods != null && !selectedGoods.isEmpty()) {
                    for (int indexSelected = 0; indexSelected < selectedGoods.size(); indexSelected++) {
                        for (int indexDatas = 0; indexDatas < allGoods.size(); indexDatas++) {
                            // An empty product id falls back to matching by id.
                            if (StringUtils.isEmpty(selectedGoods.get(indexSelected).getProductId())) {
                                if (selectedGoods.get(indexSelected).getId().equals(allGoods.get(indexDatas).getId())) {
                                    allGoods.get(indexDatas).setChecked(true);
                                }
                            } else {
                                if (selectedGoods.get(indexSelected).getProductId().equals(allGoods.get(indexDatas).getProductId())) {
                                    allGoods.get(indexDatas).setChecked(true);
                                }
                            }
                        }
                    }
                }

                // Counts checked goods per section with the same range rule as the check handler.
                // With starts 0, 3 and 3, a checked good at 3 counts for section 2 only, because
                // section 1's range is empty.
                for (int i = 0; i < startingPositions.size(); i++) {
                    for (int k = 0; k < allGoods.size(); k++) {
                        if (allGoods.get(k).isChecked()) {
                            if (i == startingPositions.size() - 1) {//最后一个
                                if (k >= startingPositions.get(i)) {
                                    int count = menuManEntities.get(i).getCount();
                                    menuManEntities.get(i).setCount(count + 1);//type selectCount ++
                                }
                            } else {
                                if (k >= startingPositions.get(i) && k < startingPositions.get(i + 1)) {
                                    int count = menuManEntities.get(i).getCount();
                                    menuManEntities.get(i).setCount(count + 1);//type selectCount ++
                                }

                            }
                        }
                    }
                }
            }

            // The header text uses the totals reported in foodData, not the counts computed above.
            updateSelectCount(foodData.getMaxSelect() + "", foodData.getSelectedCount() + "");

            // Both styles set the same category list.
            switch (style) {
                case ALL:
                    menuTypeAdapter.setItems(menuManEntities);
                    break;
                case PART:
                    menuTypeAdapter.setItems(menuManEntities);
                    if (!menuManEntities.isEmpty()) {
                    }
                    break;
                default:
            }

        } catch (Exception exception) {
            exception.toString();
        }
    }

    @Override
    public void setLoading(boolean setLoading) {
        // The refresh indicator finishes only when asked; load-more is always finished.
        if (setLoading) {
            mRefreshLayout.finishRefresh();
        }
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadFinish() {
        // The tick interval equals the total time, so only onFinish matters: after 1.5 s it sets
        // RESULT_OK and closes.
        CountDownTimer countDownTimer = new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onLoadFailed() {
        // Closes after 1.5 s without setting a result here.
        CountDownTimer countDownTimer = new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        countDownTimer.start();
    }

    /**
     * Needs a non-null selectParam. It picks the template by type: discount, recommend, or the
     * flash template for any other type. A maxSelect of "-1" means no limit and uses a template
     * with only the selected count. Example: recommend with max "5" and selected "2" formats
     * count_hints_rem with 5 and 2.
     */
    public void updateSelectCount(String maxSelect, String selected) {


        String count = selectParam.getType().equals("discount") ?
                (maxSelect.equals("-1") ? String.format(getString(R.string.count_hints_sel2), selected) : String.format(getString(R.string.count_hints_dis), maxSelect, selected))
                :
                (selectParam.getType().equals("recommend") ?
                        (maxSelect.equals("-1") ? String.format(getString(R.string.count_hints_sel2), selected) : String.format(getString(R.string.count_hints_rem), maxSelect, selected))
                        :
                        (maxSelect.equals("-1") ? String.format(getString(R.string.count_hints_sel2), selected) : String.format(getString(R.string.count_hints_flash), maxSelect, selected)));

        // The selected number is passed as the part to color.
        selectCountTv.setText(StringUtils.highlight(count, selected, getColor(R.color.color_FF6400)));
    }

    /**
     * Decodes the resource at full size, then scales it to exactly the given width and height.
     */
    public Drawable loadScaledDrawable(int drawableResId, int scaledWidth, int scaledHeight) {
        Resources res = getResources();
        Bitmap originalBitmap = BitmapFactory.decodeResource(res, drawableResId);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, true);
        return new BitmapDrawable(res, scaledBitmap);
    }

    /**
     * Replaces the single character at index with the icon and gives the text before and after it
     * a 12sp size. With index or iconResourceId at -1, the text is set without spans. Example: for
     * "Tip★" with index 3, the icon shows where the star was.
     */
    public final void setTextWithIcon(int iconResourceId, String text, int index, int itemNum, TextView textView) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        if (iconResourceId != -1 && index != -1) {
            Drawable iconDrawable = loadScaledDrawable(iconResourceId, getResources().getDimensionPixelOffset(R.dimen.sw_25dp), getResources().getDimensionPixelOffset(R.dimen.sw_25dp));
            // ImageSpan draws within these bounds, which take the drawable's intrinsic size.
            iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(iconDrawable);
            spannableStringBuilder.setSpan(imageSpan, index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp)), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp)), index + 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * Makes one entry per category that has goods, with the goods ids in their foodData order.
     * Categories without goods are skipped, and a null foodData gives an empty list.
     */
    public List<SortEntity> buildSortEntities() {
        List<SortEntity> entities = new ArrayList<>();
        if (foodData != null && foodData.getProducts() != null) {
            for (FoodDataEntity.Product dt : foodData.getProducts()) {
                if (dt.getGoodsList() == null || dt.getGoodsList().isEmpty())
                    continue;
                SortEntity entity = new SortEntity();
                entity.setCategoryId(dt.getId());
                List<String> gIds = new ArrayList<>(dt.getGoodsList().size());
                for (Good product : dt.getGoodsList()) {
                    gIds.add(product.getId());
                }
                entity.setGoodsIds(gIds);
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * The label is not stored; only value reaches the adapter, through getValue.
     */
    public enum Style {
        ALL("全部商品", 0),
        PART("部分商品", 1);

        public int value;

        private Style(String label, int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
