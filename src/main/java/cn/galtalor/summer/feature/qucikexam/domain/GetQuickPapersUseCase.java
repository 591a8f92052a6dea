/*
 * Turns CommonRepo.getQuickPapers into a use case: an IdPageReq passed to buildUseCaseObservable
 * becomes the repository's Observable of a list of QuickPaper objects.
 */
package cn.galtalor.summer.feature.qucikexam.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.qucikexam.model.QuickPaper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetQuickPapersUseCase extends UseCase<IdPageReq, List<QuickPaper>> {
    CommonRepo repo;

    @Inject
    public GetQuickPapersUseCase(CommonRepo repo) {
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(IdPageReq req) {
        return repo.getQuickPapers(req);
    }
}
