/*
 * Carries traffic-flow figures: chart series, traffic sources and one summary block. charts is a
 * list of series, each series its own list of points. Each source has its show and click counts.
 * The summary holds counts with their differences and rates. ChartsBean starts with count "0" and
 * index 0, so a point that is never filled reads as zero rather than null. SourceBean can be built
 * empty and filled by setters, or built in one step with its three-argument constructor.
 * SumDataBean keeps every figure as display text, in a plain and a u-prefixed set.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class ManageFlowEntity {


    /**
     * Two levels: charts.get(i).get(j) is point j of series i. Either level may be null or empty,
     * since nothing here fills or checks them.
     */
    private List<List<ChartsBean>> charts;
    private List<SourceBean> source;
    private SumDataBean sumData;

    public List<List<ChartsBean>> getCharts() {
        return charts;
    }

    public List<SourceBean> getSource() {
        return source;
    }

    public SumDataBean getSumData() {
        return sumData;
    }

    public void setCharts(List<List<ChartsBean>> charts) {
        this.charts = charts;
    }

    public void setSource(List<SourceBean> source) {
        this.source = source;
    }

    public void setSumData(SumDataBean sumData) {
        this.sumData = sumData;
    }

    public static class ChartsBean {
        private String name;
        /**
         * Defaults to "0" so an unset count reads as zero; setCount(null) still overwrites it with
         * null.
         */
        private String count = "0";
        /**
         * Defaults to 0; nothing here checks it against the point's position in its inner list.
         */
        private int index = 0;

        public String getCount() {
            return count;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class SourceBean {
        private String name;
        private String showCount;// 展示量
        private String clickCount;// 点击量

        /**
         * Declaring the three-argument constructor removes Java's implicit no-argument one, so
         * this empty constructor is what still allows creating a blank SourceBean.
         */
        public SourceBean() { }

        /**
         * Stores the three strings as given, with no check for null or numeric form.
         */
        public SourceBean(String name, String showCount, String clickCount) {
            this.name = name;
            this.showCount = showCount;
            this.clickCount = clickCount;
        }

        public String getClickCount() {
            return clickCount;
        }

        public String getName() {
            return name;
        }

        public String getShowCount() {
            return showCount;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowCount(String showCount) {
            this.showCount = showCount;
        }
    }

    public static class SumDataBean {
        /**
         * clickCount : 1k
         * clickDiffCount : 26
         * clickDiffRate : 2.60%
         * clickRate : 7.08%
         * orderCount : 71
         * orderDiffCount : -10
         * orderDiffRate : -12.35%
         * orderRate : 7.53%
         * showCount : 1k
         * showDiffCount : -29
         * uClickCount : 1k
         * uClickDiffCount : 27
         * uClickDiffRate : 2.77%
         * uClickRate : 8.78%
         * uOrderCount : 52
         * uOrderDiffCount : -6
         * uOrderDiffRate : -10.34%
         * uOrderRate : 6.14%
         * uShowCount : 1k
         * uShowDiffCount : -47
         */

        private String clickCount;
        /**
         * The notes' diff rates fit diffCount divided by the earlier count. orderCount 71 with
         * orderDiffCount -10 means an earlier 81, and -10/81 is -12.35%. Likewise uOrderCount 52
         * with -6 gives -6/58 = -10.34%.
         */
        private String clickDiffCount;
        private String clickDiffRate;
        private String clickRate;
        private String orderCount;
        private String orderDiffCount;
        private String orderDiffRate;
        private String orderRate;
        /**
         * Counts can be abbreviated text such as "1k", so they do not always parse as integers.
         */
        private String showCount;
        /**
         * Show figures have only a difference count; there is no show rate or show diff rate
         * field.
         */
        private String showDiffCount;
        private String uClickCount;
        private String uClickDiffCount;
        private String uClickDiffRate;
        private String uClickRate;
        private String uOrderCount;
        private String uOrderDiffCount;
        private String uOrderDiffRate;
        private String uOrderRate;
        private String uShowCount;
        private String uShowDiffCount;

        public String getClickCount() {
            return clickCount;
        }

        public String getClickDiffCount() {
            return clickDiffCount;
        }

        public String getClickDiffRate() {
            return clickDiffRate;
        }

        public String getClickRate() {
            return clickRate;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getOrderDiffCount() {
            return orderDiffCount;
        }

        public String getOrderDiffRate() {
            return orderDiffRate;
        }

        public String getOrderRate() {
            return orderRate;
        }

        public String getShowCount() {
            return showCount;
        }

        public String getShowDiffCount() {
            return showDiffCount;
        }

        /**
         * Accessors keep the lower-case u, as in getuClickCount, because java.beans.Introspector
         * derives property uClickCount from that name. Renaming to getUClickCount would give
         * property UClickCount, since a name whose first two letters are upper case is left as is,
         * and it would no longer match the field.
         */
        public String getuClickCount() {
            return uClickCount;
        }

        public String getuClickDiffCount() {
            return uClickDiffCount;
        }

        public String getuClickDiffRate() {
            return uClickDiffRate;
        }

        public String getuClickRate() {
            return uClickRate;
        }

        public String getuOrderCount() {
            return uOrderCount;
        }

        public String getuOrderDiffCount() {
            return uOrderDiffCount;
        }

        public String getuOrderDiffRate() {
            return uOrderDiffRate;
        }

        public String getuOrderRate() {
            return uOrderRate;
        }

        public String getuShowCount() {
            return uShowCount;
        }

        public String getuShowDiffCount() {
            return uShowDiffCount;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickDiffCount(String clickDiffCount) {
            this.clickDiffCount = clickDiffCount;
        }

        public void setClickDiffRate(String clickDiffRate) {
            this.clickDiffRate = clickDiffRate;
        }

        public void setClickRate(String clickRate) {
            this.clickRate = clickRate;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setOrderDiffCount(String orderDiffCount) {
            this.orderDiffCount = orderDiffCount;
        }

        public void setOrderDiffRate(String orderDiffRate) {
            this.orderDiffRate = orderDiffRate;
        }

        public void setOrderRate(String orderRate) {
            this.orderRate = orderRate;
        }

        public void setShowCount(String showCount) {
            this.showCount = showCount;
        }

        public void setShowDiffCount(String showDiffCount) {
            this.showDiffCount = showDiffCount;
        }

        /**
         * The setters use the same setu naming for the same reason; each stores the text
         * unchanged.
         */
        public void setuClickCount(String uClickCount) {
            this.uClickCount = uClickCount;
        }

        public void setuClickDiffCount(String uClickDiffCount) {
            this.uClickDiffCount = uClickDiffCount;
        }

        public void setuClickDiffRate(String uClickDiffRate) {
            this.uClickDiffRate = uClickDiffRate;
        }

        public void setuClickRate(String uClickRate) {
            this.uClickRate = uClickRate;
        }

        public void setuOrderCount(String uOrderCount) {
            this.uOrderCount = uOrderCount;
        }

        public void setuOrderDiffCount(String uOrderDiffCount) {
            this.uOrderDiffCount = uOrderDiffCount;
        }

        public void setuOrderDiffRate(String uOrderDiffRate) {
            this.uOrderDiffRate = uOrderDiffRate;
        }

        public void setuOrderRate(String uOrderRate) {
            this.uOrderRate = uOrderRate;
        }

        public void setuShowCount(String uShowCount) {
            this.uShowCount = uShowCount;
        }

        public void setuShowDiffCount(String uShowDiffCount) {
            this.uShowDiffCount = uShowDiffCount;
        }
    }
}
