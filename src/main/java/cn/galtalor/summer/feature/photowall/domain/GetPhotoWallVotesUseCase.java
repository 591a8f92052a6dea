/*
 * Loads a page of vote history for a photo wall, taking an IdPageReq and typed to yield a list of
 * VotesHistory through the repository's getPhotoWallVotes.
 */
package cn.galtalor.summer.feature.photowall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.photowall.model.VotesHistory;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetPhotoWallVotesUseCase extends UseCase<IdPageReq, List<VotesHistory>> {
    CommonRepo repo;

    @Inject
    public GetPhotoWallVotesUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * The request goes to the repository as is and its Observable is returned directly, with no
     * mapping in between.
     */
    @Override
    protected Observable buildUseCaseObservable(IdPageReq args) {
        return repo.getPhotoWallVotes(args);
    }
}
