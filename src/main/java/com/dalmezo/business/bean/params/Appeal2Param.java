/*
 * Carries a revised appeal as plain properties: a problem type, the comment it concerns, free text
 * and a list of picture strings, each read and written through its own accessor with no checks.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;
import java.util.List;

/** Request body of an appeal revision. */
public class Appeal2Param implements Serializable {

    private String problemType;
    private String commentId;
    private String content;
    /**
     * The list is stored and returned as given, so a caller that later changes it also changes
     * what this object holds.
     */
    private List<String> pic;

    public String getProblemType() {
        return problemType;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }
}
