/*
 * Shows the list of app widgets for the app and page picked in two spinners, and lets the user add
 * promotion widgets, edit or delete them, and reorder them by drag. Each server call runs through
 * an RxJava Observable on the io scheduler, and its result is handled on the main thread. onCreate
 * wires the views, and loadMain_Controls ends in SetupPage, which leads to RefreshMethod(1).
 * RefreshMethod records the page in last_page and calls SearchRecords. SearchRecords rebuilds the
 * pager buttons and the adapter. Every later refresh (swipe, save, delete, reorder, activity
 * result) reloads last_page.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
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
import com.solrinix.genesis_core.model.SysAppWidget;
import com.solrinix.genesis_core.view.widget.RecyclerSysAppWidgetAdapter;
import com.solrinix.genesis_core.view.widget.spSysAppPromoAdapter;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

/**
 * Builds on MyAppActivity, which supplies StatusView, ErrorDialog, SuccessDialog, Binding,
 * BoldDialog and the shared dialogX used by both the add dialog and the edit dialog.
 */
public class SystemWidgetsActivity extends MyAppActivity {
    /**
     * Footer text, filled by SearchRecords with either "page/total" or a record count.
     */
    TextView txtFooter;
    private TextView MessageEmpty;
    private View EmptyView;
    /**
     * Rebuilt in onCreate, in onResume and in the activity-result callback. DB_INI reads APP_ID
     * and USERCODE from it.
     */
    private LOCAL_SESSION session;
    /**
     * Replaced by a new adapter on every successful fetch. onMovedItem reads the two swapped rows
     * from whichever adapter is current.
     */
    private RecyclerSysAppWidgetAdapter objAdapter;
    /**
     * Set to this in onCreate before any other setup step runs. The callbacks and dialogs use it
     * as their Context.
     */
    private MyAppActivity curActivity = null;
    private RecyclerView listDoc;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The page most recently asked for through RefreshMethod, so refreshes after a save, delete,
     * reorder or swipe stay on the same page.
     */
    private int last_page = 1;
    /**
     * spType supplies the app code and spPage the page code. Both are read through Utils.StripCode
     * on every refresh and save, so each must have a selected item.
     */
    private Spinner spPage, spType;
    /**
     * Container that SearchRecords clears and refills with page buttons on each fetch.
     */
    private LinearLayout vwPager;
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED. The callback shows a dialog based on the
     * returned extras and then reloads the current page.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(@NonNull ActivityResult result) {
                    // Recreated because the launched screen may have changed what LOCAL_SESSION
                    // reads.
                    session = new LOCAL_SESSION(curActivity);
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Bundle extras = data.getExtras();
                            // Both start empty, so a result without extras matches no case in the
                            // switch and shows no dialog.
                            String RESULT_CODE = "";
                            String RESULT_MSG = "";

                            if (extras != null) {
                                if (extras.containsKey("Status"))
                                    RESULT_CODE = extras.getString("Status");
                                if (extras.containsKey("Message"))
                                    RESULT_MSG = extras.getString("Message");
                                // "MSG" is read after "Message", so when both keys are present the
                                // "MSG" text wins.
                                if (extras.containsKey("MSG"))
                                    RESULT_MSG = extras.getString("MSG");
                            }
                            // The status is lowercased, so "X" also closes this screen. "0" shows
                            // a success dialog and "1" an error dialog, each only when there is
                            // message text. Any other code shows nothing.
                            switch (Objects.requireNonNull(RESULT_CODE).toLowerCase()) {
                                case "x" -> curActivity.finish();
                                case "0" ->  {
                                    if (!Objects.requireNonNull(RESULT_MSG).isEmpty())
                                        SuccessDialog(RESULT_MSG);
                                }
                                case "1" -> {
                                    if (!Objects.requireNonNull(RESULT_MSG).isEmpty())
                                        ErrorDialog(RESULT_MSG);
                                }
                            }
                        }
                    }
                    // Runs for every result, including RESULT_CANCELED and results with no data.
                    RefreshMethod(last_page);
                }

            });

    /**
     * Closes this screen. The back button in the header and onBackPressed both go through here.
     */
    void Out(){
        curActivity.finish();
    }
    /**
     * Re-initialises the global session only when GLOBAL_SESSION reports that it needs it. It
     * depends on session already being built, which is why onCreate calls it after creating
     * LOCAL_SESSION.
     */
    void DB_INI(){
        if(GLOBAL_SESSION.NeedsRestart()){
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);
        }
    }
    /**
     * Binds only the footer label. It must run before the first fetch result arrives, because
     * SearchRecords writes into it.
     */
    void loadFooter_Controls(){
        txtFooter = findViewById(R.id.txtFooter);
    }
    /**
     * Sets the header title, hides the right-hand header button and makes the back button close
     * the screen.
     */
    void loadHeader_Controls(){
        final TextView txtHeader = findViewById(R.id.txtHeader);
        final Button btnMenu = findViewById(R.id.btnDone);
        final Button btnBack = findViewById(R.id.btnBack);

        txtHeader.setText(Utils.fromHtml("<b>Widgets</b>"));
        btnMenu.setVisibility(View.GONE);
        btnBack.setOnClickListener(view -> Out());
    }

    /**
     * Binds the empty-state panel that ShowRecords toggles. It also loads the empty-state image
     * from GLOBAL_SESSION.Full_IMAGE_URL_360.
     */
    void loadEmpty_Controls(){
        EmptyView = (View) findViewById(R.id.EmptyForm);
        MessageEmpty = findViewById(R.id.txtEmpty);
        ImageView imgEmpty = findViewById(R.id.imgEmpty);

        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, imgEmpty);
    }
    /**
     * Switches between the list and the empty panel. The empty text is reset on every call,
     * whichever branch is taken.
     */
    private void ShowRecords(boolean Show){
        MessageEmpty.setText(Utils.fromHtml("No records were found."));
        if (Show) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        } else {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Wires the list, the spinners, the add button, swipe-to-refresh and drag-to-reorder, then
     * calls SetupPage to start the first load.
     */
    void loadMain_Controls(){
        final FloatingActionButton btnAdd = findViewById(R.id.btnAdd);
        listDoc = findViewById(R.id.lstEvents);
        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        vwPager = findViewById(R.id.pagePager);
        spType = findViewById(R.id.spType);
        spPage = findViewById(R.id.spPage);

        // A vertical LinearLayoutManager, so the ItemTouchHelper below only needs UP and DOWN drag
        // directions.
        listDoc.setLayoutManager(new LinearLayoutManager(this));
        listDoc.setItemAnimator(new DefaultItemAnimator());

        // Changing the app or the page always jumps back to page 1 of the result pages, rather
        // than staying on last_page.
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                RefreshMethod(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spPage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                RefreshMethod(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Add flow: fetch the promotions for the selected app, open the widget dialog with
        // defaults, and on save send a new PROMOTION widget to the server.
        btnAdd.setOnClickListener(view -> {
            try {
                StatusView(true, "Setup Widget...");
                // Read once here to choose which promotions to load. The save handler reads the
                // spinners again, so it uses whatever they show at save time.
                String APP_NO = Utils.StripCode(spType.getSelectedItem().toString());

                // GetAppPromo runs on an io thread, and the list it returns fills the promotion
                // spinner in onNext on the main thread.
                Observable.fromCallable(() -> GLOBAL_SESSION.connection.GetAppPromo(APP_NO, ""))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SysAppPromo>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) { }
                    @Override
                    public void onNext(@NotNull List<SysAppPromo> result) {
                        StatusView(false, "");
                        try {
                                // One dialog object is created lazily and then reused by both the
                                // add and edit flows.
                                if (dialogX == null)
                                    dialogX = new BoldDialog(curActivity, Gravity.CENTER);
                                // Calling setContentView again gives fresh views each time, so
                                // listeners from an earlier add or edit are not carried over.
                                dialogX.setContentView(R.layout.dialog_edit_app_widget);
                                // The view with id title is held in txtMessage and the view with
                                // id message in txtTitle. The setText calls further down follow
                                // this pairing.
                                TextView txtMessage = dialogX.findViewById(R.id.title);
                                TextView txtTitle = dialogX.findViewById(R.id.message);
                                ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
                                Button btnSave = dialogX.findViewById(R.id.button);
                                TextInputEditText edtLineNo = dialogX.findViewById(R.id.edtLineNo);
                                Spinner spLayout = dialogX.findViewById(R.id.spLayout);
                                TextInputEditText edtDesc = dialogX.findViewById(R.id.edtDesc);
                                View vwParam = dialogX.findViewById(R.id.vwParam);
                                Spinner spPromotion = dialogX.findViewById(R.id.spPromotion);
                                TextInputEditText edtMaxItem = dialogX.findViewById(R.id.edtMaxItem);
                                Switch swtDisplay = dialogX.findViewById(R.id.swtDisplay);
                                Switch swtMore = dialogX.findViewById(R.id.swtViewMore);

                                btnClose.setOnClickListener(view -> dialogX.dismiss());
                                // The spinner items are the SysAppPromo objects themselves, which
                                // is why the save handler casts getSelectedItem back to
                                // SysAppPromo.
                                spPromotion.setAdapter(new spSysAppPromoAdapter(curActivity, R.layout.combo_item, R.id.txtTitle, result));
                                // Defaults for a new widget: layout entry 1, 8 items, display off,
                                // "view more" on, and the promotion section visible.
                                spLayout.setSelection(1);
                                edtMaxItem.setText(String.valueOf(8));
                                swtDisplay.setChecked(false);
                                swtMore.setChecked(true);
                                vwParam.setVisibility(View.VISIBLE);

                                // Builds a fresh SysAppWidget from the dialog fields. It has no
                                // RECID set here, and the type is always PROMOTION.
                                btnSave.setOnClickListener(view -> {
                                    SysAppWidget obj = new SysAppWidget();

                                    // This APP_NO shadows the one captured for the promotion
                                    // fetch. It and PAGE_NO are read from the spinners at the
                                    // moment Save is pressed.
                                    String APP_NO = Utils.StripCode(spType.getSelectedItem().toString());
                                    String PAGE_NO = Utils.StripCode(spPage.getSelectedItem().toString());

                                    obj.LINE = Utils.String2Int((Objects.requireNonNull(edtLineNo.getText())).toString());
                                    obj.TYPE = "PROMOTION";
                                    obj.APP = APP_NO;
                                    obj.PAGE = PAGE_NO;
                                    obj.LAYOUT = Utils.StripCode(spLayout.getSelectedItem().toString());
                                    obj.DESCRIPTION = (Objects.requireNonNull(edtDesc.getText())).toString();
                                    // PARAM is the PROMOTION code of the selected promotion, or ""
                                    // when nothing is selected. The empty case is rejected a few
                                    // lines below.
                                    obj.PARAM =  spPromotion.getSelectedItem() == null ? "" : ((SysAppPromo)spPromotion.getSelectedItem()).PROMOTION;
                                    // A blank description falls back to the promotion's
                                    // CPR_DESCRIPTION, or "" when no promotion is selected.
                                    if (obj.DESCRIPTION.isEmpty())
                                        obj.DESCRIPTION =  spPromotion.getSelectedItem() == null ? "" : ((SysAppPromo)spPromotion.getSelectedItem()).CPR_DESCRIPTION;
                                    // Line number and maximum item count are converted with
                                    // Utils.String2Int from the raw edit text.
                                    obj.MAX_ITEMS = Utils.String2Int((Objects.requireNonNull(edtMaxItem.getText())).toString());
                                    obj.DISPLAY = swtDisplay.isChecked() ? "Y" : "N";
                                    obj.VIEW_MORE  = !swtMore.isChecked() ? "N" : "Y";


                                    // Only a widget with a chosen promotion is sent. Otherwise an
                                    // error is shown and the dialog stays open for correction.
                                    if (!obj.PARAM.isEmpty()) {
                                        StatusView(true, "Please wait...");
                                        Observable.fromCallable(() -> GLOBAL_SESSION.connection.saveAppWidget(obj))
                                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
                                            @Override
                                            public void onSubscribe(@NotNull Disposable d) { }
                                            @Override
                                            public void onNext(@NotNull SparseArray<String> result) {
                                                StatusView(false, "");
                                                try {
                                                    // The server reply is a SparseArray where key 0
                                                    // holds the status code and key 1 the message. Only
                                                    // code "0" counts as success.
                                                    String StatusCode = Utils.Number_Map_String(result, 0);
                                                    String StatusMessage = Utils.Number_Map_String(result, 1);

                                                    // An empty or non-"0" code shows the server message
                                                    // and returns early, so the dialog stays open and no
                                                    // refresh happens.
                                                    if (StatusCode.isEmpty()){
                                                        ErrorDialog(StatusMessage);
                                                        return;
                                                    }
                                                    if (!StatusCode.equalsIgnoreCase("0")){
                                                        ErrorDialog(StatusMessage);
                                                        return;
                                                    }
                                                } catch (Exception e) {
                                                    ErrorDialog(UserMessage.friendly(e));
                                                    return;
                                                }
                                                try {
                                                    // Reached only on success. The dialog closes and the
                                                    // current page is reloaded so the new row appears.
                                                    dialogX.dismiss();
                                                    RefreshMethod(last_page);
                                                } catch (Exception e) {
                                                    try {
                                                        e.fillInStackTrace();
                                                    } catch (Exception l){
                                                        ErrorDialog(UserMessage.friendly(l));
                                                    }
                                                }
                                            }
                                            @Override
                                            public void onError(@NotNull Throwable e) {
                                                StatusView(false, "");
                                                ErrorDialog(UserMessage.friendly(e));
                                            }
                                            @Override
                                            public void onComplete() {
                                            }
                                        });
                                    } else {
                                        // Also shown when the promotion list from the server was
                                        // empty, since the spinner then has no selection.
                                        ErrorDialog("Please Select Promotion");
                                    }
                                });
                            // Sets the title view to "New Promotion Widget" and clears the message
                            // view, following the swapped id pairing above.
                            txtTitle.setText(Utils.fromHtml(""));
                            txtMessage.setText(Utils.fromHtml("New Promotion Widget"));
                            // Skipped when the activity is finishing, because the fetch may
                            // complete after the user has left the screen.
                            if (!isFinishing() && null != dialogX)
                                dialogX.show();
                        } catch (Exception e) {
                            StatusView(false, "");
                            ErrorDialog(UserMessage.friendly(e));
                        }
                    }
                    @Override
                    public void onError(@NotNull Throwable e) {
                        StatusView(false, "");
                        ErrorDialog(UserMessage.friendly(e));
                    }
                    @Override
                    public void onComplete() { }
                });
            } catch (Exception e) {
                StatusView(false, "");
                ErrorDialog(UserMessage.friendly(e));
            }
        });
        // Puts the app spinner on its first entry before the first load reads it.
        spType.setSelection(0);
        // The swipe spinner is cleared at once. RefreshMethod shows its own progress through
        // StatusView while the fetch runs.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(last_page);
        });
        // Drag-to-reorder: rows can be dragged up or down, swiping is turned off, and each
        // accepted move is passed to the adapter's swapItems.
        ItemTouchHelper mIth =
                new ItemTouchHelper(
                        new ItemTouchHelper.Callback() {
                            @Override
                            public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                                        @NonNull RecyclerView.ViewHolder viewHolder) {
                                // Drag up or down only. A swipe flag of 0 means onSwiped is never
                                // triggered.
                                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

                                return makeMovementFlags(dragFlags, 0);
                            }

                            // A move is accepted only between neighbouring positions. For example,
                            // a drag from 2 to 3 swaps those rows, while a jump from 2 to 4
                            // returns false and nothing moves.
                            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                                final int fromPos = source.getAdapterPosition();
                                final int toPos = target.getAdapterPosition();
                                // move item in `fromPos` to `toPos` in adapter.
                                if (Math.abs(fromPos - toPos) == 1) {
                                    ((RecyclerSysAppWidgetAdapter) Objects.requireNonNull(recyclerView.getAdapter())).swapItems(fromPos, toPos);
                                    return true;// true if moved, false otherwise
                                } else {
                                    return false;
                                }
                            }

                            @Override
                            public boolean isLongPressDragEnabled() {
                                // Keeps the default behaviour, so a long press starts the drag.
                                return super.isLongPressDragEnabled();
                            }

                            @Override
                            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                                super.clearView(recyclerView, viewHolder);

                                // Restores full opacity when a drag ends, in case the row was
                                // dimmed during the drag.
                                viewHolder.itemView.setAlpha(1.0f);
                            }

                            // Left empty because swiping is disabled in getMovementFlags.
                            @Override
                            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int i) {
                            }
                        });
        // SetupPage comes after all listeners are in place, because its result triggers the first
        // RefreshMethod.
        mIth.attachToRecyclerView(listDoc);
        SetupPage();
    }
    /**
     * Records Page in last_page before fetching, so later refreshes reload it. The spinners supply
     * the app and page codes, and StatusView stays on until SearchRecords' observer turns it off.
     */
    void RefreshMethod(int Page){
        last_page = Page;
        String APP_NO = Utils.StripCode(spType.getSelectedItem().toString());
        String PAGE_NO = Utils.StripCode(spPage.getSelectedItem().toString());
        StatusView(true, "Loading Records...");
        SearchRecords(APP_NO, PAGE_NO, Page);
    }
    /**
     * The set-up steps run in a fixed order. curActivity and session must exist before DB_INI, and
     * the header, empty and footer views must be bound before loadMain_Controls starts the first
     * load. Any exception shows its message, and closing that dialog finishes the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_widgets);

        try {
            // Binding is called before curActivity is assigned, so it must not depend on that
            // field.
            Binding(null);
            curActivity = this;
            session = new LOCAL_SESSION(this);
            DB_INI();
            loadHeader_Controls();
            loadEmpty_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception e){
            e.fillInStackTrace();
            // Closing the dialog or a failure while showing it both end this screen, because the
            // controls may be only partly set up.
            ErrorDialog(e.getMessage(), new DialogListenerCallback() {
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
    /**
     * Rebuilds the local session and reloads the settings when there is no current profile, or
     * when its Primary_DB_NAME is null or empty. A failure shows an error tagged "[onResume()]"
     * and then closes the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            session = new LOCAL_SESSION(curActivity);
            // The null checks run in order, so Primary_DB_NAME is only read when CurrentProfile
            // exists.
            if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()) {
                GLOBAL_SESSION.ReloadSettings(curActivity, session);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog("[onResume()]" + e.getMessage(), new DialogListenerCallback() {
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
    /**
     * Calls Out after the default back handling, so the screen finishes through the same path as
     * the header back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Out();
    }

    /**
     * Loads the widgets for an app and page code on an io thread, then on the main thread rebuilds
     * the pager, the adapter and its click handlers, and the empty state.
     */
    private void SearchRecords(String APP_NO, String PAGE_NO, int Page){
        // GetAppWidget gets only the app and page codes. Page is used here only to lay out the
        // pager buttons, and PAGE_NUM and TOTAL_PAGES are read back from the connection.
        Observable.fromCallable(() -> GLOBAL_SESSION.connection.GetAppWidget(APP_NO, PAGE_NO, ""))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SysAppWidget>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) { }
            @Override
            public void onNext(@NotNull List<SysAppWidget> result) {
                StatusView(false, "");
                try {
                    // TOTAL_PAGES read from the connection after the call decides whether a pager
                    // is shown (greater than 0) or a plain record count is shown instead.
                    int PAGE_SIZE = GLOBAL_SESSION.connection.TOTAL_PAGES;

                    try {
                        if (PAGE_SIZE > 0) {
                            vwPager.setVisibility(View.VISIBLE);

                            // The footer shows the connection's PAGE_NUM over TOTAL_PAGES, for
                            // example "3/5".
                            txtFooter.setText(Utils.fromHtml("<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" +GLOBAL_SESSION.connection.TOTAL_PAGES + "</b>"));
                            // Old buttons are removed first, so each fetch shows only the buttons
                            // for the current page.
                            vwPager.removeAllViews();

                            // Width 200 and margins 10/5 are in pixels, not dp.
                            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lparams.setMargins(10, 5, 10, 5);

                            // Buttons are built only when there is more than one page and Page is
                            // in range. With TOTAL_PAGES 1 the pager stays visible but empty.
                            if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0 && GLOBAL_SESSION.connection.TOTAL_PAGES != 1 && Page <= GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                // Buttons run from one before Page to one after it. For Page 3 of
                                // 5 the row is: << 2 3 4 >>. For Page 1 of 5 it is: 1 2 >>. For
                                // Page 5 of 5 it is: << 4 5.
                                int start = Page;
                                int end = start + 2;

                                // The "<<" button and the previous-page button appear only when
                                // Page is after page 1. The "<<" tag 1 is the page it loads.
                                if (start > 1) {
                                    Button btn0 = new Button(curActivity);
                                    btn0.setLayoutParams(lparams);
                                    btn0.setBackground(getDrawable(R.drawable.button_white));
                                    btn0.setTag(1);
                                    btn0.setText("<<");
                                    btn0.setHint("First Page");
                                    btn0.setOnClickListener(view -> {
                                        int val = (int) view.getTag();
                                        RefreshMethod(val);
                                    });
                                    vwPager.addView(btn0);

                                    // Runs once, for p = Page - 1, which is always at least 1 here
                                    // because start > 1.
                                    for (int p = start - 1; p < start; p++) {
                                        if (p > 0) {
                                            Button btn1 = new Button(curActivity);
                                            btn1.setLayoutParams(lparams);
                                            btn1.setBackground(getDrawable(R.drawable.button_white));
                                            btn1.setTag(p);
                                            btn1.setText(String.valueOf(p));
                                            btn1.setHint("Page " + p);
                                            btn1.setOnClickListener(view -> {
                                                int val = (int) view.getTag();
                                                RefreshMethod(val);
                                            });
                                            vwPager.addView(btn1);
                                        }
                                    }
                                    // The current page button gets the normal background and no
                                    // click listener, so tapping it does nothing. Both branches
                                    // build the same button.
                                    if (start == GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                        Button btn2 = new Button(curActivity);
                                        btn2.setLayoutParams(lparams);
                                        btn2.setBackground(getDrawable(R.drawable.button_normal));
                                        btn2.setTag(Page);
                                        btn2.setText(String.valueOf(Page));
                                        btn2.setHint("Page " + Page);
                                        vwPager.addView(btn2);
                                    } else {
                                        Button btn2 = new Button(curActivity);
                                        btn2.setLayoutParams(lparams);
                                        btn2.setBackground(getDrawable(R.drawable.button_normal));
                                        btn2.setTag(Page);
                                        btn2.setText(String.valueOf(Page));
                                        btn2.setHint("Page " + Page);
                                        vwPager.addView(btn2);
                                    }
                                } else {
                                    Button btn2 = new Button(curActivity);
                                    btn2.setLayoutParams(lparams);
                                    btn2.setBackground(getDrawable(R.drawable.button_normal));
                                    btn2.setTag(Page);
                                    btn2.setText(String.valueOf(Page));
                                    btn2.setHint("Page " + Page);
                                    vwPager.addView(btn2);
                                }

                                // Forward buttons run from Page + 1 up to but not including Page +
                                // 2, so at most one follows. Any past TOTAL_PAGES is skipped.
                                start += 1;
                                for (int f = start; f < end; f++) {
                                    if (f <=  GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                        Button btn0 = new Button(curActivity);
                                        btn0.setLayoutParams(lparams);
                                        btn0.setBackground(getDrawable(R.drawable.button_white));
                                        btn0.setTag(f);
                                        btn0.setText(String.valueOf(f));
                                        btn0.setHint("Page " + f);
                                        btn0.setOnClickListener(view -> {
                                            int val = (int) view.getTag();
                                            RefreshMethod(val);
                                        });
                                        vwPager.addView(btn0);
                                    }
                                }
                                // The ">>" button is tagged with TOTAL_PAGES and appears only when
                                // Page is before the last page.
                                if (Page < GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                    Button btn0 = new Button(curActivity);
                                    btn0.setLayoutParams(lparams);
                                    btn0.setBackground(getDrawable(R.drawable.button_white));
                                    btn0.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                    btn0.setText(">>");
                                    btn0.setHint("Last Page");
                                    btn0.setOnClickListener(view -> {
                                        int val = (int) view.getTag();
                                        RefreshMethod(val);
                                    });
                                    vwPager.addView(btn0);
                                }
                            }
                        } else {
                            // With no page count from the server, the footer shows the number of
                            // rows returned and the pager is hidden.
                            txtFooter.setText(Utils.fromHtml("Records <b>" + result.size() + "</b>"));
                            vwPager.setVisibility(View.GONE);
                        }

                        // Each fetch installs a new adapter and new listeners, so handlers from an
                        // earlier fetch are dropped with the old adapter.
                        objAdapter = new RecyclerSysAppWidgetAdapter(result);
                        listDoc.setAdapter(objAdapter);

                        objAdapter.setOnClickListner(new RecyclerSysAppWidgetAdapter.ClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                // Reads the row from the list delivered by this fetch, using the
                                // adapter position that was clicked.
                                SysAppWidget val = result.get(position);
                                try {
                                    // Only saved rows (RECID above 0) can be edited. Anything else
                                    // gets the invalid-parameter error.
                                    if (val != null && val.RECID > 0) {
                                         try {
                                            StatusView(true, "Loading Widget...");
                                            String APP_NO = Utils.StripCode(spType.getSelectedItem().toString());
                                            Observable.fromCallable(() -> GLOBAL_SESSION.connection.GetAppPromo(APP_NO, ""))
                                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SysAppPromo>>() {

                                                @Override
                                                public void onSubscribe(@NotNull Disposable d) { }
                                                @Override
                                                public void onNext(@NotNull List<SysAppPromo> result) {
                                                    StatusView(false, "");
                                                    try {
                                                        if (dialogX == null)
                                                            dialogX = new BoldDialog(curActivity, Gravity.CENTER);
                                                        dialogX.setContentView(R.layout.dialog_edit_app_widget);
                                                        TextView txtMessage = dialogX.findViewById(R.id.title);
                                                        TextView txtTitle = dialogX.findViewById(R.id.message);
                                                        ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
                                                        Button btnSave = dialogX.findViewById(R.id.button);
                                                        TextInputEditText edtLineNo = dialogX.findViewById(R.id.edtLineNo);
                                                        Spinner spLayout = dialogX.findViewById(R.id.spLayout);
                                                        TextInputEditText edtDesc = dialogX.findViewById(R.id.edtDesc);
                                                        View vwParam = dialogX.findViewById(R.id.vwParam);
                                                        Spinner spPromotion = dialogX.findViewById(R.id.spPromotion);
                                                        TextInputEditText edtMaxItem = dialogX.findViewById(R.id.edtMaxItem);
                                                        Switch swtDisplay = dialogX.findViewById(R.id.swtDisplay);
                                                        Switch swtMore = dialogX.findViewById(R.id.swtViewMore);

                                                        btnClose.setOnClickListener(view -> dialogX.dismiss());
                                                        // The layout spinner is set by position: CAROUSEL
                                                        // selects entry 1 and any other value selects entry
                                                        // 0. The order of the spinner entries must match
                                                        // this.
                                                        if (val.LAYOUT.equals("CAROUSEL")) {
                                                            spLayout.setSelection(1);
                                                        } else {
                                                            spLayout.setSelection(0);
                                                        }
                                                        edtDesc.setText(val.DESCRIPTION);
                                                        spPromotion.setAdapter(new spSysAppPromoAdapter(curActivity, R.layout.combo_item, R.id.txtTitle, result));
                                                        // The selection is found with indexOf on a probe
                                                        // that carries only PROMOTION and APP, so it depends
                                                        // on SysAppPromo equality matching those fields. If
                                                        // nothing matches, indexOf gives -1.
                                                        SysAppPromo prmTemp = new SysAppPromo();
                                                        prmTemp.PROMOTION = val.PARAM;
                                                        prmTemp.APP = val.APP;
                                                        spPromotion.setSelection(result.indexOf(prmTemp));
                                                        edtMaxItem.setText(String.valueOf(val.MAX_ITEMS));
                                                        edtLineNo.setText(String.valueOf(val.LINE));
                                                        swtDisplay.setChecked(val.DISPLAY.equalsIgnoreCase("Y"));
                                                        swtMore.setChecked(val.VIEW_MORE.equalsIgnoreCase("Y"));
                                                        // The promotion section is shown only for PROMOTION
                                                        // widgets.
                                                        vwParam.setVisibility(View.GONE);
                                                        if (val.TYPE.equalsIgnoreCase("PROMOTION")) {
                                                            vwParam.setVisibility(View.VISIBLE);
                                                        } else {
                                                            // Other widget types get PARAM "N/A" right away.
                                                            // That keeps the non-empty check on save passing,
                                                            // and the save does not overwrite it.
                                                            val.PARAM = "N/A";
                                                        }
                                                        // Writes the edited values straight into the row
                                                        // object held by the list before the server is
                                                        // called, so the in-memory row changes even if the
                                                        // save then fails.
                                                        btnSave.setOnClickListener(view -> {
                                                            val.LINE = Utils.String2Int((Objects.requireNonNull(edtLineNo.getText())).toString());
                                                            val.LAYOUT = Utils.StripCode(spLayout.getSelectedItem().toString());
                                                            val.DESCRIPTION = (Objects.requireNonNull(edtDesc.getText())).toString();
                                                            if (val.TYPE.equalsIgnoreCase("PROMOTION")) {
                                                                val.PARAM = spPromotion.getSelectedItem() == null ? "" : ((SysAppPromo) spPromotion.getSelectedItem()).PROMOTION;
                                                            }
                                                            val.MAX_ITEMS = Utils.String2Int((Objects.requireNonNull(edtMaxItem.getText())).toString());
                                                            val.DISPLAY = swtDisplay.isChecked() ? "Y" : "N";
                                                            val.VIEW_MORE  = !swtMore.isChecked() ? "N" : "Y";

                                                            // Same rule as for adding: an empty PARAM means no
                                                            // promotion is chosen and nothing is sent.
                                                            if (!val.PARAM.isEmpty()) {
                                                                StatusView(true, "Please wait...");
                                                                Observable.fromCallable(() -> GLOBAL_SESSION.connection.saveAppWidget(val))
                                                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
                                                                    @Override
                                                                    public void onSubscribe(@NotNull Disposable d) { }
                                                                    @Override
                                                                    public void onNext(@NotNull SparseArray<String> result) {
                                                                        StatusView(false, "");
                                                                        try {
                                                                            String StatusCode = Utils.Number_Map_String(result, 0);
                                                                            String StatusMessage = Utils.Number_Map_String(result, 1);

                                                                            if (StatusCode.isEmpty()){
                                                                                ErrorDialog(StatusMessage);
                                                                                return;
                                                                            }
                                                                            if (!StatusCode.equalsIgnoreCase("0")){
                                                                                ErrorDialog(StatusMessage);
                                                                                return;
                                                                            }
                                                                        } catch (Exception e) {
                                                                            ErrorDialog(UserMessage.friendly(e));
                                                                            return;
                                                                        }
                                                                        try {
                                                                             dialogX.dismiss();
                                                                             RefreshMethod(last_page);
                                                                        } catch (Exception e) {
                                                                            try {
                                                                                 e.fillInStackTrace();
                                                                            } catch (Exception l){
                                                                                ErrorDialog(UserMessage.friendly(l));
                                                                            }
                                                                        }
                                                                    }
                                                                    @Override
                                                                    public void onError(@NotNull Throwable e) {
                                                                         StatusView(false, "");
                                                                         ErrorDialog(UserMessage.friendly(e));
                                                                    }
                                                                    @Override
                                                                    public void onComplete() {
                                                                    }
                                                                });
                                                            } else {
                                                                ErrorDialog("Please Select Promotion");
                                                            }
                                                        });
                                                        // The message view shows the row's current line
                                                        // number and the title view shows its type,
                                                        // following the swapped id pairing.
                                                        txtTitle.setText(Utils.fromHtml("Current Line <strong>#" + val.LINE + "</strong>"));
                                                        txtMessage.setText(Utils.fromHtml("Widget: " + val.TYPE));
                                                        if (!isFinishing() && null != dialogX)
                                                             dialogX.show();
                                                    } catch (Exception e) {
                                                        StatusView(false, "");
                                                        ErrorDialog(UserMessage.friendly(e));
                                                    }
                                                }
                                                @Override
                                                public void onError(@NotNull Throwable e) {
                                                    // Shows the error when the promotion fetch fails.
                                                    ErrorDialog(UserMessage.friendly(e));
                                                }
                                                @Override
                                                public void onComplete() { }
                                            });
                                        } catch (Exception e) {
                                            StatusView(false, "");
                                            ErrorDialog(UserMessage.friendly(e));
                                        }
                                    } else {
                                        StatusView(false, "");
                                         ErrorDialog("That parameter is not valid. Please check the value and try again.");
                                    }
                                } catch (Exception e) {
                                    StatusView(false, "");
                                    ErrorDialog(UserMessage.friendly(e));
                                }
                            }
                            @Override
                            public void onItemLongClick(View v, int position) { }
                            @Override
                            public void onDeleteClick(View v, int position) {
                                // Delete looks up the row by the position reported by the adapter,
                                // in the list from this fetch.
                                SysAppWidget val = result.get(position);
                                if (null != val) {
                                    try {
                                        // Only saved PROMOTION rows can be deleted. For any other
                                        // row the tap does nothing and shows no message.
                                        if (val.RECID > 0 && val.TYPE.equalsIgnoreCase("PROMOTION")) {
                                            // A copy of the row that the background callable
                                            // captures to pass its RECID to removeAppWidget.
                                            SysAppWidget finalVal = val;
                                            StatusView(true, "Please wait...");
                                            Observable.fromCallable(() -> GLOBAL_SESSION.connection.removeAppWidget(finalVal.RECID))
                                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
                                                @Override
                                                public void onSubscribe(@NotNull Disposable d) { }
                                                @Override
                                                public void onNext(@NotNull SparseArray<String> result) {
                                                    StatusView(false, "");
                                                    try {
                                                        String StatusCode = Utils.Number_Map_String(result, 0);
                                                        String StatusMessage = Utils.Number_Map_String(result, 1);

                                                        if (StatusCode.isEmpty()){
                                                             ErrorDialog(StatusMessage);
                                                            return;
                                                        }
                                                        if (!StatusCode.equalsIgnoreCase("0")){
                                                             ErrorDialog(StatusMessage);
                                                            return;
                                                        }
                                                    } catch (Exception e) {
                                                         ErrorDialog(UserMessage.friendly(e));
                                                        return;
                                                    }
                                                    try {
                                                        // After a successful delete the current page is
                                                        // reloaded so the row disappears.
                                                        RefreshMethod(last_page);
                                                    } catch (Exception e) {
                                                        try {
                                                             e.fillInStackTrace();
                                                        } catch (Exception l){
                                                            ErrorDialog(UserMessage.friendly(l));
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(@NotNull Throwable e) {
                                                     StatusView(false, "");
                                                     ErrorDialog(UserMessage.friendly(e));
                                                }

                                                @Override
                                                public void onComplete() { }
                                            });
                                        }
                                    } catch (Exception e) {
                                        StatusView(false, "");
                                          ErrorDialog(UserMessage.friendly(e));
                                    }
                                }
                            }
                            @Override
                            public void onMovedItem(int fromPosition, int toPosition) {
                                SysAppWidget item1 = objAdapter.getItem(fromPosition);
                                SysAppWidget item2 = objAdapter.getItem(toPosition);

                                int LINE = item1.LINE;
                                item1.LINE = item2.LINE;
                                item2.LINE = LINE;

                                // After the swap the two lines differ only if they differed
                                // before, so rows that share a line number cause no server call.
                                if (item2.LINE != item1.LINE) {
                                    StatusView(true, "Please wait...");
                                    // Both record ids are sent with their new lines, along with
                                    // the page and app taken from the first row.
                                    Observable.fromCallable(() -> GLOBAL_SESSION.connection.changeAppWidgetLine(item1.PAGE, item1.APP, item1.RECID, item1.LINE, item2.RECID, item2.LINE))
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
                                        @Override
                                        public void onSubscribe(@NotNull Disposable d) { }
                                        @Override
                                        public void onNext(@NotNull SparseArray<String> result) {
                                            StatusView(false, "");
                                            try {
                                                String StatusCode = Utils.Number_Map_String(result, 0);
                                                String StatusMessage = Utils.Number_Map_String(result, 1);

                                                if (StatusCode.isEmpty()){
                                                    ErrorDialog(StatusMessage);
                                                    return;
                                                }
                                                if (!StatusCode.equalsIgnoreCase("0")){
                                                    ErrorDialog(StatusMessage);
                                                    return;
                                                }
                                            } catch (Exception e) {
                                                ErrorDialog(UserMessage.friendly(e));
                                                return;
                                            }
                                            try {
                                                RefreshMethod(last_page);
                                            } catch (Exception e) {
                                                try {
                                                    e.fillInStackTrace();
                                                } catch (Exception l){
                                                    ErrorDialog(UserMessage.friendly(l));
                                                }
                                            }
                                        }
                                        @Override
                                        public void onError(@NotNull Throwable e) {
                                            StatusView(false, "");
                                            ErrorDialog(UserMessage.friendly(e));
                                        }
                                        @Override
                                        public void onComplete() {
                                        }
                                    });
                                }
                            }
                        });
                        // Shows the empty panel when the fetch returned no rows.
                        ShowRecords(!result.isEmpty());
                        // Any error text left on the connection is shown even when rows were
                        // returned, so a partial result still reports its problem.
                        if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty()) {
                            ErrorDialog(GLOBAL_SESSION.connection.ErrorMessage.toString());
                        }
                    } catch (Exception e) {
                        // Any failure while building the pager or adapter hides the list behind
                        // the empty panel and shows the error.
                        ShowRecords(false);
                        StatusView(false, "");
                        ErrorDialog(UserMessage.friendly(e));
                    }
                }
                catch (Exception e) {
                    ShowRecords(false);
                    StatusView(false, "");
                    ErrorDialog(UserMessage.friendly(e));
                }
            }
            @Override
            public void onError(@NotNull Throwable e) {
                StatusView(false, "");
                ErrorDialog(UserMessage.friendly(e));
            }
            @Override
            public void onComplete() {}
        });
    }
    /**
     * Runs a trivial background step and, on a "0" status, loads page 1. It is the only caller
     * that starts the first fetch.
     */
    private void SetupPage(){
        StatusView(true, "Please wait...");
        Observable.fromCallable(() -> {
            // The result uses the same code/message layout as the server replies, so onNext can
            // decode it with the shared status check.
            SparseArray<String> result = new SparseArray<>();

            try {
                result.put(0, "0");
                result.put(1, "Done");
                return result;
            } catch (Exception e) {
                e.fillInStackTrace();
                result.put(0, "E-0006");
                result.put(1, e.getMessage());
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) { }
            @Override
            public void onNext(@NotNull SparseArray<String> result) {
                StatusView(false, "");
                try {
                    String StatusCode = Utils.Number_Map_String(result, 0);
                    String StatusMessage = Utils.Number_Map_String(result, 1);

                    if (StatusCode.isEmpty()) {
                        ErrorDialog(StatusMessage);
                        return;
                    }

                    // Code "0" leads to RefreshMethod(1). Any other code, such as E-0006, shows
                    // the message, and the list stays unloaded.
                    if (StatusCode.equalsIgnoreCase("0")) {
                        try {
                            RefreshMethod(1);
                        } catch (Exception e) {
                            try {
                                e.fillInStackTrace();
                            } catch (Exception l) {
                                ErrorDialog(UserMessage.friendly(l));
                            }
                        }
                    } else {
                        try {
                            ErrorDialog(StatusMessage);
                        } catch (Exception e) {
                            ErrorDialog(UserMessage.friendly(e));
                        }
                    }
                } catch (Exception e) {
                    ErrorDialog(UserMessage.friendly(e));
                }
            }
            @Override
            public void onError(@NotNull Throwable e) {
                StatusView(false, "");
                ErrorDialog(UserMessage.friendly(e));
            }
            @Override
            public void onComplete() {
            }
        });
    }
}
