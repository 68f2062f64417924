package com.solrinix.genesis_core.view;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * PDFViewerActivity, opened by the host with one of its extras (nothing in the app opens it):
 * a file and a URL are loaded into the PDF view, which reports their pages, saved and shared; the
 * bundled manual opens; a missing document shows its error.
 */
@RunWith(RobolectricTestRunner.class)
public class PDFViewerActivityTest {

    private HttpServer web;
    private byte[] pdf;

    @Before
    public void setUp() throws Exception {
        resetSession();
        pdf = pdf(2);
        // A web server of the host's, on loopback: /invoice.pdf, anything else 404.
        web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        web.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/invoice.pdf");
            exchange.getResponseHeaders().set("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? pdf.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) out.write(pdf);
            }
        });
        web.start();
    }

    @After
    public void tearDown() {
        web.stop(0);
    }

    /** A PDF of empty pages with its cross-reference table. */
    private static byte[] pdf(int pages) {
        String[] objects = new String[2 + pages];
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            objects[2 + i] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] >>";
            kids.append(i + 3).append(" 0 R ");
        }
        objects[0] = "<< /Type /Catalog /Pages 2 0 R >>";
        objects[1] = "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>";
        StringBuilder doc = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(doc.length());
            doc.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = doc.length();
        doc.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) doc.append(String.format("%010d 00000 n \n", offset));
        doc.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return doc.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private PDFViewerActivity open(String key, Object value) {
        Intent intent = new Intent(context(), PDFViewerActivity.class);
        if (value instanceof File) intent.putExtra(key, (File) value);
        else if (value != null) intent.putExtra(key, (String) value);
        return Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
    }

    /** Closes the dialog the last screen showed (dialogText reads the newest dialog of any screen). */
    private static void closeDialog() {
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Waits for the screen's status callback to log the load's success and page 1 of pages. */
    private static void awaitPages(int pages) {
        waitFor("the load and its " + pages + " page(s)", () -> {
            List<String> logged = new ArrayList<>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PDF Status")) logged.add(item.msg);
            return logged.stream().anyMatch(m -> m.startsWith("Load successful: "))
                    && logged.contains("Page changed: 1 / " + pages);
        });
        ShadowLog.reset();
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks Share; returns the shared document's URI (the host has one app to share with). */
    private static Uri share(PDFViewerActivity viewer) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf");
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.mail";
        target.activityInfo.name = "com.example.mail.Compose";
        shadowOf(viewer.getPackageManager()).addResolveInfoForIntent(send, target);
        while (shadowOf(viewer).getNextStartedActivity() != null) {
            // what the screen opened before (its permission request)
        }
        viewer.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return shared.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void opensAFileAndAUrlAndSavesAndSharesThem() throws Exception {
        File invoice = new File(context().getFilesDir(), "documents/invoice.pdf");
        invoice.getParentFile().mkdirs();
        Files.write(invoice.toPath(), pdf);

        PDFViewerActivity viewer = open("FILE", invoice);
        assertEquals("invoice.pdf", ((TextView) viewer.findViewById(R.id.txtHeader)).getText().toString());
        assertTrue(visible(viewer, R.id.btnShare) && visible(viewer, R.id.btnSave));
        awaitPages(2);

        // Save: the host's document picker returns where to write; the PDF is copied there.
        viewer.findViewById(R.id.btnSave).performClick();
        ShadowActivity.IntentForResult create = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        assertEquals("invoice.pdf", create.intent.getStringExtra(Intent.EXTRA_TITLE));
        Uri chosen = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fcopy.pdf");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(viewer.getContentResolver()).registerOutputStream(chosen, written);
        shadowOf(viewer).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("File saved.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(pdf, written.toByteArray());

        Uri shared = share(viewer);
        assertEquals("content", shared.getScheme());
        assertTrue(shared.getPath().endsWith("/documents/invoice.pdf"));

        // A URL: the view downloads it; Share sends the downloaded copy (no Save for a URL).
        String url = "http://127.0.0.1:" + web.getAddress().getPort() + "/invoice.pdf";
        PDFViewerActivity online = open("URL_STRING", url);
        assertEquals(url, ((TextView) online.findViewById(R.id.txtHeader)).getText().toString());
        assertTrue(visible(online, R.id.btnShare));
        assertFalse(visible(online, R.id.btnSave));
        awaitPages(2);
        Uri copy = share(online);
        assertEquals("content", copy.getScheme());
        assertTrue(copy.getPath(), copy.getPath().startsWith("/cache/"));
        assertArrayEquals(pdf, Files.readAllBytes(new File(context().getCacheDir(), copy.getLastPathSegment()).toPath()));
    }

    @Test
    public void opensTheBundledManual() {
        open("MANUAL", "");
        awaitPages(1);
    }

    @Test
    public void aMissingDocumentShowsItsError() {
        open("FILE", new File(context().getFilesDir(), "documents/gone.pdf"));
        waitFor("the error", () -> dialogText().contains("The file could not be found."));

        closeDialog();
        String url = "http://127.0.0.1:" + web.getAddress().getPort() + "/gone.pdf";
        open("URL_STRING", url);
        waitFor("the error", () -> dialogText().contains("The file could not be found."));

        PDFViewerActivity nothing = open("NONE", null);
        assertEquals("No document was supplied to open. Please go back and select a document.",
                ShadowToast.getTextOfLatestToast());
        assertFalse(visible(nothing, R.id.btnShare) || visible(nothing, R.id.btnSave));
    }
}
