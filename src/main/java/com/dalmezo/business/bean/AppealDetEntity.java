/*
 * Groups one processor header, a ProcessorVOBean, with a list of appeal entries, AppealListBean,
 * all held as plain fields with getters and setters and no logic. Both nested types are static, so
 * each can be built on its own without an enclosing AppealDetEntity. None of the three classes
 * implements Serializable. Every field starts null, so getAppealList on a fresh instance returns
 * null rather than an empty list, and callers that loop over it must check first.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class AppealDetEntity {

    /**
     * One header object for the whole entity, while appealList may hold any number of entries.
     */
    private ProcessorVOBean processorVO;
    private List<AppealListBean> appealList;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this entity.
     */
    public List<AppealListBean> getAppealList() {
        return appealList;
    }

    public ProcessorVOBean getProcessorVO() {
        return processorVO;
    }

    public void setAppealList(List<AppealListBean> appealList) {
        this.appealList = appealList;
    }

    public void setProcessorVO(ProcessorVOBean processorVO) {
        this.processorVO = processorVO;
    }

    /**
     * Each entry carries content, title and createTime alongside platformContent, platformTitle
     * and platformCreateTime. The two groups are independent fields, so an entry may have one
     * group filled and the other null.
     */
    public static class AppealListBean {

        private String content;
        private String createTime;
        private String pic;
        private String platformContent;
        private String platformCreateTime;
        private String platformTitle;
        private String problemType;
        /**
         * status and problemType are plain strings; nothing here checks them against any fixed set
         * of values.
         */
        private String status;
        private String title;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPic() {
            return pic;
        }

        public String getPlatformContent() {
            return platformContent;
        }

        public String getPlatformCreateTime() {
            return platformCreateTime;
        }

        public String getPlatformTitle() {
            return platformTitle;
        }

        public String getProblemType() {
            return problemType;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPlatformContent(String platformContent) {
            this.platformContent = platformContent;
        }

        public void setPlatformCreateTime(String platformCreateTime) {
            this.platformCreateTime = platformCreateTime;
        }

        public void setPlatformTitle(String platformTitle) {
            this.platformTitle = platformTitle;
        }

        public void setProblemType(String problemType) {
            this.problemType = problemType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Three text fields and nothing else; its title is a separate field from the title in
     * AppealListBean.
     */
    public static class ProcessorVOBean {

        private String headLogo;
        private String subTitle;
        private String title;

        public String getHeadLogo() {
            return headLogo;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setHeadLogo(String headLogo) {
            this.headLogo = headLogo;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
