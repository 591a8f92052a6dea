/*
 * Fetches top diary entries by passing a GetUserActivitiesReq to UsersRepo.getTopDiary; this
 * repository type is UsersRepo, not the UserRepo that the other user use cases here depend on.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.interestgroup.model.DiaryBean;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetTopDiaryUseCase extends UseCase<GetUserActivitiesReq, List<DiaryBean>> {
    UsersRepo repo;

    @Inject
    public GetTopDiaryUseCase(UsersRepo repo) {
        this.repo = repo;
    }

    /**
     * Forwards the request unchanged, with no check on its fields.
     */
    @Override
    protected Observable buildUseCaseObservable(GetUserActivitiesReq req) {
        return repo.getTopDiary(req);
    }
}
