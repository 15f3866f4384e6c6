/*
 * Groups order counts under three role keys, each held in its own inner class: ROLE_STORE with
 * nine int counts, ROLE_INTEGRAL with five and ROLE_EXPRESS with one total. The three nested
 * classes are inner, not static, so each instance is tied to an enclosing OrderCountBean and is
 * built as outer.new ROLESTORE() and so on. Serializing one of them also serializes its enclosing
 * object. The role fields may be null until set, while every count inside is a primitive int that
 * defaults to 0.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class OrderCountBean implements Serializable {

    /**
     * Field and accessor names keep the upper-case, underscore form, so getROLE_STORE and
     * setROLE_STORE match ROLE_STORE exactly. Renaming one side without the other breaks the
     * getter/setter naming pair.
     */
    private ROLESTORE ROLE_STORE;
    private ROLEEXPRESS ROLE_EXPRESS;
    private ROLEINTEGRAL ROLE_INTEGRAL;

    public ROLEEXPRESS getROLE_EXPRESS() {
        return ROLE_EXPRESS;
    }

    public ROLEINTEGRAL getROLE_INTEGRAL() {
        return ROLE_INTEGRAL;
    }

    public ROLESTORE getROLE_STORE() {
        return ROLE_STORE;
    }

    public void setROLE_EXPRESS(ROLEEXPRESS ROLE_EXPRESS) {
        this.ROLE_EXPRESS = ROLE_EXPRESS;
    }

    public void setROLE_INTEGRAL(ROLEINTEGRAL ROLE_INTEGRAL) {
        this.ROLE_INTEGRAL = ROLE_INTEGRAL;
    }

    public void setROLE_STORE(ROLESTORE ROLE_STORE) {
        this.ROLE_STORE = ROLE_STORE;
    }

    /**
     * Inner class holding only a total; each instance needs an enclosing OrderCountBean.
     */
    public class ROLEEXPRESS implements Serializable {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public class ROLEINTEGRAL implements Serializable {

        /**
         * Primitive counts cannot be null, so a value that was never set reads as 0, the same as a
         * real zero.
         */
        private int newCount;
        private int conductCount;
        private int completeCount;
        private int activeCount;
        private int cancelCount;

        public int getActiveCount() {
            return activeCount;
        }

        public int getCancelCount() {
            return cancelCount;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public int getConductCount() {
            return conductCount;
        }

        public int getNewCount() {
            return newCount;
        }

        public void setActiveCount(int activeCount) {
            this.activeCount = activeCount;
        }

        public void setCancelCount(int cancelCount) {
            this.cancelCount = cancelCount;
        }

        public void setCompleteCount(int completeCount) {
            this.completeCount = completeCount;
        }

        public void setConductCount(int conductCount) {
            this.conductCount = conductCount;
        }

        public void setNewCount(int newCount) {
            this.newCount = newCount;
        }
    }

    public class ROLESTORE implements Serializable {
        /**
         * count sits beside the eight per-state counts, but nothing here sums them or checks that
         * they agree with it.
         */
        private int count;
        private int newCount;
        private int wfCount;
        private int conductCount;
        private int completeCount;
        private int cancelCount;
        private int refundCount;
        private int commentCount;
        private int activeCount;

        public int getActiveCount() {
            return activeCount;
        }

        public int getCancelCount() {
            return cancelCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public int getConductCount() {
            return conductCount;
        }

        public int getCount() {
            return count;
        }

        public int getNewCount() {
            return newCount;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public int getWfCount() {
            return wfCount;
        }

        public void setActiveCount(int activeCount) {
            this.activeCount = activeCount;
        }

        public void setCancelCount(int cancelCount) {
            this.cancelCount = cancelCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setCompleteCount(int completeCount) {
            this.completeCount = completeCount;
        }

        public void setConductCount(int conductCount) {
            this.conductCount = conductCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setNewCount(int newCount) {
            this.newCount = newCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public void setWfCount(int wfCount) {
            this.wfCount = wfCount;
        }
    }
}
