/*
 * Exposes the repository's photo-wall comment call as a UseCase that takes a StringReq and is
 * typed to yield a PhotoWallItem, so callers use it like every other use case.
 */
package cn.galtalor.summer.feature.photowall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;

import javax.inject.Inject;

import rx.Observable;

public class CommentPhotoWallUseCase extends UseCase<StringReq, PhotoWallItem> {
    CommonRepo repo;

    @Inject
    public CommentPhotoWallUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * Adds no work of its own: the request goes to commentPhotoWall unchanged and its Observable
     * is returned as is.
     */
    @Override
    protected Observable buildUseCaseObservable(StringReq args) {
        return repo.commentPhotoWall(args);
    }
}
