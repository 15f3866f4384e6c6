package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the unread count of the "Mine" tab, counted in
 * the list "messages" (objects with storeId and read) for the caller's store.
 */
final class MineRoutes {

    static void register(Routes r) {
        r.get("v2/message/getUnreadInfo", MineRoutes::unread);
    }

    /** UnreadInfoEntity: count of the store's unread messages, as text. */
    private static Object unread(Req req) {
        int count = 0;
        synchronized (req.session.db) {
            for (JsonElement e : req.session.db.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                boolean read = m.has("read") && m.get("read").getAsBoolean();
                if (!read && req.session.storeId != null && req.session.storeId.equals(Db.str(m, "storeId"))) count++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(count));
        return o;
    }
}
