/*
 * Shows a PDF handed in through the launching intent, as a content Uri, a URL, a File, an
 * InputStream or the bundled manual asset, and lets the user share it or save a copy. onCreate
 * builds the header first, then the main controls, whose setup reads the extras (DB_INI) and hands
 * the chosen source to the PdfRendererView (LoadPDF). The fields pdfURI, pdfURL, pdfFILE and
 * pdfSTREAM are shared state: loading fills them, and Share and Save read them in a fixed order of
 * preference. A broadcast receiver, registered in onResume and removed in onPause, switches the
 * header cloud icon between reachable and unreachable.
 */
package com.solrinix.genesis_core.view;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.rajat.pdfviewer.HeaderData;
import com.rajat.pdfviewer.PdfRendererView;
import com.rajat.pdfviewer.util.CacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Objects;

/**
 * Hosts the viewer screen; curActivity is set to this in onCreate before any loader runs, so the
 * helper methods can use it as their context.
 */
public class PDFViewerActivity extends MyAppActivity
{
    private Uri pdfURI ;
    private String pdfURL;
    private File pdfFILE;
    private InputStream pdfSTREAM;

    /**
     * Passed to both the URL and the File renderer set-ups.
     */
    private CacheStrategy pdfCache = CacheStrategy.MAXIMIZE_PERFORMANCE;

    private FloatingActionButton btnShare, btnSave;

    private PdfRendererView pdfView;

    private TextView  txtHeader;
    private ImageView imgLogo;

    private MyAppActivity curActivity;

    /**
     * Reacts to "network_status" broadcasts from NetworkCheckService; it is only registered while
     * the activity is resumed.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
            if (intent != null && intent.getAction() != null)
            {
                   // Starts from the cloud_cross icon and switches to cloud only when the
                   // "server_reachable" extra is true, so a broadcast without that extra shows the
                   // unreachable icon.
                   if (intent.getAction().equalsIgnoreCase("network_status"))
                   {
                       final Drawable d0 = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                       Drawable d1 = d0;

                       boolean isConnectedToServer = intent.getBooleanExtra("server_reachable",false);
                       if (isConnectedToServer)
                       {
                           d1 = ContextCompat.getDrawable(context, R.drawable.cloud);
                       }

                    imgLogo.setImageDrawable(d1);
                   }
              }
            } catch (Exception e) {e.fillInStackTrace();}
        }
    };

/**
 * Receives the destination chosen in the create-document picker opened by openSaveAsDialog; a
 * cancelled picker or a result without a Uri writes nothing.
 */
private final ActivityResultLauncher<Intent> saveFileLauncher = registerForActivityResult(
    new ActivityResultContracts.StartActivityForResult(),
    result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Uri uri = result.getData().getData();
            if (uri != null) {
                saveFileToUri(uri);
            }
        }
    }
);

    /**
     * Passed to Utils.OpenFolder by the Share button; its result is ignored.
     */
    final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
            });

    /**
     * Reads the document source from the intent extras; the else-if chain keeps only the first key
     * found, in the order URI, URL, URL_STRING, FILE, STREAM, MANUAL. For example, extras holding
     * both URL_STRING and FILE set only pdfURL and leave pdfFILE null.
     */
    void DB_INI()
   {
       Bundle bundle = getIntent().getExtras();
            if (bundle != null)
            {
                if (bundle.containsKey("URI"))
                {
                    // Stored as is; LoadPDF gives this source the highest priority.
                    this.pdfURI = (Uri) bundle.get("URI");

                } else if (bundle.containsKey("URL"))
                {
                    URL url = (URL) bundle.get("URL");
                    if (url != null) {this.pdfURL = url.toString();}

                } else if (bundle.containsKey("URL_STRING"))
                {
                    this.pdfURL = (String) bundle.getString("URL_STRING");

                } else if (bundle.containsKey("FILE"))
                {
                    this.pdfFILE = (File) bundle.get("FILE");

                } else if (bundle.containsKey("STREAM"))
                {
                    this.pdfSTREAM = (InputStream) bundle.get("STREAM");

                }else if (bundle.containsKey("MANUAL"))
                {
                    try {
                        // Uses curActivity, so this method must run after onCreate assigns it; if
                        // the asset cannot be opened, the screen closes.
                        this.pdfSTREAM = curActivity.getAssets().open("MANUAL.pdf");
                    } catch (IOException e)
                    {
                        curActivity.finish();
                    }

                }

         }//eof bundle

         // Initialises the session settings only when none are loaded yet, so a second entry into
         // this screen does not reload them.
         if (GLOBAL_SESSION.SETTINGS.size() == 0) {GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);}

    }//DB_INI

    /**
     * Returns "Status" = "9" with RESULT_OK to the caller and then closes the screen.
     */
    void Out()
    {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Status", "9");
        setResult(Activity.RESULT_OK, returnIntent);
        curActivity.finish();
    }

    /**
     * Hands the first non-null source to the renderer, in the order Uri, URL, File, Stream, and
     * sets the matching header text and button visibility. It needs txtHeader, btnShare and
     * btnSave to be bound already, so loadHeader_Controls and loadMain_Controls must run first.
     */
    void LoadPDF()
    {
         if (pdfView != null)
         {
             if (pdfURI != null)
             {
                 txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
                 StatusView(true, "Loading document...");

                 pdfView.initWithUri(this.pdfURI);

                 btnShare.setVisibility(View.VISIBLE);
                 btnSave.setVisibility(View.VISIBLE);

             } else if (pdfURL != null)
             {
                 // The header shows the full URL, while the other sources show the file name or
                 // the app name.
                 txtHeader.setText(pdfURL);
                 StatusView(true, "Loading document...");

                 HeaderData hd = new HeaderData();
                 pdfView.initWithUrl(pdfURL,
                         hd,
                         LifecycleOwnerKt.getLifecycleScope(curActivity),
                         curActivity.getLifecycle(),
                         pdfCache);

                 // Only Share is made visible for a URL; Save keeps whatever visibility it had
                 // before.
                 btnShare.setVisibility(View.VISIBLE);

             } else
             {
                 if (pdfFILE != null)
                 {
                     txtHeader.setText(pdfFILE.getName());
                     StatusView(true, "Loading document...");

                     pdfView.initWithFile(this.pdfFILE, pdfCache);

                     btnShare.setVisibility(View.VISIBLE);
                     btnSave.setVisibility(View.VISIBLE);

                 } else
                 {
                     if (pdfSTREAM != null)
                     {
                         txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
                         StatusView(true, "Loading document...");

                         // The stream is copied to a fixed name, so each load overwrites the
                         // previous temporary copy; from here on pdfFILE is set, and Share and
                         // Save take the File branch instead of reading the stream.
                         this.pdfFILE = new File(GLOBAL_SESSION.SYSTEM_DIR, "TEMP_PDF.pdf");
                         writeStreamToFile(pdfSTREAM, this.pdfFILE);
                         pdfView.initWithFile(this.pdfFILE, pdfCache);

                         btnShare.setVisibility(View.VISIBLE);
                         btnSave.setVisibility(View.VISIBLE);

                     } else
                        {
                         // With no source at all the method returns before a status listener is
                         // attached and hides both action buttons.
                         txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
                         UserMessage.showError(curActivity, "No document was supplied to open. Please go back and select a document.");

                         btnShare.setVisibility(View.GONE);
                         btnSave.setVisibility(View.GONE);
                         return;
                        }
                 }
             }

             // The progress overlay shown by StatusView is cleared either on render success or on
             // error.
             pdfView.setStatusListener(new PdfRendererView.StatusCallBack() {

                 @Override
                 public void onPdfLoadStart()
                 {
                     Log.i("PDF Status", "Loading started");
                     StatusView(true, "Loading document...");

                 }

                 @Override
                 public void onPdfLoadProgress(int progress, long downloadedBytes, Long totalBytes) {Log.i("PDF Status", "Download progress: " + progress+"%");
                     StatusView(true, "Loading document... "+progress+"%");

                 }

                 @Override
                 public void onPdfLoadSuccess(String source) {
                     Log.i("PDF Status", "Load successful: " + source);
                     // A URL is downloaded to this file first; Share sends that copy.
                     if (pdfFILE == null) pdfFILE = new File(source);

                 }

                 @Override
                 public void onError(Throwable error) {
                     Log.e("PDF Status", "Error loading PDF: " + error.getMessage());
                     StatusView(false, "");
                     // Turns the throwable into a user-facing message before showing the dialog.
                     ErrorDialog(UserMessage.friendly(error));
                 }

                 @Override public void onPageChanged(int currentPage, int totalPage) {
                     Log.i("PDF Status", "Page changed: " + currentPage + " / " + totalPage);

                 }

                 @Override public void onPdfRenderStart()
                 {
                     Log.i("PDF Status", "Render started");

                 }

                 @Override public void onPdfRenderSuccess()
                 {
                     Log.i("PDF Status", "Render successful");
                     StatusView(false, "");

                 }
             });

             try
             {
                 // Keyboard navigation clusters exist only from API 26 (Android O), hence the
                 // version check.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {pdfView.setKeyboardNavigationCluster(true);}
                 pdfView.setSaveEnabled(true);
             }catch (Exception io){io.fillInStackTrace();}

          } else
          {
              txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
              UserMessage.showError(curActivity, "This document could not be opened. Please go back and try again.");

              btnShare.setVisibility(View.GONE);
              btnSave.setVisibility(View.GONE);

          }

    }//LoadPDF

/**
 * Copies source into target in 4 KB chunks until read() returns -1; a missing target directory and
 * read errors are reported to the user instead of being thrown.
 */
void writeStreamToFile(InputStream source, File target)
{
    try (OutputStream out = new FileOutputStream(target))
    {
        byte[] buffer = new byte[4096];
        int bytesRead;

        while ((bytesRead = source.read(buffer)) != -1)
        {
            out.write(buffer, 0, bytesRead);
        }

        out.flush();
    } catch (FileNotFoundException er)
    {
        UserMessage.showError(this, "open the document", er);
    } catch (IOException io)
    {
        UserMessage.showError(this, "read the document", io);
    }
    finally
    {
        try {if (source != null) {source.close();}} catch (IOException io) {UserMessage.showError(this, "read the document", io);}
    }
}



    /**
     * Binds the header: the power button leaves through Out(), and the logo shows the connection
     * state once at start-up, which the broadcast receiver later updates, and opens the About
     * screen when tapped.
     */
    void loadHeader_Controls()
    {
        ImageButton btnOUT  = (ImageButton) findViewById(R.id.btnPower);
        txtHeader = (TextView) findViewById(R.id.txtHeader);
                   txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));

        btnOUT.setOnClickListener(v ->
        {
            Out();
        });

        imgLogo = (ImageView) findViewById(R.id.imgLogo);

        final Drawable d0 = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        Drawable d1 = d0;
        if (Utils.isNetworkConnected(curActivity))
        {
            d1 = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
        }

        imgLogo.setImageDrawable(d1);

        imgLogo.setOnClickListener(v ->
        {
            Utils.OpenAbout(curActivity,"");
        });
    }

    /**
     * Binds the main controls and then loads the document; the views must be bound before DB_INI
     * and LoadPDF run, because LoadPDF checks pdfView and changes the button visibility.
     */
    void loadMain_Controls()
    {
        btnShare    = (FloatingActionButton) findViewById(R.id.btnShare);
        btnSave     = (FloatingActionButton) findViewById(R.id.btnSave);
        pdfView     = (PdfRendererView) findViewById(R.id.pdfView);

        DB_INI(); LoadPDF();

        btnSave.setOnClickListener(v -> {
            openSaveAsDialog();
        });

        // Shares by the same order of preference: the Uri first, then the File (which also covers
        // URL loads after onPdfLoadSuccess and stream loads after the temporary copy), then a raw
        // stream.
        btnShare.setOnClickListener(v ->
        {
            try
            {
                if (this.pdfURI != null)
                {
                    if(!Utils.ShareFile(curActivity, ".pdf", pdfURI))
                    {
                        ErrorDialog("Failed To Share File, No Activity/App Found Supporting Sharing Of Files");
                    }
                } else if (this.pdfFILE != null)
                {
                    if(!Utils.ShareFile(curActivity, this.pdfFILE))
                    {
                        // When the file cannot be shared, its containing folder is opened instead.
                        Utils.OpenFolder(curActivity, Objects.requireNonNull(this.pdfFILE.getParentFile()).getAbsolutePath(), launchActivity);
                    }
                } else if (this.pdfSTREAM != null)
                {
                    // Copies the stream to cache/temp.pdf, shares it and deletes it again; a
                    // failed delete is ignored.
                    File myFile = new File(curActivity.getCacheDir(), "temp.pdf");
                    Utils.copyInputStreamToFile(pdfSTREAM, myFile);
                    if(!Utils.ShareFile(curActivity, ".pdf", myFile))
                    {
                        ErrorDialog("Failed To Share File, No Activity/App Found Supporting Sharing Of Files");
                    }
                    try{ if (myFile.exists()) {myFile.delete();}} catch (Exception e) {e.fillInStackTrace();}
                }
            }catch (Exception e) {UserMessage.showError(curActivity, "load this document", e);}
        });
    }

/**
 * Opens the system create-document picker for a PDF, suggesting the current file's name or
 * "myPDF.pdf" when there is no file; the chosen Uri arrives in saveFileLauncher.
 */
private void openSaveAsDialog()
 {
     try
     {
         String baseName = "myPDF.pdf";
         if (this.pdfFILE != null) {baseName = this.pdfFILE.getName();}

         Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
         intent.addCategory(Intent.CATEGORY_OPENABLE);
         intent.setType("application/pdf");
         intent.putExtra(Intent.EXTRA_TITLE, baseName);

         saveFileLauncher.launch(intent);
   }catch (Exception e){e.fillInStackTrace(); Toast.makeText(curActivity, e.getMessage(), Toast.LENGTH_LONG).show();}


 }


    /**
     * Picks the first available source in the order Uri, URL, File, Stream and copies it to the
     * chosen destination.
     */
    private void saveFileToUri(Uri uri)
    {
        try
        {
            InputStream in = null;

            if (this.pdfURI != null)
            {
                in = getContentResolver().openInputStream(this.pdfURI);
            }
            else if (this.pdfURL != null)
            {
                in = new FileInputStream(this.pdfURL);
            }
            else if (this.pdfFILE != null)
            {
                in = new FileInputStream(this.pdfFILE);
            }
            else if (this.pdfSTREAM != null)
            {
                in = this.pdfSTREAM;
            }

            // Only reached when all four sources are null.
            if (in == null)
            {
                Toast.makeText(curActivity, "There is no file to save.", Toast.LENGTH_LONG).show();
                return;
            }

            // Try-with-resources closes both the input and the destination stream, whether or not
            // the copy succeeds.
            try (InputStream inputStream = in;
                 java.io.OutputStream out = getContentResolver().openOutputStream(uri))
            {
                pipeStreams(inputStream, out);
                Toast.makeText(this, "File saved.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {Toast.makeText(this, "Error saving file: " + e.getMessage(), Toast.LENGTH_LONG).show();}

        } catch (Exception e){e.fillInStackTrace(); Toast.makeText(curActivity, e.getMessage(), Toast.LENGTH_LONG).show();}

    }

    /**
     * Copies in 8 KB chunks until end of stream; it closes neither stream, so the caller owns
     * both.
     */
    private static void pipeStreams(java.io.InputStream inputStream, java.io.OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1) {out.write(buffer, 0, bytesRead); }
    }

// ----------------------------------------------------------------------
// PDF Permissions
// ----------------------------------------------------------------------
private boolean hasFilePermission()
{
    // Checks only the write permission; onCreate requests read and write together whenever write
    // is missing.
    return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

}

    /**
     * Requests storage permissions with request code 1 and then builds the screen, assigning
     * curActivity before the loaders because they all use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdfviewer);
        // request permisions
        try
        {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (!hasFilePermission()) {ActivityCompat.requestPermissions(PDFViewerActivity.this, permissions, 1);}
        }catch (Exception io){io.fillInStackTrace();}

        try
        {
            Binding(null); curActivity = this;
            // Order matters: the status and header views must exist before loadMain_Controls
            // starts loading the PDF.
            loadStatus_Controls(); loadHeader_Controls(); loadMain_Controls();
        }catch (Exception e){UserMessage.showError(this, "load this screen", e);}
    }

    /**
     * Out() sets the result and finishes the screen before the default back handling runs.
     */
    @Override
    public void onBackPressed()
    {
        Out(); super.onBackPressed();
    }

    /**
     * Registers the receiver and starts the network check service each time the screen becomes
     * visible. From API 33 (Tiramisu) the receiver must be registered with an export flag.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        try
        {
            IntentFilter filter = new IntentFilter("network_status");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            } else
            {
                registerReceiver(networkStatusReceiver, filter);
            }
            startService(new Intent(this, NetworkCheckService.class));
        }catch (Exception e){e.fillInStackTrace(); UserMessage.logInternal("onResume", e);}
    }//onResume

    /**
     * Undoes onResume so that the receiver and the service run only while the screen is in the
     * foreground; errors, such as unregistering a receiver that was never registered, are only
     * logged.
     */
    @Override
    protected void onPause()
    {
        super.onPause();

    try
    {
        unregisterReceiver(networkStatusReceiver);
        stopService(new Intent(this, NetworkCheckService.class));
    }catch (Exception e){e.fillInStackTrace(); UserMessage.logInternal("onPause", e);}
    }//onPause


}
