/*
 * Started service that, every five seconds, processes the stored app triggers for the session's
 * company and branch on a single background thread. A SYSNUMBER trigger sends a document number
 * update to the server. A SALES trigger with action UPLOAD or SALES uploads the matching sales
 * document, with its details, payments, serials and imports, through SaveSale, and sets or clears
 * the header's server fields. Each handled trigger gets the response message, date, time, user
 * "SYS" and a status taken from the response code, and every trigger is written back. A
 * main-thread Handler drives the loop, and an atomic flag keeps passes from overlapping.
 */
package com.solrinix.genesis_core.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.DOCImports;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TriggerService extends Service
{
    private static final String TAG = "TriggerService";
    /**
     * Milliseconds between ticks; a tick is skipped while the previous pass is still running.
     */
    private static final int DELAY = 5000;

    private final AtomicBoolean isRunning = new AtomicBoolean(false);

    private ExecutorService executor;
    private Handler handler;
    private Runnable broadcastRunnable;

    //-------------------------------------
    @Override
    public void onCreate()
    {
        super.onCreate();
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());

        broadcastRunnable = () ->
        {
            runTrigger();
            // Reposts right after submitting the pass, so the interval counts from submission, not
            // from completion.
            handler.postDelayed(broadcastRunnable, DELAY);
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // The loop is rescheduled on every start, including a sticky restart with a null intent.
        handler.removeCallbacks(broadcastRunnable);
        handler.postDelayed(broadcastRunnable, DELAY);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    //-------------------------------------

    private void runTrigger()
    {
        // compareAndSet lets only one pass be queued or running; ticks in between are dropped.
        if (!isRunning.compareAndSet(false, true)) return;

        executor.execute(() ->
        {
            try
            {
                // The session may be gone after a sticky restart, so it is rebuilt before the
                // database is used.
                if (GLOBAL_SESSION.myDB == null)
                    GLOBAL_SESSION.ini(getApplicationContext(), GLOBAL_SESSION.CURRENT_APPID);

                // Triggers are read for the session's company and branch, with the fixed extra
                // arguments "" and "0".
                List<AppTrigger> triggers = GLOBAL_SESSION.myDB.getAppTriggers(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH, "", "0");
                for (AppTrigger trigger : triggers)
                {
                    // One timestamp per trigger is used for both its result fields and any header
                    // server fields.
                    Date datex = new Date();
                    switch (trigger.TASK)
                    {
                        case "SYSNUMBER":

                            // With no network the trigger stays unchanged apart from being saved
                            // again, so the next pass retries it.
                            if (Utils.isNetworkConnected(getApplicationContext()))
                            {
                                int NUMBER = Utils.String2Int(trigger.DOCNO);
                                SparseArray<String> response = GLOBAL_SESSION.connection.UpdateSysNumber(trigger.CO, trigger.BRANCH, trigger.PARAM_1, trigger.TXTP, NUMBER);

                                // Index 0 of the response holds the result code and index 1 the
                                // message.
                                String res_number = Utils.Number_Map_String(response, 0);
                                trigger.RES_MSG = Utils.Number_Map_String(response, 1);
                                trigger.RES_DATE = GLOBAL_SESSION.dateFormat.format(datex);
                                trigger.RES_TIME = GLOBAL_SESSION.timeFormat.format(datex);
                                trigger.RES_USER = "SYS";

                                // Code "0" gives status "9" and "13.3" gives "0"; any other code
                                // gives "2" with an empty message or "5" otherwise, so code "7"
                                // with message "Timeout" gives "5".
                                if (res_number.equalsIgnoreCase("0"))
                                {
                                    trigger.STATUS = "9";
                                }
                                else if (res_number.equalsIgnoreCase("13.3"))
                                {
                                    trigger.STATUS = "0";
                                }
                                else
                                {
                                    trigger.STATUS = trigger.RES_MSG.isEmpty() ? "2" : "5";
                                }
                            }

                            break;
                        case "SALES":


                            // Only actions UPLOAD and SALES do anything; other actions leave the
                            // trigger as it is before the save below.
                            switch (trigger.TASK_ACTION)
                            {
                                case "UPLOAD":
                                case "SALES":

                                    if (Utils.isNetworkConnected(getApplicationContext()))
                                    {
                                        DOCHeader header = GLOBAL_SESSION.myDB.getDOCHeader_DOCNO(trigger.CO, trigger.BRANCH, trigger.DOCNO, trigger.TXTP);
                                        // A missing header, or one with an empty DOCNO, ends the
                                        // trigger with status "2" and makes no server call.
                                        if (header == null || header.DOCNO.isEmpty())
                                        {
                                            trigger.RES_MSG = "Document Not Found";
                                            trigger.RES_DATE = GLOBAL_SESSION.dateFormat.format(datex);
                                            trigger.RES_TIME = GLOBAL_SESSION.timeFormat.format(datex);
                                            trigger.RES_USER = "SYS";
                                            trigger.STATUS = "2";
                                        }
                                        else
                                        {
                                            List<DOCDetails> details = GLOBAL_SESSION.myDB.getDOCDetails(trigger.CO, trigger.BRANCH, trigger.TXTP, trigger.DOCNO);
                                            List<TempPayments> payments = GLOBAL_SESSION.myDB.getTempPayment(trigger.CO, trigger.BRANCH, trigger.TXTP, trigger.DOCNO);
                                            List<TempSerials> serials = GLOBAL_SESSION.myDB.getDOCSerials(trigger.CO, trigger.BRANCH, trigger.TXTP, trigger.DOCNO);
                                            List<DOCImports> imports = GLOBAL_SESSION.myDB.getDOCImports(trigger.CO, trigger.BRANCH, trigger.TXTP, trigger.DOCNO);
                                            // The header is marked as sent before SaveSale, so the
                                            // uploaded copy carries those server fields; unless
                                            // accepted they are cleared again.
                                            header.SERVERSTATUS = "Y";
                                            header.SERVERDATE = GLOBAL_SESSION.dateFormat.format(datex);
                                            header.SERVERTIME = GLOBAL_SESSION.timeFormat.format(datex);

                                            // The header's own VERSION and DTOUSER are sent
                                            // alongside the document.
                                            SparseArray<String> response = GLOBAL_SESSION.connection.SaveSale(header, details, payments, serials, imports, header.VERSION, header.DTOUSER);

                                            String res_number = Utils.Number_Map_String(response, 0);
                                            trigger.RES_MSG = Utils.Number_Map_String(response, 1);
                                            trigger.RES_DATE = GLOBAL_SESSION.dateFormat.format(datex);
                                            trigger.RES_TIME = GLOBAL_SESSION.timeFormat.format(datex);
                                            trigger.RES_USER = "SYS";

                                            if (res_number.equalsIgnoreCase("0"))
                                            {
                                                trigger.STATUS = "9";
                                            }
                                            else if (res_number.equalsIgnoreCase("13.3"))
                                            {
                                                trigger.STATUS = "0";
                                                // Only code "0" leaves the header marked as sent;
                                                // here and in the branch below the server fields are
                                                // reset.
                                                header.SERVERSTATUS = "N";
                                                header.SERVERDATE = "";
                                                header.SERVERTIME = "";
                                            }
                                            else
                                            {
                                                trigger.STATUS = trigger.RES_MSG.isEmpty() ? "2" : "5";
                                                header.SERVERSTATUS = "N";
                                                header.SERVERDATE = "";
                                                header.SERVERTIME = "";
                                            }
                                            // The header is saved after every server response,
                                            // whether the fields were kept or cleared.
                                            GLOBAL_SESSION.myDB.updateDOCHeader(header);
                                        }
                                    }

                                    break;
                            }

                            break;
                    }

                    // Every trigger is saved after the switch, including those skipped for no
                    // network or an unknown task or action.
                    GLOBAL_SESSION.myDB.updateAppTrigger(trigger);
                }
            }
            catch (Throwable ex)
            {
                // An exception ends the rest of the pass; triggers saved earlier keep their
                // results, and the rest wait for the next tick.
                Log.e(TAG, "runTrigger error: " + ex.getMessage());
            }
            finally
            {
                // Cleared in finally so a failed pass does not block later ticks.
                isRunning.set(false);
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        handler.removeCallbacks(broadcastRunnable);
        if (executor != null)
        {
            executor.shutdown();
            try
            {
                // Waits up to three seconds for a running pass, then interrupts it.
                if (!executor.awaitTermination(3, TimeUnit.SECONDS))
                {
                    executor.shutdownNow();
                }
            }
            catch (InterruptedException e)
            {
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }
    }
}
