/*
 * Part of the stand-in for the app's own REST server (RestServer): the karaoke songs with their lyrics, and each
 * user's sings.
 */
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A lyrics search (small_karaoke_songs/search/lyrics) finds the kept songs whose name and singer hold those sent; a song
 * search (small_karaoke_songs/search/songs?search_key=) lists once each song (name and singer) whose name or singer
 * holds the words; the recommended lyrics (small_karaoke_songs/recommended/lyrics) are the kept songs, newest first.
 * A user's sings (users/{id}/small_karaoke_sings) are listed newest first, each as its song with the sing (top_sing);
 * a user is seen with whether they have sung (has_radio).
 */
class Karaoke extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (call.method.equals("GET") && call.path.equals("small_karaoke_songs/recommended/lyrics")) {
            return rest.get("small_karaoke_songs", true, call.query, call.userId, call.type);
        }
        if (call.method.equals("GET") && call.path.matches("users/[^/]+/small_karaoke_sings")) {
            List<String[]> sung = sings(rest, call.path.split("/")[1]);
            sung.sort((a, b) -> Integer.compare(id(b[1]), id(a[1])));
            JsonArray songs = new JsonArray();
            for (String[] each : sung) {
                JsonObject song = rest.view(each[0], call.userId, call.type).getAsJsonObject();
                song.add("top_sing", rest.view(each[1], call.userId, RestServer.fieldType(call.type, "top_sing")));
                songs.add(song);
            }
            return page(call, songs);
        }
        if (call.method.equals("GET") && call.path.equals("small_karaoke_songs/search/songs")) {
            String key = call.query.get("search_key");
            JsonArray songs = new JsonArray();
            for (String kept : rest.collection("small_karaoke_songs")) {
                JsonObject song = new JsonObject();
                song.add("name", rest.items.get(kept).getAsJsonObject().get("name"));
                song.add("singer", rest.items.get(kept).getAsJsonObject().get("singer"));
                if (!songs.contains(song) && (holds(song, "name", key) || holds(song, "singer", key))) {
                    songs.add(song);
                }
            }
            return page(call, songs);
        }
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

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("users/[^/]+")) {
            item.addProperty("has_radio", !sings(rest, itemPath.substring(6)).isEmpty());
        }
    }

    /** The singer's sings, each with its song: {song, sing}. */
    private static List<String[]> sings(RestServer rest, String singer) {
        List<String[]> sung = new ArrayList<>();
        for (String song : rest.collection("small_karaoke_songs")) {
            for (String sing : Groups.mine(rest, song + "/sings", singer)) {
                sung.add(new String[]{song, sing});
            }
        }
        return sung;
    }

    /** Whether the song's field holds the words searched for (a field not searched for always does). */
    private static boolean holds(JsonObject song, String field, String words) {
        String value = RestServer.string(song, field);
        return words == null || words.isEmpty() || value != null && value.contains(words);
    }
}
