package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the polling side channel of the push
 * messages (Pusher queues each message per jPushId).
 */
final class MessageRoutes {

    static void register(Routes r) {
        r.get("v2/message/cacheUnreadMsg", MessageRoutes::cached);
        r.post("v2/message/delCacheUnreadMsg", MessageRoutes::dropCached);
    }

    private static JsonArray queue(Req req) {
        JsonObject queues = req.session.db.obj("pushQueues");
        String jPushId = req.need("jPushId");
        if (!queues.has(jPushId)) queues.add(jPushId, new JsonArray());
        return queues.getAsJsonArray(jPushId);
    }

    /** PollingBean: the device's queued messages, with the server time in seconds. */
    private static Object cached(Req req) {
        synchronized (req.session.db) {
            JsonArray rows = queue(req).deepCopy();
            JsonObject p = new JsonObject();
            p.addProperty("timestamp", System.currentTimeMillis() / 1000);
            p.addProperty("size", rows.size());
            p.add("rows", rows);
            return p;
        }
    }

    /** Drops the first size messages, the ones the device has taken. */
    private static Object dropCached(Req req) {
        synchronized (req.session.db) {
            JsonArray rows = queue(req);
            int size = Math.min(req.intParam("size", 0), rows.size());
            for (int i = 0; i < size; i++) rows.remove(0);
            return null;
        }
    }
}
