/*
 * Holds one goods list item as it comes back from the goods endpoints, along with two nested
 * types: its promotion and its display labels. Every field is a plain property with a getter and
 * setter, and no method checks or derives anything. Prices, stock and the sales text are strings,
 * while the flags, the status, the row number and the numeric sales count are primitives. Unset
 * primitives therefore read false or 0 instead of null, so "absent" and "zero" look the same. All
 * nested types are Serializable too, because serializing a Good also writes any PromoteInfo or
 * ViewSwitch it holds.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/** Goods/product list item as the goods endpoints return it. */
public class Good implements Serializable {

    private String id;
    private String productId;
    private String rootId;
    private String categoryId;
    private String name;
    private String cover;
    /**
     * price, orgPrice and maxPrice are all text, so comparing them, for example showing a price
     * range or a struck-out original price, means parsing them first. Nothing here makes sure
     * maxPrice is at least price.
     */
    private String price;
    private String orgPrice;
    private String maxPrice;
    /**
     * Stock is held as text, separately from sellOut, and nothing ties the two together. A stock
     * of "0" does not set sellOut, and sellOut can be true while stock says otherwise.
     */
    private String stock;
    /**
     * The display text for sales is stored separately from the numeric msaleCount, and no code
     * keeps the two in step.
     */
    private String msaleCountText;
    private String tag;
    private String disabledReason;
    /**
     * Read through isIsMorePrice, which JavaBeans introspection names property "isMorePrice", so
     * it matches setIsMorePrice.
     */
    private boolean isMorePrice;
    private boolean sellOut;
    private boolean disabled;
    /**
     * Defaults to false and, unlike the other flags, looks like state a caller toggles, since
     * nothing here resets it.
     */
    private boolean checked;
    /**
     * Defaults to 0 when the value is missing, so a real status of 0 cannot be told apart from an
     * unset one.
     */
    private int checkStatus;
    /**
     * An int that defaults to 0. It is separate from ViewSwitch.rowNum, and nothing links the two.
     */
    private int rowNum;
    /**
     * Held as a long, so large counts don't overflow an int. It reads 0 when unset.
     */
    private long msaleCount;
    /**
     * Null when the item carries no promotion, so callers must null-check it before reading its
     * status or text.
     */
    private PromoteInfo promoteInfo;
    /**
     * Null when absent. The getter hands back the stored list itself, not a copy.
     */
    private List<ViewSwitch> viewSwitch;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getRootId() {
        return rootId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getOrgPrice() {
        return orgPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getStock() {
        return stock;
    }

    public String getMsaleCountText() {
        return msaleCountText;
    }

    public String getTag() {
        return tag;
    }

    public String getDisabledReason() {
        return disabledReason;
    }

    public boolean isIsMorePrice() {
        return isMorePrice;
    }

    public boolean isSellOut() {
        return sellOut;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public int getRowNum() {
        return rowNum;
    }

    public long getMsaleCount() {
        return msaleCount;
    }

    public PromoteInfo getPromoteInfo() {
        return promoteInfo;
    }

    public List<ViewSwitch> getViewSwitch() {
        return viewSwitch;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOrgPrice(String orgPrice) {
        this.orgPrice = orgPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setMsaleCountText(String msaleCountText) {
        this.msaleCountText = msaleCountText;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDisabledReason(String disabledReason) {
        this.disabledReason = disabledReason;
    }

    public void setIsMorePrice(boolean isMorePrice) {
        this.isMorePrice = isMorePrice;
    }

    public void setSellOut(boolean sellOut) {
        this.sellOut = sellOut;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setMsaleCount(long msaleCount) {
        this.msaleCount = msaleCount;
    }

    public void setPromoteInfo(PromoteInfo promoteInfo) {
        this.promoteInfo = promoteInfo;
    }

    public void setViewSwitch(List<ViewSwitch> viewSwitch) {
        this.viewSwitch = viewSwitch;
    }

    /**
     * One promotion attached to a goods item. It carries a numeric status next to two text fields
     * for showing that status, and nothing here derives the text from the number.
     */
    public static class PromoteInfo implements Serializable {

        private String id;
        private String type;
        private String text;
        private String statusText;
        private String statusDesc;
        /**
         * Defaults to 0 when unset, just like Good.checkStatus.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public int getStatus() {
            return status;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One display label or switch on a goods item. It is a separate type from
     * GoodsListEntity.ListBean.ViewSwitchBean and has more fields, so the two can't be used in
     * place of each other.
     */
    public static class ViewSwitch implements Serializable {

        private String id;
        private String type;
        private String label;
        private String style;
        /**
         * Defaults to 0. It is independent of the enclosing Good's rowNum.
         */
        private int rowNum;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }

        public String getStyle() {
            return style;
        }

        public int getRowNum() {
            return rowNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setRowNum(int rowNum) {
            this.rowNum = rowNum;
        }
    }
}
