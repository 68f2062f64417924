package com.solrinix.genesis_core.services;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import com.google.gson.JsonObject;
import com.solrinix.genvipregister.SplashActivity;
import com.solrinix.stub.AdminActions;
import com.solrinix.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * The update job from the app's start: SplashActivity's RunInApp_Update finds a newer version in
 * the app store (GET-APPSTORE) and hands it to GLOBAL_SESSION.CheckUpdate, whose DownloadService
 * downloads the file and hands it to the installer, whose status InstallReceiver reports. (The
 * answers of the check itself, newer or not, are ConnectionsActivityTest's.)
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static final String APK = "application/vnd.android.package-archive";

    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        resetSession();
        server = startServer();
        register(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The app store gets a release above the installed 4.11.51, with its file on the stand-in. */
    private String addRelease() {
        JsonObject release = new JsonObject();
        release.addProperty("APP_ID", "genVIPRegister");
        release.addProperty("VERSION", "4.12.0");
        release.addProperty("NOTES", "Faster member lists.");
        release.addProperty("URL", server.httpUrl() + "V1/GET-APPSTORE/genVIPRegister/DOWNLOAD?version=4.12.0");
        AdminActions.of(server).add("app_store", release);
        return release.get("URL").getAsString();
    }

    /** Starts the app at Splash and returns the DownloadService start its update check makes. */
    private Intent startAndAwaitDownload() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("the download to be started", () -> shadowOf(app).peekNextStartedService() != null);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        return download;
    }

    @Test
    public void aSignedInStartDownloadsTheNewerVersionThoughSplashHasClosed() {
        String url = addRelease();
        signIn(server, "ADMIN");
        Intent download = startAndAwaitDownload();
        assertEquals(url, download.getStringExtra("url"));
        assertEquals("genVIPRegister_4.12.0.apk", download.getStringExtra("fileName"));
    }

    @Test
    public void aNewerVersionFoundAtStartIsDownloadedAndHandedToTheInstaller() throws Exception {
        addRelease();

        Intent download = startAndAwaitDownload();

        // The host runs the service; it downloads the file and opens the installer on it.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        Intent[] installer = new Intent[1];
        waitFor("the installer", () -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (APK.equals(next.getType())) installer[0] = next;
            }
            return installer[0] != null;
        });
        File apk = new File(download.getStringExtra("directory"), "genVIPRegister_4.12.0.apk");
        byte[] bytes = Files.readAllBytes(apk.toPath());
        assertTrue("not a package (zip): " + apk, bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K');
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("content", installer[0].getData().getScheme());
        assertTrue(installer[0].getData().getPath().endsWith("/genVIPRegister_4.12.0.apk"));

        // The package installer reports the outcome to InstallReceiver, which shows it.
        new InstallReceiver().onReceive(app, new Intent(app, InstallReceiver.class)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(nm).getNotification(2);
        assertEquals("Update installed.", String.valueOf(done.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertNotNull("no channel for the install notification", nm.getNotificationChannel(done.getChannelId()));
    }
}
