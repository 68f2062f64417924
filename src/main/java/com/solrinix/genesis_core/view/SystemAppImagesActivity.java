/*
 * Lists the app's stored images by type and lets the user replace or remove each one through the
 * shared GLOBAL_SESSION.connection. onCreate wires the views, and SetupPage then seeds the search
 * box and type spinner. A spinner selection, the Enter key in the search box or a swipe refresh
 * all go through RefreshMethod, which runs SearchRecords on an io thread and rebuilds the list,
 * footer and pager buttons on the main thread. Tapping an item stores it in CURRENT_IMAGE and
 * opens a content picker, whose result comes back through launchActivity and is passed to
 * SaveBanner for upload. Deleting an item calls removeAppImage directly, and both saving and
 * deleting reload the page held in last_page when the server reports status "0".
 */
package com.solrinix.genesis_core.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysAppImage;
import com.solrinix.genesis_core.view.widget.RecyclerSysAppImageAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/**
 * StatusView, ErrorDialog, SuccessDialog and Binding are called unqualified and are not defined
 * here, so they are inherited from MyAppActivity; every server call below runs on Schedulers.io()
 * and every view update on the main thread.
 */
public class SystemAppImagesActivity
        extends MyAppActivity
{
    /**
     * Set to this in onCreate and used as the Context for dialogs, buttons and sessions; it stays
     * null until then, so nothing that reads it may run before onCreate.
     */
    private MyAppActivity curActivity = null;
    private TextInputEditText edtWords;
    TextView txtFooter;
    private RecyclerView listDoc;
    private RecyclerSysAppImageAdapter objAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View EmptyView;
    private TextView MessageEmpty;
    private LinearLayout vwPager;
    private Spinner spType;
    private LOCAL_SESSION session;
    /**
     * The committed search text: it changes only when Enter or Search is pressed in edtWords, so a
     * swipe refresh or a spinner change reuses the last committed text rather than whatever is
     * currently typed.
     */
    private String query = "";
    /**
     * Page requested by the latest RefreshMethod call, reused by swipe refresh and after saves,
     * removals and picker results; it starts at 1.
     */
    private int last_page = 1;
    /**
     * The image the user tapped, set in onItemClick before the picker opens and read by
     * SaveBanner; SaveBanner's callbacks reset it to null, so each pick uploads at most once.
     */
    private SysAppImage CURRENT_IMAGE;

    /**
     * Ends the screen through the stored activity reference; used by the Back button and by
     * onBackPressed.
     */
    void Out()
    {
        curActivity.finish();
    }

    /**
     * Re-initializes the global connection only when GLOBAL_SESSION reports it needs a restart,
     * using APP_ID and USERCODE from the local session; ini runs before LoadLocalParameters, and
     * session must already be built, which onCreate ensures.
     */
    void DB_INI()
    {
        if(GLOBAL_SESSION.NeedsRestart())
        {
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);
        }
    }

    /**
     * Only binds the footer text; SearchRecords later writes either the page counter or the record
     * count into it.
     */
    void loadFooter_Controls()
    {
        txtFooter = findViewById(R.id.txtFooter);
    }

    /**
     * Sets the bold title and hides the Done button, leaving Back as the only header action.
     */
    void loadHeader_Controls()
    {
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml("<b>Images</b>"));

        View myElement = findViewById(R.id.btnDone);
        myElement.setVisibility(View.GONE);

        //Button Back
        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> {
            //Exit Activity
            Out();
        });
    }

    /**
     * Binds the empty-state view and its message and loads the image at
     * GLOBAL_SESSION.Full_IMAGE_URL_360 into it; these fields must be bound before ShowRecords
     * first runs.
     */
    void loadEmpty_Controls()
    {
        EmptyView   = findViewById(R.id.EmptyForm);
        MessageEmpty= findViewById(R.id.txtEmpty);
        ImageView mImg = findViewById(R.id.imgEmpty);

        //Load Image
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, mImg);
    }

    /**
     * Swaps the list and the empty-state view so exactly one is visible: true shows the list,
     * false shows the empty view; the empty message gets the same text either way.
     */
    private void ShowRecords(boolean val)
    {
        String aleTxt;
        aleTxt = "No records were found.";

        MessageEmpty.setText(Utils.fromHtml(aleTxt));

        if(val)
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
     * Binds the search controls, attaches the three refresh triggers and calls SetupPage last; it
     * runs after the other loaders in onCreate because these triggers reach RefreshMethod, which
     * needs the footer and empty views already bound.
     */
    void loadMain_Controls()
    {
        edtWords= findViewById(R.id.edtWords);
        listDoc = findViewById(R.id.lstEvents);
        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        vwPager = findViewById(R.id.pagePager);
        spType = findViewById(R.id.spType);

        // A vertical linear list with default item animations; the adapter itself is replaced on
        // every search in SearchRecords.
        listDoc.setLayoutManager(new LinearLayoutManager(this));
        listDoc.setItemAnimator(new DefaultItemAnimator());

        {
            //Image Type Filter
            spType.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener()
                    {
                        // Any type change restarts at page 1 with the committed query.
                        public void onItemSelected(
                                AdapterView<?> parentView, View selectedItemView, int position, long id
                        )
                        {
                            RefreshMethod(1);
                        }

                        // An empty selection leaves the list as it is.
                        public void onNothingSelected(AdapterView<?> parentView)
                        {
                        }
                    }
            );
        }

        // Search Method (Refresh Button)
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once because StatusView shows its own progress; the
            // refresh reloads last_page with the committed query.
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(last_page);
        });

        //Search Method (Enter Key)
        edtWords.setOnKeyListener((view, keyCode, event) -> {
            // Only the key-down of Enter, numpad Enter or Search starts a search, so one press
            // runs one search rather than one per down and up event; returning true consumes that
            // event, and false lets every other key reach the text field.
            if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && event.getAction() == KeyEvent.ACTION_DOWN) {
                // requireNonNull throws if getText() returns null; otherwise the trimmed text
                // becomes the committed query and the search restarts at page 1.
                query = Objects.requireNonNull(edtWords.getText()).toString().trim();
                //Search Data
                RefreshMethod(1);
                return true;
            }
            return false;
        });

        SetupPage();
    }

    /**
     * Uploads a bitmap as the file for CURRENT_IMAGE; it returns without action when no image is
     * selected, and rejects bitmaps whose in-memory size exceeds 5 MB before any encoding.
     */
    void SaveBanner(Bitmap bitmap)
    {
        if(CURRENT_IMAGE==null){
            return;
        }

        // getByteCount is the uncompressed pixel buffer, not the file size: a 1200x1200 ARGB_8888
        // bitmap is 1200*1200*4 = 5,760,000 bytes, about 5.49 MB, and is rejected, while 1024x1024
        // gives exactly 4.0 MB and passes.
        double bitmapSizeInBytes = bitmap.getByteCount();
        double bitmapSizeInMB = bitmapSizeInBytes / (1024.0 * 1024.0);
        if(bitmapSizeInMB>5){
            ErrorDialog("That image is too large. " +
                    "Please choose an image smaller than <strong>5.0 MB</strong>.");
            return;
        }

        // The multimap pairs the encoded image stream with the label "LOGO" for saveAppImage; PNG
        // is lossless, so the quality value 90 does not change the encoded bytes.
        ListMultimap<InputStream, String> mIs = ArrayListMultimap.create();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
        byte[] byteArray = stream.toByteArray();
        mIs.put(new ByteArrayInputStream(byteArray), "LOGO");
        // The progress view goes up before the background call, and each callback path below takes
        // it down first.
        StatusView(true, "Please wait...");

        // CURRENT_IMAGE is read inside the callable on the io thread, so it has to stay set until
        // the call runs; it is cleared only in onNext and onError on the main thread.
        Observable.fromCallable(() -> {
            return GLOBAL_SESSION.connection.saveAppImage(
                    CURRENT_IMAGE.FOLDER,
                    CURRENT_IMAGE.CODE,
                    CURRENT_IMAGE.SUBCODE,
                    CURRENT_IMAGE.DESCRIPTION ,
                    mIs);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SparseArray<String> data) {
                        StatusView(false, "");
                        String Status, message;
                        final String MODE, MSG;

                        try {
                            // Cleared before the status is parsed, so a failed or invalid response
                            // also drops the selection and the user must tap the item again to
                            // retry.
                            CURRENT_IMAGE = null;
                            Status = Utils.Number_Map_String(data, 0);
                            message = Utils.Number_Map_String(data, 1);

                            // An empty status means no usable result, and the text at index 1 is
                            // shown as the error; status "0" is success and any other status shows
                            // its message.
                            if (Status.isEmpty()) {
                                ErrorDialog(message);
                                return;
                            }
                            MODE = Status;
                            MSG = message;
                            if (MODE.equalsIgnoreCase("0")) {
                                try {
                                    SuccessDialog("Image Saved!");
                                    // Reloads the page the user was on so the new image appears in
                                    // the list.
                                    RefreshMethod(last_page);
                                } catch (Exception e) {
                                    ErrorDialog(UserMessage.friendly(e));
                                }
                            } else {
                                ErrorDialog(MSG);
                            }

                        } catch (Exception e) {
                            ErrorDialog(UserMessage.friendly(e));
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // On a failed upload the progress view is closed and the selection
                        // dropped, as in the onNext path.
                        StatusView(false, "");
                        CURRENT_IMAGE = null;
                        ErrorDialog(UserMessage.friendly(e));
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    /**
     * Reload entry point for every trigger: it records xPage as last_page, reduces the spinner's
     * text with Utils.StripCode to get the type code, shows progress and then searches with the
     * committed query.
     */
    void RefreshMethod(int xPage)
    {
        last_page = xPage;
        String Type = spType.getSelectedItem().toString();
        Type = Utils.StripCode(Type);
        StatusView(true, "Loading Records...");
        SearchRecords(query, Type, xPage);
    }

    /**
     * The layout is set first, then the session, then DB_INI before any view loader because later
     * steps reach GLOBAL_SESSION.connection; loadMain_Controls runs last since it starts the first
     * load. Any exception during setup shows its message and closes the screen when the dialog
     * closes or reports an error.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_app_images);

        try
        {
            Binding(null);
            // curActivity must be set before DB_INI and the loaders, which all pass it as the
            // Context.
            curActivity = this;             //Set Activity Context
            session = new LOCAL_SESSION(this);

            //Restart Database Objects * Call First
            DB_INI();
            // Load Views
            loadHeader_Controls();
            loadEmpty_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage(), new DialogListenerCallback()
            {
                @Override
                public void onClose()
                {
                    curActivity.finish();
                }

                @Override
                public void onError(Throwable xErr)
                {
                    curActivity.finish();
                }
            });
        }
    }

    @Override
    protected void onResume()
    {
        // Rebuilds the local session each time the screen returns to the foreground and reloads
        // settings when there is no current profile or its primary database name is null or empty;
        // a failure shows the error prefixed with the method name and closes the screen.
        super.onResume();

        try
        {
            // Recreate Session
            session = new LOCAL_SESSION(curActivity);

            if(GLOBAL_SESSION.CurrentProfile==null
                    || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null
                    || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty())
            {
                GLOBAL_SESSION.ReloadSettings(curActivity, session);
            }
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            ErrorDialog("[onResume()]" + e.getMessage(), new DialogListenerCallback()
            {
                @Override
                public void onClose()
                {
                    curActivity.finish();
                }

                @Override
                public void onError(Throwable xErr)
                {
                    curActivity.finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed()
    {
        // Lets the base class handle Back and then ends the screen through Out.
        super.onBackPressed();
        Out();
    }

    /**
     * Loads one result set for a type code and query on an io thread, then on the main thread
     * rebuilds the footer, the pager buttons and the list adapter. GetAppImages receives the
     * folder, the subcode, an empty string and the query; the page numbers shown come from
     * PAGE_NUM and TOTAL_PAGES on the connection, read after the call returns.
     */
    private void SearchRecords(String query, String Criteria, int x_page)
    {
        // Split the type code into its folder (letters) and subcode (digits)
        final String[] Catgs = Criteria.split("(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)");
        // The split points are zero-width boundaries between a non-digit and a digit, so "AB12"
        // gives folder "AB" and subcode "12", "AB" gives folder "AB" and an empty subcode, and
        // "AB12CD" still uses only its first two parts.
        final String folder;
        final String subcode;
        if (Catgs.length > 1) {
            folder = Catgs[0];
            subcode = Catgs[1];
        } else {
            folder = Catgs[0];
            subcode = "";
        }
        Observable.fromCallable(() -> {
            return GLOBAL_SESSION.connection.GetAppImages(folder, subcode, "", query);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<SysAppImage>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<SysAppImage> result)
            {
                StatusView(false, "");
                String msg = "";
                Button btn;
                try
                {
                    // TOTAL_PAGES and PAGE_NUM are shared state on the connection, set by the
                    // GetAppImages call that just finished; a value above 0 switches the footer to
                    // a page counter, otherwise it shows the record count and hides the pager.
                    int TotalPages = GLOBAL_SESSION.connection.TOTAL_PAGES;

                    if(TotalPages>0)
                    {
                        int i;
                        vwPager.setVisibility(View.VISIBLE);
                        msg = "<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" + GLOBAL_SESSION.connection.TOTAL_PAGES + "</b>";
                        txtFooter.setText(Utils.fromHtml(msg));
                        // Old page buttons are removed before new ones are added, so each search
                        // draws the pager from scratch; every button is 200 pixels wide with 10
                        // and 5 pixel margins.
                        vwPager.removeAllViews();

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(10,5, 10,5);

                        // Buttons are drawn only when there is more than one page and the
                        // requested page is within range; with exactly one page the pager stays
                        // visible but empty. Around the current page at most one earlier and one
                        // later page button are drawn.
                        if(GLOBAL_SESSION.connection.TOTAL_PAGES>0 && GLOBAL_SESSION.connection.TOTAL_PAGES != 1)
                        {
                            if(x_page <= GLOBAL_SESSION.connection.TOTAL_PAGES)
                            {
                                // For x_page 3 of 5, iStart 2 and iFinish 5 give "<<", 2, 3, 4,
                                // ">>"; for page 1 of 5 there is no "<<" and the row is 1, 2,
                                // ">>"; for page 5 of 5 it is "<<", 4, 5 with no ">>".
                                int iStart = x_page -1;
                                int iFinish = x_page + 2;
                                if(x_page > 1)
                                {
                                    //Add First Page Button
                                    btn = new Button(curActivity);
                                    btn.setLayoutParams(params);
                                    btn.setBackground(getDrawable(R.drawable.button_white));
                                    // Each clickable button stores its page number as an Integer
                                    // tag, and its listener casts the tag back to int and passes
                                    // it to RefreshMethod.
                                    btn.setTag(1);      //Page Num Tag
                                    btn.setText("<<");
                                    btn.setHint("First Page");
                                    btn.setOnClickListener(view -> {
                                        //Refresh List
                                        RefreshMethod((int) view.getTag()); //first page
                                    });
                                    vwPager.addView(btn);

                                    // In this branch x_page is above 1, so the loop runs once, for
                                    // the page just before x_page, which is at least 1.
                                    for(i = iStart; i< x_page; i++)
                                    {
                                        if(i>0)
                                        {
                                            btn = new Button(curActivity);
                                            btn.setLayoutParams(params);
                                            btn.setBackground(getDrawable(R.drawable.button_white));
                                            btn.setTag(i);      //Page Num Tag
                                            btn.setText(String.valueOf(i));
                                            btn.setHint("Page " + i);
                                            btn.setOnClickListener(view -> {
                                                //Refresh List
                                                RefreshMethod((int) view.getTag());
                                            });
                                            vwPager.addView(btn);
                                        }
                                    }
                                    // The current page uses the button_normal background and gets
                                    // no click listener, so tapping it does not reload anything.
                                    if(x_page == GLOBAL_SESSION.connection.TOTAL_PAGES)
                                    {
                                        btn = new Button(curActivity);
                                        btn.setLayoutParams(params);
                                        btn.setBackground(getDrawable(R.drawable.button_normal));
                                        btn.setTag(x_page);      //Page Num Tag
                                        btn.setText(String.valueOf(x_page));
                                        btn.setHint("Page " + x_page);
                                        vwPager.addView(btn);
                                    }
                                    else
                                    {
                                        btn = new Button(curActivity);
                                        btn.setLayoutParams(params);
                                        btn.setBackground(getDrawable(R.drawable.button_normal));
                                        btn.setTag(x_page);      //Page Num Tag
                                        btn.setText(String.valueOf(x_page));
                                        btn.setHint("Page " + x_page);
                                        vwPager.addView(btn);
                                    }
                                }
                                else
                                {
                                    //only the first page
                                    btn = new Button(curActivity);
                                    // On page 1 only the current page button is drawn here, with
                                    // no "<<" before it.
                                    btn.setLayoutParams(params);
                                    btn.setBackground(getDrawable(R.drawable.button_normal));
                                    btn.setTag(x_page);      //Page Num Tag
                                    btn.setText(String.valueOf(x_page));
                                    btn.setHint("Page " + x_page);
                                    vwPager.addView(btn);
                                }
                                // Adds the page after x_page; iFinish is x_page + 2, so this loop
                                // adds at most one button, and a page past TOTAL_PAGES is skipped.
                                for(i = x_page+1; i<iFinish; i++)
                                {
                                    if(i>GLOBAL_SESSION.connection.TOTAL_PAGES)
                                    {
                                        continue;
                                    }
                                    btn = new Button(curActivity);
                                    btn.setLayoutParams(params);
                                    btn.setBackground(getDrawable(R.drawable.button_white));
                                    btn.setTag(i);      //Page Num Tag
                                    btn.setText(String.valueOf(i));
                                    btn.setHint("Page " + i);
                                    btn.setOnClickListener(view -> {
                                        //Refresh List
                                        RefreshMethod((int) view.getTag());
                                    });
                                    vwPager.addView(btn);
                                }

                                // ">>" jumps to TOTAL_PAGES and appears only when a later page
                                // exists.
                                if(x_page < GLOBAL_SESSION.connection.TOTAL_PAGES)
                                {
                                    //Last Page Button
                                    btn = new Button(curActivity);
                                    btn.setLayoutParams(params);
                                    btn.setBackground(getDrawable(R.drawable.button_white));
                                    btn.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);      //Page Num Tag
                                    btn.setText(">>");
                                    btn.setHint("Last Page");
                                    btn.setOnClickListener(view -> {
                                        //Refresh List
                                        RefreshMethod((int) view.getTag());
                                    });
                                    vwPager.addView(btn);
                                }
                            }
                        }
                    }
                    else
                    {
                        // Without page data the footer reports how many records came back and the
                        // pager is hidden.
                        msg = "Records <b>" + result.size() + "</b>";
                        txtFooter.setText(Utils.fromHtml(msg));
                        vwPager.setVisibility(View.GONE);
                    }

                    // A new adapter is made for each search; the click handlers below index into
                    // this same result list, so positions match the rows shown.
                    objAdapter = new RecyclerSysAppImageAdapter(result);
                    listDoc.setAdapter(objAdapter);
                    objAdapter.setOnClickListner(new RecyclerSysAppImageAdapter.ClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // A null entry is reported as an error instead of opening the picker.
                            final SysAppImage A_APP_IMAGE = result.get(position);
                            try {
                                if (A_APP_IMAGE==null) {
                                    StatusView(false, "");
                                    ErrorDialog("That record is not valid. Please refresh and try again.");
                                    return;
                                }
                                else {
                                    // The tapped record is remembered before launching because the
                                    // picker result arrives later in launchActivity, and
                                    // SaveBanner reads it there.
                                    CURRENT_IMAGE = A_APP_IMAGE;

                                    // setAction replaces ACTION_IMAGE_CAPTURE, so the launched
                                    // intent is a GET_CONTENT request for any openable image type.
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("image/*");
                                    launchActivity.launch(intent);
                                }
                            } catch (Exception e) {
                                StatusView(false, "");
                                ErrorDialog(UserMessage.friendly(e));
                            }
                        }

                        @Override
                        public void onItemLongClick(View view, int position)
                        {
                        }

                        @Override
                        public void onItemDeleteClick(View view, int position) {
                            final SysAppImage A_APP_IMAGE = result.get(position);
                            try {
                                if (A_APP_IMAGE == null) {
                                    StatusView(false, "");
                                    ErrorDialog("That record is not valid. Please refresh and try again.");
                                    return;
                                } else {
                                    // The server call starts directly on tap, passing CODE,
                                    // SUBCODE and FOLDER in that order, which differs from the
                                    // folder-first order used by saveAppImage.
                                    StatusView(true, "Please wait...");
                                    Observable.fromCallable(() -> {
                                                return GLOBAL_SESSION.connection.removeAppImage(
                                                    A_APP_IMAGE.CODE,
                                                    A_APP_IMAGE.SUBCODE,
                                                    A_APP_IMAGE.FOLDER
                                                );
                                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<SparseArray<String>>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(SparseArray<String> data) {
                                            StatusView(false, "");
                                            try {
                                                String Status = Utils.Number_Map_String(data, 0);
                                                String message = Utils.Number_Map_String(data, 1);

                                                if (Status.isEmpty()) {
                                                    ErrorDialog(message);
                                                    return;
                                                }

                                                // Only status "0" counts as success; any other
                                                // status shows the server message and leaves the
                                                // list unchanged.
                                                if(!Status.equalsIgnoreCase("0")) {
                                                    ErrorDialog(message);
                                                    return;
                                                }
                                                // dialogX comes from the base class and is dismissed
                                                // here before the success dialog is shown; this
                                                // screen opens none, so it may be null.
                                                if (dialogX != null) dialogX.dismiss();
                                                SuccessDialog("Image Removed!");
                                                // On success the current page is reloaded and focus
                                                // returns to the search box.
                                                RefreshMethod(last_page);
                                                edtWords.requestFocus();
                                            }
                                            catch (Exception e) {
                                                ErrorDialog(UserMessage.friendly(e));
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed removal closes the progress view and shows
                                            // the error; the list is not reloaded.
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

                    //Show Available Records
                    ShowRecords(!result.isEmpty());

                    // A non-empty ErrorMessage on the connection is shown after the list is drawn,
                    // so the rows and the message both appear.
                    if(!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty())
                    {
                        ErrorDialog(GLOBAL_SESSION.connection.ErrorMessage.toString());
                    }
                }
                catch (Exception e)
                {
                    // Any failure while rendering switches to the empty view as well as showing
                    // the error.
                    ShowRecords(false);
                    StatusView(false, "");
                    ErrorDialog(UserMessage.friendly(e));
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // A failed search closes the progress view and shows the error; the previous list
                // stays on screen.
                StatusView(false, "");
                ErrorDialog(UserMessage.friendly(e));
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    /**
     * Emits a fixed status "0" with "Done" through the same io-then-main-thread path as the server
     * calls, so the initial values are applied in a later main-thread step after the views are
     * bound. On "0" it puts the committed query in the search box, selects the first type and
     * focuses the search box; selecting the type can fire onItemSelected, which loads page 1.
     */
    private void SetupPage()
    {
        StatusView(true, "Please wait...");

            Observable.fromCallable(() -> {
                SparseArray<String> mArr  = new SparseArray<>();
                try {
                    mArr.put(0, "0");
                    mArr.put(1, "Done");
                    return mArr;
                } catch (Exception e) {
                    e.fillInStackTrace();
                    mArr.put(0, "E-0006");
                    mArr.put(1, e.getMessage());
                    return mArr;
                }
            })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SparseArray<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(SparseArray<String> data) {
                            StatusView(false, "");
                            final String MODE, MSG;
                            try {
                                String Status = Utils.Number_Map_String(data, 0);
                                String message = Utils.Number_Map_String(data, 1);
                                if (Status.isEmpty()) {
                                    ErrorDialog(message);
                                    return;
                                }
                                MODE = Status;
                                MSG = message;
                                if (MODE.equalsIgnoreCase("0")) {
                                    try {
                                        edtWords.setText(query);
                                        spType.setSelection(0);
                                        edtWords.requestFocus();
                                    } catch (Exception e) {
                                        e.fillInStackTrace();
                                    }
                                } else {
                                    ErrorDialog(MSG);
                                }
                            } catch (Exception e) {
                                ErrorDialog(UserMessage.friendly(e));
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
     * Registered in a field initializer, which meets the AndroidX rule that result launchers be
     * registered before the activity reaches STARTED; it handles every result from the picker
     * opened in onItemClick.
     */
    protected ActivityResultLauncher<Intent> launchActivity = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult activityResult)
                {
                    // -1 is the value of Activity.RESULT_OK; any other result code, such as a
                    // cancel, skips this handling and only reloads the page.
                    final int RESULT_OK = -1;
                    // The local session is rebuilt on each result before anything else runs.
                    session = new LOCAL_SESSION(curActivity);
                    if (activityResult.getResultCode() == RESULT_OK)
                    {
                        Intent mData = activityResult.getData();
                        String Mode = "", MSG = "";
                        if (mData!=null)
                        {
                            {
                                // Extras can carry "Status" plus a message under "Message" or
                                // "MSG"; when both message keys are present, "MSG" wins because it
                                // is read last.
                                Bundle extras = mData.getExtras();
                                if (extras != null)
                                {
                                    // Mode On return
                                    if (extras.containsKey("Status"))
                                    {
                                        Mode = extras.getString("Status");
                                    }

                                    // Message On Return
                                    if (extras.containsKey("Message"))
                                    {
                                        MSG = extras.getString("Message");
                                    }

                                    // Message On Return
                                    if (extras.containsKey("MSG"))
                                    {
                                        MSG = extras.getString("MSG");
                                    }
                                }
                            }

                            // Status "1" shows the message as an error, "0" as a success, "x"
                            // closes the screen, and anything else, including a missing status
                            // that leaves Mode empty, is handled as an image pick.
                            switch (Objects.requireNonNull(Mode).toLowerCase())
                            {
                                case "1": {
                                    if(!Objects.requireNonNull(MSG).isEmpty())
                                    {
                                        ErrorDialog(MSG);
                                    }
                                    break;
                                }
                                case "0": {
                                    if(!Objects.requireNonNull(MSG).isEmpty())
                                    {
                                        SuccessDialog(MSG);
                                    }
                                    break;
                                }
                                case "x": {
                                    curActivity.finish();
                                    break;
                                }
                                default:
                                {
                                    // No status returned: treat the result as a picked image
                                    try
                                    {
                                        {
                                            // A bitmap in the "data" extra comes first. The
                                            // content URI is read when there is no bitmap under
                                            // "data".
                                            Bitmap thumbnail = mData.getExtras() != null ? (Bitmap) mData.getExtras().get("data") : null;
                                            if (thumbnail != null)
                                            {
                                                // The bitmap from the "data" extra is uploaded as it
                                                // is, without resampling.
                                                SaveBanner(thumbnail);
                                            }
                                            else if (mData.getData() != null)
                                            {
                                                // A content URI is decoded through
                                                // Utils.decodeSampledBitmapFromUri with a 1024x1024
                                                // target before upload, and a null decode uploads
                                                // nothing.
                                                int w = 1024;
                                                int h = 1024;
                                                Bitmap rBitmap = Utils.decodeSampledBitmapFromUri(getContentResolver(), mData.getData(), w, h);
                                                if (rBitmap != null)
                                                {
                                                    SaveBanner(rBitmap);
                                                }
                                            }
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        // Exceptions here only record the stack trace and show no
                                        // dialog; SaveBanner shows its own size and server errors.
                                        e.fillInStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // The current page is reloaded after every result, including cancels and
                    // status returns; when an image was picked this load starts alongside the
                    // upload, and a successful upload reloads the page again.
                    RefreshMethod(last_page);
                }
            }
    );
}
