package com.solrinix.genesis_core;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.view.TriggersActivity;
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

/** Job: the queued triggers, opened from Connections' triggers button. */
@RunWith(RobolectricTestRunner.class)
public class TriggersActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
        queue("001", "SAVE_DOC", "INV0001", "0", "");
        queue("001", "UPDATE_SYSNUMBER", "", "0", "");
        queue("001", "SAVE_DOC", "INV0002", "2", "Server offline");
        queue("002", "SAVE_DOC", "INV0900", "0", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void queue(String branch, String task, String docNo, String status, String response) {
        AppTrigger t = new AppTrigger();
        t.CO = "01";
        t.BRANCH = branch;
        t.TASK = task;
        t.DOCNO = docNo;
        t.STATUS = status;
        t.RES_MSG = response;
        t.REQ_DATE = "2026/12/13";
        t.REQ_TIME = "09:15:00";
        t.REQ_USER = "ADMIN";
        assertTrue(db().createAppTrigger(t));
    }

    /** The record numbers of the rows shown ("#1", ...). */
    private static List<String> shown(TriggersActivity triggers) {
        RecyclerView list = triggers.findViewById(R.id.lstEvents);
        List<String> numbers = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) return numbers;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            numbers.add(((TextView) row(list, i).findViewById(R.id.lblName)).getText().toString());
        }
        return numbers;
    }

    private static void filter(TriggersActivity triggers, int position) {
        ((Spinner) triggers.findViewById(R.id.spStatus)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();   // the selection reloads the list
    }

    @Test
    public void listsTheBranchsTriggersByStatusEditsOnesStatusAndDeletesOne() {
        ConnectionsActivity connections = Robolectric.buildActivity(ConnectionsActivity.class,
                clickStarts(openMain(), R.id.btnDB, ConnectionsActivity.class)).setup().get();
        Intent open = clickStarts(connections, R.id.btnTriggers, TriggersActivity.class);
        TriggersActivity triggers = Robolectric.buildActivity(TriggersActivity.class, open).setup().get();

        assertEquals(List.of("#1", "#2"), shown(triggers));   // pending, of this branch only
        filter(triggers, 2);
        assertEquals(List.of("#3"), shown(triggers));
        String card = texts(row(triggers.findViewById(R.id.lstEvents), 0));
        assertTrue(card, card.contains("Doc.No.: INV0002") && card.contains("Resp.MSG: Server offline"));

        filter(triggers, 0);
        row(triggers.findViewById(R.id.lstEvents), 1).findViewById(R.id.btnEdit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Trigger: #2", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        Spinner status = edit.findViewById(R.id.spStatus);
        assertEquals(0, status.getSelectedItemPosition());
        status.setSelection(3);   // 9 - Done
        edit.findViewById(R.id.button).performClick();
        assertFalse(edit.isShowing());
        assertEquals(List.of("#1"), shown(triggers));
        filter(triggers, 3);
        assertEquals(List.of("#2"), shown(triggers));
        assertEquals("9", db().getAppTriggers("01", "001", "UPDATE_SYSNUMBER", "").get(0).STATUS);

        row(triggers.findViewById(R.id.lstEvents), 0).findViewById(R.id.btnDelete).performClick();
        assertTrue(shown(triggers).isEmpty());
        assertEquals("No triggers were found.", ((TextView) triggers.findViewById(R.id.txtEmpty)).getText().toString());
        assertEquals(2, db().getAppTriggers("01", "001", "", "").size());
        assertEquals(1, db().getAppTriggers("01", "002", "", "").size());
    }
}
