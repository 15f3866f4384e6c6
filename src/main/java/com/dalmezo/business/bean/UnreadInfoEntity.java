/*
 * Holds one unread count as a string, so parse it before comparing, because "10" sorts before "9"
 * as text.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Unread counts. */
public class UnreadInfoEntity implements Serializable {

    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
