/*
 * Pairs an esLogId with appeal content text. Both are Strings passed through unchanged, and the
 * class checks neither for null nor for length.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

public class OrderAppealParam implements Serializable {

    private String esLogId;
    private String content;

    public String getContent() {

        return content;
    }

    public String getEsLogId() {

        return esLogId;
    }

    public void setContent(String content) {

        this.content = content;
    }

    public void setEsLogId(String esLogId) {

        this.esLogId = esLogId;
    }

}
