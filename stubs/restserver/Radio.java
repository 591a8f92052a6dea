/*
 * Part of the stand-in for the app's own REST server (RestServer): radio stations, their likes and the stations of the
 * users one follows.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A station's like (POST radio_stations/{id}/votes) is the caller's, once, and is answered with the station as the
 * caller sees it: with its votes_count and whether the caller liked it (voted); a station is seen with whether the
 * caller follows its poster (followed). The followed stations
 * (user/followings/radio_stations) are those of the users the caller follows, newest first.
 */
class Radio extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String[] parts = call.path.split("/");
        if (call.method.equals("POST") && parts.length == 3 && parts[0].equals("radio_stations") && parts[2].equals("votes")
                && rest.items.containsKey("radio_stations/" + parts[1])) {
            if (Groups.mine(rest, call.path, call.userId).isEmpty()) {
                rest.post(call.path, new JsonObject(), call.userId, false, null);
            }
            return rest.view("radio_stations/" + parts[1], call.userId, call.type);
        }
        if (call.method.equals("GET") && call.path.equals("users/" + call.userId + "/followings/radio_stations")) {
            List<String> followed = rest.collections.getOrDefault("users/" + call.userId + "/followings", new ArrayList<String>());
            List<String> found = new ArrayList<>();
            for (String station : rest.collection("radio_stations")) {
                if (followed.contains("users/" + RestServer.string(rest.items.get(station).getAsJsonObject(), "user_id"))) {
                    found.add(station);
                }
            }
            return Groups.page(rest, call, found);
        }
        return null;
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("radio_stations/[^/]+")) {
            item.addProperty("voted", !Groups.mine(rest, itemPath + "/votes", userId).isEmpty());
            List<String> followings = rest.collections.getOrDefault("users/" + userId + "/followings", new ArrayList<String>());
            item.addProperty("followed", followings.contains("users/" + RestServer.string(item, "user_id")));
        }
    }
}
