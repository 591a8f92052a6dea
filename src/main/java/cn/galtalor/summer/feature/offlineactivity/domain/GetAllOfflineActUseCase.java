/*
 * Fetches the list of offline activities. It accepts a GetAllStudyHallsReq, a request type from
 * the study hall package, and passes it unchanged to the repository's getAllOfflineActs, then
 * returns that observable.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;
import cn.galtalor.summer.feature.studyhall.model.GetAllStudyHallsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllOfflineActUseCase extends UseCase<GetAllStudyHallsReq, List<OfflineAct>> {
    OfflineActRepo repo;
    @Inject
    public GetAllOfflineActUseCase(OfflineActRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetAllStudyHallsReq req) {
        return repo.getAllOfflineActs(req);
    }
}
