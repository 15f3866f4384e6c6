/*
 * Wraps the Good results of one search. The list is kept by reference and stays null until it is
 * set.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/** Goods search result. */
public class ProductSearchEntity implements Serializable {

    private List<Good> list;

    public List<Good> getList() {
        return list;
    }

    public void setList(List<Good> list) {
        this.list = list;
    }
}
