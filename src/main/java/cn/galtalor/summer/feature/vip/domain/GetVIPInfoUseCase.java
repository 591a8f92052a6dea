/*
 * Use case that fetches VIP info from CommonRepo as the Observable the UseCase base class asks
 * for.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.vip.model.VIPInfo;

import javax.inject.Inject;

import rx.Observable;

public class GetVIPInfoUseCase extends UseCase<DefaultReq, VIPInfo> {

    CommonRepo repo;

    @Inject
    public GetVIPInfoUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq req) {
        return repo.getVIPInfo(req);
    }
}
