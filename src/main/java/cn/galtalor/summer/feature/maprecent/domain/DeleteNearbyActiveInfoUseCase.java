/*
 * Use case whose observable is the user repository's delNearbyActiveInfo call. The DefaultReq
 * argument is ignored, the result type is plain Object, and the repository is
 * constructor-injected.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class DeleteNearbyActiveInfoUseCase extends UseCase<DefaultReq, Object> {
    UserRepo repo;

    @Inject
    public DeleteNearbyActiveInfoUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.delNearbyActiveInfo();
    }
}
