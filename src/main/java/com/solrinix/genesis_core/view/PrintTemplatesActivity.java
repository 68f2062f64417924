/*
 * Lists the print templates stored in the local database for the type chosen in spType, shows a
 * bitmap preview of any entry, deletes entries not flagged IsSystem, and creates new templates
 * from a picked file or an empty form. On create, the loaders initialise GLOBAL_SESSION, the
 * header, the empty view and the main controls. The first type selection then triggers
 * DisplayResults. DisplayResults reads the printer resolution into in_dpi on an io thread, then
 * rebuilds the list adapter on the main thread. Adding a template goes either through the content
 * picker, launchActivity, ManipulateFile and then ManipulateTemplate, or straight to
 * ManipulateTemplate with empty values, and in_dpi picks the draft's default density. onResume and
 * onPause pair up to register the network-status receiver and to start and stop
 * NetworkCheckService, whose broadcasts swap the cloud icon.
 */
package com.solrinix.genesis_core.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysPrintTemplate;
import com.solrinix.genesis_core.services.NetworkCheckService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Objects;

public class PrintTemplatesActivity extends MyAppActivity {

    /**
     * Set to this at the start of onCreate and used as the Context for dialogs, the database setup
     * and the content resolver, so nothing that reads it may run before onCreate.
     */
    private MyAppActivity curActivity;
    //region controls
    private ImageView imgLogo;
    /**
     * Shown in place of listDoc by ShowRecords when the selected type has no templates; assigned
     * in loadEmpty_Controls, which must run before the first DisplayResults result arrives.
     */
    private View EmptyView;
    private TextView MessageEmpty;
    private RecyclerView listDoc;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The text of its selected item, passed through Utils.StripCode, is the type filter handed to
     * getSysPrintTemplates on every refresh.
     */
    private Spinner spType;

    //endregion

    //region variables
    private String in_dpi = "";
    /**
     * Updates the header cloud icon from "network_status" broadcasts. It is registered in onResume
     * and unregistered in onPause, so the icon only follows the network while this screen is in
     * the foreground.
     */
    private final BroadcastReceiver
            networkStatusReceiver =
            new BroadcastReceiver() {
                @SuppressLint("CheckResult")
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        // Intents without an action are ignored, and the action is compared
                        // without regard to case.
                        if (intent != null && intent.getAction() != null) {
                            if
                            (intent.getAction().equalsIgnoreCase("network_status"))
                            {
                                // A broadcast that lacks the "server_reachable" extra counts as
                                // unreachable and shows the crossed cloud.
                                boolean isReachable =
                                        intent.getBooleanExtra(
                                                "server_reachable",
                                                false);
                                Drawable image_off =
                                        ContextCompat.getDrawable(
                                                context,
                                                R.drawable.cloud_cross);
                                Drawable image_on =
                                        ContextCompat.getDrawable(
                                                context,
                                                R.drawable.cloud);
                                Drawable img = isReachable ? image_on : image_off;
                                // imgLogo is assigned in loadHeader_Controls during onCreate,
                                // before onResume registers this receiver, so it is set by the
                                // time a broadcast arrives.
                                imgLogo.setImageDrawable(img);
                            }
                        }
                    } catch (Exception ex) {
                        // The exception is only given a fresh stack trace and dropped, so a
                        // failure leaves the icon as it was.
                        ex.fillInStackTrace();
                    }
                }
            };


    //endregion

    //region database
    void DB_INI() {
        try {
            // GLOBAL_SESSION is loaded only while SETTINGS is empty, so repeated calls from
            // onCreate and from the "xx" result status cost nothing once settings exist.
            if (GLOBAL_SESSION.SETTINGS.size() == 0) {
                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }
    //endregion

    //region main_menu
    void Out() {
        // Shared exit path for the power button and the back key.
        curActivity.finish();
    }
    //endregion

    //region Response Methods
    final ActivityResultLauncher<Intent>
            launchActivity =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {

                        // Receives the result of any activity started through launchActivity, in
                        // this class the document picker opened by SelectFile. Because
                        // launchActivity is registered as a field initializer, registration
                        // happens before the activity is started, which registerForActivityResult
                        // requires.
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Both start empty, so a result without extras falls to the default
                            // branch and shows no dialog.
                            String Yes = "", Msg = "";
                            int resultCode = result.getResultCode();

                            // A result other than RESULT_OK, such as a cancelled picker, skips the
                            // status handling, the file import and the list refresh.
                            if (resultCode == Activity.RESULT_OK) {
                                Intent data = result.getData();
                                Uri DocUri = null;
                                if (data != null) {
                                    DocUri = data.getData();
                                    Bundle extras = data.getExtras();
                                    // Unlike DB_INI, this re-initialises the session every time
                                    // the result carries an Intent, even when settings are already
                                    // loaded.
                                    GLOBAL_SESSION.ini(
                                            PrintTemplatesActivity.this.curActivity,
                                            GLOBAL_SESSION.CURRENT_APPID);
                                    if (extras != null) {

                                        if (extras.containsKey("Status")) {
                                            Yes = extras.getString("Status");
                                        }

                                        if (extras.containsKey("Message")) {
                                            Msg = extras.getString("Message");
                                        }
                                        // "MSG" is read after "Message", so when both keys are
                                        // present the "MSG" text is the one shown.
                                        if (extras.containsKey("MSG")) {
                                            Msg = extras.getString("MSG");
                                        }

                                    }
                                }

                                // Status is lower-cased before matching, so "XX" also reaches
                                // DB_INI. If "Status" is present but maps to null, requireNonNull
                                // throws here. The "x" case finishes the activity, but execution
                                // still continues to the file import and refresh below.
                                switch (Objects.requireNonNull(Yes).toLowerCase()) {
                                    case "0":
                                        if (!Msg.isEmpty()) {
                                            SuccessDialog(Msg);
                                        }
                                        break;
                                    case "1":
                                        if (!Msg.isEmpty()) {
                                            FatalError(Msg);
                                        }
                                        break;
                                    case "xx":
                                        DB_INI();
                                        break;
                                    case "10":
                                        break;
                                    case "x":
                                        PrintTemplatesActivity.this.curActivity.finish();
                                        break;
                                    default:

                                        break;
                                }
                                // For the picker, DocUri is the chosen document; ManipulateFile
                                // reads it and opens the new-template form prefilled with its
                                // text.
                                if (DocUri != null) {
                                    ManipulateFile(DocUri);
                                }

                                // The list is reloaded after every OK result, whatever the status
                                // was.
                                DisplayResults();
                            }
                        }
                    });
    //endregion

    //region View_Functions
    void DisplayResults() {
        // The busy indicator is cleared in the observer's onNext once the background step
        // finishes.
        StatusView(true, "Please wait...");
        // Runs on an io thread because of subscribeOn below. The SparseArray holds a code at key 0
        // and a message at key 1, but onNext reloads the list without reading them.
        Observable<SparseArray<String>> forecast = Observable.fromCallable(() -> {
            SparseArray<String> result = new SparseArray<>();
            result.put(0, "0");
            result.put(1, "Ready");
            try {
                // The printer is queried only when PRINTER_DEVICE is "ZEB_NET", and its settings
                // are read only when the connect result maps to "0". If the connect result is
                // anything else, in_dpi keeps its earlier value. Any other device fixes in_dpi at
                // "203", which ManipulateTemplate turns into "8DPMM".
                if (GLOBAL_SESSION.PRINTER_DEVICE.equalsIgnoreCase("ZEB_NET")) {
                    String SOCKET_RESULT = Utils.Number_Map_String(
                            myPrinter.Zebra_NetConnect(
                                    GLOBAL_SESSION.PRINTER_IP,
                                    Utils.String2Int(GLOBAL_SESSION.PRINTER_PORT)),
                            0);
                    if (SOCKET_RESULT.equalsIgnoreCase("0")) {
                        String raw = myPrinter.Zebra_Settings();
                        String dpi = Utils.Map_String(raw, "head.resolution.in_dpi");
                        // This is written on the io thread and later read on the main thread by
                        // ManipulateTemplate to choose a new template's default density.
                        in_dpi = dpi;
                    }

                } else {
                    in_dpi = "203";
                }
                result.put(0, "0");
                result.put(1, "Ready");
                return result;
            } catch (Exception ex) {
                ex.fillInStackTrace();
                result.put(0, "E-0006");
                result.put(1, ex.getMessage());
            }
            return result;
        });

        Observer<SparseArray<String>> myObserver = new Observer<SparseArray<String>>() {
            public void onSubscribe(Disposable d) {
                // Called when we subscribe.
                //do nothing.
            }

            // Each emission clears the busy status and builds a fresh adapter from the database
            // rows for the currently selected type.
            public void onNext(SparseArray<String> result) {
                StatusView(false, "");
                try {

                    String codeType =
                            Utils.StripCode(PrintTemplatesActivity.this.spType.getSelectedItem().toString());
                    List<SysPrintTemplate> profileList =
                            GLOBAL_SESSION.myDB.getSysPrintTemplates(codeType);
                    RecyclerSysPrintTemplateAdapter mAdapter =
                            new RecyclerSysPrintTemplateAdapter(
                                    curActivity,
                                    profileList);
                    //set adapter to recycler view
                    listDoc.setAdapter(mAdapter);
                    // The listener captures this refresh's profileList, so the click positions
                    // index into the same list the adapter was built from.
                    mAdapter.setOnClickListner(new RecyclerSysPrintTemplateAdapter.ClickListener() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void onItemClick(View v, int pos) {
                            // Renders the tapped template to a bitmap off the main thread and
                            // shows it in an image dialog.
                            SysPrintTemplate info = profileList.get(pos);
                            try {
                                if (info != null) {
                                    StatusView(true, "Please wait...");
                                    Observable<Bitmap> forecast = Observable.fromCallable(() -> {
                                        try {
                                            // Width and height are stored in centimetres and
                                            // converted with CM2INCH before rendering; the density
                                            // is lower-cased, so "8DPMM" is passed as "8dpmm", and
                                            // the orientation comes from GLOBAL_SESSION.
                                            float myW = Utils.CM2INCH(info.CM_X);
                                            float myH = Utils.CM2INCH(info.CM_Y);
                                            String density = info.DENSITY.toLowerCase();
                                            return Utils.LabelPreview(info.BODY, GLOBAL_SESSION.PRINTER_ORIENTATION, density, myW, myH);
                                        } catch (Exception ex) {
                                            ex.fillInStackTrace();
                                            // RxJava 3 treats a null from fromCallable as an
                                            // error, so this null reaches onError as a
                                            // NullPointerException instead of reaching onNext.
                                            return null;
                                        }
                                    });

                                    Observer<Bitmap> myObserver = new Observer<Bitmap>() {
                                        public void onSubscribe(Disposable d) {
                                            // Called when we subscribe.
                                            //do nothing.
                                        }

                                        public void onNext(Bitmap bitmap) {
                                            StatusView(false, "");
                                            try {
                                                if (bitmap != null) {
                                                    // A new preview dialog is built for each tap, and
                                                    // its close button only dismisses it.
                                                    final BoldDialog bShowPreview = new BoldDialog(curActivity, Gravity.CENTER);
                                                    bShowPreview.setContentView(R.layout.dialog_img);
                                                    TextView title = bShowPreview.findViewById(R.id.title);
                                                    ImageView preview =
                                                            (ImageView)
                                                                    bShowPreview.findViewById(R.id.imgPreview);
                                                    ImageButton bDialogImgExit = bShowPreview.findViewById(R.id.btnClose);
                                                    bDialogImgExit.setOnClickListener(view -> bShowPreview.dismiss());
                                                    preview.setImageBitmap(bitmap);
                                                    title.setText(Utils.fromHtml("Template: " + info.DESCRIPTION));
                                                    bShowPreview.show();
                                                } else {
                                                    ErrorDialog("Failed To Get Preview");
                                                }
                                            } catch (Exception ex) {
                                                ErrorDialog(UserMessage.friendly(ex));
                                            }
                                        }

                                        public void onError(Throwable e) {
                                            StatusView(false, "");
                                            ErrorDialog(UserMessage.friendly(e));
                                        }

                                        public void onComplete() {
                                            // Called when we've got no more
                                            // elements.
                                            // If there was no element in the stream,
                                            // 'onNext' won't be called.
                                            //do nothing.
                                        }
                                    };
                                    //observe the forecast observable in the Main thread
                                    forecast.subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(myObserver);
                                } else {
                                    StatusView(false, "");
                                }
                            } catch (Exception ex) {
                                StatusView(false, "");
                                curActivity.ErrorDialog(UserMessage.friendly(ex));
                            }
                        }

                        @Override
                        public void onEditClick(View view, int pos) {
                            SysPrintTemplate info = profileList.get(pos);
                            try {
                                if (info == null) {
                                    StatusView(false, "");
                                }
                            } catch (Exception ex) {
                                StatusView(false, "");
                                curActivity.ErrorDialog(UserMessage.friendly(ex));
                            }

                        }

                        @Override
                        public void onDeleteClick(View view, int pos) {
                            SysPrintTemplate info = profileList.get(pos);
                            try {
                                if (info != null) {
                                    // Entries flagged IsSystem are left untouched without any
                                    // message. Deleting another entry reloads the list through
                                    // DisplayResults, which also queries the printer again.
                                    if (!info.IsSystem) {
                                        GLOBAL_SESSION.myDB.deleteSysPrintTemplate(info.CODE);
                                        DisplayResults();
                                    }

                                } else {
                                    StatusView(false, "");
                                }
                            } catch (Exception ex) {
                                StatusView(false, "");
                                curActivity.ErrorDialog(UserMessage.friendly(ex));
                            }

                        }
                    });
                    // An empty result for the selected type swaps the list for the empty view.
                    ShowRecords((!profileList.isEmpty()));

                } catch (Exception ex) {
                    ErrorDialog(UserMessage.friendly(ex));
                }
            }

            public void onError(Throwable e) {
                ErrorDialog(UserMessage.friendly(e));
            }

            public void onComplete() {
                //do nothing.
            }
        };
        // The callable, including printer I/O and the database setup, runs on the io scheduler,
        // while the observer, which touches views, runs on the Android main thread.
        forecast.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myObserver);
    }
    //endregion

    //region form functions
    void loadHeader_Controls() {
        // The header text is the app name followed by "/Templates".
        ImageButton btnCloseApp = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name) + "/Templates"));
        btnCloseApp.setOnClickListener(view -> Out());
        imgLogo = findViewById(R.id.imgLogo);
        Drawable image_off =
                ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        Drawable image_on = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
        // The first icon comes from Utils.isNetworkConnected; later network-status broadcasts
        // replace it.
        Drawable img =
                Utils.isNetworkConnected(curActivity) ? image_on : image_off;
        imgLogo.setImageDrawable(img);
        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity, ""));
    }

    void loadEmpty_Controls() {
        EmptyView = findViewById(R.id.EmptyForm);
        MessageEmpty = findViewById(R.id.txtEmpty);
    }

    /**
     * True shows the list and hides the empty view, false does the reverse. The empty-view text is
     * set again on every call.
     */
    private void ShowRecords(boolean Diagnostic) {
        MessageEmpty.setText(Utils.fromHtml("No triggers were found."));
        if (Diagnostic) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        } else {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offers two ways to start a template: import a picked file, or open an empty form.
     */
    void SelectFile() {
        BoldDialog bDialog = new BoldDialog(curActivity, Gravity.CENTER);
        bDialog.setContentView(R.layout.dialog_new_template);
        ImageButton btnClose = (ImageButton) bDialog.findViewById(R.id.btnClose);
        Button btnAutoIncrement, btnSelectFile;
        TextView title = (TextView) bDialog.findViewById(R.id.title);
        btnSelectFile = (Button) bDialog.findViewById(R.id.btnSelectFile);
        btnAutoIncrement = (Button) bDialog.findViewById(R.id.btnManual);

        //setting all listeners
        btnClose.setOnClickListener(view -> bDialog.dismiss());
        btnSelectFile.setOnClickListener(view -> {
            bDialog.dismiss();
            Intent backupIntent = new Intent(Intent.ACTION_GET_CONTENT);
            backupIntent.addCategory(Intent.CATEGORY_OPENABLE);
            backupIntent.setType("*/*");
            launchActivity.launch(backupIntent);
        });
        btnAutoIncrement.setOnClickListener(view -> {
            bDialog.dismiss();
            // Empty file name and content give a form with a blank description and body.
            ManipulateTemplate("", "");
        });
        String s = "New Template";
        title.setText(Utils.fromHtml(s));
        bDialog.show();
    }

    /**
     * Reads the whole document as text and opens the new-template form with its display name as
     * the description and its text as the body.
     */
    void ManipulateFile(Uri DocUri) {

        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        String fileContent = "";
        String fileName = "";
        try {
            InputStream ins = curActivity.getContentResolver().openInputStream(DocUri);
            reader = new BufferedReader(new InputStreamReader(ins));
            String line = "";
            // readLine drops line terminators and the lines are appended with no separator, so a
            // file holding "^XA", a newline, then "^FS" becomes the body "^XA^FS".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            fileContent = sb.toString();
            fileName = Utils.getFileName(curActivity, DocUri);
            ManipulateTemplate(fileName, fileContent);
        } catch (IOException ex) {
            // Only IOException is caught here. The finally block closes the reader, which also
            // closes the wrapped stream.
            ErrorDialog(UserMessage.friendly(ex));
            ex.fillInStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.fillInStackTrace();
                }
            }
        }
    }

    /**
     * Builds an unsaved draft: 7.5 by 2.5 cm, type "LABEL", not a system entry, with the density
     * taken from in_dpi. It then opens the edit form. Preview and Save both copy the form back
     * into the same newTemplate object before acting, so edits made for a preview stay in it.
     */
    @SuppressLint("CheckResult")
    void ManipulateTemplate(String tFileName, String tFileContent) {
        try {
            //create a new object SysPrintTemplate for defaults.
            SysPrintTemplate newTemplate = new SysPrintTemplate();
            newTemplate.BODY = tFileContent;
            newTemplate.CM_X = 7.5f;
            newTemplate.CM_Y = 2.5f;
            newTemplate.TYPE = "LABEL";
            // The value is trimmed first, so a printer reply of " 300 " gives "12DPMM". An empty
            // in_dpi, left when no printer reading has been taken, or any unlisted value falls
            // back to "8DPMM".
            switch (in_dpi.trim()) {
                case "203":
                    newTemplate.DENSITY = "8DPMM";
                    break;
                case "300":
                    newTemplate.DENSITY = "12DPMM";
                    break;
                case "600":
                    newTemplate.DENSITY = "24DPMM";
                    break;
                case "152":
                    newTemplate.DENSITY = "6DPMM";
                    break;
                default:
                    newTemplate.DENSITY = "8DPMM";
                    break;
            }
            newTemplate.IsSystem = false;
            newTemplate.DESCRIPTION = tFileName;


            final BoldDialog bTemplateDialog = new BoldDialog(curActivity, Gravity.CENTER);
            bTemplateDialog.setContentView(R.layout.dialog_edit_template);
            TextView title = bTemplateDialog.findViewById(R.id.title);
            Button btnPreview, btnSave;
            btnPreview = bTemplateDialog.findViewById(R.id.buttonPreview);
            btnSave = bTemplateDialog.findViewById(R.id.button);
            final TextInputEditText txtDescription =
                    bTemplateDialog.findViewById(R.id.txtDesc);
            final TextInputEditText txtCode =
                    bTemplateDialog.findViewById(R.id.txtCode);
            final TextInputEditText txtBody =
                    bTemplateDialog.findViewById(R.id.txtBody);
            final TextInputEditText txtCmX =
                    bTemplateDialog.findViewById(R.id.txtCMX);
            final TextInputEditText txtCmY =
                    bTemplateDialog.findViewById(R.id.txtCMY);
            final Spinner spinnerType =
                    (Spinner) bTemplateDialog.findViewById(R.id.spType);
            final Spinner spinnerDensity =
                    (Spinner) bTemplateDialog.findViewById(R.id.spDENSITY);
            ImageButton bTemplateDialogExit = bTemplateDialog.findViewById(R.id.btnClose);

            //setting all listeners
            bTemplateDialogExit.setOnClickListener(view -> bTemplateDialog.dismiss());

            txtDescription.setText(newTemplate.DESCRIPTION);
            txtCode.setText(newTemplate.CODE);
            txtBody.setText(newTemplate.BODY);
            txtCmX.setText(String.valueOf(newTemplate.CM_X));
            txtCmY.setText(String.valueOf(newTemplate.CM_Y));
            // The type spinner always starts on its first entry.
            spinnerType.setSelection(0);
            // Positions 0 to 3 are taken to hold 6DPMM, 8DPMM, 12DPMM and 24DPMM in that order.
            // The density set above is always one of these four, so one case always matches, but
            // reordering the spinner entries requires changing these indexes.
            switch (newTemplate.DENSITY.toUpperCase()) {
                case "8DPMM":
                    spinnerDensity.setSelection(1);
                    break;
                case "12DPMM":
                    spinnerDensity.setSelection(2);
                    break;
                case "24DPMM":
                    spinnerDensity.setSelection(3);
                    break;
                case "6DPMM":
                    spinnerDensity.setSelection(0);
                    break;
            }
            btnPreview.setOnClickListener(view -> {
                try {
                    // The current form values, parsed with String2Float for the sizes and
                    // StripCode for the spinners, are copied into the draft so the preview shows
                    // unsaved edits.
                    newTemplate.BODY = String.valueOf(txtBody.getText());
                    newTemplate.CM_X = Utils.String2Float(String.valueOf(txtCmX.getText()));
                    newTemplate.CM_Y = Utils.String2Float(String.valueOf(txtCmY.getText()));
                    newTemplate.TYPE = Utils.StripCode(spinnerType.getSelectedItem().toString());
                    newTemplate.DENSITY = Utils.StripCode(spinnerDensity.getSelectedItem().toString());
                    newTemplate.CODE = String.valueOf(txtCode.getText());
                    newTemplate.DESCRIPTION = String.valueOf(txtDescription.getText());
                    // A blank description becomes "Unknown", the same rule Save applies.
                    if (newTemplate.DESCRIPTION.isEmpty()) {
                        newTemplate.DESCRIPTION = "Unknown";
                    }

                    StatusView(true, "Please wait...");
                    //create forecast
                    Observable<Bitmap> forecast = Observable.fromCallable(() -> {
                        try {
                            float myW = Utils.CM2INCH(newTemplate.CM_X);
                            float myH = Utils.CM2INCH(newTemplate.CM_Y);
                            // For example, the default 7.5 by 2.5 cm draft at "8DPMM" is rendered
                            // with CM2INCH of each size and the density "8dpmm".
                            String density = newTemplate.DENSITY.toLowerCase();
                            return Utils.LabelPreview(newTemplate.BODY, GLOBAL_SESSION.PRINTER_ORIENTATION, density, myW, myH);
                        } catch (Exception ex) {
                            ex.fillInStackTrace();
                            return null;
                        }

                    });

                    Observer<Bitmap> myObserver = new Observer<Bitmap>() {
                        public void onSubscribe(Disposable d) {
                            // Called when we subscribe.
                            //do nothing.
                        }

                        public void onNext(Bitmap bitmap) {
                            StatusView(false, "");
                            try {
                                if (bitmap != null) {
                                    final BoldDialog bShowPreview = new BoldDialog(curActivity, Gravity.CENTER);
                                    bShowPreview.setContentView(R.layout.dialog_img);
                                    TextView title = bShowPreview.findViewById(R.id.title);
                                    ImageView preview =
                                            (ImageView)
                                                    bShowPreview.findViewById(R.id.imgPreview);
                                    ImageButton bDialogImgExit = bShowPreview.findViewById(R.id.btnClose);
                                    bDialogImgExit.setOnClickListener(view -> bShowPreview.dismiss());
                                    preview.setImageBitmap(bitmap);
                                    title.setText(Utils.fromHtml("Template: " + newTemplate.DESCRIPTION));
                                    bShowPreview.show();
                                } else {
                                    ErrorDialog("Failed To Get Preview");
                                }
                            } catch (Exception ex) {
                                ErrorDialog(UserMessage.friendly(ex));
                            }
                        }

                        public void onError(Throwable e) {
                            StatusView(false, "");
                            // Unlike the list preview, a failure here shows a fixed message and
                            // ignores the exception text.
                            ErrorDialog("Failed To Generate Preview!1");
                        }

                        public void onComplete() {
                            // Called when we've got no more
                            // elements.
                            // If there was no element in the stream,
                            // 'onNext' won't be called.
                            //do nothing.
                        }
                    };
                    //observe the forecast observable in the Main thread
                    forecast.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(myObserver);


                } catch (Exception ex) {
                    ErrorDialog(UserMessage.friendly(ex));
                }
            });

            btnSave.setOnClickListener(view -> {
                try {
                    newTemplate.BODY = String.valueOf(txtBody.getText());
                    newTemplate.CM_X = Utils.String2Float(String.valueOf(txtCmX.getText()));
                    newTemplate.CM_Y = Utils.String2Float(String.valueOf(txtCmY.getText()));
                    newTemplate.TYPE = Utils.StripCode(spinnerType.getSelectedItem().toString());
                    newTemplate.DENSITY = Utils.StripCode(spinnerDensity.getSelectedItem().toString());
                    newTemplate.CODE = String.valueOf(txtCode.getText());
                    newTemplate.DESCRIPTION = String.valueOf(txtDescription.getText());
                    if (newTemplate.DESCRIPTION.isEmpty()) {
                        newTemplate.DESCRIPTION = "Unknown";
                    }

                    // An empty code marks the field and returns, leaving the dialog open.
                    if (newTemplate.CODE.isEmpty()) {
                        txtCode.setError("Please enter a code.");
                        txtCode.requestFocus();
                        return;
                    } else {
                        //check if the code exists
                        SysPrintTemplate res_exists = GLOBAL_SESSION.myDB.getSysPrintTemplate(newTemplate.CODE);
                        if (res_exists != null && res_exists.CODE != null && !res_exists.CODE.isEmpty()) {
                            txtCode.setError("That code is already in use. Please choose a different one.");
                            txtCode.requestFocus();
                            return;
                        } else {
                            //save and exit
                            boolean save_template = GLOBAL_SESSION.myDB.updateSysPrintTemplate(newTemplate);

                            // A false return keeps the dialog open so the user can retry. On
                            // success the list is reloaded and the dialog is closed.
                            if (!save_template) {
                                ErrorDialog("Failed To Save Template");
                            } else {
                                SuccessDialog("Template Saved");
                                DisplayResults();
                                bTemplateDialog.dismiss();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ErrorDialog(UserMessage.friendly(ex));
                }
            });

            title.setText(Utils.fromHtml("New Template"));
            bTemplateDialog.show();
        } catch (Exception ex) {
            ErrorDialog(UserMessage.friendly(ex));
            ex.fillInStackTrace();
        }
    }

    /**
     * Wires the add button to SelectFile, sets up the list layout and pull-to-refresh, and
     * attaches the type filter that drives DisplayResults.
     */
    void loadMain_Controls() {
        try{
            FloatingActionButton fabAdd = findViewById(R.id.btnAdd);
            fabAdd.setOnClickListener(view -> SelectFile());
            spType = findViewById(R.id.spType);
            listDoc = (RecyclerView) findViewById(R.id.lstEvents);
            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
            // Runs before the refresh and selection listeners are attached, so it completes before
            // any of their DisplayResults calls.
            GLOBAL_SESSION.Setup_Default();
            listDoc.setLayoutManager(
                    new LinearLayoutManager(this));
            listDoc.setItemAnimator(new DefaultItemAnimator());
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // The swipe spinner is stopped at once, and DisplayResults shows its own busy
                // status instead.
                swipeRefreshLayout.setRefreshing(false);
                //manually update things
                DisplayResults();
            });

            // Nothing in onCreate calls DisplayResults directly. The first load comes from this
            // listener when the spinner reports its initial selection after layout, and later
            // changes of type reload the list.
            spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    DisplayResults();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Can be ignored
                }
            });
            spType.setSelection(0);


        }
        catch(Exception ex){
            ex.fillInStackTrace();
            // Setup failures are reported to the user through UserMessage.showError with the
            // context "load this screen".
            UserMessage.showError(this,"load this screen",ex);

        }

    }
    //endregion

    //region Activity Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the loaders so their findViewById calls find views. curActivity
        // is assigned first because DB_INI and the header use it. The empty controls load before
        // the main controls because the list refresh the main controls trigger reads EmptyView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_templates);
        try {
            curActivity = this;
            DB_INI();
            loadHeader_Controls();
            loadEmpty_Controls();
            loadMain_Controls();

        } catch (Exception ex) {
            ex.fillInStackTrace();
            UserMessage.showError(this,"load this screen",ex);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            IntentFilter filter = new IntentFilter("network_status");
            // The receiver-flag overload exists from API 33 (TIRAMISU). Older versions use the
            // two-argument call, and RECEIVER_EXPORTED also accepts "network_status" broadcasts
            // sent by other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver,
                        filter,
                        Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }
            // The network check service runs only between onResume and onPause, matching the time
            // the receiver is registered.
            startService(
                    new Intent(
                            this,
                            NetworkCheckService.class));

        } catch (Exception ex) {
            ex.fillInStackTrace();
            UserMessage.logInternal("onResume", ex);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Paired with the registration in onResume. A failure here is logged through
            // UserMessage.logInternal, as in onResume.
            unregisterReceiver(
                    networkStatusReceiver);
            stopService(
                    new Intent(
                            this,
                            NetworkCheckService.class));
        } catch (Exception ex) {
            ex.fillInStackTrace();
            UserMessage.logInternal("onPause", ex);
        }
    }

    @Override
    public void onBackPressed() {
        // Out then finishes the screen through curActivity, the same path the power button uses.
        super.onBackPressed();
        Out();
    }
    //endregion
}
