/*
 * Wraps a single type string for a peer analysis request, stored and returned unchanged.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

/** Request body of the peer analysis. */
public class PeerAnalysisParam implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
