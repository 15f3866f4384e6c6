/*
 * Describes a product picker query: type, discount type and value come through the constructor,
 * while the product id string and the start and size of the page are filled in later through
 * setters.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

/** Parameter of the product pickers: the kind of selection and its paging. */
public class SelectParam implements Serializable {

    private String type;
    private String discountType;
    private String value;
    /**
     * productIds is a single String, not a list; how several ids are joined in it is left to the
     * caller.
     */
    private String productIds;
    /**
     * The constructor leaves start and size unset, so both stay 0 until setStart and setSize run.
     */
    private int start;
    private int size;

    public SelectParam(String type, String discountType, String value) {
        this.type = type;
        this.discountType = discountType;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getValue() {
        return value;
    }

    public String getProductIds() {
        return productIds;
    }

    public int getStart() {
        return start;
    }

    public int getSize() {
        return size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
