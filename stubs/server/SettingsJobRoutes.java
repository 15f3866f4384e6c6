package server;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

import server.BackendServer.Raw;
import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): store settings and devices. The cloud-printer
 * SN check (v1/printer/checkSn?sn=, asked without a token while a printer's Wi-Fi is set up) answers
 * HTTP 200 when the SN is a printer registered to a store, and 404 otherwise.
 */
final class SettingsJobRoutes {

    static void register(Routes r) {
        r.openGet("v1/printer/checkSn", SettingsJobRoutes::checkSn);
    }

    private static Object checkSn(Req req) {
        String sn = req.need("sn");
        synchronized (BackendServer.db()) {
            for (JsonElement s : BackendServer.db().list("stores")) {
                if (Kit.find(Kit.arr(s.getAsJsonObject(), "printers"), "snNo", sn) != null) {
                    return sn;
                }
            }
        }
        return new Raw(404, "application/json;charset=UTF-8", BackendServer.GSON.toJson(BackendServer.envelope("1404", "未知的打印機 " + sn, null)).getBytes(StandardCharsets.UTF_8));
    }
}
