/*
 * Asks the server to add a member to an offline activity: the IdReq goes through
 * OfflineActRepo.joinOfflineAct, and the observable emits the GroupMember returned for it.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;

import javax.inject.Inject;

import rx.Observable;

public class JoinOfflineActUseCase extends UseCase<IdReq, GroupMember> {
    OfflineActRepo repo;

    @Inject
    public JoinOfflineActUseCase(OfflineActRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq data) {
        return repo.joinOfflineAct(data);
    }

}
