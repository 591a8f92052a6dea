/*
 * Supplies the city list as a domain use case. Its build hook returns CityRepo.getCities()
 * unchanged, and the repository arrives through the injected constructor.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.CityRepo;
import cn.galtalor.summer.feature.login.presentation.model.resp.CityResp;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CityUseCase extends UseCase<DefaultReq, List<CityResp>> {
    private CityRepo cityRepo;

    @Inject
    public CityUseCase(CityRepo cityRepo) {
        this.cityRepo = cityRepo;
    }


    @Override
    protected Observable buildUseCaseObservable(DefaultReq req) {
        return cityRepo.getCities();
    }
}
