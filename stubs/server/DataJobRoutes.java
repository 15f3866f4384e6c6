package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import server.BackendServer.ApiException;
import server.BackendServer.Raw;
import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the delivery store's weight score and rank
 * (computed from its orders, comments and activities), the orders that lowered a score item and
 * their appeals, and the export of a settlement bill.
 */
final class DataJobRoutes {

    static void register(Routes routes) {
        Kit.R r = new Kit.R(routes);
        r.get("v2/wm/store/es/getTimeRankByMchId", DataJobRoutes::rank);
        r.get("v2/wm/store/es/scoreChangeLogs", req -> {
            List<JsonObject> rows = logs(req, req.param("type"));
            rows.removeIf(l -> !Kit.within(Kit.s(l, "createTime"), Kit.day(req.param("startTime")), Kit.day(req.param("endTime"))));
            return Kit.kv("total", rows.size(), "list", Kit.page(rows, req));
        });
        r.post("v2/wm/store/es/addChangeLogAppeal", req -> {
            String logId = Kit.p(req, "esLogId"), content = Kit.p(req, "content");
            JsonObject log = null;
            for (String type : new String[]{"1", "2"}) {
                for (JsonObject l : logs(req, type)) if (logId != null && (logId.equals(Kit.s(l, "id")) || logId.equals(Kit.s(l, "orderId")))) log = l;
            }
            if (log == null) throw new ApiException("1404", "沒有此評分記錄 " + logId);
            if (Kit.find(Kit.arr(req, "scoreAppeals"), "esLogId", Kit.s(log, "id")) != null) throw new ApiException("1409", "已申訴");
            if (content == null || content.isEmpty()) throw new ApiException("400", "缺少申訴內容");
            Kit.arr(req, "scoreAppeals").add(Kit.kv("esLogId", Kit.s(log, "id"), "orderId", Kit.s(log, "orderId"), "content", content, "status", 0, "createTime", Kit.now()));
            return null;
        });
        r.get("v2/wm/settle/dateItems", req -> {
            String date = Kit.day(req.need("date"));
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject o : dayOrders(req, date)) {
                JsonObject v = OrderRoutes.view(req, o);
                rows.add(Kit.kv("id", Kit.s(o, "orderId"), "date", date.replace("-", ""), "createTime", Kit.s(o, "createMs"), "type", "1",
                        "itemName", Kit.s(o, "orderNo"), "userName", Kit.s(o.getAsJsonObject("consigneeInfo"), "consignee"), "userLogo", "",
                        "amount", Kit.s(v, "expectAmount"), "refundAmount", Kit.s(v, "backAmount")));
            }
            return Kit.page(rows, req);
        });
        r.get("v2/wm/settle/itemDetail/{itemId}", req -> {
            JsonObject o = OrderRoutes.order(req, req.var("itemId")), v = OrderRoutes.view(req, o);
            JsonArray infos = new JsonArray(), goods = new JsonArray();
            infos.add(Kit.kv("name", "訂單號", "value", Kit.s(o, "orderNo"), "type", "orderId"));
            infos.add(Kit.kv("name", "下單時間", "value", Kit.s(o, "createTime"), "type", ""));
            for (String[] f : new String[][]{{"userRealAmount", "顧客實付"}, {"backAmount", "退款"}, {"expectAmount", "結算金額"}}) {
                infos.add(Kit.kv("name", f[1], "value", Kit.s(v, f[0]), "type", ""));
            }
            for (JsonObject bag : Kit.objs(Kit.arr(o, "bagItems"))) {
                for (JsonObject it : Kit.objs(Kit.arr(bag, "items"))) {
                    goods.add(Kit.kv("name", Kit.s(it, "goodsName") + " x" + Kit.s(it, "itemCount"), "value", Kit.money(Kit.d(it, "price") * Kit.i(it, "itemCount")), "type", ""));
                }
            }
            return Kit.kv("id", Kit.s(o, "orderId"), "type", "1", "itemName", Kit.s(o, "orderNo"), "amount", Kit.s(v, "expectAmount"),
                    "comment", Kit.s(o, "createTime"), "userName", Kit.s(o.getAsJsonObject("consigneeInfo"), "consignee"), "userLogo", "",
                    "orderInfos", infos, "orgOrderInfos", goods);
        });
        r.get("v2/wm/settle/exportExcel/{settleId}", req -> {
            JsonObject s = settle(req, req.var("settleId"));
            StringBuilder csv = new StringBuilder("\uFEFF").append(Kit.s(req.store(), "name")).append(',').append(Kit.s(s, "title")).append('\n');
            csv.append("結算周期,").append(Kit.s(s, "startDate")).append(" ~ ").append(Kit.s(s, "endDate")).append('\n');
            for (String[] f : new String[][]{{"amount", "營業額"}, {"actFee", "活動費用"}, {"serviceFee", "服務費"}, {"refundAmount", "退款"}, {"settleAmount", "結算金額"}}) {
                csv.append(f[1]).append(',').append(Kit.s(s, f[0], "0.00")).append('\n');
            }
            Raw raw = new Raw(200, "text/csv;charset=UTF-8", csv.toString().getBytes(StandardCharsets.UTF_8));
            raw.headers.put("Content-Disposition", "attachment; filename=settle-" + Kit.s(s, "settleId") + ".csv");
            return raw;
        });
    }

    /** The settlement's days (BillEntity.Orders.Items): each day's expected income from its orders. */
    static JsonArray days(Req req, JsonObject settle) {
        JsonArray out = new JsonArray();
        java.time.LocalDate end = java.time.LocalDate.parse(Kit.s(settle, "endDate"));
        for (java.time.LocalDate d = java.time.LocalDate.parse(Kit.s(settle, "startDate")); !d.isAfter(end); d = d.plusDays(1)) {
            double amount = 0;
            for (JsonObject o : dayOrders(req, d.toString())) amount += Kit.d(OrderRoutes.view(req, o), "expectAmount");
            out.add(Kit.kv("date", d.toString(), "dateText", d.getMonthValue() + "月" + d.getDayOfMonth() + "日", "amount", Kit.money(amount)));
        }
        return out;
    }

    /**
     * The settlements of a month ("yyyy-MM"), one a half month: the recorded one of a period, else,
     * for a period begun, its figures computed from its orders (status "1" once it has ended).
     */
    static List<JsonObject> settles(Req req, String month) {
        List<JsonObject> out = new java.util.ArrayList<>();
        java.time.LocalDate first = java.time.LocalDate.parse(month + "-01");
        for (java.time.LocalDate start : new java.time.LocalDate[]{first, first.withDayOfMonth(16)}) {
            JsonObject kept = Kit.find(Kit.arr(req, "settles"), "startDate", start.toString());
            if (kept != null) out.add(kept);
            else if (!start.isAfter(java.time.LocalDate.parse(Kit.today()))) out.add(period(req, start));
        }
        return out;
    }

    /** The recorded settlement of that id, else the computed one of its period ("wm" and its first day as yyyyMMdd). */
    static JsonObject settle(Req req, String id) {
        if (id != null && id.matches("wm\\d{8}") && Kit.find(Kit.arr(req, "settles"), "settleId", id) == null) return period(req, java.time.LocalDate.parse(Kit.day(id.substring(2))));
        return Kit.need(Kit.arr(req, "settles"), "settleId", id, "結算單");
    }

    private static JsonObject period(Req req, java.time.LocalDate start) {
        java.time.LocalDate end = start.getDayOfMonth() < 16 ? start.withDayOfMonth(15) : start.withDayOfMonth(start.lengthOfMonth());
        double amount = 0, act = 0, fee = 0, back = 0, settle = 0;
        for (JsonObject o : Kit.filter(OrderRoutes.orders(req), o -> Kit.i(o, "status") != -1 && Kit.within(Kit.s(o, "createTime"), start.toString(), end.toString()))) {
            JsonObject v = OrderRoutes.view(req, o);
            amount += Kit.d(v, "userRealAmount") + Kit.d(v, "actAmount");
            act += Kit.d(v, "actAmount");
            fee += Kit.d(v, "platformAmount");
            back += Kit.d(v, "backAmount");
            settle += Kit.d(v, "expectAmount");
        }
        return Kit.kv("settleId", "wm" + start.toString().replace("-", ""), "title", start.getYear() + "年" + start.getMonthValue() + "月" + (start.getDayOfMonth() < 16 ? "上半月" : "下半月"),
                "startDate", start.toString(), "endDate", end.toString(), "status", end.isBefore(java.time.LocalDate.parse(Kit.today())) ? "1" : "0",
                "amount", Kit.money(amount), "actFee", Kit.money(act), "serviceFee", Kit.money(fee), "refundAmount", Kit.money(back), "settleAmount", Kit.money(settle));
    }

    private static List<JsonObject> dayOrders(Req req, String day) {
        return Kit.filter(OrderRoutes.orders(req), o -> Kit.i(o, "status") != -1 && Kit.within(Kit.s(o, "createTime"), day, day));
    }

    /**
     * RankEntity: good-comment rate (type 1) and completed-order rate (type 2) make the score; the
     * running platform activities make the activity item; the rank is the store's place among its
     * peers (peer analysis) by order count.
     */
    private static Object rank(Req req) {
        JsonArray comments = Kit.arr(req, "comments"), orders = OrderRoutes.orders(req);
        int good = Kit.filter(comments, c -> Kit.d(c, "star") >= 4).size();
        int done = Kit.filter(orders, o -> Kit.i(o, "status") != -1).size();
        int rate1 = comments.size() == 0 ? 100 : Math.round(100f * good / comments.size());
        int rate2 = orders.size() == 0 ? 100 : Math.round(100f * done / orders.size());
        int acts = Kit.filter(Kit.arr(req, "activities"), a -> Kit.i(a, "status") == 1).size();
        int rank = 1;
        JsonObject peer = req.store().getAsJsonObject("peerAnalysis");
        if (peer != null) for (JsonObject p : Kit.objs(Kit.arr(peer, "peers"))) if (Kit.i(p, "orderCount") > done) rank++;
        JsonArray mch = new JsonArray(), act = new JsonArray();
        mch.add(item(1, "好評率", rate1, "近30天四星及以上評價佔全部評價的比例", "差評訂單可申訴"));
        mch.add(item(2, "訂單完成率", rate2, "近30天未取消訂單佔全部訂單的比例", "取消訂單可申訴"));
        act.add(item(0, "平台活動", Math.min(100, acts * 20), "每個進行中的活動加20分", "參加更多活動提升權重"));
        return Kit.kv("score", String.valueOf((rate1 + rate2) / 2), "rank", String.valueOf(rank), "titleDesc", "同區同品類排名",
                "mchScoreList", mch, "actScoreList", act);
    }

    private static JsonObject item(int type, String title, int score, String help, String rule) {
        return Kit.kv("type", type, "title", title, "score", String.valueOf(score), "help", help, "rule", rule, "titleDesc", help);
    }

    /** The orders that lowered the item: bad comments (type 1) or cancelled orders (type 2), with their appeal. */
    private static List<JsonObject> logs(Req req, String type) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        if ("1".equals(type)) {
            for (JsonObject c : Kit.filter(Kit.arr(req, "comments"), c -> Kit.d(c, "star") <= 2)) {
                JsonObject o = OrderRoutes.order(req, Kit.s(c, "orderId"));
                rows.add(log(req, o, "es1-" + Kit.s(o, "orderId"), Kit.s(c, "createTime")));
            }
        } else {
            for (JsonObject o : Kit.filter(OrderRoutes.orders(req), o -> Kit.i(o, "status") == -1)) {
                rows.add(log(req, o, "es2-" + Kit.s(o, "orderId"), Kit.s(o, "createTime")));
            }
        }
        return rows;
    }

    private static JsonObject log(Req req, JsonObject o, String id, String time) {
        JsonObject v = OrderRoutes.view(req, o);
        v.addProperty("orderType", Kit.s(o, "timeType", "1"));
        JsonObject a = Kit.find(Kit.arr(req, "scoreAppeals"), "esLogId", id);
        return Kit.kv("id", id, "orderId", Kit.s(o, "orderId"), "orderType", Kit.s(o, "timeType", "1"), "createTime", time, "order", v,
                "appealStatus", a == null ? -1 : Kit.i(a, "status"), "appealContent", a == null ? "" : Kit.s(a, "content"),
                "appealCreateTime", a == null ? "" : Kit.s(a, "createTime"));
    }
}
