/*
 * Turns a request to join a chat group into a use case: buildUseCaseObservable passes the
 * ApplyGroupReq unchanged to GroupChatRepo.applyChatGroup and returns its Observable, with the
 * result typed only as Object.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.ApplyGroupReq;

import javax.inject.Inject;

import rx.Observable;

public class ApplyChatGroupUseCase extends UseCase<ApplyGroupReq, Object> {

    GroupChatRepo repo;

    @Inject
    public ApplyChatGroupUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(ApplyGroupReq applyGroupReq) {
        return repo.applyChatGroup(applyGroupReq);
    }
}
