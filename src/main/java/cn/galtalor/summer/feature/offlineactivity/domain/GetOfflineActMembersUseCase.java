/*
 * Fetches members through the repository's getOfflineActMembers. The request is a
 * GetInterestTopicsReq from the interest group package and is passed through unchanged. The
 * observable is declared to yield a list of GroupMember.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestTopicsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetOfflineActMembersUseCase extends UseCase<GetInterestTopicsReq, List<GroupMember>> {
    OfflineActRepo repo;

    @Inject
    public GetOfflineActMembersUseCase(OfflineActRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetInterestTopicsReq req) {
        return repo.getOfflineActMembers(req);
    }
}
