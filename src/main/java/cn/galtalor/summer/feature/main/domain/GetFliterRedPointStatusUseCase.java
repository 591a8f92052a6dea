/*
 * Exposes the user repository's red-point refresh state as a use case that emits a
 * FilterRedPointStatusBean.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.FilterRedPointStatusBean;
import cn.galtalor.summer.feature.main.presentation.model.req.GetAtTheMomentItemReq;

import javax.inject.Inject;

import rx.Observable;

public class GetFliterRedPointStatusUseCase extends UseCase<GetAtTheMomentItemReq, FilterRedPointStatusBean> {

    UserRepo userRepo;

    @Inject
    public GetFliterRedPointStatusUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * The result comes only from userRepo.getRefreshRedPoint(). Its Observable is returned without
     * any mapping, so subscribers get exactly what the repository emits.
     */
    @Override
    protected Observable buildUseCaseObservable(GetAtTheMomentItemReq getAtTheMomentItemReq) {
        return userRepo.getRefreshRedPoint();
    }
}
