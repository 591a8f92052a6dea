/*
 * Casts a vote on a photo-wall entry by passing an IdReq to the repository's votePhotoWall,
 * exposed as a UseCase typed to a PhotoWallItem result.
 */
package cn.galtalor.summer.feature.photowall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;

import javax.inject.Inject;

import rx.Observable;

public class PostPhotoWallVoteUseCase extends UseCase<IdReq, PhotoWallItem> {
    CommonRepo repo;

    @Inject
    public PostPhotoWallVoteUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * Pure delegation: the method adds no logic and returns the repository's Observable unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq args) {
        return repo.votePhotoWall(args);
    }
}
