/*
 * Loads the available login channels from ConfigRepo.getLoginChannels(). The DefaultReq is
 * ignored, and the repository's Observable, typed for LoginChannelResp, is returned unchanged.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.LoginChannelResp;
import cn.galtalor.summer.feature.main.data.ConfigRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetLoginChannelsUseCase extends UseCase<DefaultReq, LoginChannelResp> {

    /**
     * Package-visible field, so other classes in this package can read or swap the repository
     * after construction.
     */
    ConfigRepo repo;

    @Inject
    public GetLoginChannelsUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq req) {
        return repo.getLoginChannels();
    }
}
