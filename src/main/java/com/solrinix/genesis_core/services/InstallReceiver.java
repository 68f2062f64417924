/*
 * Turns the result broadcast of a PackageInstaller update install into user feedback. A
 * confirmation request becomes a tappable notification that carries the installer's confirm
 * intent. Without that intent, the receiver installs from the apk_path extra, or else opens the
 * Downloads folder. Success or failure is reported through Notify under id 2, and any thrown error
 * also ends in the folder fallback.
 */
package com.solrinix.genesis_core.services;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.solrinix.genesis_core.control.Utils;

import java.io.File;
import java.util.Objects;

// Receives the result from PackageInstaller for an update install.

public class InstallReceiver extends BroadcastReceiver {

    private static final String TAG = "APK_INSTALLER";

    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            Notify.create(context);
            int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1);
            // The getIntExtra default of -1 equals PackageInstaller.STATUS_PENDING_USER_ACTION, so
            // a broadcast with no status extra also lands here and falls through to the apk_path
            // or folder fallback.
            if (status == -1) {
                // User confirmation needed: notify with the installer's confirm intent, else fall back.
                String apkPath = intent.getStringExtra("apk_path");
                Intent confirmIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                if (confirmIntent != null) {
                    confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // FLAG_UPDATE_CURRENT with request code 0 makes a repeated confirm result
                    // replace the earlier pending intent's extras, and a mutability flag must be
                    // given when targeting Android 12 or later.
                    PendingIntent pendingConfirm = PendingIntent.getActivity(
                            context,
                            0,
                            confirmIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    );
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "apk_update")
                            .setContentTitle("Install update")
                            .setContentText("Tap to continue")
                            .setSmallIcon(android.R.drawable.stat_sys_warning)
                            .setLargeIcon(Notify.appIcon(context))
                            .setContentIntent(pendingConfirm)
                            .setAutoCancel(true);
                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    nm.notify(3, builder.build());
                } else if (apkPath != null && !apkPath.isEmpty()) // No confirm intent: install the APK directly
                    Utils.installApkManual(context, apkPath);
                else OpenDirectory(context);
            } else if (status == PackageInstaller.STATUS_SUCCESS) Notify.done(context, 2, "Update installed.");
            else Notify.done(context, 2, "The update could not be installed.");
        }catch (Throwable e){
            e.fillInStackTrace();
            // The catch takes Throwable, so errors as well as exceptions still leave the user with
            // the folder to install from by hand.
            this.OpenDirectory(context);
        }
    }

    void OpenDirectory(Context context){
        try{
            int readPermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean hasPublicStorageAccess = readPermissionCheck == PackageManager.PERMISSION_GRANTED && writePermissionCheck == PackageManager.PERMISSION_GRANTED;
            String destinationFilePath;
            // On Android 11 and later the two permission results are discarded, and only all-files
            // access picks the public Downloads directory; otherwise the app's own Downloads
            // directory is used, and a null there goes to the catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) hasPublicStorageAccess = Environment.isExternalStorageManager();
            if (hasPublicStorageAccess) destinationFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
            else destinationFilePath = Objects.requireNonNull(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)).getPath();
            File file = new File(destinationFilePath);
            Intent intentOpenFld = new Intent(Intent.ACTION_VIEW);
            // The package name serves as the FileProvider authority, and a directory outside that
            // provider's paths throws, which the catch shows as an install error toast.
            Uri uriContentUri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            intentOpenFld.setDataAndType(uriContentUri, "*/*");
            intentOpenFld.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager manager = context.getPackageManager();
            // A null from resolveActivity means no app can view the folder, so a toast is shown
            // instead of a launch.
            if (intentOpenFld.resolveActivity(manager) != null) context.startActivity(intentOpenFld);
            else Toast.makeText(context, "No app on this device can open this.", Toast.LENGTH_SHORT).show();
        }catch (Throwable e){
            e.fillInStackTrace();
            Log.e(TAG, String.valueOf(e.getMessage()));
            Toast.makeText(context, "Install error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // This runs after both the success and error paths, so notification id 2 is removed
        // whenever the folder fallback is reached.
        try{
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2); // remove the update notification
        }catch (Exception e) {
            e.fillInStackTrace();
        }
    }
}
