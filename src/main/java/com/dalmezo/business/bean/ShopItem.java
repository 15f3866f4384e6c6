/*
 * Describes one menu grid cell by name, int icon id, description and type, all passed to the only
 * constructor. The icon is held as an int identifier, not as an image, so the caller must resolve
 * it before showing it. Every field can be replaced afterwards through its setter, and nothing
 * here checks the values.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

/** Grid entry of the shop-management menu. */
public class ShopItem implements Serializable {

    private String name;
    private int iconResID;
    private String description;
    private String type;

    public ShopItem(String name, int iconResID, String description, String type) {
        this.name = name;
        this.iconResID = iconResID;
        this.description = description;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getIconResID() {
        return iconResID;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconResID(int iconResID) {
        this.iconResID = iconResID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }
}
