/*
 * Reads the suitors count through UserRepo.getSuitorsCount and exposes it as an Observable typed
 * for SuitorsCount.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.SuitorsCount;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetSuitorsCountUseCase extends UseCase<DefaultReq, SuitorsCount> {
    UserRepo userRepo;

    @Inject
    public GetSuitorsCountUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * The DefaultReq is never consulted, so the count request is the same whatever is passed in.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return userRepo.getSuitorsCount();
    }
}
