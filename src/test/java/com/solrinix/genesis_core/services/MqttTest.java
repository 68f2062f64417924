package com.solrinix.genesis_core.services;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.stub.StubServer;

import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.ProcessBuilder.Redirect;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The MQTT path against a real broker (Debian's mosquitto on a free loopback port): BootReceiver
 * schedules MqttWorker, which starts MqttForegroundService through MqttServiceHelper when the MQTT
 * setting is on; the service turns incoming messages into notifications and local broadcasts, and
 * publishes for the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttTest {

    private StubServer server;
    private int port;
    private File brokerConfig;
    private Process broker;
    private MqttClient other;
    private ServiceController<MqttForegroundService> service;
    private final List<Intent> broadcasts = new ArrayList<>();
    private final BroadcastReceiver recorder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent);
        }
    };

    @Before
    public void setUp() throws Exception {
        resetSession();
        GLOBAL_SESSION.mqttServiceHelper = null;
        GLOBAL_SESSION.MQTT_STATUS = false;
        server = startServer();
        register(server);
        signIn(server, "ADMIN");
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        startBroker();
        mqttSettings("Y");
        startWorkManager();
        LocalBroadcastManager local = LocalBroadcastManager.getInstance(context());
        for (String action : new String[]{"MQTT_MESSAGE_RECEIVED", "mqtt_trigger", "mqtt_status"}) {
            local.registerReceiver(recorder, new IntentFilter(action));
        }
    }

    @After
    public void tearDown() throws Exception {
        LocalBroadcastManager.getInstance(context()).unregisterReceiver(recorder);
        if (other != null && other.isConnected()) other.disconnect();
        if (service != null) service.destroy();
        stopBroker();
        server.stop();
    }

    @Test
    public void bootSchedulesTheWorkerEveryFifteenMinutes() throws Exception {
        mqttSettings("N");
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitFor("the worker to be scheduled", () -> workSpec() != null);

        assertEquals(1, workInfos().size());
        WorkSpec spec = workSpec();
        assertEquals(MqttWorker.class.getName(), spec.workerClassName);
        assertTrue(spec.isPeriodic());
        assertEquals(TimeUnit.MINUTES.toMillis(15), spec.intervalDuration);
    }

    @Test
    public void workerStartsTheServiceOnlyWhenMqttIsOn() throws Exception {
        mqttSettings("N");
        bindableService();
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // A periodic work's period starts anew once its run has finished.
        waitFor("the worker to run", () -> workSpec() != null && workSpec().periodStartTime > 0);
        assertFalse(GLOBAL_SESSION.mqttServiceHelper.mqtt_enabled);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        assertNull(GLOBAL_SESSION.mqttServiceHelper.myService);
        service.destroy();

        // The next start of the device, with the setting on.
        resetSession();
        GLOBAL_SESSION.mqttServiceHelper = null;
        mqttSettings("Y");
        startMqtt();
        assertSame(service.get(), GLOBAL_SESSION.mqttServiceHelper.myService);
        assertTrue(service.get().isConnected());
        assertTrue(GLOBAL_SESSION.MQTT_STATUS);
    }

    @Test
    public void messagesBecomeNotificationsAndTriggers() throws Exception {
        startMqtt();
        String otherBranch = message("N", "Y", new Date()).replace("\"BRANCH\":\"001\"", "\"BRANCH\":\"002\"");
        publish("GENESIS-APPS", otherBranch);
        String note = message("N", "Y", new Date());
        publish("GENESIS-APPS", note);
        String trigger = message("Y", "N", new Date());
        publish("DEMO01", trigger);
        waitFor("both messages", () -> received("mqtt_trigger").size() == 2);

        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Member joined", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("0821234567 is now a VIP", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        List<Intent> messages = received("MQTT_MESSAGE_RECEIVED");
        assertEquals(1, messages.size());
        assertEquals("GENESIS-APPS", messages.get(0).getStringExtra("topic"));
        assertEquals(note, messages.get(0).getStringExtra("message"));

        Intent first = received("mqtt_trigger").get(0);
        assertEquals("Member joined", first.getStringExtra("TITLE"));
        assertEquals("0821234567 is now a VIP", first.getStringExtra("BODY"));
        assertEquals("VIP", first.getStringExtra("TXTP"));
        assertEquals("0821234567", first.getStringExtra("MEMBER"));
        Intent second = received("mqtt_trigger").get(1);
        assertEquals("REFRESH_MEMBERS", second.getStringExtra("ACTION"));
        assertEquals("0821234567", second.getStringExtra("PARAM1"));
        assertFalse(second.hasExtra("REFRESH"));
    }

    @Test
    public void messageOlderThanFifteenMinutesIsDropped() throws Exception {
        startMqtt();
        publish("GENESIS-APPS", message("N", "Y", new Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(16))));
        waitFor("the message", () -> received("mqtt_trigger").size() == 1);

        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        Intent trigger = received("mqtt_trigger").get(0);
        assertTrue(trigger.getBooleanExtra("REFRESH", false));
        assertFalse(trigger.hasExtra("TITLE"));
    }

    @Test
    public void publishesReachAnotherSubscriber() throws Exception {
        startMqtt();
        List<MqttMessage> got = new ArrayList<>();
        List<String> topics = new ArrayList<>();
        connectOther();
        IMqttMessageListener listener = (topic, msg) -> {
            synchronized (got) {
                if (msg.isRetained()) return; // the online status the service left at connect
                topics.add(topic);
                got.add(msg);
            }
        };
        other.subscribe("VIP-DESK", 1, listener);
        other.subscribe("devices/+/status", 1, listener);

        service.get().onStartCommand(new Intent("PUBLISH_MESSAGE").putExtra("topic", "VIP-DESK")
                .putExtra("message", "{\"MEMBER\":\"0821234567\"}"), 0, 2);
        service.get().onStartCommand(new Intent("PUBLISH_STATUS"), 0, 3);
        waitFor("both publishes", () -> {
            synchronized (got) {
                return got.size() == 2;
            }
        });

        assertEquals("VIP-DESK", topics.get(0));
        assertEquals("{\"MEMBER\":\"0821234567\"}", new String(got.get(0).getPayload()));
        assertTrue(topics.get(1).startsWith("devices/") && topics.get(1).endsWith("/status"));
        JsonObject status = JsonParser.parseString(new String(got.get(1).getPayload())).getAsJsonObject();
        assertEquals("online", status.get("STATUS").getAsString());
        assertEquals("DEMO01", status.get("SERVER_CODE").getAsString());
        assertEquals("001", status.get("BRANCH").getAsString());
    }

    @Test
    public void brokerDownIsBroadcastAsDisconnected() throws Exception {
        stopBroker();
        bindableService();
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitFor("the status", () -> !statuses().isEmpty());

        assertEquals(List.of("DISCONNECTED"), statuses());
        assertFalse(GLOBAL_SESSION.MQTT_STATUS);
        assertFalse(service.get().isConnected());
    }

    // ------------------------------------------------------------------------------------------

    /** Settings 200 host, 201 port, 202 user, 203 password, 205 "Y" to turn MQTT on. */
    private void mqttSettings(String enabled) {
        db().updateSetting(200, "127.0.0.1");
        db().updateSetting(201, String.valueOf(port));
        db().updateSetting(202, "vipdesk");
        db().updateSetting(203, "secret");
        db().updateSetting(205, enabled);
    }

    /**
     * WorkManager as the manifest's startup provider initialises it when the app starts (Robolectric
     * creates no providers by itself); the previous test's instance is forgotten first.
     */
    private static void startWorkManager() throws Exception {
        setStatic(WorkManagerImpl.class, "sDelegatedInstance");
        setStatic(WorkManagerImpl.class, "sDefaultInstance");
        setStatic(AppInitializer.class, "sInstance");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.solrinix.genvipregister.androidx-startup");
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    private List<WorkInfo> workInfos() {
        try {
            return WorkManager.getInstance(context()).getWorkInfosForUniqueWork("MQTTWorker").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The stored work of the unique name BootReceiver gives it, null before it is enqueued. */
    private WorkSpec workSpec() {
        List<WorkInfo> work = workInfos();
        if (work.isEmpty()) return null;
        String id = work.get(0).getId().toString();
        try { // Room reads off the main thread only
            return CompletableFuture.supplyAsync(() ->
                    WorkManagerImpl.getInstance(context()).getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The service the system would create for the helper's bindService. */
    private void bindableService() {
        service = Robolectric.buildService(MqttForegroundService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), MqttForegroundService.class), service.get().onBind(null));
    }

    /** Starts the device with MQTT on: boot, worker, helper, service, connected and subscribed. */
    private void startMqtt() {
        bindableService();
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // clients/<id>, GENESIS-APPS, the server code and the app id
        waitFor("the service to subscribe", () -> statuses().stream().filter("SUBSCRIBED"::equals).count() == 4);
        assertTrue(statuses().contains("CONNECTED"));
    }

    private List<String> statuses() {
        List<String> out = new ArrayList<>();
        for (Intent intent : received("mqtt_status")) out.add(intent.getStringExtra("status"));
        return out;
    }

    private List<Intent> received(String action) {
        List<Intent> out = new ArrayList<>();
        for (Intent intent : broadcasts) {
            if (action.equals(intent.getAction())) out.add(intent);
        }
        return out;
    }

    private NotificationManager notifications() {
        return (NotificationManager) service.get().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A message of the office for the signed-in company 01, branch 001. */
    private static String message(String isTrigger, String isNotification, Date taskTime) {
        return "{\"CO\":\"01\",\"BRANCH\":\"001\",\"SENDER_DEVICE\":\"OFFICE-PC\",\"TASK_TIME\":\""
                + GLOBAL_SESSION.DTO.format(taskTime) + "\",\"IS_TRIGGER\":\"" + isTrigger
                + "\",\"IS_NOTIFICATION\":\"" + isNotification + "\",\"TITLE\":\"Member joined\","
                + "\"MESSAGE\":\"0821234567 is now a VIP\",\"TXTP\":\"VIP\",\"DOCNO\":\"17\","
                + "\"ACTION\":\"REFRESH_MEMBERS\",\"PARAM1\":\"0821234567\",\"DATA_SET\":{\"MEMBER\":\"0821234567\"}}";
    }

    private void connectOther() throws Exception {
        if (other == null) other = new MqttClient("tcp://127.0.0.1:" + port, "office-pc", new MemoryPersistence());
        if (!other.isConnected()) other.connect();
    }

    private void publish(String topic, String payload) throws Exception {
        connectOther();
        other.publish(topic, payload.getBytes(), 1, false);
    }

    private void startBroker() throws Exception {
        brokerConfig = File.createTempFile("mosquitto", ".conf");
        Files.writeString(brokerConfig.toPath(), "listener " + port + " 127.0.0.1\nallow_anonymous true\n");
        broker = new ProcessBuilder("/usr/sbin/mosquitto", "-c", brokerConfig.getPath())
                .redirectErrorStream(true).redirectOutput(Redirect.DISCARD).start();
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception e) {
                if (!broker.isAlive() || System.currentTimeMillis() > end) throw new IllegalStateException("mosquitto did not start", e);
                Thread.sleep(50);
            }
        }
    }

    private void stopBroker() throws Exception {
        if (broker != null) {
            broker.destroy();
            broker.waitFor(10, TimeUnit.SECONDS);
            broker = null;
        }
        if (brokerConfig != null) brokerConfig.delete();
    }
}
