package com.solrinix.genesis_core.control;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;
import android.util.Log;
import android.util.SparseArray;

import com.solrinix.genesis_core.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The printer driver of the settings screens: test pages for every printer type, the Zebra
 * settings query and the printing of a picked file.
 * <p>
 * Receipt printers (network, Bluetooth, USB, built-in) get ESC/POS built with PrinterCommands;
 * Zebra printers a ZPL or EPL label, CPCL printers a CPCL label; A4 pages go through Android's
 * print framework. A network printer takes the bytes on a raw TCP connection (port 9100 as a
 * rule). Bluetooth, USB and the built-in printer service are devices: where there is none, the
 * result says so.
 * <p>
 * Results: the HashMap ones carry "CODE" ("0" done, "1" failed, "X" the built-in printer service
 * is not connected, so the caller re-binds it) and "MSG"; the SparseArray ones the code at 0 and
 * the message at 1.
 */
public class MyPrinter {
    private static final String TAG = "MyPrinter";

    /** The serial port profile, which Bluetooth receipt and label printers offer. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** The built-in printer service's interface; sending raw data is the 11th call of it. */
    private static final String PRINTER_SERVICE_DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";
    private static final int TRANSACTION_SEND_RAW_DATA = IBinder.FIRST_CALL_TRANSACTION + 10;
    private static final String ACTION_USB_PERMISSION = "com.solrinix.genesis_core.USB_PERMISSION";
    /** The raw printing port of network label printers, used when an address names no port. */
    private static final int RAW_PORT = 9100;
    private static final int CONNECT_TIMEOUT = 10000; // ms
    private static final int READ_TIMEOUT = 5000;     // ms
    /** Dots across a 58 mm receipt; the logo is scaled down to fit it. */
    private static final int LOGO_DOTS = 384;
    private static final int USB_CHUNK = 16384;
    /** Zebra's JSON settings query: every setting with its value. */
    private static final String ZEBRA_ALL_SETTINGS = "{}{\"allconfig\":null}";

    private final Context context;
    private final Object woyouService;
    private final Object callback;
    /** The connection Zebra_NetConnect opens and Zebra_Settings reads from and closes. */
    private Socket zebraSocket;

    /**
     * context must be an activity for A4 printing. woyouService is the binder of the built-in
     * printer service (null while it is not bound); callback, when a binder, is handed to that
     * service with each job.
     */
    public MyPrinter(Context context, Object woyouService, Object callback) {
        this.context = context;
        this.woyouService = woyouService;
        this.callback = callback;
    }

    // ---------------------------------------------------------------- receipt printers (ESC/POS)

    /** NET: the test page to the network receipt printer at host:port. */
    public HashMap<String, String> testPrint_RAW(String host, String port, Bitmap logo) {
        try {
            sendTcp(host, Utils.String2Int(port), escPosTestPage("Network printer " + host + ":" + port, logo));
            return status("0", "Done.");
        } catch (Exception ex) {
            return status("1", "The network printer at " + host + ":" + port + " could not print: " + reason(ex));
        }
    }

    /**
     * SUNMI and USB: the test page to an attached USB printer when there is one, otherwise to the
     * built-in printer service; "X" when that service is not connected.
     */
    public HashMap<String, String> TestPrint() {
        UsbDevice usbPrinter = findUsbPrinter();
        if (usbPrinter != null) {
            try {
                sendUsb(usbPrinter, escPosTestPage("USB printer " + usbPrinter.getDeviceName(), logo()));
                return status("0", "Done.");
            } catch (Exception ex) {
                return status("1", "The USB printer could not print: " + reason(ex));
            }
        }
        IBinder service = printerService();
        if (service == null) {
            return status("X", "The built-in printer service is not connected.");
        }
        try {
            sendToService(service, escPosTestPage("Built-in printer", logo()));
            return status("0", "Done.");
        } catch (Exception ex) {
            return status("1", "The built-in printer could not print: " + reason(ex));
        }
    }

    /** HK716: the test page to the terminal's printer, which it attaches over USB. */
    public HashMap<String, String> TestPrint_HK716() {
        UsbDevice usbPrinter = findUsbPrinter();
        if (usbPrinter == null) {
            return status("1", "No HK716 printer was found on this device.");
        }
        try {
            sendUsb(usbPrinter, escPosTestPage("HK716 printer", logo()));
            return status("0", "Done.");
        } catch (Exception ex) {
            return status("1", "The HK716 printer could not print: " + reason(ex));
        }
    }

    /** BT: the test page to the paired Bluetooth printer with this address. */
    public HashMap<String, String> BTPrintTest(String address) {
        try {
            sendBluetooth(address, escPosTestPage("Bluetooth printer " + address, logo()));
            return status("0", "Done.");
        } catch (Exception ex) {
            return status("1", "The Bluetooth printer " + address + " could not print: " + reason(ex));
        }
    }

    // ---------------------------------------------------------------- label printers (CPCL, ZPL, EPL)

    public SparseArray<String> CPCL_BTPrintTest(String address, String paperSize, String paperType) {
        try {
            sendBluetooth(address, cpclTestLabel("CPCL Bluetooth printer " + address, paperSize, paperType));
            return result("0", "Done.");
        } catch (Exception ex) {
            return result("1", "The Bluetooth printer " + address + " could not print: " + reason(ex));
        }
    }

    public SparseArray<String> CPCL_USBPrintTest(UsbDevice device, String paperSize, String paperType) {
        if (device == null) {
            return result("1", "No USB printer is selected.");
        }
        try {
            sendUsb(device, cpclTestLabel("CPCL USB printer " + device.getDeviceName(), paperSize, paperType));
            return result("0", "Done.");
        } catch (Exception ex) {
            return result("1", "The USB printer could not print: " + reason(ex));
        }
    }

    /** CPCL_WIFI: address is "host" or "host:port"; without a port the raw port 9100 is used. */
    public SparseArray<String> CPCL_WifiPrintTest(String address, String paperSize, String paperType) {
        String host = address.trim();
        int port = RAW_PORT;
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(':') == colon) {
            port = Utils.String2Int(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
        try {
            sendTcp(host, port, cpclTestLabel("CPCL Wi-Fi printer " + host + ":" + port, paperSize, paperType));
            return result("0", "Done.");
        } catch (Exception ex) {
            return result("1", "The printer at " + host + ":" + port + " could not print: " + reason(ex));
        }
    }

    /**
     * ZEB_NET: a test label to the Zebra printer at host:port, in ZPL or EPL (language), for
     * direct thermal ("DT") or thermal transfer ("TT") media (method).
     */
    public SparseArray<String> Zebra_WifiPrintTest(String host, int port, String language, String method) {
        try {
            sendTcp(host, port, zebraTestLabel("Zebra printer " + host + ":" + port, language, method));
            return result("0", "Done.");
        } catch (Exception ex) {
            return result("1", "The Zebra printer at " + host + ":" + port + " could not print: " + reason(ex));
        }
    }

    /** Opens the connection to the Zebra printer that Zebra_Settings then reads from. */
    public SparseArray<String> Zebra_NetConnect(String host, int port) {
        closeZebra();
        try {
            zebraSocket = callOffMain(() -> connect(host, port));
            return result("0", "Connected to " + host + ":" + port + ".");
        } catch (Exception ex) {
            return result("1", "The Zebra printer at " + host + ":" + port + " could not be reached: " + reason(ex));
        }
    }

    /**
     * The printer's settings, as the JSON object it answers to the settings query on the
     * connection Zebra_NetConnect opened ({"name":{"value":...},...}; Utils.Map_String reads a
     * value from it). The connection is closed afterwards. "" without a connection or answer.
     */
    public String Zebra_Settings() {
        Socket socket = zebraSocket;
        zebraSocket = null;
        if (socket == null) {
            return "";
        }
        try (Socket connection = socket) {
            return callOffMain(() -> {
                OutputStream out = connection.getOutputStream();
                out.write(ZEBRA_ALL_SETTINGS.getBytes(StandardCharsets.UTF_8));
                out.flush();
                return readJsonObject(connection.getInputStream());
            });
        } catch (Exception ex) {
            Log.w(TAG, "Zebra settings query failed", ex);
            return "";
        }
    }

    // ---------------------------------------------------------------- A4 (Android print framework)

    /** WEB: an A4 test page with the logo through the device's print services. */
    public HashMap<String, String> testPrint_Web(Bitmap logo) {
        try {
            PrintJob job = printDocument("Test Page",
                    new PageAdapter(context, "Test Page", logo, null, testLines("Web printing")));
            if (job == null) {
                return status("1", "No print service is available on this device.");
            }
            return status("0", "Done.");
        } catch (Exception ex) {
            return status("1", "The test page could not be printed: " + reason(ex));
        }
    }

    /**
     * A4: prints the file at path through the device's print services: a PDF as it is, a picture
     * on a page under the logo. Anything else, or no print service, is an error.
     */
    public void Print_File(String path, Bitmap logo) throws IOException {
        File file = new File(path);
        PrintDocumentAdapter adapter;
        if (isPdf(file)) {
            adapter = new PdfDocumentAdapter(context, path);
        } else {
            Bitmap picture = BitmapFactory.decodeFile(path);
            if (picture == null) {
                throw new IOException(file.getName() + " is neither a PDF nor a picture, so it cannot be printed.");
            }
            adapter = new PageAdapter(context, file.getName(), logo, picture, new ArrayList<>());
        }
        if (printDocument(file.getName(), adapter) == null) {
            throw new IOException("No print service is available on this device.");
        }
    }

    // ---------------------------------------------------------------- what is printed

    /** The receipt test page: the logo, "TEST PRINT", the app, the printer and the time; then a cut. */
    private byte[] escPosTestPage(String printer, Bitmap logo) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        put(out, new byte[]{PrinterCommands.ESC, '@'});       // initialise
        put(out, new byte[]{PrinterCommands.ESC, 'a', 1});    // centre
        if (logo != null) {
            put(out, PrinterCommands.printBitmap(fitWidth(logo, LOGO_DOTS), 0));
            put(out, PrinterCommands.nextLine(1));
        }
        put(out, new byte[]{PrinterCommands.ESC, 'E', 1});    // bold
        put(out, text("TEST PRINT\n"));
        put(out, PrinterCommands.boldOff());
        for (String line : testLines(printer)) {
            put(out, text(line + "\n"));
        }
        put(out, new byte[]{PrinterCommands.ESC, 'a', 0});    // left
        put(out, PrinterCommands.nextLine(4));
        put(out, new byte[]{PrinterCommands.GS, 'V', 1});     // partial cut
        return out.toByteArray();
    }

    /** A CPCL label as wide as the paper; label paper is fed to its gap, mark paper to its mark. */
    private byte[] cpclTestLabel(String printer, String paperSize, String paperType) {
        String size = paperSize == null ? "" : paperSize.toUpperCase(Locale.ROOT);
        String type = paperType == null ? "" : paperType.toUpperCase(Locale.ROOT);
        int width = size.startsWith("4") ? 832 : size.startsWith("2") ? 384 : 576;
        List<String> lines = testLines(printer);
        lines.add(paperSize + ", " + paperType);
        boolean label = type.contains("LABEL");
        boolean mark = type.contains("BM");

        StringBuilder cpcl = new StringBuilder();
        cpcl.append("! 0 200 200 ").append(80 + 40 * lines.size()).append(" 1\r\n");
        cpcl.append("PAGE-WIDTH ").append(width).append("\r\n");
        if (label) {
            cpcl.append("GAP-SENSE\r\n");
        } else if (mark) {
            cpcl.append("BAR-SENSE\r\n");
        }
        cpcl.append("CENTER\r\n");
        cpcl.append("TEXT 4 0 0 10 TEST PRINT\r\n");
        int y = 70;
        for (String line : lines) {
            cpcl.append("TEXT 7 0 0 ").append(y).append(' ').append(line).append("\r\n");
            y += 40;
        }
        if (label || mark) {
            cpcl.append("FORM\r\n");
        }
        cpcl.append("PRINT\r\n");
        return text(cpcl.toString());
    }

    /** A Zebra test label: EPL when language says so, otherwise ZPL. */
    private byte[] zebraTestLabel(String printer, String language, String method) {
        boolean directThermal = !"TT".equalsIgnoreCase(method);
        List<String> lines = testLines(printer);
        StringBuilder label = new StringBuilder();
        int y = 70;
        if ("EPL".equalsIgnoreCase(language)) {
            label.append("\nN\n").append(directThermal ? "OD\n" : "O\n");
            label.append("A50,20,0,4,1,1,N,\"TEST PRINT\"\n");
            for (String line : lines) {
                label.append("A50,").append(y).append(",0,3,1,1,N,\"").append(line.replace('"', '\'')).append("\"\n");
                y += 40;
            }
            label.append("P1\n");
        } else {
            label.append("^XA\n^MT").append(directThermal ? 'D' : 'T').append('\n');
            label.append("^FO50,20^A0N,40,40^FDTEST PRINT^FS\n");
            for (String line : lines) {
                label.append("^FO50,").append(y).append("^A0N,28,28^FD").append(line).append("^FS\n");
                y += 40;
            }
            label.append("^XZ\n");
        }
        return text(label.toString());
    }

    private List<String> testLines(String printer) {
        List<String> lines = new ArrayList<>();
        lines.add(context.getString(R.string.app_name));
        lines.add(printer);
        lines.add(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date()));
        return lines;
    }

    private Bitmap logo() {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.genesis);
    }

    private static Bitmap fitWidth(Bitmap bitmap, int maxWidth) {
        if (bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) maxWidth / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
    }

    private static byte[] text(String value) {
        return value.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void put(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    // ---------------------------------------------------------------- where it goes

    private void sendTcp(String host, int port, byte[] data) throws Exception {
        callOffMain(() -> {
            try (Socket socket = connect(host, port)) {
                OutputStream out = socket.getOutputStream();
                out.write(data);
                out.flush();
            }
            return null;
        });
    }

    private static Socket connect(String host, int port) throws IOException {
        // An empty host would name this device itself (InetSocketAddress reads it as loopback).
        if (host == null || host.trim().isEmpty()) {
            throw new IOException("no printer address is set");
        }
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
            socket.setSoTimeout(READ_TIMEOUT);
            return socket;
        } catch (IOException ex) {
            socket.close();
            throw ex;
        }
    }

    private void closeZebra() {
        if (zebraSocket != null) {
            try {
                zebraSocket.close();
            } catch (IOException ex) {
                Log.w(TAG, "Closing the Zebra connection failed", ex);
            }
            zebraSocket = null;
        }
    }

    /** Reads one JSON object (from its first "{" to the matching "}"), or what came until the end. */
    private static String readJsonObject(InputStream in) throws IOException {
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        int depth = 0;
        boolean started = false, inString = false, escaped = false;
        int b;
        while ((b = in.read()) != -1) {
            if (!started && b != '{') {
                continue;
            }
            answer.write(b);
            if (inString) {
                if (escaped) {
                    escaped = false;
                } else if (b == '\\') {
                    escaped = true;
                } else if (b == '"') {
                    inString = false;
                }
            } else if (b == '"') {
                inString = true;
            } else if (b == '{') {
                started = true;
                depth++;
            } else if (b == '}' && --depth == 0) {
                break;
            }
        }
        return answer.toString("UTF-8");
    }

    private void sendBluetooth(String address, byte[] data) throws IOException {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            throw new IOException("this device has no Bluetooth");
        }
        if (!adapter.isEnabled()) {
            throw new IOException("Bluetooth is switched off");
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        try (BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID)) {
            socket.connect();
            OutputStream out = socket.getOutputStream();
            out.write(data);
            out.flush();
        }
    }

    /** The first attached USB device of the printer class, or null. */
    private UsbDevice findUsbPrinter() {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return null;
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Writes data to the device's first bulk output endpoint. Without the user's leave to use the
     * device, it is asked for and the job fails; the user then tries again.
     */
    private void sendUsb(UsbDevice device, byte[] data) throws IOException {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            throw new IOException("this device has no USB host support");
        }
        if (!manager.hasPermission(device)) {
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
            manager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
            throw new IOException("the app may not use this USB device yet; allow it and try again");
        }
        UsbInterface usbInterface = null;
        UsbEndpoint endpoint = null;
        for (int i = 0; i < device.getInterfaceCount() && endpoint == null; i++) {
            UsbInterface candidate = device.getInterface(i);
            for (int j = 0; j < candidate.getEndpointCount(); j++) {
                UsbEndpoint e = candidate.getEndpoint(j);
                if (e.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && e.getDirection() == UsbConstants.USB_DIR_OUT) {
                    usbInterface = candidate;
                    endpoint = e;
                    break;
                }
            }
        }
        if (endpoint == null) {
            throw new IOException("the USB device takes no print data");
        }
        UsbDeviceConnection connection = manager.openDevice(device);
        if (connection == null) {
            throw new IOException("the USB device could not be opened");
        }
        try {
            if (!connection.claimInterface(usbInterface, true)) {
                throw new IOException("the USB device is in use");
            }
            int offset = 0;
            while (offset < data.length) {
                int sent = connection.bulkTransfer(endpoint, data, offset,
                        Math.min(USB_CHUNK, data.length - offset), READ_TIMEOUT);
                if (sent <= 0) {
                    throw new IOException("the USB printer did not take the data");
                }
                offset += sent;
            }
            connection.releaseInterface(usbInterface);
        } finally {
            connection.close();
        }
    }

    /** The built-in printer service's binder, or null while it is not bound or has died. */
    private IBinder printerService() {
        if (woyouService instanceof IBinder && ((IBinder) woyouService).isBinderAlive()) {
            return (IBinder) woyouService;
        }
        return null;
    }

    /** The service's raw-data call: the bytes and the callback binder (or none). */
    private void sendToService(IBinder service, byte[] data) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken(PRINTER_SERVICE_DESCRIPTOR);
            request.writeByteArray(data);
            request.writeStrongBinder(callback instanceof IBinder ? (IBinder) callback : null);
            service.transact(TRANSACTION_SEND_RAW_DATA, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }

    private PrintJob printDocument(String name, PrintDocumentAdapter adapter) {
        PrintManager manager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (manager == null) {
            return null;
        }
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .build();
        return manager.print(name, adapter, attributes);
    }

    private static boolean isPdf(File file) throws IOException {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            return in.read(head) == 4 && new String(head, StandardCharsets.ISO_8859_1).equals("%PDF");
        }
    }

    /**
     * Network calls may not run on the main thread (Android refuses them there), and some callers
     * print from it: there the work runs on a thread of its own and is waited for.
     */
    private static <T> T callOffMain(Callable<T> work) throws Exception {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return work.call();
        }
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task, TAG).start();
        try {
            return task.get();
        } catch (ExecutionException ex) {
            Throwable cause = ex.getCause();
            throw cause instanceof Exception ? (Exception) cause : ex;
        }
    }

    private static HashMap<String, String> status(String code, String message) {
        HashMap<String, String> status = new HashMap<>();
        status.put("CODE", code);
        status.put("MSG", message);
        return status;
    }

    private static SparseArray<String> result(String code, String message) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, code);
        result.put(1, message);
        return result;
    }

    private static String reason(Exception ex) {
        return ex.getMessage() != null ? ex.getMessage() : ex.getClass().getSimpleName();
    }

    /**
     * One A4 page: the logo across the top (at most a quarter of the page high), the text lines
     * under it, and the picture, if any, in the space left.
     */
    private static class PageAdapter extends PrintDocumentAdapter {
        private final Context context;
        private final String name;
        private final Bitmap logo;
        private final Bitmap picture;
        private final List<String> lines;
        private PrintAttributes attributes;

        PageAdapter(Context context, String name, Bitmap logo, Bitmap picture, List<String> lines) {
            this.context = context;
            this.name = name;
            this.logo = logo;
            this.picture = picture;
            this.lines = lines;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            attributes = newAttributes;
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(name)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(1)
                    .build();
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal, WriteResultCallback callback) {
            PrintedPdfDocument document = new PrintedPdfDocument(context, attributes);
            try {
                PdfDocument.Page page = document.startPage(0);
                Canvas canvas = page.getCanvas();
                Rect area = document.getPageContentRect();
                float top = area.top;
                if (logo != null) {
                    top = draw(canvas, logo, area, top, area.height() / 4f);
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(14);
                paint.setTextAlign(Paint.Align.CENTER);
                for (String line : lines) {
                    top += 20;
                    canvas.drawText(line, area.exactCenterX(), top, paint);
                }
                if (picture != null) {
                    draw(canvas, picture, area, top + 10, area.bottom - top - 10);
                }
                document.finishPage(page);
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    document.writeTo(out);
                }
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException ex) {
                callback.onWriteFailed(ex.getMessage());
            } finally {
                document.close();
            }
        }

        /** Draws bitmap centred at top, as large as fits the width and maxHeight; returns its bottom. */
        private static float draw(Canvas canvas, Bitmap bitmap, Rect area, float top, float maxHeight) {
            float scale = Math.min(area.width() / (float) bitmap.getWidth(), maxHeight / bitmap.getHeight());
            float width = bitmap.getWidth() * scale;
            float height = bitmap.getHeight() * scale;
            float left = area.left + (area.width() - width) / 2f;
            canvas.drawBitmap(bitmap, null, new RectF(left, top, left + width, top + height), null);
            return top + height;
        }
    }
}
