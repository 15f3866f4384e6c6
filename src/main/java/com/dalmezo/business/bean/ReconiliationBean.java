/*
 * Holds one reconciliation result: a list of order rows and a single summary block. Both parts are
 * independent holders filled through setters. Totals such as orderCount or settleAmount are stored
 * as supplied and are not derived from the rows. Almost every value is text, including amounts and
 * counts, and only the two row timestamps are Long.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class ReconiliationBean {

    /**
     * Null until setRows is called. The setter keeps the caller's list reference, not a copy.
     */
    private List<RowsBean> rows;
    private SummaryDataBean summaryData;


    public List<RowsBean> getRows() {
        return rows;
    }

    public SummaryDataBean getSummaryData() {
        return summaryData;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setSummaryData(SummaryDataBean summaryData) {
        this.summaryData = summaryData;
    }

    /**
     * One order line: identifiers id, orderId and orderNo, type and shipping labels, the back
     * fields backReason and backType, a goods count, revenue and settle amounts, and created,
     * estimated and finished times. Each field is a plain property with no checks.
     */
    public static class RowsBean {


        private String backReason;
        private String backType;
        private String consigneeText;
        /**
         * Boxed Long, so a row without this value reads null. Unboxing that null into a long at a
         * call site throws NullPointerException.
         */
        private Long createTime;
        /**
         * Unlike createTime and finishTime, the estimate is kept as text, with estimateTimeText
         * beside it. The class does not convert between the two.
         */
        private String estimateTime;
        private String estimateTimeText;
        /**
         * Boxed Long like createTime, and null when unset.
         */
        private Long finishTime;
        private String goodsCount;
        private String id;
        private String orderId;
        private String orderNo;
        private String orderType;
        /**
         * Held as text, so summing rows needs parsing first. Adding "12.50" and "7.50" as strings
         * gives "12.507.50", not 20.00.
         */
        private String revenueAmount;
        private String settleAmount;
        private String shippingName;
        private String shippingPlanType;
        private String shippingType;
        private String timeType;

        public String getBackReason() {
            return backReason;
        }

        public String getBackType() {
            return backType;
        }

        public String getConsigneeText() {
            return consigneeText;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public String getEstimateTime() {
            return estimateTime;
        }

        public String getEstimateTimeText() {
            return estimateTimeText;
        }

        public Long getFinishTime() {
            return finishTime;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getRevenueAmount() {
            return revenueAmount;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public String getShippingName() {
            return shippingName;
        }

        public String getShippingPlanType() {
            return shippingPlanType;
        }

        public String getShippingType() {
            return shippingType;
        }

        public String getTimeType() {
            return timeType;
        }

        public void setBackReason(String backReason) {
            this.backReason = backReason;
        }

        public void setBackType(String backType) {
            this.backType = backType;
        }

        public void setConsigneeText(String consigneeText) {
            this.consigneeText = consigneeText;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setEstimateTime(String estimateTime) {
            this.estimateTime = estimateTime;
        }

        public void setEstimateTimeText(String estimateTimeText) {
            this.estimateTimeText = estimateTimeText;
        }

        public void setFinishTime(Long finishTime) {
            this.finishTime = finishTime;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setRevenueAmount(String revenueAmount) {
            this.revenueAmount = revenueAmount;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public void setShippingName(String shippingName) {
            this.shippingName = shippingName;
        }

        public void setShippingPlanType(String shippingPlanType) {
            this.shippingPlanType = shippingPlanType;
        }

        public void setShippingType(String shippingType) {
            this.shippingType = shippingType;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }
    }

    /**
     * Totals for the whole result: amount, order and back counts, revenue and settle amounts with
     * their back counterparts, and a store name. All are strings and all are null until set.
     */
    public static class SummaryDataBean {


        private String amount;
        private String backCount;
        /**
         * The back amounts are stored separately from revenueAmount and settleAmount. No net
         * figure is computed here, so any difference has to be worked out by the caller from the
         * parsed strings.
         */
        private String backRevAmount;
        private String backSettleAmount;
        private String orderCount;
        private String revenueAmount;
        private String settleAmount;
        private String storeName;

        public String getAmount() {
            return amount;
        }

        public String getBackCount() {
            return backCount;
        }

        public String getBackRevAmount() {
            return backRevAmount;
        }

        public String getBackSettleAmount() {
            return backSettleAmount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getRevenueAmount() {
            return revenueAmount;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBackCount(String backCount) {
            this.backCount = backCount;
        }

        public void setBackRevAmount(String backRevAmount) {
            this.backRevAmount = backRevAmount;
        }

        public void setBackSettleAmount(String backSettleAmount) {
            this.backSettleAmount = backSettleAmount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setRevenueAmount(String revenueAmount) {
            this.revenueAmount = revenueAmount;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
