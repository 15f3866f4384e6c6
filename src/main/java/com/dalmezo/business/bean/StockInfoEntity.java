/*
 * Serializable stock data for one goods item: its id, a spec count and one Stock row per spec.
 * toString includes the list, which prints each row through Stock.toString.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class StockInfoEntity implements Serializable {

    /**
     * goodsId : 商品ID
     * specCount : 商品规格数量
     */
    private String goodsId;
    /**
     * Stored separately from list and never computed from list.size(), so the two can disagree.
     */
    private Integer specCount;
    private List<Stock> list;

    public String getGoodsId() {
        return goodsId;
    }

    public List<Stock> getList() {
        return list;
    }

    public Integer getSpecCount() {
        return specCount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setList(List<Stock> list) {
        this.list = list;
    }

    public void setSpecCount(Integer specCount) {
        this.specCount = specCount;
    }

    @Override
    public String toString() {
        return "StockInfoEntity{" +
                "goodsId='" + goodsId + '\'' +
                ", specCount=" + specCount +
                ", list=" + list +
                '}';
    }

    /**
     * Stock data for one spec, all text apart from the boxed sell-out flag.
     */
    public static class Stock implements Serializable {
        /**
         * id : 规格ID
         * goodsId : 商品ID
         * name : 规格名称
         * **stock : 规格库存 **
         * dailyStock : 每日固定配额
         * stockType : 0,现有库存 1，日常固定配额
         * isSellOut : 是否售罄
         */

        private String id;
        private String goodsId;
        private String name;
        /**
         * Stock and daily quota are Strings; parse them before comparing, e.g.
         * Integer.parseInt("5") gives 5, while null or non-numeric text throws.
         */
        private String stock;
        private String dailyStock;
        /**
         * Stock type is text, so compare it as a String, e.g. "0".equals(getStockType()).
         */
        private String stockType;
        /**
         * Boxed flag, null when not set; getSellOut and isIsSellOut both read it and setSellOut
         * and setIsSellOut both write it, so either name pair reaches the same value.
         */
        private Boolean isSellOut;
        private String sellOutType;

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

        /**
         * Returns the boxed value; using it directly in an if throws NullPointerException when the
         * flag is unset.
         */
        public Boolean getSellOut() {
            return isSellOut;
        }

        public String getSellOutType() {
            return sellOutType;
        }

        public String getStock() {
            return stock;
        }

        public String getStockType() {
            return stockType;
        }

        public Boolean isIsSellOut() {
            return isSellOut;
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

        public void setIsSellOut(Boolean isSellOut) {
            this.isSellOut = isSellOut;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSellOut(Boolean sellOut) {
            isSellOut = sellOut;
        }

        public void setSellOutType(String sellOutType) {
            this.sellOutType = sellOutType;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setStockType(String stockType) {
            this.stockType = stockType;
        }

        /**
         * Leaves out sellOutType, so rows that differ only in that field print the same text.
         */
        @Override
        public String toString() {
            return "Stock{" +
                    "id='" + id + '\'' +
                    ", goodsId='" + goodsId + '\'' +
                    ", name='" + name + '\'' +
                    ", stock='" + stock + '\'' +
                    ", dailyStock='" + dailyStock + '\'' +
                    ", stockType='" + stockType + '\'' +
                    ", isSellOut=" + isSellOut +
                    '}';
        }
    }


}
