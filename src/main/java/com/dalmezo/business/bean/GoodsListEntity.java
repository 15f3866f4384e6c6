/*
 * Wraps one page of group-buy goods as a single list of ListBean rows. Each row keeps its prices
 * and sales as text and its goods and audit states as ints, which read 0 when unset. Each row also
 * carries its own small label type. Nothing here filters, sorts or checks the rows, and the
 * getters return the stored lists themselves. All nested types are Serializable, because
 * serializing the wrapper also writes every row and label reached through the list.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/** Group-buy goods list. */
public class GoodsListEntity implements Serializable {

    /**
     * Null until set. An empty page is whatever list the setter was given, because nothing here
     * swaps null for an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods row in the list, held as plain fields with no logic.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String picture;
        private String title;
        /**
         * price and unPrice are both text, so any discount shown from them has to be worked out by
         * the caller after parsing. Nothing here checks that one is less than the other.
         */
        private String price;
        private String unPrice;
        /**
         * Held as text, so the sales figure can't be added up or compared without parsing it
         * first.
         */
        private String sales;
        /**
         * Defaults to 0 when unset, so a missing status looks the same as status 0. auditStatus
         * below works the same way.
         */
        private int goodsStatus;
        private String subDesc;
        private int auditStatus;
        /**
         * Null when absent. Each element is the nested two-field ViewSwitchBean, not
         * Good.ViewSwitch.
         */
        private List<ViewSwitchBean> viewSwitch;

        public String getId() {
            return id;
        }

        public String getPicture() {
            return picture;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getUnPrice() {
            return unPrice;
        }

        public String getSales() {
            return sales;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public String getSubDesc() {
            return subDesc;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public List<ViewSwitchBean> getViewSwitch() {
            return viewSwitch;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setUnPrice(String unPrice) {
            this.unPrice = unPrice;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public void setSubDesc(String subDesc) {
            this.subDesc = subDesc;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setViewSwitch(List<ViewSwitchBean> viewSwitch) {
            this.viewSwitch = viewSwitch;
        }

        /**
         * A display label made of only a type and a label text, with plain accessors.
         */
        public static class ViewSwitchBean implements Serializable {

            private String type;
            private String label;

            public String getType() {
                return type;
            }

            public String getLabel() {
                return label;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
