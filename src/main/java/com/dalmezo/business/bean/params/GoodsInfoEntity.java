/*
 * Holds one goods record as a tree of serializable beans: the top-level item, its Description
 * blocks, its per-spec Product entries, its GoodsImages, and its Prop option groups, each group
 * holding Values. Every member is a getter, a setter or a toString. No method checks, converts or
 * derives a value, so nulls, empty strings, duplicates and malformed numbers pass through
 * unchanged. List setters keep the caller's list reference, so later changes to that list show
 * through the matching getter. Values carries, besides its own keys, copies of Product-style
 * fields that are marked with Gson's Expose so they can be left out when written.
 */
package com.dalmezo.business.bean.params;

import com.google.gson.annotations.Expose;

import com.dalmezo.business.bean.TimeSlot;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoEntity implements Serializable {
    /**
     * categoryId/categoryIds and mainCatId/mainCatIds are each single Strings. This class never
     * splits, joins or cross-checks the singular and plural forms, so keeping them consistent is
     * the caller's job.
     */
    private String categoryId;
    private String categoryIds;
    private String checkStatus;
    private String cover;
    private String description;
    private List<Description> descList;
    private List<GoodsImages> goodsImages;
    private List<Product> productList;
    private String id;
    /**
     * The quantity and money fields are kept as raw Strings: minBuy, limitBuy, packFee, stock,
     * maxPrice, price, sort and specCount. Any arithmetic needs the caller to parse them and to
     * handle null, "" and non-numeric text, for example by catching NumberFormatException.
     */
    private String minBuy;
    private String limitBuy;
    private String keywords;
    private String mainCatId;
    private String mainCatIds;
    private String packFee;
    private String infoImages;
    private String mainCatName;
    private String categoryName;
    private String name;
    /**
     * These Boolean wrappers start as null until set: saleStatus, isRecommend, isStapleFood and
     * hasSpec. Unboxing one that was never filled, as in if (isSaleStatus()), throws
     * NullPointerException. isTop is the only one with a starting value.
     */
    private Boolean saleStatus;
    private Boolean isRecommend;
    private Boolean isStapleFood;
    private String stock;
    private String status;
    private String maxPrice;
    private String price;
    private String tag;
    private String storeType;
    private List<Prop> propList;
    /**
     * Sale times use TimeSlot, not GoodsInfoParams.SaleTimeSlots, so copying between the two
     * classes means rebuilding each slot.
     */
    private List<TimeSlot> saleTimeSlots;
    /**
     * Weekdays are Strings here, while GoodsInfoParams.saleWeekDates holds Integers. Moving data
     * either way needs an explicit conversion per element.
     */
    private List<String> saleWeekDates;
    private String sort;
    private String specCount;
    private Boolean hasSpec;
    private String proType;
    private String mchId;
    /**
     * Starts as false, unlike the other Boolean fields. Gson builds this class through its
     * implicit no-arg constructor, so the false survives when the JSON has no isTop key.
     */
    private Boolean isTop = false;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCover() {
        return cover;
    }

    public List<Description> getDescList() {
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

    public String getMainCatName() {
        return mainCatName;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMchId() {
        return mchId;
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

    public String getPrice() {
        return price;
    }

    public String getProType() {
        return proType;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public List<Prop> getPropList() {
        return propList;
    }

    public List<TimeSlot> getSaleTimeSlots() {
        return saleTimeSlots;
    }

    public List<String> getSaleWeekDates() {
        return saleWeekDates;
    }

    public String getSort() {
        return sort;
    }

    public String getSpecCount() {
        return specCount;
    }

    public String getStatus() {
        return status;
    }

    public String getStock() {
        return stock;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The accessor pair is named getTop/setTop, but Gson maps by field name. The JSON key is
     * therefore "isTop", just as isIsRecommend and isIsStapleFood map to "isRecommend" and
     * "isStapleFood".
     */
    public Boolean getTop() {
        return isTop;
    }

    /**
     * Returns the wrapper as stored, so the result is null, not false, when hasSpec was never set.
     */
    public Boolean isHasSpec() {
        return hasSpec;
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

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescList(List<Description> descList) {
        this.descList = descList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsImages(List<GoodsImages> goodsImages) {
        this.goodsImages = goodsImages;
    }

    public void setHasSpec(Boolean hasSpec) {
        this.hasSpec = hasSpec;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoImages(String infoImages) {
        this.infoImages = infoImages;
    }

    public void setIsRecommend(Boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsStapleFood(Boolean isStapleFood) {
        this.isStapleFood = isStapleFood;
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

    public void setMainCatName(String mainCatName) {
        this.mainCatName = mainCatName;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public void setPropList(List<Prop> propList) {
        this.propList = propList;
    }

    public void setSaleStatus(Boolean saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSaleTimeSlots(List<TimeSlot> saleTimeSlots) {
        this.saleTimeSlots = saleTimeSlots;
    }

    public void setSaleWeekDates(List<String> saleWeekDates) {
        this.saleWeekDates = saleWeekDates;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSpecCount(String specCount) {
        this.specCount = specCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTop(Boolean top) {
        isTop = top;
    }

    /**
     * Prints only propList, so a log line of this object shows the option groups and none of the
     * name, price or id fields. Each group is rendered through Prop.toString.
     */
    @Override
    public String toString() {
        return "GoodsInfoEntity{" +
                "propList=" + propList +
                '}';
    }

    /**
     * A title/content pair, one entry of descList. It carries no logic beyond storage.
     */
    public static class Description implements Serializable {
        private String title;
        private String content;

        /**
         * Declaring the two-argument constructor removes Java's implicit default constructor. This
         * explicit no-arg one keeps new Description() and setter-based filling working, and Gson
         * uses it when creating instances.
         */
        public Description() {
        }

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

        public Description(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    /**
     * One sellable spec of the goods, with its own price, packFee, unit, weight and stock settings
     * as Strings. goodsId points back to the owning record's id by value only; nothing here
     * enforces that link.
     */
    public static class Product implements Serializable {
        private String id;
        private String dailyStock;

        public String getWeight() {
            return weight;
        }

        private String weight;
        private String barcode;
        private String goodsId;
        private String stockType;
        private String packFee;
        private String unit;
        private Boolean isSellOut;
        private String price;
        private String name;

        public String getBarcode() {
            return barcode;
        }

        public String getDailyStock() {
            return dailyStock;
        }

        public String getGoodsId() {
            return goodsId;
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

        public String getStockType() {
            return stockType;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Boolean wrapper: null means the sold-out state was never given, which callers must not
         * read as false without checking.
         */
        public Boolean isIsSellOut() {
            return isSellOut;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setDailyStock(String dailyStock) {
            this.dailyStock = dailyStock;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsSellOut(Boolean sellOut) {
            isSellOut = sellOut;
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
         * Shows only name, price, weight, unit and packFee. id, goodsId, barcode, stockType,
         * dailyStock and isSellOut do not appear in logs.
         */
        @Override
        public String toString() {
            return "Product{" +
                    "name='" + name + '\'' +
                    ", price='" + price + '\'' +
                    ", weight='" + weight + '\'' +
                    ", unit='" + unit + '\'' +
                    ", packFee='" + packFee + '\'' +
                    '}';
        }
    }

    /**
     * An image entry as a type/url pair. With no toString override, it prints in Object's default
     * ClassName@hash form.
     */
    public static class GoodsImages implements Serializable {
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

    public static class InfoImages {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One selectable option group. values lists its choices, isMust and the minSelect/maxSelect
     * pair describe how many choices apply, and isProduct is a flag stored alongside.
     */
    public static class Prop implements Serializable {
        private String id;
        private String name;
        private String goodsId;
        private String type;
        private List<Values> values;
        /**
         * Primitive booleans, so they are false when absent and can never be null. This differs
         * from the Boolean wrappers on the outer class.
         */
        private boolean isProduct;
        private boolean isMust;
        /**
         * Both default to 1, so a group that never sets them describes exactly one choice. The
         * setters accept any int, including a minSelect above maxSelect or a negative value.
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

        /**
         * The field is isMust, so Gson reads and writes the key "isMust" even though the accessors
         * are isMust/setMust. The same holds for isProduct.
         */
        public boolean isMust() {
            return isMust;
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
         * One choice inside a Prop. id, productId, propId, value and price are the choice's own
         * data, and the fields after them share names and types with Product's fields.
         */
        public static class Values implements Serializable {
            /**
             * These five fields carry no Expose annotation. Expose only has effect when Gson is
             * built with excludeFieldsWithoutExposeAnnotation(); under that setting these five are
             * skipped in both directions. With a default Gson, Expose is ignored and every field
             * is written.
             */
            private String id;
            private String productId;
            private String propId;
            private String value;
            private String price;

            /*额外增加的参数*/
            @Expose(serialize = false)
            private String goodsId;
            /**
             * Like goodsId above, each field marked serialize=false is left out of output produced
             * through Expose. Values read back that way will have these fields null, so
             * they must be filled in again after loading.
             */
            @Expose(serialize = false)
            private String name;
            @Expose(serialize = false)
            private String weight;
            @Expose(serialize = false)
            private String unit;
            @Expose(serialize = false)
            private String packFee;
            @Expose(serialize = false)
            private String dailyStock;
            /**
             * The field is isSellOut while the accessors are getSellOut/setSellOut, so the Gson
             * key stays "isSellOut". The value may be null.
             */
            @Expose(serialize = false)
            private Boolean isSellOut;
            @Expose(serialize = false)
            private String barcode;

            public String getBarcode() {
                return barcode;
            }

            public String getDailyStock() {
                return dailyStock;
            }

            public String getGoodsId() {
                return goodsId;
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

            public String getProductId() {
                return productId;
            }

            public String getPropId() {
                return propId;
            }

            public Boolean getSellOut() {
                return isSellOut;
            }

            public String getUnit() {
                return unit;
            }

            public String getValue() {
                return value;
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

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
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

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setPropId(String propId) {
                this.propId = propId;
            }

            public void setSellOut(Boolean sellOut) {
                isSellOut = sellOut;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            /**
             * Prints only the eight Product-style fields. A logged Values does not show id, value
             * or price, so it cannot tell two choices apart when those extra fields are null.
             */
            @Override
            public String toString() {
                return "Values{" +
                        "goodsId='" + goodsId + '\'' +
                        ", name='" + name + '\'' +
                        ", weight='" + weight + '\'' +
                        ", unit='" + unit + '\'' +
                        ", packFee='" + packFee + '\'' +
                        ", dailyStock='" + dailyStock + '\'' +
                        ", isSellOut=" + isSellOut +
                        ", barcode='" + barcode + '\'' +
                        '}';
            }
        }

        /**
         * Lists every field except isProduct. The values list is expanded through Values.toString.
         */
        @Override
        public String toString() {
            return "Prop{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", goodsId='" + goodsId + '\'' +
                    ", type='" + type + '\'' +
                    ", values=" + values +
                    ", isMust=" + isMust +
                    ", minSelect=" + minSelect +
                    ", maxSelect=" + maxSelect +
                    '}';
        }
    }
}
