/*
 * Wraps a single MqttAsyncClient and moves every event it raises onto the main looper: the
 * constructor registers one extended callback that posts each event to mainHandler and forwards it
 * to whatever callback is set at that moment. The connect listener goes through onMainThread for
 * the same treatment, while disconnect, subscribe, unsubscribe and publish pass straight to the
 * inner client and return its tokens. setCallback may be called before or after connecting, and
 * unregisterResources clears it, after which posted events find no target and are dropped.
 */
package com.dalmezo.business.custom.paho;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The app's MQTT client, shaped like Paho's Android client (org.eclipse.paho.android.service), which is built on
 * the support library: a thin wrapper over Paho's MqttAsyncClient. As on Android, every callback and action
 * listener is called on the main thread. Messages in flight are kept in memory; the broker keeps the session.
 */
public class MqttAndroidClient {

    /**
     * Public, so calls made on it directly skip the main-thread forwarding done by this wrapper.
     */
    public final MqttAsyncClient client;
    /**
     * Bound to the main looper, so every posted event and listener call runs on the UI thread in
     * the order it was posted.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile because the main thread reads it in posted tasks while the app may swap or clear
     * it; each task reads it once into a local so the null check and the call see the same object.
     */
    public volatile MqttCallback callback;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // The callback is read inside the posted task, not when the event fires, so a
                // callback set or cleared in between decides who receives it.
                mainHandler.post(() -> {
                    MqttCallback target = callback;
                    // Only a callback that also implements MqttCallbackExtended hears about
                    // completed connects and reconnects; a plain MqttCallback never sees them.
                    if (target instanceof MqttCallbackExtended) {
                        ((MqttCallbackExtended) target).connectComplete(reconnect, serverURI);
                    }
                });
            }

            @Override
            public void connectionLost(Throwable cause) {
                mainHandler.post(() -> {
                    MqttCallback target = callback;
                    if (target != null) {
                        target.connectionLost(cause);
                    }
                });
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                mainHandler.post(() -> {
                    MqttCallback target = callback;
                    if (target != null) {
                        // A throwing handler is only printed, since an exception escaping a posted
                        // task would end the app's main thread; the inner client's messageArrived
                        // has already returned by then, so it treats the message as handled either
                        // way.
                        try {
                            target.messageArrived(topic, message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                mainHandler.post(() -> {
                    MqttCallback target = callback;
                    if (target != null) {
                        target.deliveryComplete(token);
                    }
                });
            }
        });
    }

    public String getClientId() {
        return client.getClientId();
    }

    public String getServerURI() {
        return client.getServerURI();
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) throws MqttException {
        // Only the connect listener is wrapped; the methods below return the inner client's tokens
        // unchanged, so nothing here moves their completion onto the main thread.
        return client.connect(options, userContext, onMainThread(callback));
    }

    public IMqttToken disconnect() throws MqttException {
        return client.disconnect();
    }

    public IMqttToken subscribe(String topic, int qos) throws MqttException {
        return client.subscribe(topic, qos);
    }

    public IMqttToken unsubscribe(String topic) throws MqttException {
        return client.unsubscribe(topic);
    }

    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained) throws MqttException {
        return client.publish(topic, payload, qos, retained);
    }

    /**
     * Releases the connection; a client that is still connected is disconnected at once first.
     */
    public void close() {
        try {
            if (client.isConnected()) {
                // Waits 0 ms for outstanding work and up to 1000 ms for the disconnect before
                // closing; errors from either step are printed rather than thrown, so close never
                // fails for the caller.
                client.disconnectForcibly(0, 1000);
            }
            client.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Android client unregisters its broadcast receiver here; callbacks stop reaching the app.
     */
    public void unregisterResources() {
        // Only clears the forwarding target; the inner client stays connected and keeps raising
        // events, which are posted and then dropped.
        callback = null;
    }

    public IMqttActionListener onMainThread(IMqttActionListener listener) {
        // A null listener stays null, so the inner client gets no listener rather than a wrapper
        // around nothing.
        if (listener == null) {
            return null;
        }
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                // The token and any exception are passed on unchanged; only the thread they arrive
                // on differs.
                mainHandler.post(() -> listener.onSuccess(asyncActionToken));
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                mainHandler.post(() -> listener.onFailure(asyncActionToken, exception));
            }
        };
    }
}
