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
final class TuanJob2Routes {

    static void register(Routes routes) {
        Kit.R r = new Kit.R(routes);
        r.get("tuan/platform/store/getAllList", req -> Kit.page(activities(req, "platform"), req));
        r.get("tuan/platform/store/getMarketingAllList", req -> Kit.page(activities(req, "marketing"), req));
        r.get("tuan/platform/store/applyCount", req -> count(req, "platform"));
        r.get("tuan/platform/store/getMarketingCount", req -> count(req, "marketing"));
        r.get("tuan/store/getTimeRankByMchId", TuanJob2Routes::rank);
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

    /** PlatformEntity rows of that kind; an applied one shows a disabled "Applied" button. */
    private static List<JsonObject> activities(Req req, String kind) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject a : Kit.filter(req.session.db.list("tuanActivities"), a -> kind.equals(Kit.s(a, "kind")))) {
            boolean in = applied(req.store(), Kit.s(a, "id"));
            JsonObject v = Kit.pick(a, "id", "cover", "name", "weightDesc");
            v.addProperty("status", in ? "1" : "0");
            v.addProperty("btnStatus", in ? "2" : "1");
            v.addProperty("btnText", in ? "Applied" : "Apply");
            out.add(v);
        }
        return out;
    }

    /** ActiveEntity rows of the store's applications of that kind (type 2, ended ones: none). */
    private static JsonArray applies(Req req, String kind, String type) {
        JsonArray out = new JsonArray();
        if ("2".equals(type)) return out;
        for (JsonObject a : Kit.filter(req.session.db.list("tuanActivities"), a -> kind.equals(Kit.s(a, "kind")))) {
            if (!applied(req.store(), Kit.s(a, "id"))) continue;
            out.add(Kit.kv("id", Kit.s(a, "id"), "applyId", Kit.s(a, "id"), "actId", Kit.s(a, "id"), "actName", Kit.s(a, "name"), "actCover", Kit.s(a, "cover"),
                    "statusText", "Running", "status", "1", "viewSwitch", Kit.kv("detail", "Data", "cancel", "Cancel")));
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
        mch.add(part("Rating", rating, "Average review stars x 10"));
        int onSale = Kit.filter(Kit.arr(store, "tuanGoods"), g -> Kit.i(g, "status") == 1).size();
        mch.add(part("Goods on sale", onSale * 5, "Each group-buy product on sale adds 5"));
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
        JsonObject o = Kit.kv("score", String.valueOf(score), "rank", String.valueOf(place), "titleDesc", "Ranking among group-buy stores");
        o.add("mchScoreList", mine[0]);
        o.add("actScoreList", mine[1]);
        return o;
    }
}
