package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the group-buy platform and marketing
 * activities (the platform-wide "tuanActivities", kind "platform" or "marketing", each with a
 * ranking weight; the current store's "tuanApplies" hold the ids it has applied to) and the
 * store's weight ranking computed from its ratings, goods on sale and applied activities.
 */
final class TuanActivityRoutes {

    static void register(Routes routes) {
        Kit.R r = new Kit.R(routes);
        r.get("tuan/platform/store/getAllList", req -> Kit.page(activities(req, "platform"), req));
        r.get("tuan/platform/store/getMarketingAllList", req -> Kit.page(activities(req, "marketing"), req));
        r.get("tuan/platform/store/applyCount", req -> count(req, "platform"));
        r.get("tuan/platform/store/getMarketingCount", req -> count(req, "marketing"));
        r.get("tuan/store/getTimeRankByMchId", TuanActivityRoutes::rank);
        // settlements of the group-buy store ("tuanSettles"): each day's verified coupons (tuanBatches) make its income
        r.get("tuan/settle/monthOrder", TuanActivityRoutes::monthBill);
        r.get("tuan/settle/detail/{settleId}", req -> settleDetail(req, settle(req, req.var("settleId"))));
        r.get("tuan/settle/dateItems", req -> {
            String date = Kit.day(req.need("date"));
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject b : dayBatches(req, date)) {
                rows.add(Kit.kv("id", Kit.s(b, "id"), "date", date.replace("-", ""), "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(checkTime(b)).getTime(), "type", "1", "itemName", Kit.s(b, "goodsName"),
                        "couponCode", code(b), "userName", Kit.s(b, "username"), "userLogo", Kit.s(b, "userLogo", ""),
                        "amount", Kit.s(b, "optAmount"), "refundAmount", "0.00"));
            }
            return Kit.page(rows, req);
        });
        r.get("tuan/settle/itemDetail/{itemId}", req -> {
            JsonObject b = Kit.need(Kit.arr(req, "tuanBatches"), "id", req.var("itemId"), "核銷記錄");
            JsonArray infos = new JsonArray(), org = new JsonArray();
            infos.add(Kit.kv("name", "訂單號", "value", Kit.s(b, "orderId"), "type", "orderId"));
            infos.add(Kit.kv("name", "核銷時間", "value", checkTime(b), "type", ""));
            infos.add(Kit.kv("name", "核銷數量", "value", Kit.s(b, "useNum"), "type", ""));
            org.add(Kit.kv("name", "結算金額", "value", Kit.s(b, "optAmount"), "type", ""));
            return Kit.kv("id", Kit.s(b, "id"), "type", "1", "itemName", Kit.s(b, "goodsName"), "amount", Kit.s(b, "optAmount"), "couponCode", code(b),
                    "comment", checkTime(b), "userName", Kit.s(b, "username"), "userLogo", Kit.s(b, "userLogo", ""), "orderInfos", infos, "orgOrderInfos", org);
        });
        r.get("tuan/settle/exportExcel/{settleId}", req -> {
            JsonObject st = settle(req, req.var("settleId"));
            StringBuilder csv = new StringBuilder("\uFEFF").append(Kit.s(req.store(), "name")).append(',').append(Kit.s(st, "title")).append('\n');
            csv.append("結算周期,").append(Kit.s(st, "startDate")).append(" ~ ").append(Kit.s(st, "endDate")).append('\n');
            for (String[] f : FIELDS) csv.append(f[1]).append(',').append(Kit.s(st, f[0], "0.00")).append('\n');
            BackendServer.Raw raw = new BackendServer.Raw(200, "text/csv;charset=UTF-8", csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            raw.headers.put("Content-Disposition", "attachment; filename=settle-" + Kit.s(st, "settleId") + ".csv");
            return raw;
        });
        // my applications: the tabs, the applied activities of a kind (all running: they have no end) and cancelling one
        r.get("tuan/platform/store/applyHeaders", req -> MarketingJobRoutes.APPLY_HEADS);
        r.get("tuan/platform/store/getApplyList", req -> applies(req, "platform", req.param("type")));
        r.get("tuan/platform/store/getMarketingApplyList", req -> applies(req, "marketing", req.param("type")));
        for (String p : new String[]{"tuan/platform/store/cancelApply/{id}", "tuan/platform/store/cancelMarketingApply/{id}"}) {
            r.post(p, req -> {
                Kit.remove(Kit.arr(req.store(), "tuanApplies"), "activityId", req.var("id"));
                return null;
            });
        }
    }

    private static boolean applied(JsonObject store, String activityId) {
        return Kit.find(Kit.arr(store, "tuanApplies"), "activityId", activityId) != null;
    }

    /** PlatformEntity rows of that kind; an applied one shows a disabled "已報名" button. */
    private static List<JsonObject> activities(Req req, String kind) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject a : Kit.filter(req.session.db.list("tuanActivities"), a -> kind.equals(Kit.s(a, "kind")))) {
            boolean in = applied(req.store(), Kit.s(a, "id"));
            JsonObject v = Kit.pick(a, "id", "cover", "name", "weightDesc");
            v.addProperty("status", in ? "1" : "0");
            v.addProperty("btnStatus", in ? "2" : "1");
            v.addProperty("btnText", in ? "已報名" : "立即報名");
            out.add(v);
        }
        return out;
    }

    private static final String[][] FIELDS = {{"amount", "營業額"}, {"actFee", "活動費用"}, {"serviceFee", "服務費"}, {"refundAmount", "退款"}, {"settleAmount", "結算金額"}};

    /** The recorded settlement of that id, else the computed one of its month ("tuan" and its first day as yyyyMMdd). */
    private static JsonObject settle(Req req, String id) {
        if (id != null && id.matches("tuan\\d{8}") && Kit.find(Kit.arr(req, "tuanSettles"), "settleId", id) == null) return period(req, java.time.LocalDate.parse(Kit.day(id.substring(4))));
        return Kit.need(Kit.arr(req, "tuanSettles"), "settleId", id, "結算單");
    }

    /** The settlement of the month from its first day: verified coupons make the turnover, revoked ones the refunds (status "1" once it has ended). */
    private static JsonObject period(Req req, java.time.LocalDate start) {
        java.time.LocalDate end = start.withDayOfMonth(start.lengthOfMonth());
        double amount = 0, back = 0;
        for (JsonObject b : Kit.filter(Kit.arr(req, "tuanBatches"), b -> Kit.within(checkTime(b), start.toString(), end.toString()))) {
            if (Kit.i(b, "optType") == 2) back += Kit.d(b, "optAmount");
            else amount += Kit.d(b, "optAmount");
        }
        double fee = amount * Kit.d(req.store(), "feeRate");
        return Kit.kv("settleId", "tuan" + start.toString().replace("-", ""), "title", start.getYear() + "年" + start.getMonthValue() + "月",
                "startDate", start.toString(), "endDate", end.toString(), "status", end.isBefore(java.time.LocalDate.parse(Kit.today())) ? "1" : "0",
                "amount", Kit.money(amount), "actFee", "0.00", "serviceFee", Kit.money(fee), "refundAmount", Kit.money(back), "settleAmount", Kit.money(amount - fee - back));
    }

    /** When a batch was made: a recorded one has its checkTime, a seeded one its createTime. */
    private static String checkTime(JsonObject batch) {
        return Kit.s(batch, "checkTime", Kit.s(batch, "createTime"));
    }

    private static String code(JsonObject batch) {
        JsonArray codes = Kit.arr(batch, "couponCodeList");
        return codes.size() == 0 ? "" : Kit.s(codes.get(0).getAsJsonObject(), "couponCode");
    }

    private static List<JsonObject> dayBatches(Req req, String day) {
        return Kit.filter(Kit.arr(req, "tuanBatches"), b -> Kit.within(checkTime(b), day, day));
    }

    /** BillEntity of a month ("yyyy-MM"): its settlement (recorded, else computed once the month has begun) with its days, and the totals. */
    private static Object monthBill(Req req) {
        String month = req.param("month") == null ? Kit.today().substring(0, 7) : req.param("month");
        JsonArray orders = new JsonArray();
        double[] sum = new double[FIELDS.length];
        List<JsonObject> settles = new java.util.ArrayList<>();
        JsonObject kept = Kit.find(Kit.arr(req, "tuanSettles"), "startDate", month + "-01");
        if (kept != null) settles.add(kept);
        else if (!java.time.LocalDate.parse(month + "-01").isAfter(java.time.LocalDate.parse(Kit.today()))) settles.add(period(req, java.time.LocalDate.parse(month + "-01")));
        for (JsonObject st : settles) {
            JsonObject b = st.deepCopy();
            b.addProperty("statusText", "2".equals(Kit.s(st, "status")) ? "已結算" : "0".equals(Kit.s(st, "status")) ? "結算中" : "待確認");
            b.addProperty("statusDesc", Kit.s(st, "startDate") + " ~ " + Kit.s(st, "endDate"));
            b.addProperty("isAll", true);
            JsonArray days = new JsonArray();
            java.time.LocalDate end = java.time.LocalDate.parse(Kit.s(st, "endDate"));
            for (java.time.LocalDate d = java.time.LocalDate.parse(Kit.s(st, "startDate")); !d.isAfter(end); d = d.plusDays(1)) {
                double amount = 0;
                for (JsonObject x : dayBatches(req, d.toString())) amount += Kit.i(x, "optType") == 2 ? -Kit.d(x, "optAmount") : Kit.d(x, "optAmount");
                days.add(Kit.kv("date", d.toString(), "dateText", d.getMonthValue() + "月" + d.getDayOfMonth() + "日", "amount", Kit.money(amount)));
            }
            b.add("items", days);
            orders.add(b);
            for (int i = 0; i < FIELDS.length; i++) sum[i] += Kit.d(st, FIELDS[i][0]);
        }
        return Kit.kv("title", month, "orderCount", String.valueOf(orders.size()), "amount", Kit.money(sum[0]), "actFee", Kit.money(sum[1]),
                "serviceFee", Kit.money(sum[2]), "refundAmount", Kit.money(sum[3]), "settleAmount", Kit.money(sum[4]), "orderSettleAmount", Kit.money(sum[4]),
                "claimSettleAmount", "0.00", "backCount", "0", "backSettleAmount", Kit.money(sum[3]), "otherSettleAmount", "0.00", "orders", orders);
    }

    /** OrderDetail of a settlement. */
    private static Object settleDetail(Req req, JsonObject st) {
        JsonArray infos = new JsonArray();
        for (String[] f : FIELDS) infos.add(Kit.kv("name", f[1], "value", Kit.s(st, f[0], "0.00"), "type", "1"));
        return Kit.kv("id", Kit.s(st, "settleId"), "status", Kit.s(st, "status"), "statusText", "2".equals(Kit.s(st, "status")) ? "已結算" : "0".equals(Kit.s(st, "status")) ? "結算中" : "待確認",
                "amount", Kit.s(st, "settleAmount"), "actions", Kit.arr(st, "actions"), "orderInfos", infos, "serviceMan", req.store().get("serviceMan1"));
    }

    /** ActiveEntity rows of the store's applications of that kind (type 2, ended ones: none). */
    private static JsonArray applies(Req req, String kind, String type) {
        JsonArray out = new JsonArray();
        if ("2".equals(type)) return out;
        for (JsonObject a : Kit.filter(req.session.db.list("tuanActivities"), a -> kind.equals(Kit.s(a, "kind")))) {
            if (!applied(req.store(), Kit.s(a, "id"))) continue;
            out.add(Kit.kv("id", Kit.s(a, "id"), "applyId", Kit.s(a, "id"), "actId", Kit.s(a, "id"), "actName", Kit.s(a, "name"), "actCover", Kit.s(a, "cover"),
                    "statusText", "進行中", "status", "1", "viewSwitch", Kit.kv("detail", "活動數據", "cancel", "取消報名")));
        }
        return out;
    }

    /** ApplyCount: the store's applications of that kind and its activity balance. */
    private static JsonObject count(Req req, String kind) {
        int n = 0;
        for (JsonObject a : Kit.filter(req.session.db.list("tuanActivities"), a -> kind.equals(Kit.s(a, "kind")))) {
            if (applied(req.store(), Kit.s(a, "id"))) n++;
        }
        JsonObject wallet = req.store().getAsJsonObject("wallet");
        return Kit.kv("applyCount", String.valueOf(n), "actBalance", Kit.s(wallet, "actBalance", "0.00"));
    }

    /** Score parts of one store: average rating x 10, goods on sale x 5, weights of applied activities. */
    private static JsonArray[] parts(Req req, JsonObject store) {
        JsonArray mch = new JsonArray();
        JsonArray stars = Kit.arr(store, "tuanComments");
        double sum = 0;
        for (JsonElement c : stars) sum += Kit.d(c.getAsJsonObject(), "star");
        int rating = stars.size() == 0 ? 0 : (int) Math.round(sum / stars.size() * 10);
        mch.add(part("評分", rating, "平均評價星級 x 10"));
        int onSale = Kit.filter(Kit.arr(store, "tuanGoods"), g -> Kit.i(g, "status") == 1).size();
        mch.add(part("在售商品", onSale * 5, "每個在售團購商品加5分"));
        JsonArray act = new JsonArray();
        for (JsonObject a : Kit.objs(req.session.db.list("tuanActivities"))) {
            if (applied(store, Kit.s(a, "id"))) act.add(part(Kit.s(a, "name"), Kit.i(a, "weight"), Kit.s(a, "weightDesc")));
        }
        return new JsonArray[]{mch, act};
    }

    private static JsonObject part(String title, int score, String help) {
        return Kit.kv("title", title, "score", String.valueOf(score), "help", help, "type", 1);
    }

    private static int total(JsonArray[] parts) {
        int n = 0;
        for (JsonArray a : parts) for (JsonElement e : a) n += Kit.i(e.getAsJsonObject(), "score");
        return n;
    }

    /** RankEntity: the current store's score and its place among the stores with group buying. */
    private static JsonObject rank(Req req) {
        JsonArray[] mine = parts(req, req.store());
        int score = total(mine), place = 1;
        for (JsonObject s : Kit.objs(req.session.db.list("stores"))) {
            if (s != req.store() && s.has("tuan") && total(parts(req, s)) > score) place++;
        }
        JsonObject o = Kit.kv("score", String.valueOf(score), "rank", String.valueOf(place), "titleDesc", "團購商家排名");
        o.add("mchScoreList", mine[0]);
        o.add("actScoreList", mine[1]);
        return o;
    }
}
