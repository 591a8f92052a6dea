package cn.galtalor.summer.feature.vip;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.data.ServiceGenerator;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Puts data that only the server makes (products, VIP state, ...) into the REST stand-in, as the signed-in user. */
public final class Seed {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Seed() {
    }

    public static JsonElement send(String method, String path, String json) {
        Request request = new Request.Builder().url(TestServer.get().baseUrl() + path)
                .header("Authorization", "Bearer " + ServiceGenerator.getAuthToken())
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the stand-in keeps under a path, as a list (empty when nothing is kept there). */
    public static JsonArray list(String path) {
        JsonElement kept = send("GET", path, null);
        return kept.isJsonArray() ? kept.getAsJsonArray() : new JsonArray();
    }

    /** The view with this id that is not inside skip (a pager or card stack whose pages hold views with the same id). */
    public static View outside(View view, View skip, int id) {
        if (view == skip) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = outside(((ViewGroup) view).getChildAt(i), skip, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (use cases answer from an io thread). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
