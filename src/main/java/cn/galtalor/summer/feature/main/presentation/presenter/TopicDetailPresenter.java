/*
 * Loads one topic by id and adds or removes votes on its replies, passing each result to the view.
 * Loading a topic is wrapped in the view's refresh indicator. Voting and unvoting show no
 * indicator; they only forward the returned topic or the error message. Three use cases are held,
 * one per action, and destroy cancels all three. The presenter is registered with its view through
 * setListener right after construction.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.domain.DeleteRepliesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetTopicByIdUseCase;
import cn.galtalor.summer.feature.main.domain.PostRepliesVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.TopicDetailContract;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.feature.main.presentation.model.req.GetTopicByIdReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReplyVotesReq;

import javax.inject.Inject;

public class TopicDetailPresenter implements TopicDetailContract.Presenter {
    /**
     * Each use case serves exactly one method, so cancelling one in destroy stops only that
     * action.
     */
    TopicDetailContract.View mView;
    GetTopicByIdUseCase getTopicByIdUseCase;
    PostRepliesVotesUseCase postRepliesVotesUseCase;
    DeleteRepliesVotesUseCase deleteRepliesVotesUseCase;

    @Inject
    public TopicDetailPresenter(TopicDetailContract.View mView, GetTopicByIdUseCase getTopicByIdUseCase, PostRepliesVotesUseCase postRepliesVotesUseCase, DeleteRepliesVotesUseCase deleteRepliesVotesUseCase) {
        this.mView = mView;
        this.getTopicByIdUseCase = getTopicByIdUseCase;
        this.postRepliesVotesUseCase = postRepliesVotesUseCase;
        this.deleteRepliesVotesUseCase = deleteRepliesVotesUseCase;
    }

    @Override
    public void destroy() {
        getTopicByIdUseCase.cancel();
        postRepliesVotesUseCase.cancel();
        deleteRepliesVotesUseCase.cancel();
    }

    @Override
    public TopicDetailContract.View getView() {
        return mView;
    }

    @Inject
    @Override
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getTopicById(String id) {
        // Refresh is shown before execute and hidden in both callbacks, so the indicator is turned
        // off whichever way the request ends.
        mView.showRefresh();
        getTopicByIdUseCase.execute(new GetTopicByIdReq(id), new UseCase.UseCaseCallback<Topic>() {
            @Override
            public void onSuccess(Topic topic) {
                mView.hideRefresh();
                mView.onTopicGeted(topic);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideRefresh();
                mView.showError(resp.getMessage());
            }
        });
    }

    @Override
    public void vote(String replyId) {
        // Vote and unVote differ only in the use case and the view method they call; both build
        // the same request type from the reply id, and on success each passes the returned
        // CommonTopic to the view.
        postRepliesVotesUseCase.execute(new ReplyVotesReq(replyId), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic topic) {
                mView.onVoted(topic);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.showError(resp.getMessage());
            }
        });

    }

    @Override
    public void unVote(String replyId) {
        // No indicator is shown, matching vote; the view only hears back through onUnvoted or
        // showError.
        deleteRepliesVotesUseCase.execute(new ReplyVotesReq(replyId), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic topic) {
                mView.onUnvoted(topic);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.showError(resp.getMessage());
            }
        });
    }
}
