/*
 * Binds ad fetching to the base use case by returning the getAds call of a freshly created service
 * for the given request.
 */
package cn.galtalor.summer.summer_ad.net.UseCase;

import cn.galtalor.summer.summer_ad.model.SummerAdEntity;

import rx.Observable;

public class SummerAdGetAdsUseCase extends SummerAdBaseUseCase<SummerAdReq, SummerAdEntity> {

    @Override
    protected Observable buildUseCaseObservable(SummerAdReq params) {
        return SummerAdNetServiceGenerator.createService(SummerAdPostService.class).getAds(params);
    }


}
