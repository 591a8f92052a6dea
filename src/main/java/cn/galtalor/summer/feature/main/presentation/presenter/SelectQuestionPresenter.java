/*
 * Posts a question built from the user's input through one use case and reports the outcome. The
 * request is filled field by field from the method arguments, with a fixed content type. The
 * view's loading indicator is shown before execution and hidden in both callbacks. Success only
 * tells the view that posting finished, and errors go to a toast instead of the view. destroy
 * cancels the use case.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.main.domain.PostBoardAndAddPaperUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.SelectQuestionContract;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardAndAddPaperReq;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class SelectQuestionPresenter implements SelectQuestionContract.Presenter {

    PostBoardAndAddPaperUseCase postBoardAndAddPaperUseCase;

    SelectQuestionContract.View mView;

    @Inject
    public SelectQuestionPresenter(SelectQuestionContract.View mView, PostBoardAndAddPaperUseCase postBoardAndAddPaperUseCase) {
        this.mView = mView;
        this.postBoardAndAddPaperUseCase = postBoardAndAddPaperUseCase;
    }

    @Override
    public void destroy() {
        postBoardAndAddPaperUseCase.cancel();
    }

    @Override
    public SelectQuestionContract.View getView() {
        return mView;
    }

    @Inject
    @Override
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void onBoardAndAddPaper(int question_type, String content, boolean anonymous, String scope, List<String> options) {
        mView.showLoading();
        PostBoardAndAddPaperReq req = new PostBoardAndAddPaperReq();
        req.content = content;
        req.question_type = question_type;
        // The content type is always 1 here, so callers of this presenter cannot choose it.
        req.content_type = 1;
        req.anonymous = anonymous;
        req.scope = scope;
        req.options = options;
        postBoardAndAddPaperUseCase.execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object topic) {
                mView.hideLoading();
                mView.onBoarded();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                ToastUtils.show(resp);
            }
        });
    }
}
