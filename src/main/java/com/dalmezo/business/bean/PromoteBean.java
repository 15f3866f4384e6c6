/*
 * Holds one promotion as plain mutable properties: dates, goods details, pricing, stock and limit
 * values, a gift item, time slots and a list of products. Every field has a getter and setter pair
 * with no checks or conversion. Numeric-looking values such as prices, discount and limits are
 * kept as text, so callers do any parsing. Two nested holders describe a checkable product row and
 * a name and num pair, and toString renders most fields on one line.
 */
package com.dalmezo.business.bean;

import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.GiveParams;

import java.util.List;

public class PromoteBean {
    private String id;
    private String timeType;
    private String type;
    private String startDate;
    private String endDate;
    private String goodsName;
    private String goodsCover;
    private String goodsPrice;
    /**
     * Primitive int, so an unset subType reads as 0. The boxed fields dailyStock, userType and
     * calcType instead stay null until they are set.
     */
    private int subType;
    private String value;
    /**
     * Typed as GiveParams.GiveGood. The nested GiveGoodsBean declared below is a separate type and
     * is not what this field holds.
     */
    private GiveParams.GiveGood giveGoods;
    private Integer dailyStock;
    private String productId;
    private Integer userType;
    private String goodsId;
    private String limitBuy;
    private String stockType;
    private String price;
    private String limitValue;
    private String discount;
    private String timeCycle;
    private String timeDates;
    /**
     * The setters for timeList and productList keep the caller's list reference rather than a
     * copy. Later changes to that list therefore show through the getters, and a null argument
     * makes the getter return null.
     */
    private List<BugGiveParam.Time> timeList;
    private List<ProductListBean> productList;

    /**
     * Left out of toString, unlike most fields, and null until setCalcType is called.
     */
    private Integer calcType;

    public Integer getCalcType() {
        return calcType;
    }

    public void setCalcType(Integer calcType) {
        this.calcType = calcType;
    }

    /**
     * One product row reached through productList: a checked flag plus name, price, productId and
     * promoteId, all as text except the flag. A new instance has checked set to false. The class
     * does not override toString, so PromoteBean.toString prints its elements in Object's default
     * class@hash form.
     */
    public static class ProductListBean {
        private boolean checked;
        private String name;
        private String price;
        private String productId;
        private String promoteId;


        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getPromoteId() {
            return promoteId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setPromoteId(String promoteId) {
            this.promoteId = promoteId;
        }
    }

    /**
     * Pairs a name with num. Both are strings, so a count arrives here unparsed.
     */
    public static class GiveGoodsBean {
        private String name;
        private String num;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public GiveParams.GiveGood getGiveGoods() {
        return giveGoods;
    }

    public void setGiveGoods(GiveParams.GiveGood giveGoods) {
        this.giveGoods = giveGoods;
    }

    public Integer getDailyStock() {
        return dailyStock;
    }

    public void setDailyStock(Integer dailyStock) {
        this.dailyStock = dailyStock;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCover() {
        return goodsCover;
    }

    public void setGoodsCover(String goodsCover) {
        this.goodsCover = goodsCover;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getLimitBuy() {
        return limitBuy;
    }

    public void setLimitBuy(String limitBuy) {
        this.limitBuy = limitBuy;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTimeCycle() {
        return timeCycle;
    }

    public void setTimeCycle(String timeCycle) {
        this.timeCycle = timeCycle;
    }

    public String getTimeDates() {
        return timeDates;
    }

    public void setTimeDates(String timeDates) {
        this.timeDates = timeDates;
    }

    public List<BugGiveParam.Time> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<BugGiveParam.Time> timeList) {
        this.timeList = timeList;
    }

    @Override
    public String toString() {
        // Builds a one-line summary that starts with type and then id, wraps most values in single
        // quotes, and prints giveGoods and the lists through their own toString. For example, type
        // "1" and id "7" give text beginning PromoteBean{type='1', id='7', and so on. calcType and
        // discount are not included, so two beans that differ only in those fields print
        // identically.
        return "PromoteBean{" +
                "type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", timeType='" + timeType + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsCover='" + goodsCover + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", value='" + value + '\'' +
                ", subType=" + subType +
                ", giveGoods=" + giveGoods +
                ", dailyStock=" + dailyStock +
                ", productId='" + productId + '\'' +
                ", userType='" + userType + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", limitBuy='" + limitBuy + '\'' +
                ", stockType='" + stockType + '\'' +
                ", price='" + price + '\'' +
                ", limitValue='" + limitValue + '\'' +
                ", timeCycle='" + timeCycle + '\'' +
                ", timeDates='" + timeDates + '\'' +
                ", timeList=" + timeList +
                ", productList=" + productList +
                '}';
    }
}
