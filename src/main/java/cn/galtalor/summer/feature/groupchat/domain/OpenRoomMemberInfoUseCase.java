/*
 * Wraps GroupChatRepo.openRoomMemberInfo as a UseCase. A StringReq's two strings become the room
 * id and IM id of an open_info request, and the reply is untyped.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.StringReq;

import javax.inject.Inject;

import rx.Observable;

public class OpenRoomMemberInfoUseCase extends UseCase<StringReq, Object> {
    GroupChatRepo repo;

    @Inject
    public OpenRoomMemberInfoUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(StringReq req) {
        return repo.openRoomMemberInfo(req);
    }
}
