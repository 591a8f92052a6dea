/*
 * Use case that sends a new order for collected stickers by id through the collect repository and
 * returns the result observable.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import cn.galtalor.summer.base.domain.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class SortCollectedSummerEmojiconsUseCase extends UseCase<SummerEmojiconCollectIdsReq, Object> {

    private SummerEmojiconsCollectRepo repo;

    @Inject
    public SortCollectedSummerEmojiconsUseCase(SummerEmojiconsCollectRepo repo) {
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(SummerEmojiconCollectIdsReq ids) {
        // The repository marks the request with the action type "sort" before sending, replacing
        // any value already set.
        return repo.soreCollectSummerEmojicon(ids);
    }
}
