/*
 * Lists video posts by forwarding an IdPageReq to CommonRepo, exposed as a UseCase yielding a list
 * of VideoTrendsInfo.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.common.model.req.IdPageReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllVideoTrendsUseCase extends UseCase<IdPageReq, List<VideoTrendsInfo>> {
    CommonRepo repo;

    @Inject
    public GetAllVideoTrendsUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * Adds no logic; the paging request goes straight to the repo, whose stream is returned.
     */
    @Override
    protected Observable buildUseCaseObservable(IdPageReq idPageReq) {
        return repo.getAllVideoTrends(idPageReq);
    }

}
