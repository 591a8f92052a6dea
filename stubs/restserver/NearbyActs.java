/*
 * Part of the stand-in for the app's own REST server (RestServer): nearby activities and who signed up for them.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A sign-up (nearby_activity_members, naming its nearby_activity_id) waits for the creator's consent (status 1; 2 once
 * agreed). nearby_activity_members?nearby_activity_id= lists an activity's sign-ups; nearby_activities lists those a
 * user created (scope created) or signed up for (scope joined), else all, of a category where one is named. An
 * activity is seen with its sign-ups counted (members_count) and the caller's own one's status (registration_status).
 */
class NearbyActs extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (call.method.equals("POST") && call.path.equals("nearby_activity_members")) {
            JsonObject member = call.body.deepCopy();
            member.addProperty("status", 1);
            return rest.post(call.path, member, call.userId, call.list, call.type);
        }
        if (!call.method.equals("GET") || !(call.path.equals("nearby_activities") || call.path.equals("nearby_activity_members"))) {
            return null;
        }
        String userId = call.query.get("user_id");
        String scope = String.valueOf(call.query.get("scope"));
        List<String> found = new ArrayList<>();
        for (String kept : rest.collection(call.path)) {
            JsonObject item = rest.items.get(kept).getAsJsonObject();
            String act = kept.substring(kept.indexOf('/') + 1);
            boolean match;
            if (call.path.equals("nearby_activity_members")) {
                match = String.valueOf(call.query.get("nearby_activity_id")).equals(RestServer.string(item, "nearby_activity_id"));
            } else if (scope.equals("created")) {
                match = String.valueOf(userId).equals(RestServer.string(item, "user_id"));
            } else if (scope.equals("joined")) {
                match = signUp(rest, act, String.valueOf(userId)) != null;
            } else {
                String category = call.query.get("nearby_activity_category_id");
                match = category == null || category.equals(RestServer.string(item, "nearby_activity_category_id"));
            }
            if (match) {
                found.add(kept);
            }
        }
        return Groups.page(rest, call, found);
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (!itemPath.matches("nearby_activities/[^/]+")) {
            return;
        }
        String act = itemPath.substring(itemPath.indexOf('/') + 1);
        int members = 0;
        for (String member : rest.collection("nearby_activity_members")) {
            members += act.equals(RestServer.string(rest.items.get(member).getAsJsonObject(), "nearby_activity_id")) ? 1 : 0;
        }
        JsonObject mine = signUp(rest, act, userId);
        item.addProperty("members_count", members);
        item.addProperty("registration_status", mine == null ? 0 : mine.get("status").getAsInt());
    }

    /** The user's sign-up for the activity, or null. */
    private static JsonObject signUp(RestServer rest, String act, String userId) {
        for (String member : Groups.mine(rest, "nearby_activity_members", userId)) {
            JsonObject kept = rest.items.get(member).getAsJsonObject();
            if (act.equals(RestServer.string(kept, "nearby_activity_id"))) {
                return kept;
            }
        }
        return null;
    }
}
