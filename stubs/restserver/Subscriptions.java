/*
 * Part of the stand-in for the app's own REST server (RestServer): following subscription accounts.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A follow (POST subscriptions/followings?subscription_id=) keeps the user among the account's followers and the
 * account among the user's followings (listed by GET subscriptions/followings); DELETE takes both back. An account
 * is seen as followed by its followers, with their count.
 */
class Subscriptions extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (!call.path.equals("subscriptions/followings")) {
            return null;
        }
        String followings = "users/" + call.userId + "/subscriptions/followings";
        if (call.method.equals("GET")) {
            JsonArray list = new JsonArray();
            for (String account : rest.collection(followings)) {
                list.add(rest.view(account, call.userId, call.type));
            }
            return list;
        }
        String account = "subscriptions/" + RestServer.string(call.body, "subscription_id");
        boolean follow = call.method.equals("POST");
        rest.keep(account + "/followers", "users/" + call.userId, follow);
        rest.keep(followings, account, follow);
        return rest.view(account, call.userId, call.type);
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("subscriptions/[^/]+")) {
            List<String> followers = rest.collections.get(itemPath + "/followers");
            item.addProperty("followed", followers != null && followers.contains("users/" + userId));
            item.addProperty("followers_count", followers == null ? 0 : followers.size());
        }
    }
}
