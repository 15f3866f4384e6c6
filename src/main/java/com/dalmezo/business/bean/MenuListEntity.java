/*
 * Holds one group-buy menu or package item as plain fields with getters and setters. The only
 * non-text field is checked, which reads false when unset.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Group-buy menu/package item. */
public class MenuListEntity implements Serializable {

    private String id;
    private String categoryId;
    /**
     * The goods ids are kept as a single String, not a list, and nothing here splits or checks
     * them.
     */
    private String goodsIds;
    private String cover;
    /**
     * Held as text, so totalling several items means parsing each price first.
     */
    private String price;
    private String title;
    /**
     * Defaults to false. Nothing here clears it, so a selection stays set until setChecked(false)
     * is called.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
