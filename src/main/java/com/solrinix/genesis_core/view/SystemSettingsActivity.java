/*
 * A back-office menu screen for the app: a header with a power button and a network icon, a grid
 * of cards that each open an admin sub-screen, and a database card whose dialog runs three server
 * admin calls off the main thread. The callbacks share curActivity, session and the header and
 * main views. onCreate must assign curActivity and session before DB_INI and the two loaders run.
 * loadMain_Controls ends with SetupPage, which loads parameters in the background and then calls
 * RefreshWindow to fill picMain and txtTitle. Between onResume and onPause a receiver for
 * "network_status" broadcasts swaps the cloud icon while NetworkCheckService runs.
 */
package com.solrinix.genesis_core.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

/**
 * Binding, StatusView, SuccessDialog, ErrorDialog and publishStatus are called unqualified and are
 * not declared here, so they come from MyAppActivity or its ancestors.
 */
public class SystemSettingsActivity extends MyAppActivity {

    /**
     * Set to this in onCreate; the receiver, the result callback and every click listener
     * dereference it, so it must be assigned before loadHeader_Controls and loadMain_Controls run.
     */
    private MyAppActivity     curActivity = null;
    /**
     * Rebuilt from curActivity in onCreate, onResume, RefreshWindow and the result callback;
     * DB_INI reads APP_ID from it and SetupPage reads USERCODE.
     */
    private LOCAL_SESSION     session = null;
    /**
     * imgLogo is assigned in loadHeader_Controls and later repainted by the receiver; picMain and
     * txtTitle are assigned in loadMain_Controls and written by RefreshWindow.
     */
    private ImageView         imgLogo,picMain;
    private TextView          txtTitle;

    // [B.1]  Status Receiver
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is only registered in onResume, which comes after onCreate has assigned
            // imgLogo, so the drawable swaps below always have a view to act on.
            if (intent != null) {
                if (intent.getAction() != null) {
                    String Status = intent.getAction();
                    // The action is matched case-insensitively against the same name given to the
                    // IntentFilter in onResume.
                    if (Status.equalsIgnoreCase("network_status")) {
                        // A broadcast without the "server_reachable" extra counts as unreachable
                        // because of the false default, so it shows the crossed cloud.
                        boolean isServerReachable = intent.getBooleanExtra("server_reachable", false);
                        if (isServerReachable)
                            imgLogo.setImageDrawable(curActivity.getResources().getDrawable(R.drawable.cloud));
                        else
                            imgLogo.setImageDrawable(curActivity.getResources().getDrawable(R.drawable.cloud_cross));
                    }
                }
            }
        }
    };

    /**
     * Registered as a field initializer, because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED. All nine navigation cards launch through it, so
     * this one callback handles every sub-screen's result.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // With empty defaults, a result that lacks "Status" matches no case in the
                    // switch below and does nothing.
                    String                  tmpStatus="",tmpMessage="";
                    Intent                  intent = null;
                    Bundle                  extras = null;

                    // Rebuilt before the switch because the "xx" case calls DB_INI, which reads
                    // session.APP_ID.
                    session = new LOCAL_SESSION(curActivity);
                    // --------------------------------------------------------------------------
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        intent = result.getData();
                        if (intent!=null) {
                            extras = intent.getExtras();
                            if (extras !=null) {
                                if (extras.containsKey("Status"))
                                    tmpStatus = extras.getString("Status");
                                if (extras.containsKey("Message"))
                                    tmpMessage = extras.getString("Message");
                                // "MSG" is read after "Message", so it wins when both are present:
                                // Message="a", MSG="b" gives tmpMessage "b".
                                if (extras.containsKey("MSG"))
                                    tmpMessage = extras.getString("MSG");
                            }
                            // The status is lowercased, so "X" and "XX" match too. "0" shows a
                            // success dialog if there is a message, "x" closes this screen, "xx"
                            // runs DB_INI and then closes, and "1" shows an error. Any other
                            // value, including an empty one, does nothing.
                            switch (Objects.requireNonNull(tmpStatus).toLowerCase()) {
                                case "0":
                                    if (!Objects.requireNonNull(tmpMessage).isEmpty()) SuccessDialog(tmpMessage);
                                    break;
                                case "x":
                                    curActivity.finish();
                                    break;
                                case "xx":
                                    // DB_INI runs before finish, so any reinitialisation of
                                    // GLOBAL_SESSION happens while curActivity is still alive.
                                    DB_INI();
                                    curActivity.finish();
                                    break;
                                case "1":
                                    if (!tmpMessage.isEmpty()) ErrorDialog(tmpMessage);
                                    break;
                            }
                        }
                    }
                }
            }
    );

    // ======================================== [START] MAIN FUNCTIONS ================================================
    void Out() {
        // Shared by the power button and onBackPressed.
        curActivity.finish();
    }
    void DB_INI() {
        // Does nothing unless GLOBAL_SESSION.NeedsRestart() returns true; it needs session to be
        // set first, which is why onCreate builds session before calling it.
        if (GLOBAL_SESSION.NeedsRestart())
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
    }
    // ================================================================================================================
    void loadHeader_Controls() {
        TextView                header = null;
        ImageButton btnPower;

        // Utils.fromHtml renders the <b> tag, so the header shows bold text.
        header = (TextView) findViewById(R.id.txtHeader);
        header.setText(Utils.fromHtml("<b>Back Office</b>"));
        // [B]
        btnPower = (ImageButton) findViewById(R.id.btnPower);
        btnPower.setOnClickListener((View v) -> {
            // [B.1]
            Out();
        });
        // [C]  READY
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        // The first icon reflects local connectivity from Utils.isNetworkConnected; later
        // broadcasts replace it according to the "server_reachable" extra.
        if (Utils.isNetworkConnected(curActivity))
            imgLogo.setImageDrawable(curActivity.getResources().getDrawable(R.drawable.cloud));
        else
            imgLogo.setImageDrawable(curActivity.getResources().getDrawable(R.drawable.cloud_cross));
        imgLogo.setOnClickListener((View v) -> {
            // Tapping the logo opens the about screen, passing an empty second argument.
            Utils.OpenAbout(curActivity,"");
        });
    }
    void loadMain_Controls() {

    // [B]  Backoffice:Control
        CardView btnParameters,btnWidgets,btnImages,btnBanners,btnPromotions,btnDBSettings,btnPushNotification,btnBlacklist,btnCoupons,btnPaygate;
        // picMain and txtTitle are kept in fields because RefreshWindow fills them after the
        // background load. The cards stay local since only their listeners use them.
        picMain     = (ImageView)        findViewById(R.id.picMain);
        txtTitle    = (TextView)         findViewById(R.id.txtTitle);
        btnParameters     = (CardView) findViewById(R.id.btnParameters);
        btnWidgets        = (CardView) findViewById(R.id.btnWidgets);
        btnBanners        = (CardView) findViewById(R.id.btnBanners);
        btnPromotions     = (CardView) findViewById(R.id.btnPromotions);
        btnDBSettings     = (CardView) findViewById(R.id.btnDBSettings);
        btnPushNotification = (CardView) findViewById(R.id.btnPushNotification);
        btnCoupons        = (CardView) findViewById(R.id.btnCoupons);
        btnImages         = (CardView) findViewById(R.id.btnImages);
        btnBlacklist      = (CardView) findViewById(R.id.btnBlacklist);
        btnPaygate        = (CardView) findViewById(R.id.btnPaygate);
        // Reuses the dlg_profile_tasks layout, which has four buttons; this dialog relabels and
        // uses three of them.
        btnDBSettings.setOnClickListener((View v) -> {
            // [Variable Area]
            Button                      btn1,btn2,btn3,btn4;
            BoldDialog                  boldDialog;
            TextView                    lblHeader=null;
            ImageButton                 btnClose=null;

            try {
                // A new dialog is built on each tap, so no state carries over between openings.
                boldDialog = new BoldDialog(curActivity, Gravity.CENTER);
                boldDialog.setContentView(R.layout.dlg_profile_tasks);

                lblHeader = boldDialog.findViewById(R.id.lblTitle);

                btnClose = (ImageButton) boldDialog.findViewById(R.id.btnClose);
                btn1 = (Button) boldDialog.findViewById(R.id.btn1);
                btn2 = (Button) boldDialog.findViewById(R.id.btn2);
                btn3 = (Button) boldDialog.findViewById(R.id.btn3);
                btn4 = (Button) boldDialog.findViewById(R.id.btn4);

                // Once the visibility calls below have run, btn1 to btn3 are visible and btn4 is
                // gone.
                btn3.setVisibility(View.GONE);
                // If CurrentProfile is null this line throws, and the outer catch reports "open
                // Database Settings" instead of showing the dialog.
                lblHeader.setText(GLOBAL_SESSION.CurrentProfile.ServerCode);
                btnClose.setOnClickListener((View view) -> {
                    boldDialog.dismiss();
                });

                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn3.setVisibility(View.VISIBLE);
                btn4.setVisibility(View.GONE);
                btn1.setText("DB Setup");
                btn2.setText("DB Records");
                btn3.setText("Cache Flush");
                // With the drawable in the second (top) slot, each icon sits above its label; 0
                // means no drawable on that side.
                btn1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.server, 0, 0);
                btn2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.database_administrator, 0, 0);
                btn3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.broom, 0, 0);
                // ----------------------------------------------------------------------
                btn1.setOnClickListener((View view) -> {
                    // The dialog is dismissed before the status view appears, so it does not stay
                    // on top while the call runs.
                    boldDialog.dismiss();
                    StatusView(true,"Apps' Database Setup...");
                    // fromCallable runs Admin_DB_SETUP on an io thread and delivers its
                    // SparseArray on the main thread, where StatusView and the dialogs can touch
                    // views. An exception thrown by the call arrives in onError.
                    Observable.fromCallable(() -> GLOBAL_SESSION.connection.Admin_DB_SETUP(GLOBAL_SESSION.CurrentProfile))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<>() {
                                @Override public void onSubscribe(Disposable d) {}
                                @Override
                                public void onNext(SparseArray<String> Output) {
                                    String MSG_STATUS="", MSG_INFORMATION="";
                                    StatusView(false,"");
                                    try {
                                        // Key 0 holds the status and key 1 the message. Status "0"
                                        // (any case) shows success and anything else shows an
                                        // error; for example {0:"0",1:"ok"} shows success "ok",
                                        // and a missing key 0 yields an empty status and an error
                                        // dialog.
                                        MSG_STATUS = Utils.Number_Map_String(Output, 0);
                                        MSG_INFORMATION = Utils.Number_Map_String(Output, 1);

                                        if (MSG_STATUS.isEmpty()) {
                                            ErrorDialog(MSG_INFORMATION);
                                        } else {
                                            if (MSG_STATUS.equalsIgnoreCase("0")) {
                                                SuccessDialog(MSG_INFORMATION);
                                            } else {
                                                ErrorDialog(MSG_INFORMATION);
                                            }
                                        }
                                    } catch (Exception e1) {
                                        // Covers exceptions raised while reading Output;
                                        // UserMessage.friendly turns them into dialog text.
                                        ErrorDialog(UserMessage.friendly(e1));
                                    }
                                }
                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // The status view is hidden before the error is shown, so the
                                    // busy indicator never outlives a failed call.
                                    StatusView(false,"");
                                    ErrorDialog(UserMessage.friendly(e));
                                }
                                @Override
                                public void onComplete() {
                                }
                            });
                });
                // Follows the same flow as btn1 but calls Admin_DATA_SETUP, and shows the same
                // status text.
                btn2.setOnClickListener((View view) -> {
                    boldDialog.dismiss();
                    StatusView(true,"Apps' Database Setup...");
                    Observable.fromCallable(() -> GLOBAL_SESSION.connection.Admin_DATA_SETUP(GLOBAL_SESSION.CurrentProfile))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<>() {
                                @Override public void onSubscribe(Disposable d) {}
                                @Override
                                public void onNext(SparseArray<String> Output) {
                                    String MSG_STATUS="", MSG_INFORMATION="";
                                    StatusView(false,"");
                                    try {
                                        MSG_STATUS = Utils.Number_Map_String(Output, 0);
                                        MSG_INFORMATION = Utils.Number_Map_String(Output, 1);

                                        if (MSG_STATUS.isEmpty()) {
                                            ErrorDialog(MSG_INFORMATION);
                                        } else {
                                            if (MSG_STATUS.equalsIgnoreCase("0")) {
                                                SuccessDialog(MSG_INFORMATION);
                                            } else {
                                                ErrorDialog(MSG_INFORMATION);
                                            }
                                        }
                                    } catch (Exception e1) {
                                        ErrorDialog(UserMessage.friendly(e1));
                                    }
                                }
                                @Override
                                public void onError(@NonNull Throwable e) {
                                    StatusView(false,"");
                                    ErrorDialog(UserMessage.friendly(e));
                                }
                                @Override
                                public void onComplete() {
                                }
                            });
                });
                // Follows the same flow again, calling Admin_DATA_FLUSH under a "Cache Flush..."
                // status.
                btn3.setOnClickListener((View view) -> {
                    boldDialog.dismiss();
                    StatusView(true,"Cache Flush...");
                    Observable.fromCallable(() -> GLOBAL_SESSION.connection.Admin_DATA_FLUSH(GLOBAL_SESSION.CurrentProfile))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<>() {
                                @Override public void onSubscribe(Disposable d) {}
                                @Override
                                public void onNext(SparseArray<String> Output) {
                                    String MSG_STATUS="", MSG_INFORMATION="";
                                    StatusView(false,"");
                                    try {
                                        MSG_STATUS = Utils.Number_Map_String(Output, 0);
                                        MSG_INFORMATION = Utils.Number_Map_String(Output, 1);

                                        if (MSG_STATUS.isEmpty()) {
                                            ErrorDialog(MSG_INFORMATION);
                                        } else {
                                            if (MSG_STATUS.equalsIgnoreCase("0")) {
                                                SuccessDialog(MSG_INFORMATION);
                                            } else {
                                                ErrorDialog(MSG_INFORMATION);
                                            }
                                        }
                                    } catch (Exception e1) {
                                        ErrorDialog(UserMessage.friendly(e1));
                                    }
                                }
                                @Override
                                public void onError(@NonNull Throwable e) {
                                    StatusView(false,"");
                                    ErrorDialog(UserMessage.friendly(e));
                                }
                                @Override
                                public void onComplete() {
                                }
                            });
                });
                // Shown only after every listener is wired; any failure above skips this and goes
                // to the catch.
                boldDialog.show();
            }
            catch (Exception e) {
                // Catches failures such as missing views or a null profile while building the
                // dialog.
                UserMessage.showError(curActivity, "open Database Settings", e);
            }
        });
        // Each navigation card launches through launchActivity, so the sub-screen's result reaches
        // the shared callback; launch failures are reported through UserMessage.showError with a
        // short description of the action.
        btnBlacklist.setOnClickListener((View v) -> {
            try {
                Intent intent = new Intent(curActivity, AppStockBlacklistActivity.class);
                launchActivity.launch(intent);
            }
            catch (Exception e) {
                UserMessage.showError(curActivity, "open Stock Blacklist", e);
            }
        });
        btnPaygate.setOnClickListener((View v) -> {
            try {
                Intent intent = new Intent(curActivity, SysPaygateActivity.class);
                launchActivity.launch(intent);
            }
            catch (Exception e) {
                UserMessage.showError(curActivity, "open the Payment Gateway settings", e);
            }
        });
        btnBanners.setOnClickListener((View v) -> {
            try {
                Intent intent = new Intent(curActivity, AppBannersActivity.class);
                launchActivity.launch(intent);
            }
            catch (Exception e) {
                UserMessage.showError(curActivity, "open App Banners", e);
            }
        });
        btnPromotions.setOnClickListener((View v) -> {
            try {
                Intent intent = new Intent(curActivity, AppPromotionsActivity.class);
                launchActivity.launch(intent);
            }
            catch (Exception e) {
                UserMessage.showError(curActivity, "open App Promotions", e);
            }
        });
        btnParameters.setOnClickListener((View v) -> {
            try {
                Intent intent = new Intent(curActivity, ParametersActivity.class);
                launchActivity.launch(intent);
            }
            catch (Exception e) {
                UserMessage.showError(curActivity, "open Parameters", e);
            }
        });
        btnWidgets.setOnClickListener((View v) -> {
            try {
                Intent intent = new Intent(curActivity, SystemWidgetsActivity.class);
                launchActivity.launch(intent);
            }
            catch (Exception e) {
                UserMessage.showError(curActivity, "open Widgets", e);
            }
        });
        btnPushNotification.setOnClickListener((View v) -> {
            try {
                Intent intent = new Intent(curActivity, SysPushNotificationActivity.class);
                launchActivity.launch(intent);
            }
            catch (Exception e) {
                UserMessage.showError(curActivity, "open Push Notifications", e);
            }
        });
        btnCoupons.setOnClickListener((View v) -> {
            try {
                Intent intent = new Intent(curActivity, SysAppCouponActivity.class);
                launchActivity.launch(intent);
            }
            catch (Exception e) {
                UserMessage.showError(curActivity, "open App Coupons", e);
            }
        });
        btnImages.setOnClickListener((View v) -> {
            try {
                Intent intent = new Intent(curActivity, SystemAppImagesActivity.class);
                launchActivity.launch(intent);
            }
            catch (Exception e) {
                UserMessage.showError(curActivity, "open App Images", e);
            }
        });
        // Called last, after picMain and txtTitle are assigned, because SetupPage's onNext calls
        // RefreshWindow, which writes to them.
        SetupPage();
    }
    void RefreshWindow() {
        String          strMsg;
        try {
            // Rebuilt so that it matches any parameters SetupPage has just loaded.
            session = new LOCAL_SESSION(curActivity);

            strMsg = "";
            // The DB line appears only with a current profile, and the version line always. For
            // example "DB: <b>X</b><br/>V: <b>1.0</b><br/>" renders as two bold-valued lines.
            if (GLOBAL_SESSION.CurrentProfile!=null)
                strMsg += "DB: <b>"+ GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME +"</b><br/>";
            strMsg += "V: <b>"+ Utils.getMyVersion(curActivity) +"</b><br/>";
            // Loads the image from GLOBAL_SESSION.Full_IMAGE_URL_360 into picMain.
            Utils.DisplayImage(curActivity,GLOBAL_SESSION.Full_IMAGE_URL_360,picMain);
            txtTitle.setText(Utils.fromHtml(strMsg));
        }
        catch (Exception e) {
            // The "[REFRESH]" heading tells this failure apart from those raised in create, resume
            // and pause.
            ErrorDialog("<h3>[REFRESH]</h3>:"+e.getMessage());
        }
    }
    // ========================================= [END] MAIN FUNCTIONS =================================================
    // ************************************************************************************************************** //
    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> //
    // ************************************************************************************************************** //
    // ======================================== [START] ACTIVITY EVENTS ===============================================
    @SuppressLint({"SourceLockedOrientationActivity", "UnspecifiedRegisterReceiverFlag"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the try, so every later findViewById call searches this layout.
        setContentView(R.layout.activity_system_settings);
        try {
            this.Binding(null);
            // Must come before session and the loaders, because they all use curActivity.
            curActivity = this;
            session = new LOCAL_SESSION(this);
            // ----------------------------------------------------------------
            DB_INI();
            loadHeader_Controls();
            loadMain_Controls();
        }
        catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog("<h3>[CREATE]</h3>:"+e.getMessage());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including after a sub-screen closes, so settings are reloaded
            // whenever NeedsRestart reports that they must be.
            session = new LOCAL_SESSION(curActivity);
            if (GLOBAL_SESSION.NeedsRestart())
                GLOBAL_SESSION.ReloadSettings(curActivity,session);
            // [C] Register Broadcast with SDK version check for Android 13+
            IntentFilter filter = new IntentFilter("network_status");
            // From API level TIRAMISU the overload that takes a flag is used; RECEIVER_EXPORTED
            // allows delivery of broadcasts sent from outside the app as well as from inside it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            else
                registerReceiver(networkStatusReceiver, filter);
            // [D] Start Service
            startService(new Intent(this, NetworkCheckService.class));
            // ---------------------------------------------------------------------------------------
        }
        catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog("<h3>[RESUME]</h3>:"+e.getMessage());
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the registration made in onResume; if that registration had failed,
        // unregisterReceiver throws and the catch shows the "[PAUSE]" error.
        try {
            // [D] Unregister Broadcast
            unregisterReceiver(networkStatusReceiver);
            // [E] Stop Service
            stopService(new Intent(this, NetworkCheckService.class));
        }
        catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog("<h3>[PAUSE]</h3>:"+e.getMessage());
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then Out finishes the activity.
        super.onBackPressed();
        Out();
    }
    // =========================================== [END] ACTIVITY EVENTS ===============================================
    // ************************************************************************************************************** //
    // ======================================== [START] CUSTOM CODES ==================================================
    private void SetupPage() {
        // Hidden again in both onNext and onError.
        StatusView(true,"Please wait...");
        Observable.fromCallable(() -> {
                    SparseArray<String> Output = new SparseArray<>();
                    try {
                        publishStatus("Loading Parameters...");
                        // Output is replaced by what LoadLocalParameters returns for
                        // session.USERCODE.
                        Output = GLOBAL_SESSION.LoadLocalParameters(curActivity,session.USERCODE);
                        // Fetched only while SHARE_BRANCH is still null, so once set it is reused
                        // by later visits.
                        if (GLOBAL_SESSION.SHARE_BRANCH==null)
                            GLOBAL_SESSION.SHARE_BRANCH = GLOBAL_SESSION.myDB.getSYSBRSHARE(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH);
                        return Output;
                    }
                    catch (Exception e) {
                        e.fillInStackTrace();
                        Output.put(0,"E-0006");
                        Output.put(1,e.getMessage());
                        return Output;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<>() {
                    @Override public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(SparseArray<String> Output) {
                        StatusView(false,"");
                        try {
                            RefreshWindow();
                        }
                        catch (Exception e) {
                            ErrorDialog(UserMessage.friendly(e));
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached only by throwables that the inner catch does not take, since
                        // that catch handles Exception.
                        StatusView(false,"");
                        ErrorDialog(UserMessage.friendly(e));
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    // ======================================== [END] CUSTOM CODES ====================================================
}
