/*
 * Binds device registration to the base use case by returning the postInit call of a freshly
 * created service.
 */
package cn.galtalor.summer.summer_ad.net.UseCase;

import cn.galtalor.summer.summer_ad.model.SummerAdInitDeviceEntity;

import rx.Observable;

public class SummerAdInitUseCase extends SummerAdBaseUseCase<SummerAdReq, SummerAdInitDeviceEntity> {

    @Override
    protected Observable buildUseCaseObservable(SummerAdReq params) {
        return SummerAdNetServiceGenerator.createService(SummerAdPostService.class).postInit(params);
    }
}
