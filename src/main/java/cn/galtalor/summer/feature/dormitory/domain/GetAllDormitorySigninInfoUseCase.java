/*
 * Fetches dormitory sign-in records, typed as a List of DormitorySignInfo, by handing an IdPageReq
 * to the injected CommonRepo and returning its Observable.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.dormitory.model.DormitorySignInfo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Get Dormitory Attendance information
 *
 */
public class GetAllDormitorySigninInfoUseCase extends UseCase<IdPageReq, List<DormitorySignInfo>> {
    CommonRepo repo;

    @Inject
    public GetAllDormitorySigninInfoUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdPageReq idPageReq) {
        // The IdPageReq reaches the repository untouched; this method adds no checks or filtering
        // of its own.
        return repo.getAllDormitorySigninInfo(idPageReq);
    }
}
