/*
 * Holds one goods record with its selectable properties as a three-level data tree: the outer
 * object carries a GoodsInfoBean and a list of PropsBean, and each PropsBean carries a list of
 * ValuesBean. Every accessor reads or writes one field directly, with no checks, conversion or
 * defaults beyond Java's own, so unset references are null, the int is 0 and the booleans are
 * false. Prices and ids are kept as text, so any comparison or arithmetic on them is up to
 * callers.
 */
package com.dalmezo.business.bean;

import java.util.List;

public class AttrsInventoryBean {
    private GoodsInfoBean goodsInfo;
    /**
     * setProps stores the list it is given, not a copy, and getProps returns that same list, so
     * later changes made through either reference change this bean.
     */
    private List<PropsBean> props;

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public List<PropsBean> getProps() {
        return props;
    }

    public void setProps(List<PropsBean> props) {
        this.props = props;
    }

    /**
     * Static nested, so instances can be built without an outer AttrsInventoryBean. Both price and
     * maxPrice are strings, and nothing here checks that maxPrice is at least price or that either
     * parses as a number.
     */
    public static class GoodsInfoBean {
        private String goodsId;
        private String name;
        private String price;
        private String goodsCover;
        private String maxPrice;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }
    }

    /**
     * One property of the goods with its list of options. goodsId here is not linked to the
     * goodsId in GoodsInfoBean, so the two can hold different values.
     */
    public static class PropsBean {
        /**
         * Reads 0 when never set; this class gives no meaning to particular values.
         */
        private int type;
        /**
         * Held as a string rather than a boolean, so callers must test its text; null when never
         * set.
         */
        private String hasImage;
        private String name;
        private String id;
        private String goodsId;
        /**
         * Primitive, so it reads false until set.
         */
        private boolean priceStatus;
        /**
         * Same ownership as props: the stored list is shared with whoever passed it in or fetched
         * it.
         */
        private List<ValuesBean> values;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getHasImage() {
            return hasImage;
        }

        public void setHasImage(String hasImage) {
            this.hasImage = hasImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public boolean isPriceStatus() {
            return priceStatus;
        }

        public void setPriceStatus(boolean priceStatus) {
            this.priceStatus = priceStatus;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public void setValues(List<ValuesBean> values) {
            this.values = values;
        }

        /**
         * One selectable option. propId is a plain string and is not checked against the id of the
         * enclosing PropsBean.
         */
        public static class ValuesBean {
            private String value;
            private String id;
            private String price;
            private String propId;
            private String icon;
            /**
             * Primitive flag, false by default; the three sellOut strings beside it are
             * independent and are not cleared or filled when the flag changes.
             */
            private boolean isSellOut;
            private String sellOutGoods;
            private String sellOutType;
            private String sellOutTime;

            public String getSellOutTime() {
                return sellOutTime;
            }

            public String getSellOutGoods() {
                return sellOutGoods;
            }

            public void setSellOutGoods(String sellOutGoods) {
                this.sellOutGoods = sellOutGoods;
            }

            public void setSellOutTime(String sellOutTime) {
                this.sellOutTime = sellOutTime;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrice() {
                return price;
            }

            public String getPropId() {
                return propId;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPropId(String propId) {
                this.propId = propId;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            /**
             * The accessor names come from prefixing the field name isSellOut, giving isIsSellOut
             * and setIsSellOut, so any code that finds this property by name must use these forms.
             */
            public boolean isIsSellOut() {
                return isSellOut;
            }

            public void setIsSellOut(boolean isSellOut) {
                this.isSellOut = isSellOut;
            }

            public String getSellOutType() {
                return sellOutType;
            }

            public void setSellOutType(String sellOutType) {
                this.sellOutType = sellOutType;
            }
        }
    }
}
