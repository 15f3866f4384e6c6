/*
 * Serializable pair of a count and a list of Good items; count is stored on its own and is never
 * derived from goods.size(), so the two can differ.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class SelectBean implements Serializable {

    private int count = 0;

    private List<Good> goods;

    public int getCount() {
        return count;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoods(List<Good> goods) {
        this.goods = goods;
    }

    public SelectBean(int count, List<Good> goods) {
        this.count = count;
        this.goods = goods;
    }

    /**
     * Leaves count at 0 and goods null until the setters run.
     */
    public SelectBean() {
    }
}
