/*
 * Loads a list of Comment for replies. The whole GetCommonCommentsReq goes to the injected
 * RepliesRepo, and that repository's Observable is returned unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.RepliesRepo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetTopicRepliesCommentsUseCase extends UseCase<GetCommonCommentsReq, List<Comment>>{
    RepliesRepo repo;
    @Inject
    public GetTopicRepliesCommentsUseCase(RepliesRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetCommonCommentsReq params) {
        // The request is not unpacked here, so any field it carries is read by the repository.
        return repo.getRepliesComments(params);
    }
}
