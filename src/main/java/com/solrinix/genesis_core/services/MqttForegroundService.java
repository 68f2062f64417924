/*
 * Runs an Android service that keeps one MQTT connection to a broker configured in the app's
 * session settings. It announces this device as online or offline on a retained status topic, and
 * turns incoming messages into local broadcasts and, when asked, system notifications. onCreate
 * reads the settings; onStartCommand either sends a publish request or records an extra topic and
 * the activity class, and then tries to connect. Connection callbacks come from the client, and
 * each received message is handed to a single-thread executor, so messages are filtered and
 * broadcast one at a time in arrival order. GLOBAL_SESSION is shared state: the service reads
 * settings and identity from it and writes MQTT_STATUS back to it.
 */
package com.solrinix.genesis_core.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.control.mqtt.MqttAndroidClient;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttForegroundService extends Service {
    private static final String TAG = "MqttForegroundService";

    /**
     * Keys copied from the top level of an incoming message into its DATA_SET object when a
     * notification is built, so the notification's tap intent carries them even if the sender put
     * them only at the top level.
     */
    private static final String[] PARAM_KEYS = {
            "ACTION", "ACTION_TYPE", "PARAM1", "PARAM2", "PARAM3", "PARAM4", "PARAM5"
    };
    /**
     * Set to the service itself in onCreate and used where a Context is needed, including on the
     * executor thread.
     */
    private Context mContext;       // Context for the service
    /************* LOCAL BROADCASTER *****************************************/
    private LocalBroadcastManager localBroadcastManager; // Local broadcast manager
    private NotificationManager notificationManager; // Notification manager
    /**
     * Single worker thread created in onCreate; broadcastMessage queues work here, so JSON parsing
     * and broadcasting stay off the MQTT callback thread.
     */
    private ExecutorService messageExecutor;   // Manejo de mensajes en background
    /****++++++++++++++ MQTT::SETTINGS & CLIENT **************************************/
    private boolean mqtt_enabled;// MQTT enabled status
    /**
     * Written from connection callbacks, where it is set to null on failure, and read from the
     * main thread and the executor. A non-null value is also the guard that stops
     * connectToMqttBroker from building a second client.
     */
    private volatile MqttAndroidClient mqttClient; // Use volatile for thread-safe access

    private String mqtt_host;
    private String mqtt_user;
    private String mqtt_pwd;
    private String brokerUrl;       // ej: tcp://10.0.0.11:1883
    private String clientId;        // APPID:DEVICEID + sufijo de depuracion
    /**
     * Extra topic passed in by the starting intent. It is subscribed to after connecting unless it
     * is empty or equals the server code.
     */
    private String topic;
    /**
     * Empty until connectToMqttBroker builds it from clientId; publishOnline does nothing while it
     * is empty.
     */
    private String willTopic;
    /**
     * Runs the delayed reconnect after a failed connect; onDestroy clears its queue, so no retry
     * fires after the service is gone.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IBinder binder = new MqttServiceBinder();
    /**
     * Activity class named by the start intent; while it is null, notifications are shown without
     * a tap action.
     */
    private Class<?> PARENT_CLASS;
    /**
     * Notification icon built once on the executor thread and reused for every later notification.
     */
    private IconCompat cachedNotificationIcon;
    /******************************************************************************/

    @Override
    public void onCreate() {
        super.onCreate();
        this.mContext = this;
        this.topic = "";
        this.willTopic = "";
        // Use ThreadPoolExecutor with a bounded queue
        this.messageExecutor = new ThreadPoolExecutor(
                1, 1, // Core & Max threads (Single-threaded)
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(500), // Bounded queue (prevents memory overflow)
                new ThreadPoolExecutor.DiscardPolicy() // Discard messages if overloaded
        );
        // Initialize the local broadcast manager
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Initialize the notification manager
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Settings are read only when a profile is loaded. Otherwise mqtt_enabled stays false, and
        // the connect, subscribe, publish and broadcast methods all return at their enabled check.
        // Any exception here is only logged, so the channel below is still created.
        try {
            // Sets up the session and its database if nothing else has yet, since every setting
            // and identity field below comes from GLOBAL_SESSION.
            if (GLOBAL_SESSION.myDB == null) GLOBAL_SESSION.ini(mContext, GLOBAL_SESSION.CURRENT_APPID);
            GLOBAL_SESSION.MQTT_STATUS = false;
            if (GLOBAL_SESSION.CurrentProfile != null) {
                // Numbered settings: 205 must equal "Y", ignoring case, to enable MQTT; 200 is the
                // host, 202 and 203 the credentials, and 201 the port text.
                mqtt_enabled = Utils.Number_Map_String(GLOBAL_SESSION.SETTINGS, 205).equalsIgnoreCase("Y");
                mqtt_host = Utils.Number_Map_String(GLOBAL_SESSION.SETTINGS, 200);
                mqtt_user = Utils.Number_Map_String(GLOBAL_SESSION.SETTINGS, 202);
                mqtt_pwd = Utils.Number_Map_String(GLOBAL_SESSION.SETTINGS, 203);
                int port = Utils.String2Int(Utils.Number_Map_String(GLOBAL_SESSION.SETTINGS, 201));
                this.brokerUrl = "tcp://" + mqtt_host + ":" + port;
                // Example: app "pos", device "a1" and an empty suffix give "POS:A1"; the suffix is
                // appended as given, not upper-cased. The same ID is reused on every connect,
                // which lets the broker keep this client's session.
                this.clientId = GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + ":" + GLOBAL_SESSION.DEVICEID.toUpperCase() + GLOBAL_SESSION.CURRENT_APPID_DEBUG;
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreate error: " + e.getMessage());
        }
        // The channel ID must match the one sendNotification builds, or notifications on Android 8
        // and later would have no channel to post to.
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        // Channels exist only from Android 8 (API 26); on earlier versions the builder's channel
        // ID is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = GLOBAL_SESSION.CURRENT_APPID + "_notifications";
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }
    /**
     * Handles three kinds of start. PUBLISH_MESSAGE sends one message, PUBLISH_STATUS republishes
     * the online status, and any other action, or none, stores the topic and the activity class
     * used by notifications. All three then fall through to the connect attempt, which returns
     * early while a client already exists.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                String action = intent.getAction();
                if ("PUBLISH_MESSAGE".equals(action)) {
                    // A local variable that shadows the field, so a publish request never changes
                    // the subscribed topic.
                    String topic = intent.getStringExtra("topic");
                    String message = intent.getStringExtra("message");
                    publishMessage(topic, message);
                } else if ("PUBLISH_STATUS".equals(action)) {
                    publishOnline();
                } else {
                    // Overwrites the field even with null; the null is turned into an empty string
                    // below.
                    this.topic = intent.getStringExtra("topic");
                    String className = intent.getStringExtra("intent_class");
                    if(className != null){
                        try {
                            // An empty class name leaves any earlier PARENT_CLASS in place; a name
                            // that fails to load is only logged.
                            if (!className.isEmpty()) PARENT_CLASS = Class.forName(className);
                        } catch (ClassNotFoundException e) {
                            Log.e(TAG, "Class not found: " + e.getMessage());
                        }
                    }
                }
            }
            // Also covers a sticky restart, where the intent is null and the field keeps its
            // earlier value.
            if (topic == null) topic = "";
            // Runs after every start request, including publish requests, so any start can bring
            // up the connection if it is not up yet.
            if (mqtt_enabled && !this.mqtt_host.isEmpty()) {
                connectToMqttBroker();
            }
        }catch (Exception e) {
            Log.e(TAG, "onStartCommand error: " + e.getMessage());
        }
        // After the system restarts a sticky service, onStartCommand runs with a null intent,
        // which skips the dispatch above but still reaches the connect attempt.
        return START_STICKY; // Reinicia el servicio si es detenido por el sistema
    }

    /**
     * Bound clients receive the binder below and reach this instance through getService, which is
     * visible only inside this package.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class MqttServiceBinder extends Binder {
        MqttForegroundService getService() {
            return MqttForegroundService.this;
        }
    }
    // Método para conectar al servidor MQTT
    public void connectToMqttBroker() {
        // Can be called repeatedly: once mqttClient is set, later calls return at the guard below
        // until a failed connect clears it.
        try{
            if (GLOBAL_SESSION.myDB == null) GLOBAL_SESSION.ini(this.mContext, GLOBAL_SESSION.CURRENT_APPID);
        }catch (Exception e) {
            Log.e(TAG, "DB init error: " + e.getMessage());
        }
        if (!mqtt_enabled) return; // Exit if the user has disabled MQTT in settings
        if (mqttClient != null) return; // Exit if a client instance is already connected or trying to connect.
        // With clientId "POS:A1" this gives "devices/POS:A1/status", the topic used by both the
        // last will and the online message.
        this.willTopic = "devices/" + this.clientId + "/status";
        // Assigned before connecting, so calls made while this connect is still pending return at
        // the guard above.
        mqttClient = new MqttAndroidClient(this, this.brokerUrl, clientId);

        try {
            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName(this.mqtt_user);
            options.setPassword(this.mqtt_pwd.toCharArray());
            // A persistent session keeps the broker-side state under clientId between connections.
            // Automatic reconnect is also requested from the client, so connectionLost only
            // reports the change of state.
            options.setCleanSession(false);
            options.setAutomaticReconnect(true);
            // Times are in seconds: 10 to establish the connection and a keep-alive interval of
            // 120. At most 50 QoS 1 or 2 messages may be in flight at once.
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(120);
            options.setMaxInflight(50);

            // The will payload is built once per client with the current time, so the "offline"
            // record carries the connect time, not the time of the drop.
            JsonObject gson = buildStatusPayload("offline",new Date());
            byte[] payload = gson.toString().getBytes(StandardCharsets.UTF_8);
            // The broker publishes this retained message if the link drops without a clean
            // disconnect; publishOnline later replaces the retained value with an "online" payload
            // on the same topic.
            options.setWill(willTopic, payload, 1, true); // QoS=1, retained=true

            // onSuccess reports only this connect call; later automatic reconnects arrive through
            // connectComplete in the callback set below.
            mqttClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d(TAG, "Connected to MQTT broker");
                    // If connection_lost, will must subscribe again
                    try {
                        MqttForegroundService.this.subscribeToTopic("clients/" + MqttForegroundService.this.clientId);
                        MqttForegroundService.this.subscribeToTopic("GENESIS-APPS");
                        // Together with the two lines above, subscribes to this client's own
                        // topic, the shared apps topic, the profile's server code and the app ID;
                        // the last two are skipped when empty.
                        if(!GLOBAL_SESSION.CurrentProfile.ServerCode.isEmpty()) {
                            MqttForegroundService.this.subscribeToTopic(GLOBAL_SESSION.CurrentProfile.ServerCode);
                        }
                        if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                            MqttForegroundService.this.subscribeToTopic(GLOBAL_SESSION.CURRENT_APPID);
                        }
                        // Skipped when the extra topic equals the server code, ignoring case,
                        // since that topic was subscribed just above.
                        if(topic!=null && !topic.isEmpty() && !topic.equalsIgnoreCase(GLOBAL_SESSION.CurrentProfile.ServerCode)) {
                            MqttForegroundService.this.subscribeToTopic(topic);
                        }
                    }catch (Exception e) {
                        Log.e(TAG,"Subscribe error: " + e.getMessage());
                    }
                    // Broadcast the connection status
                    MqttForegroundService.this.broadcastStatus("CONNECTED");
                    GLOBAL_SESSION.MQTT_STATUS = true;
                }
                // A failed connect releases the client and clears mqttClient, so the guard lets
                // the retry build a fresh one. A retry is posted every 10 seconds until a connect
                // succeeds or onDestroy removes pending callbacks.
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    MqttForegroundService.this.broadcastStatus("DISCONNECTED");
                    GLOBAL_SESSION.MQTT_STATUS = false;
                    try {
                        if (MqttForegroundService.this.mqttClient != null) MqttForegroundService.this.mqttClient.unregisterResources();
                    } catch (Exception e) {
                        Log.e(TAG, "Unregister error: " + e.getMessage());
                    }
                    MqttForegroundService.this.mqttClient = null;
                    // Reconnect after 10 seconds
                    MqttForegroundService.this.mainHandler.postDelayed(() -> connectToMqttBroker(), 10000);
                }
            });
            // Attached right after connect is issued; connectComplete publishes the retained
            // online status both for the first connect and for each automatic reconnect.
            mqttClient.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    Log.d(TAG, "Connect complete: " + (reconnect ? "Reconnected" : "Connected"));
                    MqttForegroundService.this.broadcastStatus("CONNECTED");
                    MqttForegroundService.this.publishOnline();
                    GLOBAL_SESSION.MQTT_STATUS = true;
                }
                @Override
                public void connectionLost(Throwable cause) {
                    // Only the flag and the broadcasts change here. The client object is kept, so
                    // no new connect is started and reconnecting is left to the automatic
                    // reconnect option.
                    GLOBAL_SESSION.MQTT_STATUS = false;
                    MqttForegroundService.this.broadcastStatus("DISCONNECTED");
                    if(cause != null) Log.e(TAG, cause.getMessage());
                }
                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // Payloads are decoded as UTF-8 and passed on with their topic; filtering and
                    // parsing happen later on the executor.
                    String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
                    MqttForegroundService.this.broadcastMessage(topic, payload);
                }
                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    Log.d(TAG,"Message delivered");
                }
            });
        } catch (Exception e) {
            Log.e(TAG,"Connection error: " + e.getMessage());
            GLOBAL_SESSION.MQTT_STATUS = false;
        }
    }

    /**
     * Builds the JSON status record used for both the last will and the online message. String
     * fields fall back to "" through nullSafe, and location and battery fall back to 0 when null.
     * Company, branch and server code are added only while a profile is loaded.
     */
    private JsonObject buildStatusPayload(String status, Date currentTime) {
        JsonObject gson = new JsonObject();
        gson.add("STATUS",new JsonPrimitive(status));
        if(GLOBAL_SESSION.CurrentProfile != null) {
            gson.add("SERVER_CODE", new JsonPrimitive(nullSafe(GLOBAL_SESSION.CurrentProfile.ServerCode)));
            gson.add("CO", new JsonPrimitive(nullSafe(GLOBAL_SESSION.ACCOUNT_COMPANY)));
            gson.add("BRANCH", new JsonPrimitive(nullSafe(GLOBAL_SESSION.ACCOUNT_BRANCH)));
        }
        // Time and date formats come from the session, so their text layout depends on how
        // GLOBAL_SESSION sets them up.
        gson.add("TIME",new JsonPrimitive(GLOBAL_SESSION.timeFormat.format(currentTime)));
        gson.add("DATE",new JsonPrimitive(GLOBAL_SESSION.dateFormat.format(currentTime)));
        gson.add("DEVICE_TYPE",new JsonPrimitive("ANDROID"));
        gson.add("DEVICE_ID",new JsonPrimitive(nullSafe(GLOBAL_SESSION.DEVICEID)));
        gson.add("DEVICE_NAME",new JsonPrimitive(nullSafe(GLOBAL_SESSION.DEVICENAME)));
        gson.add("USERCODE",new JsonPrimitive(nullSafe(GLOBAL_SESSION.CURRENT_USERCODE)));
        gson.add("APP_ID",new JsonPrimitive(nullSafe(GLOBAL_SESSION.CURRENT_APPID)));
        gson.add("APP_VERSION",new JsonPrimitive(nullSafe(GLOBAL_SESSION.APP_VERSION)));
        gson.add("LONGITUDE", new JsonPrimitive(Objects.requireNonNullElse(GLOBAL_SESSION.LONGITUDE, 0)));
        gson.add("LATITUDE", new JsonPrimitive(Objects.requireNonNullElse(GLOBAL_SESSION.LATITUDE, 0)));
        gson.add("BATTERY",new JsonPrimitive(Objects.requireNonNullElse(Utils.getBatteryLevel(mContext),0)));
        return gson;
    }

    private static String nullSafe(String value) {
        return value != null ? value : "";
    }

    private void subscribeToTopic(String topic) {
        // Every subscription here uses QoS 0. A SUBSCRIBED status is broadcast for each one that
        // succeeds, so listeners may see several after one connect.
        if (!mqtt_enabled || mqttClient == null || topic == null) return;
        try {
            mqttClient.subscribe(topic, 0, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d(TAG, "Subscribed to: " + topic);
                    MqttForegroundService.this.broadcastStatus("SUBSCRIBED");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e(TAG,"Subscribe failed: " + topic);
                }
            });
        } catch (Exception e) {
            Log.e(TAG,"Subscribe exception: " + e.getMessage());
        }
    }
    /**
     * Messages are dropped without a log when MQTT is off or the client is not connected; nothing
     * is queued for later.
     */
    public void publishMessage(String topic, String message) {
        if(!mqtt_enabled) return;
        if (mqttClient == null || !mqttClient.isConnected()) return;
        try {
            MqttMessage mqttMessage = new MqttMessage(message.getBytes(StandardCharsets.UTF_8));
            // QoS 0 without retain: the message is delivered at most once and is not kept by the
            // broker for later subscribers.
            mqttMessage.setQos(0);
            mqttMessage.setRetained(false);
            mqttClient.publish(topic, mqttMessage);
            Log.d(TAG, "Message published: " + message);
        } catch (MqttException e) {
            Log.e(TAG, "Publish failed: " + e.getMessage());
        }catch (Exception e) {
            Log.e(TAG, "Publish error: " + e.getMessage());
        }
    }
    public void publishOnline() {
        if(!mqtt_enabled) return;
        // willTopic is empty until a connect has been attempted, so a PUBLISH_STATUS request
        // before then does nothing.
        if (mqttClient == null || !mqttClient.isConnected() || this.willTopic.isEmpty()) return;
        try {
            JsonObject gson = buildStatusPayload("online", new Date());
            byte[] payload = gson.toString().getBytes(StandardCharsets.UTF_8);
            MqttMessage message = new MqttMessage(payload);
            // QoS 1 with retain, matching the last will, so the topic's retained value is
            // whichever of online or offline was published last.
            message.setQos(1);
            message.setRetained(true);
            mqttClient.publish(this.willTopic.trim(), message);
        } catch (MqttException e) {
            Log.e(TAG, "Publish failed: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "PublishOnline error: " + e.getMessage());
        }
    }
    /**
     * True only when MQTT is enabled, a client exists and that client reports a live connection.
     */
    public boolean isConnected() {
        return mqtt_enabled && mqttClient != null && mqttClient.isConnected();
    }

    private void broadcastMessage(String topic, String message) {
        if(!mqtt_enabled) return;
        // Runs on the single worker thread. A task that arrives while 500 are already waiting, or
        // after shutdown, is silently discarded by the rejection policy.
        messageExecutor.execute(() -> {
            try {
                // Parsear el mensaje JSON
                JsonObject jsonObject = null;
                boolean valid = false;
                boolean isTrigger = false;
                boolean isNotification = false;
                boolean expired = false;
                String txtp = "";
                String docno = "";
                String taskTime = "";
                try {
                    Log.d("MQTT_MESSAGE", message);
                    // Any parse failure, including a JSON value that is not an object, leaves
                    // valid false, so the message is dropped at the check below after the time
                    // test.
                    jsonObject = JsonParser.parseString(message).getAsJsonObject();
                    txtp = Utils.JSON_String(jsonObject, "TXTP");
                    docno = Utils.JSON_String(jsonObject, "DOCNO");
                    String senderDevice = Utils.JSON_String(jsonObject, "SENDER_DEVICE");

                    String branch = Utils.JSON_String(jsonObject, "BRANCH");
                    String co = Utils.JSON_String(jsonObject, "CO");
                    taskTime = Utils.JSON_String(jsonObject, "TASK_TIME");

                    // A message is accepted only when CO is non-empty and matches the account
                    // company, and BRANCH matches the account branch, both ignoring case. For
                    // example, CO "01" with an empty BRANCH is accepted only on a device whose
                    // branch is also empty. Messages whose SENDER_DEVICE is this device are then
                    // rejected, so a device ignores its own messages.
                    valid = !co.isEmpty() && co.equalsIgnoreCase(GLOBAL_SESSION.ACCOUNT_COMPANY) && branch.equalsIgnoreCase(GLOBAL_SESSION.ACCOUNT_BRANCH);
                    if(valid && senderDevice.equalsIgnoreCase(GLOBAL_SESSION.DEVICEID)) valid = false;
                    isTrigger = Utils.JSON_String(jsonObject, "IS_TRIGGER").equalsIgnoreCase("Y");
                    isNotification = Utils.JSON_String(jsonObject, "IS_NOTIFICATION").equalsIgnoreCase("Y");
                } catch (Exception e) {
                    Log.e(TAG, "Message parse error: " + e.getMessage());
                }
                try {
                    if (!taskTime.isEmpty()) {
                        Date timeTask = Utils.String2Date("yyyy/MM/dd HH:mm:ss", taskTime);
                        Date timeProcess = new Date();
                        // Age in whole minutes, truncated. A task stamped 10:00:00 and processed
                        // at 10:15:30 gives 930000 / 60000 = 15 and counts as expired; one
                        // processed at 10:14:59 gives 14 and does not.
                        long diff = (timeProcess.getTime() - timeTask.getTime()) / 60000;
                        expired = diff >= 15;
                        if (expired) Log.d("MQTT_TIME", "[TASK]:" + taskTime + " ||| [PROCESS]:" + GLOBAL_SESSION.DTO.format(timeProcess));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Time check error: " + e.getMessage());
                }
                // valid can become true only after a successful parse, so from here on jsonObject
                // is non-null.
                if (!valid) return;
                // DATA_SET is read once; the same object is extended by the notification step and
                // then read by the trigger step below.
                JsonObject dataSET = jsonObject != null ? Utils.JSON_JSONObject(jsonObject, "DATA_SET") : null;
                // Enviar notificacion segun corresponda
                if (isNotification && jsonObject != null && !expired) {
                    try {
                        if (cachedNotificationIcon == null) {
                            Drawable drawable = Utils.getDrawable(this, R.drawable.genesis_64);
                            cachedNotificationIcon = Utils.drawableToIconCompat(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                        // Keeps the low 32 bits of the current time in milliseconds, so
                        // notifications posted at different milliseconds get distinct IDs and do
                        // not replace each other. The same number becomes the PendingIntent
                        // request code.
                        int notificationId = (int) System.currentTimeMillis();
                        String title = Utils.JSON_String(jsonObject, "TITLE");
                        String body = Utils.JSON_String(jsonObject, "MESSAGE");

                        try {
                            // Fills only keys that DATA_SET lacks, so values already in DATA_SET
                            // win over the top-level ones. Without a DATA_SET nothing is added and
                            // the notification carries no extras.
                            for (String key : PARAM_KEYS) {
                                if (dataSET != null && !dataSET.has(key)) {
                                    dataSET.add(key, new JsonPrimitive(Utils.JSON_String(jsonObject, key)));
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Data build error: " + e.getMessage());
                        }

                        sendNotification(cachedNotificationIcon, getString(R.string.app_name), notificationId, title, body, dataSET);
                    } catch (Exception e) {
                        Log.e(TAG, "Notification error: " + e.getMessage());
                    }
                }
                // Enviar un brodcasting local para la actividad principal
                try {
                    // Broadcast the message received
                    if (!isTrigger) {
                        Intent originalIntent = new Intent("MQTT_MESSAGE_RECEIVED");
                        originalIntent.putExtra("topic", topic);
                        originalIntent.putExtra("message", message);
                        localBroadcastManager.sendBroadcast(originalIntent);
                    }
                    try {
                        // An accepted message always has a parsed object, so the else branch is
                        // reached only for expired messages. These send a bare REFRESH trigger
                        // instead of their content.
                        if (jsonObject != null && !expired) {
                            String title = Utils.JSON_String(jsonObject, "TITLE");
                            String body = Utils.JSON_String(jsonObject, "MESSAGE");
                            Intent intent = new Intent("mqtt_trigger");

                            intent.putExtra("TITLE", title);
                            intent.putExtra("BODY", body);
                            intent.putExtra("TXTP", txtp);
                            intent.putExtra("DOCNO", docno);
                            intent.putExtra("ACTION",Utils.JSON_String(jsonObject, "ACTION"));
                            intent.putExtra("ACTION_TYPE",Utils.JSON_String(jsonObject, "ACTION_TYPE"));
                            intent.putExtra("PARAM1",Utils.JSON_String(jsonObject, "PARAM1"));
                            intent.putExtra("PARAM2",Utils.JSON_String(jsonObject, "PARAM2"));
                            intent.putExtra("PARAM3",Utils.JSON_String(jsonObject, "PARAM3"));
                            intent.putExtra("PARAM4",Utils.JSON_String(jsonObject, "PARAM4"));
                            intent.putExtra("PARAM5",Utils.JSON_String(jsonObject, "PARAM5"));
                            intent.putExtra("USERCODE",Utils.JSON_String(jsonObject, "USERCODE"));
                            intent.putExtra("DEVICE_NAME",Utils.JSON_String(jsonObject, "DEVICE_NAME"));
                            intent.putExtra("LATITUDE",Utils.JSON_Double(jsonObject, "LATITUDE"));
                            intent.putExtra("LONGITUDE",Utils.JSON_Double(jsonObject, "LONGITUDE"));

                            try {
                                // DATA_SET entries are added only under names not already set, so
                                // the fixed extras above keep their top-level values, including
                                // PARAM keys copied into DATA_SET earlier. When DATA_SET is
                                // absent, the catch below logs the error and the trigger is still
                                // broadcast with the fixed extras.
                                for (Map.Entry<String, JsonElement> entry : dataSET.entrySet()) {
                                    if (!intent.hasExtra(entry.getKey()))
                                        intent.putExtra(entry.getKey(), entry.getValue().getAsString());
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "Data merge error: " + e.getMessage());
                            }
                            localBroadcastManager.sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("mqtt_trigger");
                            intent.putExtra("REFRESH", true);
                            localBroadcastManager.sendBroadcast(intent);
                        }
                    } catch (Exception e) {
                        Log.e("MQTT_BROADCAST", e.getMessage());
                    }
                } catch (Exception e) {
                    Log.e("MQTT_BROADCAST", e.getMessage());
                }
            } catch (Throwable e) {
                Log.e("MQTT_BROADCAST", e.getMessage());
            }
        });
    }
    /**
     * Sends the same status under two actions, MQTT_STATUS_CHANGED and mqtt_status, each with a
     * "status" extra; a listener may register for either.
     */
    private void broadcastStatus(String status) {
        if(!mqtt_enabled) return;
        Log.d("MQTT_STATUS", status);
        // Any status other than DISCONNECTED, such as CONNECTED or SUBSCRIBED, sets the shared
        // flag to true.
        GLOBAL_SESSION.MQTT_STATUS = !status.equalsIgnoreCase("DISCONNECTED");
        Intent intent = new Intent("MQTT_STATUS_CHANGED");
        intent.putExtra("status", status);
        localBroadcastManager.sendBroadcast(intent);
        Intent statusIntent = new Intent("mqtt_status");
        statusIntent.putExtra("status", status);
        localBroadcastManager.sendBroadcast(statusIntent);
    }
    /**
     * Shows one notification on the channel made in createNotificationChannel. A null or empty
     * title falls back to the app name, and the tap intent opens PARENT_CLASS with every DATA_SET
     * entry as a string extra.
     */
    private void sendNotification(IconCompat icon, String defaultTitle, int NotificationID, String title, String body, JsonObject dataSET) {
        try {
            String appTitle = (title == null || title.isEmpty()) ? defaultTitle : title;
            String CHANNEL_ID = GLOBAL_SESSION.CURRENT_APPID + "_notifications";
            Intent intent = (PARENT_CLASS != null) ? new Intent(this, PARENT_CLASS) : null;
            if (dataSET != null && intent != null) {
                for (Map.Entry<String, JsonElement> entry : dataSET.entrySet())
                    intent.putExtra(entry.getKey(), entry.getValue().getAsString());
            }

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(icon)
                            .setContentTitle(appTitle)
                            .setContentText(body)
                            .setAutoCancel(true);

            if (intent != null) {
                // If the activity is already running, the intent is delivered to that instance and
                // activities above it are closed, instead of a new instance being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Passing NotificationID as the request code keeps each notification's
                // PendingIntent distinct, since extras alone do not make two PendingIntents
                // differ. The intent is one-shot and immutable.
                int flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                PendingIntent pendingIntent = PendingIntent.getActivity(this, NotificationID, intent, flag);
                notificationBuilder.setContentIntent(pendingIntent);
            }
            // Mostrar la notificación
            notificationManager.notify(NotificationID, notificationBuilder.build());
        } catch (Exception e) {
            Log.e("MqttForegroundService", "Notification error: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Pending reconnects are removed first, so a reconnect queued before this point does not
        // run during teardown. The executor then gets up to 2 seconds to finish queued messages
        // before the remaining tasks are interrupted.
        super.onDestroy();
        try{
            GLOBAL_SESSION.MQTT_STATUS = false;
            mainHandler.removeCallbacksAndMessages(null);
            // Shutdown executor properly
            if (messageExecutor != null) {
                messageExecutor.shutdown();
                try {
                    if (!messageExecutor.awaitTermination(2, TimeUnit.SECONDS)) {
                        messageExecutor.shutdownNow(); // Forcefully stop remaining tasks
                    }
                } catch (InterruptedException e) {
                    messageExecutor.shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
            // Close MQTT client properly
            if (mqtt_enabled && mqttClient != null) {
                try{
                    mqttClient.disconnect();
                    mqttClient.unregisterResources();
                    mqttClient = null; // Ensure the instance is cleared
                }catch(Exception e)
                {
                    Log.e(TAG, "Error during disconnect: " + e.getMessage());
                }
                Log.d(TAG, "MQTT Service destroyed");
            }
        }catch (Exception e) {
            Log.e(TAG, "onDestroy error: " + e.getMessage());
        }
    }
}
