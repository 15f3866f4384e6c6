/*
 * Holds a home background image, a list-flow value and an array of gallery entries, all as
 * strings. Unlike the other beans in this package, this class does not implement Serializable.
 */
package com.dalmezo.business.bean;

/**
 * Plain holder for layout values; nothing here validates them.
 */
public class ShopDecBean {

    private String homeBgImg;

    public String getHomeBgImg() {
        return homeBgImg;
    }

    public void setHomeBgImg(String homeBgImg) {
        this.homeBgImg = homeBgImg;
    }

    private String listFlow;

    public String getListFlow() {
        return listFlow;
    }

    public void setListFlow(String listFlow) {
        this.listFlow = listFlow;
    }

    /**
     * Null until it is set, so code that loops over it must check for null first. An empty array
     * is stored exactly as given.
     */
    private String[] storeGalleries;

    /**
     * Returns the stored array itself, so changes made by the caller are seen by this object.
     */
    public String[] getStoreGalleries() {
        return storeGalleries;
    }

    /**
     * Keeps the caller's array reference rather than a copy.
     */
    public void setStoreGalleries(String[] storeGalleries) {
        this.storeGalleries = storeGalleries;
    }

}
