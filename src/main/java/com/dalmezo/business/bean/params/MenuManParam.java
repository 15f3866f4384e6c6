/*
 * Holds a label's id and title through plain accessors.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

/** Group-buy menu label. */
public class MenuManParam implements Serializable {

    private String id;
    /**
     * title is protected, unlike id, so subclasses and classes in this package can write it
     * without the setter.
     */
    protected String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
