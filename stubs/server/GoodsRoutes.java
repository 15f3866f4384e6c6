package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import server.BackendServer.ApiException;
import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the delivery store's goods (each with its
 * specs in productList, attributes in propList and at most one promotion in promote), their
 * categories (parentId "0" = root), stock, sorting, recommendation and the promotions on goods
 * (type 1 discount/special price, 2 buy-give, 3 swap, 4 half price).
 */
final class GoodsRoutes {

    static void register(Routes routes) {
        Kit.R r = new Kit.R(routes);
        r.get("v2/wm/goods/foodData", req -> menus(req, true));
        r.get("v2/wm/goods/retailMenus", req -> menus(req, false));
        r.get("v2/wm/goods/retailData", req -> groups(req, filtered(req), req.intParam("start", 0), req.intParam("size", 20)));
        r.get("v2/wm/goods/retailSimpleMenus", req -> menuList(req, goods(req)));
        r.get("v2/wm/goods/retailPage", req -> views(req, Kit.page(Kit.filter(goods(req), g -> {
            String root = req.param("rootId"), child = req.param("childId");
            return (root == null || root.isEmpty() || root.equals(rootOf(req, g))) && (child == null || child.isEmpty() || child.equals(Kit.s(g, "categoryId")));
        }), req)));
        r.get("v2/wm/goods/retailSearch", req -> views(req, Kit.page(search(req), req)));
        r.get("v2/wm/goods/search", req -> Kit.kv("list", views(req, Kit.toArr(search(req)))));
        r.get("v2/wm/goods/info/{id}", req -> info(req, good(req, req.var("id"))));
        r.post("v2/wm/goods/save", GoodsRoutes::save);
        r.get("v2/wm/goods/initFormData", req -> req.session.db.obj("goodsInitForm"));
        r.get("v2/wm/goods/mainCat", req -> req.session.db.list("mainCats"));
        r.post("v2/wm/goods/changeStatus", req -> {
            JsonObject g = good(req, Kit.p(req, "goodsId"));
            g.addProperty("saleStatus", "1".equals(Kit.p(req, "status")));
            return view(req, g);
        });
        r.post("v2/wm/goods/delete", req -> {
            if (!Kit.remove(goods(req), "id", req.need("goodsId"))) throw new ApiException("1404", "沒有此商品 " + req.param("goodsId"));
            return null;
        });
        r.get("v2/wm/goods/stockInfo/{goodsId}", GoodsRoutes::stockInfo);
        r.post("v2/wm/goods/changeStock", GoodsRoutes::changeStock);
        r.get("v2/wm/goods/propInfo/{goodsId}", GoodsRoutes::propInfo);
        r.post("v2/wm/goods/savePropStockInfo/{goodsId}", req -> {
            JsonObject g = good(req, req.var("goodsId"));
            for (JsonElement e : Kit.bodyArr(req)) {
                JsonObject a = e.getAsJsonObject();
                for (JsonElement p : Kit.arr(g, "propList")) {
                    JsonObject v = Kit.find(Kit.arr(p.getAsJsonObject(), "values"), "id", Kit.s(a, "id"));
                    if (v != null) Kit.merge(Kit.pick(a, "isSellOut", "sellOutType", "sellOutGoods"), v);
                }
            }
            return null;
        });
        r.get("v2/wm/goods/searchGoodsGallery", GoodsRoutes::gallery);
        r.get("v2/wm/goods/retailSelectMenus", req -> {
            JsonObject s = select(req);
            s.add("list", menuList(req, goods(req)));
            return s;
        });
        r.get("v2/wm/goods/retailSelectData", req -> select(req).get("list"));
        r.get("v2/wm/goods/foodAllData", GoodsRoutes::select);
        r.post("v2/wm/goods/setRecommend", req -> {
            String to = Kit.p(req, "isRecommend");
            if (to == null) {
                // the recommend screens send only goodsId: every goods they leave checked, comma separated
                List<String> ids = Arrays.asList(Kit.s(Kit.kv("p", Kit.p(req, "goodsId")), "p", "").split(","));
                for (JsonObject g : Kit.objs(goods(req))) g.addProperty("isRecommend", ids.contains(Kit.s(g, "id")));
                return null;
            }
            JsonObject g = good(req, Kit.p(req, "goodsId"));
            g.addProperty("isRecommend", to == null ? !Kit.b(g, "isRecommend") : Boolean.parseBoolean(to));
            return null;
        });
        r.post("v2/wm/goods/saveRecommends", req -> {
            List<String> ids = Arrays.asList(Kit.s(Kit.body(req), "goodsId", "").split(","));
            for (JsonObject g : Kit.objs(goods(req))) g.addProperty("isRecommend", ids.contains(Kit.s(g, "id")));
            return null;
        });
        r.post("v2/wm/goods/saveSort", req -> {
            for (JsonElement e : Kit.bodyArr(req)) sort(req, e.getAsJsonObject());
            return null;
        });
        r.post("v2/wm/goods/retailSaveSort", req -> sort(req, Kit.body(req)));

        r.get("v2/wm/category/list", req -> categories(req, "0", true));
        r.get("v2/wm/category/retailList", req -> categories(req, "0", true));
        r.get("v2/wm/category/retailChildren", req -> categories(req, req.need("parentId"), false));
        r.get("v2/wm/category/selectList", req -> categories(req, null, false));
        r.post("v2/wm/category/save", req -> {
            JsonObject body = Kit.body(req);
            if (!body.has("parentId") && Kit.s(body, "id") == null) body.addProperty("parentId", "0");
            if (!body.has("sort") && Kit.s(body, "id") == null) body.addProperty("sort", cats(req).size() + 1);
            return category(req, Kit.save(cats(req), body, "id", "category"), false);
        });
        r.post("v2/wm/category/delete", req -> {
            String id = req.need("id");
            if (!Kit.filter(goods(req), g -> id.equals(Kit.s(g, "categoryId"))).isEmpty()
                    || Kit.find(cats(req), "parentId", id) != null) throw new ApiException("1409", "分類下還有商品或子分類，不能刪除");
            Kit.remove(cats(req), "id", id);
            return null;
        });
        r.post("v2/wm/category/saveSort", req -> {
            int n = 0;
            for (JsonElement id : Kit.bodyArr(req)) Kit.need(cats(req), "id", id.getAsString(), "分類").addProperty("sort", n++);
            return null;
        });

        r.get("v2/wm/goods/promoteInfo/{promoteId}", GoodsRoutes::promoteInfo);
        r.post("v2/wm/goods/savePromoteInfo", req -> savePromote(req, Kit.s(Kit.body(req), "type", "1")));
        r.post("v2/wm/goods/saveBuyGiveInfo", req -> savePromote(req, "2"));
        r.post("v2/wm/goods/saveSwapInfo", req -> savePromote(req, "3"));
        r.post("v2/wm/goods/cancelPromote2", req -> {
            JsonObject g = good(req, req.need("goodsId"));
            g.remove("promote");
            return view(req, g);
        });
        r.post("v2/wm/goods/cancelPromote", req -> {
            JsonObject g = byPromote(req, req.need("id"));
            g.remove("promote");
            return view(req, g);
        });
        r.get("v2/wm/activity/swapList", GoodsRoutes::swapList);
        r.post("v2/wm/activity/changeSwapGoodsStatus", req -> {
            byPromote(req, req.need("id")).getAsJsonObject("promote").addProperty("status", Integer.parseInt(req.need("status")));
            return null;
        });
        r.post("v2/wm/activity/delSwapGoods", req -> {
            byPromote(req, req.need("id")).remove("promote");
            return null;
        });
    }

    // ---- state ----

    static JsonArray goods(Req req) {
        JsonArray a = Kit.arr(req, "goods");
        List<JsonObject> rows = Kit.objs(a);
        rows.sort(Comparator.comparingInt((JsonObject g) -> catSort(req, Kit.s(g, "categoryId"))).thenComparingInt(g -> Kit.i(g, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject g : rows) out.add(g);
        if (!out.equals(a)) {
            while (a.size() > 0) a.remove(0);
            a.addAll(out);
        }
        return a;
    }

    static JsonArray cats(Req req) {
        return Kit.arr(req, "categories");
    }

    private static int catSort(Req req, String id) {
        JsonObject c = Kit.find(cats(req), "id", id);
        if (c == null) return 9999;
        JsonObject p = Kit.find(cats(req), "id", Kit.s(c, "parentId"));
        return (p == null ? Kit.i(c, "sort") * 1000 : Kit.i(p, "sort") * 1000 + Kit.i(c, "sort"));
    }

    static JsonObject good(Req req, String id) {
        return Kit.need(Kit.arr(req, "goods"), "id", id, "商品");
    }

    /** The goods a spec (product) id or goods id names. */
    static JsonObject byProduct(Req req, String id) {
        for (JsonObject g : Kit.objs(Kit.arr(req, "goods"))) {
            if (id.equals(Kit.s(g, "id")) || Kit.find(Kit.arr(g, "productList"), "id", id) != null) return g;
        }
        throw new ApiException("1404", "沒有此商品 " + id);
    }

    private static JsonObject byPromote(Req req, String id) {
        for (JsonObject g : Kit.objs(Kit.arr(req, "goods"))) {
            if (g.has("promote") && id.equals(Kit.s(g.getAsJsonObject("promote"), "id"))) return g;
        }
        return byProduct(req, id);
    }

    private static String rootOf(Req req, JsonObject g) {
        JsonObject c = Kit.find(cats(req), "id", Kit.s(g, "categoryId"));
        return c == null || "0".equals(Kit.s(c, "parentId", "0")) ? Kit.s(g, "categoryId") : Kit.s(c, "parentId");
    }

    private static boolean sellOut(JsonObject g) {
        for (JsonElement e : Kit.arr(g, "productList")) {
            JsonObject p = e.getAsJsonObject();
            if (!Kit.b(p, "isSellOut") && !"0".equals(Kit.s(p, "stock"))) return false;
        }
        return true;
    }

    /** Goods of the header tab (type all/onSale/offSale) and sub tab (subType all/sellOut/promote). */
    private static boolean inTab(JsonObject g, String type, String sub) {
        boolean on = Kit.b(g, "saleStatus");
        boolean t = type == null || type.isEmpty() || "all".equals(type) || ("onSale".equals(type) == on && ("onSale".equals(type) || "offSale".equals(type)));
        boolean s = sub == null || sub.isEmpty() || "all".equals(sub) || ("sellOut".equals(sub) && sellOut(g)) || ("promote".equals(sub) && g.has("promote"))
                || sub.equals(g.has("categoryId") ? Kit.s(g, "categoryId") : "");
        return t && s;
    }

    private static List<JsonObject> filtered(Req req) {
        return Kit.filter(goods(req), g -> inTab(g, req.param("type"), req.param("subType")));
    }

    private static List<JsonObject> search(Req req) {
        String kw = req.param("keyword") == null ? "" : req.param("keyword");
        return Kit.filter(goods(req), g -> (Kit.s(g, "name", "") + " " + Kit.s(g, "keywords", "")).contains(kw));
    }

    // ---- views ----

    private static JsonObject promoteInfo(JsonObject p) {
        String type = Kit.s(p, "type", "1");
        String text = "1".equals(type) ? "特價 $" + Kit.s(p, "price", "") : "2".equals(type) ? "買贈" : "3".equals(type) ? "換購 $" + Kit.s(p, "price", "") : "第二份半價";
        boolean live = Kit.i(p, "status") != 0 && Kit.within(Kit.today(), Kit.s(p, "startDate"), Kit.s(p, "endDate"));
        return Kit.kv("id", Kit.s(p, "id"), "type", type, "text", text, "status", live ? 1 : 0,
                "statusText", live ? "進行中" : "未生效", "statusDesc", Kit.s(p, "startDate", "") + " ~ " + Kit.s(p, "endDate", ""));
    }

    /** The Good bean (list row) of stored goods, with the buttons its state allows. */
    static JsonObject view(Req req, JsonObject g) {
        double min = Double.MAX_VALUE, max = 0;
        int stock = 0;
        JsonArray products = Kit.arr(g, "productList");
        for (JsonElement e : products) {
            double p = Kit.d(e.getAsJsonObject(), "price");
            min = Math.min(min, p);
            max = Math.max(max, p);
            stock += Kit.i(e.getAsJsonObject(), "stock");
        }
        if (products.size() == 0) min = 0;
        JsonObject v = Kit.kv("id", Kit.s(g, "id"), "productId", products.size() > 0 ? Kit.s(products.get(0).getAsJsonObject(), "id") : Kit.s(g, "id"),
                "rootId", rootOf(req, g), "categoryId", Kit.s(g, "categoryId"), "name", Kit.s(g, "name"), "cover", Kit.s(g, "cover", ""),
                "price", Kit.money(g.has("promote") && Kit.s(g.getAsJsonObject("promote"), "price") != null ? Kit.d(g.getAsJsonObject("promote"), "price") : min),
                "orgPrice", Kit.money(min), "maxPrice", Kit.money(max), "stock", String.valueOf(stock),
                "msaleCount", Kit.i(g, "msaleCount"), "msaleCountText", "月售" + Kit.i(g, "msaleCount"), "tag", Kit.s(g, "tag", ""),
                "isMorePrice", products.size() > 1, "sellOut", sellOut(g), "disabled", false, "checked", false,
                "checkStatus", Kit.i(g, "checkStatus") == 0 ? 1 : Kit.i(g, "checkStatus"), "rowNum", Kit.i(g, "rowNum"));
        JsonArray vs = new JsonArray();
        boolean on = Kit.b(g, "saleStatus");
        vs.add(Kit.kv("type", products.size() > 1 ? "stockEdit" : "stock", "label", "庫存"));
        if (Kit.arr(g, "propList").size() > 0) vs.add(Kit.kv("type", "propStock", "label", "屬性售罄"));
        if (g.has("promote")) {
            v.add("promoteInfo", promoteInfo(g.getAsJsonObject("promote")));
            vs.add(Kit.kv("type", "promoteEdit", "label", "編輯活動"));
            vs.add(Kit.kv("type", "promoteCancel", "label", "取消活動"));
        } else {
            vs.add(Kit.kv("type", "promote", "label", "活動"));
        }
        vs.add(Kit.kv("type", on ? "close" : "open", "label", on ? "下架" : "上架"));
        if (!on) vs.add(Kit.kv("type", "delete", "label", "刪除"));
        v.add("viewSwitch", vs);
        return v;
    }

    private static JsonArray views(Req req, JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) out.add(view(req, e.getAsJsonObject()));
        return out;
    }

    private static JsonArray headers(Req req, String[][] defs, boolean sub) {
        JsonArray out = new JsonArray();
        for (String[] d : defs) {
            int n = Kit.filter(goods(req), g -> sub ? inTab(g, req.param("type"), d[0]) : inTab(g, d[0], null)).size();
            out.add(Kit.kv("type", d[0], "name", d[1], "count", String.valueOf(n)));
        }
        return out;
    }

    /** Goods grouped by (leaf) category, rows from..from+size of the flat list, each good with its row number. */
    private static JsonArray groups(Req req, List<JsonObject> rows, int from, int size) {
        JsonArray out = new JsonArray();
        JsonObject group = null;
        for (int i = Math.max(0, from); i < rows.size() && (size <= 0 || i < from + size); i++) {
            JsonObject g = rows.get(i);
            String cat = Kit.s(g, "categoryId");
            if (group == null || !cat.equals(Kit.s(group, "id"))) {
                JsonObject c = Kit.find(cats(req), "id", cat);
                group = Kit.kv("id", cat, "name", Kit.s(c, "name", ""), "description", Kit.s(c, "description", ""), "rootId", rootOf(req, g));
                group.add("goodsList", new JsonArray());
                out.add(group);
            }
            JsonObject v = view(req, g);
            v.addProperty("rowNum", i);
            group.getAsJsonArray("goodsList").add(v);
            group.addProperty("goodsCount", String.valueOf(group.getAsJsonArray("goodsList").size()));
        }
        return out;
    }

    /** MenuBeans: root categories (with children) and the rows their goods take in the flat list. */
    private static JsonArray menuList(Req req, JsonArray rowsArr) {
        List<JsonObject> rows = Kit.objs(rowsArr);
        JsonArray out = new JsonArray();
        List<JsonObject> roots = Kit.filter(cats(req), c -> "0".equals(Kit.s(c, "parentId", "0")));
        roots.sort(Comparator.comparingInt(c -> Kit.i(c, "sort")));
        for (JsonObject root : roots) {
            JsonObject m = Kit.kv("id", Kit.s(root, "id"), "name", Kit.s(root, "name"), "description", Kit.s(root, "description", ""));
            int[] range = range(rows, g -> Kit.s(root, "id").equals(rootOf(req, g)));
            m.addProperty("startRow", range[0]);
            m.addProperty("endRow", range[1]);
            JsonArray children = new JsonArray();
            List<JsonObject> kids = Kit.filter(cats(req), c -> Kit.s(root, "id").equals(Kit.s(c, "parentId")));
            kids.sort(Comparator.comparingInt(c -> Kit.i(c, "sort")));
            for (JsonObject c : kids) {
                int[] cr = range(rows, g -> Kit.s(c, "id").equals(Kit.s(g, "categoryId")));
                children.add(Kit.kv("id", Kit.s(c, "id"), "name", Kit.s(c, "name"), "startRow", cr[0], "endRow", cr[1]));
            }
            m.addProperty("hasChildren", children.size() > 0);
            if (children.size() > 0) m.add("children", children); // the app reads a null list as "no sub-categories"
            out.add(m);
        }
        return out;
    }

    private static int[] range(List<JsonObject> rows, java.util.function.Predicate<JsonObject> in) {
        int start = -1, end = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (in.test(rows.get(i))) {
                if (start < 0) start = i;
                end = i;
            }
        }
        return new int[]{start, end};
    }

    private static final String[][] HEADERS = {{"all", "全部"}, {"onSale", "售賣中"}, {"offSale", "已下架"}};
    private static final String[][] SUB_HEADERS = {{"all", "全部"}, {"sellOut", "已售罄"}, {"promote", "活動中"}};

    /** ProductEntity: header counts, the menu and (food stores) the goods grouped by category. */
    private static Object menus(Req req, boolean withProducts) {
        List<JsonObject> rows = filtered(req);
        JsonObject p = new JsonObject();
        p.add("headers", headers(req, HEADERS, false));
        p.add("subHeaders", headers(req, SUB_HEADERS, true));
        p.add("menuList", menuList(req, Kit.toArr(rows)));
        p.add("list", withProducts ? groups(req, rows, 0, 0) : new JsonArray());
        return p;
    }

    /** GoodsInfoEntity: the stored goods with its category names and computed price and stock. */
    private static Object info(Req req, JsonObject g) {
        JsonObject v = g.deepCopy();
        JsonObject row = view(req, g);
        JsonObject c = Kit.find(cats(req), "id", Kit.s(g, "categoryId"));
        v.addProperty("categoryName", Kit.s(c, "name", ""));
        v.addProperty("categoryIds", Kit.s(g, "categoryId"));
        v.addProperty("price", Kit.s(row, "orgPrice"));
        v.addProperty("maxPrice", Kit.s(row, "maxPrice"));
        v.addProperty("stock", Kit.s(row, "stock"));
        v.addProperty("specCount", String.valueOf(Kit.arr(g, "productList").size()));
        v.addProperty("hasSpec", Kit.arr(g, "productList").size() > 1);
        v.addProperty("storeType", Kit.s(req.store(), "storeType"));
        v.addProperty("status", Kit.b(g, "saleStatus") ? "1" : "2");
        v.addProperty("mchId", Kit.s(req.store(), "mchId"));
        v.remove("promote");
        return v;
    }

    private static Object save(Req req) {
        JsonObject body = Kit.body(req);
        if (Kit.s(body, "categoryId") == null && Kit.s(body, "categoryIds") != null) body.addProperty("categoryId", Kit.s(body, "categoryIds").split(",")[0]);
        for (JsonElement e : Kit.arr(body, "productList")) {
            JsonObject p = e.getAsJsonObject();
            if (Kit.s(p, "id") == null || Kit.s(p, "id").isEmpty()) p.addProperty("id", Kit.id("product"));
            if (!p.has("isSellOut")) p.addProperty("isSellOut", false);
        }
        for (JsonElement e : Kit.arr(body, "propList")) {
            JsonObject p = e.getAsJsonObject();
            if (Kit.s(p, "id") == null || Kit.s(p, "id").isEmpty()) p.addProperty("id", Kit.id("prop"));
            for (JsonElement ve : Kit.arr(p, "values")) {
                JsonObject v = ve.getAsJsonObject();
                if (Kit.s(v, "id") == null || Kit.s(v, "id").isEmpty()) v.addProperty("id", Kit.id("prop"));
                v.addProperty("propId", Kit.s(p, "id"));
            }
        }
        boolean isNew = Kit.find(Kit.arr(req, "goods"), "id", Kit.s(body, "id")) == null;
        JsonObject g = Kit.save(Kit.arr(req, "goods"), body, "id", "goods");
        if (isNew) {
            if (!g.has("saleStatus")) g.addProperty("saleStatus", true);
            g.addProperty("sort", Kit.arr(req, "goods").size());
            g.addProperty("msaleCount", 0);
        }
        if (Kit.s(g, "cover") == null && Kit.arr(g, "goodsImages").size() > 0) g.addProperty("cover", Kit.s(Kit.arr(g, "goodsImages").get(0).getAsJsonObject(), "url"));
        return null;
    }

    private static Object stockInfo(Req req) {
        JsonObject g = good(req, req.var("goodsId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : Kit.arr(g, "productList")) {
            JsonObject p = Kit.pick(e.getAsJsonObject(), "id", "name", "stock", "dailyStock", "stockType", "isSellOut", "sellOutType");
            p.addProperty("goodsId", Kit.s(g, "id"));
            list.add(p);
        }
        return Kit.kv("goodsId", Kit.s(g, "id"), "specCount", list.size(), "list", list);
    }

    private static Object changeStock(Req req) {
        JsonObject g = null;
        for (JsonElement e : Kit.bodyArr(req)) {
            JsonObject s = e.getAsJsonObject();
            g = s.has("goodsId") ? good(req, Kit.s(s, "goodsId")) : byProduct(req, Kit.s(s, "id"));
            JsonObject p = Kit.need(Kit.arr(g, "productList"), "id", Kit.s(s, "id"), "規格");
            Kit.merge(Kit.pick(s, "stock", "dailyStock", "stockType", "isSellOut", "sellOutType"), p);
        }
        return g == null ? null : view(req, g);
    }

    private static Object propInfo(Req req) {
        JsonObject g = good(req, req.var("goodsId"));
        JsonObject row = view(req, g);
        JsonObject a = new JsonObject();
        a.add("goodsInfo", Kit.kv("goodsId", Kit.s(g, "id"), "name", Kit.s(g, "name"), "price", Kit.s(row, "orgPrice"),
                "maxPrice", Kit.s(row, "maxPrice"), "goodsCover", Kit.s(g, "cover", "")));
        JsonArray props = new JsonArray();
        for (JsonElement e : Kit.arr(g, "propList")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("goodsId", Kit.s(g, "id"));
            if (!p.has("type")) p.addProperty("type", 1);
            for (JsonElement v : Kit.arr(p, "values")) {
                JsonObject vo = v.getAsJsonObject();
                vo.addProperty("propId", Kit.s(p, "id"));
                if (!vo.has("isSellOut")) vo.addProperty("isSellOut", false);
            }
            props.add(p);
        }
        a.add("props", props);
        return a;
    }

    private static Object gallery(Req req) {
        String name = req.param("name") == null ? "" : req.param("name");
        List<JsonObject> pics = new ArrayList<>();
        for (JsonObject g : Kit.objs(goods(req))) {
            if (!Kit.s(g, "name", "").contains(name)) continue;
            if (Kit.s(g, "cover") != null && !Kit.s(g, "cover").isEmpty()) pics.add(Kit.kv("url", Kit.s(g, "cover")));
            for (JsonElement i : Kit.arr(g, "goodsImages")) pics.add(i.getAsJsonObject());
        }
        for (JsonElement e : req.session.db.list("gallery")) {
            if (Kit.s(e.getAsJsonObject(), "name", "").contains(name)) pics.add(e.getAsJsonObject());
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Kit.page(pics, req)) {
            String url = Kit.s(e.getAsJsonObject(), "url");
            if (!out.contains(new com.google.gson.JsonPrimitive(url))) out.add(url);
        }
        return out;
    }

    /**
     * FoodDataEntity for picking goods: type recommend (checked = recommended, up to 10),
     * sort (all), or a promotion (discount/buyGive/swap: goods with another promotion disabled).
     */
    private static JsonObject select(Req req) {
        String type = Kit.p(req, "type") == null ? "sort" : Kit.p(req, "type");
        List<String> chosen = Arrays.asList(Kit.s(Kit.kv("p", Kit.p(req, "productIds")), "p", "").split(","));
        List<JsonObject> rows = Kit.objs(goods(req));
        int selected = 0;
        JsonArray products = groups(req, rows, req.intParam("start", 0), req.intParam("size", 0));
        for (JsonElement ge : products) {
            for (JsonElement ve : ge.getAsJsonObject().getAsJsonArray("goodsList")) {
                JsonObject v = ve.getAsJsonObject();
                JsonObject g = good(req, Kit.s(v, "id"));
                boolean checked = "recommend".equals(type) ? Kit.b(g, "isRecommend") : chosen.contains(Kit.s(v, "productId")) || chosen.contains(Kit.s(v, "id"));
                boolean disabled = !"recommend".equals(type) && !"sort".equals(type) && g.has("promote") && !checked;
                v.addProperty("checked", checked);
                v.addProperty("disabled", disabled);
                if (disabled) v.addProperty("disabledReason", "已參加其他活動");
                if (checked) selected++;
            }
        }
        return Kit.kv("maxSelect", "recommend".equals(type) ? 10 : 100, "selectedCount", selected, "singleSelect", "swap".equals(type), "list", products);
    }

    private static Object sort(Req req, JsonObject s) {
        int n = 0;
        for (JsonElement id : Kit.arr(s, "goodsIds")) {
            JsonObject g = good(req, id.getAsString());
            g.addProperty("sort", n++);
            if (Kit.s(s, "categoryId") != null) g.addProperty("categoryId", Kit.s(s, "categoryId"));
        }
        return null;
    }

    /** CategoryEntity: a category with its goods count and (for roots) its children as CateGory. */
    private static JsonObject category(Req req, JsonObject c, boolean withChildren) {
        JsonObject v = Kit.kv("id", Kit.s(c, "id"), "name", Kit.s(c, "name"), "categoryName", Kit.s(c, "name"), "parentId", Kit.s(c, "parentId", "0"),
                "description", Kit.s(c, "description", ""), "isMust", Kit.b(c, "isMust"), "selected", false, "main", "0".equals(Kit.s(c, "parentId", "0")),
                "count", String.valueOf(Kit.filter(goods(req), g -> Kit.s(c, "id").equals(Kit.s(g, "categoryId")) || Kit.s(c, "id").equals(rootOf(req, g))).size()));
        if (withChildren) {
            JsonArray kids = new JsonArray();
            for (JsonElement k : categories(req, Kit.s(c, "id"), false)) {
                JsonObject ko = k.getAsJsonObject();
                ko.addProperty("level", 2);
                ko.addProperty("isLeaf", true);
                kids.add(ko);
            }
            v.add("children", kids);
        }
        return v;
    }

    /** The categories under parentId (null = all of them), in their order. */
    private static JsonArray categories(Req req, String parentId, boolean withChildren) {
        List<JsonObject> rows = Kit.filter(cats(req), c -> parentId == null || parentId.equals(Kit.s(c, "parentId", "0")));
        rows.sort(Comparator.comparingInt(c -> catSort(req, Kit.s(c, "id"))));
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) out.add(category(req, c, withChildren));
        return out;
    }

    // ---- promotions on goods ----

    private static Object promoteInfo(Req req) {
        String goodsId = req.param("goodsId"), id = req.var("promoteId");
        JsonObject g = goodsId != null && !goodsId.isEmpty() ? good(req, goodsId) : byPromote(req, id);
        JsonObject row = view(req, g);
        JsonObject p = g.has("promote") && (req.param("type") == null || req.param("type").equals(Kit.s(g.getAsJsonObject("promote"), "type")))
                ? g.getAsJsonObject("promote").deepCopy() : Kit.kv("type", req.param("type") == null ? "1" : req.param("type"), "timeType", "0", "subType", 1);
        if (!p.has("calcType")) p.addProperty("calcType", p.has("discount") ? 1 : 2);
        if (!p.has("userType")) p.addProperty("userType", 0);
        if (!p.has("limitBuy")) p.addProperty("limitBuy", "0");
        if (!p.has("dailyStock")) p.addProperty("dailyStock", -1);
        p.addProperty("goodsId", Kit.s(g, "id"));
        p.addProperty("goodsName", Kit.s(g, "name"));
        p.addProperty("goodsCover", Kit.s(g, "cover", ""));
        p.addProperty("goodsPrice", Kit.s(row, "orgPrice"));
        if (!p.has("productId")) p.addProperty("productId", Kit.s(row, "productId"));
        JsonArray products = new JsonArray();
        for (JsonElement e : Kit.arr(g, "productList")) {
            JsonObject pr = e.getAsJsonObject();
            products.add(Kit.kv("productId", Kit.s(pr, "id"), "name", Kit.s(pr, "name"), "price", Kit.s(pr, "price"),
                    "promoteId", Kit.s(p, "id"), "checked", Kit.s(p, "productIds", Kit.s(p, "productId", "")).contains(Kit.s(pr, "id"))));
        }
        p.add("productList", products);
        return p;
    }

    private static Object savePromote(Req req, String type) {
        JsonObject body = Kit.body(req);
        String ids = Kit.s(body, "productIds", Kit.s(body, "productId"));
        if (ids == null || ids.isEmpty()) throw new ApiException("1400", "請選擇商品");
        for (String pid : ids.split(",")) {
            JsonObject g = byProduct(req, pid);
            JsonObject p = g.has("promote") && type.equals(Kit.s(g.getAsJsonObject("promote"), "type")) ? g.getAsJsonObject("promote") : Kit.kv("id", Kit.id("promote"));
            Kit.merge(body, p);
            p.addProperty("type", type);
            p.addProperty("productId", pid);
            if (!p.has("status")) p.addProperty("status", 1);
            if ("4".equals(type) && !p.has("price")) p.addProperty("price", Kit.money(Kit.d(view(req, g), "orgPrice") / 2));
            g.add("promote", p);
        }
        return null;
    }

    /** SwapEntity: the goods offered as swaps (promotion type 3). */
    private static Object swapList(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject g : Kit.objs(goods(req))) {
            JsonObject p = g.getAsJsonObject("promote");
            if (p == null || !"3".equals(Kit.s(p, "type"))) continue;
            JsonObject info = promoteInfo(p);
            list.add(Kit.kv("id", Kit.s(p, "id"), "icon", Kit.s(g, "cover", ""), "title", Kit.s(g, "name"), "price", Kit.s(p, "price"),
                    "orgPrice", Kit.s(view(req, g), "orgPrice"), "priceDesc", "滿" + Kit.s(p, "limitValue", "0") + "可換購",
                    "statusText", Kit.s(info, "statusText"), "statusDesc", Kit.s(info, "statusDesc"), "status", Kit.i(p, "status"), "styleType", 1));
        }
        return Kit.kv("maxCount", 10, "goodsList", list);
    }
}
