package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.Secret;

import java.util.List;

/**
 * Contract for the secrets list: paged loading, plus voting on a secret by id.
 */
public interface RabbitHoleContract {
    interface View extends BaseLoadView<Presenter> {
        void onSecretsGeted(List<Secret> secrets);

        /**
         * Receives the position of the secret that was voted on.
         */
        void onVoted(int position);
    }

    interface Presenter extends BasePresenter2<View> {
        void getSecrets(String since, int limit, int offset, String order);

        void vote(int position, String id);
    }
}
