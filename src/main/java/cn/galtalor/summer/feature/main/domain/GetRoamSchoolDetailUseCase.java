/*
 * Fetches roam school details through CommonRepo.getRoamSchoolDetails, taking an IdReq and
 * yielding an Observable typed for SimpleSchool.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.SimpleSchool;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class GetRoamSchoolDetailUseCase extends UseCase<IdReq, SimpleSchool> {
    CommonRepo repo;

    @Inject
    public GetRoamSchoolDetailUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * The IdReq is handed over as given; no id check happens here.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.getRoamSchoolDetails(idReq);
    }
}
