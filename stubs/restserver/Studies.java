/*
 * Part of the stand-in for the app's own REST server (RestServer): the study hall's self-study plans.
 * The server's rule is taken as the detail screen reads a plan: new, not started; signed in, going on; signed off, as judged.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A new plan (self_studies) is kept not started (status not_started); its sign-in (self_studies/{id}/sign_in) marks it
 * going on (processing, sign_in_at); its sign-off (self_studies/{id}/sign_off) keeps the owner's verdict (status
 * done or undone), score and description (sign_off_at); each is answered with the plan and its operation_at.
 */
class Studies extends Part {

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        if (call.method.equals("POST") && call.path.equals("self_studies")) {
            call.body.addProperty("status", "not_started");
            call.body.addProperty("operation_at", now());
            return null;
        }
        if (!call.method.equals("PUT") || !call.path.matches("self_studies/[^/]+/sign_(in|off)")) {
            return null;
        }
        String plan = call.path.substring(0, call.path.lastIndexOf('/'));
        boolean in = call.path.endsWith("/sign_in");
        JsonObject step = new JsonObject();
        if (in) {
            step.addProperty("status", "processing");
        } else {
            for (String field : new String[]{"status", "score", "description"}) {
                step.add(field, call.body.get(field));
            }
        }
        String now = now();
        step.addProperty(in ? "sign_in_at" : "sign_off_at", now);
        step.addProperty("operation_at", now);
        rest.put(plan, step);
        return rest.view(plan, call.userId, call.type);
    }
}
