/*
 * Sends an IdReq to CommonRepo.postVideoTrendsVote and declares VideoTrendsInfo as its result,
 * matching PostVideoTrendsUseCase.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class PostVideoTrendsVoteUseCase extends UseCase<IdReq, VideoTrendsInfo> {

    CommonRepo repo;

    @Inject
    public PostVideoTrendsVoteUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.postVideoTrendsVote(req);
    }
}
