package com.solrinix.genesis_core.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.MyPrinter;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.CameraScanner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Base activity of every screen: the status overlay shown while work runs in the background, the
 * message dialogs (error, success, fatal error, application blocked), the camera barcode scan and
 * the start-up update check.
 */
public class MyAppActivity extends AppCompatActivity {
    private static final String TAG = "MyAppActivity";
    /** The built-in printer service of the terminals that have one. */
    private static final String PRINTER_SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String PRINTER_SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    /**
     * Receives a scan: the decoded text and the barcode format name. Backing out of the scanner
     * delivers an empty value.
     */
    public interface OnScanListener {
        void onScan(String value, String format);
    }

    /**
     * Told when a dialog shown with ErrorDialog(message, callback) closes, however it is closed,
     * or when it could not be shown or the close handling failed.
     */
    public interface DialogListenerCallback {
        void onClose();

        void onError(Throwable e);
    }

    // Free dialog slots for the screens' own dialogs.
    public BoldDialog dialogX;
    public BoldDialog msgDialog;

    // The printer: the built-in printer service's binder once ResetSunmiService has bound it
    // (null until then, and on devices without it), the callback binder handed to that service
    // with each job (none is set), and the driver the print screens use.
    public Object woyouService;
    public Object callback;
    public MyPrinter myPrinter = new MyPrinter(this, null, null);
    private ServiceConnection printerConnection;

    // The screen the app starts over from when it must restart; set by Binding.
    private Class<?> startActivityClass;

    private FrameLayout statusLayout;
    private TextView txtStatus;

    private OnScanListener scanListener;

    /**
     * Registered while the activity is constructed, as the result API requires. CameraScanner
     * answers RESULT_OK with "Text" and "Format" both for a scan and for backing out (then both
     * empty), so the listener gets either.
     */
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                if (result.getResultCode() == RESULT_OK && data != null && scanListener != null) {
                    String value = data.getStringExtra("Text");
                    String format = data.getStringExtra("Format");
                    scanListener.onScan(value == null ? "" : value, format == null ? "" : format);
                }
            });

    /**
     * Called by every screen right after setContentView. startActivity is the screen the app
     * starts over from when it must restart (see BlockDialog): the app's screens pass their splash
     * screen; the library's screens cannot name it and pass null, which stands for the package's
     * launcher activity. The header views (txtHeader, btnPower, imgLogo and its network_status
     * icon) are bound by each screen itself, right after this call.
     */
    public void Binding(Class<?> startActivity) {
        this.startActivityClass = startActivity;
    }

    /**
     * Builds the status overlay (a dimmed full-screen layer with a spinner and a line of text,
     * hidden until StatusView shows it) and puts it on top of the current content. Safe to call
     * again: after a new setContentView the overlay is put back on the new content.
     */
    public void loadStatus_Controls() {
        ViewGroup content = findViewById(android.R.id.content);
        if (statusLayout == null) {
            float density = getResources().getDisplayMetrics().density;
            int padding = (int) (24 * density);

            statusLayout = new FrameLayout(this);
            statusLayout.setBackgroundColor(0x99000000);
            // Clickable, so taps do not reach the screen below while work is running.
            statusLayout.setClickable(true);
            statusLayout.setFocusable(true);
            // Views draw by elevation first, so the overlay is raised above buttons and cards.
            statusLayout.setTranslationZ(64 * density);
            statusLayout.setVisibility(View.GONE);

            LinearLayout box = new LinearLayout(this);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            box.setPadding(padding, padding, padding, padding);
            box.addView(new ProgressBar(this));

            txtStatus = new TextView(this);
            txtStatus.setTextColor(Color.WHITE);
            txtStatus.setGravity(Gravity.CENTER);
            txtStatus.setPadding(0, padding / 2, 0, 0);
            box.addView(txtStatus, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            statusLayout.addView(box, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (statusLayout.getParent() != content) {
            if (statusLayout.getParent() != null) {
                ((ViewGroup) statusLayout.getParent()).removeView(statusLayout);
            }
            content.addView(statusLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Shows (true) or hides (false) the status overlay with the given text, which may hold HTML.
     * May be called from any thread; the change is made on the UI thread.
     */
    public void StatusView(boolean show, String message) {
        runOnUiThread(() -> {
            loadStatus_Controls();
            txtStatus.setText(asText(message));
            if (show) {
                statusLayout.setVisibility(View.VISIBLE);
                statusLayout.bringToFront();
            } else {
                statusLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces the text of the status overlay without showing or hiding it. May be called from
     * any thread (also as a ServerConnection.ProgressListener); the text is set on the UI thread.
     */
    public void publishStatus(String message) {
        runOnUiThread(() -> {
            loadStatus_Controls();
            txtStatus.setText(asText(message));
        });
    }

    /** An error message (HTML allowed) in a dialog that a tap outside or Back also closes. */
    public void ErrorDialog(CharSequence message) {
        messageDialog("Error", message, errorIcon(), "OK").show();
    }

    /**
     * An error message (HTML allowed); callback.onClose runs when the dialog closes, however it
     * is closed. If the dialog cannot be shown, or onClose fails, callback.onError gets the
     * exception.
     */
    public void ErrorDialog(CharSequence message, DialogListenerCallback callback) {
        try {
            BoldDialog dialog = messageDialog("Error", message, errorIcon(), "OK");
            dialog.setOnDismissListener(d -> {
                try {
                    callback.onClose();
                } catch (Exception e) {
                    callback.onError(e);
                }
            });
            dialog.show();
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /** A confirmation message (HTML allowed) under the app's name. */
    public void SuccessDialog(CharSequence message) {
        messageDialog(getString(R.string.app_name), message,
                ContextCompat.getDrawable(this, R.drawable.good_quality_100px), "OK").show();
    }

    public void FatalError(CharSequence message) {
        FatalError(null, message, false);
    }

    public void FatalError(String code, CharSequence message) {
        FatalError(code, message, false);
    }

    public void FatalError(CharSequence message, boolean close) {
        FatalError(null, message, close);
    }

    /**
     * An error that must be acknowledged: the dialog only closes through its buttons, shows the
     * status code (if any) in its title, and with close set finishes this screen once closed.
     */
    public void FatalError(String code, CharSequence message, boolean close) {
        Log.e(TAG, (code == null ? "" : code + ": ") + message);
        String title = (code == null || code.isEmpty()) ? "Error" : "Error (" + code + ")";
        BoldDialog dialog = messageDialog(title, message, errorIcon(), "OK");
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> {
            if (close) finish();
        });
        dialog.show();
    }

    /**
     * The server reports the application as blocked (codes 707 / 808, and 707.1). The message
     * must be acknowledged; then, with restart, the app starts over from the screen given to
     * Binding (so sign-in and the server's checks run again), otherwise the app's screens in this
     * task are closed.
     */
    public void BlockDialog(String message, boolean restart) {
        BoldDialog dialog = messageDialog("Application Blocked", message, errorIcon(),
                restart ? "Restart" : "Close");
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> {
            if (restart) restartApp();
            else finishAffinity();
        });
        dialog.show();
    }

    /**
     * Start-up update check. It asks the cloud for the app's current version in the background
     * and stays silent when that fails or offers nothing newer; a newer version with a download
     * link is downloaded as GLOBAL_SESSION.CheckUpdate does it, from this same answer.
     */
    public void RunInApp_Update() {
        Observable.fromCallable(() -> GLOBAL_SESSION.connection.CheckVersion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (GLOBAL_SESSION.offersUpdate(result)) GLOBAL_SESSION.DownloadUpdate(this, result);
                }, error -> Log.w(TAG, "Update check failed", error));
    }

    /** Opens the camera scanner; the result goes to the listener set with setOnScanListner. */
    public void ScanBarcode() {
        scanLauncher.launch(new Intent(this, CameraScanner.class));
    }

    public void setOnScanListner(OnScanListener listener) {
        this.scanListener = listener;
    }

    /**
     * (Re-)binds the built-in printer service. Once it is connected, myPrinter is renewed to print
     * through it; on a device without that service the binding fails and woyouService stays null.
     */
    public void ResetSunmiService() {
        if (printerConnection != null) {
            unbindService(printerConnection);
        }
        woyouService = null;
        printerConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                woyouService = service;
                myPrinter = new MyPrinter(MyAppActivity.this, woyouService, callback);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                woyouService = null;
                myPrinter = new MyPrinter(MyAppActivity.this, null, callback);
            }
        };
        Intent intent = new Intent(PRINTER_SERVICE_ACTION).setPackage(PRINTER_SERVICE_PACKAGE);
        if (!bindService(intent, printerConnection, Context.BIND_AUTO_CREATE)) {
            // A failed binding is released all the same.
            unbindService(printerConnection);
            printerConnection = null;
            Log.w(TAG, "This device has no built-in printer service");
        }
    }

    @Override
    protected void onDestroy() {
        if (printerConnection != null) {
            unbindService(printerConnection);
            printerConnection = null;
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------- helpers

    /** dialog_icon_button1 filled in; both its buttons close it. */
    private BoldDialog messageDialog(CharSequence title, CharSequence message, Drawable icon, String button) {
        BoldDialog dialog = new BoldDialog(this, Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_icon_button1);

        TextView txtTitle = dialog.findViewById(R.id.title);
        TextView txtMessage = dialog.findViewById(R.id.message);
        ImageView imgMain = dialog.findViewById(R.id.imgMain);
        View btnClose = dialog.findViewById(R.id.btnClose);
        TextView btnYes = dialog.findViewById(R.id.btnYes);

        txtTitle.setText(title);
        txtMessage.setText(asText(message));
        imgMain.setImageDrawable(icon);
        btnYes.setText(button);
        btnClose.setOnClickListener(v -> dialog.dismiss());
        btnYes.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    private Drawable errorIcon() {
        return ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
    }

    /** Messages may carry HTML; text already styled is kept as it is, null shows as empty. */
    private static CharSequence asText(CharSequence message) {
        if (message == null) return "";
        if (message instanceof Spanned) return message;
        return HtmlCompat.fromHtml(message.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Starts the start screen (or the package's launcher activity) in a fresh task, which closes
     * every screen of the old one.
     */
    private void restartApp() {
        Intent intent = startActivityClass != null
                ? new Intent(this, startActivityClass)
                : getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            finishAffinity();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
