/*
 * Use case that fetches the list of VIP products from CommonRepo, sending a PayInfoReq.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.vip.model.PayInfoReq;
import cn.galtalor.summer.feature.vip.model.VIPProductInfo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetVIPProductsUseCase extends UseCase<PayInfoReq, List<VIPProductInfo>> {

    CommonRepo repo;

    @Inject
    public GetVIPProductsUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PayInfoReq req) {
        return repo.getVIPProducts(req);
    }
}
