/*
 * Plain data holder for one refund record, read and written only through getters and setters that
 * store or return values with no checks. The top-level object links the order summary
 * (OrderInfoBean), label/value rows (InfosBean), refunded items (OrderItemsBean), a list of
 * actions, image strings and a map of view switches. The nested static classes hold the parts of
 * the record: ActionsBean for an action entry and ViewSwitchBean for the two switch values as
 * Strings. No method computes, parses or validates anything, so callers must convert text such as
 * counts before using it as numbers.
 */
package com.dalmezo.business.bean;

import java.util.List;
import java.util.Map;

public class RefundInfoBean {

    /**
     * actions : [{"createTime":"2018-09-18 08:09:10","description":"","status":"2","title":"确认退款"},{"createTime":"2018-09-18 08:09:04","description":"1001","status":"1","title":"申请退款"}]
     * amount : ￥11.80
     * id : 1001
     * images : []
     * infos : [{"name":"退款原因：","value":"过期了"},{"name":"申请时间：","value":"2018-09-18 08:09:04"},{"name":"退款金额：","value":"￥11.80"},{"name":"退款方式：","value":"原路返回"},{"name":"退款编号：","value":"1001"}]
     * orderInfo : {"amount":"￥11.80","orderId":"1001","stage":"支持申请退款","status":1,"userPhone":"","userPhoneArea":"010"}
     * orderItems : [{"availableCount":"0","backId":"1001","barcode":"","checked":true,"disabled":true,"goodsCover":"","goodsId":"0VYJXM1K01","goodsName":"打我啊","goodsType":"0","id":"1001","itemCount":"0","itemId":"1001","kgWeight":"千克","productId":"1001","propText":"规格:玫瑰花,口味:加冰","totalAmount":"11.8","unit":"0","weight":""}]
     * reason : 过期了
     * status : 1
     * storeInfo :
     * totalItemCount : 1
     * totalItemRow : 1
     * viewSwitch : {"confirmRefund":false,"rejectRefund":true}
     * isAll : true
     */

    private String                amount;
    /**
     * Refund id kept as text; it is not parsed, so any string the source sends is kept as it is.
     */
    private String                id;
    /**
     * Nested order summary, null until setOrderInfo is called; its own status is an int, unlike
     * the String status on this class.
     */
    private OrderInfoBean         orderInfo;
    private String                reason;
    /**
     * Status is text here, so compare with "1".equals(getStatus()) rather than as a number; a null
     * value means it was never set.
     */
    private String                status;
    /**
     * Typed as Object so any value can be stored; callers must check its runtime type and cast
     * before reading anything from it.
     */
    private Object                storeInfo;
    /**
     * Both item totals are Strings; turn them into numbers with Integer.parseInt, e.g. "1" gives
     * 1, and a null or non-numeric value throws rather than giving 0.
     */
    private String                totalItemCount;
    private String                totalItemRow;
    /**
     * Primitive flag, so it reads false when never set; the isIsAll/setIsAll pair both map to a
     * bean property named isAll.
     */
    private boolean               isAll;
    /**
     * Each list field is null until its setter runs, and an empty list is stored as it is, so
     * check for both null and empty before looping.
     */
    private List<Actions>         actions;
    private List<String>          images;
    private List<InfosBean>       infos;
    private List<OrderItemsBean>  orderItems;
    /**
     * Switch values are Strings, not booleans: test with "true".equals(map.get(key)); a missing
     * key gives null from get and so counts as not true.
     */
    private Map<String, String>   viewSwitch;

    /**
     * Getters return the stored references, so changing a returned list or map changes this bean's
     * state as well.
     */
    public List<Actions> getActions() { return actions; }

    public String getAmount() { return amount; }

    public String getId() { return id; }

    public List<String> getImages() { return images; }

    public List<InfosBean> getInfos() { return infos; }

    public OrderInfoBean getOrderInfo() { return orderInfo; }

    public List<OrderItemsBean> getOrderItems() { return orderItems; }

    public String getReason() { return reason; }

    public String getStatus() { return status; }

    public Object getStoreInfo() { return storeInfo; }

    public String getTotalItemCount() { return totalItemCount; }

    public String getTotalItemRow() { return totalItemRow; }

    public Map<String, String> getViewSwitch() { return viewSwitch; }

    /**
     * Returns the primitive field directly, so there is no null case to handle.
     */
    public boolean isIsAll() { return isAll; }

    public void setActions(List<Actions> actions) { this.actions = actions; }

    public void setAmount(String amount) { this.amount = amount; }

    public void setId(String id) { this.id = id; }

    public void setImages(List<String> images) { this.images = images; }

    public void setInfos(List<InfosBean> infos) { this.infos = infos; }

    public void setIsAll(boolean isAll) { this.isAll = isAll; }

    public void setOrderInfo(OrderInfoBean orderInfo) { this.orderInfo = orderInfo; }

    public void setOrderItems(List<OrderItemsBean> orderItems) { this.orderItems = orderItems; }

    public void setReason(String reason) { this.reason = reason; }

    public void setStatus(String status) { this.status = status; }

    public void setStoreInfo(Object storeInfo) { this.storeInfo = storeInfo; }

    public void setTotalItemCount(String totalItemCount) { this.totalItemCount = totalItemCount; }

    public void setTotalItemRow(String totalItemRow) { this.totalItemRow = totalItemRow; }

    public void setViewSwitch(Map<String, String> viewSwitch) { this.viewSwitch = viewSwitch; }

    /**
     * One entry in the action history; every field, including createTime and status, is a String,
     * so ordering by time or status needs parsing first.
     */
    public static class ActionsBean {
        /**
         * createTime : 2018-09-18 08:09:10
         * description :
         * status : 2
         * title : 确认退款
         */

        private String createTime;
        private String description;
        private String status;
        private String title;

        public String getCreateTime() { return createTime; }

        public String getDescription() { return description; }

        public String getStatus() { return status; }

        public String getTitle() { return title; }

        public void setCreateTime(String createTime) { this.createTime = createTime; }

        public void setDescription(String description) { this.description = description; }

        public void setStatus(String status) { this.status = status; }

        public void setTitle(String title) { this.title = title; }
    }

    /**
     * One label/value row; name and value are kept separately so a view can lay them out as a
     * pair.
     */
    public static class InfosBean {
        /**
         * name : 退款原因：
         * value : 过期了
         */

        private String name;
        private String value;

        public String getName() { return name; }

        public String getValue() { return value; }

        public void setName(String name) { this.name = name; }

        public void setValue(String value) { this.value = value; }
    }

    /**
     * Order summary inside a refund; amount stays a preformatted String while status is an int.
     */
    public static class OrderInfoBean {
        /**
         * amount : ￥11.80
         * orderId : 1001
         * stage : 支持申请退款
         * status : 1
         * userPhone :
         * userPhoneArea : 010
         */

        private String amount;
        private String orderId;
        private String stage;
        /**
         * Primitive int, so a missing status reads as 0 rather than null.
         */
        private int    status;
        private String userPhone;
        /**
         * Area code is stored apart from userPhone; join the two yourself to get a full number.
         */
        private String userPhoneArea;

        public String getAmount() { return amount; }

        public String getOrderId() { return orderId; }

        public String getStage() { return stage; }

        public int getStatus() { return status; }

        public String getUserPhone() { return userPhone; }

        public String getUserPhoneArea() { return userPhoneArea; }

        public void setAmount(String amount) { this.amount = amount; }

        public void setOrderId(String orderId) { this.orderId = orderId; }

        public void setStage(String stage) { this.stage = stage; }

        public void setStatus(int status) { this.status = status; }

        public void setUserPhone(String userPhone) { this.userPhone = userPhone; }

        public void setUserPhoneArea(String userPhoneArea) { this.userPhoneArea = userPhoneArea; }
    }

    /**
     * One refunded order line; apart from the two boolean flags every field is a String, including
     * counts and totalAmount.
     */
    public static class OrderItemsBean {
        /**
         * availableCount : 0
         * backId : 1001
         * barcode :
         * checked : true
         * disabled : true
         * goodsCover :
         * goodsId : 0VYJXM1K01
         * goodsName : 打我啊
         * goodsType : 0
         * id : 1001
         * itemCount : 0
         * itemId : 1001
         * kgWeight : 千克
         * productId : 1001
         * propText : 规格:玫瑰花,口味:加冰
         * totalAmount : 11.8
         * unit : 0
         * weight :
         */

        private String     availableCount;
        /**
         * Counts, ids and amounts are text; parse availableCount or itemCount before comparing,
         * e.g. "0" parses to 0.
         */
        private String     backId;
        private String     barcode;
        /**
         * Primitive flags, so both read false when not set.
         */
        private boolean    checked;
        private boolean    disabled;
        private String     goodsCover;
        private String     goodsId;
        private String     goodsName;
        private String     goodsType;
        private String     id;
        private String     itemCount;
        private String     itemId;
        private String     kgWeight;
        private String     productId;
        private String     propText;
        /**
         * Amount is text; parse it with BigDecimal before doing arithmetic, so decimal values such
         * as "11.8" are not rounded by float maths.
         */
        private String     totalAmount;
        private String     unit;
        private String     weight;

        public String getAvailableCount() { return availableCount; }

        public String getBackId() { return backId; }

        public String getBarcode() { return barcode; }

        public String getGoodsCover() { return goodsCover; }

        public String getGoodsId() { return goodsId; }

        public String getGoodsName() { return goodsName; }

        public String getGoodsType() { return goodsType; }

        public String getId() { return id; }

        public String getItemCount() { return itemCount; }

        public String getItemId() { return itemId; }

        public String getKgWeight() { return kgWeight; }

        public String getProductId() { return productId; }

        public String getPropText() { return propText; }

        public String getTotalAmount() { return totalAmount; }

        public String getUnit() { return unit; }

        public String getWeight() { return weight; }

        public boolean isChecked() { return checked; }

        public boolean isDisabled() { return disabled; }

        public void setAvailableCount(String availableCount) { this.availableCount = availableCount; }

        public void setBackId(String backId) { this.backId = backId; }

        public void setBarcode(String barcode) { this.barcode = barcode; }

        public void setChecked(boolean checked) { this.checked = checked; }

        public void setDisabled(boolean disabled) { this.disabled = disabled; }

        public void setGoodsCover(String goodsCover) { this.goodsCover = goodsCover; }

        public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

        public void setGoodsType(String goodsType) { this.goodsType = goodsType; }

        public void setId(String id) { this.id = id; }

        public void setItemCount(String itemCount) { this.itemCount = itemCount; }

        public void setItemId(String itemId) { this.itemId = itemId; }

        public void setKgWeight(String kgWeight) { this.kgWeight = kgWeight; }

        public void setProductId(String productId) { this.productId = productId; }

        public void setPropText(String propText) { this.propText = propText; }

        public void setTotalAmount(String totalAmount) { this.totalAmount = totalAmount; }

        public void setUnit(String unit) { this.unit = unit; }

        public void setWeight(String weight) { this.weight = weight; }
    }

    /**
     * Holds the two refund switches as String fields rather than booleans, so callers must compare
     * the text to decide a state.
     */
    public static class ViewSwitchBean {
        /**
         * confirmRefund : false
         * rejectRefund : true
         */

        private String confirmRefund;
        private String rejectRefund;

        public String getConfirmRefund() { return confirmRefund; }

        public String getRejectRefund() { return rejectRefund; }

        public void setConfirmRefund(String confirmRefund) { this.confirmRefund = confirmRefund; }

        public void setRejectRefund(String rejectRefund) { this.rejectRefund = rejectRefund; }
    }
}
