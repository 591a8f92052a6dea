/*
 * Obtains the DormitoryWelcomeInfo Observable from the injected CommonRepo's
 * getDormitoryWelcomeInfo(), as the override of the UseCase base class's hook.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.dormitory.model.DormitoryWelcomeInfo;

import javax.inject.Inject;

import rx.Observable;

/**
 * GetDormitoryWelcomeInfo Use Case
 *
 */
public class GetDormitoryWelcomeInfoUseCase extends UseCase<DefaultReq, DormitoryWelcomeInfo> {
    CommonRepo repo;
    @Inject
    public GetDormitoryWelcomeInfoUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getDormitoryWelcomeInfo();
    }
}
