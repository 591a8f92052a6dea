/*
 * Use case that fetches a WeChat user profile. It uses the same AccessTokenRepo type as the token
 * use case and passes the token-and-openid request straight to getUserInfo.
 */
package cn.galtalor.summer.third.wechat.data;

import cn.galtalor.summer.base.domain.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class GetWXUserInfoUseCase extends UseCase<GetWXUserInfoReq, WXUserInfoRes> {

    private AccessTokenRepo accessTokenRepo;

    @Inject
    public GetWXUserInfoUseCase(AccessTokenRepo accessTokenRepo) {
        this.accessTokenRepo = accessTokenRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetWXUserInfoReq req) {
        return accessTokenRepo.getUserInfo(req);
    }
}
