/*
 * Lists the top-level categories, lets the user pin, delete, edit, add and reorder them, and opens
 * Classify2Activity for a category's subcategories. initView reads the user's store type first,
 * because the showTopAction value chosen from it decides both which presenter load runs and the
 * flag given to the adapter. Sort mode is marked by hiding sortCancel, as in Classify2Activity,
 * and edits or creations come back through onActivityResult under request code 13 with an empty
 * parent id. After onCategoryEmpty has run, leaving through the title bar's back icon posts a
 * REFRESH_PRODUCT_CLASS event on EventBus.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ClassifyAdapter;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.views.TitleBarView;

import com.dalmezo.business.event.BusEvent;
import app.mvp.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import app.presenter.CategoryPresenter2;
import app.text.TextSizeSpan;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.CategoryListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassifyActivity extends BaseActivity<CategoryListView, CategoryPresenter2> implements CategoryListView {
    @BindView(R.id.activity_classify_title)
    public TitleBarView activityClassifyTitle;
    @BindView(R.id.activity_classify_sort_cancel)
    public TextView sortCancel;
    @BindView(R.id.activity_classify_sort_new)
    public TextView sortNew;
    @BindView(R.id.activity_classify_bottom)
    public LinearLayout activityClassifyBottom;
    @BindView(R.id.item_classify_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_select_product_hints)
    public TextView hints;
    /**
     * Set only in onCategoryEmpty and read when the back icon is clicked; it is never cleared.
     */
    public boolean sortEdited = false;
    /**
     * Stays false when the user, store info or store type is missing, so the flat list is loaded.
     */
    public boolean showTopAction = false;
    public ClassifyAdapter adapter;

    public DecideDialog dialog;

    /**
     * A store type of "1" hides the top action; every other value shows it.
     */
    private void updateStoreType(String storeType) {
        // 根据字符串内容设置showTopAction的值
        if (storeType.equals("1")) {
            showTopAction = false;
        } else {
            showTopAction = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        initView();
        initDialog();
    }

    @OnClick({R.id.activity_classify_sort_cancel, R.id.activity_classify_sort_new, R.id.title_bar_left_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_classify_sort_cancel: // 进入排序模式
                // Unlike Classify2Activity there is no empty-list check, so sort mode can start on
                // an empty list.
                adapter.setEditMode(true);
                view.setVisibility(View.GONE);
                sortNew.setText(getString(R.string.confirm_to_save));
                updateHints(true);
                break;

            case R.id.activity_classify_sort_new:
                if (sortCancel.getVisibility() == View.GONE) {
                    saveSortOrder();
                } else {

                    Intent intent = new Intent(getHostActivity(), EditClassifyActivity.class);
                    // An empty parent id is passed for a top-level category, unlike the real id
                    // Classify2Activity forwards.
                    intent.putExtra("parentId", "");
                    startActivityForResult(intent, 13);
                }
                break;
            case R.id.title_bar_left_im:

                // 当排序修改，退出后触发刷新
                if (sortEdited) {
                    // The event is posted only if onCategoryEmpty ran during this visit; the
                    // screen finishes either way.
                    final BusEvent event = new BusEvent<>();
                    event.setType(BusEnum.REFRESH_PRODUCT_CLASS);
                    EventBus.getDefault().post(event);
                }
                this.finish();
                break;
        }
    }

    @Override
    public void showCategoryList(List<CategoryEntity> list) {
        if (adapter != null) {
            // The flag follows showTopAction, which initView sets before any load.
            adapter.setDataWithFlag(list, showTopAction);
        }
    }

    /**
     * Data delivered here is not applied to the list on this screen.
     */
    @Override
    public void updateCategoryList(List<CategoryEntity> data) {

    }

    @Override
    public void setTabIndex(int position) {
        if (adapter != null) {
            adapter.removeItem(position);
        }
    }

    @Override
    public void onCategoryEmpty() {
        // Marks the order as changed so that leaving later posts the refresh event.
        sortEdited = true;
        sortCancel.setVisibility(View.VISIBLE);
        sortNew.setText(getString(R.string.new_class));
        adapter.setEditMode(false);
        updateHints(false);
    }

    // 在指定位置插入图标，并设置图标前后文字的大小
    public final void setHintWithIcon(int resourceId, String rawText, int startInx, int endInx, TextView textView) {
        // Works as in Classify2Activity: no icon when resourceId or startInx is -1; otherwise the
        // ★ at startInx becomes the image and the text on each side gets the sw_12sp size.
        SpannableStringBuilder sb = new SpannableStringBuilder(rawText);
        if (resourceId != -1 && startInx != -1) {
            Drawable scaledDrawable = loadScaledDrawable(resourceId, this.getResources().getDimensionPixelOffset(R.dimen.sw_25dp), this.getResources().getDimensionPixelOffset(R.dimen.sw_25dp));
            scaledDrawable.setBounds(0, 0, scaledDrawable.getIntrinsicWidth(), scaledDrawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(scaledDrawable);
            sb.setSpan(span, startInx, startInx + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 前半段 字体大小
            sb.setSpan(new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp)), 0, startInx, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 后半段的字体大小
            sb.setSpan(new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp)), startInx + 1, rawText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sb);
    }

    /**
     * The ids go to the presenter in row order, so the result of a pin (moving a row to index 0)
     * is what gets stored.
     */
    public void saveSortOrder() {
        if (adapter != null && !adapter.getItems().isEmpty()) {
            List<String> items = new ArrayList<>();
            for (CategoryEntity entity : adapter.getItems()) {
                items.add(entity.getId());
            }
            presenter.saveSort(items);
        }
    }

    @Override
    public CategoryPresenter2 createPresenter() {
        return new CategoryPresenter2();
    }

    /**
     * The store type must be read before the load below, since showTopAction picks the presenter
     * call and stays false if any step of the optional chain gives nothing.
     */
    public final void initView() {

        // 根据店铺类型决定是否展示置顶
        SimpleOptional.ofNullable(StringUtils.getUser(this.getHostActivity()))
                .map(User::getStoreInfo)
                .map(User.StoreInfo::getStoreType)
                .ifPresent(this::updateStoreType);

        adapter = new ClassifyAdapter(null, this, mRecyclerView);
        adapter.setActionListener(new ClassifyAdapter.OnItemActionListener() {
            @Override
            public void onSort(int pos) {
                dialog.showWithTag(getString(R.string.are_top_class), null, "top", pos);
            }

            @Override
            public void onCancel(int pos) {
                dialog.showWithTag(getString(R.string.are_del_goods), getString(R.string.are_del_goods_desc), "cancel", pos);
            }

            @Override
            public void onEdit(int pos) {
                CategoryEntity item = adapter.getItems().get(pos);
                Intent intent = new Intent(ClassifyActivity.this.getHostActivity(), EditClassifyActivity.class);
                intent.putExtra("data", item);
                intent.putExtra("parentId", "");
                // Request code 13 ties this editor to the check in onActivityResult.
                startActivityForResult(intent, 13);
            }

            @Override
            public void onTow(int pos) {
                // Opens the subcategory screen with this row's id as "parentId" and its isMust
                // value, which Classify2Activity reads to block creating subcategories.
                CategoryEntity item = adapter.getItems().get(pos);
                startActivity(new Intent(ClassifyActivity.this.getHostActivity(), Classify2Activity.class)
                        .putExtra("parentId", item.getId())
                        .putExtra("isMust", item.isIsMust()));
            }

            @Override
            public void onMove(int frompos, int pos) {
            }
        });
        mRecyclerView.setAdapter(adapter);

        // A store that shows the top action loads the category tree; a store of type "1", or one
        // with no type, loads the flat list.
        if (showTopAction) {
            presenter.loadCategoryTree();
        } else {
            presenter.loadCategories();
        }

    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Scales the decoded bitmap to exactly the given size; the caller passes sw_25dp for both
     * sides, giving a square icon.
     */
    public Drawable loadScaledDrawable(int resourceId, int requestedWidth, int requestedHeight) {
        Resources res = getResources();
        Bitmap smallImage = BitmapFactory.decodeResource(res, resourceId);
        Bitmap scaledImage = Bitmap.createScaledBitmap(smallImage, requestedWidth, requestedHeight, true);
        return new BitmapDrawable(res, scaledImage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only editor replies under code 13 that carry a result intent.
        if (requestCode == 13 && data != null) {
            if (data.hasExtra("data")
                    && data.getSerializableExtra("data") instanceof CategoryEntity
                    && data.getSerializableExtra("data") != null) {
                // OK means an existing category was edited: the row whose id matches the returned
                // entity is replaced and the loop stops at once; with no match nothing changes.
                if (resultCode == Activity.RESULT_OK) {
                    // 更新
                    for (CategoryEntity item : adapter.getItems()) {
                        if (item.getId().equals(((CategoryEntity) data.getSerializableExtra("data")).getId())) {
                            Collections.replaceAll(adapter.getItems(), item, (CategoryEntity) data.getSerializableExtra("data"));
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    //新增
                    adapter.getItems().add((CategoryEntity) data.getSerializableExtra("data"));
                    // A canceled result that still carries an entity is treated as a creation, so
                    // the row appended just before sits at the end of the list.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    // 初始化置顶/删除确认弹窗
    public final void initDialog() {
        // The shared dialog's listener tells pin from delete by the assist tag set in the adapter
        // callbacks; any other tag is ignored.
        dialog = new DecideDialog(this)
                .setListener(new DecideDialog.OnDecideListener() {
                    @Override
                    public void onDecide(Dialog dia, Object data, String assist) {
                        switch (assist) {
                            case "top":
                                dia.dismiss();
                                if (data instanceof Integer) {
                                    // Example: rows A, B, C, D with data 3 become D, A, B, C; the
                                    // change stays local until saveSortOrder sends the new id
                                    // order.
                                    CategoryEntity representative = adapter.getItems().remove(((Integer) data).intValue());
                                    adapter.getItems().add(0, representative); // 将置顶的元素添加到最前面
                                    adapter.notifyDataSetChanged(); // 通知适配器更新UI
                                }
                                break;
                            case "cancel": // 取消代表 删除掉
                                if (data instanceof Integer) {
                                    CategoryEntity categoryEntity = adapter.getItems().get(((Integer) data).intValue());
                                    // The dialog stays open here and is passed to the presenter
                                    // with the id and the row index.
                                    presenter.deleteItem(categoryEntity.getId(), dia, ((Integer) data).intValue());
                                }

                                break;
                        }
                    }
                });
    }


    // 刷新提示
    public final void updateHints(boolean show) {
        if (show) {
            hints.setVisibility(View.VISIBLE);
            final String text = this.getString(R.string.cozy_sort_top);
            hints.setText(text);
            // With no ★ in the hint string, lastIndexOf returns -1 and the hint is shown without
            // an icon.
            setHintWithIcon(R.mipmap.icon_placed, text,
                    text.lastIndexOf("★"), text.length(), hints);
        } else {
            hints.setVisibility(View.GONE);
        }
    }
}
