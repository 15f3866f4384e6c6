/*
 * Serializable settings for a product picker: the MenuBean choices, an optional maximum, the
 * number already chosen and whether only one item may be picked.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class SelectProductBean implements Serializable {
    /**
     * Sets singleSelect to false so it reads false instead of null; maxSelect and selectedCount
     * stay null, and unboxing them into an int throws NullPointerException.
     */
    public SelectProductBean() {
        singleSelect = false;
    }

    private List<ProductEntity.MenuBean> list;

    private Integer maxSelect;

    private Integer selectedCount;

    private Boolean singleSelect;

    public List<ProductEntity.MenuBean> getList() {
        return list;
    }

    public Integer getMaxSelect() {
        return maxSelect;
    }

    public Integer getSelectedCount() {
        return selectedCount;
    }

    public Boolean getSingleSelect() {
        return singleSelect;
    }

    public void setList(List<ProductEntity.MenuBean> list) {
        this.list = list;
    }

    public void setMaxSelect(Integer maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setSelectedCount(Integer selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setSingleSelect(Boolean singleSelect) {
        this.singleSelect = singleSelect;
    }
}
