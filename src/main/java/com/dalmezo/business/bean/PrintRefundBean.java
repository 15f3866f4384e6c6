/*
 * Holds order identifiers, consignee and store details, amounts and times as Strings, a boolean
 * isAll, and a list of OrderItemsBean lines. Neither class computes anything. Values are stored
 * and returned as given, so the caller must set every field it needs before the bean is read.
 * OrderItemsBean adds per-line counts, weights and two boolean flags.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class PrintRefundBean {

    private String address;
    /**
     * backAmount is text, so no arithmetic or format check happens here, and it is not compared
     * with the items' totalAmount values.
     */
    private String backAmount;
    private String bottomTip;
    private String consignee;
    private String createTime;
    private String orderId;
    private String orderNo;
    private String phone;
    private String reason;
    private String storeName;
    /**
     * createTime and sysTime are separate strings; no parsing or ordering is enforced between
     * them.
     */
    private String sysTime;
    /**
     * This is a primitive boolean, so it is false unless setIsAll(true) is called.
     */
    private boolean isAll;
    /**
     * The list is null until setOrderItems is called, and the getter returns that same list
     * object.
     */
    private List<OrderItemsBean> orderItems;

    public String getAddress() {
        return address;
    }

    public String getBackAmount() {
        return backAmount;
    }

    public String getBottomTip() {
        return bottomTip;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getReason() {
        return reason;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSysTime() {
        return sysTime;
    }

    /**
     * The accessors are named isIsAll and setIsAll for a field called isAll, so bean tools that
     * derive property names from accessors see a property called isAll.
     */
    public boolean isIsAll() {
        return isAll;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBackAmount(String backAmount) {
        this.backAmount = backAmount;
    }

    public void setBottomTip(String bottomTip) {
        this.bottomTip = bottomTip;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsAll(boolean isAll) {
        this.isAll = isAll;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    /**
     * OrderItemsBean is not declared Serializable and holds no link back to the enclosing
     * PrintRefundBean.
     */
    public static class OrderItemsBean {

        /**
         * availableCount is a String while itemCount is an int, so the two are never compared or
         * converted here.
         */
        private String availableCount;
        private String backId;
        private String goodsCover;
        private String goodsId;
        private String goodsName;
        private String goodsType;
        /**
         * This is a primitive int, so an unset count reads as 0, while the String fields read as
         * null.
         */
        private int itemCount;
        private String itemId;
        private String productId;
        private String propText;
        /**
         * totalAmount is text and is not derived from itemCount or any price.
         */
        private String totalAmount;
        private String unit;
        /**
         * weight and kgWeight are stored separately; nothing converts one into the other or keeps
         * them consistent.
         */
        private String weight;
        private String kgWeight;
        /**
         * Both flags are primitive and start false; no method here sets one from the other or from
         * availableCount.
         */
        private boolean disabled;
        private boolean checked;
        /**
         * This id field sits beside itemId, backId, goodsId and productId; each is stored as
         * given, with no check that they match.
         */
        private String id;


        public String getAvailableCount() {
            return availableCount;
        }

        public String getBackId() {
            return backId;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public int getItemCount() {
            return itemCount;
        }

        public String getItemId() {
            return itemId;
        }

        public String getProductId() {
            return productId;
        }

        public String getPropText() {
            return propText;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getUnit() {
            return unit;
        }

        public String getWeight() {
            return weight;
        }

        public String getKgWeight() {
            return kgWeight;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public boolean isChecked() {
            return checked;
        }

        public String getId() {
            return id;
        }

        public void setAvailableCount(String availableCount) {
            this.availableCount = availableCount;
        }

        public void setBackId(String backId) {
            this.backId = backId;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setPropText(String propText) {
            this.propText = propText;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setKgWeight(String kgWeight) {
            this.kgWeight = kgWeight;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
