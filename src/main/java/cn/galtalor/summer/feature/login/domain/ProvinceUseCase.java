/*
 * Returns ProvinceRepo.getProvinces as a stream typed as a list of ProvinceResp. The call takes no
 * input, so the DefaultReq, named resultReq here, can be any value, including null, without
 * changing the request.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.ProvinceRepo;
import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * @类描述 请求获取省市县的用例
 */
public class ProvinceUseCase extends UseCase<DefaultReq, List<ProvinceResp>> {

    private ProvinceRepo provinceRepo;

    @Inject
    public ProvinceUseCase(ProvinceRepo provinceRepo) {
        this.provinceRepo = provinceRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq resultReq) {
        return provinceRepo.getProvinces();
    }

}
