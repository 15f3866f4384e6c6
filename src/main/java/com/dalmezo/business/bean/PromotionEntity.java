/*
 * Holds one promotion's id, icon, title, description, weight, type and three status fields, with
 * plain accessors. statusText and statusDesc hold the wording for the status and are stored
 * separately from it, so changing one does not update the others. weight is kept as text, so
 * ordering promotions by weight requires parsing it first.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Promotion list item. */
public class PromotionEntity implements Serializable {

    private String id;
    private String icon;
    private String title;
    private String statusText;
    private String statusDesc;
    private String description;
    private String weight;
    /**
     * This is the only int field, so an unset status reads as 0 rather than null. That makes a
     * missing status impossible to tell apart from a real status of 0.
     */
    private int status;
    private String type;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getDescription() {
        return description;
    }

    public String getWeight() {
        return weight;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
