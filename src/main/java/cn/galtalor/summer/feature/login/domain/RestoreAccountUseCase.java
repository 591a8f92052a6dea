/*
 * Exposes account restoration as a UseCase whose stream comes straight from
 * AuthRepo.restoreAccount.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.login.data.AuthRepo;

import javax.inject.Inject;

import rx.Observable;

/**
 * 恢复账号
 */
public class RestoreAccountUseCase extends UseCase<IdReq, User> {

    private AuthRepo mAuthRepo;

    @Inject
    public RestoreAccountUseCase(AuthRepo authRepo) {
        this.mAuthRepo = authRepo;
    }

    /**
     * Returns the repository's Observable unchanged, adding no mapping, filtering or scheduling of
     * its own.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return mAuthRepo.restoreAccount();
    }
}
