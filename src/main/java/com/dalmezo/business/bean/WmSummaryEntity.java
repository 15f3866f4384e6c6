/*
 * Groups summary figures into one root object that holds four single sections and a list of
 * per-goods entries, each section a static nested class. Every figure, including counts, rates and
 * ranks, is a String, so the classes do no arithmetic, formatting or validation and callers must
 * parse values before computing with them. None of the types implements Serializable or overrides
 * equals, hashCode or toString. Several sections reuse a field name such as orderCount, but each
 * is a separate field with no link to the others.
 */
package com.dalmezo.business.bean;

import java.util.List;

/**
 * Each section is null until its setter runs, so calling getTradeData().getOrderCount() on a fresh
 * instance throws NullPointerException; check each section before reading into it.
 */
public class WmSummaryEntity {

    private CustomerDataBean customerData;
    private FlowDataBean flowData;
    private ServiceDataBean serviceData;
    private TradeDataBean tradeData;
    /**
     * Kept by reference exactly as passed to setGoodsData, with no copy, so later changes to the
     * caller's list show through getGoodsData; it may also be null or empty.
     */
    private List<GoodsDataBean> goodsData;

    public CustomerDataBean getCustomerData() {
        return customerData;
    }

    public void setCustomerData(CustomerDataBean customerData) {
        this.customerData = customerData;
    }

    public FlowDataBean getFlowData() {
        return flowData;
    }

    public void setFlowData(FlowDataBean flowData) {
        this.flowData = flowData;
    }

    public ServiceDataBean getServiceData() {
        return serviceData;
    }

    public void setServiceData(ServiceDataBean serviceData) {
        this.serviceData = serviceData;
    }

    public TradeDataBean getTradeData() {
        return tradeData;
    }

    public void setTradeData(TradeDataBean tradeData) {
        this.tradeData = tradeData;
    }

    public List<GoodsDataBean> getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(List<GoodsDataBean> goodsData) {
        this.goodsData = goodsData;
    }

    /**
     * The three counts are independent Strings, and nothing checks that newCount plus oldCount
     * equals totalCount, so "10", "4" and "5" are accepted together.
     */
    public static class CustomerDataBean {

        private String totalCount;
        private String newCount;
        private String oldCount;

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getNewCount() {
            return newCount;
        }

        public void setNewCount(String newCount) {
            this.newCount = newCount;
        }

        public String getOldCount() {
            return oldCount;
        }

        public void setOldCount(String oldCount) {
            this.oldCount = oldCount;
        }
    }

    /**
     * Each figure has a diff-prefixed partner, such as showCount and diffShowCount; the pairs are
     * set separately, and the class never derives one value from the other.
     */
    public static class FlowDataBean {

        private String showCount;
        private String diffShowCount;
        private String clickCount;
        private String diffClickCount;
        /**
         * Stored as given; nothing computes clickTransRate or orderTransRate from showCount,
         * clickCount or orderCount, so they can disagree with those counts.
         */
        private String clickTransRate;
        private String diffClickTransRate;
        private String orderCount;
        private String diffOrderCount;
        private String orderTransRate;
        private String diffOrderTransRate;

        public String getShowCount() {
            return showCount;
        }

        public void setShowCount(String showCount) {
            this.showCount = showCount;
        }

        public String getDiffShowCount() {
            return diffShowCount;
        }

        public void setDiffShowCount(String diffShowCount) {
            this.diffShowCount = diffShowCount;
        }

        public String getClickCount() {
            return clickCount;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
        }

        public String getDiffClickCount() {
            return diffClickCount;
        }

        public void setDiffClickCount(String diffClickCount) {
            this.diffClickCount = diffClickCount;
        }

        public String getClickTransRate() {
            return clickTransRate;
        }

        public void setClickTransRate(String clickTransRate) {
            this.clickTransRate = clickTransRate;
        }

        public String getDiffClickTransRate() {
            return diffClickTransRate;
        }

        public void setDiffClickTransRate(String diffClickTransRate) {
            this.diffClickTransRate = diffClickTransRate;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getDiffOrderCount() {
            return diffOrderCount;
        }

        public void setDiffOrderCount(String diffOrderCount) {
            this.diffOrderCount = diffOrderCount;
        }

        public String getOrderTransRate() {
            return orderTransRate;
        }

        public void setOrderTransRate(String orderTransRate) {
            this.orderTransRate = orderTransRate;
        }

        public String getDiffOrderTransRate() {
            return diffOrderTransRate;
        }

        public void setDiffOrderTransRate(String diffOrderTransRate) {
            this.diffOrderTransRate = diffOrderTransRate;
        }
    }

    /**
     * Holds three rate Strings, each paired with a diff-prefixed String and declared after them;
     * as in FlowDataBean, this class keeps no pair consistent.
     */
    public static class ServiceDataBean {

        private String diffBadCommentRate;
        private String diffMchCancelRate;
        private String diffPackOnTimeRate;
        private String mchBadCommentRate;
        private String mchCancelRate;
        private String packOnTimeRate;

        public String getDiffBadCommentRate() {
            return diffBadCommentRate;
        }

        public void setDiffBadCommentRate(String diffBadCommentRate) {
            this.diffBadCommentRate = diffBadCommentRate;
        }

        public String getDiffMchCancelRate() {
            return diffMchCancelRate;
        }

        public void setDiffMchCancelRate(String diffMchCancelRate) {
            this.diffMchCancelRate = diffMchCancelRate;
        }

        public String getDiffPackOnTimeRate() {
            return diffPackOnTimeRate;
        }

        public void setDiffPackOnTimeRate(String diffPackOnTimeRate) {
            this.diffPackOnTimeRate = diffPackOnTimeRate;
        }

        public String getMchBadCommentRate() {
            return mchBadCommentRate;
        }

        public void setMchBadCommentRate(String mchBadCommentRate) {
            this.mchBadCommentRate = mchBadCommentRate;
        }

        public String getMchCancelRate() {
            return mchCancelRate;
        }

        public void setMchCancelRate(String mchCancelRate) {
            this.mchCancelRate = mchCancelRate;
        }

        public String getPackOnTimeRate() {
            return packOnTimeRate;
        }

        public void setPackOnTimeRate(String packOnTimeRate) {
            this.packOnTimeRate = packOnTimeRate;
        }
    }

    /**
     * Amounts are Strings, so add them as BigDecimal, e.g. "1.10" plus "2.20" gives 3.30, while
     * string concatenation gives "1.102.20"; diffCount has no base field of a matching name,
     * unlike diffTurnoverAmount and diffIncomeAmount.
     */
    public static class TradeDataBean {

        /**
         * Separate from FlowDataBean.orderCount and GoodsDataBean.orderCount; setting any one of
         * them never updates the others.
         */
        private String orderCount;
        private String turnoverAmount;
        private String incomeAmount;
        private String diffCount;
        private String diffTurnoverAmount;
        private String diffIncomeAmount;

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getTurnoverAmount() {
            return turnoverAmount;
        }

        public void setTurnoverAmount(String turnoverAmount) {
            this.turnoverAmount = turnoverAmount;
        }

        public String getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(String incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public String getDiffCount() {
            return diffCount;
        }

        public void setDiffCount(String diffCount) {
            this.diffCount = diffCount;
        }

        public String getDiffTurnoverAmount() {
            return diffTurnoverAmount;
        }

        public void setDiffTurnoverAmount(String diffTurnoverAmount) {
            this.diffTurnoverAmount = diffTurnoverAmount;
        }

        public String getDiffIncomeAmount() {
            return diffIncomeAmount;
        }

        public void setDiffIncomeAmount(String diffIncomeAmount) {
            this.diffIncomeAmount = diffIncomeAmount;
        }
    }

    /**
     * One element of goodsData; several values come in raw and Text forms, such as saleAmount with
     * saleAmountText and saleCount with saleCountText, and each is set separately, so updating one
     * leaves its partner unchanged.
     */
    public static class GoodsDataBean {

        private String goodsCover;
        private String goodsName;
        private String saleAmount;
        private String saleAmountText;
        private String saleCount;
        private String saleCountText;
        /**
         * Distinct from saleCount; neither setter touches the other field.
         */
        private String msaleCount;
        private String orderCount;
        /**
         * likeCount, zanCount and badCount are three independent Strings, and likeRatioText is not
         * computed from any of them here.
         */
        private String likeCount;
        private String likeRatioText;
        private String zanCount;
        private String badCount;
        private String goodsId;
        /**
         * A String, so sorting entries by it with compareTo orders text and puts "10" before "9";
         * parse with Integer.parseInt to get the numeric order 9 then 10.
         */
        private String rank;

        /**
         * goodsId may be null, so use Objects.equals rather than goodsId.equals when matching
         * entries from the list.
         */
        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(String saleAmount) {
            this.saleAmount = saleAmount;
        }

        public String getSaleAmountText() {
            return saleAmountText;
        }

        public void setSaleAmountText(String saleAmountText) {
            this.saleAmountText = saleAmountText;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getSaleCountText() {
            return saleCountText;
        }

        public void setSaleCountText(String saleCountText) {
            this.saleCountText = saleCountText;
        }

        public String getMsaleCount() {
            return msaleCount;
        }

        public void setMsaleCount(String msaleCount) {
            this.msaleCount = msaleCount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getLikeRatioText() {
            return likeRatioText;
        }

        public void setLikeRatioText(String likeRatioText) {
            this.likeRatioText = likeRatioText;
        }

        public String getZanCount() {
            return zanCount;
        }

        public void setZanCount(String zanCount) {
            this.zanCount = zanCount;
        }

        public String getBadCount() {
            return badCount;
        }

        public void setBadCount(String badCount) {
            this.badCount = badCount;
        }
    }
}
