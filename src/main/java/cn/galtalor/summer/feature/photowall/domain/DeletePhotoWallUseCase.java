/*
 * Maps an id request onto the repository's deletePhotoWall call, exposed as a UseCase typed to a
 * PhotoWallItem result.
 */
package cn.galtalor.summer.feature.photowall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;

import javax.inject.Inject;

import rx.Observable;

public class DeletePhotoWallUseCase extends UseCase<IdReq, PhotoWallItem> {
    CommonRepo repo;

    @Inject
    public DeletePhotoWallUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * No checks or transformation happen here; the id request and the repository's Observable both
     * pass through untouched.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq args) {
        return repo.deletePhotoWall(args);
    }
}
