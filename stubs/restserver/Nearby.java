/*
 * Part of the stand-in for the app's own REST server (RestServer): users and posts near the caller, the radar's hobby
 * search and who visited a user, and whom. Where the app tells no rule, the plainest its callers imply: a user is where they last asked
 * from, the map's check-ins reach as far as the AR map shows (3 km), and a visit is a fetch of another's profile or diary.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * user/nearbies keeps the lat and lng the caller asks from as where they are and lists the other users who have a
 * place, nearest first (with view_mode=current_situation those whose status was set within 24 hours);
 * user/nearbies/ar_activities lists the posts within 3 km that name a place (point_name) and hold a picture, each
 * with its first picture and its poster's school; user/nearbies/actives checks the caller in there (DELETE checks them out) and lists the others
 * checked in within 3 km; users/radar lists the users whose hobby tags hold the words searched for (gender,
 * relationship_status and city_id where sent). Each list keeps the q[x_eq] conditions and pages as the generic one.
 * Fetching another user (users/{id}) is a visit, and their diary (time_limit=true) a visit of it: listed, latest
 * first, with the visitor's visits_count and their last visit's time (interviewee_time) in user/visitors and user/limited_activity_visitors (their sum in
 * .../visits_count); the visitor's user/interviewees lists the users they visited, the last visited first, with their
 * visits of both and the last one's time; a user is seen with visitors_count, today_visitors_count, and can_use_radar once they have tags.
 * A slip dropped on the map (notes/{id}) is seen with its poster (user) as they are seen now.
 */
class Nearby extends Part {

    private static final String ACTIVES = "nearbies/actives";

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String me = "users/" + call.userId;
        String[] parts = call.path.split("/");
        if (call.method.equals("DELETE") && call.path.equals(me + "/" + ACTIVES)) {
            rest.keep(ACTIVES, me, false);
            return new JsonObject();
        }
        if (!call.method.equals("GET")) {
            return null;
        }
        Map<String, String> query = new HashMap<>(call.query);
        List<String> found = new ArrayList<>();
        if (call.path.equals(me + "/nearbies") || call.path.equals(me + "/" + ACTIVES)) {
            JsonObject caller = rest.items.get(me).getAsJsonObject();
            caller.addProperty("lat", Double.parseDouble(call.query.get("lat")));
            caller.addProperty("lng", Double.parseDouble(call.query.get("lng")));
            boolean actives = call.path.endsWith(ACTIVES);
            if (actives) {
                rest.keep(ACTIVES, me, true);
            }
            for (String user : actives ? rest.collection(ACTIVES) : rest.collection("users")) {
                JsonObject kept = rest.items.get(user).getAsJsonObject();
                if (!user.equals(me) && kept.has("lat") && (!actives || metres(caller, kept) <= 3000)) {
                    found.add(user);
                }
            }
            if ("current_situation".equals(call.query.get("view_mode"))) {
                // the 24-hour list: those whose status was set within a day
                OffsetDateTime since = OffsetDateTime.now(clock).minusDays(1);
                found.removeIf(user -> {
                    String at = RestServer.string(rest.items.get(user).getAsJsonObject(), "current_situation_at");
                    return at == null || OffsetDateTime.parse(at).isBefore(since);
                });
            }
            found.sort(Comparator.comparingDouble(user -> metres(caller, rest.items.get(user).getAsJsonObject())));
        } else if (call.path.equals(me + "/nearbies/ar_activities")) {
            JsonObject here = new JsonObject();
            here.addProperty("lat", Double.parseDouble(call.query.get("lat")));
            here.addProperty("lng", Double.parseDouble(call.query.get("lng")));
            JsonArray acts = new JsonArray();
            for (String post : rest.collection("activities")) {
                JsonObject kept = rest.items.get(post).getAsJsonObject();
                JsonElement images = kept.get("images");
                if (RestServer.string(kept, "point_name") != null && images != null && images.isJsonArray()
                        && images.getAsJsonArray().size() > 0 && metres(here, kept) <= 3000) {
                    // a post with a place and a picture, on the AR map by its place, first picture and poster's school
                    JsonObject act = new JsonObject();
                    act.add("id", kept.get("id"));
                    act.add("lat", kept.get("lat"));
                    act.add("lng", kept.get("lng"));
                    act.add("image", images.getAsJsonArray().get(0));
                    JsonElement school = rest.items.get("users/" + RestServer.string(kept, "user_id")).getAsJsonObject().get("school");
                    act.addProperty("school_name", school != null && school.isJsonObject() ? RestServer.string(school.getAsJsonObject(), "name") : "");
                    acts.add(act);
                }
            }
            return page(call, acts);
        } else if (call.path.equals("users/radar")) {
            for (String user : rest.collection("users")) {
                JsonElement tags = rest.items.get(user).getAsJsonObject().get("tags");
                if (!user.equals(me) && tags != null && tags.toString().contains(call.query.getOrDefault("q_tags", ""))) {
                    found.add(user);
                }
            }
            for (String field : new String[]{"gender", "relationship_status", "city_id"}) {
                if (query.containsKey(field) && !query.get(field).equals("0")) {
                    query.put("q[" + field + "_eq]", query.get(field));
                }
            }
        } else if (call.path.matches(me + "/(visitors|limited_activity_visitors)")) {
            JsonArray visitors = new JsonArray();
            for (JsonElement visit : Groups.page(rest, call, rest.collection(call.path))) {
                JsonObject visitor = rest.view("users/" + RestServer.string(visit.getAsJsonObject(), "user_id"), call.userId, call.type).getAsJsonObject();
                visitor.add("visits_count", visit.getAsJsonObject().get("visits_count"));
                visitor.add("interviewee_time", visit.getAsJsonObject().get("interviewee_time"));
                visitors.add(visitor);
            }
            return visitors;
        } else if (call.path.equals(me + "/interviewees")) {
            JsonArray visited = new JsonArray();
            for (JsonElement user : Groups.page(rest, call, rest.collection(call.path))) {
                JsonObject seen = user.getAsJsonObject();
                int visits = 0;
                String last = "";
                for (String list : new String[]{"/visitors/", "/limited_activity_visitors/"}) {
                    JsonElement visit = rest.items.get("users/" + RestServer.string(seen, "id") + list + call.userId);
                    if (visit != null) {
                        visits += visit.getAsJsonObject().get("visits_count").getAsInt();
                        String time = RestServer.string(visit.getAsJsonObject(), "interviewee_time");
                        last = time.compareTo(last) > 0 ? time : last;
                    }
                }
                seen.addProperty("visits_count", visits);
                seen.addProperty("interviewee_time", last);
                visited.add(seen);
            }
            return visited;
        } else if (call.path.equals(me + "/limited_activity_visitors/visits_count")) {
            int visits = 0;
            for (String visit : rest.collection(me + "/limited_activity_visitors")) {
                visits += rest.items.get(visit).getAsJsonObject().get("visits_count").getAsInt();
            }
            JsonObject count = new JsonObject();
            count.addProperty("visits_count", String.valueOf(visits));
            return count;
        } else {
            if (parts.length == 2 && parts[0].equals("users") && !call.path.equals(me) && rest.items.get(call.path) != null) {
                visit(rest, call.path + "/visitors", call.userId);
            } else if (call.path.matches("users/[^/]+/activities") && !call.path.equals(me + "/activities")
                    && "true".equals(call.query.get("time_limit"))) {
                visit(rest, "users/" + parts[1] + "/limited_activity_visitors", call.userId);
            }
            return null;
        }
        rest.collections.put(call.path, found);
        return rest.get(call.path, true, query, call.userId, call.type);
    }

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("notes/[^/]+")) {
            item.add("user", rest.view("users/" + RestServer.string(item, "user_id"), userId, null));
        }
        if (!itemPath.matches("users/[^/]+")) {
            return;
        }
        List<String> visits = rest.collections.getOrDefault(itemPath + "/visitors", new ArrayList<String>());
        int today = 0;
        for (String visit : visits) {
            today += LocalDate.now().toString().equals(RestServer.string(rest.items.get(visit).getAsJsonObject(), "visited_on")) ? 1 : 0;
        }
        item.addProperty("visitors_count", visits.size());
        item.addProperty("today_visitors_count", today);
        item.addProperty("can_use_radar", item.has("tags") && item.get("tags").isJsonObject() && !item.getAsJsonObject("tags").entrySet().isEmpty());
    }

    /** The visitor's visit, counted on their record in the list and moved first, dated today; the visited user first among the visitor's interviewees. */
    private static void visit(RestServer rest, String list, String visitorId) {
        String path = list + "/" + visitorId;
        JsonElement kept = rest.items.get(path);
        JsonObject record = new JsonObject();
        record.addProperty("user_id", visitorId);
        record.addProperty("visits_count", kept == null ? 1 : kept.getAsJsonObject().get("visits_count").getAsInt() + 1);
        record.addProperty("visited_on", LocalDate.now().toString());
        record.addProperty("interviewee_time", now());
        rest.items.put(path, record);
        rest.keep(list, path, true);
        rest.keep("users/" + visitorId + "/interviewees", list.substring(0, list.lastIndexOf('/')), true);
    }

    /** How far apart two users' places are, in metres. */
    private static double metres(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("lat").getAsDouble());
        double lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble()) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
