/*
 * Pairs a message string with a flag that reads false until setNormal(true) is called; nothing
 * else changes either.
 */
package com.dalmezo.business.bean;

public class PrintBean {

    private String msg;
    private boolean isNormal = false;

    public String getMsg() {
        return msg;
    }

    public boolean isNormal() {
        return isNormal;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }
}
