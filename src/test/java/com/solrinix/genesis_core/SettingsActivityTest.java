package com.solrinix.genesis_core;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.view.DirectoryPickerActivity;
import com.solrinix.genvipregister.MainActivity;
import com.solrinix.stub.PrinterStub;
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
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

/** Job: the device settings screen, opened from Main's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static final String SAVED = "Your settings have been saved.";

    private StubServer server;
    private Intent open;
    private File root;

    @Before
    public void setUp() throws Exception {
        resetSession();
        // Granted at install, as a normal permission; the screen asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE);
        server = startServer();
        register(server);
        signIn(server, "ADMIN");
        // The folder chosen earlier (setting 90), with two folders in it.
        root = new File(context().getFilesDir(), "exports");
        assertTrue(new File(root, "Beta").mkdirs());
        assertTrue(new File(root, "Alpha/2024").mkdirs());
        db().updateSetting(90, root.getAbsolutePath());
        MainActivity main = openMain();
        open = clickStarts(main, R.id.btnSettings, SettingsActivity.class);
        assertTrue(open.getBooleanExtra("SHOW_RESET", false));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SettingsActivity openSettings() {
        return Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void pick(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
    }

    private static void turnOn(Activity a, int id) {
        ((CompoundButton) a.findViewById(id)).setChecked(true);
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int picked(Activity a, int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItemPosition();
    }

    private static boolean on(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    private static void save(Activity a, int buttonId) {
        a.findViewById(buttonId).performClick();
        assertTrue(dialogText().contains(SAVED));
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void everySectionIsSavedAndReadBackOnTheNextOpen() throws Exception {
        SettingsActivity settings = openSettings();

        pick(settings, R.id.spProtocol, 0);
        type(settings, R.id.edtNetTimeout, "45");
        save(settings, R.id.btnOk_Network);

        type(settings, R.id.edtReceiptLineChar, "=");
        type(settings, R.id.edtReceiptTotals, "42");
        turnOn(settings, R.id.swtCutReceipt);
        save(settings, R.id.btnOk_Receipt);

        pick(settings, R.id.spDimensionLength, 1);
        pick(settings, R.id.spDimensionWeight, 1);
        save(settings, R.id.btnOk_Dimension);

        pick(settings, R.id.spScannerType, 1);
        type(settings, R.id.edtScannerCaption, "Scan the card");
        type(settings, R.id.edtFocusDelay, "750");
        turnOn(settings, R.id.swtScannerSound);
        save(settings, R.id.btnOk_Scanner);

        type(settings, R.id.edtCardTerminalID, "TERM-07");
        turnOn(settings, R.id.swtCardLive);
        save(settings, R.id.btnOk_CardTerminals);

        pick(settings, R.id.spCameraTypes, 1);
        turnOn(settings, R.id.swtPhotoCompress);
        type(settings, R.id.edtImageHeight, "480");
        type(settings, R.id.edtImageWidth, "640");
        type(settings, R.id.edtCompressQuality, "80");
        type(settings, R.id.edtMaxFileSize, "2048");
        save(settings, R.id.btnOkImageParam);

        pick(settings, R.id.spPrinterLanguage, 1);
        pick(settings, R.id.spPrinterMethod, 1);
        pick(settings, R.id.spPrintOrientation, 1);
        save(settings, R.id.btnOkPrinterParam);

        turnOn(settings, R.id.swtPagination);   // saved as it is switched

        SparseArray<String> stored = db().getSettings();
        String[][] expected = {{"5", "http://"}, {"6", "45"}, {"26", "="}, {"27", "42"}, {"28", "Y"},
                {"9", "cm"}, {"8", "g"}, {"50", "ZXING"}, {"54", "Scan the card"}, {"55", "750"}, {"52", "Y"},
                {"61", "TERM-07"}, {"60", "Y"}, {"18", "ATTACHED"}, {"19", "Y"}, {"16", "480"}, {"15", "640"},
                {"17", "80"}, {"45", "2048"}, {"40", "EPL"}, {"41", "TT"}, {"42", "R"}, {"29", "Y"}};
        for (String[] e : expected) {
            assertEquals("setting " + e[0], e[1], stored.get(Integer.parseInt(e[0])));
        }

        // The next start of the app: the session is read again from the local database.
        resetSession();
        SettingsActivity again = openSettings();
        assertEquals(0, picked(again, R.id.spProtocol));
        assertEquals("45", shown(again, R.id.edtNetTimeout));
        assertEquals("=", shown(again, R.id.edtReceiptLineChar));
        assertEquals("42", shown(again, R.id.edtReceiptTotals));
        assertTrue(on(again, R.id.swtCutReceipt));
        assertTrue(on(again, R.id.swtPagination));
        assertEquals(1, picked(again, R.id.spDimensionLength));
        assertEquals(1, picked(again, R.id.spDimensionWeight));
        assertEquals(1, picked(again, R.id.spScannerType));
        assertEquals("Scan the card", shown(again, R.id.edtScannerCaption));
        assertEquals("750", shown(again, R.id.edtFocusDelay));
        assertTrue(on(again, R.id.swtScannerSound));
        assertEquals("TERM-07", shown(again, R.id.edtCardTerminalID));
        assertTrue(on(again, R.id.swtCardLive));
        assertEquals(1, picked(again, R.id.spCameraTypes));
        assertTrue(on(again, R.id.swtPhotoCompress));
        assertEquals("480", shown(again, R.id.edtImageHeight));
        assertEquals("640", shown(again, R.id.edtImageWidth));
        assertEquals("80", shown(again, R.id.edtCompressQuality));
        assertEquals("2048", shown(again, R.id.edtMaxFileSize));
        assertEquals(1, picked(again, R.id.spPrinterLanguage));
        assertEquals(1, picked(again, R.id.spPrinterMethod));
        assertEquals(1, picked(again, R.id.spPrintOrientation));
    }

    @Test
    public void aZeroTimeoutAndABadReceiptLineAreRefused() {
        SettingsActivity settings = openSettings();

        type(settings, R.id.edtNetTimeout, "0");
        settings.findViewById(R.id.btnOk_Network).performClick();
        assertTrue(dialogText().contains("Default Network Timeout Cannot Be Zero"));
        assertNull(db().getSettings().get(6));

        type(settings, R.id.edtReceiptLineChar, "");
        type(settings, R.id.edtReceiptTotals, "40");
        settings.findViewById(R.id.btnOk_Receipt).performClick();
        assertNotNull(((TextView) settings.findViewById(R.id.edtReceiptLineChar)).getError());

        type(settings, R.id.edtReceiptLineChar, "-");
        type(settings, R.id.edtReceiptTotals, "forty");
        settings.findViewById(R.id.btnOk_Receipt).performClick();
        assertNotNull(((TextView) settings.findViewById(R.id.edtReceiptTotals)).getError());
        assertNull(db().getSettings().get(26));
        assertNull(db().getSettings().get(27));
    }

    @Test
    public void printerTestPrintsTheTestPageOnTheNetworkPrinterAndSavesIt() throws Exception {
        PrinterStub printer = new PrinterStub().start();
        try {
            SettingsActivity settings = openSettings();
            pick(settings, R.id.spPrinterTypes, 0);
            waitFor("the network printer fields", () -> !shown(settings, R.id.edtPrinterIP).isEmpty());
            type(settings, R.id.edtPrinterIP, "127.0.0.1");
            type(settings, R.id.edtPrinterPort, String.valueOf(printer.port()));
            settings.findViewById(R.id.btnOkPrinter).performClick();
            waitFor("the printer to be saved", () -> dialogText().contains(SAVED));

            assertTrue(printer.awaitClosed(1, 10_000));
            byte[] page = printer.received().get(0);
            String text = new String(page, StandardCharsets.ISO_8859_1);
            assertArrayEquals(new byte[]{0x1B, '@'}, Arrays.copyOf(page, 2));
            assertTrue(text.contains("TEST PRINT\n"));
            assertTrue(text.contains("Network printer 127.0.0.1:" + printer.port() + "\n"));
            assertArrayEquals(new byte[]{0x1D, 'V', 1}, Arrays.copyOfRange(page, page.length - 3, page.length));
            assertEquals("NET", db().getSettings().get(20));
            assertEquals("127.0.0.1", db().getSettings().get(21));
            assertEquals(String.valueOf(printer.port()), db().getSettings().get(22));
            ShadowDialog.getLatestDialog().dismiss();

            type(settings, R.id.edtPrinterIP, "");
            settings.findViewById(R.id.btnOkPrinter).performClick();
            waitFor("the printer's refusal", () -> dialogText().contains("no printer address is set"));
            assertEquals(1, printer.received().size());
            assertEquals("127.0.0.1", db().getSettings().get(21));
        } finally {
            printer.stop();
        }
    }

    @Test
    public void changeDirectoryPicksAFolderAndSavesIt() {
        SettingsActivity settings = openSettings();
        assertEquals(root.getAbsolutePath(), shown(settings, R.id.txtDirectory));

        Intent pick = clickStarts(settings, R.id.btnChangeDirectory, DirectoryPickerActivity.class);
        assertEquals("PICK_DIRECTORY", pick.getStringExtra("request_code"));
        DirectoryPickerActivity picker = Robolectric.buildActivity(DirectoryPickerActivity.class, pick).setup().get();
        ListView folders = picker.findViewById(R.id.lstFolders);
        assertEquals(2, folders.getAdapter().getCount());
        assertEquals("Alpha\n", texts(folders.getAdapter().getView(0, null, folders)));
        assertEquals("Beta\n", texts(folders.getAdapter().getView(1, null, folders)));

        folders.performItemClick(null, 0, 0);   // into Alpha
        assertEquals(new File(root, "Alpha").getAbsolutePath(), shown(picker, R.id.txtPath));
        assertEquals("2024\n", texts(folders.getAdapter().getView(0, null, folders)));
        picker.findViewById(R.id.btnUp).performClick();
        folders.performItemClick(null, 1, 1);   // into Beta
        picker.findViewById(R.id.btnSelect).performClick();
        assertTrue(picker.isFinishing());

        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        String beta = new File(root, "Beta").getAbsolutePath();
        assertEquals(beta, db().getSettings().get(90));
        assertEquals(beta, shown(settings, R.id.txtDirectory));
        assertTrue(dialogText().contains(SAVED));
        assertFalse("Settings stays open after the pick", settings.isFinishing());
    }

    @Test
    public void volumeKeyPinOpensAdminSettingsOnlyWithTodaysPin() {
        SettingsActivity settings = openSettings();
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        TextView pin = settings.dialogX.findViewById(R.id.txtInput);

        settings.dialogX.findViewById(R.id.button).performClick();
        assertEquals("Please enter your PIN.", pin.getError().toString());

        pin.setText("01011999");
        settings.dialogX.findViewById(R.id.button).performClick();
        assertEquals("That PIN is incorrect. Please try again.", pin.getError().toString());
        assertNull(shadowOf(settings).getNextStartedActivity());

        pin.setText(Utils.PinFormat.format(new Date()));
        settings.dialogX.findViewById(R.id.button).performClick();
        assertFalse(settings.dialogX.isShowing());
        started(settings, AdminSettingActivity.class);
    }
}
