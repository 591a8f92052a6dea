/*
 * Use case that asks VIPRepo for WeChat Pay order info for the product id carried in an IdReq.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.vip.model.WechatPayInfo;

import javax.inject.Inject;

import rx.Observable;

public class GetWechatPayInfoUseCase extends UseCase<IdReq, WechatPayInfo> {

    VIPRepo repo;

    @Inject
    public GetWechatPayInfoUseCase(VIPRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.getWechatPayInfo(req);
    }
}
