/*
 * Data holder that pairs a User.BusinessMan with one InfoBean record of appeal text, images,
 * reply, status and type. It only stores and returns what callers set, with no validation or
 * derived values, and every field stays null until its setter runs.
 */
package com.dalmezo.business.bean.params;

import com.dalmezo.business.bean.User;

import java.io.Serializable;

/**
 * Serializing an instance whose serviceMan1 is non-null succeeds only if User.BusinessMan is
 * itself Serializable. No serialVersionUID is declared, so the runtime derives one from the class
 * shape, and adding or removing fields changes it.
 */
public class AppealInfo implements Serializable {

    /**
     * 客服
     */
    private User.BusinessMan serviceMan1;

    /**
     * 申诉内容及回复
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public User.BusinessMan getServiceMan1() {
        return serviceMan1;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setServiceMan1(User.BusinessMan serviceMan1) {
        this.serviceMan1 = serviceMan1;
    }

    /**
     * Nested bean holding one appeal and its reply; serializable along with its enclosing
     * AppealInfo.
     */
    public static class InfoBean implements Serializable {
        private String content;
        /**
         * createTime and replyTime are boxed Long, so each stays null until set, and unboxing one
         * into a long before then throws NullPointerException.
         */
        private Long createTime;
        private String images;
        private String replyContent;
        private Long replyTime;
        private String status;
        private String type;

        public String getContent() {
            return content;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public String getImages() {
            return images;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public Long getReplyTime() {
            return replyTime;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public void setReplyTime(Long replyTime) {
            this.replyTime = replyTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
