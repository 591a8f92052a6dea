/*
 * Supplies the observable that loads score tasks: the UseCase base passes an IdReq here, and it is
 * forwarded unchanged to UserRepo.getAllScoreTasks.
 */
package cn.galtalor.summer.feature.level.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.level.model.ScoreTask;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllScoreTasksUseCase extends UseCase<IdReq, List<ScoreTask>> {

    UserRepo repo;

    @Inject
    public GetAllScoreTasksUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.getAllScoreTasks(req);
    }
}
