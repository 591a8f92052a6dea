/*
 * Repository whose single method returns ProvinceService's province-list Observable unchanged,
 * adding no mapping and leaving subscription to the caller.
 */
package cn.galtalor.summer.feature.login.data;

import static cn.galtalor.summer.base.data.ServiceGenerator.createService;

import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ProvinceRepo {



    @Inject
    public ProvinceRepo() {
    }

    public Observable<List<ProvinceResp>> getProvinces() {
        return createService(ProvinceService.class).getProvinces();
    }
}
