// Stand-in for the label-rendering web service (ZPL to PNG) that draws the app's label previews,
// which cannot be had here: an HTTP server on the loopback interface that answers the preview
// request with a plain white PNG of the label's size in dots, turned for the rotation asked. It
// draws no ZPL. The app names the service's host in its code; a run points it at this machine
// (hosts file stubs/server/hosts, see README) and the stand-in listens on the port the URL
// implies (80).
package com.solrinix.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Answers {@code POST /v1/printers/<n>dpmm/labels/<width>x<height>/<index>/} (sizes in inches)
 * with a white label of width x 25.4 x n by height x 25.4 x n dots, its sides swapped for an
 * {@code X-Rotation} of 90 or 270; anything else is refused with HTTP 400 or 404.
 */
public final class LabelServiceStub {

    private static final Pattern LABEL = Pattern.compile(
            "/v1/printers/([0-9.]+)dpmm/labels/([0-9.]+)x([0-9.]+)/\\d+/?");

    private final HttpServer http;

    private LabelServiceStub(HttpServer http) {
        this.http = http;
    }

    /** Starts on loopback; the app's service URL implies port 80 (0 takes a free port). */
    public static LabelServiceStub start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", LabelServiceStub::handle);
        http.start();
        return new LabelServiceStub(http);
    }

    public void stop() {
        http.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            exchange.getRequestBody().readAllBytes();
            Matcher m = LABEL.matcher(exchange.getRequestURI().getPath());
            if (!m.matches() || !exchange.getRequestMethod().equals("POST")) {
                send(exchange, 404, "text/plain", "Not a label request.".getBytes(StandardCharsets.UTF_8));
                return;
            }
            double dpmm = Double.parseDouble(m.group(1));
            int width = (int) Math.round(Double.parseDouble(m.group(2)) * 25.4 * dpmm);
            int height = (int) Math.round(Double.parseDouble(m.group(3)) * 25.4 * dpmm);
            String rotation = exchange.getRequestHeaders().getFirst("X-Rotation");
            if (rotation != null && (rotation.equals("90") || rotation.equals("270"))) {
                int side = width;
                width = height;
                height = side;
            }
            if (width < 1 || height < 1) {
                send(exchange, 400, "text/plain", "The label has no size.".getBytes(StandardCharsets.UTF_8));
                return;
            }
            BufferedImage label = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = label.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, width, height);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(label, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
