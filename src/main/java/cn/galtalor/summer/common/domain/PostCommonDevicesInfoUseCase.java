/*
 * Wraps one CommonRepo call as a use case: it posts a CommonDevicesInfoReq and yields an untyped
 * Object result.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.CommonDevicesInfoReq;

import javax.inject.Inject;

import rx.Observable;

public class PostCommonDevicesInfoUseCase extends UseCase<CommonDevicesInfoReq, Object> {

    CommonRepo repo;


    @Inject
    public PostCommonDevicesInfoUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CommonDevicesInfoReq req) {
        return repo.postCommonDevicesInfo(req);
    }
}
