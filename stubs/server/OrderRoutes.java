package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import server.BackendServer.ApiException;
import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the delivery ("wm") orders of the current
 * store and their refunds. Order status: 1 awaiting accept, 2 accepted (checkStatus 0 unpacked,
 * 1/2 packed), 10-12 platform rider to store / collecting / delivering (a step every 90 s),
 * 13 merchant delivering, 20 finished, -1 cancelled. shippingType 1 platform rider, 2 merchant,
 * 3 pickup; timeType 2 = booked. A refund (backInfo row) has status 0 pending, 1 agreed and
 * waiting for the goods, 2 rejected, 3 refunded.
 */
final class OrderRoutes {

    static void register(Routes routes) {
        Kit.R r = new Kit.R(routes);
        r.get("v2/wm/order/page", OrderRoutes::page);
        r.get("v2/wm/order/statusCount", OrderRoutes::statusCount);
        r.get("v2/wm/order/unconfirmedCount", req -> count(req, "new"));
        r.get("v2/wm/order/detail/{id}", req -> view(req, order(req, req.var("id"))));
        r.get("v2/wm/order/zqInfo/{orderId}", req -> view(req, byCode(req, req.var("orderId"))));
        r.post("v2/wm/order/confirm", req -> step(req, req.need("orderId"), 1, 2, "商家已接單"));
        r.post("v2/wm/order/cancel", OrderRoutes::cancel);
        r.post("v2/wm/order/pack", OrderRoutes::pack);
        r.post("v2/wm/order/callRider", OrderRoutes::callRider);
        r.post("v2/wm/order/changeSelfShipping/{orderId}", req -> {
            JsonObject o = order(req, req.var("orderId"));
            o.addProperty("shippingType", "2");
            Kit.act(o, "改為商家自配送", "2");
            return view(req, o);
        });
        r.post("v2/wm/order/changeShippingStatus", OrderRoutes::shippingStatus);
        r.post("v2/wm/order/pickupFinish", req -> finish(req, byCode(req, req.need("orderId")), "顧客已取貨"));
        r.get("v2/wm/order/printInfo/{orderId}", req -> printInfo(req, order(req, req.var("orderId"))));
        r.post("v2/wm/order/print/{orderId}", req -> {
            JsonObject o = order(req, req.var("orderId"));
            o.addProperty("printCount", Kit.i(o, "printCount") + 1);
            return null;
        });
        r.get("v2/wm/order/back/detail/{backId}", OrderRoutes::backDetail);
        r.post("v2/wm/order/back/confirm", OrderRoutes::backConfirm);
        r.post("v2/wm/order/back/confirmRecStatus", req -> {
            JsonObject o = orderOfBack(req, req.need("backId"));
            JsonObject back = back(o, req.param("backId"));
            if ("1".equals(req.need("recStatus"))) refund(req, o, back);
            else setBack(o, back, "2", "商家未收到退貨，拒絕退款");
            return view(req, o);
        });
        r.post("v2/wm/order/back/checkout", req -> checkout(req, false));
        r.post("v2/wm/order/back/submit", req -> checkout(req, true));
        r.get("v2/wm/order/back/printInfo/{id}", OrderRoutes::backPrint);
    }

    // ---- state ----

    static JsonArray orders(Req req) {
        JsonArray a = Kit.arr(req, "orders");
        for (JsonElement e : a) advanceRider(req, e.getAsJsonObject());
        return a;
    }

    static JsonObject order(Req req, String id) {
        return Kit.need(orders(req), "orderId", id, "訂單");
    }

    /** An order by its id, number or pickup code. */
    private static JsonObject byCode(Req req, String code) {
        JsonArray a = orders(req);
        JsonObject o = Kit.find(a, "orderId", code);
        if (o == null) o = Kit.find(a, "pickupCode", code);
        if (o == null) o = Kit.need(a, "orderNo", code, "訂單");
        return o;
    }

    /** The platform rider moves one step every 90 seconds after it was called. */
    private static void advanceRider(Req req, JsonObject o) {
        int st = Kit.i(o, "status");
        while (st >= 10 && st <= 12 && o.has("riderAt") && System.currentTimeMillis() - o.get("riderAt").getAsLong() > 90000) {
            st = st == 12 ? 20 : st + 1;
            o.addProperty("status", st);
            o.addProperty("riderAt", o.get("riderAt").getAsLong() + 90000);
            Kit.act(o, st == 20 ? "騎手已送達" : text(req, st), String.valueOf(st));
        }
    }

    private static String text(Req req, int status) {
        JsonObject texts = req.session.db.obj("orderStatusTexts");
        return texts.has(String.valueOf(status)) ? texts.get(String.valueOf(status)).getAsString() : String.valueOf(status);
    }

    private static JsonObject pendingBack(JsonObject o) {
        for (JsonElement e : Kit.arr(o, "backInfo")) {
            String st = Kit.s(e.getAsJsonObject(), "status");
            if ("0".equals(st) || "1".equals(st)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Which Todo/History tab the order belongs to. */
    static boolean inTab(JsonObject o, String type) {
        int st = Kit.i(o, "status");
        boolean booked = "2".equals(Kit.s(o, "timeType")) && st == 2 && "0".equals(Kit.s(o, "checkStatus", "0"));
        switch (type == null ? "all" : type) {
            case "new": return st == 1;
            case "book": return booked;
            case "inDo": return !booked && (st == 2 || (st >= 10 && st <= 13));
            case "back": return pendingBack(o) != null;
            case "cancel": return st == -1;
            default: return true;
        }
    }

    private static Object count(Req req, String type) {
        int n = 0;
        for (JsonElement e : orders(req)) if (inTab(e.getAsJsonObject(), type)) n++;
        return n;
    }

    // ---- views ----

    private static double itemsAmount(JsonObject o, boolean pack) {
        double sum = 0;
        for (JsonElement bag : Kit.arr(o, "bagItems")) {
            for (JsonElement it : Kit.arr(bag.getAsJsonObject(), "items")) {
                JsonObject i = it.getAsJsonObject();
                sum += Kit.i(i, "itemCount") * (pack ? Kit.d(i, "packFee") : Kit.d(i, "price"));
            }
        }
        return sum;
    }

    private static double backAmount(JsonObject o) {
        double sum = 0;
        for (JsonElement e : Kit.arr(o, "backInfo")) {
            if ("3".equals(Kit.s(e.getAsJsonObject(), "status"))) sum += Kit.d(e.getAsJsonObject(), "amount");
        }
        return sum;
    }

    /** The Order bean: the stored order with its amounts, status text, pack state and buttons. */
    static JsonObject view(Req req, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("createMs");
        v.remove("riderAt");
        int st = Kit.i(o, "status");
        int goods = 0;
        for (JsonElement bag : Kit.arr(v, "bagItems")) {
            for (JsonElement it : Kit.arr(bag.getAsJsonObject(), "items")) {
                JsonObject i = it.getAsJsonObject();
                goods += Kit.i(i, "itemCount");
                i.addProperty("totalAmount", Kit.money(Kit.i(i, "itemCount") * Kit.d(i, "price")));
                if (!i.has("backCount")) i.addProperty("backCount", "0");
            }
        }
        double goodsAmount = itemsAmount(o, false), pack = itemsAmount(o, true), fees = 0;
        for (JsonElement f : Kit.arr(v, "feeItems")) fees += Kit.d(f.getAsJsonObject(), "price");
        double act = Kit.d(o, "actAmount"), rate = Kit.d(req.store(), "feeRate");
        double paid = goodsAmount + pack + fees - act, back = backAmount(o);
        v.addProperty("goodsCount", String.valueOf(goods));
        v.addProperty("wareCount", String.valueOf(Kit.arr(o, "bagItems").size() == 0 ? 0 : goods));
        v.addProperty("goodsAmount", Kit.money(goodsAmount));
        v.addProperty("feeSubtotal", Kit.money(pack + fees));
        v.addProperty("actAmount", Kit.money(act));
        v.addProperty("userRealAmount", Kit.money(paid));
        v.addProperty("platformAmount", Kit.money(paid * rate));
        v.addProperty("backAmount", Kit.money(back));
        v.addProperty("expectAmount", Kit.money(st == -1 ? 0 : paid * (1 - rate) - back));
        v.addProperty("statusText", text(req, st));
        JsonObject pb = pendingBack(o);
        v.addProperty("backStatus", pb != null ? "1" : back > 0 ? "2" : "0");
        if (pb != null) v.addProperty("stage", Kit.s(pb, "stage", "1"));
        String check = Kit.s(o, "checkStatus", "0");
        v.add("packInfo", Kit.kv("status", check, "title", "0".equals(check) ? "待出餐" : "已出餐",
                "desc", "0".equals(check) ? "請按時出餐" : "出餐完成", "time", Kit.s(o, "packTime", "0"), "stime", String.valueOf(o.get("createMs").getAsLong() / 1000)));
        JsonObject vs = new JsonObject();
        String ship = Kit.s(o, "shippingType", "1");
        if (pb != null && "0".equals(Kit.s(pb, "status"))) {
            vs.addProperty("confirmRefund", "同意退款");
            vs.addProperty("rejectRefund", "拒絕退款");
        } else if (st == 1) {
            vs.addProperty("confirm", "立即接單");
            vs.addProperty("cancel", "取消接單");
        } else if (st == 2) {
            if ("0".equals(check)) vs.addProperty("pack", "出餐完成");
            else if ("3".equals(ship)) vs.addProperty("pickupFinish", "確認取貨");
            else if ("2".equals(ship)) vs.addProperty("startSend", "開始配送");
            else vs.addProperty("send", "呼叫騎手");
            if (!"1".equals(ship) || !o.has("riderInfo")) vs.addProperty("minCancel", "取消訂單");
            if ("1".equals(ship)) vs.addProperty("changeSelf", "商家自配送");
        } else if (st == 13) {
            vs.addProperty("endSend", "配送完成");
        }
        if ((st == 20 || st == 13 || (st >= 10 && st <= 12)) && pb == null) vs.addProperty("refund", "退款");
        if (pb != null && "1".equals(Kit.s(pb, "status"))) vs.addProperty("showRecWarnTip", "退款待退貨：收到退回的商品後請確認");
        v.add("viewSwitch", vs);
        v.addProperty("isOpen", false);
        return v;
    }

    private static Object page(Req req) {
        String tab = req.param("tab"), type = req.param("type"), kw = req.param("keyword");
        List<JsonObject> rows = Kit.filter(orders(req), o -> inTab(o, type)
                && (!"History".equals(tab) || Kit.within(Kit.s(o, "createTime"), day(req.param("startDate")), day(req.param("endDate"))))
                && (kw == null || kw.isEmpty() || (Kit.s(o, "orderNo", "") + " " + Kit.s(o, "orderId") + " " + Kit.s(o, "pickupCode", "") + " "
                        + o.getAsJsonObject("consigneeInfo").toString()).contains(kw)));
        rows.sort((a, b) -> "Todo".equals(tab) ? Kit.s(a, "createTime").compareTo(Kit.s(b, "createTime"))
                : Kit.s(b, "createTime").compareTo(Kit.s(a, "createTime")));
        JsonArray list = new JsonArray();
        for (JsonElement e : Kit.page(rows, req)) list.add(view(req, e.getAsJsonObject()));
        JsonArray headers = new JsonArray();
        for (String t : "History".equals(tab) ? new String[]{"all", "cancel"} : new String[]{"new", "inDo", "back", "book"}) {
            headers.add(Kit.kv("type", t, "count", String.valueOf(count(req, t))));
        }
        return Kit.kv("list", list, "headers", headers);
    }

    /** A date bound as the app sends it (epoch milliseconds), as a day. */
    private static String day(String bound) {
        return bound == null || !bound.matches("\\d{9,}") ? bound : new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Long.parseLong(bound)));
    }

    private static Object statusCount(Req req) {
        int unpack = 0;
        for (JsonElement e : orders(req)) {
            JsonObject o = e.getAsJsonObject();
            if (Kit.i(o, "status") == 2 && "0".equals(Kit.s(o, "checkStatus", "0")) && !inTab(o, "book")) unpack++;
        }
        JsonObject c = Kit.kv("preCount", count(req, "book"), "unconfirmedCount", count(req, "new"),
                "unpackCount", unpack, "backCount", count(req, "back"));
        JsonObject plan = req.store().getAsJsonObject("specialPlan");
        if (plan != null) c = Kit.merge(plan, c);
        return c;
    }

    // ---- transitions ----

    private static Object step(Req req, String id, int from, int to, String action) {
        JsonObject o = order(req, id);
        if (Kit.i(o, "status") != from) throw new ApiException("1117", "訂單狀態已變更");
        o.addProperty("status", to);
        Kit.act(o, action, String.valueOf(to));
        return view(req, o);
    }

    private static Object cancel(Req req) {
        JsonObject body = Kit.body(req);
        JsonObject o = order(req, Kit.s(body, "orderId"));
        int st = Kit.i(o, "status");
        if (st == -1 || st == 20) throw new ApiException("1117", "訂單不能取消");
        o.addProperty("status", -1);
        o.addProperty("cancelReason", Kit.s(body, "reason", ""));
        o.addProperty("cancelReasonType", Kit.s(body, "reasonType", ""));
        Kit.act(o, "商家取消訂單：" + Kit.s(body, "reason", ""), "-1");
        Pusher.push(req.session.db, req.session.storeId, 13, Kit.kv("orderId", Kit.s(o, "orderId")), "訂單已取消", "訂單 " + Kit.s(o, "orderNo"), null);
        return null;
    }

    private static Object pack(Req req) {
        JsonObject o = order(req, req.need("orderId"));
        if (Kit.i(o, "status") != 2 || !"0".equals(Kit.s(o, "checkStatus", "0"))) throw new ApiException("1117", "訂單狀態已變更");
        o.addProperty("checkStatus", req.param("checkStatus") == null ? "1" : req.param("checkStatus"));
        o.addProperty("packTime", (System.currentTimeMillis() - o.get("createMs").getAsLong()) / 1000); // seconds it took
        Kit.act(o, "商家已出餐", "2");
        return view(req, o);
    }

    private static Object callRider(Req req) {
        JsonObject o = order(req, req.need("orderId"));
        if (Kit.i(o, "status") != 2) throw new ApiException("1117", "訂單狀態已變更");
        JsonArray riders = req.session.db.list("riders");
        JsonObject rider = riders.size() == 0 ? new JsonObject() : riders.get(Kit.i(o, "orderId") % riders.size()).getAsJsonObject().deepCopy();
        o.add("riderInfo", rider);
        o.addProperty("shippingType", "1");
        o.addProperty("status", 10);
        o.addProperty("riderAt", System.currentTimeMillis());
        Kit.act(o, "已呼叫騎手：" + Kit.s(rider, "name", ""), "10");
        return view(req, o);
    }

    private static Object shippingStatus(Req req) {
        JsonObject o = order(req, req.need("orderId"));
        if ("1".equals(req.need("status"))) {
            if (Kit.i(o, "status") != 2) throw new ApiException("1117", "訂單狀態已變更");
            o.addProperty("status", 13);
            Kit.act(o, "商家開始配送", "13");
            return view(req, o);
        }
        String images = req.param("images");
        o.add("images", images == null || images.isEmpty() ? new JsonArray() : Kit.strings(images.split(",")));
        return finish(req, o, "商家已送達");
    }

    private static Object finish(Req req, JsonObject o, String action) {
        int st = Kit.i(o, "status");
        if (st == -1 || st == 20 || st == 1) throw new ApiException("1117", "訂單狀態已變更");
        o.addProperty("status", 20);
        o.addProperty("finishTime", Kit.now());
        Kit.act(o, action, "20");
        return view(req, o);
    }

    // ---- print views ----

    private static JsonArray items(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement bag : Kit.arr(o, "bagItems")) out.add(bag);
        return out;
    }

    private static JsonArray details(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) out.add(Kit.pick(e.getAsJsonObject(), "name", "value", "price", "type"));
        return out;
    }

    /** OrderPrintEntity of an order. */
    private static Object printInfo(Req req, JsonObject o) {
        JsonObject v = view(req, o), c = o.getAsJsonObject("consigneeInfo"), store = req.store();
        JsonObject p = Kit.kv("storeName", Kit.s(store, "name"), "storePhone", Kit.s(store.getAsJsonObject("detail"), "phone"),
                "consignee", Kit.s(c, "consignee"), "phone", Kit.s(c, "phone"), "truthPhone", Kit.s(c, "phone"), "address", Kit.s(c, "address"),
                "orderNo", Kit.s(o, "orderNo"), "orderId", Kit.s(o, "orderId"), "createTime", Kit.s(o, "createTime"),
                "pushTime", Kit.now(), "time", Kit.s(o, "estimateTime"), "comment", Kit.s(o, "remarks", ""),
                "realAmount", Kit.s(v, "userRealAmount"), "totalAmount", Kit.money(Kit.d(v, "goodsAmount") + Kit.d(v, "feeSubtotal")),
                "amount", Kit.s(v, "expectAmount"), "goodsNum", Kit.s(v, "goodsCount"), "printCount", String.valueOf(Kit.i(o, "printCount")),
                "timeType", "2".equals(Kit.s(o, "timeType")) ? "預訂單" : "即時單", "orderType", Integer.valueOf(Kit.s(o, "orderType", "1")));
        p.addProperty("isPrivacy", false);
        p.add("orderItems", v.get("bagItems"));
        p.add("feeList", details(Kit.arr(o, "feeItems")));
        p.add("actList", details(Kit.arr(o, "actList")));
        p.add("mchItems", new JsonArray());
        p.add("platItems", new JsonArray());
        p.add("giveList", new JsonArray());
        return p;
    }

    // ---- refunds ----

    private static JsonObject back(JsonObject o, String backId) {
        return Kit.need(Kit.arr(o, "backInfo"), "id", backId, "退款");
    }

    private static JsonObject orderOfBack(Req req, String backId) {
        for (JsonElement e : orders(req)) {
            if (Kit.find(Kit.arr(e.getAsJsonObject(), "backInfo"), "id", backId) != null) return e.getAsJsonObject();
        }
        throw new ApiException("1404", "沒有此退款 " + backId);
    }

    private static final String[] BACK_TEXT = {"待處理", "待退貨", "已拒絕", "已退款"};

    private static void setBack(JsonObject o, JsonObject back, String status, String action) {
        back.addProperty("status", status);
        back.addProperty("statusText", BACK_TEXT[Integer.parseInt(status)]);
        Kit.act(back, action, status);
        Kit.act(o, action, status);
    }

    /** Pays the refund back: the items' back counts and, for a whole refund of a live order, the order ends. */
    private static void refund(Req req, JsonObject o, JsonObject back) {
        for (JsonElement e : Kit.arr(back, "items")) {
            JsonObject bi = e.getAsJsonObject();
            for (JsonElement bag : Kit.arr(o, "bagItems")) {
                JsonObject it = Kit.find(Kit.arr(bag.getAsJsonObject(), "items"), "id", Kit.s(bi, "itemId"));
                if (it != null) {
                    it.addProperty("backCount", String.valueOf(Kit.i(it, "backCount") + Kit.i(bi, "itemCount")));
                    it.addProperty("backStatus", "1");
                }
            }
        }
        setBack(o, back, "3", "已退款 " + Kit.s(back, "amount"));
        if (Kit.b(back, "isAll") && Kit.i(o, "status") != 20) o.addProperty("status", -1);
    }

    private static Object backConfirm(Req req) {
        JsonObject o = orderOfBack(req, req.need("backId"));
        JsonObject back = back(o, req.param("backId"));
        if (!"0".equals(Kit.s(back, "status"))) throw new ApiException("1117", "退款狀態已變更");
        String rec = req.param("recStatus");
        if ("2".equals(req.need("status"))) {
            back.addProperty("rejectReason", req.param("reason"));
            setBack(o, back, "2", "商家拒絕退款：" + Kit.s(back, "rejectReason", ""));
        } else if (rec != null && !rec.isEmpty() && !"0".equals(rec)) {
            back.addProperty("recStatus", rec);
            setBack(o, back, "1", "1".equals(rec) ? "等待騎手退回商品" : "等待顧客退回商品");
        } else {
            refund(req, o, back);
        }
        return view(req, o);
    }

    /** The order's items with what is left to refund. */
    private static JsonArray refundable(JsonObject o, String backId) {
        JsonArray out = new JsonArray();
        for (JsonElement bag : Kit.arr(o, "bagItems")) {
            for (JsonElement e : Kit.arr(bag.getAsJsonObject(), "items")) {
                JsonObject it = e.getAsJsonObject();
                int left = Kit.i(it, "itemCount") - Kit.i(it, "backCount");
                out.add(Kit.kv("id", Kit.s(it, "id"), "itemId", Kit.s(it, "id"), "backId", backId, "goodsId", Kit.s(it, "goodsId"),
                        "productId", Kit.s(it, "productId"), "goodsName", Kit.s(it, "goodsName"), "goodsCover", Kit.s(it, "goodsCover"),
                        "propText", Kit.s(it, "propText"), "goodsType", "1", "unit", "份", "itemCount", String.valueOf(left),
                        "availableCount", String.valueOf(left), "totalAmount", Kit.money(left * Kit.d(it, "price")),
                        "disabled", left <= 0, "checked", false));
            }
        }
        return out;
    }

    /** checkout: the refund a selection comes to (nothing kept); submit: the merchant refunds it. */
    private static Object checkout(Req req, boolean submit) {
        JsonObject body = Kit.body(req);
        JsonObject o = order(req, Kit.s(body, "orderId"));
        JsonArray left = refundable(o, null);
        boolean all = Kit.b(body, "backAll");
        double amount = 0;
        int rows = 0, count = 0;
        JsonArray chosen = new JsonArray();
        for (JsonElement e : all ? left : Kit.arr(body, "orderItems")) {
            JsonObject sel = e.getAsJsonObject();
            JsonObject it = Kit.find(left, "itemId", Kit.s(sel, "itemId"));
            if (it == null) continue;
            int n = Math.min(all ? Kit.i(it, "availableCount") : Kit.i(sel, "itemCount"), Kit.i(it, "availableCount"));
            double price = Kit.d(it, "totalAmount") / Math.max(1, Kit.i(it, "availableCount"));
            if (!all) { // the selection comes back as chosen: checked rows with their counts
                it.addProperty("checked", Kit.b(sel, "checked"));
                it.addProperty("itemCount", String.valueOf(n));
                it.addProperty("totalAmount", Kit.money(n * price));
                if (!Kit.b(sel, "checked")) continue;
            }
            if (n <= 0) continue;
            amount += n * price;
            rows++;
            count += n;
            chosen.add(Kit.kv("itemId", Kit.s(it, "itemId"), "itemCount", n, "amount", Kit.money(n * price)));
        }
        if (all) amount += Kit.d(view(req, o), "feeSubtotal");
        if (!submit) {
            JsonObject b = Kit.kv("orderId", Kit.s(o, "orderId"), "amount", Kit.money(amount), "totalItemRow", String.valueOf(rows),
                    "totalItemCount", String.valueOf(count), "isSupportPart", true, "refundType", all ? "1" : "2", "backAll", all,
                    "refundLabel", "退款金額", "refundDesc", "退款將原路退回顧客", "shippingFee", "0.00", "holidayFee", "0.00");
            b.add("orderItems", left);
            b.add("feeList", Kit.toArr(List.of(Kit.kv("name", "商品金額", "value", Kit.money(amount)))));
            JsonArray reasons = new JsonArray();
            JsonElement rs = req.session.db.obj("orderReasons").get("refund");
            if (rs != null) for (JsonElement r : rs.getAsJsonArray()) reasons.add(Kit.kv("type", Kit.s(r.getAsJsonObject(), "value"), "value", Kit.s(r.getAsJsonObject(), "name")));
            b.add("reasonTypes", reasons);
            b.add("storeInfo", Kit.kv("id", req.session.storeId, "name", Kit.s(req.store(), "name"), "logo", Kit.s(req.store(), "logo")));
            return b;
        }
        if (rows == 0) throw new ApiException("1400", "請選擇退款商品");
        JsonObject back = Kit.kv("id", Kit.id("back"), "status", "0", "reason", Kit.s(body, "reason", ""), "reasonType", Kit.s(body, "reasonType", ""),
                "amount", Kit.money(amount), "isAll", String.valueOf(all || count == countAll(o)), "stage", "1", "createTime", Kit.now());
        back.add("items", chosen);
        back.add("images", Kit.s(body, "images") == null || Kit.s(body, "images").isEmpty() ? new JsonArray() : Kit.strings(Kit.s(body, "images").split(",")));
        Kit.arr(o, "backInfo").add(back);
        refund(req, o, back);
        return null;
    }

    private static int countAll(JsonObject o) {
        int n = 0;
        for (JsonElement it : refundable(o, null)) n += Kit.i(it.getAsJsonObject(), "availableCount");
        return n;
    }

    /** RefundInfoBean of a refund request. */
    private static Object backDetail(Req req) {
        JsonObject o = orderOfBack(req, req.var("backId"));
        JsonObject back = back(o, req.var("backId"));
        JsonObject v = Kit.pick(back, "id", "amount", "reason", "status", "images", "actions");
        v.addProperty("isAll", Kit.b(back, "isAll"));
        JsonObject c = o.getAsJsonObject("consigneeInfo");
        v.add("orderInfo", Kit.kv("orderId", Kit.s(o, "orderId"), "stage", Kit.s(back, "stage", "1"), "status", Kit.i(o, "status"),
                "amount", Kit.s(view(req, o), "userRealAmount"), "userPhone", Kit.s(c, "phone"), "userPhoneArea", Kit.s(c, "areaCode")));
        JsonArray items = new JsonArray();
        int count = 0;
        for (JsonElement e : Kit.arr(back, "items")) {
            JsonObject bi = e.getAsJsonObject();
            for (JsonElement it : refundable(o, Kit.s(back, "id"))) {
                if (Kit.s(it.getAsJsonObject(), "itemId").equals(Kit.s(bi, "itemId"))) {
                    JsonObject row = it.getAsJsonObject();
                    row.addProperty("itemCount", Kit.s(bi, "itemCount"));
                    row.addProperty("totalAmount", Kit.s(bi, "amount"));
                    items.add(row);
                    count += Kit.i(bi, "itemCount");
                }
            }
        }
        v.add("orderItems", items);
        v.addProperty("totalItemRow", String.valueOf(items.size()));
        v.addProperty("totalItemCount", String.valueOf(count));
        v.add("infos", Kit.toArr(List.of(Kit.kv("name", "退款原因", "value", Kit.s(back, "reason", "")),
                Kit.kv("name", "申請時間", "value", Kit.s(back, "createTime", "")))));
        JsonObject vs = new JsonObject();
        if ("0".equals(Kit.s(back, "status"))) {
            vs.addProperty("confirmRefund", true);
            vs.addProperty("rejectRefund", true);
        }
        v.add("viewSwitch", vs);
        return v;
    }

    /** PrintRefundBean of a refund request. */
    private static Object backPrint(Req req) {
        JsonObject o = orderOfBack(req, req.var("id"));
        JsonObject back = back(o, req.var("id"));
        req.vars.put("backId", req.var("id"));
        JsonObject d = (JsonObject) backDetail(req);
        JsonObject c = o.getAsJsonObject("consigneeInfo");
        JsonObject p = Kit.kv("orderId", Kit.s(o, "orderId"), "orderNo", Kit.s(o, "orderNo"), "storeName", Kit.s(req.store(), "name"),
                "consignee", Kit.s(c, "consignee"), "phone", Kit.s(c, "phone"), "address", Kit.s(c, "address"),
                "reason", Kit.s(back, "reason", ""), "backAmount", Kit.s(back, "amount"), "isAll", Kit.b(back, "isAll"),
                "createTime", Kit.s(back, "createTime", ""), "sysTime", Kit.now(), "bottomTip", "");
        p.add("orderItems", d.get("orderItems"));
        return p;
    }
}
