/*
 * Passes a DormitoryInfoReq to the injected CommonRepo's updateDormitory and returns the
 * Observable, as the override of the UseCase base class's hook.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfoReq;

import javax.inject.Inject;

import rx.Observable;

/**
 * Update Dormitory Use Case
 *
 */
public class UpdateDormitoryUseCase extends UseCase<DormitoryInfoReq, DormitoryInfo> {
    CommonRepo repo;

    @Inject
    public UpdateDormitoryUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DormitoryInfoReq modifyDormReq) {
        // The request object is forwarded unchanged; no fields are checked or filled in before the
        // repository sees them.
        return repo.updateDormitory(modifyDormReq);
    }
}
