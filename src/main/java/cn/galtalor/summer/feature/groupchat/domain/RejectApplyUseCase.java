/*
 * Wraps GroupChatRepo.rejectApply as a UseCase. The injected repo receives the PassApplyGroupReq
 * unchanged, and its Observable becomes this use case's result stream.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.PassApplyGroupReq;

import javax.inject.Inject;

import rx.Observable;

public class RejectApplyUseCase extends UseCase<PassApplyGroupReq,Object> {
    GroupChatRepo repo;
    @Inject
    public RejectApplyUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PassApplyGroupReq req) {
        return repo.rejectApply(req);
    }
}
