package com.solrinix.genesis_core.services;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.solrinix.genesis_core.ConnectionsActivity;
import com.solrinix.genesis_core.R;
import com.solrinix.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.List;

/** Job: the network check service and receiver, whose network_status the screens' cloud icons follow. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCheckTest {

    private StubServer server;
    private ConnectivityManager network;
    private NetworkInfo connected;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
        network = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = network.getActiveNetworkInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int icon(ImageView logo) {
        return shadowOf(logo.getDrawable()).getCreatedFromResId();
    }

    /** The newest network_status broadcast. */
    private static Intent lastStatus() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("network_status".equals(sent.get(i).getAction())) return sent.get(i);
        }
        return null;
    }

    private static void offline(ConnectivityManager network) {
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void theCloudIconFollowsTheServiceAndTheReceiver() {
        ActivityController<ConnectionsActivity> screen = Robolectric.buildActivity(ConnectionsActivity.class,
                clickStarts(openMain(), R.id.btnDB, ConnectionsActivity.class)).setup();
        ImageView logo = screen.get().findViewById(R.id.imgLogo);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent started = null;
        for (Intent i; (i = app.getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(NetworkCheckService.class.getName())) started = i;
        }
        assertNotNull("the screen started no network check", started);
        Robolectric.buildService(NetworkCheckService.class, started).create().startCommand(0, 1);

        // A check every 5 seconds: no network, then network and a server connection.
        offline(network);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("the crossed cloud", () -> icon(logo) == R.drawable.cloud_cross);
        assertFalse(lastStatus().getBooleanExtra("connected", true));
        shadowOf(network).setActiveNetworkInfo(connected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("the cloud", () -> icon(logo) == R.drawable.cloud);
        assertTrue(lastStatus().getBooleanExtra("connected", false));
        assertTrue(lastStatus().getBooleanExtra("server_reachable", false));

        // The network goes: the system's connectivity broadcast reaches the receiver at once.
        offline(network);
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the receiver's status", () -> icon(logo) == R.drawable.cloud_cross);
        assertFalse(lastStatus().getBooleanExtra("connected", true));
        assertFalse(lastStatus().hasExtra("server_reachable"));

        screen.pause();
        Intent stopped = app.getNextStoppedService();
        assertEquals(NetworkCheckService.class.getName(), stopped.getComponent().getClassName());
    }
}
