/*
 * Runs the secret detail screen. It loads a secret and pages of its comments, posts votes and
 * comments, and reports each outcome to the view through one use case per action. Each call
 * handles failure its own way: loads report null to the view, and a 410 code also flags illegal
 * content. Vote and comment errors appear as a toast. setListener links the view through
 * injection, and destroy cancels all four use cases.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.service.secrets.GetSecretCommentsUseCase;
import cn.galtalor.summer.common.service.secrets.GetSecretsByIdUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretCommentsUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.RabbitHoleDetailContract;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class RabbitHoleDetailPresenter implements RabbitHoleDetailContract.Presenter{

    RabbitHoleDetailContract.View mView;
    GetSecretsByIdUseCase getSecretsByIdUseCase;
    GetSecretCommentsUseCase getSecretCommentsUseCase;
    PostSecretVotesUseCase postSecretVotesUseCase;
    PostSecretCommentsUseCase postSecretCommentsUseCase;

    @Inject
    public RabbitHoleDetailPresenter(RabbitHoleDetailContract.View mView, GetSecretsByIdUseCase getSecretsByIdUseCase, GetSecretCommentsUseCase getSecretCommentsUseCase, PostSecretVotesUseCase postSecretVotesUseCase, PostSecretCommentsUseCase postSecretCommentsUseCase) {
        this.mView = mView;
        this.getSecretsByIdUseCase = getSecretsByIdUseCase;
        this.getSecretCommentsUseCase = getSecretCommentsUseCase;
        this.postSecretVotesUseCase = postSecretVotesUseCase;
        this.postSecretCommentsUseCase = postSecretCommentsUseCase;
    }

    @Override
    public void destroy() {
        // Cancels each of the four use cases assigned in the constructor.
        getSecretsByIdUseCase.cancel();
        getSecretCommentsUseCase.cancel();
        postSecretVotesUseCase.cancel();
        postSecretCommentsUseCase.cancel();
    }

    @Override
    public RabbitHoleDetailContract.View getView() {
        return mView;
    }

    /**
     * The injector calls this after construction, so the view holds this presenter.
     */
    @Inject
    @Override
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getSecret(String id) {
        // Loads the secret by id without any loading indicator.
        getSecretsByIdUseCase.execute(new IdReq(id), new UseCase.UseCaseCallback<Secret>() {
            @Override
            public void onSuccess(Secret data) {
                mView.onSecretGeted(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                // Any failure reports null, so the view must treat null as "not available". Code
                // 410 then also calls onIllegalContent, after the null callback.
                mView.onSecretGeted(null);
                if (error.getCode()==410){
                    mView.onIllegalContent();
                }
            }
        });
    }

    @Override
    public void getComments(String secretId, int page, int size, String order) {
        // Requests one page of comments with the given page, size and order.
        getSecretCommentsUseCase.execute(new IdPageReq(secretId, page, size, order), new UseCase.UseCaseCallback<List<Comment>>() {
            @Override
            public void onSuccess(List<Comment> data) {
                mView.onCommentsGeted(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                // On failure the view gets null instead of a list, which keeps an error distinct
                // from an empty page.
                mView.onCommentsGeted(null);
            }
        });
    }

    @Override
    public void vote(String id) {
        // The returned Secret is not passed on; the view is only told the vote succeeded.
        postSecretVotesUseCase.execute(new IdReq(id), new UseCase.UseCaseCallback<Secret>() {
            @Override
            public void onSuccess(Secret data) {
                mView.onVoted();
            }

            @Override
            public void onError(CodeMessageResp error) {
                // Vote errors go to a toast built from the error object and never reach the view.
                ToastUtils.show(error);
            }
        });
    }

    @Override
    public void comment(CommentReq req) {
        mView.showLoading();
        // Posts the request as given. hideLoading runs on both outcomes, and the created comment
        // goes to onCommented.
        postSecretCommentsUseCase.execute(req, new UseCase.UseCaseCallback<Comment>() {
            @Override
            public void onSuccess(Comment data) {
                mView.hideLoading();
                mView.onCommented(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                mView.hideLoading();
                ToastUtils.show(error);
            }
        });
    }
}
