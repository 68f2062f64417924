/*
 * Shows a searchable, paged list of blacklisted stock entries and lets the user add one through an
 * input dialog or remove one from the list. onCreate sets up the header, empty-state, footer and
 * main controls in that order, and loadMain_Controls ends with SetupPage, which runs a preload off
 * the main thread and then calls RefreshMethod(1). Every reload goes through RefreshMethod, which
 * records last_page, takes the stock code from the spinner's selected item and the current query,
 * and passes them to SearchRecords. SearchRecords queries GLOBAL_SESSION.connection on an io
 * thread, then rebuilds the adapter and pager buttons on the main thread. Adding, deleting,
 * swipe-to-refresh and returning from a launched activity each reload last_page afterward.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.solrinix.genesis_core.model.APPStockBlacklist;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.widget.RecyclerAppStockBlockAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

/**
 * Most fields below are assigned during onCreate. Work done through GLOBAL_SESSION.connection runs
 * on Schedulers.io(), and its results are handled on the main thread, where every view here is
 * touched.
 */
public class AppStockBlacklistActivity extends MyAppActivity {
    /**
     * Stays null until onCreate assigns it, right after Binding(null). It is then the Context for
     * dialogs, pager buttons and sessions, so anything that runs before that point must not use
     * it.
     */
    private MyAppActivity curActivity = null;
    private TextInputEditText edtWords;
    private RecyclerView listDoc;
    private RecyclerAppStockBlockAdapter objAdapter;
    /**
     * Search text sent with every reload. It changes only when Enter or Search is pressed in
     * edtWords, so text typed without pressing those keys does not filter the list.
     */
    private String query = "";
    /**
     * Page most recently requested through RefreshMethod, starting at 1. Swipe-to-refresh, a
     * successful add or delete, and activity results reload this page rather than going back to
     * page 1.
     */
    private int last_page = 1;

    private Spinner spType;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the page buttons. It is cleared and rebuilt on every successful load that reports more
     * than zero pages.
     */
    private LinearLayout vwPager;

    /**
     * onResume and the activity-result callback replace this with a fresh LOCAL_SESSION. DB_INI
     * reads APP_ID and USERCODE from it, so it must be set before DB_INI runs.
     */
    private LOCAL_SESSION session;
    private View EmptyView;
    private TextView MessageEmpty;
    /**
     * Shows either "current/total" pages or a record count, depending on what the last load
     * reported.
     */
    TextView txtFooter;
    /**
     * Shared exit path for the header back button and onBackPressed. It finishes through
     * curActivity, so it needs onCreate to have run.
     */
    void Out()
    {
        curActivity.finish();
    }
    /**
     * Sets up the database connection only when GLOBAL_SESSION reports it needs a restart. ini
     * must run before LoadLocalParameters, and both take their ids from session.
     */
    void DB_INI() {
        if(GLOBAL_SESSION.NeedsRestart()) {
            //SET DB CONNECTION
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);
        }
    }

    void loadFooter_Controls() {
        txtFooter = (TextView) findViewById(R.id.txtFooter);
    }

    /**
     * Sets the title, hides the Done button (this screen has nothing to confirm), and wires the
     * back button to Out.
     */
    void loadHeader_Controls() {
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml("<b>Stock Blacklist</b>"));
        //Hide Done Button
        Button btnDone = (Button) findViewById(R.id.btnDone);
        btnDone.setVisibility(View.GONE);
        Button btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> Out());
    }

    /**
     * Caches the empty-state container and its message view so ShowRecords can switch between list
     * and empty state without looking them up again.
     */
    void loadEmpty_Controls() {
        EmptyView = findViewById(R.id.EmptyForm);
        TextView textView = (TextView) findViewById(R.id.txtEmpty);
        MessageEmpty = textView;
        ImageView imgEmpty = (ImageView) findViewById(R.id.imgEmpty);
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, imgEmpty);
    }

    /**
     * Switches between the list and the empty-state view. The empty message text is reset on every
     * call, whether or not the list is shown.
     */
    private void ShowRecords(boolean canShow) {
        MessageEmpty.setText(Utils.fromHtml("No records were found."));
        if (canShow) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
            return;
        }
        listDoc.setVisibility(View.GONE);
        EmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Order matters here: the spinner, fab, swipe and key listeners are attached before
     * setSelection(0), and SetupPage runs last, so the first load sees a selected stock type and
     * the current query.
     */
    void loadMain_Controls() {
        this.edtWords = (TextInputEditText) findViewById(R.id.edtWords);
        this.listDoc = (RecyclerView) findViewById(R.id.lstEvents);
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        this.vwPager = (LinearLayout) findViewById(R.id.pagePager);
        this.spType = (Spinner) findViewById(R.id.spType);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.btnAdd);
        // A RecyclerView shows no rows without a layout manager; this lays items out as a vertical
        // list.
        this.listDoc.setLayoutManager(new LinearLayoutManager(this));
        this.listDoc.setItemAnimator(new DefaultItemAnimator());
        this.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Changing the stock type starts again at page 1, because the new filter may have
            // fewer pages than last_page.
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                RefreshMethod(1);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Reuses one dialog across clicks. setContentView re-inflates dialog_input on every open,
        // so the views and listeners below are bound fresh each time and the input starts empty.
        fab.setOnClickListener(view -> {
            try {
                // Created lazily on the first click and kept afterward, so later clicks reuse the
                // same dialog object.
                if (AppStockBlacklistActivity.this.dialogX == null) {
                    AppStockBlacklistActivity.this.dialogX = new BoldDialog(curActivity, Gravity.CENTER);
                }
                AppStockBlacklistActivity.this.dialogX.setContentView(R.layout.dialog_input);

                //Control Declaration
                TextView ttl = AppStockBlacklistActivity.this.dialogX.findViewById(R.id.title);
                TextView msg = AppStockBlacklistActivity.this.dialogX.findViewById(R.id.message);

                ImageButton btnClose = AppStockBlacklistActivity.this.dialogX.findViewById(R.id.btnClose);
                Button btnOK = AppStockBlacklistActivity.this.dialogX.findViewById(R.id.button);
                TextInputEditText edtText = AppStockBlacklistActivity.this.dialogX.findViewById(R.id.txtInput);

                // Closing only dismisses the dialog. Nothing is saved and no reload happens.
                btnClose.setOnClickListener(v -> {
                    AppStockBlacklistActivity.this.dialogX.dismiss();
                });
                //Post Button


                btnOK.setOnClickListener(v -> {

                    // The stock code comes from the spinner's selected item through
                    // Utils.StripCode, and the typed text is saved as the description. With empty
                    // text the click does nothing and the dialog stays open.
                    String StockCode = Utils.StripCode(spType.getSelectedItem().toString());
                    String Description = Objects.requireNonNull(edtText.getText()).toString();
                    if (!Description.isEmpty()) {


                        // The busy state is cleared at the start of onNext. onError clears it as
                        // well.
                        AppStockBlacklistActivity.this.StatusView(true, "Please wait...");
                        // saveAppStockBlacklist returns a SparseArray that onNext reads with key 0
                        // as the status code and key 1 as the message.
                        Observable.fromCallable(() -> GLOBAL_SESSION.connection.saveAppStockBlacklist(StockCode, Description))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<SparseArray<String>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(SparseArray<String> lst) {

                                        AppStockBlacklistActivity.this.StatusView(false, "");
                                        try {
                                            String ERR_STATUS = Utils.Number_Map_String(lst, 0);
                                            String ERR_MESSAGE = Utils.Number_Map_String(lst, 1);
                                            // An empty status shows the message as an error,
                                            // status "0" (compared case-insensitively) counts as
                                            // success, and any other code, for example
                                            // {0:"E-0006", 1:"..."}, shows the key-1 message as an
                                            // error.
                                            if (ERR_STATUS.isEmpty()) {
                                                ErrorDialog(ERR_MESSAGE);
                                            } else if (ERR_STATUS.equalsIgnoreCase("0")) {
                                                try {

                                                    // Dismisses the dialog before showing success, then
                                                    // reloads last_page so the user stays on the page
                                                    // they were viewing.
                                                    AppStockBlacklistActivity.this.dialogX.dismiss();
                                                    SuccessDialog("Stock Saved!");
                                                    RefreshMethod(last_page);
                                                } catch (Exception e) {
                                                    AppStockBlacklistActivity.this.ErrorDialog(UserMessage.friendly(e));
                                                }
                                            } else {
                                                AppStockBlacklistActivity.this.ErrorDialog(ERR_MESSAGE);
                                            }
                                        } catch (Exception ex) {
                                            AppStockBlacklistActivity.this.ErrorDialog(UserMessage.friendly(ex));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        AppStockBlacklistActivity.this.StatusView(false, "");
                                        AppStockBlacklistActivity.this.ErrorDialog(UserMessage.friendly(e));
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }


                });
                // Texts are set after the listeners are wired. The dialog is shown only while the
                // activity is not finishing, which avoids showing a dialog on a closing screen.
                msg.setText(Utils.fromHtml("Please Enter Stock Code You Want To Blacklist."));
                ttl.setText(Utils.fromHtml("Blacklist Stock"));

                if (!curActivity.isFinishing() && AppStockBlacklistActivity.this.dialogX != null) {
                    AppStockBlacklistActivity.this.dialogX.show();
                }
            } catch (Exception ex) {
                // Any failure while building the dialog is reported through UserMessage.showError.
                UserMessage.showError(curActivity, "close this screen", ex);
            }
        });
        // Selects the first stock type so that getSelectedItem in RefreshMethod and the add dialog
        // has a value.
        this.spType.setSelection(0);
        // The swipe spinner is stopped at once, and StatusView's "Loading Records..." is shown
        // instead while the current page reloads.
        this.swipeRefreshLayout.setOnRefreshListener(() -> {
            AppStockBlacklistActivity.this.swipeRefreshLayout.setRefreshing(false);
            AppStockBlacklistActivity.this.RefreshMethod(AppStockBlacklistActivity.this.last_page);
        });
        this.edtWords.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Reacts only to ACTION_DOWN, so each key press triggers one reload rather than two.
            // The query is trimmed, paging restarts at 1, and returning true consumes the key; any
            // other key returns false and is handled normally.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)) {
                AppStockBlacklistActivity.this.query = Objects.requireNonNull(AppStockBlacklistActivity.this.edtWords.getText()).toString().trim();
                RefreshMethod(1);
                return true;
            }
            return false;
        });
        SetupPage();
    }

    /**
     * Single entry point for every reload. It stores PAGE_NUMBER in last_page before searching, so
     * later refreshes repeat this page. The spinner must have a selected item, because its
     * toString supplies the stock code.
     */
    void RefreshMethod(int PAGE_NUMBER) {
        this.last_page = PAGE_NUMBER;
        String STOCK_CODE = Utils.StripCode(spType.getSelectedItem().toString());
        this.StatusView(true, "Loading Records...");
        SearchRecords(query, STOCK_CODE, PAGE_NUMBER);
    }

    /**
     * setContentView runs outside the try so the findViewById calls in the load methods have a
     * layout to search. If any setup step throws, an error dialog is shown, and closing it or its
     * error path finishes the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_stock_blacklist);
        try {
            Binding(null);
            curActivity = this;
            session = new LOCAL_SESSION(this);
            DB_INI();
            loadHeader_Controls();
            loadEmpty_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage(), new MyAppActivity.DialogListenerCallback() {
                @Override
                public void onError(Throwable e) {
                    curActivity.finish();
                }

                @Override
                public void onClose() {
                    curActivity.finish();
                }
            });
        }
    }

    /**
     * Builds a new session on every resume. Settings are reloaded only when there is no current
     * profile or its Primary_DB_NAME is null or empty; otherwise the method returns early.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            session = new LOCAL_SESSION(curActivity);
            if (!(GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty())) {
                return;
            }
            GLOBAL_SESSION.ReloadSettings(curActivity, session);
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog("[onResume()]" + ex.getMessage(), new MyAppActivity.DialogListenerCallback() {
                @Override
                public void onError(Throwable e) {
                    curActivity.finish();
                }

                @Override
                public void onClose() {
                    curActivity.finish();
                }
            });
        }
    }

    /**
     * Runs the default back handling, then Out, which finishes through curActivity.
     */
    public void onBackPressed() {
        super.onBackPressed();
        Out();
    }


    /**
     * STOCK_CODE and WORDS go to the connection query. PAGE_NUMBER is used here only to decide
     * which pager buttons to build and which one marks the current page.
     */
    private void SearchRecords(String WORDS, String STOCK_CODE, int PAGE_NUMBER) {

        Observable.fromCallable(() -> GLOBAL_SESSION.connection.GetAppStockBlacklist(STOCK_CODE, WORDS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<APPStockBlacklist>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<APPStockBlacklist> result) {
                        StatusView(false, "");
                        try {
                            // The page total is read from fields on the shared connection object
                            // after the query returns, so the pager reflects whatever the
                            // connection holds at that moment.
                            int PAGES = GLOBAL_SESSION.connection.TOTAL_PAGES;
                            if (PAGES > 0) {
                                vwPager.setVisibility(View.VISIBLE);
                                txtFooter.setText(Utils.fromHtml("<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" + GLOBAL_SESSION.connection.TOTAL_PAGES + "</b>"));
                                // Removes the previous load's buttons so they do not pile up
                                // across reloads.
                                vwPager.removeAllViews();
                                // Every page button has a fixed width of 200 and small margins,
                                // and the row wraps its height to the buttons.
                                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(200,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                param.setMargins(10, 5, 10, 5);
                                // Buttons are built only when there is more than one page and the
                                // requested page is not past the last page. With exactly one page
                                // the pager is visible but holds no buttons.
                                if (!(GLOBAL_SESSION.connection.TOTAL_PAGES <= 0 || GLOBAL_SESSION.connection.TOTAL_PAGES == 1 || PAGE_NUMBER > GLOBAL_SESSION.connection.TOTAL_PAGES)) {
                                    // last is PAGE_NUMBER + 2, and the loop below starts at
                                    // PAGE_NUMBER + 1, so at most one next-page number is added
                                    // after the current page.
                                    int first = PAGE_NUMBER;
                                    int last = PAGE_NUMBER + 2;
                                    // From page 2 onward the row starts with "<<" to page 1 and a
                                    // button for the previous page. For example, PAGE_NUMBER 3
                                    // with 5 pages gives "<<", "2", "3", "4", ">>".
                                    if (first > 1) {
                                        //First page button
                                        Button b0 = new Button(curActivity);
                                        b0.setLayoutParams(param);
                                        b0.setBackground(getDrawable(R.drawable.button_white));
                                        b0.setTag(1);
                                        b0.setText("<<");
                                        b0.setHint("First Page");
                                        b0.setOnClickListener(v -> {
                                            // The tag holds a boxed page number set with setTag,
                                            // so the cast recovers the page to load.
                                            int x = (int) v.getTag();
                                            RefreshMethod(x);
                                        });
                                        vwPager.addView(b0);
                                        // Runs once, with i = PAGE_NUMBER - 1. The i > 0 check
                                        // always holds here because this branch needs PAGE_NUMBER
                                        // > 1.
                                        for (int i = (PAGE_NUMBER - 1); i < PAGE_NUMBER; i++) {
                                            if (i > 0) {

                                                Button b = new Button(curActivity);
                                                b.setLayoutParams(param);
                                                b.setBackground(getDrawable(R.drawable.button_white));
                                                b.setTag(i);
                                                b.setText(String.valueOf(i));
                                                b.setHint("Page " + i);
                                                b.setOnClickListener(v -> {
                                                    int x = (int) v.getTag();
                                                    RefreshMethod(x);
                                                });
                                                vwPager.addView(b);
                                            }
                                        }

                                        // The current page button uses button_normal instead of
                                        // button_white and gets no click listener, so tapping it
                                        // does not reload.
                                        if (PAGE_NUMBER != GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                            Button b2 = new Button(curActivity);
                                            b2.setLayoutParams(param);
                                            b2.setBackground(getDrawable(R.drawable.button_normal));
                                            b2.setTag(PAGE_NUMBER);
                                            b2.setText(String.valueOf(PAGE_NUMBER));
                                            b2.setHint("Page " + (PAGE_NUMBER));
                                            vwPager.addView(b2);
                                        } else {
                                            Button b2 = new Button(curActivity);
                                            b2.setLayoutParams(param);
                                            b2.setBackground(getDrawable(R.drawable.button_normal));
                                            b2.setTag(PAGE_NUMBER);
                                            b2.setText(String.valueOf(PAGE_NUMBER));
                                            b2.setHint("Page " + PAGE_NUMBER);
                                            vwPager.addView(b2);
                                        }
                                    } else {
                                        // On page 1 the row starts with the current page button,
                                        // with no "<<" or previous-page button.
                                        Button b2 = new Button(curActivity);
                                        b2.setLayoutParams(param);
                                        b2.setBackground(getDrawable(R.drawable.button_normal));
                                        b2.setTag(PAGE_NUMBER);
                                        b2.setText(String.valueOf(PAGE_NUMBER));
                                        b2.setHint("Page " + PAGE_NUMBER);
                                        vwPager.addView(b2);
                                    }
                                    //Next page button
                                    for (int i = (PAGE_NUMBER + 1); i < last; i++) {
                                        // Skips the next-page number when it would pass the last
                                        // page. For example, on page 5 of 5 no number follows the
                                        // current page.
                                        if (i <= GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                            Button b = new Button(curActivity);
                                            b.setLayoutParams(param);
                                            b.setBackground(getDrawable(R.drawable.button_white));
                                            b.setTag(i);
                                            b.setText(String.valueOf(i));
                                            b.setHint("Page " + i);
                                            b.setOnClickListener(v -> {
                                                int x = (int) v.getTag();
                                                RefreshMethod(x);
                                            });
                                            vwPager.addView(b);
                                        }
                                    }
                                    // ">>" appears only before the last page, and its tag is
                                    // TOTAL_PAGES so tapping it loads the final page.
                                    if (PAGE_NUMBER < GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                        Button b3 = new Button(curActivity);
                                        b3.setLayoutParams(param);
                                        b3.setBackground(getDrawable(R.drawable.button_white));
                                        b3.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                        b3.setText(">>");
                                        b3.setHint("Last Page");
                                        b3.setOnClickListener(v -> {
                                            int x = (int) v.getTag();
                                            RefreshMethod(x);
                                        });
                                        vwPager.addView(b3);
                                    }
                                }

                            } else {
                                // When the connection reports no pages, the footer shows how many
                                // records came back and the pager is hidden.
                                txtFooter.setText(Utils.fromHtml("Records <b>" + result.size() + "</b>"));
                                vwPager.setVisibility(View.GONE);
                            }
                            // A new adapter is built on every load, so positions passed to the
                            // click callbacks index this load's result list.
                            objAdapter = new RecyclerAppStockBlockAdapter(result);
                            listDoc.setAdapter(objAdapter);
                            objAdapter.setOnClickListner(new RecyclerAppStockBlockAdapter.ClickListener() {

                                @Override
                                public void onItemClick(View view, int position) {

                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }

                                @Override
                                public void onDeleteClick(View view, int position) {

                                    // Uses the result list captured from this load, matching the
                                    // adapter built from it above.
                                    APPStockBlacklist row = result.get(position);
                                    if (row != null) {
                                        try {
                                            // Only rows with a positive RecID are sent for
                                            // removal. Other rows are ignored, and no busy state
                                            // or message is shown for them.
                                            if (row.RecID > 0) {

                                                StatusView(true, "Please wait...");
                                                // removeAppStockBlacklist returns the same
                                                // status/message SparseArray as the save call, and
                                                // onNext interprets it with the same rules.
                                                Observable.fromCallable(() -> GLOBAL_SESSION.connection.removeAppStockBlacklist(row.RecID))
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Observer<SparseArray<String>>() {
                                                            @Override
                                                            public void onSubscribe(Disposable d) {

                                                            }

                                                            @Override
                                                            public void onNext(SparseArray<String> lst) {

                                                                StatusView(false, "");
                                                                try {
                                                                    String ERR_STATUS = Utils.Number_Map_String(lst, 0);
                                                                    String ERR_MESSAGE = Utils.Number_Map_String(lst, 1);
                                                                    if (ERR_STATUS.isEmpty()) {
                                                                        ErrorDialog(ERR_MESSAGE);
                                                                    } else if (ERR_STATUS.equalsIgnoreCase("0")) {
                                                                        try {
                                                                            // A successful delete shows no dialog; it only
                                                                            // reloads last_page so the removed row disappears.
                                                                            RefreshMethod(last_page);
                                                                        } catch (Exception e) {
                                                                            e.fillInStackTrace();
                                                                        }
                                                                    } else {
                                                                        ErrorDialog(ERR_MESSAGE);
                                                                    }
                                                                } catch (Exception ex) {
                                                                    ErrorDialog(UserMessage.friendly(ex));
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                StatusView(false, "");
                                                                ErrorDialog(UserMessage.friendly(e));
                                                            }

                                                            @Override
                                                            public void onComplete() {

                                                            }
                                                        });
                                            }
                                        } catch (Exception ex) {
                                            StatusView(false, "");
                                            ErrorDialog(UserMessage.friendly(ex));
                                        }
                                    }

                                }

                                @Override
                                public void onMovedItem(int fromPosition, int toPosition) {

                                }
                            });
                            // Decided after the adapter is set, so an empty result shows the
                            // empty-state view instead of a blank list.
                            ShowRecords(!result.isEmpty());
                            // Any message left on the connection is shown even when the load
                            // succeeded and rows are displayed.
                            if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty()) {
                                //Any Important Message goes here...
                                ErrorDialog(GLOBAL_SESSION.connection.ErrorMessage.toString());
                            }
                        } catch (Exception ex) {
                            // Any failure while building the pager or list shows the empty-state
                            // view, clears the busy state and reports the error.
                            ShowRecords(false);
                            StatusView(false, "");
                            ErrorDialog(UserMessage.friendly(ex));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        StatusView(false, "");
                        ErrorDialog(UserMessage.friendly(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Runs a background preload step and then the first load. The step always puts status "0" and
     * "Done" unless putting into the array throws, in which case it puts "E-0006" and the
     * exception message.
     */
    private void SetupPage() {

        this.StatusView(true, "Please wait...");
        Observable.fromCallable(() -> {
                    SparseArray<String> lst = new SparseArray<>();
                    try {
                        //Any preloads here ...
                        lst.put(0, "0");
                        lst.put(1, "Done");
                    } catch (Exception ex) {
                        ex.fillInStackTrace();
                        lst.put(0, "E-0006");
                        lst.put(1, ex.getMessage());
                    }
                    return lst;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SparseArray<String> lst) {

                        StatusView(false, "");
                        try {
                            String ERR_STATUS = Utils.Number_Map_String(lst, 0);
                            String ERR_MESSAGE = Utils.Number_Map_String(lst, 1);
                            if (ERR_STATUS.isEmpty()) {
                                ErrorDialog(ERR_MESSAGE);
                            } else if (ERR_STATUS.equalsIgnoreCase("0")) {
                                try {
                                    // Puts the current query back into the search field, loads
                                    // page 1 with it, then moves focus to the field so the user
                                    // can start typing.
                                    edtWords.setText(query);
                                    RefreshMethod(1);
                                    edtWords.requestFocus();

                                } catch (Exception e) {
                                    e.fillInStackTrace();
                                }
                            } else {
                                ErrorDialog(ERR_MESSAGE);
                            }
                        } catch (Exception ex) {
                            ErrorDialog(UserMessage.friendly(ex));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        StatusView(false, "");
                        ErrorDialog(UserMessage.friendly(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches the STARTED state.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Every result ends with a reload of last_page, including cancelled ones; only
                    // RESULT_OK with data goes through the status handling below.
                    session = new LOCAL_SESSION(curActivity);
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String Status = "";
                            String Message = "";
                            Bundle extras = data.getExtras();
                            if (extras != null) {
                                // "MSG" is read after "Message", so when both extras are present
                                // the "MSG" value is the one used.
                                if (extras.containsKey("Status")) Status= extras.getString("Status");
                                if (extras.containsKey("Message")) Message= extras.getString("Message");
                                if (extras.containsKey("MSG")) Message= extras.getString("MSG");
                            }

                            // Status is lowercased, so "X" also finishes the screen. "0" shows a
                            // non-empty message as success, "1" shows it as an error, and any
                            // other or missing status does nothing here.
                            switch (Objects.requireNonNull(Status).toLowerCase())
                            {
                                case "0":
                                    if (!Objects.requireNonNull(Message).isEmpty()) SuccessDialog(Message);
                                    break;
                                case "1":
                                    //Display Message
                                    if (!Objects.requireNonNull(Message).isEmpty()) ErrorDialog(Message);
                                    break;
                                case "x":
                                    curActivity.finish();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    //Refresh
                    RefreshMethod(last_page);
                }
            });

}
