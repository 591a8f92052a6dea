/*
 * Part of the stand-in for the app's own REST server (RestServer): 每日缘分 (today's luck), 摇一摇 (a shake) and
 * 周末CP (this week's coupling), with the VIP that coins redeem, which the coupling's match list asks for.
 * The app can't tell the server's own rules for who is paired, found or listed: these are the plainest its callers imply.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Plainest rules the callers imply: today's luck (GET user/luck) pairs the caller with the last other user who called
 * for it today and is still unpaired, and until one does it has not come (in_time false, no lucky_user); a shake
 * (GET user/shake) finds the last other user who shook and was not found yet (matched), else the caller waits to be
 * found. This week's coupling (GET couplings) is the last one the admin kept, seen with the caller's sign-up
 * (is_registered, cp_type); a sign-up (POST couplings?cp_type=, or register_by_coin for the 20 summer coins the app
 * names) keeps the caller among its sign-ups; its match list (couplings/cp_users, whatever cp_type) is the others
 * signed up, each seen as invited where the caller has invited them. An invitation (POST coupling_invite_logs) reaches
 * the invited user as the server's card, which they agree to or refuse (status 1 or 2): one agreed to pairs the two in
 * that coupling (is_matched, cp_user). A user who redeemed VIP with coins
 * (summer_coins/redeem_vip) is VIP; a user's constellation is read from their birthday.
 */
class Luck extends Part {

    /** The day of each month (January first) on which its new constellation starts (水瓶 in January). */
    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String me = "users/" + call.userId;
        if (call.method.equals("GET") && call.path.equals(me + "/luck")) {
            String today = "luck/" + LocalDate.now();
            List<String> lucky = rest.collection(today + "/" + me);
            String other = lucky.isEmpty() ? partner(rest, today, me) : null;
            if (other != null) {
                lucky.add(other);
                rest.collection(today + "/" + other).add(me);
            }
            JsonObject luck = new JsonObject();
            luck.addProperty("in_time", !lucky.isEmpty());
            if (!lucky.isEmpty()) {
                luck.add("lucky_user", rest.view(lucky.get(0), call.userId, null));
            }
            return luck;
        }
        if (call.method.equals("GET") && call.path.equals(me + "/shake")) {
            String other = partner(rest, "shakes", me);
            JsonObject shake = new JsonObject();
            shake.addProperty("matched", other != null);
            if (other != null) {
                shake.add("user", rest.view(other, call.userId, null));
            }
            return shake;
        }
        if (call.method.equals("POST") && call.path.equals("coupling_invite_logs")) {
            JsonObject log = rest.post(call.path, call.body, call.userId, false, call.type).getAsJsonObject();
            card(rest, RestServer.string(log, "cp_user_id"), call.userId, "邀请你成为TA的周末CP", "CouplingInviteLog",
                    "target_id", RestServer.string(log, "id"));
            return log;
        }
        List<String> weeks = rest.collections.get("couplings");
        if (weeks == null || weeks.isEmpty() || !call.path.startsWith("couplings")) {
            return null;
        }
        String week = weeks.get(0);
        String signUps = week + "/sign_ups";
        boolean signingUp = call.method.equals("POST") && (call.path.equals("couplings/register_by_coin")
                || call.path.equals("couplings") && call.query.containsKey("cp_type"));
        if (signingUp && call.path.endsWith("register_by_coin")) {
            // the price the app names, spent here: the keeping's spend never sees a call a part answers
            call.body.addProperty("summer_coins_count", 20);
            rest.spend(call.path, call.body, call.userId);
        }
        if (signingUp && signUp(rest, signUps, call.userId) == null) {
            JsonObject signUp = new JsonObject();
            signUp.addProperty("cp_type", call.query.getOrDefault("cp_type", "0"));
            rest.post(signUps, signUp, call.userId, false, null);
        }
        if (signingUp || call.method.equals("GET") && call.path.equals("couplings")) {
            JsonObject coupling = rest.view(week, call.userId, call.type).getAsJsonObject();
            JsonObject mine = signUp(rest, signUps, call.userId);
            coupling.addProperty("is_registered", mine != null);
            if (mine != null) {
                coupling.add("cp_type", mine.get("cp_type"));
            }
            String cp = cpUser(rest, week, call.userId);
            coupling.addProperty("is_matched", cp != null);
            if (cp != null) {
                coupling.add("cp_user", rest.view("users/" + cp, call.userId, null));
            }
            return coupling;
        }
        if (call.method.equals("GET") && call.path.equals("couplings/cp_users")) {
            List<String> others = new ArrayList<>();
            for (String kept : rest.collection(signUps)) {
                String user = RestServer.string(rest.items.get(kept).getAsJsonObject(), "user_id");
                if (!user.equals(call.userId)) {
                    others.add(user);
                }
            }
            int offset = Math.min(Integer.parseInt(call.query.getOrDefault("offset", "0")), others.size());
            int end = Math.min(offset + Integer.parseInt(call.query.getOrDefault("limit", "20")), others.size());
            JsonArray users = new JsonArray();
            for (String user : others.subList(offset, end)) {
                JsonObject seen = rest.view("users/" + user, call.userId, null).getAsJsonObject();
                seen.addProperty("invited", invited(rest, week, call.userId, user));
                users.add(seen);
            }
            return users;
        }
        return null;
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (!itemPath.matches("users/[^/]+")) {
            return;
        }
        List<String> redeemed = rest.collections.get("summer_coins/redeem_vip");
        for (int i = 0; redeemed != null && i < redeemed.size(); i++) {
            if (itemPath.substring(6).equals(RestServer.string(rest.items.get(redeemed.get(i)).getAsJsonObject(), "user_id"))) {
                item.addProperty("vip", true);
            }
        }
        String birthday = RestServer.string(item, "birthday");
        if (birthday != null && birthday.matches("\\d{4}-\\d\\d-\\d\\d.*")) {
            int month = Integer.parseInt(birthday.substring(5, 7));
            int day = Integer.parseInt(birthday.substring(8, 10));
            // from 水瓶 (11), which starts in January, on
            int sign = (month - (day >= SIGN_STARTS[month - 1] ? 1 : 2) + 12) % 12;
            item.addProperty("constellation", (sign + 10) % 12 + 1);
        }
    }

    /** Takes out the last other user waiting in the list, or has the user wait there (null). */
    private static String partner(RestServer rest, String waiting, String user) {
        List<String> users = rest.collection(waiting);
        users.remove(user);
        if (users.isEmpty()) {
            users.add(0, user);
            return null;
        }
        return users.remove(0);
    }

    /** The user's sign-up kept for the coupling, or null. */
    private static JsonObject signUp(RestServer rest, String signUps, String userId) {
        for (String kept : rest.collection(signUps)) {
            JsonObject signUp = rest.items.get(kept).getAsJsonObject();
            if (userId.equals(RestServer.string(signUp, "user_id"))) {
                return signUp;
            }
        }
        return null;
    }

    /** The user paired with the user in the coupling: the other one of an invitation agreed to (status 1), or null. */
    private static String cpUser(RestServer rest, String week, String userId) {
        List<String> logs = rest.collections.get("coupling_invite_logs");
        for (String log : logs != null ? logs : new ArrayList<String>()) {
            JsonObject kept = rest.items.get(log).getAsJsonObject();
            String from = RestServer.string(kept, "user_id");
            String to = RestServer.string(kept, "cp_user_id");
            if ("1".equals(RestServer.string(kept, "status")) && week.endsWith("/" + RestServer.string(kept, "coupling_id"))
                    && (userId.equals(from) || userId.equals(to))) {
                return userId.equals(from) ? to : from;
            }
        }
        return null;
    }

    /** Whether the user invited the other to the coupling (coupling_invite_logs). */
    private static boolean invited(RestServer rest, String week, String userId, String other) {
        List<String> logs = rest.collections.get("coupling_invite_logs");
        for (String log : logs != null ? logs : new ArrayList<String>()) {
            JsonObject kept = rest.items.get(log).getAsJsonObject();
            if (userId.equals(RestServer.string(kept, "user_id")) && other.equals(RestServer.string(kept, "cp_user_id"))
                    && week.endsWith("/" + RestServer.string(kept, "coupling_id"))) {
                return true;
            }
        }
        return false;
    }
}
