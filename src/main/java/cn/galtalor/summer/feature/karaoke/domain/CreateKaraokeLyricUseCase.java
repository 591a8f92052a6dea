/*
 * Wraps KaraokeRepo.createKaraokeLyric as a UseCase, passing the request unchanged so the
 * Observable emits the Karaoke returned for the new lyric.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.karaoke.mode.CreateKaraokeLyricReq;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;

import javax.inject.Inject;

import rx.Observable;

public class CreateKaraokeLyricUseCase extends UseCase<CreateKaraokeLyricReq, Karaoke> {

    KaraokeRepo repo;

    @Inject
    public CreateKaraokeLyricUseCase(KaraokeRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable<Karaoke> buildUseCaseObservable(CreateKaraokeLyricReq req) {
        // Adds no operators of its own to the repository Observable.
        return repo.createKaraokeLyric(req);
    }
}
