/*
 * Drives the activities list screen. It loads topics, casts votes and withdraws them through three
 * use cases, and reports each outcome to the View. Injection builds the presenter first and then
 * calls setListener, which links it to the View. Each request gives its use case a callback, and
 * both success and error end in a View call. destroy stops all three use cases when the screen
 * goes away.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.ActivityContract;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetActivitiesReq;

import java.util.List;

import javax.inject.Inject;

public class ActivityPresenter implements ActivityContract.Presenter {

    /**
     * The single receiver of results from all three requests; setListener also hands it this
     * presenter.
     */
    ActivityContract.View mView;
    GetActivitiesUseCase getActivitiesUseCase;
    PostActivitiesVotesUseCase postActivitiesVotesUseCase;
    DeleteActivitiesVotesUseCase deleteActivitiesVotesUseCase;

    @Inject
    public ActivityPresenter(ActivityContract.View view, GetActivitiesUseCase getActivitiesUseCase, PostActivitiesVotesUseCase postActivitiesVotesUseCase, DeleteActivitiesVotesUseCase deleteActivitiesVotesUseCase) {
        this.mView = view;
        this.getActivitiesUseCase = getActivitiesUseCase;
        this.postActivitiesVotesUseCase = postActivitiesVotesUseCase;
        this.deleteActivitiesVotesUseCase = deleteActivitiesVotesUseCase;
    }

    /**
     * The fetch, vote and unvote use cases are all cancelled here.
     */
    @Override
    public void destroy() {
        getActivitiesUseCase.cancel();
        postActivitiesVotesUseCase.cancel();
        deleteActivitiesVotesUseCase.cancel();
    }

    @Override
    public ActivityContract.View getView() {
        return mView;
    }

    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getActivities(String since, int limit, int offset, String order) {

        // since, limit, offset and order go unchanged into GetActivitiesReq; their paging meaning
        // is left to the use case.
        getActivitiesUseCase.execute(new GetActivitiesReq(since, limit, offset, order), new UseCase.UseCaseCallback<List<CommonTopic>>() {

            @Override
            public void onSuccess(List<CommonTopic> response) {
                // The refresh indicator is hidden before the list is delivered, and the error
                // branch hides it too, so it stops on either outcome.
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

    /**
     * The caller's own bean is updated and handed back, so the View can refresh the item it
     * already holds instead of looking it up.
     */
    @Override
    public void vote(final CommonTopic bean) {
        postActivitiesVotesUseCase.execute(new ActivitiesVotesReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic response) {
                // Only voted and votes_count come from the response and every other field of bean
                // is kept; for example, a bean at votes_count 4 whose response carries 5 leaves
                // this step at 5.
                bean.voted = response.voted;
                bean.votes_count = response.votes_count;
                mView.onVoted(bean);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                // On failure the bean is left as it was and onVoted is not sent, only the message.
                mView.showError(errorResp.getMessage());
            }
        });
    }

    /**
     * Works like vote, but calls the delete use case and reports through onUnvoted; a failure
     * again leaves bean unchanged.
     */
    @Override
    public void unVote(final CommonTopic bean) {
        deleteActivitiesVotesUseCase.execute(new ActivitiesVotesReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic response) {
                bean.voted = response.voted;
                bean.votes_count = response.votes_count;
                mView.onUnvoted(bean);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.showError(errorResp.getMessage());
            }
        });
    }


}
