package com.solrinix.genesis_core.control;

import static com.solrinix.testing.TestSupport.*;
import static org.junit.Assert.*;

import android.util.SparseArray;

import com.google.gson.JsonParser;
import com.solrinix.genesis_core.model.SysParameter;
import com.solrinix.stub.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rules of control.Utils and GLOBAL_SESSION that every screen's job rests on. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

    @Test
    public void jsonReadersTolerateMissingNullAndWrongTypedKeys() throws Exception {
        JSONObject row = new JSONObject("{\"NAME\":\"Ann\",\"QTY\":\"12\",\"PRICE\":\"9.5\",\"NOTE\":null,"
                + "\"CODE\":7,\"BAD\":\"x\",\"OBJ\":{\"A\":1}}");
        assertEquals("Ann", Utils.JSON_String(row, "NAME"));
        assertEquals("", Utils.JSON_String(row, "MISSING"));
        assertEquals("", Utils.JSON_String(row, "NOTE"));
        assertEquals("7", Utils.JSON_String(row, "CODE"));
        assertEquals(12, Utils.JSON_Int(row, "QTY"));
        assertEquals(0, Utils.JSON_Int(row, "BAD"));
        assertEquals(0, Utils.JSON_Int(row, "MISSING"));
        assertEquals(9.5f, Utils.JSON_Float(row, "PRICE"), 0.0001);
        assertEquals(0f, Utils.JSON_Float(row, "OBJ"), 0);

        com.google.gson.JsonObject message = JsonParser.parseString(
                "{\"LAT\":\"-26.2\",\"DATA_SET\":\"{\\\"K\\\":\\\"V\\\"}\",\"N\":null}").getAsJsonObject();
        assertEquals(-26.2, Utils.JSON_Double(message, "LAT"), 0.0001);
        assertEquals("", Utils.JSON_String(message, "N"));
        assertEquals("V", Utils.JSON_String(Utils.JSON_JSONObject(message, "DATA_SET"), "K"));
        assertEquals(0, Utils.JSON_JSONObject(message, "MISSING").size());

        assertTrue(Utils.isValidJson("{\"CODE\":\"0\"}"));
        assertTrue("a server's answer may end with a newline", Utils.isValidJson("{\"CODE\":\"0\"}\n"));
        assertFalse(Utils.isValidJson("<html>502</html>"));
        JSONObject wrapped = Utils.JsonResponseObject("HTTP", "Bad gateway");
        assertEquals("HTTP", wrapped.getString("CODE"));
        assertEquals("Bad gateway", wrapped.getString("MESSAGE"));
    }

    @Test
    public void mapReadersAndCodesOfComboTexts() {
        SparseArray<String> map = new SparseArray<>();
        map.put(11, "Y");
        assertEquals("Y", Utils.Number_Map_String(map, 11));
        assertEquals("", Utils.Number_Map_String(map, 12));
        assertEquals("", Utils.Number_Map_String(null, 11));
        assertEquals("https://", Utils.StripCode("https:// - Secure connection"));
        assertEquals("NET", Utils.StripCode("NET"));
        assertEquals(42, Utils.String2Int("42"));
        assertEquals(0, Utils.String2Int("forty"));
    }

    @Test
    public void registeredAndSignedFollowTheStoredProfileAndUser() throws Exception {
        resetSession();
        StubServer server = startServer();
        try {
            GLOBAL_SESSION.ini(context(), APPID);
            assertFalse(Utils.is_registerd(APPID));
            register(server);
            assertTrue(Utils.is_registerd(APPID));
            assertFalse(Utils.is_registerd("otherApp"));

            assertFalse(Utils.isSigned(new LOCAL_SESSION(context()), "VIP"));
            signIn(server, "ADMIN");
            assertTrue(Utils.isSigned(new LOCAL_SESSION(context()), "VIP"));
            assertFalse(Utils.isSigned(new LOCAL_SESSION(context()), "POS"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void localParametersLoadOnlyWhatAGrantedSignInStored() throws Exception {
        resetSession();
        StubServer server = startServer();
        try {
            register(server);
            GLOBAL_SESSION.ini(context(), APPID);
            SparseArray<String> none = GLOBAL_SESSION.LoadLocalParameters(null, "ADMIN");
            assertNotEquals("0", none.get(0));
            assertEquals("", Utils.Number_Map_String(GLOBAL_SESSION.VIP_Param, 18));

            signIn(server, "ADMIN");
            SparseArray<String> loaded = GLOBAL_SESSION.LoadLocalParameters(null, "ADMIN");
            assertEquals("0", loaded.get(0));
            assertEquals("Y", Utils.Number_Map_String(GLOBAL_SESSION.VIP_Param, 18));
            assertEquals("N", Utils.Number_Map_String(GLOBAL_SESSION.CO_Param, 98));
            assertEquals("Y", Utils.Number_Map_String(GLOBAL_SESSION.SYS_Access, 1));

            GLOBAL_SESSION.CURRENT_APPID = "";
            assertEquals("X-APP", GLOBAL_SESSION.LoadLocalParameters(null, "ADMIN").get(0));
        } finally {
            server.stop();
        }
    }
}
