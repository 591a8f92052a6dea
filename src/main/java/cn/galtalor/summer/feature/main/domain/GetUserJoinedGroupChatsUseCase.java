/*
 * Loads the group chats a user has joined, as a list of GroupChat. The IdPageReq goes whole to
 * UsersRepo.getJoinedGroupChats, and that Observable is returned unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.login.data.UsersRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetUserJoinedGroupChatsUseCase extends UseCase<IdPageReq, List<GroupChat>> {
    /**
     * Package-private and mutable, so code in this package can replace it after construction.
     */
    UsersRepo repo;
    @Inject
    public GetUserJoinedGroupChatsUseCase(UsersRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdPageReq params) {
        // Both the id and the paging values travel inside the request, and the repository reads
        // them.
        return repo.getJoinedGroupChats(params);
    }
}
