/*
 * Returns the Observable from CommonRepo.getRedeemSummerCoinConfig as a SummerCoinRedeemConfig
 * stream. It uses the same result type as GetPointsRedeemSummerCoinsConfigUseCase, but it calls
 * the repository method without the points prefix.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.invitefriends.model.SummerCoinRedeemConfig;

import javax.inject.Inject;

import rx.Observable;

public class GetRedeemSummerCoinsConfigUseCase extends UseCase<DefaultReq, SummerCoinRedeemConfig> {
    CommonRepo repo;

    @Inject
    public GetRedeemSummerCoinsConfigUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * DefaultReq is ignored, so every execution issues the same repository call.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getRedeemSummerCoinConfig();
    }
}
