/*
 * Holds the numbers shown on order tags (the to-print, to-receive, to-ship and refund counts)
 * together with a special plan title and warning text. Every field is boxed or a String and is
 * null until set.
 */
package com.dalmezo.business.bean;

/**
 * 用于统计订单tag数字
 */

public class StatueCount {
    /**
     * 待打印的数量
     */
    private Integer preCount;

    /**
     * 待接收数量
     */
    private Integer unconfirmedCount;

    /**
     * 待出库(配送)数量
     */
    private Integer unpackCount;

    /**
     * 退款订单数量
     */
    private Integer backCount;

    /**
     * 特殊计划任务标题
     */
    private String specialPlanTitle;

    /**
     * 特殊计划任务预警
     */
    private String specialPlanWarn;

    /**
     * Leaves every field null; code such as int n = getPreCount() throws NullPointerException in
     * that case, so check for null before showing a count.
     */
    public StatueCount() {
    }

    public Integer getBackCount() {
        return backCount;
    }

    public Integer getPreCount() {
        return preCount;
    }

    public String getSpecialPlanTitle() {
        return specialPlanTitle;
    }

    public String getSpecialPlanWarn() {
        return specialPlanWarn;
    }

    public Integer getUnconfirmedCount() {
        return unconfirmedCount;
    }

    public Integer getUnpackCount() {
        return unpackCount;
    }

    public void setBackCount(Integer backCount) {
        this.backCount = backCount;
    }

    public void setPreCount(Integer preCount) {
        this.preCount = preCount;
    }

    public void setSpecialPlanTitle(String specialPlanTitle) {
        this.specialPlanTitle = specialPlanTitle;
    }

    public void setSpecialPlanWarn(String specialPlanWarn) {
        this.specialPlanWarn = specialPlanWarn;
    }

    public void setUnconfirmedCount(Integer unconfirmedCount) {
        this.unconfirmedCount = unconfirmedCount;
    }

    public void setUnpackCount(Integer unpackCount) {
        this.unpackCount = unpackCount;
    }


}
