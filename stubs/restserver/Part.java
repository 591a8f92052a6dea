/*
 * Part of the stand-in for the app's own REST server (RestServer): what the server does in its own way for one
 * feature, from what RestServer keeps.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatService;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.time.Clock;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/** One feature's part of the REST stand-in; each is listed in RestServer.PARTS and called with the server locked. */
abstract class Part {

    /** Answers the call as the server does for this feature, or null to leave it to the keeping. */
    JsonElement answer(RestServer rest, RestServer.Call call) {
        return null;
    }

    /** Fills in what the server derives on a kept item (a copy) as the caller sees it. */
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
    }

    /** A user's chat id (im_id), to which the server's own chat account (admin) sends through the chat service. */
    static String imId(RestServer rest, String userId) {
        return RestServer.string(rest.items.get("users/" + userId).getAsJsonObject(), "im_id");
    }

    /**
     * Sends a user the server's card (a text from its own chat account, admin) of what another user asks of them: the
     * sender's nickname and the words, the card's kind (target_type), the sender (user_id, nickname, avatar, im_id), not
     * answered yet (apply 0), and the given attributes (name, value).
     */
    static void card(RestServer rest, String toUserId, String fromUserId, String words, String targetType,
            String... attributes) {
        JsonObject from = rest.items.get("users/" + fromUserId).getAsJsonObject();
        EMMessage card = EMMessage.createTxtSendMessage(RestServer.string(from, "nickname") + words, imId(rest, toUserId));
        card.setFrom("admin");
        card.setAttribute("target_type", targetType);
        for (String field : new String[]{"nickname", "avatar", "im_id"}) {
            card.setAttribute(field, RestServer.string(from, field));
        }
        card.setAttribute("user_id", fromUserId);
        card.setAttribute("apply", 0);
        for (int i = 0; i + 1 < attributes.length; i += 2) {
            card.setAttribute(attributes[i], attributes[i + 1]);
        }
        ChatService.send(card);
    }

    /** The server's own chat account's (admin) command to the user, which the caller sends once it is complete. */
    static EMMessage command(RestServer rest, String userId, String action) {
        EMMessage command = EMMessage.createSendMessage(EMMessage.Type.CMD);
        command.addBody(new EMCmdMessageBody(action));
        command.setTo(imId(rest, userId));
        command.setFrom("admin");
        return command;
    }

    /** The id a kept item's path ends in (ids grow with time). */
    static int id(String path) {
        return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
    }

    /** The server's clock. */
    static Clock clock = Clock.systemDefaultZone();

    /** The time now, as the server writes it (with its seconds, also on the full minute). */
    static String now() {
        return OffsetDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
    }

    /** The items from the query's offset (else the first) up to its limit (else all), as the keeping pages a list. */
    static JsonArray page(RestServer.Call call, JsonArray all) {
        int offset = call.query.containsKey("offset") ? Integer.parseInt(call.query.get("offset")) : 0;
        int limit = call.query.containsKey("limit") ? Integer.parseInt(call.query.get("limit")) : all.size();
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
