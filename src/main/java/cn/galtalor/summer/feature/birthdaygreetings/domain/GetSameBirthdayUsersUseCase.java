/*
 * Adapts UsersRepo.getSameBirthdayUsers to the UseCase base; it takes a GetSameBirthdayUsersReq
 * rather than a page request and yields the repository's Observable of User lists.
 */
package cn.galtalor.summer.feature.birthdaygreetings.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.birthdaygreetings.model.GetSameBirthdayUsersReq;
import cn.galtalor.summer.feature.login.data.UsersRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSameBirthdayUsersUseCase extends UseCase<GetSameBirthdayUsersReq, List<User>> {

    UsersRepo repo;

    @Inject
    public GetSameBirthdayUsersUseCase(UsersRepo repo) {
        super();
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetSameBirthdayUsersReq params) {
        return repo.getSameBirthdayUsers(params);
    }
}
