/*
 * Supplies the use case's Observable by passing the whole request, both id and result, to the
 * repository's verifyAliPayResult and returning its stream as is.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.vip.model.VerifyAliPayResultReq;

import javax.inject.Inject;

import rx.Observable;

public class VerifyAliPayResultUseCase extends UseCase<VerifyAliPayResultReq, Object> {

    VIPRepo repo;

    @Inject
    public VerifyAliPayResultUseCase(VIPRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(VerifyAliPayResultReq req) {
        return repo.verifyAliPayResult(req);
    }
}
