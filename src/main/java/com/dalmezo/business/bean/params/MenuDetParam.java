/*
 * Holds one menu item's details as Strings: id, category id, title, price, cover, unit
 * description, pictures, a tag, a tag list and feature text. Each value is stored and returned as
 * given, with no parsing or checks.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

public class MenuDetParam implements Serializable {

    private String id;
    private String categoryId;
    private String title;
    /**
     * price is text, so "9.9" and "9.90" are different values here. Parse it before comparing or
     * summing.
     */
    private String price;
    private String cover;
    private String unitDesc;
    /**
     * pics and tagList are single Strings rather than lists. The class does no splitting, so the
     * joined format is decided by whoever builds the object.
     */
    private String pics;
    private String tag;
    private String tagList;
    private String featureDesc;

    public String getCategoryId() {

        return categoryId;
    }

    public String getCover() {

        return cover;
    }

    public String getFeatureDesc() {

        return featureDesc;
    }

    public String getId() {

        return id;
    }

    public String getPics() {

        return pics;
    }

    public String getPrice() {

        return price;
    }

    public String getTag() {

        return tag;
    }

    public String getTagList() {

        return tagList;
    }

    public String getTitle() {

        return title;
    }

    public String getUnitDesc() {

        return unitDesc;
    }

    public void setCategoryId(String categoryId) {

        this.categoryId = categoryId;
    }

    public void setCover(String cover) {

        this.cover = cover;
    }

    public void setFeatureDesc(String featureDesc) {

        this.featureDesc = featureDesc;
    }

    public void setId(String id) {

        this.id = id;
    }

    public void setPics(String pics) {

        this.pics = pics;
    }

    public void setPrice(String price) {

        this.price = price;
    }

    public void setTag(String tag) {

        this.tag = tag;
    }

    public void setTagList(String tagList) {

        this.tagList = tagList;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public void setUnitDesc(String unitDesc) {

        this.unitDesc = unitDesc;
    }

    @Override
    public String toString() {

        // The prefix printed is MenuDetEntity, and every field is printed inside quotes. A null
        // field therefore shows as 'null', the same as the literal text "null".
        return "MenuDetEntity{" +
                "id='" + id + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", cover='" + cover + '\'' +
                ", unitDesc='" + unitDesc + '\'' +
                ", pics='" + pics + '\'' +
                ", tag='" + tag + '\'' +
                ", tagList='" + tagList + '\'' +
                ", featureDesc='" + featureDesc + '\'' +
                '}';
    }
}
