/*
 * Wraps the repository's createPhotoWall call as a UseCase that takes an AddPhotoWallPicReq and is
 * typed to yield the new PhotoWallItem.
 */
package cn.galtalor.summer.feature.photowall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.photowall.model.AddPhotoWallPicReq;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;

import javax.inject.Inject;

import rx.Observable;

public class CreatePhotoWallUseCase extends UseCase<AddPhotoWallPicReq, PhotoWallItem> {
    /**
     * Set only by the injected constructor, and left package-visible rather than private.
     */
    CommonRepo repo;

    @Inject
    public CreatePhotoWallUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * Passes the request straight to the repository and returns its Observable unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(AddPhotoWallPicReq args) {
        return repo.createPhotoWall(args);
    }
}
