/*
 * Exposes CommonRepo.getQuickExamHistory as a use case: the base UseCase hands an IdPageReq to
 * buildUseCaseObservable, and the repository's Observable supplies the list of QuickExamHistory
 * entries.
 */
package cn.galtalor.summer.feature.qucikexam.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.qucikexam.model.QuickExamHistory;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetQuickExamHistoryUseCase extends UseCase<IdPageReq, List<QuickExamHistory>> {
    CommonRepo repo;

    @Inject
    public GetQuickExamHistoryUseCase(CommonRepo repo) {
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(IdPageReq req) {
        return repo.getQuickExamHistory(req);
    }
}
