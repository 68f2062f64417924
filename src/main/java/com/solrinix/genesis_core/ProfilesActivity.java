/*
 * Lists the stored application profiles for the current app id and sends profile edits and
 * deletions back through one list refresh. onCreate saves the activity in curActivity and makes
 * sure settings are loaded. It then wires the header, empty-state and list controls and fills the
 * list from the local database through DisplayResults. Add, tap and edit actions open
 * SetupActivity through one result launcher, whose callback reloads settings, acts on the returned
 * Status code and redraws the list. The database dialog runs three admin calls on an I/O thread
 * and reports their status on the main thread. While the screen is in the foreground, a broadcast
 * receiver swaps the header cloud icon according to a network-check service that onResume starts
 * and onPause stops.
 */
package com.solrinix.genesis_core;

import static com.solrinix.genesis_core.control.GLOBAL_SESSION.CURRENT_APPID;
import static com.solrinix.genesis_core.control.GLOBAL_SESSION.SETTINGS;
import static com.solrinix.genesis_core.control.GLOBAL_SESSION.ini;
import static com.solrinix.genesis_core.control.GLOBAL_SESSION.myDB;
import static com.solrinix.genesis_core.control.Utils.Number_Map_String;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.RecyclerProfilesAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

/**
 * Screen class for the profile list. It calls the inherited Binding, StatusView, ErrorDialog,
 * SuccessDialog and FatalError helpers to show status text and message dialogs.
 */
public class ProfilesActivity extends MyAppActivity {
    /**
     * Text inside the empty-state panel. ShowRecords rewrites it every time it runs, so a value
     * set anywhere else does not last past the next list refresh.
     */
    private TextView MessageEmpty;
    /**
     * Header cloud icon. It is found in loadHeader_Controls, which onCreate runs before onResume
     * registers the receiver, so the receiver always finds it bound.
     */
    private ImageView imgLogo;
    /**
     * List of profile rows. It is bound in loadMain_Controls just before the first DisplayResults
     * call, which sets a new adapter on it each time.
     */
    private RecyclerView listDoc;
    /**
     * Pull-to-refresh container around the list. Its listener reloads the profiles through
     * DisplayResults.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Panel meant for an empty list. ShowRecords toggles it opposite to listDoc, so exactly one of
     * the two is visible after each call.
     */
    private View EmptyView;
    /**
     * Handles "network_status" broadcasts. It is registered in onResume and unregistered in
     * onPause, so the icon changes only while this screen is in the foreground.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
                try {
                        // A null intent or a null action leaves the icon unchanged. The action
                        // match ignores case, so "Network_Status" would also be accepted.
                        if (intent != null) {
                                if (intent.getAction() != null) {
                                        if (intent.getAction().equalsIgnoreCase("network_status")) {
                                                // A broadcast without the "server_reachable" extra
                                                // counts as unreachable and shows the crossed cloud.
                                                boolean isServerReachable = intent.getBooleanExtra("server_reachable", false);
                                                // Both drawables are looked up on every broadcast,
                                                // and only one is then applied: for example
                                                // server_reachable=true applies the plain cloud.
                                                Drawable Cloud0 = ContextCompat.getDrawable(context,R.drawable.cloud_cross);
                                                Drawable Cloud1 = ContextCompat.getDrawable(context,R.drawable.cloud);
                                                if (isServerReachable) imgLogo.setImageDrawable(Cloud1);
                                                else imgLogo.setImageDrawable(Cloud0);

                                        }
                                }

                        }

                } catch (Exception ex) {
                        // Any failure is swallowed here. fillInStackTrace only refills the
                        // exception's stack trace, so nothing is shown to the user and the icon
                        // keeps its last state.
                        ex.fillInStackTrace();
                }
        }
    };
    /**
     * Set to this at the start of onCreate. Every helper, listener and launcher callback uses it
     * as the Context or to call finish, so none of them may run before onCreate assigns it.
     */
    private MyAppActivity curActivity;

    /**
     * Loads the session settings for CURRENT_APPID only while SETTINGS is empty, so calls after
     * the first successful load do nothing. A failure is swallowed and SETTINGS stays as it was.
     */
    void DB_INI() {
            try {
                    if (SETTINGS.size()==0) {
                            ini(curActivity, CURRENT_APPID);
                    }

            } catch (Exception ex) {
                    ex.fillInStackTrace();
            }

    }
    /**
     * Closes the screen without setting a result. The power button and the back key both use it,
     * so the caller receives no Status extra from them.
     */
    void Out() {
            curActivity.finish();
    }
    /**
     * Rebuilds the whole list from the database on each call, with a fresh adapter and fresh click
     * handlers. If the app id has no profiles, the screen closes with Status "XX" instead of
     * showing the empty panel.
     */
    void DisplayResults() {
            try {
                    // Every click handler below captures this list. A position indexes into it, so
                    // the handlers stay valid only until the next DisplayResults call replaces the
                    // adapter.
                    List<AppProfile> profileList = myDB.getAppProfiles(CURRENT_APPID);
                    if (!profileList.isEmpty()) {
                            RecyclerProfilesAdapter docListAdapter = new RecyclerProfilesAdapter(profileList);
                            listDoc.setAdapter(docListAdapter);
                            // Wires four row actions: open, database tasks, edit and delete. Each
                            // one looks up the profile at the clicked position in profileList.
                            docListAdapter.setOnClickListner(new RecyclerProfilesAdapter.ClickListener() {

                                    @Override
                                    public void onItemClick(View v, int position) {
                                            // Opening a row passes the whole profile to
                                            // SetupActivity as the "PROFILE" extra. The outcome
                                            // comes back through launchActivity, which then
                                            // redraws this list.
                                            AppProfile d = profileList.get(position);
                                            try {
                                                    if (d!=null) {
                                                            Intent in = new Intent(curActivity, SetupActivity.class);
                                                            in.putExtra("PROFILE",d);
                                                            launchActivity.launch(in);

                                                    }
                                                    else {
                                                            // A null entry first clears any status text and then
                                                            // shows the invalid-profile message, so no stale
                                                            // status is left under the dialog.
                                                            StatusView(false,"");
                                                            ErrorDialog("That profile is not valid. Please select a different profile.");
                                                    }
                                            } catch (Exception ex) {
                                                    // Any failure while building or launching the Intent
                                                    // is shown as a friendly error message and does not
                                                    // crash the screen.
                                                    StatusView(false,"");
                                                    ErrorDialog(UserMessage.friendly(ex));
                                            }
                                    }

                                    @Override
                                    public void onDBClick(View v, int position) {
                                            // The database-tasks action opens a dialog of admin
                                            // operations bound to this one profile, and each
                                            // operation sends this profile to the server
                                            // connection.
                                            AppProfile d = profileList.get(position);
                                            try {
                                                    if (d!=null) {

                                                            // Centred dialog built from dlg_profile_tasks. Every
                                                            // view looked up below must exist in that layout,
                                                            // because each result is used without a null check.
                                                            BoldDialog dialog = new BoldDialog(curActivity, Gravity.CENTER);
                                                            dialog.setContentView(R.layout.dlg_profile_tasks);

                                                            TextView lblTitle = dialog.findViewById(R.id.lblTitle);
                                                            ImageButton btnClose = dialog.findViewById(R.id.btnClose);

                                                            Button btn1 = dialog.findViewById(R.id.btn1);
                                                            Button btn2 = dialog.findViewById(R.id.btn2);
                                                            Button btn3 = dialog.findViewById(R.id.btn3);
                                                            Button btn4 = dialog.findViewById(R.id.btn4);

                                                            btn3.setVisibility(View.GONE);
                                                            // The dialog title is the profile's ServerCode. It
                                                            // tells the user which server the three actions will
                                                            // target.
                                                            lblTitle.setText(d.ServerCode);

                                                            // The close icon only dismisses the dialog and
                                                            // starts nothing.
                                                            btnClose.setOnClickListener(view -> dialog.dismiss());

                                                            // btn3 was hidden above and is shown again here. The
                                                            // visible result is three action buttons (btn1 to
                                                            // btn3) with btn4 hidden.
                                                            btn1.setVisibility(View.VISIBLE);
                                                            btn2.setVisibility(View.VISIBLE);
                                                            btn3.setVisibility(View.VISIBLE);
                                                            btn4.setVisibility(View.GONE);

                                                            btn1.setText("DB Setup");
                                                            btn2.setText("DB Records");
                                                            btn3.setText("Cache Flush");

                                                            // Puts each icon above its button text: the four
                                                            // arguments are left, top, right and bottom drawable
                                                            // ids, and 0 means no drawable on that side.
                                                            btn1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.server, 0, 0);
                                                            btn2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.database_administrator, 0, 0);
                                                            btn3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.broom, 0, 0);

                                                            btn1.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                            // The dialog is dismissed before the call starts,
                                                                            // and the status text stays up until onNext or
                                                                            // onError clears it.
                                                                            dialog.dismiss();
                                                                            StatusView(true,"Apps' Database Setup...");
                                                                            // fromCallable runs Admin_DB_SETUP once on an RxJava
                                                                            // I/O thread and delivers its single result on the
                                                                            // main thread, where the dialogs can be shown. An
                                                                            // exception from the call goes to onError, not
                                                                            // onNext.
                                                                            Observable
                                                                                    .fromCallable(() -> GLOBAL_SESSION.connection.Admin_DB_SETUP(d))
                                                                                    .subscribeOn(Schedulers.io())
                                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                                    .subscribe(new Observer<SparseArray<String>>() {
                                                                                            @Override
                                                                                            public void onSubscribe(@NonNull Disposable d) {
                                                                                            }

                                                                                            @Override
                                                                                            public void onNext(@NonNull SparseArray<String> mResults) {
                                                                                                    // The status text is cleared first, so it goes away
                                                                                                    // whichever dialog follows.
                                                                                                    StatusView(false,"");

                                                                                                    try {
                                                                                                            // The reply is decoded by position: key 0 holds the
                                                                                                            // status code and key 1 holds the message text.
                                                                                                            String Status = Number_Map_String(mResults, 0);
                                                                                                            String Msg = Number_Map_String(mResults, 1);
                                                                                                            // Status "0" shows Msg as a success, and any other
                                                                                                            // non-empty code (say "3") shows it as an error. An
                                                                                                            // empty status also shows Msg as an error.
                                                                                                            if (!Status.isEmpty()) {
                                                                                                                    if (Status.equalsIgnoreCase("0")) {
                                                                                                                            SuccessDialog(Msg);
                                                                                                                    } else {
                                                                                                                            ErrorDialog(Msg);
                                                                                                                    }
                                                                                                            }
                                                                                                            else ErrorDialog(Msg);
                                                                                                    } catch (Exception ex) {
                                                                                                            // A failure while reading the reply or showing a
                                                                                                            // dialog is turned into a friendly error message.
                                                                                                            ErrorDialog(UserMessage.friendly(ex));
                                                                                                    }

                                                                                            }

                                                                                            // A failure in the call itself, or any error
                                                                                            // delivered by the stream, clears the status text
                                                                                            // and shows a friendly message, so the screen is
                                                                                            // never left with the status showing.
                                                                                            @Override
                                                                                            public void onError(@NonNull Throwable e) {
                                                                                                    StatusView(false,"");
                                                                                                    ErrorDialog(UserMessage.friendly(e));
                                                                                            }

                                                                                            @Override
                                                                                            public void onComplete() {
                                                                                            }
                                                                                    });
                                                                    }
                                                            });

                                                            // Same flow as btn1 but calls Admin_DATA_SETUP. It
                                                            // shows the same status text as btn1 while the call
                                                            // runs.
                                                            btn2.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                            dialog.dismiss();
                                                                            StatusView(true,"Apps' Database Setup...");
                                                                            // The server call runs on the I/O thread, and its
                                                                            // SparseArray reply is handled on the main thread.
                                                                            Observable
                                                                                    .fromCallable(() -> GLOBAL_SESSION.connection.Admin_DATA_SETUP(d))
                                                                                    .subscribeOn(Schedulers.io())
                                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                                    .subscribe(new Observer<SparseArray<String>>() {
                                                                                            @Override
                                                                                            public void onSubscribe(@NonNull Disposable d) {
                                                                                            }

                                                                                            @Override
                                                                                            public void onNext(@NonNull SparseArray<String> mResults) {
                                                                                                    StatusView(false,"");

                                                                                                    try {
                                                                                                            // The reply is decoded the same way as for btn1: key
                                                                                                            // 0 is the status and key 1 is the message.
                                                                                                            String Status = Number_Map_String(mResults, 0);
                                                                                                            String Msg = Number_Map_String(mResults, 1);
                                                                                                            // "0" means success, and any other value, empty
                                                                                                            // included, shows Msg as an error.
                                                                                                            if (!Status.isEmpty()) {
                                                                                                                    if (Status.equalsIgnoreCase("0")) {
                                                                                                                            SuccessDialog(Msg);
                                                                                                                    } else {
                                                                                                                            ErrorDialog(Msg);
                                                                                                                    }
                                                                                                            }
                                                                                                            else ErrorDialog(Msg);

                                                                                                    } catch (Exception ex) {
                                                                                                            ErrorDialog(UserMessage.friendly(ex));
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
                                                                    }
                                                            });

                                                            // Flushes the server-side cache for this profile
                                                            // through Admin_DATA_FLUSH. It follows the same
                                                            // threading and reply handling as the two buttons
                                                            // above.
                                                            btn3.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                            dialog.dismiss();
                                                                            StatusView(true,"Cache Flush...");
                                                                            // The call runs off the main thread, so a slow
                                                                            // server keeps the UI responsive while the status
                                                                            // text is up.
                                                                            Observable
                                                                                    .fromCallable(() -> GLOBAL_SESSION.connection.Admin_DATA_FLUSH(d))
                                                                                    .subscribeOn(Schedulers.io())
                                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                                    .subscribe(new Observer<SparseArray<String>>() {
                                                                                            @Override
                                                                                            public void onSubscribe(@NonNull Disposable d) {
                                                                                            }

                                                                                            @Override
                                                                                            public void onNext(@NonNull SparseArray<String> mResults) {
                                                                                                    StatusView(false,"");

                                                                                                    try {
                                                                                                            String Status = Number_Map_String(mResults, 0);
                                                                                                            String Msg = Number_Map_String(mResults, 1);
                                                                                                            // The status/message decoding and branching are the
                                                                                                            // same as for the two setup calls.
                                                                                                            if (!Status.isEmpty()) {
                                                                                                                    if (Status.equalsIgnoreCase("0")) {
                                                                                                                            SuccessDialog(Msg);
                                                                                                                    } else {
                                                                                                                            ErrorDialog(Msg);
                                                                                                                    }
                                                                                                            }
                                                                                                            else ErrorDialog(Msg);
                                                                                                    } catch (Exception ex) {
                                                                                                            ErrorDialog(UserMessage.friendly(ex));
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
                                                                    }
                                                            });


                                                            // All button listeners are attached before the
                                                            // dialog is shown, so no tap can land on an unwired
                                                            // button.
                                                            dialog.show();


                                                    }
                                                    else {
                                                            StatusView(false,"");
                                                            ErrorDialog("That profile is not valid. Please select a different profile.");
                                                    }
                                            } catch (Exception ex) {
                                                    StatusView(false,"");
                                                    ErrorDialog(UserMessage.friendly(ex));
                                            }
                                    }

                                    @Override
                                    public void onEditClick(View v, int position) {
                                            // Editing behaves the same as tapping a row: the
                                            // profile goes to SetupActivity as "PROFILE", and the
                                            // result is handled by launchActivity.
                                            AppProfile d = profileList.get(position);
                                            try {
                                                    if (d!=null) {
                                                            Intent in = new Intent(curActivity, SetupActivity.class);
                                                            in.putExtra("PROFILE",d);
                                                            launchActivity.launch(in);
                                                    }
                                                    else {
                                                            StatusView(false,"");
                                                            ErrorDialog("That profile is not valid. Please select a different profile.");
                                                    }
                                            } catch (Exception ex) {
                                                    StatusView(false,"");
                                                    ErrorDialog(UserMessage.friendly(ex));
                                            }
                                    }

                                    @Override
                                    public void onDeleteClick(View v,int position) {
                                            // Deletes the profile row by RecID and then reloads
                                            // the list. If that was the last profile,
                                            // DisplayResults closes the screen with Status "XX".
                                            AppProfile d = profileList.get(position);
                                            try {
                                                    if (d!=null) {
                                                            myDB.deleteAppProfile(d.RecID);
                                                            DisplayResults();
                                                    }
                                                    else {
                                                            StatusView(false,"");
                                                            ErrorDialog("That profile is not valid. Please select a different profile.");
                                                    }
                                            } catch (Exception ex) {
                                                    StatusView(false,"");
                                                    ErrorDialog(UserMessage.friendly(ex));
                                            }
                                    }
                            });

                            // This sits inside the non-empty branch, so the argument is true here:
                            // it shows the list and hides the empty panel.
                            ShowRecords(!profileList.isEmpty());
                    }
                    else {
                            // With no profiles left, the screen returns RESULT_OK with Status "XX"
                            // to its caller and closes. The caller decides what an empty profile
                            // set means.
                            Intent VData = new Intent();
                            VData.putExtra("Status","XX");
                            setResult(RESULT_OK, VData);
                            curActivity.finish();
                    }

            } catch (Exception ex) {
                    // A database or adapter failure is shown as a friendly error message and
                    // leaves the previous list in place.
                    ErrorDialog(UserMessage.friendly(ex));
            }

        }
    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed. The Activity Result API requires registration before the activity reaches
     * STARTED. The add, open and edit actions all share this one launcher.
     */
    final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                    // Only RESULT_OK is handled. A cancelled or failed setup
                                    // leaves settings and the list untouched.
                                    if (result.getResultCode() == Activity.RESULT_OK) {
                                            Intent Vdata = result.getData();
                                            if (Vdata!=null) {
                                                    Bundle VData = Vdata.getExtras();
                                                    String Status = "";
                                                    String MSG = "";

                                                    // Unlike DB_INI, this reloads the settings
                                                    // unconditionally, so changes saved by SetupActivity
                                                    // take effect even when SETTINGS is already filled.
                                                    ini(curActivity, CURRENT_APPID);

                                                    if (VData!=null) {

                                                            // Status stays "" when the key is absent, so the
                                                            // switch falls to default and only the list refresh
                                                            // follows.
                                                            if (VData.containsKey("Status")) {
                                                                    Status = VData.getString("Status");
                                                            }

                                                            // "Message" is read first and "MSG" second, so if
                                                            // both are present the "MSG" value wins.
                                                            if (VData.containsKey("Message")) {
                                                                    MSG = VData.getString("Message");
                                                            }

                                                            if (VData.containsKey("MSG")) {
                                                                    MSG = VData.getString("MSG");
                                                            }

                                                    }

                                                    // Matching is case-insensitive after toLowerCase:
                                                    // for example "XX" becomes "xx" and runs DB_INI,
                                                    // while "X" becomes "x" and closes the screen.
                                                    switch (Objects.requireNonNull(Status).toLowerCase()) {
                                                            // "xx" calls DB_INI, which only loads settings if
                                                            // SETTINGS is still empty after the reload above.
                                                            case "xx":
                                                                    DB_INI();
                                                                    break;
                                                            // "x" finishes the screen. The list refresh after
                                                            // the switch still runs before the activity is torn
                                                            // down.
                                                            case "x":
                                                                    curActivity.finish();
                                                                    break;
                                                            // "10" is accepted but causes no action beyond the
                                                            // list refresh after the switch.
                                                            case "10":
                                                                    // nothing to do here
                                                                    break;
                                                            // "0" shows a success dialog, but only when a
                                                            // message came back. With an empty message, only the
                                                            // list refresh happens.
                                                            case "0":
                                                                    if (!Objects.requireNonNull(MSG).isEmpty()) {
                                                                            SuccessDialog(MSG);
                                                                    }
                                                                    break;
                                                            // "1" reports the message through FatalError. An
                                                            // empty message suppresses it.
                                                            case "1":
                                                                    if (!Objects.requireNonNull(MSG).isEmpty()) {
                                                                            FatalError(MSG);
                                                                    }
                                                                    break;
                                                            default:
                                                                    break;
                                                    }
                                            }
                                            // Runs for every RESULT_OK, even when no data Intent
                                            // came back, so the list always reflects what
                                            // SetupActivity saved.
                                            DisplayResults();
                                    }
                            }

                    });
    /**
     * Wires the header: the app name, the power button that closes the screen, and the logo icon
     * with its initial connectivity state.
     */
    void loadHeader_Controls() {
            try {
                    ImageButton btnPower = findViewById(R.id.btnPower);
                    TextView lblHeader = findViewById(R.id.txtHeader);
                    // The app name string goes through Utils.fromHtml, so markup in that resource
                    // is rendered rather than shown as text.
                    lblHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));

                    btnPower.setOnClickListener(v -> Out());

                    imgLogo = findViewById(R.id.imgLogo);
                    Drawable Cloud0 = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
                    Drawable Cloud1 = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
                    // The first icon comes from the local network check, and broadcasts from
                    // NetworkCheckService replace it later with the server-reachability result.
                    if (Utils.isNetworkConnected(curActivity)) imgLogo.setImageDrawable(Cloud1);
                    else imgLogo.setImageDrawable(Cloud0);
                    // Tapping the logo opens the about screen with an empty second argument.
                    imgLogo.setOnClickListener(v-> Utils.OpenAbout(curActivity,""));

            } catch (Exception ex) {
                    // Header setup failures are swallowed, so the screen can still open with a
                    // partly wired header.
                    ex.fillInStackTrace();

            }
    }
    /**
     * Binds the empty-state views. It must run before loadMain_Controls, because that calls
     * DisplayResults, which reaches ShowRecords, which uses these fields.
     */
    void loadEmpty_Controls() {
            try {
                    EmptyView = findViewById(R.id.EmptyForm);
                    MessageEmpty = findViewById(R.id.txtEmpty);

            } catch (Exception ex) {
                    ex.fillInStackTrace();

            }
    }
    /**
     * Toggles the list against the empty panel and resets the empty message on every call: true
     * shows the list, false shows the panel.
     */
    private void ShowRecords(boolean Visible) {
            MessageEmpty.setText(Utils.fromHtml("No profiles have been set up yet."));

            if (Visible) {
                    listDoc.setVisibility(View.VISIBLE);
                    EmptyView.setVisibility(View.GONE);
            } else {
                    listDoc.setVisibility(View.GONE);
                    EmptyView.setVisibility(View.VISIBLE);
            }

        }
    /**
     * Binds the list, the add button and pull-to-refresh, then loads the data once. Because
     * DisplayResults is called at the end, listDoc must be set up first.
     */
    void loadMain_Controls() {
            try {
                    FloatingActionButton btnAdd = findViewById(R.id.btnAdd);
                    listDoc = findViewById(R.id.lstEvents);
                    swipeRefreshLayout = findViewById(R.id.swiperefresh);

                    // Adding launches SetupActivity without a "PROFILE" extra, and the result goes
                    // through the same launcher callback as editing.
                    btnAdd.setOnClickListener (v->{
                            Intent in = new Intent(curActivity, SetupActivity.class);
                            launchActivity.launch(in);
                    });

                    // The default LinearLayoutManager gives a vertical, single-column list.
                    listDoc.setLayoutManager(new LinearLayoutManager(this));
                    listDoc.setItemAnimator(new DefaultItemAnimator());

                    swipeRefreshLayout.setOnRefreshListener(() -> {
                            // The spinner is stopped before reloading, because DisplayResults
                            // reads the database synchronously on the main thread and returns only
                            // when the list is rebuilt.
                            swipeRefreshLayout.setRefreshing(false);
                            DisplayResults();
                    });

                    DisplayResults();
            } catch (Exception ex) {
                    ex.fillInStackTrace();
                    // Load failures are reported to the user through UserMessage.showError, with
                    // "load this screen" as the action description.
                    UserMessage.showError(this, "load this screen", ex);
            }
    }
    /**
     * setContentView has to come before the findViewById calls in the loaders. The steps after it
     * run in order: activity capture, Binding, settings load, header, empty view, then the main
     * list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_profiles);

            try {
                    // Capture Activity
                    curActivity = this;
                    // Binding is called with null before any settings are loaded or controls are
                    // wired.
                    Binding(null);
                    // Database Initialization
                    DB_INI();
                    // Header Controls
                    loadHeader_Controls();
                    //EmptyView
                    loadEmpty_Controls();
                    // Controls on Main Form
                    loadMain_Controls();

            } catch (Exception ex) {
                    ex.fillInStackTrace();
                    // Any failure left over during startup is shown as a friendly error dialog,
                    // and the screen stays open.
                    ErrorDialog(UserMessage.friendly(ex));
            }
    }
    /**
     * Registers the network receiver and starts the check service each time the screen comes to
     * the foreground. This pairs with onPause.
     */
    @Override
    protected void onResume() {
            super.onResume();
            try {
                    // Register the network status receiver
                    IntentFilter intentFilter = new IntentFilter("network_status");
                    int version = Build.VERSION.SDK_INT;
                    // From API 33 (TIRAMISU), registerReceiver takes an export flag.
                    // RECEIVER_EXPORTED lets the receiver also get broadcasts sent from outside
                    // the app, and older versions use the two-argument form.
                    if (version>= Build.VERSION_CODES.TIRAMISU) {
                            registerReceiver(networkStatusReceiver, intentFilter, Context.RECEIVER_EXPORTED);
                    }
                    else {
                            registerReceiver(networkStatusReceiver, intentFilter);
                    }
                    // Start the NetworkCheckService
                    Intent serviceIntent = new Intent(this, NetworkCheckService.class);
                    // The service is started after the receiver is registered, so its broadcasts
                    // can reach this screen.
                    startService(serviceIntent);

            } catch (Exception ex) {
                    ex.fillInStackTrace();
                    ErrorDialog(UserMessage.friendly(ex));
            }


    }
    /**
     * Undoes onResume: the receiver is unregistered and the check service is stopped whenever the
     * screen leaves the foreground.
     */
    @Override
    protected void onPause() {
            super.onPause();
            // Unregister the network status receiver
            try {
                    // unregisterReceiver throws if the receiver is not registered, for example
                    // when registration failed in onResume. The catch below logs that case instead
                    // of crashing.
                    unregisterReceiver(networkStatusReceiver);
                    Intent serviceIntent = new Intent(this, NetworkCheckService.class);
                    stopService(serviceIntent); 
            } catch (Exception ex) {
                    ex.fillInStackTrace();
                    // Pause failures are only logged internally under "onPause", and no dialog is
                    // shown.
                    UserMessage.logInternal("onPause", ex);
            }
    }

    /**
     * Back behaves like the power button: the screen finishes without setting a result.
     */
    @Override
    public void onBackPressed() {
            Out();
    }
}
