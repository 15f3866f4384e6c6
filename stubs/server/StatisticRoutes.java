package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the delivery store's business statistics
 * (v2/wm/statistic/*), computed from its orders, comments and shop visits ("visits": who saw the
 * shop where, and whether they opened it) between startTime and endTime, each compared with the
 * period of the same length just before it.
 */
final class StatisticRoutes {

    static void register(Routes routes) {
        Kit.R r = new Kit.R(routes);
        r.get("v2/wm/statistic/summary", StatisticRoutes::summary);
        r.get("v2/wm/statistic/flowData", StatisticRoutes::flow);
        r.get("v2/wm/statistic/customerOrderData", StatisticRoutes::customers);
        r.get("v2/wm/statistic/customerReBuyData", StatisticRoutes::rebuy);
        r.get("v2/wm/statistic/customerFreqData", StatisticRoutes::frequency);
        r.get("v2/wm/statistic/sumCustomerPreserveData", StatisticRoutes::retention);
        r.get("v2/wm/statistic/orderTimeSlotData", req -> slots(req, 1));
        r.get("v2/wm/statistic/orderAmountData", req -> slots(req, 2));
        r.get("v2/wm/statistic/orderDistanceData", req -> slots(req, 3));
        r.get("v2/wm/statistic/sumServiceData", StatisticRoutes::service);
        r.get("v2/wm/statistic/sumGoodsData", req -> goods(req, period(req, 0), req.param("sortFiled")));
    }

    /** The asked period (back = 0) or the one of the same length before it (back = 1), as two days. */
    private static LocalDate[] period(Req req, int back) {
        String s = Kit.day(req.param("startTime")), e = Kit.day(req.param("endTime"));
        LocalDate start = s == null || s.isEmpty() ? LocalDate.now() : LocalDate.parse(s.substring(0, 10));
        LocalDate end = e == null || e.isEmpty() ? start : LocalDate.parse(e.substring(0, 10));
        long days = ChronoUnit.DAYS.between(start, end) + 1;
        return new LocalDate[]{start.minusDays(days * back), end.minusDays(days * back)};
    }

    private static boolean in(JsonObject row, LocalDate[] p) {
        return Kit.within(Kit.s(row, "createTime"), p[0].toString(), p[1].toString());
    }

    /** The orders placed in the period (cancelled ones too when all). */
    private static List<JsonObject> orders(Req req, LocalDate[] p, boolean all) {
        return Kit.filter(OrderRoutes.orders(req), o -> in(o, p) && (all || Kit.i(o, "status") != -1));
    }

    private static Set<String> users(List<JsonObject> rows) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject o : rows) if (Kit.s(o, "userId") != null) out.add(Kit.s(o, "userId"));
        return out;
    }

    private static String rate(double part, double whole) {
        return Kit.money(whole == 0 ? 0 : part * 100 / whole);
    }

    private static String diff(double now, double before) {
        return Kit.money(now - before);
    }

    private static String count(int n) {
        return String.valueOf(n);
    }

    // ---- trade ----

    private static double[] trade(Req req, LocalDate[] p) {
        double[] t = new double[3];
        for (JsonObject o : orders(req, p, false)) {
            JsonObject v = OrderRoutes.view(req, o);
            t[0]++;
            t[1] += Kit.d(v, "userRealAmount");
            t[2] += Kit.d(v, "expectAmount");
        }
        return t;
    }

    /** WmSummaryEntity: trade, flow, customers, service and the best-selling goods of the period. */
    private static Object summary(Req req) {
        LocalDate[] p = period(req, 0), b = period(req, 1);
        double[] t = trade(req, p), tb = trade(req, b);
        JsonObject trade = Kit.kv("orderCount", count((int) t[0]), "turnoverAmount", Kit.money(t[1]), "incomeAmount", Kit.money(t[2]),
                "diffCount", diff(t[0], tb[0]), "diffTurnoverAmount", diff(t[1], tb[1]), "diffIncomeAmount", diff(t[2], tb[2]));
        double[] f = flowCounts(req, p), fb = flowCounts(req, b);
        JsonObject flow = Kit.kv("showCount", count((int) f[0]), "clickCount", count((int) f[2]), "orderCount", count((int) f[4]),
                "clickTransRate", rate(f[3], f[1]), "orderTransRate", rate(f[6], f[3]),
                "diffShowCount", diff(f[0], fb[0]), "diffClickCount", diff(f[2], fb[2]), "diffOrderCount", diff(f[4], fb[4]),
                "diffClickTransRate", diff(Double.parseDouble(rate(f[3], f[1])), Double.parseDouble(rate(fb[3], fb[1]))),
                "diffOrderTransRate", diff(Double.parseDouble(rate(f[6], f[3])), Double.parseDouble(rate(fb[6], fb[3]))));
        int[] c = newOld(req, p);
        double[] s = serviceRates(req, p), sb = serviceRates(req, b);
        JsonObject service = Kit.kv("mchCancelRate", Kit.money(s[0]), "packOnTimeRate", Kit.money(s[1]), "mchBadCommentRate", Kit.money(s[2]),
                "diffMchCancelRate", diff(s[0], sb[0]), "diffPackOnTimeRate", diff(s[1], sb[1]), "diffBadCommentRate", diff(s[2], sb[2]));
        return Kit.kv("tradeData", trade, "flowData", flow,
                "customerData", Kit.kv("totalCount", count(c[0] + c[1]), "newCount", count(c[0]), "oldCount", count(c[1])),
                "serviceData", service, "goodsData", goods(req, p, "saleAmount"));
    }

    // ---- flow ----

    /** Shows, users shown, clicks, users who clicked, orders, users who ordered, users who clicked and ordered. */
    private static double[] flowCounts(Req req, LocalDate[] p) {
        List<JsonObject> shows = Kit.filter(Kit.arr(req, "visits"), v -> in(v, p));
        List<JsonObject> clicks = Kit.filter(Kit.arr(req, "visits"), v -> in(v, p) && Kit.b(v, "click"));
        List<JsonObject> orders = orders(req, p, true);
        Set<String> converted = users(orders);
        converted.retainAll(users(clicks));
        return new double[]{shows.size(), users(shows).size(), clicks.size(), users(clicks).size(), orders.size(), users(orders).size(), converted.size()};
    }

    /** ManageFlowEntity: the funnel from shop shown to order, by day (this period and the one before) and by where it was shown. */
    private static Object flow(Req req) {
        LocalDate[] p = period(req, 0), b = period(req, 1);
        double[] f = flowCounts(req, p), fb = flowCounts(req, b);
        JsonObject sum = Kit.kv("showCount", count((int) f[0]), "uShowCount", count((int) f[1]), "clickCount", count((int) f[2]),
                "uClickCount", count((int) f[3]), "orderCount", count((int) f[4]), "uOrderCount", count((int) f[5]),
                "clickRate", rate(f[3], f[1]), "orderRate", rate(f[6], f[3]), "uClickRate", rate(f[3], f[1]), "uOrderRate", rate(f[6], f[3]),
                "showDiffCount", diff(f[0], fb[0]), "uShowDiffCount", diff(f[1], fb[1]), "clickDiffCount", diff(f[2], fb[2]),
                "uClickDiffCount", diff(f[3], fb[3]), "orderDiffCount", diff(f[4], fb[4]), "uOrderDiffCount", diff(f[5], fb[5]),
                "clickDiffRate", diff(Double.parseDouble(rate(f[3], f[1])), Double.parseDouble(rate(fb[3], fb[1]))),
                "orderDiffRate", diff(Double.parseDouble(rate(f[6], f[3])), Double.parseDouble(rate(fb[6], fb[3]))));
        JsonArray charts = new JsonArray();
        for (LocalDate[] q : new LocalDate[][]{p, b}) {
            JsonArray line = new JsonArray();
            long days = ChronoUnit.DAYS.between(q[0], q[1]) + 1;
            for (int i = 0; i < days; i++) {
                LocalDate d = q[0].plusDays(i);
                line.add(Kit.kv("name", String.format("%02d", i + 1), "count", count((int) flowCounts(req, new LocalDate[]{d, d})[0]), "index", i));
            }
            charts.add(line);
        }
        Map<String, int[]> bySource = new LinkedHashMap<>();
        for (JsonObject v : Kit.filter(Kit.arr(req, "visits"), v -> in(v, p))) {
            int[] n = bySource.computeIfAbsent(Kit.s(v, "source", ""), k -> new int[2]);
            n[0]++;
            if (Kit.b(v, "click")) n[1]++;
        }
        JsonArray source = new JsonArray();
        for (Map.Entry<String, int[]> e : bySource.entrySet()) source.add(Kit.kv("name", e.getKey(), "showCount", count(e.getValue()[0]), "clickCount", count(e.getValue()[1])));
        return Kit.kv("sumData", sum, "charts", charts, "source", source);
    }

    // ---- customers ----

    /** Customers of the period: new (their first order with the store is in it) and returning. */
    private static int[] newOld(Req req, LocalDate[] p) {
        int[] n = new int[2];
        for (String u : users(orders(req, p, false))) {
            boolean before = !Kit.filter(OrderRoutes.orders(req), o -> u.equals(Kit.s(o, "userId")) && Kit.i(o, "status") != -1
                    && Kit.s(o, "createTime").substring(0, 10).compareTo(p[0].toString()) < 0).isEmpty();
            n[before ? 1 : 0]++;
        }
        return n;
    }

    /** Orders and amount per customer in the period. */
    private static Map<String, double[]> perUser(Req req, LocalDate[] p) {
        Map<String, double[]> m = new LinkedHashMap<>();
        for (JsonObject o : orders(req, p, false)) {
            double[] a = m.computeIfAbsent(Kit.s(o, "userId", ""), k -> new double[2]);
            a[0]++;
            a[1] += Kit.d(OrderRoutes.view(req, o), "userRealAmount");
        }
        return m;
    }

    /** ManageCustomerEntity: customers who ordered, new and returning, with their orders and spending. */
    private static Object customers(Req req) {
        LocalDate[] p = period(req, 0), b = period(req, 1);
        int[] c = newOld(req, p), cb = newOld(req, b);
        JsonArray charts = new JsonArray();
        double[][] parts = new double[2][2];
        for (Map.Entry<String, double[]> e : perUser(req, p).entrySet()) {
            boolean old = !Kit.filter(OrderRoutes.orders(req), o -> e.getKey().equals(Kit.s(o, "userId")) && Kit.i(o, "status") != -1
                    && Kit.s(o, "createTime").substring(0, 10).compareTo(p[0].toString()) < 0).isEmpty();
            parts[old ? 1 : 0][0] += e.getValue()[0];
            parts[old ? 1 : 0][1] += e.getValue()[1];
        }
        charts.add(Kit.kv("name", "新顧客", "count", count((int) parts[0][0]), "amount", Kit.money(parts[0][1]), "active", true));
        charts.add(Kit.kv("name", "老顧客", "count", count((int) parts[1][0]), "amount", Kit.money(parts[1][1]), "active", false));
        return Kit.kv("sumData", Kit.kv("totalCount", count(c[0] + c[1]), "newCount", count(c[0]), "oldCount", count(c[1]),
                "dv", count(c[0] + c[1] - cb[0] - cb[1])), "charts", charts);
    }

    /** Customers who ordered more than once in the period (all, new, returning) and their share. */
    private static int[] rebuyCounts(Req req, LocalDate[] p) {
        int[] n = new int[4];
        for (Map.Entry<String, double[]> e : perUser(req, p).entrySet()) {
            n[0]++;
            if (e.getValue()[0] < 2) continue;
            n[1]++;
            boolean old = !Kit.filter(OrderRoutes.orders(req), o -> e.getKey().equals(Kit.s(o, "userId")) && Kit.i(o, "status") != -1
                    && Kit.s(o, "createTime").substring(0, 10).compareTo(p[0].toString()) < 0).isEmpty();
            n[old ? 3 : 2]++;
        }
        return n;
    }

    /** ManageCustomerReEntity: customers who ordered again in the period. */
    private static Object rebuy(Req req) {
        LocalDate[] p = period(req, 0);
        int[] n = rebuyCounts(req, p), nb = rebuyCounts(req, period(req, 1)), c = newOld(req, p);
        JsonArray charts = new JsonArray();
        charts.add(Kit.kv("name", "新顧客", "count", count(n[2]), "active", "1"));
        charts.add(Kit.kv("name", "老顧客", "count", count(n[3]), "active", "0"));
        return Kit.kv("sumData", Kit.kv("totalCount", count(n[1]), "newCount", count(n[2]), "oldCount", count(n[3]),
                "rate1", rate(n[1], n[0]), "rate2", rate(n[2], c[0]), "rate3", rate(n[3], c[1]), "dv", count(n[1] - nb[1])), "charts", charts);
    }

    /** ManageCustomerPreEntity: how often the period's customers ordered (1, 2, 3 or more times). */
    private static Object frequency(Req req) {
        Map<String, double[]> m = perUser(req, period(req, 0));
        int[] bands = new int[3];
        double orders = 0;
        for (double[] a : m.values()) {
            bands[(int) Math.min(a[0], 3) - 1]++;
            orders += a[0];
        }
        JsonArray charts = new JsonArray();
        String[] names = {"1次", "2次", "3次及以上"};
        for (int i = 0; i < 3; i++) charts.add(Kit.kv("name", names[i], "count", count(bands[i]), "active", i == 0));
        return Kit.kv("sumData", Kit.kv("avgCount", Kit.money(m.isEmpty() ? 0 : orders / m.size())), "charts", charts);
    }

    /** Customers of the 90 days up to endTime: ordered in the last 30 (active), 31-60 (inactive) or 61-90 days (leaving) before it. */
    private static int[] keep(Req req, LocalDate end) {
        Map<String, String> last = new LinkedHashMap<>();
        for (JsonObject o : orders(req, new LocalDate[]{end.minusDays(89), end}, false)) {
            String u = Kit.s(o, "userId", ""), d = Kit.s(o, "createTime").substring(0, 10);
            if (!last.containsKey(u) || last.get(u).compareTo(d) < 0) last.put(u, d);
        }
        int[] n = new int[3];
        for (String d : last.values()) n[(int) Math.min(2, ChronoUnit.DAYS.between(LocalDate.parse(d), end) / 30)]++;
        return n;
    }

    /** ManageCustomerPreEntity: active, inactive and leaving customers, against 30 days earlier. */
    private static Object retention(Req req) {
        LocalDate end = period(req, 0)[1];
        int[] n = keep(req, end), nb = keep(req, end.minusDays(30));
        JsonArray charts = new JsonArray();
        String[] names = {"活躍顧客", "沉睡顧客", "流失顧客"};
        for (int i = 0; i < 3; i++) charts.add(Kit.kv("name", names[i], "count", count(n[i]), "active", i == 0));
        return Kit.kv("sumData", Kit.kv("active", count(n[0]), "inactive", count(n[1]), "leave", count(n[2]), "dv", count(n[0] - nb[0])), "charts", charts);
    }

    // ---- order slots ----

    private static final String[][] SLOTS = {
            {"00:00-10:00", "10:00-14:00", "14:00-17:00", "17:00-21:00", "21:00-24:00"},
            {"$0-50", "$50-100", "$100-200", "$200以上"},
            {"1公里內", "1-3公里", "3-5公里", "5公里以上"}};
    private static final double[][] BOUNDS = {{10, 14, 17, 21}, {50, 100, 200}, {1, 3, 5}};

    private static int slot(Req req, JsonObject o, int type) {
        double v;
        if (type == 1) {
            v = Integer.parseInt(Kit.s(o, "createTime").substring(11, 13));
        } else if (type == 2) {
            v = Kit.d(OrderRoutes.view(req, o), "userRealAmount");
        } else {
            String text = o.has("consigneeInfo") ? Kit.s(o.getAsJsonObject("consigneeInfo"), "distanceText", "0") : "0";
            v = Double.parseDouble(text.replaceAll("[^0-9.]", "").isEmpty() ? "0" : text.replaceAll("[^0-9.]", ""));
            if (!text.contains("km")) v /= 1000;
        }
        int i = 0;
        while (i < BOUNDS[type - 1].length && v >= BOUNDS[type - 1][i]) i++;
        return i;
    }

    /** List of OrderSlotDataEntity: orders per time, amount or distance band, and the change from the period before. */
    private static Object slots(Req req, int type) {
        int[] now = new int[SLOTS[type - 1].length], before = new int[now.length];
        for (JsonObject o : orders(req, period(req, 0), false)) now[slot(req, o, type)]++;
        for (JsonObject o : orders(req, period(req, 1), false)) before[slot(req, o, type)]++;
        JsonArray out = new JsonArray();
        for (int i = 0; i < now.length; i++) out.add(Kit.kv("name", SLOTS[type - 1][i], "value", count(now[i]), "dv", count(now[i] - before[i])));
        return out;
    }

    // ---- service ----

    /** Store cancel rate, on-time packing rate and bad comment rate of the period, in percent. */
    private static double[] serviceRates(Req req, LocalDate[] p) {
        List<JsonObject> all = orders(req, p, true);
        int cancel = Kit.filter(Kit.toArr(all), o -> Kit.i(o, "status") == -1 && Kit.s(o, "cancelReason") != null).size();
        int late = Kit.filter(Kit.toArr(all), StatisticRoutes::packLate).size();
        List<JsonObject> comments = Kit.filter(Kit.arr(req, "comments"), c -> in(c, p));
        int bad = Kit.filter(Kit.toArr(comments), c -> Kit.d(c, "star") <= 2).size();
        return new double[]{Double.parseDouble(rate(cancel, all.size())), all.isEmpty() ? 0 : Double.parseDouble(rate(all.size() - late, all.size())),
                Double.parseDouble(rate(bad, comments.size()))};
    }

    /** Whether the order was handed over after its estimated time (an order not yet handed over is not late). */
    private static boolean packLate(JsonObject o) {
        String done = Kit.s(o, "finishTime");
        return done != null && Kit.s(o, "estimateTime") != null && done.compareTo(Kit.s(o, "estimateTime")) > 0;
    }

    /** Counts of the period: cancelled, store-cancelled, late, bad comments, bad taste and packing comments. */
    private static double[] serviceCounts(Req req, LocalDate[] p) {
        List<JsonObject> all = orders(req, p, true);
        JsonArray a = Kit.toArr(all);
        List<JsonObject> comments = Kit.filter(Kit.arr(req, "comments"), c -> in(c, p));
        JsonArray c = Kit.toArr(comments);
        return new double[]{Kit.filter(a, o -> Kit.i(o, "status") == -1).size(),
                Kit.filter(a, o -> Kit.i(o, "status") == -1 && Kit.s(o, "cancelReason") != null).size(),
                Kit.filter(a, StatisticRoutes::packLate).size(),
                Kit.filter(c, x -> Kit.d(x, "star") <= 2).size(),
                Kit.filter(c, x -> x.has("tasteStar") ? Kit.d(x, "tasteStar") <= 2 : Kit.d(x, "star") <= 2).size(),
                Kit.filter(c, x -> x.has("packStar") && Kit.d(x, "packStar") <= 2).size(),
                all.size()};
    }

    /** ManageServiceEntity: cancellations, packing, delivery and comments of the period against the period before. */
    private static Object service(Req req) {
        LocalDate[] p = period(req, 0), b = period(req, 1);
        double[] n = serviceCounts(req, p), nb = serviceCounts(req, b), r = serviceRates(req, p), rb = serviceRates(req, b);
        double avg = Kit.d(req.store().getAsJsonObject("detail"), "makeTime");
        JsonObject order = Kit.kv("cancel", count((int) n[0]), "cancelDv", diff(n[0], nb[0]), "mchCancel", count((int) n[1]), "mchDv", diff(n[1], nb[1]),
                "rate", Kit.money(r[0]), "rateDv", diff(r[0], rb[0]));
        JsonObject pack = Kit.kv("avgTime", count((int) avg), "avgTimeDv", "0", "outTime", count((int) n[2]), "outTimeDv", diff(n[2], nb[2]),
                "onTimeRate", Kit.money(r[1]), "onTimeRateDv", diff(r[1], rb[1]));
        JsonObject shipping = Kit.kv("bad", count((int) n[3]), "badDv", diff(n[3], nb[3]), "outTime", count((int) n[2]), "outTimeDv", diff(n[2], nb[2]),
                "outTimeRate", rate(n[2], n[6]), "outTimeRateDv", diff(Double.parseDouble(rate(n[2], n[6])), Double.parseDouble(rate(nb[2], nb[6]))));
        JsonObject comment = Kit.kv("bad", count((int) n[3]), "badDv", diff(n[3], nb[3]), "tasteBad", count((int) n[4]), "tasteBadDv", diff(n[4], nb[4]),
                "packBad", count((int) n[5]), "packBadDv", diff(n[5], nb[5]));
        return Kit.kv("order", order, "pack", pack, "shipping", shipping, "comment", comment);
    }

    // ---- goods ----

    /** List of GoodsDataBean: each dish sold in the period with its sales and the comments on its orders, best first by the field. */
    static JsonArray goods(Req req, LocalDate[] p, String sortField) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject o : orders(req, p, false)) {
            JsonObject comment = Kit.find(Kit.arr(req, "comments"), "orderId", Kit.s(o, "orderId"));
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject bag : Kit.objs(Kit.arr(o, "bagItems"))) {
                for (JsonObject it : Kit.objs(Kit.arr(bag, "items"))) {
                    JsonObject g = rows.computeIfAbsent(Kit.s(it, "goodsId"), k -> Kit.kv("goodsId", k, "goodsName", Kit.s(it, "goodsName"),
                            "goodsCover", Kit.s(it, "goodsCover", ""), "saleCount", 0, "saleAmount", 0.0, "orderCount", 0, "zanCount", 0, "badCount", 0));
                    g.addProperty("saleCount", Kit.i(g, "saleCount") + Kit.i(it, "itemCount"));
                    g.addProperty("saleAmount", Kit.d(g, "saleAmount") + Kit.d(it, "price") * Kit.i(it, "itemCount"));
                    if (!seen.add(Kit.s(it, "goodsId"))) continue;
                    g.addProperty("orderCount", Kit.i(g, "orderCount") + 1);
                    if (comment != null && Kit.d(comment, "star") >= 4) g.addProperty("zanCount", Kit.i(g, "zanCount") + 1);
                    if (comment != null && Kit.d(comment, "star") <= 2) g.addProperty("badCount", Kit.i(g, "badCount") + 1);
                }
            }
        }
        List<JsonObject> list = new ArrayList<>(rows.values());
        String field = "saleCount".equals(sortField) ? "saleCount" : "saleAmount";
        list.sort((x, y) -> Double.compare(Kit.d(y, field), Kit.d(x, field)));
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject g = list.get(i);
            int zan = Kit.i(g, "zanCount"), bad = Kit.i(g, "badCount");
            g.addProperty("saleAmount", Kit.money(Kit.d(g, "saleAmount")));
            g.addProperty("saleAmountText", "$" + Kit.s(g, "saleAmount"));
            g.addProperty("saleCountText", Kit.s(g, "saleCount") + "份");
            g.addProperty("likeRatioText", zan + bad == 0 ? "-" : Math.round(100f * zan / (zan + bad)) + "%");
            g.addProperty("rank", String.valueOf(i + 1));
            for (String k : new String[]{"saleCount", "orderCount", "zanCount", "badCount"}) g.addProperty(k, Kit.s(g, k));
            out.add(g);
        }
        return out;
    }
}
