package cn.galtalor.summer.third.qiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The upload host is a setting: an UploadManager built with MyUploadManager.configuration() sends
 * the file to summer.upload.host and hands back the key that host answers with.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadHostTest {

    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty(MyUploadManager.UPLOAD_HOST_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void anUploadGoesToTheConfiguredHost() throws Exception {
        final String[] received = new String[1];
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
            }
            received[0] = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + "\n" + body.toString("UTF-8");
            byte[] answer = "{\"key\":\"Moments/kept\",\"hash\":\"h\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.setProperty(MyUploadManager.UPLOAD_HOST_PROPERTY, "127.0.0.1:" + server.getAddress().getPort());

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.aac");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("voice bytes".getBytes(StandardCharsets.UTF_8));
        }
        String policy = Base64.encodeToString("{\"scope\":\"summer\",\"deadline\":4102444800}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
        final CountDownLatch done = new CountDownLatch(1);
        final Object[] result = new Object[2];
        new UploadManager(MyUploadManager.configuration()).put(file, KeyUtils.voice(), "ak:sign:" + policy, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                result[0] = info;
                result[1] = response;
                done.countDown();
            }
        }, null);
        // the SDK answers on the main thread
        for (int i = 0; i < 1000 && done.getCount() > 0; i++) {
            done.await(10, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, done.getCount());

        assertTrue(((ResponseInfo) result[0]).isOK());
        assertEquals("Moments/kept", ((JSONObject) result[1]).getString("key"));
        assertTrue(received[0].startsWith("POST /\n"));
        assertTrue(received[0].contains("voice bytes"));
        assertTrue(received[0].contains("Voice/"));
    }
}
