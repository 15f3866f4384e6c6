/*
 * Pairs a categoryId with a list of goods ids. The list is held as the caller's own reference, so
 * its order and any duplicates or nulls stay exactly as supplied, and the class neither sorts nor
 * removes duplicates.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;
import java.util.List;

public class SortEntity implements Serializable {
    private String categoryId;
    private List<String> goodsIds;

    public String getCategoryId() {
        return categoryId;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    @Override
    public String toString() {
        // The list prints through List.toString, so two ids a and b appear as goodsIds=[a, b],
        // while categoryId is wrapped in quotes.
        return "SortEntity{" +
                "categoryId='" + categoryId + '\'' +
                ", goodsIds=" + goodsIds +
                '}';
    }
}
