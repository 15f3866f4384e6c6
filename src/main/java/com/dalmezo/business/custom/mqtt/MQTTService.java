/*
 * Keeps one MQTT connection alive in a sticky background service and forwards accepted messages to
 * PushHandler. Each start takes a partial wake lock, listens for the login broadcast and calls
 * initClient, which builds the static client from the stored user's MQ settings and connects. A
 * successful connect or reconnect subscribes to the root topic, and a failed connect retries every
 * 10 seconds. Incoming payloads are filtered by stored msgId and a one-hour age limit. A login
 * broadcast or onDestroy closes the client.
 */
package com.dalmezo.business.custom.mqtt;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.dalmezo.business.custom.mqtt.ServiceCallback;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.custom.paho.MqttAndroidClient;
import com.dalmezo.business.mvp.view.UI.MainActivity;

import java.util.ArrayList;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

import app.util.NotificationHelper;
import app.util.PushHandler;
import app.util.StringUtils;

public class MQTTService extends Service {

    public static final String MQTT_TAG = "mqtt";

    /**
     * Static and volatile so the static helpers and other threads see the current client;
     * initClient, subscribe and closeClient replace or null it, so every caller checks for null.
     */
    public static volatile MqttAndroidClient client;

    public MqttConnectOptions connectOptions;

    public Handler handler;

    public LoginReceiver loginReceiver;

    public static final String LOGIN_ACTION = "com.dalmezo.business.login";

    /**
     * Filled from the user's MQ settings in initClient; rootTopic serves subscribe, unsubscribe
     * and the will message.
     */
    public String serverUri = "";
    public String username = "";
    public String password = "";
    public String rootTopic = "";
    public String clientId = "";

    public PowerManager.WakeLock wakeLock;

    //动态注册监听登录广播
    public class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Closing also unregisters this receiver, so later login broadcasts are ignored until
            // the next onStartCommand registers it again and rebuilds the client.
            closeClient();
        }
    }

    // MQTT监听并且接受消息
    public MqttCallback mqttCallback = new MqttCallbackExtended() {

        // reconnect is true when the client's automatic reconnect restored the link; both cases
        // subscribe again.
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            subscribe();
        }

        @Override
        public void connectionLost(Throwable throwable) {
        }

        @Override
        public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
            try {
                // Decoded with the platform default charset, and the JSON is parsed again for each
                // field read.
                String message = new String(mqttMessage.getPayload());
                String msgId = (new JSONObject(message).optString("msgId"));
                String pushTime = (new JSONObject(message).optString("pushTime"));
                ArrayList<String> msgIdList = StringUtils.getMsgIdList();
                if (!msgIdList.contains(msgId)) {
                    // A message whose pushTime StringUtils.isEmpty reports as empty is dropped
                    // here without touching the id list.
                    if (!StringUtils.isEmpty(pushTime)){
                        long todayTime = System.currentTimeMillis() / 1000;
                        // Same one-hour window as the JPush path: with now 10000 s, pushTime 6400
                        // passes (3600) and 6399 fails (3601).
                        if (todayTime - Long.parseLong(pushTime) <= 60 * 60) {
                            StringUtils.saveMsgId(msgId);
                            PushHandler.handlePushMessage(MQTTService.this, message);
                        } else {
                            //消息过期
                        }
                    }
                } else {
                    //重复的消息
                }
            }catch (Exception e){

            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

        }
    };

    public static MqttAndroidClient getClient() {
        return client;
    }

    public ServiceCallback callback;

    /**
     * Any exception from isConnected is reported as not connected.
     */
    public static boolean isClientConnected() {
        boolean isConnected;
        try {
            isConnected = client != null && client.isConnected();
        } catch (Exception e) {
            isConnected = false;
            e.printStackTrace();
        }
        return isConnected;
    }

    public static void publishMessage(String payload) {
        try {
            if (client != null) {
                String topic = "";
                // Sent at QoS 0 without retain; nothing is sent while no client exists.
                client.publish(topic, payload.getBytes(), 0, false);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态注册登录的广播
     */
    public final void registerLoginReceiver() {
        // onStartCommand calls this on every start, so the guard keeps the receiver registered at
        // most once.
        if (this.loginReceiver == null) {
            this.loginReceiver = new MQTTService.LoginReceiver();
            IntentFilter filter = new IntentFilter(LOGIN_ACTION);
            registerReceiver(loginReceiver, filter);
        }
    }
    /**
     * 反注册登录的广播
     */
    public final void unregisterLoginReceiver() {
        if (this.loginReceiver != null) {
            unregisterReceiver(this.loginReceiver);
            this.loginReceiver = null;
        }
    }

    public MQTTService() {
        // The field declared below has no initializer, so this assignment stands. A failed connect
        // schedules a retry 10 s later, and that retry's failure comes back here, so the retries
        // repeat every 10 s until a connect succeeds.
        actionListener = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                subscribe();
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                scheduleReconnect();
            }
        };
    }

    public IMqttActionListener actionListener;

    /**
     * 连接客户端到MQTT服务器
     */
    public final synchronized void initClient() {
        try {
            // Without a stored user there are no MQ settings, so no client is created.
            if (StringUtils.getUser(this) == null) {
                return;
            }
            User user = StringUtils.getUser(this);
            if (client != null && client.isConnected()) {
                // A connected client with the user's clientId is kept, which makes repeated starts
                // harmless; a different id forces a rebuild.
                if (user.getMqAuthMap().getClientId().equals(client.getClientId())) {
                    return;
                }
                client.disconnect();
                client.setCallback(null);
                client = null;
            }
            // Reached only for a client that exists but is not connected; it is closed and its
            // resources released before the replacement is made.
            if (client != null) {
                client.close();
                client.unregisterResources();
                client.setCallback(null);
                client = null;
            }
            serverUri = "tcp://" + user.getMqAuthMap().getHost() + ":" + user.getMqAuthMap().getPort();
            username = user.getMqAuthMap().getUsername();
            password = user.getMqAuthMap().getPassword();
            rootTopic = user.getMqAuthMap().getRootTopic();
            clientId = user.getMqAuthMap().getClientId();
            client = new MqttAndroidClient(MQTTService.this, serverUri, clientId);
            client.setCallback(mqttCallback);
            connectOptions = new MqttConnectOptions();
            // false asks the broker to keep the session, so QoS 1 messages queued while offline
            // can arrive on reconnect under the same clientId.
            connectOptions.setCleanSession(false);
            // 设置连接的用户名
            connectOptions.setUserName(username);
            // 设置连接的密码
            connectOptions.setPassword(password.toCharArray());
            //超时时间
            connectOptions.setConnectionTimeout(30);
            // 设置会话心跳时间 单位为秒
            connectOptions.setKeepAliveInterval(35);
            // 设置是否自动重连
            connectOptions.setAutomaticReconnect(true);
            //设置面消息确认数量上限
            connectOptions.setMaxInflight(1000);
            //设置遗嘱消息
            boolean enabled = true;
            // The broker publishes the will on rootTopic if the link drops uncleanly; if setting
            // it fails, no connect is made here and the failure listener schedules a retry.
            try {
                String will = "{\"terminal_uid\":" + "\"" + clientId + "\"}";
                connectOptions.setWill(this.rootTopic, will.getBytes(), 0, false);
            } catch (Exception e) {
                enabled = false;
                actionListener.onFailure(null, new Throwable(e));
            }
            if (enabled) {
                connect();
            }
        } catch (Exception e) {
            // Any other error discards the client and runs initClient again from the start; the
            // lock is reentrant, so the nested call is not blocked.
            try {
                if (client != null) {
                    if (client.isConnected()) {
                        client.disconnect();
                    }
                    client.setCallback(null);
                    client = null;
                }
                initClient();
            } catch (MqttException e1) {
                e1.printStackTrace();
            }
        }
    }

    public void setCallback(ServiceCallback callback) {
        this.callback = callback;
    }

    /**
     * 连接MQTT服务器
     */
    public final void connect() {
        try {
            // Asynchronous: the outcome arrives in actionListener. Exceptions thrown here are only
            // logged and schedule no retry.
            client.connect(connectOptions, null, actionListener);
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅消息
     * 这个方法可以在连接完成的时候在回调中执行，这样断线重连之后能保证订阅持续有效
     */
    public final void subscribe() {
        try {
            // Fills the topic from the stored user when subscribe runs before initClient has set
            // it.
            if (rootTopic.isEmpty()) {
                rootTopic = StringUtils.getUser(this).getMqAuthMap().getRootTopic();
            }
            // QoS 1 gives at-least-once delivery, which is why messageArrived filters repeated
            // msgIds.
            client.subscribe(rootTopic, 1);
        } catch (MqttException e) {
            // A failed subscribe drops the client and rebuilds it through initClient.
            try {
                if (client != null) {
                    if (client.isConnected()) {
                        client.disconnect();
                    }
                    client = null;
                }
                initClient();
            } catch (MqttException e1) {
            }
        }
    }

    /**
     * 关闭连接：需要判断client是否为空
     */
    public void closeClient() {
        try {
            if (client != null) {
                if (client.isConnected()) {
                    // Unsubscribing needs a live connection, so it is skipped otherwise; close and
                    // unregisterResources run either way.
                    client.unsubscribe(rootTopic);
                }
                client.close();
                client.unregisterResources();
                client.setCallback(null);
                client = null;
            }
            unregisterLoginReceiver();
        } catch (MqttException e) {
            e.printStackTrace();
            // Fallback when unsubscribe or close throws: disconnect if still connected, then drop
            // the reference.
            try {
                if (client != null) {
                    if (client.isConnected()) client.disconnect();
                    client = null;
                }
            } catch (MqttException e1) {
            }
        }
    }

    public final void scheduleReconnect() {
        try {
            // handler is normally created in onCreate; this covers a call made before that.
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //判断MQTT有没有连接上，没有就重新连接
                    if (MQTTService.getClient() != null && !MQTTService.getClient().isConnected()) {
                        connect();
                    }

                }
            }, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        acquireWakeLock();
        registerLoginReceiver();
        initClient();
        // START_STICKY asks the system to restart the service after it is killed, which runs
        // initClient again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Closing first keeps the CPU awake until the connection is torn down.
        closeClient();
        releaseWakeLock();
        super.onDestroy();
    }

    /**
     * 防止服务息屏的时候停止接收广播
     */
    @SuppressLint("InvalidWakeLockTag")
    public final void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A partial lock keeps the CPU running with the screen off; it has no timeout and is
            // held until releaseWakeLock, and the null check above means repeated starts take only
            // one lock.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "business:MQTTService");
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    public final void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }


    /**
     * 消息／订单 服务提醒方法
     */
    public void showNotification(String message) {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            String title = (new JSONObject(message).optString("title"));
            String subtitle = (new JSONObject(message).optString("subtitle"));
            // optInt yields 0 when orderId is missing.
            int id = (new JSONObject(message).optInt("orderId"));

            // contains scans the raw JSON text, so backId appearing anywhere, even inside a value,
            // switches the id; e.g. {"orderId":5,"backId":9} shows notification 9.
            if (message.contains("backId")){
                id = (new JSONObject(message).optInt("backId"));
            }
            // The same number is passed both as an int and as its decimal string, and tapping
            // opens MainActivity.
            new NotificationHelper(this, id, id + "", R.mipmap.ic_launcher_1, title, subtitle).showWithIntent(intent);
        } catch (Exception e) {
        }

    }

}
