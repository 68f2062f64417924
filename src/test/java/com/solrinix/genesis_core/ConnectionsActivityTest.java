package com.solrinix.genesis_core;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import com.google.gson.JsonObject;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.services.DownloadService;
import com.solrinix.stub.AdminActions;
import com.solrinix.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Job: the admin hub, opened from Main's database button. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionsActivityTest {

    private StubServer server;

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

    private ConnectionsActivity openConnections(String userCode) {
        signIn(server, userCode);
        Intent open = clickStarts(openMain(), R.id.btnDB, ConnectionsActivity.class);
        return Robolectric.buildActivity(ConnectionsActivity.class, open).setup().get();
    }

    private static List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor c = db().getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    @Test
    public void resetParametersReloadsThemFromTheServer() {
        ConnectionsActivity connections = openConnections("ADMIN");
        SYSWH stale = new SYSWH();
        stale.CO = "01";
        stale.Branch = "001";
        stale.WH = "99";
        stale.WHNAME = "Closed Store";
        db().createWH(List.of(stale));

        connections.findViewById(R.id.btnResetParam).performClick();
        waitFor("the parameters", () -> dialogText().contains("Parameters of user ADMIN for company 01, branch 001."));

        assertEquals("Y", GLOBAL_SESSION.USER_Param.get(1));
        assertEquals("N", GLOBAL_SESSION.USER_TIL_Param.get(1));
        assertEquals("ZAR", GLOBAL_SESSION.SYS_Param.get(1));
        assertEquals("N", db().getSysParameters("USER_TIL").get(1));
        assertEquals("Y", db().getSysAccess("STK").get(1));
        assertEquals(List.of("Central Shop Floor", "Central Back Store"), column("SELECT _name FROM SysWH ORDER BY _code"));
        assertEquals(List.of("Rita Reed", "Sam Sello"), column("SELECT _name FROM SysSalesRep ORDER BY _code"));
        assertEquals(List.of("E", "S", "Z"), column("SELECT _code FROM SysTAX ORDER BY _code"));
        assertEquals(List.of("IN", "VR"), column("SELECT _TXTP FROM SysTxTp ORDER BY _TXTP"));
        assertEquals(List.of("Administrators", "Sales Staff"), column("SELECT _name FROM SysUserGroup ORDER BY _usergroup"));
        assertEquals(List.of("Demo Traders (Pty) Ltd"), column("SELECT _name FROM SysCompany"));
        assertEquals(2, db().getSysBranchesForce("01", "", "ASC").size());
        SysUser clerk = db().getUser("CLERK");
        assertEquals("Cleo Clerk", clerk.USERNAME);
        assertEquals("002", clerk.DEFBRANCH);
        assertNull(db().getUser("NOBODY"));
        assertEquals("001", db().getSYSBRSHARE("01", "001").SHSTK);
        assertEquals("Street", db().getSettings().get(11));
        assertEquals("Postal Code", db().getSettings().get(14));
    }

    @Test
    public void aResetForAUserTheServerNoLongerAcceptsEndsInItsMessage() {
        // GONE signed in before the server set the user inactive.
        ConnectionsActivity connections = openConnections("GONE");
        assertTrue(db().getSysParameters("VIP").size() > 0);

        connections.findViewById(R.id.btnResetParam).performClick();
        waitFor("the refusal", () -> dialogText().contains("User GONE is not active."));
        assertEquals(0, db().getSysParameters("VIP").size());
        assertTrue(column("SELECT _code FROM SysWH").isEmpty());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        ConnectionsActivity connections = openConnections("ADMIN");
        File cache = connections.getCacheDir();
        File nested = new File(cache, "images/logo.png");
        assertTrue(nested.getParentFile().mkdirs());
        Files.write(nested.toPath(), new byte[]{1, 2, 3});
        Files.write(new File(cache, "report.pdf").toPath(), new byte[]{4});

        connections.findViewById(R.id.btnClearCache).performClick();
        assertArrayEquals(new String[0], cache.list());
    }

    @Test
    public void checkUpdateTellsOfTheLatestVersionOrDownloadsANewerOne() {
        ConnectionsActivity connections = openConnections("ADMIN");
        connections.findViewById(R.id.btnCheckUpdate).performClick();
        waitFor("the app store's answer", () -> dialogText().contains("This is the latest version (4.11.51)."));
        ShadowDialog.getLatestDialog().dismiss();

        JsonObject release = new JsonObject();
        release.addProperty("APP_ID", "genVIPRegister");
        release.addProperty("VERSION", "4.12.0");
        release.addProperty("URL", server.httpUrl() + "files/genVIPRegister-4.12.0.apk");
        AdminActions.of(server).add("app_store", release);
        connections.findViewById(R.id.btnCheckUpdate).performClick();
        waitFor("the download", () -> dialogText().contains("Version 4.12.0 is being downloaded."));

        Intent download = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(DownloadService.class.getName())) download = i;
        }
        assertNotNull(download);
        assertEquals(server.httpUrl() + "files/genVIPRegister-4.12.0.apk", download.getStringExtra("url"));
        assertEquals("genVIPRegister_4.12.0.apk", download.getStringExtra("fileName"));
        assertTrue(download.getBooleanExtra("is_apk", false));
    }
}
