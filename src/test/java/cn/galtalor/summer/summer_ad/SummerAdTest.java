/*
 * Runs the ad module against a local HttpServer, whose address goes into the summer.ad.url system
 * property. Requests under /ads/ whose path ends in /ad are recorded and answered with three ads
 * of display types 1, 99 and 2; any other path gets an empty object. After SummerAdManager.init,
 * loadExpressListAd must deliver two views in the order of their types, and the recorded request
 * must carry the position, the count and the medium id. The property's previous value is restored
 * after the test.
 */
package cn.galtalor.summer.summer_ad;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.summer_ad.model.SummerAdConfig;
import cn.galtalor.summer.summer_ad.views.SummerAdNativeExpress1Image2TextView;
import cn.galtalor.summer.summer_ad.views.SummerAdNativeExpress3Image2TextView;
import cn.galtalor.summer.summer_ad.views.SummerAdNativeExpressView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's own ad module against an ad server on this machine (the summer.ad.url setting): the ad request names the
 * position and count, and each ad of a known display type becomes an express view.
 */
@RunWith(RobolectricTestRunner.class)
public class SummerAdTest {
    private HttpServer adServer;
    /**
     * Read when the test instance is built, before the test changes the property, so stop() can
     * restore it or clear it.
     */
    private final String previousUrl = System.getProperty("summer.ad.url");

    @After
    public void stop() {
        if (previousUrl != null) {
            System.setProperty("summer.ad.url", previousUrl);
        } else {
            System.clearProperty("summer.ad.url");
        }
        adServer.stop(0);
    }

    @Test
    public void adsOfKnownTypesBecomeExpressViews() throws Exception {
        // Synchronized because the handler runs on the server's threads while the test reads the
        // list.
        List<JsonObject> asked = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system choose a free loopback port, and a backlog of 0 uses the default.
        adServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        adServer.createContext("/ads/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads the request body to its end before answering.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // Only ad requests are parsed and recorded; any other call under /ads/ gets "{}".
            boolean adRequest = exchange.getRequestURI().getPath().endsWith("/ad");
            if (adRequest) {
                asked.add(new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject());
            }
            // Type 99 has no matching view and is expected to be dropped, so the three ads yield
            // two views.
            String answer = adRequest
                    ? "{\"ads\":[{\"ad_position_display_type\":1,\"admnative\":{\"title\":\"新品\",\"imgs\":[{\"url\":\"https://img.example/a.png\"}]}},"
                    + "{\"ad_position_display_type\":99},"
                    + "{\"ad_position_display_type\":2,\"admnative\":{\"title\":\"三图\"}}]}"
                    : "{}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, which matters because
            // the titles are Chinese.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        adServer.start();
        // Set after start, so the port actually bound goes into the url.
        System.setProperty("summer.ad.url", "http://127.0.0.1:" + adServer.getAddress().getPort() + "/ads/");

        // m1 is the medium id that the request must carry.
        SummerAdManager.init(new SummerAdConfig.Builder(SummerApplication.getInstance()).setMediumId("m1")
                .setPackageStr("cn.galtalor.summer").build());
        List<List<SummerAdNativeExpressView>> got = new ArrayList<>();
        new SummerAdExpressNativeManager().loadExpressListAd(3, "pos9", new SummerAdExpressNativeManager.AdExpressNativeGetListener() {
            @Override
            public void onSuccess(List<SummerAdNativeExpressView> expressViews) {
                got.add(expressViews);
            }

            @Override
            public void onFailed(int errorCode) {
                throw new AssertionError("ad request failed: " + errorCode);
            }
        });
        // Waits until the listener has received its list.
        Seed.await(() -> !got.isEmpty());

        assertEquals(2, got.get(0).size());
        assertTrue(got.get(0).get(0) instanceof SummerAdNativeExpress1Image2TextView);
        assertTrue(got.get(0).get(1) instanceof SummerAdNativeExpress3Image2TextView);
        // The first recorded ad request, whose position and medium fields sit in separate objects.
        JsonObject adRequest = asked.get(0);
        assertEquals("pos9", adRequest.getAsJsonObject("position").get("ad_position_id").getAsString());
        assertEquals(3, adRequest.getAsJsonObject("position").get("count").getAsInt());
        assertEquals("m1", adRequest.getAsJsonObject("medium").get("ad_medium_id").getAsString());
    }
}
