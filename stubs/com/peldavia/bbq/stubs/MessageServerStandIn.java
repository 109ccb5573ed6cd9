/*
 * A stand-in for the maker's message server, which Home asks for the message of its controller
 * (HomeActivity.getNotification: GET <url>serial=<serial>&language=<lang>, answered with the JSON
 * fields "message" and "messageid"). It is a plain-Java HTTP server on 127.0.0.1 (JDK only) that
 * keeps real state: the last message put for each serial, each put under a new id; a serial with
 * no message gets an empty message (id 0), which the app ignores. Start it with
 *     java stubs/com/peldavia/bbq/stubs/MessageServerStandIn.java [port]
 * then type lines "<serial> <message text>" to put messages, and run the app with
 * -Dbbq.message.url=http://127.0.0.1:<port>/messenger.php? ; tests use start(), put() and stop().
 */
package com.peldavia.bbq.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MessageServerStandIn {
    private final Map<String, String> messages = new HashMap<>();
    private final Map<String, Integer> messageIds = new HashMap<>();
    private int lastId;
    private HttpServer server;

    /** Starts on the given port (0: any free port); returns the address the app's setting takes. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String serial = query(exchange.getRequestURI().getRawQuery()).get("serial");
            byte[] body = answer(serial).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/messenger.php?";
    }

    public void stop() {
        server.stop(0);
    }

    /** Puts a new message for the serial under a new id and returns that id. */
    public synchronized int put(String serial, String message) {
        messages.put(serial, message);
        messageIds.put(serial, ++lastId);
        return lastId;
    }

    synchronized String answer(String serial) {
        String message = messages.getOrDefault(serial, "");
        return "{\"message\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"")
                + "\",\"messageid\":" + messageIds.getOrDefault(serial, 0) + "}";
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        MessageServerStandIn standIn = new MessageServerStandIn();
        System.out.println("message server stand-in at " + standIn.start(args.length > 0 ? Integer.parseInt(args[0]) : 8485));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.trim().split(" ", 2);
            if (parts.length == 2) {
                System.out.println("message " + standIn.put(parts[0], parts[1]) + " for " + parts[0]);
            }
        }
    }
}
