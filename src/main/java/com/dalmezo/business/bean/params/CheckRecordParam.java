/*
 * Query bean for records filtered by time range, coupon code, goods list, goods type and operation
 * type, with page and pageSize for paging. It only stores values and does not validate them.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;
import java.util.List;

public class CheckRecordParam implements Serializable {

    /**
     * begTime and endTime are plain strings; neither their format nor their order relative to each
     * other is checked here.
     */
    private String begTime;
    private String couponCode;
    private String endTime;
    /**
     * Null until set; the caller's list is stored by reference, not copied.
     */
    private List<String> goodsList;
    private String goodsType;
    private String optType;
    /**
     * page and pageSize are ints and read 0 when never set, so unset paging reaches a consumer as
     * 0 and 0.
     */
    private int page;
    private int pageSize;

    public String getBegTime() {
        return begTime;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getGoodsList() {
        return goodsList;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getOptType() {
        return optType;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setBegTime(String begTime) {
        this.begTime = begTime;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsList(List<String> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
