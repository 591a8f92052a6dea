/*
 * Uploads files to the file store through a single shared instance that keeps the most recent
 * upload token and the time it was fetched. Before an upload, put checks whether the token is
 * younger than 10 minutes. If it is not, put fetches a new token through UploadInfoUseCase and
 * uploads from that callback. getInstance starts a background fetch when the token is empty or
 * older than 30 minutes. putRegister always fetches a fresh token first. The upload host and the
 * file address come from system properties, with the API base URL as the fallback.
 */
package cn.galtalor.summer.third.qiniu;

import android.net.Uri;
import android.text.TextUtils;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UploadInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.resp.UploadInfoResp;
import cn.galtalor.summer.util.ToastUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

public class MyUploadManager {
    /**
     * The upload host is a setting: the system property summer.upload.host (host:port), by default the
     * host of the REST server's base URL, whose stand-in also takes the uploads.
     */
    public static final String UPLOAD_HOST_PROPERTY = "summer.upload.host";
    /**
     * Where uploaded files are fetched (QiniuConstants.DOMAIN) is a setting: the system property summer.file.url (a
     * base URL ending in "/"), by default the upload host, whose file store serves each file at its key.
     */
    public static final String FILE_URL_PROPERTY = "summer.file.url";

    /**
     * Built when the singleton is created, so the upload host property must be set before the
     * first getInstance call.
     */
    private UploadManager uploadManager = new UploadManager(configuration());
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static MyUploadManager sMyUploadManager;
    /**
     * Written by both token-fetch callbacks and read by every upload path; empty until the first
     * successful fetch.
     */
    private String mUploadToken;

    /**
     * The Qiniu configuration of every UploadManager of the app: uploads go to the upload host setting.
     */
    public static Configuration configuration() {
        // A FixedZone holding one host sends every upload to that host:port, and uploads use plain
        // HTTP.
        return new Configuration.Builder()
                .zone(new FixedZone(new String[]{uploadHost()}))
                .useHttps(false)
                .build();
    }

    private static String uploadHost() {
        String host = System.getProperty(UPLOAD_HOST_PROPERTY);
        if (TextUtils.isEmpty(host)) {
            // When the property is empty, the host:port part of the API base URL is used. For
            // example, a base URL with host h and port 8080 gives h:8080.
            host = Uri.parse(ServiceGenerator.getApiBaseUrl()).getEncodedAuthority();
        }
        return host;
    }

    /**
     * The address uploaded files are fetched from, followed by their key: the file address setting, else the upload host.
     */
    public static String fileUrl() {
        String url = System.getProperty(FILE_URL_PROPERTY);
        return TextUtils.isEmpty(url) ? "http://" + uploadHost() + "/" : url;
    }

    /**
     * Each call may start an asynchronous token fetch but does not wait for it. An upload made
     * right afterwards can therefore still fetch a token itself.
     */
    public static MyUploadManager getInstance() {
        if (sMyUploadManager == null) {
            sMyUploadManager = new MyUploadManager();
        }
        sMyUploadManager.refreshUploadTokenIfNeeded();
        return sMyUploadManager;
    }

    public void put(String data, final String key, UpCompletionHandler completionHandler, UpProgressHandler progressHandler) {
        // Passes the cached token. The freshness check in the five-argument put decides whether it
        // is used directly or refreshed first.
        put(data, key, mUploadToken, completionHandler, progressHandler);
    }

    /**
     * Epoch milliseconds of the last successful token fetch. It starts at 0, so the first
     * freshness check always fails.
     */
    private long lastTokenTime;

    public void initToken() {
    }

    /**
     * 如果不需要刷新token的情况
     * put
     * @param filePath
     * @param key
     * @param token
     * @param completionHandler
     * @param upProgressHandler
     */
    public void put(final String filePath, final String key, final String token, final UpCompletionHandler completionHandler, final UpProgressHandler upProgressHandler) {
        // Freshness is judged by lastTokenTime, not by the age of the token passed in. Math.abs
        // keeps a clock set backwards from counting as stale. For example, a fetch 5 minutes ago
        // uploads at once, while one 15 minutes ago forces a refresh.
        if (!TextUtils.isEmpty(token) && Math.abs(System.currentTimeMillis() - lastTokenTime) <= 600 * 1000) {
            putReal(filePath, key, token, completionHandler, upProgressHandler);
            return;
        }
        // When a fetch is started, the upload runs later inside the callback rather than in this
        // call.
        boolean hasNeedToChangeToken = refreshUploadTokenIfNeeded(new Runnable() {
            @Override
            public void run() {
                // A failed fetch also runs this callback. The upload then goes ahead with any
                // older cached token, and only when no token exists at all does the handler get an
                // invalid-token response.
                if (TextUtils.isEmpty(mUploadToken)) {
                    completionHandler.complete(key, ResponseInfo.invalidToken("token is null"), null);
                } else {
                    putReal(filePath, key, mUploadToken, completionHandler, upProgressHandler);
                }
            }
        });
        // This branch is reached only when the passed token was empty but the cached one is fresh,
        // so the cached token is used.
        if (!hasNeedToChangeToken) {
            putReal(filePath, key, mUploadToken, completionHandler, upProgressHandler);
        }
    }

    private boolean refreshUploadTokenIfNeeded(Runnable runnable) {
        // Uses the same 10-minute window as put. It returns true only when a fetch was started and
        // the runnable will run once the fetch ends.
        if (!TextUtils.isEmpty(mUploadToken) && Math.abs(System.currentTimeMillis() - lastTokenTime) <= 600 * 1000) {
            return false;
        }
        getUploadToken(runnable);
        return true;
    }

    private void putReal(String filePath, String key, String token, UpCompletionHandler completionHandler, UpProgressHandler progressHandler) {
        // Only the progress handler is supplied; the other upload options stay null or false.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, progressHandler, null);
        // An empty token argument falls back to the cached token.
        uploadManager.put(filePath, key, TextUtils.isEmpty(token) ? mUploadToken : token, completionHandler,
                uploadOptions);
    }

    private void refreshUploadTokenIfNeeded() {
        // Uses a 30-minute window, looser than the 10 minutes checked at upload time, so this
        // background refresh runs less often.
        if (TextUtils.isEmpty(mUploadToken) ||
                Math.abs(System.currentTimeMillis() - lastTokenTime) > 30 * 60 * 1000) {
            getUploadToken(null);
        }
    }

    /**
     * The runnable runs on both success and error, so a caller waiting on it always continues.
     * Only a success updates the token and its timestamp.
     */
    private void getUploadToken(final Runnable runnable) {
        UserRepo repo = new UserRepo();
        UseCase useCase = new UploadInfoUseCase(repo);
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<UploadInfoResp>() {

            @Override
            public void onSuccess(UploadInfoResp response) {
                mUploadToken = response.getToken();
                lastTokenTime = System.currentTimeMillis();
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onError(CodeMessageResp content) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Skips the freshness check and always fetches a new token before uploading.
     */
    public void putRegister(final String data, final String key, final UpCompletionHandler completionHandler, final UpProgressHandler progressHandler) {
        getUploadTokenRegister(data,key, completionHandler, progressHandler);
    }

    private void getUploadTokenRegister(final String data, final String key, final UpCompletionHandler completionHandler, final UpProgressHandler upProgressHandler) {
        UserRepo repo = new UserRepo();
        UseCase useCase = new UploadInfoUseCase(repo);
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<UploadInfoResp>() {

            @Override
            public void onSuccess(UploadInfoResp response) {
                mUploadToken = response.getToken();
                lastTokenTime = System.currentTimeMillis();
                // The token was just stamped, so put passes its freshness check and uploads
                // directly.
                put(data, key, mUploadToken, completionHandler, upProgressHandler);
            }

            @Override
            public void onError(CodeMessageResp content) {
                // On fetch failure a toast is shown and the completion handler reports an invalid token.
                ToastUtils.show(content.getMessage());
                completionHandler.complete(key, ResponseInfo.invalidToken(content.getMessage()), null);
            }
        });
    }

}
