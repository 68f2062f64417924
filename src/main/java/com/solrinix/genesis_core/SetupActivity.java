/*
 * Collects a client's server connection profile during setup, saves it through GLOBAL_SESSION.myDB
 * and finishes with Status "XX". The profile can come from typed fields, from a scanned JSON QR
 * code, or from a result sent back by the manual-profile or admin screens. onCreate runs INI
 * before wiring the controls, because INI loads PROFILE and askforDebtor, and these decide which
 * fields are shown and prefilled. Typed entries go through Setup, then server_register, then
 * validate_client, which calls GLOBAL_SESSION.connection on an IO thread and returns an
 * index-keyed SparseArray that onNext reads on the main thread. QR payloads that carry a database
 * host and name skip the server call and are saved directly. While the screen is resumed, a
 * broadcast receiver swaps the cloud logo as NetworkCheckService reports reachability.
 */
package com.solrinix.genesis_core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.MyBounceInterpolator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Relies on inherited helpers it does not declare: ScanBarcode, setOnScanListner, Binding,
 * StatusView, ErrorDialog, FatalError and SuccessDialog.
 */
public class SetupActivity extends MyAppActivity {

    /**
     * Set to this in onCreate. Lambdas and anonymous callback classes use it to reach the activity
     * without a qualified this.
     */
    private MyAppActivity curActivity;

    private ImageView imgLogo;


    private TextInputEditText edtClient;
    private TextInputEditText edtName;
    private TextInputEditText edtDebtorAccount;
    private TextInputEditText edtDefCo;
    private Switch swtSelectBranch;
    private TextInputEditText edtDefBranch;
    private Spinner spProtocol;
    private View vwDefCo;
    private View vwDefBranch;


    /**
     * Set by DebtorCheck. When true, the debtor-account field is shown and Setup rejects an empty
     * account.
     */
    private boolean askforDebtor = false;

    /**
     * Profile being edited, or null for a fresh setup. INI fills it from the launching intent, and
     * a QR payload with full database details replaces it (scan listener) or mutates it (activity
     * result).
     */
    private AppProfile PROFILE;

    /**
     * Returns RESULT_OK with Status "x" to the caller. Reached from the power button and the back
     * press; the "x" differs from the "XX" that every successful save path sets.
     */
    void Out() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Status", "x");
        curActivity.setResult(Activity.RESULT_OK, returnIntent);
        curActivity.finish();
    }

    /**
     * Only the app id GENONLINEORDERS, compared ignoring case, requires a debtor account. Any
     * other id, including empty or null, clears the flag.
     */
    void DebtorCheck() {
        if ("GENONLINEORDERS".equalsIgnoreCase(GLOBAL_SESSION.CURRENT_APPID)) {
            askforDebtor = true;
        } else {
            askforDebtor = false;
        }
    }

    /**
     * Reads an optional PROFILE extra, initialises the shared session when its settings map is
     * empty, then sets askforDebtor. It must run before loadMain_Controls, which reads both
     * PROFILE and askforDebtor.
     */
    void INI() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("PROFILE")) {
                PROFILE = (AppProfile) b.get("PROFILE");
            }
        }
        // GLOBAL_SESSION.ini runs only when SETTINGS holds no entries, so a session that already
        // loaded settings is left as it is.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
        }
        DebtorCheck();
    }

    /**
     * Sets the HTML-rendered app name as the title, wires the power button to Out, and picks the
     * logo's first icon. imgLogo must be assigned here because networkStatusReceiver writes to it
     * later.
     */
    void loadHeader_Controls() {
        ImageButton btnPower = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
        btnPower.setOnClickListener(v -> {
            Out();
        });

        imgLogo = findViewById(R.id.imgLogo);
        Drawable logo_NO = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        Drawable logo;
        // The first icon reflects only whether the device has a network connection. Later icons
        // follow the server_reachable flag broadcast by NetworkCheckService.
        if (Utils.isNetworkConnected(curActivity)) {
            logo = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
        } else {
            logo = logo_NO;
        }
        imgLogo.setImageDrawable(logo);
        imgLogo.setOnClickListener(v -> Utils.OpenAbout(curActivity, ""));
    }

    /**
     * Binds the form and wires three entry paths: the OK button (tap or long press), Enter in the
     * client field, and QR scanning. The manual buttons open ManualProfileActivity, whose result
     * arrives in launchActivity.
     */
    void loadMain_Controls() {

        Button btnOk = findViewById(R.id.btnOk);

        ImageView imgManual = findViewById(R.id.imgManual);
        FloatingActionButton btnScanQR = findViewById(R.id.btnScanQR);
        FloatingActionButton btnManual = findViewById(R.id.btnManual);
        edtClient = findViewById(R.id.edtClient);
        swtSelectBranch = findViewById(R.id.swtSelectBranch);
        edtDefBranch = findViewById(R.id.edtDefBranch);
        edtDefCo = findViewById(R.id.edtDefCo);
        vwDefBranch = findViewById(R.id.vwDefBranch);
        vwDefCo = findViewById(R.id.vwDefCo);
        edtName = findViewById(R.id.edtName);
        View vwDebtorAccount = findViewById(R.id.vwDebtorAccount);
        View vwName = findViewById(R.id.vwName);
        edtDebtorAccount = findViewById(R.id.edtDebtorAccount);
        spProtocol = findViewById(R.id.spProtocol);
        spProtocol.setSelection(1);
        if (askforDebtor) {
            vwDebtorAccount.setVisibility(View.VISIBLE);
        } else {
            vwDebtorAccount.setVisibility(View.GONE);
        }
        // With no PROFILE, the name, company and branch fields are hidden but still bound, so
        // Setup reads empty text from them. validate_client and onNext then fall back to the
        // server's company, branch and name.
        if (PROFILE != null) {
            edtClient.setText(PROFILE.ServerCode);
            edtDebtorAccount.setText(PROFILE.Account);
            if ("https://".equalsIgnoreCase(PROFILE.ServerProtocol)) {
                spProtocol.setSelection(1);
            } else {
                spProtocol.setSelection(0);
            }
            edtName.setText(PROFILE.Name);
            edtDefBranch.setText(PROFILE.DefaultBranch);
            edtDefCo.setText(PROFILE.DefaultCO);
            // SelectBranch holds "Y" or "N" as Setup writes it. Any value other than "Y" (ignoring
            // case) leaves the switch off.
            swtSelectBranch.setChecked(PROFILE.SelectBranch.equalsIgnoreCase("Y"));
            vwName.setVisibility(View.VISIBLE);
            vwDefCo.setVisibility(View.VISIBLE);
            vwDefBranch.setVisibility(View.VISIBLE);
            swtSelectBranch.setVisibility(View.VISIBLE);
        } else {
            vwName.setVisibility(View.GONE);
            vwDefCo.setVisibility(View.GONE);
            vwDefBranch.setVisibility(View.GONE);
            swtSelectBranch.setVisibility(View.GONE);
        }
        // One animation instance, with its interpolator attached before use, is started on all
        // three buttons.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
        myAnim.setInterpolator(interpolator);
        btnOk.startAnimation(myAnim);
        btnScanQR.startAnimation(myAnim);
        btnManual.startAnimation(myAnim);
        // A tap passes failsafe false and a long press passes true. The flag travels unchanged
        // through server_register and validate_client into ValidateClient. Returning true from
        // onLongClick consumes the press, so no ordinary click follows it.
        btnOk.setOnClickListener(v -> Setup(false));
        btnOk.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Setup(true);
                return true;
            }
        });
        // Only an Enter key-down submits. Returning false for everything else lets normal typing,
        // and the Enter key-up, reach the field.
        edtClient.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                Setup(false);
                return true;
            }
            return false;
        });
        btnManual.setOnClickListener(v -> {
            Intent intent = new Intent(curActivity, ManualProfileActivity.class);
            // The current PROFILE, which may be null, goes with the intent so the manual screen
            // can start from it.
            intent.putExtra("PROFILE", PROFILE);
            launchActivity.launch(intent);
        });
        // findViewById returns null when the inflated layout lacks this id, so the listener is
        // attached only when the view exists.
        if (imgManual != null) {
            imgManual.setOnClickListener(v -> {
                Intent intent = new Intent(curActivity, ManualProfileActivity.class);
                intent.putExtra("PROFILE", PROFILE);
                launchActivity.launch(intent);
            });
        }
        btnScanQR.setOnClickListener(v -> curActivity.ScanBarcode());
        // Empty scan values are ignored and non-JSON values get a format error. A JSON payload is
        // checked first by APPID, then by whether it carries database details.
        curActivity.setOnScanListner((barcodeValue, barcodeType) -> {
            if (!barcodeValue.isEmpty()) {
                if (Utils.isJSONValid(barcodeValue)) {
                    String client_code_ = "";
                    try {
                        JSONObject jObject = new JSONObject(barcodeValue);
                        client_code_ = Utils.JSON_String(jObject, "SERVER_CODE");
                        String client_account_ = Utils.JSON_String(jObject, "ACCOUNT");
                        String client_appid_ = Utils.JSON_String(jObject, "APPID");
                        String client_protocol_ = Utils.JSON_String(jObject, "LOCALPROTOCOL");
                        String client_name_ = Utils.JSON_String(jObject, "NAME");
                        String client_server_ = Utils.JSON_String(jObject, "LOCALSERVER");
                        String client_db_host_ = Utils.JSON_String(jObject, "PRIMARY_DB_HOST");
                        String client_db_port_ = Utils.JSON_String(jObject, "PRIMARY_DB_PORT");
                        String client_db_user_ = Utils.JSON_String(jObject, "PRIMARY_DB_USER");
                        String client_db_pwd_ = Utils.JSON_String(jObject, "PRIMARY_DB_PWD");
                        String client_db_name_ = Utils.JSON_String(jObject, "PRIMARY_DB_NAME");

                        // An empty APPID counts as a match. Only a non-empty APPID that differs
                        // from CURRENT_APPID (ignoring case) is rejected, and then nothing is
                        // filled or saved.
                        if (!client_appid_.equalsIgnoreCase(GLOBAL_SESSION.CURRENT_APPID) && !client_appid_.isEmpty()) {
                            ErrorDialog("QR code is for app [" + client_appid_ + "], but this device is configured for [" + GLOBAL_SESSION.CURRENT_APPID + "]. Scan the correct QR code.");
                        } else if (client_db_host_.isEmpty() || client_db_name_.isEmpty()) {
                            edtClient.setText(client_code_);
                            edtDebtorAccount.setText(client_account_);
                            if ("https://".equalsIgnoreCase(client_protocol_)) {
                                spProtocol.setSelection(1);
                            } else {
                                spProtocol.setSelection(0);
                            }
                            Setup(false);
                        } else {
                            // For a full payload, a new AppProfile replaces PROFILE, so DefaultCO,
                            // DefaultBranch and SelectBranch from an edited profile are not
                            // carried over. Nothing is checked against the server.
                            PROFILE = new AppProfile();
                            PROFILE.AppID = GLOBAL_SESSION.CURRENT_APPID;
                            PROFILE.ServerCode = client_code_;
                            PROFILE.Account = client_account_;
                            PROFILE.Name = client_name_;
                            PROFILE.ServerHost = client_server_;
                            PROFILE.ServerProtocol = client_protocol_;
                            PROFILE.Primary_DB_HOST = client_db_host_;
                            PROFILE.Primary_DB_PORT = client_db_port_;
                            PROFILE.Primary_DB_USER = client_db_user_;
                            PROFILE.Primary_DB_PWD = client_db_pwd_;
                            PROFILE.Primary_DB_NAME = client_db_name_;
                            PROFILE.DTOUSER = "SYS";
                            PROFILE.DTOMACID = Utils.getMAC_Address(curActivity);
                            // If the save fails, the code and account are copied into the form, so
                            // pressing OK retries through the server path.
                            if (!GLOBAL_SESSION.myDB.updateAppProfile(PROFILE)) {
                                edtClient.setText(client_code_);
                                edtDebtorAccount.setText(client_account_);
                                if ("https://".equalsIgnoreCase(client_protocol_)) {
                                    spProtocol.setSelection(1);
                                } else {
                                    spProtocol.setSelection(0);
                                }
                                ErrorDialog("Failed to save app profile for client [" + client_code_ + "]. Check storage permissions and try again.");
                            } else {
                                // Setting 1 receives the server code and setting 4 the account
                                // only when the session lacks either one. A device that already
                                // holds both keeps them.
                                if (GLOBAL_SESSION.SERVER_CODE.isEmpty() || GLOBAL_SESSION.DEBTOR_ACCOUNT.isEmpty()) {
                                    GLOBAL_SESSION.myDB.updateSetting(1, PROFILE.ServerCode);
                                    GLOBAL_SESSION.myDB.updateSetting(4, PROFILE.Account);
                                }
                                // After a successful save the cache is cleared, and the caller
                                // receives Status "XX" before the activity finishes.
                                Utils.deleteCache(curActivity);
                                Intent intent = new Intent();
                                intent.putExtra("Status", "XX");
                                curActivity.setResult(Activity.RESULT_OK, intent);
                                curActivity.finish();
                            }
                        }
                    } catch (Exception ex) {
                        // A parse or save exception shows a friendly message and leaves the screen
                        // open.
                        ErrorDialog(UserMessage.friendly(ex));
                    }
                } else {
                    ErrorDialog("Invalid QR code format. Scan a valid Genesis setup QR code.");
                }
            }
        });
    }

    /**
     * Registered in a field initialiser, which meets the rule that registerForActivityResult be
     * called before the activity starts. Both the manual-profile and admin-settings launches share
     * it. Only RESULT_OK results that carry data are read.
     */
    protected final ActivityResultLauncher<Intent> launchActivity =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                Intent returnIntent = result.getData();
                                if (returnIntent == null) {
                                    return;
                                }
                                String barcode_value = "";
                                String cstatus = "";
                                String statusmsg = "";
                                // Reads Text, Status and a message. "MSG" is checked after
                                // "Message", so it wins when both are present.
                                Bundle b = returnIntent.getExtras();
                                if (b != null) {
                                    if (b.containsKey("Text")) {
                                        barcode_value = b.getString("Text");
                                    }
                                    if (b.containsKey("Status")) {
                                        cstatus = b.getString("Status");
                                    }
                                    if (b.containsKey("Message")) {
                                        statusmsg = b.getString("Message");
                                    }
                                    if (b.containsKey("MSG")) {
                                        statusmsg = b.getString("MSG");
                                    }
                                }
                                // A returned Text takes priority. Status is examined only when
                                // Text is empty.
                                if (!Objects.requireNonNull(barcode_value).isEmpty()) {
                                    if (Utils.isJSONValid(barcode_value)) {
                                        String client_code_ = "";
                                        try {
                                            JSONObject jObject = new JSONObject(barcode_value);
                                            client_code_ = Utils.JSON_String(jObject, "SERVER_CODE");
                                            String client_account_ = Utils.JSON_String(jObject, "ACCOUNT");
                                            String client_protocol_ = Utils.JSON_String(jObject, "LOCALPROTOCOL");
                                            String client_appid_ = Utils.JSON_String(jObject, "APPID");
                                            String client_name_ = Utils.JSON_String(jObject, "NAME");
                                            String client_server_ = Utils.JSON_String(jObject, "LOCALSERVER");
                                            String client_db_host_ = Utils.JSON_String(jObject, "PRIMARY_DB_HOST");
                                            String client_db_port_ = Utils.JSON_String(jObject, "PRIMARY_DB_PORT");
                                            String client_db_user_ = Utils.JSON_String(jObject, "PRIMARY_DB_USER");
                                            String client_db_pwd_ = Utils.JSON_String(jObject, "PRIMARY_DB_PWD");
                                            String client_db_name_ = Utils.JSON_String(jObject, "PRIMARY_DB_NAME");

                                            // Follows the same three-way split as the scan
                                            // listener, but reports an app mismatch, and any
                                            // exception, through FatalError rather than
                                            // ErrorDialog.
                                            if (!client_appid_.equalsIgnoreCase(GLOBAL_SESSION.CURRENT_APPID) && !client_appid_.isEmpty()) {
                                                FatalError("QR code is for app [" + client_appid_ + "], but this device is configured for [" + GLOBAL_SESSION.CURRENT_APPID + "]. Scan the correct QR code.");
                                            } else if (client_db_host_.isEmpty() || client_db_name_.isEmpty()) {
                                                edtClient.setText(client_code_);
                                                edtDebtorAccount.setText(client_account_);
                                                if ("https://".equalsIgnoreCase(client_protocol_)) {
                                                    spProtocol.setSelection(1);
                                                } else {
                                                    spProtocol.setSelection(0);
                                                }
                                                Setup(false);
                                            } else {
                                                // Unlike the scan path, an existing PROFILE is
                                                // reused here. Fields the payload does not set, such
                                                // as DefaultCO, DefaultBranch and SelectBranch, keep
                                                // their earlier values.
                                                if (PROFILE == null) {
                                                    PROFILE = new AppProfile();
                                                }
                                                PROFILE.AppID = GLOBAL_SESSION.CURRENT_APPID;
                                                PROFILE.ServerCode = client_code_;
                                                PROFILE.Account = client_account_;
                                                PROFILE.Name = client_name_;
                                                PROFILE.ServerHost = client_server_;
                                                PROFILE.ServerProtocol = client_protocol_;
                                                PROFILE.Primary_DB_HOST = client_db_host_;
                                                PROFILE.Primary_DB_PORT = client_db_port_;
                                                PROFILE.Primary_DB_USER = client_db_user_;
                                                PROFILE.Primary_DB_PWD = client_db_pwd_;
                                                PROFILE.Primary_DB_NAME = client_db_name_;
                                                PROFILE.DTOUSER = "SYS";
                                                PROFILE.DTOMACID = Utils.getMAC_Address(curActivity);
                                                if (!GLOBAL_SESSION.myDB.updateAppProfile(PROFILE)) {
                                                    edtClient.setText(client_code_);
                                                    edtDebtorAccount.setText(client_account_);
                                                    if ("https://".equalsIgnoreCase(client_protocol_)) {
                                                        spProtocol.setSelection(1);
                                                    } else {
                                                        spProtocol.setSelection(0);
                                                    }
                                                    ErrorDialog("Failed to save app profile for client [" + client_code_ + "]. Check storage permissions and try again.");
                                                } else {
                                                    if (GLOBAL_SESSION.SERVER_CODE.isEmpty() || GLOBAL_SESSION.DEBTOR_ACCOUNT.isEmpty()) {
                                                        GLOBAL_SESSION.myDB.updateSetting(1, PROFILE.ServerCode);
                                                        GLOBAL_SESSION.myDB.updateSetting(4, PROFILE.Account);
                                                    }
                                                    Utils.deleteCache(curActivity);
                                                    Intent intent = new Intent();
                                                    intent.putExtra("Status", "XX");
                                                    curActivity.setResult(Activity.RESULT_OK, intent);
                                                    curActivity.finish();
                                                }
                                            }
                                        } catch (Exception ex) {
                                            FatalError(ex.getMessage());
                                        }
                                    } else {
                                        ErrorDialog("Invalid QR code format. Scan a valid Genesis setup QR code.");
                                        return;
                                    }
                                } else if (!Objects.requireNonNull(cstatus).isEmpty()) {
                                    // Status is trimmed and lower-cased, so "XX" or " xx " both
                                    // match "xx". "1" shows the message as an error, "0" shows it
                                    // as a success and keeps the screen open, "xx" passes XX with
                                    // an empty Message to this activity's caller and finishes, and
                                    // any other value is ignored.
                                    switch (cstatus.trim().toLowerCase()) {
                                        case "1":
                                            if (!Objects.requireNonNull(statusmsg).isEmpty()) {
                                                ErrorDialog(statusmsg);
                                            }
                                            return;
                                        case "0":
                                            if (!Objects.requireNonNull(statusmsg).isEmpty()) {
                                                SuccessDialog(statusmsg);
                                            }
                                            break;
                                        case "xx":
                                            Intent returnIntent2 = new Intent();
                                            returnIntent2.putExtra("Status", "XX");
                                            returnIntent2.putExtra("Message", "");
                                            curActivity.setResult(Activity.RESULT_OK, returnIntent2);
                                            curActivity.finish();
                                            break;
                                    }
                                }
                            }
                        }
                    });

    /**
     * Acts only on "network_status" broadcasts. It shows cloud when the server_reachable extra is
     * true, and cloud_cross when it is false or missing. It is registered in onResume and removed
     * in onPause, so updates arrive only while the screen is in front.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null) {
                    if (intent.getAction() != null) {

                        if (intent.getAction().equalsIgnoreCase("network_status")) {
                            boolean serverReachable = intent.getBooleanExtra("server_reachable", false);
                            Drawable logo_NO = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                            Drawable logo;
                            if (serverReachable) {
                                logo = ContextCompat.getDrawable(context, R.drawable.cloud);
                            } else {
                                logo = logo_NO;
                            }
                            imgLogo.setImageDrawable(logo);
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions are swallowed so a broadcast never crashes the activity. This
                // includes a null imgLogo when onCreate failed before loadHeader_Controls.
                e.fillInStackTrace();
            }
        }
    };

    /**
     * Reads and trims every field and turns the switch into "Y" or "N". A client code is always
     * required; a debtor account is required only when askforDebtor is set. A missing value puts
     * an error on its field and focuses it. Otherwise the status view is shown and all values go
     * to server_register.
     */
    void Setup(boolean failsafe) {
        try {
            String client_code = Objects.requireNonNull(edtClient.getText()).toString().trim();
            String client_name = Objects.requireNonNull(edtName.getText()).toString().trim();
            String client_account = Objects.requireNonNull(edtDebtorAccount.getText()).toString().trim();
            // The protocol is not typed: it comes from the spinner's selected display text after
            // Utils.StripCode.
            String protocol = Utils.StripCode(spProtocol.getSelectedItem().toString());
            String DefBranch = Objects.requireNonNull(edtDefBranch.getText()).toString().trim();
            String DefCo = Objects.requireNonNull(edtDefCo.getText()).toString().trim();
            String SelectBranch = "N";
            if (swtSelectBranch.isChecked()) {
                SelectBranch = "Y";
            }

            if (client_code.isEmpty()) {
                edtClient.setError("Client ID is required. Contact your system administrator for this code.");
                edtClient.requestFocus();
            } else if (askforDebtor && client_account.isEmpty()) {
                edtDebtorAccount.setError("Debtor account is required for app [" + GLOBAL_SESSION.CURRENT_APPID + "].");
                edtDebtorAccount.requestFocus();
            } else {
                StatusView(true, "<b>Connecting...</b>");
                server_register(protocol, client_code, client_name, client_account, SelectBranch, DefCo, DefBranch, failsafe);
            }
        } catch (Exception ex) {
            // A failure while reading the views, such as a null from getText, is shown as a
            // friendly dialog instead of crashing.
            ErrorDialog(UserMessage.friendly(ex));
        }
    }

    /**
     * Wraps the blocking ValidateClient call in a cold Observable, so nothing runs until
     * server_register subscribes on the IO scheduler. onNext reads the result by index: 0 status,
     * 1 message, 2 name fallback, 3 ServerHost, 4 Primary_DB_HOST, 5 port, 6 database name, 7
     * user, 8 Primary_DB_PWD, 9 ServerProtocol, 10 company fallback, 11 branch fallback.
     */
    @NonNull
    private Observable<SparseArray<String>> validate_client(String protocol, String client_code, String company_name, String debtor, String SelectBranch, String DefCo, String DefBranch, boolean failsafe) {
        return Observable.fromCallable(() -> {
            SparseArray<String> results = new SparseArray<>();
            try {
                results = GLOBAL_SESSION.connection.ValidateClient(protocol, client_code, debtor, SelectBranch, DefCo, DefBranch,failsafe);
                String p_status = Utils.Number_Map_String(results, 0);
                String server = Utils.Number_Map_String(results, 3);
                String server_host = Utils.Number_Map_String(results, 4);
                String server_port = Utils.Number_Map_String(results, 5);
                String server_db = Utils.Number_Map_String(results, 6);
                String server_user = Utils.Number_Map_String(results, 7);
                String server_pwd = Utils.Number_Map_String(results, 8);
                String localprotocol = Utils.Number_Map_String(results, 9);
                String localcompany = Utils.Number_Map_String(results, 10);
                String localbranch = Utils.Number_Map_String(results, 11);
                String localname = Utils.Number_Map_String(results, 2);
                String NODB = Utils.Number_Map_String(results, 12);
                // On status "0", a profile is built from the response with the same fallbacks as
                // onNext. It is used only for GetBranches when branch selection is on. Saving the
                // profile itself is left to onNext on the main thread.
                if (p_status.equalsIgnoreCase("0")) {
                    AppProfile Profile = new AppProfile();
                    Profile.AppID = GLOBAL_SESSION.CURRENT_APPID;
                    Profile.ServerCode = client_code;
                    Profile.Account = debtor;
                    Profile.DefaultCO = DefCo;
                    Profile.DefaultBranch = DefBranch;
                    Profile.SelectBranch = SelectBranch;
                    // Fallback example: DefCo "" with "01" at index 10 gives DefaultCO "01", while
                    // a typed DefCo is kept as typed. Branch and name fall back the same way, from
                    // indexes 11 and 2.
                    if (Profile.DefaultCO.isEmpty()) {
                        Profile.DefaultCO = localcompany;
                    }
                    if (Profile.DefaultBranch.isEmpty()) {
                        Profile.DefaultBranch = localbranch;
                    }
                    Profile.Name = company_name;
                    if (Profile.Name.isEmpty()) {
                        Profile.Name = localname;
                    }
                    Profile.ServerHost = server;
                    Profile.ServerProtocol = localprotocol;
                    Profile.Primary_DB_HOST = server_host;
                    Profile.Primary_DB_PORT = server_port;
                    Profile.Primary_DB_USER = server_user;
                    Profile.Primary_DB_PWD = server_pwd;
                    Profile.Primary_DB_NAME = server_db;
                    Profile.DTOUSER = "SYS";
                    Profile.DTOMACID = Utils.getMAC_Address(curActivity);
                    // Each SysBranch returned for the new profile is written locally, so branch
                    // selection can work from stored data.
                    if (SelectBranch.equalsIgnoreCase("Y")) {
                        // Store the client's branches locally
                        for (SysBranch branch : GLOBAL_SESSION.connection.GetBranches(Profile, 1, 100, false)) {
                            GLOBAL_SESSION.myDB.updateSysBranch(branch);
                        }
                    }
                }
            } catch (Exception ex) {
                // Any exception, from ValidateClient or from storing branches, becomes status
                // "E-0006" with the exception message at index 1 and an empty name. It replaces
                // the status even when the server had already answered. If ValidateClient itself
                // threw, results is still the empty array created above, so these puts succeed.
                // onNext then shows the message as an ordinary error.
                ex.fillInStackTrace();
                results.put(0, "E-0006");
                results.put(1, ex.getMessage());
                results.put(2, "");
            }
            return results;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            // Order matters: curActivity must exist before INI uses it, INI must fill PROFILE and
            // askforDebtor before loadMain_Controls reads them, and loadHeader_Controls assigns
            // imgLogo before onResume registers the receiver that writes to it.
            this.curActivity = this;

            super.Binding(null);

            INI();

            loadStatus_Controls();

            loadHeader_Controls();

            loadMain_Controls();

        } catch (Exception ex) {
            // An exception at any step shows a dialog and leaves the later steps undone, so some
            // controls may stay unwired.
            ErrorDialog(UserMessage.friendly(ex));
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves through Out, so the caller gets RESULT_OK with "x" rather than a cancelled
        // result.
        Out();
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The receiver is registered before the service starts, so broadcasts sent once
            // NetworkCheckService runs find it in place.
            IntentFilter filter = new IntentFilter("network_status");

            // From API 33 registerReceiver accepts export flags. RECEIVER_EXPORTED also lets
            // broadcasts from other apps reach this receiver. Older versions use the two-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, RECEIVER_EXPORTED);

            } else {
                registerReceiver(networkStatusReceiver, filter);
            }
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            startService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog(UserMessage.friendly(e));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Undoes onResume. unregisterReceiver throws IllegalArgumentException when the
            // receiver is not registered, for example if onResume failed before registering. The
            // catch logs that instead of crashing.
            unregisterReceiver(networkStatusReceiver);
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            stopService(serviceIntent);

        } catch (Exception e) {
            e.fillInStackTrace();
            UserMessage.logInternal("onPause", e);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent KEYCODEDN) {
        // result stays true for both volume keys on key-down and key-up, so they are consumed and
        // never change the volume on this screen. Every other key goes to the default dispatch.
        boolean result = true;
        int action = KEYCODEDN.getAction();
        int keyCode = KEYCODEDN.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // The dialog opens only on key-up, which gives one dialog per press even though
                // the key-down is also consumed.
                if (action == KeyEvent.ACTION_UP) {
                    BoldDialog dialog = new BoldDialog(this, Gravity.CENTER);
                    dialog.setContentView(R.layout.dialog_input);
                    TextView title = dialog.findViewById(R.id.title);
                    TextView message = dialog.findViewById(R.id.message);
                    ImageButton btnClose = dialog.findViewById(R.id.btnClose);
                    TextInputEditText txtInput = dialog.findViewById(R.id.txtInput);
                    Button btnSubmit = dialog.findViewById(R.id.button);
                    btnClose.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    // The password transformation masks the typed characters.
                    txtInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    txtInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    txtInput.requestFocus();
                    // An empty entry gets a prompt. Otherwise the entry is compared, ignoring
                    // case, with the current date and time formatted by Utils.PinFormat, so the
                    // accepted PIN changes as the clock moves. A match opens AdminSettingActivity
                    // through launchActivity, so its Status and Message return to the handler
                    // above.
                    btnSubmit.setOnClickListener(v -> {
                        try {
                            txtInput.setError(null);
                            String pin = Objects.requireNonNull(txtInput.getText()).toString();
                            if (pin.isEmpty()) {
                                txtInput.setText("");
                                txtInput.setError("Please enter your PIN.");
                                txtInput.requestFocus();
                                return;
                            }
                            String myPIN = Utils.PinFormat.format(new Date());
                            if (myPIN.equalsIgnoreCase(pin)) {
                                txtInput.setText("");
                                dialog.dismiss();
                                Intent intent = new Intent(curActivity, AdminSettingActivity.class);
                                launchActivity.launch(intent);
                            } else {
                                txtInput.setText("");
                                txtInput.setError("That PIN is incorrect. Please try again.");
                                txtInput.requestFocus();
                            }
                        } catch (Exception ex) {
                            ex.getStackTrace();
                        }
                    });
                    // Runs the same PIN check on an Enter key-down so the PIN can be submitted
                    // from the keyboard. Returning true consumes the key; other keys return false
                    // and keep typing normally.
                    txtInput.setOnKeyListener((v, keyCode1, event) -> {
                        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode1 == KeyEvent.KEYCODE_ENTER)) {
                            try {
                                txtInput.setError(null);
                                String pin = Objects.requireNonNull(txtInput.getText()).toString();
                                if (pin.isEmpty()) {
                                    txtInput.setText("");
                                    txtInput.setError("Please enter your PIN.");
                                    txtInput.requestFocus();
                                    return true;
                                }
                                String myPIN = Utils.PinFormat.format(new Date());
                                if (myPIN.equalsIgnoreCase(pin)) {
                                    dialog.dismiss();
                                    txtInput.setText("");
                                    Intent intent = new Intent(curActivity, AdminSettingActivity.class);
                                    launchActivity.launch(intent);
                                } else {
                                    txtInput.setText("");
                                    txtInput.setError("That PIN is incorrect. Please try again.");
                                    txtInput.requestFocus();
                                }
                            } catch (Exception ex) {
                                ex.getStackTrace();
                            }
                            return true;
                        }
                        return false;
                    });

                    String htmlMsg = "Please Enter <b>PIN</b>";
                    message.setText(Utils.fromHtml(htmlMsg));
                    // The app name is rendered as HTML, the same way the header title is.
                    title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
                    dialog.show();
                }
                break;
            default:
                result = super.dispatchKeyEvent(KEYCODEDN);
        }
        return result;
    }

    /**
     * Subscribes to validate_client on Schedulers.io and delivers results on the main thread,
     * because onNext and onError touch views and dialogs. The observable emits one SparseArray and
     * then completes.
     */
    private void server_register(String protocol, String client_code, String company_name, String debtor, String SelectBranch, String DefCo, String DefBranch, boolean failsafe) {
        StatusView(true, "Authenticating...");
        Observable<SparseArray<String>> observable = validate_client(protocol, client_code, company_name, debtor, SelectBranch, DefCo, DefBranch, failsafe);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SparseArray<String> results) {
                        // The status view is hidden first, so every outcome, including an
                        // exception while reading the result, clears it.
                        StatusView(false, "");
                        try {
                            String p_status = Utils.Number_Map_String(results, 0);
                            String p_msg = Utils.Number_Map_String(results, 1);

                            String server = Utils.Number_Map_String(results, 3);
                            String server_host = Utils.Number_Map_String(results, 4);
                            String server_port = Utils.Number_Map_String(results, 5);
                            String server_db = Utils.Number_Map_String(results, 6);
                            String server_user = Utils.Number_Map_String(results, 7);
                            String server_pwd = Utils.Number_Map_String(results, 8);
                            String localprotocol = Utils.Number_Map_String(results, 9);
                            String localcompany = Utils.Number_Map_String(results, 10);
                            String localbranch = Utils.Number_Map_String(results, 11);
                            String localname = Utils.Number_Map_String(results, 2);
                            String NODB = Utils.Number_Map_String(results, 12);

                            // An empty status or any status other than "0" shows the message at
                            // index 1; for example, "E-0006" from validate_client shows the
                            // exception text. Status "0" still needs a database host at index 4
                            // and a database name at index 6 before anything is saved.
                            if (!p_status.isEmpty()) {
                                if (p_status.equalsIgnoreCase("0")) {
                                    if (server_host.isEmpty()) {
                                        ErrorDialog("No database host returned for client [" + client_code + "]. Contact your system administrator to verify server configuration.");
                                    } else if (server_db.isEmpty()) {
                                        ErrorDialog("No database name returned for client [" + client_code + "] on host [" + server_host + "]. Contact your system administrator.");
                                    } else {
                                        // Always update the profile with the latest server response
                                        AppProfile Profile = new AppProfile();
                                        Profile.AppID = GLOBAL_SESSION.CURRENT_APPID;
                                        Profile.ServerCode = client_code;
                                        Profile.Account = debtor;
                                        Profile.DefaultCO =DefCo;
                                        Profile.DefaultBranch = DefBranch;
                                        Profile.SelectBranch = SelectBranch;
                                        if(Profile.DefaultCO.isEmpty()) {
                                            Profile.DefaultCO = localcompany;
                                        }
                                        if(Profile.DefaultBranch.isEmpty()) {
                                            Profile.DefaultBranch = localbranch;
                                        }
                                        Profile.Name = company_name;
                                        if(Profile.Name.isEmpty()) {
                                            Profile.Name = localname;
                                        }
                                        Profile.ServerHost = server;
                                        Profile.ServerProtocol = localprotocol;
                                        Profile.Primary_DB_HOST = server_host;
                                        Profile.Primary_DB_PORT = server_port;
                                        Profile.Primary_DB_USER = server_user;
                                        Profile.Primary_DB_PWD = server_pwd;
                                        Profile.Primary_DB_NAME = server_db;
                                        Profile.DTOUSER = "SYS";
                                        Profile.DTOMACID = Utils.getMAC_Address(curActivity);
                                        // After a successful save, settings 1 and 4 may be filled,
                                        // the cache is cleared, and the caller gets "XX". If the
                                        // save fails, the form stays filled so the user can try
                                        // again.
                                        if (GLOBAL_SESSION.myDB.updateAppProfile(Profile)) {
                                            // Store server code and debtor account only if one of them is not set yet
                                            if (GLOBAL_SESSION.SERVER_CODE.isEmpty() || GLOBAL_SESSION.DEBTOR_ACCOUNT.isEmpty()) {
                                                GLOBAL_SESSION.myDB.updateSetting(1, Profile.ServerCode);
                                                GLOBAL_SESSION.myDB.updateSetting(4, Profile.Account);
                                            }
                                            Utils.deleteCache(curActivity);

                                            Intent returnIntent = new Intent();
                                            returnIntent.putExtra("Status", "XX");
                                            curActivity.setResult(Activity.RESULT_OK, returnIntent);
                                            curActivity.finish();
                                        } else {
                                            ErrorDialog("Failed to save app profile for client [" + client_code + "]. Check storage permissions and try again.");
                                        }
                                    }
                                } else {
                                    ErrorDialog(p_msg);
                                }
                            } else {
                                ErrorDialog(p_msg);
                            }
                        } catch (Exception ex) {
                            ErrorDialog(UserMessage.friendly(ex));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // validate_client turns its own exceptions into a result, so this handles
                        // only errors that escape that catch. It clears the status view and shows
                        // a friendly message.
                        StatusView(false, "");
                        ErrorDialog(UserMessage.friendly(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
