/*
 * Shows a searchable, category-filtered list of application parameters and lets the user edit one
 * value at a time. onCreate binds the header, empty-state, footer and main views, and SetupPage
 * then starts the first RefreshMethod(1). RefreshMethod records the page, reads the category
 * spinner and hands off to SearchRecords. SearchRecords fetches rows through
 * GLOBAL_SESSION.connection off the main thread, then on the main thread rebuilds the pager
 * buttons, the footer and the list adapter. Tapping a row opens a dialog whose editor depends on
 * the row's field type, and a successful save reloads last_page. The query and last_page fields
 * carry the search text and page number between these calls.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysAppParam;
import com.solrinix.genesis_core.view.widget.RecyclerSysAppAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ParametersActivity extends MyAppActivity {
    /**
     * A new adapter is created for every search result and replaces the one on listDoc, so no
     * adapter state carries over between searches.
     */
    private RecyclerSysAppAdapter objAdapter;
    /**
     * Holds the page buttons built in SearchRecords; it is emptied with removeAllViews before each
     * rebuild, so buttons never pile up across searches.
     */
    private LinearLayout vwPager;
    private RecyclerView listDoc;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextInputEditText edtWords;
    private TextView MessageEmpty;
    private View EmptyView;
    /**
     * Recreated in onCreate, onResume and the activity-result callback; DB_INI reads APP_ID and
     * USERCODE from it, so it must be assigned before DB_INI runs.
     */
    private LOCAL_SESSION session;
    private Spinner spType;
    /**
     * Stays null until onCreate assigns this activity; dialogs, dynamically created buttons, image
     * loading and finish() all go through it, so nothing that uses it may run before that
     * assignment.
     */
    private MyAppActivity curActivity=null;
    /**
     * Search text sent with every request. It changes only when an Enter or Search key is pressed
     * in edtWords, so category changes, page buttons, swipe refresh and saves all reuse the last
     * submitted phrase.
     */
    private String query="";
    /**
     * Page most recently passed to RefreshMethod. Swipe-to-refresh, a successful save and the
     * activity-result callback reload this page instead of going back to page 1.
     */
    private int last_page=1;


    /**
     * Finishes the activity held in curActivity; the back button and onBackPressed both end here.
     */
    void Out()
    {
        curActivity.finish();
    }
    /**
     * Reinitialises the global session only when GLOBAL_SESSION.NeedsRestart() is true. ini runs
     * before LoadLocalParameters, and both rely on curActivity and session having been set in
     * onCreate first.
     */
    void DB_INI()
    {
        if (GLOBAL_SESSION.NeedsRestart())
        {
            GLOBAL_SESSION.ini(this.curActivity,session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(this.curActivity,session.USERCODE);
        }
    }
    /**
     * Bound by loadFooter_Controls. It shows "page/total" when the connection reports pages, or
     * "Records N" otherwise.
     */
    TextView txtFooter;
    void loadFooter_Controls() {
        //region--Find Tags--
        txtFooter = (TextView) findViewById(R.id.txtFooter);
        //endregion
    }
    /**
     * Sets the header title to bold "Parameters", hides the Done button, and makes the back button
     * finish the activity through Out().
     */
    void loadHeader_Controls() {
        //region--Find Tags--
        TextView lblHeader = (TextView) findViewById(R.id.txtHeader);
        //endregion
        lblHeader.setText(Utils.fromHtml("<b>Parameters</b>"));
        Button btnDone = (Button) findViewById(R.id.btnDone);
        Button btnBack1 = (Button) findViewById(R.id.btnBack);
        btnDone.setVisibility(View.GONE);
        btnBack1.setOnClickListener(vw ->
        {
            Out();
        });
    }
    /**
     * Binds the empty-state container, its message and its image. The image is loaded from
     * GLOBAL_SESSION.Full_IMAGE_URL_360 through Utils.DisplayImage.
     */
    void loadEmpty_Controls() {
        //region--Find Tags--
        EmptyView = findViewById(R.id.EmptyForm);
        MessageEmpty = (TextView) findViewById(R.id.txtEmpty);
        ImageView imgEmpty1 = (ImageView) findViewById(R.id.imgEmpty);
        //endregion
        Utils.DisplayImage(curActivity,GLOBAL_SESSION.Full_IMAGE_URL_360,imgEmpty1);
    }
    /**
     * Swaps between the list and the empty-state view: true shows listDoc and hides EmptyView,
     * false does the reverse. The empty message text is set again on every call, whichever branch
     * is taken.
     */
    private void ShowRecords(boolean yes)
    {
        MessageEmpty.setText(Utils.fromHtml("No records were found."));
        if (yes==true)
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
     * Binds the search box, list, swipe layout, pager container and category spinner, and wires
     * their listeners. It ends with SetupPage, which starts the first load.
     */
    void loadMain_Controls() {
        //region--Find Tags--
        edtWords = (TextInputEditText) findViewById(R.id.edtWords);
        listDoc = (RecyclerView) findViewById(R.id.lstEvents);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        vwPager = (LinearLayout) findViewById(R.id.pagePager);
        spType=(Spinner) findViewById(R.id.spType);
        //endregion
        listDoc.setLayoutManager(new LinearLayoutManager(this));
        listDoc.setItemAnimator(new DefaultItemAnimator());
        // Each category selection reloads from page 1, not last_page. The current query is kept.
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                RefreshMethod(1);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        spType.setSelection(0);
        // The swipe indicator is cleared at once, and loading progress is shown through StatusView
        // instead. The reload uses last_page so the user stays on the same page.
        swipeRefreshLayout.setOnRefreshListener(()->{
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(last_page);
        });
        // Only ACTION_DOWN of Enter, numpad Enter or Search is consumed (returns true). The
        // matching ACTION_UP and every other key return false and reach the default handling.
        edtWords.setOnKeyListener((vw,keyCode,event)->{
            if(event.getAction() == KeyEvent.ACTION_DOWN)
            {
                switch (keyCode)
                {
                    case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_SEARCH:
                        // This is the only place query is updated. The trimmed text is stored, so
                        // "  tax " becomes "tax", and the search restarts at page 1.
                        query = Objects.requireNonNull(edtWords.getText()).toString().trim();
                        RefreshMethod(1);
                        return true;
                    default:
                        break;
                }
            }
            return false;
        });
        // Called last so that every view SearchRecords touches in its result handler is already
        // bound.
        SetupPage();
    }

    /**
     * Central reload path used by the spinner, search key, swipe, pager buttons, save and activity
     * result. It stores Pg in last_page before searching, so later refreshes return to it.
     */
    void RefreshMethod(int Pg)
    {
        last_page=Pg;
        // Requires the spinner to have a selected item, since its text is read directly. The
        // category code is taken from that text through Utils.StripCode.
        String CAT=Utils.StripCode(spType.getSelectedItem().toString());
        StatusView(true,"Loading Records...");
        SearchRecords(query,CAT,Pg);
    }
    /**
     * Builds the screen in a fixed order. session and curActivity are set before DB_INI, which
     * uses both. The footer and empty views are bound before loadMain_Controls, whose SetupPage
     * leads to a search result that writes txtFooter and MessageEmpty. Any exception shows an
     * error dialog that finishes the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parameters);
        try {
            Binding(null);
            curActivity = this;
            session=new LOCAL_SESSION(this);
            DB_INI();
            loadHeader_Controls();
            loadEmpty_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            // Both the close and error callbacks finish the activity, so a failed setup never
            // leaves a half-bound screen open.
            ErrorDialog(e.getMessage(),new DialogListenerCallback() {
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

    /**
     * Recreates the local session on each resume. Global settings are reloaded only when there is
     * no current profile or its Primary_DB_NAME is null or empty. Any exception shows a dialog,
     * prefixed "[onResume()]", that finishes the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            session=new LOCAL_SESSION(curActivity);
            if (GLOBAL_SESSION.CurrentProfile==null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty())
                GLOBAL_SESSION.ReloadSettings(curActivity,session);
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            ErrorDialog("[onResume()]"+ e.getMessage(), new DialogListenerCallback() {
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
    /**
     * The default back handling runs first, then Out() finishes curActivity.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Out();
    }
    /**
     * Runs GetAppParams on an IO thread with the account company, category and phrase, and handles
     * the list on the main thread. pg is not passed in the request; it is used only to choose
     * which pager buttons are drawn.
     */
    private void SearchRecords(String phrase,String param_Category,int pg)
    {
        Observable.fromCallable(()->{
            return GLOBAL_SESSION.connection.GetAppParams(GLOBAL_SESSION.ACCOUNT_COMPANY,param_Category,phrase);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SysAppParam>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}
                    @Override
                    public void onNext(@NonNull List<SysAppParam> result) {
                        // The loading indicator is hidden before any result processing, so it is
                        // also hidden when processing throws.
                        StatusView(false,"");
                        try {
                            // A positive TOTAL_PAGES from the connection selects paged mode. Zero
                            // or less falls to the else branch, which shows a plain record count
                            // and hides the pager.
                            if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0) {
                                vwPager.setVisibility(View.VISIBLE);
                                // The footer shows the connection's PAGE_NUM and TOTAL_PAGES in
                                // bold, for example "2/7".
                                txtFooter.setText(Utils.fromHtml("<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" + GLOBAL_SESSION.connection.TOTAL_PAGES + "</b>"));
                                //region--Pagination--
                                vwPager.removeAllViews();
                                // Sets the layout parameters
                                LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // One LayoutParams object is shared by every page button: 200
                                // pixels wide, content height, and 10/5/10/5 pixel margins.
                                params.setMargins(10, 5, 10, 5);
                                // Buttons are drawn only when there is more than one page and pg
                                // is within range. With exactly one page, or pg past the last
                                // page, the pager stays visible but empty.
                                if (GLOBAL_SESSION.connection.TOTAL_PAGES>0 && GLOBAL_SESSION.connection.TOTAL_PAGES !=1 && pg<= GLOBAL_SESSION.connection.TOTAL_PAGES)
                                {
                                    // Max bounds the forward loop below, so it draws only pg+1.
                                    // For pg=3 with 5 pages the row reads "<<", "2", "3", "4",
                                    // ">>". For pg=1 it reads "1", "2", ">>". For pg=5 it reads
                                    // "<<", "4", "5".
                                    int Max=(pg+2);
                                    //Backward Control
                                    if (pg>1)
                                    {
                                        //First Page
                                        Button btnFirst =(Button)new Button(curActivity);
                                        // The first-page button is drawn only when pg is above 1.
                                        // Its tag is 1, so a tap calls RefreshMethod(1).
                                        btnFirst.setLayoutParams(params);
                                        btnFirst.setBackground(getDrawable(R.drawable.button_white));
                                        // setTag boxes the int as an Integer, and the click
                                        // handler casts it back, so each button reloads the page
                                        // stored in its own tag.
                                        btnFirst.setTag(1);
                                        btnFirst.setText("<<");
                                        btnFirst.setHint("First Page");
                                        btnFirst.setOnClickListener(vw ->
                                        {
                                            int TAG=(int)vw.getTag();
                                            RefreshMethod(TAG);
                                        });
                                        vwPager.addView(btnFirst);
                                        //Previous Pages
                                        int MIN=(pg-1);
                                        // The loop runs exactly once, from pg-1 up to but not
                                        // including pg, so a single previous-page button is drawn.
                                        for(int i=MIN;i<pg;i++)
                                        {
                                            if (i<=0)
                                                continue;
                                            Button btnPrev =(Button)new Button(curActivity);
                                            btnPrev.setLayoutParams(params);
                                            btnPrev.setBackground(getDrawable(R.drawable.button_white));
                                            btnPrev.setTag(i);
                                            btnPrev.setText(String.valueOf(i));
                                            btnPrev.setHint("Page " + i);
                                            btnPrev.setOnClickListener(vw ->
                                            {
                                                int TAG=(int)vw.getTag();
                                                RefreshMethod(TAG);
                                            });
                                            vwPager.addView(btnPrev);
                                        }
                                        //Current Page
                                        if (pg== GLOBAL_SESSION.connection.TOTAL_PAGES)
                                        {
                                            // Whether or not pg is the last page, the current page
                                            // gets the same button: a button_normal background to
                                            // stand out from the button_white neighbours, and no
                                            // click listener.
                                            Button btn =(Button)new Button(curActivity);
                                            btn.setLayoutParams(params);
                                            btn.setBackground(getDrawable(R.drawable.button_normal));
                                            btn.setTag(pg);
                                            btn.setText(String.valueOf(pg));
                                            btn.setHint("Page " + pg);
                                            vwPager.addView(btn);
                                        }
                                        else
                                        {
                                            Button btn =(Button)new Button(curActivity);
                                            btn.setLayoutParams(params);
                                            btn.setBackground(getDrawable(R.drawable.button_normal));
                                            btn.setTag(pg);
                                            btn.setText(String.valueOf(pg));
                                            btn.setHint("Page " + pg);
                                            vwPager.addView(btn);
                                        }
                                    }
                                    else
                                    {
                                        //Current Page
                                        Button btn =(Button)new Button(curActivity);
                                        // When pg is 1 or less, no backward controls are drawn,
                                        // and the row starts with the current-page button.
                                        btn.setLayoutParams(params);
                                        btn.setBackground(getDrawable(R.drawable.button_normal));
                                        btn.setTag(pg);
                                        btn.setText(String.valueOf(pg));
                                        btn.setHint("Page " + pg);
                                        vwPager.addView(btn);
                                    }
                                    // Draws at most one forward button, for pg+1. The check below
                                    // skips it when pg+1 is past TOTAL_PAGES, for example pg=5
                                    // with 5 pages.
                                    for(int i=(pg+1);i<Max;i++)
                                    {
                                        if (i<= GLOBAL_SESSION.connection.TOTAL_PAGES)
                                        {
                                            Button btnNext =(Button)new Button(curActivity);
                                            btnNext.setLayoutParams(params);
                                            btnNext.setBackground(getDrawable(R.drawable.button_white));
                                            btnNext.setTag(i);
                                            btnNext.setText(String.valueOf(i));
                                            btnNext.setHint("Page " + i);
                                            btnNext.setOnClickListener(vw ->
                                            {
                                                int TAG=(int)vw.getTag();
                                                RefreshMethod(TAG);
                                            });
                                            vwPager.addView(btnNext);
                                        }
                                    }
                                    //Forward Control
                                    if (pg< GLOBAL_SESSION.connection.TOTAL_PAGES)
                                    {
                                        //Last Page
                                        Button btnLast =(Button)new Button(curActivity);
                                        // The last-page button appears only when pg is below
                                        // TOTAL_PAGES. It carries TOTAL_PAGES as its tag, so it
                                        // jumps straight to the final page.
                                        btnLast.setLayoutParams(params);
                                        btnLast.setBackground(getDrawable(R.drawable.button_white));
                                        btnLast.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                        btnLast.setText(">>");
                                        btnLast.setHint("Last Page");
                                        btnLast.setOnClickListener(vw ->
                                        {
                                            int TAG=(int)vw.getTag();
                                            RefreshMethod(TAG);
                                        });
                                        vwPager.addView(btnLast);
                                    }
                                }
                                //endregion--Pagination--
                            } else {
                                // Unpaged result: the footer shows the number of rows returned,
                                // for example "Records 12", and the pager is hidden.
                                txtFooter.setText(Utils.fromHtml("Records <b>" + result.size() + "</b>"));
                                vwPager.setVisibility(View.GONE);
                            }

                            // Row taps index into this same result list, so positions from the
                            // adapter must match the list the adapter was built from.
                            objAdapter = new RecyclerSysAppAdapter(result);
                            listDoc.setAdapter(objAdapter);
                            objAdapter.setOnClickListner(new RecyclerSysAppAdapter.ClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    final SysAppParam item = result.get(position);
                                    try
                                    {
                                        // Rejects a missing row or one whose PARAMNO is zero or
                                        // negative before any dialog is built.
                                        if (item==null || item.PARAMNO<=0) {
                                            StatusView(false,"");
                                            ErrorDialog("That parameter is not valid. Please check the value and try again.");
                                            return;
                                        }
                                        // The dialog is created once on the first valid tap and
                                        // reused afterwards.
                                        if (dialogX == null) {
                                            dialogX = new BoldDialog(curActivity, Gravity.CENTER);
                                        }
                                        // Setting the content view again inflates fresh views on
                                        // every tap. Listeners, spinner items and input types from
                                        // an earlier row therefore do not carry over to this one.
                                        dialogX.setContentView(R.layout.dialog_edit_app_param);
                                        TextView title = (TextView) dialogX.findViewById(R.id.title);
                                        TextView message = (TextView) dialogX.findViewById(R.id.message);
                                        ImageButton btnClose1 = (ImageButton) dialogX.findViewById(R.id.btnClose);
                                        Button btnSave = (Button) dialogX.findViewById(R.id.button);
                                        View vwString = (View) dialogX.findViewById(R.id.vwText);
                                        View vwSelectable = (View) dialogX.findViewById(R.id.vwOptions);
                                        Spinner spVal= (Spinner) dialogX.findViewById(R.id.spVal);
                                        TextInputEditText edtVal= (TextInputEditText)dialogX.findViewById(R.id.edtVal);
                                        btnClose1.setOnClickListener(vw->
                                        {
                                            dialogX.dismiss();
                                        });
                                        // Field type "C" edits through a spinner of options. Any
                                        // other type edits through a text box.
                                        if (item.FIELDTYPE.equals("C"))
                                        {
                                            vwString.setVisibility(View.GONE);
                                            vwSelectable.setVisibility(View.VISIBLE);
                                            int currentIndex = -1;
                                            //App Params Spinner
                                            String optionString = item.FIELDDETAILS;
                                            // Split the options string into key-value pairs
                                            String[] options = optionString.split(";");
                                            // Holds one "key - value" entry for each well-formed
                                            // option, in the order the options appear in
                                            // FIELDDETAILS.
                                            List<String> itemList=new ArrayList<>();
                                            int i = -1;
                                            // For FIELDDETAILS "N=No;Y=Yes" and PARAMVALUE "y",
                                            // the list becomes "N - No", "Y - Yes", and
                                            // currentIndex becomes 1.
                                            for (String selectOptions : options)
                                            {
                                                String[] keyValue = selectOptions.split("=");
                                                // Parts that do not split into exactly two pieces,
                                                // such as "X" or "a=b=c", are skipped.
                                                if (keyValue.length == 2)
                                                {
                                                    String key = keyValue[0];
                                                    String value = keyValue[1];
                                                    // i advances only for kept options, so currentIndex
                                                    // matches the position in itemList even when some
                                                    // options were skipped.
                                                    i++;
                                                    itemList.add(key + " - " + value);
                                                    // The stored value is matched to a key ignoring
                                                    // case. If nothing matches, currentIndex keeps its
                                                    // starting value of -1.
                                                    if (key.equalsIgnoreCase(item.PARAMVALUE))
                                                        currentIndex = i;
                                                }
                                            }
                                            String[] mArray = itemList.toArray(new String[0]);
                                            ArrayAdapter<String> adapter = new ArrayAdapter<>(curActivity, android.R.layout.simple_spinner_item, mArray);
                                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                            spVal.setAdapter(adapter);

                                            // Preselects the option matching the stored
                                            // PARAMVALUE, using the index worked out above.
                                            spVal.setSelection(currentIndex);
                                        }
                                        else {
                                            // Free-text editing: the text box is pre-filled with
                                            // the stored value.
                                            vwString.setVisibility(View.VISIBLE);
                                            vwSelectable.setVisibility(View.GONE);

                                            edtVal.setText(item.PARAMVALUE);
                                            // FIELDDETAILS "PASSWORD" masks the input, and
                                            // "NUMBER" switches to a numeric keyboard. Any other
                                            // value keeps the input type from the freshly inflated
                                            // layout.
                                            if (item.FIELDDETAILS.equals("PASSWORD"))
                                            {
                                                edtVal.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                            }
                                            else if (item.FIELDDETAILS.equals("NUMBER"))
                                            {
                                                edtVal.setInputType(InputType.TYPE_CLASS_NUMBER);
                                            }
                                        }
                                        // For spinner fields, the new value is taken from the
                                        // selected "key - value" text through Utils.StripCode. For
                                        // text fields, the raw text is used untrimmed.
                                        btnSave.setOnClickListener(vw->{
                                            if (item.FIELDTYPE.equals("C"))
                                            {
                                                // The item's PARAMVALUE is changed in memory before
                                                // the request, so the row object holds the new value
                                                // even if the save reports an error, until the list
                                                // reloads.
                                                item.PARAMVALUE=Utils.StripCode(spVal.getSelectedItem().toString());
                                            }
                                            else {
                                                item.PARAMVALUE = Objects.requireNonNull(edtVal.getText()).toString();
                                            }
                                            // Shows progress while saveAppParam runs on an IO
                                            // thread. The response is handled on the main thread.
                                            StatusView(true,"Please wait...");
                                            Observable.fromCallable(()->{
                                                // Sends the row's CO, PARAMNO and MOD with the new
                                                // value. The response uses key 0 for a status code
                                                // and key 1 for a message.
                                                return GLOBAL_SESSION.connection.saveAppParam(item.CO,item.PARAMNO,item.MOD,item.PARAMVALUE);
                                            }).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<SparseArray<String>>() {
                                                        @Override
                                                        public void onSubscribe(@NonNull Disposable d) {}
                                                        @Override
                                                        public void onNext(@NonNull SparseArray<String> response) {
                                                            StatusView(false,"");
                                                            try {
                                                                // An empty code shows the message as an error. Code
                                                                // "0" means saved. Any other code shows the message
                                                                // as an error, and the dialog stays open for another
                                                                // try.
                                                                String code=Utils.Number_Map_String(response,0);
                                                                String inner_msg=Utils.Number_Map_String(response,1);
                                                                if (code.isEmpty()) {
                                                                    ErrorDialog(inner_msg);
                                                                } else if (code.equalsIgnoreCase("0")) {
                                                                    // Saved: close the dialog and reload the list
                                                                    try
                                                                    {
                                                                        // On success the dialog is closed first, then
                                                                        // last_page is reloaded so the list shows the saved
                                                                        // value, then focus returns to the search box.
                                                                        dialogX.dismiss();
                                                                        RefreshMethod(last_page);
                                                                        edtWords.requestFocus();
                                                                    }
                                                                    catch (Exception e)
                                                                    {
                                                                        e.fillInStackTrace();
                                                                    }
                                                                }
                                                                else {
                                                                    ErrorDialog(inner_msg);
                                                                }
                                                            } catch (Exception e) {
                                                                // Failures while reading the response are turned
                                                                // into a user-facing message through
                                                                // UserMessage.friendly.
                                                                ErrorDialog(UserMessage.friendly(e));
                                                            }
                                                        }
                                                        @Override
                                                        public void onError(@NonNull Throwable ex) {
                                                            // A failed request hides the progress indicator and
                                                            // reports the error. The dialog stays open.
                                                            StatusView(false,"");
                                                            ErrorDialog(UserMessage.friendly(ex));
                                                        }
                                                        @Override
                                                        public void onComplete() {}
                                                    });
                                        });

                                        // The dialog's message shows the parameter name in bold,
                                        // and its title shows "Parameter: #" with the number.
                                        message.setText(Utils.fromHtml("<strong>" + item.PARAMNAME + "</strong>"));
                                        title.setText(Utils.fromHtml("Parameter: " + "#"+item.PARAMNO));
                                        // The dialog is shown only while the activity is not
                                        // finishing.
                                        if (!isFinishing())
                                        {
                                            if(dialogX!= null)
                                                dialogX.show();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        StatusView(false,"");
                                        // Any failure while building the dialog hides progress and
                                        // reports a friendly message, and the dialog is not shown.
                                        ErrorDialog(UserMessage.friendly(e));
                                    }
                                }

                                @Override
                                public void onItemLongClick(View v, int position) {}
                            });
                            // The empty-state view replaces the list when the result has no rows.
                            ShowRecords(!result.isEmpty());
                            // Checked after the list is shown, so rows and an error dialog can
                            // appear together when the connection returned rows and also recorded
                            // an error message.
                            if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty()) {
                                ErrorDialog(GLOBAL_SESSION.connection.ErrorMessage.toString());
                            }
                        }
                        catch (Exception e)
                        {
                            // On a processing failure the empty state is shown, progress is
                            // hidden, and a friendly message is displayed.
                            ShowRecords(false);
                            StatusView(false,"");
                            ErrorDialog(UserMessage.friendly(e));
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable ex) {
                        // A failed fetch hides progress and reports the error, and the list and
                        // pager keep whatever they showed before.
                        StatusView(false,"");
                        ErrorDialog(UserMessage.friendly(ex));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Produces a status/message pair off the main thread in the same shape as saveAppParam's
     * response. The main-thread handler restores the search box and loads page 1 when the code is
     * "0".
     */
    private void SetupPage()
    {
        StatusView(true,"Please wait...");
        Observable.fromCallable(()->{
            SparseArray<String> ret=new SparseArray<>();
            try
            {
                // The success case sets code "0" with message "Done", which sends onNext into the
                // branch that loads page 1.
                ret.put(0,"0");
                ret.put(1,"Done");
            }
            catch (Exception e)
            {
                e.fillInStackTrace();
                // An exception in the block instead records code "E-0006" with the exception's
                // message, which onNext shows as an error.
                ret.put(0,"E-0006");
                ret.put(1,e.getMessage());
            }
            return ret;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    @Override
                    public void onNext(SparseArray<String> response) {
                        // The progress shown at the start of SetupPage is hidden before the
                        // response is read.
                        StatusView(false,"");
                        try {
                            String code= Utils.Number_Map_String(response,0);
                            String inner_msg= Utils.Number_Map_String(response,1);
                            if (code.isEmpty()) {
                                ErrorDialog(inner_msg);
                            } else if (code.equalsIgnoreCase("0")) {
                                try
                                {
                                    // Puts the current query back into the search box before the
                                    // first load, so the box and the request use the same text.
                                    edtWords.setText(query);
                                    RefreshMethod(1);
                                    edtWords.requestFocus();
                                }
                                catch (Exception e)
                                {
                                    e.fillInStackTrace();
                                }
                            }
                            else {
                                // Any code other than empty or "0" shows the message as an error,
                                // and no load is started.
                                ErrorDialog(inner_msg);
                            }
                        } catch (Exception e) {
                            ErrorDialog(UserMessage.friendly(e));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable ex) {
                        StatusView(false,"");
                        ErrorDialog(UserMessage.friendly(ex));
                    }

                    @Override
                    public void onComplete() {}
                });
    }
    /**
     * Registered in a field initializer, so it is set up during construction, before the activity
     * starts, as AndroidX requires.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // There are no request codes
                    session=new LOCAL_SESSION(curActivity);
                    // Extras are read only for RESULT_OK with returned data. Any other outcome
                    // goes straight to the reload at the end.
                    if (result.getResultCode() == Activity.RESULT_OK)
                    {
                        Intent data = result.getData();
                        if (data!=null)
                        {
                            String status="";
                            String msg="";
                            // Status and message default to empty strings when the returned intent
                            // has no extras or lacks those keys.
                            Bundle values=data.getExtras();
                            if (values!=null)
                            {
                                if (values.containsKey("Status"))
                                    status=values.getString("Status");

                                if (values.containsKey("Message"))
                                    msg=values.getString("Message");

                                // When both "Message" and "MSG" are present, "MSG" wins because it
                                // is read last.
                                if (values.containsKey("MSG"))
                                    msg=values.getString("MSG");
                            }
                            // Status is lower-cased first, so both "x" and "X" match the finish
                            // case. Any other status falls through without a dialog.
                            switch (Objects.requireNonNull(status).toLowerCase())
                            {
                                // Status "1" shows the message as an error, and "0" shows it as a
                                // success. Either is skipped when the message is empty.
                                case "1":
                                    if (!Objects.requireNonNull(msg).isEmpty()) {
                                        ErrorDialog(msg);
                                    }
                                    break;
                                case "0":
                                    if (!Objects.requireNonNull(msg).isEmpty()) {
                                        SuccessDialog(msg);
                                    }
                                    break;
                                // Status "x" finishes this activity. The reload below still runs
                                // afterwards.
                                case "x":
                                    curActivity.finish();
                                    break;
                            }
                        }
                    }
                    // Reloads the current page after every result, whatever the result code was.
                    RefreshMethod(last_page);
                }
            });

}
