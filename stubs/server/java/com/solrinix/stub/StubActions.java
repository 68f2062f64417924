// Stand-in for the business server, which cannot be had: the actions the app's jobs call, each
// done for real on the records of StubStore. It grants no licence: a right sign-in is refused with
// the app-blocked code 707.
package com.solrinix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrinix.stub.StubServer.Call;
import com.solrinix.stub.StubServer.Reply;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import static com.solrinix.stub.StubStore.text;

/** The actions, one method each; {@link #register} puts them on the server's route map. */
final class StubActions {

    /** CODE of a refused request (wrong password, unknown record, missing field). */
    static final String REFUSED = "1";
    /** CODE of the app-blocked answer a sign-in gets: no licence is held. */
    static final String BLOCKED = "707";

    private StubActions() {
    }

    static void register(StubServer server) {
        server.on("LOCAL-AUTH", "setup", StubActions::setup);
        server.on("LOCAL-AUTH", "SIGNIN", StubActions::signIn);
        server.on("LOCAL-AUTH", "CHANGE_PWD", StubActions::changePassword);
        server.on("LOCAL-AUTH", "RELEASE_LICENSE", StubActions::releaseLicence);
        server.on("LOCAL-GET", "BRANCHES", StubActions::branches);
        server.on("LOCAL-GET", "ONLINECUST", c -> byCellphone(c, StubStore.ONLINE_CUSTOMERS, "Online customers"));
        server.on("LOCAL-GET", "DEBTOR", c -> byCellphone(c, StubStore.DEBTORS, "Debtors"));
        server.on("LOCAL-ACCOUNTS", "DEBAREA", StubActions::debtorAreas);
        server.on("GET-VIP", "VIPSTORES", StubActions::vipStores);
        server.on("GET-VIP", "VIPMEMBERS", StubActions::vipMembers);
        server.on("PUT-VIP", "SAVE_VIPMEMBER", StubActions::saveVipMember);
        server.on("LOCAL-TERMINAL-PUT", "SAVE_SYSAUDIT", StubActions::saveAudits);
        server.on("LOCAL-IMAGE", "IMAGESMALL", StubActions::image);
    }

    // ---- LOCAL-AUTH ----

    /**
     * Registration. The cloud request (GET) names the client's servers and database; the local
     * request (POST, the cloud's database settings in {"db":{...}}) confirms them with this
     * server's own values. Both need a registered client code.
     */
    private static Reply setup(Call c) {
        String code = c.param("client");
        JsonObject client = c.store().findRow(StubStore.CLIENTS, "CLIENT", code);
        if (code.isEmpty() || client == null) {
            return Reply.error(REFUSED, "Client ID '" + code + "' is not registered.");
        }
        JsonObject answer = Reply.success("Client " + text(client, "CLIENT") + " found.");
        answer.addProperty("NAME", text(client, "NAME"));
        if (c.method.equalsIgnoreCase("GET")) {
            String protocol = text(client, "LOCAL_PROTOCOL").isEmpty() ? "https://" : text(client, "LOCAL_PROTOCOL");
            String localServer = text(client, "LOCAL_SVR");
            if (localServer.isEmpty()) {
                // this same stand-in plays the client's local server, on the port of its protocol
                int port = protocol.startsWith("https") ? c.server().httpsPort() : c.server().httpPort();
                localServer = c.hostName() + ":" + port;
            }
            answer.addProperty("SERVER_TYPE", text(client, "SERVER_TYPE"));
            answer.addProperty("LOCAL_PROTOCOL", protocol);
            answer.addProperty("LOCAL_SVR", localServer);
            answer.addProperty("CO", text(client, "CO"));
            answer.addProperty("BRANCH", text(client, "BRANCH"));
            answer.addProperty("CLIENT", text(client, "CLIENT"));
        }
        for (String field : new String[]{"DB_HOST", "DB_PORT", "DB_NAME", "DB_USER", "DB_PWD"}) {
            answer.addProperty(field, text(client, field));
        }
        return Reply.json(answer);
    }

    /**
     * Checks the client, the user and the password for real. A wrong user or password is refused
     * as such; a right one is refused with 707, for no licence is held here. Nothing in the
     * request (by_pass_key included) changes that.
     */
    private static Reply signIn(Call c) {
        String code = c.param("client");
        if (code.isEmpty() || c.store().findRow(StubStore.CLIENTS, "CLIENT", code) == null) {
            return Reply.error(REFUSED, "Client ID '" + code + "' is not registered.");
        }
        JsonObject user = checkedUser(c, c.param("user"), c.param("password"));
        if (user == null) {
            return Reply.error(REFUSED, "The user code or password is wrong.");
        }
        if (!text(user, "STATUS").equalsIgnoreCase("A")) {
            return Reply.error(REFUSED, "User " + text(user, "USERCODE") + " is not active.");
        }
        return Reply.error(BLOCKED, "No licence is held for " + c.appId.toUpperCase(Locale.ROOT)
                + " on client " + code.toUpperCase(Locale.ROOT)
                + ": this server grants no licence, so the app is blocked.");
    }

    /** The user whose code and password match (the password ignoring case, as the app's offline check), or null. */
    private static JsonObject checkedUser(Call c, String userCode, String password) {
        JsonObject user = userCode.isEmpty() ? null : c.store().findRow(StubStore.USERS, "USERCODE", userCode);
        if (user == null) return null;
        String stored = text(user, "USERPSWD");
        return !stored.isEmpty() && stored.equalsIgnoreCase(password) ? user : null;
    }

    private static Reply changePassword(Call c) {
        JsonObject user = checkedUser(c, c.param("user"), c.param("old-pwd"));
        if (user == null) {
            return Reply.error(REFUSED, "The user code or old password is wrong.");
        }
        String newPassword = c.param("new-pwd");
        if (newPassword.isEmpty()) {
            return Reply.error(REFUSED, "The new password may not be empty.");
        }
        if (!newPassword.equals(c.param("new-cpwd"))) {
            return Reply.error(REFUSED, "The new password and its confirmation differ.");
        }
        user.addProperty("USERPSWD", newPassword);
        user.addProperty("CHANGE_PWD", "N");
        return Reply.json(Reply.success("The password of " + text(user, "USERCODE") + " is changed."));
    }

    /** The release of a device's licence at sign-out: none is ever held here, so none is released. */
    private static Reply releaseLicence(Call c) {
        String code = c.param("client");
        if (code.isEmpty() || c.store().findRow(StubStore.CLIENTS, "CLIENT", code) == null) {
            return Reply.error(REFUSED, "Client ID '" + code + "' is not registered.");
        }
        return Reply.json(Reply.success("No licence is held by this device, so none was released."));
    }

    // ---- lists and look-ups ----

    /** Branches: "keyword" (a company or branch code, or part of a branch name), "branch_code", paging. */
    private static Reply branches(Call c) {
        String keyword = c.param("keyword").toLowerCase(Locale.ROOT);
        String branchCode = c.param("branch_code");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : c.store().table(StubStore.BRANCHES)) {
            boolean keywordMatches = keyword.isEmpty() || text(b, "CO").equalsIgnoreCase(keyword)
                    || text(b, "BRANCH").equalsIgnoreCase(keyword) || contains(b, keyword, "BRNAME", "SHORTNAME");
            if (keywordMatches && (branchCode.isEmpty() || text(b, "BRANCH").equalsIgnoreCase(branchCode))) {
                rows.add(b);
            }
        }
        return page(c, rows, "Branches");
    }

    private static Reply debtorAreas(Call c) {
        return page(c, c.store().table(StubStore.AREAS), "Areas");
    }

    private static Reply vipStores(Call c) {
        return page(c, c.store().table(StubStore.VIP_STORES), "VIP stores");
    }

    /** Online customers or debtors whose CELLPHONE is the "cellphone" parameter. */
    private static Reply byCellphone(Call c, String table, String what) {
        String cellphone = c.param("cellphone");
        if (cellphone.isEmpty()) {
            return Reply.error(REFUSED, what + " are looked up by cellphone number, and none was given.");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : c.store().table(table)) {
            if (text(row, "CELLPHONE").equals(cellphone)) rows.add(row);
        }
        return page(c, rows, what);
    }

    /**
     * VIP members of a branch category ("branch_category", when given): by VIP number
     * ("vipnum"), else by card number ("cardno"), else a list by "keyword" (part of the VIP
     * number, card, name, cellphone, e-mail or ID number) of the company "vip_co" and source
     * branch "vip_branch" when given, sorted by name, paged with "pagination=Y".
     */
    private static Reply vipMembers(Call c) {
        String category = c.param("branch_category");
        String vipNo = c.param("vipnum");
        String cardNo = c.param("cardno");
        String keyword = c.param("keyword").toLowerCase(Locale.ROOT);
        String co = c.param("vip_co");
        String branch = c.param("vip_branch");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : c.store().table(StubStore.VIP_MEMBERS)) {
            if (!category.isEmpty() && !text(m, "BRANCHCATEGORY").equalsIgnoreCase(category)) continue;
            boolean matches;
            if (!vipNo.isEmpty()) {
                matches = text(m, "VIPNO").equalsIgnoreCase(vipNo);
            } else if (!cardNo.isEmpty()) {
                matches = text(m, "VIPCARDNO").equalsIgnoreCase(cardNo);
            } else {
                matches = (keyword.isEmpty() || contains(m, keyword, "VIPNO", "VIPCARDNO", "NAME", "CELLNO", "EMAIL", "IDNO"))
                        && (co.isEmpty() || text(m, "CO").equalsIgnoreCase(co))
                        && (branch.isEmpty() || text(m, "SOURCEBRANCH").equalsIgnoreCase(branch));
            }
            if (matches) rows.add(m);
        }
        rows.sort(Comparator.comparing((JsonObject m) -> text(m, "NAME").toLowerCase(Locale.ROOT))
                .thenComparing(m -> text(m, "VIPNO")));
        return page(c, rows, "Members");
    }

    // ---- saving ----

    /**
     * Saves a VIP member: without "vipnum" a new member with the next VIP number, else the
     * member with that number is updated. Name, cellphone and card are required; a card may
     * belong to one member of a branch category only.
     */
    private static Reply saveVipMember(Call c) {
        String vipNo = c.param("vipnum");
        String name = c.param("name");
        String cellphone = c.param("cellphone");
        String card = c.param("vipcard");
        String category = c.param("branchcategory");
        if (name.isEmpty() || cellphone.isEmpty() || card.isEmpty()) {
            return Reply.error(REFUSED, "A member needs a name, a cellphone number and a VIP card number.");
        }
        StubStore store = c.store();
        JsonObject member = null;
        if (!vipNo.isEmpty()) {
            member = store.findRow(StubStore.VIP_MEMBERS, "VIPNO", vipNo);
            if (member == null) {
                return Reply.error(REFUSED, "VIP member " + vipNo + " does not exist.");
            }
        }
        for (JsonObject other : store.table(StubStore.VIP_MEMBERS)) {
            if (other != member && text(other, "VIPCARDNO").equalsIgnoreCase(card)
                    && text(other, "BRANCHCATEGORY").equalsIgnoreCase(
                    member == null ? category : text(member, "BRANCHCATEGORY"))) {
                return Reply.error(REFUSED, "VIP card " + card + " already belongs to member "
                        + text(other, "VIPNO") + ".");
            }
        }
        boolean isNew = member == null;
        if (isNew) {
            member = new JsonObject();
            member.addProperty("VIPNO", nextVipNumber(store));
            member.addProperty("BRANCHCATEGORY", category);
            member.addProperty("DATEJOINED", new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).format(new Date()));
            member.addProperty("STATUS", "A");
            for (String field : new String[]{"TELEPHONE", "VIPPACKCODE", "VIPGRADECODE", "VENDORCARDNO", "DEBACCOUNT"}) {
                member.addProperty(field, "");
            }
            member.addProperty("BALANCE_POINTS", 0);
            member.addProperty("GAIN_POINTS", 0);
            member.addProperty("SWIPES", 0);
        }
        member.addProperty("CO", c.param("vip_co"));
        member.addProperty("SOURCEBRANCH", c.param("vip_branch"));
        member.addProperty("VIPCARDNO", card);
        member.addProperty("NAME", name);
        member.addProperty("TITLE", c.param("title"));
        member.addProperty("ADDRESS1", c.param("address1"));
        member.addProperty("ADDRESS2", c.param("address2"));
        member.addProperty("ADDRESS3", c.param("address3"));
        member.addProperty("ADDRESS4", c.param("address4"));
        member.addProperty("POSTCODE", c.param("postcode"));
        member.addProperty("CELLNO", cellphone);
        member.addProperty("EMAIL", c.param("email"));
        member.addProperty("BIRTHDATE", c.param("dob"));
        member.addProperty("IDNO", c.param("idnum"));
        member.addProperty("GENDER", c.param("gender"));
        member.addProperty("AREA", c.param("area"));
        member.addProperty("SUBURB", c.param("suburb"));
        member.addProperty("VIPCATCODE", c.param("category"));
        member.addProperty("DTOUSER", c.param("usercode"));
        if (isNew) store.insert(StubStore.VIP_MEMBERS, member);
        JsonObject answer = Reply.success((isNew ? "New member " : "Member ") + text(member, "VIPNO") + " saved.");
        answer.addProperty("VIPNUM", text(member, "VIPNO"));
        return Reply.json(answer);
    }

    /** The highest number among the members' VIP numbers plus one, with the data file's prefix and width. */
    private static String nextVipNumber(StubStore store) {
        String prefix = store.setting("vip_number_prefix");
        String digits = store.setting("vip_number_digits");
        long max = 0;
        for (JsonObject m : store.table(StubStore.VIP_MEMBERS)) {
            String number = text(m, "VIPNO").replaceAll("\\D", "");
            if (!number.isEmpty()) max = Math.max(max, Long.parseLong(number));
        }
        return prefix + String.format(Locale.ROOT, "%0" + (digits.isEmpty() ? "1" : digits) + "d", max + 1);
    }

    /** Keeps each audit of the body's "masters" array, stamped with the "stkbranch" parameter. */
    private static Reply saveAudits(Call c) {
        JsonElement masters = c.body.get("masters");
        if (masters == null || !masters.isJsonArray()) {
            return Reply.error(REFUSED, "The request carries no audits (\"masters\").");
        }
        JsonArray list = masters.getAsJsonArray();
        for (JsonElement e : list) {
            if (!e.isJsonObject()) return Reply.error(REFUSED, "An audit is not a JSON object: " + e);
        }
        for (JsonElement e : list) {
            JsonObject audit = e.getAsJsonObject().deepCopy();
            audit.remove("recID");
            audit.addProperty("STKBRANCH", c.param("stkbranch"));
            c.store().insert(StubStore.AUDITS, audit);
        }
        return Reply.json(Reply.success(list.size() + " audit(s) saved."));
    }

    /** A plain square PNG in the data file's image colour, "h" pixels a side (250 when not given). */
    private static Reply image(Call c) throws Exception {
        int size = 250;
        if (c.param("h").matches("\\d{1,4}")) size = Math.max(1, Math.min(1024, Integer.parseInt(c.param("h"))));
        String colour = c.store().setting("image_colour");
        Color fill = colour.matches("#[0-9a-fA-F]{6}") ? Color.decode(colour) : Color.GRAY;
        BufferedImage picture = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) picture.setRGB(x, y, fill.getRGB());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        return Reply.bytes("image/png", png.toByteArray());
    }

    // ---- helpers ----

    static boolean contains(JsonObject row, String lowerKeyword, String... fields) {
        for (String field : fields) {
            if (text(row, field).toLowerCase(Locale.ROOT).contains(lowerKeyword)) return true;
        }
        return false;
    }

    /**
     * CODE 0 with the rows in RESULT and the paging fields. With "pagination=Y" and a "pagemax"
     * above 0 only page "page" (from 1) is given; otherwise all rows, as one page.
     */
    static Reply page(Call c, List<JsonObject> rows, String what) {
        int total = rows.size();
        boolean paged = c.param("pagination").equalsIgnoreCase("Y") && number(c.param("pagemax")) > 0;
        int pageMax = paged ? number(c.param("pagemax")) : total;
        int page = paged ? Math.max(1, number(c.param("page"))) : 1;
        int pages = total == 0 ? 0 : (paged ? (total + pageMax - 1) / pageMax : 1);
        List<JsonObject> shown = paged
                ? rows.subList(Math.min(total, (page - 1) * pageMax), Math.min(total, page * pageMax))
                : rows;
        JsonObject answer = Reply.success(what + " found: " + total + ".");
        answer.add("RESULT", StubStore.array(shown));
        answer.addProperty("PAGE", String.valueOf(page));
        answer.addProperty("PAGE_MAX", String.valueOf(pageMax));
        answer.addProperty("TOTAL_RECORDS", String.valueOf(total));
        answer.addProperty("TOTAL_PAGES", String.valueOf(pages));
        return Reply.json(answer);
    }

    static int number(String text) {
        return text.matches("\\d{1,9}") ? Integer.parseInt(text) : 0;
    }
}
