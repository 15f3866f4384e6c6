/*
 * Holds one page of group-buy comments. It has summary ratings, tab headings with totals, and the
 * comment rows, and each row can carry pictures and replies. Ratings and totals are text. The row
 * flags are primitive booleans that read false when unset. The only boxed number is barrageSw,
 * which stays null when absent. No method computes anything. The ratings are not derived from the
 * rows, and the tab totals are not checked against dataList's size. Every nested type is
 * Serializable, so the whole page can be serialized in one go.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/** Page of group-buy comments. */
public class GroupComEntity implements Serializable {

    /**
     * Boxed Integer, so it stays null when missing rather than becoming 0. Unboxing it, as in int
     * sw = getBarrageSw(), throws a NullPointerException when it is null, so check it first.
     */
    private Integer barrageSw;
    /**
     * The overall rating and the taste, service and environment ratings are all text. Averaging or
     * comparing them means parsing, and nothing here checks their range.
     */
    private String star;
    private String tasteStar;
    private String serviceStar;
    private String envStar;
    /**
     * The tab headings shown above the comments. Null until set, and returned by reference.
     */
    private List<TabListBean> tabList;
    /**
     * The comment rows on this page. Null until set, and the getter returns the stored list rather
     * than a copy.
     */
    private List<DataListBean> dataList;

    public Integer getBarrageSw() {
        return barrageSw;
    }

    public String getStar() {
        return star;
    }

    public String getTasteStar() {
        return tasteStar;
    }

    public String getServiceStar() {
        return serviceStar;
    }

    public String getEnvStar() {
        return envStar;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setBarrageSw(Integer barrageSw) {
        this.barrageSw = barrageSw;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setTasteStar(String tasteStar) {
        this.tasteStar = tasteStar;
    }

    public void setServiceStar(String serviceStar) {
        this.serviceStar = serviceStar;
    }

    public void setEnvStar(String envStar) {
        this.envStar = envStar;
    }

    public void setTabList(List<TabListBean> tabList) {
        this.tabList = tabList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One comment-filter tab: a display name, a value that identifies it, and a total.
     */
    public static class TabListBean implements Serializable {

        private String name;
        private String value;
        /**
         * Held as text, so a tab total of "12" can't be summed across tabs without parsing.
         */
        private String total;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getTotal() {
            return total;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * One comment row, holding who wrote it, when, the rating, the text, pictures, merchant
     * replies and a set of flags that say which actions to show.
     */
    public static class DataListBean implements Serializable {

        private String commentId;
        /**
         * Kept next to commentId, and nothing here checks that the order matches the comment.
         */
        private String orderId;
        private String scene;
        private String userLogo;
        private String userName;
        private String createTime;
        /**
         * The row's own rating as text, separate from the page-level star field.
         */
        private String star;
        private String content;
        /**
         * Picture addresses as strings. Null when absent, and returned by reference.
         */
        private List<String> picList;
        /**
         * Each view flag defaults to false, so a flag missing from the data hides its action.
         * Paired flags such as hide/quitHide and top/unTop are not checked against each other, so
         * both in a pair can be true at once.
         */
        private boolean appealViewFlag;
        private boolean hideViewFlag;
        private boolean quitHideViewFlag;
        private boolean topViewFlag;
        private boolean unTopViewFlag;
        /**
         * Merchant replies to this comment. Null when there are none set, and each one carries
         * only its text.
         */
        private List<MchReplyListBean> mchReplyList;

        public String getCommentId() {
            return commentId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getScene() {
            return scene;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPicList() {
            return picList;
        }

        public boolean isAppealViewFlag() {
            return appealViewFlag;
        }

        public boolean isHideViewFlag() {
            return hideViewFlag;
        }

        public boolean isQuitHideViewFlag() {
            return quitHideViewFlag;
        }

        public boolean isTopViewFlag() {
            return topViewFlag;
        }

        public boolean isUnTopViewFlag() {
            return unTopViewFlag;
        }

        public List<MchReplyListBean> getMchReplyList() {
            return mchReplyList;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        public void setAppealViewFlag(boolean appealViewFlag) {
            this.appealViewFlag = appealViewFlag;
        }

        public void setHideViewFlag(boolean hideViewFlag) {
            this.hideViewFlag = hideViewFlag;
        }

        public void setQuitHideViewFlag(boolean quitHideViewFlag) {
            this.quitHideViewFlag = quitHideViewFlag;
        }

        public void setTopViewFlag(boolean topViewFlag) {
            this.topViewFlag = topViewFlag;
        }

        public void setUnTopViewFlag(boolean unTopViewFlag) {
            this.unTopViewFlag = unTopViewFlag;
        }

        public void setMchReplyList(List<MchReplyListBean> mchReplyList) {
            this.mchReplyList = mchReplyList;
        }

        /**
         * One merchant reply that holds only its text.
         */
        public static class MchReplyListBean implements Serializable {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
