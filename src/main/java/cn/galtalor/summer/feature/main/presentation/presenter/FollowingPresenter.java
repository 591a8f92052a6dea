/*
 * Loads one page of the accounts the user follows and hands the list to the view. Each request
 * pairs the fixed value 20 with the caller's page number. The refresh indicator is shown before
 * the call and hidden in both callbacks. Failures are shown as a toast, and the view receives no
 * error callback. setListener binds the view, and destroy cancels the use case.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.domain.GetFollowingsUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.FollowingContract;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class FollowingPresenter implements FollowingContract.Presenter {
    FollowingContract.View mView;
    GetFollowingsUseCase getFollowingsUseCase;

    @Inject
    public FollowingPresenter(FollowingContract.View mView, GetFollowingsUseCase getFollowingsUseCase) {
        this.mView = mView;
        this.getFollowingsUseCase = getFollowingsUseCase;
    }

    @Override
    public void destroy() {
        getFollowingsUseCase.cancel();
    }

    @Override
    public FollowingContract.View getView() {
        return mView;
    }

    /**
     * Invoked by the injector right after construction, so the view receives this presenter
     * without a separate call.
     */
    @Inject
    @Override
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getFollowings(int page) {
        mView.showRefresh();
        // Only page varies between calls; the 20 is constant.
        getFollowingsUseCase.execute(new PageReq(20, page), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> result) {
                mView.hideRefresh();
                mView.onFollowingsGeted(result);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                mView.hideRefresh();
                // The view is told nothing about the failure beyond the hidden refresh indicator.
                ToastUtils.show(codeMessageResp);
            }
        });
    }
}
