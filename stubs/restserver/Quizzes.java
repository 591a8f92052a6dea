/*
 * Part of the stand-in for the app's own REST server (RestServer): the answer sheets (quizzes) handed in on papers, and
 * the friendship a passed one makes (told to its answerer through the chat service).
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatService;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet handed in on a paper (papers/P/quizzes/Q) is the paper owner's: listed among user/quizzes (the newest
 * first) and read as user/quizzes/Q, each with its paper; the owner marks it there (a PUT of its status and
 * comment), reads it (read_status) and opens its photo (images_status), which burns a burn-after-reading photo
 * (is_burned). A sheet passed (status 1) makes its owner and its answerer friends, and the server's chat account sends
 * the answerer the pass_quiz command.
 */
class Quizzes extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String mine = "users/" + call.userId + "/quizzes";
        if (!call.path.equals(mine) && !call.path.startsWith(mine + "/")) {
            return null;
        }
        List<String> sheets = new ArrayList<>();
        for (String paper : rest.collections.getOrDefault("papers", new ArrayList<String>())) {
            if (call.userId.equals(RestServer.string(rest.items.get(paper).getAsJsonObject(), "user_id"))) {
                sheets.addAll(rest.collections.getOrDefault(paper + "/quizzes", new ArrayList<String>()));
            }
        }
        if (call.path.equals(mine)) {
            if (!call.method.equals("GET")) {
                return null;
            }
            JsonArray list = new JsonArray();
            int offset = call.query.containsKey("offset") ? Integer.parseInt(call.query.get("offset")) : 0;
            int limit = call.query.containsKey("limit") ? Integer.parseInt(call.query.get("limit")) : sheets.size();
            for (int i = offset; i < sheets.size() && i < offset + limit; i++) {
                list.add(sheet(rest, sheets.get(i), call));
            }
            return list;
        }
        String[] parts = call.path.substring(mine.length() + 1).split("/");
        String sheet = null;
        for (String kept : sheets) {
            if (kept.endsWith("/quizzes/" + parts[0])) {
                sheet = kept;
            }
        }
        if (sheet == null) {
            return null;
        }
        JsonObject kept = rest.items.get(sheet).getAsJsonObject();
        String action = parts.length > 1 ? parts[1] : "";
        if (call.method.equals("PUT") && action.isEmpty()) {
            rest.put(sheet, call.body);
            if (call.body.has("status") && call.body.get("status").getAsInt() == 1) {
                // a passed sheet makes its answerer the owner's friend, whom the server's chat account tells so
                String answerer = RestServer.string(kept, "user_id");
                rest.relate("users/" + call.userId + "/friends/" + answerer, call.userId, true);
                ChatService.send(command(rest, answerer, "pass_quiz"));
            }
        } else if (call.method.equals("PUT") && action.equals("read_status")) {
            kept.addProperty("read_status", 1);
        } else if (call.method.equals("PUT") && action.equals("images_status")) {
            kept.addProperty("images_status", 1);
            kept.addProperty("is_burned", kept.has("burn_after_reading") && kept.get("burn_after_reading").getAsBoolean());
        } else if (!call.method.equals("GET") || !action.isEmpty()) {
            return null;
        }
        return sheet(rest, sheet, call);
    }

    /** The sheet as its paper's owner sees it, with the paper and its owner. */
    private static JsonObject sheet(RestServer rest, String sheet, RestServer.Call call) {
        JsonObject paper = rest.view(sheet.substring(0, sheet.indexOf("/quizzes/")), call.userId, null).getAsJsonObject();
        if (!paper.has("user")) {
            // the paper's owner, as the server shows them (without the sign-in token)
            JsonObject owner = rest.items.get("users/" + call.userId).getAsJsonObject().deepCopy();
            owner.remove("token");
            paper.add("user", owner);
        }
        JsonObject seen = rest.view(sheet, call.userId, call.type).getAsJsonObject();
        seen.add("paper", paper);
        return seen;
    }
}
