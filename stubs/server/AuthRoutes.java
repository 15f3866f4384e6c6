package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

import server.BackendServer.ApiException;
import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): login, logout, forgotten password, the user
 * (v1/user/infoV2) and its access flags (v1/user/accessV2).
 * The client encrypts json(PasswordParams) with the public key given by authentication/publicKey
 * (X.509 PEM of a 2048-bit RSA key; RSA/ECB/PKCS1Padding, Base64); the server decrypts it with
 * its private key and compares the "password" field.
 */
final class AuthRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Routes r) {
        r.openGet("authentication/publicKey", req -> pem(BackendServer.db()));
        r.openPost("authentication/form", AuthRoutes::login);
        r.openGet("authentication/logout", AuthRoutes::logout);
        r.openPost("authentication/sendForgotCode", AuthRoutes::sendForgotCode);
        r.openPost("authentication/checkForgotCode", AuthRoutes::checkForgotCode);
        r.openPost("authentication/resetPassword", AuthRoutes::resetPassword);
        r.get("v1/user/infoV2", AuthRoutes::userInfo);
        r.get("v1/user/accessV2", AuthRoutes::access);
    }

    static String pem(Db db) {
        String body = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
                .encodeToString(db.keyPair.getPublic().getEncoded());
        return "-----BEGIN PUBLIC KEY-----\n" + body + "\n-----END PUBLIC KEY-----";
    }

    /** Decrypts the client's password blob and returns the password it carries. */
    static String decryptPassword(Db db, String blob) {
        byte[] cipherText;
        try {
            cipherText = Base64.getMimeDecoder().decode(blob.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            throw new ApiException("1001", "無法讀取密碼");
        }
        // 256 bytes is one RSA block of a 2048-bit key, so a 512-byte blob is decrypted as two
        // blocks and their texts are joined.
        int k = 256;
        StringBuilder plain = new StringBuilder();
        try {
            for (int at = 0; at < cipherText.length; at += k) {
                byte[] block = java.util.Arrays.copyOfRange(cipherText, at, Math.min(at + k, cipherText.length));
                plain.append(new String(decryptBlock(db, block), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new ApiException("1001", "無法讀取密碼");
        }
        String text = plain.toString().trim();
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                JsonObject o = json.getAsJsonObject();
                if (o.has("password")) return o.get("password").getAsString();
                // When there is no password field, the first primitive value that isn't a
                // yyyy-MM-dd HH:mm:ss time is taken as the password.
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (e.getValue().isJsonPrimitive()
                            && !e.getValue().getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
                        return e.getValue().getAsString();
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: the blob was the bare password
        }
        return text;
    }

    private static byte[] decryptBlock(Db db, byte[] block) throws Exception {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, db.keyPair.getPrivate());
            return cipher.doFinal(block);
        } catch (javax.crypto.BadPaddingException e) {
            // Android's plain "RSA" cipher pads nothing: the message sits right-aligned after zero bytes
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, db.keyPair.getPrivate());
            byte[] out = cipher.doFinal(block);
            int i = 0;
            while (i < out.length && out[i] == 0) i++;
            return java.util.Arrays.copyOfRange(out, i, out.length);
        }
    }

    private static Object login(Req req) {
        Db db = BackendServer.db();
        String username = req.need("username");
        String password = decryptPassword(db, req.need("password"));
        JsonObject user = db.find("users", "username", username);
        if (user == null || !password.equals(Db.str(user, "password"))) {
            throw new ApiException("1001", "帳號或密碼錯誤");
        }
        JsonArray storeIds = user.getAsJsonArray("storeIds");
        String storeId = req.param("storeId");
        if (storeId == null || storeId.isEmpty()) {
            storeId = storeIds.get(0).getAsString();
        } else if (!storeIds.contains(new com.google.gson.JsonPrimitive(storeId))) {
            throw new ApiException("1002", "此帳號不屬於門店 " + storeId);
        }
        String token = UUID.randomUUID().toString();
        db.sessions.put(token, new Db.Session(db, token, user, storeId, req.param("jPushId")));
        JsonObject t = new JsonObject();
        t.addProperty("access_token", token);
        t.addProperty("token_type", "bearer");
        t.addProperty("expires_in", db.obj("auth").has("expiresIn") ? db.obj("auth").get("expiresIn").getAsLong() : 43200);
        t.addProperty("scope", "all");
        return t;
    }

    private static Object logout(Req req) {
        String token = req.param("access_token");
        if (token == null && req.session != null) token = req.session.token;
        if (token == null || BackendServer.db().sessions.remove(token) == null) {
            throw new ApiException("401", "尚未登入");
        }
        return null;
    }

    private static JsonObject forgotEntry(Req req) {
        String key = req.param("areaCode") + " " + req.need("phone");
        Db db = BackendServer.db();
        JsonObject user = db.find("users", "phone", req.param("phone"));
        if (user == null) throw new ApiException("1003", "此電話號碼沒有帳號");
        JsonObject codes = db.obj("forgotCodes");
        if (!codes.has(key)) codes.add(key, new JsonObject());
        JsonObject entry = codes.getAsJsonObject(key);
        entry.addProperty("userId", Db.str(user, "userId"));
        return entry;
    }

    /** Makes a 4-digit code (the length of the app's code entry), kept in state (forgotCodes) and written to the log in place of the text message. */
    private static Object sendForgotCode(Req req) {
        JsonObject entry = forgotEntry(req);
        String code = String.format("%04d", RANDOM.nextInt(10000));
        entry.addProperty("code", code);
        entry.addProperty("expiry", System.currentTimeMillis() + 5 * 60 * 1000);
        entry.addProperty("verified", false);
        System.out.println("verification code for " + req.param("areaCode") + " " + req.param("phone") + ": " + code);
        return "驗證碼已發送";
    }

    private static void checkCode(JsonObject entry, String vCode) {
        if (!entry.has("code") || !entry.get("code").getAsString().equals(vCode)
                || entry.get("expiry").getAsLong() < System.currentTimeMillis()) {
            throw new ApiException("1004", "驗證碼錯誤或已過期");
        }
    }

    private static Object checkForgotCode(Req req) {
        JsonObject entry = forgotEntry(req);
        checkCode(entry, req.need("vCode"));
        entry.addProperty("verified", true);
        return "驗證成功";
    }

    private static Object resetPassword(Req req) {
        JsonObject entry = forgotEntry(req);
        checkCode(entry, req.need("vCode"));
        if (!entry.get("verified").getAsBoolean()) throw new ApiException("1004", "請先驗證驗證碼");
        String password = decryptPassword(BackendServer.db(), req.need("password"));
        BackendServer.db().user(entry.get("userId").getAsString()).addProperty("password", password);
        entry.remove("code");
        return "密碼已修改";
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (from != null && from.has(f)) to.add(f, from.get(f).deepCopy());
        }
    }

    /** The User bean: the user, the current store, its wallet and contacts, and the MQTT settings. */
    private static Object userInfo(Req req) {
        JsonObject user = req.user();
        JsonObject store = req.store();
        JsonObject u = new JsonObject();
        copy(user, u, "userId", "username", "name", "phone", "avatar", "role", "isAdmin", "moduleInfo", "txUserSig");
        u.addProperty("storeCount", String.valueOf(user.getAsJsonArray("storeIds").size()));
        JsonObject info = new JsonObject();
        copy(store, info, "storeId", "name", "logo", "status", "statusText", "autoConfirm", "bizTimeList",
                "contractInfo", "otherPlatformInfo", "storeType", "tuanStoreType");
        info.addProperty("url", MarketingJobRoutes.storeLink(req, req.session.storeId));
        info.addProperty("qrCodeImg", MarketingJobRoutes.qrPath(req.session.storeId));
        u.add("storeInfo", info);
        copy(store, u, "wallet", "businessMan", "serviceMan1", "serviceMan2", "serviceMan3", "serviceMan4");
        u.add("mqAuthMap", mqAuthMap(req.session));
        return u;
    }

    /** The broker named in the seed, with this user's credentials and the store's topic. */
    static JsonObject mqAuthMap(Db.Session session) {
        JsonObject mq = session.db.obj("mqtt");
        JsonObject m = new JsonObject();
        m.addProperty("host", Db.str(mq, "host"));
        m.addProperty("port", Db.str(mq, "port"));
        m.addProperty("username", Db.str(session.user, "username"));
        m.addProperty("password", session.token);
        m.addProperty("clientId", Db.str(mq, "groupId") + "@@@" + Db.str(session.user, "userId"));
        m.addProperty("rootTopic", Pusher.topic(session.db, session.storeId));
        m.addProperty("groupId", Db.str(mq, "groupId"));
        m.addProperty("instanceId", Db.str(mq, "instanceId"));
        m.addProperty("accessKey", Db.str(mq, "accessKey"));
        return m;
    }

    /** AccessForWm: every authority the seed knows, true where the user's role grants it (an admin has all). */
    private static Object access(Req req) {
        JsonObject user = req.user();
        JsonObject roles = req.session.db.obj("roles");
        JsonElement granted = user.has("authorities") ? user.get("authorities") : roles.get(Db.str(user, "role"));
        boolean admin = user.has("isAdmin") && user.get("isAdmin").getAsBoolean();
        JsonObject a = new JsonObject();
        for (JsonElement authority : req.session.db.list("authorities")) {
            String name = authority.getAsString();
            a.addProperty(name, admin || (granted != null && granted.getAsJsonArray().contains(authority)));
        }
        return a;
    }
}
