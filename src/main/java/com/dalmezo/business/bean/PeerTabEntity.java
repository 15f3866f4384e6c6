/*
 * Pairs a tab's display name with an int type. There is no default constructor, so every instance
 * must be built with both values, and both can be changed afterwards through the setters.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Peer-analysis tab. */
public class PeerTabEntity implements Serializable {

    private String name;
    private int type;

    public PeerTabEntity(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
