// Stand-in for the support chat service ("GenChat"), which cannot be had: an HTTPS server on the
// loopback interface (StubServer's self-signed certificate; the app trusts any) that keeps its
// tickets and their messages in memory and does for real what the app's chat calls ask: open a
// ticket, store a message or a file on it, list its messages after an id, end it, and push each
// new message down the event stream. The app names the chat hosts in its code; a run points them
// at this machine (hosts file stubs/server/hosts, see README) and the stand-in listens on the
// port those URLs imply (443). Tests add the support agent's side through reply().
package com.solrinix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves {@code API/V3/CHAT_PUT/} (INI_CHAT, END_TICKET_ONLINE, SEND_MESSAGE_FILE_ONLINE as
 * multipart), {@code API/V3/CHAT_GET/} (ONLINE_CONTACT_CHATS), {@code Webhook/<co>/<messenger>}
 * (a message from the contact) and the event stream {@code API/V3/SSE-ONLINE-CHATS/}. Tickets are
 * keyed by their number alone: the app sends one company code when it opens a ticket and another
 * afterwards. Answers are JSON with {@code CODE} ("0" is success; "13" a chat that is ended or
 * unknown) and {@code MESSAGE}, always with HTTP 200.
 */
public final class ChatStub {

    /** CODE of a refused request (missing field, unknown action). */
    static final String REFUSED = "1";
    /** CODE of a chat that is ended or not known. */
    static final String ENDED = "13";
    private static final long KEEP_ALIVE_MS = 15_000;

    /** One support ticket: the contact who opened it and its messages in order. */
    private static final class Ticket {
        final String number;
        final String cell;
        final String name;
        final String code;
        final String co;
        String status = "O";
        final List<JsonObject> chats = new ArrayList<>();

        Ticket(String number, String cell, String name, String code, String co) {
            this.number = number;
            this.cell = cell;
            this.name = name;
            this.code = code;
            this.co = co;
        }
    }

    private final Map<String, Ticket> tickets = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private int lastTicket = 1000;
    private int lastRecId = 0;
    private boolean streamsOffered = true;
    private HttpsServer https;
    private ExecutorService executor;

    private ChatStub() {
    }

    /** Starts on loopback; the app's chat URLs imply port 443 (0 takes a free port). */
    public static ChatStub start(int port) throws Exception {
        ChatStub stub = new ChatStub();
        stub.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "chat-stub");
            t.setDaemon(true);
            return t;
        });
        stub.https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.https.setHttpsConfigurator(new HttpsConfigurator(StubServer.tlsContext()));
        stub.https.createContext("/", stub::handle);
        stub.https.setExecutor(stub.executor);
        stub.https.start();
        return stub;
    }

    public int port() {
        return https.getAddress().getPort();
    }

    public void stop() {
        https.stop(0);
        executor.shutdownNow();
    }

    // ---- The support agent's side, and what tests read ----

    /** A message from a support agent on the ticket; the stream pushes it. */
    public synchronized JsonObject reply(String ticketNumber, String user, String userName, String text) {
        Ticket ticket = tickets.get(ticketNumber);
        if (ticket == null) throw new IllegalArgumentException("No ticket " + ticketNumber);
        JsonObject chat = addChat(ticket, user, ticket.code, "TEXT", text);
        chat.addProperty("USER", user);
        chat.addProperty("USER_NAME", userName);
        return chat.deepCopy();
    }

    /** Copies of the ticket's messages, oldest first; empty for an unknown ticket. */
    public synchronized List<JsonObject> chats(String ticketNumber) {
        List<JsonObject> copies = new ArrayList<>();
        Ticket ticket = tickets.get(ticketNumber);
        if (ticket != null) for (JsonObject chat : ticket.chats) copies.add(chat.deepCopy());
        return copies;
    }

    /** "O" open, "C" closed, "" unknown. */
    public synchronized String status(String ticketNumber) {
        Ticket ticket = tickets.get(ticketNumber);
        return ticket == null ? "" : ticket.status;
    }

    /** The bytes of a file sent on a ticket, by its MSG_MEDIA_LINK; null when there is none. */
    public synchronized byte[] file(String mediaLink) {
        return files.get(mediaLink);
    }

    /** Whether the event stream is served; when not, it answers HTTP 503 (the app then polls). */
    public synchronized void offerStreams(boolean offered) {
        streamsOffered = offered;
    }

    // ---- Requests ----

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            String path = exchange.getRequestURI().getPath().toUpperCase(Locale.ROOT);
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Part file = null;
            if (type != null && type.startsWith("multipart/form-data")) {
                for (Part part : parseMultipart(type, body)) {
                    if (part.fileName == null) params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                    else file = part;
                }
            }
            if (path.startsWith("/API/V3/SSE-ONLINE-CHATS")) {
                stream(exchange, params);
                return;
            }
            JsonObject answer;
            try {
                String bearer = exchange.getRequestHeaders().getFirst("Authorization");
                if (bearer == null || bearer.replaceFirst("(?i)^Bearer\\s*", "").isEmpty()) {
                    answer = error("KEY", "No chat key was given.");
                } else if (path.startsWith("/WEBHOOK/")) {
                    answer = webhook(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                } else if (path.startsWith("/API/V3/CHAT_PUT")) {
                    answer = put(params, file);
                } else if (path.startsWith("/API/V3/CHAT_GET")) {
                    answer = get(params);
                } else {
                    answer = error("404", "Unknown path " + exchange.getRequestURI().getPath());
                }
            } catch (RuntimeException ex) {
                answer = error("500", "The chat stand-in failed: " + ex);
            }
            byte[] data = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject put(Map<String, String> p, Part file) {
        String action = p.getOrDefault("action", "");
        switch (action.toUpperCase(Locale.ROOT)) {
            case "INI_CHAT": {
                String cell = p.getOrDefault("cell", "").trim();
                String name = p.getOrDefault("name", "").trim();
                if (cell.isEmpty()) return error(REFUSED, "A cellphone number is needed to start a chat.");
                if (name.isEmpty()) return error(REFUSED, "A name is needed to start a chat.");
                Ticket ticket = new Ticket(String.valueOf(++lastTicket), cell, name,
                        p.getOrDefault("code", ""), p.getOrDefault("co", ""));
                tickets.put(ticket.number, ticket);
                return ticketAnswer("Chat #" + ticket.number + " is open.", ticket);
            }
            case "END_TICKET_ONLINE": {
                Ticket ticket = tickets.get(p.getOrDefault("ticket", ""));
                if (ticket == null || !ticket.status.equals("O")) return ended(p.getOrDefault("ticket", ""));
                ticket.status = "C";
                notifyAll();
                return ticketAnswer("Chat #" + ticket.number + " has ended.", ticket);
            }
            case "SEND_MESSAGE_FILE_ONLINE": {
                Ticket ticket = tickets.get(p.getOrDefault("ticket", ""));
                if (ticket == null || !ticket.status.equals("O")) return ended(p.getOrDefault("ticket", ""));
                if (file == null || file.data.length == 0) return error(REFUSED, "No file was sent.");
                String mime = file.contentType == null ? "application/octet-stream" : file.contentType;
                String kind = mime.startsWith("image/") ? "IMAGE" : mime.startsWith("video/") ? "VIDEO"
                        : mime.startsWith("audio/") ? "AUDIO" : "DOCUMENT";
                JsonObject chat = addChat(ticket, p.getOrDefault("from", ""), "SUPPORT", kind, "");
                String link = "FILE/CHAT/" + ticket.number + "/" + chat.get("RECID").getAsInt();
                chat.addProperty("MSG_MEDIA_LINK", link);
                chat.addProperty("MSG_MEDIA_FILENAME", file.fileName);
                chat.addProperty("MSG_MEDIA_FILESIZE", file.data.length);
                chat.addProperty("MSG_MEDIA_MIME", mime);
                files.put(link, file.data);
                return ticketAnswer("The file was sent.", ticket);
            }
            default:
                return error(REFUSED, "Unknown action '" + action + "'.");
        }
    }

    private synchronized JsonObject get(Map<String, String> p) {
        String action = p.getOrDefault("action", "");
        if (!action.equalsIgnoreCase("ONLINE_CONTACT_CHATS")) return error(REFUSED, "Unknown action '" + action + "'.");
        Ticket ticket = tickets.get(p.getOrDefault("ticket", ""));
        if (ticket == null) return ended(p.getOrDefault("ticket", ""));
        String keyword = p.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        JsonArray chats = new JsonArray();
        for (JsonObject chat : after(ticket, parseLong(p.get("last_id")))) {
            if (keyword.isEmpty() || chat.get("MSG_TEXT").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                chats.add(chat);
            }
        }
        JsonObject answer = ticketAnswer(chats.size() + " chats", ticket);
        answer.add("CHATS", chats);
        return answer;
    }

    /** A message from the contact, as the chat's webhook takes it. */
    private synchronized JsonObject webhook(JsonObject body) {
        if (!body.has("key") || body.get("key").getAsString().isEmpty()) return error("KEY", "No webhook key was given.");
        String number = body.has("contact_ticket") ? body.get("contact_ticket").getAsString() : "";
        Ticket ticket = tickets.get(number);
        if (ticket == null || !ticket.status.equals("O")) return ended(number);
        JsonObject message = body.getAsJsonObject("message");
        String text = message == null || !message.has("message_body") ? "" : message.get("message_body").getAsString();
        if (text.trim().isEmpty()) return error(REFUSED, "The message is empty.");
        String type = message.has("message_type") ? message.get("message_type").getAsString() : "text";
        addChat(ticket, body.has("contact_code") ? body.get("contact_code").getAsString() : "", "SUPPORT",
                type.toUpperCase(Locale.ROOT), text);
        return ticketAnswer("The message was sent.", ticket);
    }

    /**
     * The event stream: each message after last_id as an event whose data is the same JSON the
     * poll answers, then each new one as it is added; CODE 13 and the end of the stream once the
     * ticket is closed. A comment line every 15 s keeps an idle stream open.
     */
    private void stream(HttpExchange exchange, Map<String, String> p) throws IOException, InterruptedException {
        synchronized (this) {
            if (!streamsOffered) {
                exchange.sendResponseHeaders(503, -1);
                return;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        String number = p.getOrDefault("ticket", "");
        long lastId = parseLong(p.get("last_id"));
        try (OutputStream out = exchange.getResponseBody()) {
            while (true) {
                String event;
                boolean last = false;
                synchronized (this) {
                    Ticket ticket = tickets.get(number);
                    List<JsonObject> news = ticket == null ? List.of() : after(ticket, lastId);
                    if (ticket != null && news.isEmpty() && ticket.status.equals("O")) {
                        wait(KEEP_ALIVE_MS);
                        ticket = tickets.get(number);
                        news = after(ticket, lastId);
                    }
                    if (!news.isEmpty()) {
                        JsonArray chats = new JsonArray();
                        for (JsonObject chat : news) chats.add(chat);
                        JsonObject answer = ticketAnswer(news.size() + " chats", ticket);
                        answer.add("CHATS", chats);
                        lastId = news.get(news.size() - 1).get("RECID").getAsLong();
                        event = "id: " + lastId + "\ndata: " + answer + "\n\n";
                    } else if (ticket == null || !ticket.status.equals("O")) {
                        event = "data: " + ended(number) + "\n\n";
                        last = true;
                    } else {
                        event = ": keep-alive\n\n";
                    }
                }
                out.write(event.getBytes(StandardCharsets.UTF_8));
                out.flush();
                if (last) return;
            }
        }
    }

    // ---- Records ----

    private JsonObject addChat(Ticket ticket, String from, String to, String type, String text) {
        Date now = new Date();
        JsonObject chat = new JsonObject();
        chat.addProperty("RECID", ++lastRecId);
        chat.addProperty("TIMESTAMP", now.getTime() / 1000);
        chat.addProperty("CO", ticket.co);
        chat.addProperty("TICKET", ticket.number);
        chat.addProperty("CODE", ticket.code);
        chat.addProperty("FROM", from);
        chat.addProperty("TO", to);
        chat.addProperty("TYPE", type);
        chat.addProperty("MESSENGER", "ONLINE");
        chat.addProperty("USER", "");
        chat.addProperty("USER_NAME", "");
        chat.addProperty("FROM_NAME", from.equals(ticket.code) ? ticket.name : "");
        chat.addProperty("TRANSDATE", new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).format(now));
        chat.addProperty("TRANSTIME", new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(now));
        chat.addProperty("IS_LIVE_CHAT", "Y");
        chat.addProperty("MSG_TEXT", text);
        chat.addProperty("MSG_MEDIA_LINK", "");
        chat.addProperty("MSG_MEDIA_FILENAME", "");
        chat.addProperty("MSG_MEDIA_FILESIZE", 0);
        chat.addProperty("MSG_MEDIA_MIME", "");
        ticket.chats.add(chat);
        notifyAll();
        return chat;
    }

    private static List<JsonObject> after(Ticket ticket, long lastId) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject chat : ticket.chats) {
            if (chat.get("RECID").getAsLong() > lastId) news.add(chat.deepCopy());
        }
        return news;
    }

    private static JsonObject ticketAnswer(String message, Ticket ticket) {
        JsonObject answer = new JsonObject();
        answer.addProperty("CODE", "0");
        answer.addProperty("MESSAGE", message);
        answer.addProperty("TICKET", ticket.number);
        JsonObject header = new JsonObject();
        header.addProperty("TICKET", ticket.number);
        header.addProperty("STATUS", ticket.status);
        header.addProperty("CELL", ticket.cell);
        header.addProperty("NAME", ticket.name);
        answer.add("HEADER", header);
        return answer;
    }

    private static JsonObject ended(String number) {
        return error(ENDED, number.isEmpty() ? "No chat was named." : "Chat #" + number + " has ended or does not exist.");
    }

    private static JsonObject error(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("CODE", code);
        answer.addProperty("MESSAGE", message);
        return answer;
    }

    private static long parseLong(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    // ---- Forms ----

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new LinkedHashMap<>();
        // the first of a repeated name, as the call set it
        StubServer.parseQuery(raw).forEach((name, values) -> form.put(name, values.get(0)));
        return form;
    }

    /** One part of a multipart/form-data body; fileName is null for a plain field. */
    private static final class Part {
        String name = "";
        String fileName;
        String contentType;
        byte[] data;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern DISPOSITION_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    private static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher boundary = BOUNDARY.matcher(contentType);
        if (!boundary.find()) return parts;
        // ISO-8859-1 maps each byte to one char, so a file part's bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Part part = new Part();
            for (String header : chunk.substring(0, split).trim().split("\r\n")) {
                String lower = header.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    Matcher name = DISPOSITION_NAME.matcher(header);
                    if (name.find()) part.name = name.group(1);
                    Matcher file = DISPOSITION_FILE.matcher(header);
                    if (file.find()) part.fileName = file.group(1);
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = header.substring(header.indexOf(':') + 1).trim();
                }
            }
            String data = chunk.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            part.data = data.getBytes(StandardCharsets.ISO_8859_1);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Starts the stand-in until the process is ended: {@code ChatStub [port]}, port 443 by default
     * (the port the app's chat URLs imply; binding it needs root).
     */
    public static void main(String[] args) throws Exception {
        ChatStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Stand-in chat service on https://127.0.0.1:" + stub.port() + "/ (self-signed certificate)");
    }
}
