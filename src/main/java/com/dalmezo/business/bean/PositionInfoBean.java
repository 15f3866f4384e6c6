/*
 * Holds the mid, mlat, mlng and mname values with a list of Ulocation entries, each carrying id,
 * orderId, pickCode, status, ulat and ulng strings. Both classes implement Serializable and only
 * store and return what is set.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class PositionInfoBean implements Serializable {

    private String mid;
    /**
     * Coordinates are kept as Strings, so no numeric check or parsing happens here.
     */
    private String mlat;
    private String mlng;
    private String mname;
    /**
     * Java serialization of the outer bean also writes this list, so the List passed to
     * setUlocation must itself be serializable; the Ulocation elements are.
     */
    private List<Ulocation> ulocation;

    public String getMid() {
        return mid;
    }

    public String getMlat() {
        return mlat;
    }

    public String getMlng() {
        return mlng;
    }

    public String getMname() {
        return mname;
    }

    public List<Ulocation> getUlocation() {
        return ulocation;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMlat(String mlat) {
        this.mlat = mlat;
    }

    public void setMlng(String mlng) {
        this.mlng = mlng;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setUlocation(List<Ulocation> ulocation) {
        this.ulocation = ulocation;
    }

    public static class Ulocation implements Serializable {

        /**
         * id and orderId are separate strings, and nothing here links them.
         */
        private String id;
        private String orderId;
        private String pickCode;
        /**
         * status is free text; nothing here limits it to known values.
         */
        private String status;
        private String ulat;
        private String ulng;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPickCode() {
            return pickCode;
        }

        public String getStatus() {
            return status;
        }

        public String getUlat() {
            return ulat;
        }

        public String getUlng() {
            return ulng;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPickCode(String pickCode) {
            this.pickCode = pickCode;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUlat(String ulat) {
            this.ulat = ulat;
        }

        public void setUlng(String ulng) {
            this.ulng = ulng;
        }
    }
}
