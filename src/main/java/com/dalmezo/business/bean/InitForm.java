/*
 * Describes a form of eleven fields. Each field has its own TypeObject saying whether it shows,
 * how many entries it allows, its description and its selectable options. Callers set the
 * per-field TypeObjects and read them back. TypeObject's getters turn a missing number into -1 and
 * a missing visibility flag into false. The outer class and both nested classes implement
 * Serializable, so the whole tree can go through Java serialization as long as each options list
 * implementation is serializable too.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

public class InitForm implements Serializable {
    /**
     * Each field is null until its setter runs, and the getters return the stored reference, so
     * callers must check for null before asking it anything.
     */
    private TypeObject infoCount;
    public TypeObject getInfoCount() {
        return infoCount;
    }

    private TypeObject goodsImage;
    public TypeObject getGoodsImage() {
        return goodsImage;
    }
    private TypeObject isRecommend;
    public TypeObject getIsRecommend() {
        return isRecommend;
    }
    private TypeObject isStapleFood;
    public TypeObject getIsStapleFood() {
        return isStapleFood;
    }
    private TypeObject name;
    public TypeObject getName() {
        return name;
    }
    private TypeObject otherDesc;
    public TypeObject getOtherDesc() {
        return otherDesc;
    }
    private TypeObject packFee;
    public TypeObject getPackFee() {
        return packFee;
    }
    private TypeObject tag1;
    public TypeObject getTag1() {
        return tag1;
    }
    private TypeObject tag2;
    public TypeObject getTag2() {
        return tag2;
    }
    private TypeObject topCount;
    public TypeObject getTopCount() {
        return topCount;
    }
    private TypeObject weight;
    public TypeObject getWeight() {
        return weight;
    }

    public void setGoodsImage(TypeObject goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setInfoCount(TypeObject infoCount) {
        this.infoCount = infoCount;
    }

    public void setIsRecommend(TypeObject isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsStapleFood(TypeObject isStapleFood) {
        this.isStapleFood = isStapleFood;
    }

    public void setName(TypeObject name) {
        this.name = name;
    }

    public void setOtherDesc(TypeObject otherDesc) {
        this.otherDesc = otherDesc;
    }

    public void setPackFee(TypeObject packFee) {
        this.packFee = packFee;
    }

    public void setTag1(TypeObject tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(TypeObject tag2) {
        this.tag2 = tag2;
    }

    public void setTopCount(TypeObject topCount) {
        this.topCount = topCount;
    }

    public void setWeight(TypeObject weight) {
        this.weight = weight;
    }

    //属性类
    public static class TypeObject implements Serializable {
        /**
         * Boxed types let an absent value stay null; the int and boolean getters below map that
         * null to a default.
         */
        private Integer maxCount;
        private Integer useCount;
        private Boolean visible;
        private String desc;
        private List<Options> options;

        /**
         * Returns -1 when maxCount was never set: unset gives -1, set to 5 gives 5. Without the
         * null check, unboxing a null Integer into int would throw NullPointerException.
         */
        public int getMaxCount() {
            return maxCount != null ? maxCount : -1;
        }

        /**
         * Same -1 default, read from field useCount. The accessor pair is named
         * getUserCount/setUserCount, so a tool working through accessors sees a property called
         * userCount.
         */
        public int getUserCount() {
            return useCount != null ? useCount : -1;
        }

        /**
         * Null maps to false, so a field whose flag was never set reports itself as not visible.
         */
        public boolean isVisible() {
            return visible != null ? visible : false;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * object; it is null until setOptions runs.
         */
        public List<Options> getOptions() {
            return options;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setOptions(List<Options> options) {
            this.options = options;
        }

        public void setVisible(Boolean visible) {
            this.visible = visible;
        }

        /**
         * Accepts null, which brings getMaxCount back to -1. Reading -1 through the getter and
         * passing it back here turns an unset value into an explicit -1.
         */
        public void setMaxCount(Integer maxCount) {
            this.maxCount = maxCount;
        }

        public void setUserCount(Integer useCount) {
            this.useCount = useCount;
        }

        /**
         * One selectable choice made of three free-text strings; nothing checks that names or
         * values are unique within a list.
         */
        public static class Options implements Serializable {
            private String desc;
            private String name;
            private String value;

            public String getDesc() {
                return desc;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

    }

}
