/*
 * Part of the stand-in for the app's own REST server (RestServer): random matching (语音, 视频, 文字聊天, 互相答题 and
 * CP速配 alike), in which the server pairs two users who wait for the same kind of match.
 * The app can't tell the server's own rules for whom it pairs: these are the plainest its callers imply.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A match asked for (POST random_calls?call_type=&gender=) is kept, and pairs the caller with the user who has waited
 * longest for the same kind (call_type), where each one's gender asked for (0: anyone) is the other's: the caller is
 * answered that user (to_user), and each one's match is kept with the other. The text kinds (文字聊天, CP速配) are
 * held in a chat room of the two (room), which the chat service reaches as their group and which, being theirs
 * alone, is listed among no nearby rooms. With nobody to pair, the caller waits (for one match at a time) until
 * paired or until leaving the match (PUT random_calls/{id}); the one who waited learns of it from the other's app
 * (its call, or its command).
 */
class RandomCalls extends Part {

    /** The kinds of match (call_type) that pair users in a chat room: 文字聊天 (2) and CP速配 (4). */
    private static final List<String> TEXT_KINDS = Arrays.asList("2", "4");

    /** The kept matches still waiting to be paired, the longest waiting first. */
    private static final String WAITING = "random_calls/waiting";

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (call.method.equals("PUT") && call.path.matches("random_calls/[^/]+")) {
            rest.collection(WAITING).remove(call.path);
            return null;
        }
        if (!call.method.equals("POST") || !call.path.equals("random_calls")) {
            return null;
        }
        List<String> waiting = rest.collection(WAITING);
        String mine = "random_calls/" + RestServer.string(rest.post(call.path, call.body, call.userId, false, call.type)
                .getAsJsonObject(), "id");
        JsonObject match = rest.items.get(mine).getAsJsonObject();
        String kind = RestServer.string(match, "call_type");
        String other = null;
        for (String kept : new ArrayList<>(waiting)) {
            JsonObject waiter = rest.items.containsKey(kept) ? rest.items.get(kept).getAsJsonObject() : null;
            if (waiter == null || call.userId.equals(RestServer.string(waiter, "user_id"))) {
                // a match no longer kept, or the caller's own earlier one
                waiting.remove(kept);
            } else if (other == null && kind.equals(RestServer.string(waiter, "call_type"))
                    && suits(rest, match, waiter) && suits(rest, waiter, match)) {
                other = kept;
            }
        }
        if (other == null) {
            waiting.add(mine);
            return rest.view(mine, call.userId, call.type);
        }
        waiting.remove(other);
        JsonObject first = rest.items.get(other).getAsJsonObject();
        String firstUser = RestServer.string(first, "user_id");
        if (TEXT_KINDS.contains(kind)) {
            Class<?> roomType = RestServer.fieldType(call.type, "room");
            JsonElement made = rest.post("rooms", new JsonObject(), call.userId, false, roomType);
            String room = "rooms/" + RestServer.string(made.getAsJsonObject(), "id");
            rest.collection("rooms").remove(room);
            rest.post(room + "/members", new JsonObject(), firstUser, false, null);
            first.add("room", rest.view(room, firstUser, roomType));
            match.add("room", rest.view(room, call.userId, roomType));
        }
        Class<?> userType = RestServer.fieldType(call.type, "to_user");
        first.add("to_user", rest.view("users/" + call.userId, firstUser, userType));
        match.add("to_user", rest.view("users/" + firstUser, call.userId, userType));
        return rest.view(mine, call.userId, call.type);
    }

    /** Whether the user of the one match is of the gender that the other asks for (0: anyone). */
    private static boolean suits(RestServer rest, JsonObject match, JsonObject asking) {
        String asked = RestServer.string(asking, "gender");
        String user = "users/" + RestServer.string(match, "user_id");
        String gender = RestServer.string(rest.items.get(user).getAsJsonObject(), "gender");
        return asked == null || asked.equals("0") || asked.equals(gender);
    }
}
