/*
 * Part of the stand-in for the app's own REST server (RestServer): the posts (activities) that users make.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A post that a user makes (user/activities) is also listed among all posts (activities), newest first. The list of
 * all posts is read by its activity_scope: relationship keeps the caller's posts and those of the users they follow,
 * any other scope (global) keeps all; a user's posts asked with time_limit=true are their time-limited ones (the
 * diary), and user/has_limited_activities tells whether the caller has any; the diarists (limited_activity_users) are
 * the other users with time-limited posts, the latest poster first. A post's like (activities/{id}/votes) is
 * the caller's, once; a post is seen with its poster (user) as the caller sees them now, its votes_count, voters, the
 * caller's voted and its comments_count, and a like or its undoing is answered with the post so seen. A user is seen
 * with whether they have posts (has_activities).
 */
class Activities extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String[] parts = call.path.split("/");
        if (call.method.equals("POST") && call.path.equals("users/" + call.userId + "/activities")) {
            JsonElement posted = rest.post(call.path, call.body, call.userId, call.list, call.type);
            rest.keep("activities", call.path + "/" + posted.getAsJsonObject().get("id").getAsString(), true);
            return posted;
        }
        if (call.method.equals("GET") && call.path.equals("activities") && "relationship".equals(call.query.get("activity_scope"))) {
            return related(rest, call);
        }
        if (call.method.equals("GET") && call.path.equals("users/" + call.userId + "/has_limited_activities")) {
            JsonObject diary = new JsonObject();
            diary.addProperty("has_limited_activities", rest.get("users/" + call.userId + "/activities", true,
                    java.util.Collections.singletonMap("q[time_limit_eq]", "true"), call.userId, null).getAsJsonArray().size() > 0);
            return diary;
        }
        if (call.method.equals("GET") && call.path.equals("limited_activity_users")) {
            List<String> diarists = new ArrayList<>();
            for (String post : rest.collection("activities")) {
                JsonObject kept = rest.items.get(post).getAsJsonObject();
                String poster = "users/" + RestServer.string(kept, "user_id");
                if ("true".equals(RestServer.string(kept, "time_limit")) && !diarists.contains(poster)
                        && !poster.equals("users/" + call.userId)) {
                    diarists.add(poster);
                }
            }
            return Groups.page(rest, call, diarists);
        }
        if (call.method.equals("GET") && call.path.matches("users/[^/]+/activities") && "true".equals(call.query.get("time_limit"))) {
            Map<String, String> diary = new HashMap<>(call.query);
            diary.put("q[time_limit_eq]", "true");
            return rest.get(call.path, call.list, diary, call.userId, call.type);
        }
        if (parts.length == 3 && parts[0].equals("activities") && parts[2].equals("votes")
                && (call.method.equals("POST") || call.method.equals("DELETE"))) {
            String post = find(rest, parts[1]);
            if (post == null) {
                return null;
            }
            String vote = null;
            for (String member : kept(rest.collections, call.path)) {
                if (call.userId.equals(RestServer.string(rest.items.get(member).getAsJsonObject(), "user_id"))) {
                    vote = member;
                }
            }
            if (call.method.equals("POST") && vote == null) {
                rest.post(call.path, new JsonObject(), call.userId, false, null);
            } else if (call.method.equals("DELETE") && vote != null) {
                rest.delete(vote);
            }
            return rest.view(post, call.userId, call.type);
        }
        return null;
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("users/[^/]+")) {
            item.addProperty("has_activities", !kept(rest.collections, itemPath + "/activities").isEmpty());
        }
        if (!itemPath.matches("(users/[^/]+/)?activities/[^/]+")) {
            return;
        }
        String path = "activities/" + itemPath.substring(itemPath.lastIndexOf('/') + 1);
        List<String> votes = kept(rest.collections, path + "/votes");
        JsonArray voters = new JsonArray();
        boolean voted = false;
        for (String vote : votes) {
            String voter = RestServer.string(rest.items.get(vote).getAsJsonObject(), "user_id");
            voted = voted || voter.equals(userId);
            JsonObject user = rest.items.get("users/" + voter).getAsJsonObject().deepCopy();
            user.remove("token");
            voters.add(user);
        }
        item.addProperty("votes_count", votes.size());
        item.addProperty("voted", voted);
        item.add("voters", voters);
        item.addProperty("comments_count", kept(rest.collections, path + "/comments").size());
        item.add("user", rest.view("users/" + RestServer.string(item, "user_id"), userId, null));
    }

    /** The posts of the caller and of the users they follow, in the page the query asks for. */
    private JsonElement related(RestServer rest, RestServer.Call call) {
        Map<String, String> all = new HashMap<>(call.query);
        all.remove("offset");
        all.remove("limit");
        all.remove("page");
        List<String> followed = kept(rest.collections, "users/" + call.userId + "/followings");
        JsonArray found = new JsonArray();
        for (JsonElement post : rest.get("activities", true, all, call.userId, call.type).getAsJsonArray()) {
            String poster = RestServer.string(post.getAsJsonObject(), "user_id");
            if (call.userId.equals(poster) || followed.contains("users/" + poster)) {
                found.add(post);
            }
        }
        return page(call, found);
    }

    /** What is kept in a list, without making one where there is none. */
    private static List<String> kept(Map<String, List<String>> collections, String path) {
        return collections.containsKey(path) ? collections.get(path) : new ArrayList<String>();
    }

    /** The path a post is kept at, found by its id among all posts, or null. */
    private static String find(RestServer rest, String id) {
        for (String member : rest.collection("activities")) {
            if (member.endsWith("/" + id)) {
                return member;
            }
        }
        return null;
    }
}
