/*
 * Holds one market summary as plain Serializable data: a nullable count, a list of amount pairs
 * and a list of titled, typed entries. Each entry type is a nested static Serializable class.
 * Setters store the given references and getters return them unchanged, so a list passed in stays
 * shared with the caller and any later change to it shows through. No field is checked or
 * defaulted, so every getter can return null until its setter runs.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class MarketEntity implements Serializable {

    /**
     * This is a boxed Integer, so an unset count reads as null rather than 0, and unboxing it into
     * an int throws NullPointerException.
     */
    private Integer mchYhqCount;
    private List<AmountListBean> amountList;
    private List<ListBean> list;

    public List<AmountListBean> getAmountList() {
        return amountList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public Integer getMchYhqCount() {
        return mchYhqCount;
    }

    public void setAmountList(List<AmountListBean> amountList) {
        this.amountList = amountList;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMchYhqCount(Integer mchYhqCount) {
        this.mchYhqCount = mchYhqCount;
    }

    public static class AmountListBean implements Serializable{

        /**
         * Both amounts are kept as text, so code doing arithmetic must parse them and deal with
         * null or non-numeric values itself.
         */
        private String amount;
        private String useAmount;

        public String getAmount() {
            return amount;
        }

        public String getUseAmount() {
            return useAmount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setUseAmount(String useAmount) {
            this.useAmount = useAmount;
        }
    }

    /**
     * Like MarketEntity and AmountListBean, this class is Serializable, so a MarketEntity with a
     * non-empty list can be serialized.
     */
    public static class ListBean implements Serializable {

        private Integer count;
        private String desc;
        private String title;
        private Integer type;

        public Integer getCount() {
            return count;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public Integer getType() {
            return type;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
