/*
 * Shows a searchable, pull-to-refresh list of payment gateway records and opens a log screen for
 * the record the user taps. onCreate builds the session, wires the controls and calls SetupPage.
 * SetupPage runs a status step off the main thread and, when it reports code "0", calls
 * RefreshMethod. RefreshMethod calls SearchRecords, which runs
 * GLOBAL_SESSION.connection.GetAppPayGates on an io thread and fills the list on the main thread.
 * The shared query field is written by the search box and read by each refresh; the child-screen
 * result handler reacts to the returned status and then reloads the list.
 */
package com.solrinix.genesis_core.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.widget.RecyclerSysAppPayGateAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class SysPaygateActivity extends MyAppActivity{
    /**
     * Assigned in onCreate before any control is loaded; Out, the dialogs' callbacks and the
     * result handler all rely on it being set.
     */
    private MyAppActivity curActivity = null;
    private LOCAL_SESSION session = null;
    TextView txtFooter;
    /**
     * Starts empty, so the first load passes "" to GetAppPayGates; it changes only when the user
     * presses Enter or Search in edtWords.
     */
    private String query = "";
    private TextInputEditText edtWords;

    private View EmptyView;
    private TextView MessageEmpty;
    private LinearLayout vwPager;
    private RecyclerSysAppPayGateAdapter objAdapter;
    private RecyclerView listDoc;
    private SwipeRefreshLayout swipeRefreshLayout;


    void Out(){curActivity.finish();}

    //region DB
        void DB_INI(){
            // Reinitializes the global session only when NeedsRestart reports it; it reads
            // session.APP_ID and USERCODE, so session must be built before this runs, as onCreate
            // does.
            if(GLOBAL_SESSION.NeedsRestart()) {
                GLOBAL_SESSION.ini(curActivity, session.APP_ID);
                GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);
            }
        }
    //endregion

    //region Interface
            void loadFooter_Controls(){ txtFooter = findViewById(R.id.txtFooter); }
            /**
             * Sets a fixed bold title, hides the Done button and makes Back close the screen.
             */
            void loadHeader_Controls(){
                ((TextView)findViewById(R.id.txtHeader)).setText(Utils.fromHtml("<b>Payment Gateway</b>"));
                ((Button)findViewById(R.id.btnDone)).setVisibility(View.GONE);
                ((Button) findViewById(R.id.btnBack)).setOnClickListener(v -> Out());
            }
            void loadEmpty_Controls(){
                    EmptyView = findViewById(R.id.EmptyForm);
                    MessageEmpty = findViewById(R.id.txtEmpty);
                    ImageView Illustrator = findViewById(R.id.imgEmpty);
                    // Loads the illustration from GLOBAL_SESSION.Full_IMAGE_URL_360 into the
                    // empty-state image.
                    Utils.DisplayImage(curActivity,GLOBAL_SESSION.Full_IMAGE_URL_360,Illustrator);
                }

            /**
             * The empty-state text is reset on every call; true shows the list and hides the empty
             * view, false does the reverse.
             */
            private void ShowRecords(boolean Show){
                MessageEmpty.setText(Utils.fromHtml("No records were found."));
                if(Show)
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
            void loadMain_Controls(){
                edtWords = findViewById(R.id.edtWords);
                final FloatingActionButton fab = findViewById(R.id.btnAdd);
                listDoc = findViewById(R.id.lstEvents);
                swipeRefreshLayout  = findViewById(R.id.swiperefresh);
                vwPager = findViewById(R.id.pagePager);


                listDoc.setLayoutManager(new LinearLayoutManager(this));
                listDoc.setItemAnimator(new DefaultItemAnimator());

                fab.setOnClickListener(view ->{

                });

                // The swipe spinner is stopped at once because RefreshMethod shows its own loading
                // status instead.
                swipeRefreshLayout.setOnRefreshListener(() -> {
                    swipeRefreshLayout.setRefreshing(false);
                    RefreshMethod();
                });

                edtWords.setOnKeyListener((v, keyCode, event) -> {
                    // Only key-down events are handled, so each Enter press runs one search; other
                    // keys return false and keep their normal behaviour.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) ) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_SEARCH:
                            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                            case KeyEvent.KEYCODE_ENTER:
                                // requireNonNull throws if the field has no Editable; the text is
                                // trimmed, so "  abc " is searched as "abc".
                                query = Objects.requireNonNull(edtWords.getText()).toString().trim();
                                RefreshMethod();
                                return true;
                            default:
                                break;
                        }
                    }
                    return false;
                });
                // Starts the first load; it needs listDoc, vwPager and txtFooter, which are
                // already found by this point.
                SetupPage();

            }
    //endregion

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_paygate);

        // Any exception while building the screen shows an error dialog, and closing that dialog
        // or a dialog error finishes the activity.
        try {
            Binding(null);
            // Set before the load calls because loadEmpty_Controls passes curActivity to
            // Utils.DisplayImage.
            curActivity = this;
            session = new LOCAL_SESSION(this);


            //region DB
            DB_INI();
            //endregion

            loadHeader_Controls();
            loadEmpty_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        }
        catch (Exception ex){
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage(), new DialogListenerCallback() {
                @Override public void onClose() {
                    curActivity.finish();
                }

                @Override public void onError(Throwable ex) {
                    curActivity.finish();
                }
            });
        }

    }

    void RefreshMethod(){
        // The loading status stays up until the query's result arrives in onNext, or it fails in onError.
        StatusView(true, "Loading Records...");
        SearchRecords(query);
    }

    @Override protected void onResume() {
        super.onResume();
        try {
            // The session is rebuilt on every resume, and settings are reloaded when there is no
            // current profile or its Primary_DB_NAME is null or empty.
            session = new LOCAL_SESSION(curActivity);
            if (GLOBAL_SESSION.CurrentProfile == null || (GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty())) GLOBAL_SESSION.ReloadSettings(curActivity, session);

        }catch(Exception ex){
            ex.fillInStackTrace();
            ErrorDialog("[onResume()]"+ ex.getMessage(), new DialogListenerCallback() {
                @Override public void onClose() {
                    curActivity.finish();
                }

                @Override public void onError(Throwable ex) {
                    curActivity.finish();
                }
            });
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling.
        Out();
    }

    private void SearchRecords(String query){
        // The query runs on an io thread and the result is handled on the main thread; a thrown
        // exception arrives in onError instead of onNext.
        Observable.fromCallable(() -> GLOBAL_SESSION.connection.GetAppPayGates(query)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<JSONObject>>() {
            @Override public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {}

            @SuppressLint("SetTextI18n")
            @Override public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<JSONObject> list) {
                StatusView(false,"");
                try {
                    // The footer shows the record count; for example, three gateways display
                    // "Records 3".
                    txtFooter.setText(Utils.fromHtml("Records <b>"+list.size()+"</b>"));
                    // The pager row is hidden on every successful load.
                    vwPager.setVisibility(View.GONE);
                    objAdapter = new RecyclerSysAppPayGateAdapter(list);
                    listDoc.setAdapter(objAdapter);

                    // pos indexes the list captured by this load, and the record's CODE and APIID
                    // are passed as string extras to the log screen through launchActivity, so its
                    // result is handled below.
                    objAdapter.setOnClickListner((view, pos) -> {
                        JSONObject obx = list.get(pos);
                        if(obx!=null){
                            Intent intent = new Intent(curActivity, SysPaygateLogActivity.class);
                            intent.putExtra("CODE", Utils.JSON_String(obx,"CODE"));
                            intent.putExtra("APIID", Utils.JSON_String(obx,"APIID"));
                            launchActivity.launch(intent);
                        }
                    });
                    // An empty list swaps the list for the empty-state view.
                    ShowRecords(!list.isEmpty());
                    // A non-empty ErrorMessage on the connection is reported even when records
                    // were returned and displayed.
                    if(!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty())
                    {
                        ErrorDialog(GLOBAL_SESSION.connection.ErrorMessage.toString());
                    }
                }catch (Exception ex){
                    // A failure while binding hides the list and clears the status before a
                    // friendly message is shown.
                    ShowRecords(false);
                    StatusView(false,"");
                    ErrorDialog(UserMessage.friendly(ex));
                }
            }

            // A failing query clears the loading status so the screen is not left blocked.
            @Override public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                StatusView(false,"");
                ErrorDialog(UserMessage.friendly(e));
            }

            @Override public void onComplete() { }
        });
    }

    /**
     * Registered as a field initializer, which satisfies the library rule that registration
     * happens before the activity is started. Only RESULT_OK results that carry data are
     * inspected; every other result skips straight to the reload at the end.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),  new ActivityResultCallback<ActivityResult>() {@Override public void onActivityResult(ActivityResult result) {
        session = new LOCAL_SESSION(curActivity);
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent i = result.getData();
            if (i != null) {
                Bundle bRet = i.getExtras();
                String strStatus= "";
                String strMessage = "";

                if(bRet!=null)
                {
                    if(bRet.containsKey("Status")) strStatus = bRet.getString("Status");
                    if(bRet.containsKey("Message")) strMessage = bRet.getString("Message");
                    // MSG is read after Message, so it wins when both are present; for example,
                    // Status "1", Message "a" and MSG "b" give an error dialog reading "b".
                    if(bRet.containsKey("MSG")) strMessage = bRet.getString("MSG");
                }
                // The status is matched case-insensitively, so "X" also finishes the screen; any
                // status other than "x", "1" or "0" shows nothing.
                switch (Objects.requireNonNull(strStatus).toLowerCase()){
                    case "x" :
                        curActivity.finish();
                        break;

                    case "1" :
                        // A status of "1" with an empty message shows no dialog, and the same
                        // holds for "0" with the success dialog.
                        if(!Objects.requireNonNull(strMessage).isEmpty()) ErrorDialog(strMessage);
                        break;

                    case "0" :
                        if(!Objects.requireNonNull(strMessage).isEmpty()) SuccessDialog(strMessage);
                        break;
                }

            }

        }

        // Reload the records
        RefreshMethod();
    }});


    /**
     * Shows "Please wait..." and builds a two-entry map off the main thread: slot 0 holds a code
     * and slot 1 holds a message. The callable's try block puts "0" and "Done"; its catch puts
     * "E-0006" and the exception message.
     */
    private void SetupPage(){
        StatusView(true,"Please wait...");
        Observable.fromCallable(() -> {
            SparseArray<String> objRet = new SparseArray<>();
            try {
                objRet.put(0,"0");
                objRet.put(1,"Done");
            }catch (Exception ex){
                ex.fillInStackTrace();
                objRet.put(0,"E-0006");
                objRet.put(1,ex.getMessage());
            }
            return objRet;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {}

                    @Override public void onNext(@io.reactivex.rxjava3.annotations.NonNull SparseArray<String> object) {
                      // The wait status is cleared before RefreshMethod replaces it with "Loading
                      // Records...".
                      StatusView(false,"");
                        try {
                            String strCode = Utils.Number_Map_String(object,0);
                            String strMSG = Utils.Number_Map_String(object,1);
                            // Only the code "0" (in any case) triggers the record load; an empty
                            // or any other code shows the message from slot 1 as an error.
                            if(!strCode.isEmpty()){
                                if(strCode.equalsIgnoreCase("0")){
                                    try {
                                        RefreshMethod();
                                    }catch (Exception refreshEx){
                                        // An exception thrown while starting the refresh is caught
                                        // here, so no dialog appears for it.
                                        refreshEx.fillInStackTrace();
                                    }
                                }else{
                                    ErrorDialog(strMSG);
                                }
                            }else{
                                ErrorDialog(strMSG);
                            }
                        }catch (Exception ex){
                            ErrorDialog(UserMessage.friendly(ex));
                        }
                    }

                    // Clears the wait status and reports the failure as a friendly message; no
                    // records are loaded on this path.
                    @Override public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        StatusView(false,"");
                        ErrorDialog(UserMessage.friendly(e));
                    }
                    @Override public void onComplete() {}
                });

    }

    }
