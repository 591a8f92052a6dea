/*
 * Part of the stand-in for the app's own REST server (RestServer): users found by search, and what a user keeps
 * on their profile and about others: their department and school, self Q&A answers, remarks (aliases), blocks and
 * follows as another user is seen, papers and answer sheets, speed matches, and likes (a match told through the chat
 * service).
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatService;
import com.hyphenate.chat.EMMessage;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.List;

/**
 * A search for users (users/search?search_key=) finds them by nickname. School certificates handed in (a user PUT with
 * certificates) are under review (certification_status 2). A department picked (a user PUT with department_id, one of a
 * school's departments: schools/{id}/departments) is the user's, and its school theirs. Self Q&A: the questions
 * (own_questions) are the server's; a user's answer (POST own_questions/{id}?content=) is kept under its question and
 * listed on it for that user (user_id), answered or unanswered (scope); an empty answer takes it back. A remark
 * (user_aliases) is kept for its writer, who sees another user with it (user_alias) and with whether either blocks
 * the other (in_blocks), the writer follows them (is_following, followed) and they the writer (is_follower).
 * A posted paper is the user's paper (paper_id), answerable as its owner allows (can_quiz);
 * a sheet handed in is listed among the user's answered_quizzes. A speed match (random_calls) spends one of the user's
 * remaining_matches, and is refused (412) with none left. A like of another user (POST user/lovers/{id}) keeps its time,
 * with which the user's likes are listed (love_at), and one of oneself is refused (422); a like returned is a match, of
 * which the server's chat account tells each of the two (the match command, with the other's id, and to the first how
 * long their like stood).
 */
class Profiles extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String me = "users/" + call.userId;
        if (call.method.equals("GET") && call.path.equals("own_questions")) {
            String user = call.query.get("user_id");
            String scope = call.query.get("scope");
            JsonArray questions = new JsonArray();
            for (String question : rest.collection("own_questions")) {
                JsonObject seen = rest.items.get(question).getAsJsonObject().deepCopy();
                String answer = answerOf(rest, question, user);
                if (answer != null) {
                    seen.add("answer", rest.items.get(answer));
                }
                if ("answered".equals(scope) ? answer != null : !"unanswered".equals(scope) || answer == null) {
                    questions.add(seen);
                }
            }
            return questions;
        }
        if (call.method.equals("POST") && call.path.matches("own_questions/[^/]+")) {
            String answer = answerOf(rest, call.path, call.userId);
            String content = RestServer.string(call.body, "content");
            if (answer != null) {
                rest.delete(answer);
            }
            JsonObject question = rest.items.get(call.path).getAsJsonObject().deepCopy();
            if (content != null && !content.isEmpty()) {
                JsonObject kept = new JsonObject();
                kept.addProperty("content", content);
                question.add("answer", rest.post(call.path + "/answers", kept, call.userId, false, null));
            }
            return question;
        }
        if (call.method.equals("GET") && call.path.equals("users/search")) {
            String key = call.query.get("search_key");
            JsonArray found = new JsonArray();
            for (String user : rest.collection("users")) {
                String nickname = RestServer.string(rest.items.get(user).getAsJsonObject(), "nickname");
                if (nickname != null && key != null && nickname.contains(key)) {
                    found.add(rest.view(user, call.userId, call.type));
                }
            }
            return found;
        }
        if (call.method.equals("PUT") && call.path.equals(me) && call.body.has("certificates")
                && call.body.get("certificates").isJsonArray() && call.body.getAsJsonArray("certificates").size() > 0) {
            // certificates handed in are under review
            call.body.addProperty("certification_status", 2);
        }
        if (call.method.equals("PUT") && call.path.equals(me) && call.body.has("department_id")) {
            // the department picked from the catalogue is the user's, with its school as the server keeps it
            for (String school : rest.collection("schools")) {
                JsonElement department = rest.items.get(school + "/departments/" + RestServer.string(call.body, "department_id"));
                if (department != null) {
                    call.body.add("department", department.deepCopy());
                    call.body.add("school", rest.items.get(school).deepCopy());
                }
            }
        }
        if (call.method.equals("POST") && call.path.equals("user_aliases")) {
            return rest.put(me + "/user_aliases/" + RestServer.string(call.body, "user_id"), call.body);
        }
        if (call.method.equals("POST") && call.path.equals("papers")) {
            JsonElement paper = rest.post(call.path, call.body, call.userId, call.list, call.type);
            rest.items.get(me).getAsJsonObject().add("paper_id", paper.getAsJsonObject().get("id"));
            return paper;
        }
        if (call.method.equals("POST") && call.path.matches("papers/[^/]+/quizzes")) {
            JsonElement paper = rest.items.get(call.path.replace("/quizzes", ""));
            if (paper == null) {
                throw new RestServer.RestError(404, "no such paper");
            }
            // the sheet is answered with the paper it answers
            call.body.add("paper_id", paper.getAsJsonObject().get("id"));
            JsonElement sheets = rest.post(call.path, call.body, call.userId, call.list, call.type);
            rest.keep(me + "/answered_quizzes", rest.collection(call.path).get(0), true);
            return sheets;
        }
        String other = call.path.substring(call.path.lastIndexOf('/') + 1);
        if (call.method.equals("POST") && call.path.equals(me + "/lovers/" + call.userId)) {
            throw new RestServer.RestError(422, "不能喜欢自己");
        }
        if (call.method.equals("POST") && call.path.matches(me + "/lovers/[^/]+") && rest.items.containsKey("users/" + other)) {
            JsonObject like = new JsonObject();
            like.addProperty("love_at", now());
            rest.items.put(call.path, like);
            if (rest.collection("users/" + other + "/lovers").contains(me)) {
                // a like returned is a match: each is told of the other, the first with how long their like stood
                JsonObject theirs = rest.items.get("users/" + other + "/lovers/" + call.userId).getAsJsonObject();
                EMMessage first = command(rest, other, "match");
                first.setAttribute("target_id", call.userId);
                first.setAttribute("time", Duration.between(OffsetDateTime.parse(RestServer.string(theirs, "love_at")),
                        OffsetDateTime.now(clock)).toMillis());
                ChatService.send(first);
                EMMessage second = command(rest, call.userId, "match");
                second.setAttribute("target_id", other);
                ChatService.send(second);
            }
        }
        if (call.method.equals("GET") && call.path.equals(me + "/lovers")) {
            JsonArray lovers = rest.get(call.path, true, call.query, call.userId, call.type).getAsJsonArray();
            for (JsonElement lover : lovers) {
                JsonElement like = rest.items.get(call.path + "/" + RestServer.string(lover.getAsJsonObject(), "id"));
                if (like != null) {
                    lover.getAsJsonObject().add("love_at", like.getAsJsonObject().get("love_at"));
                }
            }
            return lovers;
        }
        if (call.method.equals("GET") && call.path.equals("random_calls/remaining_matches")) {
            return rest.items.get(me + "/remaining_matches");
        }
        if (call.method.equals("POST") && call.path.equals("random_calls") && rest.items.containsKey(me + "/remaining_matches")) {
            JsonObject matches = rest.items.get(me + "/remaining_matches").getAsJsonObject();
            int count = matches.get("count").getAsInt();
            if (count <= 0) {
                throw new RestServer.RestError(412, "今日匹配次数已用完");
            }
            matches.addProperty("count", count - 1);
        }
        return null;
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("users/[^/]+") && userId != null && !itemPath.equals("users/" + userId)) {
            JsonElement alias = rest.items.get("users/" + userId + "/user_aliases/" + itemPath.substring(6));
            if (alias != null) {
                item.addProperty("user_alias", RestServer.string(alias.getAsJsonObject(), "name"));
            }
            List<String> blocks = rest.collections.get("users/" + userId + "/blocks");
            List<String> theirs = rest.collections.get(itemPath + "/blocks");
            // either one's block of the other
            item.addProperty("in_blocks", blocks != null && blocks.contains(itemPath)
                    || theirs != null && theirs.contains("users/" + userId));
            // whether the caller follows them (is_following, followed), and they the caller
            List<String> followings = rest.collections.get("users/" + userId + "/followings");
            List<String> followers = rest.collections.get("users/" + userId + "/followers");
            boolean following = followings != null && followings.contains(itemPath);
            item.addProperty("is_following", following);
            item.addProperty("followed", following);
            item.addProperty("is_follower", followers != null && followers.contains(itemPath));
        }
        JsonElement owner = rest.items.get("users/" + RestServer.string(item, "user_id"));
        if (itemPath.matches("papers/[^/]+") && owner != null) {
            item.add("can_quiz", owner.getAsJsonObject().get("can_quiz"));
        }
    }

    /** The path of the user's answer kept under the question, or null. */
    private static String answerOf(RestServer rest, String question, String userId) {
        List<String> answers = rest.collections.get(question + "/answers");
        for (int i = 0; answers != null && i < answers.size(); i++) {
            if (String.valueOf(userId).equals(RestServer.string(rest.items.get(answers.get(i)).getAsJsonObject(), "user_id"))) {
                return answers.get(i);
            }
        }
        return null;
    }
}
