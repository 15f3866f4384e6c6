/*
 * Pairs a password with a time string; the constructor sets both, and the setters let either be
 * replaced later.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

/** Password with the time it was sent, serialised and RSA-encrypted. */
public class PasswordParams implements Serializable {

    /**
     * Both fields are stored as given, with no check for null or empty input.
     */
    private String password;
    private String time;

    public PasswordParams(String password, String time) {
        this.password = password;
        this.time = time;
    }

    public String getPassword() {
        return password;
    }

    public String getTime() {
        return time;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
