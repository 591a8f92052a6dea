/*
 * Retrieves the LuckyUserBean data via UserRepo.getLuckyUser(). The DefaultReq is never inspected,
 * and the repository's Observable passes through unchanged, so all filtering or shaping lives in
 * the repository.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.LuckyUserBean;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetLuckyUsersCase extends UseCase<DefaultReq, LuckyUserBean> {

    /**
     * Package-visible field, so code in this package can reach or replace the injected repository.
     */
    UserRepo userRepo;

    @Inject
    public GetLuckyUsersCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq req) {
        return userRepo.getLuckyUser();
    }
}
