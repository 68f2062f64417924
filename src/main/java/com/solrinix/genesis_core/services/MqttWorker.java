/*
 * WorkManager worker that keeps the shared MQTT helper in line with an app setting. The
 * constructor initialises the global session if needed and creates the shared MqttServiceHelper
 * once, with a listener that does nothing. Each doWork run reads the setting and stops the helper
 * when MQTT has been turned off. It then copies the flag into the helper and starts the service
 * when MQTT is on, this instance hasn't started it, and GLOBAL_SESSION.MQTT_STATUS is false. The
 * isServiceRunning flag belongs to the instance, so it starts false on every run, because
 * WorkManager builds a new worker for each one.
 */
package com.solrinix.genesis_core.services;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;

public class MqttWorker extends Worker
{
    private static final String TAG = "MqttWorker";

    private boolean isServiceRunning = false;

    public MqttWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters)
    {
        super(context, workerParameters);
        // Runs in the constructor so doWork can rely on GLOBAL_SESSION.mqttServiceHelper; if setup
        // fails, doWork's own catch absorbs the resulting errors.
        initMqtt();
    }

    //---------------------------------------------------------------------------------------------------------[MQTT]

    private void initMqtt()
    {
        try
        {
            if (GLOBAL_SESSION.myDB == null)
                GLOBAL_SESSION.ini(getApplicationContext(), GLOBAL_SESSION.CURRENT_APPID);

            // Created once per process and shared; the empty listener discards relayed messages,
            // and the application context lets the binding outlive this worker.
            if(GLOBAL_SESSION.mqttServiceHelper==null)
            GLOBAL_SESSION.mqttServiceHelper=new MqttServiceHelper(getApplicationContext(),new MqttServiceHelper.MqttServiceListener()
            {
                @Override
                public void onMessageReceived(String topic, String message)
                {

                }

                @Override
                public void onStatusChanged(String status)
                {

                }
            });
        }
        catch (Throwable ex)
        {
            Log.e(TAG, "initMqtt error: " + ex.getMessage());
        }
    }

    private void startMqttService()
    {
        // A second start on the same instance republishes status instead of binding again.
        if (isServiceRunning)
        {
            sendDeviceStatus();
            return;
        }

        try
        {
            GLOBAL_SESSION.mqttServiceHelper.startService("");
            // Set even though binding finishes asynchronously and startService logs its own errors
            // without throwing.
            isServiceRunning = true;
        }
        catch (Exception ex)
        {
            Log.e(TAG, "startMqttService error: " + ex.getMessage());
        }
    }

    private void stopMqttService()
    {
        if (!isServiceRunning)
            return;

        try
        {
            GLOBAL_SESSION.mqttServiceHelper.stopService();
            isServiceRunning = false;
        }
        catch (Exception ex)
        {
            Log.e(TAG, "stopMqttService error: " + ex.getMessage());
        }
    }

    public void sendMQTTMessage(String TOPIC, String message)
    {
        // Null or empty messages are dropped, as is anything sent before this instance started the
        // service.
        if (!isServiceRunning || message == null || message.isEmpty())
            return;

        try
        {
            GLOBAL_SESSION.mqttServiceHelper.publishMessage(TOPIC,message);
        }
        catch (Exception ex)
        {
            Log.e(TAG, "sendMQTTMessage error: " + ex.getMessage());
        }
    }

    public void sendDeviceStatus()
    {
        if (!isServiceRunning)
            return;

        try
        {
            GLOBAL_SESSION.mqttServiceHelper.publishStatus();
        }
        catch (Exception ex)
        {
            Log.e(TAG, "sendDeviceStatus error: " + ex.getMessage());
        }
    }

    //---------------------------------------------------------------------------------------------------------

    @NonNull
    @Override
    public Result doWork()
    {
        try
        {
            if (isStopped()) return Result.success();

            if (GLOBAL_SESSION.NeedsRestart())
                GLOBAL_SESSION.ini(getApplicationContext(), GLOBAL_SESSION.CURRENT_APPID);

            // Setting 205 must equal "Y", ignoring case; any other value turns MQTT off.
            boolean mqtt_enabled = Utils.Number_Map_String(GLOBAL_SESSION.SETTINGS, 205).equalsIgnoreCase("Y");

            // Must run before the flag is copied below, because stopService does nothing once the
            // helper's mqtt_enabled is false.
            if (!mqtt_enabled && GLOBAL_SESSION.mqttServiceHelper.mqtt_enabled)
                GLOBAL_SESSION.mqttServiceHelper.stopService();

            GLOBAL_SESSION.mqttServiceHelper.mqtt_enabled = mqtt_enabled;

            if (mqtt_enabled && !isServiceRunning && !GLOBAL_SESSION.MQTT_STATUS)
                startMqttService();
        }
        catch (Throwable ex)
        {
            Log.e(TAG, "doWork error: " + ex.getMessage());
        }

        // Returns success even after an error, so WorkManager does not retry this run.
        return Result.success();
    }

    @Override
    public void onStopped()
    {
        super.onStopped();
        // Stops only what this instance started, because stopMqttService returns early while
        // isServiceRunning is false.
        stopMqttService();
    }
}
