package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import server.BackendServer.Raw;
import server.BackendServer.Req;

/**
 * Part of the backend stand-in (see BackendServer): stands for Alibaba Cloud OSS. The OSS
 * configuration (v1/common/getAliOSSConfiguration/{source}) names this server as the endpoint and
 * issues temporary STS-style credentials; the Android OSS SDK then PUTs objects path-style
 * (http://&lt;ip&gt;:&lt;port&gt;/&lt;bucket&gt;/&lt;key&gt;; to a host name it PUTs /&lt;key&gt;),
 * and the stored objects are served back under urlPrefix.
 */
final class OssStore {

    static String bucket(Db db) {
        return Db.str(db.obj("oss"), "bucketName");
    }

    /** OSS requests: any PUT or DELETE (the API uses GET and POST only), and anything under the bucket. */
    static boolean owns(Db db, String method, String[] path) {
        return "PUT".equals(method) || "DELETE".equals(method) || path[0].equals(bucket(db));
    }

    /** OSSBean: this server as the endpoint, fresh temporary credentials, and where the objects are read back. */
    static JsonObject config(Req req) {
        Db db = BackendServer.db();
        JsonObject oss = db.obj("oss");
        JsonObject b = new JsonObject();
        b.addProperty("endpoint", req.root().substring(0, req.root().length() - 1));
        b.addProperty("bucketName", bucket(db));
        b.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        b.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        b.addProperty("securityToken", UUID.randomUUID().toString());
        b.addProperty("expiration", System.currentTimeMillis() / 1000 + (oss.has("expireSeconds") ? oss.get("expireSeconds").getAsLong() : 3600));
        b.addProperty("urlPrefix", req.root() + bucket(db) + "/");
        return b;
    }

    /**
     * Requests are stored and served without reading any Authorization header or signature, unlike
     * OSS, which answers 403 AccessDenied to unsigned or wrongly signed requests against a private
     * bucket; the keys that config hands out are random and never checked here.
     */
    static Raw handle(Db db, Req req, String[] path) throws NoSuchAlgorithmException {
        String bucket = bucket(db);
        String key = path[0].equals(bucket) ? req.path.substring(bucket.length() + 1) : req.path;
        String name = bucket + "/" + key;
        switch (req.method) {
            case "PUT": {
                db.objects.put(name, req.bytes);
                db.objectTypes.put(name, req.headers.getOrDefault("content-type", "application/octet-stream"));
                Raw raw = new Raw(200, null, new byte[0]);
                raw.headers.put("ETag", "\"" + md5Hex(req.bytes) + "\"");
                raw.headers.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(req.bytes)));
                raw.headers.put("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
                return raw;
            }
            case "GET":
            case "HEAD": {
                byte[] data = db.objects.get(name);
                if (data == null) return error(404, "NoSuchKey", "The specified key does not exist.", key);
                Raw raw = new Raw(200, db.objectTypes.get(name), data);
                raw.headers.put("ETag", "\"" + md5Hex(data) + "\"");
                return raw;
            }
            case "DELETE":
                db.objects.remove(name);
                db.objectTypes.remove(name);
                return new Raw(204, null, new byte[0]);
            default:
                return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.", key);
        }
    }

    private static Raw error(int status, String code, String message, String key) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID().toString().replace("-", "") + "</RequestId><Key>" + key + "</Key></Error>";
        return new Raw(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5Hex(byte[] data) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, all bits set at start and end). */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFFL;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }
}
