/*
 * Describes a refund request for an order: reason text and reason type, images, a status, a
 * backAll flag and the list of order items involved. Each OrderItemsBean carries one line's goods
 * name, cover, type and unit, along with its item id, its counts, its total amount, its property
 * text and its checked and disabled flags. Values pass straight through getters and setters.
 * Nothing here ties backAll to the items' checked state or compares itemCount with availableCount,
 * so those rules must be kept by the code that fills or reads the object.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;
import java.util.List;

public class RefundHandleParam implements Serializable {

    private String orderId;
    private String reason;
    private String reasonType;
    /**
     * images is one String, not a list. Any separator format is set outside this class.
     */
    private String images;
    private String status;
    /**
     * The setter keeps the caller's list reference, so later changes to that list are seen here. A
     * null list is stored as is, and getOrderItems then returns null.
     */
    private List<OrderItemsBean> orderItems;
    /**
     * backAll is a primitive boolean, so it is false until set. Its getter is named isBackAll,
     * which bean tools map to a property called backAll.
     */
    private boolean backAll;

    public String getImages() {

        return images;
    }

    public String getOrderId() {

        return orderId;
    }

    public List<OrderItemsBean> getOrderItems() {

        return orderItems;
    }

    public String getReason() {

        return reason;
    }

    public String getReasonType() {

        return reasonType;
    }

    public String getStatus() {

        return status;
    }

    public boolean isBackAll() {

        return backAll;
    }

    public void setBackAll(boolean backAll) {

        this.backAll = backAll;
    }

    public void setImages(String images) {

        this.images = images;
    }

    public void setOrderId(String orderId) {

        this.orderId = orderId;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {

        this.orderItems = orderItems;
    }

    public void setReason(String reason) {

        this.reason = reason;
    }

    public void setReasonType(String reasonType) {

        this.reasonType = reasonType;
    }

    public void setStatus(String status) {

        this.status = status;
    }

    @Override public String toString() {
        // orderItems is printed through List.toString, which calls each OrderItemsBean's own
        // toString, so the items' fields appear nested in the output.
        return "RefundHandleParam{" +
                "orderId='" + orderId + '\'' +
                ", reason='" + reason + '\'' +
                ", reasonType='" + reasonType + '\'' +
                ", images='" + images + '\'' +
                ", status='" + status + '\'' +
                ", orderItems=" + orderItems +
                ", backAll=" + backAll +
                '}';
    }

    /**
     * A static nested class, so instances exist without an outer object. Being Serializable, they
     * serialize along with it when placed in orderItems.
     */
    public static class OrderItemsBean implements Serializable {
        private String goodsCover;
        private String goodsName;

        private String itemId;
        /**
         * availableCount and itemCount are Integer objects, so either may be null. Unboxing a null
         * into int arithmetic throws NullPointerException, so check both before comparing them.
         */
        private Integer availableCount;
        /**
         * totalAmount is text, with no rounding or parsing applied here.
         */
        private String totalAmount;

        private Integer itemCount;
        private String propText;

        private String goodsType;

        private String unit;

        /**
         * checked and disabled are primitives that start as false. Nothing here prevents an item
         * from being both checked and disabled.
         */
        private boolean checked;
        private boolean disabled;

        public Integer getAvailableCount() {

            return availableCount;
        }

        public String getGoodsCover() {

            return goodsCover;
        }

        public String getGoodsName() {

            return goodsName;
        }

        public String getGoodsType() {

            return goodsType;
        }

        public Integer getItemCount() {

            return itemCount;
        }

        public String getItemId() {

            return itemId;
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

        public boolean isChecked() {

            return checked;
        }

        public boolean isDisabled() {

            return disabled;
        }

        public void setAvailableCount(Integer availableCount) {

            this.availableCount = availableCount;
        }

        public void setChecked(boolean checked) {

            this.checked = checked;
        }

        public void setDisabled(boolean disabled) {

            this.disabled = disabled;
        }

        public void setGoodsCover(String goodsCover) {

            this.goodsCover = goodsCover;
        }

        public void setGoodsName(String goodsName) {

            this.goodsName = goodsName;
        }

        public void setGoodsType(String goodsType) {

            this.goodsType = goodsType;
        }

        public void setItemCount(Integer itemCount) {

            this.itemCount = itemCount;
        }

        public void setItemId(String itemId) {

            this.itemId = itemId;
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

        @Override public String toString() {
            // goodsType is not included in this output, while every other field of the item is.
            return "OrderItemsBean{" + "itemId='" + itemId + '\'' + ", totalAmount='" + totalAmount + '\'' + ", itemCount="
                    + itemCount + ", propText='" + propText + '\'' + ", unit='" + unit + '\'' + ", goodsName='" + goodsName
                    + '\'' + ", goodsCover='" + goodsCover + '\'' + ", checked=" + checked + ", disabled=" + disabled
                    + ", availableCount=" + availableCount + '}';
        }
    }


}
