/*
 * Returns the Coupling data from UserRepo.getCouping(). The DefaultReq is never consulted, so
 * every execution issues the same repository call and returns its Observable unchanged.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.Coupling;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetCouplingsUseCase extends UseCase<DefaultReq, Coupling> {

    /**
     * Package-visible, so code in this package can reach or replace the repository after
     * injection.
     */
    UserRepo userRepo;

    @Inject
    public GetCouplingsUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq req) {
        return userRepo.getCouping();
    }
}
