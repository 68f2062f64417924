/*
 * Lets the user write a push notification for a chosen FCM project and post it either to the
 * device tokens listed in a text field or, after a confirmation, with that field empty. onCreate
 * wires the header and then the main controls, and SetupPage loads the project list off the main
 * thread before filling the spinner; DataRefresh then selects the first project. Device tokens
 * come back from SelectFCMTokensActivity through the launchActivity callback, which appends them
 * to the comma-separated devices field. SendNotification does the post on an io thread, reports
 * through the shared dialogs and clears the form on success.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.APPFCMProjects;
import com.solrinix.genesis_core.model.APPFCMTokens;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.widget.SpFCMProjectAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SysPushNotificationActivity extends MyAppActivity {

    /**
     * Set to this in onCreate before any other setup; callbacks and dialogs use it as their
     * context and as the activity to finish.
     */
    private MyAppActivity curActivity = null;
    private Button btnSave;
    private TextInputEditText edtTitle, edtBody, edtDevices;
    private Spinner spFCMproject;
    /**
     * Replaced whole by SetupPage on a background thread. Until that finishes it is empty and the
     * spinner has no adapter.
     */
    private List<APPFCMProjects> fcm_project_list = new ArrayList<>();
    /**
     * Created in onCreate and again in every onResume; DB_INI and SetupPage read its APP_ID and
     * USERCODE.
     */
    private LOCAL_SESSION session;

    TextView txtLogo;

    void Out() {
        curActivity.finish();
    }

    /**
     * Rebuilds the global session and reloads this user's local parameters only when
     * GLOBAL_SESSION reports that it needs a restart. It needs curActivity and session to be set
     * first.
     */
    void DB_INI() {
        if (GLOBAL_SESSION.NeedsRestart()) {
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);
        }
    }

    /**
     * The shared header's btnDone becomes the Post button. loadMain_Controls attaches its click
     * handler, so this method must run first.
     */
    void loadHeader_Controls() {
        txtLogo = findViewById(R.id.txtHeader);
        btnSave = findViewById(R.id.btnDone);
        btnSave.setText("Post");

        Button btnBack = findViewById(R.id.btnBack);

        btnBack.setOnClickListener(view -> Out());

    }

    /**
     * Runs from onStart and again after SetupPage succeeds. On the first start the project load
     * has normally not finished, so the list is empty and no selection is made. Exceptions are
     * shown as an error dialog rather than thrown.
     */
    void DataRefresh() {

        try {

            txtLogo.setText(Utils.fromHtml("<b>Push</b> Notification"));

            if (!fcm_project_list.isEmpty()) {
                spFCMproject.setSelection(0);
            }

        } catch (Exception e) {
            ErrorDialog(UserMessage.friendly(e));
        }

    }

    void loadMain_Controls() {


        edtTitle = findViewById(R.id.edtTitle);
        edtBody = findViewById(R.id.edtBody);
        edtDevices = findViewById(R.id.edtDevices);
        spFCMproject = findViewById(R.id.spFCMproject);
        Button btnAddDevice = findViewById(R.id.addDevice);

        btnAddDevice.setOnClickListener(v -> {

            // Sends the selected project's ProjectID, or an empty string when nothing is selected,
            // as the FCM_PROJECT extra. The picked token returns through launchActivity.
            String fcmProject = spFCMproject.getSelectedItem() == null ? "" : ((APPFCMProjects) spFCMproject.getSelectedItem()).ProjectID;

            Intent intent = new Intent(curActivity, SelectFCMTokensActivity.class);
            intent.putExtra("FCM_PROJECT", fcmProject);
            launchActivity.launch(intent);
        });

        btnSave.setOnClickListener(view -> {

            try {

                String fcmProject = spFCMproject.getSelectedItem() == null ? "" : ((APPFCMProjects) spFCMproject.getSelectedItem()).ProjectID;
                // requireNonNull turns a null Editable into a NullPointerException, which the
                // catch below shows as an error dialog.
                String title = Objects.requireNonNull(edtTitle.getText()).toString();
                String body = Objects.requireNonNull(edtBody.getText()).toString();
                String devices = Objects.requireNonNull(edtDevices.getText()).toString();
                // Splits on commas and drops the whitespace around them, so "a , b,c" gives [a, b,
                // c]. An empty field splits into one empty string, and that one-element array is
                // what the confirmation path sends.
                String[] arr = devices.split("\\s*,\\s*");

                if (devices.isEmpty()) {

                    // No devices given: confirm before posting to all devices
                    final Dialog dialog = new BoldDialog(curActivity, Gravity.CENTER);
                    dialog.setContentView(R.layout.dialog_query);

                    TextView t = dialog.findViewById(R.id.title);
                    TextView m = dialog.findViewById(R.id.message);
                    ImageButton btnClose = dialog.findViewById(R.id.btnClose);
                    btnClose.setOnClickListener(v1 -> dialog.dismiss());
                    Button btnYes = dialog.findViewById(R.id.btnYes);
                    Button btnNo = dialog.findViewById(R.id.btnNo);
                    btnNo.setOnClickListener(v1 -> dialog.dismiss());
                    btnYes.setOnClickListener(v1 -> {

                        SendNotification(fcmProject, title, body, arr);
                        dialog.dismiss();

                    });

                    t.setText(Utils.fromHtml("All Devices"));
                    m.setText(Utils.fromHtml("Are you sure you want to <strong>Post Notification</strong> To <strong>All Devices</strong>?"));
                    dialog.show();
                } else {
                    // Devices were given, so the post goes out without a confirmation.
                    SendNotification(fcmProject, title, body, arr);
                }
            } catch (Exception e) {
                ErrorDialog(UserMessage.friendly(e));
            }

        });

        SetupPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_push_notification);

        try {

            Binding(null);
            // curActivity and session must be set before DB_INI and the control loaders, because
            // all of them read these fields.
            curActivity = this;
            session = new LOCAL_SESSION(this);

            DB_INI();
            loadStatus_Controls();
            loadHeader_Controls();
            // Ends by calling SetupPage, so the network load starts only after every view has been
            // found.
            loadMain_Controls();

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog(UserMessage.friendly(e));
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        DataRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {

            // Builds a fresh LOCAL_SESSION on every resume and reloads the global settings from it
            // only when GLOBAL_SESSION asks for a restart.
            session = new LOCAL_SESSION(curActivity);

            if (GLOBAL_SESSION.NeedsRestart()) {
                GLOBAL_SESSION.ReloadSettings(curActivity, session);
            }

        } catch (Exception e) {
            ErrorDialog(UserMessage.friendly(e));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Out();
    }

    /**
     * Shows the loading status, then on an io thread fetches the account company's FCM projects
     * and reloads local parameters; the result arrives on the main thread. The result holds a code
     * at key 0 and a message at key 1. An empty code, or any code other than "0", shows the
     * message as an error, while "0" refreshes the page. The adapter is set before the code is
     * checked, so the projects appear even when the parameter load reports an error.
     */
    private void SetupPage() {

        StatusView(true, "Loading...");

        Observable.fromCallable(() -> {

            fcm_project_list = GLOBAL_SESSION.connection.GetAppFCMProjects(GLOBAL_SESSION.ACCOUNT_COMPANY, true, "");

            return GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SparseArray<String> mArray) {

                        StatusView(false, "");

                        String msg;
                        boolean success;

                        try {

                            SpFCMProjectAdapter spFCMProjectAdapter = new SpFCMProjectAdapter(curActivity, R.layout.combo_item, R.id.txtTitle, fcm_project_list);
                            spFCMproject.setAdapter(spFCMProjectAdapter);

                            // SparseArray.get returns null for a missing key. A null code throws
                            // on the next check, and the catch shows a generic error.
                            String code = mArray.get(0);
                            msg = mArray.get(1);

                            if (code.isEmpty()) {
                                ErrorDialog(msg);
                                return;
                            }

                            // Only "0" counts as success. For example, "00" or "1" both go to the
                            // error branch.
                            success = code.equalsIgnoreCase("0");

                        } catch (Exception e) {
                            ErrorDialog(UserMessage.friendly(e));
                            return;
                        }

                        try {

                            if (success) {
                                DataRefresh();
                            } else {
                                ErrorDialog(msg);
                            }

                        } catch (Exception e) {
                            ErrorDialog(UserMessage.friendly(e));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the loading status before showing the error from the background
                        // call.
                        StatusView(false, "");
                        ErrorDialog(UserMessage.friendly(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Posts on an io thread with the project, title, body and device array, passing empty strings
     * for the eight other text arguments. The reply uses the same code-and-message pair as
     * SetupPage. On code "0" the three text fields are cleared and the message is shown as a
     * success; otherwise the message is shown as an error.
     */
    private void SendNotification(String fcmProject, String title, String body, String[] devices) {

        StatusView(true, "Posting...");

        Observable.fromCallable(() -> {
            return GLOBAL_SESSION.connection.SendPushNotification(fcmProject, title, body, "", "", "", "", "", "", "", "", devices);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SparseArray<String> mArray) {

                        StatusView(false, "");

                        String msg;
                        boolean success;

                        try {

                            String code = mArray.get(0);
                            msg = mArray.get(1);

                            if (code.isEmpty()) {
                                ErrorDialog(msg);
                                return;
                            }

                            success = code.equalsIgnoreCase("0");

                        } catch (Exception e) {
                            ErrorDialog(UserMessage.friendly(e));
                            return;
                        }

                        try {

                            if (success) {
                                edtTitle.setText("");
                                edtBody.setText("");
                                edtDevices.setText("");
                                SuccessDialog(msg);
                            } else {
                                ErrorDialog(msg);
                            }

                        } catch (Exception e) {
                            ErrorDialog(UserMessage.friendly(e));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        StatusView(false, "");
                        ErrorDialog(UserMessage.friendly(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. Only a RESULT_OK reply with data is read. "Status"
     * chooses the branch, and "MSG" overrides "Message" when both are present because it is read
     * last.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {

                try {

                    String status = "", msg = "";

                    if (result.getResultCode() == Activity.RESULT_OK) {

                        Intent data = result.getData();

                        if (data != null) {

                            Bundle extras = data.getExtras();

                            if (extras != null) {

                                if (extras.containsKey("Status")) {
                                    status = extras.getString("Status");
                                }

                                if (extras.containsKey("Message")) {
                                    msg = extras.getString("Message");
                                }

                                if (extras.containsKey("MSG")) {
                                    msg = extras.getString("MSG");
                                }

                            }

                            // An absent Status stays "" and matches no case, so nothing happens. A
                            // Status key holding null makes requireNonNull throw, and the outer
                            // catch swallows that.
                            switch (Objects.requireNonNull(status).trim()) {
                                case "0":

                                    // Re-initialises the global session with the current app id
                                    // before the returned token is used.
                                    GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);

                                    if (!Objects.requireNonNull(msg).isEmpty()) {
                                        Utils.MessageDialog(curActivity, "Something went wrong (E-0004)", msg, 1).show();
                                    }

                                    if (extras == null) {
                                        return;
                                    }

                                    if (extras.containsKey("FCMTOKEN")) {

                                        APPFCMTokens token = (APPFCMTokens) extras.get("FCMTOKEN");

                                        if (token == null) {
                                            return;
                                        }

                                        if (token.TOKEN == null) {
                                            return;
                                        }

                                        // For example, a field holding "a" and a token "b" becomes
                                        // "a, b"; with an empty field it becomes just "b".
                                        String t = Objects.requireNonNull(edtDevices.getText()).toString();

                                        // Add the selected token to the device list unless it is already there
                                        if (!Arrays.asList(t.split(",")).contains(token.TOKEN)) {
                                            if (!t.isEmpty()) {
                                                edtDevices.append(", ");
                                            }
                                            edtDevices.append(String.format("%s", token.TOKEN));
                                        }
                                    }
                                    break;
                                case "1":

                                    if (!Objects.requireNonNull(msg).isEmpty()) {
                                        Utils.MessageDialog(curActivity, "Error", msg, 1).show();
                                    }

                                    break;
                                // Passes "XX" on to this activity's own caller with an empty
                                // message, then closes this activity as well.
                                case "XX":

                                    Intent intent = new Intent();
                                    intent.putExtra("Status", "XX");
                                    intent.putExtra("Message", "");
                                    curActivity.setResult(Activity.RESULT_OK, intent);
                                    curActivity.finish();

                                    break;
                            }

                        }

                    }

                } catch (Exception e) {
                    // Any failure while reading the result is swallowed, so the screen stays as it
                    // was.
                    e.fillInStackTrace();
                }

            });

}
