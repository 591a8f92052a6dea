/*
 * Fetches the current day's DormitorySignInfo by forwarding an IdReq to the injected CommonRepo
 * and returning the resulting Observable from the UseCase hook.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.dormitory.model.DormitorySignInfo;

import javax.inject.Inject;

import rx.Observable;

/**
 * Get today Dormitory Attendance information
 *
 */
public class GetTodayDormitorySigninInfoUseCase extends UseCase<IdReq, DormitorySignInfo> {
    CommonRepo repo;

    @Inject
    public GetTodayDormitorySigninInfoUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // The IdReq is forwarded as is; this class itself performs no date handling or validation.
        return repo.getTodayDormitorySigninInfo(idReq);
    }
}
