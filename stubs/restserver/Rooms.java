/*
 * Part of the stand-in for the app's own REST server (RestServer): the voice rooms, their members and their seats.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A voice room is made open, with the catalogue's first background (voice_room_bgs) unless one is chosen, and its
 * creator as its moderator member with the mic open. Members are kept under the room by user id
 * (voice_rooms/{id}/members/{user}): a join makes the caller a listener, a leave takes the caller out (the owner's
 * leave closes the room), an approved application or an accepted invite makes the user a speaker; the owner sets a
 * member's mic, comments and manager flag. A room is seen with its counts (listeners_count, speakers_count), its
 * speakers and its background; a member's detail is the user as the caller sees them, with whether they may comment
 * (enable_messages).
 */
class Rooms extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String[] parts = call.path.split("/");
        if (!parts[0].equals("voice_rooms")) {
            return null;
        }
        String room = parts.length > 1 ? "voice_rooms/" + parts[1] : null;
        // what the path names under the room (members, members/mic, ...): "" for the rooms themselves
        String under = parts.length > 2 ? call.path.substring(room.length() + 1) : parts.length == 2 ? "-" : "";
        String user = RestServer.string(call.body, "user_id");
        switch (call.method + " " + under) {
            case "POST ":
                return create(rest, call);
            case "DELETE ":
                // the owner closes the room (?id=)
                rest.put("voice_rooms/" + RestServer.string(call.body, "id"), status("closed"));
                return rest.view("voice_rooms/" + RestServer.string(call.body, "id"), call.userId, call.type);
            case "POST members":
                if (rest.items.get(room + "/members/" + call.userId) == null) {
                    seat(rest, room, call.userId, "listener", "mic_close");
                }
                return rest.view(room, call.userId, call.type);
            case "DELETE members":
                rest.delete(room + "/members/" + call.userId);
                if (call.userId.equals(owner(rest, room))) {
                    rest.put(room, status("closed"));
                }
                return rest.view(room, call.userId, call.type);
            case "PUT members":
                // taken off the mic, back to the listeners
                set(rest, room, user, "role", "listener");
                set(rest, room, user, "mic_status", "mic_close");
                return rest.view(room, call.userId, call.type);
            case "PUT members/mic":
                set(rest, room, user, "mic_status", RestServer.string(call.body, "mic_status"));
                return rest.view(room, call.userId, call.type);
            case "PUT members/messages":
                set(rest, room, user, "enable_messages", RestServer.string(call.body, "enable_messages"));
                return rest.view(room + "/members/" + user, call.userId, null);
            case "PUT manager":
                set(rest, room, user, "is_manager", RestServer.string(call.body, "manager"));
                return rest.view(room + "/members/" + user, call.userId, null);
            case "PUT speaker_applications":
                return speak(rest, room, "speaker_applications/" + RestServer.string(call.body, "speaker_application_id"), call);
            case "PUT speaker_invites":
                return speak(rest, room, "speaker_invites/" + RestServer.string(call.body, "speaker_invite_id"), call);
            case "GET members":
                if (call.query.containsKey("role")) {
                    return members(rest, room, call);
                }
                return null;
            default:
                if (call.method.equals("GET") && parts.length == 5 && parts[2].equals("members") && parts[4].equals("detail")) {
                    return detail(rest, room, parts[3], call.userId);
                }
                return null;
        }
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (!itemPath.matches("voice_rooms/[^/]+")) {
            return;
        }
        JsonArray speakers = inRole(rest, itemPath, "moderator_and_speaker");
        item.addProperty("listeners_count", inRole(rest, itemPath, "listener").size());
        item.addProperty("speakers_count", speakers.size());
        item.add("speakers", speakers);
        JsonElement bg = rest.items.get("voice_room_bgs/" + RestServer.string(item, "voice_room_bg_id"));
        if (bg != null) {
            item.add("voice_room_bg", bg.deepCopy());
        }
    }

    /** A new room, open, with a background and its creator on the moderator's seat with the mic open. */
    private JsonElement create(RestServer rest, RestServer.Call call) {
        JsonObject body = call.body.deepCopy();
        List<String> backgrounds = rest.collection("voice_room_bgs");
        if (!body.has("voice_room_bg_id") && !backgrounds.isEmpty()) {
            // the catalogue's first background (the first kept is the last listed)
            String first = backgrounds.get(backgrounds.size() - 1);
            body.addProperty("voice_room_bg_id", first.substring(first.lastIndexOf('/') + 1));
        }
        body.addProperty("status", "open");
        JsonObject created = rest.post(call.path, body, call.userId, false, call.type).getAsJsonObject();
        String room = "voice_rooms/" + created.get("id").getAsString();
        seat(rest, room, call.userId, "moderator", "mic_open");
        return rest.view(room, call.userId, call.type);
    }

    /** Keeps the user as a member of the room in the role, as the member lists and seats show them. */
    private static void seat(RestServer rest, String room, String userId, String role, String mic) {
        JsonElement kept = rest.items.get("users/" + userId);
        JsonObject user = kept != null && kept.isJsonObject() ? kept.getAsJsonObject() : new JsonObject();
        JsonObject member = new JsonObject();
        member.addProperty("id", userId);
        member.addProperty("user_id", userId);
        for (String field : new String[]{"nickname", "avatar", "school"}) {
            if (user.has(field)) {
                member.add(field, user.get(field).deepCopy());
            }
        }
        member.addProperty("role", role);
        member.addProperty("mic_status", mic);
        member.addProperty("is_manager", false);
        member.addProperty("enable_messages", true);
        rest.put(room + "/members/" + userId, member);
    }

    private static void set(RestServer rest, String room, String userId, String field, String value) {
        JsonElement member = rest.items.get(room + "/members/" + userId);
        if (member != null && member.isJsonObject() && value != null) {
            member.getAsJsonObject().addProperty(field, value);
        }
    }

    /** An application approved or an invite accepted: its user takes a speaker's seat, and it is done. */
    private static JsonElement speak(RestServer rest, String room, String asked, RestServer.Call call) {
        JsonElement kept = rest.items.get(room + "/" + asked);
        if (kept == null || !kept.isJsonObject()) {
            return null;
        }
        String user = RestServer.string(kept.getAsJsonObject(), "user_id");
        set(rest, room, user, "role", "speaker");
        set(rest, room, user, "mic_status", "mic_open");
        rest.delete(room + "/" + asked);
        return rest.view(room, call.userId, call.type);
    }

    /** The members in the role asked for: listener, or moderator_and_speaker (the moderator first). */
    private static JsonArray members(RestServer rest, String room, RestServer.Call call) {
        return page(call, inRole(rest, room, call.query.get("role")));
    }

    /** The room's members in the role (moderator_and_speaker: the moderator, then the speakers), first joined first. */
    private static JsonArray inRole(RestServer rest, String room, String role) {
        JsonArray found = new JsonArray();
        List<String> kept = rest.collections.containsKey(room + "/members") ? rest.collections.get(room + "/members")
                : new ArrayList<String>();
        for (String wanted : role.equals("moderator_and_speaker") ? new String[]{"moderator", "speaker"} : new String[]{role}) {
            for (int i = kept.size() - 1; i >= 0; i--) {
                JsonElement member = rest.items.get(kept.get(i));
                if (member != null && member.isJsonObject() && wanted.equals(RestServer.string(member.getAsJsonObject(), "role"))) {
                    found.add(member.deepCopy());
                }
            }
        }
        return found;
    }

    /** A member as the caller sees them (without the sign-in token), with whether they may comment; null if none. */
    private static JsonElement detail(RestServer rest, String room, String userId, String caller) {
        JsonElement member = rest.items.get(room + "/members/" + userId);
        JsonElement user = rest.view("users/" + userId, caller, null);
        if (member == null || user == null) {
            return null;
        }
        JsonObject detail = user.getAsJsonObject();
        detail.remove("token");
        detail.add("enable_messages", member.getAsJsonObject().get("enable_messages"));
        return detail;
    }

    private static String owner(RestServer rest, String room) {
        JsonElement kept = rest.items.get(room);
        return kept != null && kept.isJsonObject() ? RestServer.string(kept.getAsJsonObject(), "user_id") : null;
    }

    private static JsonObject status(String status) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        return body;
    }
}
