package com.solrinix.genesis_core.view;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.APPFCMProjects;
import com.solrinix.stub.PromotionsPushActions;
import com.solrinix.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The back office: SystemSettingsActivity, the core library's entry that the host starts from
 * its manifest (nothing in the app opens it), and the promotions, push notification and payment
 * gateway screens it opens, each opened with the intent its opener builds.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsTest {

    private StubServer server;
    private SystemSettingsActivity hub;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
        hub = Robolectric.buildActivity(SystemSettingsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void hubOpensEachBackOfficeScreenAndSendsTheDatabaseTasksToTheProfilesServer() {
        waitFor("the hub's page", () -> text(hub, R.id.txtTitle).contains("DB: demo_traders"));
        Map<Integer, Class<?>> screens = Map.of(
                R.id.btnParameters, ParametersActivity.class, R.id.btnWidgets, SystemWidgetsActivity.class,
                R.id.btnImages, SystemAppImagesActivity.class, R.id.btnBanners, AppBannersActivity.class,
                R.id.btnPromotions, AppPromotionsActivity.class, R.id.btnCoupons, SysAppCouponActivity.class,
                R.id.btnBlacklist, AppStockBlacklistActivity.class, R.id.btnPushNotification, SysPushNotificationActivity.class,
                R.id.btnPaygate, SysPaygateActivity.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            hub.findViewById(screen.getKey()).performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(screen.getValue().getName(), next.getComponent().getClassName());
        }

        // Each task of the DB dialog goes to the current profile's server with its own action, and
        // the server's answer (what it did on the profile's database) is shown.
        String[][] tasks = {{"DB Setup", "DB", "Database demo_traders is set up for GENVIPREGISTER"},
                {"DB Records", "DBRECORDS", "Database demo_traders holds "},
                {"Cache Flush", "FLUSH", "The cache of database demo_traders was already empty."}};
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3};
        for (int i = 0; i < tasks.length; i++) {
            hub.findViewById(R.id.btnDBSettings).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialogText().contains("DEMO01"));
            assertEquals(tasks[i][0], ((Button) dialog.findViewById(buttons[i])).getText().toString());
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            String answer = tasks[i][2];
            waitFor("the server's answer to " + tasks[i][1], () -> dialogText().contains(answer));
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void promotionsAreListedPerAppAddedFromThePickedHeaderAndRemoved() {
        AppPromotionsActivity promos = openFromHub(R.id.btnPromotions, AppPromotionsActivity.class);
        RecyclerView list = promos.findViewById(R.id.lstEvents);
        waitFor("the customer app's promotions", () -> titles(list).equals(List.of("CPR0001 - CPR", "VAR0001 - VAR")));
        assertEquals("Buy two, get the third free", text(items(list).get(1), R.id.txtBody));
        search(promos.findViewById(R.id.edtWords), "winter");
        waitFor("the search", () -> titles(list).equals(List.of("CPR0001 - CPR")));
        search(promos.findViewById(R.id.edtWords), "");
        waitFor("the whole list again", () -> titles(list).size() == 2);
        select(promos.findViewById(R.id.spType), 1);
        waitFor("the web store's promotions", () -> titles(list).equals(List.of("CPR0001 - CPR")));
        select(promos.findViewById(R.id.spType), 0);
        waitFor("the customer app's promotions", () -> titles(list).size() == 2);

        // Add: the header picker lists the company's contract promotions and returns the one tapped.
        promos.findViewById(R.id.btnAdd).performClick();
        Intent pick = shadowOf(promos).getNextStartedActivity();
        assertEquals("CPR", pick.getStringExtra("PROMO_TYPE"));
        SelectPromoHDRActivity picker = open(SelectPromoHDRActivity.class, pick);
        RecyclerView headers = picker.findViewById(R.id.lstEvents);
        waitFor("the contract promotions", () -> titles(headers).equals(List.of("CPR - CPR0001", "CPR - CPR0002")));
        search(picker.findViewById(R.id.edtWords), "staff");
        waitFor("the search", () -> titles(headers).equals(List.of("CPR - CPR0002")));
        items(headers).get(0).performClick();
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        shadowOf(promos).receiveResult(pick, Activity.RESULT_OK, picked);
        waitFor("the added promotion", () -> titles(list).contains("CPR0002 - CPR") && titles(list).size() == 3);
        assertEquals("Staff contract prices", text(items(list).get(titles(list).indexOf("CPR0002 - CPR")), R.id.txtBody));

        // The same promotion twice is refused, and the list stays as it was.
        shadowOf(promos).receiveResult(pick, Activity.RESULT_OK, picked);
        waitFor("the refusal", () -> dialogText().contains("already shown in APP"));
        ShadowDialog.getLatestDialog().dismiss();
        waitFor("the list", () -> titles(list).size() == 3);

        items(list).get(titles(list).indexOf("CPR0002 - CPR")).findViewById(R.id.btn1).performClick();
        waitFor("the removal", () -> titles(list).equals(List.of("CPR0001 - CPR", "VAR0001 - VAR")));
        assertEquals(3, PromotionsPushActions.rows(server, PromotionsPushActions.APP_PROMOTIONS).size());
    }

    @Test
    public void notificationGoesToThePickedDevicesOrAfterConfirmationToAllOfTheProject() {
        SysPushNotificationActivity push = openFromHub(R.id.btnPushNotification, SysPushNotificationActivity.class);
        Spinner projects = push.findViewById(R.id.spFCMproject);
        waitFor("the client apps' projects", () -> projects.getAdapter() != null && projects.getAdapter().getCount() == 2);
        assertEquals("demo-shop-app", ((APPFCMProjects) projects.getSelectedItem()).ProjectID);
        assertEquals("demo-loyalty-app", ((APPFCMProjects) projects.getItemAtPosition(1)).ProjectID);
        EditText devices = push.findViewById(R.id.edtDevices);

        // The device picker pages the project's devices, most recently active first.
        push.findViewById(R.id.addDevice).performClick();
        Intent pick = shadowOf(push).getNextStartedActivity();
        assertEquals("demo-shop-app", pick.getStringExtra("FCM_PROJECT"));
        SelectFCMTokensActivity picker = open(SelectFCMTokensActivity.class, pick);
        RecyclerView list = picker.findViewById(R.id.lstEvents);
        waitFor("the first page", () -> titles(list).size() == 12);
        assertEquals("SHOP-DEV-13 - Mia's phone", titles(list).get(0));
        assertEquals("1/2", footer(picker));
        pagerButton(picker, "2").performClick();
        waitFor("the second page", () -> titles(list).equals(List.of("SHOP-DEV-01 - Amara's phone", "- Web browser")));
        items(list).get(1).performClick();
        waitFor("the refusal", () -> dialogText().contains("Invalid Token"));
        assertFalse(picker.isFinishing());
        items(list).get(0).performClick();
        shadowOf(push).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("shop-token-01", devices.getText().toString());

        push.findViewById(R.id.addDevice).performClick();
        pick = shadowOf(push).getNextStartedActivity();
        picker = open(SelectFCMTokensActivity.class, pick);
        RecyclerView found = picker.findViewById(R.id.lstEvents);
        search(picker.findViewById(R.id.edtWords), "grace");
        waitFor("the search", () -> titles(found).equals(List.of("SHOP-DEV-07 - Grace's phone")));
        items(found).get(0).performClick();
        shadowOf(push).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("shop-token-01, shop-token-07", devices.getText().toString());

        ((EditText) push.findViewById(R.id.edtTitle)).setText("Weekend sale");
        ((EditText) push.findViewById(R.id.edtBody)).setText("Everything 20% off");
        push.findViewById(R.id.btnDone).performClick();
        waitFor("the post", () -> dialogText().contains("posted to 2 device(s)"));
        assertEquals("", devices.getText().toString());
        List<JsonObject> sent = PromotionsPushActions.rows(server, PromotionsPushActions.PUSH_NOTIFICATIONS);
        assertEquals(1, sent.size());
        assertEquals("demo-shop-app", sent.get(0).get("PROJECTID").getAsString());
        assertEquals("Weekend sale", sent.get(0).get("TITLE").getAsString());
        assertEquals("[\"shop-token-01\",\"shop-token-07\"]", sent.get(0).get("DEVICES").toString());
        ShadowDialog.getLatestDialog().dismiss();

        // No device given: posted to every device of the project once confirmed; not without a title.
        ((EditText) push.findViewById(R.id.edtBody)).setText("Doors open at 8");
        push.findViewById(R.id.btnDone).performClick();
        assertTrue(dialogText().contains("All Devices"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        waitFor("the refusal", () -> dialogText().contains("needs a title"));
        assertEquals("Doors open at 8", ((EditText) push.findViewById(R.id.edtBody)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) push.findViewById(R.id.edtTitle)).setText("Opening hours");
        push.findViewById(R.id.btnDone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        waitFor("the post", () -> dialogText().contains("posted to 14 device(s)"));
        sent = PromotionsPushActions.rows(server, PromotionsPushActions.PUSH_NOTIFICATIONS);
        assertEquals(2, sent.size());
        assertEquals(14, sent.get(1).getAsJsonArray("DEVICES").size());
    }

    @Test
    public void paymentGatewaysAreListedAndEachOpensItsPagedLog() {
        SysPaygateActivity gates = openFromHub(R.id.btnPaygate, SysPaygateActivity.class);
        RecyclerView list = gates.findViewById(R.id.lstEvents);
        waitFor("the gateways", () -> titles(list).equals(List.of("CARDPAY - Card payments",
                "EFTPAY - Instant bank transfer", "WALLET - Store wallet (not set up)")));
        assertTrue(text(items(list).get(0), R.id.txtBody).contains("API ID: cp-demo-001"));
        search(gates.findViewById(R.id.edtWords), "bank");
        waitFor("the search", () -> titles(list).equals(List.of("EFTPAY - Instant bank transfer")));
        search(gates.findViewById(R.id.edtWords), "");
        waitFor("the gateways", () -> titles(list).size() == 3);

        items(list).get(0).performClick();
        Intent next = shadowOf(gates).getNextStartedActivity();
        assertEquals("CARDPAY", next.getStringExtra("CODE"));
        assertEquals("cp-demo-001", next.getStringExtra("APIID"));
        SysPaygateLogActivity log = open(SysPaygateLogActivity.class, next);
        RecyclerView entries = log.findViewById(R.id.lstEvents);
        waitFor("the log's first page", () -> titles(entries).size() == 12);
        assertEquals("1/2", footer(log));
        assertTrue(text(items(entries).get(0), R.id.txtBody).contains("SO01012"));
        pagerButton(log, "2").performClick();
        waitFor("the log's second page", () -> titles(entries).size() == 1);
        search(log.findViewById(R.id.edtWords), "refund");
        waitFor("the search", () -> titles(entries).equals(List.of(
                "https://pay.demo.invalid/v1/refund", "https://pay.demo.invalid/v1/refund")));

        // A gateway without an API id has no log to show: its log screen closes at once.
        items(list).get(2).performClick();
        next = shadowOf(gates).getNextStartedActivity();
        assertEquals("", next.getStringExtra("APIID"));
        SysPaygateLogActivity none = open(SysPaygateLogActivity.class, next);
        waitFor("the log screen to close", none::isFinishing);
    }

    // ---- steps ----

    private <T extends Activity> T openFromHub(int button, Class<T> screen) {
        hub.findViewById(button).performClick();
        return open(screen, shadowOf(hub).getNextStartedActivity());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Picks a spinner entry and lays the spinner out, which is when it tells its listener. */
    private static void select(Spinner spinner, int position) {
        settle();
        spinner.setSelection(position);
        spinner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        spinner.layout(0, 0, 1080, 200);
    }

    private static void search(EditText box, String words) {
        settle();
        box.setText(words);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** The screen's own footer, not one of the list's rows' footers. */
    private static String footer(Activity screen) {
        return footerIn(screen.getWindow().getDecorView()).getText().toString();
    }

    private static TextView footerIn(View view) {
        if (view.getId() == R.id.txtFooter) return (TextView) view;
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = footerIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The rows of a list, laid out as on a tall screen. */
    private static List<View> items(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) rows.add(holder.itemView);
        }
        return rows;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View row : items(list)) titles.add(text(row, R.id.txtTitle));
        return titles;
    }

    private static Button pagerButton(Activity screen, String label) {
        ViewGroup pager = screen.findViewById(R.id.pagePager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            Button button = (Button) pager.getChildAt(i);
            if (button.getText().toString().equals(label)) return button;
        }
        throw new AssertionError("No page button " + label);
    }
}
