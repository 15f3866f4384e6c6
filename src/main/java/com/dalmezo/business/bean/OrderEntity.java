/*
 * Wraps one page of orders together with a list of type and count pairs. Order inherits every
 * field of OrderAppealBean.ListBean.OrderBean and overrides only the backInfo accessors, which it
 * types to its own BackInfo. Its nested classes match the parent's nested types one for one, so
 * code can name each of them under OrderEntity.Order. Most of them are empty subclasses; only
 * ConsigneeInfo adds a field.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/** Page of orders as the order list endpoints return it, with the per-tab counts in headers. */
public class OrderEntity implements Serializable {

    private List<Order> list;
    /**
     * Each entry holds a type and a count as strings, so a caller must parse count before doing
     * any arithmetic or comparison with it.
     */
    private List<Headers> headers;

    public List<Order> getList() {
        return list;
    }

    public List<Headers> getHeaders() {
        return headers;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }

    public void setHeaders(List<Headers> headers) {
        this.headers = headers;
    }

    public static class Headers implements Serializable {

        private String type;
        private String count;

        public String getType() {
            return type;
        }

        public String getCount() {
            return count;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }


    /**
     * The order as the list endpoints send it: the appeal's order snapshot, with its refunds under
     * "backInfo" and its nested types kept apart from the snapshot's own by subclassing them.
     */
    public static class Order extends OrderAppealBean.ListBean.OrderBean {

        /**
         * The overridden getter and setter below read and write only this field, so refunds set on
         * an Order are stored here and are typed as OrderEntity.Order.BackInfo.
         */
        private List<OrderEntity.Order.BackInfo> backInfo;

        @Override
        public List<OrderEntity.Order.BackInfo> getBackInfo() {
            return backInfo;
        }

        @Override
        public void setBackInfo(List<OrderEntity.Order.BackInfo> backInfo) {
            this.backInfo = backInfo;
        }

        /**
         * An empty subclass that adds nothing to its parent; it exists so the type can be named
         * under OrderEntity.Order. The same holds for the other empty nested classes below.
         */
        public static class PackInfo extends OrderAppealBean.ListBean.OrderBean.PackInfo {
        }

        public static class ShippingInfo extends OrderAppealBean.ListBean.OrderBean.ShippingInfo {
        }

        public static class ConsigneeInfo extends OrderAppealBean.ListBean.OrderBean.ConsigneeInfo {

            /**
             * The accessors are named isPrivacy and setPrivacy, following the boolean bean
             * convention that drops the "is" prefix from the property name. The value defaults to
             * false until it is set.
             */
            private boolean isPrivacy;

            public boolean isPrivacy() {
                return isPrivacy;
            }

            public void setPrivacy(boolean privacy) {
                isPrivacy = privacy;
            }

            public static class UserTags extends OrderAppealBean.ListBean.OrderBean.ConsigneeInfo.UserTags {
            }
        }

        public static class Detail extends OrderAppealBean.ListBean.OrderBean.Detail {
        }

        public static class FeeItems extends OrderAppealBean.ListBean.OrderBean.FeeItems {
        }

        public static class BagItems extends OrderAppealBean.ListBean.OrderBean.BagItems {

            public static class Items extends OrderAppealBean.ListBean.OrderBean.BagItems.Items {
            }
        }

        public static class BackInfo extends OrderAppealBean.ListBean.OrderBean.BackInfo {
        }

        public static class ServiceFeeItems extends OrderAppealBean.ListBean.OrderBean.ServiceFeeItems {

            public static class DescList extends OrderAppealBean.ListBean.OrderBean.ServiceFeeItems.DescList {
            }
        }

        public static class UserFees extends OrderAppealBean.ListBean.OrderBean.UserFees {
        }

        public static class RiderInfo extends OrderAppealBean.ListBean.OrderBean.RiderInfo {
        }
    }
}
