/*
 * Fetches the popularity ranking from UserRepo and returns it to the UseCase base class as an
 * Observable.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.PopularityRanking;

import javax.inject.Inject;

import rx.Observable;

public class GetPopularityRankingUseCase extends UseCase<DefaultReq, PopularityRanking> {
    UserRepo userRepo;

    @Inject
    public GetPopularityRankingUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * The DefaultReq is not read, because the repository call takes no arguments, so every
     * execution makes the same repository call.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return userRepo.getPopularityRanking();
    }
}
