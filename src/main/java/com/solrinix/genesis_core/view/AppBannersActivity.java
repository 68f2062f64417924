/*
 * Shows a list of app banners fetched from the server connection, filtered by a type spinner and a
 * search box. The user can add a banner from a picked image, edit a banner's text fields, or
 * delete one. Every reload goes through RefreshMethod, which records last_page and starts
 * SearchRecords; after saves, deletes, pull-to-refresh and picker results the screen reloads
 * last_page. Server calls run through RxJava on the io scheduler and report on the main thread;
 * save and delete replies are SparseArrays holding a code at key 0 and a message at key 1, where
 * "0" means success. Shared state is query, last_page, the reused dialogX and
 * GLOBAL_SESSION.connection, whose page and error fields are read after each search.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysAppBanner;
import com.solrinix.genesis_core.view.widget.RecyclerSysAppBannerAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Relies on MyAppActivity for Binding, StatusView, ErrorDialog, SuccessDialog and the dialogX
 * field; every dialog built here reuses that one dialogX instance.
 */
public class AppBannersActivity extends MyAppActivity {

    /**
     * Replaced by a new LOCAL_SESSION in onCreate, in onResume and in each picker result, so it
     * always reflects the current stored session.
     */
    private LOCAL_SESSION session;
    /**
     * Set to this in onCreate before any other setup step, because DB_INI, the image loader and
     * every dialog use it as the Context.
     */
    private MyAppActivity curActivity = null;
    private View EmptyView;
    private TextView MessageEmpty;
    TextView txtFooter;
    private RecyclerSysAppBannerAdapter objAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextInputEditText edtWords;
    private Spinner spType;
    private RecyclerView listDoc;
    private LinearLayout vwPager;
    /**
     * Search text passed as the filter to GetAppBanner; only the Enter/Search key handler changes
     * it, so spinner changes and page buttons reuse the last submitted text.
     */
    private String query = "";
    /**
     * Page most recently requested through RefreshMethod; pull-to-refresh, successful saves and
     * deletes, and every picker result reload this page instead of going back to page 1.
     */
    private int last_page = 1;

    /**
     * Closes the screen through curActivity, which is this once onCreate has run.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Rebuilds the global session only when GLOBAL_SESSION reports that it needs a restart, using
     * the app id and then the user code from the local session, so session must be set first.
     */
    void DB_INI() {
        if (GLOBAL_SESSION.NeedsRestart()) {
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);
        }
    }

    /**
     * The footer shows either "current/total" pages or a record count, as filled in by
     * SearchRecords.
     */
    void loadFooter_Controls() {
        txtFooter = (TextView) findViewById(R.id.txtFooter);
    }

    void loadHeader_Controls() {
        TextView txtHeader = findViewById(R.id.txtHeader);
        // The header always reads "Banners"; the Done button is hidden because this screen has
        // nothing to confirm.
        txtHeader.setText(Utils.fromHtml("<b>Banners</b>"));
        Button btnDone = findViewById(R.id.btnDone);
        btnDone.setVisibility(View.GONE);
        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener((view) -> Out());
    }

    /**
     * Must run before any search result arrives, because ShowRecords writes to MessageEmpty and
     * toggles EmptyView.
     */
    void loadEmpty_Controls() {
        EmptyView = findViewById(R.id.EmptyForm);
        MessageEmpty = (TextView) findViewById(R.id.txtEmpty);
        ImageView imgEmpty = (ImageView) findViewById(R.id.imgEmpty);
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, imgEmpty);
    }

    /**
     * Shows the list when flag is true and the empty-state view when false; the message text is
     * reset on each call whichever branch runs.
     */
    private void ShowRecords(boolean flag) {
        MessageEmpty.setText(Utils.fromHtml("No records were found."));
        if (flag) {
            this.listDoc.setVisibility(View.VISIBLE);
            this.EmptyView.setVisibility(View.GONE);
        } else {
            this.listDoc.setVisibility(View.GONE);
            this.EmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the list, the type spinner, the add button, pull-to-refresh and the search box, then
     * starts the first load through SetupPage.
     */
    void loadMain_Controls() {
        edtWords = findViewById(R.id.edtWords);
        listDoc = findViewById(R.id.lstEvents);
        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        vwPager = findViewById(R.id.pagePager);
        spType = findViewById(R.id.spType);
        FloatingActionButton btnAdd = findViewById(R.id.btnAdd);
        listDoc.setLayoutManager(new LinearLayoutManager(this));
        listDoc.setItemAnimator(new DefaultItemAnimator());
        // Any change of banner type restarts the search at page 1 with the current query.
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // RefreshMethod reads the spinner's selected item, so it needs the spinner to hold
                // entries; with none, getSelectedItem returns null and the toString call throws.
                AppBannersActivity.this.RefreshMethod(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnAdd.setOnClickListener((view) -> {
            try {
                Intent sIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                sIntent.setAction(Intent.ACTION_GET_CONTENT);
                sIntent.addCategory(Intent.CATEGORY_OPENABLE);
                sIntent.setType("image/*");
                launchActivity.launch(sIntent);
            } catch (Exception ex) {
                UserMessage.showError(curActivity, "close this screen", ex);
            }
        });
        // Selecting position 0 gives the type filter a defined starting value before SetupPage
        // runs the first search.
        spType.setSelection(0);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is turned off at once; progress is shown by StatusView inside
            // RefreshMethod, and the list reloads the same page rather than page 1.
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(last_page);
        });
        edtWords.setOnKeyListener((view, keyCode, event) -> {
            // Only the key-down of Enter, numpad Enter or Search submits; returning true consumes
            // that event so it goes no further, and other keys return false and reach the text box
            // as usual.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)
                            || (keyCode == KeyEvent.KEYCODE_SEARCH))) {
                // The trimmed text becomes the new query, and the search restarts at page 1
                // because the result count may change.
                query = Objects.requireNonNull(edtWords.getText()).toString().trim();
                RefreshMethod(1);
                return true;
            }
            return false;

        });
        SetupPage();
    }

    /**
     * Opens the "New Banner" dialog for a picked bitmap and, on Save, uploads it as a PNG together
     * with the type, code, description and date range.
     */
    void SaveBanner(Bitmap image) {
        // Uses the bitmap's in-memory byte count, not the file size; for example a 1200 x 1200
        // bitmap at 4 bytes per pixel holds 5,760,000 bytes, about 5.49 MB, and is rejected with
        // the error below.
        double imgSize = (double) (image.getByteCount()) / (1024 * 1024);
        if (imgSize > 5.0d) {
            ErrorDialog("That image is too large. Please choose an image smaller than <strong>5.0 MB</strong>.");
            return;
        }
        // The dialog is created once and reused; setContentView replaces its layout on each call,
        // so the views and listeners below are bound fresh each time.
        if (dialogX == null) dialogX = new BoldDialog(curActivity, Gravity.CENTER);
        dialogX.setContentView(R.layout.dialog_edit_app_banner);
        TextView title = dialogX.findViewById(R.id.title);
        ImageView imgBanner = dialogX.findViewById(R.id.imgBanner);
        ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
        Button btnSave = (Button) dialogX.findViewById(R.id.button);
        TextInputEditText edtDesc = (TextInputEditText) dialogX.findViewById(R.id.edtDesc);
        TextInputEditText edtToDate = (TextInputEditText) dialogX.findViewById(R.id.edtToDate);
        TextInputEditText edtFromDate = (TextInputEditText) dialogX.findViewById(R.id.edtFromDate);
        TextInputEditText edtCode = (TextInputEditText) dialogX.findViewById(R.id.edtCode);
        Date now_date = new Date();
        // Both date fields start at today's date in Utils.dateFormat, so a new banner defaults to
        // a one-day range.
        edtFromDate.setText(Utils.dateFormat.format(now_date));
        edtToDate.setText(Utils.dateFormat.format(now_date));
        btnClose.setOnClickListener((view) -> dialogX.dismiss());
        // A failed image preview is swallowed; the dialog still opens and the bitmap can still be
        // saved.
        try {
            Glide
                    .with(curActivity)
                    .load(image)
                    .into(imgBanner);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        // The bitmap is encoded only when Save is tapped, so closing the dialog costs no
        // compression work.
        btnSave.setOnClickListener((view -> {
            // The multimap links the image stream to the name "banner"; the edit dialog passes an
            // empty multimap, so there no image is uploaded.
            ListMultimap<InputStream, String> Img = ArrayListMultimap.create();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 90 has no effect on the bytes produced.
            image.compress(Bitmap.CompressFormat.PNG, 90, stream);
            byte[] byte_arr = stream.toByteArray();
            InputStream imageStream = new ByteArrayInputStream(byte_arr);
            Img.put(imageStream, "banner");
            // The banner type comes from the spinner on the main screen, passed through
            // Utils.StripCode, not from a field inside the dialog.
            final String etype = Utils.StripCode(spType.getSelectedItem().toString());
            final String ecode = Objects.requireNonNull(edtCode.getText()).toString();
            final String edesc = Objects.requireNonNull(edtDesc.getText()).toString();
            // The typed dates are parsed and formatted again with Utils.dateFormat; text that
            // String2Date returns null for is sent as an empty string instead.
            Date dtFrom = Utils.String2Date(Objects.requireNonNull(edtFromDate.getText()).toString());
            Date dtTo = Utils.String2Date(Objects.requireNonNull(edtToDate.getText()).toString());
            String efrom = "";
            String eto = "";
            if (dtFrom != null) efrom = Utils.dateFormat.format(dtFrom);
            if (dtTo != null) eto = Utils.dateFormat.format(dtTo);
            // Final copies are needed because the lambda below can only capture effectively final
            // values, and efrom and eto are reassigned above.
            final String edtFrom = efrom;
            final String edtTo = eto;
            StatusView(true, "Please wait...");
            // The upload runs on the io scheduler and its reply is handled on the main thread,
            // where the dialogs and the list can be touched.
            Observable
                    .fromCallable(() -> GLOBAL_SESSION.connection.saveAppBanner(etype, ecode, edesc, edtFrom, edtTo, Img))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Observer<SparseArray<String>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(SparseArray<String> map) {
                                    StatusView(false, "");
                                    String ErrMsg;
                                    String ErrCode;
                                    try {
                                        // Key 0 holds the result code and key 1 the message; an
                                        // empty code or any code other than "0" shows the message
                                        // as an error, and "0" closes the dialog.
                                        ErrCode = Utils.Number_Map_String(map, 0);
                                        ErrMsg = Utils.Number_Map_String(map, 1);
                                        if (ErrCode.isEmpty())
                                            ErrorDialog(ErrMsg);
                                        else if (ErrCode.equalsIgnoreCase("0")) {
                                            try {
                                                dialogX.dismiss();
                                                SuccessDialog("Banner Saved!");
                                                // After a successful save the current page is
                                                // reloaded so the new banner appears with the
                                                // server's data.
                                                RefreshMethod(last_page);
                                            } catch (Exception ex) {
                                                ErrorDialog(UserMessage.friendly(ex));
                                            }
                                        } else
                                            ErrorDialog(ErrMsg);
                                    } catch (Exception ex) {
                                        ErrorDialog(UserMessage.friendly(ex));
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The progress view is hidden before the error dialog, so a
                                    // failed call does not leave the screen blocked.
                                    StatusView(false, "");
                                    ErrorDialog(UserMessage.friendly(e));
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
        }));
        title.setText(Utils.fromHtml("New Banner"));
        // The dialog is not shown once the activity is finishing, since showing a window for a
        // finishing activity can fail.
        if (!isFinishing() && (dialogX != null)) dialogX.show();
    }

    /**
     * Single entry point for loading: stores the page in last_page, reads the current type from
     * the spinner, shows the loading status and searches with the current query.
     */
    void RefreshMethod(int pPage) {
        last_page = pPage;
        String etype = Utils.StripCode(spType.getSelectedItem().toString());
        StatusView(true, "Loading Records...");
        SearchRecords(query, etype, pPage);
    }

    /**
     * Lifecycle method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before Binding and the control loaders, which all look up views
        // in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_banners);
        try {
            // Any exception during setup shows an error dialog that finishes the screen whether it
            // is closed or reports an error.
            this.Binding(null);
            this.curActivity = this;
            // Created before DB_INI, which reads APP_ID and USERCODE from it.
            session = new LOCAL_SESSION(this);
            DB_INI();
            loadHeader_Controls();
            loadEmpty_Controls();
            // The footer is loaded before loadMain_Controls, whose SetupPage leads to
            // SearchRecords writing to txtFooter.
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage(), new DialogListenerCallback() {
                @Override
                public void onClose() {
                    curActivity.finish();
                }

                @Override
                public void onError(Throwable err_message) {
                    curActivity.finish();
                }
            });
        }

    }

    /**
     * Lifecycle method.
     */

    @Override
    protected void onResume() {

        super.onResume();
        try {
            // When the global profile or its primary database name is missing or empty, settings
            // are reloaded from the fresh local session before the user works with the screen.
            session = new LOCAL_SESSION(curActivity);
            if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null
                    || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty())
                GLOBAL_SESSION.ReloadSettings(curActivity, session);
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog("[onResume()]" + ex.getMessage(), new DialogListenerCallback() {
                @Override
                public void onClose() {
                    curActivity.finish();
                }

                @Override
                public void onError(Throwable err_message) {
                    curActivity.finish();
                }
            });
        }

    }

    /**
     * Lifecycle method.
     */
    @Override
    public void onBackPressed() {
        // Out finishes the activity after the default back handling as well.
        super.onBackPressed();
        Out();
    }

    /**
     * Registered in a field initializer so registration happens while the activity is being
     * constructed, before it starts, as registerForActivityResult requires; the same launcher
     * serves the image picker.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            session = new LOCAL_SESSION(curActivity);
            Intent data;
            Bundle dataPack;
            String stStatus = "";
            String stMessage = "";
            // A cancelled or failed result skips all handling below but still reaches the reload
            // at the end.
            if (result.getResultCode() == Activity.RESULT_OK) {
                data = result.getData();
                if (data != null) {
                    dataPack = data.getExtras();
                    if(dataPack != null) {
                        // "MSG" is read after "Message", so when both keys are present the "MSG"
                        // value wins.
                        if(dataPack.containsKey("Status")) stStatus = dataPack.getString("Status");
                        if(dataPack.containsKey("Message")) stMessage = dataPack.getString("Message");
                        if(dataPack.containsKey("MSG")) stMessage = dataPack.getString("MSG");
                    }
                    // Status "1" shows an error message, "x" closes this screen, "0" shows a
                    // success message; any other value, including the empty default when no Status
                    // extra exists, is treated as a picked image.
                    switch (Objects.requireNonNull(stStatus).toLowerCase()) {
                        case "1":
                            if(!Objects.requireNonNull(stMessage).isEmpty()) ErrorDialog(stMessage);
                            break;
                        case "x": // Close this screen on request.
                            curActivity.finish();
                            break;
                        case "0":
                            if(!Objects.requireNonNull(stMessage).isEmpty()) SuccessDialog(stMessage);
                            break;
                        default:
                            try {
                                // The Uri is read when there is no "data" bitmap.
                                Bitmap thumbnail = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
                                if (thumbnail != null) {
                                    SaveBanner(thumbnail);
                                } else if (data.getData() != null) {
                                    Bitmap photo = Utils.decodeSampledBitmapFromUri(getContentResolver(), data.getData(), 1024, 1024);
                                    // A null decode result opens no dialog, and any exception
                                    // while reading the image is swallowed, so the user sees only
                                    // the reload below.
                                    if (photo != null)
                                        SaveBanner(photo);
                                }
                            } catch (Exception ex) {
                                ex.fillInStackTrace();
                            }
                    }
                }
            }
            // Runs for every result, including cancelled ones and the "x" case that has just
            // finished the screen.
            RefreshMethod(last_page);
        }
    });

    /**
     * Fetches banners for the type and filter, then rebuilds the pager buttons, the footer and the
     * list adapter with its edit and delete handlers.
     */
    private void SearchRecords(String pFilter, String ptype, int pPage) {
        Observable
                .fromCallable(() -> GLOBAL_SESSION.connection.GetAppBanner(ptype, pFilter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<List<SysAppBanner>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(List<SysAppBanner> result) {
                                StatusView(false, "");
                                int intPages = 0;
                                int pFirst, pLast;
                                try {
                                    // TOTAL_PAGES and PAGE_NUM are read from the shared connection
                                    // after the call returns; a value of 0 or less switches the
                                    // footer to a plain record count.
                                    intPages = GLOBAL_SESSION.connection.TOTAL_PAGES;
                                    if (intPages > 0) {
                                        vwPager.setVisibility(View.VISIBLE);
                                        txtFooter.setText(Utils.fromHtml("<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" +
                                                GLOBAL_SESSION.connection.TOTAL_PAGES + "</b>"));
                                        // Old page buttons are removed first so each search draws
                                        // a fresh set and buttons do not pile up.
                                        vwPager.removeAllViews();
                                        LinearLayout.LayoutParams pagecontrolparam = new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        pagecontrolparam.setMargins(10, 5, 10, 5);
                                        // Buttons are drawn only when there is more than one page
                                        // and the requested page is within range; otherwise the
                                        // pager stays visible but empty and the footer still shows
                                        // the page count.
                                        if ((GLOBAL_SESSION.connection.TOTAL_PAGES > 0) && (GLOBAL_SESSION.connection.TOTAL_PAGES != 1) && (pPage <= GLOBAL_SESSION.connection.TOTAL_PAGES)) {
                                            pFirst = pPage;
                                            // pLast bounds the forward loop, so at most one page
                                            // after the current one gets a button.
                                            pLast = pFirst + 2;
                                            // Off page 1 the pager starts with "<<" tagged 1 and
                                            // one button for the previous page. For example, page
                                            // 3 of 5 gives <<, 2, 3, 4, >>; page 1 of 5 gives 1,
                                            // 2, >>; page 5 of 5 gives <<, 4, 5.
                                            if (pFirst > 1) {
                                                Button myButton = new Button(curActivity);
                                                myButton.setLayoutParams(pagecontrolparam);
                                                myButton.setBackground(getDrawable(R.drawable.button_white));
                                                // The tag holds the page number as an Integer, and
                                                // the click handler casts it back and passes it to
                                                // RefreshMethod.
                                                myButton.setTag(1);
                                                myButton.setText("<<");
                                                myButton.setHint("First Page");
                                                myButton.setOnClickListener((view -> {
                                                    int TAG = (Integer) view.getTag();
                                                    RefreshMethod(TAG);
                                                }));
                                                vwPager.addView(myButton);
                                                // pFirst equals pPage, so this loop runs only for i
                                                // = pPage - 1, which is at least 1 here because
                                                // pPage is above 1.
                                                for (int i = pPage - 1; i < pFirst; i++) {
                                                    if (i > 0) {
                                                        Button myButtons = new Button(curActivity);
                                                        myButtons.setLayoutParams(pagecontrolparam);
                                                        myButtons.setBackground(getDrawable(R.drawable.button_white));
                                                        myButtons.setTag(i);
                                                        myButtons.setText(String.valueOf(i));
                                                        myButtons.setHint("Page " + i);
                                                        myButtons.setOnClickListener((view -> {
                                                            int TAG = (Integer) view.getTag();
                                                            RefreshMethod(TAG);
                                                        }));
                                                        vwPager.addView(myButtons);
                                                    }
                                                }
                                                if (pFirst == GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                                    Button myButtonc = new Button(curActivity);
                                                    myButtonc.setLayoutParams(pagecontrolparam);
                                                    // The current page is drawn with button_normal
                                                    // instead of button_white and gets no click
                                                    // listener, so tapping it does nothing.
                                                    myButtonc.setBackground(getDrawable(R.drawable.button_normal));
                                                    myButtonc.setTag(pPage);
                                                    myButtonc.setText(String.valueOf(pPage));
                                                    myButtonc.setHint("Page " + pPage);
                                                    vwPager.addView(myButtonc);
                                                } else {
                                                    Button myButtonc = new Button(curActivity);
                                                    myButtonc.setLayoutParams(pagecontrolparam);
                                                    myButtonc.setBackground(getDrawable(R.drawable.button_normal));
                                                    myButtonc.setTag(pPage);
                                                    myButtonc.setText(String.valueOf(pPage));
                                                    myButtonc.setHint("Page " + pPage);
                                                    vwPager.addView(myButtonc);
                                                }
                                            } else {
                                                Button myButtonc = new Button(curActivity);
                                                myButtonc.setLayoutParams(pagecontrolparam);
                                                myButtonc.setBackground(getDrawable(R.drawable.button_normal));
                                                myButtonc.setTag(pPage);
                                                myButtonc.setText(String.valueOf(pPage));
                                                myButtonc.setHint("Page " + pPage);
                                                vwPager.addView(myButtonc);
                                            }
                                            // Runs only for i = pPage + 1 and skips it when that
                                            // is past TOTAL_PAGES, so the last page shows no
                                            // forward number.
                                            for (int i = pPage + 1; i < pLast; i++) {
                                                if (i <= GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                                    Button myButtons = new Button(curActivity);
                                                    myButtons.setLayoutParams(pagecontrolparam);
                                                    myButtons.setBackground(getDrawable(R.drawable.button_white));
                                                    myButtons.setTag(i);
                                                    myButtons.setText(String.valueOf(i));
                                                    myButtons.setHint("Page " + i);
                                                    myButtons.setOnClickListener((view -> {
                                                        int TAG = (Integer) view.getTag();
                                                        RefreshMethod(TAG);
                                                    }));
                                                    vwPager.addView(myButtons);
                                                }
                                            }
                                            // ">>" appears only before the last page and is tagged
                                            // with TOTAL_PAGES, so tapping it loads the final
                                            // page.
                                            if (pPage < GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                                Button myButton = new Button(curActivity);
                                                myButton.setLayoutParams(pagecontrolparam);
                                                myButton.setBackground(getDrawable(R.drawable.button_white));
                                                myButton.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                                myButton.setText(">>");
                                                myButton.setHint("Last Page");
                                                myButton.setOnClickListener((view -> {
                                                    int TAG = (Integer) view.getTag();
                                                    RefreshMethod(TAG);
                                                }));
                                                vwPager.addView(myButton);
                                            }
                                        }
                                    } else {
                                        // Without paging the footer shows how many records this
                                        // call returned.
                                        txtFooter.setText(Utils.fromHtml("Records <b>" + result.size() + "</b>"));
                                        vwPager.setVisibility(View.GONE);
                                    }
                                    // A new adapter is built for each result list; the click
                                    // handlers below index into that same list, so positions match
                                    // the rows shown.
                                    objAdapter = new RecyclerSysAppBannerAdapter(result);
                                    listDoc.setAdapter(objAdapter);
                                    objAdapter.setOnClickListner(new RecyclerSysAppBannerAdapter.ClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            SysAppBanner record = result.get(position);
                                            try {
                                                // Only records with a positive RECID can be edited;
                                                // any other record shows the "not valid" error.
                                                if ((record != null) && (record.RECID > 0)) {
                                                    if (dialogX == null)
                                                        dialogX = new BoldDialog(curActivity, Gravity.CENTER);
                                                    dialogX.setContentView(R.layout.dialog_edit_app_banner);
                                                    TextView title = dialogX.findViewById(R.id.title);
                                                    ImageView imgBanner = dialogX.findViewById(R.id.imgBanner);
                                                    ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
                                                    Button btnSave = (Button) dialogX.findViewById(R.id.button);
                                                    TextInputEditText edtDesc = (TextInputEditText) dialogX.findViewById(R.id.edtDesc);
                                                    TextInputEditText edtToDate = (TextInputEditText) dialogX.findViewById(R.id.edtToDate);
                                                    TextInputEditText edtFromDate = (TextInputEditText) dialogX.findViewById(R.id.edtFromDate);
                                                    TextInputEditText edtCode = (TextInputEditText) dialogX.findViewById(R.id.edtCode);
                                                    btnClose.setOnClickListener((view1) -> dialogX.dismiss());
                                                    try {
                                                        // The preview is requested from the server's
                                                        // local-image path built from the banner's app and
                                                        // code with a height of 200, plus the profile's
                                                        // server code and the upper-cased company and
                                                        // branch; a failure here only leaves the preview
                                                        // empty.
                                                        String picURLx = GLOBAL_SESSION.connection.ServerURL +
                                                                "V1/LOCAL-IMAGE/" + record.APP +
                                                                "/" + "APPBANNER" + "/" + record.CODE + "?h=200";
                                                        picURLx += "&client=" + GLOBAL_SESSION.CurrentProfile.ServerCode;
                                                        picURLx += "&co=" + GLOBAL_SESSION.ACCOUNT_COMPANY.toUpperCase();
                                                        picURLx += "&branch=" + GLOBAL_SESSION.ACCOUNT_BRANCH.toUpperCase();
                                                        Utils.DisplayImage(curActivity, picURLx, imgBanner);
                                                    } catch (Exception ex) {
                                                        ex.fillInStackTrace();
                                                    }
                                                    edtCode.setText(record.CODE);
                                                    edtDesc.setText(record.DESCRIPTION);
                                                    edtFromDate.setText(record.FROMDATE);
                                                    edtToDate.setText(record.TODATE);
                                                    // The code is shown but cannot be changed, so Save
                                                    // sends the same code back to saveAppBanner.
                                                    edtCode.setEnabled(false);
                                                    btnSave.setOnClickListener((view2 -> {
                                                        // Left empty, so saving an edit sends only the text
                                                        // fields and no new image.
                                                        ListMultimap<InputStream, String> Img = ArrayListMultimap.create();
                                                        String etype = Utils.StripCode(spType.getSelectedItem().toString());
                                                        String edesc = Objects.requireNonNull(edtDesc.getText()).toString();
                                                        String ecode = Objects.requireNonNull(edtCode.getText()).toString();
                                                        // Unlike the new-banner dialog, the date fields are
                                                        // sent exactly as typed, without being parsed and
                                                        // reformatted.
                                                        String edtFrom = Objects.requireNonNull(edtFromDate.getText()).toString();
                                                        String edtTo = Objects.requireNonNull(edtToDate.getText()).toString();
                                                        StatusView(true, "Please wait...");
                                                        Observable.fromCallable(() ->
                                                                GLOBAL_SESSION.connection.saveAppBanner(etype, ecode, edesc, edtFrom, edtTo, Img))
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(
                                                                        new Observer<SparseArray<String>>() {
                                                                            @Override
                                                                            public void onSubscribe(Disposable d) {
                                                                            }

                                                                            @Override
                                                                            public void onNext(SparseArray<String> map) {
                                                                                StatusView(false, "");
                                                                                String ErrMsg;
                                                                                String ErrCode;
                                                                                try {
                                                                                    ErrCode = Utils.Number_Map_String(map, 0);
                                                                                    ErrMsg = Utils.Number_Map_String(map, 1);
                                                                                    if (ErrCode.isEmpty())
                                                                                        ErrorDialog(ErrMsg);
                                                                                    else if (ErrCode.equalsIgnoreCase("0")) {
                                                                                        try {
                                                                                            dialogX.dismiss();
                                                                                            SuccessDialog("Banner Saved!");
                                                                                            // Reloads last_page so the edited values show in the
                                                                                            // list.
                                                                                            RefreshMethod(last_page);
                                                                                        } catch (Exception ex) {
                                                                                            ErrorDialog(UserMessage.friendly(ex));
                                                                                        }
                                                                                    } else
                                                                                        ErrorDialog(ErrMsg);
                                                                                } catch (Exception ex) {
                                                                                    ErrorDialog(UserMessage.friendly(ex));
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onError(Throwable err_message) {
                                                                                StatusView(false, "");
                                                                                ErrorDialog(UserMessage.friendly(err_message));
                                                                            }

                                                                            @Override
                                                                            public void onComplete() {
                                                                            }
                                                                        });
                                                    }));
                                                    title.setText(Utils.fromHtml("Edit Banner: #" + record.CODE));
                                                    if (!isFinishing() && (dialogX != null)) dialogX.show();
                                                } else {
                                                    StatusView(false, "");
                                                    ErrorDialog("That record is not valid. Please refresh and try again.");
                                                }
                                            } catch (Exception ex) {
                                                StatusView(false, "");
                                                ErrorDialog(UserMessage.friendly(ex));
                                            }
                                        }

                                        @Override
                                        public void onItemLongClick(View view, int position) {
                                        }

                                        @Override
                                        public void onItemDeleteClick(View view, int position) {
                                            // Deletion uses RECID only and starts right away,
                                            // without a confirmation step.
                                            SysAppBanner record = result.get(position);
                                            try {
                                                if ((record != null) && (record.RECID > 0)) {
                                                    StatusView(true, "Please wait...");
                                                    Observable.fromCallable(() ->
                                                            GLOBAL_SESSION.connection.removeAppBanner(record.RECID))
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(
                                                                    new Observer<SparseArray<String>>() {
                                                                        @Override
                                                                        public void onSubscribe(Disposable d) {
                                                                        }

                                                                        @Override
                                                                        public void onNext(SparseArray<String> map) {
                                                                            StatusView(false, "");
                                                                            String ErrMsg;
                                                                            String ErrCode;
                                                                            try {
                                                                                ErrCode = Utils.Number_Map_String(map, 0);
                                                                                ErrMsg = Utils.Number_Map_String(map, 1);
                                                                                if (ErrCode.isEmpty())
                                                                                    ErrorDialog(ErrMsg);
                                                                                else if (ErrCode.equalsIgnoreCase("0")) {
                                                                                    try {
                                                                                        SuccessDialog("Banner Removed!");
                                                                                        // After a successful delete the same page is
                                                                                        // reloaded and focus returns to the search box.
                                                                                        RefreshMethod(last_page);
                                                                                        edtWords.requestFocus();
                                                                                    } catch (Exception ex) {
                                                                                        ErrorDialog(UserMessage.friendly(ex));
                                                                                    }
                                                                                } else
                                                                                    ErrorDialog(ErrMsg);
                                                                            } catch (Exception ex) {
                                                                                ErrorDialog(UserMessage.friendly(ex));
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onError(Throwable err_message) {
                                                                            StatusView(false, "");
                                                                            ErrorDialog(UserMessage.friendly(err_message));
                                                                        }

                                                                        @Override
                                                                        public void onComplete() {
                                                                        }
                                                                    });
                                                } else {
                                                    StatusView(false, "");
                                                    ErrorDialog("That record is not valid. Please refresh and try again.");
                                                }
                                            } catch (Exception ex) {
                                                StatusView(false, "");
                                                ErrorDialog(UserMessage.friendly(ex));
                                            }
                                        }
                                    });
                                    // Called after the adapter is set, so the list or the empty
                                    // view reflects the rows just received.
                                    ShowRecords(!result.isEmpty());
                                    // The connection's ErrorMessage is checked even when records
                                    // arrived, so an error the connection recorded during the
                                    // search is still shown.
                                    if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty())
                                        ErrorDialog(GLOBAL_SESSION.connection.ErrorMessage.toString());
                                } catch (Exception ex) {
                                    // Any failure while building the pager or adapter falls back
                                    // to the empty view and an error dialog.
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
     * Runs a background step that here only yields code "0" with "Done"; on success it puts the
     * saved query into the search box, loads page 1 and focuses the box.
     */
    private void SetupPage() {
        StatusView(true, "Please wait...");
        Observable.fromCallable(() -> {
                    final SparseArray<String> fptMessage = new SparseArray<>();
                    try {
                        // The catch branch supplies code "E-0006" with the exception message if
                        // filling the map fails, which onNext then shows as an error.
                        fptMessage.put(0, "0");
                        fptMessage.put(1, "Done");
                    } catch (Exception ex) {
                        ex.fillInStackTrace();
                        fptMessage.put(0, "E-0006");
                        fptMessage.put(1, ex.getMessage());
                    }
                    return fptMessage;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<SparseArray<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(SparseArray<String> map) {
                                StatusView(false, "");
                                String ErrMsg;
                                String ErrCode;
                                try {
                                    ErrCode = Utils.Number_Map_String(map, 0);
                                    ErrMsg = Utils.Number_Map_String(map, 1);
                                    if (ErrCode.isEmpty())
                                        ErrorDialog(ErrMsg);
                                    else if (ErrCode.equalsIgnoreCase("0")) {
                                        try {
                                            // Puts the current query (empty on first load) into
                                            // the search box, then loads page 1.
                                            edtWords.setText(query);
                                            RefreshMethod(1);
                                            edtWords.requestFocus();
                                        } catch (Exception ex) {
                                            ex.fillInStackTrace();

                                        }
                                    } else
                                        ErrorDialog(ErrMsg);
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
}
