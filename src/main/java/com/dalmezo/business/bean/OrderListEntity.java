/*
 * Holds one order entry: buyer details, price texts, status values, two boolean flags and four
 * nested beans for booking, description rows, item codes and refund data. Every member is a plain
 * field with a getter and setter. Nothing is validated, derived or defaulted beyond Java's own
 * defaults, so object and boxed fields start null, booleans false and ints 0. Lists are stored and
 * returned by reference, so a caller's later edits show through.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and so are the nested bean types held in bookInfo, descList, itemList and
 * refundInfo.
 */
public class OrderListEntity implements Serializable {

    private BookInfoBean bookInfo;
    /**
     * This is a boxed Integer, so a missing goods type is null and must be checked before
     * unboxing.
     */
    private Integer goodsType;
    /**
     * payMoney, totalPrice and redMoney are separate texts, and this class neither computes one
     * from the others nor keeps them consistent.
     */
    private String payMoney;
    private boolean hasRefund;
    private String orderId;
    private String buyNum;
    /**
     * Kept as text, so its format is whatever the source supplied and parsing is left to callers.
     */
    private String createTime;   //创建时间
    private String mealName;
    private String totalPrice;  //合计
    private String redMoney;
    private String mealImg;
    /**
     * A primitive boolean, so an unset value reads as false. The getter is isHasRevoke because the
     * field name already starts with has.
     */
    private boolean hasRevoke;
    /**
     * An int, so an order whose status was never set reads as 0 and cannot be told apart from a
     * real status 0. statusDesc and statusText are separate texts that are not derived from it.
     */
    private int orderStatus;    //状态
    private String statusDesc;
    /**
     * Each entry of this list is a name/type/value triple held as strings.
     */
    private List<DescListBean> descList;
    /**
     * A boxed Integer, so it is null when not set.
     */
    private Integer useCount;
    /**
     * Each ItemListBean carries its own code, id and int status, independent of orderStatus.
     */
    private List<ItemListBean> itemList;
    /**
     * Null until set. hasRefund is a separate flag and nothing here ties the two together, so
     * check both.
     */
    private RefundInfoBean refundInfo;
    private String userLogo;
    /**
     * userPhone and username here are separate from phone and userName in BookInfoBean, so setting
     * one does not change the other.
     */
    private String userPhone;
    private String username;
    private String statusText;

    public BookInfoBean getBookInfo() {
        return bookInfo;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<DescListBean> getDescList() {
        return descList;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public String getMealImg() {
        return mealImg;
    }

    public String getMealName() {
        return mealName;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getRedMoney() {
        return redMoney;
    }

    public RefundInfoBean getRefundInfo() {
        return refundInfo;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public Integer getUseCount() {
        return useCount;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUsername() {
        return username;
    }

    public boolean isHasRefund() {
        return hasRefund;
    }

    public boolean isHasRevoke() {
        return hasRevoke;
    }

    public void setBookInfo(BookInfoBean bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescList(List<DescListBean> descList) {
        this.descList = descList;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public void setHasRefund(boolean hasRefund) {
        this.hasRefund = hasRefund;
    }

    public void setHasRevoke(boolean hasRevoke) {
        this.hasRevoke = hasRevoke;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public void setMealImg(String mealImg) {
        this.mealImg = mealImg;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setRedMoney(String redMoney) {
        this.redMoney = redMoney;
    }

    public void setRefundInfo(RefundInfoBean refundInfo) {
        this.refundInfo = refundInfo;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUseCount(Integer useCount) {
        this.useCount = useCount;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Booking data kept entirely as strings: adult and child counts and prices, a date, phone,
     * remark, status and userName. Nothing here multiplies counts by prices.
     */
    public static class BookInfoBean implements Serializable {
        private String adultBuyNum;
        private String adultPrice;
        private String childBuyNum;
        private String childPrice;
        private String date;
        private String phone;

        /**
         * The phone accessors sit between field declarations; declaration order does not affect
         * behaviour.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        private String remark;
        private String status;
        private String userName;

        public String getAdultBuyNum() {
            return adultBuyNum;
        }

        public String getAdultPrice() {
            return adultPrice;
        }

        public String getChildBuyNum() {
            return childBuyNum;
        }

        public String getChildPrice() {
            return childPrice;
        }

        public String getDate() {
            return date;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getUserName() {
            return userName;
        }

        public void setAdultBuyNum(String adultBuyNum) {
            this.adultBuyNum = adultBuyNum;
        }

        public void setAdultPrice(String adultPrice) {
            this.adultPrice = adultPrice;
        }

        public void setChildBuyNum(String childBuyNum) {
            this.childBuyNum = childBuyNum;
        }

        public void setChildPrice(String childPrice) {
            this.childPrice = childPrice;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * One descriptive row as three strings; type is free text, with no check on which values are
     * allowed.
     */
    public static class DescListBean implements Serializable {

        private String name;
        private String type;
        private String value;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * status here is an int that defaults to 0, while RefundInfoBean and BookInfoBean use string
     * statuses, so comparisons must use the matching type.
     */
    public static class ItemListBean implements Serializable {

        private String code;
        private String id;
        private int status;

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * A refund record of five strings. rejectNote, cause and note are independent fields, and
     * status is text rather than a number.
     */
    public static class RefundInfoBean implements Serializable {

        private String rejectNote;
        private String cause;
        private String note;
        private String id;
        private String status;

        public String getRejectNote() {
            return rejectNote;
        }

        public String getCause() {
            return cause;
        }

        public String getNote() {
            return note;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public void setRejectNote(String rejectNote) {
            this.rejectNote = rejectNote;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
