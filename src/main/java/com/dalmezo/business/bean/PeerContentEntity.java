/*
 * Holds one record made of mchId, mchName, a name, string counts, rates and amounts, and four
 * lists of nested entries. Three nested types serve those lists: goodsList uses GoodsListBean,
 * list uses ListBean, and scoreList and commentList share ScoreListBean. Values go in through
 * setters and come out unchanged through getters, and nothing computes rates from counts or checks
 * any field. Unlike the beans in the other files, these types do not implement Serializable.
 */
package com.dalmezo.business.bean;

import java.util.List;

/**
 * Because neither this class nor its nested types implement Serializable, Java serialization
 * throws NotSerializableException when it reaches one of these objects, including when it is held
 * inside a Serializable object.
 */
public class PeerContentEntity {

    private String mchId;
    private String mchName;
    /**
     * count, amount, myCount and myAmount are four independent strings, and nothing here keeps any
     * relation between the plain and my variants.
     */
    private String count;
    private String amount;
    private String orderCount;
    /**
     * orderRate and clickRate are stored as given, not derived from orderCount, showCount or
     * clickCount, so they can disagree with those counts.
     */
    private String orderRate;
    private String clickRate;
    private String showCount;
    private String clickCount;
    private String myCount;
    private String name;
    private String myAmount;
    /**
     * List fields start as null and keep the caller's list, not a copy.
     */
    private List<GoodsListBean> goodsList;
    /**
     * scoreList and commentList share ScoreListBean, so a change to that type affects both lists,
     * and an element can move between them without conversion.
     */
    private List<ScoreListBean> scoreList;
    private List<ScoreListBean> commentList;
    private List<ListBean> list;

    /**
     * Getters hand back the stored reference, so editing a returned list edits this record.
     */
    public String getAmount() {
        return amount;
    }

    public String getClickCount() {
        return clickCount;
    }

    public String getClickRate() {
        return clickRate;
    }

    public List<ScoreListBean> getCommentList() {
        return commentList;
    }

    public String getCount() {
        return count;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMchId() {
        return mchId;
    }

    public String getMchName() {
        return mchName;
    }

    public String getMyAmount() {
        return myAmount;
    }

    public String getMyCount() {
        return myCount;
    }

    public String getName() {
        return name;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getOrderRate() {
        return orderRate;
    }

    public List<ScoreListBean> getScoreList() {
        return scoreList;
    }

    public String getShowCount() {
        return showCount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public void setClickRate(String clickRate) {
        this.clickRate = clickRate;
    }

    public void setCommentList(List<ScoreListBean> commentList) {
        this.commentList = commentList;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public void setMyAmount(String myAmount) {
        this.myAmount = myAmount;
    }

    public void setMyCount(String myCount) {
        this.myCount = myCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderRate(String orderRate) {
        this.orderRate = orderRate;
    }

    public void setScoreList(List<ScoreListBean> scoreList) {
        this.scoreList = scoreList;
    }

    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    /**
     * One goods entry. saleCount and price are strings, so ranking or totaling entries needs a
     * parse and a rule for null or non-numeric text.
     */
    public static class GoodsListBean {
        private String goodsName;
        private String saleCount;
        private String price;
        private String cover;

        public String getCover() {
            return cover;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }
    }

    /**
     * Serves both scoreList and commentList, so all nine string fields exist in either list, and
     * any field left unset reads as null.
     */
    public static class ScoreListBean {
        private String id;
        private String mchName;
        private String mchId;
        /**
         * synthesize, taste and pack are strings with no numeric range checked here.
         */
        private String synthesize;
        private String taste;
        private String pack;
        private String commentCount;
        private String replyCount;
        /**
         * replyRate is set directly and is not derived from replyCount or commentCount.
         */
        private String replyRate;

        public String getCommentCount() {
            return commentCount;
        }

        public String getId() {
            return id;
        }

        public String getMchName() {
            return mchName;
        }

        public String getMchId() {
            return mchId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public String getPack() {
            return pack;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getReplyRate() {
            return replyRate;
        }

        public String getSynthesize() {
            return synthesize;
        }

        public String getTaste() {
            return taste;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMchName(String mchName) {
            this.mchName = mchName;
        }

        public void setPack(String pack) {
            this.pack = pack;
        }

        public void setReplyCount(String replyCount) {
            this.replyCount = replyCount;
        }

        public void setReplyRate(String replyRate) {
            this.replyRate = replyRate;
        }

        public void setSynthesize(String synthesize) {
            this.synthesize = synthesize;
        }

        public void setTaste(String taste) {
            this.taste = taste;
        }
    }

    /**
     * Wide entry type with 18 string fields: icon and colour fields, an mch's identity and
     * figures, time bounds, and a type with its text. No subset has to be filled, so readers
     * should treat every field as possibly null.
     */
    public static class ListBean {
        private String icon;
        private String liteIcon;
        /**
         * colour, bgColour and bdColour are stored as given, and no format is checked.
         */
        private String colour;
        private String bgColour;
        private String bdColour;
        private String psName;
        private String mchId;
        private String mchName;
        private String orderCount;
        private String amount;
        /**
         * minTime and maxTime are separate strings, and nothing checks that minTime comes before
         * maxTime.
         */
        private String minTime;
        private String maxTime;
        private String shippingFee;
        private String time;
        /**
         * type and typeText are set independently, so nothing keeps the text matching the type.
         */
        private String type;
        private String typeText;
        private String value;
        /**
         * infoType is a separate string from type, and both can be set to anything.
         */
        private String infoType;

        public String getAmount() {
            return amount;
        }

        public String getBdColour() {
            return bdColour;
        }

        public String getBgColour() {
            return bgColour;
        }

        public String getColour() {
            return colour;
        }

        public String getIcon() {
            return icon;
        }

        public String getInfoType() {
            return infoType;
        }

        public String getLiteIcon() {
            return liteIcon;
        }

        public String getMaxTime() {
            return maxTime;
        }

        public String getMchId() {
            return mchId;
        }

        public String getMchName() {
            return mchName;
        }

        public String getMinTime() {
            return minTime;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getPsName() {
            return psName;
        }

        public String getShippingFee() {
            return shippingFee;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getTypeText() {
            return typeText;
        }

        public String getValue() {
            return value;
        }

        /**
         * Setters assign with no copy and no check, and passing null clears the field.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBdColour(String bdColour) {
            this.bdColour = bdColour;
        }

        public void setBgColour(String bgColour) {
            this.bgColour = bgColour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public void setLiteIcon(String liteIcon) {
            this.liteIcon = liteIcon;
        }

        public void setMaxTime(String maxTime) {
            this.maxTime = maxTime;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public void setMchName(String mchName) {
            this.mchName = mchName;
        }

        public void setMinTime(String minTime) {
            this.minTime = minTime;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setPsName(String psName) {
            this.psName = psName;
        }

        public void setShippingFee(String shippingFee) {
            this.shippingFee = shippingFee;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
