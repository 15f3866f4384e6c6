/*
 * Store details for display and editing: extends StoreDetailParam and adds id, name, address,
 * categories, shipping plans, bag fee, tag, three boxed flags and a FormRule. FormRule groups
 * several Rule limits with a Notice and a MakeTime. Rule offers both boxed getters that may return
 * null and null-safe primitive readers. Most members only store and return values.
 */
package com.dalmezo.business.bean;

import com.dalmezo.business.bean.params.StoreDetailParam;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺详细信息
 */
public class StoreDetailEntity extends StoreDetailParam implements Serializable {

    private String id;

    private String name;

    private String checkStatus;

    private String address;

    /**
     * 店铺分类
     */
    private String mainCatName;

    private String subCatName;

    private String storeType;

    /**
     * Delivery options, each with a numeric value, display name and checked and sign flags; null
     * until set.
     */
    private List<ShippingPlans> shippingPlans;

    /**
     * Bag fee kept as text; parse it before doing arithmetic.
     */
    private String bagFee;

    private String tag;

    /**
     * Form limits for this store, null until setFormRule is called, so check it before reading
     * nested rules.
     */
    private FormRule formRule;

    /**
     * Three boxed flags that are null when absent; isIsSpanBridge, isIsFaraway and isIsSpecial
     * return the Boolean itself, so use Boolean.TRUE.equals(...) to read null as false.
     */
    private Boolean isSpanBridge;

    private Boolean isFaraway;

    private Boolean isSpecial;

    public String getAddress() {
        return address;
    }

    public String getBagFee() {
        return bagFee;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public FormRule getFormRule() {
        return formRule;
    }

    public String getId() {
        return id;
    }


    public String getMainCatName() {
        return mainCatName;
    }

    public String getName() {
        return name;
    }

    public List<ShippingPlans> getShippingPlans() {
        return shippingPlans;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public String getTag() {
        return tag;
    }

    public Boolean isIsFaraway() {
        return isFaraway;
    }

    public Boolean isIsSpanBridge() {
        return isSpanBridge;
    }

    public Boolean isIsSpecial() {
        return isSpecial;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBagFee(String bagFee) {
        this.bagFee = bagFee;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setFormRule(FormRule formRule) {
        this.formRule = formRule;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setIsFaraway(Boolean faraway) {
        isFaraway = faraway;
    }

    public void setIsSpanBridge(Boolean spanBridge) {
        isSpanBridge = spanBridge;
    }

    public void setIsSpecial(Boolean special) {
        isSpecial = special;
    }

    public void setMainCatName(String mainCatName) {
        this.mainCatName = mainCatName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShippingPlans(List<ShippingPlans> shippingPlans) {
        this.shippingPlans = shippingPlans;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Collects the rules used to build the store form: five Rule fields plus a Notice and a
     * MakeTime, each null until set.
     */
    public static class FormRule {

        private Rule bagFeeRule;

        /**
         * 最早下单时间，最晚下单时间
         */
        private Rule bookTime;

        /**
         * 营业时间列表
         */
        private Rule businessTimeMap;

        /**
         * Uses the same Rule shape as the others; its bounds are read through getTimeMin,
         * getTimeMax and getStep.
         */
        private Rule bookDay;

        /**
         * 超时时间
         */
        private Rule busyTimes;


        /**
         * Notice rules kept in their own type, with a maxCount that defaults to -1.
         */
        private Notice notice;

        private MakeTime makeTime;

        public Rule getBagFeeRule() {
            return bagFeeRule;
        }

        public Rule getBookDay() {
            return bookDay;
        }

        public Rule getBookTime() {
            return bookTime;
        }

        public Rule getBusinessTimeMap() {
            return businessTimeMap;
        }

        public Rule getBusyTimes() {
            return busyTimes;
        }

        public MakeTime getMakeTime() {
            return makeTime;
        }

        public Notice getNotice() {
            return notice;
        }

        public void setBagFeeRule(Rule bagFeeRule) {
            this.bagFeeRule = bagFeeRule;
        }

        public void setBookDay(Rule bookDay) {
            this.bookDay = bookDay;
        }

        public void setBookTime(Rule bookTime) {
            this.bookTime = bookTime;
        }

        public void setBusinessTimeMap(Rule businessTimeMap) {
            this.businessTimeMap = businessTimeMap;
        }

        public void setBusyTimes(Rule busyTimes) {
            this.busyTimes = busyTimes;
        }


        public void setMakeTime(MakeTime makeTime) {
            this.makeTime = makeTime;
        }

        public void setNotice(Notice notice) {
            this.notice = notice;
        }

        /**
         * One bounded setting with optional minimum, maximum, step, count, visibility and
         * description; every numeric field is boxed and can be null.
         */
        public static class Rule {

            private Integer maxCount;

            private Integer timeMax;

            private Integer timeMin;

            private Integer step;

            private Boolean visible;

            private String desc;

            public String getDesc() {
                return desc;
            }

            /**
             * Returns int from an Integer field, giving 0 when maxCount was never set. isVisible
             * below likewise gives false for an unset flag. Use getVisible to read a
             * possibly-null value.
             */
            public int getMaxCount() {
                return maxCount == null ? 0 : maxCount;
            }

            /**
             * Step and time bounds are returned boxed and may be null, unlike getMaxCount, which
             * turns null into 0.
             */
            public Integer getStep() {
                return step;
            }

            public Integer getTimeMax() {
                return timeMax;
            }

            public Integer getTimeMin() {
                return timeMin;
            }

            /**
             * Gives the raw Boolean, null included; isVisible gives the primitive form.
             */
            public Boolean getVisible() {
                return visible;
            }

            public boolean isVisible() {
                return Boolean.TRUE.equals(visible);
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMaxCount(Integer maxCount) {
                this.maxCount = maxCount;
            }

            public void setStep(Integer step) {
                this.step = step;
            }

            public void setTimeMax(Integer timeMax) {
                this.timeMax = timeMax;
            }

            public void setTimeMin(Integer timeMin) {
                this.timeMin = timeMin;
            }

            public void setVisible(Boolean visible) {
                this.visible = visible;
            }

            /**
             * Overload taking int: setMaxCount(5) picks this version without boxing, while an
             * Integer variable or null picks the boxed version; both write the same field.
             */
            public void setMaxCount(int maxCount) {
                this.maxCount = maxCount;
            }

            /**
             * Same overload pair for visible: a boolean literal picks this version, and a Boolean
             * or null picks setVisible(Boolean).
             */
            public void setVisible(boolean visible) {
                this.visible = visible;
            }
        }

        /**
         * Prep-time settings held in primitives, so absent values read as false or 0; only msg can
         * be null.
         */
        public static class MakeTime {

            private boolean autoStatus;

            private int busyTime;

            private String msg;

            private int time;

            private boolean visible;

            public int getBusyTime() {
                return busyTime;
            }

            public String getMsg() {
                return msg;
            }

            public int getTime() {
                return time;
            }

            public boolean isAutoStatus() {
                return autoStatus;
            }

            public boolean isVisible() {
                return visible;
            }

            public void setAutoStatus(boolean autoStatus) {
                this.autoStatus = autoStatus;
            }

            public void setBusyTime(int busyTime) {
                this.busyTime = busyTime;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public void setVisible(boolean visible) {
                this.visible = visible;
            }
        }

        /**
         * Notice limit and visibility kept as primitives; maxCount starts at -1, so an unset limit
         * reads -1 rather than 0.
         */
        public static class Notice {

            private int maxCount = -1;

            private boolean visible;

            public int getMaxCount() {
                return maxCount;
            }

            public boolean isVisible() {
                return visible;
            }

            public void setMaxCount(int maxCount) {
                this.maxCount = maxCount;
            }

            public void setVisible(boolean visible) {
                this.visible = visible;
            }
        }

    }


    /**
     * One shipping option: value is a boxed Integer that can be null, while checked and isSign are
     * primitives that read false when absent.
     */
    public static class ShippingPlans {
        /**
         * value : 1
         * checked : false
         * name : 商家自配
         * isSign :
         */

        private Integer value;

        private boolean checked;

        private boolean isSign;

        private String name;

        /**
         * Uses the get prefix on a primitive boolean; the bean property is still named checked.
         */
        public boolean getChecked() {
            return checked;
        }

        public String getName() {
            return name;
        }

        public Integer getValue() {
            return value;
        }

        /**
         * isSign with setSign gives a bean property named sign, not isSign.
         */
        public boolean isSign() {
            return isSign;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public void setValue(Integer value) {
            this.value = value;
        }
    }

}
