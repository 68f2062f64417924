package com.solrinix.genesis_core.services;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.MzansiUtility;
import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.TrolleyItem;
import com.solrinix.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

/**
 * TriggerService sends the queued triggers every 5 s: a number series (SYSNUMBER →
 * UPDATE_SYSNUMBER) and a saved sale (SALES → SAVE_DOC), and marks each by the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class TriggerServiceTest {

    private StubServer server;
    private ServiceController<TriggerService> service;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
        GLOBAL_SESSION.ini(context(), APPID);
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        server.stop();
    }

    /** A cash sale of branch 001 saved on till 01, which queues its upload (SALES / UPLOAD). */
    private SparseArray<String> saveSale(DOCHeader header) {
        TrolleyItem item = new TrolleyItem();
        item.setStockCode("SKU-100");
        item.setDescription1("Gift voucher");
        item.setQuantity(2);
        item.setIncl(12.75f);
        return new MzansiUtility().SaveSale(header, List.of(item), List.of(), List.of(), List.of(),
                "", 0, "", "4.11.51", "ADMIN");
    }

    private List<AppTrigger> pending() {
        return db().getAppTriggers("01", "001", "", "0");
    }

    /** One tick of the service: its 5 s delay passes and the batch it sends is done. */
    private void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("the triggers to be sent", () -> pending().isEmpty());
    }

    /** A walk-in cash sale of R 25.50, saved; its upload is queued. */
    private DOCHeader savedCashSale() {
        DOCHeader header = new DOCHeader();
        header.CO = "01";
        header.BRANCH = "001";
        header.SourceBranch = "001";
        header.TXTP = "POSCSH";
        header.ACCOUNT = "CASH";
        header.NAME = "Walk-in";
        header.TILLNO = "01";
        header.CASH = 25.5f;
        assertEquals("Saved!", saveSale(header).get(1));
        return header;
    }

    @Test
    public void sendsANumberAndASaleAndMarksARefusedOne() {
        DOCHeader header = savedCashSale();
        // The sale took number 1 of the POSCSH series; the device reports it.
        int taken = db().getNumber("POSCSH", "POS", "01", "001").Number;
        assertEquals(1, taken);
        AppTrigger number = new AppTrigger();
        number.CO = "01";
        number.BRANCH = "001";
        number.TASK = "SYSNUMBER";
        number.TASK_ACTION = "UPLOAD";
        number.PARAM_1 = "POS";
        number.TXTP = "POSCSH";
        number.DOCNO = String.valueOf(taken);
        number.STATUS = "0";
        assertTrue(db().createAppTrigger(number));

        service = Robolectric.buildService(TriggerService.class, new Intent(context(), TriggerService.class));
        service.create().startCommand(0, 1);
        tick();

        List<AppTrigger> done = db().getAppTriggers("01", "001", "", "9");
        assertEquals(2, done.size());
        // The server's series was ahead (40), so the device's series moves up to it.
        assertEquals(40, db().getNumber("POSCSH", "POS", "01", "001").Number);
        DOCHeader sent = db().getDOCHeader_DOCNO("01", "001", header.DOCNO, "POSCSH");
        assertEquals("Y", sent.SERVERSTATUS);

        // Saving the same document again queues it again; the server has it and refuses.
        assertEquals("Saved!", saveSale(sent).get(1));
        tick();
        List<AppTrigger> refused = db().getAppTriggers("01", "001", "SALES", "5");
        assertEquals(1, refused.size());
        assertTrue(refused.get(0).RES_MSG, refused.get(0).RES_MSG.contains("already saved"));
        assertEquals("N", db().getDOCHeader_DOCNO("01", "001", header.DOCNO, "POSCSH").SERVERSTATUS);
    }

    @Test
    public void afterASystemRestartWithoutAnIntentTheQueuedSaleIsStillSent() {
        savedCashSale();
        service = Robolectric.buildService(TriggerService.class).create();
        service.get().onStartCommand(null, 0, 1);   // a sticky restart by the system brings no intent
        tick();

        assertEquals(1, db().getAppTriggers("01", "001", "SALES", "9").size());
    }
}
