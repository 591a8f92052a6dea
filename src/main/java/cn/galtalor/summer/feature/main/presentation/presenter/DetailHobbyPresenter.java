/*
 * Updates one hobby tag on the user's profile. It sends a request whose tag map holds just that
 * tag and its values, and on success stores the returned user as the application's current user
 * before notifying the view. A loading indicator is shown before the request and hidden in both
 * callbacks. setListener binds the presenter to the view, and destroy cancels the update use case.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.presentation.contract.DetailHobbyContract;
import cn.galtalor.summer.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DetailHobbyPresenter implements DetailHobbyContract.Presenter {
    DetailHobbyContract.View mView;
    UpdateUserInfoUseCase updateUserInfoUseCase;


    @Inject
    public DetailHobbyPresenter(DetailHobbyContract.View mView, UpdateUserInfoUseCase updateUserInfoUseCase) {
        this.mView = mView;
        this.updateUserInfoUseCase = updateUserInfoUseCase;
    }

    @Override
    public void destroy() {
        updateUserInfoUseCase.cancel();
    }

    @Override
    public DetailHobbyContract.View getView() {
        return mView;
    }

    /**
     * Called by the injector right after construction, so the view is handed this presenter
     * automatically.
     */
    @Inject
    @Override
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void updateHobby(String tag, List<String> hobbyValues) {
        mView.showLoading();
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        // The request carries a fresh map with a single entry. For example, updateHobby("music",
        // ["jazz", "rock"]) sends tags = {music: [jazz, rock]}, and no other tag is included.
        req.tags = new HashMap<>();
        req.tags.put(tag, hobbyValues);
        updateUserInfoUseCase.execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                mView.hideLoading();
                // The stored user is replaced before onHobbyUpdated runs, so anything the view
                // reads from the application already reflects the update.
                SummerApplication.getInstance().setUser(user);
                mView.onHobbyUpdated(user);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                mView.hideLoading();
                // Errors are shown as a toast, not through the view.
                ToastUtils.show(codeMessageResp);
            }
        });
    }
}
