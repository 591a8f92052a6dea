/*
 * Part of the stand-in for the app's own REST server (RestServer): a user's level and points.
 * The app can't tell the server's own scale: the plainest, each level takes 100 points more than the one before.
 */
package restserver;

import com.google.gson.JsonObject;

/** A user is seen with the points still needed for the next level (next_level_points_difference) from their total_points. */
class Levels extends Part {

    /** The points each level takes, the first level's from none. */
    private static final int POINTS_PER_LEVEL = 100;

    @Override
    void seen(RestServer rest, String itemPath, JsonObject item, String userId) {
        if (itemPath.matches("users/[^/]+") && item.has("level") && item.get("level").isJsonObject()) {
            int level = item.getAsJsonObject("level").get("level").getAsInt();
            int points = item.has("total_points") ? item.get("total_points").getAsInt() : 0;
            item.addProperty("next_level_points_difference", Math.max(level * POINTS_PER_LEVEL - points, 0));
        }
    }
}
