/*
 * Holds six string values for one product setting with plain accessors and a toString. Prices,
 * dates and the limit stay as text, so any conversion to numbers or dates and any check of the
 * date order happens in callers.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

public class SwapParam implements Serializable {
    private String endDate;
    private String limitValue;
    /**
     * Kept as a String, so no rounding or parsing happens here.
     */
    private String price;
    private String productId;
    private String startDate;
    private String timeType;

    public String getEndDate() {
        return this.endDate;
    }

    public String getLimitValue() {
        return this.limitValue;
    }

    public String getPrice() {
        return this.price;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getTimeType() {
        return this.timeType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    @Override
    public String toString() {
        // Prints productId first, followed by the other values in a fixed order. Any null value
        // appears as the text "null".
        return "SwapParam{productId='" + this.productId + "', price='" + this.price + "', startDate='" + this.startDate + "', endDate='" + this.endDate + "', timeType='" + this.timeType + "', limitValue='" + this.limitValue + "'}";
    }
}
