/*
 * Supplies the observable for one page of score logs: the UseCase base passes a PageReq here, and
 * it goes straight to UserRepo.getAllScoreLogs with no further processing.
 */
package cn.galtalor.summer.feature.level.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.level.model.ScoreLog;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllScoreLogsUseCase extends UseCase<PageReq, List<ScoreLog>> {

    UserRepo repo;

    @Inject
    public GetAllScoreLogsUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getAllScoreLogs(req);
    }
}
