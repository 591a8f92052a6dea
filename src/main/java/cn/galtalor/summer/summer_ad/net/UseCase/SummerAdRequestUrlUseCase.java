/*
 * Use case that creates the Retrofit service on each build and posts to the URL carried in a
 * SummerAdUrlReq.
 */
package cn.galtalor.summer.summer_ad.net.UseCase;

import rx.Observable;

public class SummerAdRequestUrlUseCase extends SummerAdBaseUseCase<SummerAdUrlReq, String>{
    @Override
    protected Observable buildUseCaseObservable(SummerAdUrlReq req) {
        return SummerAdNetServiceGenerator.createService(SummerAdPostService.class).requestUrl(req.getUrl());
    }
}
