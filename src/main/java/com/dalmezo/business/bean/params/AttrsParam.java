/*
 * Value object for one attribute entry: an id and a value plus sold-out details. It is built
 * either empty and filled through setters, or all at once through the five-argument constructor.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

public class AttrsParam implements Serializable {
    private String id;
    private String value;
    /**
     * The accessors are isSellOut() and setSellOut(boolean), so JavaBeans introspection exposes
     * this as property sellOut, not isSellOut.
     */
    private boolean isSellOut;
    private String sellOutType;
    private String sellOutGoods;

    /**
     * Leaves every String null and isSellOut false; JavaBeans-style tools need this constructor to
     * create an instance before calling setters.
     */
    public AttrsParam() {
    }

    public String getId() {
        return id;
    }

    public String getSellOutGoods() {
        return sellOutGoods;
    }

    public String getSellOutType() {
        return sellOutType;
    }

    public String getValue() {
        return value;
    }

    public boolean isSellOut() {
        return isSellOut;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSellOut(boolean sellOut) {
        isSellOut = sellOut;
    }

    public void setSellOutGoods(String sellOutGoods) {
        this.sellOutGoods = sellOutGoods;
    }

    public void setSellOutType(String sellOutType) {
        this.sellOutType = sellOutType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AttrsParam{" +
                "id='" + id + '\'' +
                ", value='" + value + '\'' +
                ", isSellOut=" + isSellOut +
                ", sellOutType='" + sellOutType + '\'' +
                ", sellOutGoods='" + sellOutGoods + '\'' +
                '}';
    }

    public AttrsParam(String id, String value, boolean isSellOut, String sellOutType, String sellOutGoods) {
        this.id = id;
        this.value = value;
        this.isSellOut = isSellOut;
        this.sellOutType = sellOutType;
        this.sellOutGoods = sellOutGoods;
    }
}
