/*
 * Turns a PostBBSReportsReq into the Observable returned by BBSRepo.postBBSReports, with the
 * result type left as Object, so callers receive whatever the repository emits.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReportsReq;

import javax.inject.Inject;

import rx.Observable;

public class PostBBSReportUseCase extends UseCase<PostBBSReportsReq, Object> {
    BBSRepo bbsRepo;

    @Inject
    public PostBBSReportUseCase(BBSRepo bbsRepo) {
        this.bbsRepo = bbsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostBBSReportsReq request) {
        // Forwarded as is, since this class holds no state beyond the injected repository.
        return bbsRepo.postBBSReports(request);
    }
}
