/*
 * Fetches a FuLiSheRes from an address chosen at run time. The service takes it through Retrofit's
 * @Url, so an absolute URL replaces the base URL, while a relative one is resolved against it.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.model.res.FuLiSheRes;

import javax.inject.Inject;

import rx.Observable;

public class FuLiSheRepo {

    @Inject
    public FuLiSheRepo() {
    }

    /**
     * req carries the URL to ask.
     */
    public Observable<FuLiSheRes> getUrl(IdReq req) {
        return ServiceGenerator.createService(FuLiSheService.class)
                .getUrl(req.getId());
    }
}
