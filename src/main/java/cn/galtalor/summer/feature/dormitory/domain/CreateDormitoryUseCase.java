/*
 * Turns a StringReq into the create-dormitory Observable by passing it unchanged to the injected
 * CommonRepo, as the override of the UseCase base class's buildUseCaseObservable hook.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;

import javax.inject.Inject;

import rx.Observable;

/**
 * Create Dormitory Use Case
 *
 */
public class CreateDormitoryUseCase extends UseCase<StringReq, DormitoryInfo> {
    /**
     * Set only by the injected constructor and read on every buildUseCaseObservable call.
     */
    CommonRepo repo;

    @Inject
    public CreateDormitoryUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(StringReq createDormReq) {
        return repo.createDormitory(createDormReq);
    }
}
