/*
 * Holds one check record: the goods, who consumed it, when, amounts, coupon usage counts and the
 * coupon codes involved. It is Serializable, and the nested CouponCodeListBean entries are too, so
 * they are written out with it. Each accessor reads or writes one field unchanged.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class CheckRecordEntity implements Serializable {

    private String id;
    /**
     * optType and goodsType are boxed Integers, null until set, so unboxing them, as in a switch,
     * throws NullPointerException when unset.
     */
    private Integer optType;
    private String statusDesc;
    private String goodsName;
    private Integer goodsType;
    private String consumePeopleDesc;
    private String username;
    private String goodsId;
    private String checkTime;
    /**
     * Amounts and prices are text; nothing here parses or formats them.
     */
    private String optAmount;
    private String goodsPrice;
    /**
     * Both counts are strings and are not derived from the size of couponCodeList, so they can
     * disagree with the list.
     */
    private String useNum;      //使用券
    private String unUserNum;   //未用券
    private String userLogo;

    /**
     * Stored by reference, so the list passed to setCouponCodeList is the one getCouponCodeList
     * returns; null when never set.
     */
    private List<CouponCodeListBean> couponCodeList;

    public List<CouponCodeListBean> getCouponCodeList() {
        return couponCodeList;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getConsumePeopleDesc() {
        return consumePeopleDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public String getId() {
        return id;
    }

    public String getOptAmount() {
        return optAmount;
    }

    public Integer getOptType() {
        return optType;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getUnUserNum() {
        return unUserNum;
    }

    public String getUseNum() {
        return useNum;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUsername() {
        return username;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setConsumePeopleDesc(String consumePeopleDesc) {
        this.consumePeopleDesc = consumePeopleDesc;
    }

    public void setCouponCodeList(List<CouponCodeListBean> couponCodeList) {
        this.couponCodeList = couponCodeList;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptAmount(String optAmount) {
        this.optAmount = optAmount;
    }

    public void setOptType(Integer optType) {
        this.optType = optType;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setUnUserNum(String unUserNum) {
        this.unUserNum = unUserNum;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * One code entry with its own id. It is static nested and Serializable, which the outer class
     * needs so that its list can be written out along with it.
     */
    public static class CouponCodeListBean implements Serializable {
        private String id;
        private String couponCode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }
    }
}
