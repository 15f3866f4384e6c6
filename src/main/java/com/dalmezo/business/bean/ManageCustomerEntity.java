/*
 * Carries one customer-analysis result: a list of chart points and one summary block. Each
 * ChartsBean is a point with a label, an amount and a count held as text, plus a nullable active
 * flag. SumDataBean holds the period label and the new, old and total customer counts. Nothing
 * here computes or checks the numbers; they are stored and returned as given.
 */
package com.dalmezo.business.bean;

import java.util.List;

/**
 * 数据反馈客户分析
 */
public class ManageCustomerEntity {


    /**
     * Kept in the order it was set and null until setCharts runs; the getter returns this same
     * list reference.
     */
    private List<ChartsBean> charts;

    public List<ChartsBean> getCharts() {
        return charts;
    }

    private SumDataBean sumData;

    public SumDataBean getSumData() {
        return sumData;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public void setSumData(SumDataBean sumData) {
        this.sumData = sumData;
    }

    public static class ChartsBean {
        /**
         * active : true
         * amount : 1.00
         * count : 0
         * name : 7月7日
         */
        private Boolean active;
        /**
         * Amount and count are text such as "1.00" and "0", so numeric use needs parsing.
         */
        private String amount;
        private String count;
        private String name;

        /**
         * Returns the boxed Boolean, which may be null; using it directly in a condition unboxes
         * it and throws NullPointerException when unset.
         */
        public Boolean getActive() {
            return active;
        }

        public String getAmount() {
            return amount;
        }

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public void setActive(Boolean active) {
            this.active = active;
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

    public static class SumDataBean {
        /**
         * dv : 一月用户总数
         * newCount : 新客用户数
         * oldCount : 老客户数
         * totalCount : 累计用户数
         */
        private String dv;
        private String newCount;
        private String oldCount;
        private String totalCount;

        public String getDv() {
            return dv;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getOldCount() {
            return oldCount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setDv(String dv) {
            this.dv = dv;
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
}
