/*
 * Part of the stand-in for the app's own REST server (RestServer): the app's latest version and the ways to sign in, as
 * the server keeps them.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The latest version (latest_version) is what a server admin keeps there; with none kept, the asking app's own
 * version (its version_code) is the latest. The ways to sign in (login_channels) are likewise kept by an admin; with
 * none kept, they are the ones this server serves: an SMS code.
 */
class Account extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (!call.method.equals("GET") || rest.items.containsKey(call.path)) {
            return null;
        }
        if (call.path.equals("login_channels")) {
            JsonObject channels = new JsonObject();
            channels.addProperty("sms", true);
            return channels;
        }
        if (!call.path.equals("latest_version")) {
            return null;
        }
        JsonObject latest = new JsonObject();
        latest.addProperty("version_code", Integer.parseInt(call.query.get("version_code")));
        return latest;
    }
}
