/*
 * Adds a category name to the properties inherited from the request-side menu detail, with a plain
 * getter and setter.
 */
package com.dalmezo.business.bean;

import com.dalmezo.business.bean.params.MenuDetParam;

/** Group-buy menu detail as served; the response twin of MenuDetParam, with its category name. */
public class MenuDetEntity extends MenuDetParam {

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
