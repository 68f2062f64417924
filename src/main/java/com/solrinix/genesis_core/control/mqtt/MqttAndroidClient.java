package com.solrinix.genesis_core.control.mqtt;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttToken;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * MQTT client for Android components on top of Paho's {@link MqttAsyncClient}.
 * Action listeners and the {@link MqttCallback} are called on the main thread, in the order
 * Paho reports them. The callback may be set after {@link #connect}: it is looked up when an
 * event is delivered, so the first {@code connectComplete} reaches it too.
 * Connect errors (including a bad server URI) go to the listener's {@code onFailure}.
 */
public class MqttAndroidClient {
    private static final String TAG = "MqttAndroidClient";

    private final Handler handler;
    private final String serverURI;
    private final String clientId;
    private volatile MqttAsyncClient client;
    private volatile MqttCallback callback;
    private volatile boolean released;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this.handler = new Handler(context.getMainLooper());
        this.serverURI = serverURI;
        this.clientId = clientId;
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) throws MqttException {
        IMqttActionListener listener = onMainThread(callback);
        try {
            if (client == null) {
                MqttAsyncClient newClient = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
                newClient.setCallback(new CallbackRelay());
                client = newClient;
            }
            return client.connect(options, userContext, listener);
        } catch (MqttException | RuntimeException e) {
            MqttToken token = new MqttToken(clientId);
            token.setUserContext(userContext);
            if (listener != null) listener.onFailure(token, e);
            return token;
        }
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) throws MqttException {
        return requireClient().subscribe(topic, qos, userContext, onMainThread(callback));
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message) throws MqttException {
        return requireClient().publish(topic, message);
    }

    public IMqttToken disconnect() throws MqttException {
        return requireClient().disconnect();
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    /** Stops delivering events; those already queued for the main thread are dropped. */
    public void unregisterResources() {
        released = true;
        callback = null;
        handler.removeCallbacksAndMessages(null);
    }

    private MqttAsyncClient requireClient() throws MqttException {
        if (client == null) throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
        return client;
    }

    private void deliver(Runnable event) {
        handler.post(() -> {
            if (!released) event.run();
        });
    }

    private IMqttActionListener onMainThread(IMqttActionListener listener) {
        if (listener == null) return null;
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                deliver(() -> listener.onSuccess(asyncActionToken));
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                deliver(() -> listener.onFailure(asyncActionToken, exception));
            }
        };
    }

    private class CallbackRelay implements MqttCallbackExtended {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            deliver(() -> {
                MqttCallback target = callback;
                if (target instanceof MqttCallbackExtended)
                    ((MqttCallbackExtended) target).connectComplete(reconnect, serverURI);
            });
        }

        @Override
        public void connectionLost(Throwable cause) {
            deliver(() -> {
                MqttCallback target = callback;
                if (target != null) target.connectionLost(cause);
            });
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            deliver(() -> {
                MqttCallback target = callback;
                if (target == null) return;
                try {
                    target.messageArrived(topic, message);
                } catch (Exception e) {
                    Log.e(TAG, "messageArrived error: " + e.getMessage());
                }
            });
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            deliver(() -> {
                MqttCallback target = callback;
                if (target != null) target.deliveryComplete(token);
            });
        }
    }
}
