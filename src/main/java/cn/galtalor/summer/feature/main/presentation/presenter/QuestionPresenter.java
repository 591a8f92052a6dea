/*
 * Drives a question screen: it loads one question, pages through its answers, posts a new answer
 * and records votes, each through its own use case. Each action builds a request, hands it with an
 * anonymous callback to the use case, and on success passes the result to a matching view method.
 * Every error path shows a toast built from the response. setListener registers this presenter
 * with the stored view, and destroy cancels all four use cases.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.main.domain.GetBoardAnswersUseCase;
import cn.galtalor.summer.feature.main.domain.GetQuestionByIdUseCase;
import cn.galtalor.summer.feature.main.domain.PostBoardAnswersUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.QuestionContract;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.WallAnswer;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBoardAnswersReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetQuestionByIdReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionVotesReq;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class QuestionPresenter implements QuestionContract.Presenter {

    /**
     * Calls cancel on all four use cases held by this presenter, which covers every request type
     * it issues.
     */
    @Override
    public void destroy() {
        getBoardAnswersUseCase.cancel();
        postBoardAnswersUseCase.cancel();
        postQuestionVotesUseCase.cancel();
        getQuestionByIdUseCase.cancel();
    }

    QuestionContract.View mView;
    GetBoardAnswersUseCase getBoardAnswersUseCase;
    PostBoardAnswersUseCase postBoardAnswersUseCase;
    PostQuestionVotesUseCase postQuestionVotesUseCase;
    GetQuestionByIdUseCase getQuestionByIdUseCase;

    @Inject
    public QuestionPresenter(QuestionContract.View view,
                             GetBoardAnswersUseCase getBoardAnswersUseCase,
                             PostBoardAnswersUseCase postBoardAnswersUseCase,
                             PostQuestionVotesUseCase postQuestionVotesUseCase,
                             GetQuestionByIdUseCase getQuestionByIdUseCase) {
        this.mView = view;
        this.getBoardAnswersUseCase = getBoardAnswersUseCase;
        this.postBoardAnswersUseCase = postBoardAnswersUseCase;
        this.postQuestionVotesUseCase = postQuestionVotesUseCase;
        this.getQuestionByIdUseCase = getQuestionByIdUseCase;
    }

    @Override
    public QuestionContract.View getView() {
        return mView;
    }

    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getQuestion(String id) {
        // Unlike answer, this request shows no loading indicator.
        GetQuestionByIdReq req = new GetQuestionByIdReq(id);
        getQuestionByIdUseCase.execute(req, new UseCase.UseCaseCallback<WallQuestion>() {
                    @Override
                    public void onSuccess(WallQuestion wallQuestion) {
                        mView.onQuestionGeted(wallQuestion);
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {
                        // The toast is shown for every error, and two codes add a view callback
                        // after it. Code 410 calls onIllegalContent, code 423 calls
                        // onDeletedContentByOwner, and any other code ends after the toast.
                        ToastUtils.show(resp);
                        if (resp.getCode() == 410) {
                            mView.onIllegalContent();
                        } else if (resp.getCode() == 423) {
                            mView.onDeletedContentByOwner();
                        }
                    }
                });
    }

    @Override
    public void getAnswers(String questionId, int page, int

            pageSize, String tagName, String type) {
        // The request takes page and pageSize before questionId, which differs from this method's
        // parameter order, so the arguments are reordered here.
        GetBoardAnswersReq req = new GetBoardAnswersReq(page, pageSize, questionId, tagName, type);
        getBoardAnswersUseCase.execute(req, new UseCase.UseCaseCallback<List<WallAnswer>>() {
            @Override
            public void onSuccess(List<WallAnswer> wallAnswers) {
                mView.onAnswersGeted(wallAnswers);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp);
            }
        });
    }

    @Override
    public void answer(Answer answer) {
        // showLoading is matched by hideLoading on both the success and the error path, so the
        // indicator is cleared however the post ends.
        mView.showLoading();
        postBoardAnswersUseCase.execute(answer, new UseCase.UseCaseCallback<WallAnswer>() {

            @Override
            public void onSuccess(WallAnswer wallAnswer) {
                mView.hideLoading();
                mView.onAnswered(wallAnswer);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                ToastUtils.show(resp);
            }
        });
    }

    @Override
    public void vote(final String id) {
        PostQuestionVotesReq req = new PostQuestionVotesReq(id);
        postQuestionVotesUseCase.execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.onVoted(id);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp);
            }
        });
    }
}
