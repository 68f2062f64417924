/*
 * Shows a searchable, paged list of promotion headers for the type passed in the PROMO_TYPE extra,
 * and hands the tapped one back to the caller. onCreate reads the extras and session, sets up the
 * header, empty view and footer, then loadMain_Controls prepares the list and starts loading.
 * Every reload goes through RefreshMethod, which records the page and calls SearchRecords.
 * SearchRecords fetches off the main thread, then on the main thread rebuilds the pager buttons
 * from the connection's page counters, replaces the adapter and toggles the empty view. The query
 * and last_page fields carry state between the search box, pager buttons, swipe refresh and
 * results from launched screens.
 */
package com.solrinix.genesis_core.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.widget.RecyclerSysPromoHdrAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class SelectPromoHDRActivity extends MyAppActivity
{
    /**
     * Set to this in onCreate before anything uses it. Dialogs, image loading, button creation and
     * finish calls all go through it.
     */
    private MyAppActivity  curActivity = null;
    /**
     * Rebuilt in onCreate, onResume and after a launched screen returns. DB_INI reads its APP_ID
     * and USERCODE, so it must exist before DB_INI runs.
     */
    private LOCAL_SESSION  session;
    private TextInputEditText    edtWords;
    private RecyclerView   listDoc;
    private SwipeRefreshLayout     swipeRefreshLayout;
    private RecyclerSysPromoHdrAdapter     objAdapter;
    private           View           EmptyView;
    private           TextView       MessageEmpty;
    /**
     * Search text kept across reloads. It changes only when Enter or Search is pressed in
     * edtWords, so typing alone doesn't change what a swipe or a pager button fetches.
     */
    private           String         query         = "";
    /**
     * Stays empty unless the caller passes PROMO_TYPE. It picks the header title and is passed to
     * every fetch.
     */
    private           String         PROMO_TYPE    = "";
    private           LinearLayout   vwPager;
    /**
     * Page of the most recent RefreshMethod call, reused by swipe refresh and after a launched
     * screen returns.
     */
    private           int            last_page     = 1;

    TextView   txtFooter;

    /**
     * Finishes without setting a result, so unless an item was picked the caller gets the default
     * cancelled result.
     */
    void Out()
    {
        curActivity.finish();
    }
    /**
     * Must run before loadHeader_Controls, because the title switch reads PROMO_TYPE. When the
     * shared session reports it needs a restart, it is rebuilt from this session's APP_ID and its
     * local parameters are reloaded for USERCODE.
     */
    void DB_INI()
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("PROMO_TYPE")){PROMO_TYPE = extras.getString("PROMO_TYPE");}
        }
        if (GLOBAL_SESSION.NeedsRestart())
        {
            GLOBAL_SESSION.ini(curActivity,session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity,session.USERCODE);
        }
    }
    void  loadFooter_Controls() {txtFooter = findViewById(R.id.txtFooter);}
    void  loadHeader_Controls()
    {
        TextView txtTitle = findViewById(R.id.txtHeader);

        // Example: "CPR" gives the contract title and "VAR" the variant title. An empty or unknown
        // type falls through to the generic title.
        switch (PROMO_TYPE) {
            case "CPR":
                txtTitle.setText(Utils.fromHtml("<b>Genesis Contract Promotions</b>"));
                break;
            case "VAR":
                txtTitle.setText(Utils.fromHtml("<b>Genesis Variant Promotions</b>"));
                break;
            default:
                txtTitle.setText(Utils.fromHtml("<b>Genesis Promotions</b>"));
                break;
        }

        // Selection happens by tapping a row, so Done is hidden and Back only closes the screen.
        Button btnDone = findViewById(R.id.btnDone);     btnDone.setVisibility(View.GONE);
        Button btnBack = findViewById(R.id.btnBack);    btnBack.setOnClickListener(v -> {Out();});
    }
    void  loadEmpty_Controls()
    {
        EmptyView = findViewById(R.id.EmptyForm);
        MessageEmpty = findViewById(R.id.txtEmpty);
        ImageView imgEmpty = findViewById(R.id.imgEmpty);
        // The empty-state picture is loaded from the shared Full_IMAGE_URL_360 address.
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360,imgEmpty);
    }
    /**
     * Swaps between the list and the empty view, and resets the empty text on every call.
     */
    private void ShowRecords(boolean hasRecords)
    {
        MessageEmpty.setText(Utils.fromHtml("No records were found."));
        if (hasRecords)
        {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        }
        else
        {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Runs last in onCreate, so the empty view and footer fields that the fetch results write into
     * are already assigned.
     */
    void  loadMain_Controls()
    {
        edtWords            = findViewById(R.id.edtWords);
        listDoc             = findViewById(R.id.lstEvents);
        swipeRefreshLayout  = findViewById(R.id.swiperefresh);
        vwPager             = findViewById(R.id.pagePager);
        //----------------------------------------------------------------------------------------------
        RecyclerView.LayoutManager LayoutManager = new LinearLayoutManager(this);
        listDoc.setLayoutManager(LayoutManager);
        listDoc.setItemAnimator(new DefaultItemAnimator());
        //----------------------------------------------------------------------------------------------
        RefreshMethod(1);
        //----------------------------------------------------------------------------------------------
        swipeRefreshLayout.setOnRefreshListener(() -> {swipeRefreshLayout.setRefreshing(false); RefreshMethod(last_page);});
        // Only the ACTION_DOWN of Enter, numpad Enter or Search commits the query, so one key
        // press searches once and not again on key up. A new query always restarts at page 1.
        // Returning true consumes the key, while other keys pass through to normal typing.
        edtWords.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) || (keyCode == KeyEvent.KEYCODE_SEARCH)))
            {
                query = Objects.requireNonNull(edtWords.getText()).toString().trim(); RefreshMethod(1); return true;
            }
            return false;
        });
        // A page-1 load has already been started above. SetupPage triggers another page-1 load
        // once its background step reports success. A swipe stops its spinner at once and reloads
        // last_page instead.
        SetupPage();
    }
    /**
     * Single entry point for every reload: the initial load, search, swipe, pager buttons and
     * results from launched screens. It stores page in last_page before searching. Inside
     * SearchRecords the page only lays out the pager buttons, while the fetch itself receives the
     * query and PROMO_TYPE.
     */
    void  RefreshMethod(int page)
    {
        last_page = page;
        StatusView(true,"Loading Records...");
        SearchRecords(query,page);
    }
    /**
     * Handles results from screens started through this launcher. An OK result with extras is read
     * for Status and a message, and MSG overrides Message when both are present. Status is matched
     * case-insensitively: "x" finishes this screen, while "0" shows a success dialog and "1" an
     * error dialog when the message is non-empty. Other statuses show nothing. The list is
     * reloaded at last_page for every result, OK or not.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(),
    new ActivityResultCallback<ActivityResult>()
            {
                @Override
                public void onActivityResult(ActivityResult result)
                {
                    session = new LOCAL_SESSION(curActivity);

                    if (result.getResultCode() == MyAppActivity.RESULT_OK)
                    {
                        Intent data = result.getData();
                        if (data != null)
                        {
                            Bundle extras = data.getExtras();
                            String localStatus  = ""; String localMsg = "";
                            if (extras != null)
                            {
                                if (extras.containsKey("Status")) {localStatus = extras.getString("Status");}

                                if (extras.containsKey("Message")){localMsg = extras.getString("Message");}
                                if (extras.containsKey("MSG"))    {localMsg = extras.getString("MSG");}
                            }
                            switch (Objects.requireNonNull(localStatus).toLowerCase())
                            {
                                case "x": curActivity.finish();break;

                                case "0": if (!Objects.requireNonNull(localMsg).isEmpty()) {SuccessDialog(localMsg);} break;
                                case "1": if (!Objects.requireNonNull(localMsg).isEmpty()) {ErrorDialog(localMsg);}   break;
                            }
                        }
                    }
                    RefreshMethod(last_page);
                }
            });
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before the try block because every load*_Controls step looks up its
        // views in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_promo_hdractivity);
        try
        {
            Binding(null);

            // curActivity and session are assigned before DB_INI, which uses both.
            curActivity = this;
            session = new LOCAL_SESSION(curActivity);
            DB_INI();
            //----------------------------------------------------------------------------------------------
            loadHeader_Controls();
            loadEmpty_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            // Any setup failure shows its message and then closes the screen, whether the dialog
            // is dismissed or fails itself.
            ErrorDialog(e.getMessage(),new DialogListenerCallback()
            {
                @Override public void onClose() { curActivity.finish(); }
                @Override public void onError(Throwable e) { curActivity.finish();}
            });
        }
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            session = new LOCAL_SESSION(curActivity);
            // Shared settings are reloaded when there is no current profile or the profile has no
            // primary database name. Failures are reported with an [onResume()] prefix and close
            // the screen.
            if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty())
            {
                GLOBAL_SESSION.ReloadSettings(curActivity,session);
            }
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            ErrorDialog("[onResume()]" + e.getMessage(),new DialogListenerCallback()
            {
                @Override public void onClose() { curActivity.finish(); }
                @Override public void onError(Throwable e) { curActivity.finish();}
            });
        }
    }
    /**
     * Default back handling runs first, then Out finishes explicitly without setting a result.
     */
    @Override
    public void onBackPressed(){super.onBackPressed(); Out();}
    /**
     * Runs GetPromotionsHDR on an IO thread and handles the returned list on the main thread.
     * Paging state is read from the shared connection after the call. TOTAL_PAGES decides between
     * pager buttons and a plain record count, PAGE_NUM feeds the footer, and a non-empty
     * ErrorMessage is shown after the list is bound.
     */
    private void SearchRecords(String query, int pg)
    {
        Observable.fromCallable(() -> GLOBAL_SESSION.connection.GetPromotionsHDR(query,PROMO_TYPE)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ComboItem>>()
        {
            @Override public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d){}
            @Override public void onNext(List<ComboItem> rsltObject)
            {
                //==========================================================================================
                int     counter;
                Button  btnCustom;
                //==========================================================================================
                boolean hasRecords  = false;
                int     totalPages  = 0;
                //==========================================================================================
                StatusView(false,"");
                try
                {
                    // Read inside its own try, so a failure here shows the empty view and returns
                    // before the list is touched.
                    totalPages = GLOBAL_SESSION.connection.TOTAL_PAGES;
                }
                catch (Exception e)
                {
                    ShowRecords(hasRecords);
                    StatusView(false,"");
                    ErrorDialog(UserMessage.friendly(e));
                    return;
                }
                try
                {
                    //--Setup Blocks--------------------------------------------------------------------
                    if (totalPages > 0)
                    {
                        // The footer shows the position as PAGE_NUM/TOTAL_PAGES, e.g. 3/5. Old
                        // buttons are removed before the new set is added.
                        vwPager.setVisibility(View.VISIBLE);
                        txtFooter.setText(Utils.fromHtml("<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" + GLOBAL_SESSION.connection.TOTAL_PAGES  +"</b>"));
                        vwPager.removeAllViews();

                        // Each button is 200 pixels wide with 10/5 margins, since LayoutParams
                        // values are pixels, not dp.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(10,5,10,5);//int lft, int top, int rght, int btm
                        //----------------------------------------------------------------------------------------------
                        if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0)
                        {
                            // With a single page no buttons are added, so the pager stays visible
                            // but empty. A pg above TOTAL_PAGES adds none either.
                            if (GLOBAL_SESSION.connection.TOTAL_PAGES != 1)
                            {
                                if (pg <= GLOBAL_SESSION.connection.TOTAL_PAGES)
                                {
                                    int first_page = 1;
                                    // Shadows the last_page field and is the exclusive end of the
                                    // after loop, so only pg+1 can follow pg. Example, pg 3 of 5:
                                    // <<, 2, 3, 4, >>. For pg 1 of 5: 1, 2, >>. For pg 5 of 5: <<,
                                    // 4, 5.
                                    int last_page = pg + 2;
                                    //-----------
                                    if (pg > 1)
                                    {
                                        //-----------
                                        //first block
                                        //-----------
                                        btnCustom = new Button(curActivity);
                                        btnCustom.setLayoutParams(params);
                                        btnCustom.setBackground(getDrawable(R.drawable.button_white));
                                        btnCustom.setTag(first_page);
                                        btnCustom.setText("<<");
                                        btnCustom.setHint("First Page");
                                        // Each navigation button stores its target page in its
                                        // tag, and the listener reads the tag back to reload that
                                        // page through RefreshMethod.
                                        btnCustom.setOnClickListener(view -> {int curPG = (int) view.getTag(); RefreshMethod(curPG);});

                                        vwPager.addView(btnCustom);
                                    }
                                    //--------------
                                    //previous block
                                    //--------------
                                    for (counter = pg - 1; counter < pg; counter++)
                                    {
                                        // Only pg-1 is visited, and it is skipped when pg is 1.
                                        if (counter > 0)
                                        {
                                            btnCustom = new Button(curActivity);
                                            btnCustom.setLayoutParams(params);
                                            btnCustom.setBackground(getDrawable(R.drawable.button_white));
                                            btnCustom.setTag(counter);
                                            btnCustom.setText(String.valueOf(counter));
                                            btnCustom.setHint("Page " + counter);
                                            btnCustom.setOnClickListener(view -> {int curPG = (int) view.getTag(); RefreshMethod(curPG);});

                                            vwPager.addView(btnCustom);
                                        }
                                    }
                                    //-------------
                                    //current block
                                    //-------------
                                    if (pg == GLOBAL_SESSION.connection.TOTAL_PAGES)
                                    {
                                        // The current page uses the normal background and has no
                                        // click listener, so tapping it does nothing.
                                        btnCustom = new Button(curActivity);
                                        btnCustom.setLayoutParams(params);
                                        btnCustom.setBackground(getDrawable(R.drawable.button_normal));
                                        btnCustom.setTag(pg);
                                        btnCustom.setText(String.valueOf(pg));

                                        btnCustom.setHint("Page " + pg);
                                        vwPager.addView(btnCustom);
                                    }
                                    else
                                    {
                                        btnCustom = new Button(curActivity);
                                        btnCustom.setLayoutParams(params);
                                        btnCustom.setBackground(getDrawable(R.drawable.button_normal));
                                        btnCustom.setTag(pg);
                                        btnCustom.setText(String.valueOf(pg));
                                        btnCustom.setHint("Page " + pg);
                                        vwPager.addView(btnCustom);
                                    }
                                    //------------
                                    //after block
                                    //------------
                                    for (counter = pg + 1; counter < last_page; counter++)
                                    {
                                        // Only pg+1 is visited, and it is dropped when it passes
                                        // TOTAL_PAGES.
                                        if (counter <= GLOBAL_SESSION.connection.TOTAL_PAGES)
                                        {
                                            btnCustom = new Button(curActivity);
                                            btnCustom.setLayoutParams(params);
                                            btnCustom.setBackground(getDrawable(R.drawable.button_white));
                                            btnCustom.setTag(counter);
                                            btnCustom.setText(String.valueOf(counter));
                                            btnCustom.setHint("Page " + counter);
                                            btnCustom.setOnClickListener(view -> {int curPG = (int) view.getTag(); RefreshMethod(curPG);});

                                            vwPager.addView(btnCustom);
                                        }
                                    }
                                    //---------------
                                    //last page block
                                    //---------------
                                    if (pg < GLOBAL_SESSION.connection.TOTAL_PAGES)
                                    {
                                        // >> is added only when pg is before the last page, and it
                                        // jumps straight to TOTAL_PAGES.
                                        btnCustom = new Button(curActivity);
                                        btnCustom.setLayoutParams(params);
                                        btnCustom.setBackground(getDrawable(R.drawable.button_white));
                                        btnCustom.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                        btnCustom.setText(">>");
                                        btnCustom.setHint("Last Page");
                                        btnCustom.setOnClickListener(view -> {int curPG = (int) view.getTag(); RefreshMethod(curPG);});
                                        vwPager.addView(btnCustom);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // Without a page count, the footer shows the number of rows returned, e.g.
                        // Records 12, and the pager is hidden.
                        txtFooter.setText(Utils.fromHtml("Records <b>" + rsltObject.size() + "</b>"));
                        vwPager.setVisibility(View.GONE);
                    }
                    //------------------------------------------------------------------------------------------------------------
                    objAdapter = new RecyclerSysPromoHdrAdapter(rsltObject);
                    // A new adapter is built for each result, so the click listener below captures
                    // this rsltObject and tap positions index into it.
                    listDoc.setAdapter(objAdapter);
                    objAdapter.setOnClickListner(new RecyclerSysPromoHdrAdapter.ClickListener()
                    {
                        @Override public void onItemClick (View v, int pos)
                        {
                            ComboItem obj = rsltObject.get(pos);
                            try
                            {
                                if (obj != null)
                                {
                                    // The tapped row returns its subtext1 as PROMOTYPE and
                                    // subtext2 as PROMONO, with Status "0" under RESULT_OK, and
                                    // the screen closes. A null row shows an error instead.
                                    Intent i = new Intent();

                                    i.putExtra("Status", "0");

                                    i.putExtra("PROMOTYPE", obj.subtext1);
                                    i.putExtra("PROMONO", obj.subtext2);

                                    setResult(MyAppActivity.RESULT_OK, i);
                                    curActivity.finish();
                                }
                                else
                                {
                                    StatusView(false,"");
                                    ErrorDialog("That parameter is not valid. Please check the value and try again.");
                                }
                            }
                            catch (Exception e)
                            {StatusView(false,"");ErrorDialog(UserMessage.friendly(e));}
                        }
                        @Override public void onItemLongClick (View v, int pos){}
                    });
                    //------------------------------------------------------------------------------------------------------------
                    ShowRecords(!rsltObject.isEmpty());
                    // Checked after the list is bound, so a connection error message appears even
                    // when rows were returned.
                    if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty()) {ErrorDialog(GLOBAL_SESSION.connection.ErrorMessage.toString());}
                }
                catch (Exception e)
                {
                    // Any failure while building the pager or the list falls back to the empty
                    // view.
                    ShowRecords(hasRecords);
                    StatusView(false,"");
                    ErrorDialog(UserMessage.friendly(e));
                }
            }
            // A failed fetch only shows the error, and the list and empty view keep their previous
            // state.
            @Override public void onError(Throwable e){ErrorDialog(UserMessage.friendly(e));}
            @Override public void onComplete(){}
        });
    }
    /**
     * Runs a background step that reports status "0" and "Done" in entries 0 and 1 of a
     * SparseArray, or "E-0006" and the exception message if it throws. On status "0" the search
     * box is filled with query, page 1 is loaded and the box takes focus. An empty or other status
     * shows the message as an error.
     */
    private void SetupPage()
    {
        StatusView(true,"Please wait...");
        Observable.fromCallable(() -> {
            SparseArray<String> rtn = new SparseArray<>();
            try
            {
                //Nothing To Do
                rtn.put(0,"0");
                rtn.put(1,"Done");
            }
            catch (Exception e)
            {e.fillInStackTrace(); rtn.put(0,"E-0006"); rtn.put(1,e.getMessage());}
            return rtn;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>()
        {
            @Override public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d){}
            @Override public void onNext(SparseArray<String> rsltObject)
            {
                StatusView(false,"");
                String m_message = "";
                try
                {
                    String _status  = Utils.Number_Map_String(rsltObject,0);
                            m_message = Utils.Number_Map_String(rsltObject,1);
                    if (!_status.isEmpty())
                    {
                        if (_status.equalsIgnoreCase("0"))
                        {
                            try
                            {
                                // Errors in this block are caught and not shown, so a reload or
                                // focus problem here raises no dialog.
                                edtWords.setText(query);
                                RefreshMethod(1);

                                edtWords.requestFocus();
                            }
                            catch (Exception e) {e.fillInStackTrace();}
                        }
                        else
                            {ErrorDialog(m_message);}
                    }
                    else
                        {ErrorDialog(m_message);}
                }
                catch (Exception e)
                {ErrorDialog(UserMessage.friendly(e));}
            }
            // Clears the loading state set at the start of SetupPage before reporting the failure.
            @Override public void onError(Throwable e) {StatusView(false,""); ErrorDialog(UserMessage.friendly(e));}
            @Override public void onComplete(){}
        });
    }
}
