package com.solrinix.genesis_core.control;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.SparseArray;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SYSBRSHARE;
import com.solrinix.genesis_core.model.SysPrintTemplate;
import com.solrinix.genesis_core.services.DownloadService;
import com.solrinix.genesis_core.services.MqttServiceHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.ConnectionPool;

/**
 * Process-wide session state. ini loads the device settings and the current profile from the
 * local database; SetAuth publishes the signed-in user; LoadLocalParameters fills the parameter and
 * access maps from the rows that the last granted sign-in (or parameter download) stored. Nothing
 * here grants a licence: the maps only ever hold what the server sent.
 */
public class GLOBAL_SESSION {

    // ---------------------------------------------------------------- session / user
    public static String CURRENT_APPID = "";
    public static String CURRENT_APPID_DEBUG = "";
    public static String CURRENT_MODULE = "";
    public static String CURRENT_USERCODE = "";
    public static String CURRENT_USERID = "";
    public static String ACCOUNT_COMPANY = "";
    public static String ACCOUNT_BRANCH = "";
    public static String APP_VERSION = "";
    public static String DEVICEID = "";
    public static String DEVICENAME = "";
    public static Double LATITUDE = 0.0;
    public static Double LONGITUDE = 0.0;
    /** Sent as "ls" with every request. Always "N": the licence is the server's to check. */
    public static String API_LICENSE_SKIP = "N";

    public static db_core myDB;
    public static ServerConnection connection;
    public static AppProfile CurrentProfile;
    public static SYSBRSHARE SHARE_BRANCH;
    public static MqttServiceHelper mqttServiceHelper;
    public static boolean MQTT_STATUS = false;
    public static String Full_IMAGE_URL_360 = "";

    public static final ConnectionPool SHARED_HTTP_CONNECTION_POOL = new ConnectionPool();
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    public static final SimpleDateFormat DTO = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);

    // ---------------------------------------------------------------- settings (Settings table)
    /** Every row of the local Settings table, keyed by its code. */
    public static SparseArray<String> SETTINGS = new SparseArray<>();
    public static String SERVER_CODE = "";              // 1
    public static String DEBTOR_ACCOUNT = "";           // 4
    public static String HTTP_PROTOCOL = "https://";    // 5
    public static int NET_TIMEOUT = 30;                 // 6 (seconds)
    public static String CLOUDHOST = "cloud.invalid";   // 7
    public static String DIMENSION_LENGTH = "";         // 9
    public static String DIMENSION_WEIGHT = "";         // 8
    public static String ADDRESS1_LABEL = "";           // 11..14
    public static String ADDRESS2_LABEL = "";
    public static String ADDRESS3_LABEL = "";
    public static String ADDRESS4_LABEL = "";
    public static int PHOTO_WIDTH = 0;                  // 15
    public static int PHOTO_HEIGHT = 0;                 // 16
    public static int COMPRESS_QUALITY = 0;             // 17
    public static String CAMERA_TYPE = "";              // 18
    public static boolean COMPRESS_IMAGE = false;       // 19
    public static String PRINTER_DEVICE = "";           // 20
    public static String PRINTER_IP = "";               // 21
    public static String PRINTER_PORT = "";             // 22
    public static String PRINTER_MACID = "";            // 23
    public static int PRINTER_PRODUCTID = 0;            // 24
    public static int PRINTER_VENDORID = 0;             // 25
    public static String SLIP_LINE_CHAR = "";           // 26
    public static int SLIP_LINE_CHAR_TOTALS = 0;        // 27
    public static boolean ASK_TO_CUT_SLIP = false;      // 28
    public static boolean ALLOW_PAGINATION = false;     // 29
    public static int PRINTER_CPCL_USB_PRODUCTID = 0;   // 30
    public static int PRINTER_CPCL_USB_VENDORID = 0;    // 31
    public static String PRINTER_CPCL_WIFI_ADDRESS = "";// 32
    public static String PRINTER_CPCL_BT_ADDRESS = "";  // 33
    /** No screen stores the CPCL paper size or type, so these keep their empty defaults. */
    public static String PRINTER_CPCL_PAPER_SIZE = "";
    public static String PRINTER_CPCL_PAPER_TYPE = "";
    public static String PRINTER_LANGUAGE = "";         // 40
    public static String PRINTER_METHOD = "";           // 41
    public static String PRINTER_ORIENTATION = "";      // 42
    public static int MAX_FILESIZE = 0;                 // 45
    public static String SCANNER_TYPE = "";             // 50
    public static boolean SCANNER_FLASH = false;        // 51
    public static boolean SCANNER_SoundEffect = false;  // 52
    public static boolean SCANNER_OrientationLocked = false; // 53
    public static String SCANNER_PROMPT = "";           // 54
    public static long SCANNER_AUTOFOCUSDELAY = 0;      // 55
    public static boolean CARD_TERMINAL_LIVE = false;   // 60
    public static String CARD_TERMINAL_ID = "";         // 61
    public static String SYSTEM_DIR = "";               // 90

    // ---------------------------------------------------------------- parameters and access
    public static SparseArray<String> SYS_Param = new SparseArray<>();
    public static SparseArray<String> APP_SYS_Param = new SparseArray<>();
    public static SparseArray<String> CO_Param = new SparseArray<>();
    public static SparseArray<String> BR_Param = new SparseArray<>();
    public static SparseArray<String> MOD_Param = new SparseArray<>();
    public static SparseArray<String> USER_Param = new SparseArray<>();
    public static SparseArray<String> VIP_Param = new SparseArray<>();
    public static SparseArray<String> USER_TIL_Param = new SparseArray<>();
    public static SparseArray<String> DEB_Param = new SparseArray<>();
    public static SparseArray<String> MOD_Access = new SparseArray<>();
    public static SparseArray<String> TIL_Access = new SparseArray<>();
    public static SparseArray<String> SYS_Access = new SparseArray<>();
    public static SparseArray<String> STK_Access = new SparseArray<>();
    public static SparseArray<String> DEB_Access = new SparseArray<>();
    // Filled by a supervisor's sign-in only; never stored locally.
    public static SparseArray<String> CO_Param_Super = new SparseArray<>();
    public static SparseArray<String> BR_Param_Super = new SparseArray<>();
    public static SparseArray<String> MOD_Param_Super = new SparseArray<>();
    public static SparseArray<String> USER_Param_Super = new SparseArray<>();
    public static SparseArray<String> VIP_Param_Super = new SparseArray<>();
    public static SparseArray<String> USER_TIL_Param_Super = new SparseArray<>();
    public static SparseArray<String> DEB_Param_Super = new SparseArray<>();
    public static SparseArray<String> MOD_Access_Super = new SparseArray<>();
    public static SparseArray<String> TIL_Access_Super = new SparseArray<>();

    private static final String DEFAULT_LABEL = "DEFAULT_LABEL";

    /**
     * Preference keys of the signed-in user, as AuthActivity writes them. APP_ID and APP_MODULE
     * are not among them: they name the app, not the user.
     */
    private static final String[] USER_PREFERENCES = {
            "USERCODE", "USERID", "USERNAME", "USERGROUP", "USERSUPER", "SIGN_TIME",
            "SUPERVISOR", "SUPERCARDNO", "TILLNO", "TILLMAC", "TILLPORTNO", "TILLATTACHSCALE",
            "DEFACCOUNT", "PRICECODE", "CO", "BRANCH", "DEFSALESREP", "DEFWH",
            "ACCOUNT", "NAME", "TYPE", "ACCOUNTTYPE", "DEBGROUPCODE", "VATINDICATOR"
    };

    private GLOBAL_SESSION() {
    }

    /**
     * Loads the settings and the current profile for appId from the local database and builds a
     * new connection on them. An empty appId falls back to the APP_ID the launcher stored, so
     * services and workers started without a screen still find their profile.
     */
    public static void ini(Context context, String appId) {
        try {
            if (appId == null || appId.isEmpty() || CURRENT_MODULE.isEmpty()) {
                LOCAL_SESSION stored = new LOCAL_SESSION(context);
                if (appId == null || appId.isEmpty()) appId = stored.APP_ID;
                if (CURRENT_MODULE.isEmpty()) CURRENT_MODULE = stored.APP_MODULE;
            }
            CURRENT_APPID = appId;
            myDB = db_core.getInstance(context);

            SETTINGS = myDB.getSettings();

            SERVER_CODE = setting(1, "");
            DEBTOR_ACCOUNT = setting(4, "");
            HTTP_PROTOCOL = setting(5, "https://");
            NET_TIMEOUT = settingInt(6, 30);
            CLOUDHOST = setting(7, "cloud.invalid");
            DIMENSION_LENGTH = setting(9, "");
            DIMENSION_WEIGHT = setting(8, "");
            ADDRESS1_LABEL = setting(11, "");
            ADDRESS2_LABEL = setting(12, "");
            ADDRESS3_LABEL = setting(13, "");
            ADDRESS4_LABEL = setting(14, "");
            PHOTO_WIDTH = settingInt(15, 0);
            PHOTO_HEIGHT = settingInt(16, 0);
            COMPRESS_QUALITY = settingInt(17, 0);
            CAMERA_TYPE = setting(18, "");
            COMPRESS_IMAGE = settingFlag(19);
            PRINTER_DEVICE = setting(20, "");
            PRINTER_IP = setting(21, "");
            PRINTER_PORT = setting(22, "");
            PRINTER_MACID = setting(23, "");
            PRINTER_PRODUCTID = settingInt(24, 0);
            PRINTER_VENDORID = settingInt(25, 0);
            SLIP_LINE_CHAR = setting(26, "");
            SLIP_LINE_CHAR_TOTALS = settingInt(27, 0);
            ASK_TO_CUT_SLIP = settingFlag(28);
            ALLOW_PAGINATION = settingFlag(29);
            PRINTER_CPCL_USB_PRODUCTID = settingInt(30, 0);
            PRINTER_CPCL_USB_VENDORID = settingInt(31, 0);
            PRINTER_CPCL_WIFI_ADDRESS = setting(32, "");
            PRINTER_CPCL_BT_ADDRESS = setting(33, "");
            PRINTER_LANGUAGE = setting(40, "");
            PRINTER_METHOD = setting(41, "");
            PRINTER_ORIENTATION = setting(42, "");
            MAX_FILESIZE = settingInt(45, 0);
            SCANNER_TYPE = setting(50, "");
            SCANNER_FLASH = settingFlag(51);
            SCANNER_SoundEffect = settingFlag(52);
            SCANNER_OrientationLocked = settingFlag(53);
            SCANNER_PROMPT = setting(54, "");
            SCANNER_AUTOFOCUSDELAY = settingInt(55, 0);
            CARD_TERMINAL_LIVE = settingFlag(60);
            CARD_TERMINAL_ID = setting(61, "");
            SYSTEM_DIR = setting(90, context.getFilesDir().getAbsolutePath());

            // The company and branch chosen at the last sign-in (settings 7001/7002) stand in when
            // SetAuth has not published any.
            if (ACCOUNT_COMPANY.isEmpty()) ACCOUNT_COMPANY = setting(7001, "");
            if (ACCOUNT_BRANCH.isEmpty()) ACCOUNT_BRANCH = setting(7002, "");

            // The current profile is the one the last sign-in stored under settings 1 and 4;
            // without a match the first profile of this app is used.
            CurrentProfile = null;
            List<AppProfile> profiles = myDB.getAppProfiles(CURRENT_APPID);
            if (profiles != null) {
                for (AppProfile p : profiles) {
                    if (p.ServerCode.equalsIgnoreCase(SERVER_CODE) && p.Account.equalsIgnoreCase(DEBTOR_ACCOUNT)) {
                        CurrentProfile = p;
                        break;
                    }
                }
                if (CurrentProfile == null && !profiles.isEmpty()) CurrentProfile = profiles.get(0);
            }

            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            APP_VERSION = version == null ? "" : version;
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            DEVICEID = id == null ? "" : id;
            String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
            DEVICENAME = name != null ? name : (Build.MODEL == null ? "" : Build.MODEL);
            CURRENT_APPID_DEBUG = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? ":DEBUG" : "";

            // ServerConnection reads CurrentProfile, HTTP_PROTOCOL, CLOUDHOST and NET_TIMEOUT.
            connection = new ServerConnection();

            Full_IMAGE_URL_360 = CurrentProfile == null ? "" : connection.ServerURL + "V1/LOCAL-IMAGE/"
                    + CURRENT_APPID.toUpperCase() + "/IMAGESMALL?h=360"
                    + "&client=" + CurrentProfile.ServerCode
                    + "&co=" + CurrentProfile.DefaultCO.toUpperCase()
                    + "&branch=" + CurrentProfile.DefaultBranch.toUpperCase()
                    + "&db_host=" + CurrentProfile.Primary_DB_HOST
                    + "&db_port=" + CurrentProfile.Primary_DB_PORT
                    + "&db_name=" + CurrentProfile.Primary_DB_NAME
                    + "&db_user=" + CurrentProfile.Primary_DB_USER
                    + "&db_pwd=" + CurrentProfile.Primary_DB_PWD;
        } catch (Exception e) {
            // Fields reached before the failure keep their new values; the rest keep the old ones.
            UserMessage.logInternal("GLOBAL_SESSION.ini", e);
        }
    }

    /** Publishes the app and the signed-in user (LOCAL_SESSION's USERCODE, USERID, CO, BRANCH). */
    public static void SetAuth(String appId, String module, String userCode, String userId, String company, String branch) {
        CURRENT_APPID = appId;
        CURRENT_MODULE = module;
        CURRENT_USERCODE = userCode;
        CURRENT_USERID = userId;
        ACCOUNT_COMPANY = company;
        ACCOUNT_BRANCH = branch;
    }

    /** Rebuilds the session from the stored preferences, settings and parameter rows. */
    public static void ReloadSettings(MyAppActivity activity, LOCAL_SESSION session) {
        SetAuth(session.APP_ID, session.APP_MODULE, session.USERCODE, session.USERID, session.CO, session.BRANCH);
        ini(activity, session.APP_ID);
        LoadLocalParameters(activity, session.USERCODE);
    }

    /**
     * True when the session must be rebuilt: no database, settings, connection or usable profile
     * is loaded (for example after the process was recreated).
     */
    public static boolean NeedsRestart() {
        return myDB == null || connection == null || SETTINGS.size() == 0 || CURRENT_APPID.isEmpty()
                || CurrentProfile == null || CurrentProfile.Primary_DB_NAME == null
                || CurrentProfile.Primary_DB_NAME.isEmpty();
    }

    /**
     * Fills the parameter and access maps from the stored rows (ModCodes as ServerConnection
     * writes them after SIGNIN and PARAMETERS). Index 0 holds the code, "0" once any row was
     * loaded, index 1 the message. No row means no granted sign-in is stored on this device; the
     * app-blocked codes 707 / 808 / 707.1 only ever come from the server and are not stored.
     */
    public static SparseArray<String> LoadLocalParameters(MyAppActivity activity, String userCode) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "No parameters were loaded.");
        try {
            if (myDB == null) ini(activity, CURRENT_APPID);
            if (CURRENT_APPID.isEmpty()) {
                result.put(0, "X-APP");
                result.put(1, "App ID is not configured (current: '" + CURRENT_APPID + "'). Please register the app in Settings.");
                return result;
            }
            SparseArray<?>[] all = {SYS_Param, APP_SYS_Param, CO_Param, BR_Param, MOD_Param, USER_Param,
                    VIP_Param, USER_TIL_Param, DEB_Param, MOD_Access, TIL_Access, SYS_Access, STK_Access, DEB_Access};
            for (SparseArray<?> map : all) map.clear();

            int rows = 0;
            for (String modCode : new String[]{"SYS", "CO", "BR", "MOD", "USER", "VIP", "USER_TIL", "DEB"}) {
                rows += putAll(parameterMap(modCode), myDB.getSysParameters(modCode));
            }
            try (Cursor c = myDB.getReadableDatabase().rawQuery("SELECT _paramNO, _paramValue FROM AppParam WHERE _modcode = ?", new String[]{"SYS"})) {
                while (c.moveToNext()) {
                    APP_SYS_Param.put(c.getInt(0), c.isNull(1) ? "" : c.getString(1));
                    rows++;
                }
            }
            for (String modCode : new String[]{"MOD", "TIL", "SYS", "STK", "DEB"}) {
                rows += putAll(accessMap(modCode), myDB.getSysAccess(modCode));
            }

            if (rows == 0) {
                result.put(1, "No parameters are stored on this device for user [" + userCode + "]. Please sign in again.");
            } else {
                result.put(0, "0");
                result.put(1, "Parameters loaded.");
                // The signed-in branch's sharing (stock branch of audits and stock calls): the
                // stored row, else the server's (SHAREDBRANCH, which stores its rows).
                SHARE_BRANCH = myDB.getSYSBRSHARE(ACCOUNT_COMPANY, ACCOUNT_BRANCH);
                if (SHARE_BRANCH == null) SHARE_BRANCH = connection.GetSYSBRSHARE();
            }
        } catch (Exception e) {
            result.put(0, "X-0013");
            result.put(1, e.getMessage());
        }
        return result;
    }

    /**
     * Clears the signed-in user from the session and from the preferences AuthActivity wrote, then
     * reports back. There is no sign-out request to the server.
     */
    public static void SignOut(MyAppActivity activity, String appId, ActionListenerCallback callback) {
        try {
            SharedPreferences.Editor editor = activity.getSharedPreferences(
                    activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE).edit();
            for (String key : USER_PREFERENCES) editor.remove(key);
            editor.apply();

            CURRENT_USERCODE = "";
            CURRENT_USERID = "";
            ACCOUNT_COMPANY = "";
            ACCOUNT_BRANCH = "";

            SparseArray<String> message = new SparseArray<>();
            message.put(0, "0");
            message.put(1, "Signed out of " + appId + ".");
            callback.onActionComplete(message);
        } catch (Exception e) {
            callback.onActionError(e);
        }
    }

    /** Stamps the current profile with the date, time and device of this sign-in. */
    public static void UpdateSignTime() {
        try {
            if (CurrentProfile == null) return;
            Date now = new Date();
            CurrentProfile.DTODATE = dateFormat.format(now);
            CurrentProfile.DTOTIME = timeFormat.format(now);
            CurrentProfile.DTOMACID = DEVICEID;
            myDB.updateAppProfile(CurrentProfile);
        } catch (Exception e) {
            UserMessage.logInternal("GLOBAL_SESSION.UpdateSignTime", e);
        }
    }

    /**
     * Adds the built-in label template (the 7.5 x 2.5 cm, 8 dpmm label new templates start from)
     * when it is missing. It is a system template, so the list does not let it be deleted.
     */
    public static void Setup_Default() {
        try {
            SysPrintTemplate existing = myDB.getSysPrintTemplate(DEFAULT_LABEL);
            if (existing != null && existing.CODE != null && !existing.CODE.isEmpty()) return;
            SysPrintTemplate template = new SysPrintTemplate(DEFAULT_LABEL);
            template.DESCRIPTION = "Default Label";
            template.TYPE = "LABEL";
            template.DENSITY = "8DPMM";
            template.CM_X = 7.5f;
            template.CM_Y = 2.5f;
            template.IsSystem = true;
            template.BODY = "^XA^CI28^CF0,28^FO24,20^FD" + CURRENT_APPID + "^FS"
                    + "^FO24,60^BY2^BCN,60,Y,N,N^FD" + DEFAULT_LABEL + "^FS^XZ";
            myDB.updateSysPrintTemplate(template);
        } catch (Exception e) {
            UserMessage.logInternal("GLOBAL_SESSION.Setup_Default", e);
        }
    }

    /**
     * Asks the app store (GET-APPSTORE, APP_VERSION) for the latest version of this app. A newer
     * version with a download link is fetched by DownloadService, which opens the installer.
     */
    public static void CheckUpdate(MyAppActivity activity) {
        activity.StatusView(true, "Checking for updates...");
        Observable.fromCallable(() -> {
                    if (connection == null) ini(activity, CURRENT_APPID);
                    return connection.CheckVersion();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SparseArray<String> result) {
                        activity.StatusView(false, "");
                        try {
                            String code = Utils.Number_Map_String(result, 0);
                            String message = Utils.Number_Map_String(result, 1);
                            if (!code.equalsIgnoreCase("0")) {
                                activity.ErrorDialog(message);
                                return;
                            }
                            if (!offersUpdate(result)) {
                                activity.SuccessDialog("This is the latest version (" + APP_VERSION + ").");
                                return;
                            }
                            DownloadUpdate(activity, result);
                        } catch (Exception e) {
                            activity.ErrorDialog(UserMessage.friendly(e));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.StatusView(false, "");
                        activity.ErrorDialog(UserMessage.friendly(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** True when a CheckVersion answer offers a newer version than this one, with its download link. */
    public static boolean offersUpdate(SparseArray<String> result) {
        return Utils.Number_Map_String(result, 0).equalsIgnoreCase("0")
                && !Utils.Number_Map_String(result, 5).isEmpty()
                && isNewer(Utils.Number_Map_String(result, 2), APP_VERSION);
    }

    /**
     * Has DownloadService fetch the version a CheckVersion answer offers; it opens the installer.
     * The download starts even when the asking screen has closed; only a showing one says so.
     */
    public static void DownloadUpdate(MyAppActivity activity, SparseArray<String> result) {
        Context context = activity.getApplicationContext();
        String version = Utils.Number_Map_String(result, 2);
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", Utils.Number_Map_String(result, 5));
        intent.putExtra("fileName", CURRENT_APPID + "_" + version + ".apk");
        intent.putExtra("directory", directory == null ? context.getFilesDir().getAbsolutePath() : directory.getAbsolutePath());
        intent.putExtra("is_apk", true);
        context.startService(intent);
        if (!activity.isFinishing() && !activity.isDestroyed()) activity.SuccessDialog("Version " + version + " is being downloaded.");
    }

    // ---------------------------------------------------------------- helpers

    private static String setting(int id, String fallback) {
        String value = SETTINGS.get(id);
        return value == null || value.trim().isEmpty() ? fallback : value.trim();
    }

    private static int settingInt(int id, int fallback) {
        try {
            return Integer.parseInt(setting(id, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean settingFlag(int id) {
        return setting(id, "N").equalsIgnoreCase("Y");
    }

    private static SparseArray<String> parameterMap(String modCode) {
        switch (modCode == null ? "" : modCode.toUpperCase()) {
            case "SYS": return SYS_Param;
            case "CO": return CO_Param;
            case "BR": return BR_Param;
            case "MOD": return MOD_Param;
            case "USER": return USER_Param;
            case "VIP": return VIP_Param;
            case "USER_TIL": return USER_TIL_Param;
            case "DEB": return DEB_Param;
            default: return null;
        }
    }

    private static SparseArray<String> accessMap(String modCode) {
        switch (modCode == null ? "" : modCode.toUpperCase()) {
            case "MOD": return MOD_Access;
            case "TIL": return TIL_Access;
            case "SYS": return SYS_Access;
            case "STK": return STK_Access;
            case "DEB": return DEB_Access;
            default: return null;
        }
    }

    /** Puts the row (modcode, number, value) into map; returns 1 when stored. */
    private static int putAll(SparseArray<String> map, SparseArray<String> rows) {
        for (int i = 0; i < rows.size(); i++) map.put(rows.keyAt(i), rows.valueAt(i));
        return rows.size();
    }

    /** Compares dotted version numbers part by part, e.g. "1.2.10" is newer than "1.2.9". */
    private static boolean isNewer(String remote, String local) {
        String[] r = remote.split("\\D+");
        String[] l = local.split("\\D+");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            long a = i < r.length && !r[i].isEmpty() ? Long.parseLong(r[i]) : 0;
            long b = i < l.length && !l[i].isEmpty() ? Long.parseLong(l[i]) : 0;
            if (a != b) return a > b;
        }
        return false;
    }
}
