/*
 * Replacement for the app's two servers, which can't be had here: the XML web service under
 * DataWS_JT/WebService/ (ASMX; each reply is JSON text inside <string>) and the JSON service
 * under fcwapp/. One small HTTP server answers both, computing every reply from data.json beside
 * it and from the request, and keeping what the app adds or changes in memory.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ReplacementServer {
    private static final String XML_PREFIX = "/dataws_jt/webservice/";
    private static final String JSON_PREFIX = "/fcwapp/";
    private static final Map<String, Endpoint> ROUTES = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static volatile JsonObject data;

    private ReplacementServer() {
    }

    /** Starts on port (0 = any free port) and returns the bound port; does nothing if running. */
    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        try {
            String file = System.getProperty("server.data", "stubs/server/data.json");
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            SysEndpoints.register();
            OilEndpoints.register();
            NoOilEndpoints.register();
            InvoiceEndpoints.register();
            AlarmEndpoints.register();
            JsonEndpoints.register();
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", ReplacementServer::handle);
            s.start();
            server = s;
            return s.getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Replacement server at http://127.0.0.1:" + port
                + "/DataWS_JT/WebService/ and http://127.0.0.1:" + port + "/fcwapp/");
    }

    /** Registers the endpoint for a path after DataWS_JT/WebService/ or fcwapp/, any case. */
    public static void route(String path, Endpoint e) {
        ROUTES.put(path.toLowerCase(Locale.ROOT), e);
    }

    /** The parsed data file that the running server answers from. */
    public static JsonObject data() {
        return data;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String lower = raw.toLowerCase(Locale.ROOT);
            boolean xml = lower.startsWith(XML_PREFIX);
            if (!xml && !lower.startsWith(JSON_PREFIX)) {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = URLDecoder.decode(raw.substring(xml ? XML_PREFIX.length() : JSON_PREFIX.length()), "UTF-8");
            String key = path.toLowerCase(Locale.ROOT);
            if (xml && key.startsWith("apk/")) {
                byte[] apk = SysEndpoints.apk(path.substring(4));
                if (apk == null) send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/vnd.android.package-archive", apk);
                return;
            }
            Endpoint e = ROUTES.get(key);
            if (e == null) {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> values = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), values);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
                parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), values);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            String answer;
            try {
                answer = e.answer(new Params(values, "http://" + host));
            } catch (Exception failure) {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(failure).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (xml) {
                String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">"
                        + answer.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</string>";
                send(ex, 200, "text/xml; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!into.containsKey(name)) into.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
