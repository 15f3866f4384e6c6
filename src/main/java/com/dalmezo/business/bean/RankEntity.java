/*
 * Carries a rank result: a title description, a rank and a score as text, plus two lists of score
 * entries, actScoreList and mchScoreList, that share the nested ScoreListBean type. Every value is
 * set and read through plain accessors with no checks, so unset fields and lists read as null.
 * Score is a string at both levels, which leaves any numeric comparison or ordering to callers.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class RankEntity {

    private String titleDesc;
    private String rank;
    private String score;
    /**
     * Both lists hold the same ScoreListBean shape. Nothing here links an entry in one list to the
     * other list or to the top-level score.
     */
    private List<ScoreListBean> actScoreList;
    private List<ScoreListBean> mchScoreList;

    public String getTitleDesc() {
        return titleDesc;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public List<ScoreListBean> getActScoreList() {
        return actScoreList;
    }

    public List<ScoreListBean> getMchScoreList() {
        return mchScoreList;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setActScoreList(List<ScoreListBean> actScoreList) {
        this.actScoreList = actScoreList;
    }

    public void setMchScoreList(List<ScoreListBean> mchScoreList) {
        this.mchScoreList = mchScoreList;
    }

    /**
     * One score entry: text fields title, subTitle, titleDesc, help and rule, the score as a
     * string, and an Integer type that stays null until set.
     */
    public static class ScoreListBean {

        private String help;
        private String rule;
        private String score;
        private String title;
        private String subTitle;
        private String titleDesc;
        private Integer type;

        public String getHelp() {
            return help;
        }

        public String getRule() {
            return rule;
        }

        public String getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitleDesc() {
            return titleDesc;
        }

        public Integer getType() {
            return type;
        }

        public void setHelp(String help) {
            this.help = help;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitleDesc(String titleDesc) {
            this.titleDesc = titleDesc;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
