package com.solrinix.genesis_core.view;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.view.widget.RecyclerSysAppWidgetAdapter;
import com.solrinix.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The back-office screens that SystemSettingsActivity opens (parameters, widgets, stock pictures,
 * banners, coupons, stock blacklist), each driven from a click on its card on the hub, against
 * the stand-in server, from the state a granted sign-in leaves. The pictures the screens upload
 * are drawn and compressed by Robolectric's JVM-side graphics (a run with its native graphics
 * runtime hung at times).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class BackOfficeTest {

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
    public void parametersAreListedSearchedAndChanged() {
        Activity screen = open(R.id.btnParameters, ParametersActivity.class);
        waitFor("the VIP parameters", () -> listed(screen).contains("Points needed before a member may redeem"));
        assertTrue(listed(screen).contains("Ask for the member's ID number"));
        assertFalse(listed(screen).contains("Print a slip"));

        search(screen, "points");
        waitFor("the search", () -> !listed(screen).contains("ID number"));
        assertTrue(listed(screen).contains("100"));

        // a number parameter refuses text, then takes a number
        row(screen, "Points needed").performClick();
        waitFor("the edit dialog", () -> dialogText().contains("Parameter: #2"));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edtVal)).setText("lots");
        edit.findViewById(R.id.button).performClick();
        waitFor("the refusal", () -> dialogText().contains("takes a number"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) edit.findViewById(R.id.edtVal)).setText("250");
        edit.findViewById(R.id.button).performClick();
        waitFor("the saved value", () -> !edit.isShowing() && listed(screen).contains("250"));

        // a choice parameter is saved by its key and listed by its label
        search(screen, "");
        waitFor("all VIP parameters", () -> listed(screen).contains("ID number"));
        row(screen, "ID number").performClick();
        waitFor("the choice dialog", () -> dialogText().contains("Parameter: #1"));
        Dialog choice = ShadowDialog.getLatestDialog();
        ((Spinner) choice.findViewById(R.id.spVal)).setSelection(1);
        choice.findViewById(R.id.button).performClick();
        waitFor("the saved choice", () -> !choice.isShowing() && texts(row(screen, "ID number")).contains("\nNo\n"));

        ((Spinner) screen.findViewById(R.id.spType)).setSelection(1);
        waitFor("the POS parameters", () -> listed(screen).contains("Print a slip"));
    }

    @Test
    public void widgetsAreAddedEditedReorderedAndRemoved() {
        Activity screen = open(R.id.btnWidgets, SystemWidgetsActivity.class);
        waitFor("the home page's widgets", () -> listed(screen).contains("Bundle deals"));
        assertTrue(texts(row(screen, "Winter deals")).contains("Winter contract prices"));

        screen.findViewById(R.id.btnAdd).performClick();
        waitFor("the new widget dialog", () -> dialogText().contains("New Promotion Widget"));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edtDesc)).setText("Spring bundles");
        ((EditText) add.findViewById(R.id.edtMaxItem)).setText("");
        ((Spinner) add.findViewById(R.id.spPromotion)).setSelection(1);
        add.findViewById(R.id.button).performClick();
        waitFor("the refusal", () -> dialogText().contains("at least one item"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) add.findViewById(R.id.edtMaxItem)).setText("4");
        add.findViewById(R.id.button).performClick();
        waitFor("the new widget", () -> !add.isShowing() && listed(screen).contains("Spring bundles"));
        String added = texts(row(screen, "Spring bundles"));
        assertTrue(added, added.startsWith("4 - PROMOTION") && added.contains("VAR0001")
                && added.contains("Buy two, get the third free"));

        row(screen, "Spring bundles").performClick();
        waitFor("the edit dialog", () -> dialogText().contains("Current Line #4"));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edtDesc)).setText("Spring specials");
        edit.findViewById(R.id.button).performClick();
        waitFor("the edited widget", () -> !edit.isShowing() && listed(screen).contains("Spring specials"));

        // a drag of the last widget one place up swaps the two lines
        RecyclerView list = screen.findViewById(R.id.lstEvents);
        ((RecyclerSysAppWidgetAdapter) list.getAdapter()).swapItems(3, 2);
        waitFor("the new order", () -> texts(row(screen, "Spring specials")).startsWith("3 - ")
                && texts(row(screen, "Bundle deals")).startsWith("4 - "));

        row(screen, "Spring specials").findViewById(R.id.btn1).performClick();
        waitFor("the removal", () -> listed(screen).contains("Bundle deals") && !listed(screen).contains("Spring specials"));
    }

    @Test
    public void stockPicturesAreUploadedServedAndRemoved() throws Exception {
        Activity screen = open(R.id.btnImages, SystemAppImagesActivity.class);
        waitFor("the categories", () -> listed(screen).contains("Womenswear"));
        assertTrue(listed(screen).contains("Men's shirts"));
        search(screen, "shirt");
        waitFor("the search", () -> !listed(screen).contains("Womenswear") && listed(screen).contains("C0101"));

        // a picture of more than 5 MB of pixels is turned away before it is sent
        pickPicture(screen, row(screen, "C0101").findViewById(R.id.btn1), picture(1200, Color.RED));
        waitFor("the refusal", () -> dialogText().contains("too large"));
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(served("APPIMAGES/CAT/C0101/"));

        pickPicture(screen, row(screen, "C0101").findViewById(R.id.btn1), picture(40, Color.RED));
        waitFor("the upload", () -> dialogText().contains("Image Saved!"));
        ShadowDialog.getLatestDialog().dismiss();
        BufferedImage kept = ImageIO.read(new ByteArrayInputStream(served("APPIMAGES/CAT/C0101/")));
        assertEquals(40, kept.getWidth());
        assertEquals(Color.RED, kept.getRGB(20, 20));

        waitFor("the list", () -> listed(screen).contains("C0101"));
        row(screen, "C0101").findViewById(R.id.btn2).performClick();
        waitFor("the removal", () -> dialogText().contains("Image Removed!"));
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(served("APPIMAGES/CAT/C0101/"));
        waitFor("the list", () -> listed(screen).contains("C0101"));
        row(screen, "C0101").findViewById(R.id.btn2).performClick();
        waitFor("the refusal", () -> dialogText().contains("has no picture"));
    }

    @Test
    public void bannersAreAddedEditedAndRemoved() throws Exception {
        Activity screen = open(R.id.btnBanners, AppBannersActivity.class);
        waitFor("the app's banners", () -> listed(screen).contains("Winter warmers"));
        assertTrue(listed(screen).contains("Summer sale"));
        assertFalse(listed(screen).contains("WELCOME"));

        pickPicture(screen, screen.findViewById(R.id.btnAdd), picture(60, Color.BLUE));
        waitFor("the new banner dialog", () -> dialogText().contains("New Banner"));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edtDesc)).setText("Autumn sale");
        add.findViewById(R.id.button).performClick();
        waitFor("the refusal", () -> dialogText().contains("needs an app and a code"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) add.findViewById(R.id.edtCode)).setText("AUTUMN");
        String to = ((EditText) add.findViewById(R.id.edtToDate)).getText().toString();
        ((EditText) add.findViewById(R.id.edtToDate)).setText("2026/04/31");   // April has 30 days
        add.findViewById(R.id.button).performClick();
        waitFor("the refusal of a day that does not exist", () -> dialogText().contains("must be given as yyyy/MM/dd"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) add.findViewById(R.id.edtToDate)).setText(to);
        add.findViewById(R.id.button).performClick();
        waitFor("the new banner", () -> listed(screen).contains("Autumn sale"));
        assertEquals(Color.BLUE, ImageIO.read(new ByteArrayInputStream(served("APPBANNER/AUTUMN", "APP"))).getRGB(5, 5));

        row(screen, "Autumn sale").performClick();
        waitFor("the edit dialog", () -> dialogText().contains("Edit Banner: #AUTUMN"));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edtDesc)).setText("Autumn clearance");
        ((EditText) edit.findViewById(R.id.edtFromDate)).setText("2026/03/01");
        ((EditText) edit.findViewById(R.id.edtToDate)).setText("2026/05/31");
        edit.findViewById(R.id.button).performClick();
        waitFor("the edited banner", () -> listed(screen).contains("Autumn clearance"));
        assertTrue(texts(row(screen, "Autumn clearance")).contains("2026/05/31"));
        assertNotNull("an edit without a picture keeps the picture", served("APPBANNER/AUTUMN", "APP"));

        search(screen, "autumn");
        waitFor("the search", () -> !listed(screen).contains("Summer sale"));
        row(screen, "Autumn clearance").findViewById(R.id.btn1).performClick();
        waitFor("the removal", () -> !listed(screen).contains("Autumn"));
        assertNull(served("APPBANNER/AUTUMN", "APP"));
    }

    @Test
    public void couponsAreRemovedAddedAndEdited() {
        Activity screen = open(R.id.btnCoupons, SysAppCouponActivity.class);
        waitFor("the company's coupons", () -> listed(screen).contains("WELCOME10"));
        assertTrue(listed(screen).contains("VIP25"));
        assertFalse(listed(screen).contains("HARDWARE5"));

        row(screen, "WELCOME10").findViewById(R.id.btn1).performClick();
        waitFor("the removal", () -> listed(screen).contains("VIP25") && !listed(screen).contains("WELCOME10"));

        screen.findViewById(R.id.btnAdd).performClick();
        waitFor("the new coupon dialog", () -> dialogText().contains("New Coupon"));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edtCode)).setText("SPRING15");
        ((EditText) add.findViewById(R.id.edtDesc)).setText("Spring discount");
        add.findViewById(R.id.button).performClick();
        waitFor("the refusal", () -> dialogText().contains("discount must be above 0"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) add.findViewById(R.id.edtAmount)).setText("15");
        add.findViewById(R.id.button).performClick();
        waitFor("the new coupon", () -> !add.isShowing() && listed(screen).contains("SPRING15"));
        assertTrue(texts(row(screen, "SPRING15")).contains("Amount 15.00"));

        row(screen, "SPRING15").performClick();
        waitFor("the edit dialog", () -> dialogText().contains("Edit Coupon: #SPRING15"));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edtAmount)).setText("17.5");
        edit.findViewById(R.id.button).performClick();
        waitFor("the edited coupon", () -> !edit.isShowing() && texts(row(screen, "SPRING15")).contains("Amount 17.50"));

        search(screen, "vip");
        waitFor("the search", () -> !listed(screen).contains("SPRING15") && listed(screen).contains("VIP25"));
    }

    @Test
    public void stockIsBlacklistedAndReleased() {
        Activity screen = open(R.id.btnBlacklist, AppStockBlacklistActivity.class);
        waitFor("the app's blacklist", () -> listed(screen).contains("GIFT-CARD"));
        assertTrue(listed(screen).contains("BAG-PAPER"));

        screen.findViewById(R.id.btnAdd).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        assertTrue(dialogText().contains("Blacklist Stock"));
        add.findViewById(R.id.button).performClick();   // nothing typed: nothing is sent
        assertTrue(add.isShowing());
        ((EditText) add.findViewById(R.id.txtInput)).setText("NO-SUCH-ITEM");
        add.findViewById(R.id.button).performClick();
        waitFor("the refusal", () -> dialogText().contains("no stock item 'NO-SUCH-ITEM'"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) add.findViewById(R.id.txtInput)).setText("SHIRT-RED-L");
        add.findViewById(R.id.button).performClick();
        waitFor("the new entry", () -> listed(screen).contains("Red shirt, large"));
        assertFalse(add.isShowing());

        search(screen, "shirt");
        waitFor("the search", () -> !listed(screen).contains("GIFT-CARD"));
        row(screen, "SHIRT-RED-L").findViewById(R.id.btn1).performClick();
        waitFor("the release", () -> !listed(screen).contains("SHIRT-RED-L"));
    }

    @Test
    public void listsThatAreNotPagedShowTheirCountAfterAPagedList() {
        // Each of the hub's cards, then the promotion header picker (opened with no card).
        int[] cards = {R.id.btnParameters, R.id.btnWidgets, R.id.btnImages, R.id.btnBanners,
                R.id.btnCoupons, R.id.btnBlacklist, R.id.btnPromotions, 0};
        List<Class<? extends Activity>> screens = List.of(ParametersActivity.class, SystemWidgetsActivity.class,
                SystemAppImagesActivity.class, AppBannersActivity.class, SysAppCouponActivity.class,
                AppStockBlacklistActivity.class, AppPromotionsActivity.class, SelectPromoHDRActivity.class);
        Robolectric.buildActivity(SystemSettingsActivity.class).setup();   // sets up the session's connection
        for (int i = 0; i < cards.length; i++) {
            // The member list, one member a page, leaves several pages behind on the connection.
            GLOBAL_SESSION.connection.GetVIPMembers(true, "", "", "", "", "", 1, 1, true);
            assertTrue(GLOBAL_SESSION.connection.TOTAL_PAGES > 1);
            Activity screen = cards[i] != 0 ? open(cards[i], screens.get(i))
                    : Robolectric.buildActivity(screens.get(i), new Intent().putExtra("PROMO_TYPE", "CPR")).setup().get();
            waitFor(screens.get(i).getSimpleName() + "'s count", () -> !rows(screen).isEmpty()
                    && ((TextView) screen.findViewById(R.id.txtFooter)).getText().toString().startsWith("Records"));
            assertNotEquals(View.VISIBLE, screen.findViewById(R.id.pagePager).getVisibility());
        }
    }

    // ---- steps ----

    /** The back-office hub, as the host opens it, then the screen behind one of its cards. */
    private static <T extends Activity> T open(int card, Class<T> screen) {
        SystemSettingsActivity hub = Robolectric.buildActivity(SystemSettingsActivity.class).setup().get();
        hub.findViewById(card).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void search(Activity screen, String words) {
        settle();
        EditText edtWords = screen.findViewById(R.id.edtWords);
        edtWords.setText(words);
        edtWords.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Clicks the view that opens the picture picker and answers it with the bitmap. */
    private static void pickPicture(Activity screen, View opener, Bitmap bitmap) {
        opener.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
    }

    private static Bitmap picture(int size, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /** The rows the list shows, laid out in full. */
    private static List<View> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.lstEvents);
        List<View> rows = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) return rows;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static String listed(Activity screen) {
        StringBuilder out = new StringBuilder();
        for (View row : rows(screen)) out.append(texts(row)).append("--\n");
        return out.toString();
    }

    private static View row(Activity screen, String text) {
        for (View row : rows(screen)) {
            if (texts(row).contains(text)) return row;
        }
        fail("No row shows " + text + " in:\n" + listed(screen));
        return null;
    }

    /** A picture as the screens' cards load it from the server, or null when none is served. */
    private static byte[] served(String path) throws Exception {
        return served(path, GLOBAL_SESSION.CURRENT_APPID);
    }

    private static byte[] served(String path, String app) throws Exception {
        URL url = new URL(GLOBAL_SESSION.connection.ServerURL + "V1/LOCAL-IMAGE/" + app + "/" + path + "?h=200"
                + "&client=" + GLOBAL_SESSION.CurrentProfile.ServerCode + "&co=" + GLOBAL_SESSION.ACCOUNT_COMPANY
                + "&branch=" + GLOBAL_SESSION.ACCOUNT_BRANCH);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            byte[] data = in.readAllBytes();
            return connection.getContentType().startsWith("image/") ? data : null;
        }
    }
}
