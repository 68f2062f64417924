/*
 * Shows a searchable, paged list of app promotions filtered by a type picked in a spinner, and
 * lets the user add one through another screen or delete one from the list. onCreate binds the
 * views in a fixed order and ends in SetupPage, whose handler runs the first RefreshMethod(1).
 * Every later reload (spinner change, Enter in the search box, swipe, pager button, after an add
 * or a delete) also goes through RefreshMethod, which stores the page in last_page and hands off
 * to SearchRecords. Server calls use the shared GLOBAL_SESSION.connection on an RxJava io thread
 * and deliver results on the main thread. There, responses keyed 0 (status) and 1 (message) are
 * checked the same way: an empty status or one other than "0" shows the message as an error.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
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
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysAppPromo;
import com.solrinix.genesis_core.view.widget.RecyclerSysAppPromoAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class AppPromotionsActivity extends MyAppActivity {
    private TextInputEditText edtWords;
    private RecyclerView listDoc;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerSysAppPromoAdapter objAdapter;
    private LOCAL_SESSION session;
    private MyAppActivity curActivity = null;
    /**
     * Search text last submitted with Enter or Search in edtWords, trimmed; it stays empty until
     * the user submits, and plain typing does not change it.
     */
    private String query = "";
    TextView txtFooter;
    private LinearLayout vwPager;
    private Spinner spType;
    /**
     * Page most recently requested through RefreshMethod, starting at 1; swipe-to-refresh and the
     * refreshes after a save or delete reload this page rather than the first.
     */
    private int last_page = 1;

    /**
     * Closes the screen through the stored activity reference; used by the header back button and
     * by onBackPressed.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Reinitialises the global session only when GLOBAL_SESSION.NeedsRestart() reports it, using
     * the APP_ID and USERCODE of this.session, so it must run after onCreate has created the
     * session.
     */
    void DB_INI() {

        if (GLOBAL_SESSION.NeedsRestart()) {
            GLOBAL_SESSION.ini(curActivity, this.session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, this.session.USERCODE);
        }

    }

    void loadFooter_Controls() {
        txtFooter = (TextView) findViewById(R.id.txtFooter);
    }

    /**
     * Sets the bold "Promotions" title, hides the Done button this screen does not use, and wires
     * the Back button to Out().
     */
    void loadHeader_Controls() {
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml("<b>Promotions</b>"));
        Button btnDone = (Button) findViewById(R.id.btnDone);
        btnDone.setVisibility(View.GONE);
        Button btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener((v) -> {
            Out();
        });
    }

    private View EmptyView;
    private TextView MessageEmpty;

    /**
     * Binds the placeholder shown when a search returns nothing and loads the
     * GLOBAL_SESSION.Full_IMAGE_URL_360 image into it; it needs curActivity, which onCreate sets
     * first.
     */
    void loadEmpty_Controls() {
        EmptyView = (View) findViewById(R.id.EmptyForm);
        MessageEmpty = (TextView) findViewById(R.id.txtEmpty);
        String IMAGE_URL = GLOBAL_SESSION.Full_IMAGE_URL_360;
        ImageView imgEmpty = (ImageView) findViewById(R.id.imgEmpty);
        Utils.DisplayImage(this.curActivity, IMAGE_URL, imgEmpty);
    }

    /**
     * Switches between the list and the empty placeholder, so exactly one of the two is visible;
     * the placeholder text is reset on every call, whichever branch runs.
     */
    private void ShowRecords(boolean dataExists) {
        MessageEmpty.setText(Utils.fromHtml("No records were found."));
        if (dataExists) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        } else {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the list, search box, pager strip and type spinner, then wires the listeners;
     * SetupPage is called last because its handler triggers RefreshMethod, which needs spType,
     * edtWords and the footer and empty views already bound.
     */
    void loadMain_Controls() {
        edtWords = (TextInputEditText) findViewById(R.id.edtWords);
        listDoc = (RecyclerView) findViewById(R.id.lstEvents);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        vwPager = (LinearLayout) findViewById(R.id.pagePager);
        spType = (Spinner) findViewById(R.id.spType);

        listDoc.setLayoutManager(new LinearLayoutManager(this));
        listDoc.setItemAnimator(new DefaultItemAnimator());

        // Any type the spinner reports as selected reloads from page 1, because the old page
        // number may not exist for the new type.
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Execute when item is selected
                AppPromotionsActivity.this.RefreshMethod(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        FloatingActionButton btnNew = (FloatingActionButton) findViewById(R.id.btnAdd);
        btnNew.setOnClickListener((v) -> {

            // Opens the promotion picker with PROMO_TYPE "CPR"; what it returns is handled by
            // launchActivity's callback below, which may save the chosen promotion.
            Intent iX = new Intent(curActivity, SelectPromoHDRActivity.class);
            iX.putExtra("PROMO_TYPE", "CPR");
            launchActivity.launch(iX);

        });

        spType.setSelection(0);
        // The swipe spinner is stopped at once because StatusView shows the loading state instead;
        // the reload keeps the current page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(this.last_page);
        });
        // Only the key-down of Search, numpad Enter or Enter submits a search; returning true
        // consumes that key, and every other key passes through to the field unchanged.
        edtWords.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {

                    case KeyEvent.KEYCODE_SEARCH:
                    case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        // A new search always restarts at page 1, because the result set may now
                        // have fewer pages than the one being shown.
                        query = Objects.requireNonNull(edtWords.getText()).toString().trim();
                        RefreshMethod(1);
                        return true;
                    default:
                        break;
                }
            }
            return false;
        });

        // //////////Loading Data///////////////
        SetupPage();
    }

    /**
     * Remembers PageNum before loading so later refreshes reuse it, passes the spinner's current
     * item through Utils.StripCode as the type, and shows a loading status that SearchRecords'
     * onNext clears.
     */
    void RefreshMethod(int PageNum) {
        this.last_page = PageNum;
        String PROMOTYPE = Utils.StripCode(spType.getSelectedItem().toString());
        StatusView(true, "Loading Records...");
        SearchRecords(query, PROMOTYPE, PageNum);
    }

    /**
     * Registered as a field initialiser so the launcher exists before the activity starts, as the
     * Activity Result API requires. The callback reads Status and Message (MSG wins if both are
     * present) from the returned extras. Status "1" shows Message as an error, "x" closes this
     * screen, and "0" shows Message as a success and, when PROMONO and PROMOTYPE are both
     * returned, saves them against the selected type.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The session is rebuilt here because the returning screen may have changed
                    // what LOCAL_SESSION reads.
                    session = new LOCAL_SESSION(curActivity);

                    String Message = "", PROMONO = "", PROMOTYPE = "";

                    final String NUMBER_CANCELLED = "x";
                    final String NUMBER_COMPLETED = "1";
                    final String NUMBER_VALID = "0";
                    String Status = "";
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // there are no request codes
                        Intent returnData = result.getData();
                        if (returnData != null) {
                            Bundle Myparam = returnData.getExtras();
                            if (Myparam != null) {
                                if (Myparam.containsKey("Status"))
                                    Status = Myparam.getString("Status");
                                if (Myparam.containsKey("Message"))
                                    Message = Myparam.getString("Message");
                                if (Myparam.containsKey("MSG"))
                                    Message = Myparam.getString("MSG");
                            }
                            // Status is lower-cased so that "X" is treated like "x"; if there were
                            // no extras or no Status key it stays "" and falls to the default
                            // case, which does nothing.
                            switch (Objects.requireNonNull(Status).toLowerCase()) {
                                case NUMBER_COMPLETED:
                                    if (!Objects.requireNonNull(Message).isEmpty())
                                        ErrorDialog(Message);
                                    break;
                                case NUMBER_CANCELLED:
                                    curActivity.finish();
                                    break;
                                case NUMBER_VALID:
                                    if (!Objects.requireNonNull(Message).isEmpty())
                                        SuccessDialog(Message);
                                    // Myparam cannot be null here, because Status is non-empty
                                    // only when the extras bundle existed.
                                    if (Objects.requireNonNull(Myparam).containsKey("PROMONO")) {
                                        PROMONO = Myparam.getString("PROMONO");
                                        if (Myparam.containsKey("PROMOTYPE")) {
                                            PROMOTYPE = Myparam.getString("PROMOTYPE");

                                            // save to Applie Promo
                                            String promocode = PROMONO;
                                            String prmoType = PROMOTYPE;
                                            // The applied type comes from the spinner's current
                                            // selection, while prmoType is the type of the
                                            // promotion picked on the other screen, so both are
                                            // sent to saveAppPromotion.
                                            String ApplPromoType = Utils.StripCode(spType.getSelectedItem().toString());
                                            StatusView(true, "Please wait...");

                                            // The save runs inside fromCallable so the network
                                            // call happens on the io scheduler; an exception
                                            // thrown by it reaches onError below instead of
                                            // onNext.
                                            Observable<SparseArray<String>> observable = Observable.fromCallable(() -> {
                                                SparseArray<String> response = GLOBAL_SESSION.connection.saveAppPromotion(ApplPromoType, prmoType, promocode);
                                                return response;
                                            });

                                            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
                                                @Override
                                                public void onSubscribe(@NonNull Disposable d) {
                                                }

                                                @Override
                                                public void onNext(@NonNull SparseArray<String> result) {
                                                    StatusView(false, "");
                                                    String Status = "";
                                                    String Message = "";
                                                    try {
                                                        // Status "0" is the only success value; an empty
                                                        // status or any other code shows the server's
                                                        // message and skips the refresh.
                                                        Status = Utils.Number_Map_String(result, 0);
                                                        Message = Utils.Number_Map_String(result, 1);
                                                        if (Status.isEmpty()) {
                                                            ErrorDialog(Message);
                                                            return;
                                                        }
                                                        if (!Status.equalsIgnoreCase("0")) {
                                                            ErrorDialog(Message);
                                                            return;
                                                        }
                                                    } catch (Exception e) {
                                                        ErrorDialog(UserMessage.friendly(e));
                                                        return;
                                                    }
                                                    try {
                                                        // This screen opens no dialog of its own, so dialogX may be unset.
                                                        if (dialogX != null) dialogX.dismiss();
                                                        // Reloads the page in view so the newly applied
                                                        // promotion appears in the list.
                                                        RefreshMethod(last_page);
                                                        edtWords.requestFocus();
                                                    } catch (Exception e) {
                                                        try {
                                                            // A failure while refreshing is not shown to the
                                                            // user; an error dialog appears only if
                                                            // fillInStackTrace itself throws.
                                                            e.fillInStackTrace();
                                                        } catch (Exception me) {
                                                            ErrorDialog(UserMessage.friendly(me));
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(@NonNull Throwable e) {
                                                    StatusView(false, "");
                                                    ErrorDialog(UserMessage.friendly(e));
                                                }

                                                @Override
                                                public void onComplete() {
                                                }
                                            });
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // Runs after every result, including RESULT_CANCELED, so the list is reloaded
                    // even when nothing was picked. In the "0" path this reload starts before the
                    // save finishes, and the save's onNext reloads again once it succeeds.
                    RefreshMethod(last_page);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_promotions);
        // The order matters: curActivity must be set before LOCAL_SESSION is built from it, the
        // session before DB_INI reads its APP_ID, and every view binding before loadMain_Controls
        // starts the first load.
        try {
            Binding(null);
            curActivity = this;
            this.session = new LOCAL_SESSION(curActivity);
            DB_INI();
            loadHeader_Controls();
            loadEmpty_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception e) {
            e.fillInStackTrace();
            // A setup failure shows its message and then closes the screen, whether the dialog is
            // dismissed or fails.
            ErrorDialog(e.getMessage(), new DialogListenerCallback() {
                @Override
                public void onClose() {
                    curActivity.finish();
                }

                @Override
                public void onError(Throwable t) {
                    curActivity.finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Rebuilds the session on every resume and reloads global settings when there is no
            // current profile or its primary database name is null or empty.
            this.session = new LOCAL_SESSION(curActivity);
            if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()) {
                GLOBAL_SESSION.ReloadSettings(curActivity, this.session);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            // The "[onResume()]" prefix tells this failure apart from the onCreate one, which
            // shows the bare message; both close the screen afterwards.
            ErrorDialog("[onResume()]" + e.getMessage(), new DialogListenerCallback() {
                @Override
                public void onClose() {
                    curActivity.finish();
                }

                @Override
                public void onError(Throwable t) {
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
     * Fetches promotions for the given type and search words on the io scheduler and handles them
     * on the main thread. Only PROMOTYPE and words are passed to GetAppPromo; PAGE is used only to
     * draw the pager. Paging state is read from GLOBAL_SESSION.connection (TOTAL_PAGES, PAGE_NUM)
     * after the fetch.
     */
    private void SearchRecords(String words, String PROMOTYPE, int PAGE) {

        Observable<List<SysAppPromo>> observable = Observable.fromCallable(() -> {
            List<SysAppPromo> result = GLOBAL_SESSION.connection.GetAppPromo(PROMOTYPE, words);
            return result;
        });

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SysAppPromo>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull List<SysAppPromo> result) {
                // Clears the "Loading Records..." status that RefreshMethod showed before this
                // call.
                StatusView(false, "");

                int TOTAL_PAGES = 0;
                try {
                    TOTAL_PAGES = GLOBAL_SESSION.connection.TOTAL_PAGES;
                } catch (Exception e) {
                    ShowRecords(false);
                    StatusView(false, "");
                    ErrorDialog(UserMessage.friendly(e));
                    return;
                }
                try {
                    // With a page count the footer shows PAGE_NUM/TOTAL_PAGES and the pager is
                    // rebuilt from scratch; without one the footer shows the record count and the
                    // pager is hidden.
                    if (TOTAL_PAGES > 0) {
                        vwPager.setVisibility(View.VISIBLE);
                        txtFooter.setText(Utils.fromHtml("<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" + GLOBAL_SESSION.connection.TOTAL_PAGES + "</b>"));
                        vwPager.removeAllViews();
                        // Every pager button is 200 px wide with 10 px side and 5 px vertical
                        // margins.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(10, 5, 10, 5);

                        if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0) {
                            // Buttons are drawn only when there is more than one page and PAGE is
                            // in range; for a single page the pager stays visible but empty.
                            // Example with PAGE 3 of 5: tRows is 5, giving "<<"(1), 2, 3 as
                            // current, 4, then ">>"(5). With PAGE 1 of 4: tRows is 3, giving 1 as
                            // current, 2, then ">>"(4).
                            if (GLOBAL_SESSION.connection.TOTAL_PAGES != 1 && PAGE <= GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                int tRows = PAGE + 2;
                                if (PAGE > 1) {
                                    // Jumps to page 1; it is drawn only when the user is past the
                                    // first page.
                                    Button firstButton = new Button(curActivity);
                                    firstButton.setLayoutParams(params);
                                    firstButton.setBackground(getDrawable(R.drawable.button_white));
                                    firstButton.setTag(1);
                                    firstButton.setText("<<");
                                    firstButton.setHint("First Page");
                                    firstButton.setOnClickListener((View.OnClickListener) v -> {
                                        int pageNumber = (int) v.getTag();
                                        RefreshMethod(pageNumber);

                                    });
                                    vwPager.addView(firstButton);
                                    // Iterates only over x = PAGE-1, so it adds at most one button
                                    // for the previous page; the x <= 0 guard skips page 0.
                                    for (int x = PAGE - 1; x < PAGE; x++) {
                                        if (x <= 0) continue;
                                        Button newButton = new Button(curActivity);
                                        newButton.setLayoutParams(params);
                                        newButton.setBackground(getDrawable(R.drawable.button_white));
                                        newButton.setTag(x);
                                        newButton.setText(String.valueOf(x));
                                        newButton.setHint("Page " + x);
                                        newButton.setOnClickListener((View.OnClickListener) v -> {
                                            int pageNumber = (int) v.getTag();
                                            RefreshMethod(pageNumber);

                                        });

                                        vwPager.addView(newButton);
                                    }

                                    // The current page uses the button_normal background and gets
                                    // no click listener, so it is highlighted and tapping it does
                                    // nothing.
                                    if (PAGE == GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                        Button pageButton = new Button(curActivity);
                                        pageButton.setLayoutParams(params);
                                        pageButton.setBackground(getDrawable(R.drawable.button_normal));
                                        pageButton.setTag(PAGE);
                                        pageButton.setText(String.valueOf(PAGE));
                                        pageButton.setHint("Page " + PAGE);
                                        vwPager.addView(pageButton);
                                    } else {
                                        Button pageButton = new Button(curActivity);
                                        pageButton.setLayoutParams(params);
                                        pageButton.setBackground(getDrawable(R.drawable.button_normal));
                                        pageButton.setTag(PAGE);
                                        pageButton.setText(String.valueOf(PAGE));
                                        pageButton.setHint("Page " + PAGE);
                                        vwPager.addView(pageButton);
                                    }
                                } else {
                                    Button pageButton = new Button(curActivity);
                                    pageButton.setLayoutParams(params);
                                    pageButton.setBackground(getDrawable(R.drawable.button_normal));
                                    pageButton.setTag(PAGE);
                                    pageButton.setText(String.valueOf(PAGE));
                                    pageButton.setHint("Page " + PAGE);
                                    vwPager.addView(pageButton);
                                }

                                // Adds the next page only, since tRows is PAGE+2; a next page
                                // beyond TOTAL_PAGES is skipped, so nothing is added on the last
                                // page.
                                for (int x = PAGE + 1; x < tRows; x++) {
                                    if (x > GLOBAL_SESSION.connection.TOTAL_PAGES) continue;
                                    Button newButton = new Button(curActivity);
                                    newButton.setLayoutParams(params);
                                    newButton.setBackground(getDrawable(R.drawable.button_white));
                                    newButton.setTag(x);
                                    newButton.setText(String.valueOf(x));
                                    newButton.setHint("Page " + x);
                                    newButton.setOnClickListener((View.OnClickListener) v -> {
                                        int pageNumber = (int) v.getTag();
                                        RefreshMethod(pageNumber);

                                    });
                                    vwPager.addView(newButton);
                                }
                                // Jumps to the last page; its tag holds TOTAL_PAGES, which the
                                // click handler reads back as the page number.
                                if (PAGE < GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                    Button lastButton = new Button(curActivity);
                                    lastButton.setLayoutParams(params);
                                    lastButton.setBackground(getDrawable(R.drawable.button_white));
                                    lastButton.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                    lastButton.setText(">>");
                                    lastButton.setHint("Last Page");
                                    lastButton.setOnClickListener((View.OnClickListener) v -> {
                                        int pageNumber = (int) v.getTag();
                                        RefreshMethod(pageNumber);
                                    });
                                    vwPager.addView(lastButton);
                                }
                            }
                        }


                    } else {
                        txtFooter.setText(Utils.fromHtml("Records <b>" + result.size() + "</b>"));
                        vwPager.setVisibility(View.GONE);
                    }
                    // A new adapter is built for each load from this load's list, so the delete
                    // handler's positions index into the same list it shows.
                    objAdapter = new RecyclerSysAppPromoAdapter(result);
                    listDoc.setAdapter(objAdapter);
                    objAdapter.setOnClickListner(new RecyclerSysAppPromoAdapter.ClickListener() {
                        @Override
                        public void onItemClick(View v, int pos) {

                        }

                        @Override
                        public void onItemLongClick(View v, int pos) {

                        }

                        @Override
                        public void onItemDeleteClick(View v, int pos) {

                            // The record is taken from the list of this load by adapter position;
                            // a null record or a RECID of zero or less is rejected before any
                            // server call.
                            SysAppPromo curRECORD = result.get(pos);
                            try {
                                if (curRECORD == null || curRECORD.RECID <= 0) {
                                    StatusView(false, "");
                                    ErrorDialog("That record is not valid. Please refresh and try again.");
                                } else {
                                    StatusView(true, "Please wait...");

                                    Observable<SparseArray<String>> observable = Observable.fromCallable(() -> {
                                        // Removes by RECID on the io scheduler; as with the save,
                                        // a thrown exception goes to onError rather than onNext.
                                        SparseArray<String> result = GLOBAL_SESSION.connection.removeAppPromotions(curRECORD.RECID);
                                        return result;
                                    });

                                    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
                                        @Override
                                        public void onSubscribe(@NonNull Disposable d) {
                                        }

                                        @Override
                                        public void onNext(@NonNull SparseArray<String> result) {
                                            StatusView(false, "");
                                            String Status = "";
                                            String Message = "";
                                            try {
                                                Status = Utils.Number_Map_String(result, 0);
                                                Message = Utils.Number_Map_String(result, 1);
                                                if (Status.isEmpty()) {
                                                    ErrorDialog(Message);
                                                    return;
                                                }
                                                // Only status "0" means the delete succeeded;
                                                // anything else shows the server's message and
                                                // leaves the list as it is.
                                                if (!Status.equalsIgnoreCase("0")) {
                                                    ErrorDialog(Message);
                                                    return;
                                                }
                                            } catch (Exception e) {
                                                ErrorDialog(UserMessage.friendly(e));
                                                return;
                                            }
                                            try {
                                                // dialogX comes from the base activity and is
                                                // unset unless a dialog was opened there.
                                                if (dialogX != null) dialogX.dismiss();
                                                // Reloads the page in view so the deleted row
                                                // disappears; if that page no longer exists, the
                                                // pager's range check leaves it without buttons.
                                                RefreshMethod(last_page);
                                                edtWords.requestFocus();
                                            } catch (Exception e) {
                                                try {
                                                    e.fillInStackTrace();
                                                } catch (Exception me) {
                                                    ErrorDialog(UserMessage.friendly(me));
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(@NonNull Throwable e) {
                                            StatusView(false, "");
                                            ErrorDialog(UserMessage.friendly(e));
                                        }

                                        @Override
                                        public void onComplete() {
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                StatusView(false, "");
                                ErrorDialog(UserMessage.friendly(e));
                            }
                        }
                    });


                    // The records are shown first, and only then is any error text left on the
                    // shared connection shown in a dialog, so partial results stay visible behind
                    // it.
                    ShowRecords(!result.isEmpty());
                    if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty()) {
                        ErrorDialog(GLOBAL_SESSION.connection.ErrorMessage.toString());
                        return;
                    }

                } catch (Exception e) {
                    // Any failure while building the pager or the adapter hides the list and shows
                    // the placeholder before reporting the error.
                    ShowRecords(false);
                    StatusView(false, "");
                    ErrorDialog(UserMessage.friendly(e));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed fetch only shows an error; the loading status and the previous list
                // stay as they were.
                ErrorDialog(UserMessage.friendly(e));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Runs the screen's first load. The callable makes no server call and always returns status
     * "0" with "Done", keyed like the server responses so the same check applies; onNext then puts
     * the stored query into the search box and loads page 1.
     */
    private void SetupPage() {
        StatusView(true, "Please wait...");
        Observable<SparseArray<String>> observable = Observable.fromCallable(() -> {
            SparseArray<String> result = new SparseArray<>();
            try {
                result.put(0, "0");
                result.put(1, "Done");
                return result;
            } catch (Exception e) {
                e.fillInStackTrace();
                // If building the pair fails, status "E-0006" with the exception message makes
                // onNext show an error instead of loading.
                result.put(0, "E-0006");
                result.put(1, e.getMessage());
                return result;
            }
        });

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull SparseArray<String> result) {
                StatusView(false, "");
                String Status = "";
                String Message = "";
                try {
                    Status = Utils.Number_Map_String(result, 0);
                    Message = Utils.Number_Map_String(result, 1);
                    if (Status.isEmpty()) {
                        ErrorDialog(Message);
                        return;
                    }
                    if (!Status.equalsIgnoreCase("0")) {
                        ErrorDialog(Message);
                        return;
                    }
                } catch (Exception e) {
                    ErrorDialog(UserMessage.friendly(e));
                    return;
                }
                try {
                    // Putting query back in the box keeps the visible text and the filter sent by
                    // RefreshMethod the same.
                    edtWords.setText(query);
                    RefreshMethod(1);
                    edtWords.requestFocus();
                } catch (Exception e) {
                    try {
                        e.fillInStackTrace();
                    } catch (Exception me) {
                        ErrorDialog(UserMessage.friendly(me));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                StatusView(false, "");
                ErrorDialog(UserMessage.friendly(e));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
