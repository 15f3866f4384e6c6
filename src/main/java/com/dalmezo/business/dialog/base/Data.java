/*
 * Holds a serializable description of a choice list: a Type, an int limit, the ChoiceItem entries
 * and a free-form other string. ChoiceItem is Serializable too, so a whole Data graph with its
 * entries can go through Java serialization as long as the list implementation supports it.
 * Neither class validates anything; limit, entities and other are stored exactly as given, and
 * entities may be null.
 */
package com.dalmezo.business.dialog.base;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private Type type;

    private int limit;

    private List<ChoiceItem> entities;

    public List<ChoiceItem> getEntities() {
     return entities;
    }

    public int getLimit() {
     return limit;
    }

    public String getOther() {
     return other;
    }

    public Type getType() {
     return type;
    }

    public void setEntities(List<ChoiceItem> entities) {
     this.entities = entities;
    }

    public void setLimit(int limit) {
     this.limit = limit;
    }

    public void setOther(String other) {
     this.other = other;
    }

    public void setType(Type type) {
     this.type = type;
    }

    /**
     * other is set only through setOther and is not part of either constructor, so it stays null
     * unless set.
     */
    private String other;

    public Data() {
    }

    public Data(Type type, int limit, List<ChoiceItem> entities) {
        this.type = type;
        this.limit = limit;
        this.entities = entities;
    }

    /**
     * The label passed to each constant is discarded by the constructor, so only the constant
     * itself carries meaning at runtime.
     */
    public enum Type {
        INFINITY("无限"),
        FINITY("有限"),
        SINGLE("单选");

        Type(String value) {
        }

        ;
    }

    /**
     * One entry: a display name, an optional value, and two independent flags, selected and
     * active.
     */
    public static class ChoiceItem implements Serializable {
        public boolean selected=false;
        public String name;
        public String value;
        public boolean active;

        public ChoiceItem(boolean selected, String name, String value, boolean active) {
            this.selected = selected;
            this.name = name;
            this.value = value;
            this.active=active;
        }

        public ChoiceItem(boolean selected, String name, boolean active) {
            this.selected = selected;
            this.name = name;
            this.active = active;
        }

        /**
         * value stays null and active stays false with this overload.
         */
        public ChoiceItem(boolean selected, String name) {
            this.selected = selected;
            this.name = name;
        }

        /**
         * Same arguments as the four-argument constructor above, but with value last; swapping the
         * two string-adjacent overloads by mistake compiles only if the argument types line up, so
         * check the order.
         */
        public ChoiceItem(boolean selected, String name, boolean active, String value) {
            this.selected = selected;
            this.name = name;
            this.active = active;
            this.value = value;
        }

        /**
         * All fields keep their defaults: selected and active false, name and value null.
         */
        public ChoiceItem() {
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public boolean isActive() {
            return active;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
