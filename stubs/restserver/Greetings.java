/*
 * Part of the stand-in for the app's own REST server (RestServer): birthday greetings, and who shares a birthday.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Today's birthday users (users/birthday_users) are the users whose birthday falls today, each with the count of
 * greetings they received; asked with a real_birthday, they are the other users whose real birthday falls on its day
 * (in the same calendar, lunar or not); a greeting (POST user/birthday_blessing?to_user_id=) is kept for its receiver, with its
 * sender (user) and the gift it names, and listed in the receiver's user/birthday_blessing.
 */
class Greetings extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (call.method.equals("POST") && call.path.equals("users/" + call.userId + "/birthday_blessing")) {
            JsonObject greeting = call.body.deepCopy();
            JsonObject sender = rest.items.get("users/" + call.userId).getAsJsonObject().deepCopy();
            sender.remove("token");
            greeting.add("user", sender);
            // the gift it comes with, named by id (0: none)
            JsonElement gift = rest.items.get("gifts/" + RestServer.string(call.body, "gift"));
            greeting.remove("gift");
            if (gift != null) {
                greeting.add("gift", gift);
            }
            return rest.post("users/" + RestServer.string(call.body, "to_user_id") + "/birthday_blessing", greeting,
                    call.userId, false, null);
        }
        if (call.method.equals("GET") && call.path.equals("users/birthday_users") && call.query.containsKey("real_birthday")) {
            String day = day(call.query.get("real_birthday"));
            List<String> same = new ArrayList<>();
            for (String user : rest.collection("users")) {
                if (!user.equals("users/" + call.userId)
                        && day.equals(day(RestServer.string(rest.items.get(user).getAsJsonObject(), "real_birthday")))) {
                    same.add(user);
                }
            }
            return Groups.page(rest, call, same);
        }
        if (call.method.equals("GET") && call.path.equals("users/birthday_users")) {
            String today = LocalDate.now().toString().substring(4);
            JsonArray users = new JsonArray();
            for (String user : rest.collection("users")) {
                String birthday = RestServer.string(rest.items.get(user).getAsJsonObject(), "birthday");
                if (birthday != null && birthday.length() >= 10 && birthday.substring(4, 10).equals(today)) {
                    JsonObject seen = rest.view(user, call.userId, call.type).getAsJsonObject();
                    List<String> greetings = rest.collections.get(user + "/birthday_blessing");
                    seen.addProperty("birthday_blessings_count", greetings == null ? 0 : greetings.size());
                    users.add(seen);
                }
            }
            return users;
        }
        return null;
    }

    /** The day of the year a real birthday falls on, in its calendar (农历05-20 or 05-20), or null. */
    private static String day(String realBirthday) {
        return realBirthday == null ? null : realBirthday.replaceFirst("\\d{4}-", "");
    }
}
