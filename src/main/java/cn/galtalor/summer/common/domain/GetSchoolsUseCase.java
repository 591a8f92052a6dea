/*
 * Looks up schools for a NearbySchoolsReq: the request goes straight to SchoolRepo.getSchools, and
 * that Observable, declared for a List of SchoolResp, is returned as the use case's stream.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.SchoolRepo;
import cn.galtalor.summer.feature.login.presentation.model.resp.SchoolResp;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbySchoolsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSchoolsUseCase extends UseCase<NearbySchoolsReq, List<SchoolResp>> {

    SchoolRepo repo;

    @Inject
    public GetSchoolsUseCase(SchoolRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(NearbySchoolsReq nearbySchoolsReq) {
        return repo.getSchools(nearbySchoolsReq);
    }

}
