/*
 * Deletes one video post by handing an IdReq to CommonRepo, packaged as a UseCase that yields
 * VideoTrendsInfo.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class DelVideoTrendsUseCase extends UseCase<IdReq, VideoTrendsInfo> {
    CommonRepo repo;

    @Inject
    public DelVideoTrendsUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * Passes the request unchanged to the repo and returns its stream.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.delVideoTrends(idReq);
    }

}
