/*
 * Loads pages of secrets and posts votes on them through two use cases, and passes each result to
 * RabbitHoleContract.View. setListener links the presenter to the View during injection. destroy
 * cancels both use cases.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.common.service.secrets.GetSecretsUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.RabbitHoleContract;

import java.util.List;

import javax.inject.Inject;

public class RabbitHolePresenter implements RabbitHoleContract.Presenter {

    /**
     * The single receiver of both requests' results; setListener also hands it this presenter.
     */
    RabbitHoleContract.View mView;
    GetSecretsUseCase getSecretsUseCase;
    PostSecretVotesUseCase postSecretVotesUseCase;

    @Inject
    public RabbitHolePresenter(RabbitHoleContract.View view, GetSecretsUseCase getSecretsUseCase, PostSecretVotesUseCase postSecretVotesUseCase) {
        this.mView = view;
        this.getSecretsUseCase = getSecretsUseCase;
        this.postSecretVotesUseCase = postSecretVotesUseCase;
    }

    @Override
    public void destroy() {
        this.getSecretsUseCase.cancel();
        this.postSecretVotesUseCase.cancel();
    }

    @Override
    public RabbitHoleContract.View getView() {
        return mView;
    }

    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getSecrets(String since, int limit, int offset, String order) {
        // The paging arguments go unchanged into PageReq.
        getSecretsUseCase.execute(new PageReq(since, limit, offset, order), new UseCase.UseCaseCallback<List<Secret>>() {

            @Override
            public void onSuccess(List<Secret> response) {
                mView.onSecretsGeted(response);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                // A failure arrives as a null list with no message, so onSecretsGeted has to treat
                // null as the error case; no error text reaches the View from this path.
                mView.onSecretsGeted(null);
            }
        });
    }

    /**
     * position is the list index echoed back to the View; only id is sent with the request.
     */
    @Override
    public void vote(final int position, String id) {

        postSecretVotesUseCase.execute(new IdReq(id), new UseCase.UseCaseCallback<Secret>() {
            @Override
            public void onSuccess(Secret response) {
                // The returned Secret is not read; the View learns only which position was voted.
                mView.onVoted(position);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.showError(errorResp.getMessage());
            }
        });
    }
}
