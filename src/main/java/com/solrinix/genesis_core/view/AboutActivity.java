/*
 * Shows an About screen: a header with a power button and a cloud icon for connectivity, and an
 * HTML summary of app settings, the current profile, device build data and site-local IP
 * addresses. onCreate sets up the header controls, then the main controls, which load session
 * settings before building the info text. While the screen is in the foreground, onResume
 * registers a receiver for "network_status" broadcasts and starts NetworkCheckService, and onPause
 * undoes both. The icon follows the server_reachable extra of those broadcasts. Leaving by the
 * power button or by back returns RESULT_OK with Status "9".
 */
package com.solrinix.genesis_core.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class AboutActivity extends MyAppActivity {
    private MyAppActivity curActivity;
    private TextView txtInfo;
    private ImageView imgLogo;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; the empty callback means whatever LiveChatActivity returns is
     * ignored.
     */
    final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {});

    // Create receiver for broadcast
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The action is matched ignoring case, and a broadcast without the
                // server_reachable extra counts as unreachable, so it shows the crossed cloud.
                if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                    boolean isServerReachable = intent.getBooleanExtra("server_reachable", false);
                    Drawable bad = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                    Drawable good = ContextCompat.getDrawable(context, R.drawable.cloud);
                    Drawable resource = !isServerReachable ? bad : good;
                    imgLogo.setImageDrawable(resource);
                }
            } catch (Exception e) {
                // Any failure while swapping the icon is swallowed, so the icon keeps its previous
                // image.
                e.fillInStackTrace();
            }
        }
    };

    void DB_INI() {
        // Settings are loaded only when none exist yet, so reopening the screen reuses what is
        // already in GLOBAL_SESSION. curActivity must already be assigned, which onCreate does
        // before calling loadMain_Controls.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            String APPID = GLOBAL_SESSION.CURRENT_APPID;
            GLOBAL_SESSION.ini(curActivity, APPID);
        }
    }

    void Out() {

        // The caller receives Status "9" as a string extra, and the activity then finishes.
        Intent result = new Intent();
        result.putExtra("Status", "9");
        setResult(RESULT_OK, result);
        curActivity.finish();
    }

    void loadHeader_Controls() {
        // add listener to power button

        // HEADER CONTROLS
        ImageButton btnPower = (ImageButton) findViewById(R.id.btnPower);
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml("About Us"));
        btnPower.setOnClickListener(view -> {
            Out();
        });

        // BEGIN NETWORK STATUS MONITOR
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        Drawable bad = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        Drawable good = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
        // The first icon comes from a local connectivity check, not from server reachability; the
        // receiver replaces it once NetworkCheckService broadcasts.
        Drawable resource = !Utils.isNetworkConnected(curActivity) ? bad : good;
        imgLogo.setImageDrawable(resource);

    }
    void loadMain_Controls() {
        DB_INI();
        // add listener to live chats button

        FloatingActionButton btnLiveChats = (FloatingActionButton) findViewById(R.id.btnLiveChats);
        // txtInfo must be looked up before InfoDisplay runs, because InfoDisplay does nothing
        // while txtInfo is null.
        txtInfo =(TextView) findViewById(R.id.txtInfo);

        InfoDisplay();
        btnLiveChats.setOnClickListener(view -> {

            Intent mIntent = new Intent(curActivity, LiveChatActivity.class);
            launchActivity.launch(mIntent);

        });
    }

    void InfoDisplay() {

        if (txtInfo != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("<h3>App Info</h3>");
            sb.append("App Name: <strong>").append(curActivity.getResources().getString(R.string.app_name)).append("</strong><br/>");
            sb.append("App ID: <strong>").append(GLOBAL_SESSION.CURRENT_APPID).append("</strong><br/>");
            sb.append("App Version: <strong>").append(GLOBAL_SESSION.APP_VERSION).append("</strong><br/>");
            sb.append("App Module: <strong>").append(GLOBAL_SESSION.CURRENT_MODULE).append("</strong><br/>");
            sb.append("HTTP Protocol: <strong>").append(GLOBAL_SESSION.HTTP_PROTOCOL).append("</strong><br/>");
            sb.append("Cloud Host: <strong>").append(GLOBAL_SESSION.CLOUDHOST).append("</strong><br/>");
            // PROFILE INFO
            if (GLOBAL_SESSION.CurrentProfile != null) {
                sb.append("<hr/><h3>Profile Info</h3>");
                sb.append("CURRENT PROFILE SERVER CODE: <strong>").append(GLOBAL_SESSION.CurrentProfile.ServerCode).append("</strong><br/>");
                sb.append("CURRENT PROFILE DATABASE: <strong>").append(GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME).append("</strong><br/>");
                // Protocol and host are joined with nothing between them, so the URL reads
                // correctly only if ServerProtocol carries its own separator.
                sb.append("CURRENT PROFILE URL: <strong>").append(GLOBAL_SESSION.CurrentProfile.ServerProtocol).append(GLOBAL_SESSION.CurrentProfile.ServerHost).append("</strong><br/>");
            }
            // END PROFILE INFO
            sb.append("<hr/><h3>Device Info</h3>");
            sb.append("DEVICE ID: <strong>");
            sb.append(GLOBAL_SESSION.DEVICEID).append("</strong><br/>");
            sb.append("MANUFACTURER: <strong>");
            sb.append(android.os.Build.MANUFACTURER).append("</strong><br/>");
            sb.append("MODEL: <strong>");
            sb.append(android.os.Build.MODEL).append("</strong><br/>");
            sb.append("SDK VERSION: <strong>");
            sb.append(android.os.Build.VERSION.SDK_INT).append("</strong><br/>");
            sb.append("SDK VERSION RELEASE: <strong>");
            sb.append(android.os.Build.VERSION.RELEASE).append("</strong><br/>");
            // END DEVICE INFO

            sb.append("<hr/><h3>Network Info</h3>");
            try {
                // Iterate over all network interfaces
                int ipc = 0;
                // ipc counts across all interfaces, not per interface, so numbering runs on. For
                // example, two interfaces with one site-local address each give "IP ADDRESS #1"
                // and "IP ADDRESS #2". If no site-local address is found, the Network Info heading
                // stands alone.
                for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements(); ) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    InetAddress inetAddress;

                    // Enumerate all addresses for the current network interface
                    for (Enumeration<InetAddress> addresses = networkInterface.getInetAddresses(); addresses.hasMoreElements(); ) {
                        inetAddress = addresses.nextElement();
                        // Only site-local addresses are listed
                        if (inetAddress.isSiteLocalAddress()) {
                            // Append the IP address
                            ipc++;
                            sb.append("IP ADDRESS #").append(ipc).append(": <strong>");
                            sb.append(inetAddress.getHostAddress()).append("</strong><br/>");
                        }
                    }
                }

            } catch (Exception e) {
                e.fillInStackTrace();
                // The ERR line is appended after any addresses already listed before the failure,
                // and the rest of the text is still shown.
                sb.append("IP ADDRESS: <strong>ERR</strong><br/>");
            }
            // END NETWORK INFO

            txtInfo.setText(Utils.fromHtml(sb.toString()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in the load methods, or those
        // lookups return null.
        setContentView(R.layout.activity_about);

        try {
            Binding(null);
            // curActivity is assigned before the load methods because DB_INI, the icon lookup and
            // InfoDisplay all use it. The header loads before the main controls.
            curActivity = this;
            loadStatus_Controls();
            loadHeader_Controls();

            loadMain_Controls();

        } catch (Exception e) {

            // Any exception during setup shows an error and leaves the controls set up so far in
            // place.
            UserMessage.showError(this, "load this screen", e);
        }
    }

    @Override
    public void onBackPressed() {
        // Out() sets the result before the default back handling finishes the activity, since
        // finishing hands on the result set so far.
        Out();
        super.onBackPressed();
    }

    // Register broadcast receiver when the activity becomes visible
    @Override
    protected void onResume() {
        super.onResume();
        try {

            // Register broadcast receiver
            IntentFilter intentFilter = new IntentFilter("network_status");
            // From Android 13 on, registering for non-system broadcasts requires an export flag.
            // RECEIVER_EXPORTED also accepts "network_status" broadcasts sent by other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, intentFilter, RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, intentFilter);
            }
            Intent intent = new Intent(this, NetworkCheckService.class);
            // The service is started on every resume and stopped on every pause, so network checks
            // run only while this screen is in the foreground.
            startService(intent); // Start the service
        } catch (Exception e) {
            e.fillInStackTrace();
            UserMessage.logInternal("onResume", e);
        }

    }
    // Unregister broadcast receiver when the activity becomes inactive
    @Override
    protected void onPause() {
        super.onPause();
        try {

            // If registration failed in onResume, unregisterReceiver throws
            // IllegalArgumentException; it is caught and logged here, and in that case stopService
            // is skipped.
            unregisterReceiver(networkStatusReceiver);
            Intent intence = new Intent(this, NetworkCheckService.class);
            stopService(intence);
        } catch (Exception e) {
            e.fillInStackTrace();
            UserMessage.logInternal("onPause", e);
        }

    }

}
