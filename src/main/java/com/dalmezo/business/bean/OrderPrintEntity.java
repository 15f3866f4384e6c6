/*
 * Holds one order as a tree of mutable values: the top-level object carries the order's own scalar
 * fields, a list of bags whose entries are line items, and five more lists of name, value and
 * price entries. Each type stores what its setters receive and returns it unchanged from its
 * getters, with no validation and no computed values, so any formatting or arithmetic happens in
 * the caller. Most amounts, counts and times are strings, so callers must parse them and treat
 * null as unset. Every type implements Serializable, so a filled tree can be written and read as
 * one object graph.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from each class's members. Adding, removing
 * or retyping a field changes that value, and data serialized before the change then fails to
 * deserialize.
 */
public class OrderPrintEntity implements Serializable {
    private String storeName;
    private String storePhone;
    private String consignee;
    private String phone;
    private String address;
    private String orderNo;
    /**
     * createTime, pushTime and time are free-form strings that nothing here parses or orders, so a
     * caller comparing two of them must parse both and decide what null or unparsable text means.
     */
    private String createTime;
    private String pushTime;
    private String time;
    private String weight;
    /**
     * realAmount and totalAmount are set independently, and neither is computed from the other or
     * from the line items, so nothing here makes them agree.
     */
    private String realAmount;
    private String totalAmount;
    /**
     * goodsNum is a string set by the caller, not counted from orderItems, so it can differ from
     * the actual number of items.
     */
    private String goodsNum;
    private String orderId;
    private String comment;
    /**
     * Nothing here increments printCount, so any counting is done by whoever sets it.
     */
    private String printCount;
    /**
     * Defaults to false when setPrivacy is never called; being a primitive it cannot be null,
     * unlike the boxed orderType.
     */
    private boolean isPrivacy = false;
    /**
     * Like every list field here, this stays null until set. The setter keeps the caller's list
     * itself, not a copy, so later changes to that list show through this object.
     */
    private List<OrderItemsBean> orderItems;
    /**
     * The five lists from mchItems to giveList use element types with identical members. The types
     * are still distinct, so a list of one cannot go to another's setter without converting each
     * element.
     */
    private List<MchItemsBean> mchItems;
    private List<PlatItemsBean> platItems;
    private List<FeeListBean> feeList;
    private List<ActListBean> actList;
    private List<GiveListBean> giveList;
    /**
     * truthPhone and phone are set and read independently, and nothing in this class links either
     * one to isPrivacy.
     */
    private String truthPhone;
    private String timeType;
    private String amount;

    /**
     * Boxed, so it is null until set, and unboxing it to an int before then throws
     * NullPointerException.
     */
    private Integer orderType;

    /**
     * Getters return the stored reference, so a caller who edits a returned list is editing this
     * order's list.
     */
    public List<ActListBean> getActList() {
        return actList;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<FeeListBean> getFeeList() {
        return feeList;
    }

    public List<GiveListBean> getGiveList() {
        return giveList;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public List<MchItemsBean> getMchItems() {
        return mchItems;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getPhone() {
        return phone;
    }

    public List<PlatItemsBean> getPlatItems() {
        return platItems;
    }

    public String getPrintCount() {
        return printCount;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getTime() {
        return time;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTruthPhone() {
        return truthPhone;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Under JavaBeans naming, this getter and setPrivacy expose a boolean property called privacy
     * while the field is called isPrivacy. A mapper that works from field names rather than
     * accessors sees the other name.
     */
    public boolean isPrivacy() {
        return isPrivacy;
    }

    /**
     * Setters assign with no copy and no check, and passing null clears the field.
     */
    public void setActList(List<ActListBean> actList) {
        this.actList = actList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFeeList(List<FeeListBean> feeList) {
        this.feeList = feeList;
    }

    public void setGiveList(List<GiveListBean> giveList) {
        this.giveList = giveList;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setMchItems(List<MchItemsBean> mchItems) {
        this.mchItems = mchItems;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatItems(List<PlatItemsBean> platItems) {
        this.platItems = platItems;
    }

    public void setPrintCount(String printCount) {
        this.printCount = printCount;
    }

    public void setPrivacy(boolean privacy) {
        isPrivacy = privacy;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTruthPhone(String truthPhone) {
        this.truthPhone = truthPhone;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * One bag of the order: bagNo and name label the group, and items holds its line items. Both
     * this type and each ItemsBean carry their own bagNo, and nothing here keeps the two the same.
     */
    public static class OrderItemsBean implements Serializable {

        private String bagNo;
        private String name;
        private List<ItemsBean> items;

        public String getBagNo() {
            return bagNo;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }

        public void setBagNo(String bagNo) {
            this.bagNo = bagNo;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One line item with current and original price and total, a pack fee, refund fields and a
         * tree of chosen properties. Prices are strings, so summing items means parsing each one
         * and choosing how to treat null or non-numeric text.
         */
        public static class ItemsBean implements Serializable {
            public String getGoodsId() {
                return goodsId;
            }

            private String goodsId;
            private String id;
            /**
             * orgPrice and orgTotalAmount sit beside price and totalAmount. All four are set
             * independently, so no relation among them is enforced.
             */
            private String orgPrice;
            private String orgTotalAmount;
            private String bagNo;
            private String goodsCover;
            private String goodsName;
            private String goodsType;
            private String packFee;
            private String price;
            private String productId;
            /**
             * propText is stored apart from props and is not built from it, so the two can
             * disagree.
             */
            private String propText;
            private String totalAmount;
            /**
             * itemCount is an Integer while backCount and osCount are strings, so comparing them
             * needs a null check on one side and a parse on the other.
             */
            private Integer itemCount;
            /**
             * Root of the property tree described on PropsBean; both null and an empty list leave
             * nothing to walk.
             */
            private List<PropsBean> props;

            // 退款数量
            private String backCount;
            private String backAmount;
            // 退款状态
            private String backStatus;
            private String osCount;

            public String getBackAmount() {
                return backAmount;
            }

            public String getBackCount() {
                return backCount;
            }

            public String getBackStatus() {
                return backStatus;
            }

            public String getBagNo() {
                return bagNo;
            }

            public String getGoodsCover() {
                return goodsCover;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getId() {
                return id;
            }

            public Integer getItemCount() {
                return itemCount;
            }

            public String getOrgPrice() {
                return orgPrice;
            }

            public String getOrgTotalAmount() {
                return orgTotalAmount;
            }

            public String getOsCount() {
                return osCount;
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

            public String getPropText() {
                return propText;
            }

            public List<PropsBean> getProps() {
                return props;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setBackAmount(String backAmount) {
                this.backAmount = backAmount;
            }

            public void setBackCount(String backCount) {
                this.backCount = backCount;
            }

            public void setBackStatus(String backStatus) {
                this.backStatus = backStatus;
            }

            public void setBagNo(String bagNo) {
                this.bagNo = bagNo;
            }

            public void setGoodsCover(String goodsCover) {
                this.goodsCover = goodsCover;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItemCount(Integer itemCount) {
                this.itemCount = itemCount;
            }

            public void setOrgPrice(String orgPrice) {
                this.orgPrice = orgPrice;
            }

            public void setOrgTotalAmount(String orgTotalAmount) {
                this.orgTotalAmount = orgTotalAmount;
            }

            public void setOsCount(String osCount) {
                this.osCount = osCount;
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

            public void setPropText(String propText) {
                this.propText = propText;
            }

            public void setProps(List<PropsBean> props) {
                this.props = props;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            /**
             * One property of a line item, where values lists its options. Each ValuesBean can
             * hold props of its own, so the data forms a tree of any depth that ends only where a
             * value's props is null or empty, and a walker must recurse and stop on both.
             */
            public static class PropsBean implements Serializable {
                private String name;
                private String type;
                /**
                 * A primitive that defaults to false and is never null.
                 */
                private boolean isSpec;
                private List<ValuesBean> values;

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }

                public List<ValuesBean> getValues() {
                    return values;
                }

                /**
                 * The pair isIsSpec and setIsSpec yields the JavaBeans property name isSpec, which
                 * matches the field. Renaming either accessor changes the name that accessor-based
                 * tools read or write.
                 */
                public boolean isIsSpec() {
                    return isSpec;
                }

                public void setIsSpec(boolean spec) {
                    isSpec = spec;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setValues(List<ValuesBean> values) {
                    this.values = values;
                }

                /**
                 * One option of a property, priced as a string.
                 */
                public static class ValuesBean implements Serializable {
                    private String value;
                    private String price;
                    /**
                     * This list leads back to PropsBean and so closes the recursion. Nothing here
                     * stops one PropsBean instance from appearing inside its own values, and a
                     * recursive walk over such a graph would not end.
                     */
                    private List<PropsBean> props;

                    public String getPrice() {
                        return price;
                    }

                    public List<PropsBean> getProps() {
                        return props;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setProps(List<PropsBean> props) {
                        this.props = props;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }


    }

    /**
     * One mchItems entry: four string fields plus subItems and descList typed as Object.
     * Serializing succeeds only if the objects actually stored in those two are themselves
     * Serializable, because the declared type does not guarantee it.
     */
    public static class MchItemsBean implements Serializable {
        private String name;
        /**
         * Typed Object, so readers must check and cast whatever was stored, and a wrong cast fails
         * with ClassCastException where it is read.
         */
        private Object subItems;
        private String value;
        private String price;
        private String type;
        private Object descList;

        public Object getDescList() {
            return descList;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public Object getSubItems() {
            return subItems;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setDescList(Object descList) {
            this.descList = descList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSubItems(Object subItems) {
            this.subItems = subItems;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same members and behavior as MchItemsBean but a separate type, used by platItems. A change
     * to one of the five entry types does not carry over to the others.
     */
    public static class PlatItemsBean implements Serializable {
        private String name;
        private Object subItems;
        private String value;
        private String price;
        private String type;
        private Object descList;

        public Object getDescList() {
            return descList;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public Object getSubItems() {
            return subItems;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setDescList(Object descList) {
            this.descList = descList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSubItems(Object subItems) {
            this.subItems = subItems;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Element type of feeList, member for member the same as MchItemsBean.
     */
    public static class FeeListBean implements Serializable {
        private String name;
        private Object subItems;
        private String value;
        private String price;
        private String type;
        private Object descList;

        public Object getDescList() {
            return descList;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public Object getSubItems() {
            return subItems;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setDescList(Object descList) {
            this.descList = descList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSubItems(Object subItems) {
            this.subItems = subItems;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Element type of actList, with the same Object-typed subItems and descList caveats.
     */
    public static class ActListBean implements Serializable {
        private String name;
        private Object subItems;
        private String value;
        private String price;
        private String type;
        private Object descList;

        public Object getDescList() {
            return descList;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public Object getSubItems() {
            return subItems;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setDescList(Object descList) {
            this.descList = descList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSubItems(Object subItems) {
            this.subItems = subItems;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Element type of giveList. As with the other four entry types, its Object fields must hold
     * Serializable objects for the order to serialize.
     */
    public static class GiveListBean implements Serializable {
        private String name;
        private Object subItems;
        private String value;
        private String price;
        private String type;
        private Object descList;

        public Object getDescList() {
            return descList;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public Object getSubItems() {
            return subItems;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setDescList(Object descList) {
            this.descList = descList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSubItems(Object subItems) {
            this.subItems = subItems;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
