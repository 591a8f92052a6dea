/*
 * Use case that removes collected stickers by id, handing the id request to the collect
 * repository's delete call and returning its observable.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import cn.galtalor.summer.base.domain.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class DeleteCollectSummerEmojiconUseCase extends UseCase<SummerEmojiconCollectIdsReq, Object> {

    SummerEmojiconsCollectRepo repo;

    @Inject
    public DeleteCollectSummerEmojiconUseCase(SummerEmojiconsCollectRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(SummerEmojiconCollectIdsReq ids) {

        // The repository sets the request's action type to "delete" before sending, so any action
        // type the caller set is overwritten.
        return repo.deleteCollectSummerEmojicon(ids);
    }
}
