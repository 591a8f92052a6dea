/*
 * Deletes the vote on a reply by extracting the id from ReplyVotesReq and calling
 * RepliesRepo.deleteReplyVotes. The repo's observable becomes the use case stream, typed as
 * CommonTopic.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.RepliesRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.ReplyVotesReq;

import javax.inject.Inject;

import rx.Observable;

public class DeleteRepliesVotesUseCase extends UseCase<ReplyVotesReq, CommonTopic> {

    RepliesRepo repliesRepo;

    @Inject
    public DeleteRepliesVotesUseCase(RepliesRepo repliesRepo) {
        this.repliesRepo = repliesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(ReplyVotesReq replyVotesReq) {
        // getId() is unwrapped here, so the repo sees only the id, and a null request throws
        // before the repo call.
        return repliesRepo.deleteReplyVotes(replyVotesReq.getId());
    }

}
