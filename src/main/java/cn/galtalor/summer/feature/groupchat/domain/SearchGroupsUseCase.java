/*
 * Runs a group search as a UseCase by handing the SearchReq to ConfigRepo.searchGroups and
 * returning its Observable, which is declared to yield a List of GroupChat.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.search.model.SearchReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SearchGroupsUseCase extends UseCase<SearchReq,List<GroupChat>> {
    /**
     * This is the main feature's ConfigRepo, not the GroupChatRepo that the other group-chat use
     * cases here take.
     */
    ConfigRepo repo;

    @Inject
    public SearchGroupsUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(SearchReq req) {
        return repo.searchGroups(req);
    }
}
