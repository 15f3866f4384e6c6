/*
 * Describes one printer by id, image URL, serial number and use status, all strings that start
 * null. useStatus is stored as text, so any code that tests a device's state must compare strings
 * rather than numbers.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Cloud printer. */
public class PrinterDeviceEntity implements Serializable {

    private String id;
    private String imageUrl;
    private String snNo;
    private String useStatus;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSnNo() {
        return snNo;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }
}
