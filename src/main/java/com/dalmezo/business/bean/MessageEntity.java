/*
 * Holds one message list item as an id, a title, its content and a creation time, all text with
 * plain accessors.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Message list item. */
public class MessageEntity implements Serializable {

    private String id;
    private String title;
    private String content;
    /**
     * Kept as text rather than a date. Nothing here parses it, so sorting messages by time depends
     * on the format the value arrives in.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
