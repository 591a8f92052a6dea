/*
 * Runs the shield and unshield user requests through their use cases, shows the fragment's loading
 * dialog around each request, and reports the result either by a toast or through an
 * OnShieldListener. Each call builds a fresh UserRepo and use case, shows the dialog before
 * execute and hides it in whichever callback fires. The fragment may be null, in which case no
 * dialog or toast appears. The boolean given to the listener says which operation finished: true
 * for shield, false for unshield.
 */
package cn.galtalor.summer.util;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.PostShieldUserReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.PostShieldUserUseCase;
import cn.galtalor.summer.feature.main.domain.PutUnShieldUserUseCase;

public class FragmentUtils {

    /**
     * isShield is true when reporting a shield request and false for an unshield request, in both
     * onSuccess and onFail.
     */
    public interface OnShieldListener{
        void onSuccess(boolean isShield);
        void onFail(boolean isShield);
    }
    /**
     * 取消屏蔽
     */
    public  static void unshieldUser(BaseLoadFragment fragment, String shieldId, OnShieldListener listener) {
        // The fragment may be null so the request can run without UI; every fragment access below
        // is guarded the same way.
        if (fragment != null) {
            fragment.showLoadingDialog();
        }
        new PutUnShieldUserUseCase(new UserRepo()).execute(new PostShieldUserReq(shieldId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (fragment != null) {
                    fragment.hideLoadingDialog();
                    // The fixed confirmation toast appears only when no listener was passed; with
                    // a listener the caller gives its own feedback.
                    if (listener==null)
                        fragment.showErrorToast("已取消屏蔽");
                }
                if (listener!=null)
                    listener.onSuccess(false);
            }

            @Override
            public void onError(CodeMessageResp error) {
                if (fragment != null) {
                    fragment.hideLoadingDialog();
                    // Errors are toasted whenever a fragment exists, even if a listener is
                    // present, and the listener's onFail is still called afterwards.
                    ToastUtils.show(error);
                }
                if(listener != null)
                    listener.onFail(false);
            }
        });
    }



    /**
     * 屏蔽某人
     * 因为要用传view可能为null，所以在loading之前判空
     */
    public static void shieldUser(BaseLoadFragment fragment, String shieldId){
        // With a null listener, success is reported only by the fragment's toast, and nothing is
        // reported at all if the fragment is null too.
        shieldUser(fragment, shieldId, null);
    }

    /**
     * 屏蔽某人
     * 因为要用传view可能为null，所以在loading之前判空
     */
    public static void shieldUser(BaseLoadFragment fragment, String shieldId, OnShieldListener listener){
        if(fragment != null){
            fragment.showLoadingDialog();
        }
        // Uses the same request type as unshieldUser; only the use case and the true flag passed
        // to the listener differ.
        new PostShieldUserUseCase(new UserRepo()).execute(new PostShieldUserReq(shieldId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if(fragment != null){
                    fragment.hideLoadingDialog();
                    if (listener==null)
                        fragment.showErrorToast("已屏蔽");
                }
                if (listener!=null)
                    listener.onSuccess(true);
            }

            @Override
            public void onError(CodeMessageResp error) {
                if(fragment != null){
                    fragment.hideLoadingDialog();
                    ToastUtils.show(error);
                }
                if (listener!=null)
                    listener.onFail(true);

            }
        });
    }

}
