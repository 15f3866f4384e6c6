/*
 * Extends PromotionParams with four more properties: maxAmount, minAmount, stairMaxCount and a
 * list of validDayRules strings. All four are null until set, and no ordering between maxAmount
 * and minAmount is enforced here.
 */
package com.dalmezo.business.bean;

import com.dalmezo.business.bean.params.PromotionParams;

import java.util.List;

public class PromotionDetailEntity extends PromotionParams {

    private Integer maxAmount;
    private Integer minAmount;
    private Integer stairMaxCount;
    /**
     * setValidDayRules stores the given list reference as is, with no copy or validation of its
     * strings.
     */
    private List<String> validDayRules;

    public Integer getMaxAmount() {
        return maxAmount;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public Integer getStairMaxCount() {
        return stairMaxCount;
    }

    public List<String> getValidDayRules() {
        return validDayRules;
    }

    public void setMaxAmount(Integer maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(Integer minAmount) {
        this.minAmount = minAmount;
    }

    public void setStairMaxCount(Integer stairMaxCount) {
        this.stairMaxCount = stairMaxCount;
    }

    public void setValidDayRules(List<String> validDayRules) {
        this.validDayRules = validDayRules;
    }
}
