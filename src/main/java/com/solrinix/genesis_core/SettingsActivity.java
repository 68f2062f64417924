/*
 * Settings screen that copies stored settings from GLOBAL_SESSION into its widgets and writes each
 * group back when that group's OK button is pressed. The groups are device, printer, scanner,
 * receipt, image, network and card terminal. During onCreate, loadMain_Controls finds the views,
 * calls DB_INI so the session is populated, and runs reset() to fill the widgets before any
 * listener is attached. The card, scanner, receipt, print-parameter, network, dimension and image
 * saves each write numbered settings through GLOBAL_SESSION.myDB.updateSetting, re-run
 * GLOBAL_SESSION.ini and confirm with a dialog. A printer choice goes through PrintTask instead,
 * which runs a test print and stores the printer only after a successful test. Child screens open
 * through the shared launchActivity launcher, a receiver registered between onResume and onPause
 * swaps the header cloud icon, and a volume key opens a PIN dialog leading to
 * AdminSettingActivity.
 */
package com.solrinix.genesis_core;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.MyPrinter;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.DirectoryPickerActivity;
import com.solrinix.genesis_core.view.MyBounceInterpolator;
import com.solrinix.genesis_core.view.PrintTemplatesActivity;
import com.solrinix.genesis_core.view.TriggersActivity;
import com.solrinix.genesis_core.view.spBTDevices;
import com.solrinix.genesis_core.view.spUsbDevices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SettingsActivity extends MyAppActivity {
    /**
     * Request code that ChangeDirectory passes to ActivityCompat.requestPermissions;
     * onRequestPermissionsResult matches it to show the storage-permission dialog, kept apart from
     * the request-code-1 branch that lists every denied permission.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1001;

    /**
     * Set to this at the start of onCreate, before any loader runs; the click lambdas, the result
     * launcher callback and PrintTask all use it as their context, so it must be assigned before
     * loadMain_Controls or PrintTask is created.
     */
    private MyAppActivity curActivity;
    private TextView txtDirectory;
    /**
     * Spinner fields; despite their prefix, edtCPCLPaperSize, edtCPCLPaperType, edtBTPrinters and
     * edtUSBPrinters are spinners, and PrinterSave reads their selected items back either as
     * strings or, for the two device lists, as UsbDevice and BluetoothDevice objects.
     */
    private Spinner spPrinterType, spDimensionLength, spDimensionWeight, edtCPCLPaperSize,
            edtCPCLPaperType,
            spProtocol, edtBTPrinters, edtUSBPrinters, spPrintOrientation, spPrinterMethod, spPrinterLanguage, spCameraTypes, spScannerType;
    private TextInputEditText edtPrinterHost, edtImageHeight, edtImageWidth, edtCompressQuality,
            edtNetTimeout, edtCardTerminalID, edtScannerCaption, edtFocusDelay, edtReceiptTotals,
            edtMaxFileSize, edtReceiptLineChar, edtPrinterPort;
    private Switch swtPhotoCompress, swtCardLive, swtCutReceipt, swtPagination, swtScannerOrientationLocked,
            swtScannerFlash, swtScannerSound;
    /**
     * Container views that the printer-type and scanner-type listeners show or hide, so that only
     * the inputs relevant to the chosen device type are visible at once.
     */
    private View vwCPCLPaperType, vwCPCLPaperSize, vwPrinterHost_Cover, vwPrinterPort_Cover, vwBTPrinters,
            vwUSBPrinters, vwFocusDelay, vwScannerCaption, vwReceiptPNL, vwPrinterPNL;
    /**
     * Taken from the SHOW_RESET intent extra in DB_INI; when true, loadMain_Controls shows the
     * editAccount view, otherwise that view is set to GONE. Defaults to false when the extra is
     * absent.
     */
    private boolean SHOW_RESET = false;
    /**
     * Header icon shared by two writers: loadHeader_Controls sets the first icon from the current
     * connection state, and networkStatusReceiver replaces it each time a status broadcast
     * arrives.
     */
    private ImageView imgLogo;
//#####################
//######### NETWORK SERVICE
//#####################

    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        // Reacts only to intents whose action is network_status, compared ignoring case; the
        // server_reachable extra picks the plain cloud icon when true and the crossed cloud
        // otherwise, and a missing extra defaults to false, so it counts as unreachable.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (null != intent && null != intent.getAction() && intent.getAction().equalsIgnoreCase("network_status")) {
                    boolean isServerReachable = intent.getBooleanExtra("server_reachable", false);
                    // Set the image based on the network status
                    Drawable wifiCross = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                    Drawable myIcon = wifiCross;
                    if (isServerReachable) {
                        myIcon = ContextCompat.getDrawable(context, R.drawable.cloud);
                    }
                    // imgLogo is assigned in loadHeader_Controls during onCreate, while the
                    // receiver is registered only in onResume, which runs after onCreate, so the
                    // view is set before any broadcast can reach this line.
                    imgLogo.setImageDrawable(myIcon);
                }// check action

            } catch (Exception ex) {
                // Any failure while swapping the icon is swallowed here, so a malformed broadcast
                // leaves the old icon in place instead of crashing the screen.
                ex.fillInStackTrace();
            }
        }
    };

//#####################

    void DB_INI() {
        // Reads the optional SHOW_RESET flag from the launching intent and then makes sure
        // GLOBAL_SESSION has settings loaded; it must run before the account summary and reset(),
        // which both read session fields.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("SHOW_RESET")) {
                SHOW_RESET = extras.getBoolean("SHOW_RESET");
            }// containsKey
        }// extras != null
        // Initialises only when no settings are loaded yet, so an already populated session for
        // the current app id is left untouched instead of being re-read on every visit.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
        }

    }// method DB_INI


    /**
     * Opens ProfilesActivity through launchActivity, so whatever Status that screen returns is
     * handled by the shared result callback below; a failure to launch is reported through
     * UserMessage.showError instead of propagating.
     */
    void ResetAccount() {
        try {
            Intent intent = new Intent(curActivity, ProfilesActivity.class);
            launchActivity.launch(intent);
        } catch (Exception ex) {
            UserMessage.showError(curActivity, "open Profiles", ex);
        }
    }

    /**
     * Shared launcher for every child screen started here: profiles, triggers, print templates,
     * the directory picker and admin settings. Its callback acts only on RESULT_OK with a data
     * intent, reading request_code, Status and Message from the extras, each defaulting to an
     * empty string when absent.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {


                    // A cancelled or failed child result is ignored completely: no session reload,
                    // no dialog and no change to this screen's own result.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Bundle extras = data.getExtras();
                            String request_code, Status, Message = "";
                            Message = "";
                            request_code = "";
                            Status = "";
                            if (extras != null) {

                                if (extras.containsKey("request_code")) {
                                    request_code = extras.getString("request_code");
                                }


                                if (extras.containsKey("Status")) {
                                    Status = extras.getString("Status");
                                }


                                if (extras.containsKey("Message")) {
                                    Message = extras.getString("Message");
                                }


                                // MSG is read after Message, so when a child returns both keys the
                                // MSG text is the one shown.
                                if (extras.containsKey("MSG")) {
                                    Message = extras.getString("MSG");
                                }

                            }

                            // Only the directory picker sends request_code PICK_DIRECTORY back;
                            // every other result, including those with no request_code, falls
                            // through to the Status switch below.
                            if (Objects.requireNonNull(request_code).equalsIgnoreCase("PICK_DIRECTORY")) {

                                if (extras.containsKey("data")) {
                                    // The chosen path is written in a fixed order: into the
                                    // session, then to the database under setting 90, then the
                                    // session is re-initialised, and only then is the label
                                    // refreshed, so the label shows the value that was just
                                    // stored.
                                    GLOBAL_SESSION.SYSTEM_DIR = extras.getString("data");
                                    GLOBAL_SESSION.myDB.updateSetting(90, GLOBAL_SESSION.SYSTEM_DIR);
                                    GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                    txtDirectory.setText(GLOBAL_SESSION.SYSTEM_DIR);
                                    SuccessDialog("Your settings have been saved.");
                                }// containsKey

                            }// data
                            else {
                                // Status is trimmed before matching, so " 0 " counts as 0; any
                                // code other than 0, 1 and XX, including the empty default, does
                                // nothing.
                                String CODE = Objects.requireNonNull(Status).trim();
                                switch (CODE) {
                                    case "0":
                                        // Status 0 re-initialises the session so changes made by
                                        // the child screen are picked up, then shows Message as a
                                        // success dialog only when it is non-empty.
                                        GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                        if (!Objects.requireNonNull(Message).isEmpty()) {
                                            SuccessDialog(Message);
                                        }// MSG not empty
                                        break;
                                    case "1":

                                        if (!Objects.requireNonNull(Message).isEmpty()) {
                                            // Status 1 shows the child's message as an error and
                                            // leaves the session as it was; an empty message shows
                                            // nothing at all.
                                            ErrorDialog(Message);
                                        }// MSG not empty
                                        break;
                                    case "XX":

                                        // Status XX is passed upward: this screen returns
                                        // RESULT_OK with Status XX and an empty Message to its own
                                        // caller and finishes, so a child's XX closes this screen
                                        // too.
                                        Intent intent = new Intent();
                                        intent.putExtra("Status", "XX");
                                        intent.putExtra("Message", "");
                                        curActivity.setResult(Activity.RESULT_OK, intent);
                                        curActivity.finish();

                                        break;
                                }// switch

                            }

                        }// data != null

                    }// RESULT_OK


                }// onActivityResult
            });

    /**
     * Opens DirectoryPickerActivity in folder-only mode, starting at the current SYSTEM_DIR, when
     * storage read access is held; otherwise asks for READ_EXTERNAL_STORAGE under
     * REQUEST_STORAGE_PERMISSION. After a grant the user must press the button again, because
     * onRequestPermissionsResult reacts only to a denial and does not open the picker itself.
     */
    void ChangeDirectory() {
        String[] CARRY_PERMISSIONS = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // The storage permission is only checked below Android 13
        if (hasPermissions(this, CARRY_PERMISSIONS)) {
            Intent intent = new Intent(this, DirectoryPickerActivity.class);
            intent.putExtra("title", "Select Directory");
            intent.putExtra("location", GLOBAL_SESSION.SYSTEM_DIR);
            // The request_code extra is sent to the picker so its result can be recognised in the
            // launchActivity callback, which then expects the chosen path under the data extra.
            intent.putExtra("request_code", "PICK_DIRECTORY");
            intent.putExtra("pickFiles", false);
            launchActivity.launch(intent);
        } else { // not granted
            ActivityCompat.requestPermissions(
                    this,
                    CARRY_PERMISSIONS,
                    REQUEST_STORAGE_PERMISSION
            );
        }// not granted


    }// ChangeDirectory

    /**
     * Delegates entirely to GLOBAL_SESSION.CheckUpdate with this activity as the context.
     */
    void CheckUpdate() {
        GLOBAL_SESSION.CheckUpdate(this);
    }

    /**
     * Like ResetAccount, launches through launchActivity, so the triggers screen's Status result
     * is handled by the shared callback; a launch failure is shown through UserMessage.showError.
     */
    void Triggers() {
        try {
            Intent intent = new Intent(curActivity, TriggersActivity.class);
            launchActivity.launch(intent);
        } catch (Exception ex) {
            UserMessage.showError(curActivity, "open Triggers", ex);
        }
    }

    /**
     * Same pattern as Triggers: the print templates screen opens through the shared launcher and
     * its result goes through the common Status switch.
     */
    void OpenPrintTemplates() {
        try {
            Intent intent = new Intent(curActivity, PrintTemplatesActivity.class);
            launchActivity.launch(intent);
        } catch (Exception ex) {
            UserMessage.showError(curActivity, "open Print Templates", ex);
        }
    }

    //#####################

    void Out() {

        // Returns RESULT_OK with Status 0 to the caller and finishes; both the power button and
        // the back key end up here, so leaving by either route reports Status 0 rather than a
        // cancel.
        Intent intent = new Intent();
        intent.putExtra("Status", "0");
        setResult(Activity.RESULT_OK, intent);
        curActivity.finish();
    }

    /**
     * Copies the current GLOBAL_SESSION values into every widget. Spinner selections use fixed
     * positions, so each index here must match the order of the entries in that spinner's list,
     * and an unrecognised stored value falls to a default position. One try covers the whole
     * method, so an exception part way through leaves the remaining widgets unfilled.
     */
    void reset() {
        try {
            // An empty SYSTEM_DIR is given a GENESIS folder under the public Downloads directory,
            // in the session only; it reaches the database only through the directory picker's
            // result.
            if (GLOBAL_SESSION.SYSTEM_DIR.isEmpty()) {
                GLOBAL_SESSION.SYSTEM_DIR = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/GENESIS";
            }// SYSTEM_DIR empty
            txtDirectory.setText(GLOBAL_SESSION.SYSTEM_DIR);
            //##########################
            switch (GLOBAL_SESSION.CURRENT_MODULE) {
                case "POS":
                case "RTN":
                case "SEC":
                case "STK":
                case "SYS":
                case "TIL":
                case "VIP":
                default:
                    break;
            }// switch
            // Both the printer and receipt panels are made visible for every module before the
            // fields are filled.
            vwPrinterPNL.setVisibility(View.VISIBLE);
            vwReceiptPNL.setVisibility(View.VISIBLE);
            //##########################
            edtNetTimeout.setText(String.valueOf(GLOBAL_SESSION.NET_TIMEOUT));
            boolean https = "https://".equalsIgnoreCase(GLOBAL_SESSION.HTTP_PROTOCOL);
            if (https) {
                spProtocol.setSelection(1);
            } else {
                spProtocol.setSelection(0);
            }// https
            // A stored camera type of INTERNAL, ignoring case, selects position 0; any other value
            // selects position 1.
            boolean camera_Inbuilt = GLOBAL_SESSION.CAMERA_TYPE.equalsIgnoreCase("INTERNAL");
            if (camera_Inbuilt) {
                spCameraTypes.setSelection(0);
            } else {
                spCameraTypes.setSelection(1);
            }// ATTACHED
            //##########################
            Set<BluetoothDevice> pairedDevices = new HashSet<>();
            // getDefaultAdapter returns null on a device without Bluetooth, which leaves the
            // paired set empty; getBondedDevices can throw when the Bluetooth permission is
            // missing, and that failure is swallowed here, also leaving the set empty.
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (null != mBluetoothAdapter) {
                try {
                    pairedDevices = mBluetoothAdapter.getBondedDevices();
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }
            List<BluetoothDevice> adapterList = new ArrayList<>();
            // A leading null entry lets position 0 stand for no device, and PrinterSave then reads
            // null from the spinner. With two paired devices A and B the list is [null, A, B].
            adapterList.add(null);
            adapterList.addAll(pairedDevices);
            spBTDevices myAdapter = new spBTDevices(curActivity, R.layout.combo_item, R.id.txtTitle,
                    adapterList);
            edtBTPrinters.setAdapter(myAdapter);
            UsbManager manager = (UsbManager) curActivity.getSystemService(Context.USB_SERVICE);
            HashMap<String, UsbDevice> deviceList = new HashMap<>();
            if (null != manager) {
                deviceList = manager.getDeviceList();
            }
            // spinList holds the same entries in the same order as usbAdapterList, so its indexes
            // are the USB spinner positions used below to restore the saved printer.
            List<UsbDevice> spinList = new ArrayList<>();
            List<UsbDevice> usbAdapterList = new ArrayList<>();
            spinList.add(null);
            usbAdapterList.add(null);
            // Printer or others.
            UsbDevice device;
            // HashMap iteration order is not defined, so the position of each USB device in the
            // spinner can differ between visits; restoring therefore looks the device up instead
            // of relying on a saved index.
            for (Map.Entry<String, UsbDevice> entry : deviceList.entrySet()) {
                device = entry.getValue();
                spinList.add(device);
                usbAdapterList.add(device);
            }// for loop

            spUsbDevices spAdapter = new spUsbDevices(curActivity, R.layout.combo_item, R.id.txtTitle, usbAdapterList);
            edtUSBPrinters.setAdapter(spAdapter);
            edtPrinterPort.setText(GLOBAL_SESSION.PRINTER_PORT);
            UsbDevice usbDevice;
            // Selects the printer-type position for the stored device code. The positions used are
            // NET 0, SUNMI 1, BT 2, USB 3, CPCL_BT 4, CPCL_USB 5, CPCL_WIFI 6, ZEB_NET 7, HK716 8,
            // WEB 9 and A4 10. An unknown code leaves the spinner where it was.
            switch (GLOBAL_SESSION.PRINTER_DEVICE) {
                case "NET":
                case "ZEB_NET":
                    if (GLOBAL_SESSION.PRINTER_DEVICE.equalsIgnoreCase("NET")) {
                        spPrinterType.setSelection(0);
                    } else {
                        spPrinterType.setSelection(7);
                    }// ZEBRA
                    edtPrinterHost.setText(GLOBAL_SESSION.PRINTER_IP);
                    edtPrinterPort.setText(GLOBAL_SESSION.PRINTER_PORT);
                    break;
                case "USB":
                    spPrinterType.setSelection(3);
                    usbDevice = Utils.getUSB_Device(curActivity, GLOBAL_SESSION.PRINTER_PRODUCTID, GLOBAL_SESSION.PRINTER_VENDORID);
                    // lastIndexOf compares with equals against the list built above; when the
                    // lookup returns null it finds the leading null at index 0, so the blank entry
                    // is shown.
                    edtUSBPrinters.setSelection(spinList.lastIndexOf(usbDevice));
                    break;
                case "BT":
                    spPrinterType.setSelection(2);
                    BluetoothDevice bDefault = Utils.getBT_Device(curActivity, GLOBAL_SESSION.PRINTER_MACID);
                    // Same lookup as for USB, against the paired-device list: a null result from
                    // Utils.getBT_Device selects the blank first entry.
                    edtBTPrinters.setSelection(adapterList.lastIndexOf(bDefault));
                    break;
                case "CPCL_WIFI":
                    spPrinterType.setSelection(6);
                    // CPCL Wi-Fi reuses the host field for its address but not the port field,
                    // which the printer-type listener hides for this type.
                    edtPrinterHost.setText(GLOBAL_SESSION.PRINTER_CPCL_WIFI_ADDRESS);
                    break;
                case "CPCL_USB":
                    spPrinterType.setSelection(5);
                    usbDevice = Utils.getUSB_Device(curActivity, GLOBAL_SESSION.PRINTER_CPCL_USB_PRODUCTID, GLOBAL_SESSION.PRINTER_CPCL_USB_VENDORID);
                    edtUSBPrinters.setSelection(spinList.lastIndexOf(usbDevice));
                    break;
                case "CPCL_BT":
                    spPrinterType.setSelection(4);
                    BluetoothDevice CPCL_BT = Utils.getBT_Device(curActivity, GLOBAL_SESSION.PRINTER_CPCL_BT_ADDRESS);
                    edtBTPrinters.setSelection(adapterList.lastIndexOf(CPCL_BT));
                    break;
                case "SUNMI":
                    spPrinterType.setSelection(1);
                    break;
                case "A4":
                    spPrinterType.setSelection(10);
                    break;
                case "WEB":
                    spPrinterType.setSelection(9);
                    break;
                case "HK716":
                    spPrinterType.setSelection(8);
                    break;
            }// switch
            //##########################
            edtReceiptLineChar.setText(GLOBAL_SESSION.SLIP_LINE_CHAR);
            edtReceiptTotals.setText(String.valueOf(GLOBAL_SESSION.SLIP_LINE_CHAR_TOTALS));
            swtCutReceipt.setChecked(GLOBAL_SESSION.ASK_TO_CUT_SLIP);
            swtPagination.setChecked(GLOBAL_SESSION.ALLOW_PAGINATION);
            // ZXING selects position 1, ZXING_E position 2 and any other scanner type position 0;
            // the scanner-type listener then shows the matching options.
            switch (GLOBAL_SESSION.SCANNER_TYPE) {
                case "ZXING":
                    spScannerType.setSelection(1);
                    break;
                case "ZXING_E":
                    spScannerType.setSelection(2);
                    break;
                default:
                    spScannerType.setSelection(0);
                    break;
            }// switch


            // Compared in lower case, so CM or Cm also select position 1; an unknown length unit
            // selects position 0.
            switch (GLOBAL_SESSION.DIMENSION_LENGTH.toLowerCase()) {
                case "cm":
                    spDimensionLength.setSelection(1);
                    break;
                case "m":
                    spDimensionLength.setSelection(2);
                    break;
                default:
                    spDimensionLength.setSelection(0);
                    break;
            }// switch
            switch (GLOBAL_SESSION.DIMENSION_WEIGHT.toLowerCase()) {
                case "g":
                    spDimensionWeight.setSelection(1);
                    break;
                default:
                    spDimensionWeight.setSelection(0);
                    break;
            }// switch
            // Only a stored size of 4 INCH, ignoring case, selects position 1. Changing this
            // selection drives the paper-size listener, which rebuilds the paper-type list and
            // reselects the stored paper type.
            boolean TwoInch = GLOBAL_SESSION.PRINTER_CPCL_PAPER_SIZE.equalsIgnoreCase("4 INCH");
            if (TwoInch) {
                edtCPCLPaperSize.setSelection(1);
            } else {
                edtCPCLPaperSize.setSelection(0);
            }
            //##########################
            edtScannerCaption.setText(GLOBAL_SESSION.SCANNER_PROMPT);
            swtScannerSound.setChecked(GLOBAL_SESSION.SCANNER_SoundEffect);
            swtScannerFlash.setChecked(GLOBAL_SESSION.SCANNER_FLASH);
            swtScannerOrientationLocked.setChecked(GLOBAL_SESSION.SCANNER_OrientationLocked);
            edtFocusDelay.setText(String.valueOf(GLOBAL_SESSION.SCANNER_AUTOFOCUSDELAY));
            //##########################
            swtCardLive.setChecked(GLOBAL_SESSION.CARD_TERMINAL_LIVE);
            edtCardTerminalID.setText(GLOBAL_SESSION.CARD_TERMINAL_ID);
            //##########################
            boolean fmt = GLOBAL_SESSION.PRINTER_METHOD.equalsIgnoreCase("TT");
            // Only a stored method of TT, ignoring case, selects position 1; every other value
            // selects position 0.
            if (fmt) {
                spPrinterMethod.setSelection(1);
            } else {
                spPrinterMethod.setSelection(0);
            }
            // Only epl, ignoring case, moves the language spinner; for any other value the spinner
            // keeps its current position.
            if (GLOBAL_SESSION.PRINTER_LANGUAGE.equalsIgnoreCase("epl")) {
                spPrinterLanguage.setSelection(1);
            }
            switch (GLOBAL_SESSION.PRINTER_ORIENTATION.toUpperCase()) {
                case "R":
                    spPrintOrientation.setSelection(1);
                    break;
                case "B":
                    spPrintOrientation.setSelection(3);
                    break;
                case "I":
                    spPrintOrientation.setSelection(2);
                    break;
                default:
                    spPrintOrientation.setSelection(0);
                    break;

            }// switch
            //##########################
            swtPhotoCompress.setChecked(GLOBAL_SESSION.COMPRESS_IMAGE);
            // Numeric session values are shown through String.valueOf, so if left untouched
            // ImagesSave reads back the same text that was displayed.
            edtImageHeight.setText(String.valueOf(GLOBAL_SESSION.PHOTO_HEIGHT));
            edtImageWidth.setText(String.valueOf(GLOBAL_SESSION.PHOTO_WIDTH));
            edtCompressQuality.setText(String.valueOf(GLOBAL_SESSION.COMPRESS_QUALITY));
            edtMaxFileSize.setText(String.valueOf(GLOBAL_SESSION.MAX_FILESIZE));
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }// reset

    /**
     * Sets the layout, then records curActivity before anything else because every loader and
     * listener uses it. The loaders run in sequence: status controls, header, then main controls,
     * and the last one also loads settings. Any exception escaping this sequence is shown as a
     * friendly error dialog instead of crashing the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        try {
            curActivity = this;
            Binding(null);
            String[] CARRY_PERMISSIONS = new String[]{
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE
            };// Permission
            // Network-related permissions are requested through Utils.workPermissions before the
            // views are filled.
            Utils.workPermissions(this, CARRY_PERMISSIONS);
            loadStatus_Controls();
            loadHeader_Controls();
            loadMain_Controls();
        } catch (Exception ex) {
            ErrorDialog(UserMessage.friendly(ex));
        }
    }//method onCreate

    /**
     * Registers the status receiver and starts NetworkCheckService each time the screen comes to
     * the front; onPause undoes both, so the two methods must stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Register the BroadcastReceiver to receive the network status updates
            IntentFilter filter = new IntentFilter("network_status");
            // On Android 13 and later the receiver is registered with the RECEIVER_EXPORTED flag;
            // earlier versions use the two-argument form, which takes no flags.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }
            // Start the network check service
            startService(new Intent(this, NetworkCheckService.class));
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(UserMessage.friendly(ex));
        }

    }// onResume

    /**
     * Unregisters the receiver and stops the service whenever the screen leaves the foreground.
     * Unregistering a receiver that was never registered, for example after onResume failed,
     * throws; that case ends in the catch and is only logged.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Unregister the BroadcastReceiver to stop receiving network status updates
            unregisterReceiver(networkStatusReceiver);
            // Stop the network check service
            stopService(new Intent(this, NetworkCheckService.class));
        } catch (Exception ex) {
            ex.fillInStackTrace();
            UserMessage.logInternal("onPause", ex);
        }

    }// onPause


    /**
     * Back navigation is routed to Out, so it returns Status 0 instead of a plain cancel result.
     */
    @Override
    public void onBackPressed() {
        Out();
    }// onBackPressed

    /**
     * Fills the header title from app_name rendered as HTML and wires the power button to Out. The
     * first cloud icon comes from Utils.isNetworkConnected and is later replaced by the network
     * receiver; tapping the icon opens the about screen.
     */
    void loadHeader_Controls() {
        ImageButton btnPower = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
        btnPower.setOnClickListener(view -> Out());
        //######################
        imgLogo = findViewById(R.id.imgLogo);
        Drawable wifiCross = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        Drawable myIcon = wifiCross;
        if (Utils.isNetworkConnected(curActivity)) {
            myIcon = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
        }
        imgLogo.setImageDrawable(myIcon);
        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity, ""));
    }// loadHeader_Controls

    /**
     * Intercepts both volume keys. Every event for them returns true, so the system volume is not
     * changed from this screen, and only the key release opens the PIN dialog, so one press opens
     * one dialog. All other keys go to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {

            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN: {

                if (action == KeyEvent.ACTION_UP) {

                    // Builds a centred dialog from dialog_input and stores it in dialogX, which
                    // the close button, the submit button and the Enter handler below all dismiss.
                    dialogX = new BoldDialog(this, Gravity.CENTER);
                    dialogX.setContentView(R.layout.dialog_input);

                    TextView title = dialogX.findViewById(R.id.title);
                    TextView message = dialogX.findViewById(R.id.message);

                    ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
                    TextInputEditText txtInput = dialogX.findViewById(R.id.txtInput);
                    Button button = dialogX.findViewById(R.id.button);

                    btnClose.setOnClickListener(v -> dialogX.dismiss());

                    // The input is masked like a password field and takes focus so the PIN can be
                    // typed at once.
                    txtInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    txtInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    txtInput.requestFocus();

                    // Submit checks the PIN in three ways. An empty PIN, or one different from the
                    // current date formatted by Utils.PinFormat, is cleared and marked with an
                    // error. A match clears the field, closes the dialog and opens
                    // AdminSettingActivity through launchActivity, so its result goes through the
                    // shared callback.
                    button.setOnClickListener(v -> {

                        try {
                            txtInput.setError(null);
                            String PIN = Objects.requireNonNull(txtInput.getText()).toString();
                            if (!PIN.isEmpty()) {

                                String strCacheDate = Utils.PinFormat.format(new Date());
                                // The comparison ignores case and uses the moment of pressing, so
                                // the accepted value is whatever Utils.PinFormat produces for the
                                // current time.
                                if (strCacheDate.equalsIgnoreCase(PIN)) {
                                    txtInput.setText("");
                                    dialogX.dismiss();
                                    Intent intent = new Intent(curActivity, AdminSettingActivity.class);
                                    launchActivity.launch(intent);
                                } else {
                                    txtInput.setText("");
                                    txtInput.setError("That PIN is incorrect. Please try again.");
                                    txtInput.requestFocus();
                                }// validate PIN number
                            } else {
                                txtInput.setText("");
                                txtInput.setError("Please enter your PIN.");
                                txtInput.requestFocus();
                            }// valid number
                        } catch (Exception ex) {
                            ex.getStackTrace();
                        }


                    });// button onclick

                    // Enter repeats the submit button's checks. It acts on key down and returns
                    // true so the Enter key is consumed, while every other key returns false and
                    // reaches the field normally.
                    txtInput.setOnKeyListener((v, keyCode1, event1) -> {

                        int action1 = event1.getAction();
                        if (action1 == KeyEvent.ACTION_DOWN) {
                            if (keyCode1 == KeyEvent.KEYCODE_ENTER) {

                                try {
                                    txtInput.setError(null);
                                    String PIN = Objects.requireNonNull(txtInput.getText()).toString();
                                    if (!PIN.isEmpty()) {

                                        String strCacheDate = Utils.PinFormat.format(new Date());
                                        if (strCacheDate.equalsIgnoreCase(PIN)) {
                                            txtInput.setText("");
                                            dialogX.dismiss();
                                            Intent intent = new Intent(curActivity, AdminSettingActivity.class);
                                            launchActivity.launch(intent);
                                        } else {
                                            txtInput.setText("");
                                            txtInput.setError("That PIN is incorrect. Please try again.");
                                            txtInput.requestFocus();
                                        }// validate PIN number
                                    } else {
                                        txtInput.setText("");
                                        txtInput.setError("Please enter your PIN.");
                                        txtInput.requestFocus();
                                    }// valid number
                                } catch (Exception ex) {
                                    ex.getStackTrace();
                                }

                                return true;
                            }// Enter event
                        }// ACTION_DOWN
                        return false;
                    });// txtInput onKeyDown

                    message.setText(Utils.fromHtml("Please Enter <b>PIN</b>"));
                    title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));

                    dialogX.show();

                }// ACTION_UP

                return true;
            }// VOLUME keys
            default:
                return super.dispatchKeyEvent(event);
        }
    }// dispatchKeyEvent

    /**
     * Runs in three guarded steps: find every view, then load settings and fill the widgets, then
     * attach listeners. A failure in the first step returns before any listener is attached, while
     * a failure in the second still lets the listeners attach. Listeners come after reset() so
     * that its setChecked calls do not trigger saves.
     */
    void loadMain_Controls() {

        Button btnProfiles, btnOkScanner, btnCheckUpdate, btnOkPrinter, btnChangeDirectory,
                btnOkCardTerminals, btnTriggers, btnNetworkOk, btnOkImageParam, btnOkDimension, btnOkPrinterParam, btnPrintTemplates, btnOkReceipt;
        View editAccount;
        TextView txtAccName;
        try {

            try {
                spProtocol = findViewById(R.id.spProtocol);
                spCameraTypes = findViewById(R.id.spCameraTypes);
                edtNetTimeout = findViewById(R.id.edtNetTimeout);
                edtCompressQuality = findViewById(R.id.edtCompressQuality);
                edtMaxFileSize = findViewById(R.id.edtMaxFileSize);
                btnNetworkOk = findViewById(R.id.btnOk_Network);
                editAccount = findViewById(R.id.editAccount);
                txtAccName = findViewById(R.id.txtAccName);
                btnProfiles = findViewById(R.id.btnProfiles);
                btnCheckUpdate = findViewById(R.id.btnCheckUpdate);
                btnOkReceipt = findViewById(R.id.btnOk_Receipt);
                btnOkScanner = findViewById(R.id.btnOk_Scanner);
                btnOkCardTerminals = findViewById(R.id.btnOk_CardTerminals);
                btnTriggers = findViewById(R.id.btnTriggers);
                btnPrintTemplates = findViewById(R.id.btnPrintTemplates);
                btnOkPrinterParam = findViewById(R.id.btnOkPrinterParam);
                spPrintOrientation = findViewById(R.id.spPrintOrientation);
                spPrinterMethod = findViewById(R.id.spPrinterMethod);
                spPrinterLanguage = findViewById(R.id.spPrinterLanguage);
                spDimensionLength = findViewById(R.id.spDimensionLength);
                spDimensionWeight = findViewById(R.id.spDimensionWeight);
                btnOkDimension = findViewById(R.id.btnOk_Dimension);
                String length = Utils.StripCode(spDimensionLength.getSelectedItem().toString());
                String weight = Utils.StripCode(spDimensionWeight.getSelectedItem().toString());
                txtDirectory = findViewById(R.id.txtDirectory);
                btnChangeDirectory = findViewById(R.id.btnChangeDirectory);
                edtCardTerminalID = findViewById(R.id.edtCardTerminalID);
                swtCardLive = findViewById(R.id.swtCardLive);
                vwFocusDelay = findViewById(R.id.vwFocusDelay);
                vwScannerCaption = findViewById(R.id.vwScannerCaption);
                spScannerType = findViewById(R.id.spScannerType);
                edtScannerCaption = findViewById(R.id.edtScannerCaption);
                swtScannerSound = findViewById(R.id.swtScannerSound);
                swtScannerFlash = findViewById(R.id.swtScannerFlash);
                swtScannerOrientationLocked = findViewById(R.id.swtScannerOrientationLocked);
                edtFocusDelay = findViewById(R.id.edtFocusDelay);
                swtCutReceipt = findViewById(R.id.swtCutReceipt);
                swtPagination = findViewById(R.id.swtPagination);
                vwReceiptPNL = findViewById(R.id.vwReceiptPNL);
                edtReceiptLineChar = findViewById(R.id.edtReceiptLineChar);
                edtReceiptTotals = findViewById(R.id.edtReceiptTotals);
                vwPrinterPNL = findViewById(R.id.vwPrinterPNL);
                btnOkPrinter = findViewById(R.id.btnOkPrinter);
                edtPrinterPort = findViewById(R.id.edtPrinterPort);
                edtPrinterHost = findViewById(R.id.edtPrinterIP);
                spPrinterType = findViewById(R.id.spPrinterTypes);

                vwPrinterHost_Cover = findViewById(R.id.vwPrinterIP);
                vwPrinterPort_Cover = findViewById(R.id.vwPrinterPort);
                edtBTPrinters = findViewById(R.id.edtBTPrinters);
                edtUSBPrinters = findViewById(R.id.edtUSBPrinters);
                vwBTPrinters = findViewById(R.id.vwBTPrinters);
                vwUSBPrinters = findViewById(R.id.vwUSBPrinters);
                vwCPCLPaperType = findViewById(R.id.vwCPCLPaperType);
                vwCPCLPaperSize = findViewById(R.id.vwCPCLPaperSize);
                edtCPCLPaperSize = findViewById(R.id.edtCPCLPaperSize);
                edtCPCLPaperType = findViewById(R.id.edtCPCLPaperType);
                btnOkImageParam = findViewById(R.id.btnOkImageParam);
                edtImageHeight = findViewById(R.id.edtImageHeight);
                edtImageWidth = findViewById(R.id.edtImageWidth);
                swtPhotoCompress = findViewById(R.id.swtPhotoCompress);
                //###################################################################
            } catch (Exception ex) {
                ex.fillInStackTrace();
                return;
            }// syntax error
            try {
                // DB_INI must come before the account summary and reset(), because both read
                // session values that DB_INI makes sure are loaded.
                DB_INI();

                StringBuilder sb = new StringBuilder();
                // Builds an HTML summary with bold values. Device id, app id and module appear in
                // both branches, and device name and version appear only when non-empty. Profile
                // name, customer number and debtor account appear only when a current profile
                // exists and the field is non-empty.
                if (null != GLOBAL_SESSION.CurrentProfile) {
                    sb.append("DEVICE ID: <b>")
                            .append(GLOBAL_SESSION.DEVICEID)
                            .append("</b><br/>");
                    if (!GLOBAL_SESSION.DEVICENAME.isEmpty()) {
                        sb.append("DEVICE NAME: <b>")
                                .append(GLOBAL_SESSION.DEVICENAME)
                                .append("</b><br/>");
                    }// not empty
                    sb.append("APP ID: <b>")
                            .append(GLOBAL_SESSION.CURRENT_APPID)
                            .append("</b><br/>")
                            .append("MODULE: <b>")
                            .append(GLOBAL_SESSION.CURRENT_MODULE)
                            .append("</b><br/>");

                    if (!GLOBAL_SESSION.CurrentProfile.Name.isEmpty()) {
                        sb.append("PROFILE: <b>")
                                .append(GLOBAL_SESSION.CurrentProfile.Name)
                                .append("</b><br/>");
                    }// Name not empty
                    if (!GLOBAL_SESSION.CurrentProfile.ServerCode.isEmpty()) {
                        sb.append("CUSTOMER NO.: <b>")
                                .append(GLOBAL_SESSION.CurrentProfile.ServerCode)
                                .append("</b><br/>");
                    }// ServerCode not empty
                    if (!GLOBAL_SESSION.CurrentProfile.Account.isEmpty()) {
                        sb.append("DEBTOR ACCOUNT: <b>")
                                .append(GLOBAL_SESSION.CurrentProfile.Account)
                                .append("</b><br/>");
                    }// Account not empty

                    if (!GLOBAL_SESSION.APP_VERSION.isEmpty()) {
                        sb.append("VERSION: <b>")
                                .append(GLOBAL_SESSION.APP_VERSION)
                                .append("</b><br/>");
                    }// not empty

                } else {
                    sb.append("DEVICE ID: <b>")
                            .append(GLOBAL_SESSION.DEVICEID)
                            .append("</b><br/>");
                    if (!GLOBAL_SESSION.DEVICENAME.isEmpty()) {
                        sb.append("DEVICE NAME: <b>")
                                .append(GLOBAL_SESSION.DEVICENAME)
                                .append("</b><br/>");
                    }// not empty
                    sb.append("APP ID: <b>")
                            .append(GLOBAL_SESSION.CURRENT_APPID)
                            .append("</b><br/>")
                            .append("MODULE: <b>")
                            .append(GLOBAL_SESSION.CURRENT_MODULE)
                            .append("</b><br/>");

                    if (!GLOBAL_SESSION.APP_VERSION.isEmpty()) {
                        sb.append("VERSION: <b>")
                                .append(GLOBAL_SESSION.APP_VERSION)
                                .append("</b><br/>");
                    }// not empty

                }// else
                //#######################
                //#######################
                //#######################
                txtAccName.setText(Utils.fromHtml(sb.toString()));
                if (SHOW_RESET) {
                    editAccount.setVisibility(View.VISIBLE);
                } else {
                    editAccount.setVisibility(View.GONE);
                }// SHOW_RESET
                //#######################
                reset();
                //#######################
                Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
                // Use bounce interpolator with amplitude 0.2 and frequency 20
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                // One Animation instance is started on all four buttons, so they bounce together
                // with the same interpolator.
                myAnim.setInterpolator(interpolator);
                btnProfiles.startAnimation(myAnim);
                btnTriggers.startAnimation(myAnim);
                btnCheckUpdate.startAnimation(myAnim);
                btnPrintTemplates.startAnimation(myAnim);
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }// syntax error
            //##################################################

            try {
                // Each button calls one method, and each save method writes only its own group of
                // settings; PrinterSave stores nothing itself but hands its values to a test-print
                // task.
                btnChangeDirectory.setOnClickListener(v -> ChangeDirectory());
                btnProfiles.setOnClickListener(v -> ResetAccount());
                btnTriggers.setOnClickListener(v -> Triggers());
                btnCheckUpdate.setOnClickListener(v -> CheckUpdate());
                btnNetworkOk.setOnClickListener(v -> NetworkSave());
                btnOkPrinter.setOnClickListener(v -> PrinterSave());
                btnOkDimension.setOnClickListener(v -> DimensionSave());
                btnPrintTemplates.setOnClickListener(v -> OpenPrintTemplates());

                // Shows only the inputs for the chosen printer type. NET and ZEB_NET show host and
                // port, and CPCL_WIFI shows host plus CPCL paper options. USB and CPCL_USB show
                // the USB list, BT and CPCL_BT show the Bluetooth list, and the CPCL variants also
                // show the paper options. SUNMI, A4, WEB and HK716 show no device input, and an
                // unknown code changes nothing. A spinner reports its selection once laid out, so
                // this also runs for the position restored by reset().
                spPrinterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int image, long id) {
                        try {
                            String printerType = Utils.StripCode(spPrinterType.getSelectedItem().toString());
                            switch (printerType) {
                                case "NET":
                                case "ZEB_NET":
                                    vwPrinterHost_Cover.setVisibility(View.VISIBLE);
                                    vwPrinterPort_Cover.setVisibility(View.VISIBLE);
                                    vwBTPrinters.setVisibility(View.GONE);
                                    vwUSBPrinters.setVisibility(View.GONE);
                                    vwCPCLPaperType.setVisibility(View.GONE);
                                    vwCPCLPaperSize.setVisibility(View.GONE);
                                    // Port and host are filled with defaults only when empty, so
                                    // values restored by reset() are kept; the default port is
                                    // 9100.
                                    if (Objects.requireNonNull(edtPrinterPort.getText()).toString().isEmpty()) {
                                        edtPrinterPort.setText("9100");
                                    } // empty port
                                    if (Objects.requireNonNull(edtPrinterHost.getText()).toString().isEmpty()) {
                                        edtPrinterHost.setText("192.168.100.206");
                                    }// IP empty
                                    // ###########################
                                    break;
                                case "HK716":
                                case "WEB":
                                case "A4":
                                case "SUNMI":
                                    vwPrinterHost_Cover.setVisibility(View.GONE);
                                    vwPrinterPort_Cover.setVisibility(View.GONE);
                                    vwBTPrinters.setVisibility(View.GONE);
                                    vwUSBPrinters.setVisibility(View.GONE);
                                    vwCPCLPaperType.setVisibility(View.GONE);
                                    vwCPCLPaperSize.setVisibility(View.GONE);
                                    break;
                                case "CPCL_WIFI":
                                    vwPrinterHost_Cover.setVisibility(View.VISIBLE);
                                    vwPrinterPort_Cover.setVisibility(View.GONE);
                                    vwBTPrinters.setVisibility(View.GONE);
                                    vwUSBPrinters.setVisibility(View.GONE);
                                    vwCPCLPaperType.setVisibility(View.VISIBLE);
                                    // The port field, hidden for this type, is then overwritten
                                    // with 9100 unconditionally, while the host keeps any existing
                                    // value and gets a default only when empty.
                                    vwCPCLPaperSize.setVisibility(View.VISIBLE);

                                    // ###########################
                                    edtPrinterPort.setText("9100");

                                    if (Objects.requireNonNull(edtPrinterHost.getText()).toString().isEmpty()) {
                                        edtPrinterHost.setText("192.168.100.206");
                                    }// IP empty
                                    // ###########################
                                    break;
                                case "USB":
                                    vwPrinterHost_Cover.setVisibility(View.GONE);
                                    vwPrinterPort_Cover.setVisibility(View.GONE);
                                    vwBTPrinters.setVisibility(View.GONE);
                                    vwUSBPrinters.setVisibility(View.VISIBLE);
                                    vwCPCLPaperType.setVisibility(View.GONE);
                                    vwCPCLPaperSize.setVisibility(View.GONE);
                                    break;
                                case "CPCL_USB":
                                    vwPrinterHost_Cover.setVisibility(View.GONE);
                                    vwPrinterPort_Cover.setVisibility(View.GONE);
                                    vwBTPrinters.setVisibility(View.GONE);
                                    vwCPCLPaperType.setVisibility(View.VISIBLE);
                                    vwCPCLPaperSize.setVisibility(View.VISIBLE);
                                    vwUSBPrinters.setVisibility(View.VISIBLE);
                                    break;
                                case "BT":
                                    vwPrinterHost_Cover.setVisibility(View.GONE);
                                    vwPrinterPort_Cover.setVisibility(View.GONE);
                                    vwBTPrinters.setVisibility(View.VISIBLE);
                                    vwUSBPrinters.setVisibility(View.GONE);
                                    vwCPCLPaperType.setVisibility(View.GONE);
                                    vwCPCLPaperSize.setVisibility(View.GONE);
                                    break;
                                case "CPCL_BT":
                                    vwPrinterHost_Cover.setVisibility(View.GONE);
                                    vwPrinterPort_Cover.setVisibility(View.GONE);
                                    vwBTPrinters.setVisibility(View.VISIBLE);
                                    vwCPCLPaperType.setVisibility(View.VISIBLE);
                                    vwCPCLPaperSize.setVisibility(View.VISIBLE);
                                    vwUSBPrinters.setVisibility(View.GONE);
                                    break;
                            }// switch
                        } catch (Exception ex) {
                            ex.fillInStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });// spPrinterTypes
                // Whenever the paper size changes, the paper-type spinner gets a fresh adapter,
                // built from papertype_4inch for 4 INCH and from papertype for any other size. The
                // stored PRINTER_CPCL_PAPER_TYPE is then reselected by fixed position. For
                // example, a size of 4 inch upper-cases to 4 INCH, and a stored label paper
                // upper-cases to LABEL PAPER, which selects position 1.
                edtCPCLPaperSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int image, long id) {
                        try {
                            String strCategory = edtCPCLPaperSize.getSelectedItem().toString();
                            strCategory = strCategory.toUpperCase();

                            if (strCategory.equals("4 INCH")) {

                                ArrayList<String> category_SList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.papertype_4inch)));
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(curActivity,
                                        android.R.layout.simple_spinner_item, category_SList);
                                dataAdapter
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                edtCPCLPaperType.setAdapter(dataAdapter);
                                // These positions must follow the order of papertype_4inch; an
                                // unrecognised stored type selects position 0.
                                switch (GLOBAL_SESSION.PRINTER_CPCL_PAPER_TYPE.toUpperCase()) {
                                    case "LABEL PAPER":
                                        edtCPCLPaperType.setSelection(1);
                                        break;
                                    case "2 INCH BM PAPER":
                                        edtCPCLPaperType.setSelection(2);
                                        break;
                                    case "3 INCH BM PAPER":
                                        edtCPCLPaperType.setSelection(3);
                                        break;
                                    case "4 INCH BM PAPER":
                                        edtCPCLPaperType.setSelection(4);
                                        break;
                                    default:
                                        edtCPCLPaperType.setSelection(0);
                                        break;
                                }

                            }// 4 INCH
                            else {

                                ArrayList<String> category_SList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.papertype)));
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(curActivity,
                                        android.R.layout.simple_spinner_item, category_SList);
                                dataAdapter
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                edtCPCLPaperType.setAdapter(dataAdapter);
                                // The same stored type maps to different positions in this longer
                                // list; here, for example, 2 INCH LEFT BEL BM PAPER is position 9,
                                // and any unrecognised value selects 0.
                                switch (GLOBAL_SESSION.PRINTER_CPCL_PAPER_TYPE.toUpperCase()) {
                                    case "LABEL PAPER":
                                        edtCPCLPaperType.setSelection(1);
                                        break;
                                    case "3 INCH LEFT TOP BM PAPER":
                                        edtCPCLPaperType.setSelection(2);
                                        break;
                                    case "3 INCH LEFT BEL BM PAPER":
                                        edtCPCLPaperType.setSelection(3);
                                        break;
                                    case "RIGHT TOP BM PAPER":
                                        edtCPCLPaperType.setSelection(4);
                                        break;
                                    case "RIGHT BEL BM PAPER":
                                        edtCPCLPaperType.setSelection(5);
                                        break;
                                    case "CENTRAL TOP BM PAPER":
                                        edtCPCLPaperType.setSelection(6);
                                        break;
                                    case "CENTRAL BEL BM PAPER":
                                        edtCPCLPaperType.setSelection(7);
                                        break;
                                    case "2 INCH LEFT TOP BM PAPER":
                                        edtCPCLPaperType.setSelection(8);
                                        break;
                                    case "2 INCH LEFT BEL BM PAPER":
                                        edtCPCLPaperType.setSelection(9);
                                        break;
                                    default:
                                        edtCPCLPaperType.setSelection(0);
                                        break;

                                }// switch

                            }// other paper sizes

                        } catch (Exception ex) {
                            ex.fillInStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                }); // edtCPCLPaperSize

                // Pagination is saved immediately on toggle under setting 29 and the session is
                // re-initialised, unlike the other groups, which wait for an OK button. The
                // listener is attached after reset(), so restoring the switch state does not
                // trigger a save.
                swtPagination.setOnCheckedChangeListener((buttonView, isChecked) -> {

                    GLOBAL_SESSION.myDB.updateSetting(29, swtPagination.isChecked() ? "Y" : "N");
                    GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                });

                btnOkReceipt.setOnClickListener(v -> ReceiptSave());
                btnOkScanner.setOnClickListener(v -> ScannerSave());
                btnOkCardTerminals.setOnClickListener(v -> CardSave());
                btnOkPrinterParam.setOnClickListener(v -> PrintParamSave());
                btnOkImageParam.setOnClickListener(v -> ImagesSave());
                // ZXING shows focus delay, caption and flash but hides the orientation lock.
                // ZXING_E shows caption, orientation lock and flash but not focus delay. Any other
                // scanner type hides all four.
                spScannerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int image, long id) {
                        try {
                            String scanner = Utils.StripCode(spScannerType.getSelectedItem().toString());
                            switch (scanner) {
                                case "ZXING":
                                    vwFocusDelay.setVisibility(View.VISIBLE);
                                    vwScannerCaption.setVisibility(View.VISIBLE);
                                    swtScannerOrientationLocked.setVisibility(View.GONE);
                                    swtScannerFlash.setVisibility(View.VISIBLE);
                                    break;
                                case "ZXING_E":
                                    vwFocusDelay.setVisibility(View.GONE);
                                    vwScannerCaption.setVisibility(View.VISIBLE);
                                    swtScannerOrientationLocked.setVisibility(View.VISIBLE);
                                    swtScannerFlash.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    vwFocusDelay.setVisibility(View.GONE);
                                    vwScannerCaption.setVisibility(View.GONE);
                                    swtScannerOrientationLocked.setVisibility(View.GONE);
                                    swtScannerFlash.setVisibility(View.GONE);
                                    break;
                            }// switch
                        } catch (Exception ex) {
                            ex.fillInStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }// Syntax error
        catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }// loadMain_Controls

    /**
     * Runs the chosen printer's test off the UI thread and, in onPostExecute, stores the printer
     * only after a successful test. Field initialisers run when the task is constructed, so the
     * context and logo bitmap are captured before execute(). For BT and the CPCL types,
     * doInBackground only reports success, and the real test print happens in onPostExecute.
     */
    private class PrintTask extends AsyncTask<String, String, HashMap<String, String>> {
        /**
         * Captured from the outer activity at construction; its myPrinter field is shared with the
         * activity, so a printer helper created by this task remains available to later tasks and
         * to onActivityResult.
         */
        private final MyAppActivity context = curActivity;
        /**
         * Logo bitmap decoded once per task and passed to the NET raw test and the WEB test.
         */
        private final Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.genesis);
        private final String pPort, pHost, pPrinter, pPaperSize, pPaperType;
        private final UsbDevice usbPrinter;
        private final BluetoothDevice btPrinter;

        /**
         * Values come from the widgets via PrinterSave; usbDevice and btDevice are null when the
         * blank first entry of their spinner is selected.
         */
        public PrintTask(String port, String host, UsbDevice usbDevice, BluetoothDevice btDevice, String printerType,
                         String paperSize, String papertype) {
            pPort = port;// Network Port
            pHost = host;// Printer Host
            usbPrinter = usbDevice;
            btPrinter = btDevice;
            pPrinter = printerType;
            pPaperSize = paperSize;
            pPaperType = papertype;
        }

        /**
         * Returns a map holding CODE and MSG, where CODE 0 means the first step passed. A printer
         * type not matched by the switch leaves the map empty, and onPostExecute treats an empty
         * map as an error.
         */
        @Override
        protected HashMap<String, String> doInBackground(String... strings) {

            HashMap<String, String> Status = new HashMap<>();
            try {

                // The printer helper is created lazily with the woyouService and callback the
                // activity holds, and is kept on the activity for later use.
                if (context.myPrinter == null) {
                    context.myPrinter = new MyPrinter(context, woyouService, callback);
                }

                switch (pPrinter) {
                    case "NET":
                        publishProgress("Printing Test Page...");
                        // NET sends the raw test to the host and port text with the logo bitmap,
                        // and its returned map becomes the status directly.
                        Status = context.myPrinter.testPrint_RAW(pHost, pPort, bmp);
                        break;
                    case "SUNMI":
                        publishProgress("Printing Sunmi Printer Test...");
                        // SUNMI and USB use the same TestPrint call; the selected USB device
                        // matters only when onPostExecute stores its ids.
                        Status = context.myPrinter.TestPrint();
                        break;
                    case "USB":
                        publishProgress("Printing Usb Printer Test...");
                        Status = context.myPrinter.TestPrint();
                        break;
                    case "HK716":
                        publishProgress("Printing HK716 Printer Test...");
                        Status = context.myPrinter.TestPrint_HK716();
                        break;
                    case "BT":
                        publishProgress("Printing Bluetooth Printer Test...");
                        // BT and the three CPCL types report success here without printing, so
                        // onPostExecute goes on to run their real device-specific test with the
                        // selected device and paper options.
                        Status.put("CODE", "0");
                        Status.put("MSG", "Done.");
                        break;
                    case "CPCL_USB":
                        publishProgress("Printing CPCL USB Printer Test...");
                        Status.put("CODE", "0");
                        Status.put("MSG", "Done.");
                        break;
                    case "CPCL_WIFI":
                        publishProgress("Printing CPCL WIFI Printer Test...");
                        Status.put("CODE", "0");
                        Status.put("MSG", "Done.");
                        break;
                    case "CPCL_BT":
                        publishProgress("Printing CPCL Bluetooth Printer Test...");
                        Status.put("CODE", "0");
                        Status.put("MSG", "Done.");
                        break;
                    // A4 does not print here. It opens a file chooser under request code 123,
                    // which onActivityResult handles, and returns success at once, so
                    // onPostExecute stores A4 as the printer without waiting for a file.
                    case "A4":

                        Intent intent = new Intent()
                                .setType("*/*")
                                .setAction(Intent.ACTION_GET_CONTENT);

                        context.startActivityForResult(Intent.createChooser(intent, "Select a file"), 123);
                        Status.put("CODE", "0");
                        Status.put("MSG", "Done.");
                        return Status;
                    case "WEB":
                        publishProgress("Printing A4 Web Test...");
                        Status = context.myPrinter.testPrint_Web(bmp);
                        break;
                    case "ZEB_NET":
                        publishProgress("Printing Zebra Printer Test...");
                        // The Zebra test takes the port as an int via Utils.String2Int plus the
                        // session's printer language and method; its SparseArray result has the
                        // code at key 0 and the message at key 1, which are copied into CODE and
                        // MSG.
                        SparseArray<String> pResult = curActivity.myPrinter.Zebra_WifiPrintTest(pHost, Utils.String2Int(pPort),
                                GLOBAL_SESSION.PRINTER_LANGUAGE, GLOBAL_SESSION.PRINTER_METHOD);
                        String CODE = Utils.Number_Map_String(pResult, 0);
                        String MSG = Utils.Number_Map_String(pResult, 1);
                        Status.put("CODE", CODE);
                        Status.put("MSG", MSG);
                        break;
                }//switch (pPrinter)
            } catch (Exception ex) {
                // Any exception becomes CODE 1 with the exception's message, which onPostExecute
                // then shows in an error dialog.
                ex.fillInStackTrace();
                Status.put("CODE", "1");
                Status.put("MSG", ex.getMessage());
            }// errors
            return Status;
        }// doing jobs

        @Override
        protected void onProgressUpdate(String... text) {

        }// onProgressUpdate

        /**
         * Hides the busy status started by PrinterSave. On CODE 0 it writes the device details,
         * then the printer type under setting 20, re-initialises the session and confirms. NET and
         * ZEB_NET write port 22 and host 21, USB writes product 24 and vendor 25, BT writes
         * address 23. CPCL_USB writes 30 and 31, CPCL_WIFI writes host 32, CPCL_BT writes 33, and
         * the other types write only the type.
         */
        @Override
        protected void onPostExecute(HashMap<String, String> result) {

            String pKey, pValue;
            try {
                StatusView(false, "...");
                // An empty map comes from a printer type that doInBackground did not handle, and
                // is reported without saving anything.
                if (result.isEmpty()) {
                    ErrorDialog("Syntax Error");
                    return;
                }// Empty

                String CODE = Utils.Map_String(result, "CODE");
                String MSG = Utils.Map_String(result, "MSG");
                if (CODE.equalsIgnoreCase("0")) {

                    switch (pPrinter) {
                        case "NET":
                        case "ZEB_NET":
                            // Port, host and type are all written before the session is
                            // re-initialised, so the reload sees the three values together.
                            GLOBAL_SESSION.myDB.updateSetting(22, pPort);
                            GLOBAL_SESSION.myDB.updateSetting(21, pHost);
                            GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                            GLOBAL_SESSION.ini(context, GLOBAL_SESSION.CURRENT_APPID);
                            SuccessDialog("Your settings have been saved.");
                            break;
                        case "USB":
                            // The selected device's product and vendor ids are stored as decimal
                            // text; reset() later passes them to Utils.getUSB_Device to reselect
                            // the same printer.
                            GLOBAL_SESSION.myDB.updateSetting(24, String.valueOf(usbPrinter.getProductId()));
                            GLOBAL_SESSION.myDB.updateSetting(25, String.valueOf(usbPrinter.getVendorId()));
                            GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                            GLOBAL_SESSION.ini(context, GLOBAL_SESSION.CURRENT_APPID);
                            SuccessDialog("Your settings have been saved.");
                            break;
                        case "BT":
                            // For BT the actual test print happens here; only a CODE of 0 from
                            // BTPrintTest saves the address and type, and otherwise its MSG is
                            // shown and nothing is written.
                            HashMap<String, String> MY_RESULT = context.myPrinter.BTPrintTest(btPrinter.getAddress());

                            pKey = "CODE";
                            pValue = Utils.Map_String(MY_RESULT, pKey);
                            MSG = Utils.Map_String(MY_RESULT, "MSG");
                            if (pValue.equalsIgnoreCase("0")) {
                                GLOBAL_SESSION.myDB.updateSetting(23, btPrinter.getAddress());
                                GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                                GLOBAL_SESSION.ini(context, GLOBAL_SESSION.CURRENT_APPID);
                                SuccessDialog("Your settings have been saved.");
                            } else {
                                ErrorDialog(MSG);
                            }// is_Error
                            break;
                        case "SUNMI":
                            GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                            SuccessDialog("Your settings have been saved.");
                            break;
                        case "A4":
                            GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                            SuccessDialog("Your settings have been saved.");

                            break;
                        case "CPCL_USB":

                            // The CPCL tests run here with the chosen paper size and type. Each
                            // SparseArray result has the code at key 0 and the message at key 1,
                            // and settings are written only when the code is 0.
                            SparseArray<String> MY_CPCL_RESULT = curActivity.myPrinter.CPCL_USBPrintTest(usbPrinter, pPaperSize, pPaperType);
                            String CPCL_CODE = Utils.Number_Map_String(MY_CPCL_RESULT, 0);
                            String CPCL_PRN = Utils.Number_Map_String(MY_CPCL_RESULT, 1);
                            if (CPCL_CODE.equalsIgnoreCase("0")) {
                                GLOBAL_SESSION.myDB.updateSetting(30, String.valueOf(usbPrinter.getProductId()));
                                GLOBAL_SESSION.myDB.updateSetting(31, String.valueOf(usbPrinter.getVendorId()));
                                GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                SuccessDialog("Your settings have been saved.");
                            } else {
                                ErrorDialog(CPCL_PRN);
                            }// is_Error
                            break;
                        case "CPCL_WIFI":

                            SparseArray<String> MY_WIFI_RESULT = curActivity.myPrinter.CPCL_WifiPrintTest(pHost, pPaperSize, pPaperType);

                            String WIFI_CODE = Utils.Number_Map_String(MY_WIFI_RESULT, 0);
                            String WIFI_PRN = Utils.Number_Map_String(MY_WIFI_RESULT, 1);
                            if (WIFI_CODE.equalsIgnoreCase("0")) {
                                GLOBAL_SESSION.myDB.updateSetting(32, pHost);
                                GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                SuccessDialog("Your settings have been saved.");
                            } else {
                                ErrorDialog(WIFI_PRN);
                            }// is_Error
                            break;
                        case "CPCL_BT":
                            SparseArray<String> MY_CPCL_BT_RESULT = context.myPrinter.CPCL_BTPrintTest(btPrinter.getAddress(), pPaperSize, pPaperType);

                            String WIFI_CPCL_BT_PRN = Utils.Number_Map_String(MY_CPCL_BT_RESULT, 0);
                            String BT_MSG = Utils.Number_Map_String(MY_CPCL_BT_RESULT, 1);
                            if (WIFI_CPCL_BT_PRN.equalsIgnoreCase("0")) {
                                GLOBAL_SESSION.myDB.updateSetting(33, btPrinter.getAddress());
                                GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                SuccessDialog("Your settings have been saved.");
                            } else {
                                ErrorDialog(BT_MSG);
                            }// is_Error
                            break;
                        case "HK716":
                        case "WEB":
                            GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                            SuccessDialog("Your settings have been saved.");

                            break;
                    }// switch pPrinter
                }// SUCCESS
                else {
                    // CODE X asks the activity to reset the Sunmi service instead of showing a
                    // message; every other failure code shows MSG in an error dialog.
                    if (Utils.Map_String(result, "CODE").equalsIgnoreCase("X")) {
                        // SUNMI Service
                        curActivity.ResetSunmiService();

                    }// SUNMI Error
                    else {
                        if (CODE.equalsIgnoreCase("2")) {
                            ErrorDialog(MSG);
                        } else {
                            ErrorDialog(MSG);
                        }// Printer or Check Service Error
                    }// SunmiService || Sunmi Error || Other Printers
                }// else | SUCCESS

            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }// onPostExecute

        /**
         * Clears the busy status and tells the user the test was cancelled; AsyncTask calls this
         * instead of onPostExecute, so no setting is stored.
         */
        @Override
        protected void onCancelled() {
            StatusView(false, "");

            UserMessage.showInfo(context, "Cancelled.");
        }//AsyncTask onCancelled

    }// class PrintTask

    /**
     * Saves the live flag as Y or N under setting 60 and the terminal id text under 61, then
     * re-initialises the session and confirms; any exception is shown as a friendly error message.
     */
    void CardSave() {
        try {
            String CARD_TERMINAL_ID = Objects.requireNonNull(edtCardTerminalID.getText()).toString();
            String CARD_TERMINAL_LIVE = swtCardLive.isChecked() ? "Y" : "N";
            GLOBAL_SESSION.myDB.updateSetting(60, CARD_TERMINAL_LIVE);
            GLOBAL_SESSION.myDB.updateSetting(61, CARD_TERMINAL_ID);
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            SuccessDialog("Your settings have been saved.");
        } catch (Exception ex) {

            ErrorDialog(UserMessage.friendly(ex));
        }
    }// CardSave

    /**
     * Collects all scanner inputs first, then writes them under settings 50 to 55. The writes run
     * one after another, so an exception part way through leaves the earlier ones stored. Switches
     * become Y or N, and the focus delay goes through Utils.String2Long before being written back
     * as text.
     */
    void ScannerSave() {
        try {

            String SCANNER_PROMPT = Objects.requireNonNull(edtScannerCaption.getText()).toString();
            long SCANNER_AUTOFOCUSDELAY = Utils.String2Long(Objects.requireNonNull(edtFocusDelay.getText()).toString());
            String SCANNER_OrientationLocked = swtScannerOrientationLocked.isChecked() ? "Y" : "N";
            String SCANNER_FLASH = swtScannerFlash.isChecked() ? "Y" : "N";
            String SCANNER_SoundEffect = swtScannerSound.isChecked() ? "Y" : "N";
            String SCANNER_TYPE = Utils.StripCode(spScannerType.getSelectedItem().toString());
            GLOBAL_SESSION.myDB.updateSetting(50, SCANNER_TYPE);
            GLOBAL_SESSION.myDB.updateSetting(51, SCANNER_FLASH);
            GLOBAL_SESSION.myDB.updateSetting(52, SCANNER_SoundEffect);
            GLOBAL_SESSION.myDB.updateSetting(53, SCANNER_OrientationLocked);
            GLOBAL_SESSION.myDB.updateSetting(54, SCANNER_PROMPT);
            GLOBAL_SESSION.myDB.updateSetting(55, String.valueOf(SCANNER_AUTOFOCUSDELAY));
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            SuccessDialog("Your settings have been saved.");
        } catch (Exception ex) {

            ErrorDialog(UserMessage.friendly(ex));
        }
    }// ScannerSave

    /**
     * Validates before writing. The line character must be exactly one character and the totals
     * value must pass Utils.isNumber; either failure marks that field with an error, focuses it
     * and returns without saving anything.
     */
    void ReceiptSave() {
        try {

            String CAPTION = Objects.requireNonNull(edtReceiptTotals.getText()).toString();
            String LINECHAR = Objects.requireNonNull(edtReceiptLineChar.getText()).toString();
            // Example: empty text or == is rejected for length, while a single - is accepted.
            if(LINECHAR.isEmpty() | LINECHAR.length()>1){
                edtReceiptLineChar.setError("Please enter a valid number.");
                edtReceiptLineChar.requestFocus();
                return;
            }else{
                if(!Utils.isNumber(CAPTION)){
                    edtReceiptTotals.setError("Please enter a valid number.");
                    edtReceiptTotals.requestFocus();
                    return;
                }

            }

            GLOBAL_SESSION.myDB.updateSetting(26, LINECHAR);
            // The totals value is normalised through Integer.parseInt, so 040 is stored as 40. If
            // parseInt rejects a value that isNumber accepted, the exception comes after the line
            // character was written, so the remaining writes are skipped and the error dialog is
            // shown.
            GLOBAL_SESSION.myDB.updateSetting(27, String.valueOf(Integer.parseInt(CAPTION)));
            GLOBAL_SESSION.myDB.updateSetting(28, (swtCutReceipt.isChecked())? "Y" : "N");
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            SuccessDialog("Your settings have been saved.");
        } catch (Exception ex) {

            ErrorDialog(UserMessage.friendly(ex));
        }
    }// ReceiptSave
    /**
     * Reads the chosen devices, host, port, printer code and CPCL paper options, shows a busy
     * status and hands them to a new PrintTask; nothing is stored until that task's test succeeds.
     */
    void PrinterSave() {
        UsbDevice usbDevice;
        BluetoothDevice btDevice;
        String pPort, pHost, pPrinter, CPCL_PAPERSIZE, CPCL_PAPERTYPE;
        try {
            // The casts rely on the USB and Bluetooth spinners being backed by the UsbDevice and
            // BluetoothDevice lists built in reset(); the blank first entry yields null.
            usbDevice = (UsbDevice) edtUSBPrinters.getSelectedItem();
            btDevice = (BluetoothDevice) edtBTPrinters.getSelectedItem();
            pPort = Objects.requireNonNull(edtPrinterPort.getText()).toString();
            pHost = Objects.requireNonNull(edtPrinterHost.getText()).toString();
            // A missing selection becomes an empty string rather than null, which PrintTask's
            // switch does not match, so its result map stays empty.
            pPrinter = (null != spPrinterType.getSelectedItem()) ? spPrinterType.getSelectedItem().toString() : "";
            pPrinter = Utils.StripCode(pPrinter);
            CPCL_PAPERSIZE = (null != edtCPCLPaperSize.getSelectedItem()) ? edtCPCLPaperSize.getSelectedItem().toString() : "";
            CPCL_PAPERTYPE = (null != edtCPCLPaperType.getSelectedItem()) ? edtCPCLPaperType.getSelectedItem().toString() : "";
            StatusView(true, "Saving Printer..");
            new PrintTask(pPort, pHost, usbDevice, btDevice, pPrinter, CPCL_PAPERSIZE, CPCL_PAPERTYPE).execute();
        } catch (Exception ex) {

            ErrorDialog(UserMessage.friendly(ex));
        }
    }// PrinterSave

    /**
     * Stores the language, method and orientation codes from their spinners under settings 40, 41
     * and 42, using an empty string for any spinner without a selection.
     */
    void PrintParamSave() {
        try {

            String PRINTER_LANGUAGE = (null != spPrinterLanguage.getSelectedItem()) ? spPrinterLanguage.getSelectedItem().toString() : "";
            PRINTER_LANGUAGE = Utils.StripCode(PRINTER_LANGUAGE);
            String PRINTER_METHOD = (null != spPrinterMethod.getSelectedItem()) ? spPrinterMethod.getSelectedItem().toString() : "";
            PRINTER_METHOD = Utils.StripCode(PRINTER_METHOD);
            String PRINTER_ORIENTATION = (null != spPrintOrientation.getSelectedItem()) ? spPrintOrientation.getSelectedItem().toString() : "";
            PRINTER_ORIENTATION = Utils.StripCode(PRINTER_ORIENTATION);
            GLOBAL_SESSION.myDB.updateSetting(40, PRINTER_LANGUAGE);
            GLOBAL_SESSION.myDB.updateSetting(41, PRINTER_METHOD);
            GLOBAL_SESSION.myDB.updateSetting(42, PRINTER_ORIENTATION);
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            SuccessDialog("Your settings have been saved.");
        } catch (Exception ex) {

            ErrorDialog(UserMessage.friendly(ex));
        }
    }// PrintParamSave

    /**
     * Stores the protocol code under setting 5 and the timeout under 6, after rejecting a timeout
     * of zero or below. The timeout text is parsed with Utils.String2Int and written back as the
     * resulting integer, not as the typed text.
     */
    void NetworkSave() {
        try {

            String HTTP_PROTOCOL = Utils.StripCode(spProtocol.getSelectedItem().toString());
            int CONNECTION_TIMEOUT = Utils.String2Int(Objects.requireNonNull(edtNetTimeout.getText()).toString());
            if(CONNECTION_TIMEOUT<=0){
                ErrorDialog("Default Network Timeout Cannot Be Zero");
                return;
            }
            GLOBAL_SESSION.myDB.updateSetting(5, HTTP_PROTOCOL);
            GLOBAL_SESSION.myDB.updateSetting(6, String.valueOf(CONNECTION_TIMEOUT));
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            SuccessDialog("Your settings have been saved.");
        } catch (Exception ex) {

            ErrorDialog(UserMessage.friendly(ex));
        }
    }// NetworkSave

    /**
     * Writes the length unit code under setting 9 and then the weight unit code under 8, both
     * taken from the spinners through Utils.StripCode.
     */
    void DimensionSave() {
        try {

            String LENGTH = Utils.StripCode(spDimensionLength.getSelectedItem().toString());
            String WEIGHT = Utils.StripCode(spDimensionWeight.getSelectedItem().toString());

            GLOBAL_SESSION.myDB.updateSetting(9, LENGTH);
            GLOBAL_SESSION.myDB.updateSetting(8, WEIGHT);
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            SuccessDialog("Your settings have been saved.");
        } catch (Exception ex) {

            ErrorDialog(UserMessage.friendly(ex));
        }
    }// DimensionSave

    /**
     * Writes the compression flag as Y or N and the camera type code, then the raw text of
     * quality, height, width and maximum file size, each under its own setting number, before
     * re-initialising the session.
     */
    void ImagesSave() {
        try {
            String COMPRESS_IMAGE = swtPhotoCompress.isChecked() ? "Y" : "N";
            String CAMERA_TYPE = Utils.StripCode(spCameraTypes.getSelectedItem().toString());
            String PHOTO_HEIGHT = Objects.requireNonNull(edtImageHeight.getText()).toString();
            String PHOTO_WIDTH = Objects.requireNonNull(edtImageWidth.getText()).toString();
            String COMPRESS_QUALITY = Objects.requireNonNull(edtCompressQuality.getText()).toString();
            String MAX_FILESIZE = Objects.requireNonNull(edtMaxFileSize.getText()).toString();
            GLOBAL_SESSION.myDB.updateSetting(19, COMPRESS_IMAGE);
            GLOBAL_SESSION.myDB.updateSetting(18, CAMERA_TYPE);
            GLOBAL_SESSION.myDB.updateSetting(17, COMPRESS_QUALITY);
            GLOBAL_SESSION.myDB.updateSetting(16, PHOTO_HEIGHT);
            GLOBAL_SESSION.myDB.updateSetting(15, PHOTO_WIDTH);
            GLOBAL_SESSION.myDB.updateSetting(45, MAX_FILESIZE);
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            SuccessDialog("Your settings have been saved.");
        } catch (Exception ex) {

            ErrorDialog(UserMessage.friendly(ex));
        }
    }// ImagesSave

    /**
     * Handles results delivered through the older startActivityForResult path: request code 1 with
     * a Status switch, and request code 123 from the A4 file chooser opened by PrintTask.
     * Afterwards, for request code 1, a registered app id makes this screen return Status X and
     * finish. Any throwable is caught and shown in an error dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // ####################
            if (requestCode == 1) {
                // Only RESULT_OK is examined for request code 1; other result codes skip the
                // Status switch but still reach the registration check further down.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    String Status = "", Message = "";
                    if (extras != null) {

                        if (extras.containsKey("Status")) {
                            Status = extras.getString("Status");
                        }// containsKey

                        if (extras.containsKey("Message")) {
                            Message = extras.getString("Message");
                        }// containsKey

                        // As in the launcher callback, MSG overrides Message when both keys are
                        // present.
                        if (extras.containsKey("MSG")) {
                            Message = extras.getString("MSG");
                        }// containsKey

                    }// extras != null
                    // Status defaults to an empty string, and after trimming it matches none of
                    // the cases, so nothing happens for it.
                    String CODE = Objects.requireNonNull(Status).trim();
                    switch (CODE) {
                        case "0":
                            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                            if (!Message.isEmpty()) {

                                Utils.MessageDialog(this, "Something went wrong (E-0004)", Message, 1).show();
                            }// MSG not empty
                            break;
                        case "1":

                            if (!Message.isEmpty()) {

                                Utils.MessageDialog(this, "Error", Message, 1).show();
                            }// MSG not empty
                            break;
                        case "XX":

                            Intent intent = new Intent();
                            intent.putExtra("Status", "XX");
                            intent.putExtra("Message", "");
                            curActivity.setResult(Activity.RESULT_OK, intent);
                            curActivity.finish();

                            break;
                    }// switch
                }// RESULT_OK
            }// requestCode == 1
            // #################### A4 Printer
            if (requestCode == 123) {
                // Only RESULT_OK reads the Uri; cancelling the chooser prints nothing, although
                // PrintTask has already stored A4 as the printer type.
                if (resultCode == Activity.RESULT_OK) {
                    // Get the Uri of the selected file
                    Uri uri = data.getData();

                    // The file path comes from Utils.getPath and is printed together with the logo
                    // bitmap through the activity's shared printer helper.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.genesis);

                    curActivity.myPrinter.Print_File(Utils.getPath(curActivity, uri), bitmap);

                }// RESULT_OK
            }// requestCode == 123
            // ####################

            if (requestCode == 1 && Utils.is_registerd(GLOBAL_SESSION.CURRENT_APPID)) {
                // This check runs for request code 1 whatever the result code, after the switch
                // above, and returns Status X with an empty Message.
                Intent intent = new Intent();
                intent.putExtra("Status", "X");
                intent.putExtra("Message", "");
                curActivity.setResult(Activity.RESULT_OK, intent);
                curActivity.finish();
            }// registered
        }// Exception
        catch (Throwable ex) {

            Utils.MessageDialog(this, "Something went wrong (E-0006)", UserMessage.friendly(ex), 1).show();
        }
    }// method onActivityResult

    /**
     * Returns true at once on Android 13 and later, so callers there skip the permission request.
     * Below that it returns false at the first permission that is not granted. A null context or a
     * null permission array also returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            return true;// tiramisu level above
        }// tiramisu level above
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }//for
        }//!= null
        return true;
    }//hasPermissions

    /**
     * For request code 1, lists every denied permission, numbered from 1; closing the error dialog
     * opens this app's system settings page and finishes this screen. For example, denying two of
     * three permissions gives 1 - <b>first name</b><br>2 - <b>second name</b><br>. The storage
     * request checks only its first result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            boolean permissionsGranted;
            if (requestCode == 1) {
                permissionsGranted = true;
                StringBuilder worded = new StringBuilder();
                int req = 0;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = false;
                        req = req + 1;
                        worded.append(req).append(" - <b>").append(permissions[i]).append("</b><br>");
                    } // get request permission

                }// for all requested permissions

                if (!permissionsGranted) {
                    // Send the user to the app settings
                    ErrorDialog("<h2><font color='#ff0000'>Permission Required!</font></h2><br/>" + worded, new DialogListenerCallback() {

                        @Override
                        public void onClose() {
                            Intent intent = new Intent();
                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            curActivity.finish();
                        }// onClose

                        @Override
                        public void onError(Throwable ex) {

                        }
                    });// ErrorDialog
                }// permissionsGranted
            } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
                // An empty result array, which occurs when the request is interrupted, shows
                // nothing; the user can try again from the change-directory button.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ErrorDialog("<h2><font color='#ff0000'>Storage Permission Required!</font></h2><br/>", new DialogListenerCallback() {
                        @Override
                        public void onClose() {
                            Intent intent = new Intent();
                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            curActivity.finish();
                        }// onClose

                        @Override
                        public void onError(Throwable ex) {
                        }
                    });// ErrorDialog
                } // PERMISSION_DENIED

            }// REQUEST_STORAGE_PERMISSION

        } catch (Exception ex) {
            ErrorDialog(UserMessage.friendly(ex));
        }
    }// onRequestPermissionsResult


}// SettingsActivity
