/*
 * Shows the stored app triggers for the session's company and branch, filtered by a status
 * spinner, and lets the user change a trigger's status in a dialog or delete it. onCreate wires up
 * the header, empty-state and list controls. Every refresh path goes through DisplayResults, which
 * queries GLOBAL_SESSION.myDB and swaps in a new adapter: spinner changes, pull-to-refresh, edits,
 * deletes and OK results from a launched screen. While the screen is resumed, a broadcast receiver
 * and NetworkCheckService run together, and the receiver switches the cloud icon between its
 * reachable and unreachable images.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;

import java.util.List;
import java.util.Objects;

public class TriggersActivity extends MyAppActivity {
    /**
     * Set to this in onCreate before any loader runs; dialogs, session setup and finish calls all
     * go through it.
     */
    private MyAppActivity curActivity;

    private Spinner spStatus;
    private ImageView imgLogo;
    private RecyclerView listDoc;
    /**
     * Empty-state panel and its message, shown instead of listDoc when a query returns no
     * triggers; both must be found before DisplayResults first runs.
     */
    private View EmptyView;
    private TextView MessageEmpty;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Reacts only to the "network_status" action, matched case-insensitively. It shows the cloud
     * icon when the server_reachable extra is true, otherwise the crossed cloud; a missing extra
     * counts as false. It writes to imgLogo, which loadHeader_Controls sets in onCreate before
     * onResume registers this receiver.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isServerReachable;
            Drawable logo1, logo2;
            try {
                if (intent != null) {
                    if (intent.getAction() != null) {
                        if (intent.getAction().equalsIgnoreCase("network_status")) {
                            isServerReachable = intent.getBooleanExtra("server_reachable", false);
                            logo1 = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                            logo2 = logo1;
                            if (isServerReachable) {
                                logo2 = ContextCompat.getDrawable(context, R.drawable.cloud);
                            }
                            imgLogo.setImageDrawable(logo2);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception is dropped here; fillInStackTrace only refreshes the exception's
                // stack, and nothing is logged or shown.
                e.fillInStackTrace();
            }
        }
    };
    /**
     * Only RESULT_OK results are handled, and every such result reloads the list through
     * DisplayResults, even when no data Intent came back.
     */
    final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    String message1 = "", status1 = "";
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Bundle extras = data.getExtras();
                            // The session is reinitialised for the current app id whenever the
                            // result carries data, before its extras are read.
                            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                            if (extras != null) {
                                if (extras.containsKey("Status")) {
                                    status1 = extras.getString("Status");
                                }
                                if (extras.containsKey("Message")) {
                                    message1 = extras.getString("Message");
                                }
                                // MSG is read after Message, so when both extras exist MSG wins.
                                if (extras.containsKey("MSG")) {
                                    message1 = extras.getString("MSG");
                                }
                            }
                            // Status codes, compared lowercased: "0" shows a success dialog and
                            // "1" a fatal-error dialog, each only for a non-empty message; "10"
                            // does nothing; "x" closes this screen; "xx" runs DB_INI. An absent
                            // Status leaves the empty string and matches no case, while a Status
                            // extra holding null makes requireNonNull throw.
                            switch (Objects.requireNonNull(status1).toLowerCase()) {
                                case "0":
                                    if (!message1.isEmpty()) {
                                        SuccessDialog(message1);
                                    }
                                    break;
                                case "1":
                                    if (!message1.isEmpty()) {
                                        FatalError(message1);
                                    }
                                    break;
                                case "10":
                                    break;
                                case "x":
                                    curActivity.finish();
                                    break;
                                case "xx":
                                    DB_INI();
                                    break;
                            }
                        }
                        DisplayResults();
                    }
                }
            });

    void loadEmpty_Controls() {
        EmptyView = findViewById(R.id.EmptyForm);
        MessageEmpty = findViewById(R.id.txtEmpty);
    }

    /**
     * Reinitialises GLOBAL_SESSION for the current app id only when it reports that a restart is
     * needed; any failure is swallowed so the screen still opens.
     */
    void DB_INI() {
        try {
            if (GLOBAL_SESSION.NeedsRestart()) {
                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Both the power button and the back key close the screen through here.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Rebuilds the list from scratch. The spinner's selected text goes through Utils.StripCode to
     * give the status filter, the database is queried with the session company and branch and an
     * empty third argument, and a new adapter replaces the old one. Requires spStatus, listDoc and
     * the empty-state views to be loaded.
     */
    void DisplayResults() {
        String selection;
        RecyclerTriggersAdapter adapter;

        selection = Utils.StripCode(spStatus.getSelectedItem().toString());
        List<AppTrigger> profileList = GLOBAL_SESSION.myDB.getAppTriggers(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH, "", selection);
        adapter = new RecyclerTriggersAdapter(curActivity, profileList);
        listDoc.setAdapter(adapter);
        // The listener closes over this call's profileList, so each click position indexes the
        // same list the adapter was built from.
        adapter.setOnClickListner(new RecyclerTriggersAdapter.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onEditClick(View view, int position) {
                String _Temp1;
                AppTrigger oAppTrigger;
                TextView txtHeader, txtInfo;
                ImageButton btnClose;
                // This local spinner is the dialog's status picker and hides the screen's spStatus
                // field inside this method.
                Spinner spStatus;
                Button btnOkay;
                BoldDialog UserDialog;
                oAppTrigger = profileList.get(position);
                try {
                    if (oAppTrigger != null) {
                        UserDialog = new BoldDialog(curActivity, Gravity.CENTER);
                        UserDialog.setContentView(R.layout.dialog_change_status);
                        txtHeader = UserDialog.findViewById(R.id.title);
                        spStatus = UserDialog.findViewById(R.id.spStatus);
                        txtInfo = UserDialog.findViewById(R.id.message);
                        btnClose = UserDialog.findViewById(R.id.btnClose);

                        // Each field becomes a bold HTML line only when it is non-null and
                        // non-empty, so the dialog lists just the fields this trigger uses.
                        StringBuilder builder = new StringBuilder();
                        if (oAppTrigger.TASK != null && (!oAppTrigger.TASK.isEmpty()))
                            builder.append("Task: <b>" + oAppTrigger.TASK + "</b><br/>");
                        if (oAppTrigger.TASK_ACTION != null && (!oAppTrigger.TASK_ACTION.isEmpty()))
                            builder.append("Task's Action: <b>" + oAppTrigger.TASK_ACTION + "</b><br/>");
                        if (oAppTrigger.TXTP != null && (!oAppTrigger.TXTP.isEmpty()))
                            builder.append("TxTp: <b>" + oAppTrigger.TXTP + "</b><br/>");
                        if (oAppTrigger.DOCNO != null && (!oAppTrigger.DOCNO.isEmpty()))
                            builder.append("Doc.No.: <b>" + oAppTrigger.DOCNO + "</b><br/>");
                        if (oAppTrigger.STOCKCODE != null && (!oAppTrigger.STOCKCODE.isEmpty()))
                            builder.append("Code: <b>" + oAppTrigger.STOCKCODE + "</b><br/>");
                        if (oAppTrigger.LINKCODE != null && (!oAppTrigger.LINKCODE.isEmpty()))
                            builder.append("Link Code: <b>" + oAppTrigger.LINKCODE + "</b><br/>");
                        if (oAppTrigger.PARAM_1 != null && (!oAppTrigger.PARAM_1.isEmpty()))
                            builder.append("Param #1: <b>" + oAppTrigger.PARAM_1 + "</b><br/>");
                        if (oAppTrigger.PARAM_2 != null && (!oAppTrigger.PARAM_2.isEmpty()))
                            builder.append("Param #2: <b>" + oAppTrigger.PARAM_2 + "</b><br/>");
                        if (oAppTrigger.PARAM_3 != null && (!oAppTrigger.PARAM_3.isEmpty()))
                            builder.append("Param #3: <b>" + oAppTrigger.PARAM_3 + "</b><br/>");
                        if (oAppTrigger.PARAM_4 != null && (!oAppTrigger.PARAM_4.isEmpty()))
                            builder.append("Param #4: <b>" + oAppTrigger.PARAM_4 + "</b><br/>");
                        if (oAppTrigger.PARAM_5 != null && (!oAppTrigger.PARAM_5.isEmpty()))
                            builder.append("Param #5: <b>" + oAppTrigger.PARAM_5 + "</b><br/>");
                        // The request line is always added; a null date, time or user is
                        // concatenated as the text "null".
                        builder.append("Req.Time: <b>" + oAppTrigger.REQ_DATE + " " + oAppTrigger.REQ_TIME + " " + "By:" + oAppTrigger.REQ_USER + "</b><br/>");
                        if (oAppTrigger.RES_DATE != null && (!oAppTrigger.RES_DATE.isEmpty()))
                            builder.append("Resp.Time: <b>" + oAppTrigger.RES_DATE + " " + oAppTrigger.RES_TIME + " " + "By:" + oAppTrigger.RES_USER + "</b><br/>");
                        if (oAppTrigger.RES_MSG != null && (!oAppTrigger.RES_MSG.isEmpty()))
                            builder.append("Resp.MSG: <b>" + oAppTrigger.RES_MSG + "</b><br/>");

                        btnClose.setOnClickListener(v -> UserDialog.dismiss());
                        txtInfo.setText(Utils.fromHtml(builder.toString()));
                        btnOkay = UserDialog.findViewById(R.id.button);

                        // Maps the stored status to a picker position: "0" to 0, "2" to 2, "9" to
                        // 3, anything else to 1. For example, a STATUS of " 9 " trims to "9" and
                        // selects position 3. A null STATUS makes trim throw, and the catch below
                        // shows the error.
                        switch (oAppTrigger.STATUS.trim()) {
                            case "0":
                                spStatus.setSelection(0);
                                break;
                            case "2":
                                spStatus.setSelection(2);
                                break;
                            case "9":
                                spStatus.setSelection(3);
                                break;
                            default:
                                spStatus.setSelection(1);
                                break;
                        }

                        // Okay writes the chosen status back, saves the trigger, reloads the list
                        // and closes the dialog; on failure it shows the error and still closes
                        // the dialog.
                        btnOkay.setOnClickListener(view12 -> {
                            try {
                                // The new status is whatever Utils.StripCode yields from the
                                // picked item's text, the same conversion DisplayResults uses for
                                // its filter.
                                oAppTrigger.STATUS = Utils.StripCode(spStatus.getSelectedItem().toString());
                                GLOBAL_SESSION.myDB.updateAppTrigger(oAppTrigger);
                                DisplayResults();
                                UserDialog.dismiss();
                            } catch (Exception e) {
                                ErrorDialog(UserMessage.friendly(e));
                                UserDialog.dismiss();
                            }
                        });
                        _Temp1 = "Trigger: " + "#" + oAppTrigger.RecID;
                        txtHeader.setText(Utils.fromHtml(_Temp1));
                        StatusView(false, "");
                        UserDialog.show();
                        UserDialog.setOnShowListener(dialog -> Utils.showKeyboardFrom(curActivity, spStatus));
                    } else {
                        StatusView(false, "");
                    }
                } catch (Exception e) {
                    StatusView(false, "");
                    curActivity.ErrorDialog(UserMessage.friendly(e));
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                AppTrigger oAppTrigger;
                // Deletes by RecID as soon as the delete control is tapped, with no confirmation
                // step, then reloads so the list matches the database.
                oAppTrigger = profileList.get(position);
                try {
                    if (oAppTrigger != null) {
                        GLOBAL_SESSION.myDB.deleteAppTrigger(oAppTrigger.RecID);
                        DisplayResults();
                    } else {
                        StatusView(false, "");
                    }
                } catch (Exception e) {
                    StatusView(false, "");
                    curActivity.ErrorDialog(UserMessage.friendly(e));
                }
            }
        });
        // An empty result swaps the list for the empty-state panel.
        ShowRecords(!profileList.isEmpty());
    }

    private void ShowRecords(boolean show) {
        // The message is set on every call, whether or not the empty panel ends up visible.
        MessageEmpty.setText(Utils.fromHtml("No triggers were found."));
        if (show) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        } else {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Titles the header with the app name plus "/Triggers", sends the power button to Out and the
     * logo tap to the about screen, and picks the first logo from Utils.isNetworkConnected;
     * afterwards networkStatusReceiver keeps it updated.
     */
    void loadHeader_Controls() {
        ImageButton btnPower;
        Drawable logo1, finalLogo;
        TextView txtHeader;
        txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name) + "/Triggers"));
        btnPower = findViewById(R.id.btnPower);
        btnPower.setOnClickListener(view -> Out());
        imgLogo = findViewById(R.id.imgLogo);
        logo1 = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        finalLogo = logo1;
        if (Utils.isNetworkConnected(curActivity)) {
            finalLogo = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
        }
        imgLogo.setImageDrawable(finalLogo);
        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity, ""));
    }

    void loadMain_Controls() {
        try {
            spStatus = findViewById(R.id.spStatus);
            listDoc = findViewById(R.id.lstEvents);
            swipeRefreshLayout = findViewById(R.id.swiperefresh);

            listDoc.setLayoutManager(new LinearLayoutManager(this));
            listDoc.setItemAnimator(new DefaultItemAnimator());

            // The refresh spinner is cleared at once, and the reload then runs synchronously on
            // the main thread.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                swipeRefreshLayout.setRefreshing(false);
                DisplayResults();
            });
            // Every spinner selection reloads the list with the new status filter.
            spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    DisplayResults();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Starts on the first status entry, after the listener is attached.
            spStatus.setSelection(0);
        } catch (Exception e) {
            e.fillInStackTrace();
            UserMessage.showError(this, "load this screen", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_triggers);
        try {
            // curActivity is set first because DB_INI and the header loader use it. The
            // empty-state views are loaded before loadMain_Controls because a spinner selection
            // can trigger DisplayResults, which needs them.
            curActivity = this;
            DB_INI();
            loadHeader_Controls();
            loadEmpty_Controls();
            loadMain_Controls();
        } catch (Exception e) {
            e.fillInStackTrace();
            UserMessage.showError(this, "load this screen", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            IntentFilter networkStatusFilter = new IntentFilter("network_status");
            // From API 33 the registration passes an explicit RECEIVER_EXPORTED flag; older
            // versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, networkStatusFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, networkStatusFilter);
            }
            // Start the network check service while this screen is visible
            Intent serviceIntent = new Intent(TriggersActivity.this, NetworkCheckService.class);
            startService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            UserMessage.logInternal("onResume", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Undoes the onResume registration. Unregistering a receiver that is not registered
            // throws, and that is caught and logged below along with service errors.
            unregisterReceiver(networkStatusReceiver);
            // Stop the network check service while paused
            Intent serviceIntent = new Intent(TriggersActivity.this, NetworkCheckService.class);
            stopService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            UserMessage.logInternal("onPause", e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen through Out instead of the default back handling.
        Out();
    }

}
