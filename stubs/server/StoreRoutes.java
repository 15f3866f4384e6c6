package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.BackendServer.ApiException;
import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the stores the main tabs load at start: the
 * delivery store (current, open/closed, auto-accept), the account's stores and switching between
 * them, the group-buy store (current, business status) and its order summary.
 */
final class StoreRoutes {

    static void register(Routes r) {
        r.get("v2/wm/store/current", StoreRoutes::current);
        r.post("v2/wm/store/changeStatus/{status}", StoreRoutes::changeStatus);
        r.post("v2/wm/store/setAutoConfirmOrder", req -> {
            req.store().addProperty("autoConfirm", Boolean.parseBoolean(req.need("status")));
            return null;
        });
        r.get("v1/company/allStores", StoreRoutes::allStores);
        r.post("v2/wm/store/switch", StoreRoutes::switchStore);
        r.get("tuan/store/current", StoreRoutes::tuanCurrent);
        r.post("tuan/store/setBizStatus", req -> {
            req.store().getAsJsonObject("tuan").addProperty("operationStatus", req.need("operationStatus"));
            return statusText(req, "tuanStatusTexts", req.param("operationStatus"));
        });
        r.get("tuan/order/sumData", StoreRoutes::tuanSummary);
    }

    private static String statusText(Req req, String dictionary, String status) {
        JsonElement text = req.session.db.obj(dictionary).get(status);
        if (text == null) throw new ApiException("400", "未知的營業狀態 " + status);
        return text.getAsString();
    }

    /** StoreDetailEntity: the store's delivery settings with its name, logo, type and state. */
    private static Object current(Req req) {
        JsonObject store = req.store();
        JsonObject d = store.has("detail") ? store.getAsJsonObject("detail").deepCopy() : new JsonObject();
        d.addProperty("id", Db.str(store, "storeId"));
        d.addProperty("mchId", Db.str(store, "mchId"));
        d.addProperty("name", Db.str(store, "name"));
        d.addProperty("logo", Db.str(store, "logo"));
        d.addProperty("storeType", Db.str(store, "storeType"));
        d.addProperty("status", Db.str(store, "status"));
        d.addProperty("autoConfirm", store.get("autoConfirm").getAsBoolean() ? 1 : 0);
        JsonObject form = req.session.db.obj("storeForm").deepCopy();
        d.add("formRule", form.get("formRule"));
        if (form.has("shippingPlans")) {
            for (JsonElement p : form.getAsJsonArray("shippingPlans")) {
                p.getAsJsonObject().addProperty("checked", d.has("shippingTypes") && d.getAsJsonArray("shippingTypes").contains(p.getAsJsonObject().get("value")));
                int value = p.getAsJsonObject().get("value").getAsInt(); // signed: platform delivery by the contract, own delivery and pickup by the store's grants
                String sign = value == 1 ? Db.str(store.getAsJsonObject("contractInfo"), "status") : Db.str(d, value == 2 ? "isSelf" : "isPickup");
                p.getAsJsonObject().addProperty("isSign", "1".equals(sign) || "true".equals(sign));
            }
            d.add("shippingPlans", form.get("shippingPlans"));
        }
        return d;
    }

    private static Object changeStatus(Req req) {
        String status = req.var("status");
        String text = statusText(req, "storeStatusTexts", status);
        req.store().addProperty("status", status);
        req.store().addProperty("statusText", text);
        return text;
    }

    private static Object allStores(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement id : req.user().getAsJsonArray("storeIds")) {
            JsonObject store = req.session.db.store(id.getAsString());
            JsonObject s = new JsonObject();
            s.addProperty("storeId", Db.str(store, "storeId"));
            s.addProperty("name", Db.str(store, "name"));
            s.addProperty("logo", Db.str(store, "logo"));
            s.addProperty("selected", id.getAsString().equals(req.session.storeId));
            out.add(s);
        }
        return out;
    }

    private static Object switchStore(Req req) {
        String storeId = req.need("storeId");
        if (!req.user().getAsJsonArray("storeIds").contains(new com.google.gson.JsonPrimitive(storeId))) {
            throw new ApiException("1002", "此帳號不屬於門店 " + storeId);
        }
        req.session.storeId = storeId;
        return null;
    }

    /** GroupShopEntity: the group-buy settings of the current store. */
    private static Object tuanCurrent(Req req) {
        JsonObject store = req.store();
        JsonObject t = store.has("tuan") ? store.getAsJsonObject("tuan").deepCopy() : new JsonObject();
        t.addProperty("id", Db.str(store, "storeId"));
        t.addProperty("storeName", Db.str(store, "name"));
        return t;
    }

    /** GroupDataEntity: coupon codes still to use, codes used, and refunds waiting, over the store's group-buy orders. */
    private static Object tuanSummary(Req req) {
        int pending = 0, verified = 0, refund = 0;
        JsonObject store = req.store();
        if (store.has("tuanOrders")) {
            for (JsonElement e : store.getAsJsonArray("tuanOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.has("itemList")) {
                    for (JsonElement c : order.getAsJsonArray("itemList")) {
                        String status = Db.str(c.getAsJsonObject(), "status");
                        if ("0".equals(status)) pending++;
                        else if ("1".equals(status)) verified++;
                    }
                }
                JsonObject refundInfo = order.has("refundInfo") && order.get("refundInfo").isJsonObject() ? order.getAsJsonObject("refundInfo") : null;
                if (refundInfo != null && "0".equals(Db.str(refundInfo, "status"))) refund++;
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("pending", pending);
        s.addProperty("verified", verified);
        s.addProperty("refund", refund);
        return s;
    }
}
