/*
 * Part of the stand-in for the app's own REST server (RestServer): the answer sheets (quizzes) handed in on papers.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/** A sheet handed in on a paper (papers/P/quizzes/Q) is read by the paper's owner as user/quizzes/Q, with its paper. */
class Quizzes extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String mine = "users/" + call.userId + "/quizzes/";
        if (!call.method.equals("GET") || !call.path.startsWith(mine) || call.path.indexOf('/', mine.length()) >= 0) {
            return null;
        }
        String id = call.path.substring(mine.length());
        for (String kept : new ArrayList<>(rest.items.keySet())) {
            if (kept.startsWith("papers/") && kept.endsWith("/quizzes/" + id)) {
                JsonObject paper = rest.view(kept.substring(0, kept.indexOf("/quizzes/")), call.userId, null).getAsJsonObject();
                if (!call.userId.equals(RestServer.string(paper, "user_id"))) {
                    return null;
                }
                if (!paper.has("user")) {
                    // the paper's owner, as the server shows them (without the sign-in token)
                    JsonObject owner = rest.items.get("users/" + call.userId).getAsJsonObject().deepCopy();
                    owner.remove("token");
                    paper.add("user", owner);
                }
                JsonObject sheet = rest.view(kept, call.userId, call.type).getAsJsonObject();
                sheet.add("paper", paper);
                return sheet;
            }
        }
        return null;
    }
}
