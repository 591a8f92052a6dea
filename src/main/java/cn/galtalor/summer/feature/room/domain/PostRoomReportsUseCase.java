/*
 * Submits a room report by handing the whole PostReportsReq, unchanged, to
 * UsersRepo.postRoomReports; the use case reads no field itself and exposes the response untyped
 * as Object.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostReportsReq;

import javax.inject.Inject;

import rx.Observable;

public class PostRoomReportsUseCase extends UseCase<PostReportsReq,Object> {

    UsersRepo usersRepo;

    @Inject
    public PostRoomReportsUseCase(UsersRepo usersRepo) {
        this.usersRepo = usersRepo;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable(PostReportsReq data) {
        return usersRepo.postRoomReports(data);
    }
}
