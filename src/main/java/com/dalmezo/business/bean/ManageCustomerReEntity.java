/*
 * Carries the repurchase analysis: a chart list and a summary with new, old and total counts and
 * three repurchase bands. Per the field notes the bands are 1-2, 3-6 and 7 or more purchases.
 * Unlike the other customer entities, ChartsBean.active here is a String holding a band label such
 * as "1-2次" rather than a Boolean flag. Values arrive as display text and are returned as stored.
 */
package com.dalmezo.business.bean;

import java.util.List;

/**
 * 数据反馈客户分析
 */
public class ManageCustomerReEntity {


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
         * active : 1-2次
         * amount : 65.00%
         * count : 81次
         * name : 08
         */

        private String active;
        /**
         * Amount and count carry their unit in the text, as in "65.00%" and "81次", so the suffix
         * must be removed before parsing them as numbers.
         */
        private String amount;
        private String count;
        private String name;

        public String getActive() {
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

        public void setActive(String active) {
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
         * dv : 2018年4月
         * newCount : 124
         * oldCount : 86
         * totalCount : 221
         * rate1 : 最近1-2次复购客户
         * rate2 : 最近3-6次复购客户
         * rate3 : 最近7次以上复购客户
         */
        private String dv;
        /**
         * The counts are stored independently. In the notes, 124 new plus 86 old is 210 while
         * totalCount is 221, so totalCount cannot be taken as their sum.
         */
        private String newCount;
        private String oldCount;
        /**
         * rate1 to rate3 follow the band order in the notes: 1-2, then 3-6, then 7 or more
         * repurchases. Each band has its own field and accessor pair.
         */
        private String rate1;
        private String rate2;
        private String rate3;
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

        public String getRate1() {
            return rate1;
        }

        public String getRate2() {
            return rate2;
        }

        public String getRate3() {
            return rate3;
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

        public void setRate1(String rate1) {
            this.rate1 = rate1;
        }

        public void setRate2(String rate2) {
            this.rate2 = rate2;
        }

        public void setRate3(String rate3) {
            this.rate3 = rate3;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }
}
