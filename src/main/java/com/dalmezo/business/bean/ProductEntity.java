/*
 * Models data shaped for Gson: lists of headers and sub-headers, a menu of MenuBean sections with
 * Children sub-sections, and the products, where each Product holds its own goods list. The JSON
 * key "list" maps onto the products field, while the other fields use their own names. MenuBean
 * and Children carry Integer startRow and endRow values, and nothing here checks their order or
 * overlap. All four nested classes implement Serializable.
 */
package com.dalmezo.business.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductEntity implements Serializable {

    /**
     * headers and subHeaders share the Headers type but are independent lists; nothing keeps their
     * lengths equal.
     */
    private List<Headers> headers;
    private List<MenuBean> menuList;
    /**
     * Gson reads and writes this field under the key "list". Renaming the Java field leaves the
     * JSON unchanged, but changing the annotation breaks matching with existing data.
     */
    @SerializedName("list")
    private List<Product> products;
    private List<Headers> subHeaders;

    public List<Headers> getHeaders() {
        return headers;
    }

    public List<MenuBean> getMenuList() {
        return menuList;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<Headers> getSubHeaders() {
        return subHeaders;
    }

    public void setHeaders(List<Headers> headers) {
        this.headers = headers;
    }

    public void setMenuList(List<MenuBean> menuList) {
        this.menuList = menuList;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setSubHeaders(List<Headers> subHeaders) {
        this.subHeaders = subHeaders;
    }

    /**
     * Prints only headers; menuList, products and subHeaders are left out.
     */
    @Override
    public String toString() {
        return "ProductEntity{" +
                "headers=" + headers +
                '}';
    }

    public static class Product implements Serializable {

        /**
         * Starts as an empty string, so getDescription returns non-null for a Product built by its
         * no-argument constructor, which Gson uses when one is present. A JSON null, or
         * setDescription(null), still replaces it with null.
         */
        private String description = "";
        /**
         * goodsCount is text and is not derived from goodsList.size().
         */
        private String goodsCount;
        private String id;
        private String name;
        private List<Good> goodsList;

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
    }

    /**
     * count is stored as text; nothing sums it across headers or compares it with the list sizes.
     */
    public static class Headers implements Serializable {
        private String count;
        private String name;
        private String type;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "Headers{" +
                    "name='" + name + '\'' +
                    ", count='" + count + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * The children list uses the Children class below, which ProductTypeBean also reuses.
     */
    public static class MenuBean implements Serializable {
        private String id;
        private String name;
        private String description;
        /**
         * hasChildren is a separate flag and is not computed from children, so the two can
         * disagree.
         */
        private boolean hasChildren;
        /**
         * These are boxed Integers, so they are null when absent rather than 0.
         */
        private Integer startRow;
        private Integer endRow;
        private List<Children> children;

        public List<Children> getChildren() {
            return children;
        }

        public String getDescription() {
            return description;
        }

        public Integer getEndRow() {
            return endRow;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getStartRow() {
            return startRow;
        }

        public boolean isHasChildren() {
            return hasChildren;
        }

        public void setChildren(List<Children> children) {
            this.children = children;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndRow(Integer endRow) {
            this.endRow = endRow;
        }

        public void setHasChildren(boolean hasChildren) {
            this.hasChildren = hasChildren;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartRow(Integer startRow) {
            this.startRow = startRow;
        }

        /**
         * Includes children, so the list's own toString runs Children.toString on each entry.
         */
        @Override
        public String toString() {
            return "MenuBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", startRow=" + startRow +
                    ", endRow=" + endRow +
                    ", children=" + children +
                    '}';
        }
    }

    /**
     * Children declares no no-argument constructor, so if Gson builds one from JSON it creates the
     * object without running either constructor.
     */
    public static class Children implements Serializable {
        private String id;
        private String name;
        private Integer startRow;
        private Integer endRow;

        /**
         * Stores all four values as given, with no check that startRow is at most endRow.
         */
        public Children(String id, String name, Integer startRow, Integer endRow) {
            this.id = id;
            this.name = name;
            this.startRow = startRow;
            this.endRow = endRow;
        }

        /**
         * Leaves startRow and endRow null, since they are boxed.
         */
        public Children(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public Integer getEndRow() {
            return endRow;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getStartRow() {
            return startRow;
        }

        public void setEndRow(Integer endRow) {
            this.endRow = endRow;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartRow(Integer startRow) {
            this.startRow = startRow;
        }

        @Override
        public String toString() {
            return "Children{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", startRow=" + startRow +
                    ", endRow=" + endRow +
                    '}';
        }
    }
}
