/*
 * Posts a comment on an interest-group post. InterestGroupRepo.postComments takes the post id from
 * the CommentReq and sends the whole request as the body, and this class returns the resulting
 * Observable of the created Comment unchanged.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;

import javax.inject.Inject;

import rx.Observable;

public class PostInterestTopicCommentsUseCase extends UseCase<CommentReq, Comment> {
    InterestGroupRepo repo;

    @Inject
    public PostInterestTopicCommentsUseCase(InterestGroupRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CommentReq req) {
        return repo.postComments(req);
    }
}
