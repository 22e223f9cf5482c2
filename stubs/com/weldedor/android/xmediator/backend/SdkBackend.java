// Stand-in for the mediation SDK's backend: a loopback HTTP server answering xmediator/init (a new
// session with the app's partners; an unknown app key refused with 403) and xmediator/waterfall (the
// asked placement's instances of the asked ad type, best eCPM first, under a new waterfall id; 404
// for an unknown session or placement), from the apps in backend.json.
package com.weldedor.android.xmediator.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SdkBackend {
    private static HttpServer server;
    private static JsonObject apps;
    private static final Map<String, String> appKeyBySession = new ConcurrentHashMap<>();

    private SdkBackend() {
    }

    /** Starts the server once and returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try (Reader data = new InputStreamReader(SdkBackend.class.getResourceAsStream("backend.json"), StandardCharsets.UTF_8)) {
                apps = JsonParser.parseReader(data).getAsJsonObject().getAsJsonObject("apps");
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/xmediator/init", SdkBackend::init);
            server.createContext("/xmediator/waterfall", SdkBackend::waterfall);
            server.start();
        }
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    private static void init(HttpExchange exchange) throws IOException {
        String appKey = body(exchange).get("app_key").getAsString();
        JsonObject app = apps.getAsJsonObject(appKey);
        if (app == null) {
            answer(exchange, 403, error("unknown app key " + appKey));
            return;
        }
        String sessionId = UUID.randomUUID().toString();
        appKeyBySession.put(sessionId, appKey);
        JsonObject config = new JsonObject();
        config.addProperty("session_id", sessionId);
        config.add("partners", app.get("partners"));
        answer(exchange, 200, config);
    }

    private static void waterfall(HttpExchange exchange) throws IOException {
        String appKey = appKeyBySession.get(body(exchange).get("session_id").getAsString());
        String placementId = exchange.getRequestHeaders().getFirst("x3m-placement-id");
        String adType = exchange.getRequestHeaders().getFirst("x3m-adtype");
        JsonArray placement = appKey == null ? null : apps.getAsJsonObject(appKey).getAsJsonObject("placements").getAsJsonArray(placementId);
        if (placement == null) {
            answer(exchange, 404, error("unknown session or placement " + placementId));
            return;
        }
        List<JsonObject> instances = new ArrayList<>();
        for (JsonElement instance : placement) {
            if (instance.getAsJsonObject().get("ad_type").getAsString().equalsIgnoreCase(adType)) {
                instances.add(instance.getAsJsonObject());
            }
        }
        instances.sort(Comparator.comparingDouble((JsonObject instance) -> instance.get("ecpm").getAsDouble()).reversed());
        JsonArray ordered = new JsonArray();
        instances.forEach(ordered::add);
        JsonObject waterfall = new JsonObject();
        waterfall.addProperty("waterfall_id", UUID.randomUUID().toString());
        waterfall.add("instances", ordered);
        answer(exchange, 200, waterfall);
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static void answer(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
