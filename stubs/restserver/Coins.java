/*
 * Part of the stand-in for the app's own REST server (RestServer): a user's summer coins: the record of each change of
 * them, and the anonymous identity suffixes they redeemed with them.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Each change of a user's summer_coins_count (a spend, or coins given by a PUT of the user, as a purchase leaves them)
 * keeps a record of it (quantity, description, created_at), which summer_coins lists for the user, the newest first.
 * user/identity_suffixes lists the suffixes (identity_suffixes/{id}) the user redeemed
 * (summer_coins/redeem_identity_suffixes?identity_suffix_id=), the last redeemed first.
 */
class Coins extends Part {

    /**
     * Where a user's records are kept (not under summer_coins, whose size would be read as their summer_coins_count).
     */
    private static final String RECORDS = "summer_coin_records";

    /** What a user's record calls coins given by a PUT of the user (what a purchase leaves). */
    private static final String BOUGHT = "购买夏豆";

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        String me = "users/" + call.userId;
        if (call.method.equals("PUT") && call.path.equals(me) && call.body.has("summer_coins_count")) {
            JsonObject user = rest.items.get(me).getAsJsonObject();
            int coins = user.has("summer_coins_count") ? user.get("summer_coins_count").getAsInt() : 0;
            change(rest, call.userId, call.body.get("summer_coins_count").getAsInt() - coins, BOUGHT);
            return null;
        }
        if (call.method.equals("GET") && call.path.equals("summer_coins")) {
            return rest.get(me + "/" + RECORDS, true, call.query, call.userId, call.type);
        }
        if (call.method.equals("GET") && call.path.equals(me + "/identity_suffixes")) {
            List<String> suffixes = new ArrayList<>();
            for (String redeemed : Groups.mine(rest, "summer_coins/redeem_identity_suffixes", call.userId)) {
                String suffix = "identity_suffixes/" + RestServer.string(rest.items.get(redeemed).getAsJsonObject(), "identity_suffix_id");
                if (rest.items.containsKey(suffix) && !suffixes.contains(suffix)) {
                    suffixes.add(suffix);
                }
            }
            return Groups.page(rest, call, suffixes);
        }
        return null;
    }

    /** Changes the user's summer coins by the quantity (none: no change, no record) and keeps its record. */
    static void change(RestServer rest, String userId, int quantity, String description) {
        if (quantity == 0) {
            return;
        }
        JsonObject user = rest.items.get("users/" + userId).getAsJsonObject();
        int coins = user.has("summer_coins_count") ? user.get("summer_coins_count").getAsInt() : 0;
        user.addProperty("summer_coins_count", coins + quantity);
        JsonObject record = new JsonObject();
        record.addProperty("quantity", quantity);
        record.addProperty("description", description);
        rest.post("users/" + userId + "/" + RECORDS, record, userId, false, null);
    }
}
