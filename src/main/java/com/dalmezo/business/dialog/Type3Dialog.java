/*
 * Shows a two-pane, single-choice category picker, with parents on the left and the chosen
 * parent's children on the right. setData stores the entity list and the preselected ids, then
 * populate normalizes the children and marks the preselection before the dialog is shown. Tapping
 * a parent swaps the right pane through onTypeSelected. Tapping a child builds a CateGory holding
 * a combined name and id path and hands it to the callback. selectedIndex links the two panes and
 * must index into both categories and productTypes.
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
import com.dalmezo.business.adapter.CategTypeDialogAdapter;
import com.dalmezo.business.bean.CateGory;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import java.util.ArrayList;
import java.util.List;

public class Type3Dialog extends BackgroundDialog {

    @BindView(R.id.product_type_left)
    public RecyclerView typeRecycler;
    @BindView(R.id.product_type_right)
    public RecyclerView productRecycler;

    /**
     * Index of the parent whose children fill the right pane; the child click handler reads
     * categories at this index, so it has to follow the left pane's current parent.
     */
    public int selectedIndex = 0;
    public SelectionCallback callback;
    public List<ProductTypeBean> productTypes;
    public List<CategoryEntity> categories;
    public CategTypeDialogAdapter typeAdapter;
    public CategDetDialogAdapter detailAdapter;
    /**
     * Preselection from setData: element 0 is compared with parent ids, element 1, if present,
     * with that parent's child ids.
     */
    public String[] selectedIds;

    public Type3Dialog(Context context) {
        super(context);
        dialogBaseContent.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.sw_20dp), 0, 0);
        dialogBaseContent.setBackgroundResource(R.drawable.bg_dialog_45_left_top_ffffff);
        titleName.setText(context.getString(R.string.goods_category));
        // The bottom buttons are hidden, so a child tap is what delivers the result.
        buttonLayout.setVisibility(View.GONE);
        typeAdapter = new CategTypeDialogAdapter(null, context, typeRecycler, 0);
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setListener((item, index) -> {
            onTypeSelected(item, index);
        });
        detailAdapter = new CategDetDialogAdapter(null, context, productRecycler);
        productRecycler.setAdapter(detailAdapter);
        detailAdapter.setItemClickListener(new CategDetDialogAdapter.ItemClickListener() {
            @Override
            public void onItemClick(CateGory type, int index) {
                // With no callback set, a child tap does nothing. Otherwise parent and child are
                // joined: for parent id 5 named Food and child id 7 named Drinks, names become
                // "Food/Drinks" and ids "5,7"; a child sharing the parent's id, as the placeholder
                // does, yields just "Food" and "5".
                if (callback != null) {
                    CateGory categ = new CateGory();
                    String name = "";
                    name = categories.get(selectedIndex).getId().equals(type.getId()) ? categories.get(selectedIndex).getName()
                            : categories.get(selectedIndex).getName() + "/" + type.getName();
                    categ.setNames(name);
                    // MainCatId is always the tapped child's id, even when the name and id path
                    // collapse to the parent alone.
                    categ.setMainCatId(type.getId());
                    String ids = "";
                    ids = categories.get(selectedIndex).getId().equals(type.getId()) ? categories.get(selectedIndex).getId()
                            : categories.get(selectedIndex).getId() + "," + type.getId();
                    categ.setMainCatIds(ids);
                    callback.onConfirm(categ, dialog);
                }
            }

            @Override
            public void onItemClick(Object data, int index) {
            }
        });
    }


    private void onTypeSelected(ProductTypeBean type, int index) {
        selectedIndex = index;
        typeAdapter.updateData(productTypes, index);
        // Once populate has run, this list is never null or empty, because childless parents
        // received a placeholder child.
        List<CateGory> categories = this.categories.get(index).getChildren();
        detailAdapter.setItems(categories);
    }

    public Type3Dialog setCallback(SelectionCallback cb) {
        this.callback = cb;
        return this;
    }

    public void setData(List<CategoryEntity> data, String selected) {
        categories = data;
        // A null selected leaves selectedIds from any earlier call in place. Otherwise "3,8"
        // becomes ["3","8"] and "3" becomes ["3"].
        if (selected != null) {
            if (selected.contains(",")) {
                selectedIds = selected.split(",");
            } else
                selectedIds = new String[]{selected};
        }
        populate();
        super.show(null);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_product_type3, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();

        // The cast requires dialogLayout to sit inside a LinearLayout; the base window setup runs
        // first, and only the bottom margin is then zeroed.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogLayout.getLayoutParams();
        layoutParams.bottomMargin = 0;
        dialogLayout.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.dialog_base_title_cancel, R.id.dialog_base_confirm, R.id.dialog_base_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_base_title_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_base_cancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * This mutates the caller's entities. A childless parent gets one placeholder child carrying
     * the parent's id and name, so every parent has at least one child. An empty categories list
     * leaves both lists empty.
     */
    public final void populate() {
        if (categories == null) return;
        // productTypes is rebuilt on every run with one entry per parent, in the same order, so
        // its indexes match those of categories.
        productTypes = new ArrayList<>();
        List<CateGory> catelist = new ArrayList<>();

        int type_index = 0;
        int has_selected = -1;

        for (int i = 0; i < categories.size(); i++) {
            productTypes.add(new ProductTypeBean(categories.get(i).getName(), categories.get(i).getId(), 0));

            if (categories.get(i).getChildren() == null || categories.get(i).getChildren().isEmpty()) {
                List<CateGory> list = new ArrayList<>();
                CateGory cate = new CateGory();
                cate.setId(categories.get(i).getId());
                cate.setName(categories.get(i).getName());
                list.add(cate);
                categories.get(i).setChildren(list);
            }

            // Only the first id is compared with parent ids; if several parents matched, the last
            // one would set type_index.
            if (selectedIds != null && selectedIds[0].equals(categories.get(i).getId())) {
                categories.get(i).setSelected(true);

                // a second id selects the matching child, otherwise the first child is selected
                if(selectedIds.length >= 2){
                    for (int j = 0; j < categories.get(i).getChildren().size(); j++) {
                        if(categories.get(i).getChildren().get(j).getId().equals(selectedIds[1])){
                            categories.get(i).getChildren().get(j).setSelected(true);
                            break;
                        }
                    }
                }else{
                    // Child 0 exists because childless parents were given a placeholder above.
                    // Example: selected "4" marks parent 4 and its first child; "4,9" marks child
                    // 9 instead, or no child if parent 4 has no child 9.
                    categories.get(i).getChildren().get(0).setSelected(true);
                }

                type_index = i;
                has_selected = i;
            }
        }

        // Without a matching parent the first parent's children are shown; an empty list shows
        // none.
        if (has_selected != -1) {
            catelist.addAll(categories.get(has_selected).getChildren());
        } else if (!categories.isEmpty()) {
            type_index = 0;
            catelist.addAll(categories.get(0).getChildren());
        }

        // selectedIndex is synced here so later child taps read the parent now on screen.
        selectedIndex = type_index;
        typeAdapter.updateData(productTypes, type_index);
        detailAdapter.setItems(catelist);
    }

    public interface SelectionCallback {
        void onConfirm(CateGory bean, Dialog dialog);
    }
}
