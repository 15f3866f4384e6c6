package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): common configuration, version check, the
 * order reason lists and the OSS configuration.
 */
final class CommonRoutes {

    static void register(Routes r) {
        r.openGet("v1/common/config", req -> BackendServer.db().obj("config"));
        r.get("v1/common/getConfig", CommonRoutes::configTexts);
        r.openGet("v1/common/mchCheckVersion", CommonRoutes::checkVersion);
        r.get("v1/common/getAliOSSConfiguration/{source}", OssStore::config);
        r.get("v1/common/wm/orderReasons/{type}", req -> {
            JsonElement list = BackendServer.db().obj("orderReasons").get(req.var("type"));
            return list == null ? new JsonArray() : list;
        });
    }

    /** The text templates kept under one configKey (an empty list for a key with none). */
    private static Object configTexts(Req req) {
        JsonElement texts = BackendServer.db().obj("configTexts").get(req.need("configKey"));
        return texts == null ? new JsonArray() : texts;
    }

    /** VersionBean of the latest release for the caller's client type; type 1 = update offered, 2 = update forced, 3 = up to date. */
    private static Object checkVersion(Req req) {
        JsonObject latest = BackendServer.db().obj("latestVersion").getAsJsonObject(req.headers.getOrDefault("source", "android"));
        JsonObject v = latest.deepCopy();
        boolean newer = compare(Db.str(latest, "version"), req.need("version")) > 0;
        boolean forced = newer && compare(Db.str(latest, "minVersion"), req.param("version")) > 0;
        v.remove("minVersion");
        v.addProperty("type", forced ? 2 : newer ? 1 : 3);
        return v;
    }

    static int compare(String a, String b) {
        if (a == null || b == null) return 0;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
