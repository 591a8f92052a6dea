/*
 * Fetches a page of photo-wall items through the repository, taking an IdPageReq and typed to
 * yield a list of PhotoWallItem.
 */
package cn.galtalor.summer.feature.photowall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetPhotoWallUseCase extends UseCase<IdPageReq, List<PhotoWallItem>> {
    CommonRepo repo;

    @Inject
    public GetPhotoWallUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * Delegates straight to getPhotoWall, so paging and any empty result are whatever the
     * repository's Observable produces.
     */
    @Override
    protected Observable buildUseCaseObservable(IdPageReq args) {
        return repo.getPhotoWall(args);
    }
}
