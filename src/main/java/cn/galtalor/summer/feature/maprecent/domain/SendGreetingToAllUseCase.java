/*
 * Forwards the IdReq unchanged to UserRepo.sendGreetingToAll and returns that observable, with a
 * declared result type of User. The repository comes from the injected constructor, and the
 * request is not checked here.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class SendGreetingToAllUseCase extends UseCase<IdReq, User>{
    UserRepo repo;
    @Inject
    public SendGreetingToAllUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.sendGreetingToAll(idReq);
    }
}
