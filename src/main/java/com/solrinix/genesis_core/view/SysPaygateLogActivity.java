/*
 * Shows a paged list of log records for the CODE and APIID pair passed in the intent extras.
 * onCreate binds the controls in a fixed order, and loadMain_Controls ends by calling SetupPage,
 * whose background step reports success and so starts RefreshMethod(1). Every reload goes through
 * RefreshMethod, which stores the page in last_page and calls SearchRecords; this includes the
 * search key, swipe-to-refresh, pager buttons and results from activities launched through
 * launchActivity. SearchRecords fetches the rows on an IO thread and rebuilds the list, footer and
 * pager on the main thread. It reads PAGE_NUM, TOTAL_PAGES and ErrorMessage from
 * GLOBAL_SESSION.connection after each fetch.
 */
package com.solrinix.genesis_core.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.widget.RecyclerSysAppPayGateLogAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class SysPaygateLogActivity extends MyAppActivity {
    /**
     * Set to this in onCreate, just after Binding(null), and used as the context for dialogs,
     * pager buttons, image loading and finish calls.
     */
    private MyAppActivity curActivity = null;
    private LOCAL_SESSION session;
    /**
     * Closes the screen through curActivity, so it only works once onCreate has assigned that
     * field.
     */
    void Out() {curActivity.finish();}

    //Widgets
    TextView txtFooter;
    /**
     * Container shown instead of the list when a load returns no rows or fails while rendering,
     * toggled by ShowRecords.
     */
    private View EmptyView;
    private TextView MessageEmpty;

    //Objects

    private RecyclerView listDoc;
    private TextInputEditText edtWords;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout vwPager;
    /**
     * Replaced by a new adapter on every successful load rather than updated in place.
     */
    private RecyclerSysAppPayGateLogAdapter objAdapter;

    //Variables
    private String APIID = "";
    /**
     * Page most recently requested through RefreshMethod; swipe-to-refresh and activity results
     * reload this page with the current query.
     */
    private int last_page = 1;
    /**
     * Fixed value passed to GetAppPayGatesLogs right after the page number on every request.
     */
    private final int max_page = 12;
    /**
     * CODE stays null when the extra is missing, which makes RefreshMethod close the screen; query
     * stays null until a search key is pressed, so the first load passes null as the search words.
     */
    private String CODE, query;
    /**
     * Needs session to be set first, because the restart branch reads session.APP_ID and
     * session.USERCODE; onCreate creates session before calling this.
     */
    void DB_INI(){

        Bundle extras = getIntent().getExtras();

        // With no extras at all, CODE stays null and APIID stays empty, and the first
        // RefreshMethod call then finishes the activity.
        if (extras != null) {

            if (extras.containsKey("CODE")) {
                CODE = extras.getString("CODE");
            }
            if (extras.containsKey("APIID")) {
                APIID = extras.getString("APIID");
            }
        }

        //Check Globals
        if(GLOBAL_SESSION.NeedsRestart())
        {   GLOBAL_SESSION.ini(curActivity,session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity,session.USERCODE);
        }
    }

    /**
     * txtFooter must be bound before any load finishes, because onNext writes either the page
     * counter or the record count into it.
     */
    void loadFooter_Controls(){
        txtFooter = findViewById(R.id.txtFooter);
    }
    /**
     * Reads CODE and APIID, so it must run after DB_INI; a missing CODE shows as the text null in
     * the header.
     */
    void loadHeader_Controls(){
        ((TextView)findViewById(R.id.txtHeader)).setText(Utils.fromHtml("<b>Logs</b> " +  CODE  + " : " + APIID));
        ((Button)findViewById(R.id.btnDone)).setVisibility(View.GONE);
        ((Button)findViewById(R.id.btnBack)).setOnClickListener(i ->{ Out();});
    }

    /**
     * Must run before any load finishes, because ShowRecords writes to MessageEmpty and EmptyView.
     */
    void loadEmpty_Controls(){
        EmptyView = findViewById(R.id.EmptyForm);
        MessageEmpty = findViewById(R.id.txtEmpty);
        ImageView imgEmpty = findViewById(R.id.imgEmpty);
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, imgEmpty);
    }

    /**
     * The empty message is set on every call, even when the list is being shown, so the empty view
     * always has its text ready when it appears.
     */
    private void ShowRecords(boolean a_value){
        String ee = "";
        ee = ee.concat("No records were found.");
        MessageEmpty.setText(Utils.fromHtml(ee));
        if(a_value){
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
            return;
        }
        listDoc.setVisibility(View.GONE);
        EmptyView.setVisibility(View.VISIBLE);
    }
    /**
     * Called last in onCreate because SetupPage here eventually triggers SearchRecords, which uses
     * the footer, empty view and list bound by the earlier loaders.
     */
    void loadMain_Controls(){
        edtWords = findViewById(R.id.edtWords);
        listDoc = findViewById(R.id.lstEvents);
        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        vwPager = findViewById(R.id.pagePager);
        listDoc.setLayoutManager(new LinearLayoutManager(this));
        listDoc.setItemAnimator(new DefaultItemAnimator());
        // The swipe spinner is cleared at once and StatusView shows progress instead; the reload
        // keeps both the current page and the current query.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(last_page);
        });

        // Reacts only on ACTION_DOWN, so one key press triggers one search. A new search always
        // restarts at page 1. Returning true consumes the search and enter keys, and false lets
        // every other key reach the field.
        edtWords.setOnKeyListener((view, i, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                switch (i) {
                    case KeyEvent.KEYCODE_SEARCH:
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_NUMPAD_ENTER:
                        // requireNonNull throws if the field has no Editable, and trim means
                        // surrounding spaces never reach the query.
                        query = Objects.requireNonNull(edtWords.getText()).toString().trim();
                        RefreshMethod(1);
                        return true;
                    default:
                        break;
                }
            }
            return false;
        });
        SetupPage();
    }

    /**
     * Remembers the page so swipe-to-refresh and returning from another screen reload the same
     * page. The screen closes when CODE or APIID is empty, or when CODE is null because the
     * "CODE" extra was missing.
     */
    void RefreshMethod(int a_page){

        if(CODE == null || CODE.isEmpty()||APIID.isEmpty()){
            finish();
            return;
        }
        last_page = a_page;
        StatusView(true, "Loading Records...");
        SearchRecords(query, a_page);
    }

    /**
     * The order of steps matters: session must exist before DB_INI, DB_INI before the header that
     * shows CODE and APIID, and the control loaders before loadMain_Controls starts the first
     * load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_paygate_log);
        try {
            Binding(null);
            curActivity = this;
            session =  new LOCAL_SESSION(this);
            DB_INI();
            loadHeader_Controls();
            loadEmpty_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception e) {
            // Any failure during setup shows the message, and both dialog callbacks close the
            // screen so it never stays half-initialised.
            e.fillInStackTrace();
            ErrorDialog(e.getMessage(), new MyAppActivity.DialogListenerCallback() {
                @Override
                public void onClose() {
                    curActivity.finish();
                }
                @Override
                public void onError(Throwable e) {
                    curActivity.finish();
                }
            });
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The session is rebuilt on every resume. Global settings are reloaded only when there
            // is no current profile or it has no primary database name.
            session =  new LOCAL_SESSION(curActivity);
            if(GLOBAL_SESSION.CurrentProfile==null||GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME ==null||GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()){
                GLOBAL_SESSION.ReloadSettings(curActivity,session);
            }

        } catch (Exception e) {
            // A failure here closes the screen after the dialog, with the method name prefixed to
            // the message.
            e.fillInStackTrace();
            ErrorDialog("[onResume()]" + e.getMessage(), new MyAppActivity.DialogListenerCallback() {
                @Override
                public void onClose() {
                    curActivity.finish();
                }
                @Override
                public void onError(Throwable e) {
                    curActivity.finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Out();
    }

    /**
     * Registered as a field initializer, so registration happens during construction, which
     * AndroidX requires to happen before the activity is started. MSG overrides Message when both
     * extras are present. Status "x" closes the screen, "0" shows a success dialog and "1" shows
     * an error dialog, and only when the message is non-empty. The current page is then reloaded
     * whatever the result code, including after "x" has called finish.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                String  sStatus = "", sMessage = "";
                session =  new LOCAL_SESSION(curActivity);
                if(result.getResultCode() == RESULT_OK){
                    Intent data = result.getData();

                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            if (extras.containsKey("Status")) {sStatus = extras.getString("Status");}
                            if (extras.containsKey("Message")) {sMessage = extras.getString("Message");}
                            if (extras.containsKey("MSG")) {sMessage = extras.getString("MSG");}
                        }
                        // Status is compared in lower case, so "X" also closes the screen; a
                        // status extra present with a null value makes requireNonNull throw.
                        switch (Objects.requireNonNull(sStatus).toLowerCase()){
                            case "x":
                                curActivity.finish();
                                break;
                            case "0":
                                if(!Objects.requireNonNull(sMessage).isEmpty()) {SuccessDialog(sMessage);}
                                break;
                            case "1":
                                if(!Objects.requireNonNull(sMessage).isEmpty()) {ErrorDialog(sMessage);}
                                break;
                        }
                    }
                }
                RefreshMethod(last_page);
            });

    /**
     * The request runs on the IO scheduler and rendering runs on the main thread. The returned
     * list fills the adapter, while the page counter comes from fields on
     * GLOBAL_SESSION.connection that this call is expected to have updated.
     */
    private void SearchRecords(String a_words, int a_page){
        Observable.fromCallable(() -> {

                  return GLOBAL_SESSION.connection.GetAppPayGatesLogs(CODE, APIID, a_words, a_page, max_page, true);

                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<JSONObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<JSONObject> lst_dto) {
                        StatusView(false,"");
                        try {
                         
                            // With a positive TOTAL_PAGES, the footer shows PAGE_NUM/TOTAL_PAGES
                            // and the pager is rebuilt. Otherwise the footer shows the row count
                            // of this fetch and the pager is hidden.
                            if(GLOBAL_SESSION.connection.TOTAL_PAGES>0) {
                                String PG = "<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" + GLOBAL_SESSION.connection.TOTAL_PAGES + "</b>";
                                vwPager.setVisibility(View.VISIBLE);
                                txtFooter.setText(Utils.fromHtml(PG));
                                // Old buttons are removed first so each load replaces the pager
                                // rather than appending to it.
                                vwPager.removeAllViews();
                                LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT);
                                buttonLayoutParams.setMargins(10, 5, 10, 5);
                                // When there is exactly one page, the pager stays visible but gets
                                // no buttons.
                                if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0 && GLOBAL_SESSION.connection.TOTAL_PAGES != 1) {
                                    // A requested page beyond TOTAL_PAGES leaves the pager empty.
                                    if(a_page<=GLOBAL_SESSION.connection.TOTAL_PAGES){
                                        // With li_end set to a_page+2, the loop further down adds
                                        // at most one page after the current one. For example,
                                        // page 3 of 5 gives << (1), 2, 3, 4 and >> (5). Page 1 of
                                        // 3 gives 1, 2 and >> (3).
                                        int li_end = a_page+2;
                                        // The << button and the previous-page button appear only
                                        // when there is a page before the current one.
                                        if (a_page > 1) {
                                            Button btnpg_first = new Button(curActivity);
                                            btnpg_first.setLayoutParams(buttonLayoutParams);
                                            btnpg_first.setBackground(getDrawable(R.drawable.button_white));
                                            btnpg_first.setTag(1);
                                            btnpg_first.setText("<<");
                                            btnpg_first.setHint("First Page");
                                            btnpg_first.setOnClickListener(xv -> {
                                                int TAG = (Integer) xv.getTag();
                                                RefreshMethod(TAG);
                                            });
                                            vwPager.addView(btnpg_first);
                                            // Runs exactly once, with i = a_page-1, which is at
                                            // least 1 because a_page > 1 here.
                                            for (int i = a_page - 1; i < a_page; i++) {
                                                if (i > 0) {
                                                    Button btnpg = new Button(curActivity);
                                                    btnpg.setLayoutParams(buttonLayoutParams);
                                                    btnpg.setBackground(getDrawable(R.drawable.button_white));
                                                    btnpg.setTag(i);
                                                    btnpg.setText(String.valueOf(i));
                                                    btnpg.setHint("Page " + i);
                                                    btnpg.setOnClickListener(xv -> {
                                                        int TAG = (Integer) xv.getTag();
                                                        RefreshMethod(TAG);
                                                    });
                                                    vwPager.addView(btnpg);
                                                }
                                            }
                                            // Both branches add the same highlighted current-page
                                            // button. It has no click listener, so the pager
                                            // cannot re-request the page already shown.
                                            if (a_page == GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                                Button btnpg = new Button(curActivity);
                                                btnpg.setLayoutParams(buttonLayoutParams);
                                                btnpg.setBackground(getDrawable(R.drawable.button_normal));
                                                btnpg.setTag(a_page);
                                                btnpg.setText(String.valueOf(a_page));
                                                btnpg.setHint("Page " + a_page);
                                                vwPager.addView(btnpg);
                                            } else {
                                                Button btnpg = new Button(curActivity);
                                                btnpg.setLayoutParams(buttonLayoutParams);
                                                btnpg.setBackground(getDrawable(R.drawable.button_normal));
                                                btnpg.setTag(a_page);
                                                btnpg.setText(String.valueOf(a_page));
                                                btnpg.setHint("Page " + a_page);
                                                vwPager.addView(btnpg);
                                            }
                                        } else {
                                            // On page 1 only the highlighted current-page button
                                            // comes before the next-page button.
                                            Button btnpg = new Button(curActivity);
                                            btnpg.setLayoutParams(buttonLayoutParams);
                                            btnpg.setBackground(getDrawable(R.drawable.button_normal));
                                            btnpg.setTag(a_page);
                                            btnpg.setText(String.valueOf(a_page));
                                            btnpg.setHint("Page " + a_page);
                                            vwPager.addView(btnpg);
                                        }
                                        // Skips the next page when the current page is the last
                                        // one.
                                        for (int i = a_page + 1; i < li_end; i++) {
                                            if (i <= GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                                Button btnpg = new Button(curActivity);
                                                btnpg.setLayoutParams(buttonLayoutParams);
                                                btnpg.setBackground(getDrawable(R.drawable.button_white));
                                                btnpg.setTag(i);
                                                btnpg.setText(String.valueOf(i));
                                                btnpg.setHint("Page " + i);
                                                btnpg.setOnClickListener(xv -> {
                                                    int TAG = (Integer) xv.getTag();
                                                    RefreshMethod(TAG);
                                                });
                                                vwPager.addView(btnpg);
                                            }
                                        }
                                        // The >> button is tagged with TOTAL_PAGES and appears
                                        // only when the current page is not the last.
                                        if (a_page < GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                            Button btnpg_last = new Button(curActivity);
                                            btnpg_last.setLayoutParams(buttonLayoutParams);
                                            btnpg_last.setBackground(getDrawable(R.drawable.button_white));
                                            btnpg_last.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                            btnpg_last.setText(">>");
                                            btnpg_last.setHint("Last Page");
                                            btnpg_last.setOnClickListener(xv -> {
                                                int TAG = (Integer) xv.getTag();
                                                RefreshMethod(TAG);
                                            });
                                            vwPager.addView(btnpg_last);
                                        }
                                    }
                                }
                            }
                            else{
                                txtFooter.setText(Utils.fromHtml("Records " + "<b>" + lst_dto.size() + "</b>"));
                                vwPager.setVisibility(View.GONE);
                            }
                            // Row clicks are registered with an empty listener, so tapping a log
                            // row does nothing.
                            objAdapter = new RecyclerSysAppPayGateLogAdapter(lst_dto);
                            listDoc.setAdapter(objAdapter);
                            objAdapter.setOnClickListner((view, object) -> {

                            });
                            // An empty page shows the empty view and hides the list.
                            ShowRecords(!lst_dto.isEmpty());
                            // Checked after rendering, so the rows and an error dialog from the
                            // connection can appear together.
                            if(!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty()){ErrorDialog(GLOBAL_SESSION.connection.ErrorMessage.toString());}

                        } catch (Exception e) {
                            // A rendering failure hides the list and shows the empty view, then
                            // reports a friendly message.
                            ShowRecords(false);
                            StatusView(false,"");
                            ErrorDialog(UserMessage.friendly(e));

                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch hides the status and reports the error, but leaves the
                        // list and pager from the previous load unchanged.
                        StatusView(false,"");
                        ErrorDialog(UserMessage.friendly(e));
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Shows a wait status, then builds a status/message pair off the main thread. Status "0"
     * starts the first load at page 1. An empty or any other status shows the message as an error
     * and loads nothing.
     */
    private void SetupPage(){

        StatusView(true,"Please wait...");
        Observable.fromCallable(() -> {

                    // Index 0 holds the status code and index 1 holds the message that onNext
                    // reads back.
                    SparseArray<String> sResult = new SparseArray<String>();
                    try {
                        sResult.put(0, "0");
                        sResult.put(1, "Done");
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        // Failures are reported through the same pair, with the exception message
                        // at index 1.
                        sResult.put(0, "E-0006");
                        sResult.put(1, e.getMessage());
                    }
                    return sResult;

                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SparseArray<String> sResult) {
                        // The wait status is hidden before the pair is checked, and RefreshMethod
                        // then shows its own loading status.
                        StatusView(false,"");
                        try {
                            String sStatus = Utils.Number_Map_String(sResult,0);
                            String sMessage = Utils.Number_Map_String(sResult,1);
                            if (sStatus.isEmpty()) {
                                ErrorDialog(sMessage);
                                return;
                            }
                            if (sStatus.equalsIgnoreCase("0")) {
                                try {
                                    // Restores the current query into the field before loading
                                    // page 1; exceptions from this step are swallowed, so no
                                    // dialog appears.
                                    edtWords.setText(query);
                                    RefreshMethod(1);
                                    edtWords.requestFocus();
                                } catch (Exception e) {
                                    e.fillInStackTrace();
                                }
                                return;
                            }
                            ErrorDialog(sMessage);

                        } catch (Exception e) {
                            ErrorDialog(UserMessage.friendly(e));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the wait status and shows a friendly message; no load is started
                        // in this case.
                        StatusView(false,"");
                        ErrorDialog(UserMessage.friendly(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
