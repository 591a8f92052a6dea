/*
 * Returns the Observable from CommonRepo.getPointsRedeemSummerCoinConfig as a
 * SummerCoinRedeemConfig stream. It shares that result type with GetRedeemSummerCoinsConfigUseCase
 * but reads a different repository method, so the two are not interchangeable.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.invitefriends.model.SummerCoinRedeemConfig;

import javax.inject.Inject;

import rx.Observable;

public class GetPointsRedeemSummerCoinsConfigUseCase extends UseCase<DefaultReq, SummerCoinRedeemConfig> {
    CommonRepo repo;

    @Inject
    public GetPointsRedeemSummerCoinsConfigUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * The request is not read, so the returned stream depends only on the repository.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getPointsRedeemSummerCoinConfig();
    }
}
