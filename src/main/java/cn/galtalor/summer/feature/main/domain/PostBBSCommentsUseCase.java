/*
 * Exposes BBSRepo's comment posting as a UseCase that takes a PostBBSCommentsReq and is typed to
 * emit a Comment, adding no logic of its own.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSCommentsReq;

import javax.inject.Inject;

import rx.Observable;

public class PostBBSCommentsUseCase extends UseCase<PostBBSCommentsReq, Comment> {
    BBSRepo bbsRepo;

    @Inject
    public PostBBSCommentsUseCase(BBSRepo bbsRepo) {
        this.bbsRepo = bbsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostBBSCommentsReq req) {
        // The request goes to the repository unchanged, with no null check here.
        return bbsRepo.postBBSComments(req);
    }
}
