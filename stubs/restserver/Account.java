/*
 * Part of the stand-in for the app's own REST server (RestServer): the app's latest version, as the server keeps it.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The latest version (latest_version) is what a server admin keeps there; with none kept, the asking app's own
 * version (its version_code) is the latest.
 */
class Account extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (!call.method.equals("GET") || !call.path.equals("latest_version") || rest.items.containsKey(call.path)) {
            return null;
        }
        JsonObject latest = new JsonObject();
        latest.addProperty("version_code", Integer.parseInt(call.query.get("version_code")));
        return latest;
    }
}
