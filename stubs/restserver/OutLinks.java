/*
 * Part of the stand-in for the app's own REST server (RestServer): a pasted outside link, parsed.
 * Nothing is fetched here: a song's share text names its title and singer, and its audio is taken to be at its link.
 */
package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * outchains?url= reads the pasted text: its first web address is the link (outchain); a song shared as
 * "分享{singer}的…《{title}》" gets its title (outchain_title), singer (outchain_author) and audio (parsed_outchain);
 * any other link is answered as a plain one. Text with no web address is refused (422). A song parsed is kept under its
 * link (outchains/{link}), and a post that carries that link (outchain) gets its audio (parsed_outchain) from it.
 */
class OutLinks extends Part {

    private static final Pattern LINK = Pattern.compile("https?://\\S+");
    private static final Pattern SONG = Pattern.compile("分享(.+?)的\\S*?《(.+?)》");

    @Override
    JsonElement answer(RestServer rest, RestServer.Call call) {
        JsonElement kept = rest.items.get("outchains/" + RestServer.string(call.body, "outchain"));
        if (call.method.equals("POST") && kept != null && !call.body.has("parsed_outchain")) {
            call.body.add("parsed_outchain", kept.getAsJsonObject().get("parsed_outchain"));
            return null;
        }
        if (!call.method.equals("GET") || !call.path.equals("outchains")) {
            return null;
        }
        String text = String.valueOf(call.query.get("url"));
        Matcher link = LINK.matcher(text);
        if (!link.find()) {
            throw new RestServer.RestError(422, "链接不符合规则");
        }
        JsonObject parsed = new JsonObject();
        parsed.addProperty("outchain", link.group());
        Matcher song = SONG.matcher(text);
        if (song.find()) {
            parsed.addProperty("parsed_outchain", link.group());
            parsed.addProperty("outchain_title", song.group(2));
            parsed.addProperty("outchain_author", song.group(1));
            rest.items.put("outchains/" + link.group(), parsed);
        }
        return parsed;
    }
}
