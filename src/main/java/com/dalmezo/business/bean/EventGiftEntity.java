/*
 * Holds one event-gift tab as three text fields with plain accessors and no logic.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Event-gift tab. */
public class EventGiftEntity implements Serializable {

    private String val;
    /**
     * Held as text, not as a number, so a caller that needs a numeric count must parse it and
     * handle null.
     */
    private String count;
    private String msg;

    public String getVal() {
        return val;
    }

    public String getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
