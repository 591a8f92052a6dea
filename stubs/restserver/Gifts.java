/*
 * Part of the stand-in for the app's own REST server (RestServer): the gifts users send each other (coin_gift_logs).
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A sent gift is kept as a log (coin_gift_logs), naming its gift (gift_id, as the log lists are filtered by
 * q[gift_id_eq]) and seen with its receiver (to_user). A user's logs are listed by scope: those they sent
 * (presented) or received (any other scope); coin_gift_logs/gifts lists the gifts in them, each with how many
 * times it was sent (gifts_count).
 */
class Gifts extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (call.method.equals("POST") && call.path.equals("coin_gift_logs") && call.body.has("coin_gift_id")) {
            // kept by the generic POST, which takes the gift's price from the sender's coins
            call.body.add("gift_id", call.body.get("coin_gift_id"));
            return null;
        }
        if (!call.method.equals("GET") || !call.path.equals("coin_gift_logs") && !call.path.equals("coin_gift_logs/gifts")) {
            return null;
        }
        String user = call.query.containsKey("user_id") ? call.query.get("user_id") : call.userId;
        String scope = "presented".equals(call.query.get("scope")) ? "presented" : "received";
        List<String> logs = new ArrayList<>();
        for (String log : rest.collection("coin_gift_logs")) {
            JsonObject kept = rest.items.get(log).getAsJsonObject();
            if (user.equals(RestServer.string(kept, scope.equals("presented") ? "user_id" : "to_user_id"))) {
                logs.add(log);
            }
        }
        if (call.path.equals("coin_gift_logs")) {
            // listed as the generic list is, with its filters and pages
            String list = "users/" + user + "/coin_gift_logs/" + scope;
            rest.collections.put(list, logs);
            return rest.get(list, true, call.query, call.userId, call.type);
        }
        Map<String, JsonObject> gifts = new LinkedHashMap<>();
        for (String log : logs) {
            String id = RestServer.string(rest.items.get(log).getAsJsonObject(), "gift_id");
            JsonElement gift = rest.items.get("coin_gifts/" + id);
            if (!gifts.containsKey(id) && gift != null) {
                gifts.put(id, gift.getAsJsonObject().deepCopy());
                gifts.get(id).addProperty("gifts_count", 0);
            }
            if (gifts.containsKey(id)) {
                gifts.get(id).addProperty("gifts_count", gifts.get(id).get("gifts_count").getAsInt() + 1);
            }
        }
        JsonArray all = new JsonArray();
        gifts.values().forEach(all::add);
        return page(call, all);
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        JsonElement to = rest.items.get("users/" + RestServer.string(item, "to_user_id"));
        if (itemPath.matches("coin_gift_logs/[^/]+") && to != null) {
            JsonObject receiver = to.getAsJsonObject().deepCopy();
            receiver.remove("token");
            item.add("to_user", receiver);
        }
    }
}
