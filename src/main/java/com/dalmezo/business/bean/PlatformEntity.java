/*
 * Holds one activity's id, cover, name, weight description, status, button status and button text,
 * all as strings with plain getters and setters. Every field starts null. Nothing here derives one
 * field from another: btnStatus, btnText and status are kept separately, so a caller deciding how
 * to show the button must read all three together.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Platform activity. */
public class PlatformEntity implements Serializable {

    private String id;
    private String cover;
    private String name;
    private String weightDesc;
    private String btnStatus;
    private String status;
    private String btnText;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getWeightDesc() {
        return weightDesc;
    }

    public String getBtnStatus() {
        return btnStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeightDesc(String weightDesc) {
        this.weightDesc = weightDesc;
    }

    public void setBtnStatus(String btnStatus) {
        this.btnStatus = btnStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }
}
