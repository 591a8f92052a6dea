/*
 * Part of the stand-in for the app's own REST server (RestServer): what a thing is shared with.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * A kept thing's share card ({kind}/{id}/share): its title (else its text), its text (else its title) and the
 * address of its page on this server (share/{kind}/{id}).
 */
class Shares extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (!call.method.equals("GET") || !call.path.matches("[a-z_]+/[^/]+/share")) {
            return null;
        }
        String thing = call.path.substring(0, call.path.length() - "/share".length());
        JsonObject item = rest.get(thing, false, new HashMap<String, String>(), call.userId, null).getAsJsonObject();
        String title = RestServer.string(item, "title");
        String content = RestServer.string(item, "content");
        JsonObject share = new JsonObject();
        share.addProperty("title", title != null ? title : content);
        share.addProperty("content", content != null ? content : title);
        share.addProperty("share_url", rest.baseUrl() + "share/" + thing);
        return share;
    }
}
