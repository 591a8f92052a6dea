/*
 * Triggers a points-to-summer-coins redemption through CommonRepo.pointsRedeemSummerCoins and
 * returns that Observable as a RedeemSummerCoinsResult stream. The request carries no amount or
 * id, so nothing about the redemption is chosen here.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.invitefriends.model.RedeemSummerCoinsResult;

import javax.inject.Inject;

import rx.Observable;

public class PointsRedeemSummerCoinsUseCase extends UseCase<DefaultReq, RedeemSummerCoinsResult> {
    CommonRepo repo;

    @Inject
    public PointsRedeemSummerCoinsUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * The request is unused, so each execution makes the same parameterless repository call.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.pointsRedeemSummerCoins();
    }
}
