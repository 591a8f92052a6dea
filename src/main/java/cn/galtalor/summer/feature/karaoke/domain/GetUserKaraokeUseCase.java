/*
 * Pages through the karaoke sings of one user: the IdPageReq's id names the user and its limit and
 * offset choose the page in KaraokeRepo.getUserKaraokeSongs.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetUserKaraokeUseCase extends UseCase<IdPageReq, List<Karaoke>> {

    KaraokeRepo repo;

    @Inject
    public GetUserKaraokeUseCase(KaraokeRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable<List<Karaoke>> buildUseCaseObservable(IdPageReq req) {
        // Emits the page as one List.
        return repo.getUserKaraokeSongs(req);
    }
}
