/*
 * Stand-in server for the app's remote services, which can't be reached from here: the vehicle
 * lookup, the ad data, the consent service and the store listing. One small HTTP server on
 * 127.0.0.1 that answers from its own data files (stubs/server/data, on the test class path under
 * stub-data/). useForApp() points the app's address settings at it. See README.md, "Stand-ins".
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

    private final HttpServer server;
    private final Map<String, JsonObject> vehicles = new HashMap<>();
    private final JsonArray apps;
    private final JsonObject listings;
    private final List<JsonObject> consentChoices = new CopyOnWriteArrayList<>();

    /**
     * Starts on the given port of 127.0.0.1; 0 takes a free one.
     */
    public StubServer(int port) throws IOException {
        for (JsonElement vehicle : json("vehicles.json").getAsJsonArray()) {
            vehicles.put(vehicle.getAsJsonObject().get("reg_no").getAsString(), vehicle.getAsJsonObject());
        }
        apps = json("apps.json").getAsJsonArray();
        listings = json("listings.json").getAsJsonObject();

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/vehicle", this::vehicle);
        server.createContext("/app/getAds", this::ads);
        server.createContext("/consent/privacy-policy", exchange -> {
            JsonObject consent = new JsonObject();
            consent.addProperty("url", url() + "policy");
            send(exchange, 200, "application/json", consent.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/consent/policy-button", this::consentChoice);
        server.createContext("/policy", exchange -> send(exchange, 200, "text/html", data("policy.html")));
        server.createContext("/logo.png", exchange -> send(exchange, 200, "image/png", data("logo.png")));
        server.createContext("/store/apps/details", this::listing);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Points the app's settings for its server addresses at this server.
     */
    public void useForApp() {
        System.setProperty("vehicle.url", url());
        System.setProperty("ads.url", url());
        System.setProperty("consent.url", url());
        System.setProperty("store.url", url() + "store/apps/details");
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The consent choices posted so far, as received.
     */
    public List<JsonObject> consentChoices() {
        return consentChoices;
    }

    /**
     * Publishes a version of an app in the store listing.
     */
    public void publish(String packageName, String version, String updated) {
        JsonObject listing = new JsonObject();
        listing.addProperty("version", version);
        listing.addProperty("updated", updated);
        listings.add(packageName, listing);
    }

    private void vehicle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String regNo = (query.get("reg1") + query.get("reg2")).replace(" ", "").toUpperCase();
        JsonObject vehicle = vehicles.get(regNo);
        JsonObject answer = new JsonObject();
        answer.addProperty("isError", vehicle == null);
        answer.add("data", vehicle);
        send(exchange, vehicle == null ? 404 : 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Every app of the data file but the one asking, in one category, logos served from here.
     */
    private void ads(HttpExchange exchange) throws IOException {
        String appKey = query(exchange).get("appKey");
        JsonArray others = new JsonArray();
        for (JsonElement app : apps) {
            if (!app.getAsJsonObject().get("packageName").getAsString().equals(appKey)) {
                JsonObject copy = app.getAsJsonObject().deepCopy();
                copy.addProperty("appLogo", url() + "logo.png");
                others.add(copy);
            }
        }
        JsonObject category = new JsonObject();
        category.add("adsOfThisCategory", others);
        JsonArray data = new JsonArray();
        data.add(category);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void consentChoice(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        consentChoices.add(new JsonParser().parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Choice saved");
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The listing page of an app: its current version and the date it was updated.
     */
    private void listing(HttpExchange exchange) throws IOException {
        JsonElement listing = listings.get(query(exchange).get("id"));
        if (listing == null) {
            send(exchange, 404, "text/html", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String page = "<html><body><div class=\"details\">"
                + "<div><div>Updated</div><span>" + listing.getAsJsonObject().get("updated").getAsString() + "</span></div>"
                + "<div><div>Current Version</div><span>" + listing.getAsJsonObject().get("version").getAsString() + "</span></div>"
                + "</div></body></html>";
        send(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonElement json(String name) throws IOException {
        return new JsonParser().parse(new String(data(name), StandardCharsets.UTF_8));
    }

    private static byte[] data(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data/" + name)) {
            if (in == null) {
                throw new IOException("No data file " + name);
            }
            return read(in);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
