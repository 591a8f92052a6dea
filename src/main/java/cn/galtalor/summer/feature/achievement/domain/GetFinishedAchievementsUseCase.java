/*
 * Loads a given user's finished achievements by passing an IdPageReq to
 * UserRepo.getFinishedArchievements. The fragment builds it directly with a new repository,
 * although the constructor also allows injection.
 */
package cn.galtalor.summer.feature.achievement.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.achievement.model.Achievement;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFinishedAchievementsUseCase extends UseCase<IdPageReq, List<Achievement>> {
    UserRepo repo;

    @Inject
    public GetFinishedAchievementsUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdPageReq req) {
        return repo.getFinishedArchievements(req);
    }
}
