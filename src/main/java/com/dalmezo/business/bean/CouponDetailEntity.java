/*
 * Extends CouponParams with status, text, usage and display-state fields for one coupon. Its
 * accessors are one-line reads and writes. toString reports the category name together with the
 * inherited classData field.
 */
package com.dalmezo.business.bean;

import com.dalmezo.business.bean.params.CouponParams;

import java.io.Serializable;

public class CouponDetailEntity extends CouponParams implements Serializable {


    private Integer alreadyValue;
    /**
     * Public as well as having accessors, so code may write it directly and bypass
     * setCategoryName.
     */
    public String categoryName;
    /**
     * Public primitive boolean, false by default, readable through isSel or directly.
     */
    public boolean sel;
    private Integer status;
    private String statusDesc;
    private String statusText;
    private Integer timeStatus;
    private Integer usedCount;

    /**
     * Public int initialised to 0, so an unset style reads 0.
     */
    public int style = 0;

    public Integer getAlreadyValue() {
        return alreadyValue;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getStyle() {
        return style;
    }

    public Integer getTimeStatus() {
        return timeStatus;
    }

    public Integer getUsedCount() {
        return usedCount;
    }

    public boolean isSel() {
        return sel;
    }

    public void setAlreadyValue(Integer alreadyValue) {
        this.alreadyValue = alreadyValue;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTimeStatus(Integer timeStatus) {
        this.timeStatus = timeStatus;
    }

    public void setUsedCount(Integer usedCount) {
        this.usedCount = usedCount;
    }

    /**
     * classData is not declared here, so it comes from CouponParams; it is printed under the label
     * categoryIds, so the printed labels do not match the Java field names.
     */
    @Override
    public String toString() {return "CouponDetailEntity{categoryName='" + categoryName + "', categoryIds='" + classData + "'}";
    }
}
