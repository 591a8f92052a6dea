/*
 * Turns a StringReq into the join-dormitory Observable by passing it directly to the injected
 * CommonRepo, as the override of the UseCase base class's hook.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;

import javax.inject.Inject;

import rx.Observable;

/**
 * Join Dormitory Use Case
 *
 */
public class JoinDormitoryUseCase extends UseCase<StringReq, DormitoryInfo> {
    /**
     * Assigned once in the injected constructor and used for every join request.
     */
    CommonRepo repo;

    @Inject
    public JoinDormitoryUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(StringReq joinDormReq) {
        return repo.joinDormitory(joinDormReq);
    }
}
