/*
 * Lists the menus loaded through MenuPresenter and lets the user add, edit, delete, move to the
 * top and reorder them. The page starts in manage mode. Tapping the sort_cancel button copies the
 * current rows into originalList, switches the adapter to edit mode, hides that button and shows
 * the sort header. The bottom button then saves the id order instead of opening the add dialog. In
 * sort mode, back restores originalList and calls onCategoryEmpty to return to manage mode;
 * otherwise it closes the page. Add and edit go through MenuEditDialog with the codes 1 (edit) and
 * 2 (add), which handleMenuEdit and updateMenuMan also check.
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
import com.dalmezo.business.dialog.MenuEditDialog;
import com.dalmezo.business.views.TitleBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.mvp.BaseActivity;
import app.presenter.MenuPresenter;
import app.text.TextSizeSpan;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.CategoryView;

/**
 * Menu management page
 */
public class MenuClassifyActivity extends BaseActivity<CategoryView, MenuPresenter> implements CategoryView {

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
     * Created with a null list in initAdapter; rows arrive later through showMenuMan.
     */
    public MenuClassifyAdapter adapter;
    /**
     * A separate list holding the rows as they were when sort mode began. Moves inside the adapter
     * do not touch it, so onBackPressed can put the old order back. showMessageCode also removes
     * deleted menus from it.
     */
    public List<MenuManEntity> originalList = new ArrayList<>();
    public DecideDialog sortDialog;
    public boolean sorting = false;

    @Override
    public MenuPresenter createPresenter() {
        return new MenuPresenter();
    }

    @Override
    public void showCategoryList(List<CategoryEntity> list) {

    }

    /**
     * Replaces all rows; has no effect if called before initAdapter.
     */
    @Override
    public void showMenuMan(List<MenuManEntity> list) {
        if (adapter != null)
            adapter.setItems(list);
    }

    /**
     * Drops the deleted row at position, then removes the first originalList entry whose id equals
     * message. This keeps a later back press in sort mode from bringing the deleted menu back.
     */
    @Override
    public void showMessageCode(int position, String message) {
        if (adapter != null) {
            adapter.removeItem(position);
            // The try block covers only the originalList scan. Any exception there, such as from a
            // null id, is swallowed after the adapter row has already been removed.
            try {
                for (int i = 0; i < originalList.size(); i++) {
                    if (originalList.get(i).getId().equals(message)) {
                        originalList.remove(i);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Returns to manage mode and is also called by onBackPressed after the snapshot is restored.
     * It shows the sort button again, relabels the bottom button for adding, leaves edit mode and
     * restores the manage header.
     */
    @Override
    public void onCategoryEmpty() {
        sorting = true;
        sortCancel.setVisibility(View.VISIBLE);
        sortNew.setText(getString(R.string.new_class));
        adapter.setEditMode(false);
        updateSortHeader(false);
    }

    @Override
    public void updateMenuMan(MenuManEntity menu, int updateAttr) {
        // A null menu is ignored, whether it comes from an edit or an add.
        if (menu == null)
            return;
        // Code 1 swaps the edited menu into the row with the same id; any other value reloads the
        // whole list. Exceptions from either path are caught and ignored, leaving the rows as they
        // were.
        try {
            if (updateAttr == 1) {//update menu
                for (MenuManEntity menuParam : adapter.getItems()) {
                    if (menuParam.getId().equals(menu.getId())) {
                        // Collections.replaceAll replaces every element equal to the old row with
                        // the new object. The loop then stops at this first id match.
                        Collections.replaceAll(adapter.getItems(), menuParam, menu);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {//menu added: reload
                presenter.loadMenus();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    /**
     * ButterKnife.bind must come before initAdapter, which uses titleBarView and mRecyclerView and
     * starts the first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_classify);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        initAdapter();
        initDecideDialog();
    }

    /**
     * title_bar_left_im is bound only for its click. It goes through onBackPressed, so the
     * sort-mode rollback applies to it as well.
     */
    @OnClick({R.id.activity_classify_sort_cancel, R.id.activity_classify_sort_new, R.id.title_bar_left_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_im:
                onBackPressed();
                break;
            case R.id.activity_classify_sort_new://Save ranking
                if (sortCancel.getVisibility() == View.GONE)//Save only while in sort mode (cancel button hidden)
                    saveSortOrder();
                else {
                    //New
                    showEditDialog(-1, 2);
                }
                break;
            // The snapshot is taken before any move so that back can undo the moves. The clicked
            // view is this same sort_cancel button, and hiding it makes the bottom button save.
            case R.id.activity_classify_sort_cancel://Sorting
                originalList.clear();
                originalList.addAll(adapter.getItems());
                adapter.setEditMode(true);
                view.setVisibility(View.GONE);
                sortNew.setText(getString(R.string.confirm_to_save));
                updateSortHeader(true);
                break;
        }
    }

    /**
     * Sets the manage title, attaches the adapter and starts the first load. The callbacks use
     * sortDialog, which initDecideDialog assigns later in onCreate, before any tap can arrive.
     */
    public final void initAdapter() {
        titleBarView.setTitleText(
                getString(
                        StringUtils.isWorksMode(this)
                                ? R.string.menu_works_man
                                : R.string.menu_dishes_man
                )
        );
        adapter = new MenuClassifyAdapter(null, this, mRecyclerView);
        adapter.setOnClassifyActionListener(new MenuClassifyAdapter.OnClassifyActionListener() {
            @Override
            public void onSort(int position) {
                //Sort (sort to the top)
                sortDialog.showWithTag(getString(R.string.are_top_class), null, "top", position);
            }

            @Override
            public void onCancel(int position) {
                //cancel
                sortDialog.showWithTag(getString(R.string.are_del_menu), getString(R.string.are_del_menu_desc), "cancel", position);
            }

            // Edit opens MenuEditDialog prefilled with the row at position, using code 1.
            @Override
            public void onEdit(int position) {
                //edit
                showEditDialog(position, 1);
            }

            @Override
            public void onMove(int fromPosition, int toPosition) {
            }
        });
        mRecyclerView.setAdapter(adapter);
        // The load starts after the adapter is attached, so showMenuMan has a target for the rows.
        presenter.loadMenus();
    }

    public final void initDecideDialog() {
        sortDialog = new DecideDialog(this)
                .setListener(new DecideDialog.OnDecideListener() {
                    @Override
                    public void onDecide(Dialog dialog, Object data, String type) {
                        switch (type) {
                            case "top":
                                dialog.dismiss();
                                if (data instanceof Integer) {
                                    // Same move to the front as elsewhere: rows [A, B, C] with
                                    // data 2 become [C, A, B], while originalList keeps its own
                                    // order.
                                    MenuManEntity item = adapter.getItems().remove(((Integer) data).intValue());
                                    adapter.getItems().add(0, item);
                                    adapter.notifyDataSetChanged();

                                }
                                break;
                            case "cancel":
                                //delete
                                if (data instanceof Integer) {
                                    // Only the id is sent, together with the dialog and the
                                    // position. showMessageCode expects that position and compares
                                    // its message with ids when removing the row.
                                    MenuManParam param = adapter.getItems().get(((Integer) data).intValue());
                                    presenter.removeMenu(param.getId(), dialog, (Integer) data);
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * true shows the sort title and the hint with its icon; false shows the manage title and hides
     * the hint. Both titles depend on StringUtils.isWorksMode.
     */
    public final void updateSortHeader(boolean sorttipShow) {

        if (sorttipShow) {
            titleBarView.setTitleText(
                    getString(
                            StringUtils.isWorksMode(this)
                                    ? R.string.menu_works_sort
                                    : R.string.menu_dishes_sort
                    )
            );
            hints.setVisibility(View.VISIBLE);
            String menuTips = getString(R.string.menu_sort_top);
            hints.setText(menuTips);
            // The marker is looked up at its last index, which is -1 if absent; in that case
            // setHintWithIcon leaves the text plain.
            setHintWithIcon(R.mipmap.icon_placed, menuTips, menuTips.lastIndexOf("\u2605"), menuTips.length(), hints);
        } else {
            titleBarView.setTitleText(
                    getString(
                            StringUtils.isWorksMode(this)
                                    ? R.string.menu_works_man
                                    : R.string.menu_dishes_man
                    )
            );
            hints.setVisibility(View.GONE);
        }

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
        // With start -1 or an icon id of -1, the text is shown without spans.
        if (drawableResId != -1 && start != -1) {
            Drawable drawable = loadScaledDrawable(drawableResId, getResources().getDimensionPixelOffset(R.dimen.sw_25dp),
                    getResources().getDimensionPixelOffset(R.dimen.sw_25dp));
            // ImageSpan measures and draws by the drawable's bounds, so they are set to its
            // intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            // Example: a tip of length 8 with the marker at index 3 gets the icon over index 3 and
            // size spans on [0,3) and [4,8).
            builder.setSpan(imageSpan, start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextSizeSpan textSizeSpan = new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            builder.setSpan(textSizeSpan, 0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            TextSizeSpan textSpan = new TextSizeSpan(getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            builder.setSpan(textSpan, start + 1, menuTips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * Decodes, then scales to the requested size. A resource that is not a decodable bitmap makes
     * decodeResource return null and the scaling call fail.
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

    @Override
    public void onBackPressed() {
        // In sort mode the snapshot is put back and onCategoryEmpty returns to manage mode instead
        // of closing the page, so unsaved moves are discarded.
        if (adapter.isEditMode()) {//When Sorting
            adapter.replaceData(originalList);
            onCategoryEmpty();
        } else {
            finish();
        }
    }

    //Save the current order
    public void saveSortOrder() {
        // Nothing is sent when there are no rows. Saving does not leave sort mode in this method.
        if (adapter == null || adapter.getItems().isEmpty()) {
            return;
        }
        // Ids go in current row order, so rows with ids x, y, z send [x, y, z].
        List<String> orderedIds = new ArrayList<>();
        for (MenuManEntity item : adapter.getItems()) {
            orderedIds.add(item.getId());
        }
        presenter.saveMenuOrder(orderedIds);
    }

    /**
     * Code 1 edits the row at position and uses an edit title. Code 2, sent with position -1 from
     * the add button, opens the editor with no menu and a new-item title. Both titles depend on
     * isWorksMode.
     */
    public final void showEditDialog(int position, int updateAttr) {//1: Modify  2: add
        MenuManEntity menuManEntity = null;
        String titleStr;
        if (updateAttr == 1) {
            titleStr = getString(StringUtils.isWorksMode(this) ? R.string.activity_classify_works : R.string.edit_menu2);

            menuManEntity = adapter.getItems().get(position);
        } else {
            titleStr = getString(StringUtils.isWorksMode(this) ? R.string.activity_classify_works_new : R.string.new_menu2);
        }
        new MenuEditDialog(getHostActivity())
                .setOnEditListener((dialog, menu) -> {
                    handleMenuEdit(updateAttr, dialog, menu);
                })
                .showEditor(menuManEntity, titleStr);
    }

    /**
     * Routes by the same 1/2 code and passes the editor dialog to the presenter call; the dialog
     * is not closed here.
     */
    private void handleMenuEdit(int updateAttr, Dialog dialog, MenuManEntity menu) {
        if (updateAttr == 1) {//update menu
            presenter.updateMenu(menu, updateAttr, dialog);
        } else {//create menu
            presenter.addMenu(menu, updateAttr, dialog);
        }
    }
}
