/*
 * Starts the app from a splash screen. It stores the app id and module in shared preferences, sets
 * global auth from the local session, initialises the global session, passes three network
 * permissions to Utils.workPermissions and calls RunInApp_Update. The auth and setup screens are
 * opened through launchActivity. Their result extras (Status, RELOAD, Message or MSG) decide
 * whether to refresh, check the user again, show an error or finish. Refresh and CheckUser share
 * the session field and curActivity, and CheckUser either opens MainActivity or sends the user to
 * AuthActivity. Denied permissions for request code 1 lead to the app's settings page.
 */
package com.solrinix.genvipregister;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.solrinix.genesis_core.AuthActivity;
import com.solrinix.genesis_core.SetupActivity;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;

import java.util.Objects;

public class SplashActivity extends MyAppActivity {
    // Uygulamanın bu global ayarları mutlaka kendinize göre özelleştirin.

    //------------------------------------------------------------------------------------------------------------
    private static final String TAG = "SplashActivity";
    /**
     * Module code, saved as APP_MODULE and passed to Utils.isSigned and GLOBAL_SESSION.SetAuth.
     */
    private final String MODULE = "VIP";
    /**
     * App id, saved as APP_ID and used by GLOBAL_SESSION.ini and Utils.is_registerd to choose
     * between the setup and login paths.
     */
    private final String APPID = "genVIPRegister";
    //------------------------------------------------------------------------------------------------------------

    private LOCAL_SESSION session;
    /**
     * Set to this in onCreate and onResume; the result and dialog callbacks use it as their
     * context and to finish the splash.
     */
    private MyAppActivity curActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        try {
            Binding(SplashActivity.class);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );

            curActivity = this;
            session = new LOCAL_SESSION(this);

            // The preferences file is named by the genesis_core app_name string; APP_ID and
            // APP_MODULE are written under that name.
            SharedPreferences sp = this.getSharedPreferences(
                    curActivity.getResources().getString(com.solrinix.genesis_core.R.string.app_name),
                    MODE_PRIVATE);

            SharedPreferences.Editor spe = sp.edit();
            spe.putString("APP_ID", APPID);
            spe.putString("APP_MODULE", MODULE);
            // apply saves in the background, while the new values can already be read from the
            // in-memory preferences.
            spe.apply();

            // Runs with whatever the local session holds before any login; CheckUser sets auth
            // again once sign-in is confirmed.
            GLOBAL_SESSION.SetAuth(APPID, MODULE, session.USERCODE, session.USERID, session.CO, session.BRANCH);

            //Genesis
            DBini();

            Utils.workPermissions(this, new String[]{
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE
            });

            //Uygulamanın güncelleme işlemleri için...
            RunInApp_Update();
        } catch (Exception e) {
            // Any failure during startup ends here, and the splash stays open with a toast instead
            // of closing.
            Log.e(TAG, "Could not start the app", e);
            Toast.makeText(this, R.string.error_start_app, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            curActivity = this;
            // The session and global state are set up again on every resume, not only on first
            // creation.
            session = new LOCAL_SESSION(this);
            DBini(); //Genesis;

        } catch (Exception e) {
            Log.e(TAG, "Could not resume the splash screen", e);
            Toast.makeText(this, R.string.error_start_app, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Failures are only logged, so callers carry on even when GLOBAL_SESSION.ini throws; it is
     * called from onCreate, onResume, Refresh and the XX result.
     */
    void DBini() {
        try {
            GLOBAL_SESSION.ini(curActivity, APPID);

        } catch (Exception e) {
            Log.e(TAG, "Could not initialise the session", e);
        }
    }

    /**
     * Registered as a field initialiser so that registration happens while the activity is
     * constructed, before it is started, as the Activity Result API requires. Results whose code
     * is not RESULT_OK, or that carry no data, are ignored and leave the splash on screen.
     */
    protected ActivityResultLauncher<Intent> launchActivity =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            session = new LOCAL_SESSION(curActivity);
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                Intent data = result.getData();
                                if (data != null) {
                                    // Absent keys keep these empty values; an empty status matches
                                    // no case, so nothing happens.
                                    String reload = "";
                                    String status = "";
                                    String msg = "";

                                    Bundle data_bndl = data.getExtras();
                                    if (data_bndl != null) {
                                        if (data_bndl.containsKey("RELOAD"))
                                            reload = data_bndl.getString("RELOAD");
                                        if (data_bndl.containsKey("Status"))
                                            status = data_bndl.getString("Status");
                                        if (data_bndl.containsKey("Message"))
                                            msg = data_bndl.getString("Message");
                                        // Read after Message, so MSG wins when both keys are
                                        // present.
                                        if (data_bndl.containsKey("MSG"))
                                            msg = data_bndl.getString("MSG");
                                    }
                                    // Status is trimmed and upper-cased before matching, so " x "
                                    // becomes "X" and finishes the splash.
                                    switch (Objects.requireNonNull(status).trim().toUpperCase()) {
                                        case "0":
                                            // Any non-empty RELOAD value, even "N", triggers
                                            // Refresh; only an empty value goes straight to
                                            // CheckUser.
                                            if (!Objects.requireNonNull(reload).isEmpty())
                                                Refresh();
                                            else CheckUser();
                                            break;
                                        case "1":
                                            // With a message, the splash finishes once the dialog
                                            // closes or fails; without one, it finishes at once.
                                            if (!Objects.requireNonNull(msg).isEmpty())
                                                // Hata Mesajları Özelleştirilebilir
                                                ErrorDialog(msg, new DialogListenerCallback() {
                                                    @Override
                                                    public void onClose() {
                                                        curActivity.finish();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        curActivity.finish();
                                                    }
                                                });
                                            else curActivity.finish();
                                            break;
                                        case "X":
                                            curActivity.finish();
                                            break;
                                        case "Z":
                                            // Relaunches AuthActivity through this same launcher,
                                            // so its result comes back into this callback.
                                            Intent intent = new Intent(curActivity, AuthActivity.class);
                                            intent.putExtra("BY_PASS_LIC", "N");
                                            launchActivity.launch(intent);
                                            break;
                                        // Leaves the splash as it is, with no further navigation.
                                        case "77":
                                            break;
                                        case "XX":
                                            // Repeats the steps of Refresh inline: initialise the
                                            // session, then either check the user or open setup.
                                            DBini(); //Genesis
                                            if (Utils.is_registerd(APPID)) {
                                                CheckUser();
                                            } else {
                                                try {
                                                    Intent setup_i = new Intent(SplashActivity.this, SetupActivity.class);
                                                    launchActivity.launch(setup_i);
                                                } catch (Exception e) {
                                                    Log.e(TAG, "Could not open the setup screen", e);
                                                    Toast.makeText(SplashActivity.this, R.string.error_open_setup, Toast.LENGTH_LONG).show();
                                                }
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    }
            );

    /**
     * Called when permissions are granted and for status 0 with RELOAD set. A registered APPID
     * goes on to CheckUser; otherwise SetupActivity opens, and its result returns through
     * launchActivity.
     */
    private void Refresh() {
        DBini(); //Genesis
        if (Utils.is_registerd(APPID))
            CheckUser();
        else {
            try {
                Intent setup_i = new Intent(SplashActivity.this, SetupActivity.class);
                launchActivity.launch(setup_i);
            } catch (Exception e) {
                Log.e(TAG, "Could not open the setup screen", e);
                Toast.makeText(SplashActivity.this, R.string.error_open_setup, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds a fresh session from stored values. A signed-in user gets global auth set and
     * MainActivity started, and the splash finishes so that Back does not return to it. Otherwise
     * AuthActivity opens with BY_PASS_LIC "N", and its result is handled by launchActivity.
     */
    void CheckUser() {
        session = new LOCAL_SESSION(curActivity);
        boolean is_signed = Utils.isSigned(session, MODULE);
        if (is_signed) {
            GLOBAL_SESSION.SetAuth(APPID, MODULE, session.USERCODE, session.USERID, session.CO, session.BRANCH);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            Intent intent = new Intent(this, AuthActivity.class);
            intent.putExtra("BY_PASS_LIC", "N");
            launchActivity.launch(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled here; other codes reach only the base class.
        if (requestCode == 1) {
            try {
                boolean is_denied = false;
                StringBuilder builder = new StringBuilder();
                int index = 0;

                // Lists only the denied entries, numbered by denial count rather than array
                // position. For example, [GRANTED, DENIED, DENIED] gives "1 - <b>p2</b><br>2 -
                // <b>p3</b><br>". An empty grantResults leaves is_denied false and leads to
                // Refresh.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        index++;
                        is_denied = true;
                        builder.append(index).append(" - <b>" + permissions[i] + "</b><br>");
                    }
                }
                if (!is_denied) {
                    Refresh();
                } else {
                    // The text uses HTML tags for the red heading and the bold permission names.
                    ErrorDialog(
                            "<h2><font color='#ff0000'>" + getString(R.string.title_permission_required) + "</font></h2><br/>"
                                    + getString(R.string.error_permission_required)
                                    + builder,
                            new DialogListenerCallback() {
                                @Override
                                public void onClose() {
                                    // Closing the dialog opens this app's system details page,
                                    // where permissions can be changed, and then finishes the
                                    // splash.
                                    Intent i = new Intent();
                                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    i.setData(uri);
                                    startActivity(i);

                                    curActivity.finish();
                                }

                                // An error in the dialog does nothing, so the splash stays open.
                                @Override
                                public void onError(Throwable e) {
                                }
                            });
                }
            } catch (Exception e) {
                Log.e(TAG, "Could not read the permission result", e);
                // Failures end in a generic error dialog that has no callback.
                ErrorDialog(getString(R.string.error_generic));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class behaviour.
        super.onDestroy();
    }
}
