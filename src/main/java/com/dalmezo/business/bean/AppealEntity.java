/*
 * Pairs a count held as text with a list of problem type strings; both start null, and nothing
 * here derives one from the other.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class AppealEntity {

    /**
     * 总申诉数
     */
    private String total;

    private List<String> problemTypeList;

    public String getTotal() {
        return total;
    }

    public List<String> getProblemTypeList() {
        return problemTypeList;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setProblemTypeList(List<String> problemTypeList) {
        this.problemTypeList = problemTypeList;
    }
}
