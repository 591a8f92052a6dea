/*
 * Triggers a summer coin redemption through CommonRepo.redeemSummerCoins and returns that
 * Observable as a RedeemSummerCoinsResult stream. It shares its result type with
 * PointsRedeemSummerCoinsUseCase but calls a different repository method.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.invitefriends.model.RedeemSummerCoinsResult;

import javax.inject.Inject;

import rx.Observable;

public class RedeemSummerCoinsUseCase extends UseCase<DefaultReq, RedeemSummerCoinsResult> {
    CommonRepo repo;

    @Inject
    public RedeemSummerCoinsUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * DefaultReq is never read, so the repository call is the same on every execution.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.redeemSummerCoins();
    }
}
