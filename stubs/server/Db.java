package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in (see BackendServer): the in-memory state, started from the seed
 * file. The seed is read from the file named by -Dserver.seed, else the class path resource
 * server/seed.json, else stubs/server/seed.json under the working directory.
 */
public class Db {

    /** A logged-in session: token → user, current store and the device's push id. */
    public static final class Session {
        public final Db db;
        public final String token;
        public final JsonObject user;
        public volatile String storeId;
        public final String jPushId;

        Session(Db db, String token, JsonObject user, String storeId, String jPushId) {
            this.db = db;
            this.token = token;
            this.user = user;
            this.storeId = storeId;
            this.jPushId = jPushId;
        }
    }

    /** The whole seeded state (stores, users, roles, config ...), changed in place by the handlers. */
    public final JsonObject data;
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final KeyPair keyPair;
    /** The OSS stand-in's objects: "bucket/key" → bytes, and their content types. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    public final Map<String, String> objectTypes = new ConcurrentHashMap<>();

    Db(JsonObject data) {
        this.data = data;
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            keyPair = gen.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Db load() throws IOException {
        String named = System.getProperty("server.seed");
        if (named != null) return new Db(parse(Files.newBufferedReader(Paths.get(named), StandardCharsets.UTF_8)));
        InputStream in = Db.class.getResourceAsStream("/server/seed.json");
        if (in != null) return new Db(parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
        Path file = Paths.get("stubs", "server", "seed.json");
        return new Db(parse(Files.newBufferedReader(file, StandardCharsets.UTF_8)));
    }

    private static JsonObject parse(Reader reader) throws IOException {
        try (Reader r = reader) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    public JsonObject obj(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first element of the named list whose field equals the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    public JsonObject store(String storeId) {
        return find("stores", "storeId", storeId);
    }

    public JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    /** A new id for the named sequence (ids are counted on from the seed's "nextId"). */
    public synchronized String nextId(String sequence) {
        JsonObject next = obj("nextId");
        long id = next.has(sequence) ? next.get(sequence).getAsLong() : 1000;
        next.addProperty(sequence, id + 1);
        return String.valueOf(id);
    }

    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }
}
