/*
 * Drives the wall screen. It loads topics, loads board questions using the caller's since, limit,
 * offset and sort values, and posts votes on questions, each through its own use case whose
 * callback reports back to the view. setListener links the view to this presenter after
 * construction, and destroy cancels all three use cases.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.domain.GetBoardUseCase;
import cn.galtalor.summer.feature.main.domain.GetTopicsUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.WallContract;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBoardReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionVotesReq;

import java.util.List;

import javax.inject.Inject;

public class WallPresenter implements WallContract.Presenter {

    WallContract.View mView;
    GetTopicsUseCase getTopicsUseCase;
    GetBoardUseCase getBoardUseCase;
    PostQuestionVotesUseCase postQuestionVotesUseCase;

    @Inject
    public WallPresenter(WallContract.View mView, GetTopicsUseCase getTopicsUseCase, GetBoardUseCase getBoardUseCase, PostQuestionVotesUseCase postQuestionVotesUseCase) {
        this.mView = mView;
        this.getTopicsUseCase = getTopicsUseCase;
        this.getBoardUseCase = getBoardUseCase;
        this.postQuestionVotesUseCase = postQuestionVotesUseCase;
    }

    @Override
    public void destroy() {
        getTopicsUseCase.cancel();
        getBoardUseCase.cancel();
        postQuestionVotesUseCase.cancel();
    }

    @Override
    public WallContract.View getView() {
        return mView;
    }

    @Inject
    @Override
    public void setListener() {
        mView.setPresenter(this);
    }

    /**
     * index is never sent in the request; it is final only so the success callback can return it
     * to the view alongside questionId.
     */
    @Override
    public void vote(final int index, final String questionId) {
        PostQuestionVotesReq req = new PostQuestionVotesReq(questionId);
        postQuestionVotesUseCase.execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                mView.onVoted(index, questionId);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.showError(errorResp.getMessage());
            }
        });
    }

    @Override
    public void getTopics() {
        // Topics are always requested with a PageReq of 0, so this method takes no paging
        // argument.
        PageReq req = new PageReq(0);
        getTopicsUseCase.execute(req, new UseCase.UseCaseCallback<List<Topic>>() {
            @Override
            public void onSuccess(List<Topic> response) {
                mView.onTopicsGeted(response);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.showError(errorResp.getMessage());
            }
        });
    }

    @Override
    public void getBoard(String since, int limit, int offset, String sort) {
        GetBoardReq req = new GetBoardReq(since, limit, offset, sort);
        getBoardUseCase.execute(req, new UseCase.UseCaseCallback<List<WallQuestion>>() {
            @Override
            public void onSuccess(List<WallQuestion> response) {
                mView.onBoardGeted(response);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                // Unlike the other calls, a board error shows no message. The view gets null
                // instead of a list, so onBoardGeted receives null for a failure, distinct from an
                // empty list on success.
                mView.onBoardGeted(null);
            }
        });
    }
}
