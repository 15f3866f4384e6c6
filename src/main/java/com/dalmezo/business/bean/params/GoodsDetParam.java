/*
 * Bean describing one goods item: texts, prices, stock, refund and booking switches, validity and
 * listing timing, purchase limits, store ids, and a two-level list of groups that each hold
 * product lines. Values pass through unchanged; nothing here parses prices or times or
 * cross-checks fields. The nested GroupListBean and ProductListBean are static and Serializable,
 * so the whole tree can serialize together, and toString walks the tree through each nested
 * toString.
 */
package com.dalmezo.business.bean.params;

import java.io.Serializable;
import java.util.List;

public class GoodsDetParam implements Serializable {

    private String title;
    private String id;
    private String subTitle;
    /**
     * pics is one String rather than a list; how several images are packed into it is left to
     * callers.
     */
    private String pics;
    /**
     * unPrice and price are Strings, so no arithmetic or rounding happens here; consumers parse
     * them, and an unparsable value fails only at that point.
     */
    private String unPrice;
    private String price;
    /**
     * stock is a String, unlike the int fields below, so it starts null rather than 0.
     */
    private String stock;
    /**
     * The five boolean switches default to false, so an unset flag and an explicit false look the
     * same.
     */
    private boolean isAnyRefund;
    private boolean isPastRefund;
    private boolean isRefund;
    private boolean isBook;
    /**
     * bookRule is stored independently of isBook; nothing here requires one when the other is set.
     */
    private String bookRule;
    private boolean isOverlay;
    /**
     * overlayNum is likewise independent of isOverlay and stays null unless set.
     */
    private String overlayNum;
    private String validStyle;
    /**
     * days, startTime, endTime, notUseTimes and useTime sit next to validStyle but are not tied to
     * it in code, and each can be null on its own.
     */
    private String days;
    private String startTime;
    private String endTime;
    private String notUseTimes;
    private String useTime;
    private String useRule;
    /**
     * putawayStyle and outStyle are ints that read 0 when unset. They are paired with the putTime
     * and outTime strings, which are not checked against them.
     */
    private int putawayStyle;
    private String putTime;
    private int outStyle;
    private String outTime;
    /**
     * buyMaxNum is a String while buyMaxNumDay is an int, so the first starts null and the second
     * starts 0, and readers must handle them differently.
     */
    private String buyMaxNum;
    private int buyMaxNumDay;
    private int goodsType;
    private String warmTip;
    private String scopeUse;
    private String useAstrict;
    private String goodsDesc;
    /**
     * Each GroupListBean carries its own productList, giving a list of lists; both levels are null
     * until set and are stored by reference.
     */
    private List<GroupListBean> groupList;
    /**
     * storeIds keeps the caller's list object, so later changes to that list are visible through
     * getStoreIds.
     */
    private List<String> storeIds;
    /**
     * cardCount, cover, keyword and shareFlag are stored like the rest but are left out of
     * toString output.
     */
    private String cardCount;
    private String cover;
    private String keyword;
    private String shareFlag;

    public String getBookRule() {
        return bookRule;
    }

    public String getBuyMaxNum() {
        return buyMaxNum;
    }

    public int getBuyMaxNumDay() {
        return buyMaxNumDay;
    }

    public String getCardCount() {
        return cardCount;
    }

    public String getCover() {
        return cover;
    }

    public String getDays() {
        return days;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getNotUseTimes() {
        return notUseTimes;
    }

    public int getOutStyle() {
        return outStyle;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getOverlayNum() {
        return overlayNum;
    }

    public String getPics() {
        return pics;
    }

    public String getPrice() {
        return price;
    }

    public String getPutTime() {
        return putTime;
    }

    public int getPutawayStyle() {
        return putawayStyle;
    }

    public String getScopeUse() {
        return scopeUse;
    }

    public String getShareFlag() {
        return shareFlag;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStock() {
        return stock;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUnPrice() {
        return unPrice;
    }

    public String getUseAstrict() {
        return useAstrict;
    }

    public String getUseRule() {
        return useRule;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getValidStyle() {
        return validStyle;
    }

    public String getWarmTip() {
        return warmTip;
    }

    /**
     * Because the getter is named isIsAnyRefund, JavaBeans introspection derives the property
     * isAnyRefund from it and from setIsAnyRefund. The same pattern holds for isIsBook,
     * isIsOverlay, isIsPastRefund and isIsRefund.
     */
    public boolean isIsAnyRefund() {
        return isAnyRefund;
    }

    public boolean isIsBook() {
        return isBook;
    }

    public boolean isIsOverlay() {
        return isOverlay;
    }

    public boolean isIsPastRefund() {
        return isPastRefund;
    }

    public boolean isIsRefund() {
        return isRefund;
    }

    public void setBookRule(String bookRule) {
        this.bookRule = bookRule;
    }

    public void setBuyMaxNum(String buyMaxNum) {
        this.buyMaxNum = buyMaxNum;
    }

    public void setBuyMaxNumDay(int buyMaxNumDay) {
        this.buyMaxNumDay = buyMaxNumDay;
    }

    public void setCardCount(String cardCount) {
        this.cardCount = cardCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The setter name matches the isIs getter, so introspection pairs the two as one read-write
     * property.
     */
    public void setIsAnyRefund(boolean isAnyRefund) {
        this.isAnyRefund = isAnyRefund;
    }

    public void setIsBook(boolean isBook) {
        this.isBook = isBook;
    }

    public void setIsOverlay(boolean isOverlay) {
        this.isOverlay = isOverlay;
    }

    public void setIsPastRefund(boolean isPastRefund) {
        this.isPastRefund = isPastRefund;
    }

    public void setIsRefund(boolean isRefund) {
        this.isRefund = isRefund;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNotUseTimes(String notUseTimes) {
        this.notUseTimes = notUseTimes;
    }

    public void setOutStyle(int outStyle) {
        this.outStyle = outStyle;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setOverlayNum(String overlayNum) {
        this.overlayNum = overlayNum;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPutTime(String putTime) {
        this.putTime = putTime;
    }

    public void setPutawayStyle(int putawayStyle) {
        this.putawayStyle = putawayStyle;
    }

    public void setScopeUse(String scopeUse) {
        this.scopeUse = scopeUse;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnPrice(String unPrice) {
        this.unPrice = unPrice;
    }

    public void setUseAstrict(String useAstrict) {
        this.useAstrict = useAstrict;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setValidStyle(String validStyle) {
        this.validStyle = validStyle;
    }

    public void setWarmTip(String warmTip) {
        this.warmTip = warmTip;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order from title through storeIds. groupList expands
        // through the nested toString methods: a group named G with an empty product list prints
        // groupList=[GroupListBean{groupName='G', productList=[]}].
        return "GoodsDetParam{" +
                "title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", pics='" + pics + '\'' +
                ", unPrice='" + unPrice + '\'' +
                ", price='" + price + '\'' +
                ", stock='" + stock + '\'' +
                ", isAnyRefund=" + isAnyRefund +
                ", isPastRefund=" + isPastRefund +
                ", isRefund=" + isRefund +
                ", isBook=" + isBook +
                ", bookRule='" + bookRule + '\'' +
                ", isOverlay=" + isOverlay +
                ", overlayNum='" + overlayNum + '\'' +
                ", validStyle='" + validStyle + '\'' +
                ", days='" + days + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", notUseTimes='" + notUseTimes + '\'' +
                ", useTime='" + useTime + '\'' +
                ", useRule='" + useRule + '\'' +
                ", putawayStyle=" + putawayStyle +
                ", putTime='" + putTime + '\'' +
                ", outStyle=" + outStyle +
                ", outTime='" + outTime + '\'' +
                ", buyMaxNum='" + buyMaxNum + '\'' +
                ", buyMaxNumDay=" + buyMaxNumDay +
                ", goodsType=" + goodsType +
                ", warmTip='" + warmTip + '\'' +
                ", scopeUse='" + scopeUse + '\'' +
                ", useAstrict='" + useAstrict + '\'' +
                ", goodsDesc='" + goodsDesc + '\'' +
                ", groupList=" + groupList +
                ", storeIds=" + storeIds +
                '}';
    }

    /**
     * A named group of product lines; being static, it can be built without a GoodsDetParam
     * instance.
     */
    public static class GroupListBean implements Serializable {

        private String groupName;
        private List<ProductListBean> productList;

        public String getGroupName() {
            return groupName;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        @Override
        public String toString() {
            // Delegates to List.toString, which calls ProductListBean.toString for each element; a
            // null productList prints productList=null.
            return "GroupListBean{" +
                    "groupName='" + groupName + '\'' +
                    ", productList=" + productList +
                    '}';
        }

        /**
         * One product line in a group, with id and productId kept as separate strings; nothing
         * here links productId to any other field.
         */
        public static class ProductListBean implements Serializable {

            private String id;
            private String name;
            private String productId;
            private String unit;
            /**
             * num and price are Strings, so a line total such as num 2 times price 3.50 is not
             * computed here; a reader must parse both first.
             */
            private String num;
            private String price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getProductId() {
                return productId;
            }

            public String getUnit() {
                return unit;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            @Override
            public String toString() {
                // Unset fields render as the word null inside quotes, e.g. id='null', because
                // string concatenation turns a null reference into "null".
                return "ProductListBean{" +
                        "id='" + id + '\'' +
                        ", name='" + name + '\'' +
                        ", productId='" + productId + '\'' +
                        ", unit='" + unit + '\'' +
                        ", num='" + num + '\'' +
                        ", price='" + price + '\'' +
                        '}';
            }
        }
    }
}
