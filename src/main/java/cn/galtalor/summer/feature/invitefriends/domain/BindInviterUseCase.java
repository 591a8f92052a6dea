/*
 * Asks UserRepo to bind an inviter by passing the id taken from an IdReq, and returns the
 * repository's Observable unchanged as this use case's BindResult stream.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.invitefriends.model.BindResult;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class BindInviterUseCase extends UseCase<IdReq, BindResult> {
    UserRepo repo;

    @Inject
    public BindInviterUseCase(UserRepo repo) {
        this.repo = repo;
    }

    /**
     * Only the id is read from the request, so a null IdReq throws NullPointerException before the
     * repository is reached.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq inviterId) {
        return repo.bindInviter(inviterId.getId());
    }
}
