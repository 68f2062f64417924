// Stand-in for the business server, which cannot be had: the back-office actions of the core
// library's System Settings screens (app parameters, page widgets, stock images, banners, coupons,
// stock blacklist), done for real on records kept in memory, seeded from stub-backoffice.json.
// The pictures the screens upload (multipart forms) are kept and served back as the item's image.
package com.solrinix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrinix.stub.StubServer.Call;
import com.solrinix.stub.StubServer.Reply;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.solrinix.stub.StubStore.text;

/**
 * The actions, one method each, on this server's own copy of the seed rows; {@link #register}
 * puts them on the server's route map. They run under the lock of the server's store, as every
 * action does.
 */
final class BackOfficeActions {

    static final String REFUSED = StubActions.REFUSED;

    private static final String PARAMS = "app_params";
    private static final String WIDGETS = "app_widgets";
    private static final String CATEGORIES = "stock_categories";
    private static final String DEPARTMENTS = "stock_departments";
    private static final String PROPERTIES = "stock_properties";
    private static final String BANNERS = "app_banners";
    private static final String COUPONS = "app_coupons";
    private static final String STOCK = "stock_items";
    private static final String BLACKLIST = "stock_blacklist";

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Uploaded pictures: "APPIMAGES/<folder>/<code>/<subcode>" and "APPBANNER/<app>/<code>". */
    private final Map<String, byte[]> pictures = new HashMap<>();

    private BackOfficeActions(JsonObject data) {
        for (String name : new String[]{PARAMS, WIDGETS, CATEGORIES, DEPARTMENTS, PROPERTIES,
                BANNERS, COUPONS, STOCK, BLACKLIST}) {
            List<JsonObject> rows = new ArrayList<>();
            if (data.has(name)) {
                for (JsonElement e : data.getAsJsonArray(name)) rows.add(e.getAsJsonObject());
            }
            tables.put(name, rows);
        }
    }

    static void register(StubServer server) {
        BackOfficeActions a = new BackOfficeActions(StubStore.resource("stub-backoffice.json"));
        server.on("LOCAL-GET", "APP_PARAMS", a::appParams);
        server.on("LOCAL-PUT", "SAVE_APP_PARAM", a::saveAppParam);
        server.on("LOCAL-GET", "APPWIDGETLIST", a::appWidgets);
        server.on("LOCAL-PUT", "SAVE_APP_WIDGET", a::saveAppWidget);
        server.on("LOCAL-PUT", "REMOVE_APP_WIDGET", a::removeAppWidget);
        server.on("LOCAL-PUT", "CHANGE_APP_WIDGET_LINE", a::changeAppWidgetLine);
        server.on("LOCAL-STOCK", "STKCATEGORY", a::stockCategories);
        server.on("LOCAL-STOCK", "STKDEPT", a::stockDepartments);
        server.on("LOCAL-STOCK", "STKPROPERTY", a::stockProperties);
        server.on("LOCAL-PUT", "REMOVE_APP_IMAGE", a::removeAppImage);
        server.on("LOCAL-GET", "APP_BANNER", a::appBanners);
        server.on("LOCAL-PUT", "REMOVE_APP_BANNER", a::removeAppBanner);
        server.on("LOCAL-GET", "APP_COUPONS", a::appCoupons);
        server.on("LOCAL-PUT", "SAVE_APP_COUPON", a::saveAppCoupon);
        server.on("LOCAL-PUT", "REMOVE_APP_COUPON", a::removeAppCoupon);
        server.on("LOCAL-STOCK", "BLACKLIST_STOCK", a::stockBlacklist);
        server.on("LOCAL-PUT", "SAVE_STK_APPBLACKLIST", a::saveStockBlacklist);
        server.on("LOCAL-PUT", "REMOVE_STK_APPBLACKLIST", a::removeStockBlacklist);
        // Uploads are multipart forms posted to the bare path: their action is a field of the form.
        server.on("LOCAL-PUT", "", a::upload);
        server.on("LOCAL-IMAGE", "APPIMAGES/*", a::stockPicture);
        server.on("LOCAL-IMAGE", "APPBANNER/*", a::bannerPicture);
    }


    // ---- app parameters ----

    /** Parameters of the company "company" and module "mod_code"; "keyword" is the number or part of the name. */
    private Reply appParams(Call c) {
        String company = c.param("company");
        String module = c.param("mod_code");
        String keyword = c.param("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : table(PARAMS)) {
            if (!text(p, "CO").equalsIgnoreCase(company)) continue;
            if (!module.isEmpty() && !text(p, "MOD").equalsIgnoreCase(module)) continue;
            if (keyword.isEmpty() || text(p, "PARAMNO").equals(keyword) || StubActions.contains(p, keyword, "PARAMNAME")) rows.add(p);
        }
        rows.sort(Comparator.comparingInt(p -> p.get("PARAMNO").getAsInt()));
        return StubActions.page(c, rows, "Parameters");
    }

    /**
     * Sets parameter "paramno" of module "mod" and company "company" to "value": a choice takes
     * one of the keys of its FIELDDETAILS, a NUMBER field a number.
     */
    private Reply saveAppParam(Call c) {
        String number = c.param("paramno");
        JsonObject param = null;
        for (JsonObject p : table(PARAMS)) {
            if (text(p, "CO").equalsIgnoreCase(c.param("company")) && text(p, "MOD").equalsIgnoreCase(c.param("mod"))
                    && text(p, "PARAMNO").equals(number)) {
                param = p;
            }
        }
        if (param == null) {
            return Reply.error(REFUSED, "Parameter " + number + " of module " + c.param("mod") + " does not exist.");
        }
        String value = c.param("value");
        String details = text(param, "FIELDDETAILS");
        if (text(param, "FIELDTYPE").equals("C")) {
            String key = null;
            for (String option : details.split(";")) {
                String[] pair = option.split("=");
                if (pair.length == 2 && pair[0].equalsIgnoreCase(value)) key = pair[0];
            }
            if (key == null) {
                return Reply.error(REFUSED, "'" + value + "' is not one of the choices of parameter " + number + " (" + details + ").");
            }
            value = key;
        } else if (details.equals("NUMBER") && !value.matches("-?\\d+(\\.\\d+)?")) {
            return Reply.error(REFUSED, "Parameter " + number + " takes a number, not '" + value + "'.");
        }
        param.addProperty("PARAMVALUE", value);
        return Reply.json(Reply.success("Parameter " + number + " saved."));
    }

    // ---- page widgets ----

    /**
     * The promotions of an app by number, with their descriptions, as the server's own
     * APP_PROMOTIONS answers them (whichever class keeps the promotions).
     */
    private static Map<String, String> promotionNames(Call c, String app) throws Exception {
        Map<String, List<String>> query = new HashMap<>();
        query.put("app", List.of(app));
        query.put("keyword", List.of(""));
        Call ask = new Call(c.server, c.method, c.version, "LOCAL-GET", c.appId, "APP_PROMOTIONS", query, c.headers,
                new JsonObject());
        JsonObject answer = JsonParser.parseString(new String(c.server.ask("LOCAL-GET", "APP_PROMOTIONS", ask).data,
                StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String> names = new LinkedHashMap<>();
        if (answer.has("RESULT") && answer.get("RESULT").isJsonArray()) {
            for (JsonElement e : answer.getAsJsonArray("RESULT")) {
                JsonObject p = e.getAsJsonObject();
                String name = text(p, "CPR_DESCRIPTION").isEmpty() ? text(p, "VAR_DESCRIPTION") : text(p, "CPR_DESCRIPTION");
                names.put(text(p, "PROMOTION").toUpperCase(Locale.ROOT), name);
            }
        }
        return names;
    }

    /**
     * The widgets of page "page" of app "app" in line order, a promotion widget with its
     * promotion's name (PARAM_NAME); "keyword" is part of the type or description, and
     * "only_visible=Y" leaves out the hidden ones.
     */
    private Reply appWidgets(Call c) throws Exception {
        String app = c.param("app");
        String page = c.param("page");
        String keyword = c.param("keyword").toLowerCase(Locale.ROOT);
        boolean onlyVisible = c.param("only_visible").equalsIgnoreCase("Y");
        Map<String, String> promotions = promotionNames(c, app);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : table(WIDGETS)) {
            if (!text(w, "APP").equalsIgnoreCase(app) || !text(w, "PAGE").equalsIgnoreCase(page)) continue;
            if (onlyVisible && !text(w, "DISPLAY").equalsIgnoreCase("Y")) continue;
            if (!keyword.isEmpty() && !StubActions.contains(w, keyword, "TYPE", "DESCRIPTION")) continue;
            JsonObject row = w.deepCopy();
            String name = promotions.get(text(w, "PARAM").toUpperCase(Locale.ROOT));
            row.addProperty("PARAM_NAME", text(w, "TYPE").equalsIgnoreCase("PROMOTION") && name != null ? name : "");
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject w) -> w.get("LINE").getAsInt()).thenComparingInt(w -> w.get("RECID").getAsInt()));
        return StubActions.page(c, rows, "Widgets");
    }

    /**
     * Saves a widget: "id" 0 adds one to page "page" of app "app" (on the line after the last
     * when "line" is not above 0), another id changes that widget. A promotion widget needs a
     * promotion of its app in "param"; "max_items" must be above 0.
     */
    private Reply saveAppWidget(Call c) throws Exception {
        int id = StubActions.number(c.param("id"));
        JsonObject widget = null;
        if (id > 0) {
            widget = findById(WIDGETS, id);
            if (widget == null) return Reply.error(REFUSED, "Widget " + id + " does not exist.");
        }
        String app = widget == null ? c.param("app").toUpperCase(Locale.ROOT) : text(widget, "APP");
        String page = widget == null ? c.param("page").toUpperCase(Locale.ROOT) : text(widget, "PAGE");
        String type = widget == null ? c.param("type").toUpperCase(Locale.ROOT) : text(widget, "TYPE");
        String layout = c.param("layout").toUpperCase(Locale.ROOT);
        String param = c.param("param");
        if (app.isEmpty() || page.isEmpty() || type.isEmpty()) {
            return Reply.error(REFUSED, "A widget needs an app, a page and a type.");
        }
        if (!layout.equals("GRID") && !layout.equals("CAROUSEL")) {
            return Reply.error(REFUSED, "The layout must be GRID or CAROUSEL, not '" + c.param("layout") + "'.");
        }
        if (StubActions.number(c.param("max_items")) <= 0) {
            return Reply.error(REFUSED, "A widget must show at least one item (max items is '" + c.param("max_items") + "').");
        }
        if (type.equals("PROMOTION") && !promotionNames(c, app).containsKey(param.toUpperCase(Locale.ROOT))) {
            return Reply.error(REFUSED, "'" + param + "' is no promotion of app " + app + ".");
        }
        int line = StubActions.number(c.param("line"));
        if (line <= 0) {
            line = 0;
            for (JsonObject w : table(WIDGETS)) {
                if (w != widget && text(w, "APP").equals(app) && text(w, "PAGE").equals(page)) {
                    line = Math.max(line, w.get("LINE").getAsInt());
                }
            }
            line++;
        }
        boolean isNew = widget == null;
        if (isNew) {
            widget = new JsonObject();
            widget.addProperty("APP", app);
            widget.addProperty("PAGE", page);
            widget.addProperty("TYPE", type);
        }
        widget.addProperty("LINE", line);
        widget.addProperty("DESCRIPTION", c.param("desc"));
        widget.addProperty("LAYOUT", layout);
        widget.addProperty("MAX_ITEMS", StubActions.number(c.param("max_items")));
        widget.addProperty("DISPLAY", c.param("display").equalsIgnoreCase("Y") ? "Y" : "N");
        widget.addProperty("VIEW_MORE", c.param("view_more").equalsIgnoreCase("Y") ? "Y" : "N");
        widget.addProperty("PARAM", type.equals("PROMOTION") ? param.toUpperCase(Locale.ROOT) : "");
        widget.addProperty("DTO", now("yyyy/MM/dd HH:mm:ss"));
        if (isNew) insert(WIDGETS, widget);
        return Reply.json(Reply.success("Widget " + text(widget, "RECID") + " saved on line " + line + "."));
    }

    private Reply removeAppWidget(Call c) {
        return remove(c, WIDGETS, "Widget");
    }

    /**
     * Moves widget "recid" to line "line" and widget "old_recid" to line "old_line"; both must be
     * on page "page" of app "app".
     */
    private Reply changeAppWidgetLine(Call c) {
        JsonObject moved = findById(WIDGETS, StubActions.number(c.param("recid")));
        JsonObject other = findById(WIDGETS, StubActions.number(c.param("old_recid")));
        for (JsonObject w : new JsonObject[]{moved, other}) {
            if (w == null || !text(w, "APP").equalsIgnoreCase(c.param("app")) || !text(w, "PAGE").equalsIgnoreCase(c.param("page"))) {
                return Reply.error(REFUSED, "Widgets " + c.param("recid") + " and " + c.param("old_recid")
                        + " are not both on page " + c.param("page") + " of app " + c.param("app") + ".");
            }
        }
        int line = StubActions.number(c.param("line"));
        int oldLine = StubActions.number(c.param("old_line"));
        if (line <= 0 || oldLine <= 0) {
            return Reply.error(REFUSED, "Lines are numbered from 1.");
        }
        moved.addProperty("LINE", line);
        other.addProperty("LINE", oldLine);
        return Reply.json(Reply.success("Widget " + c.param("recid") + " is on line " + line + ", widget "
                + c.param("old_recid") + " on line " + oldLine + "."));
    }

    // ---- stock pictures ----

    /** Categories of the company "co": level "no" and parent category "parent" when given, "keyword" in code or description. */
    private Reply stockCategories(Call c) {
        String level = c.param("no");
        String parent = c.param("parent");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : table(CATEGORIES)) {
            if (!text(g, "CO").equalsIgnoreCase(c.param("co"))) continue;
            if (!level.isEmpty() && !text(g, "NO").equals(level)) continue;
            if (!parent.isEmpty() && !text(g, "PARENT").equalsIgnoreCase(parent)) continue;
            if (matches(c, g, "CODE", "DESCRIPTION")) rows.add(g);
        }
        return StubActions.page(c, rows, "Categories");
    }

    private Reply stockDepartments(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : table(DEPARTMENTS)) {
            if (text(d, "CO").equalsIgnoreCase(c.param("co")) && matches(c, d, "DEPTCODE", "DESCRIPTION")) rows.add(d);
        }
        return StubActions.page(c, rows, "Departments");
    }

    /** Property values of the company "co", of property "propno" when given. */
    private Reply stockProperties(Call c) {
        String property = c.param("propno");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : table(PROPERTIES)) {
            if (!text(p, "CO").equalsIgnoreCase(c.param("co"))) continue;
            if (!property.isEmpty() && !text(p, "PROPNO").equals(property)) continue;
            if (matches(c, p, "PROPCODE", "PROPDESCRIPTION")) rows.add(p);
        }
        return StubActions.page(c, rows, "Properties");
    }

    /**
     * Keeps the uploaded picture of a category, department or property value of the company
     * "co" ("folder" CAT, DEPT or PROP, "code", "subcode": the property number, else the code
     * again).
     */
    private Reply saveAppImage(Form form) {
        String folder = form.field("folder").toUpperCase(Locale.ROOT);
        String code = form.field("code");
        String subcode = form.field("subcode").isEmpty() ? code : form.field("subcode");
        if (stockItem(form.field("co"), folder, code, subcode) == null) {
            return Reply.error(REFUSED, "There is no " + folderName(folder) + " '" + code + "' to keep a picture for.");
        }
        Reply refused = checkPicture(form, true);
        if (refused != null) return refused;
        pictures.put(stockPictureKey(folder, code, subcode), form.files.get(0));
        return Reply.json(Reply.success("Picture of " + folderName(folder) + " " + code + " saved."));
    }

    private Reply removeAppImage(Call c) {
        String folder = c.param("folder").toUpperCase(Locale.ROOT);
        String code = c.param("code");
        String subcode = c.param("subcode").isEmpty() ? code : c.param("subcode");
        if (pictures.remove(stockPictureKey(folder, code, subcode)) == null) {
            return Reply.error(REFUSED, "The " + folderName(folder) + " '" + code + "' has no picture to remove.");
        }
        return Reply.json(Reply.success("Picture of " + folderName(folder) + " " + code + " removed."));
    }

    /** {@code V1/LOCAL-IMAGE/<app>/APPIMAGES/<folder>/<code>[/<subcode>]}: the kept picture. */
    private Reply stockPicture(Call c) {
        String[] path = c.action.split("/");
        if (path.length < 3) return Reply.error("404", "No picture is named by " + c.action + ".");
        String subcode = path.length > 3 ? path[3] : path[2];
        return picture(stockPictureKey(path[1].toUpperCase(Locale.ROOT), path[2], subcode), c.action);
    }

    private JsonObject stockItem(String co, String folder, String code, String subcode) {
        switch (folder) {
            case "CAT":
                for (JsonObject g : table(CATEGORIES)) {
                    if (text(g, "CO").equalsIgnoreCase(co) && text(g, "CODE").equalsIgnoreCase(code)) return g;
                }
                return null;
            case "DEPT":
                for (JsonObject d : table(DEPARTMENTS)) {
                    if (text(d, "CO").equalsIgnoreCase(co) && text(d, "DEPTCODE").equalsIgnoreCase(code)) return d;
                }
                return null;
            case "PROP":
                for (JsonObject p : table(PROPERTIES)) {
                    if (text(p, "CO").equalsIgnoreCase(co) && text(p, "PROPCODE").equalsIgnoreCase(code)
                            && text(p, "PROPNO").equals(subcode)) {
                        return p;
                    }
                }
                return null;
            default:
                return null;
        }
    }

    private static String folderName(String folder) {
        switch (folder) {
            case "CAT": return "category";
            case "DEPT": return "department";
            case "PROP": return "property value";
            default: return "item of folder '" + folder + "'";
        }
    }

    private static String stockPictureKey(String folder, String code, String subcode) {
        return "APPIMAGES/" + folder + "/" + code.toUpperCase(Locale.ROOT) + "/" + subcode.toUpperCase(Locale.ROOT);
    }

    // ---- banners ----

    /** Banners of the app "app"; "keyword" is part of the code or description. */
    private Reply appBanners(Call c) {
        String app = c.param("app");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : table(BANNERS)) {
            if (text(b, "APPID").equalsIgnoreCase(app) && matches(c, b, "CODE", "DESCRIPTION")) rows.add(b);
        }
        return StubActions.page(c, rows, "Banners");
    }

    /**
     * Saves banner "code" of app "app" with its description and dates ("from" and "to",
     * yyyy/MM/dd, not the wrong way round): a new code needs its picture, an existing one keeps
     * its picture unless a new one comes with the form.
     */
    private Reply saveAppBanner(Form form) {
        String app = form.field("app").toUpperCase(Locale.ROOT);
        String code = form.field("code").toUpperCase(Locale.ROOT);
        if (app.isEmpty() || code.isEmpty()) {
            return Reply.error(REFUSED, "A banner needs an app and a code.");
        }
        Reply refused = checkDates(form.field("from"), form.field("to"));
        if (refused != null) return refused;
        JsonObject banner = null;
        for (JsonObject b : table(BANNERS)) {
            if (text(b, "APPID").equals(app) && text(b, "CODE").equalsIgnoreCase(code)) banner = b;
        }
        refused = checkPicture(form, banner == null);
        if (refused != null) return refused;
        boolean isNew = banner == null;
        if (isNew) {
            banner = new JsonObject();
            banner.addProperty("APPID", app);
            banner.addProperty("CODE", code);
        }
        banner.addProperty("DESCRIPTION", form.field("description"));
        banner.addProperty("FROMDATE", form.field("from"));
        banner.addProperty("TODATE", form.field("to"));
        if (!form.files.isEmpty()) pictures.put(bannerPictureKey(app, code), form.files.get(0));
        if (isNew) insert(BANNERS, banner);
        return Reply.json(Reply.success("Banner " + code + " saved."));
    }

    private Reply removeAppBanner(Call c) {
        JsonObject banner = findById(BANNERS, StubActions.number(c.param("id")));
        if (banner != null) pictures.remove(bannerPictureKey(text(banner, "APPID"), text(banner, "CODE")));
        return remove(c, BANNERS, "Banner");
    }

    /** {@code V1/LOCAL-IMAGE/<app>/APPBANNER/<code>}: the kept picture of the app's banner. */
    private Reply bannerPicture(Call c) {
        String[] path = c.action.split("/");
        if (path.length < 2) return Reply.error("404", "No banner is named by " + c.action + ".");
        return picture(bannerPictureKey(c.appId, path[1]), c.appId + "/" + c.action);
    }

    private static String bannerPictureKey(String app, String code) {
        return "APPBANNER/" + app.toUpperCase(Locale.ROOT) + "/" + code.toUpperCase(Locale.ROOT);
    }

    // ---- coupons ----

    /** Coupons of the company "co"; "keyword" is part of the code or description. */
    private Reply appCoupons(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : table(COUPONS)) {
            if (text(k, "CO").equalsIgnoreCase(c.param("co")) && matches(c, k, "CODE", "DESCRIPTION")) rows.add(k);
        }
        return StubActions.page(c, rows, "Coupons");
    }

    /**
     * Saves a coupon of the company "co": "id" 0 adds coupon "code" (a code the company does not
     * use yet), another id changes that coupon. "amount" is the discount times 1000 and must be
     * above 0; the dates are yyyy/MM/dd, not the wrong way round.
     */
    private Reply saveAppCoupon(Call c) {
        String co = c.param("co");
        int id = StubActions.number(c.param("id"));
        String code = c.param("code").toUpperCase(Locale.ROOT);
        JsonObject coupon = null;
        if (id > 0) {
            coupon = findById(COUPONS, id);
            if (coupon == null || !text(coupon, "CO").equalsIgnoreCase(co)) {
                return Reply.error(REFUSED, "Coupon " + id + " does not exist.");
            }
        } else {
            if (code.isEmpty()) return Reply.error(REFUSED, "A coupon needs a code.");
            for (JsonObject k : table(COUPONS)) {
                if (text(k, "CO").equalsIgnoreCase(co) && text(k, "CODE").equals(code)) {
                    return Reply.error(REFUSED, "Coupon code " + code + " is already in use.");
                }
            }
        }
        double amount;
        try {
            amount = Math.round(Double.parseDouble(c.param("amount"))) / 1000.0;
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return Reply.error(REFUSED, "The coupon's discount must be above 0.");
        }
        Reply refused = checkDates(c.param("from"), c.param("to"));
        if (refused != null) return refused;
        boolean isNew = coupon == null;
        if (isNew) {
            coupon = new JsonObject();
            coupon.addProperty("CO", co.toUpperCase(Locale.ROOT));
            coupon.addProperty("CODE", code);
            coupon.addProperty("STATUS", "A");
            coupon.addProperty("LAST_TXTP", "");
            coupon.addProperty("LAST_DOCNO", "");
            coupon.addProperty("CREATEDATE", now("yyyy/MM/dd"));
            coupon.addProperty("CREATETIME", now("HH:mm:ss"));
            coupon.addProperty("CREATEUSER", c.param("usercode"));
        }
        coupon.addProperty("DESCRIPTION", c.param("desc"));
        coupon.addProperty("AMOUNT", amount);
        coupon.addProperty("FROMDATE", c.param("from"));
        coupon.addProperty("TODATE", c.param("to"));
        if (isNew) insert(COUPONS, coupon);
        return Reply.json(Reply.success("Coupon " + text(coupon, "CODE") + " saved."));
    }

    private Reply removeAppCoupon(Call c) {
        return remove(c, COUPONS, "Coupon");
    }

    // ---- stock blacklist ----

    /** Stock kept out of the app "app" for the company "co"; "keyword" is part of the stock code or description. */
    private Reply stockBlacklist(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : table(BLACKLIST)) {
            if (text(s, "APP").equalsIgnoreCase(c.param("app")) && text(s, "CO").equalsIgnoreCase(c.param("co"))
                    && matches(c, s, "STOCKCODE", "DESCRIPTION")) {
                rows.add(s);
            }
        }
        return StubActions.page(c, rows, "Blacklisted stock");
    }

    /** Keeps stock item "stockcode" of the company "co" out of the app "app", once. */
    private Reply saveStockBlacklist(Call c) {
        String co = c.param("co");
        String app = c.param("app").toUpperCase(Locale.ROOT);
        String stockCode = c.param("stockcode");
        JsonObject item = null;
        for (JsonObject s : table(STOCK)) {
            if (text(s, "CO").equalsIgnoreCase(co) && text(s, "STOCKCODE").equalsIgnoreCase(stockCode)) item = s;
        }
        if (app.isEmpty() || item == null) {
            return Reply.error(REFUSED, "There is no stock item '" + stockCode + "' to blacklist.");
        }
        for (JsonObject s : table(BLACKLIST)) {
            if (text(s, "APP").equals(app) && text(s, "CO").equalsIgnoreCase(co) && text(s, "STOCKCODE").equalsIgnoreCase(stockCode)) {
                return Reply.error(REFUSED, text(item, "STOCKCODE") + " is already blacklisted on " + app + ".");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("APP", app);
        row.addProperty("CO", text(item, "CO"));
        row.addProperty("STOCKCODE", text(item, "STOCKCODE"));
        row.addProperty("DESCRIPTION", text(item, "DESCRIPTION"));
        insert(BLACKLIST, row);
        return Reply.json(Reply.success(text(item, "STOCKCODE") + " is blacklisted on " + app + "."));
    }

    private Reply removeStockBlacklist(Call c) {
        return remove(c, BLACKLIST, "Blacklist entry");
    }

    // ---- uploads ----

    /** A multipart form posted to LOCAL-PUT: SAVE_APP_IMAGE or SAVE_APP_BANNER, by its "action" field. */
    private Reply upload(Call c) throws IOException {
        Form form = Form.parse(c.header("Content-Type"), c.raw);
        String action = form.field("action");
        if (action.equalsIgnoreCase("SAVE_APP_IMAGE")) return saveAppImage(form);
        if (action.equalsIgnoreCase("SAVE_APP_BANNER")) return saveAppBanner(form);
        return Reply.error("404", "Unknown action '" + action + "' on LOCAL-PUT.");
    }

    /** A refusal when the form carries no picture (and one is needed) or a file that is no picture; else null. */
    private static Reply checkPicture(Form form, boolean needed) {
        if (form.files.isEmpty()) {
            return needed ? Reply.error(REFUSED, "No picture came with the form.") : null;
        }
        if (pictureType(form.files.get(0)) == null) {
            return Reply.error(REFUSED, "The file that came with the form is not a picture.");
        }
        return null;
    }

    private Reply picture(String key, String name) {
        byte[] data = pictures.get(key);
        if (data == null) return Reply.error("404", "No picture is kept for " + name + ".");
        return Reply.bytes(pictureType(data), data);
    }

    private static String pictureType(byte[] data) {
        try {
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
            return type != null && type.startsWith("image/") ? type : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The fields and files of a multipart/form-data body (RFC 7578), split at the boundary that
     * its Content-Type names. A part with a file name is a file; the others are text fields.
     */
    static final class Form {
        private static final Pattern PARAMETER = Pattern.compile(";\\s*([\\w*-]+)\\s*=\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^;\\s]*)");

        final Map<String, String> fields = new LinkedHashMap<>();
        final List<byte[]> files = new ArrayList<>();

        /** A text field, trimmed; "" when absent. */
        String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }

        static Form parse(String contentType, byte[] body) throws IOException {
            if (!contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                throw new IOException("The request is not a multipart form (Content-Type: " + contentType + ").");
            }
            String boundary = parameter(contentType, "boundary");
            if (boundary == null || boundary.isEmpty()) {
                throw new IOException("The multipart form names no boundary.");
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] partEnd = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            Form form = new Form();
            int at = indexOf(body, delimiter, 0);
            if (at < 0) throw new IOException("The multipart form has no part.");
            at += delimiter.length;
            while (!(at + 1 < body.length && body[at] == '-' && body[at + 1] == '-')) {
                int lineEnd = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
                if (lineEnd < 0) throw new IOException("A part of the multipart form is cut short.");
                int headersStart = lineEnd + 2;
                int headersEnd = startsWith(body, headersStart, "\r\n") ? headersStart
                        : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                if (headersEnd < 0) throw new IOException("A part of the multipart form has no end to its headers.");
                int contentStart = headersEnd + (headersEnd == headersStart ? 2 : 4);
                int contentEnd = indexOf(body, partEnd, contentStart);
                if (contentEnd < 0) throw new IOException("A part of the multipart form is not closed by its boundary.");
                form.add(new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8),
                        Arrays.copyOfRange(body, contentStart, contentEnd));
                at = contentEnd + partEnd.length;
            }
            return form;
        }

        private void add(String headers, byte[] content) {
            String disposition = "";
            for (String header : headers.split("\r\n")) {
                int colon = header.indexOf(':');
                if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Content-Disposition")) {
                    disposition = header.substring(colon + 1).trim();
                }
            }
            String name = parameter(disposition, "name");
            if (name == null) return;
            if (parameter(disposition, "filename") != null) {
                files.add(content);
            } else {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }

        /** A parameter of a header value ("form-data; name=\"x\""), unquoted; null when absent. */
        private static String parameter(String headerValue, String name) {
            Matcher m = PARAMETER.matcher(headerValue);
            while (m.find()) {
                if (m.group(1).equalsIgnoreCase(name)) {
                    return m.group(3) != null ? m.group(3).replaceAll("\\\\(.)", "$1") : m.group(2);
                }
            }
            return null;
        }

        private static boolean startsWith(byte[] data, int from, String text) {
            byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
            if (from + bytes.length > data.length) return false;
            for (int i = 0; i < bytes.length; i++) {
                if (data[from + i] != bytes[i]) return false;
            }
            return true;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }

    // ---- helpers ----

    private List<JsonObject> table(String name) {
        return tables.get(name);
    }

    private JsonObject findById(String table, int id) {
        for (JsonObject row : table(table)) {
            if (row.get("RECID").getAsInt() == id) return row;
        }
        return null;
    }

    /** Adds the row with the next RECID of its table. */
    private void insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject r : table(table)) max = Math.max(max, r.get("RECID").getAsInt());
        row.addProperty("RECID", max + 1);
        table(table).add(row);
    }

    /** Removes the row whose RECID is the "id" parameter. */
    private Reply remove(Call c, String table, String what) {
        JsonObject row = findById(table, StubActions.number(c.param("id")));
        if (row == null) return Reply.error(REFUSED, what + " " + c.param("id") + " does not exist.");
        table(table).remove(row);
        return Reply.json(Reply.success(what + " " + c.param("id") + " removed."));
    }

    /** True when the "keyword" parameter is empty or part of one of the fields (ignoring case). */
    private static boolean matches(Call c, JsonObject row, String... fields) {
        String keyword = c.param("keyword").toLowerCase(Locale.ROOT);
        return keyword.isEmpty() || StubActions.contains(row, keyword, fields);
    }

    /** A refusal when "from" or "to" is no yyyy/MM/dd date or "to" comes before "from"; else null. */
    private static Reply checkDates(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT);
        format.setLenient(false);
        Date start;
        Date end;
        try {
            start = format.parse(from);
            end = format.parse(to);
        } catch (ParseException e) {
            return Reply.error(REFUSED, "The dates must be given as yyyy/MM/dd (from '" + from + "', to '" + to + "').");
        }
        if (end.before(start)) {
            return Reply.error(REFUSED, "The end date " + to + " comes before the start date " + from + ".");
        }
        return null;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }
}
