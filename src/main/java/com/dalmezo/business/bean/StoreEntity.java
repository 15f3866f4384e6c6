/*
 * Describes one store by id, name and logo, plus two booleans, click and selected, that both start
 * false. The two flags are independent, and setting one leaves the other unchanged. A picker that
 * treats them as linked must therefore update both itself.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Store item of the store pickers. */
public class StoreEntity implements Serializable {

    private String storeId;
    private String name;
    private String logo;
    private boolean click;
    private boolean selected;

    public String getStoreId() {
        return storeId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isClick() {
        return click;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
