/*
 * Holds an appeal's type, the comment it targets and a list of image strings as plain mutable
 * properties with no validation; every field stays null until its setter runs.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;
import java.util.List;

/** Request body of an appeal. */
public class AppealParam implements Serializable {

    private String type;
    private String commentId;
    /**
     * The same list object passed to setImages is the one getImages returns.
     */
    private List<String> images;

    public String getType() {
        return type;
    }

    public String getCommentId() {
        return commentId;
    }

    public List<String> getImages() {
        return images;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
