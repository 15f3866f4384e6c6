/*
 * Holds a group-buy comment detail that carries only an id, with a plain getter and setter.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Group-buy comment detail. */
public class GroupComDetEntity implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
