/*
 * Holds one common phrase as an id and its text, with plain getters and setters, no checks and no
 * defaults.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Common phrase. */
public class CommonEntity implements Serializable {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
