/*
 * Carries the customer value-analysis result: a chart list and a summary of active, inactive and
 * lost customers plus the average volume of active users. ChartsBean has the same shape as the one
 * in ManageCustomerEntity but is a separate nested type, so a list of one cannot be assigned to a
 * list of the other. All values are kept as text and passed through unchanged.
 */
package com.dalmezo.business.bean;

import java.util.List;

/**
 * 数据反馈客户-价值分析
 */
public class ManageCustomerPreEntity {


    /**
     * Null until setCharts runs; the getter returns this same list reference, so edits through it
     * change this object.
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
        private String amount;
        private String count;
        private String name;

        /**
         * Boxed Boolean, null when unset; unboxing it in a condition throws NullPointerException
         * in that case.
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

    /**
     * Summary of the value analysis. Here active is a String count, while ChartsBean.active in the
     * same class is a Boolean flag. No sum or share of active, inactive and leave is computed or
     * checked.
     */
    public static class SumDataBean {
        /**
         * dv : 统计
         * active : 活跃
         * inactive : 非活跃
         * leave : 流失
         * avgCount : 活跃用户平均成交量
         */
        private String dv;
        private String active;
        private String inactive;
        private String leave;
        private String avgCount;

        public String getActive() {
            return active;
        }

        public String getAvgCount() {
            return avgCount;
        }

        public String getDv() {
            return dv;
        }

        public String getInactive() {
            return inactive;
        }

        public String getLeave() {
            return leave;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public void setAvgCount(String avgCount) {
            this.avgCount = avgCount;
        }

        public void setDv(String dv) {
            this.dv = dv;
        }

        public void setInactive(String inactive) {
            this.inactive = inactive;
        }

        public void setLeave(String leave) {
            this.leave = leave;
        }
    }
}
