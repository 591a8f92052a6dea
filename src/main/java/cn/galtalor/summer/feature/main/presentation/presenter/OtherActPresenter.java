/*
 * Loads a user's list of activities and votes or unvotes single activities, passing each result to
 * the injected OtherActContract.View. Each request goes through its own use case with an anonymous
 * callback. Success forwards the returned CommonTopic data to a matching view method, and failure
 * forwards the error message to showError. The view receives this presenter through setListener,
 * which Dagger calls after construction. destroy() cancels all three use cases.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.OtherActContract;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;

import java.util.List;

import javax.inject.Inject;

public class OtherActPresenter implements OtherActContract.Presenter {
    OtherActContract.View mView;
    GetUserActivitiesUseCase getUserActivitiesUseCase;
    PostActivitiesVotesUseCase postActivitiesVotesUseCase;
    DeleteActivitiesVotesUseCase deleteActivitiesVotesUseCase;

    @Inject
    public OtherActPresenter(OtherActContract.View mView, GetUserActivitiesUseCase getUserActivitiesUseCase, PostActivitiesVotesUseCase postActivitiesVotesUseCase, DeleteActivitiesVotesUseCase deleteActivitiesVotesUseCase) {
        this.mView = mView;
        this.getUserActivitiesUseCase = getUserActivitiesUseCase;
        this.postActivitiesVotesUseCase = postActivitiesVotesUseCase;
        this.deleteActivitiesVotesUseCase = deleteActivitiesVotesUseCase;
    }

    @Override
    public void destroy() {
        getUserActivitiesUseCase.cancel();
        postActivitiesVotesUseCase.cancel();
        deleteActivitiesVotesUseCase.cancel();
    }

    @Override
    public OtherActContract.View getView() {
        return mView;
    }

    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getActivities(String userId, String since, int limit, int offset) {
        // The paging arguments since, limit and offset are passed unchanged into
        // GetUserActivitiesReq. hideRefresh runs in both branches, so the refresh indicator stops
        // whether the load succeeds or fails.
        getUserActivitiesUseCase.execute(new GetUserActivitiesReq(userId, since, limit, offset), new UseCase.UseCaseCallback<List<CommonTopic>>() {
            @Override
            public void onSuccess(List<CommonTopic> response) {
                mView.hideRefresh();
                mView.onActivitiesGeted(response);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideRefresh();
                mView.showError(errorResp.getMessage());
            }
        });
    }

    @Override
    public void vote(String id) {
        // Vote results leave the refresh indicator alone. The updated CommonTopic from the server
        // goes to onVoted so the view can replace its copy.
        postActivitiesVotesUseCase.execute(new ActivitiesVotesReq(id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic response) {
                mView.onVoted(response);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.showError(errorResp.getMessage());
            }
        });
    }

    @Override
    public void unVote(String id) {
        // Unvoting builds the same ActivitiesVotesReq as vote. Only the use case differs, and it
        // decides that the vote is removed. The returned CommonTopic goes to onUnvoted.
        deleteActivitiesVotesUseCase.execute(new ActivitiesVotesReq(id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic response) {
                mView.onUnvoted(response);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.showError(errorResp.getMessage());
            }
        });
    }
}
