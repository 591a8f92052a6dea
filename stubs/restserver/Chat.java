/*
 * Part of the stand-in for the app's own REST server (RestServer): what the server answers about users' chat: whether
 * another user is a friend, the groups a user is a member of and those of a category, applications to join a group
 * (a card to its owner from the server's chat account, and the member that passing one makes), the members of a
 * group, room or activity as a chat shows them, and the chat password that only its owner sees.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A friend confirmation (user/friends/confirmation, user_id) is answered from the user's kept friends; a user's
 * groups (users/{id}/groups) are the kept groups whose members hold that user, newest first; a category's groups
 * (groups?group_category_id=) are the kept groups of that category; an application to join a group
 * (groups/{id}/apply) is kept under its own id and reaches the group's owner as a card from the server's chat account
 * (admin, target_type GroupApply), and passing it (groups/{id}/apply/{apply}/pass) makes the applicant a member; the
 * simple members of what has members (groups/{id}/simple_members, rooms/.., activity_groups/..) are its kept members
 * with their user's name, chat id and avatar; a user's chat password (im_password) is seen by that user alone.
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
        if (call.method.equals("POST") && parts.length == 3 && parts[0].equals("groups") && parts[2].equals("apply")) {
            return apply(rest, call, "groups/" + parts[1]);
        }
        if (call.method.equals("POST") && parts.length == 5 && parts[0].equals("groups") && parts[4].equals("pass")) {
            String application = call.path.substring(0, call.path.lastIndexOf('/'));
            String applicant = RestServer.string(rest.items.get(application).getAsJsonObject(), "user_id");
            if (!holds(rest, "groups/" + parts[1] + "/members", applicant)) {
                rest.post("groups/" + parts[1] + "/members", new JsonObject(), applicant, false, null);
            }
            return rest.view(application, call.userId, call.type);
        }
        if (call.method.equals("GET") && call.path.endsWith("/simple_members")) {
            return simpleMembers(rest, call.path.replaceAll("simple_members$", "members"));
        }
        return null;
    }

    /** Keeps the application under its own id (the request's id is the group's) and sends the owner its card. */
    private static JsonElement apply(RestServer rest, RestServer.Call call, String group) {
        JsonObject body = call.body.deepCopy();
        body.remove("id");
        body.addProperty("group_id", group.substring("groups/".length()));
        JsonObject application = rest.post(call.path, body, call.userId, false, call.type).getAsJsonObject();
        String words = "申请加入群组「" + RestServer.string(rest.items.get(group).getAsJsonObject(), "name") + "」："
                + RestServer.string(body, "apply_reason");
        for (String member : rest.collection(group + "/members")) {
            JsonObject kept = rest.items.get(member).getAsJsonObject();
            if (kept.has("role") && kept.get("role").getAsInt() == 1) {
                card(rest, RestServer.string(kept, "user_id"), call.userId, words, "GroupApply", "target_id", call.userId,
                        "group_id", RestServer.string(body, "group_id"), "apply_id", RestServer.string(application, "id"));
            }
        }
        return application;
    }

    /** The kept members, each with its user's name, chat id and avatar. */
    private static JsonArray simpleMembers(RestServer rest, String members) {
        JsonArray answer = new JsonArray();
        for (String member : rest.collections.getOrDefault(members, new ArrayList<String>())) {
            JsonObject kept = rest.items.get(member).getAsJsonObject();
            JsonElement user = rest.items.get("users/" + RestServer.string(kept, "user_id"));
            JsonObject simple = new JsonObject();
            simple.add("id", kept.get("id"));
            simple.add("user_id", kept.get("user_id"));
            for (String field : new String[]{"nickname", "im_id", "avatar"}) {
                if (user != null && user.getAsJsonObject().has(field)) {
                    simple.add(field, user.getAsJsonObject().get(field));
                }
            }
            answer.add(simple);
        }
        return answer;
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
