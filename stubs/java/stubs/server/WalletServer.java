// Stand-in for the wallet API server and the sign-on (SSO) service (see README, "Stand-ins"): a small
// local HTTP server that speaks the app's protocol (WalletCrypto) and does each endpoint's work on the
// data in WalletStore, which starts from a seed file (stubs/seed.json).
// Run: java stubs.server.WalletServer [port (0 = a free one)] [seed file]; it prints its base URL,
// which is what the app's setting hesab.api.url takes. Tests: WalletServer.start(0) ... stop().
package stubs.server;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WalletServer {

    /** One endpoint's work. */
    public interface Endpoint {
        Reply handle(Call call) throws Exception;
    }

    /** A request as the endpoints see it: its parameters, the signed-in user and the decrypted body. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params;
        public final String body;
        public final String sessionKey;
        public final JsonObject user;
        /** The request's headers and raw body (an open endpoint's own sign-in; multipart uploads). */
        public com.sun.net.httpserver.Headers headers;
        public byte[] raw;

        Call(String path, Map<String, String> params, String body, String sessionKey, JsonObject user) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.sessionKey = sessionKey;
            this.user = user;
        }

        /** The encrypted "data" field, decrypted and parsed. */
        public JsonObject data() throws Exception {
            return JsonParser.parseString(WalletCrypto.decrypt(params.get("data"), sessionKey)).getAsJsonObject();
        }

        /** A plain JSON request body (the sign-on service). */
        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** The answer: the app's envelope {success, status_code, message, data, logout}, or plain JSON or bytes. */
    public static final class Reply {
        final int http;
        final String type;
        final byte[] bytes;
        final JsonObject envelope;
        final JsonElement data;

        private Reply(int http, String type, byte[] bytes, JsonObject envelope, JsonElement data) {
            this.http = http;
            this.type = type;
            this.bytes = bytes;
            this.envelope = envelope;
            this.data = data;
        }

        /** Status 10: done; data goes encrypted with the caller's session key. */
        public static Reply ok(JsonElement data) {
            return new Reply(200, null, null, envelope(true, 10, "Done"), data);
        }

        /** Status 10 with a message of its own (what was done), for a caller that reads the data and shows the message. */
        public static Reply ok(JsonElement data, String message) {
            return new Reply(200, null, null, envelope(true, 10, message), data);
        }

        /**
         * Status 16: done, for a caller that reads no data from the reply. The app shows this message (a toast
         * or the in-progress sheet) and goes back to the main screen; a 10 there shows nothing.
         */
        public static Reply done(String message) {
            return new Reply(200, null, null, envelope(true, 16, message), null);
        }

        /** A refusal the app shows as an error (11 = operation failed). */
        public static Reply fail(int statusCode, String message) {
            return new Reply(200, null, null, envelope(false, statusCode, message), null);
        }

        /**
         * This reply, a refusal (success false) answered as HTTP 400 with its status code and message, for a caller
         * that reads a refusal only from an error body (BrishnaBillsResponseCallback).
         */
        Reply asHttpError() {
            return envelope != null && !envelope.get("success").getAsBoolean() ? new Reply(400, type, bytes, envelope, data) : this;
        }

        /** The session is gone: the app goes back to login. */
        public static Reply logout(String message) {
            JsonObject envelope = envelope(false, 11, message);
            envelope.addProperty("logout", true);
            return new Reply(200, null, null, envelope, null);
        }

        /** Status 12 as HTTP 400 with message {field: [text]}. */
        public static Reply invalid(String field, String text) {
            JsonObject envelope = envelope(false, 12, null);
            JsonObject message = new JsonObject();
            JsonArray texts = new JsonArray();
            texts.add(text);
            message.add(field, texts);
            envelope.add("message", message);
            return new Reply(400, null, null, envelope, null);
        }

        /** Plain JSON, not wrapped (sign-on and login). */
        public static Reply json(JsonObject json) {
            return new Reply(200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8), null, null);
        }

        /** Plain JSON with another HTTP status (the identity-check service's refusals). */
        public static Reply json(int http, JsonObject json) {
            return new Reply(http, "application/json", json.toString().getBytes(StandardCharsets.UTF_8), null, null);
        }

        public static Reply bytes(String type, byte[] bytes) {
            return new Reply(200, type, bytes, null, null);
        }

        private static JsonObject envelope(boolean success, int statusCode, String message) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("success", success);
            envelope.addProperty("status_code", statusCode);
            if (message != null) envelope.addProperty("message", message);
            envelope.addProperty("logout", false);
            return envelope;
        }
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Paths that need no signed-in user and no session key. */
    private final Map<String, Boolean> open = new HashMap<>();
    public final WalletCrypto crypto;
    public final WalletStore store;

    private WalletServer(int port, Path seed) throws Exception {
        crypto = new WalletCrypto();
        store = new WalletStore(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        AccountEndpoints.register(this);
        TransferEndpoints.register(this);
        BillEndpoints.register(this);
        StoreEndpoints.register(this);
        WalletEndpoints.register(this);
        MoneyEndpoints.register(this);
        HistoryEndpoints.register(this);
        DonateEndpoints.register(this);
        JourneyEndpoints.register(this);
        ProfileEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        log("listening at " + getUrl() + " with seed " + seed);
    }

    public static WalletServer start(int port) throws Exception {
        return start(port, defaultSeed());
    }

    public static WalletServer start(int port, Path seed) throws Exception {
        return new WalletServer(port, seed);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        WalletServer server = start(port, args.length > 1 ? Paths.get(args[1]) : defaultSeed());
        System.out.println(server.getUrl());
    }

    /** stubs/seed.json, looked up from the working directory or its parent (Maven runs tests in app/). */
    public static Path defaultSeed() {
        Path here = Paths.get("stubs", "seed.json");
        return Files.exists(here) ? here : Paths.get("..", "stubs", "seed.json");
    }

    /** The base URL, for the app's setting hesab.api.url. */
    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The endpoint registered at path, for an endpoint that does the same work under another name. */
    Endpoint endpoint(String path) {
        return endpoints.get("/" + path);
    }

    /** Adds an endpoint at path (e.g. "api/transfer"); isOpen: no signed-in user needed. */
    public void register(String path, boolean isOpen, Endpoint endpoint) {
        endpoints.put("/" + path, endpoint);
        open.put("/" + path, isOpen);
    }

    /** Every line the server has logged (one-time codes among them), for whoever reads the log. */
    public static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    static void log(String text) {
        LOG.add(text);
        System.out.println("[wallet-stub] " + text);
    }

    /** Milliseconds each reply waits, as a network's round trip does (0: at once; the start command sets it). */
    public long latency;

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Thread.sleep(latency);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String path = exchange.getRequestURI().getPath();
        Reply reply;
        String sessionKey = null;
        try {
            byte[] raw = readAll(exchange.getRequestBody());
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(raw, contentType.startsWith("multipart/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(body, params);
            // a path that ends in an id (api/getQrCode/{id}) goes to the endpoint of its folder
            String route = endpoints.containsKey(path) || path.lastIndexOf('/') <= 0 ? path : path.substring(0, path.lastIndexOf('/'));
            Endpoint endpoint = endpoints.get(route);
            if (endpoint == null) {
                reply = path.startsWith("/images/") ? Reply.bytes("image/png", PLACEHOLDER_PNG) : null;
            } else {
                synchronized (store) {
                    if (open.get(route)) {
                        Call call = new Call(path, params, body, null, null);
                        call.headers = exchange.getRequestHeaders();
                        call.raw = raw;
                        reply = endpoint.handle(call);
                    } else {
                        String bearer = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
                        JsonObject user = store.userByToken(bearer.startsWith("Bearer ") ? bearer.substring(7) : "");
                        String key = exchange.getRequestHeaders().getFirst("key");
                        if (user == null) {
                            reply = Reply.logout("Your session has ended. Please log in again.");
                        } else {
                            try {
                                sessionKey = crypto.unwrapSessionKey(key);
                            } catch (Exception e) {
                                sessionKey = null;
                            }
                            reply = sessionKey == null ? Reply.logout("Your session key is not valid. Please log in again.")
                                    : endpoint.handle(new Call(path, params, body, sessionKey, user));
                        }
                    }
                }
            }
        } catch (Exception e) {
            log(path + " failed: " + e);
            reply = new Reply(500, null, null, Reply.envelope(false, 500, "Server error"), null);
        }
        byte[] out;
        String type;
        int status;
        if (reply == null) {
            status = 404;
            type = "application/json";
            out = "{\"success\":false,\"status_code\":404,\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            status = reply.http;
            if (reply.envelope != null) {
                if (reply.data != null) {
                    try {
                        reply.envelope.addProperty("data", WalletCrypto.encrypt(reply.data.toString().replace("{base}", getUrl()), sessionKey));
                    } catch (Exception e) {
                        throw new IOException(e);
                    }
                }
                type = "application/json";
                out = reply.envelope.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                type = reply.type;
                out = reply.envelope == null && "application/json".equals(type)
                        ? new String(reply.bytes, StandardCharsets.UTF_8).replace("{base}", getUrl()).getBytes(StandardCharsets.UTF_8) : reply.bytes;
            }
        }
        log(exchange.getRequestMethod() + " " + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** A 1×1 grey PNG for every image address (logos, QR codes). */
    static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGOYCQAAmwCarS5ItAAAAABJRU5ErkJggg==");
}
