/*
 * Fetches replies as a list of CommonTopic. It takes the same GetCommonCommentsReq as the
 * replies-comments use case but sends it to TopicRepo.getReplies instead of RepliesRepo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.TopicRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetTopicRepliesUseCase extends UseCase<GetCommonCommentsReq, List<CommonTopic>> {
    TopicRepo repo;

    @Inject
    public GetTopicRepliesUseCase(TopicRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetCommonCommentsReq params) {
        // The request is passed through whole, and the repository's Observable is returned with no
        // mapping added.
        return repo.getReplies(params);
    }
}
