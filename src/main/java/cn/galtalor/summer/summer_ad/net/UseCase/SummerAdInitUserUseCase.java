/*
 * Binds user registration to the base use case by returning the postInitUser call of a freshly
 * created service.
 */
package cn.galtalor.summer.summer_ad.net.UseCase;

import cn.galtalor.summer.summer_ad.model.SummerAdInitUserEntity;

import rx.Observable;

public class SummerAdInitUserUseCase extends SummerAdBaseUseCase<SummerAdReq, SummerAdInitUserEntity> {

    @Override
    protected Observable buildUseCaseObservable(SummerAdReq params) {
        return SummerAdNetServiceGenerator.createService(SummerAdPostService.class).postInitUser(params);
    }
}
