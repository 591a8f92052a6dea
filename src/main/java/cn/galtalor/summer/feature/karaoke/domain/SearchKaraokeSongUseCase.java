/*
 * Use case whose observable, built per request, is the repo's karaoke song search for the given
 * SearchReq; the injected constructor supplies that repo.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.karaoke.mode.KaraokeSong;
import cn.galtalor.summer.feature.search.model.SearchReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SearchKaraokeSongUseCase extends UseCase<SearchReq, List<KaraokeSong>> {

    @Inject
    public SearchKaraokeSongUseCase(KaraokeRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(SearchReq req) {
        return repo.searchKaraokeSong(req);
    }


    /**
     * Set once in the constructor and read by buildUseCaseObservable on each request.
     */
    KaraokeRepo repo;
}
