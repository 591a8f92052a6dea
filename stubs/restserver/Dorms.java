/*
 * Part of the stand-in for the app's own REST server (RestServer): dormitories, their members and daily check-ins.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * A new dormitory gets an invitation code and its creator as member (role 1), kept as a dormitory_members record
 * (dormitory_id, user_id, the member's place in the room as option_index); a member posted with a dormitory's code
 * joins it. A check-in (dormitory_member_checkins, once a day) answers the caller's dormitory, or 604 for a user in
 * none. A day is lit when all of a dormitory of four or more have checked in; 30 lit days give a lottery. A dormitory
 * is seen with its members (who checked in today), its count, whether today is lit and its lit days;
 * dormitory_member_checkins/list_by_day and /today answer each day's check-ins.
 */
class Dorms extends Part {
    private static final int LIT_MEMBERS = 4;
    private static final int LOTTERY_DAYS = 30;
    private final Random random = new Random();

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (!call.path.startsWith("dormitor")) {
            return null;
        }
        String dorm = dormOf(rest, call.userId);
        if (call.method.equals("POST") && (call.path.equals("dormitories") || call.path.equals("dormitory_members"))) {
            if (dorm != null) {
                throw new RestServer.RestError(422, "你已经加入了宿舍");
            }
            if (call.path.equals("dormitories")) {
                JsonObject body = call.body.deepCopy();
                body.addProperty("code", String.format("%06d", random.nextInt(1000000)));
                // a dormitory is of its creator's gender
                JsonObject user = rest.items.get("users/" + call.userId).getAsJsonObject();
                if (user.has("gender")) {
                    body.add("gender", user.get("gender"));
                }
                dorm = "dormitories/" + rest.post(call.path, body, call.userId, false, call.type).getAsJsonObject().get("id").getAsString();
            } else {
                for (String kept : rest.collection("dormitories")) {
                    if (String.valueOf(RestServer.string(call.body, "code")).equals(RestServer.string(rest.items.get(kept).getAsJsonObject(), "code"))) {
                        dorm = kept;
                    }
                }
                if (dorm == null) {
                    throw new RestServer.RestError(422, "邀请码无效");
                }
            }
            JsonObject member = new JsonObject();
            member.addProperty("dormitory_id", Integer.parseInt(dorm.substring(dorm.indexOf('/') + 1)));
            member.addProperty("role", call.path.equals("dormitories") ? 1 : 0);
            member.addProperty("option_index", members(rest, dorm).size());
            rest.post("dormitory_members", member, call.userId, false, null);
        } else if (call.method.equals("POST") && call.path.equals("dormitory_member_checkins")) {
            if (dorm == null) {
                throw new RestServer.RestError(604, "你还没有加入宿舍");
            }
            if (!checkedIn(rest, dorm, LocalDate.now().toString()).contains(call.userId)) {
                JsonObject checkin = new JsonObject();
                checkin.addProperty("dormitory_id", Integer.parseInt(dorm.substring(dorm.indexOf('/') + 1)));
                checkin.addProperty("checkin_date", LocalDate.now().toString());
                rest.post(call.path, checkin, call.userId, false, null);
            }
        } else if (call.method.equals("PUT") && call.path.matches("dormitory_members/[^/]+")) {
            // a member's broadcast answers the dormitory it is said in
            rest.put(call.path, call.body);
            dorm = "dormitories/" + RestServer.string(rest.items.get(call.path).getAsJsonObject(), "dormitory_id");
        } else if (call.method.equals("GET") && call.path.startsWith("dormitory_member_checkins/")) {
            dorm = "dormitories/" + call.query.get("dormitory_id");
            List<String> days = days(rest, dorm);
            if (call.path.endsWith("/today")) {
                return day(rest, dorm, LocalDate.now().toString());
            }
            JsonArray page = new JsonArray();
            int offset = Integer.parseInt(call.query.get("offset"));
            for (int i = offset; i < days.size() && i < offset + Integer.parseInt(call.query.get("limit")); i++) {
                page.add(day(rest, dorm, days.get(i)));
            }
            return page;
        } else {
            return null;
        }
        return rest.view(dorm, call.userId, call.type);
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (!itemPath.matches("dormitories/[^/]+")) {
            return;
        }
        List<String> today = checkedIn(rest, itemPath, LocalDate.now().toString());
        JsonArray members = new JsonArray();
        for (String record : members(rest, itemPath)) {
            JsonObject member = rest.items.get(record).getAsJsonObject().deepCopy();
            String user = RestServer.string(member, "user_id");
            member.add("user", rest.view("users/" + user, userId, null));
            member.addProperty("checkedin", today.contains(user));
            members.add(member);
        }
        int lit = 0;
        for (String day : days(rest, itemPath)) {
            lit += lit(rest, itemPath, day) ? 1 : 0;
        }
        item.add("dormitory_members", members);
        item.addProperty("members_count", members.size());
        item.addProperty("status", members.size() > 1 ? 1 : 0);
        item.addProperty("checkedin", lit(rest, itemPath, LocalDate.now().toString()));
        item.addProperty("checkins_count", lit);
        item.addProperty("diff_lottery_days", Math.max(LOTTERY_DAYS - lit, 0));
    }

    /** One day's check-ins of a dormitory (DormitorySignInfo). */
    private JsonObject day(RestServer rest, String dorm, String day) {
        JsonObject sign = new JsonObject();
        JsonArray users = new JsonArray();
        for (String user : checkedIn(rest, dorm, day)) {
            users.add(rest.view("users/" + user, null, null));
        }
        int lit = 0;
        for (String each : days(rest, dorm)) {
            lit += lit(rest, dorm, each) ? 1 : 0;
        }
        sign.addProperty("checkin_date", day);
        sign.addProperty("checkins_count", users.size());
        sign.addProperty("checkedin", lit(rest, dorm, day));
        sign.add("checkedin_members", users);
        sign.addProperty("diff_lottery_days", Math.max(LOTTERY_DAYS - lit, 0));
        return sign;
    }

    /** Whether all of a dormitory of LIT_MEMBERS or more checked in that day. */
    private static boolean lit(RestServer rest, String dorm, String day) {
        int members = members(rest, dorm).size();
        return members >= LIT_MEMBERS && checkedIn(rest, dorm, day).size() >= members;
    }

    /** The days on which a dormitory's members checked in, the last first. */
    private static List<String> days(RestServer rest, String dorm) {
        List<String> days = new ArrayList<>();
        for (String checkin : rest.collection("dormitory_member_checkins")) {
            String day = RestServer.string(rest.items.get(checkin).getAsJsonObject(), "checkin_date");
            if (dorm.equals(dormitory(rest, checkin)) && !days.contains(day)) {
                days.add(day);
            }
        }
        return days;
    }

    /** The ids of the users who checked in to the dormitory that day, the first first. */
    private static List<String> checkedIn(RestServer rest, String dorm, String day) {
        List<String> users = new ArrayList<>();
        for (String checkin : rest.collection("dormitory_member_checkins")) {
            JsonObject kept = rest.items.get(checkin).getAsJsonObject();
            if (dorm.equals(dormitory(rest, checkin)) && day.equals(RestServer.string(kept, "checkin_date"))) {
                users.add(0, RestServer.string(kept, "user_id"));
            }
        }
        return users;
    }

    /** The member records of a dormitory, the first member first. */
    private static List<String> members(RestServer rest, String dorm) {
        List<String> records = new ArrayList<>();
        for (String record : rest.collection("dormitory_members")) {
            if (dorm.equals(dormitory(rest, record))) {
                records.add(record);
            }
        }
        Collections.reverse(records);
        return records;
    }

    /** The dormitory a record names (dormitory_id). */
    private static String dormitory(RestServer rest, String record) {
        return "dormitories/" + RestServer.string(rest.items.get(record).getAsJsonObject(), "dormitory_id");
    }

    /** The dormitory the user is a member of, or null. */
    private static String dormOf(RestServer rest, String userId) {
        List<String> records = Groups.mine(rest, "dormitory_members", userId);
        return records.isEmpty() ? null : dormitory(rest, records.get(0));
    }
}
