/*
 * Requests a VIP redemption from CommonRepo by passing the id from an IdReq to redeemVIP, and
 * returns that Observable as a RedeemResult stream.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.invitefriends.model.RedeemResult;

import javax.inject.Inject;

import rx.Observable;

public class RedeemVIPUseCase extends UseCase<IdReq, RedeemResult> {
    CommonRepo repo;

    @Inject
    public RedeemVIPUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * Only the id field is used, so a null IdReq throws NullPointerException before the repository
     * is called.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.redeemVIP(idReq.getId());
    }
}
