/*
 * Fetches invite information by returning the Observable from UserRepo.getInviteInfo as the
 * InviteInfo stream. The DefaultReq argument carries nothing this class reads.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.invitefriends.model.InviteInfo;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetInviteInfoUseCase extends UseCase<DefaultReq, InviteInfo> {
    UserRepo repo;

    @Inject
    public GetInviteInfoUseCase(UserRepo repo) {
        this.repo = repo;
    }

    /**
     * The request is ignored entirely, so any DefaultReq, null included, yields the same
     * repository call.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getInviteInfo();
    }
}
