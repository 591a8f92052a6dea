/*
 * Mutes by id: the IdReq is sent to CommonRepo.mute, and the resulting Observable, typed only as
 * Object, is returned.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class MuteCommentUseCase extends UseCase<IdReq, Object> {

    CommonRepo repo;

    @Inject
    public MuteCommentUseCase(CommonRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.mute(idReq);
    }
}
