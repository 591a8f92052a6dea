/*
 * Passes the NearbySchoolsReq unchanged to NearbyRepo.getNearbySchools and returns that
 * observable, typed as a list of School. The repository comes from the main feature's data package
 * even though this class sits in the login domain package.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbySchoolsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * @类描述 附近的大学用例
 */
public class NearbySchoolsUseCase extends UseCase<NearbySchoolsReq, List<School>> {

    private NearbyRepo mRepo;

    @Inject
    public NearbySchoolsUseCase(NearbyRepo repo) {
        mRepo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(NearbySchoolsReq nearbySchoolsReq) {
        return mRepo.getNearbySchools(nearbySchoolsReq);
    }
}
