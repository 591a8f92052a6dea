/*
 * Part of the stand-in for the app's own REST server (RestServer): the wall's questions, the tree hole's secrets and
 * the settings the server serves to the wall's screens.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A question on the wall (question_boards/{id}) is kept with its publish time (published_at), and seen with the
 * count of its answers (questions/{id}/answers), and of
 * its likes (votes_count, each user's once: POST and DELETE question_boards/{id}/votes, which answers 404 with none of
 * theirs) with whether the caller's is among them (voted).
 * The tree hole is anonymous: a secret (POST secrets) gets its poster's anonymous identity (anonymous_user), a
 * random name from the tree hole's own, and each comment on it the commenter's identity in that secret (the one they
 * had there before, or a new name), with the user it answers (to_user) and their identity there (to_anonymous_user).
 * A secret is seen with its comments_count, whether the caller commented on it (commented), and with commenters
 * allowed to open their identity (on_off); opening it to a user (secrets/{id}/open_info?to_user=) is kept, and so is a
 * call to one (secrets/{id}/directed_call?to_user=), which reaches them as the server's card (DirectedCall).
 * The server lists the situations a user may be in (current_situations); a status set on the profile
 * (current_situation_id) gives the user its words (current_situation_content), its time and has_current_situation.
 * The app's settings (app_configs) are the server's own (posting open), and a setting put changes that one alone.
 */
class Wall extends Part {

    /** The situations a user may say they are in (current_situations), as the server lists them. */
    private static final String[] SITUATIONS = {"在图书馆", "在食堂", "在上课", "在宿舍", "在操场", "在自习", "在逛街", "在发呆"};

    /** The tree hole's anonymous names. */
    private static final String[] NAMES = {"白兔先生", "柴郡猫", "疯帽子", "红心皇后", "毛毛虫", "三月兔", "睡鼠", "渡渡鸟",
            "假海龟", "红心杰克"};

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String[] parts = call.path.split("/");
        if (call.path.startsWith("current_situations") && !rest.collections.containsKey("current_situations")) {
            for (int i = SITUATIONS.length; i > 0; i--) {
                JsonObject situation = new JsonObject();
                situation.addProperty("id", String.valueOf(i));
                situation.addProperty("name", SITUATIONS[i - 1]);
                situation.addProperty("icon", rest.baseUrl() + RestServer.DEFAULT_AVATAR);
                rest.put("current_situations/" + i, situation);
            }
        }
        if (call.path.equals("app_configs") && !rest.items.containsKey("app_configs")) {
            // the settings a server starts with (a setting put changes that one alone): the 24-hour list, not the map,
            // after a status is set; posting open
            JsonObject config = new JsonObject();
            config.addProperty("home_page", "wall");
            config.addProperty("map_switch", false);
            config.addProperty("post_switch", "on");
            config.addProperty("push_toast_duration", 5);
            rest.put("app_configs", config);
        }
        String situation = RestServer.string(call.body, "current_situation_id");
        if (call.method.equals("PUT") && call.path.equals("users/" + call.userId) && situation != null
                && rest.items.containsKey("current_situations/" + situation)) {
            // a status set on the profile: its words, and when
            call.body.addProperty("current_situation_content",
                    RestServer.string(rest.items.get("current_situations/" + situation).getAsJsonObject(), "name"));
            call.body.addProperty("current_situation_at", now());
            call.body.addProperty("has_current_situation", true);
            return null;
        }
        if (call.method.equals("POST") && call.path.equals("question_boards")) {
            // a post is published as it is kept
            call.body.addProperty("published_at", now());
            return null;
        }
        if (parts.length == 3 && parts[0].equals("question_boards") && parts[2].equals("votes")
                && rest.items.containsKey("question_boards/" + parts[1]) && !call.method.equals("GET")) {
            String vote = voteOf(rest, call.path, call.userId);
            if (call.method.equals("POST") && vote == null) {
                rest.post(call.path, new JsonObject(), call.userId, false, null);
            } else if (call.method.equals("DELETE") && vote == null) {
                throw new RestServer.RestError(404, "no like to take back");
            } else if (call.method.equals("DELETE")) {
                rest.delete(vote);
            }
            return rest.view("question_boards/" + parts[1], call.userId, null);
        }
        if (call.method.equals("POST") && call.path.equals("secrets")) {
            JsonObject body = call.body.deepCopy();
            body.add("anonymous_user", identity(rest, call.userId, rest.collection("secrets").size()));
            return rest.post(call.path, body, call.userId, call.list, call.type);
        }
        if (parts.length == 3 && parts[0].equals("secrets") && rest.items.containsKey("secrets/" + parts[1])) {
            JsonObject secret = rest.items.get("secrets/" + parts[1]).getAsJsonObject();
            if (call.method.equals("POST") && parts[2].equals("comments")) {
                JsonObject body = call.body.deepCopy();
                body.add("anonymous_user", persona(rest, secret, call.path, call.userId));
                String to = RestServer.string(body, "to_user_id");
                if (to != null && rest.items.containsKey("users/" + to)) {
                    JsonObject user = rest.items.get("users/" + to).getAsJsonObject().deepCopy();
                    user.remove("token");
                    body.add("to_user", user);
                    body.add("to_anonymous_user", persona(rest, secret, call.path, to));
                }
                return rest.post(call.path, body, call.userId, call.list, call.type);
            }
            if (call.method.equals("GET") && (parts[2].equals("open_info") || parts[2].equals("directed_call"))) {
                JsonObject opened = new JsonObject();
                opened.addProperty("to_user_id", call.query.get("to_user"));
                if (parts[2].equals("directed_call")) {
                    card(rest, call.query.get("to_user"), call.userId, "在树洞邀请你语音聊天", "DirectedCall");
                }
                return rest.post(call.path, opened, call.userId, false, null);
            }
        }
        return null;
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("question_boards/[^/]+")) {
            item.addProperty("answers_count", kept(rest, "questions/" + itemPath.substring(itemPath.indexOf('/') + 1) + "/answers").size());
            item.addProperty("votes_count", kept(rest, itemPath + "/votes").size());
            item.addProperty("voted", voteOf(rest, itemPath + "/votes", userId) != null);
        }
        if (itemPath.matches("secrets/[^/]+")) {
            List<String> comments = kept(rest, itemPath + "/comments");
            boolean commented = false;
            for (String comment : comments) {
                commented = commented || userId.equals(RestServer.string(rest.items.get(comment).getAsJsonObject(), "user_id"));
            }
            item.addProperty("comments_count", comments.size());
            item.addProperty("commented", commented);
            item.addProperty("on_off", true);
        }
    }

    /** The path of the user's like among those kept, or null. */
    private static String voteOf(RestServer rest, String votes, String userId) {
        for (String vote : kept(rest, votes)) {
            if (userId.equals(RestServer.string(rest.items.get(vote).getAsJsonObject(), "user_id"))) {
                return vote;
            }
        }
        return null;
    }

    /** The user's identity in a secret: the secret's own for its poster, else theirs on an earlier comment, else a new one. */
    private static JsonObject persona(RestServer rest, JsonObject secret, String comments, String userId) {
        if (userId.equals(RestServer.string(secret, "user_id"))) {
            return secret.getAsJsonObject("anonymous_user");
        }
        List<String> others = new ArrayList<>();
        for (String path : kept(rest, comments)) {
            JsonObject comment = rest.items.get(path).getAsJsonObject();
            String id = RestServer.string(comment.getAsJsonObject("anonymous_user"), "id");
            if (userId.equals(RestServer.string(comment, "user_id"))) {
                return comment.getAsJsonObject("anonymous_user");
            }
            if (!others.contains(id)) {
                others.add(id);
            }
        }
        return identity(rest, userId, others.size() + 1 + Integer.parseInt(RestServer.string(secret, "id")));
    }

    /** An anonymous identity of the user, under their anonymous id, with the n-th of the tree hole's names. */
    private static JsonObject identity(RestServer rest, String userId, int n) {
        JsonObject user = rest.items.get("users/" + userId).getAsJsonObject();
        JsonObject identity = new JsonObject();
        identity.addProperty("id", RestServer.string(user, "anonymous_id"));
        identity.addProperty("nickname", NAMES[n % NAMES.length]);
        identity.addProperty("avatar", rest.baseUrl() + RestServer.DEFAULT_AVATAR);
        return identity;
    }

    private static List<String> kept(RestServer rest, String path) {
        return rest.collections.containsKey(path) ? rest.collections.get(path) : new ArrayList<String>();
    }
}
