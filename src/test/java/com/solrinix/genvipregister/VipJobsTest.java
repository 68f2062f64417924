package com.solrinix.genvipregister;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrinix.genesis_core.AuthActivity;
import com.solrinix.genesis_core.PasswordActivity;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.SysParameter;
import com.solrinix.genvipregister.view.MembersActivity;
import com.solrinix.genvipregister.view.RegistrationActivity;
import com.solrinix.stub.StubServer;
import com.solrinix.stub.StubStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's own jobs against the stand-in server: sign-in, main menu, register, members, password. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    private StubServer server;
    private AppProfile profile;

    @Before
    public void setUp() throws Exception {
        resetSession();
        server = startServer();
        profile = register(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void signInShowsAWrongPasswordAndRefusesARightOneForWantOfALicence() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals("N", intent.getStringExtra("BY_PASS_LIC"));
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();

        type(auth, com.solrinix.genesis_core.R.id.edtUser, "ADMIN");
        type(auth, com.solrinix.genesis_core.R.id.edtPassword, "guess");
        auth.findViewById(com.solrinix.genesis_core.R.id.btnOk).performClick();
        waitFor("the refusal of a wrong password", () -> dialogText().contains("password is wrong"));
        ShadowDialog.getLatestDialog().dismiss();

        type(auth, com.solrinix.genesis_core.R.id.edtPassword, "admin123");
        auth.findViewById(com.solrinix.genesis_core.R.id.btnOk).performClick();
        waitFor("the licence refusal", () -> dialogText().toLowerCase().contains("no licence"));
        assertFalse(auth.isFinishing());
        assertFalse(Utils.isSigned(new LOCAL_SESSION(context()), "VIP"));
    }

    /** Splash goes straight to Main for a signed-in user; Main loads the branches. */
    private MainActivity openMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Spinner branches = main.findViewById(R.id.spBranch);
        waitFor("the branches", () -> branches.getAdapter() != null && branches.getAdapter().getCount() > 0);
        return main;
    }

    @Test
    public void mainMenuOpensRegistrationAndMembersWithTheBranchAndSignsOut() {
        signIn(server, "ADMIN");
        MainActivity main = openMain();
        Spinner branches = main.findViewById(R.id.spBranch);
        assertEquals(server.store().rows(StubStore.BRANCHES).size(), branches.getAdapter().getCount());

        main.findViewById(R.id.btnReg).performClick();
        Intent reg = shadowOf(main).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), reg.getComponent().getClassName());
        assertNotNull(reg.getSerializableExtra("BRANCH"));
        main.findViewById(R.id.btnViewMembers).performClick();
        assertEquals(MembersActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(com.solrinix.genesis_core.R.id.btnPower).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.solrinix.genesis_core.R.id.btnYes).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Utils.isSigned(new LOCAL_SESSION(context()), "VIP"));
    }

    private RegistrationActivity openRegistration(MainActivity main) {
        main.findViewById(R.id.btnReg).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        Spinner areas = reg.findViewById(R.id.spAreaDesc);
        waitFor("the debtor areas", () -> areas.getAdapter() != null && areas.getAdapter().getCount() > 0);
        return reg;
    }

    private static void checkCellphone(RegistrationActivity reg, String cell) {
        EditText edtCell = reg.findViewById(R.id.edtCellphone);
        edtCell.setError(null);
        edtCell.setText(cell);
        edtCell.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void registerChecksTheCellphonePrefillsAndSavesANewMember() {
        signIn(server, "ADMIN");
        RegistrationActivity reg = openRegistration(openMain());
        EditText edtCell = reg.findViewById(R.id.edtCellphone);
        View nameField = reg.findViewById(R.id.vwUser);

        checkCellphone(reg, "08255");
        assertNotNull(edtCell.getError());
        assertNotEquals(View.VISIBLE, nameField.getVisibility());

        checkCellphone(reg, "0825550001");   // already a member
        waitFor("the member-exists answer", () -> edtCell.getError() != null);
        assertNotEquals(View.VISIBLE, nameField.getVisibility());

        JsonObject online = server.store().find(StubStore.ONLINE_CUSTOMERS, "CELLPHONE", "0825550101");
        checkCellphone(reg, "0825550101");
        waitFor("the form to open", () -> nameField.getVisibility() == View.VISIBLE);
        assertEquals(online.get("NAME").getAsString(),
                ((EditText) reg.findViewById(R.id.edtUser)).getText().toString());

        type(reg, R.id.edtUser, "");
        reg.findViewById(com.solrinix.genesis_core.R.id.btnDone).performClick();
        assertNotNull(((EditText) reg.findViewById(R.id.edtUser)).getError());

        type(reg, R.id.edtUser, "Nia New");
        reg.findViewById(com.solrinix.genesis_core.R.id.btnDone).performClick();
        waitFor("the saved member", () -> server.store().find(StubStore.VIP_MEMBERS, "CELLNO", "0825550101") != null
                && dialogText().contains(reg.getString(R.string.success_member_saved)));
        JsonObject saved = server.store().find(StubStore.VIP_MEMBERS, "CELLNO", "0825550101");
        assertEquals("Nia New", saved.get("NAME").getAsString());
        assertEquals("0825550101", saved.get("VIPCARDNO").getAsString());

        // A second new member on the same opening is a member of its own, not an update of the first.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();   // the dismissal resets the form
        checkCellphone(reg, "0835550177");
        waitFor("the form to open again", () -> nameField.getVisibility() == View.VISIBLE);
        type(reg, R.id.edtUser, "Theo Two");
        reg.findViewById(com.solrinix.genesis_core.R.id.btnDone).performClick();
        waitFor("the second member", () -> server.store().find(StubStore.VIP_MEMBERS, "CELLNO", "0835550177") != null);
        JsonObject second = server.store().find(StubStore.VIP_MEMBERS, "CELLNO", "0835550177");
        assertEquals("Theo Two", second.get("NAME").getAsString());
        assertEquals("Nia New", server.store().find(StubStore.VIP_MEMBERS, "CELLNO", "0825550101").get("NAME").getAsString());
        assertNotEquals(saved.get("VIPNO").getAsString(), second.get("VIPNO").getAsString());

        // Each save's audit reaches the stand-in, stamped with the branch's stock branch.
        for (JsonObject member : new JsonObject[]{saved, second}) {
            String vipNo = member.get("VIPNO").getAsString();
            waitFor("the audit of " + vipNo, () -> server.store().rows(StubStore.AUDITS).stream().anyMatch(a ->
                    a.get("FormCode").getAsString().equals("NEW") && a.get("Account").getAsString().equals(vipNo)
                            && a.get("STKBRANCH").getAsString().equals("001")));
        }
    }

    @Test
    public void registerAsksForTheCardWhenTheModuleSaysSo() {
        signIn(server, "ADMIN");
        SysParameter cardRequired = new SysParameter();   // as the sign-in stores MOD_PARAM 11 = Y
        cardRequired.CO = "01";
        cardRequired.Branch = "001";
        cardRequired.MODCODE = "MOD";
        cardRequired.paramNO = 11;
        cardRequired.paramValue = "Y";
        db().updateSysParameter(cardRequired);
        RegistrationActivity reg = openRegistration(openMain());
        checkCellphone(reg, "0829990000");
        waitFor("the form to open", () -> reg.findViewById(R.id.vwUser).getVisibility() == View.VISIBLE);
        type(reg, R.id.edtUser, "Carl Card");
        reg.findViewById(com.solrinix.genesis_core.R.id.btnDone).performClick();
        assertNotNull(((EditText) reg.findViewById(R.id.edtVIPCardNo)).getError());
        assertNull(server.store().find(StubStore.VIP_MEMBERS, "CELLNO", "0829990000"));
    }

    @Test
    public void membersArePagedSearchedAndEditedThroughRegistration() {
        for (int i = 10; i < 25; i++) {
            JsonObject m = server.store().find(StubStore.VIP_MEMBERS, "VIPNO", "V000001");
            m.remove("RECID");
            m.addProperty("VIPNO", "V0001" + i);
            m.addProperty("NAME", "Member " + i);
            m.addProperty("VIPCARDNO", "08200000" + i);
            m.addProperty("CELLNO", "08200000" + i);
            server.store().add(StubStore.VIP_MEMBERS, m);
        }
        signIn(server, "ADMIN");
        MainActivity main = openMain();
        main.findViewById(R.id.btnViewMembers).performClick();
        MembersActivity members = Robolectric.buildActivity(MembersActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = members.findViewById(R.id.lstEvents);
        LinearLayout pager = members.findViewById(R.id.pagePager);
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
        assertTrue(pager.getChildCount() > 1);

        pager.getChildAt(1).performClick();   // page 2
        waitFor("the second page", () -> list.getAdapter().getItemCount() < 12
                && ((android.widget.TextView) members.findViewById(R.id.txtFooter)).getText().toString().startsWith("2/"));

        settle();
        EditText words = members.findViewById(R.id.edtWords);
        words.setText("Baker");
        words.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        waitFor("the search", () -> list.getAdapter().getItemCount() == 1);

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(members).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("EDIT", false));
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class, edit).setup().get();
        waitFor("the member's form", () -> reg.findViewById(R.id.vwUser).getVisibility() == View.VISIBLE);
        type(reg, R.id.edtUser, "Ben Baker-Smith");
        reg.findViewById(com.solrinix.genesis_core.R.id.btnDone).performClick();
        waitFor("the saved change", () -> "Ben Baker-Smith".equals(
                server.store().find(StubStore.VIP_MEMBERS, "VIPNO", "V000002").get("NAME").getAsString()));
        assertEquals("the category that the form cannot list is kept", "GOLD",
                server.store().find(StubStore.VIP_MEMBERS, "VIPNO", "V000002").get("VIPCATCODE").getAsString());

        shadowOf(members).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("Status", "0"));
        waitFor("the list to show the change", () -> list.getAdapter().getItemCount() == 0
                || screenText(members).contains("Ben Baker-Smith"));
    }

    @Test
    public void passwordChangeIsMadeOnTheServerAndAMismatchIsRefused() {
        Robolectric.buildActivity(SplashActivity.class).setup();   // the app's start, which opened sign-in
        JsonObject clerk = server.store().find(StubStore.USERS, "USERCODE", "CLERK");
        Intent intent = new Intent(context(), PasswordActivity.class)
                .putExtra("PROFILE", profile).putExtra("USER_TYPE", "USER").putExtra("IS_NEW", "Y")
                .putExtra("USERCODE", "CLERK").putExtra("USERNAME", clerk.get("USERNAME").getAsString())
                .putExtra("USERGROUP", clerk.get("USERGROUP").getAsString());
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();

        type(screen, com.solrinix.genesis_core.R.id.edtPassword, "new-secret");
        type(screen, com.solrinix.genesis_core.R.id.edtConfirmPassword, "other");
        screen.findViewById(com.solrinix.genesis_core.R.id.btnOk).performClick();
        waitFor("the refusal", () -> !dialogText().isEmpty());
        assertFalse(screen.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        type(screen, com.solrinix.genesis_core.R.id.edtConfirmPassword, "new-secret");
        screen.findViewById(com.solrinix.genesis_core.R.id.btnOk).performClick();
        waitFor("the change", screen::isFinishing);
        assertEquals("0", shadowOf(screen).getResultIntent().getStringExtra("Status"));
        assertEquals("new-secret", server.store().find(StubStore.USERS, "USERCODE", "CLERK").get("USERPSWD").getAsString());
    }
}
