/*
 * Lets a user set a new password, either after typing the old one or, for a new account, without
 * it, and hands the outcome back to the screen that started it. onCreate sets curActivity and then
 * runs the status, header, footer and main loaders in that order. loadMain_Controls calls DB_INI,
 * which copies the launching intent's extras into the string fields. SignIn later sends the change
 * request off the main thread through RxJava and, on status "0", returns those same fields as
 * result extras before finishing. The Settings and Connections screens opened from the footer
 * report back through launchActivity, and while resumed a "network_status" receiver swaps the
 * header's cloud icon.
 */
package com.solrinix.genesis_core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.MyBounceInterpolator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class PasswordActivity extends MyAppActivity {

    /**
     * Kept as a field so the instance registered in onResume is the same one passed to
     * unregisterReceiver in onPause.
     */
    private final BroadcastReceiver networkStatusReceiver = new NetworkStatusReceiver();
    /**
     * One callback serves both footer screens. It is registered during field initialisation,
     * before onCreate, which satisfies the Activity Result API's rule that registration happens
     * before the activity starts. Every exception inside is swallowed, so a malformed result never
     * crashes this screen.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> {
            try {
                // Only RESULT_OK with data has its extras inspected, but control falls through the
                // cases, so every result code, including a cancel, still reaches the image refresh
                // below.
                switch (result.getResultCode()) {
                    case RESULT_OK:
                        Intent data = result.getData();

                        if (data != null) {
                            Bundle extras = data.getExtras();

                            // Both start empty, so a missing key matches no case in the status
                            // switch and fails the message checks.
                            String MSG_IN = "";
                            String MSG_MESSAGE = "";

                            if (extras != null) {
                                if (extras.containsKey("Status")) MSG_IN = extras.getString("Status");
                                if (extras.containsKey("Message")) MSG_MESSAGE = extras.getString("Message");
                                // "MSG" is read after "Message", so when both keys are present the
                                // "MSG" value is the one shown.
                                if (extras.containsKey("MSG")) MSG_MESSAGE = extras.getString("MSG");
                            }

                            // A key present with a null value makes requireNonNull throw; the
                            // outer catch swallows it, which also skips the image refresh.
                            // Example: Status "1" with Message "Bad host" shows an Error dialog
                            // reading Bad host, and Status "0" with no message reloads the session
                            // silently.
                            switch (Objects.requireNonNull(MSG_IN).trim()) {
                                case "0":
                                    // The session reload runs before the dialog is built, so the
                                    // dialog appears only after GLOBAL_SESSION.ini returns.
                                    GLOBAL_SESSION.ini(PasswordActivity.this.curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                    if(!Objects.requireNonNull(MSG_MESSAGE).isEmpty())
                                        Utils.MessageDialog(PasswordActivity.this.curActivity, "Something went wrong (E-0004)", MSG_MESSAGE, 1).show();
                                    break;
                                case "1":
                                    if(!Objects.requireNonNull(MSG_MESSAGE).isEmpty())
                                        Utils.MessageDialog(PasswordActivity.this.curActivity, "Error", MSG_MESSAGE, 1).show();
                                    break;
                                // Passes "XX" on to this screen's own caller and closes it,
                                // distinct from the "X" that Out sends.
                                case "XX":
                                    Intent i = new Intent();
                                    i.putExtra("Status", "XX");
                                    i.putExtra("Message", "");
                                    PasswordActivity.this.curActivity.setResult(RESULT_OK, i);
                                    PasswordActivity.this.curActivity.finish();
                                default:
                            }
                        }
                    case RESULT_CANCELED:
                    default:
                }
                // Rebuilds the logo URL from the session's current profile rather than the PROFILE
                // extra used in loadMain_Controls, so a connection chosen in a child screen shows
                // its own image. A null CurrentProfile leaves the current image in place.
                if(GLOBAL_SESSION.CurrentProfile != null){
                  String ImageURL = GLOBAL_SESSION.connection.ServerURL + "LOCAL-IMAGE/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/IMAGESMALL?h=250";
                  ImageURL += "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST;
                  ImageURL += "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT;
                  ImageURL += "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME;
                  ImageURL += "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER;
                  ImageURL += "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;
                    Utils.DisplayImage(PasswordActivity.this.curActivity, ImageURL, PasswordActivity.this.picMain);
                }
            } catch (Exception ignored) { }
        }
    );
    /**
     * Assigned in onCreate before any loader runs; listeners, Out and the result callback all act
     * through it.
     */
    private MyAppActivity curActivity;
    /**
     * Connection profile from the caller; it stays null when the extra is absent, which skips the
     * initial logo load.
     */
    private AppProfile PROFILE;
    /**
     * Caller-supplied values copied in by DB_INI and echoed back in SignIn's success result. Each
     * starts as "" so an absent extra yields an empty string rather than null; IS_NEW decides
     * whether the old-password field is shown.
     */
    private String
        USERCODE = "",
        USERNAME = "",
        USERGROUP = "",
        USERSUPER = "",
        TILLNO = "",
        TILLMAC = "",
        TILLPORTNO = "",
        TILLATTACHSCALE = "",
        DEFACCOUNT = "",
        PRICECODE = "",
        CO = "",
        BRANCH = "",
        DEFSALESREP = "",
        DEFWH = "",
        ACCOUNT = "",
        NAME = "",
        VATINDICATOR = "",
        TYPE = "",
        GroupCode = "",
        ACCOUNTTYPE = "",
        IS_NEW = "";
    /**
     * Found in loadMain_Controls; SignIn reads all three, so it can only run after that method has
     * completed.
     */
    private TextInputEditText edtPassword, edtConfirmPassword, edtOldPassword;
    private ImageView
        imgLogo,
        picMain;

    /**
     * Copies each supported extra into its field; an absent key keeps the field's current value,
     * and the DEBGROUPCODE extra lands in GroupCode. Called from loadMain_Controls before the
     * IS_NEW check, so that check sees the caller's value.
     */
    void DB_INI() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // get returns Object and is cast to AppProfile; a value of another type throws
            // ClassCastException, which reaches onCreate's catch and shows an error dialog.
            if (extras.containsKey("PROFILE")) PROFILE = (AppProfile) extras.get("PROFILE");
            if (extras.containsKey("USERCODE")) USERCODE = extras.getString("USERCODE");
            if (extras.containsKey("USERNAME")) USERNAME = extras.getString("USERNAME");
            if (extras.containsKey("USERGROUP")) USERGROUP = extras.getString("USERGROUP");
            if (extras.containsKey("USERSUPER")) USERSUPER = extras.getString("USERSUPER");
            if (extras.containsKey("TILLNO")) TILLNO = extras.getString("TILLNO");
            if (extras.containsKey("TILLMAC")) TILLMAC = extras.getString("TILLMAC");
            if (extras.containsKey("TILLPORTNO")) TILLPORTNO = extras.getString("TILLPORTNO");
            if (extras.containsKey("TILLATTACHSCALE"))
                TILLATTACHSCALE = extras.getString("TILLATTACHSCALE");

            if (extras.containsKey("DEFACCOUNT")) DEFACCOUNT = extras.getString("DEFACCOUNT");
            if (extras.containsKey("PRICECODE")) PRICECODE = extras.getString("PRICECODE");
            if (extras.containsKey("CO")) CO = extras.getString("CO");
            if (extras.containsKey("BRANCH")) BRANCH = extras.getString("BRANCH");
            if (extras.containsKey("DEFSALESREP")) DEFSALESREP = extras.getString("DEFSALESREP");
            if (extras.containsKey("DEFWH")) DEFWH = extras.getString("DEFWH");

            if (extras.containsKey("ACCOUNT")) ACCOUNT = extras.getString("ACCOUNT");
            if (extras.containsKey("NAME")) NAME = extras.getString("NAME");
            if (extras.containsKey("VATINDICATOR"))
                VATINDICATOR = extras.getString("VATINDICATOR");
            if (extras.containsKey("TYPE")) TYPE = extras.getString("TYPE");
            if (extras.containsKey("DEBGROUPCODE"))
                GroupCode = extras.getString("DEBGROUPCODE");
            if (extras.containsKey("ACCOUNTTYPE"))
                ACCOUNTTYPE = extras.getString("ACCOUNTTYPE");
            if (extras.containsKey("IS_NEW")) IS_NEW = extras.getString("IS_NEW");
        }
        // An empty settings map triggers a one-time session load for the current app id; a
        // populated map is left untouched.
        if (GLOBAL_SESSION.SETTINGS.size() == 0)
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
    }

    /**
     * Exits with RESULT_OK and status "X" rather than RESULT_CANCELED, so the caller can tell a
     * deliberate exit apart from a completed change, which sends status "0". Used by the power
     * button and Back.
     */
    void Out() {
        Intent i = new Intent();
        i.putExtra("Status", "X");
        i.putExtra("Message", "");
        curActivity.setResult(RESULT_OK, i);
        curActivity.finish();
    }

    /**
     * Sets the title, wires the power button to Out and the logo to the About screen, and picks
     * the first cloud icon from a one-off connectivity check. Later icon changes come from
     * NetworkStatusReceiver.
     */
    void loadHeader_Controls() {
        ImageButton btnPower = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));

        btnPower.setOnClickListener((v) -> Out());
        imgLogo = findViewById(R.id.imgLogo);

        Drawable resourceForRemote = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        Drawable result = Utils.isNetworkConnected(curActivity) ? ContextCompat.getDrawable(curActivity, R.drawable.cloud) : resourceForRemote;
        imgLogo.setImageDrawable(result);

        imgLogo.setOnClickListener((v) -> Utils.OpenAbout(curActivity, ""));
    }

    /**
     * Both buttons launch through launchActivity, so whatever those screens return is handled by
     * its callback, not here. SHOW_RESET is sent only to Settings.
     */
    void loadFooter_Controls() {
        ImageButton btnSettings = findViewById(R.id.btnSettings);
        ImageButton btnDB = findViewById(R.id.btnDB);

        btnSettings.setOnClickListener((v) -> { 
            try {
                Intent intent = new Intent(curActivity, SettingsActivity.class);
                intent.putExtra("SHOW_RESET", true);
                launchActivity.launch(intent);
            } catch (Exception ex) {
                UserMessage.showError(curActivity, "open Settings", ex);
            }
        });
        btnDB.setOnClickListener((v) -> {
            try {
                Intent intent = new Intent(curActivity, ConnectionsActivity.class);
                launchActivity.launch(intent);
            } catch (Exception ex) {
                UserMessage.showError(curActivity, "open Connections", ex);
            }
        });
    }

    /**
     * DB_INI must run before the IS_NEW check and the PROFILE image load, because both read fields
     * that it sets.
     */
    void loadMain_Controls() {
        picMain = findViewById(R.id.picMain);

        Button btnOk = findViewById(R.id.btnOk);
        edtOldPassword = findViewById(R.id.edtOldPassword);
        edtPassword = findViewById(R.id.edtPassword);
        edtConfirmPassword = findViewById(R.id.edtConfirmPassword);

        DB_INI();

        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use custom animation interpolator
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        // The bounce plays once when the screen opens and is not tied to the click.
        btnOk.startAnimation(myAnim);
        btnOk.setOnClickListener((v) -> SignIn());

        // For a new account the old-password field is hidden and filled with a fixed value, so
        // SignIn still sends a non-empty old password without user input. Any other IS_NEW value,
        // including the default "", shows the field.
        if (IS_NEW.equalsIgnoreCase("Y")) {
            edtOldPassword.setVisibility(View.GONE);
            edtOldPassword.setText("ABC123");
        } else {
            edtOldPassword.setVisibility(View.VISIBLE);
        }

        // Enter in the confirm field submits like the OK button. Only ACTION_DOWN is handled, so
        // the matching key-up does not submit a second time; returning false lets every other key
        // through.
        edtConfirmPassword.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        SignIn();
                        return true;
                    default:
                        break;
                }
            }
            return false;
        });


        try {
            // The server root comes from the profile's protocol and host. Any failure, such as a
            // null app id making toUpperCase throw, is ignored and the layout's image stays.
            if(PROFILE != null) {
                String ImageURL = PROFILE.ServerProtocol + PROFILE.ServerHost + "/";
                ImageURL += "LOCAL-IMAGE/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/IMAGESMALL?h=250";
                ImageURL += "&db_host=" + PROFILE.Primary_DB_HOST;
                ImageURL += "&db_port=" + PROFILE.Primary_DB_PORT;
                ImageURL += "&db_name=" + PROFILE.Primary_DB_NAME;
                ImageURL += "&db_user=" + PROFILE.Primary_DB_USER;
                ImageURL += "&db_pwd=" + PROFILE.Primary_DB_PWD;
                Utils.DisplayImage(curActivity, ImageURL, picMain);
            }
        } catch (Exception ignored) { }
    }

    /**
     * Field text is read on the main thread and captured before the callable, so the background
     * thread never touches the views. The "OCO" module uses the debtor variant keyed by ACCOUNT;
     * every other module uses the user variant keyed by USERCODE.
     */
    void SignIn() {
        // The busy indicator is cleared again in both onNext and onError.
        StatusView(true, "Please wait...");
        String
            OLD_PWD = Objects.requireNonNull(edtOldPassword.getText()).toString(),
            NEW_PWD = Objects.requireNonNull(edtPassword.getText()).toString(),
            CONFIRM_PWD = Objects.requireNonNull(edtConfirmPassword.getText()).toString();

        // fromCallable emits one value and then completes, so onNext runs at most once; an
        // exception thrown by the call, or a null return, arrives in onError instead.
        Observable.fromCallable(() -> {
            if ("OCO".equals(GLOBAL_SESSION.CURRENT_MODULE)) {
                return GLOBAL_SESSION.connection.DebtorChangePassword(OLD_PWD, NEW_PWD, CONFIRM_PWD, ACCOUNT);
            } else {
                return GLOBAL_SESSION.connection.ChangePassword(USERCODE, OLD_PWD, NEW_PWD, CONFIRM_PWD);
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<SparseArray<String>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(SparseArray<String> DATA) {
                    StatusView(false, "");

                    try {
                        String STATUS = Utils.Number_Map_String(DATA, 0), MESSAGE = Utils.Number_Map_String(DATA, 1);
                        if ("OCO".equals(GLOBAL_SESSION.CURRENT_MODULE)) {
                            if (!STATUS.isEmpty()) {
                                if (STATUS.equalsIgnoreCase("0")) {
                                    // The debtor result adds the account fields (ACCOUNT, NAME,
                                    // VATINDICATOR, TYPE, DEBGROUPCODE, ACCOUNTTYPE) and omits the
                                    // till MAC, port and scale extras that the user branch sends.
                                    Intent i = new Intent();
                                    i.putExtra("Status", "0");
                                    i.putExtra("CHANGE_PWD", "Y");
                                    i.putExtra("ACCOUNT", ACCOUNT);
                                    i.putExtra("NAME", NAME);
                                    i.putExtra("VATINDICATOR", VATINDICATOR);
                                    i.putExtra("TYPE", TYPE);
                                    i.putExtra("CO", CO);
                                    i.putExtra("BRANCH", BRANCH);
                                    i.putExtra("USERCODE", USERCODE);
                                    i.putExtra("USERNAME", USERNAME);
                                    i.putExtra("USERGROUP", USERGROUP);
                                    i.putExtra("USERSUPER", USERSUPER);
                                    i.putExtra("TILLNO", TILLNO);
                                    i.putExtra("DEFACCOUNT", DEFACCOUNT);
                                    i.putExtra("PRICECODE", PRICECODE);
                                    i.putExtra("DEFSALESREP", DEFSALESREP);
                                    i.putExtra("DEBGROUPCODE", GroupCode);
                                    i.putExtra("ACCOUNTTYPE", ACCOUNTTYPE);
                                    i.putExtra("DEFWH", DEFWH);

                                    curActivity.setResult(RESULT_OK, i);
                                    curActivity.finish();
                                } else {
                                    FatalError(STATUS, MESSAGE);
                                }
                            } else {
                                FatalError("EMPTY_CODE", MESSAGE);
                            }
                        } else {
                            if (!STATUS.isEmpty()) {
                                if (STATUS.equalsIgnoreCase("0")) {
                                    // The user result carries the till fields but no account
                                    // fields; the caller receives only the extras set here.
                                    Intent i = new Intent();
                                    i.putExtra("Status", "0");
                                    i.putExtra("CHANGE_PWD", "Y");
                                    i.putExtra("USERCODE", USERCODE);
                                    i.putExtra("USERNAME", USERNAME);
                                    i.putExtra("USERGROUP", USERGROUP);
                                    i.putExtra("USERSUPER", USERSUPER);
                                    i.putExtra("TILLNO", TILLNO);
                                    i.putExtra("TILLMAC", TILLMAC);
                                    i.putExtra("TILLPORTNO", TILLPORTNO);
                                    i.putExtra("TILLATTACHSCALE", TILLATTACHSCALE);
                                    i.putExtra("DEFACCOUNT", DEFACCOUNT);
                                    i.putExtra("PRICECODE", PRICECODE);
                                    i.putExtra("CO", CO);
                                    i.putExtra("BRANCH", BRANCH);
                                    i.putExtra("DEFSALESREP", DEFSALESREP);
                                    i.putExtra("DEFWH", DEFWH);

                                    curActivity.setResult(RESULT_OK, i);
                                    curActivity.finish();
                                } else {
                                    FatalError(STATUS, MESSAGE);
                                }
                            } else {
                                FatalError("EMPTY_CODE", MESSAGE);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the reply or building the result is reported
                        // as EXCEPTION with its message.
                        FatalError("EXCEPTION", e.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    StatusView(false, "");
                    FatalError("EX", e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        try {
            Binding(null);
            curActivity = this;

            loadStatus_Controls();
            loadHeader_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception ex) {
            ErrorDialog(UserMessage.friendly(ex));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            IntentFilter filter = new IntentFilter("network_status");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }
            startService(new Intent(this, NetworkCheckService.class));
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(UserMessage.friendly(ex));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            unregisterReceiver(networkStatusReceiver);
            stopService(new Intent(this, NetworkCheckService.class));
        } catch (Exception ex) {
            ex.fillInStackTrace();
            UserMessage.logInternal("onPause", ex);
        }
    }

    @Override
    public void onBackPressed() {
        Out();
    }

    /**
     * An inner class so it can reach imgLogo; it receives broadcasts only between onResume and
     * onPause.
     */
    private class NetworkStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent == null || intent.getAction() == null) return;
                if (intent.getAction().equalsIgnoreCase("network_status")) {
                    // A missing server_reachable extra counts as unreachable and shows the crossed
                    // cloud. onReceive runs on the main thread, so the view can be updated
                    // directly.
                    boolean isConnected = intent.getBooleanExtra("server_reachable", false);

                    Drawable resourceForRemote = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                    Drawable result = isConnected ? ContextCompat.getDrawable(context, R.drawable.cloud) : resourceForRemote;
                    imgLogo.setImageDrawable(result);
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
    }
}
