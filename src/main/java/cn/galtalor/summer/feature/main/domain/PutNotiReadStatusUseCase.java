/*
 * Wraps UserRepo.putNotiReadStatus as a UseCase that takes a PutNotiReadStatusReq and is typed to
 * produce a Notification.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.Notification;
import cn.galtalor.summer.feature.main.presentation.model.req.PutNotiReadStatusReq;

import javax.inject.Inject;

import rx.Observable;

public class PutNotiReadStatusUseCase extends UseCase<PutNotiReadStatusReq, Notification> {

    UserRepo userRepo;

    @Inject
    public PutNotiReadStatusUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PutNotiReadStatusReq params) {
        // Only the request's id reaches the repository; other fields are dropped, and null params
        // would fail on getId().
        return userRepo.putNotiReadStatus(params.getId());
    }
}
