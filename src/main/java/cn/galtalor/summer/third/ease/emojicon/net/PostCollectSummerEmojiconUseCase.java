/*
 * Use case that collects one sticker, sending its id, URL and image type to the collect repository
 * and emitting the saved entity returned by the server.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;

import javax.inject.Inject;

import rx.Observable;

public class PostCollectSummerEmojiconUseCase extends UseCase<SummerEmojiconCollectReq, SummerEmojiconEntity> {

    SummerEmojiconsCollectRepo repo;

    @Inject
    public PostCollectSummerEmojiconUseCase(SummerEmojiconsCollectRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(SummerEmojiconCollectReq req) {
        // The request is forwarded unchanged; the observable emits a single entity type as
        // declared by the repository.
        return repo.postCollectSummerEmojicon(req);
    }
}
