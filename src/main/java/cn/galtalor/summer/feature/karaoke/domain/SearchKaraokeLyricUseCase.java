/*
 * Searches karaoke lyrics by song name and singer, forwarding the SearchLyricReq to
 * KaraokeRepo.searchKaraokeLyric and emitting the matching page as a List of Karaoke.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.feature.karaoke.mode.SearchLyricReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SearchKaraokeLyricUseCase extends UseCase<SearchLyricReq, List<Karaoke>> {

    KaraokeRepo repo;

    @Inject
    public SearchKaraokeLyricUseCase(KaraokeRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable<List<Karaoke>> buildUseCaseObservable(SearchLyricReq req) {
        // Paging comes from the request's limit and offset fields.
        return repo.searchKaraokeLyric(req);
    }
}
