/*
 * Uploads a small file through MyUploadManager to TestServer and checks what arrives. The test
 * signs in and writes "voice bytes" into the cache. It puts the file under a KeyUtils.voice() key,
 * then polls until the completion handler fires. It checks the response is OK, the key sits under
 * "Voice/", and the server kept the same bytes under that key.
 */
package cn.galtalor.summer.third.qiniu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.feature.main.MainRest;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Uploading a file: MyUploadManager asks the REST server for an upload token, then sends the file
 * through Qiniu's UploadManager to the upload host (by default the REST server's host), which keeps
 * it under the key and answers with it.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Test
    public void anUploadIsKeptUnderItsKey() throws Exception {
        MainRest.signIn();
        // With the property cleared, the default host is used, so the bytes land at TestServer,
        // where they are read back at the end.
        System.clearProperty(MyUploadManager.UPLOAD_HOST_PROPERTY);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.aac");
        byte[] bytes = "voice bytes".getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // A holder array, because the anonymous handler can only assign through a final reference;
        // slot 0 is the ResponseInfo and slot 1 the JSON response.
        final Object[] result = new Object[2];
        MyUploadManager.getInstance().put(file.getAbsolutePath(), KeyUtils.voice(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                result[0] = info;
                result[1] = response;
            }
        }, null);
        // Polls at most 1000 times, 10 ms apart, about 10 s in all. Each pass idles the main
        // looper, so a completion posted there can run.
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The ResponseInfo's text is the failure message, so a failed upload shows the status it
        // came back with.
        assertTrue(String.valueOf(result[0]), ((ResponseInfo) result[0]).isOK());
        String key = ((JSONObject) result[1]).getString("key");
        assertTrue(key.startsWith("Voice/"));
        assertArrayEquals(bytes, TestServer.get().uploaded(key));
    }
}
