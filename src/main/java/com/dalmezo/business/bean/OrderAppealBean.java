/*
 * Holds one page of order appeals as plain mutable data: a list of appeal entries plus an int
 * total that nothing ties to the list's size. Each entry carries its appeal status, times, content
 * and result, plus a nested order snapshot with amounts, statuses, shipping, consignee, rider,
 * fee, bag and refund data; most of that snapshot's structured members are typed with classes from
 * OrderEntity.Order. No method here computes, checks or converts anything: every getter or setter
 * reads or writes exactly one field and passes object references through unchanged, so the graph
 * holds whatever its callers put into it. Most classes implement Serializable, so the graph can go
 * through Java object serialization only if every object reachable from it at run time is
 * serializable too.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Top-level holder for the page. No serialVersionUID is declared, so Java serialization computes
 * one from the class structure; adding, removing or retyping a field changes that value, and bytes
 * written before the change then fail to deserialize with an InvalidClassException.
 */
public class OrderAppealBean implements Serializable {


    /**
     * Stays null until setList is called; nothing here sets an empty list as a default, so callers
     * must check for null before iterating.
     */
    private List<ListBean> list;
    /**
     * Primitive int, so an unset total reads as 0 rather than null. It is independent of the list:
     * a list of 10 entries with a total of 57 is a valid state, for example when the list is one
     * page of a larger result.
     */
    private int total;
    /**
     * Returns the stored reference itself, not a copy, so adding to or removing from the returned
     * list changes what this bean holds and what every other holder of that list sees.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Reports only the stored number; it is never recomputed from getList().size(), so the two can
     * differ.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Stores the caller's list by reference without copying it; later changes the caller makes to
     * that list show through getList, and passing null clears the field.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Accepts any int, including negative values; no range is enforced here.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One appeal entry of the page. Its own orderType and orderId sit beside a full order snapshot
     * in order, and nothing keeps those copies consistent with each other.
     */
    public static class ListBean implements Serializable {

        /**
         * Boxed Integer, so it can be null when no status was set; assigning it to an int or
         * comparing it with == against an int unboxes it and throws a NullPointerException on
         * null.
         */
        private Integer appealStatus;
        /**
         * Times are kept as text in whatever form the setter received; this class parses nothing,
         * so sorting or comparing them as dates needs the caller to convert them first.
         */
        private String appealCreateTime;
        /**
         * Stays null until set; the class imposes no order between this and appealCreateTime.
         */
        private String appealCheckTime;
        private String orderType;
        /**
         * Separate from order.getOrderId(); an entry can carry one value here and another, or
         * null, inside its order.
         */
        private String orderId;
        /**
         * Free text from the setter; neither length nor content is checked.
         */
        private String appealContent;
        private String appealResult;
        /**
         * Distinct from appealCreateTime; both are independent strings and either may be null.
         */
        private String createTime;
        private String id;
        /**
         * The nested order snapshot; null until setOrder is called, so a chain such as
         * getOrder().getStatus() must check it first.
         */
        private OrderBean order;

        /**
         * Returns the boxed value, possibly null; see the field for the unboxing rule.
         */
        public Integer getAppealStatus() {
            return appealStatus;
        }

        public String getAppealCreateTime() {
            return appealCreateTime;
        }

        public String getAppealCheckTime() {
            return appealCheckTime;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderId() {
            return orderId;
        }

        /**
         * Returns the same OrderBean reference that was set, so changes made through it alter this
         * entry.
         */
        public OrderBean getOrder() {
            return order;
        }

        public String getAppealContent() {
            return appealContent;
        }

        public String getAppealResult() {
            return appealResult;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        /**
         * Accepts null, which later makes getAppealStatus return null.
         */
        public void setAppealStatus(Integer appealStatus) {
            this.appealStatus = appealStatus;
        }

        public void setAppealContent(String appealContent) {
            this.appealContent = appealContent;
        }

        public void setAppealResult(String appealResult) {
            this.appealResult = appealResult;
        }

        public void setAppealCreateTime(String appealCreateTime) {
            this.appealCreateTime = appealCreateTime;
        }

        public void setAppealCheckTime(String appealCheckTime) {
            this.appealCheckTime = appealCheckTime;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Stores the reference as given; the entry and the caller then share one OrderBean object.
         */
        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Order snapshot attached to an appeal entry. Its structured members are typed with
         * OrderEntity.Order classes, which resolve to the same package because nothing is imported
         * for them; the same-named classes nested below are different types and cannot be passed
         * to these setters.
         */
        public static class OrderBean implements Serializable {

            /**
             * Times in this class, like expireTime and estimateTime, are text with no parsing or
             * validation here.
             */
            private String expireTime;
            private String estimateTime;
            /**
             * A status held as text, unlike the boxed Integer status field; the two are separate
             * values with nothing linking them.
             */
            private String checkStatus;
            /**
             * Money values in this class are strings; any arithmetic needs the caller to parse
             * them and handle null or text that is not a number.
             */
            private String backAmount;
            /**
             * Typed OrderEntity.Order.PackInfo, so setPackInfo accepts only that class; an
             * instance of the PackInfo nested in this class is a different type and does not
             * compile as an argument.
             */
            private OrderEntity.Order.PackInfo packInfo;
            private String shippingTitle;
            private String shippingType;
            /**
             * Kept as text like every identifier here; no format is enforced.
             */
            private String userId;
            /**
             * Independent of the ListBean's own orderId; either can be set without the other.
             */
            private String orderId;
            private String shippingDesc;
            private String orderNo;
            /**
             * One of several amount strings, alongside actAmount, platformAmount, expectAmount,
             * userRealAmount, backAmount and feeSubtotal; none is derived from the others in this
             * class, so a stored total need not match the sum of its parts.
             */
            private String goodsAmount;
            private String actAmount;
            private String outTimeText;
            /**
             * Typed OrderEntity.Order.ShippingInfo rather than the ShippingInfo declared below in
             * this class.
             */
            private OrderEntity.Order.ShippingInfo shippingInfo;
            /**
             * Typed OrderEntity.Order.RiderInfo rather than the RiderInfo declared below in this
             * class.
             */
            private OrderEntity.Order.RiderInfo riderInfo;
            private String mchId;
            /**
             * Counts are held as strings too, so "3" and a null both pass through unchecked.
             */
            private String wareCount;
            private String platformAmount;
            private String goodsCount;
            private String expectAmount;
            private String orderType;
            private String userRealAmount;
            private String timeType;
            private String remarks;
            /**
             * Boxed Integer that can be null; unboxing a null here throws a NullPointerException.
             */
            private Integer status;
            private String feeSubtotal;
            private String hastenTime;
            /**
             * Primitive boolean, so it starts false. Its accessors are isOpen and setOpen, which
             * by the JavaBeans naming rule describe a property called open, while the field itself
             * is named isOpen.
             */
            private boolean isOpen;
            private String backStatus;
            /**
             * Actions has no import and is not nested here, so it resolves to a class of that name
             * in this package; the same element type is used by BackInfo's actions list.
             */
            private List<Actions> actions;
            /**
             * A plain map from string keys to string values, not the ViewSwitch class declared
             * below; a lookup for a key that is absent returns null, and a null map throws on any
             * lookup.
             */
            private Map<String, String> viewSwitch;
            private String statusText;
            /**
             * A second status text held beside statusText; nothing here derives one from the
             * other.
             */
            private String statusText2;
            /**
             * Typed OrderEntity.Order.ConsigneeInfo rather than the ConsigneeInfo declared below
             * in this class.
             */
            private OrderEntity.Order.ConsigneeInfo consigneeInfo;
            /**
             * Four lists in a row (orderInfos, platformFees, actList, actFees) all use
             * OrderEntity.Order.Detail as their element type, so their entries carry the same kind
             * of name, value, type, desc and price data.
             */
            private List<OrderEntity.Order.Detail> orderInfos;
            private List<OrderEntity.Order.Detail> platformFees;
            /**
             * Its elements are OrderEntity.Order.Detail, not the ActList class declared below; an
             * ActList instance cannot be added to this list.
             */
            private List<OrderEntity.Order.Detail> actList;
            private List<OrderEntity.Order.Detail> actFees;
            /**
             * Elements carry an original price and a price, as shown by the FeeItems class
             * declared below in this file.
             */
            private List<OrderEntity.Order.FeeItems> feeItems;
            private List<OrderEntity.Order.BagItems> bagItems;
            /**
             * Exposed through getBackInfo and setBackInfo, so bean-style introspection sees a
             * property named backInfo while the field is named backList.
             */
            private List<OrderEntity.Order.BackInfo> backList;
            /**
             * Each element can hold its own list of sub items of the same type, so this list is
             * the root of a tree rather than a flat list.
             */
            private List<OrderEntity.Order.ServiceFeeItems> serviceFeeItems;

            /**
             * Elements carry the same fields as service fee items plus an original price, as seen
             * in the UserFees class declared below in this file.
             */
            private List<OrderEntity.Order.UserFees> userFees;
            /**
             * Text value with no check on its contents.
             */
            private String stage;

            public String getExpireTime() {
                return expireTime;
            }

            public String getEstimateTime() {
                return estimateTime;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public String getBackAmount() {
                return backAmount;
            }

            /**
             * Returns the stored reference or null; no default object is created.
             */
            public OrderEntity.Order.PackInfo getPackInfo() {
                return packInfo;
            }

            public String getShippingTitle() {
                return shippingTitle;
            }

            public String getShippingType() {
                return shippingType;
            }

            public String getUserId() {
                return userId;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getShippingDesc() {
                return shippingDesc;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getGoodsAmount() {
                return goodsAmount;
            }

            public String getActAmount() {
                return actAmount;
            }

            public String getOutTimeText() {
                return outTimeText;
            }

            public OrderEntity.Order.ShippingInfo getShippingInfo() {
                return shippingInfo;
            }

            public OrderEntity.Order.RiderInfo getRiderInfo() {
                return riderInfo;
            }

            public String getMchId() {
                return mchId;
            }

            public String getWareCount() {
                return wareCount;
            }

            public String getPlatformAmount() {
                return platformAmount;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public String getExpectAmount() {
                return expectAmount;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getUserRealAmount() {
                return userRealAmount;
            }

            public String getTimeType() {
                return timeType;
            }

            public String getRemarks() {
                return remarks;
            }

            /**
             * Returns null when no status was set, not 0.
             */
            public Integer getStatus() {
                return status;
            }

            public String getFeeSubtotal() {
                return feeSubtotal;
            }

            public String getHastenTime() {
                return hastenTime;
            }

            public String getBackStatus() {
                return backStatus;
            }

            /**
             * Returns the stored list by reference, or null if it was never set.
             */
            public List<Actions> getActions() {
                return actions;
            }

            /**
             * Returns the live map, so a put through the result changes this order's view
             * switches.
             */
            public Map<String, String> getViewSwitch() {
                return viewSwitch;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getStatusText2() {
                return statusText2;
            }

            public OrderEntity.Order.ConsigneeInfo getConsigneeInfo() {
                return consigneeInfo;
            }

            public List<OrderEntity.Order.Detail> getOrderInfos() {
                return orderInfos;
            }

            public List<OrderEntity.Order.Detail> getPlatformFees() {
                return platformFees;
            }

            public List<OrderEntity.Order.Detail> getActList() {
                return actList;
            }

            public List<OrderEntity.Order.Detail> getActFees() {
                return actFees;
            }

            public List<OrderEntity.Order.FeeItems> getFeeItems() {
                return feeItems;
            }

            public List<OrderEntity.Order.BagItems> getBagItems() {
                return bagItems;
            }

            /**
             * Reads the backList field; the accessor name and the field name differ, so a rename
             * of one must keep the other in step for any code that looks up either name.
             */
            public List<OrderEntity.Order.BackInfo> getBackInfo() {
                return backList;
            }

            /**
             * Named with the is prefix that the JavaBeans rule allows for primitive booleans,
             * giving a readable property called open.
             */
            public boolean isOpen() {
                return isOpen;
            }

            public List<OrderEntity.Order.ServiceFeeItems> getServiceFeeItems() {
                return serviceFeeItems;
            }


            public List<OrderEntity.Order.UserFees> getUserFees() {
                return userFees;
            }

            public String getStage() {
                return stage;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public void setEstimateTime(String estimateTime) {
                this.estimateTime = estimateTime;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public void setBackAmount(String backAmount) {
                this.backAmount = backAmount;
            }

            public void setPackInfo(OrderEntity.Order.PackInfo packInfo) {
                this.packInfo = packInfo;
            }

            public void setShippingTitle(String shippingTitle) {
                this.shippingTitle = shippingTitle;
            }

            public void setShippingType(String shippingType) {
                this.shippingType = shippingType;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setShippingDesc(String shippingDesc) {
                this.shippingDesc = shippingDesc;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setGoodsAmount(String goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            public void setActAmount(String actAmount) {
                this.actAmount = actAmount;
            }

            public void setOutTimeText(String outTimeText) {
                this.outTimeText = outTimeText;
            }

            public void setShippingInfo(OrderEntity.Order.ShippingInfo shippingInfo) {
                this.shippingInfo = shippingInfo;
            }

            public void setRiderInfo(OrderEntity.Order.RiderInfo riderInfo) {
                this.riderInfo = riderInfo;
            }

            public void setMchId(String mchId) {
                this.mchId = mchId;
            }

            public void setWareCount(String wareCount) {
                this.wareCount = wareCount;
            }

            public void setPlatformAmount(String platformAmount) {
                this.platformAmount = platformAmount;
            }

            public void setGoodsCount(String goodsCount) {
                this.goodsCount = goodsCount;
            }

            public void setExpectAmount(String expectAmount) {
                this.expectAmount = expectAmount;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setUserRealAmount(String userRealAmount) {
                this.userRealAmount = userRealAmount;
            }

            public void setTimeType(String timeType) {
                this.timeType = timeType;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * Accepts null, after which getStatus returns null.
             */
            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setFeeSubtotal(String feeSubtotal) {
                this.feeSubtotal = feeSubtotal;
            }

            public void setHastenTime(String hastenTime) {
                this.hastenTime = hastenTime;
            }

            public void setBackStatus(String backStatus) {
                this.backStatus = backStatus;
            }

            /**
             * Stores the caller's list by reference; later edits to that list show through
             * getActions.
             */
            public void setActions(List<Actions> actions) {
                this.actions = actions;
            }

            /**
             * Stores the caller's map by reference without copying it.
             */
            public void setViewSwitch(Map<String, String> viewSwitch) {
                this.viewSwitch = viewSwitch;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public void setStatusText2(String statusText2) {
                this.statusText2 = statusText2;
            }

            public void setConsigneeInfo(OrderEntity.Order.ConsigneeInfo consigneeInfo) {
                this.consigneeInfo = consigneeInfo;
            }

            public void setOrderInfos(List<OrderEntity.Order.Detail> orderInfos) {
                this.orderInfos = orderInfos;
            }

            public void setPlatformFees(List<OrderEntity.Order.Detail> platformFees) {
                this.platformFees = platformFees;
            }

            public void setActList(List<OrderEntity.Order.Detail> actList) {
                this.actList = actList;
            }

            public void setActFees(List<OrderEntity.Order.Detail> actFees) {
                this.actFees = actFees;
            }

            public void setFeeItems(List<OrderEntity.Order.FeeItems> feeItems) {
                this.feeItems = feeItems;
            }

            public void setBagItems(List<OrderEntity.Order.BagItems> bagItems) {
                this.bagItems = bagItems;
            }

            /**
             * Writes backList; pairs with getBackInfo as the backInfo property.
             */
            public void setBackInfo(List<OrderEntity.Order.BackInfo> backList) {
                this.backList = backList;
            }

            /**
             * Pairs with isOpen as the open property and writes the isOpen field.
             */
            public void setOpen(boolean isOpen) {
                this.isOpen = isOpen;
            }

            public void setServiceFeeItems(List<OrderEntity.Order.ServiceFeeItems> serviceFeeItems) {
                this.serviceFeeItems = serviceFeeItems;
            }


            public void setUserFees(List<OrderEntity.Order.UserFees> userFees) {
                this.userFees = userFees;
            }

            public void setStage(String stage) {
                this.stage = stage;
            }

            /**
             * Five text values with no logic; stime and time are both plain strings with no
             * parsing. No setter in OrderBean takes this type; setPackInfo takes
             * OrderEntity.Order.PackInfo.
             */
            public static class PackInfo implements Serializable {

                private String status;
                private String title;
                private String desc;
                private String stime;
                private String time;

                public String getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }

                public String getStime() {
                    return stime;
                }

                public String getTime() {
                    return time;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setStime(String stime) {
                    this.stime = stime;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }

            /**
             * A name and a last status, both text; setShippingInfo takes
             * OrderEntity.Order.ShippingInfo, not this class.
             */
            public static class ShippingInfo implements Serializable {

                private String name;
                private String lastStatus;

                public String getName() {
                    return name;
                }

                public String getLastStatus() {
                    return lastStatus;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setLastStatus(String lastStatus) {
                    this.lastStatus = lastStatus;
                }
            }

            /**
             * Ten text values. Unlike most classes in this file it does not implement
             * Serializable, so Java object serialization of an instance throws
             * NotSerializableException. OrderBean holds view switches as a Map instead of this
             * class.
             */
            public static class ViewSwitch {
                private String arrive;
                private String pack;
                private String packFinish;
                private String startSend;
                private String send;
                private String cancel;
                private String confirm;
                private String confirmFinish;
                private String confirmRefund;
                private String rejectRefund;

                public String getArrive() {
                    return arrive;
                }

                public String getPack() {
                    return pack;
                }

                public String getPackFinish() {
                    return packFinish;
                }

                public String getStartSend() {
                    return startSend;
                }

                public String getSend() {
                    return send;
                }

                public String getCancel() {
                    return cancel;
                }

                public String getConfirm() {
                    return confirm;
                }

                public String getConfirmFinish() {
                    return confirmFinish;
                }

                public String getConfirmRefund() {
                    return confirmRefund;
                }

                public String getRejectRefund() {
                    return rejectRefund;
                }

                public void setArrive(String arrive) {
                    this.arrive = arrive;
                }

                public void setPack(String pack) {
                    this.pack = pack;
                }

                public void setPackFinish(String packFinish) {
                    this.packFinish = packFinish;
                }

                public void setStartSend(String startSend) {
                    this.startSend = startSend;
                }

                public void setSend(String send) {
                    this.send = send;
                }

                public void setCancel(String cancel) {
                    this.cancel = cancel;
                }

                public void setConfirm(String confirm) {
                    this.confirm = confirm;
                }

                public void setConfirmFinish(String confirmFinish) {
                    this.confirmFinish = confirmFinish;
                }

                public void setConfirmRefund(String confirmRefund) {
                    this.confirmRefund = confirmRefund;
                }

                public void setRejectRefund(String rejectRefund) {
                    this.rejectRefund = rejectRefund;
                }
            }

            /**
             * Holds recipient and store data as text: name, phone, area, coordinates, address,
             * avatar and logo. Coordinates are strings, so distance or map code must parse them
             * and handle null or malformed values.
             */
            public static class ConsigneeInfo implements Serializable {

                private String consignee;
                /**
                 * Stored separately from phone; nothing here derives the last digits from the full
                 * number, so the two can disagree.
                 */
                private String phoneLast;
                private String phone;
                private String areaCode;
                /**
                 * Longitude and latitude are text; a value like "120.15" has to be converted by
                 * the caller before any calculation.
                 */
                private String lng;
                private String lat;
                private String areaName;
                private String areaDetailed;
                private String address;
                private String sex;
                /**
                 * Distance arrives as finished text; nothing here computes it from the recipient
                 * and store coordinates.
                 */
                private String distanceText;
                private String userAvatar;
                private String storeLogo;
                /**
                 * Store coordinates are separate text fields from the recipient's lng and lat.
                 */
                private String storeLng;
                private String storeLat;
                private String storeName;
                private String storeAddress;
                /**
                 * Typed OrderEntity.Order.ConsigneeInfo.UserTags, a different type from the
                 * UserTags nested in this class.
                 */
                private List<OrderEntity.Order.ConsigneeInfo.UserTags> userTags;

                public String getConsignee() {
                    return consignee;
                }

                public String getPhoneLast() {
                    return phoneLast;
                }

                public String getPhone() {
                    return phone;
                }

                public String getAreaCode() {
                    return areaCode;
                }

                public String getLng() {
                    return lng;
                }

                public String getLat() {
                    return lat;
                }

                public String getAreaName() {
                    return areaName;
                }

                public String getAreaDetailed() {
                    return areaDetailed;
                }

                public String getAddress() {
                    return address;
                }

                public String getSex() {
                    return sex;
                }

                public String getDistanceText() {
                    return distanceText;
                }

                public String getUserAvatar() {
                    return userAvatar;
                }

                public String getStoreLogo() {
                    return storeLogo;
                }

                public String getStoreLng() {
                    return storeLng;
                }

                public String getStoreLat() {
                    return storeLat;
                }

                public String getStoreName() {
                    return storeName;
                }

                public String getStoreAddress() {
                    return storeAddress;
                }

                /**
                 * Returns the stored list by reference, or null.
                 */
                public List<OrderEntity.Order.ConsigneeInfo.UserTags> getUserTags() {
                    return userTags;
                }

                public void setConsignee(String consignee) {
                    this.consignee = consignee;
                }

                public void setPhoneLast(String phoneLast) {
                    this.phoneLast = phoneLast;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }

                public void setLng(String lng) {
                    this.lng = lng;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public void setAreaDetailed(String areaDetailed) {
                    this.areaDetailed = areaDetailed;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setDistanceText(String distanceText) {
                    this.distanceText = distanceText;
                }

                public void setUserAvatar(String userAvatar) {
                    this.userAvatar = userAvatar;
                }

                public void setStoreLogo(String storeLogo) {
                    this.storeLogo = storeLogo;
                }

                public void setStoreLng(String storeLng) {
                    this.storeLng = storeLng;
                }

                public void setStoreLat(String storeLat) {
                    this.storeLat = storeLat;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public void setStoreAddress(String storeAddress) {
                    this.storeAddress = storeAddress;
                }

                /**
                 * Stores the list by reference; later changes to it are visible through
                 * getUserTags.
                 */
                public void setUserTags(List<OrderEntity.Order.ConsigneeInfo.UserTags> userTags) {
                    this.userTags = userTags;
                }

                /**
                 * Builds a one-line text of every field for display or logging.
                 */
                @Override
                public String toString() {
                    // Each string field is wrapped in single quotes, so a null consignee prints as
                    // consignee='null'; userTags comes after distanceText, not in field order, and
                    // prints through the list's own toString, or as null with no quotes.
                    return "ConsigneeInfo{" +
                            "consignee='" + consignee + '\'' +
                            ", phoneLast='" + phoneLast + '\'' +
                            ", phone='" + phone + '\'' +
                            ", areaCode='" + areaCode + '\'' +
                            ", lng='" + lng + '\'' +
                            ", lat='" + lat + '\'' +
                            ", areaName='" + areaName + '\'' +
                            ", areaDetailed='" + areaDetailed + '\'' +
                            ", address='" + address + '\'' +
                            ", sex='" + sex + '\'' +
                            ", distanceText='" + distanceText + '\'' +
                            ", userTags=" + userTags +
                            ", userAvatar='" + userAvatar + '\'' +
                            ", storeLogo='" + storeLogo + '\'' +
                            ", storeLng='" + storeLng + '\'' +
                            ", storeLat='" + storeLat + '\'' +
                            ", storeName='" + storeName + '\'' +
                            ", storeAddress='" + storeAddress + '\'' +
                            '}';
                }

                /**
                 * A type and a value, both text; nothing here restricts which types may appear.
                 */
                public static class UserTags implements Serializable {

                    private String type;
                    private String value;

                    public String getType() {
                        return type;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }

            /**
             * Five texts per line item: name, value, type, desc and price. No setter in OrderBean
             * takes this class; its lists take OrderEntity.Order.Detail.
             */
            public static class Detail implements Serializable {

                private String name;
                private String value;
                private String type;
                private String desc;
                private String price;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public String getType() {
                    return type;
                }

                public String getDesc() {
                    return desc;
                }

                public String getPrice() {
                    return price;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }

            /**
             * Like Detail but with orgPrice beside price; both stay strings, so any discount is
             * found only by the caller parsing the two and taking their difference.
             */
            public static class FeeItems implements Serializable {

                private String name;
                private String value;
                private String type;
                private String desc;
                private String orgPrice;
                private String price;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public String getType() {
                    return type;
                }

                public String getDesc() {
                    return desc;
                }

                public String getOrgPrice() {
                    return orgPrice;
                }

                public String getPrice() {
                    return price;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setOrgPrice(String orgPrice) {
                    this.orgPrice = orgPrice;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }

            /**
             * A bag with a name, number and avatar plus its item list. Each item repeats a bagNo
             * of its own, and nothing keeps that equal to the bag's bagNo.
             */
            public static class BagItems implements Serializable {

                private String name;
                private String bagNo;
                private String avatar;
                /**
                 * Typed OrderEntity.Order.BagItems.Items rather than the Items class nested below;
                 * null until set.
                 */
                private List<OrderEntity.Order.BagItems.Items> items;

                public String getName() {
                    return name;
                }

                public String getBagNo() {
                    return bagNo;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setBagNo(String bagNo) {
                    this.bagNo = bagNo;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                /**
                 * Returns the stored list by reference, or null when none was set.
                 */
                public List<OrderEntity.Order.BagItems.Items> getItems() {
                    return items;
                }

                public void setItems(List<OrderEntity.Order.BagItems.Items> items) {
                    this.items = items;
                }

                /**
                 * One item line with ids, name, cover, prices, counts and refund data, all text,
                 * plus a Boolean check flag.
                 */
                public static class Items implements Serializable {

                    private String id;
                    private String productId;
                    private String goodsName;
                    private String goodsCover;
                    private String propText;
                    private String price;
                    /**
                     * Stored as given; nothing checks it against price times itemCount, so a price
                     * of "2.50" with an itemCount of "3" may carry any totalAmount.
                     */
                    private String totalAmount;
                    /**
                     * Separate from the enclosing bag's bagNo.
                     */
                    private String bagNo;
                    /**
                     * orgPrice and orgTotalAmount sit beside price and totalAmount; none is
                     * computed from another.
                     */
                    private String orgPrice;
                    private String orgTotalAmount;
                    /**
                     * Quantities are text; backCount is not bounded by osCount or itemCount here.
                     */
                    private String osCount;
                    private String backCount;
                    /**
                     * Item-level refund state, separate from OrderBean's backStatus and
                     * backAmount.
                     */
                    private String backStatus;
                    private String backAmount;
                    private String packFee;
                    private String goodsId;
                    private String goodsType;
                    private String barcode;
                    private String itemCount;

                    /**
                     * Returns the boxed flag. It reads false on a new instance but null after
                     * setCheck(null), and using the result in an if or assigning it to a boolean
                     * then throws a NullPointerException.
                     */
                    public Boolean getCheck() {
                        return isCheck;
                    }

                    /**
                     * Accepts null as well as true and false, so the field's false default holds
                     * only until this is called.
                     */
                    public void setCheck(Boolean check) {
                        isCheck = check;
                    }

                    /**
                     * Initialised to false when an instance is created, even though it is declared
                     * after the accessors; field initialisers run on construction regardless of
                     * where they sit in the class.
                     */
                    private Boolean isCheck = false;


                    public String getId() {
                        return id;
                    }

                    public String getProductId() {
                        return productId;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public String getGoodsCover() {
                        return goodsCover;
                    }

                    public String getPropText() {
                        return propText;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getTotalAmount() {
                        return totalAmount;
                    }

                    public String getBagNo() {
                        return bagNo;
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

                    public String getBackCount() {
                        return backCount;
                    }

                    public String getBackStatus() {
                        return backStatus;
                    }

                    public String getBackAmount() {
                        return backAmount;
                    }

                    public String getPackFee() {
                        return packFee;
                    }

                    public String getGoodsId() {
                        return goodsId;
                    }

                    public String getGoodsType() {
                        return goodsType;
                    }

                    public String getBarcode() {
                        return barcode;
                    }

                    public String getItemCount() {
                        return itemCount;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setProductId(String productId) {
                        this.productId = productId;
                    }

                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }

                    public void setGoodsCover(String goodsCover) {
                        this.goodsCover = goodsCover;
                    }

                    public void setPropText(String propText) {
                        this.propText = propText;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setTotalAmount(String totalAmount) {
                        this.totalAmount = totalAmount;
                    }

                    public void setBagNo(String bagNo) {
                        this.bagNo = bagNo;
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

                    public void setBackCount(String backCount) {
                        this.backCount = backCount;
                    }

                    public void setBackStatus(String backStatus) {
                        this.backStatus = backStatus;
                    }

                    public void setBackAmount(String backAmount) {
                        this.backAmount = backAmount;
                    }

                    public void setPackFee(String packFee) {
                        this.packFee = packFee;
                    }

                    public void setGoodsId(String goodsId) {
                        this.goodsId = goodsId;
                    }

                    public void setGoodsType(String goodsType) {
                        this.goodsType = goodsType;
                    }

                    public void setBarcode(String barcode) {
                        this.barcode = barcode;
                    }

                    public void setItemCount(String itemCount) {
                        this.itemCount = itemCount;
                    }
                }
            }

            /**
             * One refund record: status, reasons, amount, id, status text, an isAll marker, image
             * strings and actions.
             */
            public static class BackInfo implements Serializable {

                private String status;
                private String reason;
                private String reasonType;
                private String recStatus;
                /**
                 * Refund amount as text; nothing here compares it with the order's backAmount.
                 */
                private String amount;
                private String id;
                private String statusText;
                /**
                 * A string, not a boolean, so callers compare text; null is possible when unset.
                 */
                private String isAll;

                /**
                 * Strings held as given, with no format check; the list itself may be null.
                 */
                private List<String> images;
                /**
                 * Uses the same Actions element type as OrderBean's actions list.
                 */
                private List<Actions> actions;

                public String getStatus() {
                    return status;
                }

                public String getReason() {
                    return reason;
                }

                public String getReasonType() {
                    return reasonType;
                }

                public String getRecStatus() {
                    return recStatus;
                }

                public String getAmount() {
                    return amount;
                }

                public String getId() {
                    return id;
                }

                public String getStatusText() {
                    return statusText;
                }

                public String getIsAll() {
                    return isAll;
                }

                public List<String> getImages() {
                    return images;
                }

                public List<Actions> getActions() {
                    return actions;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public void setReasonType(String reasonType) {
                    this.reasonType = reasonType;
                }

                public void setRecStatus(String recStatus) {
                    this.recStatus = recStatus;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setStatusText(String statusText) {
                    this.statusText = statusText;
                }

                public void setIsAll(String isAll) {
                    this.isAll = isAll;
                }

                public void setImages(List<String> images) {
                    this.images = images;
                }

                public void setActions(List<Actions> actions) {
                    this.actions = actions;
                }
            }

            /**
             * Name, type and value as text. It does not implement Serializable, and OrderBean's
             * actList is typed as a list of OrderEntity.Order.Detail, not of this class.
             */
            public static class ActList {
                private String name;
                private String type;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

            }

            /**
             * Name, value and type as text, the same first three fields as Detail without desc and
             * price.
             */
            public static class OrderInfos implements Serializable {

                private String name;
                private String value;
                private String type;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * One service fee node: name, type, value, price, a list of name/value descriptions
             * and a list of child nodes.
             */
            public static class ServiceFeeItems implements Serializable {

                private String name;
                private String type;
                private String value;
                private String price;
                /**
                 * Description rows are typed OrderEntity.Order.ServiceFeeItems.DescList, not the
                 * DescList nested below.
                 */
                private List<OrderEntity.Order.ServiceFeeItems.DescList> descList;
                /**
                 * Children are themselves service fee items, so data can nest to any depth; code
                 * that walks the tree recursively uses stack space in proportion to that depth,
                 * and a child list may be null at any level.
                 */
                private List<OrderEntity.Order.ServiceFeeItems> subItems;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public List<OrderEntity.Order.ServiceFeeItems.DescList> getDescList() {
                    return descList;
                }

                public void setDescList(List<OrderEntity.Order.ServiceFeeItems.DescList> descList) {
                    this.descList = descList;
                }

                /**
                 * Returns the child list by reference, or null.
                 */
                public List<OrderEntity.Order.ServiceFeeItems> getSubItems() {
                    return subItems;
                }

                public void setSubItems(List<OrderEntity.Order.ServiceFeeItems> subItems) {
                    this.subItems = subItems;
                }


                /**
                 * Same fields as ServiceFeeItems, except subItems holds a single
                 * OrderEntity.Order.ServiceFeeItems rather than a list.
                 */
                public static class SubItemsBean implements Serializable {

                    private String name;
                    private String type;
                    private String value;
                    private String price;
                    private List<OrderEntity.Order.ServiceFeeItems.DescList> descList;
                    /**
                     * A single node, not a list, so one child can be stored here.
                     */
                    private OrderEntity.Order.ServiceFeeItems subItems;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public List<OrderEntity.Order.ServiceFeeItems.DescList> getDescList() {
                        return descList;
                    }

                    public void setDescList(List<OrderEntity.Order.ServiceFeeItems.DescList> descList) {
                        this.descList = descList;
                    }

                    public OrderEntity.Order.ServiceFeeItems getSubItems() {
                        return subItems;
                    }

                    public void setSubItems(OrderEntity.Order.ServiceFeeItems subItems) {
                        this.subItems = subItems;
                    }
                }

                /**
                 * A name and a value as text, with no logic.
                 */
                public static class DescList implements Serializable {
                    private String name;
                    private String value;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                }
            }

            /**
             * Same shape as ServiceFeeItems with an added orgPrice; its descList and subItems
             * reuse OrderEntity.Order.ServiceFeeItems types, so user fee rows can nest service fee
             * nodes under them.
             */
            public static class UserFees implements Serializable {

                private String name;
                private String type;
                private String value;
                private String orgPrice;
                private String price;
                private List<OrderEntity.Order.ServiceFeeItems.DescList> descList;
                /**
                 * Child nodes are service fee items, not user fees, and may nest further as
                 * described for ServiceFeeItems.
                 */
                private List<OrderEntity.Order.ServiceFeeItems> subItems;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getOrgPrice() {
                    return orgPrice;
                }

                public void setOrgPrice(String orgPrice) {
                    this.orgPrice = orgPrice;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public List<OrderEntity.Order.ServiceFeeItems.DescList> getDescList() {
                    return descList;
                }

                public void setDescList(List<OrderEntity.Order.ServiceFeeItems.DescList> descList) {
                    this.descList = descList;
                }

                public List<OrderEntity.Order.ServiceFeeItems> getSubItems() {
                    return subItems;
                }

                public void setSubItems(List<OrderEntity.Order.ServiceFeeItems> subItems) {
                    this.subItems = subItems;
                }

            }

            /**
             * Rider identity, contact, area and position, all as text.
             */
            public static class RiderInfo implements Serializable {

                private String riderId;
                private String riderType;
                private String name;
                private String avatar;
                private String phone;
                private String address;
                private String areaCode;
                private String areaName;
                private String areaDetailed;
                /**
                 * Rider coordinates are strings like the consignee's; they need parsing before any
                 * distance use.
                 */
                private String lng;
                private String lat;
                /**
                 * Separate from ShippingInfo's lastStatus; nothing here keeps the two in step.
                 */
                private String lastStatus;

                public String getRiderId() {
                    return riderId;
                }

                public String getRiderType() {
                    return riderType;
                }

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getPhone() {
                    return phone;
                }

                public String getAddress() {
                    return address;
                }

                public String getAreaCode() {
                    return areaCode;
                }

                public String getAreaName() {
                    return areaName;
                }

                public String getAreaDetailed() {
                    return areaDetailed;
                }

                public String getLng() {
                    return lng;
                }

                public String getLat() {
                    return lat;
                }

                public String getLastStatus() {
                    return lastStatus;
                }

                public void setRiderId(String riderId) {
                    this.riderId = riderId;
                }

                public void setRiderType(String riderType) {
                    this.riderType = riderType;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public void setAreaDetailed(String areaDetailed) {
                    this.areaDetailed = areaDetailed;
                }

                public void setLng(String lng) {
                    this.lng = lng;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public void setLastStatus(String lastStatus) {
                    this.lastStatus = lastStatus;
                }
            }
        }

    }
}
