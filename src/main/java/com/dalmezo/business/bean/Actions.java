/*
 * Holds one step of an order or refund's progress as four plain text fields with getters and
 * setters and no logic, so each field stays null until something sets it.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Order/refund progress step. */
public class Actions implements Serializable {

    private String title;
    private String description;
    private String status;
    /**
     * Kept as text, not as a date type, and nothing here parses or checks it, so ordering steps by
     * time is left to whoever reads them.
     */
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
