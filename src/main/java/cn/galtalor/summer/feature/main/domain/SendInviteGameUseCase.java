/*
 * Turns a SendGameInviteReq into the Observable from ConfigRepo.sendInviteGame, typed as yielding
 * InviteGameRes. The repository comes in through the injected constructor.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.SendGameInviteReq;
import cn.galtalor.summer.feature.main.presentation.model.res.InviteGameRes;

import javax.inject.Inject;

import rx.Observable;

public class SendInviteGameUseCase extends UseCase<SendGameInviteReq, InviteGameRes> {
    ConfigRepo repo;

    @Inject
    public SendInviteGameUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(SendGameInviteReq arg) {
        // Passes the request straight to the repository and adds no operators, so emissions and
        // errors reach subscribers exactly as ConfigRepo produces them.
        return repo.sendInviteGame(arg);
    }
}
