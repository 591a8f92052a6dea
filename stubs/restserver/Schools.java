/*
 * Part of the stand-in for the app's own REST server (RestServer): the school zones, each school's corner of the wall.
 * The server's own numbers, not in the app, are the plainest it implies: a zone opens at its second boost (the fewest
 * by which a boost may leave it closed or open it, the boost dialog's two outcomes), holds three managers, and its
 * popularity is its students' helps.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A school's zone (user/school_zone, and each of school_zones/ranks) is read from its students, the users whose school
 * it is: their boosts (user/school_zone/boosts, once each) open it, their helps (user/school_zone/fighting, 为学校助力)
 * are its popularity, by which the zones rank (a rank a day ago is not kept: it is today's), and its managers are the
 * applications of its students (school_managers) that the staff approved (approved, an admin's act), each seen with
 * its user and the students' votes (once each); a manager's own id is their zone's school_manager_id, and they are
 * seen as is_school_manager. A zone's notice (school_zones/{id}/notices) is its latest, which the wall's header
 * (user/school_zone/home) shows with the zone's boosts.
 */
class Schools extends Part {

    private static final int BOOSTS_TO_OPEN = 2;
    private static final int MANAGERS = 3;

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String me = "users/" + call.userId;
        if (call.path.matches("school_managers/[^/]+/votes")) {
            rest.keep(call.path, me, call.method.equals("POST"));
            return manager(rest, call.path.substring(0, call.path.length() - "/votes".length()), call.userId);
        } else if (call.path.equals("school_zones/ranks")) {
            JsonArray ranks = new JsonArray();
            ranks(rest, call.userId).forEach(ranks::add);
            return ranks;
        } else if (call.path.matches("school_zones/[^/]+/managers")) {
            JsonArray managers = new JsonArray();
            for (String manager : managers(rest, call.path.substring(0, call.path.length() - "/managers".length()), null)) {
                managers.add(manager(rest, manager, call.userId));
            }
            return managers;
        } else if (call.path.matches("school_zones/[^/]+/notices") && call.method.equals("GET")) {
            return notice(rest, call.path.substring(0, call.path.length() - "/notices".length()), call.userId);
        } else if (!call.path.matches(me + "/school_zone(/boosts|/fighting|/home)?")
                && !(call.path.equals("school_managers") && call.method.equals("POST"))) {
            return null;
        }
        JsonElement school = rest.items.get(me).getAsJsonObject().get("school");
        if (school == null || !school.isJsonObject()) {
            throw new RestServer.RestError(404, "no school");
        }
        String zone = "school_zones/" + RestServer.string(school.getAsJsonObject(), "id");
        if (call.path.equals("school_managers")) {
            JsonObject application = call.body.deepCopy();
            application.add("school_id", school.getAsJsonObject().get("id"));
            return rest.post(call.path, application, call.userId, false, call.type);
        } else if (call.path.endsWith("/boosts")) {
            rest.keep(zone + "/boosts", me, true);
        } else if (call.path.endsWith("/fighting")) {
            rest.post(zone + "/fightings", new JsonObject(), call.userId, false, null);
        } else if (call.path.endsWith("/home")) {
            JsonObject mine = mine(rest, zone, call.userId);
            JsonObject home = new JsonObject();
            home.add("school_name", mine.get("name"));
            home.add("school_logo", mine.get("logo"));
            home.add("school_zone", mine.get("school_zone"));
            home.add("boosts_count", mine.get("boosts_count"));
            JsonElement notice = notice(rest, zone, call.userId);
            home.add("school_notice", notice == null ? null : notice.getAsJsonObject().get("content"));
            return home;
        }
        return mine(rest, zone, call.userId);
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("users/[^/]+")) {
            item.addProperty("is_school_manager", !managers(rest, null, itemPath.substring("users/".length())).isEmpty());
        }
    }

    /** The zone of the caller's school, as ranked. */
    private static JsonObject mine(RestServer rest, String zone, String userId) {
        for (JsonObject ranked : ranks(rest, userId)) {
            if (zone.equals("school_zones/" + RestServer.string(ranked, "id"))) {
                return ranked;
            }
        }
        throw new RestServer.RestError(404, "no school zone");
    }

    /** The zone of every school that has students, as the caller sees it, the most popular first, with its rank. */
    private static List<JsonObject> ranks(RestServer rest, String userId) {
        Map<String, JsonObject> schools = new LinkedHashMap<>();
        for (String user : rest.collection("users")) {
            JsonElement school = rest.items.get(user).getAsJsonObject().get("school");
            if (school != null && school.isJsonObject() && school.getAsJsonObject().has("id")) {
                schools.putIfAbsent(RestServer.string(school.getAsJsonObject(), "id"), school.getAsJsonObject());
            }
        }
        List<JsonObject> zones = new ArrayList<>();
        for (JsonObject school : schools.values()) {
            String zone = "school_zones/" + RestServer.string(school, "id");
            JsonObject seen = school.deepCopy();
            List<String> boosts = rest.collection(zone + "/boosts");
            seen.addProperty("boosts_count", boosts.size());
            seen.addProperty("boosted", boosts.contains("users/" + userId));
            seen.addProperty("school_zone", boosts.size() >= BOOSTS_TO_OPEN);
            seen.addProperty("popularity_count", rest.collection(zone + "/fightings").size());
            seen.addProperty("managers_count", managers(rest, zone, null).size());
            seen.addProperty("managers_maximum_count", MANAGERS);
            for (String manager : managers(rest, zone, userId)) {
                seen.addProperty("school_manager_id", manager.substring("school_managers/".length()));
            }
            zones.add(seen);
        }
        zones.sort((a, b) -> b.get("popularity_count").getAsInt() - a.get("popularity_count").getAsInt());
        for (int i = 0; i < zones.size(); i++) {
            zones.get(i).addProperty("current_ranking", i + 1);
            zones.get(i).addProperty("pre_ranking", i + 1);
        }
        return zones;
    }

    /** The approved applications, of the zone's students (or any) and of the user (or anyone). */
    private static List<String> managers(RestServer rest, String zone, String userId) {
        List<String> managers = new ArrayList<>();
        for (String application : rest.collection("school_managers")) {
            JsonObject item = rest.items.get(application).getAsJsonObject();
            if ("true".equals(RestServer.string(item, "approved"))
                    && (zone == null || zone.equals("school_zones/" + RestServer.string(item, "school_id")))
                    && (userId == null || userId.equals(RestServer.string(item, "user_id")))) {
                managers.add(application);
            }
        }
        return managers;
    }

    /** A manager with their user and the students' votes, as the caller sees them. */
    private static JsonObject manager(RestServer rest, String manager, String userId) {
        JsonObject seen = rest.items.get(manager).getAsJsonObject().deepCopy();
        seen.add("user", rest.view("users/" + RestServer.string(seen, "user_id"), userId, null));
        List<String> votes = rest.collection(manager + "/votes");
        seen.addProperty("votes_count", votes.size());
        seen.addProperty("voted", votes.contains("users/" + userId));
        return seen;
    }

    /** The zone's latest notice, or null. */
    private static JsonElement notice(RestServer rest, String zone, String userId) {
        List<String> notices = rest.collection(zone + "/notices");
        return notices.isEmpty() ? null : rest.view(notices.get(0), userId, null);
    }
}
