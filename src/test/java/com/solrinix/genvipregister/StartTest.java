package com.solrinix.genvipregister;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.solrinix.genesis_core.AdminSettingActivity;
import com.solrinix.genesis_core.AuthActivity;
import com.solrinix.genesis_core.ManualProfileActivity;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.SetupActivity;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.view.CameraScanner;
import com.solrinix.stub.StubServer;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;

/**
 * Job 1, the first start: Splash opens Setup, which registers the device with a client code the
 * stand-in knows, or saves a profile typed in by hand or scanned from a QR code; the admin
 * settings behind today's PIN choose the cloud host set-up asks. Also the README's start command:
 * it prints the screens it passes through.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        resetSession();
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent setupIntent;

    private SetupActivity openSetupFromSplash(SplashActivity splash) {
        Intent next = setupIntent = shadowOf(splash).getNextStartedActivity();
        assertNotNull("Splash opened nothing", next);
        assertEquals(SetupActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SetupActivity.class, next).setup().get();
    }

    private void enterClient(SetupActivity setup, String code) {
        ((EditText) setup.findViewById(R.id.edtClient)).setText(code);
        setup.findViewById(R.id.btnOk).performClick();
    }

    @Test
    public void firstStartRegistersAndMovesOnToSignIn() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        SetupActivity setup = openSetupFromSplash(splash);
        System.out.println("Screen: SetupActivity\n" + screenText(setup));

        enterClient(setup, "DEMO01");
        waitFor("the set-up to finish", setup::isFinishing);
        Intent result = shadowOf(setup).getResultIntent();
        assertEquals("XX", result.getStringExtra("Status"));

        List<AppProfile> profiles = db().getAppProfiles(APPID);
        assertEquals(1, profiles.size());
        assertEquals("DEMO01", profiles.get(0).ServerCode);
        assertEquals("demo_traders", profiles.get(0).Primary_DB_NAME);

        shadowOf(splash).receiveResult(setupIntent, Activity.RESULT_OK, result);
        Intent auth = shadowOf(splash).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        System.out.println("Next screen: " + auth.getComponent().getShortClassName());
    }

    @Test
    public void unknownClientShowsTheServersMessageAndEmptyOneIsRefused() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SetupActivity setup = openSetupFromSplash(splash);

        enterClient(setup, "");
        assertNotNull(((EditText) setup.findViewById(R.id.edtClient)).getError());

        enterClient(setup, "NOBODY");
        waitFor("the server's answer", () -> dialogText().contains("not registered"));
        assertFalse(setup.isFinishing());
        assertTrue(db().getAppProfiles(APPID).isEmpty());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Setup's result handed back to Splash, which must then open sign-in. */
    private void movesOnToSignIn(SplashActivity splash, SetupActivity setup) {
        assertTrue(setup.isFinishing());
        assertEquals("XX", shadowOf(setup).getResultIntent().getStringExtra("Status"));
        shadowOf(splash).receiveResult(setupIntent, Activity.RESULT_OK, shadowOf(setup).getResultIntent());
        started(splash, AuthActivity.class);
    }

    @Test
    public void aManualProfileNeedsTheServerCodeAndIsSaved() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SetupActivity setup = openSetupFromSplash(splash);
        Intent open = clickStarts(setup, R.id.btnManual, ManualProfileActivity.class);
        ManualProfileActivity manual = Robolectric.buildActivity(ManualProfileActivity.class, open).setup().get();

        manual.findViewById(R.id.btnOk).performClick();
        assertEquals("Please enter the server code.", ((EditText) manual.findViewById(R.id.edtClient)).getError().toString());
        assertTrue(db().getAppProfiles(APPID).isEmpty());

        type(manual, R.id.edtClient, "DEMO01");
        type(manual, R.id.edtDebtorAccount, "CASH01");
        type(manual, R.id.edtCompanyName, "Demo Traders");
        type(manual, R.id.edtPrimary_DB_HOST, "127.0.0.1");
        type(manual, R.id.edtPrimary_DB_NAME, "demo_traders");
        manual.findViewById(R.id.btnOk).performClick();
        assertTrue(manual.isFinishing());
        AppProfile saved = db().getAppProfiles(APPID).get(0);
        assertEquals("Demo Traders", saved.Name);
        assertEquals("demo_traders", saved.Primary_DB_NAME);
        assertEquals("DEMO01", db().getSettings().get(1));
        assertEquals("CASH01", db().getSettings().get(4));

        shadowOf(setup).receiveResult(open, Activity.RESULT_OK, shadowOf(manual).getResultIntent());
        movesOnToSignIn(splash, setup);
    }

    /** Setup's scan button, the camera view delivering text as a read, its result back in Setup. */
    private static void scan(SetupActivity setup, String text) {
        Intent open = clickStarts(setup, R.id.btnScanQR, CameraScanner.class);
        CameraScanner scanner = Robolectric.buildActivity(CameraScanner.class, open).setup().get();
        ViewGroup content = scanner.findViewById(android.R.id.content);
        ((ZXingScannerView) content.getChildAt(0)).deliverResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        shadowOf(setup).receiveResult(open, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    @Test
    public void aScannedQrOfAClientSavesItsProfileWithoutTheServerAndOtherTextIsRefused() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SetupActivity setup = openSetupFromSplash(splash);
        scan(setup, "DEMO01");
        assertTrue(dialogText().contains("Invalid QR code format"));
        ShadowDialog.getLatestDialog().dismiss();

        server.stop();   // a QR with the database fields needs no server
        scan(setup, "{\"SERVER_CODE\":\"DEMO01\",\"ACCOUNT\":\"CASH01\",\"APPID\":\"" + APPID + "\","
                + "\"NAME\":\"Demo Traders\",\"LOCALPROTOCOL\":\"https://\",\"LOCALSERVER\":\"\","
                + "\"PRIMARY_DB_HOST\":\"127.0.0.1\",\"PRIMARY_DB_PORT\":\"3306\",\"PRIMARY_DB_USER\":\"demo\","
                + "\"PRIMARY_DB_PWD\":\"demo-db-pass\",\"PRIMARY_DB_NAME\":\"demo_traders\"}");
        AppProfile saved = db().getAppProfiles(APPID).get(0);
        assertEquals("DEMO01", saved.ServerCode);
        assertEquals("demo_traders", saved.Primary_DB_NAME);
        assertEquals("demo", saved.Primary_DB_USER);
        movesOnToSignIn(splash, setup);
    }

    @Test
    public void todaysPinOpensAdminSettingsWhoseCloudHostTheNextSetUpAsks() {
        String standIn = db().getSettings().get(7);
        db().updateSetting(7, "cloud.invalid");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SetupActivity setup = openSetupFromSplash(splash);
        setup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txtInput)).setText(Utils.PinFormat.format(new Date()));
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        Intent open = started(setup, AdminSettingActivity.class);
        AdminSettingActivity admin = Robolectric.buildActivity(AdminSettingActivity.class, open).setup().get();

        type(admin, R.id.edtCloudHost, " " + standIn + " ");
        admin.findViewById(R.id.btnOk).performClick();
        assertTrue(admin.isFinishing());
        assertEquals(standIn, db().getSettings().get(7));
        shadowOf(setup).receiveResult(open, Activity.RESULT_OK, shadowOf(admin).getResultIntent());

        enterClient(setup, "DEMO01");   // answered only by the stand-in at the typed host
        waitFor("the set-up to finish", setup::isFinishing);
        assertEquals("DEMO01", db().getAppProfiles(APPID).get(0).ServerCode);
        movesOnToSignIn(splash, setup);
    }
}
