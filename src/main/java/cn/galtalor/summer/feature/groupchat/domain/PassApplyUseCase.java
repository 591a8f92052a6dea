/*
 * Wraps GroupChatRepo.passApply as a UseCase. A PassApplyGroupReq's group id and application id
 * become a POST to that application's pass endpoint, and the reply is untyped.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.PassApplyGroupReq;

import javax.inject.Inject;

import rx.Observable;

public class PassApplyUseCase extends UseCase<PassApplyGroupReq, Object> {
    GroupChatRepo repo;

    @Inject
    public PassApplyUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PassApplyGroupReq req) {
        return repo.passApply(req);
    }
}
