// Stand-in for the app's HTTP server (not rebuilt): answers each endpoint path with the JSON file
// <data folder>/<path>.json, 404 where there is none, and logs each request with its fields.
// The app reaches it as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the
// app's own URLs stay as they are.
// Run: java stubs/server/standin/StandInServer.java stubs/data 8089
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    private final HttpServer mServer;
    private final Path mData;
    /** Each request as the server saw it: "method", "path" and "fields" (query and form fields). */
    private final List<Map<String, Object>> mCalls;

    public StandInServer(Path data, int port) throws IOException {
        this(data, port, Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    public StandInServer(Path data, int port, List<Map<String, Object>> calls) throws IOException {
        mData = data;
        mCalls = calls;
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
    }

    public StandInServer start() {
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> fields = new LinkedHashMap<>();
        parseFields(exchange.getRequestURI().getRawQuery(), fields);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseFields(new String(body, StandardCharsets.UTF_8), fields);
        } else if (body.length > 0) {
            fields.put("(body)", type + ", " + body.length + " bytes");
        }
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("method", exchange.getRequestMethod());
        call.put("path", path);
        call.put("fields", fields);
        mCalls.add(call);
        Path file = mData.resolve(path.replaceAll("^/+", "").replaceAll("/+$", "") + ".json").normalize();
        boolean found = file.startsWith(mData) && Files.isRegularFile(file);
        System.out.println("[stand-in server] " + call.get("method") + " " + path + " " + fields + (found ? "" : " -> 404"));
        byte[] answer = found ? Files.readAllBytes(file) : "{\"errno\":404,\"errmsg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void parseFields(String encoded, Map<String, String> fields) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/data").toAbsolutePath().normalize();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        StandInServer server = new StandInServer(data, port).start();
        System.out.println("[stand-in server] serving " + data + " on 127.0.0.1:" + server.port());
    }
}
