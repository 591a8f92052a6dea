/*
 * Part of the stand-in for the app's own REST server (RestServer): the posts (activities) that users make.
 */
package restserver;

import com.google.gson.JsonElement;

/** A post that a user makes (user/activities) is also listed among all posts (activities), newest first. */
class Activities extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (!call.method.equals("POST") || !call.path.equals("users/" + call.userId + "/activities")) {
            return null;
        }
        JsonElement posted = rest.post(call.path, call.body, call.userId, call.list, call.type);
        rest.keep("activities", call.path + "/" + posted.getAsJsonObject().get("id").getAsString(), true);
        return posted;
    }
}
