// Stand-in for the business server, which cannot be had: the records it keeps in memory, seeded
// from stub-data.json. Tests read what the app saved and add records through this class.
package com.solrinix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named tables of JSON rows (field names as the server answers them) plus the settings and the
 * parameter blocks of the data file. Public methods hand out and take copies; the actions work on
 * the tables themselves, under the store's lock.
 */
public final class StubStore {

    public static final String CLIENTS = "clients";
    public static final String USERS = "users";
    public static final String BRANCHES = "branches";
    public static final String AREAS = "areas";
    public static final String VIP_STORES = "vip_stores";
    public static final String ONLINE_CUSTOMERS = "online_customers";
    public static final String DEBTORS = "debtors";
    public static final String VIP_MEMBERS = "vip_members";
    public static final String AUDITS = "audits";

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final JsonObject settings;
    private final JsonObject parameters;

    private StubStore(JsonObject data) {
        settings = data.has("settings") ? data.getAsJsonObject("settings") : new JsonObject();
        parameters = data.has("parameters") ? data.getAsJsonObject("parameters") : new JsonObject();
        for (String name : new String[]{CLIENTS, USERS, BRANCHES, AREAS, VIP_STORES, ONLINE_CUSTOMERS,
                DEBTORS, VIP_MEMBERS, AUDITS}) {
            List<JsonObject> rows = new ArrayList<>();
            if (data.has(name)) {
                for (JsonElement e : data.getAsJsonArray(name)) rows.add(e.getAsJsonObject());
            }
            tables.put(name, rows);
        }
    }

    /** A store seeded from stub-data.json on the class path. */
    public static StubStore seeded() {
        return new StubStore(resource("stub-data.json"));
    }

    /** The JSON object of a data file on the class path, such as "admin-data.json". */
    static JsonObject resource(String name) {
        InputStream in = StubStore.class.getResourceAsStream("/" + name);
        if (in == null) throw new UncheckedIOException(new IOException(name + " is not on the class path"));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static StubStore load(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new StubStore(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** Copies of a table's rows, in stored order. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject row : table(table)) copy.add(row.deepCopy());
        return copy;
    }

    /** A copy of the first row whose field equals the value (ignoring case), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        JsonObject row = findRow(table, field, value);
        return row == null ? null : row.deepCopy();
    }

    /** Adds a copy of the row; a row without RECID gets the next one of its table. */
    public synchronized void add(String table, JsonObject row) {
        insert(table, row.deepCopy());
    }

    /** A copy of the parameter blocks (CO_PARAM, VIP_PARAM, MOD_ACCESS, ...) a sign-in would carry. */
    public synchronized JsonObject parameters() {
        return parameters.deepCopy();
    }

    /** A setting of the data file's "settings" object, as text; "" when absent. */
    public synchronized String setting(String name) {
        return text(settings, name);
    }

    // ---- for the actions (called under the store's lock) ----

    List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) throw new IllegalArgumentException("No table " + name);
        return rows;
    }

    JsonObject findRow(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (text(row, field).equalsIgnoreCase(value)) return row;
        }
        return null;
    }

    JsonObject insert(String table, JsonObject row) {
        if (!row.has("RECID")) {
            int max = 0;
            for (JsonObject r : table(table)) {
                if (r.has("RECID")) max = Math.max(max, r.get("RECID").getAsInt());
            }
            row.addProperty("RECID", max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** A field as text: "" when absent or null, numbers and flags as written. */
    static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row.deepCopy());
        return array;
    }
}
