/*
 * Returns UserRepo.getCertNum unchanged as a UserCertNumBean stream. The DefaultReq is never
 * dereferenced, so a null argument does not fail here.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.UserCertNumBean;

import javax.inject.Inject;

import rx.Observable;

/**
 * @描述 身份认证.
 */

public class GetUserCertNumCase extends UseCase<DefaultReq, UserCertNumBean> {

    /**
     * Package-private and set once by the injected constructor.
     */
    UserRepo userRepo;

    @Inject
    public GetUserCertNumCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return userRepo.getCertNum();
    }

}
