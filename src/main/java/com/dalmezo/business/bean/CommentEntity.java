/*
 * Carries a comment listing: an overall star value and description, a barrage flag, a list of Type
 * entries giving a name, count and type per category, and a list of Comment records. Each Comment
 * holds the author, content, images, a reply with its time and several status flags. All members
 * are plain fields with one-line accessors and no validation, so callers must handle null in every
 * boxed or String field.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class CommentEntity implements Serializable {

    /**
     * Primitive boolean, read through isBarrageStatus, so it is false unless set.
     */
    private boolean barrageStatus;
    /**
     * Despite the name, this holds the list of Type entries, not a number.
     */
    private List<Type> count;
    private String desc;
    private List<Comment> list;
    private String star;

    public List<Type> getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public List<Comment> getList() {
        return list;
    }

    public String getStar() {
        return star;
    }

    public boolean isBarrageStatus() {
        return barrageStatus;
    }

    public void setBarrageStatus(boolean barrageStatus) {
        this.barrageStatus = barrageStatus;
    }

    public void setCount(List<Type> count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    public void setStar(String star) {
        this.star = star;
    }

    /**
     * Static nested and Serializable on its own, so a Comment can be created and serialized
     * without a CommentEntity.
     */
    public static class Comment implements Serializable {


        private String anonymous;
        /**
         * Boolean, so it has three states: true, false, and null when never set; its accessors are
         * getAppeal and setAppeal.
         */
        private Boolean isAppeal;
        private String avatar;
        private Integer blackUserStatus;
        private String commentId;
        private String content;
        /**
         * A single String; the class does not split it into separate image entries.
         */
        private String images;
        private String nickname;
        private String replyContent;
        private Long replyTime;
        private String star;
        private String time;
        private Integer topStatus;
        private String userId;
        /**
         * userPhone and uphone are separate fields with their own accessors (getUserPhone and
         * getuPhone); setting one leaves the other unchanged.
         */
        private String userPhone;
        private String uphone;

        public String getAnonymous() {
            return anonymous;
        }

        public Boolean getAppeal() {
            return isAppeal;
        }

        public String getAvatar() {
            return avatar;
        }

        public Integer getBlackUserStatus() {
            return blackUserStatus;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public Long getReplyTime() {
            return replyTime;
        }

        public String getStar() {
            return star;
        }

        public String getTime() {
            return time;
        }

        public Integer getTopStatus() {
            return topStatus;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserPhone() {
            return userPhone;
        }

        /**
         * Lowercase u then uppercase P in the accessor name, while the field is all lowercase
         * uphone.
         */
        public String getuPhone() {
            return uphone;
        }

        /**
         * Reads isSend, which is declared at the end of the class; in Java the position of a field
         * declaration does not affect access from methods.
         */
        public boolean isSend() {
            return isSend;
        }

        public void setAnonymous(String anonymous) {
            this.anonymous = anonymous;
        }

        public void setAppeal(Boolean appeal) {
            isAppeal = appeal;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBlackUserStatus(Integer blackUserStatus) {
            this.blackUserStatus = blackUserStatus;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public void setReplyTime(Long replyTime) {
            this.replyTime = replyTime;
        }

        public void setSend(boolean send) {
            isSend = send;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTopStatus(Integer topStatus) {
            this.topStatus = topStatus;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setuPhone(String uphone) {
            this.uphone = uphone;
        }


        /**
         * Primitive boolean, so false until setSend is called.
         */
        private boolean isSend;
    }

    /**
     * Static nested; CommentEntity.count holds a list of these. Its count is a String here, not a
     * number.
     */
    public static class Type {

        private String count;
        private String name;
        private String type;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * The explicit no-arg constructor is needed because declaring the three-argument one
         * removes Java's implicit default constructor; it leaves all fields null.
         */
        public Type() {


        }


        /**
         * Argument order is name, count, type, which differs from the field order; new
         * Type("Good", "12", "1") gives name Good, count 12 and type 1.
         */
        public Type(String name, String count, String type) {
            this.name = name;
            this.count = count;
            this.type = type;
        }


    }


}
