/*
 * Use case that exchanges a WeChat authorization code for an access token. buildUseCaseObservable
 * hands the request to AccessTokenRepo and returns its Observable as a raw type.
 */
package cn.galtalor.summer.third.wechat.data;

import cn.galtalor.summer.base.domain.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class AccessTokenUseCase extends UseCase<AccessTokenReq, AccessTokenRes> {

    private AccessTokenRepo accessTokenRepo;

    @Inject
    public AccessTokenUseCase(AccessTokenRepo accessTokenRepo) {
        this.accessTokenRepo = accessTokenRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(AccessTokenReq req) {
        return accessTokenRepo.accessToken(req);
    }
}
