/*
 * Fetches relationships from UserRepo.getRelationships and emits them as an Observable typed for
 * RelationshipRes; the request type carries nothing the call uses.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.res.RelationshipRes;

import javax.inject.Inject;

import rx.Observable;

public class GetRelationsUseCase extends UseCase<DefaultReq, RelationshipRes> {
    UserRepo userRepo;

    @Inject
    public GetRelationsUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * The DefaultReq is never read, so its value, even null, does not change the call made.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return userRepo.getRelationships();
    }
}
