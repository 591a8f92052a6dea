/*
 * Sends user feedback through PostFeedbacksUseCase and shows a loading indicator while the request
 * runs. It tells the View either that the feedback went through or what went wrong. setListener
 * links the presenter to the View during injection, and destroy cancels the use case.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.main.domain.PostFeedbacksUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.FeedbackContract;
import cn.galtalor.summer.feature.main.presentation.model.req.FeedbackReq;

import javax.inject.Inject;

public class FeedbackPresenter implements FeedbackContract.Presenter {

    /**
     * The View is both the target of every callback and the one that receives this presenter in
     * setListener.
     */
    FeedbackContract.View mView;

    PostFeedbacksUseCase postFeedbacksUseCase;

    @Inject
    public FeedbackPresenter(FeedbackContract.View view, PostFeedbacksUseCase postFeedbacksUseCase) {
        this.mView = view;
        this.postFeedbacksUseCase = postFeedbacksUseCase;
    }

    @Override
    public void destroy() {
        this.postFeedbacksUseCase.cancel();
    }

    @Override
    public FeedbackContract.View getView() {
        return mView;
    }

    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void feedback(String content, String contact) {
        // Loading is shown before execute and hidden in both callbacks, so every finished request
        // clears it.
        mView.showLoading();
        // content and contact go unchanged into FeedbackReq; the success body is ignored, and
        // onFeedbacked alone reports that it went through.
        postFeedbacksUseCase.execute(new FeedbackReq(content, contact), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                mView.hideLoading();
                mView.onFeedbacked();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideLoading();
                mView.showError(errorResp.getMessage());
            }
        });
    }
}
