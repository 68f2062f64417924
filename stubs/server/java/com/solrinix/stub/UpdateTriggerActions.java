// Stand-in for the business server, which cannot be had: the file of an app store release (whose
// rows AdminActions keeps) and what TriggerService sends (LOCAL-PUT UPDATE_SYSNUMBER and SAVE_DOC),
// done for real on records kept in memory, seeded from stub-update-trigger.json.
package com.solrinix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrinix.stub.StubServer.Call;
import com.solrinix.stub.StubServer.Reply;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.solrinix.stub.StubActions.REFUSED;
import static com.solrinix.stub.StubStore.text;

/**
 * One set of records per server. The actions run under the server's store lock (StubServer
 * dispatch), so these lists need no lock of their own.
 */
final class UpdateTriggerActions {

    /** Amounts SAVE_DOC sends as whole ten-thousandths; kept as decimals. */
    private static final String[] AMOUNTS = {"deposit", "paid", "balance", "cash", "cheques", "creditcards",
            "vouchers", "transfers", "tenderamount1", "tenderamount2", "tenderamount3", "tenderamount4",
            "tendered", "tenderchange", "roundingdown", "roundingup", "dcurr", "d030", "d060", "d090", "d120",
            "d150", "d180", "dover"};

    private final List<JsonObject> numbers;
    private final List<JsonObject> documents;

    private UpdateTriggerActions(JsonObject data) {
        numbers = rows(data, "sysnumbers");
        documents = rows(data, "documents");
    }

    static void register(StubServer server) {
        UpdateTriggerActions records = new UpdateTriggerActions(StubStore.resource("stub-update-trigger.json"));
        server.on("GET-APPSTORE", "DOWNLOAD", UpdateTriggerActions::download);
        server.on("LOCAL-PUT", "UPDATE_SYSNUMBER", records::updateSysNumber);
        server.on("LOCAL-PUT", "SAVE_DOC", records::saveDocument);
    }

    // ---- GET-APPSTORE ----

    /**
     * The file of an app store release ({@code V1/GET-APPSTORE/<APP_ID>/DOWNLOAD?version=}, the
     * URL a release row of AdminActions' "app_store" gives for it): a small zip, as an app package
     * is, made here and holding the release's notes.
     */
    private static Reply download(Call c) throws IOException {
        String version = c.param("version");
        for (JsonObject release : AdminActions.of(c.server()).rows("app_store")) {
            if (text(release, "APP_ID").equalsIgnoreCase(c.appId) && text(release, "VERSION").equals(version)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("release.txt"));
                    zip.write((text(release, "APP_ID") + " " + version + "\n" + text(release, "NOTES") + "\n")
                            .getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return Reply.bytes("application/vnd.android.package-archive", bytes.toByteArray());
            }
        }
        return Reply.error(REFUSED, "No release '" + version + "' of '" + c.appId + "' is in the app store.");
    }

    // ---- LOCAL-PUT (TriggerService) ----

    /**
     * A device reports the last number it took of a series ("mod", "txtp", "co", "branch"): the
     * series keeps the higher of that and its own, and answers it as NUMBER, so a device that is
     * behind catches up.
     */
    private Reply updateSysNumber(Call c) {
        String mod = c.param("mod");
        String txtp = c.param("txtp");
        String co = c.param("co");
        String branch = c.param("branch");
        if (mod.isEmpty() || txtp.isEmpty()) {
            return Reply.error(REFUSED, "A number series needs a module and a document type.");
        }
        if (!c.param("number").matches("\\d{1,9}")) {
            return Reply.error(REFUSED, "'" + c.param("number") + "' is not a document number.");
        }
        int sent = Integer.parseInt(c.param("number"));
        JsonObject series = null;
        for (JsonObject row : numbers) {
            if (text(row, "CO").equalsIgnoreCase(co) && text(row, "BRANCH").equalsIgnoreCase(branch)
                    && text(row, "MODCODE").equalsIgnoreCase(mod) && text(row, "TXTP").equalsIgnoreCase(txtp)) {
                series = row;
                break;
            }
        }
        if (series == null) {
            series = new JsonObject();
            series.addProperty("CO", co);
            series.addProperty("BRANCH", branch);
            series.addProperty("MODCODE", mod);
            series.addProperty("TXTP", txtp);
            series.addProperty("FIELDCODE", "");
            series.addProperty("NUMBER", 0);
            numbers.add(series);
        }
        int number = Math.max(series.get("NUMBER").getAsInt(), sent);
        series.addProperty("NUMBER", number);
        JsonObject answer = Reply.success("Number series " + mod + "/" + txtp + " is at " + number + ".");
        for (Map.Entry<String, JsonElement> field : series.entrySet()) {
            answer.add(field.getKey(), field.getValue().deepCopy());
        }
        return Reply.json(answer);
    }

    /**
     * Saves a sale: the header from the query ("docno", "txtp", "co", "branch" and the rest, upper
     * case, amounts back to decimals) and the body's "items", "payments", "serials" and "imports".
     * A document is saved once: the same document type and number of a branch again is refused.
     * The answer carries the saved records.
     */
    private Reply saveDocument(Call c) {
        String docNo = c.param("docno");
        String txtp = c.param("txtp");
        String co = c.param("co");
        String branch = c.param("branch");
        if (docNo.isEmpty() || txtp.isEmpty()) {
            return Reply.error(REFUSED, "A document needs a number and a document type.");
        }
        for (JsonObject saved : documents) {
            JsonObject header = saved.getAsJsonObject("DOCHEADER");
            if (text(header, "CO").equalsIgnoreCase(co) && text(header, "BRANCH").equalsIgnoreCase(branch)
                    && text(header, "TXTP").equalsIgnoreCase(txtp) && text(header, "DOCNO").equalsIgnoreCase(docNo)) {
                return Reply.error(REFUSED, "Document " + txtp + " " + docNo + " of branch " + branch
                        + " is already saved.");
            }
        }
        JsonObject header = new JsonObject();
        for (String name : c.query.keySet()) {
            if (!name.equals("action")) header.addProperty(name.toUpperCase(Locale.ROOT), c.param(name));
        }
        for (String amount : AMOUNTS) {
            if (c.param(amount).matches("-?\\d{1,18}")) {
                header.addProperty(amount.toUpperCase(Locale.ROOT), Long.parseLong(c.param(amount)) / 10000.0);
            }
        }
        JsonObject saved = new JsonObject();
        saved.add("DOCHEADER", header);
        saved.add("DOCDETAILS", array(c.body, "items"));
        saved.add("DOCPAYMENTS", array(c.body, "payments"));
        saved.add("DOCSERIALS", array(c.body, "serials"));
        saved.add("DOCIMPORTS", array(c.body, "imports"));
        documents.add(saved);

        JsonObject answer = Reply.success("Document " + txtp + " " + docNo + " saved with "
                + saved.getAsJsonArray("DOCDETAILS").size() + " line(s).");
        for (String part : new String[]{"DOCHEADER", "DOCDETAILS", "DOCPAYMENTS", "DOCSERIALS"}) {
            answer.add(part, saved.get(part).deepCopy());
        }
        // No vouchers are issued for a sale here.
        answer.add("VOUCHER", new JsonArray());
        return Reply.json(answer);
    }

    // ---- helpers ----

    private static List<JsonObject> rows(JsonObject data, String name) {
        List<JsonObject> rows = new ArrayList<>();
        if (data.has(name)) {
            for (JsonElement e : data.getAsJsonArray(name)) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private static JsonArray array(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }
}
