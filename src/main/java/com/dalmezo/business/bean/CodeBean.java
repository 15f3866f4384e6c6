/*
 * Wraps a response as a code string, a typed data payload and a message.
 */
package com.dalmezo.business.bean;

public class CodeBean<T> {
    private String code;
    private T data;
    private String msg;


    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getmsg() {
        return msg;
    }

    /**
     * equals is called on the literal, so a null code gives false rather than an exception; only
     * exactly "0000" counts as success.
     */
    public boolean isSuccess() {
        return "0000".equals(getCode());
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setmsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "CodeBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }
}
