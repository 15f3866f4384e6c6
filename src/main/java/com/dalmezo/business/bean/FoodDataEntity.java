/*
 * Holds a selectable product list with a maximum, a selected count and a single-select flag. Each
 * Product carries an id, name, root id, description, goods count and a list of Good records.
 * Nothing here ties selectedCount to maxSelect, so callers must keep them consistent.
 */
package com.dalmezo.business.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FoodDataEntity implements Serializable {

    private Integer maxSelect;
    /**
     * Gson reads and writes this field under the JSON key list, while Java code uses products.
     */
    @SerializedName("list")
    private List<Product> products;
    private Integer selectedCount;
    /**
     * A boxed Boolean that starts at false; setSingleSelect can still store null.
     */
    private Boolean singleSelect = false;

    public Integer getMaxSelect() {
        return maxSelect;
    }

    public List<Product> getProducts() {
        return products;
    }

    public Integer getSelectedCount() {
        return selectedCount;
    }

    public Boolean getSingleSelect() {
        return singleSelect;
    }

    public void setMaxSelect(Integer maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setSelectedCount(Integer selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setSingleSelect(Boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    /**
     * A non-static inner class, so Java code must create it from an enclosing instance, for
     * example entity.new Product().
     */
    public class Product implements Serializable {

        /**
         * Starts as an empty string rather than null when built through its constructor.
         */
        private String description = "";
        private String goodsCount;
        /**
         * Good has no import, so it resolves to a Good class in this package, not to
         * CommentDetailEntity.Good.
         */
        private List<Good> goodsList;
        private String id;
        private String name;
        private String rootId;

        public String getDescription() {
            return description;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public List<Good> getGoodsList() {
            return goodsList;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRootId() {
            return rootId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsList(List<Good> goodsList) {
            this.goodsList = goodsList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRootId(String rootId) {
            this.rootId = rootId;
        }
    }


}
