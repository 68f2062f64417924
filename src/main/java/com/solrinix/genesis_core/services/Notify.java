/*
 * Posts download-style notifications on the "apk_update" channel. create registers that channel,
 * show posts a title with an optional progress bar, and done posts the finished state. Reusing the
 * same id replaces the earlier notification instead of adding another.
 */
package com.solrinix.genesis_core.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solrinix.genesis_core.control.Utils;

public class Notify
{
    public static final String CHANNEL = "apk_update";

    public static void create(Context context)
    {
        // Notification channels exist only from Android 8.0; earlier releases skip this and ignore
        // the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL,
                    "App Update",
                    NotificationManager.IMPORTANCE_LOW
            );

            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists adds no duplicate, so calling this more
            // than once does no harm.
            manager.createNotificationChannel(channel);
        }
    }

    public static void show(Context context, int id, String msg, int progress)
    {
        try
        {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                    .setContentTitle(msg)
                    .setLargeIcon(appIcon(context))
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setOnlyAlertOnce(true);
            // A negative progress shows only the title; for example, 40 draws the bar at 40 of 100
            // with the text "40%".
            if (progress >= 0)
            {
                builder.setProgress(100, progress, false)
                        .setContentText(progress + "%");
            }
            NotificationManager nm =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.notify(id, builder.build());
        }
        catch (Exception ex)
        {
            // Errors are swallowed, so a notification failure never reaches the caller.
            ex.fillInStackTrace();
        }
    }

    public static void done(Context context, int id, String msg)
    {
        try
        {
            // No progress is set, so replacing the show notification under the same id removes its
            // bar.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                    .setContentTitle(msg)
                    .setLargeIcon(appIcon(context))
                    .setSmallIcon(android.R.drawable.stat_sys_download_done);
            NotificationManager nm =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.notify(id, builder.build());
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    static Bitmap appIcon(Context context)
    {
        try
        {
            // Returns null on any failure, and the builders then show no large icon.
            return Utils.drawableToBitmap(context.getPackageManager().getApplicationIcon(context.getApplicationInfo()));
        }
        catch (Exception ex)
        {
            return null;
        }
    }
}
