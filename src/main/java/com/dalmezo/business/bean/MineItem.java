/*
 * Holds a name, an int resID and a type for one item. The only constructor takes all three, so
 * there is no no-argument constructor.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class MineItem implements Serializable {


    private String name;

    private int resID;

    private String type;

    /**
     * Stores the arguments as given, without checks.
     */
    public MineItem(String name, int resID,String type) {
        this.name = name;
        this.resID = resID;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getResID() {
        return resID;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public void setType(String type) {
        this.type = type;
    }
}
