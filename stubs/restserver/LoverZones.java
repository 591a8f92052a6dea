/*
 * Part of the stand-in for the app's own REST server (RestServer): lover zones, their two members and the posts made
 * in them.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A new zone (love_zones) gets an invitation code and its creator as its first member, kept as a love_zone_members
 * record (love_zone_id, user_id); a member posted with a zone's code (love_zone_members?code=) joins that zone, which
 * is then activated. A zone is seen with its members, the first first, each with its user, and the days since its
 * love_date (the first day counted as one). A member of a zone not closed is seen with it (love_zone: its id, the
 * user and the lover). A zone's posts (love_zones/{id}/activites) are the posts made in it (love_zone_id), newest
 * first.
 */
class LoverZones extends Part {
    private final Random random = new Random();

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (call.method.equals("GET") && call.path.matches("love_zones/[^/]+/activites")) {
            Map<String, String> query = new HashMap<>(call.query);
            query.put("q[love_zone_id_eq]", call.path.split("/")[1]);
            return rest.get("activities", true, query, call.userId, call.type);
        }
        if (!call.method.equals("POST")) {
            return null;
        }
        String zone;
        if (call.path.equals("love_zones")) {
            JsonObject body = call.body.deepCopy();
            body.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            zone = "love_zones/" + rest.post(call.path, body, call.userId, false, call.type).getAsJsonObject().get("id").getAsString();
        } else if (call.path.equals("love_zone_members")) {
            zone = null;
            for (String kept : rest.collection("love_zones")) {
                if (String.valueOf(RestServer.string(call.body, "code")).equals(RestServer.string(rest.items.get(kept).getAsJsonObject(), "code"))) {
                    zone = kept;
                }
            }
            // a zone is for two: its creator and the one who comes with its code
            if (zone == null || members(rest, zone).size() > 1 || !Groups.mine(rest, "love_zone_members", call.userId).isEmpty()) {
                throw new RestServer.RestError(422, "邀请码无效");
            }
            rest.items.get(zone).getAsJsonObject().addProperty("status", "activated");
        } else {
            return null;
        }
        JsonObject member = new JsonObject();
        member.addProperty("love_zone_id", Integer.parseInt(zone.substring(zone.indexOf('/') + 1)));
        rest.post("love_zone_members", member, call.userId, false, null);
        return rest.view(zone, call.userId, call.type);
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("users/[^/]+")) {
            for (String record : Groups.mine(rest, "love_zone_members", itemPath.substring(6))) {
                String zone = "love_zones/" + RestServer.string(rest.items.get(record).getAsJsonObject(), "love_zone_id");
                if (rest.items.containsKey(zone) && !"closed".equals(RestServer.string(rest.items.get(zone).getAsJsonObject(), "status"))) {
                    JsonObject loveZone = new JsonObject();
                    loveZone.addProperty("love_zone_id", zone.substring(11));
                    for (String member : members(rest, zone)) {
                        String user = "users/" + RestServer.string(rest.items.get(member).getAsJsonObject(), "user_id");
                        JsonObject kept = rest.items.get(user).getAsJsonObject();
                        JsonObject brief = new JsonObject();
                        for (String field : new String[]{"id", "gender", "avatar"}) {
                            if (kept.has(field)) {
                                brief.add(field, kept.get(field));
                            }
                        }
                        loveZone.add(user.equals(itemPath) ? "user" : "lover", brief);
                    }
                    item.add("love_zone", loveZone);
                }
            }
        }
        if (!itemPath.matches("love_zones/[^/]+")) {
            return;
        }
        JsonArray members = new JsonArray();
        for (String record : members(rest, itemPath)) {
            JsonObject member = new JsonObject();
            member.add("id", rest.items.get(record).getAsJsonObject().get("id"));
            member.add("user", rest.view("users/" + RestServer.string(rest.items.get(record).getAsJsonObject(), "user_id"), userId, null));
            members.add(member);
        }
        item.add("love_zone_members", members);
        if (item.has("love_date")) {
            item.addProperty("love_days", String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(item.get("love_date").getAsString()), LocalDate.now()) + 1));
        }
    }

    /** The member records of a zone, the first member first. */
    private static List<String> members(RestServer rest, String zone) {
        List<String> records = new ArrayList<>();
        for (String record : rest.collection("love_zone_members")) {
            if (zone.equals("love_zones/" + RestServer.string(rest.items.get(record).getAsJsonObject(), "love_zone_id"))) {
                records.add(record);
            }
        }
        Collections.reverse(records);
        return records;
    }
}
