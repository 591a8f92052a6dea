/*
 * Use case that loads the current user's collected stickers as a list by returning the collect
 * repository's fetch observable.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyCollectedSummerEmojiconsUseCase extends UseCase<IReq, List<SummerEmojiconEntity>> {

    SummerEmojiconsCollectRepo repo;

    @Inject
    public GetMyCollectedSummerEmojiconsUseCase(SummerEmojiconsCollectRepo repo) {
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(IReq iReq) {
        // The request argument is never read, so callers may pass null, as the keeper does.
        return repo.getMyCollectedSummerEmojicons();
    }
}
