package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import server.BackendServer.ApiException;
import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the store's message inbox (list "messages":
 * id, storeId, title, content, createTime, read) and the owner's staff accounts, kept as users
 * with ownerId, their own storeIds and authorities, and the feedback sent by stores (list "feedback").
 */
final class AccountJobRoutes {

    static void register(Routes r) {
        r.get("v2/message/page", AccountJobRoutes::messagePage);
        r.post("v2/message/delete", req -> {
            synchronized (req.session.db) {
                JsonObject m = req.session.db.find("messages", "id", req.need("id"));
                if (m == null || !req.session.storeId.equals(Db.str(m, "storeId"))) throw new ApiException("404", "沒有此消息");
                req.session.db.list("messages").remove(m);
            }
            return null;
        });
        r.post("v2/message/clear", req -> {
            synchronized (req.session.db) {
                JsonArray list = req.session.db.list("messages");
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (req.session.storeId.equals(Db.str(list.get(i).getAsJsonObject(), "storeId"))) list.remove(i);
                }
            }
            return null;
        });
        r.get("v1/user/emp/list2", AccountJobRoutes::employees);
        r.get("v1/user/emp/infoV2/{userId}", AccountJobRoutes::employee);
        r.post("v1/user/emp/save2", AccountJobRoutes::saveEmployee);
        r.post("v1/user/emp/delete2", req -> {
            synchronized (req.session.db) {
                req.session.db.list("users").remove(own(req, req.need("id")));
            }
            return null;
        });
        r.post("v1/company/feedback/add", AccountJobRoutes::addFeedback);
    }

    /** MessageEntity list: one page of the store's messages, which are read once listed. */
    private static Object messagePage(Req req) {
        int page = req.intParam("page", 1), size = req.intParam("pageSize", 10);
        JsonArray out = new JsonArray();
        int at = 0;
        synchronized (req.session.db) {
            for (JsonElement e : req.session.db.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (!req.session.storeId.equals(Db.str(m, "storeId")) || at++ < (page - 1) * size || out.size() >= size) continue;
                m.addProperty("read", true);
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "title", "content", "createTime"}) o.addProperty(f, Db.str(m, f));
                out.add(o);
            }
        }
        return out;
    }

    /** The caller's staff account with this id. */
    private static JsonObject own(Req req, String id) {
        JsonObject u = req.session.db.user(id);
        if (u == null || !Db.str(req.user(), "userId").equals(Db.str(u, "ownerId"))) throw new ApiException("404", "沒有此帳號");
        return u;
    }

    /** AccountEntity list: one page of the caller's staff accounts. */
    private static Object employees(Req req) {
        int page = req.intParam("page", 1), size = req.intParam("pageSize", 20), at = 0;
        JsonArray out = new JsonArray();
        for (JsonElement e : req.session.db.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!Db.str(req.user(), "userId").equals(Db.str(u, "ownerId")) || at++ < (page - 1) * size || out.size() >= size) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Db.str(u, "userId"));
            for (String f : new String[]{"username", "name", "phone", "avatar", "status"}) o.addProperty(f, Db.str(u, f));
            out.add(o);
        }
        return out;
    }

    /** AccountInfoEntity: the account (none for id 0), every authority grouped by module, and the caller's stores. */
    private static Object employee(Req req) {
        String id = req.var("userId");
        JsonObject u = "0".equals(id) ? new JsonObject() : own(req, id);
        JsonObject o = new JsonObject();
        o.addProperty("id", Db.str(u, "userId"));
        for (String f : new String[]{"username", "name", "phone", "areaCode", "avatar", "status"}) o.addProperty(f, Db.str(u, f));
        JsonElement role = req.session.db.obj("roles").get(Db.str(u, "role"));
        JsonArray granted = u.has("authorities") ? u.getAsJsonArray("authorities") : role != null ? role.getAsJsonArray() : new JsonArray();
        JsonArray groups = new JsonArray();
        // The catch-all ROLE_ prefix comes last, and placed keeps each authority in the first
        // module whose prefix it matches. So ROLE_WM_X is listed only under 外賣 and not again under
        // 其他.
        String[][] modules = {{"ROLE_WM_", "外賣"}, {"ROLE_TUAN_", "團購"}, {"ROLE_", "其他"}};
        java.util.Set<String> placed = new java.util.HashSet<>();
        for (String[] module : modules) {
            JsonArray perms = new JsonArray();
            boolean all = true;
            for (JsonElement a : req.session.db.list("authorities")) {
                String name = a.getAsString();
                if (!name.startsWith(module[0]) || !placed.add(name)) continue;
                JsonObject p = new JsonObject();
                p.addProperty("name", name);
                p.addProperty("value", name);
                p.addProperty("checked", granted.contains(a));
                all &= granted.contains(a);
                perms.add(p);
            }
            JsonObject g = new JsonObject();
            g.addProperty("name", module[1]);
            g.addProperty("value", module[0]);
            g.addProperty("checked", all);
            g.add("perms", perms);
            groups.add(g);
        }
        o.add("authList", groups);
        JsonArray stores = new JsonArray();
        for (JsonElement s : req.user().getAsJsonArray("storeIds")) {
            JsonObject st = new JsonObject();
            st.addProperty("storeId", s.getAsString());
            st.addProperty("name", Db.str(req.session.db.store(s.getAsString()), "name"));
            st.addProperty("checked", u.has("storeIds") && u.getAsJsonArray("storeIds").contains(s));
            stores.add(st);
        }
        o.add("authStores", stores);
        return o;
    }

    /** Creates (id 0) or updates a staff account from AccountParams; a new user name must be free. */
    private static Object saveEmployee(Req req) {
        JsonObject p = req.json.getAsJsonObject();
        Db db = req.session.db;
        synchronized (db) {
            JsonObject u;
            if ("0".equals(Db.str(p, "id"))) {
                if (db.find("users", "username", Db.str(p, "username")) != null) throw new ApiException("1005", "此帳號名稱已被使用");
                u = new JsonObject();
                u.addProperty("userId", db.nextId("user"));
                u.addProperty("ownerId", Db.str(req.user(), "userId"));
                u.addProperty("role", "staff");
                u.addProperty("isAdmin", false);
                u.add("moduleInfo", req.user().get("moduleInfo").deepCopy());
                db.list("users").add(u);
            } else {
                u = own(req, Db.str(p, "id"));
            }
            for (String f : new String[]{"username", "password", "name", "phone", "areaCode", "avatar", "status"}) {
                if (p.has(f) && !p.get(f).isJsonNull() && !p.get(f).getAsString().isEmpty()) u.addProperty(f, p.get(f).getAsString());
            }
            JsonArray authorities = new JsonArray();
            for (String a : (Db.str(p, "authorities") == null ? "" : Db.str(p, "authorities")).split(",")) {
                if (!a.isEmpty()) authorities.add(new JsonPrimitive(a));
            }
            u.add("authorities", authorities);
            u.add("storeIds", p.has("storeIds") ? p.get("storeIds").deepCopy() : new JsonArray());
            return Db.str(u, "userId");
        }
    }

    /** Stores a feedback (question type, content, comma-joined image keys, contact) from the caller's store. */
    private static Object addFeedback(Req req) {
        JsonObject p = req.json.getAsJsonObject();
        if (Db.str(p, "question") == null || Db.str(p, "content") == null) throw new ApiException("400", "請填寫問題和內容");
        JsonObject f = new JsonObject();
        synchronized (req.session.db) {
            f.addProperty("id", req.session.db.nextId("feedback"));
            f.addProperty("storeId", req.session.storeId);
            f.addProperty("userId", Db.str(req.user(), "userId"));
            for (String k : new String[]{"question", "content", "images", "contact"}) f.addProperty(k, Db.str(p, k));
            f.addProperty("createTime", Kit.now());
            req.session.db.list("feedback").add(f);
        }
        return null;
    }
}
