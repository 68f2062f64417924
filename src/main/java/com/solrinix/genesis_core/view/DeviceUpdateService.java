package com.solrinix.genesis_core.view;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Started service for device updates. MainActivity stops it when it closes; nothing in the app
 * gives it work, so it only logs being started and stopped.
 */
public class DeviceUpdateService extends Service
{
    private static final String TAG = "DeviceUpdateService";

    @Override
    public IBinder onBind(Intent intent)
    {
        // Started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.i(TAG, "Started");
        // Nothing is pending for it, so the system does not restart it after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy()
    {
        Log.i(TAG, "Stopped");
        super.onDestroy();
    }
}
