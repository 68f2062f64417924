package com.solrinix.genvipregister;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.solrinix.genesis_core.AuthActivity;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.SetupActivity;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Job 1, the first start: Splash opens Setup, which registers the device with a client code the
 * stand-in knows. Also the README's start command: it prints the screens it passes through.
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
}
