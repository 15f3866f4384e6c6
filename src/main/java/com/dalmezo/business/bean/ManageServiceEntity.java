/*
 * Groups four service-quality reports on orders, packing, shipping and comments. Each is a nested
 * bean of six strings in which a figure is paired with a Dv field holding its change text against
 * the previous month, per the field notes. The outer class only holds and returns the four beans.
 * Each bean is null until its setter runs, and nothing is computed, parsed or checked.
 */
package com.dalmezo.business.bean;

public class ManageServiceEntity {
    /**
     * A chained read such as getPack().getAvgTime() throws NullPointerException unless pack was
     * set first.
     */
    private CommentBean comment;
    private OrderBean order;
    private PackBean pack;
    private ShippingBean shipping;

    public CommentBean getComment() {
        return comment;
    }

    public OrderBean getOrder() {
        return order;
    }

    public PackBean getPack() {
        return pack;
    }

    public ShippingBean getShipping() {
        return shipping;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setPack(PackBean pack) {
        this.pack = pack;
    }

    public void setShipping(ShippingBean shipping) {
        this.shipping = shipping;
    }

    /**
     * cancel and mchCancel are separate counts with their own change texts, cancelDv and mchDv;
     * rate pairs with rateDv.
     */
    public static class OrderBean {
        /**
         * cancel : 3笔
         * cancelDv : 较上月+饿了
         * mchCancel : 21笔
         * mchDv : 较上月-300笔
         * rate : 99%
         * rateDv : 较上月-0.3%
         */

        private String cancel;
        /**
         * Values carry their unit, as in "3笔" and "21笔", and the Dv strings are free text. They
         * are ready for display, but numeric use needs parsing.
         */
        private String cancelDv;
        private String mchCancel;
        private String mchDv;
        private String rate;
        private String rateDv;

        public String getCancel() {
            return cancel;
        }

        public String getCancelDv() {
            return cancelDv;
        }

        public String getMchCancel() {
            return mchCancel;
        }

        public String getMchDv() {
            return mchDv;
        }

        public String getRate() {
            return rate;
        }

        public String getRateDv() {
            return rateDv;
        }

        public void setCancel(String cancel) {
            this.cancel = cancel;
        }

        public void setCancelDv(String cancelDv) {
            this.cancelDv = cancelDv;
        }

        public void setMchCancel(String mchCancel) {
            this.mchCancel = mchCancel;
        }

        public void setMchDv(String mchDv) {
            this.mchDv = mchDv;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRateDv(String rateDv) {
            this.rateDv = rateDv;
        }
    }

    /**
     * Packing figures: average time with a unit ("8分钟"), on-time rate as percent text ("90%") and
     * outTime, each paired with its Dv change text.
     */
    public static class PackBean {
        /**
         * avgTime : 8分钟
         * avgTimeDv : 较上月-2分钟
         * onTimeRate : 90%
         * onTimeRateDv : 较上月-2%
         * outTime : 25
         * outTimeDv : 较上月-2
         */

        private String avgTime;
        private String avgTimeDv;
        private String onTimeRate;
        private String onTimeRateDv;
        /**
         * Shares its name with ShippingBean.outTime but not its format. The notes show a bare "25"
         * here and "1530分钟" with a minute unit there, so code handling both must not assume one
         * form.
         */
        private String outTime;
        private String outTimeDv;

        public String getAvgTime() {
            return avgTime;
        }

        public String getAvgTimeDv() {
            return avgTimeDv;
        }

        public String getOnTimeRate() {
            return onTimeRate;
        }

        public String getOnTimeRateDv() {
            return onTimeRateDv;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getOutTimeDv() {
            return outTimeDv;
        }

        public void setAvgTime(String avgTime) {
            this.avgTime = avgTime;
        }

        public void setAvgTimeDv(String avgTimeDv) {
            this.avgTimeDv = avgTimeDv;
        }

        public void setOnTimeRate(String onTimeRate) {
            this.onTimeRate = onTimeRate;
        }

        public void setOnTimeRateDv(String onTimeRateDv) {
            this.onTimeRateDv = onTimeRateDv;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public void setOutTimeDv(String outTimeDv) {
            this.outTimeDv = outTimeDv;
        }
    }

    /**
     * bad and badDv repeat CommentBean's field names, yet the two are separate types. Values set
     * on one are never seen through the other.
     */
    public static class ShippingBean {
        /**
         * bad : 21次
         * badDv : 较上月-0.3%
         * outTime : 1530分钟
         * outTimeDv : 较上月-0.3%
         * outTimeRate : 90%
         * outTimeRateDv : 较上月-0.3%
         */

        private String bad;
        private String badDv;
        private String outTime;
        private String outTimeDv;
        private String outTimeRate;
        private String outTimeRateDv;

        public String getBad() {
            return bad;
        }

        public String getBadDv() {
            return badDv;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getOutTimeDv() {
            return outTimeDv;
        }

        public String getOutTimeRate() {
            return outTimeRate;
        }

        public String getOutTimeRateDv() {
            return outTimeRateDv;
        }

        public void setBad(String bad) {
            this.bad = bad;
        }

        public void setBadDv(String badDv) {
            this.badDv = badDv;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public void setOutTimeDv(String outTimeDv) {
            this.outTimeDv = outTimeDv;
        }

        public void setOutTimeRate(String outTimeRate) {
            this.outTimeRate = outTimeRate;
        }

        public void setOutTimeRateDv(String outTimeRateDv) {
            this.outTimeRateDv = outTimeRateDv;
        }
    }

    /**
     * Splits bad comments into a total (bad) and two parts, packBad and tasteBad, and nothing
     * checks how they relate. In the notes the parts, 22 and 23, each exceed the total of 21, so
     * they cannot be assumed to add up to it.
     */
    public static class CommentBean {
        /**
         * bad : 21次
         * badDv : 较上月-0.3%
         * packBad : 22
         * packBadDv : 较上月+22
         * tasteBad : 23
         * tasteBadDv : 较上月-23
         */

        private String bad;
        private String badDv;
        private String packBad;
        private String packBadDv;
        private String tasteBad;
        private String tasteBadDv;

        public String getBad() {
            return bad;
        }

        public String getBadDv() {
            return badDv;
        }

        public String getPackBad() {
            return packBad;
        }

        public String getPackBadDv() {
            return packBadDv;
        }

        public String getTasteBad() {
            return tasteBad;
        }

        public String getTasteBadDv() {
            return tasteBadDv;
        }

        public void setBad(String bad) {
            this.bad = bad;
        }

        public void setBadDv(String badDv) {
            this.badDv = badDv;
        }

        public void setPackBad(String packBad) {
            this.packBad = packBad;
        }

        public void setPackBadDv(String packBadDv) {
            this.packBadDv = packBadDv;
        }

        public void setTasteBad(String tasteBad) {
            this.tasteBad = tasteBad;
        }

        public void setTasteBadDv(String tasteBadDv) {
            this.tasteBadDv = tasteBadDv;
        }
    }
}
