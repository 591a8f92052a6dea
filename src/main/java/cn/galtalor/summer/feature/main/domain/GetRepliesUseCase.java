/*
 * Loads replies by sending a GetRepliesReq to RepliesRepo.getReplies, exposing the result as an
 * Observable typed for CommonTopic rather than a list of replies.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.RepliesRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetRepliesReq;

import javax.inject.Inject;

import rx.Observable;

public class GetRepliesUseCase extends UseCase<GetRepliesReq, CommonTopic> {
    RepliesRepo repliesRepo;

    @Inject
    public GetRepliesUseCase(RepliesRepo repliesRepo) {
        this.repliesRepo = repliesRepo;
    }

    /**
     * Forwards the request untouched; nothing here inspects or validates its fields.
     */
    @Override
    protected Observable buildUseCaseObservable(GetRepliesReq getRepliesReq) {
        return repliesRepo.getReplies(getRepliesReq);
    }
}
