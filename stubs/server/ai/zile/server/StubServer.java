// The backend stand-in: an HTTP server on loopback that keeps its state in memory, starts from stubs/server/seed.json
// and answers the endpoints each module registers, in the app's envelope {code, message, data}.
package ai.zile.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    public static final int OK = 10000;
    /** The modules' endpoints, each installed on every new server. */
    private static final List<Consumer<StubServer>> MODULES = List.of(BilingualEndpoints::register, CourseEndpoints::register,
            DeviceEndpoints::register, DeviceSettingEndpoints::register, DiscoverEndpoints::register, LoginEndpoints::register, PlayerEndpoints::register,
            PunchCardEndpoints::register, ScheduleChangeEndpoints::register, ScheduleEndpoints::register, UploadEndpoints::register,
            UserEndpoints::register, UserInfoEndpoints::register, WechatEndpoints::register);

    /** What the server knows: the seed file's content, which the endpoints read and change. */
    public final JsonObject data;
    /** Each request answered, as "METHOD /path", for tests to check what the app asked. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private String baseUrl;
    private volatile int inFlight;
    private volatile long lastAnswer;

    public interface Handler {
        /** Returns the envelope's data (any object Gson writes, or null), or a file's bytes; throws Fail for an error answer. */
        Object handle(Request request) throws Exception;
    }

    /** A success answer with a message of its own, for the endpoints whose message the app reads. */
    public static class Said {
        final String message;
        final Object data;

        public Said(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** An error answer: its code and message go into the envelope. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Request {
        public final String method, path, body;
        /** The body as sent (a file put into the storage). */
        public final byte[] bytes;
        public final Map<String, List<String>> headers;
        /** Path parameters, query and form fields by name. */
        public final Map<String, String> params = new HashMap<>();

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            headers = ex.getRequestHeaders();
            bytes = ex.getRequestBody().readAllBytes();
            body = new String(bytes, StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery());
            if (String.valueOf(header("Content-Type")).contains("form-urlencoded")) parse(body);
        }

        private void parse(String fields) {
            if (fields == null || fields.isEmpty()) return;
            for (String field : fields.split("&")) {
                String[] kv = field.split("=", 2);
                params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int otherwise) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        public String header(String name) {
            List<String> v = headers.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** The user's token, which the app sends in the header "token". */
        public String token() {
            return header("token");
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            String template = strip(path);
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int at = 0;
            for (; m.find(); at = m.end()) {
                regex.append(Pattern.quote(template.substring(at, m.start()))).append("([^/]+)");
                names.add(m.group(1));
            }
            pattern = Pattern.compile(regex.append(Pattern.quote(template.substring(at))).toString());
        }
    }

    public StubServer() {
        try {
            data = JsonParser.parseString(Files.readString(seedFile().toPath())).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed file", e);
        }
        MODULES.forEach(module -> module.accept(this));
    }

    /** The seed: -Dstub.seed, else stubs/server/seed.json in the working folder or one above it. */
    private static File seedFile() {
        String given = System.getProperty("stub.seed");
        if (given != null) return new File(given);
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File seed = new File(dir, "stubs/server/seed.json");
            if (seed.isFile()) return seed;
        }
        throw new IllegalStateException("stubs/server/seed.json not found above " + System.getProperty("user.dir"));
    }

    /** Adds an endpoint; the path is relative to the base URL and may hold {name} parts. */
    public StubServer on(String method, String path, Handler handler) {
        routes.add(0, new Route(method.toUpperCase(), path, handler));
        return this;
    }

    /** Starts on an ephemeral loopback port and returns the base URL, http://127.0.0.1:port/. */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/h5/", ex -> WebPages.serve(ex, seedFile().getParentFile()));
        http.start();
        return baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** True when no request is being answered and none was for the given time. */
    public boolean quietFor(long millis) {
        return inFlight == 0 && System.nanoTime() - lastAnswer > millis * 1_000_000;
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight++;
        try {
            Request request = new Request(ex);
            calls.add(request.method + " " + request.path);
            JsonElement data = null;
            int code = OK, status = 200;
            String message = "ok";
            byte[] file = null;
            try {
                Object out = handle(request);
                if (out instanceof byte[]) {
                    file = (byte[]) out;
                } else {
                    if (out instanceof Said) {
                        message = ((Said) out).message;
                        out = ((Said) out).data;
                    }
                    data = gson.toJsonTree(out);
                }
            } catch (Fail f) {
                code = f.code;
                message = f.getMessage();
                if (code == 404) status = 404;
            } catch (Exception e) {
                e.printStackTrace();
                code = status = 500;
                message = String.valueOf(e);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", code);
            answer.addProperty("message", message);
            answer.add("data", data);
            byte[] bytes = file != null ? file : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            lastAnswer = System.nanoTime();
            inFlight--;
        }
    }

    private Object handle(Request request) throws Exception {
        String path = strip(request.path);
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(request.method) || !m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) request.params.put(route.names.get(i), decode(m.group(i + 1)));
            return route.handler.handle(request);
        }
        System.err.println("stub server: no endpoint for " + request.method + " " + request.path);
        throw new Fail(404, "no endpoint for " + request.method + " " + request.path);
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Runs the server alone: java ai.zile.server.StubServer [port]; GET stub/data/{key} shows a part of the state. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.on("GET", "stub/data/{key}", r -> server.data.get(r.param("key")));
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
