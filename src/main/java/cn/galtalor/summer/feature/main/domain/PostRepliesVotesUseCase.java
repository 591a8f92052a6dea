/*
 * Posts a vote on a reply by taking the id out of ReplyVotesReq and passing it to
 * RepliesRepo.postReplyVotes; results are declared as CommonTopic.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.RepliesRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.ReplyVotesReq;

import javax.inject.Inject;

import rx.Observable;

public class PostRepliesVotesUseCase extends UseCase<ReplyVotesReq,CommonTopic> {

    RepliesRepo repliesRepo ;

    @Inject
    public PostRepliesVotesUseCase(RepliesRepo repliesRepo) {
        this.repliesRepo = repliesRepo;
    }

    /**
     * A null request throws NullPointerException at getId() before the repo is reached.
     */
    @Override
    protected Observable buildUseCaseObservable(ReplyVotesReq req) {
        return repliesRepo.postReplyVotes(req.getId());
    }
}
