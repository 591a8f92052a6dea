/*
 * Part of the stand-in for the app's own REST server (RestServer): what the server answers about users' chat: whether
 * another user is a friend, the groups a user is a member of and those of a category, and the chat password that only
 * its owner sees.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A friend confirmation (user/friends/confirmation, user_id) is answered from the user's kept friends; a user's
 * groups (users/{id}/groups) are the kept groups whose members hold that user, newest first; a category's groups
 * (groups?group_category_id=) are the kept groups of that category; a user's chat password (im_password) is seen by
 * that user alone.
 */
class Chat extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String[] parts = call.path.split("/");
        if (call.method.equals("POST") && call.path.equals("users/" + call.userId + "/friends/confirmation")) {
            String other = "users/" + RestServer.string(call.body, "user_id");
            JsonObject answer = new JsonObject();
            answer.addProperty("is_friend", rest.collection("users/" + call.userId + "/friends").contains(other));
            if (rest.items.get(other) != null) {
                answer.add("friend", rest.view(other, call.userId, RestServer.fieldType(call.type, "friend")));
            }
            return answer;
        }
        if (call.method.equals("GET") && parts.length == 3 && parts[0].equals("users") && parts[2].equals("groups")) {
            // the list is kept afresh from the groups' members, then answered as any kept list (paged)
            List<String> groups = new ArrayList<>(rest.collections.getOrDefault("groups", new ArrayList<String>()));
            for (int i = groups.size() - 1; i >= 0; i--) {
                rest.keep(call.path, groups.get(i), holds(rest, groups.get(i) + "/members", parts[1]));
            }
        }
        if (call.method.equals("GET") && call.path.equals("groups") && call.query.containsKey("group_category_id")) {
            // the category asked for is the list's condition, as the server's is
            call.query.put("q[group_category_id_eq]", call.query.get("group_category_id"));
        }
        return null;
    }

    /** Whether a kept member of the list is the user. */
    private static boolean holds(RestServer rest, String members, String userId) {
        for (String member : rest.collections.getOrDefault(members, new ArrayList<String>())) {
            JsonElement kept = rest.items.get(member);
            if (kept != null && kept.isJsonObject() && userId.equals(RestServer.string(kept.getAsJsonObject(), "user_id"))) {
                return true;
            }
        }
        return false;
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("users/[^/]+") && !itemPath.equals("users/" + userId)) {
            item.remove("im_password");
        }
        if (item.has("user") && item.get("user").isJsonObject()
                && !String.valueOf(userId).equals(RestServer.string(item.getAsJsonObject("user"), "id"))) {
            item.getAsJsonObject("user").remove("im_password");
        }
    }
}
