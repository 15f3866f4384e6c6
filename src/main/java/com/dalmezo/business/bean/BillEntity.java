/*
 * Holds a bill summary as text amounts plus a list of Orders, each holding its own amounts and a
 * list of dated Items, forming a three-level tree. The outer class and both nested classes
 * implement Serializable so the whole graph can be written out together, which also requires the
 * stored lists to be serializable. Every accessor copies one field in or out with no parsing,
 * rounding or validation. Nothing here keeps the bill totals consistent with the per-order
 * figures.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class BillEntity implements Serializable {

    private String title;
    private String actFee;         //收入
    private String refundAmount;        //退款
    private String serviceFee;          //服务费
    private String settleAmount;         //实际入账
    private String claimSettleAmount;       //申诉赔付款
    /**
     * backCount and orderCount are counts held as strings, so they must be parsed before use as
     * numbers; each is null when never set.
     */
    private String backCount;
    private String backSettleAmount;
    private String orderCount;
    private String otherSettleAmount;       //其他调整
    private String orderSettleAmount;       //订单实际入账
    /**
     * amount is separate from actFee and settleAmount, and the class never computes it from them.
     */
    private String amount;
    /**
     * Stored by reference: setOrders keeps the caller's list itself and getOrders returns that
     * same list, so edits through either change this bean.
     */
    private List<Orders> orders;

    public String getActFee() {
        return actFee;
    }

    public String getAmount() {
        return amount;
    }

    public String getBackCount() {
        return backCount;
    }

    public String getBackSettleAmount() {
        return backSettleAmount;
    }

    public String getClaimSettleAmount() {
        return claimSettleAmount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getOrderSettleAmount() {
        return orderSettleAmount;
    }

    public List<Orders> getOrders() {
        return orders;
    }

    public String getOtherSettleAmount() {
        return otherSettleAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setActFee(String actFee) {
        this.actFee = actFee;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBackCount(String backCount) {
        this.backCount = backCount;
    }

    public void setBackSettleAmount(String backSettleAmount) {
        this.backSettleAmount = backSettleAmount;
    }

    public void setClaimSettleAmount(String claimSettleAmount) {
        this.claimSettleAmount = claimSettleAmount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderSettleAmount(String orderSettleAmount) {
        this.orderSettleAmount = orderSettleAmount;
    }

    public void setOrders(List<Orders> orders) {
        this.orders = orders;
    }

    public void setOtherSettleAmount(String otherSettleAmount) {
        this.otherSettleAmount = otherSettleAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setSettleAmount(String settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Per-order breakdown with the same kinds of amounts as the outer bill. Nothing ties the outer
     * settleAmount to the sum of the orders' values: with two orders of 10.00 and 5.50, the outer
     * field still holds whatever was set on it, not 15.50.
     */
    public static class Orders implements Serializable {
        /**
         * startDate and endDate are unparsed strings, so no ordering between them is checked.
         */
        private String startDate;
        private String endDate;
        private String title;
        /**
         * status, statusDesc and statusText are set independently, and changing one does not
         * update the others.
         */
        private String status;
        private String statusDesc;
        private String statusText;
        /**
         * Primitive, false until set; its accessors are named isAll and setAll rather than after
         * the full field name.
         */
        private boolean isAll;      //已经全天入账
        private String actFee;              //收入
        private String refundAmount;        //退款
        private String serviceFee;          //服务费
        private String settleAmount;         //实际入账
        /**
         * Kept as text beside the amounts; no method here reads it.
         */
        private String settleId;
        private String amount;
        /**
         * Same reference rule as orders: setItems keeps the caller's list itself.
         */
        private List<Items> items;

        public String getActFee() {
            return actFee;
        }

        public String getAmount() {
            return amount;
        }

        public String getEndDate() {
            return endDate;
        }

        public List<Items> getItems() {
            return items;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public String getSettleId() {
            return settleId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getTitle() {
            return title;
        }

        public boolean isAll() {
            return isAll;
        }

        public void setActFee(String actFee) {
            this.actFee = actFee;
        }

        public void setAll(boolean all) {
            isAll = all;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public void setSettleId(String settleId) {
            this.settleId = settleId;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One dated line of an order. date and dateText are separate strings, so the text is not
         * derived from date and can disagree with it.
         */
        public static class Items implements Serializable {
            private String date;
            private String dateText;    //日期描述
            /**
             * Kept as text, so a check that the items add up to the order total needs the caller
             * to parse each value first.
             */
            private String amount;

            public String getAmount() {
                return amount;
            }

            public String getDate() {
                return date;
            }

            public String getDateText() {
                return dateText;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDateText(String dateText) {
                this.dateText = dateText;
            }
        }
    }
}
