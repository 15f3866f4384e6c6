/*
 * Bundles today's figures into three parts: sum totals, a comparison amount and chart data. The
 * totals are strings, while the comparison amount is a boxed Double that may be null. The chart
 * data is a list of lists of ChartsBean points. Each part is independent, and none is computed
 * from another here.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/** Today's business data. */
public class TodayDataEntity implements Serializable {

    private SumDataBean sumData;
    private CompareDataBean compareData;
    /**
     * Two levels deep: charts.get(0).get(2) is the third point of the first inner list. Either
     * level may be null or empty until it is set.
     */
    private List<List<ChartsBean>> charts;

    public SumDataBean getSumData() {
        return sumData;
    }

    public CompareDataBean getCompareData() {
        return compareData;
    }

    public List<List<ChartsBean>> getCharts() {
        return charts;
    }

    public void setSumData(SumDataBean sumData) {
        this.sumData = sumData;
    }

    public void setCompareData(CompareDataBean compareData) {
        this.compareData = compareData;
    }

    public void setCharts(List<List<ChartsBean>> charts) {
        this.charts = charts;
    }

    public static class SumDataBean implements Serializable {

        /**
         * The four totals are stored as text exactly as received, and none of them is computed
         * from the chart points.
         */
        private String incomeAmount;
        private String turnoverAmount;
        private String orderCount;
        private String collectCount;

        public String getIncomeAmount() {
            return incomeAmount;
        }

        public String getTurnoverAmount() {
            return turnoverAmount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public void setIncomeAmount(String incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public void setTurnoverAmount(String turnoverAmount) {
            this.turnoverAmount = turnoverAmount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }
    }

    public static class CompareDataBean implements Serializable {

        /**
         * Boxed, so a missing value stays null and is different from 0.0. Unboxing a null here
         * into a double throws NullPointerException.
         */
        private Double amount;

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }
    }

    public static class ChartsBean implements Serializable {

        private String name;
        private String amount;
        private String count;
        /**
         * Stored with each point rather than taken from its list position, so a point's index need
         * not match where it sits in its inner list.
         */
        private int index;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getCount() {
            return count;
        }

        public int getIndex() {
            return index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
