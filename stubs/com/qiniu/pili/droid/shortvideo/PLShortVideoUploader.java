// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, not served by a registry): the uploader. It
// really uploads, through the served Qiniu storage SDK (com.qiniu.android.storage), to the upload setting's host (else the
// Qiniu SDK's own default hosts).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

/**
 * The constructor's context is ignored. An empty host gives the storage SDK's default
 * UploadManager; otherwise uploads go to a fixed zone on that host over plain HTTP. Cancelling
 * sets a flag that the SDK reads through the cancellation signal. With no result listener set, the
 * outcome is dropped.
 */
public class PLShortVideoUploader {

    private final UploadManager mUploadManager;
    private PLUploadProgressListener mProgressListener;
    private PLUploadResultListener mResultListener;
    private volatile boolean mCanceled;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
        String host = setting.getUploadHost();
        mUploadManager = TextUtils.isEmpty(host) ? new UploadManager() : new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{host}))
                .useHttps(false)
                .build());
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        mProgressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        mResultListener = listener;
    }

    /** Uploads the file under key with the token; progress and the result come on the main thread. */
    public void startUpload(String filePath, String key, String token) {
        mCanceled = false;
        UploadOptions options = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                if (mProgressListener != null) {
                    mProgressListener.onUploadProgress(key, percent);
                }
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return mCanceled;
            }
        });
        mUploadManager.put(filePath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (mResultListener == null) {
                    return;
                }
                if (info.isOK() && response != null) {
                    mResultListener.onUploadVideoSuccess(response);
                } else {
                    mResultListener.onUploadVideoFailed(info.statusCode, info.error);
                }
            }
        }, options);
    }

    public void cancelUpload() {
        mCanceled = true;
    }
}
