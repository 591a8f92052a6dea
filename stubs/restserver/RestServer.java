/*
 * Stand-in for the app's own REST server, which can't be had here. It runs on this machine's loopback
 * (the app's base URL is a setting pointed at it), keeps what is posted or put under each resource path and
 * answers GETs from what it keeps, in the shape that the app's Retrofit service method for that path declares
 * (a list, or an object). It answers SMS-code requests (the code "sent" is kept, and printed), and for a phone
 * and the code sent to it makes a user and a token. A missing or wrong token answers 401; an error answers
 * with a {code, message} body. It also stands for the file store: it issues upload tokens and keeps what is
 * uploaded (a form upload to its root) under its key. Sign-in through outside services (WeChat, QQ, Weibo) is refused. Users it makes
 * are not VIP: nothing in it pays.
 */
package restserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

public class RestServer {

    /** Paths a client may call without a token: asking for an SMS code and signing in with it. */
    private static final String[] OPEN_PATHS = {"sms/login/send", "sms/login", "auth/verification_requests",
            "auth/verifications", "auths"};

    private static class Route {
        String method;
        Pattern pattern;
        boolean list;
        int holes;
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonElement> items = new LinkedHashMap<>();
    private final Map<String, List<String>> collections = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> userByPhone = new HashMap<>();
    private final java.util.Set<String> uploadTokens = new java.util.HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;
    private HttpServer server;

    /** Starts on loopback at the given port (0: any free port); the routes come from the app's service interfaces. */
    public static RestServer start(int port) throws IOException {
        RestServer rest = new RestServer();
        rest.scanServices();
        rest.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        rest.server.createContext("/", rest::handle);
        rest.server.start();
        return rest;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to a phone, as its owner would read it. */
    public synchronized String codeSentTo(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        RestServer rest = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("REST stand-in at " + rest.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            synchronized (this) {
                answer = answer(exchange);
            }
        } catch (RestError e) {
            status = e.code;
            JsonObject body = new JsonObject();
            body.addProperty("code", e.code);
            body.addProperty("message", e.getMessage());
            answer = body;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (path.isEmpty() && "POST".equals(method) && type != null && type.startsWith("multipart/form-data")) {
            return upload(exchange, type);
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        String text = read(exchange.getRequestBody());
        if (!text.trim().isEmpty()) {
            JsonElement parsed = new JsonParser().parse(text);
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            } else if (text.contains("=")) {
                body = toJson(parseQuery(text));
            }
        }
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!body.has(e.getKey())) {
                body.addProperty(e.getKey(), e.getValue());
            }
        }
        Route route = findRoute(method, path);
        boolean ads = false;
        if (route == null) {
            // a prefix of another service's base URL (the ad module's) is stripped once
            int slash = path.indexOf('/');
            if (slash > 0 && (route = findRoute(method, path.substring(slash + 1))) != null) {
                ads = path.startsWith("ad/");
                path = path.substring(slash + 1);
            }
        }
        for (String open : OPEN_PATHS) {
            if (open.equals(path)) {
                return signIn(path, body);
            }
        }
        String userId = tokens.get(token(exchange));
        if (ads) {
            // the ad server is another server: it knows no user and asks for no token
            userId = "0";
        } else if (userId == null) {
            throw new RestError(401, "token missing or expired");
        }
        if (path.equals("orders/wxpay") && method.equals("POST")) {
            // no WeChat pay here: the order can't be paid, so none is made
            throw new RestError(402, "WeChat pay is not available here");
        }
        if (path.equals("upload_requests")) {
            // a token for the file store, in the form its upload client reads: key:sign:policy
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "summer");
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            String uploadToken = "standin:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            uploadTokens.add(uploadToken);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", uploadToken);
            return answer;
        }
        if (path.equals("user") || path.startsWith("user/")) {
            path = "users/" + userId + path.substring(4);
        }
        boolean list = route != null ? route.list : collections.containsKey(path);
        switch (method) {
            case "GET":
                return get(path, list, query);
            case "POST":
                return post(path, body, userId, list);
            case "PUT":
            case "PATCH":
                return put(path, body);
            case "DELETE":
                JsonElement removed = delete(path);
                return list ? get(path.substring(0, Math.max(path.lastIndexOf('/'), 0)), true, query) : removed;
            default:
                throw new RestError(405, "method not allowed");
        }
    }

    /** The file store's form upload: fields token, key and file; the file is kept under its key. */
    private JsonElement upload(HttpExchange exchange, String type) throws IOException {
        byte[] data = readBytes(exchange.getRequestBody());
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(data, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (field.equals("file")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                fields.put(field, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (!uploadTokens.contains(fields.get("token"))) {
            throw new RestError(401, "bad upload token");
        }
        if (file == null) {
            throw new RestError(400, "no file");
        }
        String key = fields.containsKey("key") ? fields.get("key") : UUID.randomUUID().toString();
        files.put(key, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
        return answer;
    }

    /** A file kept by an upload, or null. */
    public synchronized byte[] uploaded(String key) {
        return files.get(key);
    }

    private JsonElement signIn(String path, JsonObject body) {
        String phone = string(body, "phone");
        switch (path) {
            case "sms/login/send":
            case "auth/verification_requests": {
                if (phone == null || phone.isEmpty()) {
                    throw new RestError(422, "phone is required");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[REST stand-in] SMS code for " + phone + ": " + code);
                JsonObject ok = new JsonObject();
                ok.addProperty("code", 200);
                ok.addProperty("message", "sent");
                return ok;
            }
            case "sms/login":
            case "auth/verifications": {
                String code = string(body, "code");
                if (phone == null || code == null || !code.equals(codes.get(phone))) {
                    throw new RestError(422, "wrong verification code");
                }
                codes.remove(phone);
                String userId = userByPhone.get(phone);
                if (userId == null) {
                    userId = String.valueOf(nextId++);
                    JsonObject user = new JsonObject();
                    user.addProperty("id", Integer.parseInt(userId));
                    user.addProperty("phone", phone);
                    // a new account starts at the first level
                    JsonObject level = new JsonObject();
                    level.addProperty("level", 1);
                    user.add("level", level);
                    items.put("users/" + userId, user);
                    collection("users").add("users/" + userId);
                    userByPhone.put(phone, userId);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, userId);
                JsonObject user = items.get("users/" + userId).getAsJsonObject();
                user.addProperty("token", token);
                if (path.equals("auth/verifications")) {
                    // registration answers an AuthResp, which holds the user
                    JsonObject auth = new JsonObject();
                    auth.add("user", user);
                    return auth;
                }
                return user;
            }
            default:
                throw new RestError(401, "sign-in through this service is not available");
        }
    }

    private JsonElement get(String path, boolean list, Map<String, String> query) {
        JsonElement item = items.get(path);
        if (item != null && !collections.containsKey(path)) {
            if (list) {
                JsonArray one = new JsonArray();
                one.add(item);
                return one;
            }
            return item;
        }
        List<String> members = collections.get(path);
        if (list) {
            JsonArray array = new JsonArray();
            if (members != null) {
                int offset = intOf(query.get("offset"), 0);
                if (query.containsKey("page")) {
                    offset = (Math.max(intOf(query.get("page"), 1), 1) - 1) * intOf(query.get("limit"), 20);
                }
                int limit = intOf(query.get("limit"), members.size());
                for (int i = offset; i < members.size() && i < offset + limit; i++) {
                    array.add(items.get(members.get(i)));
                }
            }
            return array;
        }
        if (item != null) {
            return item;
        }
        if (members != null && !members.isEmpty()) {
            return items.get(members.get(members.size() - 1));
        }
        throw new RestError(404, "nothing kept at " + path);
    }

    private JsonElement post(String path, JsonObject body, String userId, boolean list) {
        JsonObject created = body.deepCopy();
        int id = nextId++;
        if (!created.has("id")) {
            created.addProperty("id", id);
        }
        if (!created.has("user_id")) {
            created.addProperty("user_id", Integer.parseInt(userId));
        }
        String itemPath = path + "/" + created.get("id").getAsString();
        items.put(itemPath, created);
        List<String> members = collection(path);
        members.remove(itemPath);
        members.add(0, itemPath);
        return list ? get(path, true, new HashMap<String, String>()) : created;
    }

    private JsonElement put(String path, JsonObject body) {
        JsonElement old = items.get(path);
        JsonObject item = old != null && old.isJsonObject() ? old.getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            item.add(e.getKey(), e.getValue());
        }
        items.put(path, item);
        int slash = path.lastIndexOf('/');
        if (slash > 0 && old == null) {
            collection(path.substring(0, slash)).add(0, path);
        }
        return item;
    }

    private JsonElement delete(String path) {
        JsonElement removed = items.remove(path);
        List<String> members = collections.remove(path);
        if (members != null) {
            for (String member : members) {
                items.remove(member);
            }
        }
        int slash = path.lastIndexOf('/');
        if (slash > 0 && collections.containsKey(path.substring(0, slash))) {
            collections.get(path.substring(0, slash)).remove(path);
        }
        if (removed == null && members == null) {
            throw new RestError(404, "nothing kept at " + path);
        }
        return removed != null ? removed : new JsonObject();
    }

    private List<String> collection(String path) {
        List<String> members = collections.get(path);
        if (members == null) {
            members = new ArrayList<>();
            collections.put(path, members);
        }
        return members;
    }

    private Route findRoute(String method, String path) {
        for (Route route : routes) {
            if (route.method.equals(method) && route.pattern.matcher(path).matches()) {
                return route;
            }
        }
        return null;
    }

    /** Reads the paths and declared answer shapes of the app's Retrofit service interfaces. */
    private void scanServices() throws IOException {
        File root;
        try {
            // the folder this class was loaded from holds the app's classes too
            root = new File(RestServer.class.getResource("RestServer.class").toURI()).getParentFile().getParentFile();
        } catch (Exception e) {
            throw new IOException(e);
        }
        scan(root, root);
    }

    private void scan(File root, File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(root, file);
            } else if (file.getName().endsWith(".class")
                    && new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("retrofit2/http/")) {
                String name = root.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '.');
                try {
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, RestServer.class.getClassLoader());
                    if (type.isInterface()) {
                        for (Method method : type.getDeclaredMethods()) {
                            addRoute(method);
                        }
                        // a literal path is tried before a templated one that also matches it
                        routes.sort((a, b) -> Integer.compare(a.holes, b.holes));
                    }
                } catch (Throwable ignored) {
                    // a class that can't load here declares no route
                }
            }
        }
    }

    private void addRoute(Method method) {
        for (java.lang.annotation.Annotation a : method.getAnnotations()) {
            String http = a.annotationType().getSimpleName();
            if (!a.annotationType().getName().startsWith("retrofit2.http.")
                    || !(http.equals("GET") || http.equals("POST") || http.equals("PUT") || http.equals("DELETE") || http.equals("PATCH"))) {
                continue;
            }
            String template;
            try {
                template = (String) a.annotationType().getMethod("value").invoke(a);
            } catch (Exception e) {
                continue;
            }
            Route route = new Route();
            route.method = http;
            route.pattern = Pattern.compile(template.replaceAll("^/+|/+$", "").replaceAll("\\?.*", "")
                    .replaceAll("\\{[^}]+\\}", "[^/]+"));
            route.list = isList(method.getGenericReturnType());
            route.holes = template.split("\\{", -1).length - 1;
            routes.add(route);
        }
    }

    private static boolean isList(Type type) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            Type inner = args.length == 1 ? args[0] : type;
            if (inner instanceof ParameterizedType) {
                Type raw = ((ParameterizedType) inner).getRawType();
                return raw instanceof Class && Collection.class.isAssignableFrom((Class<?>) raw);
            }
            return inner instanceof Class && (((Class<?>) inner).isArray() || Collection.class.isAssignableFrom((Class<?>) inner));
        }
        return false;
    }

    private static String token(HttpExchange exchange) {
        for (String header : new String[]{"Authorization", "token", "Token", "X-Auth-Token"}) {
            String value = exchange.getRequestHeaders().getFirst(header);
            if (value != null) {
                return value.replaceFirst("^(?i)(bearer|token)\\s+", "").trim();
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static JsonObject toJson(Map<String, String> map) {
        return new Gson().toJsonTree(map).getAsJsonObject();
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static int intOf(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static class RestError extends RuntimeException {
        final int code;

        RestError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
