/*
 * Pairs one NavigationRes with a list of NavigationContent items. Both stay null until their
 * setters run, and the list is kept by reference rather than copied.
 */
package com.baidu.ar.baidumap.bean;

import java.util.List;

/**
 * @Description: VPAS资源
 */
public class VpasResource {

    private NavigationRes mNavigationRes;
    private List<NavigationContent> mNavigationContents;

    public List<NavigationContent> getNavigationContents() {
        return mNavigationContents;
    }

    public NavigationRes getNavigationRes() {
        return mNavigationRes;
    }

    public void setNavigationContents(List<NavigationContent> navigationContents) {
        mNavigationContents = navigationContents;
    }

    public void setNavigationRes(NavigationRes navigationRes) {
        mNavigationRes = navigationRes;
    }

}
