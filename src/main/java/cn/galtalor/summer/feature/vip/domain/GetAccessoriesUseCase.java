/*
 * Use case that supplies the accessory list from CommonRepo as the Observable the UseCase base
 * class asks for.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.vip.model.Accessory;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAccessoriesUseCase extends UseCase<DefaultReq, List<Accessory>> {

    CommonRepo repo;

    @Inject
    public GetAccessoriesUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq req) {
        return repo.getAccessories();
    }
}
