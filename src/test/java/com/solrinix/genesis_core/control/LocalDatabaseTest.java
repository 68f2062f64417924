package com.solrinix.genesis_core.control;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;

import android.util.SparseArray;

import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The local database's data methods (db_core), as GLOBAL_SESSION.myDB is called with them. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    private db_core db;

    @Before
    public void setUp() throws Exception {
        resetSession();
        db = db();
    }

    private static AppProfile profile(String serverCode, String host) {
        AppProfile p = new AppProfile();
        p.AppID = APPID;
        p.ServerCode = serverCode;
        p.ServerHost = host;
        p.Primary_DB_NAME = "db_" + serverCode;
        return p;
    }

    @Test
    public void profilesAreSavedReadBackReplacedAndDeleted() {
        assertTrue(db.updateAppProfile(profile("A1", "one.local")));
        assertTrue(db.updateAppProfile(profile("B2", "two.local")));
        assertTrue(db.updateAppProfile(profile("A1", "moved.local")));   // same app and server code: replaced
        List<AppProfile> stored = db.getAppProfiles(APPID);
        assertEquals(2, stored.size());
        AppProfile a1 = stored.get(0).ServerCode.equals("A1") ? stored.get(0) : stored.get(1);
        assertEquals("moved.local", a1.ServerHost);
        assertEquals("db_A1", a1.Primary_DB_NAME);
        assertTrue(db.getAppProfiles("otherApp").isEmpty());

        db.deleteAppProfile(a1.RecID);
        assertEquals(1, db.getAppProfiles(APPID).size());
        assertEquals("B2", db.getAppProfiles(APPID).get(0).ServerCode);
    }

    @Test
    public void aSettingUpdatedTwiceReadsItsLastValue() {
        db.updateSetting(7, "first.host");
        db.updateSetting(7, "second.host");
        db.updateSetting(5, "http://");
        SparseArray<String> settings = db.getSettings();
        assertEquals("second.host", settings.get(7));
        assertEquals("http://", settings.get(5));
        assertEquals(2, settings.size());
    }

    @Test
    public void parametersAndAccessAreKeptPerModuleAndUpdatedByKey() {
        SysParameter vip = parameter("VIP", 18, "Y");
        db.createSysParameter(List.of(vip, parameter("CO", 98, "N"), parameter("VIP", 19, "N")));
        db.updateSysParameter(parameter("VIP", 19, "Y"));   // same key: replaced
        db.updateSysParameter(parameter("MOD", 11, "Y"));   // missing row: added
        SysAccess access = new SysAccess();
        access.CO = "01";
        access.Branch = "001";
        access.ModCode = "TIL";
        access.AccessNo = 3;
        access.Option = "Y";
        db.createSysAccess(List.of(access));

        SparseArray<String> vipParams = db.getSysParameters("VIP");
        assertEquals(2, vipParams.size());
        assertEquals("Y", vipParams.get(19));
        assertEquals("Y", db.getSysParameters("MOD").get(11));
        assertEquals("Y", db.getSysAccess("TIL").get(3));
        assertEquals(0, db.getSysAccess("MOD").size());

        db.clearSysParameter();
        db.clearSysAccess();
        assertEquals(0, db.getSysParameters("VIP").size());
        assertEquals(0, db.getSysAccess("TIL").size());
    }

    private static SysParameter parameter(String modCode, int no, String value) {
        SysParameter p = new SysParameter();
        p.CO = "01";
        p.Branch = "001";
        p.MODCODE = modCode;
        p.paramNO = no;
        p.paramValue = value;
        return p;
    }

    @Test
    public void cachedListsReadEmptyOnceCleared() {
        ComboItem store = new ComboItem();
        store.title = "Central";
        store.subtext1 = "001";
        store.subtext2 = "01";
        ComboItem area = new ComboItem();
        area.title = "North";
        area.subtext1 = "N1";
        db.createVIPStores(List.of(store));
        db.createDebtorAreas(List.of(area, area));
        assertEquals("Central", db.getVIPStores().get(0).title);
        assertEquals(2, db.getDebtorAreas().size());

        db.clearVIPStores();
        db.clearDebtorAreas();
        assertTrue(db.getVIPStores().isEmpty());
        assertTrue(db.getDebtorAreas().isEmpty());
    }

    @Test
    public void triggersAreListedByStatusAndAMissingOneIsAddedOnUpdate() {
        AppTrigger sent = trigger("SYSNUMBER", "9");
        AppTrigger queued = trigger("SALES", "0");
        db.createAppTrigger(sent);
        db.createAppTrigger(queued);
        assertEquals(1, db.getAppTriggers("01", "001", "", "0").size());
        assertEquals(2, db.getAppTriggers("01", "001", "", "").size());

        AppTrigger first = db.getAppTriggers("01", "001", "SALES", "").get(0);
        first.STATUS = "9";
        db.updateAppTrigger(first);
        assertEquals(0, db.getAppTriggers("01", "001", "", "0").size());

        db.deleteAppTrigger(first.RecID);
        first.RecID = 999;
        db.updateAppTrigger(first);   // gone row: written again
        assertEquals(2, db.getAppTriggers("01", "001", "", "9").size());
    }

    private static AppTrigger trigger(String task, String status) {
        AppTrigger t = new AppTrigger();
        t.CO = "01";
        t.BRANCH = "001";
        t.TASK = task;
        t.STATUS = status;
        return t;
    }
}
