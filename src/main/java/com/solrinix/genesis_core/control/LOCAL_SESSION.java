/*
 * Holds a snapshot of saved session values, loaded once from the app's private SharedPreferences
 * when the object is built. Every field is filled from the preference key spelled the same as the
 * field, and the field's own default is used when the key is absent. A few identifier and
 * type-code fields are upper-cased on load. The class only reads: assigning a field changes this
 * object alone, and values written to preferences later are seen only by a new instance. A failed
 * read stops loading partway and is logged, so an object can mix loaded values with initializer
 * defaults.
 */
package com.solrinix.genesis_core.control;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrinix.genesis_core.R;

public class LOCAL_SESSION {
    /**
     * Every String field starts as an empty string rather than null, so callers can call isEmpty
     * or equals on it even when the key was never saved or loading stopped early.
     */
    public String APP_ID = "";
    public String APP_MODULE = "";
    public String SIGN_TIME = "";

    /**
     * GENCHAT_LASTID and GENCHAT_LAST_TIME are read as longs and GENCHAT_READY as a boolean, so
     * they must have been stored with the matching typed putter. A value stored as another type
     * makes the typed getter throw, which ends the rest of the load.
     */
    public String GENCHAT_CELL = "";
    public String GENCHAT_NAME = "";
    public String GENCHAT_TICKET = "";
    public String GENCHAT_KEYWORD = "";
    public long GENCHAT_LASTID = 0;
    public long GENCHAT_LAST_TIME = 0;
    /**
     * Has no initializer, so it is false until the constructor reads GENCHAT_READY, whose default
     * is also false.
     */
    public boolean GENCHAT_READY;

    /**
     * Account, user and till values; CO and BRANCH are upper-cased when loaded, and the rest keep
     * their stored case.
     */
    public String ACCOUNT = "";
    public String NAME = "";
    public String VATINDICATOR = "";
    public String TYPE = "";
    public String CO = "";
    public String BRANCH = "";
    public String USERCODE = "";
    public String USERID = "";
    public String SUPERCARDNO = "";
    public String SUPERVISOR = "";
    public String USERNAME = "";
    public String USERGROUP = "";
    public String USERSUPER = "";
    public String TILLNO = "";
    public String TILLMAC = "";
    public String TILLPORTNO = "";
    public String TILLATTACHSCALE = "";
    public String DEFACCOUNT = "";
    public String PRICECODE = "";
    public String ACCOUNT_PRICECODE = "";
    public String DEFSALESREP = "";
    public String SALESREP = "";
    public String DEBGROUPCODE = "";
    public String ACCOUNTTYPE = "";
    public String PROCESS_TYPE = "";
    public String DEFWH = "";

    public boolean ICON_CREATED = false;

    public String CURRENT_PICKER = "";
    public String CURRENT_TXTP = "";
    public String CURRENT_DOCNO = "";
    public String LOCAL_TXTP = "";
    public String LOCAL_DOCNO = "";
    public String VIEW_TXTP = "";
    public String VIEW_DOCNO = "";
    public String CURRENT_ACTION = "";
    public boolean CURRENT_LAST_STOCK = false;
    /**
     * Defaults to true both here and in the load, so an install that never stored the key still
     * validates lines; CURRENT_LAST_STOCK defaults to false in both places.
     */
    public boolean VALIDATE_LINES = true;
    public String CURRENT_ADDRESS1 = "";
    public String CURRENT_ADDRESS2 = "";
    public String CURRENT_ADDRESS3 = "";
    public String CURRENT_ADDRESS4 = "";
    public String CURRENT_TEL = "";
    public String CURRENT_EMAIL = "";
    public String CURRENT_COUNTERNAME = "";
    public String CURRENT_BATCHNO = "";
    public String CURRENT_LOCALNO = "";
    public String CURRENT_CROSSORDER = "";
    public String CURRENT_EXTRACT_SELECTION = "";
    /**
     * Read with getInt, so the key must have been stored as an int.
     */
    public int CURRENT_COUNTER_ID = 0;


    /**
     * LAST_CLIENT_ID, LAST_CLIENT_CO and LAST_CLIENT_BRANCH are upper-cased on load; the key and
     * display fields are not.
     */
    public String LAST_OPEN_KEY_DISPLAY = "";
    public String LAST_CLOSE_KEY_DISPLAY = "";
    public String LAST_OPEN_KEY = "";
    public String LAST_CLOSE_KEY = "";
    public String LAST_CLIENT_ID = "";
    public String LAST_CLIENT_CO = "";
    public String LAST_CLIENT_BRANCH = "";

    /**
     * ACCOUNT_NO and the ORD, GRV and DOC type codes are upper-cased on load; numbers, references
     * and dates are kept as stored.
     */
    public String ORDER_NO = "";
    public String ACCOUNT_NO = "";
    public String GRV_NO = "";
    public String GRV_TXTP = "";
    public String ORD_NO = "";
    public String ORD_TXTP = "";
    public String DOC_NO = "";
    public String DOC_TXTP = "";
    public String DOC_REF = "";
    public String DOC_FREE = "";
    public String DOC_TYPE = "";
    public String DOC_WH = "";
    /**
     * Totals and tax are read with getFloat and default to 0, so a value stored under another type
     * for these keys would throw and end the load.
     */
    public float DOC_TOTAL_EXCL = 0;
    public float DOC_TOTAL_INCL = 0;
    public float DOC_TAX = 0;
    public String DOC_DATE = "";
    public String DRIVER = "";
    public String TRUCK = "";

    /**
     * Loads every field in one pass from the preference file named by the app_name string
     * resource; the Context is used only for that lookup and is not kept. Reads run in the order
     * written, so keys read earlier in the body stay loaded even if a later read throws.
     */
    public LOCAL_SESSION(Context c) {
        try {
            // MODE_PRIVATE limits the file to this app; a file that does not exist yet has no
            // keys, so each getter returns its default.
            SharedPreferences sharedPreferences = c.getSharedPreferences(c.getString(R.string.app_name), Context.MODE_PRIVATE);

            this.LAST_OPEN_KEY_DISPLAY = sharedPreferences.getString("LAST_OPEN_KEY_DISPLAY", "");
            this.LAST_CLOSE_KEY_DISPLAY = sharedPreferences.getString("LAST_CLOSE_KEY_DISPLAY", "");
            this.LAST_OPEN_KEY = sharedPreferences.getString("LAST_OPEN_KEY", "");
            this.LAST_CLOSE_KEY = sharedPreferences.getString("LAST_CLOSE_KEY", "");
            // Upper-cased so that later comparisons see one casing however the value was saved;
            // for example a stored "ab01" loads as "AB01".
            this.LAST_CLIENT_ID = sharedPreferences.getString("LAST_CLIENT_ID", "").toUpperCase();
            this.LAST_CLIENT_CO = sharedPreferences.getString("LAST_CLIENT_CO", "").toUpperCase();
            this.LAST_CLIENT_BRANCH = sharedPreferences.getString("LAST_CLIENT_BRANCH", "").toUpperCase();
            this.PROCESS_TYPE = sharedPreferences.getString("PROCESS_TYPE", "");

            this.APP_ID = sharedPreferences.getString("APP_ID", "");
            this.APP_MODULE = sharedPreferences.getString("APP_MODULE", "");
            this.SUPERVISOR = sharedPreferences.getString("SUPERVISOR", "");
            this.SUPERCARDNO = sharedPreferences.getString("SUPERCARDNO", "");

            this.GENCHAT_CELL = sharedPreferences.getString("GENCHAT_CELL", "");
            this.GENCHAT_NAME = sharedPreferences.getString("GENCHAT_NAME", "");
            this.GENCHAT_TICKET = sharedPreferences.getString("GENCHAT_TICKET", "");
            this.GENCHAT_KEYWORD = sharedPreferences.getString("GENCHAT_KEYWORD", "");
            this.GENCHAT_LASTID = sharedPreferences.getLong("GENCHAT_LASTID", 0);
            this.GENCHAT_LAST_TIME = sharedPreferences.getLong("GENCHAT_LAST_TIME", 0);
            this.GENCHAT_READY = sharedPreferences.getBoolean("GENCHAT_READY", false);


            this.ORD_TXTP = sharedPreferences.getString("ORD_TXTP", "").toUpperCase();
            this.ORD_NO = sharedPreferences.getString("ORD_NO", "");
            this.GRV_TXTP = sharedPreferences.getString("GRV_TXTP", "").toUpperCase();
            this.DOC_TXTP = sharedPreferences.getString("DOC_TXTP", "").toUpperCase();
            this.CURRENT_ADDRESS1 = sharedPreferences.getString("CURRENT_ADDRESS1", "");
            this.CURRENT_CROSSORDER = sharedPreferences.getString("CURRENT_CROSSORDER", "");
            this.ORDER_NO = sharedPreferences.getString("ORDER_NO", "");
            this.ACCOUNT_NO = sharedPreferences.getString("ACCOUNT_NO", "").toUpperCase();

            this.GRV_NO = sharedPreferences.getString("GRV_NO", "");

            this.DOC_NO = sharedPreferences.getString("DOC_NO", "");
            this.DOC_REF = sharedPreferences.getString("DOC_REF", "");
            this.DOC_FREE = sharedPreferences.getString("DOC_FREE", "");
            this.DOC_TYPE = sharedPreferences.getString("DOC_TYPE", "");
            this.DOC_WH = sharedPreferences.getString("DOC_WH", "");
            this.DOC_TOTAL_EXCL = sharedPreferences.getFloat("DOC_TOTAL_EXCL", 0);
            this.DOC_TOTAL_INCL = sharedPreferences.getFloat("DOC_TOTAL_INCL", 0);
            this.DOC_TAX = sharedPreferences.getFloat("DOC_TAX", 0);
            this.DOC_DATE = sharedPreferences.getString("DOC_DATE", "");

            this.DRIVER = sharedPreferences.getString("DRIVER", "");
            this.TRUCK = sharedPreferences.getString("TRUCK", "");

            this.SIGN_TIME = sharedPreferences.getString("SIGN_TIME", "");

            this.VALIDATE_LINES = sharedPreferences.getBoolean("VALIDATE_LINES", true);
            this.ICON_CREATED = sharedPreferences.getBoolean("ICON_CREATED", false);
            this.CURRENT_COUNTERNAME = sharedPreferences.getString("CURRENT_COUNTERNAME", "");
            this.CURRENT_LOCALNO = sharedPreferences.getString("CURRENT_LOCALNO", "");
            this.CURRENT_BATCHNO = sharedPreferences.getString("CURRENT_BATCHNO", "");

            // The preference default "A" differs from the field initializer. Once this line runs,
            // a never-saved key gives "A", but a load that throws before this line leaves the
            // field empty.
            this.CURRENT_EXTRACT_SELECTION = sharedPreferences.getString("CURRENT_EXTRACT_SELECTION", "A");
            this.CURRENT_COUNTER_ID = sharedPreferences.getInt("CURRENT_COUNTER_ID", 0);
            this.CURRENT_ACTION = sharedPreferences.getString("CURRENT_ACTION", "");
            this.CURRENT_ADDRESS1 = sharedPreferences.getString("CURRENT_ADDRESS1", "");
            this.CURRENT_ADDRESS2 = sharedPreferences.getString("CURRENT_ADDRESS2", "");
            this.CURRENT_ADDRESS3 = sharedPreferences.getString("CURRENT_ADDRESS3", "");
            this.CURRENT_ADDRESS4 = sharedPreferences.getString("CURRENT_ADDRESS4", "");
            this.CURRENT_TEL = sharedPreferences.getString("CURRENT_TEL", "");
            this.CURRENT_EMAIL = sharedPreferences.getString("CURRENT_EMAIL", "");

            this.ACCOUNTTYPE = sharedPreferences.getString("ACCOUNTTYPE", "");
            this.DEBGROUPCODE = sharedPreferences.getString("DEBGROUPCODE", "");
            this.ACCOUNT = sharedPreferences.getString("ACCOUNT", "");
            this.ACCOUNT_PRICECODE = sharedPreferences.getString("ACCOUNT_PRICECODE", "");
            this.NAME = sharedPreferences.getString("NAME", "");
            this.VATINDICATOR = sharedPreferences.getString("VATINDICATOR", "");
            this.TYPE = sharedPreferences.getString("TYPE", "");

            this.CO = sharedPreferences.getString("CO", "").toUpperCase();
            this.BRANCH = sharedPreferences.getString("BRANCH", "").toUpperCase();
            this.USERCODE = sharedPreferences.getString("USERCODE", "");
            this.USERID = sharedPreferences.getString("USERID", "");
            this.USERNAME = sharedPreferences.getString("USERNAME", "");
            this.USERGROUP = sharedPreferences.getString("USERGROUP", "");
            this.USERSUPER = sharedPreferences.getString("USERSUPER", "");
            this.TILLNO = sharedPreferences.getString("TILLNO", "");
            this.TILLMAC = sharedPreferences.getString("TILLMAC", "");
            this.TILLPORTNO = sharedPreferences.getString("TILLPORTNO", "");
            this.TILLATTACHSCALE = sharedPreferences.getString("TILLATTACHSCALE", "");

            this.DEFACCOUNT = sharedPreferences.getString("DEFACCOUNT", "");
            this.PRICECODE = sharedPreferences.getString("PRICECODE", "");
            this.DEFSALESREP = sharedPreferences.getString("DEFSALESREP", "");
            this.SALESREP = sharedPreferences.getString("SALESREP", "");
            this.DEFWH = sharedPreferences.getString("DEFWH", "");

            this.CURRENT_PICKER = sharedPreferences.getString("CURRENT_PICKER", "");
            this.CURRENT_TXTP = sharedPreferences.getString("CURRENT_TXTP", "");
            this.CURRENT_DOCNO = sharedPreferences.getString("CURRENT_DOCNO", "");
            this.LOCAL_TXTP = sharedPreferences.getString("LOCAL_TXTP", "");
            this.LOCAL_DOCNO = sharedPreferences.getString("LOCAL_DOCNO", "");
            this.CURRENT_LAST_STOCK = sharedPreferences.getBoolean("CURRENT_LAST_STOCK", false);

            this.VIEW_TXTP = sharedPreferences.getString("VIEW_TXTP", "");
            this.VIEW_DOCNO = sharedPreferences.getString("VIEW_DOCNO", "");
        } catch (Exception f) {
            // Any failure, such as a key stored under a different type, lands here. It is logged
            // with a fixed tag and not rethrown, so construction does not throw, and fields not
            // yet read keep their initializer values.
            UserMessage.logInternal("LOCAL_SESSION load", f);
        }
    }
}
