/*
 * Holds a home background image String and a list of gallery Strings. Both are kept exactly as
 * given, with no checks.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;
import java.util.List;

public class ShopDecParam implements Serializable {
    private String homeBgImg;

    /**
     * The getter returns the same list the setter received, so callers that edit it also change
     * this object. A null list is kept and returned as null.
     */
    public List<String> getStoreGalleries() {
        return storeGalleries;
    }

    /**
     * The field is declared below its getter, but its position has no effect on initialization. It
     * stays null until setStoreGalleries runs.
     */
    private List<String> storeGalleries;

    public String getHomeBgImg() {
        return homeBgImg;
    }

    public void setHomeBgImg(String homeBgImg) {
        this.homeBgImg = homeBgImg;
    }

    public void setStoreGalleries(List<String> storeGalleries) {
        this.storeGalleries = storeGalleries;
    }

    @Override
    public String toString() {
        return "ShopDecParam{" +
                "homeBgImg='" + homeBgImg + '\'' +
                ", storeGalleries=" + storeGalleries +
                '}';
    }
}
