/*
 * Presenter for a paged list of quizzes. getQuizzes wraps a page number in a PageReq, runs the
 * injected use case and passes the resulting list to the view. On error it hides the loading
 * indicator and shows a toast. The factory links the view to it through setListener, and destroy
 * cancels the use case.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.domain.GetQuizzesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.AnswerMeListContract;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class AnswerMeListPresenter implements AnswerMeListContract.Presenter {

    AnswerMeListContract.View mView;
    GetQuizzesUseCase getQuizzesUseCase;

    @Inject
    public AnswerMeListPresenter(AnswerMeListContract.View view,
                                   GetQuizzesUseCase getQuizzesUseCase) {
        this.mView = view;
        this.getQuizzesUseCase = getQuizzesUseCase;
    }

    @Override
    public void destroy() {
        getQuizzesUseCase.cancel();
    }

    @Override
    public AnswerMeListContract.View getView() {
        return mView;
    }

    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    /**
     * The page number is passed on unchecked. Success calls onQuizzesGeted without hideLoading;
     * only onError hides the indicator.
     */
    @Override
    public void getQuizzes(int page) {
        getQuizzesUseCase.execute(new PageReq(page), new UseCase.UseCaseCallback<List<Quizee>>() {
            @Override
            public void onSuccess(List<Quizee> quizees) {
                mView.onQuizzesGeted(quizees);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                ToastUtils.show(resp);
            }
        });
    }
}
