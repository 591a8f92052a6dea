/*
 * Fetches one User by handing the GetUserReq unchanged to UsersRepo.getUser and returning that
 * Observable as is, with no mapping or checks in between.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserReq;

import javax.inject.Inject;

import rx.Observable;

public class GetUserUseCase extends UseCase<GetUserReq, User> {
    /**
     * Assigned once by the injected constructor and read on each build call.
     */
    UsersRepo usersRepo;

    @Inject
    public GetUserUseCase(UsersRepo usersRepo) {
        this.usersRepo = usersRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetUserReq params) {
        return usersRepo.getUser(params);
    }
}
