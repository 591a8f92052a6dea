/*
 * Reports a comment: the ReportReq is forwarded unchanged to CommonRepo.postCommentReport, and the
 * returned Observable, typed as Object, is this use case's only output.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;

import javax.inject.Inject;

import rx.Observable;

public class PostCommentReportUseCase extends UseCase<ReportReq, Object> {

    CommonRepo repo;

    @Inject
    public PostCommentReportUseCase(CommonRepo repo){
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(ReportReq reportReq) {
        return repo.postCommentReport(reportReq);
    }
}
