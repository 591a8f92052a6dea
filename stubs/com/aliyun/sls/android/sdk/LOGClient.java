// Stand-in for the Aliyun log service SDK (com.aliyun.sls, old LOGClient API; not served by a registry): the client. It posts
// nowhere: each log group is appended as one JSON line to files/sls/<project>-<logstore>.log on the device (on a
// background thread; a file past 1 MB starts over), and the callback hears whether that write worked.
package com.aliyun.sls.android.sdk;

import android.content.Context;

import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LOGClient {

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    private static final long MAX_FILE_BYTES = 1024 * 1024;

    private final File dir;

    public LOGClient(Context context, String endPoint, StsTokenCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        dir = new File(context.getFilesDir(), "sls");
    }

    public void asyncPostLog(final PostLogRequest request,
                             final CompletedCallback<PostLogRequest, PostLogResult> callback) throws LogException {
        if (request == null || request.mLogGroup == null) {
            throw new LogException("InvalidRequest", "no log group", null, 400);
        }
        final String line = request.mLogGroup.LogGroupToJsonString() + "\n";
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    write(new File(dir, request.mProject + "-" + request.mLogStoreName + ".log"), line);
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onFailure(request, new LogException("WriteFailed", e.getMessage(), e, 0));
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(request, new PostLogResult());
                }
            }
        });
    }

    private void write(File file, String line) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't make " + dir);
        }
        OutputStream out = new FileOutputStream(file, file.length() < MAX_FILE_BYTES);
        try {
            out.write(line.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
