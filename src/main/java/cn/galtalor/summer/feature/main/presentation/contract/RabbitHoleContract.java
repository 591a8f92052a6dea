package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.Secret;

import java.util.List;

/**
 * Contract for the secrets list: paged loading, plus voting on a secret by id with a choice.
 */
public interface RabbitHoleContract {
    interface View extends BaseLoadView<Presenter> {
        void onSecretsGeted(List<Secret> secrets);

        /**
         * Receives the id of the secret that was voted on.
         */
        void onVoted(int secretID);
    }

    interface Presenter extends BasePresenter2<View> {
        void getSecrets(String type, int page, int pageSize, String voteType);

        void vote(int secretID, String choice);
    }
}
