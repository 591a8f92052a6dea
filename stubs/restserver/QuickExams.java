/*
 * Part of the stand-in for the app's own REST server (RestServer): the answers given in the quick exam.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An answer to a brush question (brush_questions/{id}/answers) is kept with its time; brush_questions/answers lists
 * the answers the caller gave (scope mine) or others gave to the caller's questions (scope others), the newest first,
 * each with its question and the user who gave it.
 */
class QuickExams extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (call.method.equals("POST") && call.path.matches("brush_questions/[^/]+/answers")) {
            JsonObject answer = call.body.deepCopy();
            answer.addProperty("created_at", now());
            return rest.post(call.path, answer, call.userId, call.list, call.type);
        }
        if (!call.method.equals("GET") || !call.path.equals("brush_questions/answers")) {
            return null;
        }
        boolean mine = "mine".equals(call.query.get("scope"));
        List<String> found = new ArrayList<>();
        for (String question : rest.collection("brush_questions")) {
            boolean asked = call.userId.equals(RestServer.string(rest.items.get(question).getAsJsonObject(), "user_id"));
            for (String answer : rest.collection(question + "/answers")) {
                boolean given = call.userId.equals(RestServer.string(rest.items.get(answer).getAsJsonObject(), "user_id"));
                if (mine ? given : asked && !given) {
                    found.add(answer);
                }
            }
        }
        found.sort((a, b) -> Integer.compare(id(b), id(a)));
        return Groups.page(rest, call, found);
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("brush_questions/[^/]+/answers/[^/]+")) {
            item.add("question", rest.view(itemPath.substring(0, itemPath.indexOf("/answers")), userId, null));
            item.add("user", rest.view("users/" + RestServer.string(item, "user_id"), userId, null));
        }
    }

    private static int id(String path) {
        return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
    }
}
