package com.solrinix.genesis_core.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            IniMQTT(context);
        }
    }

    public void IniMQTT(Context context){

        try {
            try {
                WorkManager.getInstance(context).cancelAllWorkByTag("MQTTWorker");
            } catch (Exception e) {
                e.fillInStackTrace();
            }
            try {
                WorkManager.getInstance(context).cancelUniqueWork("MQTTWorker");
            } catch (Exception e) {
                e.fillInStackTrace();
            }

            PeriodicWorkRequest uploadRequest = new PeriodicWorkRequest.Builder(MqttWorker.class, 15, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .build();
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("MQTTWorker", ExistingPeriodicWorkPolicy.KEEP, uploadRequest);
        }catch (Throwable ex){
            ex.fillInStackTrace();
        }

    }

}
