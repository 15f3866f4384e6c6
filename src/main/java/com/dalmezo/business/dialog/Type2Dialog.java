/*
 * Shows a two-level category picker: a left list of parent categories and a right list with the
 * children of the selected parent, with the button row hidden. setData stores the parents and an
 * optional "parentId,childId" selection. refreshLists then builds the left list, each parent's
 * offset among all children and the children shown first, before the dialog is shown. Tapping a
 * parent swaps the right list to that parent's children. Tapping a child builds a combined
 * CateGory and hands it to the CategoryListener. selectedIndex links the two lists and must match
 * the parent highlighted on the left.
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
import com.dalmezo.business.adapter.ProductManagerDialogAdapter;
import com.dalmezo.business.adapter.ProductTypeDialogAdapter;
import com.dalmezo.business.bean.CateGory;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import java.util.ArrayList;
import java.util.List;

public class Type2Dialog extends BackgroundDialog {


    public interface CategoryListener {
        void onChosen(CateGory category, Dialog dialog);
    }

    /**
     * When null, tapping a child has no effect in this class.
     */
    public CategoryListener categoryListener;

    /**
     * Index into categories of the parent whose children the right list shows.
     */
    public int selectedIndex = 0;

    public ProductTypeDialogAdapter typeAdapter;
    public ProductManagerDialogAdapter productAdapter;

    @BindView(R.id.product_type_left)
    public RecyclerView typeRecycler;
    @BindView(R.id.product_type_right)
    public RecyclerView productRecycler;

    public List<CateGory> categories;
    public List<ProductTypeBean> productTypes;
    /**
     * Set from setData's ids split on commas: element 0 is matched against parent ids and element
     * 1 against child ids.
     */
    public String[] selectedIds;

    public Type2Dialog(Context context) {
        super(context);

        // Padding is applied only at the top and bottom; left and right are zero.
        dialogBaseContent.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.sw_20dp), 0, context.getResources().getDimensionPixelSize(R.dimen.sw_20dp));
        dialogBaseContent.setBackgroundResource(R.drawable.bg_dialog_45_left_top_ffffff);

        titleName.setText(context.getString(R.string.goods_category));

        // The button row is hidden; a result is reported only by tapping a child.
        buttonLayout.setVisibility(View.GONE);

        // Both adapters start with no items until setData runs.
        typeAdapter = new ProductTypeDialogAdapter(null, context, typeRecycler, 0);
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setListener(this::onTypeSelected);

        productAdapter = new ProductManagerDialogAdapter(null, context, productRecycler);
        productRecycler.setAdapter(productAdapter);

        productAdapter.setProductListener(new ProductManagerDialogAdapter.ProductListener() {
            @Override
            public void onItemClick(Object item, int position) {


            }

            @Override
            public void onVisiblePositionChanged(List<Integer> ids, String unit, int result) {

            }

            @Override
            public void onCategorySelected(CateGory category, int position) {

                if (categoryListener != null) {

                    // For a parent with id "3" named "Food" and a child with id "12" named "Tea",
                    // the result gets names "Food/Tea", mainCatId "12" and mainCatIds "3,12". The
                    // dialog is passed on but not dismissed here.
                    CateGory resultCategory = new CateGory();

                    // selectedIndex must still point at the parent of the tapped child; it is
                    // updated only in onTypeSelected and in refreshLists.
                    resultCategory.setNames(categories.get(selectedIndex).getName() + "/" + category.getName());
                    resultCategory.setMainCatId(category.getId());
                    resultCategory.setMainCatIds(categories.get(selectedIndex).getId() + "," + category.getId());

                    categoryListener.onChosen(resultCategory, dialog);
                }
            }
        });
    }

    /**
     * Called with the tapped parent's position. It re-highlights that parent using the
     * productTypes built by the last refreshLists, then fills the right list with that parent's
     * children.
     */
    private void onTypeSelected(ProductTypeBean typeBean, int position) {

        selectedIndex = position;

        typeAdapter.setItemsAndSelection(productTypes, position);

        List<CateGory> children = categories.get(position).getChildren();

        // The selected index belonged to the children shown before; binding sets it again for a
        // selected child of this parent.
        productAdapter.selectedPosition = -1;
        productAdapter.setItems(children);
    }

    public Type2Dialog setListener(CategoryListener categoryListener) {
        this.categoryListener = categoryListener;

        return this;
    }

    /**
     * categoryIds such as "3,12" chooses the initial parent and child; null keeps the ids from any
     * earlier call. When the first id matches a parent that has children, refreshLists reads the
     * second element, so a value without a comma then fails with an index error.
     */
    public void setData(List<CateGory> results, String categoryIds) {

        categories = results;

        if (categoryIds != null) selectedIds = categoryIds.split(",");

        refreshLists();

        super.show(null);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_product_type2, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();

        // The cast requires dialogLayout's layout params to be LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogLayout.getLayoutParams();
        layoutParams.bottomMargin = 0;

        dialogLayout.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.dialog_base_title_cancel, R.id.dialog_base_confirm, R.id.dialog_base_cancel})
    public void onViewClicked(View view) {
        // Only the two cancel ids have a case, and both simply dismiss.
        switch (view.getId()) {

            case R.id.dialog_base_cancel:
            case R.id.dialog_base_title_cancel:

                dialog.dismiss();

                break;
        }
    }


    /**
     * Returns at once when categories is null, and expects every parent's children list to be
     * non-null.
     */
    public final void refreshLists() {

        // base check
        // --------------------------------------------------------------------

        if (categories == null) return;

        // new list collection
        // --------------------------------------------------------------------

        List<ProductTypeBean> types = new ArrayList<>();
        List<CateGory> productCategory = new ArrayList<>();  // right product list display
        // Holds where each parent's children would start if all children lists were joined end to
        // end: child counts 3, 2 and 4 give offsets 0, 3 and 5.
        List<Integer> positionList = new ArrayList<>(categories.size());

        // prepare category positions
        // --------------------------------------------------------------------

        int positionIndex = 0;
        int result = -1;  // flag , -1 = not chosen, >= 0 chosen.

        for (int i = 0; i < categories.size(); i++) {

            types.add(new ProductTypeBean(categories.get(i).getName(), categories.get(i).getId(), 0));

            positionIndex += categories.get(i).getChildren().size();

            positionList.add(positionIndex - categories.get(i).getChildren().size());

            if (selectedIds != null) {
                // If several parents share the first id, the last one wins result. Flags set here
                // are never cleared by this method, so marks from an earlier call remain.
                if (selectedIds[0].equals(categories.get(i).getId())) {

                    categories.get(i).setSelected(true);
                    result = i;

                    for (int j = 0; j < categories.get(i).getChildren().size(); j++) {

                        // Only the first child with a matching id is marked.
                        if (categories.get(i).getChildren().get(j).getId().equals(selectedIds[1])) {
                            categories.get(i).getChildren().get(j).setSelected(true);
                            break;
                        }
                    }
                }
            }
        }

        // set lists
        // --------------------------------------------------------------------

        int index = 0;

        // If no parent matched, the first parent's children are shown, if there is a first parent.
        if (result != -1) {

            productCategory.addAll(categories.get(result).getChildren());
            index = result;

        } else if (!categories.isEmpty()) {
            productCategory.addAll(categories.get(0).getChildren());
        }

        productTypes = types;

        // selectedIndex follows the parent shown as selected in the left list.
        selectedIndex = index;
        typeAdapter.setItemsAndSelection(types, index);
        // The right list receives the shown parent's children, the offsets and the left-list
        // entries together.
        productAdapter.updateData(productCategory, positionList, types);
    }

}
