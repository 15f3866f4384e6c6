/*
 * A plain mutable holder with no checks: every field starts null and is filled by setters before
 * posting. Receivers should check type before reading data, whose generic type is erased at
 * runtime.
 */
package com.dalmezo.business.event;

/**
 * Message posted on EventBus. The type says what happened; message carries a short text (a
 * position "a,b", a push kind, a flag), data the payload and object2 a second payload.
 */
public class BusEvent<T> {
    private BusEnum type;
    private String message;
    private T data;
    /**
     * Untyped, so readers cast it to whatever the sender stored.
     */
    private Object object2;

    public BusEvent() {
    }

    public BusEnum getType() {
        return type;
    }

    public void setType(BusEnum type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Object getObject2() {
        return object2;
    }

    public void setObject2(Object object2) {
        this.object2 = object2;
    }
}
