package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the delivery store's marketing screens that
 * ShopRoutes lacks: shop ads, marketing vouchers sent to customer groups and their send records.
 */
final class MarketingJobRoutes {

    static void register(Routes routes) {
        Kit.R r = new Kit.R(routes);
        // shop ads
        r.get("v2/wm/store/ad/page", req -> Kit.kv("maxCount", 5, "list", Kit.arr(req, "ads")));
        r.post("v2/wm/store/ad/checkStatus", req -> {
            Kit.need(Kit.arr(req, "ads"), "id", req.need("id")).addProperty("status", Integer.parseInt(req.need("status")));
            return null;
        });
        r.post("v2/wm/store/ad/delete", req -> {
            Kit.remove(Kit.arr(req, "ads"), "id", req.need("id"));
            return null;
        });
        r.post("v2/wm/store/ad/save", req -> {
            JsonObject ad = Kit.save(Kit.arr(req, "ads"), Kit.body(req), "id", "ad");
            if (!ad.has("status")) ad.addProperty("status", 1);
            return null;
        });
        // shop decoration: home background and gallery
        r.get("v2/wm/store/getLayoutInfo", req -> layout(req));
        r.post("v2/wm/store/saveLayoutInfo", req -> {
            Kit.merge(Kit.body(req), layout(req));
            return "已保存";
        });
        // marketing vouchers: customer groups (1 every customer who ordered, 2 who ordered again, 3 who reviewed)
        r.get("v2/wm/activity/getMchVoucherConfig", req -> {
            int sent = 0;
            for (JsonObject t : Kit.objs(Kit.arr(req, "marketSends"))) sent += Kit.i(t, "realityCount");
            JsonArray groups = new JsonArray();
            for (int type = 1; type <= 3; type++) {
                groups.add(Kit.kv("type", type, "count", customers(req, type).size(), "title", TITLES[type - 1], "desc", DESCS[type - 1]));
            }
            JsonArray amounts = new JsonArray();
            for (String[] a : new String[][]{{"5", "50"}, {"10", "100"}, {"20", "200"}}) amounts.add(Kit.kv("amount", a[0], "useAmount", a[1]));
            return Kit.kv("mchYhqCount", sent, "amountList", amounts, "list", groups);
        });
        r.post("v2/wm/activity/sendMchVoucher", req -> {
            JsonObject b = Kit.body(req);
            int type = Integer.parseInt(Kit.s(b, "type", "1"));
            int count = customers(req, type).size();
            JsonObject task = Kit.kv("id", Kit.id("marketSend"), "mchId", Kit.s(req.store(), "mchId"), "type", String.valueOf(type),
                    "title", TITLES[type - 1], "name", Kit.s(b, "name"), "amount", Kit.s(b, "amount"), "useAmount", Kit.s(b, "fullDeduction"),
                    "day", Kit.s(b, "day"), "shippingType", Kit.s(b, "shippingPlans"), "isRed", Kit.i(b, "isRed"),
                    "estimateCount", String.valueOf(count), "realityCount", String.valueOf(count), "useCount", "0", "createTime", System.currentTimeMillis());
            Kit.arr(req, "marketSends").add(task);
            return null;
        });
        r.get("v2/wm/activity/getMchSendTaskPage", req -> {
            String key = req.param("keyword");
            List<JsonObject> rows = Kit.filter(Kit.arr(req, "marketSends"), t -> (key == null || key.isEmpty() || Kit.s(t, "name", "").contains(key))
                    && Kit.within(Kit.time(t.get("createTime").getAsLong()), req.param("startTime"), req.param("endTime")));
            Collections.reverse(rows);
            return Kit.page(rows, req);
        });
    }

    private static final String[] TITLES = {"全部顧客", "回頭客", "評價顧客"};
    private static final String[] DESCS = {"曾在本店下單的顧客", "在本店下單兩次或以上的顧客", "曾評價本店的顧客"};

    private static JsonObject layout(Req req) {
        if (!req.store().has("layout")) req.store().add("layout", Kit.kv("homeBgImg", "", "storeGalleries", new JsonArray()));
        return req.store().getAsJsonObject("layout");
    }

    /** The users of the customer group. */
    private static Set<String> customers(Req req, int type) {
        Set<String> once = new LinkedHashSet<>(), again = new LinkedHashSet<>(), reviewed = new LinkedHashSet<>();
        for (JsonObject o : Kit.objs(OrderRoutes.orders(req))) {
            String u = Kit.s(o, "userId");
            if (u != null && !once.add(u)) again.add(u);
        }
        for (JsonObject c : Kit.objs(Kit.arr(req, "comments"))) if (Kit.s(c, "userId") != null) reviewed.add(Kit.s(c, "userId"));
        return type == 2 ? again : type == 3 ? reviewed : once;
    }
}
