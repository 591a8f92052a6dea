/*
 * Use case that forwards a CommonReportsReq to CommonRepo.postCommonReports and returns the
 * repository's observable unchanged.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.CommonReportsReq;

import javax.inject.Inject;

import rx.Observable;

public class PostCommonReportsUseCase extends UseCase<CommonReportsReq, Object> {

    /**
     * Package-private and set only by the injected constructor.
     */
    CommonRepo repo;

    @Inject
    public PostCommonReportsUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CommonReportsReq req) {
        return repo.postCommonReports(req);
    }
}
