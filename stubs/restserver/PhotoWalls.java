/*
 * Part of the stand-in for the app's own REST server (RestServer): the photos on a user's wall and the votes for them.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * photo_walls?user_id= lists that user's photos. A vote (photo_walls/{id}/votes) is kept with its time and answered
 * with the photo, whose votes_count counts its votes; a vote is seen as its voter (id, nickname, avatar) with its time.
 * A user is seen with whether they have photos on their wall (has_photo).
 */
class PhotoWalls extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (call.method.equals("POST") && call.path.matches("photo_walls/[^/]+/votes")) {
            rest.post(call.path, new JsonObject(), call.userId, false, null);
            return rest.view(call.path.substring(0, call.path.lastIndexOf('/')), call.userId, call.type);
        }
        if (!call.method.equals("GET") || !call.path.equals("photo_walls") || !call.query.containsKey("user_id")) {
            return null;
        }
        List<String> found = new ArrayList<>();
        for (String photo : rest.collection(call.path)) {
            if (call.query.get("user_id").equals(RestServer.string(rest.items.get(photo).getAsJsonObject(), "user_id"))) {
                found.add(photo);
            }
        }
        return Groups.page(rest, call, found);
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("photo_walls/[^/]+")) {
            item.addProperty("votes_count", rest.collection(itemPath + "/votes").size());
        } else if (itemPath.matches("photo_walls/[^/]+/votes/[^/]+")) {
            JsonObject voter = rest.items.get("users/" + RestServer.string(item, "user_id")).getAsJsonObject();
            item.add("id", voter.get("id"));
            item.add("nickname", voter.get("nickname"));
            item.add("avatar", voter.get("avatar"));
        } else if (itemPath.matches("users/[^/]+")) {
            item.addProperty("has_photo", !Groups.mine(rest, "photo_walls", itemPath.substring(6)).isEmpty());
        }
    }
}
