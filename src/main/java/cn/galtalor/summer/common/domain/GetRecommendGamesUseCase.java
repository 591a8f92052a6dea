/*
 * Loads recommended games: a GetRecommendUserReq carrying sample, offset and limit is forwarded to
 * UserRepo.getRecommendGames, and its Observable of SummerGame lists is returned.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.SummerGame;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRecommendGamesUseCase extends UseCase<GetRecommendUserReq, List<SummerGame>> {

    UserRepo repo;

    @Inject
    public GetRecommendGamesUseCase (UserRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetRecommendUserReq req) {
        return repo.getRecommendGames(req);
    }
}
