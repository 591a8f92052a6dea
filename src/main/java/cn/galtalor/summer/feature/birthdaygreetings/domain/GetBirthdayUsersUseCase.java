/*
 * Adapts UsersRepo.getBirthdayUsers to the UseCase base: a PageReq goes in, and the repository's
 * Observable, typed for a list of BirthdayUser, is returned unchanged.
 */
package cn.galtalor.summer.feature.birthdaygreetings.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.birthdaygreetings.model.BirthdayUser;
import cn.galtalor.summer.feature.login.data.UsersRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetBirthdayUsersUseCase extends UseCase<PageReq, List<BirthdayUser>> {

    UsersRepo repo;

    @Inject
    public GetBirthdayUsersUseCase(UsersRepo repo) {
        super();
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq params) {
        return repo.getBirthdayUsers(params);
    }
}
