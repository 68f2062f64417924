/*
 * Started service that checks connectivity every five seconds and broadcasts "network_status" with
 * "connected" and "server_reachable" extras. A main-thread Handler drives the loop, and each tick
 * hands the check to a single background thread. An atomic flag skips any tick that arrives while
 * the previous check is still running. onDestroy stops the loop and shuts the executor down.
 */
package com.solrinix.genesis_core.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkCheckService extends Service
{
    private static final String TAG = "NetworkCheckService";
    private static final int DELAY = 5000;

    /**
     * True while a check is queued or running; set by compareAndSet in checkAndBroadcast and
     * cleared in its finally block.
     */
    private final AtomicBoolean isRunning = new AtomicBoolean(false);
    /**
     * One intent is reused for every broadcast, with its extras overwritten on each check.
     */
    private final Intent statusIntent = new Intent("network_status");

    private Context appContext;
    private ExecutorService executor;
    private Handler handler;

    private Runnable broadcastRunnable;

    //-------------------------------------
    @Override
    public void onCreate()
    {
        super.onCreate();
        appContext = getApplicationContext();
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());

        broadcastRunnable = () ->
        {
            checkAndBroadcast();
            // Reposts itself after every tick, whatever the check did, so the loop runs until its
            // callbacks are removed.
            handler.postDelayed(broadcastRunnable, DELAY);
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Removing first keeps repeated start commands from stacking parallel loops.
        handler.removeCallbacks(broadcastRunnable);
        handler.postDelayed(broadcastRunnable, DELAY);
        // START_STICKY asks the system to recreate the service after it is killed, which restarts
        // the loop through onStartCommand.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    //-------------------------------------

    private void checkAndBroadcast()
    {
        if (!isRunning.compareAndSet(false, true)) return;

        executor.execute(() ->
        {
            try
            {
                boolean NetworkConnected = Utils.isNetworkConnected(appContext);
                // "Server reachable" only means the network is up and GLOBAL_SESSION.connection is
                // non-null; no request is made to the server.
                boolean ServerConnected = NetworkConnected && GLOBAL_SESSION.connection != null;

                statusIntent.putExtra("connected", NetworkConnected);
                statusIntent.putExtra("server_reachable", ServerConnected);
                sendBroadcast(statusIntent);
            }
            catch (Exception ex)
            {
                Log.e(TAG, "checkAndBroadcast error: " + ex.getMessage());
            }
            finally
            {
                // Cleared in finally so a failed check does not block every later tick.
                isRunning.set(false);
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removing the callbacks first means no new tick tries to use the executor after it shuts
        // down.
        handler.removeCallbacks(broadcastRunnable);
        if (executor != null)
        {
            executor.shutdown();
            try
            {
                // Waits up to two seconds for a running check, then interrupts it.
                if (!executor.awaitTermination(2, TimeUnit.SECONDS))
                {
                    executor.shutdownNow();
                }
            }
            catch (InterruptedException e)
            {
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }
    }
}
