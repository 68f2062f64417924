package com.solrinix.genesis_core.control;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCImports;
import com.solrinix.genesis_core.model.TrolleyImports;
import com.solrinix.genesis_core.model.TrolleyItem;
import com.solrinix.genesis_core.view.AboutActivity;
import com.solrinix.genesis_core.view.BoldDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Static helpers shared by the screens, services and the server connection: lenient readers for
 * JSON and result maps, text and number conversions, date formats, images, files, devices and a
 * few dialogs. The readers never throw for a missing, null or wrongly typed value: text comes back
 * as "" and numbers as 0.
 */
public final class Utils {

    /** Accounting period suffix of document numbers (MAP 70 "T"): the month, e.g. "07". */
    public static final SimpleDateFormat APFormat = new SimpleDateFormat("MM", Locale.US);
    /** Dates as typed and shown on the back-office screens, e.g. "2024/07/31". */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    /** Time stamps such as SIGN_TIME and "dto", e.g. "2024/07/31 14:05:09". */
    public static final SimpleDateFormat dateFullFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
    /** The hidden admin PIN is today's date in this form, e.g. "31072024". */
    public static final SimpleDateFormat PinFormat = new SimpleDateFormat("ddMMyyyy", Locale.US);
    /** Year suffix of document numbers (MAP 70 "Y"), e.g. "2024". */
    public static final SimpleDateFormat YearFormat = new SimpleDateFormat("yyyy", Locale.US);

    private Utils() {
    }

    //region JSON and result maps

    /** The text of a key: "" when the key is missing or null; numbers and objects as their text. */
    public static String JSON_String(JSONObject obj, String key) {
        Object value = obj == null ? null : obj.opt(key);
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }

    public static String JSON_String(JsonObject obj, String key) {
        JsonElement value = obj == null ? null : obj.get(key);
        if (value == null || value.isJsonNull()) return "";
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A whole number; decimals are cut off, text is parsed, anything else gives 0. */
    public static int JSON_Int(JSONObject obj, String key) {
        Object value = obj == null ? null : obj.opt(key);
        if (value instanceof Number) return ((Number) value).intValue();
        return value instanceof String ? String2Int((String) value) : 0;
    }

    public static float JSON_Float(JSONObject obj, String key) {
        return (float) JSON_Double(obj, key);
    }

    public static double JSON_Double(JSONObject obj, String key) {
        return toDouble(obj == null ? null : obj.opt(key));
    }

    public static double JSON_Double(JsonObject obj, String key) {
        JsonElement value = obj == null ? null : obj.get(key);
        if (value == null || !value.isJsonPrimitive()) return 0;
        return value.getAsJsonPrimitive().isNumber() ? value.getAsDouble() : toDouble(value.getAsString());
    }

    /**
     * The object under a key. An object sent as JSON text is parsed; a missing key or any other
     * value gives an empty object.
     */
    public static JsonObject JSON_JSONObject(JsonObject obj, String key) {
        JsonElement value = obj == null ? null : obj.get(key);
        if (value != null && value.isJsonObject()) return value.getAsJsonObject();
        if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            try {
                JsonElement parsed = JsonParser.parseString(value.getAsString());
                if (parsed.isJsonObject()) return parsed.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON text: handled as any other non-object value
            }
        }
        return new JsonObject();
    }

    private static double toDouble(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * The client's own reply for a failure that produced no JSON from the server: CODE is the
     * origin ("HTTP" or "NET") and MESSAGE the text, the two keys every caller reads.
     */
    public static JSONObject JsonResponseObject(String code, String message) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("CODE", code);
            reply.put("MESSAGE", message == null ? "" : message);
        } catch (JSONException e) {
            // put only fails for a null name or a non-finite number, neither of which occurs here
            throw new IllegalStateException(e);
        }
        return reply;
    }

    /** True when the text is a complete JSON object or array. */
    public static boolean isValidJson(String text) {
        if (text == null || text.trim().isEmpty()) return false;
        try {
            JSONTokener tokener = new JSONTokener(text);
            Object value = tokener.nextValue();
            return (value instanceof JSONObject || value instanceof JSONArray) && tokener.nextClean() == 0;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean isJSONValid(String text) {
        return isValidJson(text);
    }

    /** Escapes the HTML special characters, so text put into a message is shown as it is. */
    public static String escape(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    /**
     * A model object's fields (its own and inherited, public or not) as a JSON object, under their
     * field names. Nested model objects and lists become JSON objects and arrays.
     */
    public static JSONObject getJSON(Object model) {
        JSONObject json = new JSONObject();
        for (Field field : dataFields(model.getClass())) {
            Object value;
            try {
                value = jsonValue(field.get(model));
            } catch (IllegalAccessException e) {
                continue;
            }
            try {
                json.put(field.getName(), value);
            } catch (JSONException e) {
                // NaN or an infinite number: sent as its text
                try {
                    json.put(field.getName(), String.valueOf(value));
                } catch (JSONException ignored) {
                    // cannot happen for a string value
                }
            }
        }
        return json;
    }

    private static Object jsonValue(Object value) {
        if (value == null) return JSONObject.NULL;
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) array.put(jsonValue(item));
            return array;
        }
        Object wrapped = JSONObject.wrap(value);
        return wrapped != null ? wrapped : getJSON(value);
    }

    public static String Number_Map_String(SparseArray<String> map, int key) {
        String value = map == null ? null : map.get(key);
        return value == null ? "" : value;
    }

    public static String Map_String(HashMap<String, String> map, String key) {
        String value = map == null ? null : map.get(key);
        return value == null ? "" : value;
    }

    /**
     * A setting out of a settings dump: either JSON ({"key":"value"} or {"key":{"value":"..."}})
     * or lines of "key : value" / "key = value" (quotes around the value are dropped). "" when the
     * key is not there.
     */
    public static String Map_String(String settings, String key) {
        if (settings == null) return "";
        if (isValidJson(settings)) {
            try {
                Object value = new JSONObject(settings).opt(key);
                if (value instanceof JSONObject) value = ((JSONObject) value).opt("value");
                return value == null || value == JSONObject.NULL ? "" : value.toString().trim();
            } catch (JSONException e) {
                return "";
            }
        }
        for (String line : settings.split("\\r?\\n")) {
            String text = line.trim();
            if (!text.startsWith(key)) continue;
            String rest = text.substring(key.length()).trim();
            if (rest.startsWith(":") || rest.startsWith("=")) {
                return rest.substring(1).trim().replaceAll("^\"|\"$", "");
            }
        }
        return "";
    }
    //endregion

    //region Text, numbers and dates

    public static CharSequence fromHtml(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    private static final Pattern WA_MONO = Pattern.compile("```(.+?)```", Pattern.DOTALL);
    private static final Pattern WA_BOLD = Pattern.compile("(?<![\\w*])\\*(?=\\S)(.+?)(?<=\\S)\\*(?![\\w*])");
    private static final Pattern WA_ITALIC = Pattern.compile("(?<![\\w_])_(?=\\S)(.+?)(?<=\\S)_(?![\\w_])");
    private static final Pattern WA_STRIKE = Pattern.compile("(?<![\\w~])~(?=\\S)(.+?)(?<=\\S)~(?![\\w~])");

    /**
     * Chat markup to HTML: ```mono```, *bold*, _italic_ and ~strike~, and line breaks to
     * &lt;br&gt;. The text is not HTML-escaped here.
     */
    public static String fromWhatsapp(String text) {
        if (text == null) return "";
        String html = WA_MONO.matcher(text).replaceAll("<tt>$1</tt>");
        html = WA_BOLD.matcher(html).replaceAll("<b>$1</b>");
        html = WA_ITALIC.matcher(html).replaceAll("<i>$1</i>");
        html = WA_STRIKE.matcher(html).replaceAll("<strike>$1</strike>");
        return html.replace("\r\n", "\n").replace("\n", "<br>");
    }

    /** The code part of a "CODE - description" list entry; text without " - " is returned whole. */
    public static String StripCode(String text) {
        if (text == null) return "";
        int dash = text.indexOf(" - ");
        return (dash >= 0 ? text.substring(0, dash) : text).trim();
    }

    public static String CharReplicate(String text, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(text);
        return sb.toString();
    }

    /** Text to int; a decimal is cut off ("3.7" gives 3); empty or unparsable text gives 0. */
    public static int String2Int(String text) {
        if (text == null) return 0;
        String s = text.trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** Text to long, as String2Int. */
    public static long String2Long(String text) {
        if (text == null) return 0;
        String s = text.trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** Text to float; empty or unparsable text gives 0. */
    public static float String2Float(String text) {
        if (text == null) return 0;
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isNumber(String text) {
        if (text == null) return false;
        try {
            double d = Double.parseDouble(text.trim());
            return !Double.isNaN(d) && !Double.isInfinite(d);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Text in dateFormat (yyyy/MM/dd) to a date; null when it does not parse. */
    public static Date String2Date(String text) {
        return String2Date(dateFormat.toPattern(), text);
    }

    /** Text in the given pattern to a date; null when it does not parse. */
    public static Date String2Date(String pattern, String text) {
        if (text == null) return null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);   // a day that does not exist, such as 2026/04/31, does not parse
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Rounds half up to the given number of decimals, e.g. 33.3333 to 2 gives 33.33. */
    public static float sg_RoundTo(float value, int decimals) {
        if (Float.isNaN(value) || Float.isInfinite(value)) return value;
        return new java.math.BigDecimal(Float.toString(value))
                .setScale(decimals, java.math.RoundingMode.HALF_UP).floatValue();
    }

    /** Two decimals, "." as separator and no grouping, e.g. 12.5 gives "12.50". */
    public static String formatDecimal(double value) {
        return formatDecimal(value, 2);
    }

    public static String formatDecimal(double value, int decimals) {
        return String.format(Locale.US, "%." + Math.max(decimals, 0) + "f", value);
    }

    public static float CM2INCH(float cm) {
        return cm / 2.54f;
    }

    /** A byte count in binary units, e.g. 1536 gives "1.5 KiB". */
    public static String humanReadableByteCountBin(long bytes) {
        if (bytes < 1024) return bytes + " B";
        double value = bytes;
        String units = "KMGTPE";
        int unit = -1;
        while (value >= 1024 && unit < units.length() - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %siB", value, units.charAt(unit));
    }
    //endregion

    //region Models

    /** A trolley line as a document detail line: fields of the same name (any case) are copied. */
    public static DOCDetails GetDOCDetails(TrolleyItem item) {
        DOCDetails details = new DOCDetails();
        copyByName(item, details);
        return details;
    }

    /** An imported document reference as a document import row; the caller sets the keys. */
    public static DOCImports GetDOCImport(TrolleyImports imports) {
        DOCImports row = new DOCImports();
        row.BASETXTP = imports.DocTxTp;
        row.BASEDOC = imports.DocNo;
        return row;
    }

    private static List<Field> dataFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /**
     * Copies each field of source into the target field whose name matches ignoring case. Text is
     * converted to int or float and numbers to text where the two types differ. The record id is
     * not copied: each table numbers its own rows.
     */
    private static void copyByName(Object source, Object target) {
        HashMap<String, Field> from = new HashMap<>();
        for (Field f : dataFields(source.getClass())) from.put(f.getName().toUpperCase(Locale.US), f);
        for (Field to : dataFields(target.getClass())) {
            Field f = from.get(to.getName().toUpperCase(Locale.US));
            if (f == null || to.getName().equalsIgnoreCase("recID")) continue;
            try {
                Object value = f.get(source);
                Class<?> t = to.getType();
                if (t == f.getType() || (!t.isPrimitive() && t.isAssignableFrom(f.getType()))) to.set(target, value);
                else if (t == int.class && value instanceof String) to.setInt(target, String2Int((String) value));
                else if (t == float.class && value instanceof String) to.setFloat(target, String2Float((String) value));
                else if (t == float.class && value instanceof Number) to.setFloat(target, ((Number) value).floatValue());
                else if (t == String.class && value != null) to.set(target, String.valueOf(value));
            } catch (IllegalAccessException ignored) {
                // fields were made accessible in dataFields
            }
        }
    }
    //endregion

    //region Images

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** Loads the image at url into the view; the view's current picture stays while loading and on failure. */
    public static void DisplayImage(Context context, String url, ImageView view) {
        Drawable current = view.getDrawable();
        Glide.with(context).load(url).placeholder(current).error(current).into(view);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return render(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public static IconCompat drawableToIconCompat(Drawable drawable, int width, int height) {
        return IconCompat.createWithBitmap(render(drawable, width, height));
    }

    private static Bitmap render(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Decodes the picture at uri scaled down by a power of two until it fits within
     * maxWidth x maxHeight. Null when the picture cannot be read.
     */
    public static Bitmap decodeSampledBitmapFromUri(ContentResolver resolver, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) return null;
            int sample = 1;
            while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The icon for a chat attachment of the given MIME type. */
    public static int getFileImageMime(String mimeType) {
        String mime = mimeType == null ? "" : mimeType.toLowerCase(Locale.US);
        if (mime.startsWith("image/")) return android.R.drawable.ic_menu_gallery;
        if (mime.startsWith("video/")) return android.R.drawable.ic_media_play;
        if (mime.startsWith("audio/")) return android.R.drawable.ic_lock_silent_mode_off;
        return R.drawable.fp_file;
    }

    /** The label-rendering web service (ZPL to PNG) that draws the previews. */
    private static final String LABEL_SERVICE_URL = "http://api.labelary.com/v1/printers/";

    /**
     * A preview of a ZPL label template, drawn by the label-rendering web service: the template is
     * posted for a widthInch x heightInch label at the given density ("8dpmm"), turned for the
     * printer orientation (N normal, R 90°, I 180°, B 270°). Returns the PNG it answers, decoded,
     * or null when the service cannot be reached or refuses the label. Call it off the main thread.
     */
    public static Bitmap LabelPreview(String zpl, String orientation, String density, float widthInch, float heightInch) {
        String o = orientation == null ? "" : orientation.trim().toUpperCase(Locale.US);
        int degrees = o.equals("R") ? 90 : o.equals("I") ? 180 : o.equals("B") ? 270 : 0;
        Request request = new Request.Builder()
                .url(LABEL_SERVICE_URL + density + "/labels/" + widthInch + "x" + heightInch + "/0/")
                .header("Accept", "image/png")
                .header("X-Rotation", String.valueOf(degrees))
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), zpl == null ? "" : zpl))
                .build();
        try (Response response = getUnsafeOkHttpClient(GLOBAL_SESSION.NET_TIMEOUT).newCall(request).execute()) {
            return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
        } catch (Exception e) {
            UserMessage.logInternal("Utils.LabelPreview", e);
            return null;
        }
    }
    //endregion

    //region Files

    public static void copyInputStreamToFile(InputStream in, File file) throws IOException {
        try (InputStream source = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = source.read(buffer)) != -1) out.write(buffer, 0, read);
        }
    }

    /** The display name of the document at uri, or the last part of its path. */
    public static String getFileName(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0);
            }
        }
        String last = uri.getLastPathSegment();
        return last == null ? "" : last.substring(last.lastIndexOf('/') + 1);
    }

    public static String getMimeType(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
    }

    /** "pdf" for "application/pdf"; a type the device does not know gives its subtype. */
    public static String getFileExtensionFromMimeType(String mimeType) {
        String mime = mimeType == null ? "" : mimeType.split(";")[0].trim().toLowerCase(Locale.US);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (extension != null) return extension;
        return mime.contains("/") ? mime.substring(mime.indexOf('/') + 1) : "bin";
    }

    /**
     * A file system path for uri: the file's own path for a file Uri or a media row that has one,
     * otherwise a copy of the content in the cache folder.
     */
    public static String getPath(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                String path = cursor.getString(0);
                if (new File(path).canRead()) return path;
            }
        } catch (RuntimeException ignored) {
            // the provider has no _data column: fall through to the copy
        }
        File copy = new File(context.getCacheDir(), new File(getFileName(context, uri)).getName());
        copyInputStreamToFile(context.getContentResolver().openInputStream(uri), copy);
        return copy.getAbsolutePath();
    }

    /** Empties the app's cache folders. */
    public static void deleteCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }

    /** Shares a file with another app; false when no app on the device accepts it. */
    public static boolean ShareFile(Activity activity, File file) {
        String name = file.getName();
        return ShareFile(activity, name.contains(".") ? name.substring(name.lastIndexOf('.')) : "", file);
    }

    public static boolean ShareFile(Activity activity, String extension, File file) {
        return ShareFile(activity, extension, FileProvider.getUriForFile(activity, activity.getPackageName(), file));
    }

    /** Shares the content at uri as a file of the given extension (".pdf"). */
    public static boolean ShareFile(Activity activity, String extension, Uri uri) {
        String ext = extension == null ? "" : extension.replace(".", "").toLowerCase(Locale.US);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mime != null ? mime : "application/" + (ext.isEmpty() ? "octet-stream" : ext));
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (send.resolveActivity(activity.getPackageManager()) == null) return false;
        activity.startActivity(Intent.createChooser(send, null));
        return true;
    }

    /**
     * Opens a folder in the system file browser: an absolute path, or the name of a public folder
     * such as Environment.DIRECTORY_DOWNLOADS. Where no app views folders, the folder picker is
     * opened on it instead.
     */
    public static void OpenFolder(Activity activity, String folder, ActivityResultLauncher<Intent> launcher) {
        File dir = folder.startsWith("/") ? new File(folder) : Environment.getExternalStoragePublicDirectory(folder);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = dir.getAbsolutePath();
        String relative = path.startsWith(root) ? path.substring(root.length()).replaceFirst("^/", "") : dir.getName();
        Uri uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + relative);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, DocumentsContract.Document.MIME_TYPE_DIR);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        }
        launcher.launch(intent);
    }

    /** Asks the package installer to install the APK at apkPath. */
    public static void installApkManual(Context context, String apkPath) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
    //endregion

    //region Device, network and app

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The trust-all client of UnsafeOkHttpClient with connect, read and write timeouts of the
     * given seconds; 0 means no timeout (the long client for uploads and big downloads).
     */
    public static OkHttpClient getUnsafeOkHttpClient(int timeoutSeconds) {
        int seconds = Math.max(timeoutSeconds, 0);
        return UnsafeOkHttpClient.getUnsafeOkHttpClient().newBuilder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Asks for the permissions not yet granted, with request code 1, and tells whether all of them
     * are granted now. When nothing is missing no system request is needed, so the all-granted
     * result is handed to the activity's onRequestPermissionsResult(1, ...) on the main thread,
     * as the system would do: callers that carry on from that callback do so in both cases.
     */
    public static boolean workPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
            return false;
        }
        int[] granted = new int[permissions.length]; // all PERMISSION_GRANTED (0)
        new Handler(Looper.getMainLooper()).post(() -> activity.onRequestPermissionsResult(1, permissions, granted));
        return true;
    }

    /** True when a connection profile is stored for the app. */
    public static boolean is_registerd(String appId) {
        if (GLOBAL_SESSION.myDB == null) return false;
        List<AppProfile> profiles = GLOBAL_SESSION.myDB.getAppProfiles(appId);
        return profiles != null && !profiles.isEmpty();
    }

    /**
     * True when the stored session holds a signed-in user of the module: a user code and the sign
     * time that AuthActivity saves together on a good sign-in.
     */
    public static boolean isSigned(LOCAL_SESSION session, String module) {
        return session != null
                && !session.USERCODE.isEmpty()
                && !session.SIGN_TIME.isEmpty()
                && session.APP_MODULE.equalsIgnoreCase(module);
    }

    public static String getMyVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The Wi-Fi MAC address ("AA:BB:..."). Android 10 and later hide it from apps; the device's
     * Android ID stands in for it then.
     */
    public static String getMAC_Address(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) break;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                if (!sb.toString().equals("02:00:00:00:00:00")) return sb.toString();
            }
        } catch (IOException ignored) {
            // no interface list: use the Android ID
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Percent charge of the battery, or null when the device does not report it. */
    public static Integer getBatteryLevel(Context context) {
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) return null;
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? null : level * 100 / scale;
    }

    /** The paired Bluetooth device with the given address, or null. */
    public static BluetoothDevice getBT_Device(Context context, String address) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || address == null) return null;
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (address.equalsIgnoreCase(device.getAddress())) return device;
        }
        return null;
    }

    /** The attached USB device with the given product and vendor ids, or null. */
    public static UsbDevice getUSB_Device(Context context, int productId, int vendorId) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null) return null;
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (device.getProductId() == productId && device.getVendorId() == vendorId) return device;
        }
        return null;
    }

    public static void showKeyboardFrom(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void ForceGC() {
        Runtime.getRuntime().gc();
    }
    //endregion

    //region Screens

    /**
     * A message dialog (title, message, OK and close), not yet shown. length takes Toast's
     * constants: Toast.LENGTH_LONG (1) keeps the dialog until the user closes it,
     * Toast.LENGTH_SHORT (0) closes it by itself after two seconds.
     */
    public static BoldDialog MessageDialog(Activity activity, String title, String message, int length) {
        BoldDialog dialog = new BoldDialog(activity, Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_icon_button1);
        ((TextView) dialog.findViewById(R.id.title)).setText(fromHtml(title));
        ((TextView) dialog.findViewById(R.id.message)).setText(fromHtml(message));
        ((ImageView) dialog.findViewById(R.id.imgMain)).setImageDrawable(getDrawable(activity, R.drawable.genesis));
        ImageButton btnClose = dialog.findViewById(R.id.btnClose);
        Button btnOk = dialog.findViewById(R.id.btnYes);
        btnOk.setText(android.R.string.ok);
        btnClose.setOnClickListener(v -> dialog.dismiss());
        btnOk.setOnClickListener(v -> dialog.dismiss());
        if (length == Toast.LENGTH_SHORT) {
            dialog.setOnShowListener(d -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (dialog.isShowing() && !activity.isFinishing()) dialog.dismiss();
            }, 2000));
        }
        return dialog;
    }

    /** Opens the About screen; text, when not empty, goes along as its "Message" extra. */
    public static void OpenAbout(Activity activity, String text) {
        Intent intent = new Intent(activity, AboutActivity.class);
        if (text != null && !text.isEmpty()) intent.putExtra("Message", text);
        activity.startActivity(intent);
    }
    //endregion
}
