/*
 * Pairs an int maxCount with the list of Swap goods offered under it. Each Swap carries its own
 * prices, status fields and style type. Nothing here compares the size of goodsList or any
 * selection against maxCount, so a caller that limits choices must count selections itself.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/** Swap promotion with its goods. */
public class SwapEntity implements Serializable {

    /**
     * Reads 0 when it has not been set, because it is a primitive int.
     */
    private int maxCount;
    private List<Swap> goodsList;

    public int getMaxCount() {
        return maxCount;
    }

    public List<Swap> getGoodsList() {
        return goodsList;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setGoodsList(List<Swap> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One offered item. price and orgPrice are both strings, so showing a difference means parsing
     * them first; for example, "8.00" and "10.00" differ by 2.00.
     */
    public static class Swap implements Serializable {

        private String id;
        private String icon;
        private String title;
        private String price;
        private String orgPrice;
        private String priceDesc;
        private String statusText;
        private String statusDesc;
        /**
         * An int kept apart from statusText and statusDesc, which hold the wording; updating one
         * does not change the others.
         */
        private int status;
        /**
         * Declared public, so it can be read or written directly as well as through getStyleType
         * and setStyleType. Both routes reach the same field.
         */
        public int styleType;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getOrgPrice() {
            return orgPrice;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public int getStatus() {
            return status;
        }

        public int getStyleType() {
            return styleType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setOrgPrice(String orgPrice) {
            this.orgPrice = orgPrice;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStyleType(int styleType) {
            this.styleType = styleType;
        }
    }
}
