/*
 * Registers the store's marketing, comment, settings, peer-analysis and finance endpoints, mostly
 * through the Kit.R wrapper, plus the open image route, on the shared Routes table. Most write
 * handlers change the JSON arrays and objects of the request's store record in place, so later
 * requests see the change. Read handlers return deep copies with display fields added. Peer data
 * is served only while paidPeerOrder finds an unexpired paid order: submitOrder records the
 * package as unpaid and then throws 1402, so only payPeerOrder can open it. The daily, trade and
 * peer totals are recomputed on each call from OrderRoutes.orders and OrderRoutes.view, skipping
 * orders with status -1.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import server.BackendServer.ApiException;
import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the delivery store's marketing (vouchers,
 * store activities, discount rule, comments), data and finance (peer analysis, reconciliation,
 * settlement bills, summary) and settings (store save, cloud printers).
 */
final class ShopRoutes {

    static void register(Routes routes) {
        Kit.R r = new Kit.R(routes);
        // peer analysis (Tab Shop)
        r.get("v2/wm/mchMerber/list", req -> {
            JsonObject p = req.store().getAsJsonObject("peerAnalysis"), v = p.deepCopy();
            v.remove("peers");
            v.remove("orders");
            // from the store's paid package: status 1 (none running) opens the offer (ShopManagerFragment), 0 the report
            JsonObject paid = paidPeerOrder(p);
            v.addProperty("status", paid == null ? 1 : 0);
            v.addProperty("type", paid == null ? 0 : Kit.i(paid, "type"));
            if (paid != null) v.addProperty("endTime", paid.get("endTime").getAsLong());
            for (String k : new String[]{"openImage", "pushImage"}) if (!Kit.s(v, k, "").isEmpty()) v.addProperty(k, req.root() + Kit.s(v, k)); // pictures on this server
            return v;
        });
        // the plain pictures the seed names (img/<rrggbb>-<width>x<height>.png): that colour, that size
        routes.openGet("img/{file}", req -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("([0-9a-fA-F]{6})-(\\d{1,4})x(\\d{1,4})\\.png").matcher(req.var("file"));
            if (!m.matches()) throw new ApiException("1404", "沒有此圖片 " + req.var("file"));
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, Integer.parseInt(m.group(1), 16));
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            return new BackendServer.Raw(200, "image/png", png.toByteArray());
        });
        r.get("v2/wm/mchMerber/getData", req -> {
            if (paidPeerOrder(req.store().getAsJsonObject("peerAnalysis")) == null) throw new ApiException("1403", "請先開通同行分析");
            return peerData(req);
        });
        r.post("v2/wm/mchMerber/submitOrder", req -> {
            // The package order is kept unpaid: the payment stand-in never reports a payment, so the
            // analysis is not opened or extended (a test alone may mark it paid: BackendServer.payPeerOrder).
            JsonObject p = req.store().getAsJsonObject("peerAnalysis");
            JsonObject pkg = Kit.need(Kit.arr(p, "list"), "type", Kit.s(Kit.body(req), "type", "1"), "套餐");
            Kit.arr(p, "orders").add(Kit.kv("orderId", Kit.id("peerOrder"), "type", Kit.s(pkg, "type"), "day", Kit.s(pkg, "day"), "money", Kit.s(pkg, "money"),
                    "status", "unpaid", "createTime", Kit.now()));
            throw new ApiException("1402", "支付未完成");
        });
        // settings and devices
        r.post("v2/wm/store/save", req -> {
            JsonObject body = Kit.body(req), store = req.store();
            Kit.merge(body, store.getAsJsonObject("detail"));
            if (body.has("autoConfirm")) store.addProperty("autoConfirm", Kit.i(body, "autoConfirm") == 1);
            if (body.has("status")) store.addProperty("status", Kit.s(body, "status"));
            if (body.has("logo")) store.addProperty("logo", Kit.s(body, "logo"));
            return null;
        });
        r.post("v2/wm/store/barrage/{status}", req -> {
            req.store().addProperty("barrage", req.var("status"));
            return null;
        });
        r.get("v1/store/equipment/list", req -> Kit.arr(req.session.db.store(req.param("storeId") == null ? req.session.storeId : req.param("storeId")), "printers"));
        r.post("v1/store/equipment/eliminatePrint", req -> {
            if (!Kit.remove(Kit.arr(req, "printers"), "id", req.need("id"))) throw new ApiException("1404", "沒有此打印機 " + req.param("id"));
            return null;
        });
        r.post("v1/store/equipment/switchStatus", req -> {
            Kit.need(Kit.arr(req, "printers"), "id", req.need("id"), "打印機").addProperty("useStatus", req.need("status"));
            return null;
        });
        // vouchers, activities, discount rule
        r.get("v2/wm/activity/vouchers", req -> Kit.kv("maxCount", 5, "list", vouchers(req)));
        r.post("v2/wm/activity/saveVoucher", req -> {
            JsonObject v = Kit.save(Kit.arr(req, "vouchers"), Kit.body(req), "id", "voucher");
            if (!v.has("status")) v.addProperty("status", 1);
            return null;
        });
        r.post("v2/wm/activity/upVoucherStatus", req -> {
            Kit.need(Kit.arr(req, "vouchers"), "id", req.need("id"), "優惠券").addProperty("status", Integer.parseInt(req.need("status")));
            return null;
        });
        r.post("v2/wm/activity/delVoucher", req -> {
            Kit.remove(Kit.arr(req, "vouchers"), "id", req.need("id"));
            return null;
        });
        r.get("v2/wm/activity/allData", ShopRoutes::allActivities);
        for (String[] t : ACTIVITY_TYPES) {
            String type = t[0];
            r.get("v2/wm/activity/" + type, req -> {
                JsonObject a = Kit.find(Kit.arr(req, "activities"), "type", t[2]);
                // a store without the activity gets the empty form that the screens fill and check (by dates, timeType "1")
                JsonObject v = a == null ? Kit.kv("type", t[2], "timeType", "1") : a.deepCopy();
                v.remove("close"); // the screens send it back as it came: a closed activity saved again opens
                if ("pickupDiscount".equals(type) && !v.has("amount")) v.addProperty("amount", "0"); // SelfChargeActivity: "0" is no discount chosen
                v.addProperty("maxAmount", 500);
                v.addProperty("minAmount", 1);
                v.addProperty("stairMaxCount", 5);
                v.add("validDayRules", Kit.strings("3", "7", "15", "30"));
                if ("pickupDiscount".equals(type) && v.has("stairs") && v.get("stairs").isJsonArray()) {
                    JsonArray st = v.getAsJsonArray("stairs");
                    v.add("stairs", st.size() > 0 ? st.get(0) : new JsonObject());
                }
                return v;
            });
        }
        r.post("v2/wm/activity/saveStoreActivity", req -> {
            JsonObject body = Kit.body(req);
            JsonObject a = Kit.find(Kit.arr(req, "activities"), "type", Kit.s(body, "type"));
            if (a == null) {
                a = Kit.kv("id", Kit.id("activity"), "type", Kit.s(body, "type"), "status", 1);
                Kit.arr(req, "activities").add(a);
            }
            Kit.merge(body, a).addProperty("status", Kit.b(body, "close") ? 0 : 1);
            return null;
        });
        r.get("v2/wm/store/getDiscountRule", req -> req.store().getAsJsonObject("discountRule"));
        r.post("v2/wm/store/saveDiscountRule", req -> {
            Kit.merge(Kit.body(req), req.store().getAsJsonObject("discountRule"));
            return "已保存";
        });
        // comments
        r.get("v2/wm/comment/getComment", ShopRoutes::comments);
        r.post("v2/wm/comment/replyComment", req -> {
            JsonObject c = comment(req);
            c.addProperty("replyContent", req.need("comment"));
            c.addProperty("replyTime", System.currentTimeMillis());
            return null;
        });
        r.post("v2/wm/comment/changTop", req -> {
            comment(req).addProperty("topStatus", "true".equals(req.param("isTop")) ? 2 : 1); // the app: 1 not pinned, 2 pinned
            return null;
        });
        r.post("v2/wm/comment/closeTop", req -> {
            comment(req).addProperty("topStatus", 1);
            return null;
        });
        r.post("v2/wm/comment/del/comment", req -> {
            Kit.remove(Kit.arr(req, "comments"), "commentId", req.need("id"));
            return null;
        });
        r.post("v2/wm/comment/saveBlackUser", req -> blackUser(req, 1));
        r.post("v2/wm/comment/delBlackUser", req -> blackUser(req, 0));
        r.get("v2/wm/comment/getOrderInfo", req -> {
            JsonObject c = comment(req), o = OrderRoutes.order(req, Kit.s(c, "orderId"));
            JsonArray list = new JsonArray();
            for (JsonElement bag : Kit.arr(o, "bagItems")) {
                for (JsonElement it : Kit.arr(bag.getAsJsonObject(), "items")) {
                    JsonObject i = it.getAsJsonObject();
                    list.add(Kit.kv("goodsName", Kit.s(i, "goodsName"), "goodsCover", Kit.s(i, "goodsCover"), "itemCount", Kit.i(i, "itemCount"),
                            "totalAmount", Kit.money(Kit.i(i, "itemCount") * Kit.d(i, "price")), "backCount", Kit.i(i, "backCount"), "backStatus", 0));
                }
            }
            return Kit.kv("orderId", Kit.s(o, "orderId"), "orderNo", Kit.s(o, "orderNo"), "count", list.size(), "createTime", o.get("createMs"), "list", list);
        });
        r.get("v2/wm/comment/template/list", req -> Kit.arr(req, "commentTemplates"));
        r.post("v2/wm/comment/template/save", req -> {
            Kit.arr(req, "commentTemplates").add(Kit.kv("id", Kit.id("template"), "content", req.need("comment")));
            return null;
        });
        r.post("v2/wm/comment/template/del", req -> {
            Kit.remove(Kit.arr(req, "commentTemplates"), "id", req.need("id"));
            return null;
        });
        // data and finance
        r.get("v2/wm/order/dailySettleOrder", ShopRoutes::dailySettle);
        r.get("v2/wm/settle/monthOrder", ShopRoutes::monthBill);
        r.get("v2/wm/settle/detail/{settleId}", req -> settleDetail(req, DataJobRoutes.settle(req, req.var("settleId"))));
        r.post("v2/wm/settle/confirm", req -> {
            JsonObject s = DataJobRoutes.settle(req, req.need("settleId"));
            if (Kit.find(Kit.arr(req, "settles"), "settleId", Kit.s(s, "settleId")) == null) Kit.arr(req, "settles").add(s); // a computed one is recorded as confirmed
            s.addProperty("status", "2");
            Kit.act(s, "商家已確認", "2");
            return settleDetail(req, s);
        });
        r.get("v2/wm/statistic/todayData", ShopRoutes::trade);
        r.get("v2/wm/statistic/trade", ShopRoutes::trade);
    }

    // ---- peer analysis ----

    /** The store's paid peer-analysis order that runs longest and has not ended, or null. */
    private static JsonObject paidPeerOrder(JsonObject peerAnalysis) {
        JsonObject best = null;
        for (JsonObject o : Kit.filter(Kit.arr(peerAnalysis, "orders"), o -> "paid".equals(Kit.s(o, "status")) && o.get("endTime").getAsLong() > System.currentTimeMillis())) {
            if (best == null || o.get("endTime").getAsLong() > best.get("endTime").getAsLong()) best = o;
        }
        return best;
    }

    /** Marks the store's peer-analysis order paid, running its package's days from now. */
    static void payPeerOrder(JsonObject store, String orderId) {
        JsonObject o = Kit.need(Kit.arr(store.getAsJsonObject("peerAnalysis"), "orders"), "orderId", orderId, "訂單");
        o.addProperty("status", "paid");
        o.addProperty("endTime", System.currentTimeMillis() + Kit.i(o, "day") * 86400000L);
    }

    /** PeerContentEntity: this store's orders and amount over the last `day` days beside the seeded peers. */
    private static Object peerData(Req req) {
        int days = Math.max(1, req.intParam("day", 30));
        long since = System.currentTimeMillis() - days * 86400000L;
        int count = 0;
        double amount = 0;
        for (JsonObject o : Kit.objs(OrderRoutes.orders(req))) {
            if (Kit.i(o, "status") == -1 || !o.has("createMs") || o.get("createMs").getAsLong() < since) continue;
            count++;
            amount += Kit.d(OrderRoutes.view(req, o), "userRealAmount");
        }
        JsonObject p = req.store().getAsJsonObject("peerAnalysis");
        JsonArray list = new JsonArray();
        for (JsonElement e : Kit.arr(p, "peers")) list.add(e.getAsJsonObject().deepCopy());
        list.add(Kit.kv("mchId", Kit.s(req.store(), "mchId"), "mchName", Kit.s(req.store(), "name"), "orderCount", String.valueOf(count), "amount", Kit.money(amount)));
        return Kit.kv("mchId", Kit.s(req.store(), "mchId"), "mchName", Kit.s(req.store(), "name"), "name", req.param("type"),
                "myCount", String.valueOf(count), "myAmount", Kit.money(amount), "count", String.valueOf(list.size()), "list", list);
    }

    // ---- marketing ----

    private static JsonArray vouchers(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject v : Kit.objs(Kit.arr(req, "vouchers"))) {
            JsonObject c = v.deepCopy();
            boolean live = Kit.within(Kit.today(), Kit.s(v, "startDate"), Kit.s(v, "endDate"));
            c.addProperty("statusText", Kit.i(v, "status") == 1 ? live ? "進行中" : "未開始" : "已停用");
            c.addProperty("statusDesc", Kit.s(v, "startDate", "") + " ~ " + Kit.s(v, "endDate", ""));
            c.addProperty("timeStatus", live ? 1 : 0);
            out.add(c);
        }
        return out;
    }

    private static Object allActivities(Req req) {
        JsonArray out = new JsonArray();
        for (String[] t : ACTIVITY_TYPES) {
            JsonObject a = Kit.find(Kit.arr(req, "activities"), "type", t[2]);
            boolean on = a != null && Kit.i(a, "status") == 1;
            out.add(Kit.kv("id", a == null ? "" : Kit.s(a, "id"), "type", t[2], "title", t[1], "icon", "", "status", on ? 1 : 0,
                    "statusText", on ? "進行中" : "未開啟", "statusDesc", a == null ? "" : Kit.s(a, "startDate", "") + " ~ " + Kit.s(a, "endDate", ""),
                    "description", "", "weight", ""));
        }
        int vouchers = Kit.filter(Kit.arr(req, "vouchers"), v -> Kit.i(v, "status") == 1).size();
        int shares = Kit.filter(Kit.arr(req, "shares"), v -> Kit.i(v, "status") == 1).size();
        out.add(Kit.kv("id", "", "type", "YHQ", "title", "店鋪優惠券", "icon", "", "status", vouchers > 0 ? 1 : 0, "statusText", vouchers > 0 ? "進行中" : "未開啟",
                "statusDesc", "", "description", "", "weight", ""));
        out.add(Kit.kv("id", "", "type", "ZLQ", "title", "助力券", "icon", "", "status", shares > 0 ? 1 : 0, "statusText", shares > 0 ? "進行中" : "未開啟",
                "statusDesc", "", "description", "", "weight", ""));
        return out;
    }

    /** The store activities: endpoint name, title and the type code the app and saveStoreActivity use. */
    private static final String[][] ACTIVITY_TYPES = {{"fullDeduct", "滿減", "FULL_DEDUCT"}, {"psfDeduct", "減配送費", "PSF_DEDUCT"},
            {"fullGive", "滿贈", "FULL_GIVE"}, {"pickupDiscount", "自取折扣", "PICKUP_DISCOUNT"}, {"collectGive", "收藏有禮", "COLLECT"},
            {"fullBack", "滿返", "FULL_BACK"}, {"newCustomer", "新客立減", "NEW_DEDUCT"}};

    private static JsonObject comment(Req req) {
        return Kit.need(Kit.arr(req, "comments"), "commentId", Kit.p(req, "commentId"), "評價");
    }

    private static Object blackUser(Req req, int status) {
        String user = Kit.s(Kit.body(req), "userId");
        for (JsonObject c : Kit.filter(Kit.arr(req, "comments"), c -> user != null && user.equals(Kit.s(c, "userId")))) c.addProperty("blackUserStatus", status);
        return null;
    }

    /** CommentEntity: star average, counts per type (all/good/bad/unReply) and the page of the type. */
    private static Object comments(Req req) {
        JsonArray all = Kit.arr(req, "comments");
        String[][] types = {{"all", "全部"}, {"good", "好評"}, {"bad", "差評"}, {"unReply", "未回覆"}};
        JsonArray counts = new JsonArray();
        double stars = 0;
        for (JsonObject c : Kit.objs(all)) stars += Kit.d(c, "star");
        for (String[] t : types) counts.add(Kit.kv("type", t[0], "name", t[1], "count", String.valueOf(Kit.filter(all, c -> isType(c, t[0])).size())));
        List<JsonObject> rows = Kit.filter(all, c -> isType(c, req.param("type")));
        rows.sort((a, b) -> Kit.i(b, "topStatus") != Kit.i(a, "topStatus") ? Kit.i(b, "topStatus") - Kit.i(a, "topStatus") : Kit.s(b, "createTime").compareTo(Kit.s(a, "createTime")));
        JsonArray list = new JsonArray();
        for (JsonElement e : Kit.page(rows, req)) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("time", Kit.s(c, "createTime"));
            c.remove("createMs");
            list.add(c);
        }
        JsonObject t = req.store();
        return Kit.kv("star", String.format("%.1f", stars / Math.max(1, all.size())), "desc", "近90天評價", "barrageStatus", "1".equals(Kit.s(t, "barrage", "1")),
                "count", counts, "list", list);
    }

    private static boolean isType(JsonObject c, String type) {
        switch (type == null ? "all" : type) {
            case "good": return Kit.d(c, "star") >= 4;
            case "bad": return Kit.d(c, "star") <= 2;
            case "unReply": return Kit.s(c, "replyContent") == null;
            default: return true;
        }
    }

    // ---- finance ----

    /** ReconiliationBean: the finished (type 1) or refunded (type 2) orders of a day (row times in seconds, as the printers read them). */
    private static Object dailySettle(Req req) {
        String date = req.param("date") == null ? Kit.today() : Kit.day(req.param("date"));
        boolean backs = "2".equals(req.param("type"));
        JsonArray rows = new JsonArray();
        double revenue = 0, settle = 0, backAmount = 0;
        int count = 0, backCount = 0;
        for (JsonObject o : Kit.objs(OrderRoutes.orders(req))) {
            if (!Kit.within(Kit.s(o, "createTime"), date, date) || Kit.i(o, "status") == -1) continue;
            JsonObject v = OrderRoutes.view(req, o);
            boolean back = Kit.d(v, "backAmount") > 0;
            count++;
            revenue += Kit.d(v, "userRealAmount");
            settle += Kit.d(v, "expectAmount");
            if (back) {
                backCount++;
                backAmount += Kit.d(v, "backAmount");
            }
            if (backs && !back) continue;
            rows.add(Kit.kv("id", Kit.s(o, "orderId"), "orderId", Kit.s(o, "orderId"), "orderNo", Kit.s(o, "orderNo"), "createTime", o.has("createMs") ? o.get("createMs").getAsLong() / 1000 : null,
                    "finishTime", Kit.seconds(Kit.s(o, "finishTime")),
                    "goodsCount", Kit.s(v, "goodsCount"), "revenueAmount", Kit.s(v, "userRealAmount"), "settleAmount", Kit.s(v, "expectAmount"),
                    "shippingType", Kit.s(o, "shippingType"), "timeType", Kit.s(o, "timeType"), "consigneeText", Kit.s(o.getAsJsonObject("consigneeInfo"), "consignee"),
                    "estimateTimeText", Kit.s(o, "estimateTime"), "backReason", back ? "退款" : ""));
        }
        return Kit.kv("rows", rows, "summaryData", Kit.kv("storeName", Kit.s(req.store(), "name"), "orderCount", String.valueOf(count),
                "amount", Kit.money(revenue), "revenueAmount", Kit.money(revenue), "settleAmount", Kit.money(settle),
                "backCount", String.valueOf(backCount), "backRevAmount", Kit.money(backAmount), "backSettleAmount", Kit.money(backAmount)));
    }

    /** BillEntity of a month ("yyyy-MM"): its settlements (DataJobRoutes.settles) and their totals. */
    private static Object monthBill(Req req) {
        String month = req.param("month") == null ? Kit.today().substring(0, 7) : req.param("month");
        JsonArray orders = new JsonArray();
        double[] sum = new double[5];
        for (JsonObject s : DataJobRoutes.settles(req, month)) {
            JsonObject b = s.deepCopy();
            b.addProperty("statusText", "2".equals(Kit.s(s, "status")) ? "已結算" : "0".equals(Kit.s(s, "status")) ? "結算中" : "待確認");
            b.addProperty("statusDesc", Kit.s(s, "startDate") + " ~ " + Kit.s(s, "endDate"));
            b.addProperty("isAll", true);
            b.remove("actions");
            b.add("items", DataJobRoutes.days(req, s));
            orders.add(b);
            String[] f = {"amount", "actFee", "serviceFee", "refundAmount", "settleAmount"};
            for (int i = 0; i < f.length; i++) sum[i] += Kit.d(s, f[i]);
        }
        return Kit.kv("title", month, "orderCount", String.valueOf(orders.size()), "amount", Kit.money(sum[0]), "actFee", Kit.money(sum[1]),
                "serviceFee", Kit.money(sum[2]), "refundAmount", Kit.money(sum[3]), "settleAmount", Kit.money(sum[4]), "orderSettleAmount", Kit.money(sum[4]),
                "claimSettleAmount", "0.00", "backCount", "0", "backSettleAmount", Kit.money(sum[3]), "otherSettleAmount", "0.00", "orders", orders);
    }

    /** OrderDetail of a settlement. */
    private static Object settleDetail(Req req, JsonObject s) {
        JsonArray infos = new JsonArray();
        for (String[] f : new String[][]{{"amount", "營業額"}, {"actFee", "活動費用"}, {"serviceFee", "服務費"}, {"refundAmount", "退款"}, {"settleAmount", "結算金額"}}) {
            infos.add(Kit.kv("name", f[1], "value", Kit.s(s, f[0], "0.00"), "type", "1"));
        }
        return Kit.kv("id", Kit.s(s, "settleId"), "status", Kit.s(s, "status"), "statusText", "2".equals(Kit.s(s, "status")) ? "已結算" : "0".equals(Kit.s(s, "status")) ? "結算中" : "待確認",
                "amount", Kit.s(s, "settleAmount"), "actions", Kit.arr(s, "actions"), "orderInfos", infos, "serviceMan", req.store().get("serviceMan1"));
    }

    /** TodayDataEntity: turnover, income and order count between startTime and endTime (default today), by hour. */
    private static Object trade(Req req) {
        String start = req.param("startTime") == null ? Kit.today() : Kit.day(req.param("startTime")), end = req.param("endTime") == null ? start : Kit.day(req.param("endTime"));
        double turnover = 0, income = 0;
        int count = 0;
        JsonArray hours = new JsonArray();
        int[] byHour = new int[24];
        double[] amountByHour = new double[24];
        for (JsonObject o : Kit.objs(OrderRoutes.orders(req))) {
            if (Kit.i(o, "status") == -1 || !Kit.within(Kit.s(o, "createTime"), start, end)) continue;
            JsonObject v = OrderRoutes.view(req, o);
            count++;
            turnover += Kit.d(v, "userRealAmount");
            income += Kit.d(v, "expectAmount");
            int h = Integer.parseInt(Kit.s(o, "createTime").substring(11, 13));
            byHour[h]++;
            amountByHour[h] += Kit.d(v, "userRealAmount");
        }
        for (int h = 0; h < 24; h++) hours.add(Kit.kv("name", String.format("%02d:00", h), "count", String.valueOf(byHour[h]), "amount", Kit.money(amountByHour[h]), "index", h));
        JsonArray charts = new JsonArray();
        charts.add(hours);
        return Kit.kv("sumData", Kit.kv("turnoverAmount", Kit.money(turnover), "incomeAmount", Kit.money(income), "orderCount", String.valueOf(count), "collectCount", "0"),
                "compareData", Kit.kv("amount", 0.0), "charts", charts);
    }
}
