package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import server.BackendServer.ApiException;
import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the group-buy ("tuan") side of the current
 * store: its goods (goodsType 1 package, 2 voucher, 5 card; status 1 on sale, 0 off; auditStatus
 * 1 passed), dishes and dish categories, orders (each coupon code in itemList has status 0 unused,
 * 1 used, 2 refunded; refundInfo.status 0 waiting, 1 passed, 2 rejected; bookInfo.status 1 asked,
 * 2 accepted, 3 rejected, 9 cancelled), coupon verification batches, comments and business data.
 */
final class TuanRoutes {

    static void register(Routes routes) {
        Kit.R r = new Kit.R(routes);
        // store
        r.post("tuan/store/saveInfo", req -> {
            JsonObject t = req.store().getAsJsonObject("tuan");
            Kit.merge(Kit.body(req), t);
            t.remove("id");
            return null;
        });
        r.get("tuan/store/facilityList", req -> req.session.db.list("tuanFacilities"));
        r.get("tuan/store/getQrCodeText", req -> req.root() + "tuan/store/" + req.session.storeId);
        r.get("tuan/store/selector", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : req.user().getAsJsonArray("storeIds")) {
                out.add(Kit.kv("id", id.getAsString(), "storeName", Db.str(req.session.db.store(id.getAsString()), "name")));
            }
            return out;
        });
        // orders and coupons
        r.get("tuan/order/page", TuanRoutes::orderPage);
        r.post("tuan/order/refund/pass", req -> refund(req, true));
        r.post("tuan/order/refund/reject", req -> refund(req, false));
        r.post("tuan/order/confirmBookStatus", req -> {
            JsonObject o = order(req, req.need("orderId"));
            JsonObject book = o.getAsJsonObject("bookInfo");
            if (book == null) throw new ApiException("1400", "此訂單沒有預約");
            book.addProperty("status", req.need("status"));
            if (req.param("remark") != null) book.addProperty("remark", req.param("remark"));
            return view(o);
        });
        r.post("tuan/order/updateBookOrderTime", req -> {
            JsonObject o = order(req, req.need("orderId"));
            if (!o.has("bookInfo")) o.add("bookInfo", Kit.kv("status", "2"));
            o.getAsJsonObject("bookInfo").addProperty("date", req.need("dateTime"));
            return view(o);
        });
        r.get("tuan/order/listCause", req -> req.session.db.list("tuanCauses"));
        r.post("tuan/order/revokeCouponSubmit", TuanRoutes::revoke);
        r.get("tuan/order/checkCoupon", TuanRoutes::checkCoupon);
        r.post("tuan/order/checkCouponSubmit", TuanRoutes::submitCoupon);
        r.post("tuan/order/pageConsume", TuanRoutes::pageConsume);
        r.get("tuan/order/printInfo/{batchId}", req -> {
            JsonObject b = Kit.need(Kit.arr(req, "tuanBatches"), "id", req.var("batchId"), "核銷記錄");
            return print(req, order(req, Kit.s(b, "orderId")), Kit.arr(b, "couponCodeList"), Kit.s(b, "checkTime"));
        });
        r.get("tuan/order/printAllInfo/{orderId}", req -> {
            JsonObject o = order(req, req.var("orderId"));
            JsonArray codes = new JsonArray();
            for (JsonElement it : Kit.arr(o, "itemList")) codes.add(Kit.kv("couponCode", Kit.s(it.getAsJsonObject(), "code")));
            return print(req, o, codes, Kit.now());
        });
        // goods
        r.get("tuan/goods/page", req -> goodsPage(req, g -> inTab(g, req.param("type"), req.param("subType"))));
        r.get("tuan/goods/search", req -> goodsPage(req, g -> Kit.s(g, "title", "").contains(req.param("keyword") == null ? "" : req.param("keyword"))));
        r.get("tuan/goods/headers", TuanRoutes::goodsHeaders);
        r.post("tuan/goods/changeStatus", req -> {
            JsonObject g = Kit.need(Kit.arr(req, "tuanGoods"), "id", req.need("goodsId"), "商品");
            g.addProperty("status", "1".equals(req.need("status")) ? 1 : 0);
            return goodsRow(g);
        });
        r.post("tuan/goods/delete/{goodsId}", req -> {
            if (!Kit.remove(Kit.arr(req, "tuanGoods"), "id", req.var("goodsId"))) throw new ApiException("1404", "沒有此商品 " + req.var("goodsId"));
            return null;
        });
        r.get("tuan/goods/detail/{id}", req -> {
            JsonObject g = Kit.need(Kit.arr(req, "tuanGoods"), "id", req.var("id"), "商品").deepCopy();
            g.remove("createMs");
            return g;
        });
        r.post("tuan/goods/add", TuanRoutes::saveGoods);
        r.post("tuan/goods/edit", TuanRoutes::saveGoods);
        r.get("tuan/goods/listGoods", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : Kit.filter(Kit.arr(req, "tuanGoods"), g -> req.param("goodsType") == null || req.param("goodsType").isEmpty()
                    || req.param("goodsType").equals(Kit.s(g, "goodsType")))) {
                out.add(Kit.kv("goodsId", Kit.s(g, "id"), "goodsName", Kit.s(g, "title"), "goodsType", Kit.s(g, "goodsType"),
                        "goodsPrice", Kit.s(g, "price"), "goodsStatus", Kit.s(g, "status"), "startTime", Kit.s(g, "startTime", ""),
                        "endTime", Kit.s(g, "endTime", ""), "isSel", false, "statusDesc", Kit.i(g, "status") == 1 ? "售賣中" : "已下架",
                        "dateStr", Kit.s(g, "startTime", "") + " ~ " + Kit.s(g, "endTime", "")));
            }
            return out;
        });
        // dishes and their categories
        r.get("tuan/product/category/list", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : sorted(Kit.arr(req, "tuanCategories"))) {
                JsonObject v = c.deepCopy();
                v.addProperty("count", Kit.filter(Kit.arr(req, "tuanProducts"), p -> Kit.s(c, "id").equals(Kit.s(p, "categoryId"))).size());
                out.add(v);
            }
            return out;
        });
        r.post("tuan/product/category/add", req -> idOnly(Kit.save(Kit.arr(req, "tuanCategories"), withoutId(Kit.body(req)), "id", "tuanCategory")));
        r.post("tuan/product/category/edit", req -> idOnly(Kit.merge(Kit.body(req), Kit.need(Kit.arr(req, "tuanCategories"), "id", Kit.s(Kit.body(req), "id"), "分類"))));
        r.post("tuan/product/category/delete/{id}", req -> {
            if (Kit.find(Kit.arr(req, "tuanProducts"), "categoryId", req.var("id")) != null) throw new ApiException("1409", "分類下還有菜品，不能刪除");
            Kit.remove(Kit.arr(req, "tuanCategories"), "id", req.var("id"));
            return null;
        });
        r.post("tuan/product/category/saveSort", req -> {
            int n = 0;
            for (JsonElement id : Kit.bodyArr(req)) Kit.need(Kit.arr(req, "tuanCategories"), "id", id.getAsString(), "分類").addProperty("sort", n++);
            return null;
        });
        r.get("tuan/product/page", req -> products(req, Kit.page(Kit.filter(Kit.arr(req, "tuanProducts"),
                p -> Kit.s(p, "title", "").contains(req.param("keyword") == null ? "" : req.param("keyword"))), req)));
        r.get("tuan/product/search", req -> products(req, Kit.page(Kit.filter(Kit.arr(req, "tuanProducts"), p -> {
            String cat = req.param("categoryId"), check = req.param("checkStatus");
            return (cat == null || cat.isEmpty() || cat.equals(Kit.s(p, "categoryId"))) && (check == null || check.isEmpty() || "all".equals(check) || check.equals(Kit.s(p, "checkStatus")));
        }), req)));
        r.get("tuan/product/list", req -> products(req, Kit.toArr(Kit.filter(Kit.arr(req, "tuanProducts"), p -> "1".equals(Kit.s(p, "checkStatus"))))));
        r.get("tuan/product/headers", req -> {
            JsonArray out = new JsonArray();
            for (String[] h : new String[][]{{"all", "全部"}, {"1", "審核通過"}, {"0", "審核中"}, {"2", "審核駁回"}}) {
                out.add(Kit.kv("type", h[0], "name", h[1], "count", String.valueOf(Kit.filter(Kit.arr(req, "tuanProducts"),
                        p -> "all".equals(h[0]) || h[0].equals(Kit.s(p, "checkStatus"))).size())));
            }
            return out;
        });
        r.get("tuan/product/detail/{id}", req -> {
            JsonObject p = Kit.need(Kit.arr(req, "tuanProducts"), "id", req.var("id"), "菜品").deepCopy();
            p.addProperty("categoryName", Kit.s(Kit.find(Kit.arr(req, "tuanCategories"), "id", Kit.s(p, "categoryId")), "title", ""));
            return p;
        });
        r.post("tuan/product/add", TuanRoutes::saveProduct);
        r.post("tuan/product/edit", TuanRoutes::saveProduct);
        r.post("tuan/product/delete/{id}", req -> {
            Kit.remove(Kit.arr(req, "tuanProducts"), "id", req.var("id"));
            return null;
        });
        // comments
        r.get("tuan/comment/page", TuanRoutes::commentPage);
        r.post("tuan/comment/reply", req -> {
            Kit.arr(comment(req), "mchReplyList").add(Kit.kv("content", req.need("content"), "createTime", Kit.now()));
            return null;
        });
        r.post("tuan/comment/setTopOrUnTop", req -> {
            comment(req).addProperty("top", "1".equals(req.need("isTop")) || "true".equals(req.param("isTop")));
            return null;
        });
        r.post("tuan/comment/setHideOrShow", req -> {
            comment(req).addProperty("hidden", !("1".equals(req.need("isShow")) || "true".equals(req.param("isShow"))));
            return null;
        });
        r.post("tuan/comment/setBarrageSw", req -> {
            req.store().getAsJsonObject("tuan").addProperty("barrageSw", Integer.parseInt(Kit.p(req, "swFlag")));
            return null;
        });
        r.get("tuan/comment/getConsumeOrderDetail", req -> Kit.kv("id", Kit.s(commentBy(req, req.need("orderId")), "orderId")));
        r.get("tuan/comment/getBeforeAppealSubmit", req -> Kit.kv("total", String.valueOf(Kit.arr(commentBy(req, req.need("commentId")), "appeals").size()),
                "problemTypeList", req.session.db.list("appealTypes")));
        r.get("tuan/comment/listAppealProcLog", req -> {
            JsonObject c = commentBy(req, req.need("commentId"));
            return Kit.kv("processorVO", Kit.kv("title", "平台客服", "subTitle", "處理中", "headLogo", ""), "appealList", Kit.arr(c, "appeals"));
        });
        r.post("tuan/comment/appealSubmit", req -> {
            JsonObject body = Kit.body(req);
            JsonObject c = commentBy(req, Kit.s(body, "commentId"));
            JsonArray pics = Kit.arr(body, "pic");
            Kit.arr(c, "appeals").add(Kit.kv("title", "商家申訴", "problemType", Kit.s(body, "problemType"), "content", Kit.s(body, "content"),
                    "pic", pics.size() > 0 ? pics.get(0).getAsString() : "", "status", "0", "createTime", Kit.now()));
            return null;
        });
        // business data
        r.get("tuan/bizData/getSummarize", req -> bizData(req, null, null, null));
        r.get("tuan/bizData/getConsume", req -> bizData(req, req.param("goodsId"), Kit.day(req.param("begTime")), Kit.day(req.param("endTime"))));
        r.get("tuan/bizData/getUser", TuanRoutes::userData);
    }

    // ---- orders ----

    static JsonArray orders(Req req) {
        return Kit.arr(req, "tuanOrders");
    }

    private static JsonObject order(Req req, String id) {
        return Kit.need(orders(req), "orderId", id, "訂單");
    }

    private static int codes(JsonObject o, int status) {
        int n = 0;
        for (JsonElement it : Kit.arr(o, "itemList")) if (Kit.i(it.getAsJsonObject(), "status") == status) n++;
        return n;
    }

    private static String refundStatus(JsonObject o) {
        return o.has("refundInfo") && o.get("refundInfo").isJsonObject() ? Kit.s(o.getAsJsonObject("refundInfo"), "status") : null;
    }

    /** OrderListEntity: the stored order with its use count, status and flags. */
    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("createMs");
        int unused = codes(o, 0), used = codes(o, 1), refunded = codes(o, 2);
        int st = "0".equals(refundStatus(o)) ? 3 : refunded > 0 && unused == 0 && used == 0 ? 4 : unused > 0 ? 1 : 2;
        String[] texts = {"", "待使用", "已完成", "退款中", "已退款"};
        v.addProperty("orderStatus", st);
        v.addProperty("statusText", texts[st]);
        v.addProperty("statusDesc", "已使用 " + used + " / " + Kit.arr(o, "itemList").size());
        v.addProperty("useCount", used);
        v.addProperty("buyNum", String.valueOf(Kit.arr(o, "itemList").size()));
        v.addProperty("hasRefund", "0".equals(refundStatus(o)));
        v.addProperty("hasRevoke", used > 0);
        v.add("descList", Kit.toArr(List.of(Kit.kv("name", "下單時間", "value", Kit.s(o, "createTime"), "type", "1"),
                Kit.kv("name", "實付金額", "value", Kit.s(o, "payMoney"), "type", "1"))));
        return v;
    }

    private static boolean inTab(JsonObject o, String type) {
        switch (type == null ? "all" : type) {
            case "pending": return codes(o, 0) > 0 && !"0".equals(refundStatus(o));
            case "verified": return codes(o, 1) > 0;
            case "refund": return refundStatus(o) != null;
            case "book": return o.has("bookInfo");
            default: return true;
        }
    }

    private static Object orderPage(Req req) {
        List<JsonObject> rows = Kit.filter(orders(req), o -> inTab(o, req.param("type"))
                && Kit.within(Kit.s(o, "createTime"), req.param("startDate"), req.param("endDate")));
        rows.sort((a, b) -> Kit.s(b, "createTime").compareTo(Kit.s(a, "createTime")));
        JsonArray out = new JsonArray();
        for (JsonElement e : Kit.page(rows, req)) out.add(view(e.getAsJsonObject()));
        return out;
    }

    private static Object refund(Req req, boolean pass) {
        JsonObject o = order(req, req.need("orderId"));
        JsonObject ri = o.getAsJsonObject("refundInfo");
        if (ri == null || !"0".equals(Kit.s(ri, "status"))) throw new ApiException("1117", "退款狀態已變更");
        ri.addProperty("status", pass ? "1" : "2");
        if (pass) {
            for (JsonElement it : Kit.arr(o, "itemList")) if (Kit.i(it.getAsJsonObject(), "status") == 0) it.getAsJsonObject().addProperty("status", 2);
        } else {
            ri.addProperty("rejectNote", req.param("rejectNote"));
        }
        return view(o);
    }

    private static Object revoke(Req req) {
        JsonObject body = Kit.body(req);
        JsonObject o = order(req, Kit.s(body, "orderId"));
        int n = Kit.i(body, "revokeNum");
        if (n <= 0 || n > codes(o, 1)) throw new ApiException("1400", "撤銷數量不正確");
        JsonArray list = new JsonArray();
        for (JsonElement it : Kit.arr(o, "itemList")) {
            JsonObject c = it.getAsJsonObject();
            if (n > 0 && Kit.i(c, "status") == 1) {
                c.addProperty("status", 0);
                list.add(Kit.kv("id", Kit.s(c, "id"), "couponCode", Kit.s(c, "code")));
                n--;
            }
        }
        batch(req, o, list, 2);
        return view(o);
    }

    /** Records a verification (optType 1) or revocation (2) of the codes. */
    private static JsonObject batch(Req req, JsonObject o, JsonArray codes, int optType) {
        JsonObject b = Kit.kv("id", Kit.s(o, "pendingBatch") != null && optType == 1 ? Kit.s(o, "pendingBatch") : Kit.id("tuanBatch"),
                "orderId", Kit.s(o, "orderId"), "goodsId", Kit.s(o, "goodsId"), "goodsName", Kit.s(o, "mealName"), "goodsType", Kit.i(o, "goodsType"),
                "goodsPrice", Kit.s(o, "totalPrice"), "username", Kit.s(o, "username"), "userLogo", Kit.s(o, "userLogo", ""),
                "optType", optType, "statusDesc", optType == 1 ? "已核銷" : "已撤銷", "checkTime", Kit.now(), "useNum", String.valueOf(codes.size()),
                "unUserNum", String.valueOf(codes(o, 0)), "optAmount", Kit.money(codes.size() * Kit.d(o, "totalPrice")),
                "consumePeopleDesc", req.user().get("name").getAsString(), "couponCodeList", codes);
        o.remove("pendingBatch");
        Kit.arr(req, "tuanBatches").add(b);
        return b;
    }

    /** CashCodeEntity of an unused coupon code; the batch id is kept for the submit and the print. */
    private static Object checkCoupon(Req req) {
        String code = req.need("couponCode");
        for (JsonObject o : Kit.objs(orders(req))) {
            JsonObject c = Kit.find(Kit.arr(o, "itemList"), "code", code);
            if (c == null) continue;
            if (Kit.i(c, "status") != 0) throw new ApiException("1410", Kit.i(c, "status") == 1 ? "此券碼已使用" : "此券碼已退款");
            if ("0".equals(refundStatus(o))) throw new ApiException("1410", "此訂單正在退款中");
            if (!Kit.s(o, "storeId", req.session.storeId).equals(req.session.storeId)) throw new ApiException("1410", "此券碼不屬於本店");
            o.addProperty("pendingBatch", Kit.id("tuanBatch"));
            return Kit.kv("batchId", Kit.s(o, "pendingBatch"), "couponCode", code, "orderId", Kit.s(o, "orderId"), "goodsId", Kit.s(o, "goodsId"),
                    "goodsName", Kit.s(o, "mealName"), "goodsCover", Kit.s(o, "mealImg", ""), "goodsPrice", Kit.s(o, "totalPrice"),
                    "goodsType", Kit.s(o, "goodsType"), "buyNum", String.valueOf(Kit.arr(o, "itemList").size()), "maxNum", codes(o, 0), "useNum", "1",
                    "tip", "可核銷 " + codes(o, 0) + " 張");
        }
        throw new ApiException("1404", "券碼不存在");
    }

    private static Object submitCoupon(Req req) {
        JsonObject body = Kit.body(req);
        JsonObject o = order(req, Kit.s(body, "orderId"));
        int n = Math.max(1, Kit.i(body, "useNum"));
        if (n > codes(o, 0)) throw new ApiException("1400", "可核銷數量不足");
        JsonArray list = new JsonArray(), plain = new JsonArray();
        String first = Kit.s(body, "couponCode");
        for (int pass = 0; pass < 2; pass++) {
            for (JsonElement it : Kit.arr(o, "itemList")) {
                JsonObject c = it.getAsJsonObject();
                if (list.size() < n && Kit.i(c, "status") == 0 && (pass == 1 || Kit.s(c, "code").equals(first))) {
                    c.addProperty("status", 1);
                    list.add(Kit.kv("id", Kit.s(c, "id"), "couponCode", Kit.s(c, "code")));
                    plain.add(Kit.s(c, "code"));
                }
            }
        }
        if (Kit.s(body, "batchId") != null) o.addProperty("pendingBatch", Kit.s(body, "batchId"));
        JsonObject b = batch(req, o, list, 1);
        return Kit.kv("tip", "核銷成功 " + list.size() + " 張", "totalAmount", Kit.s(b, "optAmount"), "couponList", plain);
    }

    private static Object pageConsume(Req req) {
        JsonObject q = Kit.body(req);
        JsonArray goodsList = Kit.arr(q, "goodsList");
        for (JsonObject b : Kit.objs(Kit.arr(req, "tuanBatches"))) if (!b.has("checkTime")) b.addProperty("checkTime", Kit.s(b, "createTime"));
        List<JsonObject> rows = Kit.filter(Kit.arr(req, "tuanBatches"), b -> between(Kit.s(b, "checkTime"), Kit.s(q, "begTime"), Kit.s(q, "endTime"))
                && (Kit.s(q, "couponCode") == null || Kit.s(q, "couponCode").isEmpty() || Kit.s(b, "couponCodeList").contains(Kit.s(q, "couponCode")))
                && (goodsList.size() == 0 || goodsList.contains(b.get("goodsId")))
                && (Kit.s(q, "goodsType") == null || Kit.s(q, "goodsType").isEmpty() || "0".equals(Kit.s(q, "goodsType")) || Kit.s(q, "goodsType").equals(Kit.s(b, "goodsType")))
                && (Kit.s(q, "optType") == null || Kit.s(q, "optType").isEmpty() || "0".equals(Kit.s(q, "optType")) || Kit.s(q, "optType").equals(Kit.s(b, "optType"))));
        rows.sort((a, b) -> Kit.s(b, "checkTime").compareTo(Kit.s(a, "checkTime")));
        int size = Kit.i(q, "pageSize"), page = Math.max(1, Kit.i(q, "page"));
        return Kit.slice(rows, size == 0 ? 0 : (page - 1) * size, size);
    }

    /** Whether the time lies between the bounds, each compared in its whole form (a day "yyyy-MM-dd" covers the whole day; either may be empty). */
    private static boolean between(String time, String beg, String end) {
        return time != null && (beg == null || beg.isEmpty() || time.compareTo(beg) >= 0)
                && (end == null || end.isEmpty() || time.substring(0, Math.min(time.length(), end.length())).compareTo(end) <= 0);
    }

    /** CouponPrintEntity for the codes of a batch or an order. */
    private static Object print(Req req, JsonObject o, JsonArray codes, String time) {
        StringBuilder list = new StringBuilder();
        for (JsonElement c : codes) list.append(list.length() == 0 ? "" : ",").append(Kit.s(c.getAsJsonObject(), "couponCode"));
        return Kit.kv("storeName", Kit.s(req.store(), "name"), "goodsName", Kit.s(o, "mealName"), "goodsNum", String.valueOf(codes.size()),
                "goodsPrice", Kit.s(o, "totalPrice"), "goodsType", Kit.i(o, "goodsType"), "couponCode", list.toString(), "checkTime", time,
                "userPayAmount", Kit.s(o, "payMoney"), "items", Kit.toArr(List.of(Kit.kv("name", "訂單號", "value", Kit.s(o, "orderId")),
                        Kit.kv("name", "顧客", "value", Kit.s(o, "username", "")))));
    }

    // ---- goods ----

    private static boolean inTab(JsonObject g, String type, String sub) {
        boolean t = type == null || type.isEmpty() || "all".equals(type) || ("2".equals(type) ? Kit.i(g, "auditStatus") == 0 : Kit.i(g, "auditStatus") != 0 && type.equals(Kit.s(g, "status")));
        return t && (sub == null || sub.isEmpty() || "all".equals(sub) || sub.equals(Kit.s(g, "goodsType")));
    }

    /** GoodsListEntity.ListBean of a goods, with its buttons. */
    private static JsonObject goodsRow(JsonObject g) {
        boolean on = Kit.i(g, "status") == 1;
        JsonArray vs = new JsonArray();
        vs.add(Kit.kv("type", on ? "closed" : "open", "label", on ? "下架" : "上架"));
        vs.add(Kit.kv("type", "edit", "label", "編輯"));
        vs.add(Kit.kv("type", on ? "view" : "delete", "label", on ? "查看" : "刪除"));
        return Kit.kv("id", Kit.s(g, "id"), "picture", Kit.s(g, "cover", ""), "title", Kit.s(g, "title"), "price", Kit.s(g, "price"),
                "unPrice", Kit.s(g, "unPrice"), "sales", String.valueOf(Kit.filter(Kit.arr(BackendServer.db().store(Kit.s(g, "storeId", "1001")), "tuanOrders"),
                        o -> Kit.s(g, "id").equals(Kit.s(o, "goodsId"))).size()),
                "goodsStatus", Kit.i(g, "status"), "auditStatus", Kit.i(g, "auditStatus"), "subDesc", "庫存 " + Kit.s(g, "stock", "0"), "viewSwitch", vs);
    }

    private static Object goodsPage(Req req, java.util.function.Predicate<JsonObject> p) {
        String type = req.param("goodsType");
        JsonArray list = new JsonArray();
        for (JsonElement e : Kit.page(Kit.filter(Kit.arr(req, "tuanGoods"), g -> (type == null || type.isEmpty() || type.equals(Kit.s(g, "goodsType"))) && p.test(g)), req)) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("storeId", req.session.storeId);
            list.add(goodsRow(g));
        }
        return Kit.kv("list", list);
    }

    private static Object goodsHeaders(Req req) {
        String type = req.param("goodsType");
        List<JsonObject> goods = Kit.filter(Kit.arr(req, "tuanGoods"), g -> type == null || type.isEmpty() || type.equals(Kit.s(g, "goodsType")));
        JsonArray headers = new JsonArray();
        for (String[] h : new String[][]{{"1", "售賣中"}, {"0", "已下架"}, {"2", "審核中"}}) {
            headers.add(Kit.kv("type", h[0], "name", h[1], "count", String.valueOf(goods.stream().filter(g -> inTab(g, h[0], null)).count())));
        }
        JsonArray subs = new JsonArray();
        subs.add(Kit.kv("type", "all", "name", "全部", "count", String.valueOf(goods.size())));
        JsonObject p = Kit.kv("headers", headers, "subHeaders", subs);
        p.add("menuList", new JsonArray());
        p.add("products", new JsonArray());
        return p;
    }

    private static Object saveGoods(Req req) {
        JsonObject body = Kit.body(req);
        boolean isNew = Kit.find(Kit.arr(req, "tuanGoods"), "id", Kit.s(body, "id")) == null;
        JsonObject g = Kit.save(Kit.arr(req, "tuanGoods"), isNew ? withoutId(body) : body, "id", "tuanGoods");
        if (isNew) {
            g.addProperty("status", 1);
            g.addProperty("auditStatus", 1);
        }
        if (Kit.i(g, "goodsType") == 2 && Kit.s(g, "title", "").isEmpty() && Kit.d(g, "unPrice") > 0) { // a cash voucher is named by its 門市價, as "50元代金券"
            g.addProperty("title", new java.math.BigDecimal(Kit.s(g, "unPrice")).stripTrailingZeros().toPlainString() + "元代金券");
        }
        if (Kit.s(g, "cover") == null && Kit.s(g, "pics") != null) g.addProperty("cover", Kit.s(g, "pics").split(",")[0]);
        return null;
    }

    // ---- dishes ----

    private static List<JsonObject> sorted(JsonArray a) {
        List<JsonObject> rows = Kit.objs(a);
        rows.sort(Comparator.comparingInt(c -> Kit.i(c, "sort")));
        return rows;
    }

    private static JsonObject withoutId(JsonObject body) {
        JsonObject b = body.deepCopy();
        b.remove("id");
        return b;
    }

    private static Object idOnly(JsonObject row) {
        return Kit.kv("access_token", Kit.s(row, "id"));
    }

    private static Object products(Req req, JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject p = e.getAsJsonObject();
            out.add(Kit.kv("id", Kit.s(p, "id"), "categoryId", Kit.s(p, "categoryId"), "goodsIds", Kit.s(p, "id"), "cover", Kit.s(p, "cover", ""),
                    "price", Kit.s(p, "price"), "title", Kit.s(p, "title"), "checked", false, "checkStatus", Kit.s(p, "checkStatus")));
        }
        return out;
    }

    private static Object saveProduct(Req req) {
        JsonObject body = Kit.body(req);
        boolean isNew = Kit.find(Kit.arr(req, "tuanProducts"), "id", Kit.s(body, "id")) == null;
        JsonObject p = Kit.save(Kit.arr(req, "tuanProducts"), isNew ? withoutId(body) : body, "id", "tuanProduct");
        p.addProperty("checkStatus", "1");
        return null;
    }

    // ---- comments ----

    private static JsonObject commentBy(Req req, String id) {
        JsonArray a = Kit.arr(req, "tuanComments");
        JsonObject c = Kit.find(a, "commentId", id);
        return c != null ? c : Kit.need(a, "orderId", id, "評價");
    }

    private static JsonObject comment(Req req) {
        return commentBy(req, req.need("commentId"));
    }

    private static boolean filter(JsonObject c, String f) {
        switch (f == null ? "all" : f) {
            case "good": return Kit.d(c, "star") >= 4;
            case "bad": return Kit.d(c, "star") <= 2;
            case "pic": return Kit.arr(c, "picList").size() > 0;
            case "unReply": return Kit.arr(c, "mchReplyList").size() == 0;
            default: return true;
        }
    }

    /** GroupComEntity: averages over all comments, tab counts, and the page (scene 0 = hidden ones). */
    private static Object commentPage(Req req) {
        JsonArray all = Kit.arr(req, "tuanComments");
        boolean hidden = "0".equals(req.param("scene"));
        List<JsonObject> scene = Kit.filter(all, c -> Kit.b(c, "hidden") == hidden);
        double[] sum = new double[4];
        for (JsonObject c : Kit.objs(all)) {
            sum[0] += Kit.d(c, "star");
            sum[1] += Kit.d(c, "tasteStar");
            sum[2] += Kit.d(c, "serviceStar");
            sum[3] += Kit.d(c, "envStar");
        }
        int n = Math.max(1, all.size());
        JsonArray tabs = new JsonArray();
        for (String[] t : new String[][]{{"all", "全部"}, {"good", "好評"}, {"bad", "差評"}, {"pic", "有圖"}, {"unReply", "未回覆"}}) {
            tabs.add(Kit.kv("name", t[1], "value", t[0], "total", String.valueOf(scene.stream().filter(c -> filter(c, t[0])).count())));
        }
        List<JsonObject> rows = Kit.filter(Kit.toArr(scene), c -> filter(c, req.param("filterType")));
        rows.sort((a, b) -> Boolean.compare(Kit.b(b, "top"), Kit.b(a, "top")) != 0 ? Boolean.compare(Kit.b(b, "top"), Kit.b(a, "top"))
                : Kit.s(b, "createTime").compareTo(Kit.s(a, "createTime")));
        JsonArray list = new JsonArray();
        for (JsonElement e : Kit.page(rows, req)) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            boolean top = Kit.b(c, "top"), hid = Kit.b(c, "hidden");
            c.addProperty("scene", hid ? "0" : "1");
            c.addProperty("topViewFlag", !top && !hid);
            c.addProperty("unTopViewFlag", top);
            c.addProperty("hideViewFlag", !hid && Kit.d(c, "star") <= 2);
            c.addProperty("quitHideViewFlag", hid);
            c.addProperty("appealViewFlag", Kit.d(c, "star") <= 2 && Kit.arr(c, "appeals").size() == 0);
            c.remove("createMs");
            list.add(c);
        }
        JsonObject t = req.store().getAsJsonObject("tuan");
        return Kit.kv("barrageSw", t.has("barrageSw") ? t.get("barrageSw").getAsInt() : 1, "star", String.format("%.1f", sum[0] / n),
                "tasteStar", String.format("%.1f", sum[1] / n), "serviceStar", String.format("%.1f", sum[2] / n), "envStar", String.format("%.1f", sum[3] / n),
                "tabList", tabs, "dataList", list);
    }

    // ---- business data ----

    private static JsonObject cell(String label, Object value) {
        return Kit.kv("label", label, "value", String.valueOf(value), "valueFontColor", "#333333");
    }

    /** GroupManageEntity list: sales, verification and refunds over the orders (of one goods, within the dates). */
    private static Object bizData(Req req, String goodsId, String beg, String end) {
        int orders = 0, sold = 0, used = 0, refunds = 0;
        double paid = 0, usedAmount = 0;
        for (JsonObject o : Kit.objs(orders(req))) {
            if (goodsId != null && !goodsId.isEmpty() && !goodsId.equals(Kit.s(o, "goodsId"))) continue;
            if (!Kit.within(Kit.s(o, "createTime"), beg, end)) continue;
            orders++;
            sold += Kit.arr(o, "itemList").size();
            paid += Kit.d(o, "payMoney");
            used += codes(o, 1);
            usedAmount += codes(o, 1) * Kit.d(o, "totalPrice");
            refunds += codes(o, 2);
        }
        JsonArray data = new JsonArray();
        data.add(cell("成交訂單", orders));
        data.add(cell("售出券數", sold));
        data.add(cell("成交金額", Kit.money(paid)));
        data.add(cell("核銷券數", used));
        data.add(cell("核銷金額", Kit.money(usedAmount)));
        data.add(cell("退款券數", refunds));
        JsonObject m = Kit.kv("modelType", "1", "title", "經營概況", "subTitle", (beg == null ? "" : beg) + (end == null ? "" : " ~ " + end),
                "updateTip", "更新於 " + Kit.now(), "legendList", Kit.strings("成交", "核銷"), "dataList", data);
        m.add("helpTipList", Kit.toArr(List.of(Kit.kv("title", "核銷金額", "desc", "已使用券碼的售價合計"))));
        return Kit.toArr(List.of(m));
    }

    private static Object userData(Req req) {
        java.util.Map<String, Integer> buys = new java.util.HashMap<>();
        for (JsonObject o : Kit.objs(orders(req))) {
            if (Kit.within(Kit.s(o, "createTime"), Kit.day(req.param("begTime")), Kit.day(req.param("endTime")))) buys.merge(Kit.s(o, "userPhone", Kit.s(o, "username")), 1, Integer::sum);
        }
        long again = buys.values().stream().filter(c -> c > 1).count();
        JsonArray data = new JsonArray();
        data.add(cell("購買人數", buys.size()));
        data.add(cell("新顧客", buys.size() - again));
        data.add(cell("回頭客", again));
        return Kit.toArr(List.of(Kit.kv("modelType", "2", "title", "顧客分析", "subTitle", "", "updateTip", "更新於 " + Kit.now(),
                "legendList", Kit.strings("新顧客", "回頭客"), "dataList", data)));
    }
}
