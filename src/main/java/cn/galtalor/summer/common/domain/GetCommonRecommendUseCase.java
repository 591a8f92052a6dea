/*
 * Fetches a CommonRecommend result for an IdPageReq through UserRepo rather than CommonRepo,
 * wrapped as a UseCase.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetCommonRecommendUseCase extends UseCase<IdPageReq, CommonRecommend> {
    UserRepo repo;

    @Inject
    public GetCommonRecommendUseCase(UserRepo repo) {
        this.repo = repo;
    }

    /**
     * The request goes unchanged to the repo, and the repo's stream is returned as is.
     */
    @Override
    protected Observable buildUseCaseObservable(IdPageReq req) {
        return repo.getCommonRecommend(req);
    }

}
