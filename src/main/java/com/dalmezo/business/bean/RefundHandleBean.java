/*
 * Describes a refund request on top of RefundHandleParam. It adds amounts and fees as text, a
 * store summary, item row and count totals, a partial-refund flag, refund type, reason and label
 * texts, a fee breakdown list and a list of reason types. All added state is plain fields read and
 * written through accessors with no checks. The partial flag is a primitive boolean that starts
 * false, and every other added field starts null.
 */
package com.dalmezo.business.bean;

import com.dalmezo.business.bean.params.RefundHandleParam;

import java.io.Serializable;
import java.util.List;

/**
 * Refund form data built on RefundHandleParam. It is marked Serializable, and the nested
 * StoreInfoBean, FeeListBean and ReasonTypesBean implement Serializable as well. Java serialization
 * of an instance therefore also covers storeInfo and the elements of feeList and reasonTypes,
 * provided the Object-typed store fields hold serializable values.
 */
public class RefundHandleBean extends RefundHandleParam implements Serializable {

    /**
     * Kept as text alongside holidayFee and shippingFee. The class neither adds the fees into
     * amount nor compares it with feeList, so each value is exactly what was set.
     */
    private String amount;
    private String holidayFee;
    private StoreInfoBean storeInfo;
    private String totalItemRow;
    private String totalItemCount;
    /**
     * Under JavaBeans introspection, isSupportPart and setSupportPart form a boolean property
     * named supportPart, while the field itself is named isSupportPart. Tools that map by field
     * and tools that map by accessor therefore see different names for the same flag.
     */
    private boolean isSupportPart;
    private String refundType;
    private String sysReason;
    private String reasonTip;
    private String refundLabel;
    private String refundDesc;
    private String shippingFee;
    /**
     * Stored by reference through setFeeList and null until set. Its entries are not summed into
     * amount anywhere in this class.
     */
    private List<FeeListBean> feeList;
    private List<ReasonTypesBean> reasonTypes;

    public String getAmount() {
        return amount;
    }

    public String getHolidayFee() {
        return holidayFee;
    }

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public String getTotalItemRow() {
        return totalItemRow;
    }

    public String getTotalItemCount() {
        return totalItemCount;
    }

    public boolean isSupportPart() {
        return isSupportPart;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getSysReason() {
        return sysReason;
    }

    public String getReasonTip() {
        return reasonTip;
    }

    public String getRefundLabel() {
        return refundLabel;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public List<FeeListBean> getFeeList() {
        return feeList;
    }

    public List<ReasonTypesBean> getReasonTypes() {
        return reasonTypes;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setHolidayFee(String holidayFee) {
        this.holidayFee = holidayFee;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public void setTotalItemRow(String totalItemRow) {
        this.totalItemRow = totalItemRow;
    }

    public void setTotalItemCount(String totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public void setSupportPart(boolean isSupportPart) {
        this.isSupportPart = isSupportPart;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setSysReason(String sysReason) {
        this.sysReason = sysReason;
    }

    public void setReasonTip(String reasonTip) {
        this.reasonTip = reasonTip;
    }

    public void setRefundLabel(String refundLabel) {
        this.refundLabel = refundLabel;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setFeeList(List<FeeListBean> feeList) {
        this.feeList = feeList;
    }

    public void setReasonTypes(List<ReasonTypesBean> reasonTypes) {
        this.reasonTypes = reasonTypes;
    }

    /**
     * Store summary carried with the refund. Five fields are typed Object: statusText,
     * shippingType, shippingFee, bookStatus and facadeImage. They accept any value, so callers
     * must check and cast what they read back. The rest are strings, including lat and lng, which
     * are not parsed here.
     */
    public static class StoreInfoBean implements Serializable {

        private Object statusText;
        private String address;
        private Object shippingType;
        private String id;
        private String areaCode;
        private String name;
        private String lng;
        private String logo;
        /**
         * Separate from the outer RefundHandleBean.shippingFee, which is a String. The two are
         * stored independently, and nothing keeps them equal.
         */
        private Object shippingFee;
        private Object bookStatus;
        private String lat;
        private String phone;
        private Object facadeImage;

        public Object getStatusText() {
            return statusText;
        }

        public String getAddress() {
            return address;
        }

        public Object getShippingType() {
            return shippingType;
        }

        public String getId() {
            return id;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getName() {
            return name;
        }

        public String getLng() {
            return lng;
        }

        public String getLogo() {
            return logo;
        }

        public Object getShippingFee() {
            return shippingFee;
        }

        public Object getBookStatus() {
            return bookStatus;
        }

        public String getLat() {
            return lat;
        }

        public String getPhone() {
            return phone;
        }

        public Object getFacadeImage() {
            return facadeImage;
        }

        public void setStatusText(Object statusText) {
            this.statusText = statusText;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setShippingType(Object shippingType) {
            this.shippingType = shippingType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setShippingFee(Object shippingFee) {
            this.shippingFee = shippingFee;
        }

        public void setBookStatus(Object bookStatus) {
            this.bookStatus = bookStatus;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setFacadeImage(Object facadeImage) {
            this.facadeImage = facadeImage;
        }
    }

    /**
     * One entry of reasonTypes, holding a type and a value as plain strings. It has no link to
     * sysReason or reasonTip on the outer bean.
     */
    public static class ReasonTypesBean implements Serializable {

        private String value;
        private String type;

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One line of the fee breakdown, holding name and value as text. The value is neither parsed
     * nor totalled here, so a value such as "5.00" stays a string until a caller converts it.
     */
    public static class FeeListBean implements Serializable {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
