/*
 * Runs the main menu screen. onCreate builds the header, footer and main controls. Through
 * SetupPage it then loads settings, branches, debtor areas and VIP stores on an IO thread, and
 * acts on the returned status code on the main thread. The selected branch is handed to the
 * registration or members screen. Every child screen goes through one result launcher, whose
 * returned Status extra decides whether to show a message, close this screen or restart from the
 * splash screen. While resumed, the screen listens for "network_status" broadcasts from
 * NetworkCheckService and swaps the cloud icon to match.
 */
package com.solrinix.genvipregister;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.solrinix.genesis_core.ConnectionsActivity;
import com.solrinix.genesis_core.SettingsActivity;
import com.solrinix.genesis_core.control.ActionListenerCallback;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.DeviceUpdateService;
import com.solrinix.genesis_core.view.SpBranchAdapter;
import com.solrinix.genvipregister.control.Local_Utils;
import com.solrinix.genvipregister.view.MembersActivity;
import com.solrinix.genvipregister.view.RegistrationActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainActivity extends MyAppActivity {
    private static final String TAG = "MainActivity";

    /**
     * Set to this in onCreate. The receiver, the launcher callback and the helper methods all use
     * it, so they depend on onCreate having reached that point.
     */
    private MyAppActivity curActivity = null;
    /**
     * Rebuilt in onCreate, in onResume and on every activity result, so USERCODE, USERNAME and
     * APP_ID reflect anything a child screen changed.
     */
    private LOCAL_SESSION session;

    private ImageView imgLogo;
    private TextView txtTitle;
    private ImageView picMain;
    private Spinner spBranches;
    /**
     * Replaced as a whole by SetupPage's background callable with the list from GetBranches.
     * RefreshWindow binds whatever list is current to the spinner.
     */
    private List<SysBranch> branches = new ArrayList<>();
    /**
     * Holds the subscription of the running SetupPage load. Clearing it disposes that load, so a
     * new load or onDestroy stops an older one from delivering results.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shows the icon as online only when the broadcast's "server_reachable" extra is true. A
     * missing extra counts as offline.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The action is matched case-insensitively, and a null intent or action is
                // ignored.
                if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                    boolean online = intent.getBooleanExtra("server_reachable", false);
                    int iconRes = online ? com.solrinix.genesis_core.R.drawable.cloud : com.solrinix.genesis_core.R.drawable.cloud_cross;
                    imgLogo.setImageDrawable(Utils.getDrawable(curActivity, iconRes));
                }
            } catch (Exception ex) {
                // Failures are only logged, so a broadcast can never end the screen.
                Log.w(TAG, "Could not update the network status icon", ex);
            }
        }
    };

    /**
     * Registered as a field initializer so registration happens before the activity starts. Only
     * RESULT_OK results that carry data are examined; any other result only rebuilds the session.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Rebuilt first, whatever the result code, so the session is up to date even when
                // the child was cancelled.
                session = new LOCAL_SESSION(curActivity);
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        // Defaults to an empty string, so a result without a Status extra matches
                        // no case and nothing happens.
                        String status = "";
                        String msg = "";

                        if (extras != null) {
                            if (extras.containsKey("Status"))
                                status = extras.getString("Status");

                            if (extras.containsKey("Message"))
                                msg = extras.getString("Message");

                            // Read after "Message", so when both keys are present the "MSG" text
                            // wins.
                            if (extras.containsKey("MSG"))
                                msg = extras.getString("MSG");

                        }


                        // requireNonNull throws if the Status key was present but mapped to null.
                        // Status is lowercased, so a child returning "X" also closes this screen.
                        switch (Objects.requireNonNull(status).toLowerCase()) {
                            case "0": //Show Message [Information Dialog]
                                if (msg != null && !msg.isEmpty())
                                    SuccessDialog(msg);
                                break;

                            case "1": //Show Message [Error Dialog]
                                if (msg != null && !msg.isEmpty())
                                    ErrorDialog(msg);
                                break;

                            case "x": //Close the Activity
                                curActivity.finish();
                                break;

                            // DB_INI runs before the splash screen starts, so GLOBAL_SESSION is
                            // initialised if no primary database profile is loaded; this screen
                            // then finishes.
                            case "xx": //Restart from the Splash screen
                                DB_INI();
                                startActivity(new Intent(curActivity, SplashActivity.class));
                                curActivity.finish();

                                break;
                        }
                    }
                }
            });

    private void navigateToSplash() {
        // Passes the current module and app id on to the splash screen, then finishes this screen
        // so Back cannot return to it.
        Intent launchSplash = new Intent(curActivity, SplashActivity.class);
        launchSplash.putExtra("MODULE", GLOBAL_SESSION.CURRENT_MODULE);
        launchSplash.putExtra("APPID", GLOBAL_SESSION.CURRENT_APPID);
        startActivity(launchSplash);
        curActivity.finish();
    }

    //1. Show a dialog offering to close the app or to log out
    void Out() {
        // The dialog has three exits. The close button only dismisses it, No finishes this screen,
        // and Yes signs out.
        BoldDialog dialog = new BoldDialog(curActivity, Gravity.CENTER);
        dialog.setContentView(com.solrinix.genesis_core.R.layout.dialog_query);

        TextView txtTitle = dialog.findViewById(com.solrinix.genesis_core.R.id.title);
        TextView txtMessage = dialog.findViewById(com.solrinix.genesis_core.R.id.message);
        ImageButton btnClose = dialog.findViewById(com.solrinix.genesis_core.R.id.btnClose);
        btnClose.setOnClickListener(op -> dialog.dismiss());

        Button btnYes = dialog.findViewById(com.solrinix.genesis_core.R.id.btnYes);
        Button btnNo = dialog.findViewById(com.solrinix.genesis_core.R.id.btnNo);
        btnNo.setText(getString(R.string.action_close));
        btnYes.setText(getString(R.string.action_logout));
        txtTitle.setText(Utils.fromHtml(getString(R.string.title_close_app)));
        txtMessage.setText(Utils.fromHtml(getString(R.string.prompt_close_app)));
        btnNo.setOnClickListener(op -> {
            dialog.dismiss();
            curActivity.finish();
        });
        btnYes.setOnClickListener(v -> {
            try {
                // Both the success and the error callback go to the splash screen, so a sign-out
                // that fails asynchronously still leaves the menu. Only an exception thrown
                // synchronously keeps the user here, with a toast.
                GLOBAL_SESSION.SignOut(curActivity, GLOBAL_SESSION.CURRENT_APPID, new ActionListenerCallback() {
                    @Override
                    public void onActionComplete(SparseArray<String> message) {
                        navigateToSplash();
                    }

                    @Override
                    public void onActionError(Throwable ex) {
                        navigateToSplash();
                    }
                });
            } catch (Exception ex) {
                Log.e(TAG, "Sign out failed", ex);
                Toast.makeText(curActivity, R.string.error_sign_out, Toast.LENGTH_LONG).show();
            }
            // Runs straight after SignOut is called, without waiting for its callbacks.
            dialog.dismiss();
        });

        dialog.show();
    }


    //2. Initialise the session when no primary database profile is loaded
    void DB_INI() {
        // Initialises only when there is no profile or its primary database name is null or empty.
        // It reads session.APP_ID, so session must already be set, as onCreate does beforehand.
        if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()) {
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
        }
    }

    //3. Load App Header controls and actions
    void loadHeader_Controls() {
        //Application Header
        TextView txtHeader = findViewById(com.solrinix.genesis_core.R.id.txtHeader);
        // Shows the app name in bold. Tapping the header reruns SetupPage, which reloads all the
        // menu data.
        txtHeader.setText(Utils.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b> "));


        //Create reference to the power on/off button
        ImageButton btnPower = findViewById(com.solrinix.genesis_core.R.id.btnPower);

        //'Power' button onClick
        btnPower.setOnClickListener(v -> Out());

        //Application Header onClick
        txtHeader.setOnClickListener(op -> SetupPage());


        //Online Logo
        imgLogo = findViewById(R.id.imgLogo);

        // The starting icon comes from a local connectivity check; later broadcasts from
        // NetworkCheckService replace it.
        int iconRes = Utils.isNetworkConnected(curActivity) ? com.solrinix.genesis_core.R.drawable.cloud : com.solrinix.genesis_core.R.drawable.cloud_cross;
        imgLogo.setImageDrawable(Utils.getDrawable(curActivity, iconRes));
    }

    //4. Load App Footer controls and actions
    void loadFooter_Controls() {
        //'Application Footer' display
        TextView txtFooter = findViewById(R.id.txtFooter);
        // Footer text is the shared power string followed by this app's version in bold.
        txtFooter.setText(Utils.fromHtml(getResources().getString(com.solrinix.genesis_core.R.string.app_power) + " <b>" + Utils.getMyVersion(curActivity) + "</b>"));

        //'DB and Settings Buttons' controls
        ImageButton btnSettings = findViewById(com.solrinix.genesis_core.R.id.btnSettings);
        ImageButton btnDB = findViewById(com.solrinix.genesis_core.R.id.btnDB);

        //'Settings' Button onClick EVENT
        btnSettings.setOnClickListener(op -> {
            try {
                // Settings is opened through the shared launcher with the user code and SHOW_RESET
                // set to true, so any Status it returns is handled by the launcher callback.
                Intent launchSettings = new Intent(curActivity, SettingsActivity.class);
                launchSettings.putExtra("USERCODE", session.USERCODE);
                launchSettings.putExtra("SHOW_RESET", true);
                launchActivity.launch(launchSettings);
            } catch (Exception ex) {
                Log.e(TAG, "Could not open Settings", ex);
                Toast.makeText(curActivity, R.string.error_open_settings, Toast.LENGTH_LONG).show();
            }
        });

        //'Database' Button onClick EVENT
        btnDB.setOnClickListener(op -> {
            try {
                // Connections receives only the user code and returns through the same launcher.
                Intent launchDB_Options = new Intent(curActivity, ConnectionsActivity.class);
                launchDB_Options.putExtra("USERCODE", session.USERCODE);
                launchActivity.launch(launchDB_Options);
            } catch (Exception ex) {
                Log.e(TAG, "Could not open Connections", ex);
                Toast.makeText(curActivity, R.string.error_open_connections, Toast.LENGTH_LONG).show();
            }
        });
    }

    //5. Load App Controls and actions
    void loadMain_Controls() {

        // Stored in fields because RefreshWindow fills them after the background load finishes.
        picMain = findViewById(R.id.coImage);
        txtTitle = findViewById(R.id.txtTitle);
        spBranches = findViewById(R.id.spBranch);
        Button btnReg = findViewById(R.id.btnReg);
        Button btnViewMembers = findViewById(R.id.btnViewMembers);


        btnReg.setOnClickListener(op -> {
            // getSelectedItem returns null while the spinner has no adapter or an empty list, for
            // example before the first successful load, so the user sees an error instead.
            // SysBranch travels as an extra, which compiles only because it is Serializable or
            // Parcelable.
            SysBranch branch = (SysBranch) spBranches.getSelectedItem();
            if (branch != null) {
                Intent launchReg = new Intent(curActivity, RegistrationActivity.class);
                launchReg.putExtra("BRANCH", branch);
                launchActivity.launch(launchReg);
            } else
                ErrorDialog(getString(R.string.validation_branch_required));
        });


        btnViewMembers.setOnClickListener(op -> {
            SysBranch branch = (SysBranch) spBranches.getSelectedItem();
            if (branch != null) {
                Intent launchMembers = new Intent(curActivity, MembersActivity.class);
                launchMembers.putExtra("BRANCH", branch);
                launchActivity.launch(launchMembers);
            } else
                ErrorDialog(getString(R.string.validation_branch_required));
        });

        // Called last so that picMain, txtTitle and spBranches are assigned before a successful
        // result reaches RefreshWindow.
        SetupPage(); //Loads the application. Pulling data, Settings, clean-up will start here
    }

    //6. Configure and Display the Page accordingly
    void RefreshWindow() {
        try {
            // Shows the full-size image, a title formatted with the user name, and a new branch
            // adapter built from the current list. Any failure becomes an error dialog.
            Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, picMain);
            txtTitle.setText(getString(R.string.title_menu, session.USERNAME));

            SpBranchAdapter spAdapter = new SpBranchAdapter(curActivity, com.solrinix.genesis_core.R.layout.combo_item, R.id.txtTitle, branches);
            spBranches.setAdapter(spAdapter);
        } catch (Exception ex) {
            Log.e(TAG, "Could not refresh the menu", ex);
            ErrorDialog(getString(R.string.error_load_menu));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById in the load methods.
        setContentView(R.layout.activity_main);

        try {
            //---------------------------------------------------
            Binding(SplashActivity.class);
            //---------------------------------------------------

            curActivity = this;
            // Created before DB_INI because DB_INI reads session.APP_ID.
            session = new LOCAL_SESSION(this);

            //---------------------------------------------------
            DB_INI();


            loadHeader_Controls();
            loadFooter_Controls();
            // Main controls load last because loadMain_Controls starts SetupPage.
            loadMain_Controls();


        } catch (Exception ex) {
            Log.e(TAG, "Could not open the main menu", ex);
            Toast.makeText(this, R.string.error_open_screen, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reloads settings only when the primary database name is missing, using the same test
            // as DB_INI.
            session = new LOCAL_SESSION(curActivity);
            if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()) {
                GLOBAL_SESSION.ReloadSettings(curActivity, session);
            }

            IntentFilter filter = new IntentFilter("network_status");
            // From API 33 the registerReceiver overload taking an export flag is used; older
            // versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }
            // Started on every resume and stopped on every pause, so network checks and the
            // receiver only run while the screen is in front.
            startService(new Intent(this, NetworkCheckService.class));
        } catch (Exception ex) {
            Log.e(TAG, "Could not resume the main menu", ex);
            Toast.makeText(this, R.string.error_refresh_screen, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Failures while unregistering or stopping the service are only logged.
            unregisterReceiver(networkStatusReceiver);
            stopService(new Intent(this, NetworkCheckService.class));
        } catch (Exception ex) {
            Log.w(TAG, "Could not stop the network check service", ex);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the same close-or-logout dialog as the power button instead of finishing
        // straight away.
        Out();
    }

    @Override
    protected void onDestroy() {
        // Disposes any load still running, so its onNext never touches views after destroy.
        disposables.clear();
        try {
            stopService(new Intent(this, DeviceUpdateService.class));
        } catch (Exception ex) {
            Log.w(TAG, "Could not stop the device update service", ex);
        }
        super.onDestroy();
    }


    /**
     * Can run many times, from the header tap as well as from loadMain_Controls.
     */
    private void SetupPage() {
        // Disposes the previous load, so repeated taps on the header leave only the newest result
        // handler active.
        disposables.clear();


        // The waiting view is hidden again in both onNext and onError.
        StatusView(true, getString(R.string.status_please_wait));
        //Index 0 holds the status code, index 1 the message
        Observable<SparseArray<String>> observable = Observable.fromCallable(() -> {
            SparseArray<String> miniBundle = new SparseArray<>();

            try {
                publishStatus(getString(R.string.status_loading_settings));
                // The status and message come from LoadLocalParameters; the later steps do not
                // change them. If this returns "707", for example, branches, zones and stores
                // still load, but onNext shows the block dialog.
                miniBundle = GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);

                publishStatus(getString(R.string.status_loading_branches));
                branches = GLOBAL_SESSION.connection.GetBranches("", 0, 0, false);

                // The local VIP store and debtor area tables are emptied before both lists are
                // fetched again.
                GLOBAL_SESSION.myDB.clearVIPStores();
                GLOBAL_SESSION.myDB.clearDebtorAreas();

                publishStatus(getString(R.string.status_loading_zones));
                GLOBAL_SESSION.connection.GetDebtorAreas(GLOBAL_SESSION.APP_VERSION, true);

                publishStatus(getString(R.string.status_loading_stores));
                GLOBAL_SESSION.connection.GetVIPStores(GLOBAL_SESSION.APP_VERSION, true);

            } catch (Exception ex) {
                Log.e(TAG, "Could not load the menu data", ex);
                miniBundle.put(0, "E-0006");
                miniBundle.put(1, getString(R.string.error_connection));
            }
            return miniBundle;
        });

        // subscribeOn runs the callable on the IO scheduler, and observeOn delivers the result on
        // the main thread, where the views are updated.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(SparseArray<String> onlineBundle) {
                StatusView(false, "");
                try {
                    String status_code = Utils.Number_Map_String(onlineBundle, 0);
                    String status_message = Utils.Number_Map_String(onlineBundle, 1);

                    // An empty code, or any unmatched code such as "E-0006", gives an error
                    // dialog. "0" refreshes the window, "707" or "808" calls BlockDialog with
                    // false, and "707.1" calls it with true. Code matching ignores case.
                    if (status_code.isEmpty())
                        ErrorDialog(Local_Utils.friendlyMessage(curActivity, status_message, R.string.error_load_menu));
                    else if (status_code.equalsIgnoreCase("0")) {
                        RefreshWindow();
                    } else if (status_code.equalsIgnoreCase("707") || status_code.equalsIgnoreCase("808")) {//Application blocked
                        BlockDialog(status_message, false);
                    } else if (status_code.equalsIgnoreCase("707.1")) {
                        BlockDialog(status_message, true);
                    } else {
                        ErrorDialog(Local_Utils.friendlyMessage(curActivity, status_message, R.string.error_load_menu));
                    }

                } catch (Exception ex) {
                    Log.e(TAG, "Could not display the menu data", ex);
                    ErrorDialog(getString(R.string.error_load_menu));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Reached only for failures outside the callable's try block. It hides the waiting
                // view and shows the generic menu error.
                StatusView(false, "");
                Log.e(TAG, "Menu data stream failed", throwable);
                ErrorDialog(getString(R.string.error_load_menu));
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
