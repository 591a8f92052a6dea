/*
 * Loads a LoveTree for an IdReq by passing the request unchanged to UsersRepo.getLoveTree and
 * returning that Observable; this class never subscribes to it.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.presentation.model.LoveTree;

import javax.inject.Inject;

import rx.Observable;

public class GetLoveTreeUseCase extends UseCase<IdReq, LoveTree> {
    /**
     * Set once by the injected constructor and read each time the Observable is built.
     */
    UsersRepo repo;

    @Inject
    public GetLoveTreeUseCase(UsersRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.getLoveTree(req);
    }
}
