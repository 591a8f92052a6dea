/*
 * Part of the stand-in for the app's own REST server (RestServer): the quick exam: the questions and papers it deals,
 * and the answers given in it.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The brush questions (brush_questions) a user is asked are the other users' questions, the newest first: each question
 * of a posted paper is kept as its poster's. The recommended papers (user/recommend_papers) are the other users' papers,
 * each their last. An answer to a brush question (brush_questions/{id}/answers) is kept with its time; brush_questions/answers lists
 * the answers the caller gave (scope mine) or others gave to the caller's questions (scope others), the newest first,
 * each with its question and the user who gave it.
 */
class QuickExams extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (call.method.equals("POST") && call.path.equals("papers") && call.body.has("questions")
                && call.body.get("questions").isJsonArray()) {
            // each question of the paper is also a brush question of its poster, under the same id
            for (JsonElement question : call.body.getAsJsonArray("questions")) {
                JsonObject asked = question.getAsJsonObject();
                asked.add("id", rest.post("brush_questions", asked.deepCopy(), call.userId, false, null).getAsJsonObject().get("id"));
            }
            return null;
        }
        if (call.method.equals("GET") && (call.path.equals("brush_questions")
                || call.path.equals("users/" + call.userId + "/recommend_papers"))) {
            boolean papers = call.path.endsWith("/recommend_papers");
            List<String> others = new ArrayList<>();
            for (String kept : rest.collection(papers ? "papers" : "brush_questions")) {
                String author = RestServer.string(rest.items.get(kept).getAsJsonObject(), "user_id");
                JsonElement user = rest.items.get("users/" + author);
                // a paper is its author's while it is their last (paper_id)
                if (!call.userId.equals(author) && (!papers || user != null
                        && kept.equals("papers/" + RestServer.string(user.getAsJsonObject(), "paper_id")))) {
                    others.add(kept);
                }
            }
            return Groups.page(rest, call, others);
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
}
