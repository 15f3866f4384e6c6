/*
 * Holds one polling response: a timestamp, a size and a list of RowsBean message entries, each
 * made of string fields plus an Integer message type. Both classes only store and return values.
 * Their toString methods build readable dumps, and PollingBean's dump gets each row's text from
 * RowsBean.toString through the list.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class PollingBean {

    /**
     * All three fields are boxed, so each is null until set rather than 0.
     */
    private Long timestamp;
    /**
     * Nothing ties size to rows.size(); the two are stored as given and can disagree.
     */
    private Integer size;
    private List<RowsBean> rows;

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public Integer getSize() {
        return size;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * Leaves out timestamp, so two beans that differ only in timestamp print the same.
     */
    @Override
    public String toString() {
        return "PollingBean{" +
                "size=" + size +
                ", rows=" + rows +
                '}';
    }

    /**
     * Rows carry no reference back to the PollingBean whose list holds them.
     */
    public static class RowsBean {

        /**
         * msgType is the only non-String field in a row and may be null; pushTime is kept as text
         * and not parsed.
         */
        private Integer msgType;
        private String sound;
        private String subtitle;
        private String icon;
        private String msgId;
        private String appPage;
        private String params;
        private String type;
        private String title;
        private String pushTime;

        public String getAppPage() {
            return appPage;
        }

        public String getIcon() {
            return icon;
        }

        public String getMsgId() {
            return msgId;
        }

        public Integer getMsgType() {
            return msgType;
        }

        public String getParams() {
            return params;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getSound() {
            return sound;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setAppPage(String appPage) {
            this.appPage = appPage;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setMsgType(Integer msgType) {
            this.msgType = msgType;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Wraps each String field in single quotes but prints msgType bare, so a null string shows
         * as 'null' in quotes and a null msgType as plain null.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "msgType=" + msgType +
                    ", sound='" + sound + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", icon='" + icon + '\'' +
                    ", msgId='" + msgId + '\'' +
                    ", appPage='" + appPage + '\'' +
                    ", params='" + params + '\'' +
                    ", type='" + type + '\'' +
                    ", title='" + title + '\'' +
                    ", pushTime='" + pushTime + '\'' +
                    '}';
        }
    }
}
