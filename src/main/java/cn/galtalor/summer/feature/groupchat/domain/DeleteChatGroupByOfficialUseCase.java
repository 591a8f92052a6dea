/*
 * Takes an IdReq and forwards it unchanged to GroupChatRepo.deleteChatGroupByOfficial, returning
 * that Observable typed as GroupChat; it differs from DeleteChatGroupUseCase only in the
 * repository method it calls.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;

import javax.inject.Inject;

import rx.Observable;

public class DeleteChatGroupByOfficialUseCase extends UseCase<IdReq, GroupChat> {

    GroupChatRepo repo;

    @Inject
    public DeleteChatGroupByOfficialUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.deleteChatGroupByOfficial(req);
    }
}
