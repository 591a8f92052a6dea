/*
 * Part of the stand-in for the app's own REST server (RestServer): what a user's own doings earn them, the friends they
 * invited and the achievements they made. A user's invite code is their id in nine digits (the app reads a code as
 * "a numeric id" of nine digits), the plainest code the app implies.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

/**
 * A user's invite info (user/invite_info) holds their code and the count of users who bound it (user/bind_inviter,
 * answered 201 as bound, 422 for a code of no other user), who are listed as their invitees (user/invitees). The
 * achievements (accomplishment_tags, the server's own catalogue) are listed for the user (user/accomplishment_tags/all)
 * each done once the user has posted a post for it (accomplishment_tag_id); the done ones of a user (user_id, else the
 * caller) alone at user/accomplishment_tags/done.
 */
class Invites extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String me = "users/" + call.userId;
        if (call.path.equals(me + "/invite_info")) {
            JsonObject info = new JsonObject();
            info.addProperty("id", call.userId);
            info.addProperty("invite_code", String.format("%09d", Integer.parseInt(call.userId)));
            info.addProperty("invitees_count", rest.collection(me + "/invitees").size());
            return info;
        }
        if (call.path.equals(me + "/bind_inviter")) {
            String code = RestServer.string(call.body, "invite_code");
            String inviter = code != null && code.matches("\\d{9}") ? "users/" + Integer.parseInt(code) : null;
            boolean bound = inviter != null && !inviter.equals(me) && rest.items.get(inviter) != null;
            if (bound) {
                rest.keep(inviter + "/invitees", me, true);
            }
            JsonObject result = new JsonObject();
            result.addProperty("code", bound ? "201" : "422");
            result.addProperty("message", bound ? "绑定成功" : "邀请码无效");
            return result;
        }
        if (call.method.equals("GET") && call.path.matches(me + "/accomplishment_tags/(all|done)")) {
            boolean all = call.path.endsWith("/all");
            String user = all || !call.query.containsKey("user_id") ? call.userId : call.query.get("user_id");
            JsonArray tags = new JsonArray();
            for (String tag : rest.collection("accomplishment_tags")) {
                JsonObject seen = rest.view(tag, call.userId, null).getAsJsonObject();
                seen.addProperty("done", rest.get("users/" + user + "/activities", true, Collections.singletonMap(
                        "q[accomplishment_tag_id_eq]", RestServer.string(seen, "id")), call.userId, null).getAsJsonArray().size() > 0);
                if (all || seen.get("done").getAsBoolean()) {
                    tags.add(seen);
                }
            }
            return page(call, tags);
        }
        return null;
    }
}
