/*
 * Produces the dormitory check-in Observable by calling the injected CommonRepo's
 * dormitoryCheckIn(), as the override of the UseCase base class's hook.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;

import javax.inject.Inject;

import rx.Observable;

/**
 * Dormitory Check In Use Case
 *
 */
public class DormitoryCheckInUseCase extends UseCase<DefaultReq, DormitoryInfo> {
    CommonRepo repo;
    @Inject
    public DormitoryCheckInUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.dormitoryCheckIn();
    }
}
