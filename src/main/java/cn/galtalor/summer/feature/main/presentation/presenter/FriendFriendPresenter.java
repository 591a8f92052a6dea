/*
 * Loads one page of friends of a given type and passes the list to the view. The caller's type and
 * page are wrapped in a FriendReq around a PageReq that always carries 20 as its first value. The
 * refresh indicator is shown before the request and hidden in both callbacks. Errors appear as a
 * toast. setListener binds the view, and destroy cancels the friends use case.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.domain.GetFriendsUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.FriendFriendContract;
import cn.galtalor.summer.feature.main.presentation.model.req.FriendReq;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class FriendFriendPresenter implements FriendFriendContract.Presenter {
    FriendFriendContract.View mView;
    GetFriendsUseCase getFriendsUseCase;

    @Inject
    public FriendFriendPresenter(FriendFriendContract.View mView, GetFriendsUseCase getFriendsUseCase) {
        this.mView = mView;
        this.getFriendsUseCase = getFriendsUseCase;
    }

    @Override
    public void destroy() {
        getFriendsUseCase.cancel();
    }

    @Override
    public FriendFriendContract.View getView() {
        return mView;
    }

    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getFriends(int type, int page) {
        mView.showRefresh();
        // type is passed through unchanged; this presenter neither checks nor maps it. For
        // example, getFriends(2, 3) sends FriendReq(2, PageReq(20, 3)).
        getFriendsUseCase.execute(new FriendReq(type, new PageReq(20, page)), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> result) {
                mView.hideRefresh();
                mView.onFriendGeted(result);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                mView.hideRefresh();
                // The view gets no error callback, only the hidden refresh indicator.
                ToastUtils.show(codeMessageResp);
            }
        });
    }
}
