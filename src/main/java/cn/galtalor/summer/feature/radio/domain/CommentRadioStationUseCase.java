/*
 * Exposes commenting on a radio station as a use case that takes a CommentReq and is typed to
 * yield a Comment.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;

import javax.inject.Inject;

import rx.Observable;

public class CommentRadioStationUseCase extends UseCase<CommentReq, Comment> {
    RadioRepo repo;

    @Inject
    public CommentRadioStationUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    /**
     * Hands the request straight to the repository and returns its Observable unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(CommentReq req) {
        return repo.commentRadioStation(req);
    }
}
