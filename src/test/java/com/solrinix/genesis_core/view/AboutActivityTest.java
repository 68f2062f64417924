package com.solrinix.genesis_core.view;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.solrinix.genesis_core.ConnectionsActivity;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.SettingsActivity;
import com.solrinix.genvipregister.MainActivity;
import com.solrinix.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the about screen, opened by a tap on a screen's logo. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aLogoOpensItWithTheAppDeviceAndServerFacts() {
        MainActivity main = openMain();
        ConnectionsActivity connections = Robolectric.buildActivity(ConnectionsActivity.class,
                clickStarts(main, R.id.btnDB, ConnectionsActivity.class)).setup().get();
        Intent open = clickStarts(connections, R.id.imgLogo, AboutActivity.class);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                clickStarts(main, R.id.btnSettings, SettingsActivity.class)).setup().get();
        clickStarts(settings, R.id.imgLogo, AboutActivity.class);

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
        String info = ((TextView) about.findViewById(R.id.txtInfo)).getText().toString();
        for (String fact : new String[]{"App ID: genVIPRegister", "App Version: 4.11.51", "App Module: VIP",
                "HTTP Protocol: https://", "Cloud Host: " + server.httpsHost(),
                "CURRENT PROFILE SERVER CODE: DEMO01", "CURRENT PROFILE DATABASE: demo_traders",
                "CURRENT PROFILE URL: http://" + server.httpHost(), "MODEL: " + Build.MODEL,
                "SDK VERSION: " + Build.VERSION.SDK_INT}) {
            assertTrue(fact + " in:\n" + info, info.contains(fact + "\n"));
        }

        clickStarts(about, R.id.btnLiveChats, LiveChatActivity.class);
        about.findViewById(R.id.btnPower).performClick();
        assertTrue(about.isFinishing());
        assertEquals("9", shadowOf(about).getResultIntent().getStringExtra("Status"));
    }
}
