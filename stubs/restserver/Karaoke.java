/*
 * Part of the stand-in for the app's own REST server (RestServer): the karaoke songs with their lyrics.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** A lyrics search (small_karaoke_songs/search/lyrics) finds the kept songs whose name and singer hold those sent. */
class Karaoke extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (!call.method.equals("GET") || !call.path.equals("small_karaoke_songs/search/lyrics")) {
            return null;
        }
        List<String> found = new ArrayList<>();
        for (String song : rest.collection("small_karaoke_songs")) {
            JsonObject kept = rest.items.get(song).getAsJsonObject();
            if (holds(kept, "name", call.query.get("name")) && holds(kept, "singer", call.query.get("singer"))) {
                found.add(song);
            }
        }
        // listed as the generic list is, in pages
        rest.collections.put(call.path, found);
        return rest.get(call.path, true, call.query, call.userId, call.type);
    }

    /** Whether the song's field holds the words searched for (a field not searched for always does). */
    private static boolean holds(JsonObject song, String field, String words) {
        String value = RestServer.string(song, field);
        return words == null || words.isEmpty() || value != null && value.contains(words);
    }
}
