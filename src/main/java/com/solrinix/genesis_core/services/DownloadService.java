package com.solrinix.genesis_core.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadService extends Service {

    private static final int NOTIFICATION_ID = 1;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("download_channel", "File Downloads", NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
            }

            builder = new NotificationCompat.Builder(this, "download_channel")
                .setContentTitle("Downloading...")
                .setContentText("Download in progress")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setLargeIcon(Utils.drawableToBitmap(Utils.getDrawable(this, R.drawable.genesis)))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOnlyAlertOnce(false)
                .setProgress(100, 0, false);

        }catch (Exception ex){
            ex.fillInStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if(intent!=null) {
                String url = intent.getStringExtra("url");
                String fileName = intent.getStringExtra("fileName");
                String directory = intent.getStringExtra("directory");
                boolean is_apk = intent.getBooleanExtra("is_apk", false);

                try {
                    Intent I = new Intent("notification_download");
                    I.putExtra("TITLE", "Preparing...");
                    I.putExtra("BODY", "");
                    I.putExtra("PROGRESS", 0);
                    I.putExtra("STATUS", "DOWNLOADING");
                    sendBroadcast(I);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }

                notificationManager.notify(NOTIFICATION_ID, builder.build());
                new Thread(() -> downloadFile(url, directory, fileName, is_apk)).start();
            }else{
                Log.e("DOWNLOAD_URL", "INVALID DOWNLOAD DATA");
            }
        }catch (Exception ex){
            ex.fillInStackTrace();
        }
        return START_NOT_STICKY;
    }

    private void downloadFile(String url, String directory, String fileName, boolean is_apk) {

        Log.w("DOWNLOAD_URL", url);
        Log.w("DOWNLOAD_DIRECTORY", directory);
        Log.w("DOWNLOAD_FILENAME", fileName);

        updateNotification("Preparing <b>"+fileName+"</b>", "", 0);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Failed: " + response);
            updateNotification("Downloading <b>"+fileName+"</b>", "", 0);

            ResponseBody body = response.body();

            String contentDisposition = response.header("Content-Disposition");
            if (contentDisposition != null) {
                try {
                    if (contentDisposition.contains("filename=") && fileName.isEmpty()) {
                        fileName = new File(contentDisposition.split("filename=")[1].replace("\"", "")).getName();
                        if (fileName.equals(".") || fileName.equals("..")) fileName = "";
                    }
                }catch (Exception ex){
                    ex.fillInStackTrace();
                }
            }

           if(fileName.isEmpty()) fileName= "untitled";

            File fileR= new File(directory, fileName);

            long fileSize = body.contentLength();
            long downloaded = 0;
            byte[] data = new byte[4096];
            int count;

            InputStream input = body.byteStream();
            FileOutputStream output = new FileOutputStream(fileR);

            while ((count = input.read(data)) != -1) {
                downloaded += count;
                output.write(data, 0, count);
                int progress = (int) (downloaded * 100 / fileSize);
                updateNotification("","", progress);
            }
            output.flush();
            output.close();
            input.close();
            onDownloadComplete(fileR, is_apk);
        } catch (Exception e) {
            e.fillInStackTrace();
            onDownloadError(e.getMessage());
            Log.e("DOWNLOAD_ERROR", e.getMessage());
            stopSelf();
        }
    }

    private void updateNotification(String title, String body, int progress) {

        try {
            if(!title.isEmpty()) builder.setContentTitle(Utils.fromHtml(title));
            if(!body.isEmpty()) {
                builder.setContentText(Utils.fromHtml(body))
                    .setProgress(100, progress, false);
            }else{
                builder.setProgress(100, progress, false)
                    .setContentText(progress + "%");
            }
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }catch (Exception ex){
            ex.fillInStackTrace();
        }

        try {
            Intent I = new Intent("notification_download");
            I.putExtra("TITLE", title);
            I.putExtra("BODY", body);
            I.putExtra("PROGRESS", progress);
            I.putExtra("STATUS", "DOWNLOADING");
            sendBroadcast(I);
        }catch (Exception ex){
            ex.fillInStackTrace();
        }

    }

    private void onDownloadComplete(File file, boolean is_apk) {

        try {
            Intent I = new Intent("notification_download");
            I.putExtra("TITLE", "Installing...");
            I.putExtra("BODY", "");
            I.putExtra("PROGRESS", 0);
            I.putExtra("STATUS", "COMPLETED");
            sendBroadcast(I);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        try {

            builder.setContentText("Download complete")
                .setProgress(0, 0, false)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setAutoCancel(true);

            String fileName= file.getAbsolutePath();

            String extension = fileName.substring(fileName.lastIndexOf("."));
            Uri fileUri = FileProvider.getUriForFile(this, getPackageName(), file);

            if(!is_apk) {
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, mime);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                notificationManager.notify(NOTIFICATION_ID, builder.build());
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);
                    notificationManager.notify(NOTIFICATION_ID, builder.build());

                    startActivity(intent);
                }catch (Exception ex){
                    // Installer could not be launched; fall back to a generic viewer
                    String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(fileUri, mime);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);
                    notificationManager.notify(NOTIFICATION_ID, builder.build());
                }
            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        stopForeground(false);
        stopSelf();
    }

    private void onDownloadError(String msg) {

        try {
            Intent I = new Intent("notification_download");
            I.putExtra("TITLE", "Error...");
            I.putExtra("BODY", msg);
            I.putExtra("PROGRESS", 0);
            I.putExtra("STATUS", "ERROR");
            sendBroadcast(I);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        builder.setContentTitle("Download Error")
                .setContentText(msg)
                .setProgress(0, 0, false)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setAutoCancel(true);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
        stopForeground(false);
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
