/*
 * Settings hub that shows device and profile details and opens related screens. On create it
 * requests a list of permissions. It then builds the header: app name, power button, and a cloud
 * icon that reflects current connectivity. The main panel has buttons for profiles, triggers,
 * print templates, parameter reset, cache clearing and update checks. Child screens open through
 * one result launcher, which reloads the session on Status "0", shows errors on "1" and closes on
 * "XX". Between onResume and onPause a broadcast receiver and NetworkCheckService are active, and
 * each "network_status" broadcast repaints the cloud icon.
 */
package com.solrinix.genesis_core;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.PrintTemplatesActivity;
import com.solrinix.genesis_core.view.TriggersActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class ConnectionsActivity extends MyAppActivity {
    /**
     * Set to this in onCreate before the loaders run; the openers, dialogs and Out rely on it
     * being assigned.
     */
    private MyAppActivity curActivity;
    /**
     * Assigned in loadHeader_Controls and repainted by networkStatusReceiver. The receiver is
     * registered in onResume, which follows onCreate, so the view is normally present by the time
     * a broadcast arrives.
     */
    private ImageView imgLogo;

    /**
     * Lazy session load: GLOBAL_SESSION.ini runs only when SETTINGS is empty, so settings already
     * in memory are kept.
     */
    void DB_INI(){
        if(GLOBAL_SESSION.SETTINGS.size()==0)GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
    }

    /**
     * Each opener launches its screen through launchActivity, so the child's result goes through
     * the shared Status handling below. A launch failure is reported with an action label instead
     * of propagating.
     */
    void Profiles (){
        try{
            Intent i = new Intent(curActivity, ProfilesActivity.class);
            launchActivity.launch(i);
        }catch (Exception e){
            UserMessage.showError(curActivity, "open Profiles", e);
        }
    }

    void OpenPrintTemplates(){
        try{
            Intent i = new Intent(curActivity, PrintTemplatesActivity.class);
            launchActivity.launch(i);
        }catch (Exception e){
            UserMessage.showError(curActivity, "open Print Templates", e);
        }

    }

    void Triggers(){
        try{
            Intent i = new Intent(curActivity, TriggersActivity.class);
            launchActivity.launch(i);
        }catch (Exception e){
            UserMessage.showError(curActivity, "open Triggers", e);
        }

    }

    /**
     * Clears the cached parameter tables on the main thread, then reloads them in the background.
     * Local parameters are tried first; the server is asked only when USER_TIL_Param is still
     * empty afterwards. The clears run in sequence, so if one throws, the later tables stay
     * uncleared, no reload starts, and the error is shown.
     */
    void RestParams(){
        try {
            GLOBAL_SESSION.myDB.clearSysParameter();
            GLOBAL_SESSION.myDB.clearWH();
            GLOBAL_SESSION.myDB.clearSysAccess();
            GLOBAL_SESSION.myDB.clearSalesReps();
            GLOBAL_SESSION.myDB.clearTXTPs();
            GLOBAL_SESSION.myDB.clearSysTax();
            GLOBAL_SESSION.myDB.clearUsers();
            GLOBAL_SESSION.myDB.clearUserGroups();
            GLOBAL_SESSION.myDB.clearSysTenders();

            // The overlay is shown before subscribing and hidden in both onNext and onError, so
            // either outcome removes it.
            StatusView(true, "Please wait...");

                Observable.fromCallable(()-> {
                            // The result map uses key 0 for a status code and key 1 for a message;
                            // this empty default is replaced by whichever loader runs last.
                            SparseArray<String> _result = new SparseArray<>();
                            try{
                                publishStatus("Loading Parameters...");
                                _result = GLOBAL_SESSION.LoadLocalParameters(this, GLOBAL_SESSION.CURRENT_USERCODE);
                                if(GLOBAL_SESSION.USER_TIL_Param.size()==0) {
                                    // Runs only when the local load left USER_TIL_Param empty.
                                    // this::publishStatus is passed along so the server loader
                                    // reports through the same method used for the first status
                                    // text.
                                    _result = GLOBAL_SESSION.connection.LoadParameters(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH, GLOBAL_SESSION.CURRENT_USERCODE, this::publishStatus);
                                }
                            }catch (Exception e){
                                e.fillInStackTrace();
                                // A failure is stored in the map as status "E-0006" plus the
                                // exception message instead of failing the stream. onNext then
                                // handles it, and because the code is not "0" it appears as an
                                // error dialog.
                                _result.put(0,"E-0006");
                                _result.put(1,e.getMessage());
                            }
                            return _result;

                        }
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SparseArray<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull SparseArray<String> _result) {

                                StatusView(false, "");

                                try {
                                    String _status = Utils.Number_Map_String(_result, 0);
                                    String _msg = Utils.Number_Map_String(_result, 1);

                                    // An empty status shows the message as an error. Otherwise
                                    // only "0" (case-insensitive) counts as success, so "E-0006"
                                    // or "1" both lead to ErrorDialog.
                                    if(Objects.requireNonNull(_status).isEmpty()){
                                        ErrorDialog(_msg);
                                    }else{
                                        boolean success = _status.equalsIgnoreCase("0");
                                        if(success){
                                            SuccessDialog(_msg);
                                        }else{
                                            ErrorDialog(_msg);
                                        }

                                    }
                                } catch (Exception e) {
                                    // Exceptions while reading the map or showing a dialog are
                                    // turned into a friendly error instead of reaching the stream.
                                    String _err = UserMessage.friendly(e);
                                    ErrorDialog(_err);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Reached only for errors the callable did not catch itself; the
                                // overlay is still cleared first.
                                StatusView(false, "");
                                String _err = UserMessage.friendly(e);
                                ErrorDialog(_err);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        }catch (Exception e){
            UserMessage.showError(curActivity, "reset the parameters", e);
        }

    }

    /**
     * Closes with Status "9", a code outside the ones this class handles from its own children
     * ("0", "1", "XX").
     */
    void Out(){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Status", "9");
        setResult(Activity.RESULT_OK, returnIntent);
        curActivity.finish();
    }

    void loadHeader_Controls(){
        ImageButton btnPower = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);

        String fullName = curActivity.getResources().getString(R.string.app_name);
        txtHeader.setText(Utils.fromHtml(fullName));

        btnPower.setOnClickListener(v -> Out());

        imgLogo =  findViewById(R.id.imgLogo);

        // The icon defaults to the crossed cloud and switches to the plain cloud only when
        // Utils.isNetworkConnected reports a connection. It keeps that state until the first
        // network_status broadcast repaints it.
        Drawable drCloudCross = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        Drawable drCloud = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
        Drawable  drToPaint = drCloudCross;

        boolean connected = Utils.isNetworkConnected(curActivity);
        if(connected) drToPaint = drCloud;
        imgLogo.setImageDrawable(drToPaint);

        // Tapping the logo opens the about screen through Utils.OpenAbout with an empty string
        // argument.
        imgLogo.setOnClickListener(v -> Utils.OpenAbout(curActivity, ""));
    }

    void loadMain_Controls(){
        TextView txtAccName = findViewById(R.id.txtAccName);
        Button btnProfiles = findViewById(R.id.btnProfiles);
        Button btnResetParam = findViewById(R.id.btnResetParam);
        Button btnClearCache = findViewById(R.id.btnClearCache);
        Button btnCheckUpdate = findViewById(R.id.btnCheckUpdate);
        Button btnTriggers = findViewById(R.id.btnTriggers);
        Button btnPrintTemplates = findViewById(R.id.btnPrintTemplates);

        // Runs the lazy session load before the session fields below are read.
        DB_INI();

        // Builds HTML lines of label and bold value, each ended by <br/>. With a profile, optional
        // lines are skipped when their value is empty, so an empty DEVICENAME drops that line; the
        // device ID is always shown. Without a profile only the device ID appears, and the version
        // line is omitted as well.
        StringBuilder tempAccName = new StringBuilder();
        if(GLOBAL_SESSION.CurrentProfile != null){
            tempAccName.append("DEVICE ID: <b>").append(GLOBAL_SESSION.DEVICEID).append("</b><br/>");
            if(!GLOBAL_SESSION.DEVICENAME.isEmpty())tempAccName.append("DEVICE NAME: <b>").append(GLOBAL_SESSION.DEVICENAME).append("</b><br/>");
            if(!GLOBAL_SESSION.CurrentProfile.Name.isEmpty())tempAccName.append("PROFILE: <b>").append(GLOBAL_SESSION.CurrentProfile.Name).append("</b><br/>");
            if(!GLOBAL_SESSION.CurrentProfile.ServerCode.isEmpty())tempAccName.append("CUSTOMER NO.: <b>").append(GLOBAL_SESSION.CurrentProfile.ServerCode).append("</b><br/>");
            if(!GLOBAL_SESSION.CurrentProfile.Account.isEmpty())tempAccName.append("DEBTOR ACCOUNT: <b>").append(GLOBAL_SESSION.CurrentProfile.Account).append("</b><br/>");
            if(!GLOBAL_SESSION.APP_VERSION.isEmpty()) tempAccName.append("VERSION: <b>").append(GLOBAL_SESSION.APP_VERSION).append("</b><br/>");
        }else{
            tempAccName.append("DEVICE ID: <b>").append(GLOBAL_SESSION.DEVICEID).append("</b><br/>");
        }
        txtAccName.setText(Utils.fromHtml(tempAccName.toString()));

        btnProfiles.setOnClickListener(v -> Profiles());
        btnTriggers.setOnClickListener(v-> Triggers());
        btnPrintTemplates.setOnClickListener(v->OpenPrintTemplates());
        btnResetParam.setOnClickListener(v->RestParams());
        // Cache clearing calls Utils.deleteCache directly, with no confirmation and no result
        // handling here.
        btnClearCache.setOnClickListener(v->Utils.deleteCache(curActivity));
        btnCheckUpdate.setOnClickListener(v->CheckUpdate());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connections);

        try{
            curActivity = this;
            Binding(null);

            // Requested on every create. The array mixes runtime permissions, permissions granted
            // at install such as INTERNET, and a launcher permission given as a plain string; the
            // whole list goes to Utils.workPermissions.
            String[] DangerousPermissions =
                    {
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.INTERNET,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            "com.android.launcher.permission.INSTALL_SHORTCUT"
                            ,Manifest.permission.CHANGE_WIFI_STATE
                    };
            Utils.workPermissions(this, DangerousPermissions);

            // Status controls load before the header and main panel. All three share one try
            // block, so an exception stops the remaining ones and shows a friendly error.
            loadStatus_Controls();
            loadHeader_Controls();
            loadMain_Controls();



        }catch (Exception e){
            ErrorDialog(UserMessage.friendly(e));
        }

    }

    /**
     * Shared by all three openers; only RESULT_OK with data is examined. Status "0" reloads the
     * session through ini, then shows any message as success. "1" shows a non-empty message as an
     * error. "XX" closes this screen with Status XX and an empty Message. Any other status,
     * including a missing one, does nothing.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if(data != null){
                            Bundle extras = data.getExtras();
                            String _status = "";
                            String _msg = "";

                            if(extras != null ){
                                _status = (extras.containsKey("Status")) ? extras.getString("Status") : "";
                                _msg = (extras.containsKey("Message")) ? extras.getString("Message") : "";
                                // MSG overrides Message when both are present: Message="a",
                                // MSG="b" gives "b".
                                _msg = (extras.containsKey("MSG")) ? extras.getString("MSG") : _msg;
                            }
                            switch (Objects.requireNonNull(_status).trim()) {
                                case "0":
                                    // The reload comes before the success dialog and runs even
                                    // when no message was sent.
                                    GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                    if (!Objects.requireNonNull(_msg).isEmpty()) SuccessDialog(_msg);
                                    break;
                                case "1":
                                    if (!Objects.requireNonNull(_msg).isEmpty()) {
                                        ErrorDialog(_msg);
                                    }
                                    break;
                                case "XX": {
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("Status", "XX");
                                    returnIntent.putExtra("Message", "");
                                    curActivity.setResult(Activity.RESULT_OK, returnIntent);
                                    curActivity.finish();
                                }
                                break;
                            }
                        }
                    }
                }
            });

    /**
     * Acts only on the "network_status" action, compared case-insensitively. server_reachable
     * defaults to false, so a broadcast without that extra shows the offline icon. Exceptions are
     * caught and dropped, so a failed repaint does not propagate out of onReceive.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                    boolean serverReachable = intent.getBooleanExtra("server_reachable", false); // Get server status

                    Drawable drToPaint = null;
                    Drawable drCloudCross = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                    Drawable drCloud = ContextCompat.getDrawable(context, R.drawable.cloud);

                    if (serverReachable) {
                        drToPaint = drCloud;  // Online (server reachable)
                    } else {
                        drToPaint = drCloudCross;  // Offline (server unreachable)
                    }
                    imgLogo.setImageDrawable(drToPaint);
                }
            }catch (Exception e){
                e.fillInStackTrace();
            }
        }
    };


    // ==============================================================================
// 📌 Register & Unregister Network Status Receiver
// ==============================================================================

    @Override
    protected void onResume() {
        super.onResume();

        // Register for network status updates
        try {
            IntentFilter filter = new IntentFilter("network_status");
            // From API 33 registerReceiver has an overload that takes an export flag, and
            // RECEIVER_EXPORTED is passed there; older versions use the two-argument form, which
            // has no flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }

            // Start the network check service
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            // The service starts after the receiver is registered, so any network_status broadcast
            // sent once the service runs already has a listener.
            startService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog(UserMessage.friendly(e));
        }


    }
    @Override
    protected void onPause() {
        // Mirrors onResume: the receiver and service are active only while the screen is in the
        // foreground. unregisterReceiver throws if the receiver was never registered, for example
        // when onResume failed. In that case stopService is skipped and the error is only logged.
        super.onPause();
        try{

            unregisterReceiver(networkStatusReceiver);

            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            stopService(serviceIntent);
        }catch (Exception e){
            e.fillInStackTrace();
            UserMessage.logInternal("onPause", e);
        }

    }


    /**
     * Back behaves like the power button and returns Status "9".
     */
    @Override
    public void onBackPressed() {
        Out();
    }

    /**
     * Delegates to GLOBAL_SESSION.CheckUpdate with this activity.
     */
    void CheckUpdate(){
        GLOBAL_SESSION.CheckUpdate(this);
    }
}
