/*
 * Holds only a string id, which is null until it is set.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Swap promotion detail. */
public class SwapDetailEntity implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
