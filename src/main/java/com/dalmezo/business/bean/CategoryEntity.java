/*
 * Holds one top-level category together with its sub-categories, as plain fields with getters and
 * setters and no logic. The children list is kept by reference, and nothing here keeps the
 * selected or main flags consistent across a set of categories. Unset booleans read false, and
 * unset references read null.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/** Top-level goods/menu category; its children are the sub-categories. */
public class CategoryEntity implements Serializable {

    private String id;
    private String name;
    /**
     * Kept apart from name, and neither field is filled from the other, so either one can be null
     * while the other is set.
     */
    private String categoryName;
    private String description;
    /**
     * Held as text, so a caller that needs a number has to parse it and handle null or non-numeric
     * values itself.
     */
    private String count;
    private boolean isMust;
    private boolean selected;
    private boolean main;
    private List<CateGory> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }

    public String getCount() {
        return count;
    }

    /**
     * The getter is named isIsMust, so JavaBeans introspection sees the property as "isMust",
     * which matches setIsMust.
     */
    public boolean isIsMust() {
        return isMust;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isMain() {
        return main;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * entity. It is null until setChildren is called.
     */
    public List<CateGory> getChildren() {
        return children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setIsMust(boolean isMust) {
        this.isMust = isMust;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public void setChildren(List<CateGory> children) {
        this.children = children;
    }
}
