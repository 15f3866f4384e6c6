/*
 * Shows a two-pane, multi-select picker for coupon categories, with parents on the left and the
 * current parent's children on the right. The selection flags live on the entities themselves.
 * setData parses the preselected ids, then populate adds an "all" entry with id "-1" to each
 * parent that has children and marks the preselection before the dialog is shown. Tapping children
 * toggles them while keeping the "all" entry and the parent's flag in step. The type confirm
 * button runs submitSelection, which gathers the selected child ids across every parent for the
 * callback.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CategDetDialogAdapter;
import com.dalmezo.business.adapter.CouponTypeDialogAdapter;
import com.dalmezo.business.bean.CateGory;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import ui.adapter.ItemListener;

import java.util.ArrayList;
import java.util.List;

public class Type4Dialog extends BackgroundDialog {

    @BindView(R.id.product_type_left)
    public RecyclerView typeRecycler;
    @BindView(R.id.product_type_right)
    public RecyclerView productRecycler;

    /**
     * Index of the parent whose children are on the right; the child click handler and
     * onTypeSelected both read categories at this index.
     */
    public int selectedIndex = 0;
    public SelectionCallback callback;
    public List<CategoryEntity> categories;
    public CouponTypeDialogAdapter typeAdapter;
    public CategDetDialogAdapter detailAdapter;
    public String[] selectedIds;

    public Type4Dialog(Context context) {
        super(context);
        dialogBaseContent.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.sw_20dp), 0, 0);
        dialogBaseContent.setBackgroundResource(R.drawable.bg_dialog_45_left_top_ffffff);
        titleName.setText(context.getString(R.string.goods_coupon));
        buttonLayout.setVisibility(View.GONE);
        typeAdapter = new CouponTypeDialogAdapter(null, context, typeRecycler, 0);
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setListener((item, index) -> {
            onTypeSelected(item, index);
        });
        detailAdapter = new CategDetDialogAdapter(null, context, productRecycler);
        productRecycler.setAdapter(detailAdapter);
        detailAdapter.setItemClickListener(new CategDetDialogAdapter.ItemClickListener() {
            @Override
            public void onItemClick(CateGory data, int index) {
                // index is a position in the current parent's children list, the same list given
                // to detailAdapter, so the two line up. The tapped child is toggled first, and
                // selected keeps its old state.
                boolean selected = categories.get(selectedIndex).getChildren().get(index).isSelected();
                categories.get(selectedIndex).getChildren().get(index).setSelected(!selected);
                boolean selectedChild = false;
                boolean selectedChildRemain = false;

                // Tapping "all" sets every child, itself included, to its new state and the parent
                // flag to match, then returns before the counting below.
                if (categories.get(selectedIndex).getChildren().get(index).getId().equals("-1")) {
                    boolean selectedState = categories.get(selectedIndex).getChildren().get(index).isSelected();
                    categories.get(selectedIndex).setSelected(selectedState);
                    typeAdapter.setDataAndSelect(categories, selectedIndex);
                    for (int i = 0; i < categories.get(selectedIndex).getChildren().size(); i++) {
                        categories.get(selectedIndex).getChildren().get(i).setSelected(!selected);
                    }
                    detailAdapter.setItems(categories.get(selectedIndex).getChildren());
                    return;
                }

                // numcount starts at 1 to stand for the "all" entry, which the loop does not
                // count, so it can be compared with the full list size. selectedChild turns true
                // if any entry, "all" included, is selected; selectedChildRemain turns true if any
                // entry is not.
                int numcount = 1;
                for (int i = 0; i < categories.get(selectedIndex).getChildren().size(); i++) {
                    if (categories.get(selectedIndex).getChildren().get(i).isSelected()) {
                        //选中True
                        if (!categories.get(selectedIndex).getChildren().get(i).getId().equals("-1")) {
                            numcount += 1;
                        }
                        selectedChild = true;
                    } else {
                        //非全选False
                        selectedChildRemain = true;
                    }
                }

                //手动选择相关子类中一个
                boolean selectedAll = categories.get(selectedIndex).isSelected();
                // The parent flag follows whether any child is selected, and the left pane is
                // refreshed only when that flag actually changes.
                if (selectedChild) {
                    if (!selectedAll) {
                        categories.get(selectedIndex).setSelected(true);
                        typeAdapter.setDataAndSelect(categories, selectedIndex);
                    }
                } else {
                    if (selectedAll) {
                        categories.get(selectedIndex).setSelected(false);
                        typeAdapter.setDataAndSelect(categories, selectedIndex);
                    }
                }

                //刚好选满所有
                if (numcount == categories.get(selectedIndex).getChildren().size()) {
                    // Example with children [all, A, B]: with A selected, tapping B gives numcount
                    // 3, equal to the size, so "all" is checked. Tapping A again counts only B,
                    // numcount 2, and A is unselected, so "all" is cleared below; the parent stays
                    // selected because B still is.
                    if (categories.get(selectedIndex).getChildren().get(0).getId().equals("-1")) {
                        categories.get(selectedIndex).getChildren().get(0).setSelected(true);
                    }
                } else {
                    // A parent holding only its placeholder has no "all": tapping the placeholder
                    // gives numcount 2 against size 1 and leaves nothing unselected, so only the
                    // parent flag changes.
                    if (selectedChildRemain) {
                        //有其它选项未勾选，选中全选不满足，所以去掉全選
                        if (categories.get(selectedIndex).getChildren().get(0).getId().equals("-1")) {
                            categories.get(selectedIndex).getChildren().get(0).setSelected(false);
                        }
                    }
                }
                detailAdapter.setItems(categories.get(selectedIndex).getChildren());
            }

            @Override
            public void onItemClick(Object data, int index) {
            }
        });
    }

    /**
     * Child flags stay on the entities across parent switches, so returning to a parent shows its
     * earlier picks.
     */
    private void onTypeSelected(CategoryEntity type, int index) {
        selectedIndex = index;
        typeAdapter.setDataAndSelect(categories, index);
        List<CateGory> categs = categories.get(index).getChildren();
        detailAdapter.setItems(categs);
    }

    public Type4Dialog setCallback(SelectionCallback cb) {
        this.callback = cb;
        return this;
    }

    public void setData(List<CategoryEntity> data, String selected) {
        categories = data;
        if (selected != null) {
            // Every id is kept, since populate checks each one against every parent's children;
            // "3,8" gives ["3","8"]. A null selected leaves earlier ids in place.
            selectedIds = selected.split(",");
        }
        populate();
        super.show(null);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_product_type2, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogLayout.getLayoutParams();
        layoutParams.bottomMargin = 0;
        dialogLayout.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.dialog_base_title_cancel, R.id.dialog_type_confirm, R.id.dialog_base_confirm, R.id.dialog_base_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_base_title_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_type_confirm:
                submitSelection();
                break;
            case R.id.dialog_base_cancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * This mutates the caller's entities and inserts a new "all" entry each time it runs. Children
     * lists must therefore accept add(0, …), and a list should go through here only once. An
     * empty categories list leaves both lists empty.
     */
    public final void populate() {
        if (categories == null) return;
        // Childless parents get a placeholder child carrying the parent's id and are flagged main;
        // they get no "all" entry, so their child 0 is never "-1".
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getChildren() == null || categories.get(i).getChildren().isEmpty()) {
                List<CateGory> list = new ArrayList<>();
                CateGory cate = new CateGory();
                cate.setId(categories.get(i).getId());
                cate.setName(categories.get(i).getName());
                list.add(cate);
                categories.get(i).setChildren(list);
                categories.get(i).setMain(true);
            } else {
                CateGory cate = new CateGory();
                cate.setId("-1");
                cate.setName(context.getString(R.string.all));
                cate.setAll(true);
                // The "all" entry is always inserted at position 0, which the child-0 checks here
                // and in the click handler rely on.
                categories.get(i).getChildren().add(0, cate);
            }

            // Each id may match children of any parent, and a match flags both the child and its
            // parent. num starts at 1 for the "all" entry: with children [all, A, B] and ids
            // "A,B", num reaches 3, equals the size, and "all" is checked as well.
            if (selectedIds != null) {
                int num = 1;
                for (int j = 0; j < selectedIds.length; j++) {
                    for (int k = 0; k < categories.get(i).getChildren().size(); k++) {
                        if (categories.get(i).getChildren().get(k).getId().equals(selectedIds[j])) {
                            categories.get(i).getChildren().get(k).setSelected(true);
                            categories.get(i).setSelected(true);
                            num += 1;
                        }
                    }
                }
                // 刚好选中所有
                if (num == categories.get(i).getChildren().size()) {
                    if (categories.get(i).getChildren().get(0).getId().equals("-1")) {
                        categories.get(i).getChildren().get(0).setSelected(true);
                    }
                }
            }
        }

        // The first parent and its children are shown, whatever the preselection.
        typeAdapter.setDataAndSelect(categories, 0);
        if (!categories.isEmpty()) detailAdapter.setItems(categories.get(0).getChildren());
    }

    public final void submitSelection() {
        if (callback != null) {
            CateGory categ = new CateGory();
            categ.setNames(context.getString(R.string.coupon_selected));
            // Only children that are selected and not "all" count, across every parent in list
            // order: parents [all, A, B] and [P], all selected, give "A,B,P". The trailing comma
            // is cut off, and with nothing selected ids stays empty.
            String ids = "";
            for (int i = 0; i < categories.size(); i++) {
                for (int j = 0; j < categories.get(i).getChildren().size(); j++) {
                    if (categories.get(i).getChildren().get(j).isSelected() &&
                            !categories.get(i).getChildren().get(j).getId().equals("-1")) {
                        ids += categories.get(i).getChildren().get(j).getId() + ",";
                    }
                }
            }
            if (!ids.isEmpty()) {
                ids = ids.substring(0, ids.length() - 1);
            }
            categ.setMainCatIds(ids);
            // names holds a fixed label, not the chosen names; this method does not dismiss the
            // dialog, which is passed on to the callback.
            callback.onConfirm(categ, dialog);
        }
    }

    public interface SelectionCallback {
        void onConfirm(CateGory categ, Dialog dialog);
    }
}
