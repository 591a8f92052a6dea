/*
 * Part of the stand-in for the app's own REST server (RestServer): interest groups (hobbies) and who joined them.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Joining a group keeps the caller's record under hobbies/{id}/followings (one a user; a DELETE there takes the
 * caller's own back). From those records a group is seen with followed, followers_count and its followers, and
 * hobbies/{id}/followers lists them; users/{id}/hobbies lists the groups a user joined, user/followings/hobbies the
 * posts in the caller's groups, user/recommend_hobbies all groups; hobbies?hobby_category_id= a category's groups.
 */
class Groups extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String[] parts = call.path.split("/");
        if (parts.length == 3 && parts[0].equals("hobbies") && parts[2].equals("followings")
                && (call.method.equals("POST") || call.method.equals("DELETE"))) {
            for (String record : mine(rest, call.path, call.userId)) {
                rest.delete(record);
            }
            // a POST is kept as posted; a DELETE has taken the caller's record back
            return call.method.equals("POST") ? null : new JsonObject();
        }
        if (!call.method.equals("GET")) {
            return null;
        }
        List<String> found = new ArrayList<>();
        if (parts.length == 3 && parts[0].equals("hobbies") && parts[2].equals("followers")) {
            for (String record : rest.collection("hobbies/" + parts[1] + "/followings")) {
                found.add("users/" + RestServer.string(rest.items.get(record).getAsJsonObject(), "user_id"));
            }
        } else if (call.path.matches("users/[^/]+/hobbies")) {
            found = joined(rest, parts[1]);
        } else if (call.path.equals("users/" + call.userId + "/recommend_hobbies")) {
            found = rest.collection("hobbies");
        } else if (call.path.equals("users/" + call.userId + "/followings/hobbies")) {
            List<String> groups = joined(rest, call.userId);
            for (String post : rest.collection("activities")) {
                String group = RestServer.string(rest.items.get(post).getAsJsonObject(), "hobby_id");
                if (groups.contains("hobbies/" + group)) {
                    found.add(post);
                }
            }
        } else if (call.path.equals("hobbies") && call.query.containsKey("hobby_category_id")) {
            for (String group : rest.collection("hobbies")) {
                JsonObject kept = rest.items.get(group).getAsJsonObject();
                String category = kept.has("hobby_category") && kept.get("hobby_category").isJsonObject()
                        ? RestServer.string(kept.getAsJsonObject("hobby_category"), "id")
                        : RestServer.string(kept, "hobby_category_id");
                if (call.query.get("hobby_category_id").equals(category)) {
                    found.add(group);
                }
            }
        } else {
            return null;
        }
        return page(rest, call, found);
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (!itemPath.matches("hobbies/[^/]+")) {
            return;
        }
        JsonArray followers = new JsonArray();
        for (String record : rest.collection(itemPath + "/followings")) {
            String follower = RestServer.string(rest.items.get(record).getAsJsonObject(), "user_id");
            JsonElement user = rest.view("users/" + follower, userId, null);
            if (user != null) {
                followers.add(user);
            }
        }
        item.addProperty("followed", !mine(rest, itemPath + "/followings", userId).isEmpty());
        item.addProperty("followers_count", followers.size());
        item.add("followers", followers);
    }

    /** The groups a user has joined, the last joined first. */
    private static List<String> joined(RestServer rest, String userId) {
        List<String> groups = new ArrayList<>();
        for (String group : rest.collection("hobbies")) {
            if (!mine(rest, group + "/followings", userId).isEmpty()) {
                groups.add(group);
            }
        }
        groups.sort((a, b) -> Integer.compare(joinedAt(rest, b, userId), joinedAt(rest, a, userId)));
        return groups;
    }

    /** The id of the user's record of joining the group (ids grow with time). */
    private static int joinedAt(RestServer rest, String group, String userId) {
        return id(mine(rest, group + "/followings", userId).get(0));
    }

    /** The records of a list that the user made, newest first. */
    static List<String> mine(RestServer rest, String list, String userId) {
        List<String> records = new ArrayList<>();
        for (String record : rest.collection(list)) {
            JsonElement kept = rest.items.get(record);
            if (kept != null && kept.isJsonObject() && userId.equals(RestServer.string(kept.getAsJsonObject(), "user_id"))) {
                records.add(record);
            }
        }
        return records;
    }

    /** The kept items at these paths, as the caller sees them, from the query's offset up to its limit. */
    static JsonArray page(RestServer rest, RestServer.Call call, List<String> paths) {
        JsonArray array = new JsonArray();
        int offset = call.query.containsKey("offset") ? Integer.parseInt(call.query.get("offset")) : 0;
        int limit = call.query.containsKey("limit") ? Integer.parseInt(call.query.get("limit")) : paths.size();
        for (int i = offset; i < paths.size() && i < offset + limit; i++) {
            array.add(rest.view(paths.get(i), call.userId, call.type));
        }
        return array;
    }
}
