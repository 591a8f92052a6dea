/*
 * Signs in through CommonRepo.signIn and declares SignInResp as its result. The DefaultReq
 * parameter is never read.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.model.SignInResp;

import javax.inject.Inject;

import rx.Observable;

public class SignInUseCase extends UseCase<DefaultReq, SignInResp> {

    CommonRepo repo;

    @Inject
    public SignInUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq req) {
        return repo.signIn();
    }
}
