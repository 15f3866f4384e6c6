/*
 * Shows a list of menus passed in through the intent's "menu" extra and lets the user reorder them
 * before saving. Views are bound first. setupSortViews then puts the header and bottom button into
 * sort mode, and the adapter starts in edit mode, so the save button works from the start. Adapter
 * actions open one shared DecideDialog tagged "top" or "cancel" with the row position. Its
 * listener either moves that row to the front locally or asks MenuPresenter to delete it. The
 * CategoryView callbacks implemented here update the adapter: showMenuMan replaces the rows and
 * showMessageCode drops one. saveSortOrder sends the current id order to the presenter.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Activity;
import android.app.Dialog;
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
import com.dalmezo.business.adapter.MenuClassifyAdapter;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.MenuManParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseActivity;
import app.presenter.MenuPresenter;
import app.text.TextSizeSpan;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.CategoryView;

/**
 * Menu sorting page
 */
public class MenuClassify2Activity extends BaseActivity<CategoryView, MenuPresenter> implements CategoryView {

    @BindView(R.id.activity_classify_title)
    public TitleBarView titleBarView;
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
     * Created in setupAdapter during onCreate. showMenuMan and showMessageCode check it for null,
     * while onCategoryEmpty and the dialog listener use it directly.
     */
    public MenuClassifyAdapter adapter;
    /**
     * One dialog instance serves both confirmations. The tag string passed to showWithTag picks
     * the branch in its listener, and the Integer data carries the row position.
     */
    public DecideDialog sortDialog;
    public boolean sorting = false;

    @Override
    public MenuPresenter createPresenter() {
        return new MenuPresenter();
    }

    @Override
    public void showCategoryList(List<CategoryEntity> list) {

    }

    @Override
    public void updateMenuMan(MenuManEntity menu, int updateAttr) {

    }

    /**
     * Replaces all rows with the given list. It has no effect if called before setupAdapter has
     * created the adapter.
     */
    @Override
    public void showMenuMan(List<MenuManEntity> list) {
        if (adapter != null) {
            adapter.setItems(list);
        }
    }

    /**
     * Removes the row at position; the message text is not used on this page. It has no effect
     * before the adapter exists.
     */
    @Override
    public void showMessageCode(int position, String message) {
        if (adapter != null)
            adapter.removeItem(position);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Leaves sort mode. Making the cancel button visible is what makes onViewClicked skip saving
     * from then on.
     */
    @Override
    public void onCategoryEmpty() {
        sorting = true;
        sortCancel.setVisibility(View.VISIBLE);
        sortNew.setText(getString(R.string.new_class));
        adapter.setEditMode(false);
    }

    /**
     * Hands the inherited loadingDialog to callers of the view interface.
     */
    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    /**
     * ButterKnife.bind must run before setupAdapter, because setupSortViews and the adapter use
     * the bound views; called earlier they would find null fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_classify);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        setupAdapter();
        initDecideDialog();
    }

    /**
     * Clicks on the cancel button also reach this method through the binding, but they match no
     * case and do nothing.
     */
    @OnClick({R.id.activity_classify_sort_cancel, R.id.activity_classify_sort_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_classify_sort_new://Save ranking
                if (sortCancel.getVisibility() == View.GONE)//Save only while in sort mode (cancel button hidden)
                    saveSortOrder();
                break;
        }
    }

    public final void setupAdapter() {
        setupSortViews();
        // Unchecked raw cast of the serialized extra. If the extra is absent, null is passed to
        // the adapter.
        List<MenuManEntity> menuList = (List) getIntent().getSerializableExtra("menu");
        adapter = new MenuClassifyAdapter(menuList, this, mRecyclerView);
        // Edit mode is on from the start, matching the sort-mode header set by setupSortViews just
        // above.
        adapter.setEditMode(true);
        adapter.setOnClassifyActionListener(new MenuClassifyAdapter.OnClassifyActionListener() {
            // Only opens the dialog with tag "top" and the position; nothing moves until the user
            // confirms.
            @Override
            public void onSort(int position) {
                //Rank first
                sortDialog.showWithTag(getString(R.string.are_top_class), null, "top", position);
            }

            // Asks for delete confirmation with a title and a description. The listener's "cancel"
            // branch does the removal.
            @Override
            public void onCancel(int position) {
                //cancel
                sortDialog.showWithTag(getString(R.string.are_del_menu), getString(R.string.are_del_menu_desc), "cancel", position);
            }

            // Edit and move callbacks do nothing on this page; only the top and delete actions are
            // acted on.
            @Override
            public void onEdit(int position) {
            }

            @Override
            public void onMove(int fromPosition, int toPosition) {
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The adapter callbacks refer to sortDialog, but they only run on user taps, which come after
     * onCreate has assigned it here.
     */
    public final void initDecideDialog() {
        sortDialog = new DecideDialog(this)
                .setListener(new DecideDialog.OnDecideListener() {
                    @Override
                    public void onDecide(Dialog dialog, Object data, String type) {
                        switch (type) {
                            case "top":
                                dialog.dismiss();
                                // data is the position passed to showWithTag; if anything else
                                // arrives, the tap only closes the dialog.
                                if (data instanceof Integer) {
                                    // Moves the row to the front. For rows [A, B, C] and data 2, C
                                    // is removed and reinserted at 0, giving [C, A, B]. The new
                                    // order stays local until saveSortOrder sends it.
                                    MenuManEntity item = adapter.getItems().remove(((Integer) data).intValue());
                                    adapter.getItems().add(0, item);
                                    // A full refresh is used because every row from 0 up to the
                                    // old position shifts down by one.
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case "cancel":
                                //delete
                                if (data instanceof Integer) {
                                    // The row is read through its MenuManParam type and only its
                                    // id is taken. The dialog is not dismissed here; it goes to
                                    // removeMenu together with the id and the position.
                                    MenuManParam param = adapter.getItems().get(((Integer) data).intValue());
                                    presenter.removeMenu(param.getId(), dialog, (Integer) data);
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Set the header title and bottom hint text for sort mode.
     */
    public final void setupSortViews() {
        titleBarView.setTitleText(
                getString(
                        StringUtils.isWorksMode(this)
                                ? R.string.menu_works_sort
                                : R.string.menu_dishes_sort
                )
        );
        hints.setVisibility(View.VISIBLE);
        // Hiding the cancel button is what marks sort mode, since onViewClicked only saves while
        // it is GONE.
        sortCancel.setVisibility(View.GONE);
        sortNew.setText(getString(R.string.confirm_to_save));
        String menuTips = getString(R.string.menu_sort_top);
        hints.setText(menuTips);
        // start is the last index of the marker character in the tip, or -1 if the marker is
        // absent, which leaves the text without spans. menuTips.length() is passed as end but is
        // not read.
        setHintWithIcon(R.mipmap.icon_placed, menuTips, menuTips.lastIndexOf("\u2605"), menuTips.length(), hints);
    }

    /**
     * Set hint text with icon.
     *
     * @param menuTips full text
     * @param start    icon start index
     * @param end      text length (unused)
     * @param textView target TextView
     */
    public final void setHintWithIcon(int drawableResId, String menuTips, int start, int end, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(menuTips);
        // If either value is -1, all spans are skipped and the builder still carries the plain
        // text.
        if (drawableResId != -1 && start != -1) {
            Drawable drawable = loadScaledDrawable(drawableResId, getResources().getDimensionPixelOffset(R.dimen.sw_25dp),
                    getResources().getDimensionPixelOffset(R.dimen.sw_25dp));
            // ImageSpan measures and draws the drawable by its bounds, so they must be set; here
            // they come from the scaled bitmap's intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            // Example: for a 10-character tip with the marker at index 4, the image replaces
            // character 4 and the two size spans below cover [0,4) and [5,10).
            builder.setSpan(imageSpan, start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextSizeSpan textSizeSpan = new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            builder.setSpan(textSizeSpan, 0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            TextSizeSpan textSpan = new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            builder.setSpan(textSpan, start + 1, menuTips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * Decodes the resource at full size and scales it to targetWidth by targetHeight with
     * filtering. The resource must be a decodable bitmap: otherwise decodeResource returns null
     * and createScaledBitmap fails.
     */
    public Drawable loadScaledDrawable(int drawableId, int targetWidth, int targetHeight) {
        //Load resources and instantiate Bitmap objects
        Resources res = getResources();
        Bitmap sourceBitmap = BitmapFactory.decodeResource(res, drawableId);
        //Scaling
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, targetWidth, targetHeight, true);
        //Create a Drawable object from the scaled Bitmap
        return new BitmapDrawable(res, scaledBitmap);
    }

    //Save the current order
    public void saveSortOrder() {
        // No request is made for a missing adapter or an empty list.
        if (adapter == null || adapter.getItems().isEmpty()) {
            return;
        }
        // Ids follow the adapter's current row order, so rows whose ids are c, a, b in that order
        // send [c, a, b].
        List<String> orderedIds = new ArrayList<>();
        for (MenuManEntity item : adapter.getItems()) {
            orderedIds.add(item.getId());
        }
        presenter.saveMenuOrder(orderedIds);
    }
}
