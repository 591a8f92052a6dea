/*
 * Forwards an UpdateQuizzeReq to UserRepo.updateQuizze, with UpdateQuizzeRes as the declared
 * result. The constructor sets the repository, and the class holds nothing else.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.UpdateQuizzeReq;
import cn.galtalor.summer.feature.main.presentation.model.res.UpdateQuizzeRes;

import javax.inject.Inject;

import rx.Observable;

public class UpdateQuizzeUseCase extends UseCase<UpdateQuizzeReq,UpdateQuizzeRes> {
    UserRepo userRepo;
    @Inject
    public UpdateQuizzeUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(UpdateQuizzeReq arg) {
        // Adds no mapping or scheduling here, so the result and any error come straight from
        // UserRepo.updateQuizze.
        return userRepo.updateQuizze(arg);
    }


}
