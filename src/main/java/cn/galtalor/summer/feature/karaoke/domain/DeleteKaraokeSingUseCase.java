/*
 * Deletes a karaoke sing by passing the IdReq to KaraokeRepo.deleteKaraokeSing, whose Observable
 * carries the server's untyped response as Object.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class DeleteKaraokeSingUseCase extends UseCase<IdReq, Object> {

    KaraokeRepo repo;

    @Inject
    public DeleteKaraokeSingUseCase(KaraokeRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable(IdReq req) {
        // Only the id of the request is used downstream.
        return repo.deleteKaraokeSing(req);
    }
}
