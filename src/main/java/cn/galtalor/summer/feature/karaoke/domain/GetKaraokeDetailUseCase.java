/*
 * Loads one karaoke lyric by id, forwarding the IdReq to KaraokeRepo.getKaraokeDetail and emitting
 * the single Karaoke the service returns.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;

import javax.inject.Inject;

import rx.Observable;

public class GetKaraokeDetailUseCase extends UseCase<IdReq, Karaoke> {

    KaraokeRepo repo;

    @Inject
    public GetKaraokeDetailUseCase(KaraokeRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable<Karaoke> buildUseCaseObservable(IdReq req) {
        // The id fills a URL path segment downstream, so a null id fails.
        return repo.getKaraokeDetail(req);
    }
}
