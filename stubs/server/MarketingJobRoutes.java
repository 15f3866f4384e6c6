/*
 * Registers the marketing endpoints on the routes. Each handler reads the current store's JSON
 * lists through Kit, edits rows in place or appends new ones, and returns a view built with
 * Kit.kv. The QR route is registered open and renders its PNG directly. Counts shown to the app,
 * such as helpers reached, customer groups, gift shares and wallet sums, are recomputed from the
 * stored rows on every call rather than kept as fields.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the delivery store's marketing screens that
 * ShopRoutes lacks: the store's QR poster picture, shop ads, assist coupons, platform activities and marketing, the promotion wallet, review compensation vouchers, marketing vouchers sent to customer groups and their send records.
 */
final class MarketingJobRoutes {

    static void register(Routes routes) {
        Kit.R r = new Kit.R(routes);
        // the store's QR poster (AuthRoutes' storeInfo names the link and the picture): a QR picture of the store's link
        routes.openGet("qr/store/{file}", req -> {
            String storeId = req.var("file").replace(".png", "");
            if (BackendServer.db().store(storeId) == null) throw new BackendServer.ApiException("1404", "沒有此門店 " + storeId);
            BitMatrix m = new QRCodeWriter().encode(storeLink(req, storeId), BarcodeFormat.QR_CODE, 400, 400);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return new BackendServer.Raw(200, "image/png", png.toByteArray());
        });
        // shop ads
        r.get("v2/wm/store/ad/page", req -> Kit.kv("maxCount", 5, "list", Kit.arr(req, "ads")));
        r.post("v2/wm/store/ad/checkStatus", req -> {
            Kit.need(Kit.arr(req, "ads"), "id", req.need("id"), "廣告").addProperty("status", Integer.parseInt(req.need("status")));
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
        // assist ("share") coupons
        r.get("v2/wm/share/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject share : Kit.objs(Kit.arr(req, "shares"))) {
                JsonObject v = share.deepCopy();
                v.remove("launches");
                int[] n = launches(share);
                v.addProperty("alreadyValue", n[1]);
                v.addProperty("usedCount", n[2]);
                list.add(v);
            }
            return Kit.kv("maxCount", 5, "list", list);
        });
        r.get("v2/wm/share/config", req -> BackendServer.db().obj("shareConfig"));
        r.get("v2/wm/share/voucher", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : Kit.filter(Kit.arr(req, "vouchers"), v -> Kit.i(v, "status") == 1)) {
                JsonObject c = v.deepCopy();
                c.addProperty("statusText", "進行中");
                out.add(c);
            }
            return out;
        });
        r.get("v2/wm/share/{id}", req -> {
            JsonObject share = Kit.need(Kit.arr(req, "shares"), "id", req.var("id"), "助力活動");
            JsonObject v = Kit.pick(share, "id", "refId", "name", "startDate", "endDate", "stock", "day", "number", "coolingDay", "inviteDay");
            v.addProperty("startTime", dayMs(Kit.s(share, "startDate"))); // AssistanceActivity reads the days as epoch ms
            v.addProperty("endTime", dayMs(Kit.s(share, "endDate")));
            return v;
        });
        r.get("v2/wm/share/info/{id}", req -> shareInfo(req, Kit.need(Kit.arr(req, "shares"), "id", req.var("id"), "助力活動")));
        r.post("v2/wm/share/save", req -> {
            JsonObject b = Kit.body(req), v = Kit.need(Kit.arr(req, "vouchers"), "id", Kit.s(b, "refId"), "優惠券");
            JsonObject share = Kit.save(Kit.arr(req, "shares"), b, "id", "share");
            share.add("amount", v.get("amount"));
            share.add("fullDeduction", v.get("fullDeduction"));
            if (!share.has("status")) share.addProperty("status", 1);
            return null;
        });
        r.post("v2/wm/share/changeStatus", req -> {
            Kit.need(Kit.arr(req, "shares"), "id", req.need("id"), "助力活動").addProperty("status", Integer.parseInt(req.need("status")));
            return null;
        });
        r.post("v2/wm/share/del", req -> {
            Kit.remove(Kit.arr(req, "shares"), "id", req.need("id"));
            return null;
        });
        // platform activities (kind 1) and platform marketing (kind 2); applying is done on their H5 pages
        r.get("v2/wm/activity/platform/page", req -> platformPage(req, 1));
        r.get("v2/wm/marketing/page", req -> platformPage(req, 2));
        r.get("v2/wm/activity/platform/applyCount", req -> applyCount(req, 1));
        r.get("v2/wm/marketing/myInfo", req -> applyCount(req, 2));
        for (String p : new String[]{"v2/wm/activity/platform/cancelApply/{applyId}", "v2/wm/marketing/cancelApply/{applyId}"}) {
            r.post(p, req -> {
                Kit.remove(Kit.arr(req, "platformApplies"), "applyId", req.var("applyId"));
                return null;
            });
        }
        // my applications (kind 1 platform activities, kind 2 platform marketing), by state of the activity
        r.get("v2/wm/activity/platform/applyHeaders", req -> APPLY_HEADS);
        r.get("v2/wm/marketing/applyHeaders", req -> APPLY_HEADS);
        r.get("v2/wm/activity/platform/applyList", req -> applies(req, 1, req.param("type")));
        r.get("v2/wm/marketing/applyList", req -> applies(req, 2, req.param("type")));
        // promotion wallet: the store's balance log (income positive, spending negative)
        r.get("v1/wallet/actBalance/sumIndexData", req -> {
            JsonObject store = wallet(req);
            return Kit.kv("balance", Kit.money(balance(store, false, false)), "monthIncome", Kit.money(balance(store, true, true)),
                    "monthPay", Kit.money(-balance(store, true, false)));
        });
        r.get("v1/wallet/actBalance/page", req -> {
            JsonObject store = wallet(req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : Kit.objs(Kit.arr(store, "actBalanceLogs"))) {
                if (!Kit.within(Kit.s(l, "createTime"), req.param("startTime"), req.param("endTime"))) continue;
                JsonObject row = l.deepCopy();
                row.addProperty("mchName", Kit.s(store, "name"));
                row.addProperty("createTime", String.valueOf(Kit.seconds(Kit.s(l, "createTime")) * 1000)); // the app reads the time as epoch ms
                rows.add(0, row);
            }
            return Kit.page(rows, req);
        });
        // event gifts: shares the platform gave the store by type ("+n") and those it used ("-n")
        r.get("v2/wm/gift/info", req -> {
            int given = 0;
            for (JsonObject g : Kit.objs(Kit.arr(wallet(req), "gifts"))) given += Math.max(0, Kit.i(g, "day"));
            return String.valueOf(given);
        });
        r.get("v2/wm/gift/type", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : Kit.objs(BackendServer.db().list("giftTypes"))) {
                out.add(Kit.kv("val", Kit.s(t, "val"), "msg", Kit.s(t, "msg"), "count", String.valueOf(giftLeft(wallet(req), Kit.s(t, "val")))));
            }
            return out;
        });
        r.get("v2/wm/gift/newRecord", req -> Kit.kv("day", String.valueOf(giftLeft(wallet(req), req.param("type"))), "list", Kit.page(gifts(req), req)));
        r.get("v2/wm/gift/record", req -> Kit.page(gifts(req), req));
        // compensation voucher sent to the customer of a review (IssuanceParam; id is the comment)
        r.post("v2/wm/comment/sendVoucher", req -> {
            JsonObject b = Kit.body(req), c = Kit.need(Kit.arr(req, "comments"), "commentId", Kit.s(b, "id"), "評價");
            JsonObject v = Kit.kv("id", Kit.id("voucher"), "commentId", Kit.s(c, "commentId"), "userId", Kit.s(c, "userId"), "amount", Kit.s(b, "amount"),
                    "fullDeduction", Kit.s(b, "fullDeduction"), "day", Kit.s(b, "day"), "shippingPlans", Kit.s(b, "shippingPlans"),
                    "description", Kit.s(b, "description"), "createTime", Kit.now());
            Kit.arr(req, "compensations").add(v);
            return null;
        });
        // appeal of a review (AppealParam: type, commentId, images) and its progress (AppealInfo)
        r.post("v2/wm/comment/appealComment", req -> {
            JsonObject b = Kit.body(req), c = Kit.need(Kit.arr(req, "comments"), "commentId", Kit.s(b, "commentId"), "評價");
            if (c.has("appeal")) throw new BackendServer.ApiException("1409", "已申訴");
            List<String> images = new ArrayList<>();
            for (com.google.gson.JsonElement e : Kit.arr(b, "images")) images.add(e.getAsString());
            c.add("appeal", Kit.kv("type", Kit.s(b, "type"), "content", Kit.s(b, "type"), "images", String.join(",", images), "status", "0",
                    "createTime", System.currentTimeMillis()));
            c.addProperty("isAppeal", true);
            return null;
        });
        r.get("v2/wm/comment/getWmCommentAppeal", req -> Kit.kv("serviceMan1", req.store().get("serviceMan1"),
                "info", Kit.need(Kit.arr(req, "comments"), "commentId", req.need("commentId"), "評價").get("appeal")));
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
            for (int g = 0; g < GROUPS.length; g++) {
                groups.add(Kit.kv("type", GROUPS[g], "count", customers(req, GROUPS[g]).size(), "title", TITLES[g], "desc", DESCS[g]));
            }
            JsonArray amounts = new JsonArray();
            for (String[] a : new String[][]{{"5", "50"}, {"10", "100"}, {"20", "200"}}) amounts.add(Kit.kv("amount", a[0], "useAmount", a[1]));
            return Kit.kv("mchYhqCount", sent, "amountList", amounts, "list", groups);
        });
        r.post("v2/wm/activity/sendMchVoucher", req -> {
            JsonObject b = Kit.body(req);
            int type = Integer.parseInt(Kit.s(b, "type", "4"));
            int count = customers(req, type).size();
            JsonObject task = Kit.kv("id", Kit.id("marketSend"), "mchId", Kit.s(req.store(), "mchId"), "type", String.valueOf(type),
                    "title", TITLES[java.util.Arrays.binarySearch(GROUPS, type)], "name", Kit.s(b, "name"), "amount", Kit.s(b, "amount"), "useAmount", Kit.s(b, "fullDeduction"),
                    "day", Kit.s(b, "day"), "shippingType", Kit.s(b, "shippingPlans"), "isRed", Kit.i(b, "isRed"),
                    "estimateCount", String.valueOf(count), "realityCount", String.valueOf(count), "useCount", "0", "createTime", System.currentTimeMillis());
            Kit.arr(req, "marketSends").add(task);
            return null;
        });
        r.get("v2/wm/activity/getMchSendTaskPage", req -> {
            String key = req.param("keyword");
            List<JsonObject> rows = Kit.filter(Kit.arr(req, "marketSends"), t -> (key == null || key.isEmpty() || Kit.s(t, "name", "").contains(key))
                    && t.get("createTime").getAsLong() >= ms(req, "startTime", 0) && t.get("createTime").getAsLong() <= ms(req, "endTime", Long.MAX_VALUE));
            Collections.reverse(rows);
            return Kit.page(rows, req);
        });
    }

    /** The customer groups, by the codes the app labels (MarketRecordAdapter): 3 potential, 4 repeat, 5 lost customers. */
    private static final int[] GROUPS = {3, 4, 5};
    private static final String[] TITLES = {"潛在顧客", "復購顧客", "流失顧客"};
    private static final String[] DESCS = {"曾到訪本店但未曾下單的顧客", "在本店下單兩次或以上的顧客", "30天以上未在本店下單的顧客"};

    private static JsonObject layout(Req req) {
        if (!req.store().has("layout")) req.store().add("layout", Kit.kv("homeBgImg", "", "storeGalleries", new JsonArray()));
        return req.store().getAsJsonObject("layout");
    }

    /** PlatformEntity rows of that kind, each marked applied when the store has applied to it. */
    private static JsonArray platformPage(Req req, int kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Kit.filter(BackendServer.db().list("platformActivities"), a -> Kit.i(a, "kind") == kind)) {
            boolean applied = Kit.find(Kit.arr(req, "platformApplies"), "activityId", Kit.s(a, "id")) != null;
            rows.add(Kit.kv("id", Kit.s(a, "id"), "cover", Kit.s(a, "cover"), "name", Kit.s(a, "name"), "weightDesc", Kit.s(a, "weightDesc"),
                    "status", Kit.within(Kit.today(), Kit.s(a, "startDate"), Kit.s(a, "endDate")) ? "1" : "0",
                    "btnStatus", applied ? "2" : "1", "btnText", applied ? "已報名" : "立即報名"));
        }
        return Kit.page(rows, req);
    }

    /** HeadEntity tabs of the application list: activities running (type 1) and ended (type 2). */
    static final JsonArray APPLY_HEADS = Kit.toArr(java.util.Arrays.asList(Kit.kv("type", "1", "name", "進行中"), Kit.kv("type", "2", "name", "已結束")));

    /** ActiveEntity rows: the store's applications of that kind whose activity is running (type 1) or has ended (type 2). */
    private static JsonArray applies(Req req, int kind, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject p : Kit.objs(Kit.arr(req, "platformApplies"))) {
            JsonObject a = BackendServer.db().find("platformActivities", "id", Kit.s(p, "activityId"));
            if (a == null || Kit.i(a, "kind") != kind) continue;
            boolean running = Kit.s(a, "endDate", "").compareTo(Kit.today()) >= 0;
            if (running != !"2".equals(type)) continue;
            JsonObject view = Kit.kv("detail", "活動數據");
            if (running) view.addProperty("cancel", "取消報名");
            out.add(Kit.kv("id", Kit.s(p, "applyId"), "applyId", Kit.s(p, "applyId"), "actId", Kit.s(a, "id"), "actName", Kit.s(a, "name"),
                    "actCover", Kit.s(a, "cover"), "actType", kind, "startTime", Kit.s(a, "startDate"), "endTime", Kit.s(a, "endDate"),
                    "actDateText", Kit.s(a, "startDate") + " ~ " + Kit.s(a, "endDate"), "status", Kit.s(p, "status"),
                    "statusText", running ? "進行中" : "已結束", "viewSwitch", view));
        }
        return out;
    }

    /** ApplyCount: the store's applications of that kind and its promotion wallet balance. */
    private static JsonObject applyCount(Req req, int kind) {
        int n = 0;
        for (JsonObject p : Kit.objs(Kit.arr(req, "platformApplies"))) {
            JsonObject a = BackendServer.db().find("platformActivities", "id", Kit.s(p, "activityId"));
            if (a != null && Kit.i(a, "kind") == kind) n++;
        }
        return Kit.kv("applyCount", String.valueOf(n), "actBalance", Kit.money(balance(req.store(), false, false)));
    }

    /** Of the assist coupon's launches: all, those that got enough helpers (coupon issued), those whose coupon was used, the helpers. */
    private static int[] launches(JsonObject share) {
        int[] n = new int[4];
        for (JsonObject l : Kit.objs(Kit.arr(share, "launches"))) {
            n[0]++;
            if (Kit.i(l, "helpers") >= Kit.i(share, "number")) n[1]++;
            if (l.has("orderAmount")) n[2]++;
            n[3] += Kit.i(l, "helpers");
        }
        return n;
    }

    /** AssistanceEntity: the assist coupon, its launches, issued and used coupons and the people reached, used coupons by day. */
    private static JsonObject shareInfo(Req req, JsonObject share) {
        JsonObject v = Kit.pick(share, "id", "refId", "amount", "fullDeduction", "stock", "day", "number", "coolingDay", "inviteDay", "startDate", "endDate", "status");
        int[] n = launches(share);
        double used = 0;
        java.util.Map<String, Integer> byDay = new java.util.TreeMap<>();
        for (JsonObject l : Kit.objs(Kit.arr(share, "launches"))) {
            String day = Kit.s(l, "createTime").substring(0, 10);
            byDay.merge(day, l.has("orderAmount") ? 1 : 0, Integer::sum);
            used += Kit.d(l, "orderAmount");
        }
        JsonArray days = new JsonArray();
        for (java.util.Map.Entry<String, Integer> e : byDay.entrySet()) days.add(Kit.kv("day", e.getKey().substring(5), "time", e.getKey(), "useCount", String.valueOf(e.getValue())));
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        v.addProperty("startTime", java.time.LocalDate.parse(Kit.s(share, "startDate")).atStartOfDay(zone).toInstant().toEpochMilli());
        v.addProperty("endTime", java.time.LocalDate.parse(Kit.s(share, "endDate")).atStartOfDay(zone).toInstant().toEpochMilli());
        v.addProperty("initiateCount", String.valueOf(n[0]));
        v.addProperty("successCount", String.valueOf(n[1]));
        v.addProperty("alreadyValue", String.valueOf(n[1]));
        v.addProperty("useCount", String.valueOf(n[2]));
        v.addProperty("useAmount", Kit.money(used));
        v.addProperty("exposure", String.valueOf(n[0] + n[3]));
        v.addProperty("statusText", Kit.i(share, "status") == 1 ? "進行中" : "已下架");
        v.add("timeResult", days);
        return v;
    }

    /** The shares of that gift type the store has left. */
    private static int giftLeft(JsonObject store, String type) {
        int n = 0;
        for (JsonObject g : Kit.objs(Kit.arr(store, "gifts"))) if (Kit.s(g, "type", "").equals(type)) n += Kit.i(g, "day");
        return n;
    }

    /** EventGiftDetEntity rows of the type, newest first: the change, the shares before and after it and those left now. */
    private static List<JsonObject> gifts(Req req) {
        JsonObject store = wallet(req);
        String type = req.param("type");
        List<JsonObject> rows = new ArrayList<>();
        int balance = 0;
        for (JsonObject g : Kit.objs(Kit.arr(store, "gifts"))) {
            if (type != null && !type.equals(Kit.s(g, "type"))) continue;
            int day = Kit.i(g, "day");
            rows.add(0, Kit.kv("id", Kit.i(g, "id"), "mchId", Kit.s(store, "storeId"), "type", Kit.i(g, "type"), "remarks", Kit.s(g, "remarks"),
                    "day", (day > 0 ? "+" : "") + day, "beginning", balance, "balance", balance + day, "leave", String.valueOf(giftLeft(store, type)),
                    "createTime", Kit.s(g, "createTime")));
            balance += day;
        }
        return rows;
    }

    /** The store the wallet screens ask for by mchId ("0" or none: the current store). */
    private static JsonObject wallet(Req req) {
        String id = req.param("mchId");
        JsonObject other = id == null ? null : BackendServer.db().store(id);
        return other != null ? other : req.store();
    }

    /** Sum of the store's balance log: all of it, or this month's income (or spending) only. */
    private static double balance(JsonObject store, boolean thisMonth, boolean income) {
        double sum = 0;
        String month = Kit.today().substring(0, 7);
        for (JsonObject l : Kit.objs(Kit.arr(store, "actBalanceLogs"))) {
            double v = Kit.d(l, "amount");
            if (!thisMonth || Kit.s(l, "createTime", "").startsWith(month) && v > 0 == income) sum += v;
        }
        return sum;
    }

    /** The store's page for customers, on this server as the caller reached it. */
    static String storeLink(Req req, String storeId) {
        return req.root() + "h5/store?storeId=" + storeId;
    }

    /** The store's QR picture, a path under the API root. */
    static String qrPath(String storeId) {
        return "qr/store/" + storeId + ".png";
    }

    /** The day ("yyyy-MM-dd") as epoch milliseconds of its start, as a string. */
    private static String dayMs(String day) throws java.text.ParseException {
        return String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(day).getTime());
    }

    private static long ms(Req req, String name, long def) {
        String v = req.param(name);
        return v == null || v.isEmpty() ? def : Long.parseLong(v);
    }

    /** The users of the customer group (see GROUPS). */
    private static Set<String> customers(Req req, int type) {
        Set<String> once = new LinkedHashSet<>(), again = new LinkedHashSet<>(), recent = new LinkedHashSet<>(), visited = new LinkedHashSet<>();
        for (JsonObject o : Kit.objs(OrderRoutes.orders(req))) {
            String u = Kit.s(o, "userId");
            if (u != null && !once.add(u)) again.add(u);
            if (u != null && Kit.s(o, "createTime", "").compareTo(Kit.time(System.currentTimeMillis() - 30L * 24 * 3600000)) >= 0) recent.add(u);
        }
        for (JsonObject v : Kit.objs(Kit.arr(req, "visits"))) if (Kit.s(v, "userId") != null && !once.contains(Kit.s(v, "userId"))) visited.add(Kit.s(v, "userId"));
        once.removeAll(recent);
        return type == 4 ? again : type == 3 ? visited : once;
    }
}
