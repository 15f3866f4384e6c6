/*
 * Wraps a list of CouponDetailEntity items with a maxCount value; nothing here checks the list
 * size against maxCount.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class CouponEntity implements Serializable {
    private List<CouponDetailEntity> list;
    private Integer maxCount;
    public List<CouponDetailEntity> getList() {
        return list;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setList(List<CouponDetailEntity> list) {
        this.list = list;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }
}
