/*
 * Fetches pages of quizzes the user has answered and hands them to MyAnsweredListContract.View.
 * getAnsweredQuizzes wraps the page number in a PageReq and runs it through the injected use case.
 * Success passes the list to the view. Failure stops the view's refresh and shows a toast built
 * from the error response.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.domain.GetAnsweredQuizzesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.MyAnsweredListContract;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class MyAnsweredPresenter implements MyAnsweredListContract.Presenter {
    MyAnsweredListContract.View mView;
    GetAnsweredQuizzesUseCase getAnsweredQuizzesUseCase;

    @Inject
    public MyAnsweredPresenter(MyAnsweredListContract.View view,
                               GetAnsweredQuizzesUseCase getAnsweredQuizzesUseCase){
        mView = view;
        this.getAnsweredQuizzesUseCase = getAnsweredQuizzesUseCase;
    }

    @Override
    public void destroy() {
        // The same use case instance serves every page request, so this one call cancels whichever
        // request is still pending.
        this.getAnsweredQuizzesUseCase.cancel();
    }

    @Override
    public MyAnsweredListContract.View getView() {
        return mView;
    }

    @Inject
    @Override
    public void setListener() {
        getView().setPresenter(this);
    }

    @Override
    public void getAnsweredQuizzes(int page) {
        this.getAnsweredQuizzesUseCase.execute(new PageReq(page), new UseCase.UseCaseCallback<List<Quizee>>() {
            @Override
            public void onSuccess(List<Quizee> quizees) {
                // The list is forwarded as received; this path does not call stopRefresh.
                getView().onAnsweredQuizzesGeted(quizees);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                getView().stopRefresh();
                ToastUtils.show(resp);
            }
        });
    }
}
