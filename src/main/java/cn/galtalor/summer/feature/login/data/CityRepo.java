/*
 * Repository whose single method returns CityService's city-list Observable as is, with no
 * mapping, leaving subscription to the caller.
 */
package cn.galtalor.summer.feature.login.data;

import static cn.galtalor.summer.base.data.ServiceGenerator.createService;

import cn.galtalor.summer.feature.login.presentation.model.resp.CityResp;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CityRepo {
    @Inject
    public CityRepo() {
    }


    public Observable<List<CityResp>> getCities() {
        return createService(CityService.class).cities();

    }
}
