/*
 * Shows a searchable, paged list of coupons and lets the user add, edit and remove them through
 * one reusable dialog. onCreate binds the layout and views, then SetupPage starts the first load.
 * Every reload goes through RefreshMethod, which stores the page in last_page, raises the busy
 * status and calls SearchRecords. SearchRecords fetches coupons on an IO thread through
 * GLOBAL_SESSION.connection, then on the main thread rebuilds the pager buttons, a fresh adapter
 * with its item handlers, and the empty view. Save and remove calls follow the same thread pattern
 * and, on result code "0", reload last_page, so the shared query and last_page fields decide what
 * every refresh shows.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.APPCOUPONS;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.widget.RecyclerAPPCOUPONSAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class SysAppCouponActivity extends MyAppActivity {
    /**
     * Set to this in onCreate and used as the Context for sessions, dialogs and the pager buttons,
     * so it stays null until onCreate reaches that assignment.
     */
    private MyAppActivity curActivity = null;
    /**
     * Replaced with a new LOCAL_SESSION in onCreate, onResume and each activity result, so later
     * reads use the values stored at that moment.
     */
    private LOCAL_SESSION session;
    private View EmptyView;
    private TextView MessageEmpty;
    private RecyclerView listDoc;
    private LinearLayout vwPager;
    private TextInputEditText edtWords;
    private SwipeRefreshLayout swipeRefreshLayout;
    TextView txtFooter;
    private RecyclerAPPCOUPONSAdapter objAdapter;
    /**
     * Trimmed search text, set only when the user presses Enter or Search. Every reload reuses it,
     * including swipe refresh and the reloads after a save or delete. It starts empty, so the
     * first load searches with "".
     */
    private String query = "";
    /**
     * Page last requested through RefreshMethod. Saves, deletes, swipe refresh and activity
     * results reload this page instead of going back to page 1.
     */
    private int last_page = 1;

    /**
     * Called by the header Back button and by onBackPressed.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Rebuilds the global session only when GLOBAL_SESSION reports that it needs a restart, using
     * the app id and user code held by the local session, so session must be created before this
     * runs.
     */
    void DB_INI() {
        if (GLOBAL_SESSION.NeedsRestart()) {
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);
        }
    }

    void loadFooter_Controls() {
        txtFooter = findViewById(R.id.txtFooter);
    }

    /**
     * The header Done button is hidden on this screen, and Back only closes the activity through
     * Out.
     */
    void loadHeader_Controls() {
        TextView title = findViewById(R.id.txtHeader);

        title.setText(Utils.fromHtml("<b>Coupons</b>"));

        Button btnDone = findViewById(R.id.btnDone);

        Button btnBack = findViewById(R.id.btnBack);

        btnDone.setVisibility(View.GONE);

        btnBack.setOnClickListener(view -> Out());
    }

    /**
     * The empty panel's image comes from GLOBAL_SESSION.Full_IMAGE_URL_360.
     */
    void loadEmpty_Controls() {
        EmptyView = findViewById(R.id.EmptyForm);

        MessageEmpty = findViewById(R.id.txtEmpty);

        ImageView pic = findViewById(R.id.imgEmpty);
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, pic);
    }

    /**
     * Exactly one of the list and the empty panel is visible after each call. The empty message is
     * rewritten on every call, whichever branch runs.
     */
    private void ShowRecords(boolean SetVisible) {
        MessageEmpty.setText(Utils.fromHtml("No records were found."));
        if (SetVisible) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        } else {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the list, the search box, pull to refresh and the add button, then calls SetupPage
     * last, so the first load starts only after all the views and listeners it touches are bound.
     */
    void loadMain_Controls() {
        edtWords = findViewById(R.id.edtWords);
        listDoc = findViewById(R.id.lstEvents);
        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        vwPager = findViewById(R.id.pagePager);

        FloatingActionButton btnAdd = findViewById(R.id.btnAdd);

        // A RecyclerView shows nothing without a layout manager; the linear one gives a single
        // vertical column.
        listDoc.setLayoutManager(new LinearLayoutManager(this));
        listDoc.setItemAnimator(new DefaultItemAnimator());

        // Any exception thrown while building the create dialog is shown as an error instead of
        // ending the activity.
        btnAdd.setOnClickListener(view -> {
            try {
                SaveCoupon();
            } catch (Exception ex) {
                UserMessage.showError(curActivity, "close this screen", ex);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because RefreshMethod shows its own busy status
            // through StatusView, which the search callbacks clear.
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(last_page);
        });

        //Initiate the search event...
        edtWords.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down is handled, so one press runs one search and the matching key-up does
            // nothing. Returning true consumes the key, so the field does not receive the Enter
            // itself.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    case KeyEvent.KEYCODE_SEARCH:
                        // A new search always starts at page 1, because the old page number may
                        // not exist in the new result.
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
     * Opens the coupon dialog in create mode. The dialog object is shared with the edit flow and
     * built only once, but setContentView replaces its layout on every opening, so the views
     * looked up below and the listeners set on them are new each time.
     */
    void SaveCoupon() {
        if (dialogX == null)
            dialogX = new BoldDialog(curActivity, Gravity.CENTER);
        dialogX.setContentView(R.layout.dialog_edit_app_coupon);
        TextView dialogTitle = dialogX.findViewById(R.id.title);
        ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
        Button btnProceed = dialogX.findViewById(R.id.button);

        TextInputEditText edtDesc = dialogX.findViewById(R.id.edtDesc);
        TextInputEditText edtToDate = dialogX.findViewById(R.id.edtToDate);
        TextInputEditText edtFromDate = dialogX.findViewById(R.id.edtFromDate);
        TextInputEditText edtCode = dialogX.findViewById(R.id.edtCode);
        TextInputEditText edtAmount = dialogX.findViewById(R.id.edtAmount);

        btnClose.setOnClickListener(b -> dialogX.dismiss());
        // Both date fields default to today, written in Utils.dateFormat, and the user can change
        // them before saving.
        Date date = new Date();

        edtFromDate.setText(Utils.dateFormat.format(date));
        edtToDate.setText(Utils.dateFormat.format(date));
        // The code is editable only when creating; the edit flow disables it for existing coupons.
        edtCode.setEnabled(true);

        // Field values are read when Proceed is clicked, not when the dialog opens, so the user's
        // edits are what gets sent.
        btnProceed.setOnClickListener(b -> {
            float _Amount = Utils.String2Float(Objects.requireNonNull(edtAmount.getText()).toString());
            String _Description = Objects.requireNonNull(edtDesc.getText()).toString();
            String _Code = Objects.requireNonNull(edtCode.getText()).toString();
            String _FromDate = Objects.requireNonNull(edtFromDate.getText()).toString();
            String _ToDate = Objects.requireNonNull(edtToDate.getText()).toString();

            // The busy status is cleared in onNext and in onError.
            StatusView(true, "Please wait...");
            // Record id 0 marks a new coupon here, while the edit flow passes the row's RecID. The
            // call runs on an IO thread and its result is delivered on the main thread, where the
            // views can be touched.
            Observable.fromCallable(() -> GLOBAL_SESSION.connection.saveAppCoupon(0, _Code, _Amount, _Description, _FromDate, _ToDate))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SparseArray<String>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(SparseArray<String> sparseArray) {
                            StatusView(false, "");

                            try {
                                // The reply is a SparseArray with the result code at key 0 and the
                                // message at key 1. An empty code shows the message and keeps the
                                // dialog open. "0", compared ignoring case, closes the dialog and
                                // reloads. Any other code, such as "E-0006", shows the message and
                                // leaves the dialog open with the user's input.
                                String ErrCode = Utils.Number_Map_String(sparseArray, 0);
                                String ErrMsg = Utils.Number_Map_String(sparseArray, 1);

                                if (ErrCode.isEmpty()) {
                                    ErrorDialog(ErrMsg);
                                    return;
                                }

                                if (ErrCode.equalsIgnoreCase("0")) {
                                    try {
                                        dialogX.dismiss();
                                        // Reloads the page the user was on, using the current
                                        // query.
                                        RefreshMethod(last_page);
                                    } catch (Exception d) {
                                        d.fillInStackTrace();
                                    }
                                } else {
                                    ErrorDialog(ErrMsg);
                                }
                            } catch (Exception e) {
                                ErrorDialog(UserMessage.friendly(e));
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            StatusView(false, "");
                            ErrorDialog(UserMessage.friendly(throwable));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });

        dialogTitle.setText(Utils.fromHtml("New Coupon"));
        // The dialog is not shown on a finishing activity, since it cannot attach to a window that
        // is going away.
        if (!isFinishing()) {
            if (dialogX != null) dialogX.show();
        }
    }

    /**
     * Stores the page before searching, so a later swipe, save, delete or activity result reloads
     * the same page. The busy status raised here is cleared in SearchRecords' onNext and onError.
     */
    void RefreshMethod(int currentPage) {
        last_page = currentPage;

        StatusView(true, "Loading Records...");
        SearchRecords(query, currentPage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before Binding and any findViewById call below.
        setContentView(R.layout.activity_sys_app_coupon);

        // Any exception during setup shows its message and closes the screen when that dialog is
        // closed or fails, so a half-built screen is not left open.
        try {
            super.Binding(null);

            curActivity = this;
            session = new LOCAL_SESSION(curActivity);
            // Must follow the LOCAL_SESSION creation, because DB_INI reads the app id and user
            // code from it.
            DB_INI();

            // Header, empty and footer views are looked up before loadMain_Controls, whose
            // SetupPage leads to callbacks that write to EmptyView, MessageEmpty and txtFooter.
            loadHeader_Controls();
            loadEmpty_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception e) {
            e.fillInStackTrace();

            ErrorDialog(e.getMessage(), new DialogListenerCallback() {
                @Override
                public void onClose() {
                    SysAppCouponActivity.this.finish();
                }

                @Override
                public void onError(Throwable throwable) {
                    SysAppCouponActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // The session is rebuilt on every resume so that values changed while this screen was
            // in the background are picked up.
            session = new LOCAL_SESSION(curActivity);
            // Settings are reloaded only when there is no current profile or its primary database
            // name is null or empty; otherwise the existing global state is kept.
            if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty())
                GLOBAL_SESSION.ReloadSettings(curActivity, session);
        } catch (Exception ex) {
            ex.fillInStackTrace();
            // The "[onResume()]" prefix marks which lifecycle step failed, and closing the dialog
            // finishes the activity.
            ErrorDialog("[onResume()]" + ex.getMessage(), new DialogListenerCallback() {
                @Override
                public void onClose() {
                    curActivity.finish();
                }

                @Override
                public void onError(Throwable throwable) {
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

    //***************************************************************
    //Handles the result returned by a launched activity
    //***************************************************************
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // The launcher is registered while the field initialiser runs, which meets the
                // AndroidX rule that result launchers be registered before the activity starts.
                // This callback runs for every result, OK or not, and always ends by reloading
                // last_page.
                @Override
                public void onActivityResult(ActivityResult result) {
                    session = new LOCAL_SESSION(curActivity);//Reload session parameters
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // Handle the Intent
                        if (data != null) {
                            Bundle extras = data.getExtras();
                            String MsgStatus = "", MsgText = "";
                            if (extras != null) {
                                // Missing keys leave the strings empty. "MSG" is read after
                                // "Message", so it wins when both are present.
                                if (extras.containsKey("Status")) {
                                    MsgStatus = extras.getString("Status");
                                }
                                if (extras.containsKey("Message")) {
                                    MsgText = extras.getString("Message");
                                }
                                if (extras.containsKey("MSG")) {
                                    MsgText = extras.getString("MSG");
                                }
                            }
                            // Status is lowercased, so "X" also matches "x". "0" shows a success
                            // dialog and "1" an error dialog, each only when the message is
                            // non-empty. "x" finishes the activity, and any other status shows
                            // nothing. If Status is present but holds null, requireNonNull throws
                            // NullPointerException.
                            switch (Objects.requireNonNull(MsgStatus).toLowerCase()) {
                                case "0" -> {
                                    if (!Objects.requireNonNull(MsgText).isEmpty())
                                        SuccessDialog(MsgText);
                                }
                                case "1" -> {
                                    if (!Objects.requireNonNull(MsgText).isEmpty())
                                        ErrorDialog(MsgText);
                                }
                                case "x" -> {
                                    // finish() does not stop this callback, so the reload below
                                    // still runs.
                                    curActivity.finish();
                                }
                            }
                        }
                    }
                    RefreshMethod(last_page);
                }
            });

    //***************************************************************
    //Local methods
    //***************************************************************
    private void SearchRecords(String _query, int pageno) {
        // Only the query is passed to GetAppCoupons. pageno is used afterwards to lay out the
        // pager buttons, and the page figures are read back from connection.PAGE_NUM and
        // TOTAL_PAGES once the call returns.
        Observable.fromCallable(() -> GLOBAL_SESSION.connection.GetAppCoupons(_query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<APPCOUPONS>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<APPCOUPONS> result) {
                        // Clears the busy status raised in RefreshMethod before any view updates,
                        // so an exception further down does not leave it showing.
                        StatusView(false, "");

                        try {
                            // When TOTAL_PAGES is above 0, the footer shows "PAGE_NUM/TOTAL_PAGES"
                            // and the pager is rebuilt. When it is 0 or below, the footer shows
                            // the record count and the pager is hidden.
                            int publicLength = GLOBAL_SESSION.connection.TOTAL_PAGES;
                            if (publicLength > 0) {
                                vwPager.setVisibility(View.VISIBLE);
                                txtFooter.setText(Utils.fromHtml("<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" + GLOBAL_SESSION.connection.TOTAL_PAGES + "</b>"));

                                // Cleared first so buttons from the previous load do not pile up.
                                vwPager.removeAllViews(); //Refresh the pagers...

                                // One params object, 200 px wide with small margins, is shared by
                                // every pager button of this load.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(10, 5, 10, 5);
                                // With pagingLength 2, the two loops below add one neighbour on
                                // each side. Traced: page 3 of 5 gives "<<"(1), 2, 3, 4, ">>"(5);
                                // page 1 of 5 gives 1, 2, ">>"; page 5 of 5 gives "<<", 4, 5.
                                int pagingLength = 2;

                                // With exactly one page no buttons are added, so the pager stays
                                // visible but empty under a "1/1" footer. A pageno above
                                // TOTAL_PAGES, for example 4 when only 3 pages remain, also adds
                                // none.
                                if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0 && GLOBAL_SESSION.connection.TOTAL_PAGES != 1) {
                                    if (pageno <= GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                        /*First Page*/
                                        if (pageno > 1) {
                                            /*Do for first page...*/
                                            Button btnPager0 = new Button(curActivity);
                                            btnPager0.setLayoutParams(layoutParams);
                                            btnPager0.setBackground(getDrawable(R.drawable.button_white));
                                            // The tag holds the target page as an Integer, and
                                            // each click handler casts it back and passes it to
                                            // RefreshMethod.
                                            btnPager0.setTag(1);
                                            btnPager0.setText("<<");
                                            btnPager0.setHint("First Page");
                                            btnPager0.setOnClickListener(view -> {
                                                final int page = (int) view.getTag();
                                                RefreshMethod(page);
                                            });
                                            vwPager.addView(btnPager0);
                                        }
                                        /*End First Page*/

                                        /*Pages before the current page...*/
                                        int Page = pageno - pagingLength + 1;
                                        // The loop starts at pageno - 1, so only the previous page
                                        // is added. The p > 0 check skips page 0 when on page 1.
                                        for (int p = Page; p < pageno; p++) {
                                            if (p > 0) {
                                                Button btnPager = new Button(curActivity);
                                                btnPager.setLayoutParams(layoutParams);
                                                btnPager.setBackground(getDrawable(R.drawable.button_white));
                                                btnPager.setTag(p);
                                                btnPager.setText(String.valueOf(p));
                                                btnPager.setHint("Page " + p);
                                                btnPager.setOnClickListener(view -> {
                                                    final int page = (int) view.getTag();
                                                    RefreshMethod(page);
                                                });
                                                vwPager.addView(btnPager);
                                            }
                                        }
                                        /*End*/

                                        /*Current Page*/
                                        if (pageno == GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                            // The current page uses button_normal and has no click
                                            // listener, which sets it apart from the white,
                                            // clickable buttons around it.
                                            Button btnPager = new Button(curActivity);
                                            btnPager.setLayoutParams(layoutParams);
                                            btnPager.setBackground(getDrawable(R.drawable.button_normal));
                                            btnPager.setTag(pageno);
                                            btnPager.setText(String.valueOf(pageno));
                                            btnPager.setHint("Page " + pageno);
                                            vwPager.addView(btnPager);
                                        } else {
                                            Button btnPager = new Button(curActivity);
                                            btnPager.setLayoutParams(layoutParams);
                                            btnPager.setBackground(getDrawable(R.drawable.button_normal));
                                            btnPager.setTag(pageno);
                                            btnPager.setText(String.valueOf(pageno));
                                            btnPager.setHint("Page " + pageno);
                                            vwPager.addView(btnPager);
                                        }
                                        /*End Page*/

                                        /*Next Page*/
                                        Page = pageno + pagingLength;
                                        // The loop runs only for pageno + 1, and adds that button
                                        // only if the page exists, so none appears on the last
                                        // page.
                                        for (int p = pageno + 1; p < Page; p++) {
                                            if (p <= GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                                Button btnPager = new Button(curActivity);
                                                btnPager.setLayoutParams(layoutParams);
                                                btnPager.setBackground(getDrawable(R.drawable.button_white));
                                                btnPager.setTag(p);
                                                btnPager.setText(String.valueOf(p));
                                                btnPager.setHint("Page " + p);
                                                btnPager.setOnClickListener(view -> {
                                                    final int page = (int) view.getTag();
                                                    RefreshMethod(page);
                                                });
                                                vwPager.addView(btnPager);
                                            }
                                        }
                                        /*End Next Page*/

                                        /*Last Page*/
                                        if (pageno < GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                            /*Do for last page...*/
                                            Button btnPager7 = new Button(curActivity);
                                            btnPager7.setLayoutParams(layoutParams);
                                            btnPager7.setBackground(getDrawable(R.drawable.button_white));
                                            // Tagged with TOTAL_PAGES so that ">>" jumps straight
                                            // to the last page.
                                            btnPager7.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                            btnPager7.setText(">>");
                                            btnPager7.setHint("Last Page");
                                            btnPager7.setOnClickListener(view -> {
                                                final int page = (int) view.getTag();
                                                RefreshMethod(page);
                                            });
                                            vwPager.addView(btnPager7);
                                        }
                                        /*End Last Page*/
                                    }
                                }
                            } else {
                                // Without paging the footer shows the number of rows returned, for
                                // example "Records 12" for 12 coupons.
                                txtFooter.setText(Utils.fromHtml("Records <b>" + result.size() + "</b>"));
                                vwPager.setVisibility(View.GONE); //Hide the view pager
                            }

                            // A new adapter is made on each load. The handlers below capture this
                            // load's result list, so position indexes the same list the adapter
                            // shows.
                            objAdapter = new RecyclerAPPCOUPONSAdapter(result);
                            listDoc.setAdapter(objAdapter);
                            objAdapter.setOnClickListner(new RecyclerAPPCOUPONSAdapter.ClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    APPCOUPONS data = result.get(position);
                                    try {
                                        // Edit and delete need RecID above 0, since 0 is the id
                                        // SaveCoupon sends for a new coupon. A null row or one
                                        // with a non-positive id shows an error instead.
                                        if (data != null && data.RecID > 0) {
                                            try {
                                                // Reuses the dialog shared with SaveCoupon.
                                                // setContentView gives it fresh views, so nothing
                                                // left over from a previous create or edit carries
                                                // into this one.
                                                if (dialogX == null)
                                                    dialogX = new BoldDialog(curActivity, Gravity.CENTER);
                                                dialogX.setContentView(R.layout.dialog_edit_app_coupon);
                                                TextView dialogTitle = dialogX.findViewById(R.id.title);
                                                ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
                                                Button btnProceed = dialogX.findViewById(R.id.button);

                                                TextInputEditText edtDesc = dialogX.findViewById(R.id.edtDesc);
                                                TextInputEditText edtToDate = dialogX.findViewById(R.id.edtToDate);
                                                TextInputEditText edtFromDate = dialogX.findViewById(R.id.edtFromDate);
                                                TextInputEditText edtCode = dialogX.findViewById(R.id.edtCode);
                                                TextInputEditText edtAmount = dialogX.findViewById(R.id.edtAmount);

                                                btnClose.setOnClickListener(b -> dialogX.dismiss());

                                                // Fields are filled from the row, with the amount
                                                // formatted to two decimals.
                                                edtCode.setText(data.CODE);
                                                edtDesc.setText(data.DESCRIPTION);
                                                edtFromDate.setText(data.FROMDATE);
                                                edtToDate.setText(data.TODATE);
                                                edtAmount.setText(Utils.formatDecimal(data.AMOUNT, 2));
                                                // The code is locked so it cannot be changed through
                                                // this form.
                                                edtCode.setEnabled(false);

                                                btnProceed.setOnClickListener(b -> {
                                                    float _Amount = Utils.String2Float(Objects.requireNonNull(edtAmount.getText()).toString());
                                                    String _Description = Objects.requireNonNull(edtDesc.getText()).toString();
                                                    String _Code = Objects.requireNonNull(edtCode.getText()).toString();
                                                    String _FromDate = Objects.requireNonNull(edtFromDate.getText()).toString();
                                                    String _ToDate = Objects.requireNonNull(edtToDate.getText()).toString();

                                                    StatusView(true, "Please wait...");
                                                    // Sends the row's RecID instead of 0, and is
                                                    // otherwise the same call and result handling as in
                                                    // SaveCoupon.
                                                    Observable.fromCallable(() -> GLOBAL_SESSION.connection.saveAppCoupon(data.RecID, _Code, _Amount, _Description, _FromDate, _ToDate))
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new Observer<SparseArray<String>>() {
                                                                @Override
                                                                public void onSubscribe(Disposable disposable) {

                                                                }

                                                                @Override
                                                                public void onNext(SparseArray<String> sparseArray) {
                                                                    StatusView(false, "");

                                                                    try {
                                                                        String ErrCode = Utils.Number_Map_String(sparseArray, 0);
                                                                        String ErrMsg = Utils.Number_Map_String(sparseArray, 1);

                                                                        if (ErrCode.isEmpty()) {
                                                                            ErrorDialog(ErrMsg);
                                                                            return;
                                                                        }

                                                                        if (ErrCode.equalsIgnoreCase("0")) {
                                                                            try {
                                                                                dialogX.dismiss();
                                                                                RefreshMethod(last_page);
                                                                            } catch (Exception d) {
                                                                                d.fillInStackTrace();
                                                                            }
                                                                        } else {
                                                                            ErrorDialog(ErrMsg);
                                                                        }
                                                                    } catch (Exception e) {
                                                                        ErrorDialog(UserMessage.friendly(e));
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Throwable throwable) {
                                                                    StatusView(false, "");
                                                                    ErrorDialog(UserMessage.friendly(throwable));
                                                                }

                                                                @Override
                                                                public void onComplete() {

                                                                }
                                                            });
                                                });

                                                // The title names the coupon being edited by its
                                                // code.
                                                dialogTitle.setText(Utils.fromHtml("Edit Coupon: #" + data.CODE));
                                                if (!isFinishing()) {
                                                    if (dialogX != null)
                                                        dialogX.show();
                                                }
                                            } catch (Exception e) {
                                                // Both error branches clear the busy status before
                                                // showing the message.
                                                StatusView(false, "");
                                                ErrorDialog(UserMessage.friendly(e));
                                            }
                                        } else {
                                            StatusView(false, "");
                                            ErrorDialog("That record is not valid. Please refresh and try again.");
                                        }
                                    } catch (Exception e) {
                                        StatusView(false, "");
                                        ErrorDialog(UserMessage.friendly(e));
                                    }
                                }

                                @Override
                                public void onItemDeleteClick(View v, int position) {
                                    APPCOUPONS data = result.get(position);
                                    try {
                                        if (data != null && data.RecID > 0) {
                                            StatusView(true, "Please wait...");
                                            // Removal starts as soon as the delete control is
                                            // tapped, with no confirmation step. The reply uses
                                            // the same code and message layout as a save.
                                            Observable.fromCallable(() -> GLOBAL_SESSION.connection.removeAppCoupon(data.RecID))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<SparseArray<String>>() {
                                                        @Override
                                                        public void onSubscribe(Disposable disposable) {

                                                        }

                                                        @Override
                                                        public void onNext(SparseArray<String> sparseArray) {
                                                            StatusView(false, "");

                                                            try {
                                                                String ErrCode = Utils.Number_Map_String(sparseArray, 0);
                                                                String ErrMsg = Utils.Number_Map_String(sparseArray, 1);

                                                                if (ErrCode.isEmpty()) {
                                                                    ErrorDialog(ErrMsg);
                                                                    return;
                                                                }

                                                                if (ErrCode.equalsIgnoreCase("0")) {
                                                                    try {
                                                                        // dialogX is null until a coupon dialog has been
                                                                        // opened on this screen.
                                                                        if (dialogX != null) dialogX.dismiss();
                                                                        // Reloads the current page, then moves focus back to
                                                                        // the search box.
                                                                        RefreshMethod(last_page);
                                                                        edtWords.requestFocus();
                                                                    } catch (Exception d) {
                                                                        d.fillInStackTrace();
                                                                    }
                                                                } else {
                                                                    ErrorDialog(ErrMsg);
                                                                }
                                                            } catch (Exception e) {
                                                                ErrorDialog(UserMessage.friendly(e));
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable throwable) {
                                                            StatusView(false, "");
                                                            ErrorDialog(UserMessage.friendly(throwable));
                                                        }

                                                        @Override
                                                        public void onComplete() {

                                                        }
                                                    });
                                        } else {
                                            StatusView(false, "");
                                            ErrorDialog("That record is not valid. Please refresh and try again.");
                                        }
                                    } catch (Exception e) {
                                        StatusView(false, "");
                                        ErrorDialog(UserMessage.friendly(e));
                                    }
                                }

                                @Override
                                public void onItemLongClick(View v, int pos) {

                                }
                            });

                            // An empty result list shows the empty panel in place of the list.
                            ShowRecords(!result.isEmpty());
                            // The connection's ErrorMessage is checked after the rows are shown,
                            // so a non-empty message appears alongside whatever rows came back.
                            if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty())
                                ErrorDialog(GLOBAL_SESSION.connection.ErrorMessage.toString());
                        } catch (Exception e) {
                            // After any exception while showing results, the list is hidden and
                            // the busy status cleared before the error is shown.
                            ShowRecords(false);
                            StatusView(false, "");
                            ErrorDialog(UserMessage.friendly(e));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        StatusView(false, "");
                        // A failed fetch leaves the previous list and pager on screen and only
                        // clears the busy status.
                        ErrorDialog(UserMessage.friendly(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void SetupPage() {
        // The busy status raised here is cleared in onNext or onError below.
        StatusView(true, "Please wait...");
        // The callable only fills in the fixed values "0" and "Done", so onNext follows the
        // success path. The catch branch would report "E-0006" with the exception's message.
        // Routing through the IO and main-thread schedulers means the first load runs after
        // onCreate has returned.
        Observable.fromCallable(() -> {
                    SparseArray<String> sparseArray = new SparseArray<>();
                    try {
                        sparseArray.put(0, "0");
                        sparseArray.put(1, "Done");
                        return sparseArray;
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        sparseArray.put(0, "E-0006");
                        sparseArray.put(1, e.getMessage());
                    }
                    return sparseArray;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SparseArray<String> sparseArray) {
                        StatusView(false, "");

                        try {
                            String ErrCode = Utils.Number_Map_String(sparseArray, 0);
                            String ErrMsg = Utils.Number_Map_String(sparseArray, 1);

                            // An empty code shows the message and stops before any load.
                            if (ErrCode.isEmpty()) {
                                ErrorDialog(ErrMsg);
                                return;
                            }

                            if (ErrCode.equalsIgnoreCase("0")) {
                                try {
                                    // Copies the current query into the search box before loading
                                    // page 1, so the box and the search always match.
                                    edtWords.setText(query);
                                    RefreshMethod(1);
                                    edtWords.requestFocus();
                                } catch (Exception d) {
                                    d.fillInStackTrace();
                                }
                            } else {
                                ErrorDialog(ErrMsg);
                            }
                        } catch (Exception e) {
                            ErrorDialog(UserMessage.friendly(e));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here shows the error, and no records are loaded.
                        StatusView(false, "");
                        ErrorDialog(UserMessage.friendly(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
