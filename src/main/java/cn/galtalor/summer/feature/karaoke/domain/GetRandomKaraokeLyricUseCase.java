/*
 * Requests a page of recommended karaoke lyrics by forwarding the PageReq to
 * KaraokeRepo.getRandomKaraokeLyric and emitting the List of Karaoke it returns.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRandomKaraokeLyricUseCase extends UseCase<PageReq, List<Karaoke>> {

    KaraokeRepo repo;

    @Inject
    public GetRandomKaraokeLyricUseCase(KaraokeRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable<List<Karaoke>> buildUseCaseObservable(PageReq req) {
        // Takes the same PageReq input as the all-songs use case; only the repository method and
        // endpoint differ.
        return repo.getRandomKaraokeLyric(req);
    }
}
