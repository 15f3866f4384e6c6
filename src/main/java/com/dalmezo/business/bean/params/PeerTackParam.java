/*
 * Wraps the one user id of a peer tracking request, stored and returned unchanged with no null
 * check.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

/** Request body of tracking a peer. */
public class PeerTackParam implements Serializable {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
