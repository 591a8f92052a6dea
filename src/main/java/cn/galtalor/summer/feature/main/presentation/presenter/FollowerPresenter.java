/*
 * Loads one page of the user's followers per call and passes the list to the view. Each request
 * pairs the fixed value 20 with the page number the caller asks for. The refresh indicator is
 * shown before the request and hidden in both callbacks. Unlike the sibling presenters, failures
 * go to the view's showError with only the error message rather than to a toast.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.domain.GetFollowersUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.FollowerContract;

import java.util.List;

import javax.inject.Inject;

public class FollowerPresenter implements FollowerContract.Presenter {
    FollowerContract.View mView;
    GetFollowersUseCase getFollowersUseCase;

    @Inject
    public FollowerPresenter(FollowerContract.View mView, GetFollowersUseCase getFollowersUseCase) {
        this.mView = mView;
        this.getFollowersUseCase = getFollowersUseCase;
    }

    @Override
    public void destroy() {
        getFollowersUseCase.cancel();
    }

    @Override
    public FollowerContract.View getView() {
        return mView;
    }

    /**
     * As an injected method, this is called right after construction, binding the view to this
     * presenter.
     */
    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getFollowers(final int page) {
        mView.showRefresh();
        // The only varying input is page; the 20 is the same for every request.
        getFollowersUseCase.execute(new PageReq(20, page), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> result) {
                mView.hideRefresh();
                mView.onFollowersGeted(result);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                mView.hideRefresh();
                // Only the message text reaches the view; the rest of the error response is
                // dropped here.
                mView.showError(codeMessageResp.getMessage());
            }
        });
    }
}
