/*
 * Loads the LuckyProfile through UserRepo.getLuckyProfile(). The DefaultReq parameter exists only
 * to fit the UseCase signature and is never read.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.LuckyProfile;

import javax.inject.Inject;

import rx.Observable;

public class GetUserLuckyProfileUseCase extends UseCase<DefaultReq, LuckyProfile> {
    /**
     * Package-private and not final, so it can be swapped by code in this package.
     */
    UserRepo userRepo;
    @Inject
    public GetUserLuckyProfileUseCase(UserRepo userRepo){
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq params) {
        // params is ignored, so any DefaultReq, including null, results in the same no-argument
        // call.
        return userRepo.getLuckyProfile();
    }
}
