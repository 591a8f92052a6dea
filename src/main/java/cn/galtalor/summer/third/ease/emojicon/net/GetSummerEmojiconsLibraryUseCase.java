/*
 * Use case that loads the full sticker library for a given request through the library repository
 * and returns its observable list.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSummerEmojiconsLibraryUseCase extends UseCase<SummerEmojiconsReq, List<SummerEmojiconEntity>> {

    SummerEmojiconsRepo repo;

    @Inject
    public GetSummerEmojiconsLibraryUseCase(SummerEmojiconsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(SummerEmojiconsReq req) {
        // The request is passed on unchanged; this class adds no paging or filtering of its own.
        return repo.getAllSummerEmojicons(req);
    }
}
