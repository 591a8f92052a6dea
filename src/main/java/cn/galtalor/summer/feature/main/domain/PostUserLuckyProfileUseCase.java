/*
 * Wraps UserRepo.postLuckyProfile as a UseCase that takes a LuckyProfileReq and is declared to
 * yield a LuckyProfile.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.LuckyProfile;
import cn.galtalor.summer.feature.main.presentation.model.req.LuckyProfileReq;

import javax.inject.Inject;

import rx.Observable;

public class PostUserLuckyProfileUseCase extends UseCase<LuckyProfileReq, LuckyProfile> {

    UserRepo userRepo;

    @Inject
    public PostUserLuckyProfileUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(LuckyProfileReq params) {
        // Passes the request object through untouched; the raw Observable from the repository is
        // returned without mapping or scheduling.
        return userRepo.postLuckyProfile(params);
    }
}
