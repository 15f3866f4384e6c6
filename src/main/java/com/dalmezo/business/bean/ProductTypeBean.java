/*
 * Holds a name, desc, count, selection flag, id, a startRow/endRow span and an optional list of
 * ProductEntity.Children. The fields are public and also exposed through accessors, so writes from
 * either path change the same state. Each constructor fills a different subset of fields and
 * leaves the rest at Java defaults.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class ProductTypeBean {
    public int startRow;
    public int endRow;
    public String name;
    public String desc;
    /**
     * The explicit 0 matches the int default, and constructors that take no count leave it at 0.
     */
    public int count = 0;
    public boolean isSelect;
    public String id;
    public List<ProductEntity.Children> children;

    public ProductTypeBean() {
    }

    /**
     * Sets startRow but not endRow, which stays 0; isSelect stays false and id stays null.
     */
    public ProductTypeBean(int startRow, String name, String desc,  int count) {
        this.startRow = startRow;
        this.name = name;
        this.desc = desc;
        this.count = count;
    }

    /**
     * Leaves both startRow and endRow at 0.
     */
    public ProductTypeBean(String name, String desc, int count) {
        this.name = name;
        this.desc = desc;
        this.count = count;
    }

    /**
     * Does the same as the id overload below but leaves id null; count stays 0.
     */
    public ProductTypeBean(int startRow, int endRow, String name, String desc, boolean isSelect) {
        this.startRow = startRow;
        this.endRow = endRow;
        this.name = name;
        this.desc = desc;
        this.isSelect = isSelect;
    }

    public List<ProductEntity.Children> getChildren() {
        return children;
    }

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public int getEndRow() {
        return endRow;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStartRow() {
        return startRow;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildren(List<ProductEntity.Children> children) {
        this.children = children;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    /**
     * Prints only name, desc and count; the rows, id, isSelect and children are left out.
     */
    @Override
    public String toString() {
        return "ProductTypeBean{" +
                "name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", count=" + count +
                '}';
    }

    /**
     * This is the only constructor that sets id; count still stays 0.
     */
    public ProductTypeBean(String id, int startRow, int endRow, String name, String desc, boolean isSelect) {
        this.id = id;
        this.startRow = startRow;
        this.endRow = endRow;
        this.name = name;
        this.desc = desc;
        this.isSelect = isSelect;
    }
}
