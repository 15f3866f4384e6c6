package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Part of the backend stand-in (see BackendServer): the server → app messages. Each message is
 * published at QoS 1 on the store's MQTT topic (the rootTopic of the user's mqAuthMap) through the
 * broker named in the seed ("mqtt": host, port), and queued for every logged-in device of the
 * store under its jPushId for the polling endpoint v2/message/cacheUnreadMsg.
 */
public final class Pusher {

    private static MqttClient client;

    private Pusher() {
    }

    /** The store's topic on this server (its port keeps servers that share one broker apart). */
    static String topic(Db db, String storeId) {
        return Db.str(db.obj("mqtt"), "topicPrefix") + BackendServer.port() + "/" + storeId;
    }

    /**
     * Sends one message to the store's devices: msgType as in PushHandler (11 new order, 12 refund,
     * 13 cancelled, 16 manual accept, 17 booked order due, 51/52 tuan, 101 notice, 401 alert ...).
     * Returns the message sent.
     */
    public static JsonObject push(Db db, String storeId, int msgType, JsonObject params, String title, String subtitle, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", UUID.randomUUID().toString());
        m.addProperty("msgType", msgType);
        m.addProperty("params", params == null ? "{}" : params.toString());
        m.addProperty("pushTime", String.valueOf(System.currentTimeMillis() / 1000));
        if (title != null) m.addProperty("title", title);
        if (subtitle != null) m.addProperty("subtitle", subtitle);
        if (content != null) m.addProperty("content", content);
        m.addProperty("type", String.valueOf(msgType));
        for (Db.Session s : db.sessions.values()) {
            if (storeId.equals(s.storeId) && s.jPushId != null && !s.jPushId.isEmpty()) {
                synchronized (db) {
                    JsonObject queues = db.obj("pushQueues");
                    if (!queues.has(s.jPushId)) queues.add(s.jPushId, new JsonArray());
                    queues.getAsJsonArray(s.jPushId).add(m.deepCopy());
                }
            }
        }
        publish(db, topic(db, storeId), m.toString());
        return m;
    }

    /** Publishes on the seed's broker; a broker that can't be reached leaves the message to the polling queue. */
    static synchronized void publish(Db db, String topic, String payload) {
        try {
            if (client == null || !client.isConnected()) {
                JsonObject mq = db.obj("mqtt");
                client = new MqttClient("tcp://" + Db.str(mq, "host") + ":" + Db.str(mq, "port"),
                        "backend-" + UUID.randomUUID(), new MemoryPersistence());
                MqttConnectOptions options = new MqttConnectOptions();
                options.setCleanSession(true);
                options.setConnectionTimeout(10);
                client.connect(options);
            }
            MqttMessage message = new MqttMessage(payload.getBytes(StandardCharsets.UTF_8));
            message.setQos(1);
            client.publish(topic, message);
        } catch (MqttException e) {
            System.err.println("MQTT publish to " + topic + " failed: " + e);
        }
    }

    static synchronized void close() {
        if (client != null) {
            try {
                if (client.isConnected()) client.disconnect();
                client.close();
            } catch (MqttException ignored) {
                // closing anyway
            }
            client = null;
        }
    }
}
