/*
 * Bundles the paging and filter values of a list query: a page number and page size plus optional
 * tab, type, date-range and keyword strings, all set and read through plain accessors.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;

/** Paging/query parameter. */
public class PageParam implements Serializable {

    /**
     * page and pageSize are primitive ints, so an unset instance reports 0 for both rather than
     * null; no lower bound or starting index is imposed here.
     */
    private int page;
    private int pageSize;
    private String tab;
    private String type;
    /**
     * The date range is two unparsed strings; the start is never checked to come before the end.
     */
    private String startDate;
    private String endDate;
    private String keyword;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTab() {
        return tab;
    }

    public String getType() {
        return type;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
