/*
 * Answers any broadcast it receives by checking connectivity and sending a global "network_status"
 * broadcast whose "connected" extra holds the result.
 */
package com.solrinix.genesis_core.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrinix.genesis_core.control.Utils;

public class NetworkCheckReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        boolean connected = Utils.isNetworkConnected(context);
        Intent statusIntent = new Intent("network_status");
        statusIntent.putExtra("connected", connected);
        context.sendBroadcast(statusIntent);
    }
}
