/*
 * Stand-in for the app's own REST server, which can't be had here. It runs on this machine's loopback
 * (the app's base URL is a setting pointed at it), keeps what is posted (stamped with the time it was made, created_at, by
 * its clock, which a caller may set) or put under each resource path and
 * answers GETs from what it keeps, in the shape that the app's Retrofit service method for that path declares
 * (a list, or an object). It answers SMS-code requests (the code "sent" is kept, and printed), and for a phone
 * and the code sent to it makes a user (with a summer number, and a default avatar that its file store serves until
 * the user sets one) and a token, answered as the user is seen; a user may move to another phone (with a code sent
 * to it), and cancel the account (signing in again answers it as "cancelled") or restore it. A missing or wrong token
 * answers 401; an error answers with a {code, message} body. It also stands for the file store: it issues upload tokens and keeps what is
 * uploaded (a form upload to its root) under its key, and answers a file's media info (AvInfo). Sign-in through outside services (WeChat, QQ, Weibo) is refused. Users it makes
 * are not VIP: nothing in it pays. A POST that spends summer coins (COIN_PATHS) takes its price (the request's
 * summer_coins_count, else that of the kept item it names by id, or its points, else 1) from the user's
 * summer_coins_count, which nothing here raises, or answers 500 "夏豆不足" (what the app reads as too few coins). Where the declared answer
 * type has the fields, a posted item gets its poster (user)
 * and a chat id (im_id); one with members (joined: groups, rooms) has its creator as owner (role 1) and is answered for
 * the caller (joined, current_member, affiliations_count); an item is seen with the count (x_count) of each list kept
 * under it (x) that its answer type counts, and a count alone (x_count) is that of the list kept beside it; a GET
 * with a query at a path that keeps nothing finds the
 * matching item of each collection that a field of the answer names (group -> groups). A relation to another user
 * (RELATIONS: following, liking, blocking) keeps that user in the user's list and the user in theirs (followers, suitors),
 * and a follow or a like both ways makes them friends, until either takes it back or blocks the other; an answer made
 * of lists alone (user/relationships) gets the lists kept beside it. A user's own list of a kind (OWN_LISTS) holds the
 * items of that kind they posted, and an item's likers (voters) are the users whose likes it keeps. The chat service
 * (ChatService, in this process) learns from it who is in each chat group: the users kept as members of what has that
 * chat id.
 */
package restserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.ChatService;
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
import java.time.Clock;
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

    /**
     * Paths anyone may GET without a token: the app's latest version, which its update check asks for, and the ways to
     * sign in, which the login screen asks for.
     */
    private static final String[] PUBLIC_GETS = {"latest_version", "login_channels"};

    /**
     * POSTs that spend the user's summer coins, which are bought only through the pay services (unpaid here), each with
     * what the user's coin records call it.
     */
    private static final String[][] COIN_PATHS = {{"summer_coins/increment_match_count", "增加匹配次数"},
            {"summer_coins/extend_chat", "延长聊天时间"}, {"summer_coins/redeem_identity_suffixes", "兑换后缀"},
            {"summer_coins/redeem_vip", "兑换夏星人体验"}, {"summer_coins/reward", "打赏"},
            {"couplings/register_by_coin", "周末CP报名"}, {"coin_gift_logs", "送礼物"}};

    /** The kinds of which a user's own list (users/{id}/{kind}) holds the items the user posted. */
    private static final String[] OWN_LISTS = {"question_boards", "radio_stations", "self_studies"};

    /** The fields in which an item or a request declares its price in summer coins (a gift's is its points). */
    private static final String[] PRICE_FIELDS = {"summer_coins_count", "points"};

    /**
     * A user's relations to other users (user/{relation}/{id}): the list the other user is kept in, the list of the
     * other that keeps the user (or null), and the list both are kept in once the relation is mutual (or null).
     */
    private static final String[][] RELATIONS = {{"followings", "followers", "friends"}, {"lovers", "suitors", "friends"},
            {"blocks", null, null}, {"friends", "friends", null}};

    /**
     * The picture each user it makes has until they set one, kept in its file store under this key: a plain square; the
     * server's other own pictures (a status's icon, an anonymous identity's avatar) are this one too.
     */
    static final String DEFAULT_AVATAR = "avatars/default.png";
    private static final String DEFAULT_AVATAR_PNG = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAAOUlEQVR42u3OQQkAAAgEsMtlfnOJLcTHYAGW6XolQkJ"
            + "CQkJCQkJCQkJCQkJCQkJCQkJCQkJCQkJ3FtoF3QBuA4UJAAAAAElFTkSuQmCC";

    /** The features whose requests the server answers in its own way (Part). */
    private static final Part[] PARTS = {new Nearby(), new OutLinks(), new Activities(), new Account(), new Rooms(), new Gifts(), new Karaoke(), new Groups(), new LoverZones(), new Dorms(), new Quizzes(), new Chat(), new QuickExams(), new NearbyActs(), new PhotoWalls(), new Profiles(), new Greetings(), new Subscriptions(), new Wall(), new Shares(), new Studies(), new Luck(), new Schools(), new Invites(), new Levels(), new Radio(), new RandomCalls(), new Coins()};

    /** A request as the parts see it: the path with user/ read as users/{caller}, the declared answer's shape. */
    static final class Call {
        String method;
        String path;
        JsonObject body;
        Map<String, String> query;
        String userId;
        boolean list;
        Class<?> type;
    }

    private static class Route {
        String method;
        Pattern pattern;
        boolean list;
        int holes;
        /** The declared answer's class (a list's element class), or null. */
        Class<?> type;
    }

    private final List<Route> routes = new ArrayList<>();
    final Map<String, JsonElement> items = new LinkedHashMap<>();
    final Map<String, List<String>> collections = new HashMap<>();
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
        rest.files.put(DEFAULT_AVATAR, Base64.getDecoder().decode(DEFAULT_AVATAR_PNG));
        ChatService.setGroupMembers(rest::chatMembers);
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

    /** Sets the server's clock (Part.clock), by which it stamps what it makes from now on. */
    public synchronized void setClock(Clock clock) {
        Part.clock = clock;
    }

    public static void main(String[] args) throws IOException {
        RestServer rest = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("REST stand-in at " + rest.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] file = exchange.getRequestMethod().equals("GET")
                ? uploaded(exchange.getRequestURI().getPath().replaceAll("^/+", "")) : null;
        boolean avinfo = "avinfo".equals(exchange.getRequestURI().getQuery());
        if (file != null && !avinfo) {
            // the file store's files are public: fetched at their key, with no token
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        int status = 200;
        JsonElement answer;
        try {
            if (file != null) {
                answer = AvInfo.of(file); // worked out from the kept file alone, outside the lock
            } else {
                synchronized (this) {
                    answer = answer(exchange);
                }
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
                return signIn(path, body, route != null ? route.type : null);
            }
        }
        String userId = tokens.get(token(exchange));
        if (ads) {
            // the ad server is another server: it knows no user and asks for no token
            userId = "0";
        } else if (userId == null && !(method.equals("GET") && java.util.Arrays.asList(PUBLIC_GETS).contains(path))) {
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
        if (path.startsWith("phone_change_logs/change") || path.equals("user/logout") || path.equals("user/restore_account_v2")) {
            return account(path, body, userId);
        }
        if (path.equals("user") || path.startsWith("user/")) {
            path = "users/" + userId + path.substring(4);
        }
        // what no app method declares is answered as a list only where a list is kept and asked for
        boolean list = route != null ? route.list : !method.equals("POST") && collections.containsKey(path);
        Class<?> answer = route != null ? route.type : null;
        Call call = new Call();
        call.method = method;
        call.path = path;
        call.body = body;
        call.query = query;
        call.userId = userId;
        call.list = list;
        call.type = answer;
        for (Part part : PARTS) {
            JsonElement own = part.answer(this, call);
            if (own != null) {
                return own;
            }
        }
        switch (method) {
            case "GET":
                JsonElement derived = derived(path, list, query, userId, answer);
                return derived != null ? derived : get(path, list, query, userId, answer);
            case "POST":
                spend(path, body, userId);
                favorite(path, userId, true);
                followThing(path, userId, true);
                if (relate(path, userId, true)) {
                    return get(path.substring(0, path.lastIndexOf('/')), true, query, userId, answer);
                }
                return post(path, body, userId, list, answer);
            case "PUT":
            case "PATCH":
                put(path, body);
                return view(path, userId, answer);
            case "DELETE":
                favorite(path, userId, false);
                followThing(path, userId, false);
                JsonElement removed = relate(path, userId, false)
                        ? view("users/" + path.substring(path.lastIndexOf('/') + 1), userId, answer) : delete(path);
                return list ? get(path.substring(0, Math.max(path.lastIndexOf('/'), 0)), true, query, userId, answer) : removed;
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

    /**
     * The signed-in user's account: moving it to another phone (a code sent to the new number, then that code),
     * cancelling it (it is kept, and signing in again answers it with the status "cancelled") and restoring it.
     */
    private JsonElement account(String path, JsonObject body, String userId) {
        JsonObject user = items.get("users/" + userId).getAsJsonObject();
        switch (path) {
            case "phone_change_logs/change/send":
                return signIn("sms/login/send", body, null);
            case "phone_change_logs/change": {
                String phone = string(body, "phone");
                String code = string(body, "code");
                if (phone == null || code == null || !code.equals(codes.get(phone))) {
                    throw new RestError(422, "wrong verification code");
                }
                if (userByPhone.containsKey(phone)) {
                    throw new RestError(422, "this phone already has an account");
                }
                codes.remove(phone);
                userByPhone.remove(string(user, "phone"));
                userByPhone.put(phone, userId);
                user.addProperty("phone", phone);
                return user;
            }
            case "user/logout":
                user.addProperty("status", "cancelled");
                return user;
            default:
                user.remove("status");
                return user;
        }
    }

    private JsonElement signIn(String path, JsonObject body, Class<?> type) {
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
                    level.addProperty("name", "萌新");
                    user.add("level", level);
                    // lets others answer its paper, and has its free speed matches
                    user.addProperty("can_quiz", true);
                    items.put("users/" + userId + "/remaining_matches", new JsonParser().parse("{\"count\":3,\"today_reward\":false}"));
                    // and an anonymous identity of its own, under another user id
                    user.addProperty("anonymous_id", String.valueOf(nextId++));
                    // and a chat account, which the server registers with the chat service
                    user.addProperty("im_id", "users_" + userId);
                    user.addProperty("im_password", UUID.randomUUID().toString().replace("-", ""));
                    // its summer number, and the default picture until it sets its own
                    user.addProperty("summer_no", String.valueOf(100000 + Integer.parseInt(userId)));
                    user.addProperty("avatar", baseUrl() + DEFAULT_AVATAR);
                    items.put("users/" + userId, user);
                    collection("users").add("users/" + userId);
                    userByPhone.put(phone, userId);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, userId);
                items.get("users/" + userId).getAsJsonObject().addProperty("token", token);
                // the user as they are seen (VIP, counts), with the token
                JsonElement user = view("users/" + userId, userId, path.equals("auth/verifications") ? fieldType(type, "user") : type);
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

    JsonElement get(String path, boolean list, Map<String, String> query, String userId, Class<?> type) {
        path = addressed(path);
        JsonElement item = view(path, userId, type);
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
                members = matching(search(members, query.get("q_tags")), query, userId, type);
                int offset = intOf(query.get("offset"), 0);
                if (query.containsKey("page")) {
                    offset = (Math.max(intOf(query.get("page"), 1), 1) - 1) * intOf(query.get("limit"), 20);
                }
                int limit = intOf(query.get("limit"), members.size());
                for (int i = offset; i < members.size() && i < offset + limit; i++) {
                    array.add(view(members.get(i), userId, type));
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
        JsonObject found = lookup(query, userId, type);
        if (found != null) {
            return found;
        }
        JsonObject lists = beside(path, userId, type);
        if (lists != null) {
            return lists;
        }
        throw new RestError(404, "nothing kept at " + path);
    }

    /**
     * The path an item is kept at: an item posted under its parent (topics/1/replies/4) is also addressed by its kind
     * and id (replies/4).
     */
    private String addressed(String path) {
        if (!items.containsKey(path) && !collections.containsKey(path) && path.split("/").length == 2) {
            for (String kept : items.keySet()) {
                if (kept.endsWith("/" + path)) {
                    return kept;
                }
            }
        }
        return path;
    }

    /**
     * A list the server makes from what it keeps elsewhere, at a path that keeps none: a user's own list of a kind
     * (users/{id}/{kind}, OWN_LISTS) holds the items of that kind that the user posted; an item's likers
     * ({kind}/{id}/voters) are the users whose likes are kept under it (votes), each once. A count alone
     * (users/{id}/suitors_count, which the answer type declares) is that of the list kept beside it (suitors). Null for
     * any other path.
     */
    private JsonElement derived(String path, boolean list, Map<String, String> query, String userId, Class<?> type) {
        String[] parts = path.split("/");
        String counted = path.replaceAll("_count$", "");
        if (!list && !counted.equals(path) && collections.containsKey(counted) && fieldType(type, parts[parts.length - 1]) != null) {
            JsonObject count = new JsonObject();
            count.addProperty(parts[parts.length - 1], collections.get(counted).size());
            return count;
        }
        if (!list || parts.length != 3 || collections.containsKey(path)) {
            return null;
        }
        if (parts[0].equals("users") && java.util.Arrays.asList(OWN_LISTS).contains(parts[2])) {
            Map<String, String> own = new HashMap<>(query);
            own.put("q[user_id_eq]", parts[1]);
            return get(parts[2], true, own, userId, type);
        }
        if (parts[2].equals("voters") && items.containsKey(parts[0] + "/" + parts[1])) {
            JsonArray voters = new JsonArray();
            for (String vote : collections.getOrDefault(parts[0] + "/" + parts[1] + "/votes", new ArrayList<String>())) {
                JsonObject voter = view("users/" + string(items.get(vote).getAsJsonObject(), "user_id"), userId, type)
                        .getAsJsonObject();
                voter.remove("token");
                if (!voters.contains(voter)) {
                    voters.add(voter);
                }
            }
            return voters;
        }
        return null;
    }

    /**
     * A lookup by query (an id that is no path segment): each field of the answer type that names a kept
     * collection (the field name plus "s") gets that collection's item whose values match the query, or
     * true for a boolean field. Null when nothing matches.
     */
    private JsonObject lookup(Map<String, String> query, String userId, Class<?> type) {
        if (query.isEmpty() || type == null) {
            return null;
        }
        JsonObject answer = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                List<String> kept = collections.get(field.getName() + "s");
                for (int i = 0; kept != null && i < kept.size(); i++) {
                    JsonElement item = items.get(kept.get(i));
                    boolean matches = item != null && item.isJsonObject();
                    for (Map.Entry<String, String> e : query.entrySet()) {
                        matches = matches && e.getValue().equals(string(item.getAsJsonObject(), e.getKey()));
                    }
                    if (matches) {
                        answer = answer == null ? new JsonObject() : answer;
                        if (field.getType() == boolean.class) {
                            answer.addProperty(field.getName(), true);
                        } else {
                            answer.add(field.getName(), view(kept.get(i), userId, field.getType()));
                        }
                        break;
                    }
                }
            }
        }
        return answer;
    }

    /**
     * An answer made of lists alone (user/relationships: followings, followers, lovers), at a path that keeps nothing:
     * each list is the one kept beside the path under its name (users/{me}/followings), empty where none is. Null for
     * any other answer type.
     */
    private JsonObject beside(String path, String userId, Class<?> type) {
        JsonObject answer = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (!List.class.isAssignableFrom(field.getType())) {
                    return null;
                }
                answer = answer == null ? new JsonObject() : answer;
                String kept = path.substring(0, Math.max(path.lastIndexOf('/'), 0)) + "/" + field.getName();
                answer.add(field.getName(), get(kept, true, new HashMap<String, String>(), userId, null));
            }
        }
        return answer;
    }

    /**
     * A kept item as the caller sees it: where its answer type declares joined, the caller's member item
     * (current_member) and the member count (affiliations_count) are read from the members kept under it; each count
     * the answer type declares (x_count) of a list kept under the item (x) is its size; the parts fill in what they derive.
     */
    JsonElement view(String itemPath, String userId, Class<?> type) {
        JsonElement item = items.get(itemPath);
        if (item == null || !item.isJsonObject()) {
            return item;
        }
        JsonObject seen = item.getAsJsonObject().deepCopy();
        if (itemPath.matches("users/[^/]+") && !itemPath.equals("users/" + userId)) {
            // another user (listed as followed, liked, ...) is seen without their sign-in token
            seen.remove("token");
        }
        if (fieldType(type, "joined") != null) {
            List<String> members = collections.containsKey(itemPath + "/members")
                    ? collections.get(itemPath + "/members") : new ArrayList<String>();
            JsonElement mine = null;
            for (String member : members) {
                JsonElement kept = items.get(member);
                if (kept != null && kept.isJsonObject() && String.valueOf(userId).equals(string(kept.getAsJsonObject(), "user_id"))) {
                    mine = kept;
                }
            }
            seen.addProperty("joined", mine != null);
            if (mine != null) {
                seen.add("current_member", mine);
            }
            seen.addProperty("affiliations_count", members.size());
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                // a count the answer type declares (replies_count) of a list kept under the item (replies)
                List<String> counted = field.getName().endsWith("_count")
                        ? collections.get(itemPath + "/" + field.getName().replaceAll("_count$", "")) : null;
                if (counted != null) {
                    seen.addProperty(field.getName(), counted.size());
                }
            }
        }
        for (Part part : PARTS) {
            part.seen(this, itemPath, seen, userId);
        }
        return seen;
    }

    /** The type of a field that the class (or a superclass) declares, or null. */
    static Class<?> fieldType(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return field.getType();
                }
            }
        }
        return null;
    }

    /** A search's words (q_tags) keep the items that hold them; without words all are kept. */
    private List<String> search(List<String> members, String words) {
        if (words == null || words.isEmpty()) {
            return members;
        }
        List<String> found = new ArrayList<>();
        for (String member : members) {
            if (holds(items.get(member), words)) {
                found.add(member);
            }
        }
        return found;
    }

    /**
     * A list's query conditions (q[x_eq]=v) keep the items whose x is v; x_id is also read as the id of the item's x.
     * A range condition (q[x_gteq], q[x_lteq], q[x_gt], q[x_lt]) keeps those whose x lies on its side of v, compared
     * as numbers, else as text (dates as yyyy-MM-dd); an item without x is not kept. Each item is read as the caller sees it.
     */
    private List<String> matching(List<String> members, Map<String, String> query, String userId, Class<?> type) {
        List<String> found = new ArrayList<>(members);
        Map<String, JsonElement> seen = new HashMap<>();
        for (Map.Entry<String, String> e : query.entrySet()) {
            java.util.regex.Matcher eq = Pattern.compile("q\\[(\\w+)_(eq|gteq|lteq|gt|lt)\\]").matcher(e.getKey());
            if (!eq.matches() || e.getValue().isEmpty()) {
                continue;
            }
            String field = eq.group(1);
            for (String member : members) {
                JsonElement item = seen.computeIfAbsent(member, m -> view(m, userId, type));
                JsonObject object = item != null && item.isJsonObject() ? item.getAsJsonObject() : new JsonObject();
                String value = string(object, field);
                if (value == null && field.endsWith("_id") && object.has(field.substring(0, field.length() - 3))
                        && object.get(field.substring(0, field.length() - 3)).isJsonObject()) {
                    value = string(object.getAsJsonObject(field.substring(0, field.length() - 3)), "id");
                }
                if (eq.group(2).equals("eq") ? !e.getValue().equals(value)
                        : value == null || !inRange(eq.group(2), value, e.getValue())) {
                    found.remove(member);
                }
            }
        }
        return found;
    }

    /** Whether the value lies on the bound's side the range names (gt, gteq, lt, lteq): numbers by value, else text. */
    private static boolean inRange(String range, String value, String bound) {
        int order;
        try {
            order = Double.compare(Double.parseDouble(value), Double.parseDouble(bound));
        } catch (NumberFormatException e) {
            order = value.compareTo(bound);
        }
        return (range.startsWith("gt") ? order > 0 : order < 0) || order == 0 && range.endsWith("eq");
    }

    /** Whether a text value in the item (at any depth) holds the words. */
    private static boolean holds(JsonElement item, String words) {
        if (item == null || item.isJsonNull()) {
            return false;
        }
        if (item.isJsonPrimitive()) {
            return item.getAsJsonPrimitive().isString() && item.getAsString().contains(words);
        }
        Collection<JsonElement> values = new ArrayList<>();
        if (item.isJsonArray()) {
            item.getAsJsonArray().forEach(values::add);
        } else {
            for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) {
                values.add(e.getValue());
            }
        }
        for (JsonElement value : values) {
            if (holds(value, words)) {
                return true;
            }
        }
        return false;
    }

    JsonElement post(String path, JsonObject body, String userId, boolean list, Class<?> type) {
        JsonObject created = body.deepCopy();
        int id = nextId++;
        if (!created.has("id")) {
            created.addProperty("id", id);
        }
        if (!created.has("user_id")) {
            created.addProperty("user_id", Integer.parseInt(userId));
        }
        // the time it was made
        created.addProperty("created_at", Part.now());
        Class<?> userType = fieldType(type, "user");
        Route listing = findRoute("GET", path);
        if (userType == null && listing != null) {
            // an answer that declares no item: the poster as the path's listing holds it
            userType = fieldType(listing.type, "user");
        }
        if (!created.has("user") && userType != null && !userType.isPrimitive() && userType != String.class
                && items.get("users/" + userId) != null) {
            // the poster, as the answer type holds it (without the sign-in token)
            JsonObject poster = items.get("users/" + userId).getAsJsonObject().deepCopy();
            poster.remove("token");
            created.add("user", poster);
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            // a kept record named by id (x_id, kept under xs or x..ies), as the answer type or the listing holds it (x)
            String name = e.getKey().endsWith("_id") ? e.getKey().substring(0, e.getKey().length() - 3) : null;
            Class<?> refType = name == null ? null : fieldType(type, name);
            if (refType == null && name != null && listing != null) {
                refType = fieldType(listing.type, name);
            }
            if (refType != null && !refType.isPrimitive() && refType != String.class && !created.has(name)
                    && e.getValue().isJsonPrimitive()) {
                JsonObject record = named(name, e.getValue());
                if (record != null) {
                    created.add(name, record);
                }
            }
        }
        String itemPath = path + "/" + created.get("id").getAsString();
        if (!created.has("im_id") && fieldType(type, "im_id") != null) {
            // the id of the chat group the server would register for it
            created.addProperty("im_id", itemPath.replace('/', '_'));
        }
        items.put(itemPath, created);
        List<String> members = collection(path);
        members.remove(itemPath);
        members.add(0, itemPath);
        if (fieldType(type, "joined") != null) {
            // what has members has its creator as the first, in the owner's role (1)
            JsonObject owner = new JsonObject();
            owner.addProperty("role", 1);
            post(itemPath + "/members", owner, userId, false, fieldType(type, "current_member"));
        }
        return list ? get(path, true, new HashMap<String, String>(), userId, type) : view(itemPath, userId, type);
    }

    /**
     * A POST at a COIN_PATHS path takes its price from the user's summer_coins_count (a change Coins records), or
     * answers 500 when they don't cover it. The price is the request's own, else that of a kept item it names by id (x_id: xs, xes or
     * x..ies; users name no price), else 1.
     */
    void spend(String path, JsonObject body, String userId) {
        String spent = null;
        for (String[] coinPath : COIN_PATHS) {
            spent = coinPath[0].equals(path) ? coinPath[1] : spent;
        }
        if (spent == null) {
            return;
        }
        Integer price = price(body);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String name = e.getKey().endsWith("_id") ? e.getKey().substring(0, e.getKey().length() - 3) : "";
            for (String kept : new String[]{name + "s", name + "es", name.replaceAll("y$", "ie") + "s"}) {
                JsonElement item = name.isEmpty() || kept.equals("users") || !e.getValue().isJsonPrimitive()
                        ? null : items.get(kept + "/" + e.getValue().getAsString());
                if (price == null && item != null && item.isJsonObject()) {
                    price = price(item.getAsJsonObject());
                }
            }
        }
        JsonElement user = items.get("users/" + userId);
        JsonObject balance = user != null && user.isJsonObject() ? user.getAsJsonObject() : new JsonObject();
        int coins = balance.has("summer_coins_count") ? balance.get("summer_coins_count").getAsInt() : 0;
        int cost = price != null ? Math.max(price, 0) : 1;
        if (coins < cost) {
            throw new RestError(500, "夏豆不足");
        }
        Coins.change(this, userId, -cost, spent);
    }

    /** The first of PRICE_FIELDS that the object holds, or null. */
    private static Integer price(JsonObject item) {
        for (String field : PRICE_FIELDS) {
            if (item.has(field) && item.get(field).isJsonPrimitive()) {
                return item.get(field).getAsInt();
            }
        }
        return null;
    }

    /** A favourite ({kind}/{id}/favorite) puts the item into the user's favourites of its kind, or takes it out. */
    private void favorite(String path, String userId, boolean add) {
        int slash = path.lastIndexOf('/', path.length() - "/favorite".length() - 1);
        if (!path.endsWith("/favorite") || slash < 0) {
            return;
        }
        String item = path.substring(0, path.length() - "/favorite".length());
        List<String> favorites = collection("users/" + userId + "/favorites/" + item.substring(0, slash));
        item = addressed(item);
        favorites.remove(item);
        if (add) {
            favorites.add(0, item);
        }
    }

    /** A follow of a kept thing that is no user (users/{me}/followings/{kind}/{id}) keeps it in the user's followings of its kind. */
    private void followThing(String path, String userId, boolean add) {
        String[] parts = path.split("/");
        if (parts.length == 5 && parts[0].equals("users") && parts[1].equals(userId) && parts[2].equals("followings")
                && items.get(parts[3] + "/" + parts[4]) != null) {
            keep(path.substring(0, path.lastIndexOf('/')), parts[3] + "/" + parts[4], add);
        }
    }

    /**
     * A relation to a kept user (users/{me}/{relation}/{id}, RELATIONS) puts that user into the user's list of it and
     * the user into theirs of its other side (followings: followers), and once both hold it, each into the other's
     * mutual list (friends); taking it back takes out the first two, and the mutual one. A block ends the follows and
     * the friendship both ways. False where the path is no relation, or there is none to take back.
     */
    boolean relate(String path, String userId, boolean add) {
        String[] parts = path.split("/");
        if (parts.length != 4 || !parts[0].equals("users") || !parts[1].equals(userId) || items.get("users/" + parts[3]) == null) {
            return false;
        }
        String me = "users/" + userId;
        String other = "users/" + parts[3];
        for (String[] relation : RELATIONS) {
            if (relation[0].equals(parts[2])) {
                boolean held = keep(me + "/" + relation[0], other, add);
                if (relation[1] != null) {
                    keep(other + "/" + relation[1], me, add);
                }
                if (relation[2] != null && (!add || collection(other + "/" + relation[0]).contains(me))) {
                    // a follow (or a like) both ways makes friends, and either one taken back ends it
                    keep(me + "/" + relation[2], other, add);
                    keep(other + "/" + relation[2], me, add);
                }
                if (add && relation[0].equals("blocks")) {
                    // a block ends the follows and the friendship, both ways, as each one's unfollow does
                    relate(me + "/followings/" + parts[3], userId, false);
                    relate(other + "/followings/" + userId, parts[3], false);
                }
                return add || held;
            }
        }
        return false;
    }

    /** Puts the member first in the kept list, or takes it out; whether the list held it before. */
    boolean keep(String list, String member, boolean add) {
        boolean held = collection(list).remove(member);
        if (add) {
            collection(list).add(0, member);
        }
        return held;
    }

    /** A copy of the kept record (not a user) that x_id names, kept under xs or x..ies, as an item holds it (x); or null. */
    private JsonObject named(String name, JsonElement id) {
        String kept = (name.endsWith("y") ? name.substring(0, name.length() - 1) + "ies" : name + "s") + "/"
                + (id.isJsonPrimitive() ? id.getAsString() : "");
        JsonElement record = kept.startsWith("users/") ? null : items.get(kept);
        return record != null && record.isJsonObject() ? record.getAsJsonObject().deepCopy() : null;
    }

    JsonElement put(String path, JsonObject body) {
        JsonElement old = items.get(path);
        JsonObject item = old != null && old.isJsonObject() ? old.getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            item.add(e.getKey(), e.getValue());
            // a kept record that the item holds by id (x for x_id) is now the one named
            String name = e.getKey().endsWith("_id") ? e.getKey().substring(0, e.getKey().length() - 3) : "";
            JsonObject record = item.has(name) && item.get(name).isJsonObject() ? named(name, e.getValue()) : null;
            if (record != null) {
                item.add(name, record);
            }
        }
        items.put(path, item);
        int slash = path.lastIndexOf('/');
        if (slash > 0 && old == null) {
            collection(path.substring(0, slash)).add(0, path);
        }
        return item;
    }

    JsonElement delete(String path) {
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

    /** The chat ids of the members kept under what has this chat id (a group), as the chat service asks for them. */
    synchronized List<String> chatMembers(String imId) {
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, JsonElement> kept : items.entrySet()) {
            if (kept.getValue().isJsonObject() && imId.equals(string(kept.getValue().getAsJsonObject(), "im_id"))) {
                for (String member : collections.getOrDefault(kept.getKey() + "/members", new ArrayList<String>())) {
                    String user = string(items.get(member).getAsJsonObject(), "user_id");
                    if (items.containsKey("users/" + user)) {
                        found.add(string(items.get("users/" + user).getAsJsonObject(), "im_id"));
                    }
                }
            }
        }
        return found;
    }

    List<String> collection(String path) {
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
            route.type = answerType(method.getGenericReturnType());
            routes.add(route);
        }
    }

    /** The class inside the declared answer (Observable<X>, Observable<List<X>>: X), or null. */
    private static Class<?> answerType(Type type) {
        while (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length != 1) {
                return null;
            }
            type = args[0];
        }
        return type instanceof Class ? (Class<?>) type : null;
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

    static String string(JsonObject body, String key) {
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

    static class RestError extends RuntimeException {
        final int code;

        RestError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
