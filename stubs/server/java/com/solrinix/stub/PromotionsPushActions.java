// Stand-in for the business server, which cannot be had: the back-office actions on app
// promotions, push notifications and payment gateways, done for real on records kept in memory
// (seeded from stub-promotions-push.json). A push service is not rebuilt: the notifications the
// stand-in is asked to send are kept, with the device tokens they were addressed to.
package com.solrinix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.solrinix.stub.StubServer.Call;
import com.solrinix.stub.StubServer.Reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static com.solrinix.stub.StubStore.text;

/**
 * The actions of AppPromotions / SelectPromoHDR, SysPushNotification / SelectFCMTokens and
 * SysPaygate / SysPaygateLog. Each server gets its own copy of the seed rows; the actions run
 * under the lock of the server's {@link StubStore}, as every action does.
 */
public final class PromotionsPushActions {

    /** Promotion headers: LINE (the promotion type, CPR or VAR), CODE, DESCRIPTION, CO, BRANCH. */
    public static final String PROMOTION_HEADERS = "promotion_headers";
    /** Promotions shown in an app: APPID (APP, WEB), PROMOTIONTYPE, PROMOTION. */
    public static final String APP_PROMOTIONS = "app_promotions";
    public static final String FCM_PROJECTS = "fcm_projects";
    public static final String FCM_TOKENS = "fcm_tokens";
    /** The notifications the stand-in was asked to send, with their DEVICES (tokens). */
    public static final String PUSH_NOTIFICATIONS = "push_notifications";
    public static final String PAYGATES = "paygates";
    public static final String PAYGATE_LOGS = "paygate_logs";

    static final String REFUSED = StubActions.REFUSED;

    private static final Map<StubServer, PromotionsPushActions> BY_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    private PromotionsPushActions(JsonObject data) {
        for (String name : new String[]{PROMOTION_HEADERS, APP_PROMOTIONS, FCM_PROJECTS, FCM_TOKENS,
                PUSH_NOTIFICATIONS, PAYGATES, PAYGATE_LOGS}) {
            List<JsonObject> rows = new ArrayList<>();
            if (data.has(name)) {
                for (JsonElement e : data.getAsJsonArray(name)) rows.add(e.getAsJsonObject());
            }
            tables.put(name, rows);
        }
    }

    static void register(StubServer server) {
        PromotionsPushActions a = new PromotionsPushActions(StubStore.resource("stub-promotions-push.json"));
        BY_SERVER.put(server, a);
        server.on("LOCAL-GET", "APP_PROMOTIONS", a::appPromotions);
        server.on("LOCAL-PUT", "SAVE_APP_PROMOTION", a::saveAppPromotion);
        server.on("LOCAL-PUT", "REMOVE_APP_PROMOTION", a::removeAppPromotion);
        server.on("LOCAL-STOCK", "PROMOTIONS-HDR", a::promotionHeaders);
        server.on("LOCAL-GET", "APP_FCM_PROJECTS", a::fcmProjects);
        server.on("LOCAL-GET", "APP_FCM_TOKENS", a::fcmTokens);
        server.on("LOCAL-PUT", "PUSH_NOTIFICATION", a::pushNotification);
        server.on("LOCAL-GET", "APP_PAYGATE", a::paygates);
        server.on("LOCAL-GET", "APP_PAYGATE_LOG", a::paygateLogs);
    }

    /** Copies of the rows of one of this class's tables on the given server, in stored order. */
    public static List<JsonObject> rows(StubServer server, String table) {
        PromotionsPushActions a = BY_SERVER.get(server);
        if (a == null) throw new IllegalStateException("The actions are not registered on this server");
        List<JsonObject> copy = new ArrayList<>();
        synchronized (server.store()) {
            for (JsonObject row : a.table(table)) copy.add(row.deepCopy());
        }
        return copy;
    }


    // ---- promotions ----

    /**
     * The promotions shown in the app "app" (all apps when not given), with the header's
     * description under CPR_DESCRIPTION or VAR_DESCRIPTION; "keyword" is part of the promotion
     * number, its type or its description.
     */
    private Reply appPromotions(Call c) {
        String app = c.param("app");
        String keyword = c.param("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : table(APP_PROMOTIONS)) {
            if (!app.isEmpty() && !text(p, "APPID").equalsIgnoreCase(app)) continue;
            JsonObject row = p.deepCopy();
            JsonObject header = header(text(p, "PROMOTIONTYPE"), text(p, "PROMOTION"));
            String description = header == null ? "" : text(header, "DESCRIPTION");
            row.addProperty("CPR_DESCRIPTION", text(p, "PROMOTIONTYPE").equalsIgnoreCase("CPR") ? description : "");
            row.addProperty("VAR_DESCRIPTION", text(p, "PROMOTIONTYPE").equalsIgnoreCase("VAR") ? description : "");
            if (keyword.isEmpty() || StubActions.contains(row, keyword, "PROMOTION", "PROMOTIONTYPE")
                    || description.toLowerCase(Locale.ROOT).contains(keyword)) {
                rows.add(row);
            }
        }
        return StubActions.page(c, rows, "Promotions");
    }

    /**
     * Adds the promotion "promo_no" of type "promo_type" to the app "app". The promotion must
     * exist and may be shown in an app once.
     */
    private Reply saveAppPromotion(Call c) {
        String app = c.param("app");
        String type = c.param("promo_type");
        String number = c.param("promo_no");
        if (app.isEmpty() || type.isEmpty() || number.isEmpty()) {
            return Reply.error(REFUSED, "An app promotion needs the app, the promotion type and the promotion number.");
        }
        if (header(type, number) == null) {
            return Reply.error(REFUSED, "There is no " + type.toUpperCase(Locale.ROOT) + " promotion " + number + ".");
        }
        for (JsonObject p : table(APP_PROMOTIONS)) {
            if (text(p, "APPID").equalsIgnoreCase(app) && text(p, "PROMOTIONTYPE").equalsIgnoreCase(type)
                    && text(p, "PROMOTION").equalsIgnoreCase(number)) {
                return Reply.error(REFUSED, "Promotion " + number + " is already shown in " + app.toUpperCase(Locale.ROOT) + ".");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("APPID", app.toUpperCase(Locale.ROOT));
        row.addProperty("PROMOTIONTYPE", type.toUpperCase(Locale.ROOT));
        row.addProperty("PROMOTION", number);
        row.addProperty("DTOUSER", c.param("usercode"));
        insert(APP_PROMOTIONS, row);
        return Reply.json(Reply.success("Promotion " + number + " added to " + app.toUpperCase(Locale.ROOT) + "."));
    }

    /** Removes the app promotion whose RECID is "id". */
    private Reply removeAppPromotion(Call c) {
        JsonObject row = byRecId(APP_PROMOTIONS, c.param("id"));
        if (row == null) {
            return Reply.error(REFUSED, "App promotion " + c.param("id") + " does not exist.");
        }
        table(APP_PROMOTIONS).remove(row);
        return Reply.json(Reply.success("Promotion " + text(row, "PROMOTION") + " removed from " + text(row, "APPID") + "."));
    }

    /**
     * Promotion headers of the type "promotype" (all types when not given) of the company "co",
     * when given; "keyword" is part of the code or the description.
     */
    private Reply promotionHeaders(Call c) {
        String type = c.param("promotype");
        String co = c.param("co");
        String keyword = c.param("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : table(PROMOTION_HEADERS)) {
            if ((type.isEmpty() || text(h, "LINE").equalsIgnoreCase(type))
                    && (co.isEmpty() || text(h, "CO").equalsIgnoreCase(co))
                    && (keyword.isEmpty() || StubActions.contains(h, keyword, "CODE", "DESCRIPTION"))) {
                rows.add(h);
            }
        }
        return StubActions.page(c, rows, "Promotions");
    }

    private JsonObject header(String type, String number) {
        for (JsonObject h : table(PROMOTION_HEADERS)) {
            if (text(h, "LINE").equalsIgnoreCase(type) && text(h, "CODE").equalsIgnoreCase(number)) return h;
        }
        return null;
    }

    // ---- push notifications ----

    /**
     * Push projects of the company "company" (when given) for client apps ("isclient" Y) or the
     * staff's (N); "keyword" is part of the project id.
     */
    private Reply fcmProjects(Call c) {
        String company = c.param("company");
        String isClient = c.param("isclient");
        String keyword = c.param("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : table(FCM_PROJECTS)) {
            if ((company.isEmpty() || text(p, "CO").equalsIgnoreCase(company))
                    && (isClient.isEmpty() || text(p, "ISCLIENT").equalsIgnoreCase(isClient))
                    && (keyword.isEmpty() || StubActions.contains(p, keyword, "PROJECTID"))) {
                rows.add(p);
            }
        }
        return StubActions.page(c, rows, "Projects");
    }

    /**
     * Device tokens of the project "projectid" and company "company", last used by "lastuser"
     * (each when given), most recently active first; "keyword" is part of the device id or name,
     * the last user's code or name, or the token. Paged.
     */
    private Reply fcmTokens(Call c) {
        String company = c.param("company");
        String project = c.param("projectid");
        String lastUser = c.param("lastuser");
        String keyword = c.param("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : table(FCM_TOKENS)) {
            if ((company.isEmpty() || text(t, "CO").equalsIgnoreCase(company))
                    && (project.isEmpty() || text(t, "PROJECTID").equalsIgnoreCase(project))
                    && (lastUser.isEmpty() || text(t, "LAST_USERCODE").equalsIgnoreCase(lastUser))
                    && (keyword.isEmpty() || StubActions.contains(t, keyword, "DEVICEID", "DEVICENAME", "LAST_USERCODE",
                    "LAST_USERNAME", "TOKEN"))) {
                rows.add(t);
            }
        }
        rows.sort(Comparator.comparing((JsonObject t) -> text(t, "ACTIVE_DATE") + " " + text(t, "ACTIVE_TIME"))
                .reversed());
        return StubActions.page(c, rows, "Devices");
    }

    /**
     * Keeps a notification ("title", "body", the action fields) for the project "fcm_project":
     * addressed to the tokens in "devices[]", each of which must be one of the project's exactly, or to
     * every device of the project when none is given.
     */
    private Reply pushNotification(Call c) {
        String projectId = c.param("fcm_project");
        if (projectId.isEmpty()) {
            return Reply.error(REFUSED, "No push project was chosen.");
        }
        JsonObject project = null;
        for (JsonObject p : table(FCM_PROJECTS)) {
            if (text(p, "PROJECTID").equalsIgnoreCase(projectId)) project = p;
        }
        if (project == null) {
            return Reply.error(REFUSED, "Push project " + projectId + " does not exist.");
        }
        String title = c.param("title");
        String body = c.param("body");
        if (title.isEmpty() || body.isEmpty()) {
            return Reply.error(REFUSED, "A notification needs a title and a message.");
        }
        List<JsonObject> projectTokens = new ArrayList<>();
        for (JsonObject t : table(FCM_TOKENS)) {
            if (text(t, "PROJECTID").equalsIgnoreCase(projectId)) projectTokens.add(t);
        }
        JsonArray devices = new JsonArray();
        List<String> given = c.query.get("devices[]");
        if (given != null) {
            for (String token : given) {
                if (token.isEmpty()) continue;
                boolean known = false;
                for (JsonObject t : projectTokens) {
                    if (text(t, "TOKEN").equals(token)) known = true;
                }
                if (!known) {
                    return Reply.error(REFUSED, "Device token " + token + " is not registered with " + projectId + ".");
                }
                if (!devices.contains(new JsonPrimitive(token))) devices.add(token);
            }
        }
        if (devices.isEmpty()) {
            for (JsonObject t : projectTokens) devices.add(text(t, "TOKEN"));
        }
        if (devices.isEmpty()) {
            return Reply.error(REFUSED, "No device is registered with " + projectId + ".");
        }
        JsonObject note = new JsonObject();
        note.addProperty("PROJECTID", text(project, "PROJECTID"));
        note.addProperty("TITLE", title);
        note.addProperty("BODY", body);
        note.addProperty("ACTION", c.param("noti_action"));
        note.addProperty("TXTP", c.param("txtp"));
        note.addProperty("DOCNO", c.param("docno"));
        for (int i = 1; i <= 5; i++) note.addProperty("PARAM" + i, c.param("noti_param" + i));
        note.add("DEVICES", devices);
        note.addProperty("DTOUSER", c.param("usercode"));
        note.addProperty("DTO", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT).format(new Date()));
        insert(PUSH_NOTIFICATIONS, note);
        return Reply.json(Reply.success("Notification posted to " + devices.size() + " device(s)."));
    }

    // ---- payment gateways ----

    /** Payment gateways; "keyword" is part of the code or title; "only_visible" Y leaves out hidden ones. */
    private Reply paygates(Call c) {
        String keyword = c.param("keyword").toLowerCase(Locale.ROOT);
        boolean onlyVisible = c.param("only_visible").equalsIgnoreCase("Y");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : table(PAYGATES)) {
            if ((!onlyVisible || text(g, "VISIBLE").equalsIgnoreCase("Y"))
                    && (keyword.isEmpty() || StubActions.contains(g, keyword, "CODE", "TITLE"))) {
                rows.add(g);
            }
        }
        return StubActions.page(c, rows, "Payment gateways");
    }

    /**
     * The log of the gateway "paygate_code" with the API id "paygate_apiid", newest first;
     * "keyword" is part of the request URL, the request or the response. Paged.
     */
    private Reply paygateLogs(Call c) {
        String code = c.param("paygate_code");
        String apiId = c.param("paygate_apiid");
        if (code.isEmpty() || apiId.isEmpty()) {
            return Reply.error(REFUSED, "A gateway log is read by the gateway's code and API id.");
        }
        String keyword = c.param("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : table(PAYGATE_LOGS)) {
            if (text(l, "CODE").equalsIgnoreCase(code) && text(l, "APIID").equals(apiId)
                    && (keyword.isEmpty() || StubActions.contains(l, keyword, "REQUEST_URL", "REQUEST", "RESPONSE"))) {
                rows.add(l);
            }
        }
        rows.sort(Comparator.comparing((JsonObject l) -> text(l, "DTO")).reversed());
        return StubActions.page(c, rows, "Log entries");
    }

    // ---- helpers ----

    private List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) throw new IllegalArgumentException("No table " + name);
        return rows;
    }

    /** Adds the row with the next RECID of its table. */
    private void insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject r : table(table)) {
            if (r.has("RECID")) max = Math.max(max, r.get("RECID").getAsInt());
        }
        row.addProperty("RECID", max + 1);
        table(table).add(row);
    }

    private JsonObject byRecId(String table, String id) {
        for (JsonObject row : table(table)) {
            if (!id.isEmpty() && text(row, "RECID").equals(id)) return row;
        }
        return null;
    }
}
