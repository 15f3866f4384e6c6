/*
 * Holds one row of a service list as twelve display strings: a title with a main figure, a
 * subtitle with a sub figure, and comparison texts. Each group has up to three numbered slots
 * (tab, tab2, tab3 and so on). Setters and getters pass the text through unchanged, and nothing
 * fills one slot from another.
 */
package com.dalmezo.business.bean;

public class ManageServiceListBean {

    /**
     * tab : 25
     * title : 配送超时
     * subTab : 25
     * subTitle : 配送超时（25分钟）
     * difTab : 与上月相比上升2分钟
     * difLast : 较上一天上升5分钟
     * difTab2 : 与上月相比下降6次
     * difTab3 : 与上月相比上升8分钟
     * subTab2 : 2次
     * subTab3 : 3分钟
     * tab2 : 2次
     * tab3 : 3
     */

    private String tab;
    /**
     * Formats differ between slots in the notes. tab and subTab hold a bare "25", tab2 and subTab2
     * "2次" with a unit, tab3 a bare "3" and subTab3 "3分钟", so parsing must handle both forms.
     */
    private String title;
    private String subTab;
    private String subTitle;
    private String difTab;
    /**
     * Per the notes, difLast compares with the previous day, while the difTab fields compare with
     * the previous month.
     */
    private String difLast;
    private String difTab2;
    private String difTab3;
    private String subTab2;
    private String subTab3;
    private String tab2;
    private String tab3;

    public String getDifLast() {
        return difLast;
    }

    public String getDifTab() {
        return difTab;
    }

    public String getDifTab2() {
        return difTab2;
    }

    public String getDifTab3() {
        return difTab3;
    }

    public String getSubTab() {
        return subTab;
    }

    public String getSubTab2() {
        return subTab2;
    }

    public String getSubTab3() {
        return subTab3;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTab() {
        return tab;
    }

    public String getTab2() {
        return tab2;
    }

    public String getTab3() {
        return tab3;
    }

    public String getTitle() {
        return title;
    }

    public void setDifLast(String difLast) {
        this.difLast = difLast;
    }

    public void setDifTab(String difTab) {
        this.difTab = difTab;
    }

    public void setDifTab2(String difTab2) {
        this.difTab2 = difTab2;
    }

    public void setDifTab3(String difTab3) {
        this.difTab3 = difTab3;
    }

    public void setSubTab(String subTab) {
        this.subTab = subTab;
    }

    public void setSubTab2(String subTab2) {
        this.subTab2 = subTab2;
    }

    public void setSubTab3(String subTab3) {
        this.subTab3 = subTab3;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setTab2(String tab2) {
        this.tab2 = tab2;
    }

    public void setTab3(String tab3) {
        this.tab3 = tab3;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
