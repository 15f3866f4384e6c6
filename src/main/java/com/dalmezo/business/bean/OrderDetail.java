/*
 * Holds one order's detail: its id, amount, status and statusText, a list of Actions, a list of
 * Item entries and a User.BusinessMan for serviceMan, each with a plain getter and setter.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {
    private List<Actions> actions;
    /**
     * The amount is text, so callers parse it themselves.
     */
    private String amount;
    private String id;
    private List<Item> orderInfos;
    /**
     * Uses the nested BusinessMan type of User; this class only stores the reference.
     */
    private User.BusinessMan serviceMan;
    /**
     * status and statusText are set independently, so nothing here keeps the text in step with the
     * status.
     */
    private String status;
    private String statusText;

    public List<Actions> getActions() {
        return actions;
    }

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public List<Item> getOrderInfos() {
        return orderInfos;
    }

    public User.BusinessMan getServiceMan() {
        return serviceMan;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setActions(List<Actions> actions) {
        this.actions = actions;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderInfos(List<Item> orderInfos) {
        this.orderInfos = orderInfos;
    }

    public void setServiceMan(User.BusinessMan serviceMan) {
        this.serviceMan = serviceMan;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
