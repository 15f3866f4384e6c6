/*
 * Serializable pair of text values, actBalance and applyCount, both null until set, with any
 * conversion to numbers left to callers.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class ApplyCount implements Serializable {

    private String actBalance;
    private String applyCount;

    public String getActBalance() {
        return actBalance;
    }

    public String getApplyCount() {
        return applyCount;
    }

    public void setActBalance(String actBalance) {
        this.actBalance = actBalance;
    }

    public void setApplyCount(String applyCount) {
        this.applyCount = applyCount;
    }
}
