/*
 * Carries the editable fields of a goods record as a serializable bean, with nested DescList,
 * GoodsImages, ProductList, PropList (holding Values) and SaleTimeSlots types. Its shape resembles
 * GoodsInfoEntity, but several differences must be handled when copying between them.
 * saleWeekDates holds Integers rather than Strings, and isTop starts null rather than false.
 * ProductList adds stock but lacks goodsId and isSellOut, PropList adds priceStatus, and its
 * Values has only five fields. Every method is a getter, a setter or a toString, with no
 * validation, defaults or conversion beyond the two select counts.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoParams implements Serializable {
    private String description;
    /**
     * packFee, minBuy and limitBuy are raw Strings, as in GoodsInfoEntity. Nothing here parses
     * them, so "", null or non-numeric text reaches whoever consumes the object.
     */
    private String packFee;
    private String minBuy;
    private String id;
    private String infoImages;
    private String name;
    private String limitBuy;
    private String categoryId;
    private String mainCatId;
    /**
     * Single Strings, as in GoodsInfoEntity. This class never splits them or checks them against
     * categoryId and mainCatId.
     */
    private String mainCatIds;
    private String categoryIds;
    private String tag;
    /**
     * All four flags here are Boolean wrappers that start as null, isTop included, unlike
     * GoodsInfoEntity where isTop starts false. With default Gson settings null fields are left
     * out of the output, so an unset flag sends no key at all rather than false.
     */
    private Boolean isRecommend;
    private Boolean isStapleFood;
    private Boolean isTop;
    private Boolean saleStatus;
    private String keywords;
    private String proType;
    private List<GoodsImages> goodsImages;
    private List<ProductList> productList;
    private List<PropList> propList;
    private List<DescList> descList;
    /**
     * Weekdays are Integers here but Strings in GoodsInfoEntity, so each element needs converting
     * when moving between the two.
     */
    private List<Integer> saleWeekDates;
    /**
     * Start/end pairs kept as Strings, a separate type from the TimeSlot used by GoodsInfoEntity.
     */
    private List<SaleTimeSlots> saleTimeSlots;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public List<DescList> getDescList() {
        return descList;
    }

    public String getDescription() {
        return description;
    }

    public List<GoodsImages> getGoodsImages() {
        return goodsImages;
    }

    public String getId() {
        return id;
    }

    public String getInfoImages() {
        return infoImages;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLimitBuy() {
        return limitBuy;
    }

    public String getMainCatId() {
        return mainCatId;
    }

    public String getMainCatIds() {
        return mainCatIds;
    }

    public String getMinBuy() {
        return minBuy;
    }

    public String getName() {
        return name;
    }

    public String getPackFee() {
        return packFee;
    }

    public String getProType() {
        return proType;
    }

    public List<ProductList> getProductList() {
        return productList;
    }

    public List<PropList> getPropList() {
        return propList;
    }

    public List<SaleTimeSlots> getSaleTimeSlots() {
        return saleTimeSlots;
    }

    public List<Integer> getSaleWeekDates() {
        return saleWeekDates;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The accessors are getTop/setTop, but the Gson key follows the field name, "isTop". They
     * return null when the flag was never set.
     */
    public Boolean getTop() {
        return isTop;
    }

    public Boolean isIsRecommend() {
        return isRecommend;
    }

    public Boolean isIsStapleFood() {
        return isStapleFood;
    }

    public Boolean isSaleStatus() {
        return saleStatus;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setDescList(List<DescList> descList) {
        this.descList = descList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsImages(List<GoodsImages> goodsImages) {
        this.goodsImages = goodsImages;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoImages(String infoImages) {
        this.infoImages = infoImages;
    }

    public void setIsRecommend(Boolean recommend) {
        isRecommend = recommend;
    }

    public void setIsStapleFood(Boolean stapleFood) {
        isStapleFood = stapleFood;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLimitBuy(String limitBuy) {
        this.limitBuy = limitBuy;
    }

    public void setMainCatId(String mainCatId) {
        this.mainCatId = mainCatId;
    }

    public void setMainCatIds(String mainCatIds) {
        this.mainCatIds = mainCatIds;
    }

    public void setMinBuy(String minBuy) {
        this.minBuy = minBuy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackFee(String packFee) {
        this.packFee = packFee;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public void setProductList(List<ProductList> productList) {
        this.productList = productList;
    }

    public void setPropList(List<PropList> propList) {
        this.propList = propList;
    }

    public void setSaleStatus(Boolean saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSaleTimeSlots(List<SaleTimeSlots> saleTimeSlots) {
        this.saleTimeSlots = saleTimeSlots;
    }

    public void setSaleWeekDates(List<Integer> saleWeekDates) {
        this.saleWeekDates = saleWeekDates;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTop(Boolean top) {
        isTop = top;
    }

    /**
     * Covers every field except infoImages and proType. GoodsImages and SaleTimeSlots have no
     * toString of their own, so those list entries print as ClassName@hash rather than their url
     * or times.
     */
    @Override
    public String toString() {
        return "GoodsInfoParams{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", saleStatus=" + saleStatus +

                ", minBuy='" + minBuy + '\'' +
                ", mainCatId='" + mainCatId + '\'' +
                ", mainCatIds='" + mainCatIds + '\'' +
                ", categoryIds='" + categoryIds + '\'' +
                ", tag='" + tag + '\'' +
                ", limitBuy='" + limitBuy + '\'' +
                ", isRecommend=" + isRecommend +
                ", isStapleFood=" + isStapleFood +
                ", packFee='" + packFee + '\'' +
                ", keywords='" + keywords + '\'' +
                ", goodsImages=" + goodsImages +
                ", productList=" + productList +
                ", descList=" + descList +
                ", propList=" + propList +
                ", saleWeekDates=" + saleWeekDates +
                ", saleTimeSlots=" + saleTimeSlots +
                ", isTop=" + isTop +
                '}';
    }

    /**
     * Same title/content shape as GoodsInfoEntity.Description but a distinct type with only the
     * implicit no-arg constructor. It is filled through setters, and copying needs a
     * field-by-field move.
     */
    public static class DescList {
        private String title;
        private String content;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "DescList{" +
                    "title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    /**
     * Same type/url shape as GoodsInfoEntity.GoodsImages but a distinct class. A list of one
     * cannot be assigned to the other without copying each entry.
     */
    public static class GoodsImages {
        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Per-spec entry of the outgoing record. Against GoodsInfoEntity.Product it adds stock and
     * lacks goodsId and isSellOut, so those two values are not carried by this class.
     */
    public static class ProductList {
        private String stockType;
        private String unit;
        private String price;
        private String barcode;
        private String packFee;
        private String id;
        private String name;
        private String weight;
        /**
         * stock and dailyStock are independent Strings. Nothing ties one to the other or to
         * stockType.
         */
        private String stock;
        private String dailyStock;

        public String getBarcode() {
            return barcode;
        }

        public String getDailyStock() {
            return dailyStock;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPackFee() {
            return packFee;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }

        public String getStockType() {
            return stockType;
        }

        public String getUnit() {
            return unit;
        }

        public String getWeight() {
            return weight;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setDailyStock(String dailyStock) {
            this.dailyStock = dailyStock;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackFee(String packFee) {
            this.packFee = packFee;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setStockType(String stockType) {
            this.stockType = stockType;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Prints all ten fields, including stock and barcode that GoodsInfoEntity.Product.toString
         * leaves out.
         */
        @Override
        public String toString() {
            return "ProductList{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", price='" + price + '\'' +
                    ", stock='" + stock + '\'' +
                    ", weight='" + weight + '\'' +
                    ", unit='" + unit + '\'' +
                    ", packFee='" + packFee + '\'' +
                    ", stockType='" + stockType + '\'' +
                    ", dailyStock='" + dailyStock + '\'' +
                    ", barcode='" + barcode + '\'' +
                    '}';
        }
    }

    /**
     * Option group for the outgoing record, matching GoodsInfoEntity.Prop plus a priceStatus flag.
     * The flag is a Boolean wrapper and stays null until set.
     */
    public static class PropList {
        private Boolean priceStatus;
        private String id;
        private String name;
        private String goodsId;
        private String type;
        private List<Values> values;
        /**
         * Primitive booleans default to false and cannot be null. Gson writes them under the keys
         * "isMust" and "isProduct" from the field names.
         */
        private boolean isMust;
        private boolean isProduct;
        /**
         * Both start at 1. Gson creates PropList through its implicit no-arg constructor, so JSON
         * without these keys yields min=1 and max=1. The setters accept any int, for example min 3
         * with max 2.
         */
        private int minSelect = 1;
        private int maxSelect = 1;

        public String getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public int getMaxSelect() {
            return maxSelect;
        }

        public int getMinSelect() {
            return minSelect;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public List<Values> getValues() {
            return values;
        }

        public boolean isMust() {
            return isMust;
        }

        public Boolean isPriceStatus() {
            return priceStatus;
        }

        public boolean isProduct() {
            return isProduct;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaxSelect(int maxSelect) {
            this.maxSelect = maxSelect;
        }

        public void setMinSelect(int minSelect) {
            this.minSelect = minSelect;
        }

        public void setMust(boolean must) {
            isMust = must;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceStatus(Boolean priceStatus) {
            this.priceStatus = priceStatus;
        }

        public void setProduct(boolean product) {
            isProduct = product;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValues(List<Values> values) {
            this.values = values;
        }

        /**
         * Lists every field except isProduct, so that flag never shows in log output.
         */
        @Override
        public String toString() {
            return "PropList{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", goodsId='" + goodsId + '\'' +
                    ", type='" + type + '\'' +
                    ", priceStatus=" + priceStatus +
                    ", values=" + values +
                    ", isMust=" + isMust +
                    ", minSelect=" + minSelect +
                    ", maxSelect=" + maxSelect +
                    '}';
        }

        /**
         * A choice with only its own five keys. It has none of the Product-style fields or Expose
         * annotations found in GoodsInfoEntity.Prop.Values, so those extra values are dropped when
         * converting into this type.
         */
        public static class Values {
            private String price;
            private String id;
            private String value;
            private String propId;
            private String productId;

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getProductId() {
                return productId;
            }

            public String getPropId() {
                return propId;
            }

            public String getValue() {
                return value;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setPropId(String propId) {
                this.propId = propId;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Omits productId, so two choices that differ only in productId look identical in
             * logs.
             */
            @Override
            public String toString() {
                return "Values{" +
                        "id='" + id + '\'' +
                        ", propId='" + propId + '\'' +
                        ", value='" + value + '\'' +
                        ", price='" + price + '\'' +
                        '}';
            }
        }
    }

    /**
     * A sale window as two Strings. No format is parsed and no order is checked, so an end earlier
     * than start is stored as given.
     */
    public static class SaleTimeSlots {
        private String end;
        private String start;

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }
}
