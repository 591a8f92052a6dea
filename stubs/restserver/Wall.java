/*
 * Part of the stand-in for the app's own REST server (RestServer): the wall's questions, the tree hole's secrets and
 * the settings the server serves to the wall's screens.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** A question on the wall (question_boards/{id}) is seen with the count of its answers (questions/{id}/answers). */
class Wall extends Part {

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("question_boards/[^/]+")) {
            List<String> answers = rest.collections.get("questions/" + itemPath.substring(itemPath.indexOf('/') + 1) + "/answers");
            item.addProperty("answers_count", answers == null ? 0 : answers.size());
        }
    }
}
