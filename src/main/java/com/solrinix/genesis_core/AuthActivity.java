/*
 * Runs the sign-in screen. It reads launch extras, fills the profile and branch spinners from the
 * local database, checks the typed credentials and authenticates on a background thread. Control
 * runs from onCreate through loadMain_Controls, DB_INI and loadProfiles; then a tap or Enter key
 * calls SignIn and server_auth. A successful result either opens PasswordActivity through
 * launchActivity, or saves the user to shared preferences, updates GLOBAL_SESSION and finishes
 * with RESULT_OK and Status "0". Shared state lives in the static GLOBAL_SESSION (app id, module,
 * database, connection, company and branch). A receiver registered in onResume and removed in
 * onPause swaps the logo icon as NetworkCheckService reports reachability.
 */
package com.solrinix.genesis_core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.MyBounceInterpolator;
import com.solrinix.genesis_core.view.SpAppProfiles;
import com.solrinix.genesis_core.view.SpBranchAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

/**
 * Every result this activity hands back to its caller is an Intent carrying a "Status" extra: "0"
 * after a sign-in, "X" when the user closes the app, and "XX" when passed through from a child
 * screen.
 */
public class AuthActivity extends MyAppActivity {

    /**
     * One static filter for the "network_status" action, shared by every instance; the receiver
     * checks the same action string again before acting.
     */
    private static final IntentFilter NETWORK_STATUS_FILTER = new IntentFilter("network_status");

    /**
     * Set to this activity in onCreate before any loader runs. It serves as the Context for
     * database, image and dialog calls, and as the target of setResult and finish inside the async
     * callbacks.
     */
    private MyAppActivity curActivity;
    /**
     * Filled from the "CUSTOMER_NO" launch extra in DB_INI. Empty means loadProfiles lists every
     * profile for the app id; any other value narrows the list to that customer.
     */
    private String DEFAULT_CUSTOMER_NO = "";
    /**
     * Filled from the "BY_PASS_LIC" launch extra and passed unchanged to DebtorSignIn or
     * UserSignIn; DB_INI turns an empty value back into "N".
     */
    private String BY_PASS_LIC = "N";

    /**
     * Assigned in loadHeader_Controls, which onCreate runs before onResume registers the receiver,
     * so the receiver finds it set.
     */
    private ImageView imgLogo;

    //MAIN
    private ImageView picMain;
    /**
     * Hidden together with vwUser for GENONLINEORDERS, where loadProfiles fills it from the
     * profile's Account instead.
     */
    private TextInputEditText edUser;
    private TextInputEditText edPassword;
    /**
     * Holds AppProfile items; SignIn and the selection listener cast getSelectedItem() straight to
     * AppProfile.
     */
    private Spinner spProfiles;
    /**
     * Holds SysBranch items. SignIn reads it only when the chosen profile has SelectBranch "Y".
     */
    private Spinner spBranch;
    /**
     * Shows the single profile's name when only one profile exists; hidden when the profile
     * spinner is shown.
     */
    private TextView txtTitle;
    private TextView lblVersion;
    /**
     * Wraps the profile spinner; visible only when more than one profile is loaded.
     */
    private View vwProfiles;
    /**
     * Wraps the branch spinner; visible only when the selected profile has SelectBranch "Y".
     */
    private View vwBranch;
    private View vwUser;
    /**
     * Both icons are loaded once in loadHeader_Controls and reused by every broadcast, so nothing
     * is inflated per network update.
     */
    private Drawable drawableCloud;
    private Drawable drawableCloudCross;

    /**
     * Created on the first onResume and kept, so onPause stops the same service that onResume
     * started.
     */
    private Intent networkServiceIntent;
    /**
     * Swaps the header logo between the two cloud icons each time NetworkCheckService broadcasts
     * reachability.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Checks the action again because onReceive can be called with a null intent or
                // action; the comparison ignores case.
                if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                    // A missing extra counts as unreachable, so the crossed-cloud icon is shown.
                    boolean isServerReachable = intent.getBooleanExtra("server_reachable", false);
                    imgLogo.setImageDrawable(isServerReachable ? drawableCloud : drawableCloudCross);
                }
            } catch (Exception e) {
                // Errors are only logged, so a failed icon update never ends the activity.
                Log.e("AuthActivity", "networkStatusReceiver: " + e.getMessage());
            }
        }
    };

    /**
     * Reads the launch extras into the two fields, pushes the session's current auth values back
     * through SetAuth and loads settings if none are loaded yet. loadMain_Controls calls it just
     * before loadProfiles, which depends on DEFAULT_CUSTOMER_NO.
     */
    void DB_INI() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // containsKey guards each read, so a key that is not in the bundle leaves the field at
            // its default.
            if (bundle.containsKey("BY_PASS_LIC")) {
                BY_PASS_LIC = bundle.getString("BY_PASS_LIC");
            }

            if (bundle.containsKey("CUSTOMER_NO")) {
                DEFAULT_CUSTOMER_NO = bundle.getString("CUSTOMER_NO");
            }
        }

        // An empty string passed as the extra is treated the same as no extra at all.
        if (BY_PASS_LIC.isEmpty()) {
            BY_PASS_LIC = "N";
        }

        // Passes GLOBAL_SESSION its own current app id, module, user and company/branch values, so
        // the session state is re-applied unchanged before any profile is chosen.
        GLOBAL_SESSION.SetAuth(
                GLOBAL_SESSION.CURRENT_APPID,
                GLOBAL_SESSION.CURRENT_MODULE,
                GLOBAL_SESSION.CURRENT_USERCODE,
                GLOBAL_SESSION.CURRENT_USERID,
                GLOBAL_SESSION.ACCOUNT_COMPANY,
                GLOBAL_SESSION.ACCOUNT_BRANCH
        );

        // Loads settings only when none are held, so returning to this screen in the same process
        // reuses the settings already loaded.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure: profile, then user code,
     * then password. Only then does it pick the branch and start server_auth. Every early return
     * leaves the status view hidden and puts focus on the field at fault.
     */
    void SignIn() {
        try {
            String mUser = "";
            if (edUser.getText() != null) {
                mUser = edUser.getText().toString();
            }

            String mPassword = "";
            if (edPassword.getText() != null) {
                mPassword = edPassword.getText().toString();
            }

            // getSelectedItem() returns null when the adapter is empty, for example when no
            // profile exists for this app id or customer.
            AppProfile mProfile = (AppProfile) spProfiles.getSelectedItem();
            if (mProfile == null) {
                Utils.MessageDialog(AuthActivity.this, "Cannot sign in (E-0001)",
                        "No profile selected. Tap the profile dropdown to choose one, " +
                        "or go to Settings to add a profile.", 1).show();
                spProfiles.requestFocus();
                return;
            }

            // GENONLINEORDERS hides the user field and fills it from the profile's Account, so an
            // empty user code is allowed only for that app id.
            if (!GLOBAL_SESSION.CURRENT_APPID.equalsIgnoreCase("GENONLINEORDERS") && mUser.isEmpty()) {
                edUser.setError("Please enter your user code.");
                edUser.requestFocus();
                return;
            }

            if (mPassword.isEmpty()) {
                edPassword.setError("Please enter your password.");
                edPassword.requestFocus();
                return;
            }

            // Stays null unless the profile asks for a branch choice; server_auth and its callback
            // treat null as "use the profile or server company and branch".
            SysBranch mBranch = null;
            if (mProfile.SelectBranch != null && mProfile.SelectBranch.equalsIgnoreCase("Y")) {
                mBranch = (SysBranch) spBranch.getSelectedItem();
            }

            // Shows the wait state before the async work starts; server_auth replaces the text
            // with "Authenticating..." right away.
            StatusView(true, "<b>Please wait...</b>");
            server_auth(mProfile, mBranch, mUser, mPassword);
        } catch (Exception e) {
            UserMessage.showError(AuthActivity.this, "sign in", e);
        }
    }

    /**
     * Asks for confirmation before closing. Yes returns RESULT_OK with Status "X" and an empty
     * Message; No and the close button only dismiss the dialog. Both the power button and the back
     * key lead here.
     */
    void Out() {
        BoldDialog dialog = new BoldDialog(AuthActivity.this, Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_query);
        TextView txtTitle;
        TextView lblMsg;
        ImageButton btnClose;
        Button btnYes;
        Button btnNo;

        txtTitle = dialog.findViewById(R.id.title);
        lblMsg = dialog.findViewById(R.id.message);
        btnClose = dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(v -> dialog.dismiss());
        btnYes = dialog.findViewById(R.id.btnYes);
        btnNo = dialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(v -> dialog.dismiss());
        btnYes.setOnClickListener(v -> {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("Status", "X");
            resultIntent.putExtra("Message", "");
            setResult(RESULT_OK, resultIntent);
            finish();
            dialog.dismiss();
        });

        txtTitle.setText(Utils.fromHtml("Closing"));
        lblMsg.setText(Utils.fromHtml("Are you sure you want to close this application?"));
        dialog.show();
    }

    /**
     * Wires the header: app name, power button and network logo. The logo's first icon comes from
     * Utils.isNetworkConnected, because no service broadcast can arrive before onResume.
     */
    void loadHeader_Controls() {
        ImageButton btnOut;
        TextView lblHeader;

        btnOut = findViewById(R.id.btnPower);
        lblHeader = findViewById(R.id.txtHeader);
        lblHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
        btnOut.setOnClickListener(v -> Out());

        imgLogo = findViewById(R.id.imgLogo);
        drawableCloud = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
        drawableCloudCross = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        imgLogo.setImageDrawable(Utils.isNetworkConnected(curActivity) ? drawableCloud : drawableCloudCross);
        // Tapping the logo opens the about screen with an empty second argument.
        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity, ""));
    }

    /**
     * Both footer buttons start child screens through launchActivity, so their results go through
     * the shared callback, which reloads the profile list on return.
     */
    void loadFooter_Controls() {
        ImageButton btnSettings;
        ImageButton btnDB;

        btnSettings = findViewById(R.id.btnSettings);
        btnDB = findViewById(R.id.btnDB);

        btnSettings.setOnClickListener(view -> {
            try {
                Intent iAct = new Intent(AuthActivity.this, SettingsActivity.class);
                // SHOW_RESET is passed as true every time Settings is opened from this screen.
                iAct.putExtra("SHOW_RESET", true);
                launchActivity.launch(iAct);
            } catch (Exception e) {
                UserMessage.showError(AuthActivity.this, "open Settings", e);
            }
        });

        btnDB.setOnClickListener(view -> {
            try {
                Intent iAct = new Intent(AuthActivity.this, ConnectionsActivity.class);
                launchActivity.launch(iAct);
            } catch (Exception e) {
                UserMessage.showError(AuthActivity.this, "open Connections", e);
            }
        });
    }

    /**
     * Builds the profile spinner and, for the selected profile, the branch spinner, title, user
     * field and image. It is called at startup and again after every child-screen result, so each
     * call replaces the adapters and the listener instead of adding to them.
     */
    void loadProfiles() {
        List<AppProfile> mProfiles;

        // An empty customer number selects the one-argument query over every profile of the
        // current app id.
        if (DEFAULT_CUSTOMER_NO.isEmpty()) {
            mProfiles = GLOBAL_SESSION.myDB.getAppProfiles(GLOBAL_SESSION.CURRENT_APPID);
        } else {
            mProfiles = GLOBAL_SESSION.myDB.getAppProfiles(GLOBAL_SESSION.CURRENT_APPID, DEFAULT_CUSTOMER_NO);
        }

        SpAppProfiles profileAdapter = new SpAppProfiles(curActivity, R.layout.combo_item, R.id.txtTitle, mProfiles);
        spProfiles.setAdapter(profileAdapter);
        // Each selection rebuilds the branch list for the new profile's DefaultCO, so branches
        // never carry over from the previously selected profile.
        spProfiles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppProfile mProfile = (AppProfile) spProfiles.getSelectedItem();
                if (mProfile != null) {
                    // The empty second argument and "ASC" are passed as they are to the forced
                    // branch query.
                    List<SysBranch> mBranches = GLOBAL_SESSION.myDB.getSysBranchesForce(mProfile.DefaultCO, "", "ASC");
                    // With no branch rows stored, one SysBranch is built from the profile's own
                    // company, branch and name, so the branch spinner always has at least one
                    // entry.
                    if (mBranches.isEmpty()) {
                        SysBranch mBranch = new SysBranch();
                        mBranch.CO = mProfile.DefaultCO;
                        mBranch.Branch = mProfile.DefaultBranch;
                        mBranch.BRName = mProfile.Name;
                        mBranches.add(mBranch);
                    }
                    SpBranchAdapter branchAdapter = new SpBranchAdapter(curActivity, R.layout.combo_item, R.id.txtTitle, mBranches);
                    spBranch.setAdapter(branchAdapter);
                    try {
                        // The default branch is found by indexOf with a temporary SysBranch, so
                        // the match depends on SysBranch.equals; any exception from the lookup or
                        // the selection is logged and the spinner keeps its current position.
                        spBranch.setSelection(mBranches.indexOf(new SysBranch(mProfile.DefaultCO, mProfile.DefaultBranch, mProfile.Name)));
                    } catch (Exception e) {
                        Log.e("BRANCHES", e.getMessage());
                    }

                    // Only the value "Y" (any case) shows the branch picker; SignIn uses the same
                    // test to decide whether to read the branch spinner.
                    boolean hasMoreBranches = mProfile.SelectBranch.equalsIgnoreCase("Y");
                    if (hasMoreBranches) {
                        vwBranch.setVisibility(View.VISIBLE);
                    } else {
                        vwBranch.setVisibility(View.GONE);
                    }

                    txtTitle.setText(Utils.fromHtml(mProfile.toString()));
                    // For GENONLINEORDERS the hidden user field is filled with the profile's
                    // Account, so SignIn sends that account as the user code.
                    if (GLOBAL_SESSION.CURRENT_APPID.equalsIgnoreCase("GENONLINEORDERS")) {
                        edUser.setText(mProfile.Account);
                    }

                    try {
                        // A failure to build the image URL or load the image is logged and does
                        // not undo the branch and title setup above.
                        Utils.DisplayImage(curActivity, buildProfileImageUrl(mProfile), picMain);
                    } catch (Exception e) {
                        Log.e("AuthActivity", "loadProfiles onItemSelected: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // With two or more profiles the spinner is shown and the user picks one. With one or zero,
        // the code selects position 0 and runs the listener's setup directly, so branch, title and
        // image are ready without a user selection. With zero, getSelectedItem() is null and only
        // the visibility changes run.
        if (mProfiles.size() > 1) {
            vwProfiles.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.GONE);
        } else {
            spProfiles.setSelection(0);
            AppProfile mProfile = (AppProfile) spProfiles.getSelectedItem();
            if (mProfile != null) {
                List<SysBranch> mBranches = GLOBAL_SESSION.myDB.getSysBranchesForce(mProfile.DefaultCO, "", "ASC");
                if (mBranches.isEmpty()) {
                    SysBranch mBranch = new SysBranch();
                    mBranch.CO = mProfile.DefaultCO;
                    mBranch.Branch = mProfile.DefaultBranch;
                    mBranch.BRName = mProfile.Name;
                    mBranches.add(mBranch);
                }
                SpBranchAdapter branchAdapter = new SpBranchAdapter(curActivity, R.layout.combo_item, R.id.txtTitle, mBranches);
                spBranch.setAdapter(branchAdapter);
                try {
                    spBranch.setSelection(mBranches.indexOf(new SysBranch(mProfile.DefaultCO, mProfile.DefaultBranch, mProfile.Name)));
                } catch (Exception e) {
                    Log.e("BRANCHES", e.getMessage());
                }

                boolean hasMoreBranches = mProfile.SelectBranch.equalsIgnoreCase("Y");
                if (hasMoreBranches) {
                    vwBranch.setVisibility(View.VISIBLE);
                } else {
                    vwBranch.setVisibility(View.GONE);
                }

                txtTitle.setText(Utils.fromHtml(mProfile.toString()));
                if (GLOBAL_SESSION.CURRENT_APPID.equalsIgnoreCase("GENONLINEORDERS")) {
                    edUser.setText(mProfile.Account);
                }

                try {
                    Utils.DisplayImage(curActivity, buildProfileImageUrl(mProfile), picMain);
                } catch (Exception e) {
                    Log.e("AuthActivity", "loadProfiles single: " + e.getMessage());
                }
            }

            vwProfiles.setVisibility(View.GONE);
            txtTitle.setVisibility(View.VISIBLE);
        }

        // The user-code section is hidden for GENONLINEORDERS and shown for any other app id, on
        // every reload.
        if ("GENONLINEORDERS".equalsIgnoreCase(GLOBAL_SESSION.CURRENT_APPID)) {
            vwUser.setVisibility(View.GONE);
        } else {
            vwUser.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Binds the main form views, then runs DB_INI and loadProfiles, which need these views and the
     * launch extras; it starts the button animation and wires sign-in to the button and the Enter
     * key. It must run after loadHeader_Controls, since it relies on curActivity.
     */
    void loadMain_Controls() {
        picMain = findViewById(R.id.picMain);
        txtTitle = findViewById(R.id.txtTitle);
        Button btnOk = findViewById(R.id.btnOk);
        edUser = findViewById(R.id.edtUser);
        edPassword = findViewById(R.id.edtPassword);
        spProfiles = findViewById(R.id.spProfiles);
        vwProfiles = findViewById(R.id.vwProfiles);
        spBranch = findViewById(R.id.spBranch);
        vwBranch = findViewById(R.id.vwBranch);
        vwUser = findViewById(R.id.vwUser);
        lblVersion = findViewById(R.id.lblVersion);
        // The version label is written once here from GLOBAL_SESSION.APP_VERSION and is not
        // refreshed on reloads.
        lblVersion.setText(Utils.fromHtml("Version: <b>" + GLOBAL_SESSION.APP_VERSION + "</b>"));

        DB_INI();
        loadProfiles();
        // ANIMATION
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // The bounce animation is started once, when the controls load.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        btnOk.startAnimation(myAnim);
        // ANIMATION
        btnOk.setOnClickListener(view -> {
            SignIn();
        });

        // Only the key-down of Enter triggers SignIn and is consumed; its key-up and every other
        // key return false, so the field handles them normally.
        edPassword.setOnKeyListener((v, keyCode, event) -> {
            // If the event is a key-down event on the "enter" button
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Perform action on key press
                SignIn();
                return true;
            }
            return false;
        });

        // This image request is made after loadProfiles has already requested the profile image,
        // and any failure is ignored.
        try {
            Utils.DisplayImage(curActivity,
                    GLOBAL_SESSION.Full_IMAGE_URL_360,
                    picMain);
        } catch (Exception ignored) { }
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires. One callback serves Settings, Connections and
     * PasswordActivity: it reads Status and a message from the returned extras, then acts on the
     * status. After any result it reloads the profiles.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == RESULT_OK) {
                            Intent intent = result.getData();
                            if (intent != null) {
                                String mStatus = "";
                                String mMsg = "";

                                Bundle b = intent.getExtras();
                                if (b != null) {
                                    if (b.containsKey("Status")) {
                                        mStatus = b.getString("Status");
                                    }
                                    if (b.containsKey("Message")) {
                                        mMsg = b.getString("Message");
                                    }
                                    // When both are present, "MSG" overwrites "Message".
                                    if (b.containsKey("MSG")) {
                                        mMsg = b.getString("MSG");
                                    }
                                }

                                // Statuses other than "XX", "0" and "1", including the empty
                                // default used when no extras came back, skip straight to the
                                // profile reload below.
                                switch (mStatus.trim()) {
                                    // Passes "XX" on to this activity's caller with an empty
                                    // message and closes the sign-in screen.
                                    case "XX":
                                        intent = new Intent();
                                        intent.putExtra("Status", "XX");
                                        intent.putExtra("Message", "");
                                        curActivity.setResult(RESULT_OK, intent);
                                        curActivity.finish();
                                        break;
                                    // Here b cannot be null, because mStatus is "0" only when read
                                    // from b. The session is re-initialised first, so settings
                                    // changed by the child screen take effect even when no
                                    // password change follows.
                                    case "0":
                                        GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                        if (!mMsg.isEmpty()) {
                                            Utils.MessageDialog(curActivity, "Something went wrong (E-0004)", mMsg, 1).show();
                                        }
                                        String CHANGE_PWD = b.getString("CHANGE_PWD", "");
                                        // Only a child result with CHANGE_PWD "Y" finishes sign-in
                                        // from here: its user fields are copied into a new Status
                                        // "0" result, and missing keys become empty strings.
                                        if ("Y".equalsIgnoreCase(CHANGE_PWD)) {
                                            intent = new Intent();
                                            intent.putExtra("Status", "0");
                                            // The OCO module also forwards the debtor and till
                                            // fields; other modules forward only the company, user
                                            // and default fields below.
                                            if ("OCO".equals(GLOBAL_SESSION.CURRENT_MODULE)) {
                                                intent.putExtra("ACCOUNT", b.getString("ACCOUNT", ""));
                                                intent.putExtra("NAME", b.getString("NAME", ""));
                                                intent.putExtra("VATINDICATOR", b.getString("VATINDICATOR", ""));
                                                intent.putExtra("TYPE", b.getString("TYPE", ""));
                                                intent.putExtra("DEBGROUPCODE", b.getString("DEBGROUPCODE", ""));
                                                intent.putExtra("ACCOUNTTYPE", b.getString("ACCOUNTTYPE", ""));

                                                intent.putExtra("TILLMAC", b.getString("TILLMAC", ""));
                                                intent.putExtra("TILLPORTNO", b.getString("TILLPORTNO", ""));
                                                intent.putExtra("TILLATTACHSCALE", b.getString("TILLATTACHSCALE", ""));
                                            }
                                            intent.putExtra("CO", b.getString("CO", ""));
                                            intent.putExtra("BRANCH", b.getString("BRANCH", ""));

                                            intent.putExtra("USERCODE", b.getString("USERCODE", ""));
                                            intent.putExtra("USERNAME", b.getString("USERNAME", ""));
                                            intent.putExtra("USERGROUP", b.getString("USERGROUP", ""));
                                            intent.putExtra("USERSUPER", b.getString("USERSUPER", ""));
                                            intent.putExtra("TILLNO", b.getString("TILLNO", ""));

                                            intent.putExtra("DEFACCOUNT", b.getString("DEFACCOUNT", ""));
                                            intent.putExtra("PRICECODE", b.getString("PRICECODE", ""));
                                            intent.putExtra("DEFSALESREP", b.getString("DEFSALESREP", ""));
                                            intent.putExtra("DEFWH", b.getString("DEFWH", ""));

                                            curActivity.setResult(RESULT_OK, intent);
                                            curActivity.finish();
                                        }
                                    break;

                                    // Status "1" only shows the message, if there is one; the
                                    // screen stays open for another attempt.
                                    case "1":
                                        if (!mMsg.isEmpty()) {
                                            Utils.MessageDialog(curActivity, "Error", mMsg, 1).show();
                                        }
                                    break;

                                }
                            }
                        }
                        // Runs after every result, including cancelled ones, since Settings or
                        // Connections may have added or changed profiles. The current session
                        // profile's image is then requested again when one is set.
                        loadProfiles();
                        if (GLOBAL_SESSION.CurrentProfile != null) {
                            Utils.DisplayImage(curActivity, buildProfileImageUrl(GLOBAL_SESSION.CurrentProfile), picMain);
                        }
                    } catch (Exception e){
                        Log.e("AuthActivity", "launchActivity result: " + e.getMessage());
                    }
                }
            });

    /**
     * Sets the layout, then binds the views in a fixed order: status controls, header, footer,
     * then the main form, which starts the data loading. curActivity is assigned first because
     * every later step uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        try {
            curActivity = AuthActivity.this;
            Binding(null);
            loadStatus_Controls();
            loadHeader_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception e) {
            // A setup failure is shown in a dialog with a friendly message instead of ending the
            // activity.
            ErrorDialog(UserMessage.friendly(e));
        }
    }

    /**
     * The back key never closes the screen directly; it opens the same confirmation as the power
     * button.
     */
    @Override
    public void onBackPressed() {
        Out();
    }

    /**
     * Registers the network receiver and starts NetworkCheckService on every resume; onPause
     * undoes both, so updates arrive only while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // From Android 13 (TIRAMISU) on, registering a receiver for a non-system broadcast
            // requires an export flag; older versions use the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, NETWORK_STATUS_FILTER, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, NETWORK_STATUS_FILTER);
            }
            if (networkServiceIntent == null) {
                networkServiceIntent = new Intent(this, NetworkCheckService.class);
            }
            startService(networkServiceIntent);
        } catch (Exception e) {
            Log.e("AuthActivity", "onResume: " + e.getMessage());
            ErrorDialog(UserMessage.friendly(e));
        }
    }

    /**
     * Unregisters the receiver and stops the service started in onResume. If onResume failed
     * before registering, unregisterReceiver throws, and the error is only logged.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(networkStatusReceiver);
            stopService(networkServiceIntent);
        } catch (Exception e) {
            Log.e("AuthActivity", "onPause: " + e.getMessage());
        }
    }

    private String buildProfileImageUrl(AppProfile profile) {
        String Url = profile.ServerProtocol + profile.ServerHost + "/V1/LOCAL-IMAGE/" + GLOBAL_SESSION.CURRENT_APPID + "/IMAGESMALL?h=250";

        Url += "&client=" + profile.ServerCode;
        Url += "&co=" + profile.DefaultCO.toUpperCase();
        Url += "&branch=" + profile.DefaultBranch.toUpperCase();
        Url += "&db_host=" + profile.Primary_DB_HOST;
        Url += "&db_port=" + profile.Primary_DB_PORT;
        Url += "&db_name=" + profile.Primary_DB_NAME;
        Url += "&db_user=" + profile.Primary_DB_USER;
        Url += "&db_pwd=" + profile.Primary_DB_PWD;
        return Url;
    }

    /**
     * Authenticates on an IO thread and returns the result as a SparseArray of string slots. Slot
     * 0 holds the status and slot 1 the message; the remaining user fields sit in slots that
     * differ between the debtor (OCO) layout and the user layout. Online sign-in goes through
     * GLOBAL_SESSION.connection. Offline sign-in checks the local user table, except for OCO,
     * which it refuses. The result is handled on the main thread in onNext.
     */
    private void server_auth(AppProfile mProfile, SysBranch mBranch, String U, String P) {
        StatusView(true, "Authenticating...");
        Observable<SparseArray<String>> observable = Observable.fromCallable(() -> {
            SparseArray<String> res = new SparseArray<>();
            String info = "";
            // The branch values are written to the session first, but because mProfile is checked
            // next and SignIn always passes a non-null profile, the profile's DefaultCO and
            // DefaultBranch replace them.
            if (mBranch != null) {
                info += "Branch: " + "<b>" + mBranch.BRName + "[" + mBranch.Branch + "]" + "</b>";
                GLOBAL_SESSION.ACCOUNT_COMPANY = mBranch.CO;
                GLOBAL_SESSION.ACCOUNT_BRANCH = mBranch.Branch;
            }
            if (mProfile != null) {
                info += "App Profile: " + "<b>" + mProfile.ServerCode + "[" + mProfile.Primary_DB_NAME + "]" + "</b>";
                GLOBAL_SESSION.ACCOUNT_COMPANY = mProfile.DefaultCO;
                GLOBAL_SESSION.ACCOUNT_BRANCH = mProfile.DefaultBranch;
            }
            // Online sign-in first clears the local access and parameter tables. OCO signs in a
            // debtor without a branch; other modules sign in a user with the chosen branch. Both
            // report progress text through StatusView.
            if (Utils.isNetworkConnected(curActivity)) {
                GLOBAL_SESSION.myDB.clearSysAccess();
                GLOBAL_SESSION.myDB.clearSysParameter();
                if ("OCO".equals(GLOBAL_SESSION.CURRENT_MODULE)) {
                    res = GLOBAL_SESSION.connection.DebtorSignIn(
                            mProfile,
                            U,
                            P,
                            BY_PASS_LIC,
                            status -> StatusView(true, status)
                    );
                } else {
                    res = GLOBAL_SESSION.connection.UserSignIn(
                            mProfile,
                            mBranch,
                            U,
                            P,
                            BY_PASS_LIC,
                            status -> StatusView(true, status)
                    );
                }
            } else {
                // Offline sign-in checks the user against the local database
                if ("OCO".equals(GLOBAL_SESSION.CURRENT_MODULE)) {
                    // "X-NULL" is non-empty and not "0", so onNext takes its failure path:
                    // FatalError in the OCO layout.
                    res.put(0, "X-NULL");
                    res.put(1, "Offline login is not supported for module [" + GLOBAL_SESSION.CURRENT_MODULE + "]. " +
                            "A network connection is required.<br/>" +
                            info);
                } else {
                    // Offline sign-in requires a stored user whose STATUS is exactly "A" and whose
                    // stored password is non-empty and equal to P, ignoring case. Each failing
                    // check returns "X-NULL" with a reason and the profile or branch info.
                    SysUser mUser = GLOBAL_SESSION.myDB.getUser(U);
                    if (mUser != null) {
                        if (mUser.STATUS.equals("A")) {
                            if (mUser.USERPSWD.isEmpty() || !mUser.USERPSWD.equalsIgnoreCase(P)) {
                                res.put(0, "X-NULL");
                                res.put(1, "Invalid user-code or password for [" + U + "] (local database).<br/>" + info);
                            } else {
                                // On success, slots 0 to 6 and 10 to 15 follow the user layout
                                // read in onNext. Slots 7 to 9, 16, 101, 198 and 199 are not
                                // filled here, so the till, user id, password-change and
                                // supervisor values come from Number_Map_String for absent keys.
                                res.put(0, "0");
                                res.put(1, "Welcome");
                                res.put(2, mUser.USERCODE);
                                res.put(3, mUser.USERNAME);
                                res.put(4, mUser.USERGROUP);
                                res.put(5, mUser.SUPERVISOR);
                                res.put(6, mUser.DEFTILLNO);
                                res.put(10, mUser.DEFACCOUNT);
                                // The price code comes from the session's branch parameters, slot
                                // 28, not from the user row.
                                res.put(11, Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 28));
                                res.put(12, mUser.DEFCO);
                                res.put(13, mUser.DEFBRANCH);
                                res.put(14, mUser.DEFSALESREP);
                                res.put(15, mUser.DEFWH);
                            }
                        } else {
                            res.put(0, "X-NULL");
                            res.put(1, "User [" + U + "] is not active (status: " + mUser.STATUS + "). " +
                                    "Contact your administrator.<br/>" + info);
                        }
                    } else {
                        res.put(0, "X-NULL");
                        res.put(1, "User [" + U + "] was not found in the local database. " +
                                "Ensure data is synced.<br/>" + info);
                    }
                }
            }
            return res;
        });
        // The callable runs on the IO scheduler and the observer runs on the Android main thread,
        // so every dialog, preference write and finish call below happens on the UI thread. The
        // Disposable is not kept.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    public void onSubscribe(Disposable d) {
                    }

                    // Hides the status view before reading the result, so it is gone for every
                    // outcome handled here.
                    public void onNext(SparseArray<String> myArray) {
                        // hide the status view
                        StatusView(false, "");
                        try {
                            String mStatus = Utils.Number_Map_String(myArray, 0);
                            String mMsg = Utils.Number_Map_String(myArray, 1);

                            // Non-OCO layout: 2 user code, 3 name, 4 group, 5 supervisor flag, 6
                            // to 9 till fields, 10 default account, 11 price code, 12 company, 13
                            // branch, 14 sales rep, 15 warehouse, 16 user id, 101 password-change
                            // flag, and 198 and 199 supervisor values.
                            if (!"OCO".equals(GLOBAL_SESSION.CURRENT_MODULE)) {
                                String mUserCode = Utils.Number_Map_String(myArray, 2);
                                String mUserName = Utils.Number_Map_String(myArray, 3);
                                String mUserGroup = Utils.Number_Map_String(myArray, 4);
                                String mSuper = Utils.Number_Map_String(myArray, 5);
                                String mTillNo = Utils.Number_Map_String(myArray, 6);
                                String mTillMac = Utils.Number_Map_String(myArray, 7);
                                String mTillPortNo = Utils.Number_Map_String(myArray, 8);
                                String mTillAttachScale = Utils.Number_Map_String(myArray, 9);
                                String mDefAccount = Utils.Number_Map_String(myArray, 10);
                                String mPriceCode = Utils.Number_Map_String(myArray, 11);
                                String mCO = Utils.Number_Map_String(myArray, 12);
                                String mBranchCode = Utils.Number_Map_String(myArray, 13);
                                String mSalesRep = Utils.Number_Map_String(myArray, 14);
                                String mDefWh = Utils.Number_Map_String(myArray, 15);

                                String mUserID = Utils.Number_Map_String(myArray, 16);
                                String mPsw = Utils.Number_Map_String(myArray, 101);
                                String mSPV = Utils.Number_Map_String(myArray, 198);
                                String mSPV_CARDNO = Utils.Number_Map_String(myArray, 199);

                                // An empty status means the call produced no result code, and the
                                // message is shown as an error.
                                if (mStatus.isEmpty()) {
                                    ErrorDialog(mMsg);
                                    return;
                                }

                                // On status "0", settings 1 and 4 get the server code and account,
                                // and 7001 and 7002 get the company and branch. The branch chosen
                                // in the spinner wins over the server's values, and it is also
                                // saved into the profile as its new default. Session ini runs
                                // after these writes so it reads the new values.
                                if (mStatus.equalsIgnoreCase("0")) {
                                    GLOBAL_SESSION.myDB.updateSetting(1, mProfile.ServerCode);
                                    GLOBAL_SESSION.myDB.updateSetting(4, mProfile.Account);

                                    if(mBranch != null && mBranch.Branch != null && !mBranch.Branch.isEmpty()){
                                        GLOBAL_SESSION.myDB.updateSetting(7001, mBranch.CO);
                                        GLOBAL_SESSION.myDB.updateSetting(7002, mBranch.Branch);

                                        mProfile.Name = mBranch.BRName;
                                        mProfile.DefaultCO = mBranch.CO;
                                        mProfile.DefaultBranch = mBranch.Branch;
                                        GLOBAL_SESSION.myDB.updateAppProfile(mProfile);
                                    } else {
                                        GLOBAL_SESSION.myDB.updateSetting(7001, mCO);
                                        GLOBAL_SESSION.myDB.updateSetting(7002, mBranchCode);
                                    }

                                    GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                    GLOBAL_SESSION.UpdateSignTime();
                                    // A "Y" password flag sends every sign-in value to
                                    // PasswordActivity. Its result comes back through
                                    // launchActivity, which finishes with Status "0" only when it
                                    // reports CHANGE_PWD "Y".
                                    if (mPsw.equalsIgnoreCase("Y")) {
                                        Intent intent = new Intent(curActivity, PasswordActivity.class);
                                        intent.putExtra("PROFILE", mProfile);
                                        intent.putExtra("SIGN_TIME", Utils.dateFullFormat.format(new Date()));
                                        intent.putExtra("USER_TYPE", "USER");
                                        intent.putExtra("IS_NEW", "Y");
                                        intent.putExtra("SUPERVISOR", mSPV);
                                        intent.putExtra("SUPERCARDNO", mSPV_CARDNO);

                                        intent.putExtra("USERID", mUserID);
                                        intent.putExtra("USERCODE", mUserCode);
                                        intent.putExtra("USERNAME", mUserName);
                                        intent.putExtra("USERGROUP", mUserGroup);
                                        intent.putExtra("USERSUPER", mSuper);
                                        intent.putExtra("TILLNO", mTillNo);
                                        intent.putExtra("TILLMAC", mTillMac);
                                        intent.putExtra("TILLPORTNO", mTillPortNo);
                                        intent.putExtra("TILLATTACHSCALE", mTillAttachScale);

                                        intent.putExtra("DEFACCOUNT", mDefAccount);
                                        intent.putExtra("PRICECODE", mPriceCode);
                                        intent.putExtra("CO", mCO);
                                        intent.putExtra("BRANCH", mBranchCode);
                                        intent.putExtra("DEFSALESREP", mSalesRep);
                                        intent.putExtra("DEFWH", mDefWh);

                                        launchActivity.launch(intent);
                                    } else {
                                        // Without a password change the activity finishes with
                                        // Status "0" at once. The preferences and session auth are
                                        // updated only when user code, name and group are all
                                        // non-empty; otherwise the caller gets Status "0" with
                                        // nothing stored.
                                        Intent intent = new Intent();
                                        intent.putExtra("Status", "0");
                                        if (!mUserCode.isEmpty() && !mUserName.isEmpty() && !mUserGroup.isEmpty()) {
                                            // The preferences file is named after the app_name
                                            // string; apply() writes it in the background, so the
                                            // values are already in memory when finish runs.
                                            SharedPreferences.Editor editor = getSharedPreferences(curActivity.getResources().getString(R.string.app_name), MODE_PRIVATE).edit();
                                            editor.putString("USERCODE", mUserCode);
                                            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                                                editor.putString("APP_ID", GLOBAL_SESSION.CURRENT_APPID);
                                                editor.putString("APP_MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                                            }
                                            editor.putString("SIGN_TIME", Utils.dateFullFormat.format(new Date()));
                                            editor.putString("SUPERVISOR", mSPV);
                                            editor.putString("SUPERCARDNO", mSPV_CARDNO);

                                            editor.putString("USERID", mUserID);
                                            editor.putString("USERNAME", mUserName);
                                            editor.putString("USERGROUP", mUserGroup);
                                            editor.putString("USERSUPER", mSuper);
                                            editor.putString("TILLNO", mTillNo);
                                            editor.putString("TILLMAC", mTillMac);
                                            editor.putString("TILLPORTNO", mTillPortNo);
                                            editor.putString("TILLATTACHSCALE", mTillAttachScale);

                                            editor.putString("DEFACCOUNT", mDefAccount);
                                            editor.putString("PRICECODE", mPriceCode);
                                            // Company and branch follow the same rule as the
                                            // settings above: a non-empty chosen branch wins,
                                            // otherwise the server's values from slots 12 and 13
                                            // are used.
                                            if(mBranch != null && mBranch.Branch != null && !mBranch.Branch.isEmpty()) {
                                                editor.putString("CO", mBranch.CO);
                                                editor.putString("BRANCH", mBranch.Branch);
                                            } else {
                                                editor.putString("CO", mCO);
                                                editor.putString("BRANCH", mBranchCode);
                                            }
                                            editor.putString("DEFSALESREP", mSalesRep);
                                            editor.apply();

                                            if(mBranch != null && mBranch.Branch != null && !mBranch.Branch.isEmpty()) {
                                                GLOBAL_SESSION.SetAuth(
                                                        GLOBAL_SESSION.CURRENT_APPID,
                                                        GLOBAL_SESSION.CURRENT_MODULE,
                                                        mUserCode,
                                                        mUserID,
                                                        mBranch.CO,
                                                        mBranch.Branch
                                                );
                                            } else {
                                                GLOBAL_SESSION.SetAuth(
                                                        GLOBAL_SESSION.CURRENT_APPID,
                                                        GLOBAL_SESSION.CURRENT_MODULE,
                                                        mUserCode,
                                                        mUserID,
                                                        mCO,
                                                        mBranchCode
                                                );
                                            }
                                        }
                                        curActivity.setResult(RESULT_OK, intent);
                                        curActivity.finish();
                                    }
                                } else {
                                    // Any status other than "0", including "X-NULL" from the
                                    // offline checks, is shown as an error and the form stays
                                    // open.
                                    ErrorDialog(mMsg);
                                }
                            } else {
                                // OCO layout: 2 account, 3 name, 4 VAT indicator, 5 type, 6
                                // company, 7 branch, 8 to 12 user fields, 13 default account, 14
                                // price code, 15 sales rep, 16 debtor group, 17 account type, 18
                                // warehouse, 19 user id, with 101, 198 and 199 as in the user
                                // layout.
                                String mAccount = Utils.Number_Map_String(myArray, 2);
                                String mName = Utils.Number_Map_String(myArray, 3);
                                String mVATIND = Utils.Number_Map_String(myArray, 4);
                                String mType = Utils.Number_Map_String(myArray, 5);
                                String mCO = Utils.Number_Map_String(myArray, 6);
                                String mBranchCode = Utils.Number_Map_String(myArray, 7);
                                String mUserCode = Utils.Number_Map_String(myArray, 8);
                                String mUserName = Utils.Number_Map_String(myArray, 9);
                                String mUserGroup = Utils.Number_Map_String(myArray, 10);
                                String mSuper = Utils.Number_Map_String(myArray, 11);
                                String mTillNo = Utils.Number_Map_String(myArray, 12);
                                String mDefAccount = Utils.Number_Map_String(myArray, 13);
                                String mPriceCode = Utils.Number_Map_String(myArray, 14);
                                String mSalesRep = Utils.Number_Map_String(myArray, 15);
                                String mDebGroup = Utils.Number_Map_String(myArray, 16);
                                String mAccountType = Utils.Number_Map_String(myArray, 17);
                                String mDefWh = Utils.Number_Map_String(myArray, 18);

                                String mUserID = Utils.Number_Map_String(myArray, 19);
                                String mPsw = Utils.Number_Map_String(myArray, 101);
                                String mSPV = Utils.Number_Map_String(myArray, 198);
                                String mSPV_CARDNO = Utils.Number_Map_String(myArray, 199);

                                // In the OCO path an empty status goes to FatalError, where the
                                // user path used ErrorDialog.
                                if (mStatus.isEmpty()) {
                                    FatalError(mMsg);
                                    return;
                                }

                                // Same save order as the user path, except that setting 4 is
                                // written after the company and branch; ini still runs after all
                                // the writes.
                                if (mStatus.equalsIgnoreCase("0")) {
                                    GLOBAL_SESSION.myDB.updateSetting(1, mProfile.ServerCode);
                                    if(mBranch != null && mBranch.Branch != null && !mBranch.Branch.isEmpty()) {
                                        GLOBAL_SESSION.myDB.updateSetting(7001, mBranch.CO);
                                        GLOBAL_SESSION.myDB.updateSetting(7002, mBranch.Branch);
                                        mProfile.Name = mBranch.BRName;
                                        mProfile.DefaultCO = mBranch.CO;
                                        mProfile.DefaultBranch = mBranch.Branch;
                                        GLOBAL_SESSION.myDB.updateAppProfile(mProfile);
                                    } else {
                                        GLOBAL_SESSION.myDB.updateSetting(7001, mCO);
                                        GLOBAL_SESSION.myDB.updateSetting(7002, mBranchCode);
                                    }

                                    GLOBAL_SESSION.myDB.updateSetting(4, mProfile.Account);
                                    GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                    // Update time
                                    GLOBAL_SESSION.UpdateSignTime();
                                    // The debtor password change passes USER_TYPE "DEBTOR", and
                                    // uses the same company and branch rule as the settings.
                                    if (mPsw.equalsIgnoreCase("Y")) {
                                        Intent intent = new Intent(curActivity, PasswordActivity.class);
                                        intent.putExtra("SIGN_TIME", Utils.dateFullFormat.format(new Date()));
                                        intent.putExtra("PROFILE", mProfile);
                                        intent.putExtra("USER_TYPE", "DEBTOR");
                                        intent.putExtra("IS_NEW", "Y");
                                        intent.putExtra("SUPERVISOR", mSPV);
                                        intent.putExtra("SUPERCARDNO", mSPV_CARDNO);

                                        intent.putExtra("ACCOUNT", mAccount);
                                        intent.putExtra("NAME", mName);
                                        intent.putExtra("VATINDICATOR", mVATIND);
                                        intent.putExtra("TYPE", mType);
                                        if(mBranch != null && mBranch.Branch != null && !mBranch.Branch.isEmpty()) {
                                            intent.putExtra("CO", mBranch.CO);
                                            intent.putExtra("BRANCH", mBranch.Branch);
                                        } else {
                                            intent.putExtra("CO", mCO);
                                            intent.putExtra("BRANCH", mBranchCode);
                                        }
                                        intent.putExtra("USERID", mUserID);
                                        intent.putExtra("USERCODE", mUserCode);
                                        intent.putExtra("USERNAME", mUserName);
                                        intent.putExtra("USERGROUP", mUserGroup);
                                        intent.putExtra("USERSUPER", mSuper);
                                        intent.putExtra("TILLNO", mTillNo);
                                        intent.putExtra("DEFACCOUNT", mDefAccount);
                                        intent.putExtra("PRICECODE", mPriceCode);
                                        intent.putExtra("DEFSALESREP", mSalesRep);
                                        intent.putExtra("DEBGROUPCODE", mDebGroup);
                                        intent.putExtra("ACCOUNTTYPE", mAccountType);
                                        intent.putExtra("DEFWH", mDefWh);
                                        launchActivity.launch(intent);
                                    } else {
                                        // Same as the user path, but it also stores the debtor
                                        // fields (account, name, type, account type, debtor group,
                                        // VAT indicator, warehouse) in the same preferences file.
                                        Intent intent = new Intent();
                                        intent.putExtra("Status", "0");
                                        if (!mUserCode.isEmpty() && !mUserName.isEmpty() && !mUserGroup.isEmpty()) {
                                            SharedPreferences.Editor editor = getSharedPreferences(curActivity.getResources().getString(R.string.app_name), MODE_PRIVATE).edit();
                                            editor.putString("SIGN_TIME", Utils.dateFullFormat.format(new Date()));
                                            editor.putString("ACCOUNT", mAccount);
                                            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                                                editor.putString("APP_ID", GLOBAL_SESSION.CURRENT_APPID);
                                                editor.putString("APP_MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                                            }
                                            editor.putString("SUPERVISOR", mSPV);
                                            editor.putString("SUPERCARDNO", mSPV_CARDNO);

                                            editor.putString("NAME", mName);
                                            editor.putString("USERID", mUserID);
                                            editor.putString("USERCODE", mUserCode);
                                            editor.putString("USERNAME", mUserName);
                                            editor.putString("USERGROUP", mUserGroup);
                                            editor.putString("USERSUPER", mSuper);
                                            editor.putString("TILLNO", mTillNo);
                                            editor.putString("TYPE", mType);
                                            editor.putString("ACCOUNTTYPE", mAccountType);
                                            editor.putString("DEFWH", mDefWh);
                                            editor.putString("DEFACCOUNT", mDefAccount);
                                            editor.putString("PRICECODE", mPriceCode);
                                            if(mBranch != null && mBranch.Branch != null && !mBranch.Branch.isEmpty()) {
                                                editor.putString("CO", mBranch.CO);
                                                editor.putString("BRANCH", mBranch.Branch);
                                            } else {
                                                editor.putString("CO", mCO);
                                                editor.putString("BRANCH", mBranchCode);
                                            }
                                            editor.putString("DEFSALESREP", mSalesRep);
                                            editor.putString("DEBGROUPCODE", mDebGroup);
                                            editor.putString("VATINDICATOR", mVATIND);
                                            editor.apply();
                                            if(mBranch != null && mBranch.Branch != null && !mBranch.Branch.isEmpty()) {
                                                GLOBAL_SESSION.SetAuth(
                                                        GLOBAL_SESSION.CURRENT_APPID,
                                                        GLOBAL_SESSION.CURRENT_MODULE,
                                                        mUserCode,
                                                        mUserID,
                                                        mBranch.CO,
                                                        mBranch.Branch
                                                );
                                            } else {
                                                GLOBAL_SESSION.SetAuth(
                                                        GLOBAL_SESSION.CURRENT_APPID,
                                                        GLOBAL_SESSION.CURRENT_MODULE,
                                                        mUserCode,
                                                        mUserID,
                                                        mCO,
                                                        mBranchCode
                                                );
                                            }
                                        }
                                        curActivity.setResult(RESULT_OK, intent);
                                        curActivity.finish();
                                    }
                                } else {
                                    // Statuses "707" and "808" open BlockDialog with false, and
                                    // "707.1" opens it with true. Any other failing status, such
                                    // as "X-NULL", goes to FatalError.
                                    if (mStatus.equalsIgnoreCase("707") || mStatus.equalsIgnoreCase("808")) {
                                        BlockDialog(mMsg, false);
                                    } else if (mStatus.equalsIgnoreCase("707.1")) {
                                        BlockDialog(mMsg, true);
                                    } else {
                                        FatalError(mMsg);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ErrorDialog(UserMessage.friendly(e));
                        }
                    }

                    // Exceptions thrown inside the callable, by the database or the connection
                    // calls, arrive here instead of in onNext.
                    public void onError(Throwable e) {
                        ErrorDialog(UserMessage.friendly(e));
                    }

                    public void onComplete() {
                    }
                });
    }
}
