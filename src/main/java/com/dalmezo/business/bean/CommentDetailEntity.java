/*
 * Holds one order's data for a comment detail view: order identifiers, a count, two timestamps and
 * a list of Good entries, each describing one line item with amounts, counts and a status. Both
 * classes are plain field holders. Each getter and setter reads or writes one field with no
 * checks, so every value, including the list contents, is whatever the caller or deserializer
 * stored.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class CommentDetailEntity implements Serializable {


    /**
     * Integer, so it stays null until set; nothing here ties it to the size of list.
     */
    private Integer count;
    /**
     * Boxed Long, so null means not set; the class does not fix a time unit.
     */
    private Long createTime;
    private Long finishTime;
    private List<Good> list;
    private String orderId;
    private String orderNo;

    public Integer getCount() {
        return count;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public List<Good> getList() {
        return list;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public void setList(List<Good> list) {
        this.list = list;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Static nested, so it can be created without an outer CommentDetailEntity instance.
     */
    public static class Good {

        /**
         * Amounts are held as Strings, so any arithmetic needs parsing first.
         */
        private String backAmount;
        private Integer backCount;
        /**
         * Primitive int, unlike the boxed counts, so it reads 0 rather than null when never set.
         */
        private int backStatus;
        private String goodsCover;
        private String goodsName;
        private String isRecommend;
        private Integer itemCount;
        private String totalAmount;

        public String getBackAmount() {
            return backAmount;
        }

        public Integer getBackCount() {
            return backCount;
        }

        public int getBackStatus() {
            return backStatus;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public Integer getItemCount() {
            return itemCount;
        }

        /**
         * The accessor pair uses the property name show while the field is isRecommend, so
         * field-based serializers see isRecommend and accessor-based ones see show.
         */
        public String getShow() {
            return isRecommend;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setBackAmount(String backAmount) {
            this.backAmount = backAmount;
        }

        public void setBackCount(Integer backCount) {
            this.backCount = backCount;
        }

        public void setBackStatus(int backStatus) {
            this.backStatus = backStatus;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setItemCount(Integer itemCount) {
            this.itemCount = itemCount;
        }

        public void setShow(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

}
