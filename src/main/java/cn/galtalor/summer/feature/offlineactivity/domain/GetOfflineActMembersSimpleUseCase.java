/*
 * Fetches a member list for the id carried in an IdReq. It calls the repository's
 * getOfflineActMembersSimple and returns that observable, which is declared to yield
 * SimpleGroupMember entries.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.model.SimpleGroupMember;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetOfflineActMembersSimpleUseCase extends UseCase<IdReq, List<SimpleGroupMember>> {
    OfflineActRepo repo;

    @Inject
    public GetOfflineActMembersSimpleUseCase(OfflineActRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.getOfflineActMembersSimple(req);
    }
}
