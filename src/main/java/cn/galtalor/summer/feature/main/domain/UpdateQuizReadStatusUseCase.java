/*
 * Sends an UpdateQuizReadStatusReq through UserRepo.updateQuizReadStatus. The declared result is
 * UpdateQuizzeRes, the same response type UpdateQuizzeUseCase uses. The UserRepo comes from the
 * login feature's data package.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.UpdateQuizReadStatusReq;
import cn.galtalor.summer.feature.main.presentation.model.res.UpdateQuizzeRes;

import javax.inject.Inject;

import rx.Observable;

public class UpdateQuizReadStatusUseCase extends UseCase<UpdateQuizReadStatusReq, UpdateQuizzeRes> {
    UserRepo userRepo;

    @Inject
    public UpdateQuizReadStatusUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(UpdateQuizReadStatusReq arg) {
        // Delegates directly and returns the repository's Observable untouched, so error handling
        // and threading rest with UserRepo and the caller.
        return userRepo.updateQuizReadStatus(arg);
    }
}
