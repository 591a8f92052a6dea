/*
 * Fetches a page of summer coin records by passing the PageReq untouched to
 * CommonRepo.getSummerCoinsRecord and exposing its Observable as a List of SummerCoinRecordItem.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.invitefriends.model.SummerCoinRecordItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSummerCoinsRecordUseCase extends UseCase<PageReq, List<SummerCoinRecordItem>> {
    CommonRepo repo;

    @Inject
    public GetSummerCoinsRecordUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * No validation happens here; page bounds and a null pageReq are whatever the repository makes
     * of them.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        return repo.getSummerCoinsRecord(pageReq);
    }
}
