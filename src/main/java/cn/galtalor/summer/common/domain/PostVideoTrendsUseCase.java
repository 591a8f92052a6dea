/*
 * Posts a VideoTrendsReq through CommonRepo.postVideoTrends and declares VideoTrendsInfo as its
 * result, the same result type that PostVideoTrendsVoteUseCase declares.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.common.model.req.VideoTrendsReq;

import javax.inject.Inject;

import rx.Observable;

public class PostVideoTrendsUseCase extends UseCase<VideoTrendsReq, VideoTrendsInfo> {

    CommonRepo repo;

    @Inject
    public PostVideoTrendsUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(VideoTrendsReq req) {
        return repo.postVideoTrends(req);
    }
}
