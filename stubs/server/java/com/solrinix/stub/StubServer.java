// Stand-in for the business server, which cannot be had: a small HTTP and HTTPS server on the
// loopback interface for tests and tries. It keeps its records in memory (StubStore, seeded from
// stub-data.json) and does on them what each action says (StubActions). It grants no licence.
package com.solrinix.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves {@code [/V<n>]/<ENDPOINT>/<APPID>/[<rest>]?action=...}. The route of a request is its
 * endpoint and its action: the {@code action} query parameter, or else the path after the app id
 * ({@code V1/LOCAL-IMAGE/<APPID>/IMAGESMALL}); a {@code V2} path has no app id, its action is the
 * segment after the endpoint ({@code V2/LOCAL-TERMINAL-PUT/SAVE_SYSAUDIT}). Every answer is HTTP 200;
 * a failure is a non-zero {@code CODE} with a {@code MESSAGE}.
 */
public final class StubServer {

    /** One action: gets the request, answers it. */
    public interface Action {
        Reply run(Call call) throws Exception;
    }

    /** A request as the actions see it. */
    public static final class Call {
        public final String method;
        public final String version;   // "V1", "V2" or "" when the path has none
        public final String endpoint;  // upper case, e.g. "LOCAL-GET"
        public final String appId;     // as sent ("" for V2 paths)
        public final String action;    // as sent
        public final JsonObject body;  // empty object when the body is empty or not JSON
        byte[] raw = new byte[0];      // the body as sent (multipart forms are read from it)
        final Map<String, List<String>> query;
        final Headers headers;
        final StubServer server;

        Call(StubServer server, String method, String version, String endpoint, String appId, String action,
             Map<String, List<String>> query, Headers headers, JsonObject body) {
            this.server = server;
            this.method = method;
            this.version = version;
            this.endpoint = endpoint;
            this.appId = appId;
            this.action = action;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** First value of a query parameter, trimmed; "" when absent. */
        public String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? "" : values.get(0).trim();
        }

        public boolean has(String name) {
            return query.containsKey(name);
        }

        public String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }

        /** The host name the client used to reach this server (Host header without the port). */
        public String hostName() {
            String host = header("Host");
            if (host.isEmpty()) return "127.0.0.1";
            if (host.startsWith("[")) return host.substring(0, host.indexOf(']') + 1);
            int colon = host.lastIndexOf(':');
            return colon > 0 ? host.substring(0, colon) : host;
        }

        public StubStore store() {
            return server.store;
        }

        public StubServer server() {
            return server;
        }
    }

    /** An answer: JSON, or bytes of another type. */
    public static final class Reply {
        final String contentType;
        final byte[] data;

        private Reply(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }

        public static Reply json(JsonObject answer) {
            return new Reply("application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** {@code CODE "0"} with a message; add RESULT or other fields to the returned object's answer. */
        public static JsonObject success(String message) {
            JsonObject answer = new JsonObject();
            answer.addProperty("CODE", "0");
            answer.addProperty("MESSAGE", message);
            return answer;
        }

        public static Reply error(String code, String message) {
            JsonObject answer = new JsonObject();
            answer.addProperty("CODE", code);
            answer.addProperty("MESSAGE", message);
            return json(answer);
        }

        public static Reply bytes(String contentType, byte[] data) {
            return new Reply(contentType, data);
        }
    }

    private static KeyStore keyStore;      // made once per process, see tlsContext()
    private static char[] keyStorePassword;

    private final StubStore store;
    private final Map<String, Action> actions = new HashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;

    private StubServer(StubStore store) {
        this.store = store;
        StubActions.register(this);
        AdminActions.register(this);
        PromotionsPushActions.register(this);
        BackOfficeActions.register(this);
        UpdateTriggerActions.register(this);
    }

    /** Starts with the seed data file on the class path. A port of 0 takes a free port. */
    public static StubServer start(int httpPort, int httpsPort) throws Exception {
        return start(httpPort, httpsPort, StubStore.seeded());
    }

    public static StubServer start(int httpPort, int httpsPort, StubStore store) throws Exception {
        StubServer server = new StubServer(store);
        server.listen(httpPort, httpsPort);
        return server;
    }

    /** Adds or replaces the action for an endpoint ("LOCAL-GET") and action name ("BRANCHES"). */
    public void on(String endpoint, String action, Action handler) {
        actions.put(routeKey(endpoint, action), handler);
    }

    public StubStore store() {
        return store;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    /** "127.0.0.1:port", the form of a profile's ServerHost and of the cloud host setting. */
    public String httpHost() {
        return "127.0.0.1:" + httpPort();
    }

    public String httpsHost() {
        return "127.0.0.1:" + httpsPort();
    }

    /** Base URL ending in "/", the form of ServerConnection.ServerURL. */
    public String httpUrl() {
        return "http://" + httpHost() + "/";
    }

    public String httpsUrl() {
        return "https://" + httpsHost() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    private void listen(int httpPort, int httpsPort) throws Exception {
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", this::handle);
            s.setExecutor(executor);
            s.start();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception ex) {
            reply = Reply.error("500", "The stand-in server failed: " + ex);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(200, reply.data.length == 0 ? -1 : reply.data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.data);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        List<String> segments = new ArrayList<>();
        for (String s : exchange.getRequestURI().getPath().split("/")) {
            if (!s.isEmpty()) segments.add(s);
        }
        String version = "";
        if (!segments.isEmpty() && segments.get(0).matches("(?i)V\\d+")) {
            version = segments.remove(0).toUpperCase(Locale.ROOT);
        }
        if (segments.isEmpty()) {
            return Reply.error("404", "No endpoint in the path " + exchange.getRequestURI().getPath());
        }
        String endpoint = segments.remove(0).toUpperCase(Locale.ROOT);
        Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String appId = "";
        String action;
        if (version.equals("V2")) {
            action = String.join("/", segments);
        } else {
            if (!segments.isEmpty()) appId = segments.remove(0);
            List<String> given = query.get("action");
            action = given != null && !given.isEmpty() ? given.get(0) : String.join("/", segments);
        }
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        JsonObject body = new JsonObject();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                body = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // a body that is not JSON is treated as empty
            }
        }
        Action handler = actions.get(routeKey(endpoint, action));
        // a path action ("APPIMAGES/CAT/C01") falls back to the handler of its first segment ("APPIMAGES/*")
        if (handler == null && action.contains("/")) handler = actions.get(routeKey(endpoint, action.substring(0, action.indexOf('/')) + "/*"));
        String where = (version.isEmpty() ? "" : version + "/") + endpoint;
        if (handler == null) {
            return Reply.error("404", "Unknown action '" + action + "' on " + where + ".");
        }
        Call call = new Call(this, exchange.getRequestMethod(), version, endpoint, appId, action, query,
                exchange.getRequestHeaders(), body);
        call.raw = raw;
        synchronized (store) {
            return handler.run(call);
        }
    }

    /** The answer of another action to the call, for actions that join records kept by other classes. */
    Reply ask(String endpoint, String action, Call call) throws Exception {
        return actions.get(routeKey(endpoint, action)).run(call);
    }

    private static String routeKey(String endpoint, String action) {
        return endpoint.toUpperCase(Locale.ROOT) + " " + action.toUpperCase(Locale.ROOT);
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    /**
     * A TLS context with a self-signed certificate for localhost / 127.0.0.1, made with the JDK's
     * keytool under a fresh random password the first time a server starts in this process.
     */
    static synchronized SSLContext tlsContext() throws Exception {
        if (keyStore == null) {
            char[] password = new char[24];
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < password.length; i++) password[i] = (char) ('a' + random.nextInt(26));
            Path dir = Files.createTempDirectory("stub-tls");
            Path file = dir.resolve("stub.p12");
            Path keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool");
            String pass = new String(password);
            Process process = new ProcessBuilder(
                    Files.isExecutable(keytool) ? keytool.toString() : "keytool",
                    "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=localhost",
                    "-ext", "san=dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", file.toString(),
                    "-storepass", pass, "-keypass", pass)
                    .redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                throw new IOException("keytool could not make the stand-in's certificate: " + output);
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file)) {
                ks.load(in, password);
            }
            Files.delete(file);
            Files.delete(dir);
            keyStore = ks;
            keyStorePassword = password;
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, keyStorePassword);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Starts the stand-in until the process is ended:
     * {@code StubServer [httpPort [httpsPort [dataFile]]]}; ports default to 8080 and 8443
     * (0 = a free port), the data file to stub-data.json on the class path.
     */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int httpsPort = args.length > 1 ? Integer.parseInt(args[1]) : 8443;
        StubStore store;
        if (args.length > 2) {
            try (InputStream in = new FileInputStream(new File(args[2]))) {
                store = StubStore.load(in);
            }
        } else {
            store = StubStore.seeded();
        }
        StubServer server = start(httpPort, httpsPort, store);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in business server (no licence is granted)");
        System.out.println("  http:  " + server.httpUrl());
        System.out.println("  https: " + server.httpsUrl() + " (self-signed certificate)");
    }
}
