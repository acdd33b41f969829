// Stand-in for the app server: serves the config of each key, the privacy page and the icons from stubs/appserver/, and records device tokens.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AppServer {
    static final File DIR = new File("stubs/appserver");

    private final HttpServer server;
    private final String base;
    public final List<String> tokens = new ArrayList<>();

    private AppServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/config", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String query = ex.getRequestURI().getQuery();
                String key = query != null && query.startsWith("key=") ? query.substring(4) : "";
                try {
                    String text = new String(Files.readAllBytes(new File(DIR, "config.json").toPath()), StandardCharsets.UTF_8);
                    JSONObject config = new JSONObject(text.replace("{server}", base)).optJSONObject(key);
                    if (config == null) {
                        send(ex, 404, "text/plain", "no config for " + key);
                    } else {
                        send(ex, 200, "application/json; charset=utf-8", config.toString());
                    }
                } catch (Exception e) {
                    send(ex, 500, "text/plain", e.toString());
                }
            }
        });
        server.createContext("/token", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String token = "";
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String pair : body.split("&")) {
                    if (pair.startsWith("device_token=")) {
                        token = URLDecoder.decode(pair.substring(13), "UTF-8");
                    }
                }
                synchronized (tokens) {
                    if (!token.isEmpty()) {
                        tokens.add(token);
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", "{\"status\":" + !token.isEmpty() + "}");
            }
        });
        // Static files: the privacy page and the icons (plain names only, no sub-folders).
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String name = ex.getRequestURI().getPath().substring(1);
                File file = new File(DIR, name);
                if (!name.matches("[\\w-]+\\.(png|html)") || !file.isFile()) {
                    send(ex, 404, "text/plain", "not found");
                    return;
                }
                send(ex, 200, name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8", Files.readAllBytes(file.toPath()));
            }
        });
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** Binds 127.0.0.1 on a free port and points SecureEnvironment's settings at this server. */
    public static AppServer start() throws IOException {
        AppServer appServer = new AppServer();
        appServer.server.start();
        System.setProperty("securekeys.api_main", appServer.base + "/token");
        System.setProperty("securekeys.api_config", appServer.base + "/config");
        return appServer;
    }

    public String url(String path) {
        return base + path;
    }

    public void stop() {
        server.stop(0);
    }
}
