/*
 * Use case that loads a Weibo user profile. buildUseCaseObservable forwards the request to
 * WBRepo.getUserInfo and returns that Observable unchanged.
 */
package cn.galtalor.summer.third.weibo;

import cn.galtalor.summer.base.domain.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class GetWBUserInfoUseCase extends UseCase<GetWBUserInfoReq, WBUserInfoRes> {

    private WBRepo repo;

    @Inject
    public GetWBUserInfoUseCase(WBRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetWBUserInfoReq req) {
        return repo.getUserInfo(req);
    }
}
