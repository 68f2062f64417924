package com.solrinix.genesis_core;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.model.SysPrintTemplate;
import com.solrinix.genesis_core.view.PrintTemplatesActivity;
import com.solrinix.stub.LabelServiceStub;
import com.solrinix.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Job: the print templates, opened from Connections' print templates button. */
@RunWith(RobolectricTestRunner.class)
public class PrintTemplatesActivityTest {

    private static final String LABEL_FILE = "^XA\n^FO20,20^A0N,30,30^FDShelf 12^FS\n^XZ\n";

    private StubServer server;
    private LabelServiceStub labels;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
        labels = LabelServiceStub.start(80);
    }

    @After
    public void tearDown() {
        server.stop();
        labels.stop();
    }

    /** The size of the label picture an image view shows, once it shows one. */
    private static String pictureSize(ImageView view) {
        waitFor("the label picture", () -> view.getDrawable() != null);
        Bitmap label = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return label.getWidth() + "x" + label.getHeight();
    }

    /** The codes of the rows shown ("#CODE"), once the list has loaded. */
    private static List<String> shown(PrintTemplatesActivity templates) {
        waitFor("the list", () -> templates.findViewById(R.id.lstEvents).getVisibility() == View.VISIBLE
                || templates.findViewById(R.id.EmptyForm).getVisibility() == View.VISIBLE);
        RecyclerView list = templates.findViewById(R.id.lstEvents);
        List<String> codes = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) return codes;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            codes.add(((TextView) row(list, i).findViewById(R.id.lblName)).getText().toString());
        }
        return codes;
    }

    /** Does what reloads the list, the list hidden first so that shown() waits for the reload. */
    private static void reloadBy(PrintTemplatesActivity templates, Runnable action) {
        templates.findViewById(R.id.lstEvents).setVisibility(View.GONE);
        templates.findViewById(R.id.EmptyForm).setVisibility(View.GONE);
        action.run();
    }

    @Test
    public void addsATemplateFromAFilePreviewsSavesListsByTypeAndDeletes() {
        ConnectionsActivity connections = Robolectric.buildActivity(ConnectionsActivity.class,
                clickStarts(openMain(), R.id.btnDB, ConnectionsActivity.class)).setup().get();
        Intent open = clickStarts(connections, R.id.btnPrintTemplates, PrintTemplatesActivity.class);
        PrintTemplatesActivity templates = Robolectric.buildActivity(PrintTemplatesActivity.class, open).setup().get();
        assertEquals(List.of("#DEFAULT_LABEL"), shown(templates));
        RecyclerView list = templates.findViewById(R.id.lstEvents);
        assertNotEquals(View.VISIBLE, row(list, 0).findViewById(R.id.btnDelete).getVisibility());   // a system template
        assertEquals("600x200", pictureSize(row(list, 0).findViewById(R.id.imgtheme)));   // 7.5 x 2.5 cm, 8 dpmm

        // Add: pick a file.
        templates.findViewById(R.id.btnAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSelectFile).performClick();
        Intent pick = shadowOf(templates).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri file = Uri.parse("content://com.android.externalstorage.documents/document/shelf-label.zpl");
        shadowOf(templates.getContentResolver()).registerInputStream(file,
                new ByteArrayInputStream(LABEL_FILE.getBytes(StandardCharsets.UTF_8)));
        shadowOf(templates).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        Dialog edit = ShadowDialog.getLatestDialog();
        TextView code = edit.findViewById(R.id.txtCode);
        assertEquals("shelf-label.zpl", ((TextView) edit.findViewById(R.id.txtDesc)).getText().toString());
        assertEquals("^XA^FO20,20^A0N,30,30^FDShelf 12^FS^XZ", ((TextView) edit.findViewById(R.id.txtBody)).getText().toString());

        // Preview: a 7.5 x 2.5 cm label at 8 dots a millimetre.
        edit.findViewById(R.id.buttonPreview).performClick();
        waitFor("the preview", () -> ShadowDialog.getLatestDialog() != edit);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("Template: shelf-label.zpl", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        assertEquals("600x200", pictureSize(preview.findViewById(R.id.imgPreview)));
        preview.dismiss();

        // Save: a code is needed, and one not in use.
        edit.findViewById(R.id.button).performClick();
        assertEquals("Please enter a code.", code.getError().toString());
        code.setText("DEFAULT_LABEL");
        edit.findViewById(R.id.button).performClick();
        assertEquals("That code is already in use. Please choose a different one.", code.getError().toString());
        code.setText("SHELF");
        reloadBy(templates, () -> edit.findViewById(R.id.button).performClick());
        assertFalse(edit.isShowing());
        assertTrue(dialogText().contains("Template Saved"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(List.of("#DEFAULT_LABEL", "#SHELF"), shown(templates));
        SysPrintTemplate saved = db().getSysPrintTemplate("SHELF");
        assertEquals("^XA^FO20,20^A0N,30,30^FDShelf 12^FS^XZ", saved.BODY);
        assertEquals("LABEL", saved.TYPE);
        assertEquals("8DPMM", saved.DENSITY);
        assertFalse(saved.IsSystem);

        // Listed by type.
        Spinner type = templates.findViewById(R.id.spType);
        reloadBy(templates, () -> type.setSelection(1));
        assertTrue(shown(templates).isEmpty());
        reloadBy(templates, () -> type.setSelection(0));
        assertEquals(2, shown(templates).size());

        // Delete.
        View shelf = row(list, 1);
        reloadBy(templates, () -> shelf.findViewById(R.id.btnDelete).performClick());
        assertEquals(List.of("#DEFAULT_LABEL"), shown(templates));
        assertNull(db().getSysPrintTemplate("SHELF"));
    }
}
