package com.solrinix.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;



import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.db_core;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysParameter;
import com.solrinix.stub.StubServer;
import com.solrinix.stub.StubStore;
import com.solrinix.genvipregister.MainActivity;
import com.solrinix.genvipregister.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: a fresh session, the stand-in server, waiting for background work. */
public final class TestSupport {

    public static final String APPID = "genVIPRegister";

    private TestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Forgets the process-wide session and database handle the previous test left behind, and
     * grants the permissions that Android grants at install (normal permissions).
     */
    public static void resetSession() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
        Field instance = db_core.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) ((db_core) instance.get(null)).close();
        instance.set(null, null);
        // FileProvider keeps the folders of the first test that used it; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        GLOBAL_SESSION.myDB = null;
        GLOBAL_SESSION.connection = null;
        GLOBAL_SESSION.CurrentProfile = null;
        GLOBAL_SESSION.SETTINGS = new SparseArray<>();
        GLOBAL_SESSION.CURRENT_APPID = "";
        GLOBAL_SESSION.CURRENT_MODULE = "";
        GLOBAL_SESSION.CURRENT_USERCODE = "";
        GLOBAL_SESSION.ACCOUNT_COMPANY = "";
        GLOBAL_SESSION.ACCOUNT_BRANCH = "";
        for (SparseArray<String> map : List.of(GLOBAL_SESSION.CO_Param, GLOBAL_SESSION.BR_Param,
                GLOBAL_SESSION.MOD_Param, GLOBAL_SESSION.USER_Param, GLOBAL_SESSION.VIP_Param,
                GLOBAL_SESSION.USER_TIL_Param, GLOBAL_SESSION.DEB_Param, GLOBAL_SESSION.SYS_Param,
                GLOBAL_SESSION.MOD_Access, GLOBAL_SESSION.TIL_Access, GLOBAL_SESSION.SYS_Access)) {
            map.clear();
        }
    }

    public static db_core db() {
        return db_core.getInstance(context());
    }

    /** The stand-in server on free loopback ports, with the cloud-host setting pointed at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0, 0);
        db().updateSetting(7, server.httpsHost());
        return server;
    }

    /** The profile a registration with the stand-in's client DEMO01 saves. */
    public static AppProfile register(StubServer server) {
        AppProfile p = saveProfile(server, "DEMO01");
        db().updateSetting(1, "DEMO01");
        return p;
    }

    /** Saves the profile of one of the stand-in's clients, as set-up does. */
    public static AppProfile saveProfile(StubServer server, String clientCode) {
        JsonObject client = server.store().find(StubStore.CLIENTS, "CLIENT", clientCode);
        AppProfile p = new AppProfile();
        p.AppID = APPID;
        p.Name = client.get("NAME").getAsString();
        p.ServerCode = clientCode;
        p.ServerProtocol = "http://";
        p.ServerHost = server.httpHost();
        p.Primary_DB_HOST = client.get("DB_HOST").getAsString();
        p.Primary_DB_PORT = client.get("DB_PORT").getAsString();
        p.Primary_DB_NAME = client.get("DB_NAME").getAsString();
        p.Primary_DB_USER = client.get("DB_USER").getAsString();
        p.Primary_DB_PWD = client.get("DB_PWD").getAsString();
        p.DefaultCO = client.get("CO").getAsString();
        p.DefaultBranch = client.get("BRANCH").getAsString();
        db().updateAppProfile(p);
        return p;
    }

    /** A fresh session, the stand-in started, the device registered and ADMIN signed in. */
    public static StubServer startSignedIn() throws Exception {
        resetSession();
        StubServer server = startServer();
        register(server);
        signIn(server, "ADMIN");
        return server;
    }

    /**
     * The state a granted sign-in of the user leaves (AuthActivity): the user's preferences and
     * the parameter and access rows of the server's answer. The stand-in grants no licence, so
     * tests of the signed-in screens begin here.
     */
    public static void signIn(StubServer server, String userCode) {
        JsonObject user = server.store().find(StubStore.USERS, "USERCODE", userCode);
        String co = user.get("CO").getAsString();
        String branch = user.get("BRANCH").getAsString();
        SharedPreferences.Editor editor = context().getSharedPreferences(
                context().getString(com.solrinix.genesis_core.R.string.app_name), Context.MODE_PRIVATE).edit();
        for (String key : new String[]{"USERCODE", "USERID", "USERNAME", "USERGROUP", "USERSUPER", "TILLNO"}) {
            editor.putString(key, user.get(key).getAsString());
        }
        editor.putString("APP_ID", APPID).putString("APP_MODULE", "VIP").putString("SIGN_TIME", "2026/12/13 08:00:00")
                .putString("CO", co).putString("BRANCH", branch).commit();
        db().updateSetting(7001, co);
        db().updateSetting(7002, branch);

        List<SysParameter> params = new ArrayList<>();
        List<SysAccess> access = new ArrayList<>();
        for (Map.Entry<String, JsonElement> block : server.store().parameters().entrySet()) {
            String name = block.getKey();
            String modCode = name.substring(0, name.lastIndexOf('_'));
            for (Map.Entry<String, JsonElement> row : block.getValue().getAsJsonObject().entrySet()) {
                if (name.endsWith("_PARAM")) {
                    SysParameter p = new SysParameter();
                    p.CO = co;
                    p.Branch = branch;
                    p.MODCODE = modCode;
                    p.paramNO = Integer.parseInt(row.getKey());
                    p.paramValue = row.getValue().getAsString();
                    params.add(p);
                } else {
                    SysAccess a = new SysAccess();
                    a.CO = co;
                    a.Branch = branch;
                    a.ModCode = modCode;
                    a.AccessNo = Integer.parseInt(row.getKey());
                    a.Option = row.getValue().getAsString();
                    access.add(a);
                }
            }
        }
        db().createSysParameter(params);
        db().createSysAccess(access);
    }

    /** Main as a later start opens it (registered and signed in): Splash starts it. */
    public static MainActivity openMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, started(splash, MainActivity.class)).setup().get();
    }

    /** Clicks the view and returns the intent of the screen the click started, of the expected class. */
    public static Intent clickStarts(Activity from, int viewId, Class<? extends Activity> expected) {
        from.findViewById(viewId).performClick();
        return started(from, expected);
    }

    /** The intent of the screen the activity started last, which must be of the expected class. */
    public static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The view of a list's row, the list laid out on a phone-sized area first. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("No row " + position, holder);
        return holder.itemView;
    }

    /**
     * Lets the loads a list screen starts on opening land before a search: several of them load
     * their first page twice on opening, and a late answer would replace the search's.
     */
    public static void settle() {
        long until = System.currentTimeMillis() + 1500;
        waitFor("the screen's opening loads", () -> System.currentTimeMillis() > until);
    }

    /** Runs the main looper until the condition holds, while background threads do their work. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("Timed out waiting for " + what + "; dialog: " + dialogText());
    }

    /** The text of the newest dialog that is showing, "" when none is. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        return texts(dialog.getWindow().getDecorView());
    }

    /** The visible texts under a view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static String screenText(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
