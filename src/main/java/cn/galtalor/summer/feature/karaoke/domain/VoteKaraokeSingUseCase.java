/*
 * Use case that turns an IdReq into the repo's voteKaraokeSing observable; results are typed as
 * plain Object, so callers get whatever the repo emits.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class VoteKaraokeSingUseCase extends UseCase<IdReq, Object> {

    @Inject
    public VoteKaraokeSingUseCase(KaraokeRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.voteKaraokeSing(req);
    }

    KaraokeRepo repo;
}
