/*
 * Use case that asks VIPRepo for Alipay order info for the product id carried in an IdReq.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.vip.model.AliPayInfo;

import javax.inject.Inject;

import rx.Observable;

public class GetAliPayInfoUseCase extends UseCase<IdReq, AliPayInfo> {

    VIPRepo repo;

    @Inject
    public GetAliPayInfoUseCase(VIPRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.getVIPPayInfo(req);
    }
}
