/*
 * Carries an ad's id and picture as strings. Both can be left null, and nothing here checks either
 * field before it is sent.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

/** Request body of a shop ad. */
public class ADParam implements Serializable {

    private String id;
    private String picture;

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
