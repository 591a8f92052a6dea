/*
 * Use case typed to emit WechatPayInfo that reuses the Alipay request type but forwards only its
 * id to the repository's verifyWechatPayResult.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.vip.model.VerifyAliPayResultReq;
import cn.galtalor.summer.feature.vip.model.WechatPayInfo;

import javax.inject.Inject;

import rx.Observable;

public class VerifyWechatPayResultUseCase extends UseCase<VerifyAliPayResultReq, WechatPayInfo> {

    VIPRepo repo;

    @Inject
    public VerifyWechatPayResultUseCase(VIPRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(VerifyAliPayResultReq req) {
        // The request's result field is ignored, so a request built with the id-only constructor
        // is enough here.
        return repo.verifyWechatPayResult(req.id);
    }
}
