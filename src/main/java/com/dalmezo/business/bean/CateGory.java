/*
 * Holds a node of a category tree: each node has an id, a parentId, a level and a list of child
 * nodes of the same type, plus display text and two selection flags. Accessors store and return
 * fields unchanged. children and parentId are not kept in step, so nothing stops a child from
 * naming a different parent.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class CateGory implements Serializable {

    private String icon;
    private String id;
    private int level;
    /**
     * mainCatId and mainCatIds, like name and names, are separate fields, and setting one does not
     * fill the other.
     */
    private String mainCatId;
    private String mainCatIds;
    private String name;
    private String names;
    private String count;
    private String parentId;
    private String type;
    /**
     * Boxed Booleans, null until set, so unboxing them, as in if (cat.isIsLeaf()), throws
     * NullPointerException when unset.
     */
    private Boolean isLeaf;
    private Boolean isMust;
    /**
     * Stores the caller's list itself; null for a node that was never given children.
     */
    private List<CateGory> children;
    private boolean isSelected;
    /**
     * Starts false and is set apart from isSelected; neither flag changes the other or the flags
     * of the children.
     */
    private boolean isAll =false;

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }


    public CateGory() {
    }


    public List<CateGory> getChildren() {
        return children;
    }

    public String getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getMainCatId() {
        return mainCatId;
    }

    public String getMainCatIds() {
        return mainCatIds;
    }

    public Boolean getMust() {
        return isMust;
    }

    public String getName() {
        return name;
    }

    public String getNames() {
        return names;
    }

    public String getParentId() {
        return parentId;
    }

    public String getType() {
        return type;
    }

    public Boolean isIsLeaf() {
        return isLeaf;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChildren(List<CateGory> children) {
        this.children = children;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLeaf(Boolean isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMainCatId(String mainCatId) {
        this.mainCatId = mainCatId;
    }

    public void setMainCatIds(String mainCatIds) {
        this.mainCatIds = mainCatIds;
    }

    public void setMust(Boolean must) {
        isMust = must;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints only id, isSelected, mainCatId, mainCatIds and names and leaves out children, so
     * logging a node does not walk its subtree.
     */
    @Override
    public String toString() {
        return "CateGory{" +
                "id='" + id + '\'' +
                ", isSelected=" + isSelected +
                ", mainCatId='" + mainCatId + '\'' +
                ", mainCatIds='" + mainCatIds + '\'' +
                ", names='" + names + '\'' +
                '}';
    }
}
