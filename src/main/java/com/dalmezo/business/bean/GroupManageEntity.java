/*
 * Holds one card of the group-buy dashboard. The card has a title and a type, legend names, help
 * tips, and data rows, and each row can carry named numeric points. Values shown as text sit in
 * SubDataListBean.value, while chart points sit as Float in ValueListBean.value, so the same idea
 * is stored as text at one level and as a number at the next. Nothing here works out one from the
 * other or checks that legendList lines up with the points. All nested types are Serializable, so
 * the whole card tree can be serialized.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/** One card of the group-buy data dashboard. */
public class GroupManageEntity implements Serializable {

    /**
     * Text that tells card kinds apart. Nothing here checks it against a fixed set.
     */
    private String modelType;
    private String title;
    private String subTitle;
    private String updateTip;
    /**
     * Legend names for the card. Nothing here checks that they match the valueList entries in
     * number or order.
     */
    private List<String> legendList;
    /**
     * Help entries, each with a title and a description. Null until set.
     */
    private List<HelpTipListBean> helpTipList;
    /**
     * Held under the name dataList but typed as SubDataListBean rows. The getter returns the
     * stored list itself.
     */
    private List<SubDataListBean> dataList;

    public String getModelType() {
        return modelType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUpdateTip() {
        return updateTip;
    }

    public List<String> getLegendList() {
        return legendList;
    }

    public List<HelpTipListBean> getHelpTipList() {
        return helpTipList;
    }

    public List<SubDataListBean> getDataList() {
        return dataList;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUpdateTip(String updateTip) {
        this.updateTip = updateTip;
    }

    public void setLegendList(List<String> legendList) {
        this.legendList = legendList;
    }

    public void setHelpTipList(List<HelpTipListBean> helpTipList) {
        this.helpTipList = helpTipList;
    }

    public void setDataList(List<SubDataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One help entry made of a title and its description text.
     */
    public static class HelpTipListBean implements Serializable {

        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * One labelled value on the card. It can also hold a series of named numeric points.
     */
    public static class SubDataListBean implements Serializable {

        private String label;
        /**
         * Display text for this row. It is independent of the numbers in valueList, so changing a
         * point does not change it.
         */
        private String value;
        /**
         * A colour kept as text and passed on as given. Nothing here parses or checks it.
         */
        private String valueFontColor;
        /**
         * The points behind this row. Null when the row has no series.
         */
        private List<ValueListBean> valueList;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getValueFontColor() {
            return valueFontColor;
        }

        public List<ValueListBean> getValueList() {
            return valueList;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setValueFontColor(String valueFontColor) {
            this.valueFontColor = valueFontColor;
        }

        public void setValueList(List<ValueListBean> valueList) {
            this.valueList = valueList;
        }

        /**
         * One named numeric point, such as name "Mon" with value 12.5f.
         */
        public static class ValueListBean implements Serializable {

            private String name;
            /**
             * Boxed Float, so a missing point stays null instead of becoming 0. Writing float v =
             * getValue() throws a NullPointerException for such a point.
             */
            private Float value;

            public String getName() {
                return name;
            }

            public Float getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(Float value) {
                this.value = value;
            }
        }
    }
}
