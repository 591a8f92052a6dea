/*
 * Reports a reply. buildUseCaseObservable passes the ReportReq unchanged to
 * RepliesRepo.postRepliesReports and returns that Observable. The base class is typed to ReportRes
 * as its result, and the repository comes in through the injectable constructor.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.RepliesRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;

import javax.inject.Inject;

import rx.Observable;

public class PostRepliesReportsUseCase extends UseCase<ReportReq, ReportRes> {
    /**
     * Assigned once by the constructor and read on every call to buildUseCaseObservable.
     */
    RepliesRepo repliesRepo;

    @Inject
    public PostRepliesReportsUseCase(RepliesRepo repliesRepo) {
        this.repliesRepo = repliesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(ReportReq req) {
        return repliesRepo.postRepliesReports(req);
    }
}
