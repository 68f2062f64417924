/*
 * Keeps one binding to MqttForegroundService and relays its local broadcasts of incoming messages
 * and status changes to a listener. startService binds with a topic and the caller's class name,
 * and the connection callback then tells the service to connect to the broker. The same call
 * registers the two local receivers once. stopService undoes both steps, and publishMessage and
 * publishStatus forward to the bound service. The isBound and receiversRegistered flags stop
 * repeated calls from binding or registering twice, and mqtt_enabled and valid_mqtt gate starting
 * and stopping.
 */
package com.solrinix.genesis_core.services;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;

public class MqttServiceHelper
{
    private static final String TAG = "MqttServiceHelper";


    /**
     * Static filters shared by every helper; the matching intents carry "topic"/"message" or
     * "status" extras, which the receivers below read.
     */
    private final static IntentFilter FILTER_MESSAGE = new IntentFilter("MQTT_MESSAGE_RECEIVED");
    private final static IntentFilter FILTER_STATUS = new IntentFilter("MQTT_STATUS_CHANGED");
    private final Context context;
    private final LocalBroadcastManager localBroadcastManager;
    private final MqttServiceListener listener;
    /**
     * Both flags are set true by the constructor; startService and stopService act only when both
     * are true, publishMessage checks only mqtt_enabled, and MqttWorker overwrites mqtt_enabled
     * from settings.
     */
    public boolean valid_mqtt;
    public boolean mqtt_enabled=false;
    /**
     * Set in onServiceConnected; nothing in this class resets it to null, so the null checks below
     * only tell whether a connection has ever been made.
     */
    public MqttForegroundService myService;
    /**
     * Becomes true only when the connection callback arrives, not when bindService returns; it
     * becomes false on unbind or disconnect.
     */
    private boolean isBound = false;
    /**
     * Set only after both receivers register, so repeated startService calls register them once.
     */
    private boolean receiversRegistered = false;
    //---------------------------------------------------------------------------------------------------------[MQTT]
    private final ServiceConnection connection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder b)
        {
            // Assumes the binder comes from MqttForegroundService; any other binder would throw
            // ClassCastException here.
            MqttForegroundService.MqttServiceBinder binder = (MqttForegroundService.MqttServiceBinder) b;
            myService = binder.getService();
            isBound = true;
            // The broker connection starts only after the bind completes, so every fresh bind,
            // including the one publishStatus forces, triggers a new connect.
            myService.connectToMqttBroker();
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            Log.e(TAG, "Disconnected Service: " + name);
            // Clearing the flag lets a later startService bind again after the service's process
            // is lost.
            isBound = false;
        }
    };

    private final BroadcastReceiver messageReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The constructor does not check the listener, so with a null listener the broadcasts
            // are dropped; absent extras arrive as null.
            if (listener != null)
            {
                listener.onMessageReceived(
                        intent.getStringExtra("topic"),
                        intent.getStringExtra("message")
                );
            }
        }
    };

    private final BroadcastReceiver statusReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (listener != null)
            {
                listener.onStatusChanged(intent.getStringExtra("status"));
            }
        }
    };

    /**
     * Enables both flags at once, so a new helper can start immediately.
     */
    public MqttServiceHelper(Context context, final MqttServiceListener listener)
    {
        this.context = context;
        this.localBroadcastManager = LocalBroadcastManager.getInstance(context);
        this.mqtt_enabled=true;
        this.valid_mqtt=true;
        this.listener=listener;
    }

    public void startService(final String topic)
    {
        if (mqtt_enabled && valid_mqtt && !isBound)
        {
            try
            {
                Intent serviceIntent = new Intent(context, MqttForegroundService.class);
                serviceIntent.putExtra("topic", topic);
                // Sends the fully qualified name of the caller's context class; under an
                // application context this is the Application class.
                serviceIntent.putExtra("intent_class",context.getClass().getCanonicalName());
                // BIND_AUTO_CREATE creates the service if it isn't running; the boolean result is
                // ignored, and success shows up only through the connection callback.
                context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
            }
            catch (Exception ex)
            {
                Log.e(TAG, "bindService error: " + ex.getMessage());
            }

            // Runs even if bindService threw, because this block sits outside that try.
            if (!receiversRegistered)
            {
                try
                {
                    localBroadcastManager.registerReceiver(messageReceiver, FILTER_MESSAGE);
                    localBroadcastManager.registerReceiver(statusReceiver, FILTER_STATUS);
                    receiversRegistered = true;
                }
                catch (Exception ex)
                {
                    Log.e(TAG, "registerReceiver error: " + ex.getMessage());
                }
            }
        }
    }

    /**
     * Each step is guarded by its own flag, so a second call does nothing; nothing happens once
     * mqtt_enabled is false, which is why MqttWorker calls this before clearing that flag.
     */
    public void stopService()
    {
        if (mqtt_enabled && valid_mqtt)
        {
            if (isBound)
            {
                try
                {
                    // If unbindService throws, isBound stays true, so the next stop tries again.
                    context.unbindService(connection);
                    isBound = false;
                }
                catch (Exception ex)
                {
                    Log.e(TAG, "unbindService error: " + ex.getMessage());
                }
            }

            if (receiversRegistered)
            {
                try
                {
                    localBroadcastManager.unregisterReceiver(messageReceiver);
                    localBroadcastManager.unregisterReceiver(statusReceiver);
                    receiversRegistered = false;
                }
                catch (Exception ex)
                {
                    Log.e(TAG, "unregisterReceiver error: " + ex.getMessage());
                }
            }
        }
    }

    /**
     * Errors thrown by the service are logged and not passed to the caller.
     */
    public void publishMessage(final String topic,final String message)
    {
        if (mqtt_enabled && myService!=null)
        {
            try
            {
                myService.publishMessage(topic,message);
            }
            catch (Exception ex)
            {
                Log.e(TAG, "publishMessage error: " + ex.getMessage());
            }
        }
    }

    /**
     * Publishes an online status when the service reports a live connection; otherwise forces a
     * rebind with the current profile's topic.
     */
    public void publishStatus()
    {
        try
        {
            if (myService!=null && myService.isConnected())
            {
                myService.publishOnline();
            }
            else
            {
                // A live binding is released first so startService's guard lets a rebind through
                // and the rebind delivers a fresh onServiceConnected callback.
                if (isBound)
                {
                    context.unbindService(connection);
                    isBound=false;
                }
                // Forced back on so startService's guard does not block the rebind after settings
                // turned MQTT off; valid_mqtt still gates it.
                mqtt_enabled=true;
                startService(getProfileTopic());
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "publishStatus error: " + ex.getMessage());
        }
    }

    /**
     * Returns the current profile's ServerCode, or an empty string when there is no profile or no
     * code.
     */
    private String getProfileTopic()
    {
        if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.ServerCode == null) return "";
        return GLOBAL_SESSION.CurrentProfile.ServerCode;
    }

    //=========================================================================================================================================
    //=========================================================================================================================================
    //=========================================================================================================================================
    public interface MqttServiceListener
    {
        void onMessageReceived(String topic, String message);
        void onStatusChanged(String status);
    }
    //=========================================================================================================================================
    //=========================================================================================================================================
    //=========================================================================================================================================
}
