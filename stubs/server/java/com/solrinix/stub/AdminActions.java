// Stand-in for the business server, which cannot be had: the actions of the connection and profile
// screens (a parameter reload, a branch's sharing, the database set-up tasks, the app store's
// version check), each done for real on the stand-in's records: those of StubStore and the master
// records, record sets and app store rows of admin-data.json, which this class keeps in memory.
package com.solrinix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrinix.stub.StubServer.Call;
import com.solrinix.stub.StubServer.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static com.solrinix.stub.StubStore.text;

/**
 * LOCAL-GET PARAMETERS and SHAREDBRANCH, SETUP DB / DBRECORDS / FLUSH and GET-APPSTORE APP_VERSION.
 * <p>
 * The stand-in serves the records of one client database ("served_database" of the data file);
 * every other client database holds only the record sets that DB set-up made in it, empty. A
 * PARAMETERS answer is kept in a cache per database, company, branch and user until FLUSH empties
 * that database's cache.
 */
public final class AdminActions {

    /** The data file's tables this class keeps (the others are StubStore's). */
    private static final String[] OWN_TABLES = {"companies", "warehouses", "sales_reps", "tax",
            "transaction_types", "user_groups", "branch_shares", "app_store"};

    private static final Map<StubServer, AdminActions> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());

    private final StubStore store;
    private final JsonObject data;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final String servedDatabase;
    /** Database name (lower case) to its record sets, each a live list of rows. */
    private final Map<String, Map<String, List<JsonObject>>> databases = new LinkedHashMap<>();
    /** "database|co|branch|user" to the PARAMETERS answer made for it. */
    private final Map<String, JsonObject> parameterCache = new LinkedHashMap<>();

    private AdminActions(StubStore store, JsonObject data) {
        this.store = store;
        this.data = data;
        for (String name : OWN_TABLES) {
            List<JsonObject> rows = new ArrayList<>();
            if (data.has(name)) {
                for (JsonElement e : data.getAsJsonArray(name)) rows.add(e.getAsJsonObject());
            }
            tables.put(name, rows);
        }
        servedDatabase = text(data, "served_database").toLowerCase(Locale.ROOT);
        JsonObject dbs = data.has("databases") ? data.getAsJsonObject("databases") : new JsonObject();
        for (Map.Entry<String, JsonElement> db : dbs.entrySet()) {
            Map<String, List<JsonObject>> sets = database(db.getKey());
            for (JsonElement set : db.getValue().getAsJsonArray()) {
                createRecordSet(db.getKey(), sets, set.getAsString());
            }
        }
    }

    /** Loads admin-data.json and puts the actions on the server's route map. */
    static void register(StubServer server) {
        AdminActions actions = new AdminActions(server.store(), StubStore.resource("admin-data.json"));
        INSTANCES.put(server, actions);
        server.on("LOCAL-GET", "PARAMETERS", actions::parameters);
        server.on("LOCAL-GET", "SHAREDBRANCH", actions::sharedBranch);
        server.on("SETUP", "DB", actions::databaseSetup);
        server.on("SETUP", "DBRECORDS", actions::databaseRecords);
        server.on("SETUP", "FLUSH", actions::flush);
        server.on("GET-APPSTORE", "APP_VERSION", actions::appVersion);
    }

    /** The admin records of a running stand-in. */
    public static AdminActions of(StubServer server) {
        return INSTANCES.get(server);
    }

    /** Copies of the rows of one of this class's tables ("warehouses", "app_store", ...). */
    public List<JsonObject> rows(String table) {
        synchronized (store) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject row : table(table)) copy.add(row.deepCopy());
            return copy;
        }
    }

    /** Adds a copy of the row to one of this class's tables. */
    public void add(String table, JsonObject row) {
        synchronized (store) {
            table(table).add(row.deepCopy());
        }
    }

    private List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) throw new IllegalArgumentException("No table " + name);
        return rows;
    }

    // ---- LOCAL-GET PARAMETERS ----

    /**
     * The parameter and access blocks, and the master records of the company "co" and its branch
     * "branch" that the user "user" works with: warehouses, sales reps, transaction types, tax
     * codes, the company's users, user groups, the company, its branches, the branch's sharing and
     * the address labels.
     */
    private Reply parameters(Call c) {
        String client = c.param("client");
        if (client.isEmpty() || store.findRow(StubStore.CLIENTS, "CLIENT", client) == null) {
            return Reply.error(StubActions.REFUSED, "Client ID '" + client + "' is not registered.");
        }
        String userCode = c.param("user");
        String co = c.param("co");
        String branch = c.param("branch");
        JsonObject user = userCode.isEmpty() ? null : store.findRow(StubStore.USERS, "USERCODE", userCode);
        if (user == null) {
            return Reply.error(StubActions.REFUSED, "User '" + userCode + "' is not known.");
        }
        if (!text(user, "STATUS").equalsIgnoreCase("A")) {
            return Reply.error(StubActions.REFUSED, "User " + text(user, "USERCODE") + " is not active.");
        }
        JsonObject company = null;
        for (JsonObject row : table("companies")) {
            if (text(row, "CO").equalsIgnoreCase(co)) company = row;
        }
        if (company == null) {
            return Reply.error(StubActions.REFUSED, "Company '" + co + "' does not exist.");
        }
        if (matching(store.table(StubStore.BRANCHES), co, branch).isEmpty()) {
            return Reply.error(StubActions.REFUSED, "Branch '" + branch + "' of company " + co + " does not exist.");
        }

        String key = String.join("|", c.header("db_name").toLowerCase(Locale.ROOT), co.toUpperCase(Locale.ROOT),
                branch.toUpperCase(Locale.ROOT), userCode.toUpperCase(Locale.ROOT));
        JsonObject cached = parameterCache.get(key);
        if (cached != null) {
            JsonObject answer = cached.deepCopy();
            answer.addProperty("MESSAGE", text(cached, "MESSAGE") + " (from the cache)");
            return Reply.json(answer);
        }

        JsonObject answer = Reply.success("Parameters of user " + text(user, "USERCODE") + " for company "
                + text(company, "CO") + ", branch " + branch.toUpperCase(Locale.ROOT) + ".");
        for (Map.Entry<String, JsonElement> block : store.parameters().entrySet()) {
            answer.add(block.getKey(), block.getValue());
        }
        if (data.has("parameters")) {
            for (Map.Entry<String, JsonElement> block : data.getAsJsonObject("parameters").entrySet()) {
                answer.add(block.getKey(), block.getValue().deepCopy());
            }
        }
        answer.add("WH", StubStore.array(matching(table("warehouses"), co, branch)));
        answer.add("REPS", StubStore.array(matching(table("sales_reps"), co, branch)));
        answer.add("TXTP", StubStore.array(table("transaction_types")));
        answer.add("TAX", StubStore.array(table("tax")));
        JsonArray users = new JsonArray();
        for (JsonObject u : store.table(StubStore.USERS)) {
            if (!text(u, "CO").equalsIgnoreCase(co)) continue;
            JsonObject row = u.deepCopy();
            row.addProperty("DEFCO", text(u, "CO"));
            row.addProperty("DEFBRANCH", text(u, "BRANCH"));
            row.addProperty("DEFTILLNO", text(u, "TILLNO"));
            users.add(row);
        }
        answer.add("USER", users);
        answer.add("USERGROUP", StubStore.array(table("user_groups")));
        answer.add("CO", StubStore.array(List.of(company)));
        answer.add("BRANCH", StubStore.array(matching(store.table(StubStore.BRANCHES), co, "")));
        answer.add("SYSBRSHARE", StubStore.array(matching(table("branch_shares"), co, branch)));
        JsonArray labels = data.has("address_labels") ? data.getAsJsonArray("address_labels") : new JsonArray();
        for (int i = 0; i < 4; i++) {
            answer.addProperty("ADDRESS_LABEL" + (i + 1), i < labels.size() ? labels.get(i).getAsString() : "");
        }
        parameterCache.put(key, answer.deepCopy());
        return Reply.json(answer);
    }

    /** LOCAL-GET SHAREDBRANCH: the sharing rows of the request's company and branch. */
    private Reply sharedBranch(Call c) {
        String co = c.param("co");
        String branch = c.param("branch");
        JsonObject answer = Reply.success("Branch sharing of company " + co + ", branch " + branch + ".");
        synchronized (store) {
            answer.add("RESULT", StubStore.array(matching(table("branch_shares"), co, branch)));
        }
        return Reply.json(answer);
    }

    /** The rows of the company, and of the branch when one is given. */
    private static List<JsonObject> matching(List<JsonObject> rows, String co, String branch) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (text(row, "CO").equalsIgnoreCase(co)
                    && (branch.isEmpty() || text(row, "BRANCH").equalsIgnoreCase(branch))) {
                found.add(row);
            }
        }
        return found;
    }

    // ---- SETUP DB / DBRECORDS / FLUSH (the profile's database, named in the request headers) ----

    /** Makes the app's record sets that the profile's database does not hold yet. */
    private Reply databaseSetup(Call c) {
        Reply refused = checkDatabase(c);
        if (refused != null) return refused;
        String app = c.appId.toUpperCase(Locale.ROOT);
        List<String> needed = appRecordSets(app);
        if (needed.isEmpty()) {
            return Reply.error(StubActions.REFUSED, "No record sets are known for the app " + app + ".");
        }
        String db = c.header("db_name");
        Map<String, List<JsonObject>> sets = database(db);
        List<String> created = new ArrayList<>();
        for (String set : needed) {
            if (!sets.containsKey(set)) {
                createRecordSet(db, sets, set);
                created.add(set);
            }
        }
        String message = "Database " + db + " is set up for " + app + ": " + created.size() + " record set(s) created"
                + (created.isEmpty() ? "" : " (" + String.join(", ", created) + ")")
                + ", " + (needed.size() - created.size()) + " already there.";
        return Reply.json(Reply.success(message));
    }

    /** Counts the records of each of the app's record sets in the profile's database. */
    private Reply databaseRecords(Call c) {
        Reply refused = checkDatabase(c);
        if (refused != null) return refused;
        String app = c.appId.toUpperCase(Locale.ROOT);
        String db = c.header("db_name");
        Map<String, List<JsonObject>> sets = database(db);
        List<String> counts = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        int total = 0;
        for (String set : appRecordSets(app)) {
            List<JsonObject> rows = sets.get(set);
            if (rows == null) {
                missing.add(set);
            } else {
                counts.add(set + " " + rows.size());
                total += rows.size();
            }
        }
        if (counts.isEmpty()) {
            return Reply.error(StubActions.REFUSED, "Database " + db + " holds no record sets of " + app
                    + ". Run the DB Setup first.");
        }
        String message = "Database " + db + " holds " + total + " record(s) of " + app + ": " + String.join(", ", counts) + "."
                + (missing.isEmpty() ? "" : " Missing record sets: " + String.join(", ", missing) + ".");
        return Reply.json(Reply.success(message));
    }

    /** Empties the profile's database's cache of PARAMETERS answers. */
    private Reply flush(Call c) {
        Reply refused = checkDatabase(c);
        if (refused != null) return refused;
        String db = c.header("db_name");
        String prefix = db.toLowerCase(Locale.ROOT) + "|";
        int flushed = 0;
        for (Iterator<String> it = parameterCache.keySet().iterator(); it.hasNext(); ) {
            if (it.next().startsWith(prefix)) {
                it.remove();
                flushed++;
            }
        }
        return Reply.json(Reply.success(flushed == 0
                ? "The cache of database " + db + " was already empty."
                : flushed + " cached answer(s) of database " + db + " flushed."));
    }

    /**
     * Null when the request's client is registered and its db_name, db_user and db_pwd headers
     * are that client's database and its credentials; otherwise the refusal.
     */
    private Reply checkDatabase(Call c) {
        String code = c.param("client");
        JsonObject client = code.isEmpty() ? null : store.findRow(StubStore.CLIENTS, "CLIENT", code);
        if (client == null) {
            return Reply.error(StubActions.REFUSED, "Client ID '" + code + "' is not registered.");
        }
        String db = c.header("db_name");
        if (!db.equalsIgnoreCase(text(client, "DB_NAME"))) {
            return Reply.error(StubActions.REFUSED, "Database '" + db + "' is not the database of client "
                    + text(client, "CLIENT") + ".");
        }
        if (!c.header("db_user").equals(text(client, "DB_USER")) || !c.header("db_pwd").equals(text(client, "DB_PWD"))) {
            return Reply.error(StubActions.REFUSED, "Access denied for user '" + c.header("db_user")
                    + "' to database '" + db + "'.");
        }
        return null;
    }

    private List<String> appRecordSets(String app) {
        List<String> sets = new ArrayList<>();
        JsonObject all = data.has("app_record_sets") ? data.getAsJsonObject("app_record_sets") : new JsonObject();
        if (all.has(app)) {
            for (JsonElement e : all.getAsJsonArray(app)) sets.add(e.getAsString());
        }
        return sets;
    }

    private Map<String, List<JsonObject>> database(String name) {
        return databases.computeIfAbsent(name.toLowerCase(Locale.ROOT), k -> new LinkedHashMap<>());
    }

    /**
     * A record set in the served database is the live table of that name (this class's or
     * StubStore's); in any other database it starts empty.
     */
    private void createRecordSet(String db, Map<String, List<JsonObject>> sets, String set) {
        if (db.equalsIgnoreCase(servedDatabase)) {
            sets.put(set, tables.containsKey(set) ? tables.get(set) : store.table(set));
        } else {
            sets.put(set, new ArrayList<>());
        }
    }

    // ---- GET-APPSTORE APP_VERSION ----

    /**
     * The app store's newest release of the app "app_id" (the store may hold several): its
     * version and where to download it.
     */
    private Reply appVersion(Call c) {
        String appId = c.param("app_id");
        JsonObject newest = null;
        for (JsonObject row : table("app_store")) {
            if (!appId.isEmpty() && text(row, "APP_ID").equalsIgnoreCase(appId)
                    && (newest == null || compareVersions(text(row, "VERSION"), text(newest, "VERSION")) > 0)) {
                newest = row;
            }
        }
        if (newest == null) {
            return Reply.error(StubActions.REFUSED, "The app '" + appId + "' is not in the app store.");
        }
        JsonObject answer = Reply.success(text(newest, "APP_ID") + " is at version " + text(newest, "VERSION") + ".");
        for (String field : new String[]{"VERSION", "REVIEW_VERSION", "URL", "CRITICAL", "NOTES",
                "MIN_PLATFORM_VERSION", "APPLINK", "IOSLINK"}) {
            answer.addProperty(field, text(newest, field));
        }
        return Reply.json(answer);
    }

    /** Compares dotted version numbers part by part ("4.12.0" is above "4.11.51"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d{1,9}") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d{1,9}") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
