/*
 * Adapts BBSRepo.postBBSVotes to the UseCase shape, taking a PostBBSVotesReq and returning the
 * repository's Observable with an Object result type.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSVotesReq;

import javax.inject.Inject;

import rx.Observable;

public class PostBBSVotesUseCase extends UseCase<PostBBSVotesReq, Object> {
    BBSRepo bbsRepo;

    @Inject
    public PostBBSVotesUseCase(BBSRepo bbsRepo) {
        this.bbsRepo = bbsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostBBSVotesReq request) {
        // Nothing is transformed; the request passes straight through.
        return bbsRepo.postBBSVotes(request);
    }
}
