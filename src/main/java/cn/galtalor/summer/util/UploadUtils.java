/*
 * Uploads a local file to Qiniu in two steps: it first gets an upload token from
 * UserService.getUploadInfo through a one-off UseCase, then hands path, key and token to the
 * application's shared UploadManager. The optional view shows loading at the start and hides it
 * when either step ends. The optional listener gets onSuccess with a full URL, or onFailure when
 * the token request or upload fails.
 */
package cn.galtalor.summer.util;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserService;
import cn.galtalor.summer.feature.login.presentation.model.resp.UploadInfoResp;
import cn.galtalor.summer.third.qiniu.QiniuConstants;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import timber.log.Timber;

public class UploadUtils {
    /**
     * Despite the parameter name, onSuccess receives the URL built from the stored key, not the
     * bare key.
     */
    public interface UploadListener {
        void onFailure();
        void onSuccess(String key);
    }
    /**
     * view and uploadListener may each be null and are then skipped.
     */
    public static void upload(BaseLoadView view, final String path, final String key, final UploadListener uploadListener) {
        UseCase<DefaultReq, UploadInfoResp> useCase = new UseCase<DefaultReq, UploadInfoResp>() {
            @Override
            protected Observable buildUseCaseObservable(DefaultReq requestValue) {
                return ServiceGenerator.createService(UserService.class).getUploadInfo();
            }
        };
        if(view != null) {
            view.showLoading();
        }
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<UploadInfoResp>() {
            @Override
            public void onSuccess(UploadInfoResp response) {
                String token = response.getToken();
                // The final null means no upload options are passed, so library defaults apply.
                SummerApplication.getInstance().getUploadManager().put(path, key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String k, ResponseInfo info, JSONObject response) {
                        if(view != null) {
                            view.hideLoading();
                        }
                        if(info.isOK()) {
                            try {
                                // Uses the key returned in the response, not the key argument; a
                                // returned key a.jpg becomes QiniuConstants.DOMAIN followed by
                                // a.jpg.
                                String newUrl=(String)response.get("key");
                                newUrl =QiniuConstants.DOMAIN+newUrl;
                                if(uploadListener != null) {
                                    uploadListener.onSuccess(newUrl);
                                }
                            } catch (JSONException e) {
                                // If the response has no key entry, the exception is printed and
                                // neither listener method runs.
                                e.printStackTrace();
                            }
                        } else {
                            if(uploadListener != null) {
                                uploadListener.onFailure();
                            }
                        }
                    }
                }, null);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                if(view != null) {
                    view.hideLoading();
                }
                // If the token request fails, the error is logged and uploadListener is told
                // the upload failed.
                Timber.e("下载上传凭证失败，"+errorResp.getMessage());
                if(uploadListener != null) {
                    uploadListener.onFailure();
                }
            }
        });
    }
}
