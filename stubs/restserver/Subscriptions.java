/*
 * Part of the stand-in for the app's own REST server (RestServer): following subscription accounts.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A follow (POST subscriptions/followings?subscription_id=) keeps the user among the account's followers and the
 * account among the user's followings (listed by GET subscriptions/followings); DELETE takes both back. An account
 * is seen as followed by its followers, with their count, and with its latest article (last_article); an account's
 * articles (articles?subscription_id=) are those kept naming it.
 */
class Subscriptions extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (call.method.equals("GET") && call.path.equals("articles") && call.query.containsKey("subscription_id")) {
            Map<String, String> query = new HashMap<>(call.query);
            query.put("q[subscription_id_eq]", call.query.get("subscription_id"));
            return rest.get(call.path, true, query, call.userId, call.type);
        }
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
            JsonArray articles = rest.get("articles", true, java.util.Collections.singletonMap("q[subscription_id_eq]",
                    itemPath.substring(itemPath.indexOf('/') + 1)), userId, null).getAsJsonArray();
            if (articles.size() > 0) {
                item.add("last_article", articles.get(0));
            }
        }
    }
}
