/*
 * Loads a page of notifications through UserRepo and returns them to the UseCase base class as an
 * Observable of a Notification list.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.Notification;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetNotificationsUseCase extends UseCase<PageReq, List<Notification>> {

    UserRepo userRepo;

    @Inject
    public GetNotificationsUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * Paging is carried entirely by the PageReq, which is forwarded to the repository unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        return userRepo.getNotifications(pageReq);
    }
}
