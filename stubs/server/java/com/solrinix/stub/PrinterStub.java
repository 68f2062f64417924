// Stand-in for a network printer, which tests cannot have: a TCP server on the loopback interface
// (on a free port) that takes raw print data the way a receipt or label printer does on its raw
// port (9100), and keeps every byte of each connection for a test to read. It prints nothing.
// Like a Zebra printer, it answers the JSON settings query {}{"allconfig":null} with its settings
// as {"name":{"value":"..."},...}, made from its own small settings table (setting() changes it).
package com.solrinix.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PrinterStub {
    private static final byte[] SETTINGS_QUERY = "{}{\"allconfig\":null}".getBytes(StandardCharsets.UTF_8);

    /** One client connection: what it sent, how far it was searched for queries, whether it ended. */
    private static final class Connection {
        final Socket socket;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        int searchedTo;
        boolean closed;

        Connection(Socket socket) {
            this.socket = socket;
        }
    }

    private final Map<String, String> settings = new LinkedHashMap<>();
    private final List<Connection> connections = new ArrayList<>();
    private ServerSocket server;
    private Thread acceptor;

    public PrinterStub() {
        settings.put("device.friendly_name", "PrinterStub");
        settings.put("device.languages", "zpl");
        settings.put("head.resolution.in_dpi", "203");
        settings.put("ezpl.print_method", "direct thermal");
    }

    /** Sets (or adds) one of the settings the stub reports. */
    public synchronized PrinterStub setting(String name, String value) {
        settings.put(name, value);
        return this;
    }

    /** Starts listening on a free loopback port (see port()). */
    public synchronized PrinterStub start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        acceptor = new Thread(this::acceptLoop, "PrinterStub");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public synchronized int port() {
        return server.getLocalPort();
    }

    /**
     * The bytes each connection sent, in the order the connections were accepted; for one still
     * open, what has come so far.
     */
    public synchronized List<byte[]> received() {
        List<byte[]> all = new ArrayList<>();
        for (Connection connection : connections) {
            all.add(connection.data.toByteArray());
        }
        return all;
    }

    /**
     * Waits until at least count connections have been closed (so all they sent is in
     * received()); false when that does not happen within timeoutMillis.
     */
    public synchronized boolean awaitClosed(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (closedCount() < count) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    /** Stops listening and ends the open connections; what they sent stays in received(). */
    public void stop() throws IOException, InterruptedException {
        List<Socket> open = new ArrayList<>();
        synchronized (this) {
            server.close();
            for (Connection connection : connections) {
                if (!connection.closed) {
                    open.add(connection.socket);
                }
            }
        }
        for (Socket socket : open) {
            socket.close();
        }
        acceptor.join();
    }

    private void acceptLoop() {
        while (true) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                return; // the server socket was closed by stop()
            }
            Connection connection = new Connection(socket);
            synchronized (this) {
                connections.add(connection);
            }
            Thread reader = new Thread(() -> serve(connection), "PrinterStub connection");
            reader.setDaemon(true);
            reader.start();
        }
    }

    private void serve(Connection connection) {
        try (Socket socket = connection.socket) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                byte[] answer;
                synchronized (this) {
                    connection.data.write(buffer, 0, n);
                    answer = answerQueries(connection);
                }
                if (answer.length > 0) {
                    out.write(answer);
                    out.flush();
                }
            }
        } catch (IOException e) {
            // the client reset the connection, or stop() closed it: what came is kept
        } finally {
            synchronized (this) {
                connection.closed = true;
                notifyAll();
            }
        }
    }

    /** The answers to the settings queries that arrived since the last search, one each. */
    private byte[] answerQueries(Connection connection) {
        byte[] data = connection.data.toByteArray();
        ByteArrayOutputStream answers = new ByteArrayOutputStream();
        int at;
        while ((at = indexOf(data, SETTINGS_QUERY, connection.searchedTo)) >= 0) {
            connection.searchedTo = at + SETTINGS_QUERY.length;
            byte[] json = settingsJson().getBytes(StandardCharsets.UTF_8);
            answers.write(json, 0, json.length);
        }
        // A query may be cut between two reads: its start is searched again next time.
        connection.searchedTo = Math.max(connection.searchedTo, data.length - SETTINGS_QUERY.length + 1);
        return answers.toByteArray();
    }

    private String settingsJson() {
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append(quote(entry.getKey())).append(":{\"value\":").append(quote(entry.getValue())).append('}');
        }
        return json.append('}').toString();
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < 0x20) {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            if (Arrays.equals(data, i, i + pattern.length, pattern, 0, pattern.length)) {
                return i;
            }
        }
        return -1;
    }

    private synchronized int closedCount() {
        int closed = 0;
        for (Connection connection : connections) {
            if (connection.closed) {
                closed++;
            }
        }
        return closed;
    }
}
