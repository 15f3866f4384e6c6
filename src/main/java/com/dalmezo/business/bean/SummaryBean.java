/*
 * Groups a summary screen's figures into six parts: a list of top entries, order data, visit data,
 * customer counts, goods data and a list of bottom sections. Every figure, including amounts and
 * counts, is held as a String, so any sum or comparison needs parsing first and must allow for
 * null or non-numeric text. The goods list reuses WmSummaryEntity.GoodsDataBean instead of a type
 * of its own, so any change to that class changes this shape too. The row classes ValuesBean,
 * ValuesBeanX and ValuesBeanXX are separate types with different fields and cannot be used in
 * place of one another.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/** Business data summary. */
public class SummaryBean implements Serializable {

    /**
     * Entries are kept in the order they were set, because nothing here sorts or filters them.
     */
    private List<TopDataBean> topData;
    private OrderDataBean orderData;
    private VisitDataBean visitData;
    private CustomerDataBean customerData;
    /**
     * Typed with another class's nested bean, so this field depends on WmSummaryEntity staying
     * compatible.
     */
    private List<WmSummaryEntity.GoodsDataBean> goodsData;
    private List<BottomDataBean> bottomData;

    public List<TopDataBean> getTopData() {
        return topData;
    }

    public OrderDataBean getOrderData() {
        return orderData;
    }

    public VisitDataBean getVisitData() {
        return visitData;
    }

    public CustomerDataBean getCustomerData() {
        return customerData;
    }

    public List<WmSummaryEntity.GoodsDataBean> getGoodsData() {
        return goodsData;
    }

    public List<BottomDataBean> getBottomData() {
        return bottomData;
    }

    public void setTopData(List<TopDataBean> topData) {
        this.topData = topData;
    }

    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
    }

    public void setVisitData(VisitDataBean visitData) {
        this.visitData = visitData;
    }

    public void setCustomerData(CustomerDataBean customerData) {
        this.customerData = customerData;
    }

    public void setGoodsData(List<WmSummaryEntity.GoodsDataBean> goodsData) {
        this.goodsData = goodsData;
    }

    public void setBottomData(List<BottomDataBean> bottomData) {
        this.bottomData = bottomData;
    }

    /**
     * One top entry. value is a string, so a figure such as "12.50" stays exactly as given, with
     * no rounding or formatting applied here.
     */
    public static class TopDataBean implements Serializable {

        private String type;
        private String value;
        private String name;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A named list of ValuesBeanX rows, where each row carries both an amount and a count for one
     * name.
     */
    public static class OrderDataBean implements Serializable {

        private String name;
        private List<ValuesBeanX> values;

        public String getName() {
            return name;
        }

        public List<ValuesBeanX> getValues() {
            return values;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValues(List<ValuesBeanX> values) {
            this.values = values;
        }

        /**
         * Amount and count sit side by side as strings, so any ratio must be computed by the
         * caller. For example, amount "30.00" over count "3" gives 10.00 per unit once both are
         * parsed.
         */
        public static class ValuesBeanX implements Serializable {

            private String amount;
            private String count;
            private String name;

            public String getAmount() {
                return amount;
            }

            public String getCount() {
                return count;
            }

            public String getName() {
                return name;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * total is stored separately from values and is never recomputed from the rows here. For
     * example, rows with counts "4" and "6" and a total of "12" are kept exactly as set.
     */
    public static class VisitDataBean implements Serializable {

        private String name;
        private String total;
        private List<ValuesBean> values;

        public String getName() {
            return name;
        }

        public String getTotal() {
            return total;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setValues(List<ValuesBean> values) {
            this.values = values;
        }

        /**
         * A row with only a count and a name, and no amount, unlike ValuesBeanX.
         */
        public static class ValuesBean implements Serializable {

            private String count;
            private String name;

            public String getCount() {
                return count;
            }

            public String getName() {
                return name;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * The three counts are independent strings, and nothing checks that the new and old counts add
     * up to the total. For example, "3", "5" and "9" are all stored as given.
     */
    public static class CustomerDataBean implements Serializable {

        private String newCount;
        private String oldCount;
        private String totalCount;

        public String getNewCount() {
            return newCount;
        }

        public String getOldCount() {
            return oldCount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setNewCount(String newCount) {
            this.newCount = newCount;
        }

        public void setOldCount(String oldCount) {
            this.oldCount = oldCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }

    /**
     * A named section with a description, a type and ValuesBeanXX rows. Sections share the same
     * row shape and differ only by these header fields.
     */
    public static class BottomDataBean implements Serializable {

        private String name;
        private String desc;
        private String type;
        private List<ValuesBeanXX> values;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getType() {
            return type;
        }

        public List<ValuesBeanXX> getValues() {
            return values;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValues(List<ValuesBeanXX> values) {
            this.values = values;
        }

        /**
         * A plain name and value pair, the simplest of the three row classes.
         */
        public static class ValuesBeanXX implements Serializable {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
