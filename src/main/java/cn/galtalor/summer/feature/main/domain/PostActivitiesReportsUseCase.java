/*
 * Files a report by forwarding the ReportReq unchanged to ActivitiesRepo.postReports and returning
 * its Observable, declared to emit a ReportRes.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;

import javax.inject.Inject;

import rx.Observable;

public class PostActivitiesReportsUseCase  extends UseCase<ReportReq, ReportRes> {

    ActivitiesRepo  activitiesRepo;

    @Inject
    public PostActivitiesReportsUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(ReportReq params) {
        return activitiesRepo.postReports(params);
    }
}
