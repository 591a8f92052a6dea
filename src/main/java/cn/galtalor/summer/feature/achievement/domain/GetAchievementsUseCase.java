/*
 * Loads the achievement list for a paged request by delegating to UserRepo.getArchievements. It
 * adds no mapping or filtering of its own. Execution and callback delivery come from the UseCase
 * base class.
 */
package cn.galtalor.summer.feature.achievement.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.achievement.model.Achievement;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAchievementsUseCase extends UseCase<PageReq, List<Achievement>> {
    UserRepo repo;

    @Inject
    public GetAchievementsUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getArchievements(req);
    }
}
