package com.solrinix.genesis_core;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.stub.StubServer;
import com.solrinix.stub.StubStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: the profile list, opened from Connections' profiles button. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesActivityTest {

    private StubServer server;
    private ConnectionsActivity connections;
    private Intent open;

    @Before
    public void setUp() throws Exception {
        resetSession();
        server = startServer();
        register(server);
        // A second profile, of the client whose database has no record sets yet.
        saveProfile(server, "CLOUD02");
        signIn(server, "ADMIN");
        Intent hub = clickStarts(openMain(), R.id.btnDB, ConnectionsActivity.class);
        connections = Robolectric.buildActivity(ConnectionsActivity.class, hub).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ProfilesActivity openProfiles() {
        open = clickStarts(connections, R.id.btnProfiles, ProfilesActivity.class);
        return Robolectric.buildActivity(ProfilesActivity.class, open).setup().get();
    }

    private static View card(ProfilesActivity profiles, int position) {
        return row(profiles.findViewById(R.id.lstEvents), position);
    }

    private static int rows(ProfilesActivity profiles) {
        return ((RecyclerView) profiles.findViewById(R.id.lstEvents)).getAdapter().getItemCount();
    }

    /** Runs one task of a profile's DB dialog and returns the message of the dialog it ends with. */
    private static String task(ProfilesActivity profiles, int position, int button) {
        card(profiles, position).findViewById(R.id.btnDB).performClick();
        Dialog tasks = ShadowDialog.getLatestDialog();
        tasks.findViewById(button).performClick();
        assertFalse(tasks.isShowing());
        waitFor("the task's answer", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != tasks && d.isShowing();
        });
        Dialog answer = ShadowDialog.getLatestDialog();
        answer.dismiss();
        return ((TextView) answer.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void listsTheProfilesOpensSetupToEditOrAddAndDeletes() {
        ProfilesActivity profiles = openProfiles();
        assertEquals(2, rows(profiles));
        assertEquals("Demo Traders", ((TextView) card(profiles, 0).findViewById(R.id.lblName)).getText().toString());
        assertEquals("Cloud Outfitters", ((TextView) card(profiles, 1).findViewById(R.id.lblName)).getText().toString());

        card(profiles, 1).findViewById(R.id.btnEdit).performClick();
        Intent edit = started(profiles, SetupActivity.class);
        assertEquals("CLOUD02", ((AppProfile) edit.getSerializableExtra("PROFILE")).ServerCode);
        card(profiles, 0).performClick();
        assertEquals("DEMO01", ((AppProfile) started(profiles, SetupActivity.class).getSerializableExtra("PROFILE")).ServerCode);
        profiles.findViewById(R.id.btnAdd).performClick();
        assertFalse(started(profiles, SetupActivity.class).hasExtra("PROFILE"));

        card(profiles, 1).findViewById(R.id.btnDelete).performClick();
        assertEquals(1, rows(profiles));
        assertEquals(1, db().getAppProfiles(APPID).size());
        assertEquals("DEMO01", db().getAppProfiles(APPID).get(0).ServerCode);

        // The last one gone: back to set-up, through Connections to Main.
        card(profiles, 0).findViewById(R.id.btnDelete).performClick();
        assertTrue(profiles.isFinishing());
        assertEquals("XX", shadowOf(profiles).getResultIntent().getStringExtra("Status"));
        shadowOf(connections).receiveResult(open, Activity.RESULT_OK, shadowOf(profiles).getResultIntent());
        assertTrue(connections.isFinishing());
        assertEquals("XX", shadowOf(connections).getResultIntent().getStringExtra("Status"));
    }

    @Test
    public void dbDialogRunsTheSetUpTasksOnTheProfilesDatabase() {
        connections.findViewById(R.id.btnResetParam).performClick();   // the server caches the answer
        waitFor("the parameters", () -> dialogText().contains("Parameters of user ADMIN"));
        ShadowDialog.getLatestDialog().dismiss();
        ProfilesActivity profiles = openProfiles();

        card(profiles, 0).findViewById(R.id.btnDB).performClick();
        String dialog = dialogText();
        assertTrue(dialog, dialog.startsWith("DEMO01\nDB Setup\nDB Records\nCache Flush\n"));
        ShadowDialog.getLatestDialog().dismiss();

        assertEquals("Database demo_traders is set up for GENVIPREGISTER: 0 record set(s) created, 15 already there.",
                task(profiles, 0, R.id.btn1));
        String records = task(profiles, 0, R.id.btn2);
        assertTrue(records, records.contains("Database demo_traders holds ")
                && records.contains("branches 3, ") && records.contains("vip_members 4, "));
        assertEquals("1 cached answer(s) of database demo_traders flushed.", task(profiles, 0, R.id.btn3));
        assertEquals("The cache of database demo_traders was already empty.", task(profiles, 0, R.id.btn3));

        assertEquals("Database cloud_outfitters holds no record sets of GENVIPREGISTER. Run the DB Setup first.",
                task(profiles, 1, R.id.btn2));
        assertTrue(task(profiles, 1, R.id.btn1).startsWith(
                "Database cloud_outfitters is set up for GENVIPREGISTER: 15 record set(s) created (companies, branches,"));
        assertTrue(task(profiles, 1, R.id.btn2).startsWith("Database cloud_outfitters holds 0 record(s) of GENVIPREGISTER:"));
    }
}
