/*
 * Lists device token records fetched page by page from the shared GLOBAL_SESSION connection,
 * filtered by project, last user code and a search word, and hands the tapped record back to the
 * launching activity as the FCMTOKEN result extra. onCreate reads the launch extras, binds the
 * header, footer and empty-state views, then loadMain_Controls starts the first fetch through
 * RefreshMethod. Each fetch runs on an RxJava IO thread. The main-thread callback then reads
 * PAGE_NUM, TOTAL_PAGES and ErrorMessage back from that same connection object and rebuilds the
 * pager buttons and list adapter. Between onResume and onPause a broadcast receiver and
 * NetworkCheckService keep the cloud logo in line with server reachability.
 */
package com.solrinix.genesis_core.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.APPFCMTokens;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.widget.RecyclerFCMTokenAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class SelectFCMTokensActivity extends MyAppActivity {

    /**
     * Sent with every GetAppFCMTokens call, right after the page number.
     */
    private final int pagemax = 12;
    private ImageView imgLogo;
    /**
     * Set to this in onCreate before any control is loaded; the listeners and callbacks below
     * depend on that assignment.
     */
    private MyAppActivity curActivity = null;
    private View EmptyView;
    private TextView MessageEmpty;
    private RecyclerView listDoc;
    private TextInputEditText edtWords;
    private LOCAL_SESSION session;
    private RecyclerFCMTokenAdapter objAdapter;
    /**
     * Only changes the header title between "Select" and "View"; stays true when the SELECTABLE
     * extra is absent.
     */
    private boolean SELECTABLE=true;

    private LinearLayout vwPager;
    /**
     * Each filter stays an empty string when its extra is missing; query is later replaced by the
     * search box text on Enter or Search.
     */
    private String FCM_PROJECTID ="";
    private String LAST_USERCODE ="";
    private String query = "";

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page of the most recent request, reused by swipe-to-refresh so a pull reloads the page the
     * user is on instead of page 1.
     */
    private int last_page = 1;

    TextView txtFooter;

    /**
     * Returns RESULT_OK with Status "0" but no FCMTOKEN extra, so the caller tells a cancel from a
     * pick only by that missing extra, then finishes the activity.
     */
    private void Out() {

        Intent refreshAct = new Intent();
        refreshAct.putExtra("Status", "0");
        this.setResult(RESULT_OK, refreshAct);
        this.curActivity.finish();
    }

    /**
     * Uses session.APP_ID and session.USERCODE, so session must already be created, as onCreate
     * does just before calling this.
     */
    private void DB_INI() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            if (extras.containsKey("FCM_PROJECT")) {
                this.FCM_PROJECTID =  extras.getString("FCM_PROJECT");
            }
            if (extras.containsKey("LAST_USERCODE")) {
                this.LAST_USERCODE =  extras.getString("LAST_USERCODE");
            }
            if (extras.containsKey("WORD")) {
                this.query =  extras.getString("WORD");
            }
            if (extras.containsKey("SELECTABLE")) {
                this.SELECTABLE =  extras.getBoolean("SELECTABLE");
            }
        }

        // When the global session reports it needs a restart, it is reinitialised for this app and
        // the current user's local parameters are reloaded before any fetch uses
        // GLOBAL_SESSION.connection.
        if (GLOBAL_SESSION.NeedsRestart()) {
            GLOBAL_SESSION.ini(this.curActivity, session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(this.curActivity, session.USERCODE);
        }
    }

    private void loadFooter_Controls() {
        this.txtFooter = (TextView) findViewById(R.id.txtFooter);
    }

    private void loadHeader_Controls() {

        TextView ItemTitle = this.findViewById(R.id.txtHeader);
        // fromHtml is used so the title can carry markup like the other footer texts; with
        // SELECTABLE false this reads "View Device".
        ItemTitle.setText(Utils.fromHtml((this.SELECTABLE  ?"Select":"View")+ " Device"));

        ImageButton btnHome = (ImageButton) findViewById(R.id.btnPower);

        btnHome.setOnClickListener(view -> Out());

        this.imgLogo = (ImageView) findViewById(R.id.imgLogo);

        // Initial icon comes from the local connectivity check; once the receiver is registered in
        // onResume, broadcasts about the server replace it.
        boolean isConnected = Utils.isNetworkConnected(this.curActivity);

        if (isConnected) {
            this.imgLogo.setImageDrawable(this.curActivity.getResources().getDrawable(R.drawable.cloud));
        } else {
            this.imgLogo.setImageDrawable(this.curActivity.getResources().getDrawable(R.drawable.cloud_cross));
        }
        this.imgLogo.setOnClickListener(view -> {
            Utils.OpenAbout(curActivity, "");
        });

    }

    private void loadEmpty_Controls() {

        this.EmptyView = findViewById(R.id.EmptyForm);
        this.MessageEmpty = findViewById(R.id.txtEmpty);
        ImageView emptyView = (ImageView) findViewById(R.id.imgEmpty);

        // The empty-state image is loaded from the URL held in GLOBAL_SESSION.
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, emptyView);
    }

    /**
     * Also resets the empty message each time, so the text is right whichever branch runs.
     */
    private void ShowRecords(boolean Valid) {

        this.MessageEmpty.setText(Utils.fromHtml("No records were found."));

        if (Valid) {
            this.listDoc.setVisibility(View.VISIBLE);
            this.EmptyView.setVisibility(View.GONE);
        } else {
            this.listDoc.setVisibility(View.GONE);
            this.EmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void loadMain_Controls() {

        this.vwPager = (LinearLayout) findViewById(R.id.pagePager);
        this.edtWords = (TextInputEditText) findViewById(R.id.edtWords);
        this.listDoc = (RecyclerView) findViewById(R.id.lstEvents);
        this.swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swiperefresh);

        // A vertical linear layout manager is needed before any adapter set by RefreshMethod can
        // show rows.
        this.listDoc.setLayoutManager(new LinearLayoutManager(this));
        this.listDoc.setItemAnimator(new DefaultItemAnimator());

        // The swipe spinner is cleared at once because RefreshMethod shows its own loading status
        // through StatusView.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(last_page);
        });

        // Acts only on the key-down of Search or Enter and consumes it; every other key returns
        // false so normal typing still reaches the field.
        this.edtWords.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_SEARCH:
                    case KeyEvent.KEYCODE_ENTER:
                        // requireNonNull throws if the field has no Editable; the exception
                        // escapes the listener rather than starting a fetch.
                        query = Objects.requireNonNull(edtWords.getText()).toString().trim();
                        // A new search restarts at page 1 because the old page number may exceed
                        // the page count of the new results.
                        RefreshMethod(1);
                        return true;

                    default:
                        break;
                }
            }
            return false;
        });

        // Pre-fills the box with the WORD extra; setText does not fire the key listener, so query
        // keeps the same value for the first fetch.
        this.edtWords.setText(this.query);

        // First fetch for the screen, started synchronously from onCreate.
        RefreshMethod(1);

        this.edtWords.requestFocus();
    }

    /**
     * Order matters here: curActivity and session are set before DB_INI reads them, and the footer
     * and empty views are bound before loadMain_Controls starts the first fetch whose callback
     * writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_fcmtokens);

        try {

            this.Binding(null);
            curActivity = this;
            this.session = new LOCAL_SESSION(this);

            this.DB_INI();

            this.loadEmpty_Controls();
            this.loadHeader_Controls();
            this.loadFooter_Controls();
            this.loadMain_Controls();

        } catch (Exception ex) {
            // Any failure while building the screen is shown as a friendly dialog and the activity
            // stays open.
            ex.fillInStackTrace();

            ErrorDialog(UserMessage.friendly(ex));
        }
    }

    /**
     * A fresh LOCAL_SESSION is built on every resume, and the global settings are reloaded if a
     * restart is needed, before the receiver is registered.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {

            session = new LOCAL_SESSION(this.curActivity);

            if (GLOBAL_SESSION.NeedsRestart()) GLOBAL_SESSION.ReloadSettings(this.curActivity, session);

            // Register BroadcastReceiver and start service
            IntentFilter filter = new IntentFilter("network_status");
            // Android 13 (TIRAMISU) added the receiver-flags overload of registerReceiver; older
            // versions fall back to the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            // The service is started on every resume and stopped in onPause, so network checks
            // only run while this screen is in the foreground.
            startService(serviceIntent);

        } catch (Exception e) {
            e.fillInStackTrace();
            UserMessage.logInternal("onResume", e);
        }
    }

    /**
     * Mirrors onResume; unregisterReceiver throws if the receiver was never registered, for
     * example when onResume failed first, and that exception is only logged.
     */
    @Override
    protected void onPause() {
        super.onPause();

        try {
            // Unregister BroadcastReceiver and stop service
            unregisterReceiver(networkStatusReceiver);
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            stopService(serviceIntent);

        } catch (Exception e) {
            e.fillInStackTrace();
            UserMessage.logInternal("onPause", e);
        }
    }

    @Override
    public void onBackPressed() {
        // Out sets the result with Status 0 and no token before super.onBackPressed finishes the
        // activity.
        Out();
        super.onBackPressed();
    }

    // Manage Server Status
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits delivery to network_status, but the action is checked
            // again case-insensitively before the extra is read.
            if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                boolean isServerUp = intent.getBooleanExtra("server_reachable", false);
                if (isServerUp) {
                    imgLogo.setImageDrawable(curActivity.getResources().getDrawable(R.drawable.cloud));
                } else {
                    imgLogo.setImageDrawable(curActivity.getResources().getDrawable(R.drawable.cloud_cross));
                }
            }
        }
    };

    /**
     * Loads one page in the background and, on the main thread, redraws the footer, the pager, the
     * list and the empty state from the result and from the counters the connection object holds
     * after the call.
     */
    private void RefreshMethod(int pagenum) {

        // Stored before the fetch, so a swipe refresh repeats this page even when the fetch fails.
        this.last_page = pagenum;
        StatusView(true, "Loading Records...");

        // fromCallable defers the network call until subscription. If GetAppFCMTokens returns
        // null, RxJava delivers a NullPointerException to onError instead of onNext.
        Observable<List<APPFCMTokens>> myObservable1 =
                Observable.fromCallable(() -> GLOBAL_SESSION.connection.GetAppFCMTokens(
                        GLOBAL_SESSION.ACCOUNT_COMPANY,
                        FCM_PROJECTID,
                        LAST_USERCODE,
                        query,
                        pagenum,
                        pagemax,
                        true));

        // The call runs on the IO scheduler and every callback below runs on the main thread,
        // which is required because they touch views.
        myObservable1.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<APPFCMTokens>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<APPFCMTokens> DocsList) {

                        StatusView(false, "");
                        try {

                            int total_pages = GLOBAL_SESSION.connection.TOTAL_PAGES;
                            // With a page count the footer shows "current/total", e.g. "3/5";
                            // otherwise the else branch shows the number of records returned.
                            if (total_pages > 0) {

                                txtFooter.setText(Utils.fromHtml("<b>"
                                        + GLOBAL_SESSION.connection.PAGE_NUM
                                        + "/"
                                        + GLOBAL_SESSION.connection.TOTAL_PAGES
                                        + "</b>"));

                                // The pager is cleared and rebuilt from scratch on each fetch that
                                // reports pages.
                                vwPager.removeAllViews();

                                // Width 200 is in pixels, not dp, because LayoutParams takes raw
                                // pixel sizes.
                                LinearLayout.LayoutParams btn_params =
                                        new LinearLayout.LayoutParams(200,
                                                ViewGroup.LayoutParams.WRAP_CONTENT);

                                btn_params.setMargins(10, 5, 10, 5);

                                // The pager is drawn only when there are at least two pages and
                                // the requested page is within range.
                                if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0
                                        && GLOBAL_SESSION.connection.TOTAL_PAGES != 1
                                        && pagenum <= GLOBAL_SESSION.connection.TOTAL_PAGES) {

                                    // One neighbour page on each side of the current one. With
                                    // TOTAL_PAGES 5 and page 3 the row is "<<"(1), "2", "3", "4",
                                    // ">>"(5); with page 1 it is "1", "2", ">>"; with page 5 it is
                                    // "<<", "4", "5".
                                    int maxpagers = 1;

                                    //---add the '<<' button at the beginning and the page before---
                                    if (pagenum > 1) {

                                        Button pager_btn = new Button(curActivity);
                                        pager_btn.setLayoutParams(btn_params);
                                        pager_btn.setBackground(curActivity.getResources().getDrawable(R.drawable.button_white));
                                        // The target page is stored as a boxed Integer in the tag
                                        // and cast back in the listener, so one listener shape
                                        // serves every pager button.
                                        pager_btn.setTag(1);
                                        pager_btn.setText("<<");
                                        pager_btn.setHint("First Page");
                                        pager_btn.setOnClickListener(view -> {
                                            int sendnum = (int) view.getTag();
                                            RefreshMethod(sendnum);
                                        });

                                        vwPager.addView(pager_btn);
                                        // With maxpagers 1 this runs once, for pagenum - 1. The i
                                        // > 0 guard keeps page 0 out, and for page 2 it adds "1"
                                        // next to "<<", which also targets page 1.
                                        for (int i = pagenum - maxpagers; i < pagenum; i++) {
                                            if (i > 0) {
                                                Button pager_btn1 = new Button(curActivity);
                                                pager_btn1.setLayoutParams(btn_params);
                                                pager_btn1.setBackground(curActivity.getResources().getDrawable(R.drawable.button_white));
                                                pager_btn1.setTag(i);
                                                pager_btn1.setText(String.valueOf(i));
                                                pager_btn1.setHint("Page " + i);
                                                pager_btn1.setOnClickListener(view -> {
                                                    int sendnum = (int) view.getTag();
                                                    RefreshMethod(sendnum);
                                                });

                                                vwPager.addView(pager_btn1);
                                            }
                                        }

                                        //---this is the current page (in the middle),
                                        //---should not be clickable---
                                        if (pagenum == GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                            Button pager_btn2 = new Button(curActivity);
                                            pager_btn2.setLayoutParams(btn_params);
                                            pager_btn2.setBackground(curActivity.getResources().getDrawable(R.drawable.button_normal));
                                            pager_btn2.setTag(pagenum);
                                            pager_btn2.setText(String.valueOf(pagenum));
                                            pager_btn2.setHint("Page " + pagenum);
                                            vwPager.addView(pager_btn2);
                                        } else {
                                            Button pager_btn3 = new Button(curActivity);
                                            pager_btn3.setLayoutParams(btn_params);
                                            pager_btn3.setBackground(curActivity.getResources().getDrawable(R.drawable.button_normal));
                                            pager_btn3.setTag(pagenum);
                                            pager_btn3.setText(String.valueOf(pagenum));
                                            pager_btn3.setHint("Page " + pagenum);
                                            vwPager.addView(pager_btn3);
                                        }
                                    } else {
                                        Button pager_btn2 = new Button(curActivity);
                                        pager_btn2.setLayoutParams(btn_params);
                                        pager_btn2.setBackground(curActivity.getResources().getDrawable(R.drawable.button_normal));
                                        pager_btn2.setTag(pagenum);
                                        pager_btn2.setText(String.valueOf(pagenum));
                                        pager_btn2.setHint("Page " + pagenum);
                                        vwPager.addView(pager_btn2);
                                    }

                                    //---add the page after---
                                    for (int i = (pagenum + 1); i < (pagenum + maxpagers + 1); i++) {
                                        if (i <= GLOBAL_SESSION.connection.TOTAL_PAGES) {

                                            Button pager_btn4 = new Button(curActivity);
                                            pager_btn4.setLayoutParams(btn_params);
                                            pager_btn4.setBackground(curActivity.getResources().getDrawable(R.drawable.button_white));
                                            pager_btn4.setTag(i);
                                            pager_btn4.setText(String.valueOf(i));
                                            pager_btn4.setHint("Page " + i);
                                            pager_btn4.setOnClickListener(view -> {
                                                int sendnum = (int) view.getTag();
                                                RefreshMethod(sendnum);
                                            });

                                            vwPager.addView(pager_btn4);
                                        }
                                    }

                                    //---add the '>>' button at the end---
                                    if (pagenum < GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                        Button pager_btn5 = new Button(curActivity);
                                        pager_btn5.setLayoutParams(btn_params);
                                        pager_btn5.setBackground(curActivity.getResources().getDrawable(R.drawable.button_white));
                                        pager_btn5.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                        pager_btn5.setText(">>");
                                        pager_btn5.setHint("Last Page");
                                        pager_btn5.setOnClickListener(view -> {
                                            int sendnum = (int) view.getTag();
                                            RefreshMethod(sendnum);
                                        });

                                        vwPager.addView(pager_btn5);
                                    }
                                }
                            } else {
                                // Fetches that report no page count show only the number of
                                // records returned.
                                txtFooter.setText(Utils.fromHtml("Records <b>" + DocsList.size() + "</b>"));
                            }

                            // A new adapter is built on every fetch, so positions in the click
                            // listener always index the current page's DocsList.
                            objAdapter = new RecyclerFCMTokenAdapter(DocsList);
                            listDoc.setAdapter(objAdapter);

                            objAdapter.setOnClickListner((view, pos) -> {
                                // pos is an index into this page's list, not a global record
                                // number.
                                APPFCMTokens p = DocsList.get(pos);
                                try {

                                    // A null record or an empty DEVICEID is rejected with a dialog
                                    // and the screen stays open; any exception raised by the check
                                    // goes to the catch below.
                                    if (p == null || p.DEVICEID.isEmpty()){
                                        StatusView(false, "");
                                        ErrorDialog("Invalid Token");
                                    } else {

                                        Intent refreshAct = new Intent();
                                        refreshAct.putExtra("Status", "0");
                                        // The whole record goes back under FCMTOKEN with Status
                                        // "0" and RESULT_OK, the same status Out uses.
                                        refreshAct.putExtra("FCMTOKEN", p);
                                        setResult(RESULT_OK, refreshAct);
                                        curActivity.finish();

                                    }

                                } catch (Exception ex) {
                                    StatusView(false, "");
                                    ErrorDialog(UserMessage.friendly(ex));
                                }
                            });

                            // An empty page switches to the empty-state view with "No records were
                            // found."
                            ShowRecords(!DocsList.isEmpty());

                            // A non-empty connection error is shown after the list is drawn, so
                            // whatever records came back stay visible behind the dialog.
                            if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty())
                                ErrorDialog(GLOBAL_SESSION.connection.ErrorMessage.toString());

                        } catch (Exception ex) {
                            // A failure while drawing hides the list in favour of the empty view
                            // before the error dialog appears.
                            ShowRecords(false);
                            StatusView(false, "");
                            ErrorDialog(UserMessage.friendly(ex));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On a failed fetch the loading status is cleared and the list keeps its
                        // previous content.
                        StatusView(false, "");
                        ErrorDialog(UserMessage.friendly(e));
                    }

                    // fromCallable emits one list then completes, and everything needed was
                    // already done in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
