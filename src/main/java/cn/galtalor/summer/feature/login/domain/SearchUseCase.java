/*
 * Runs a user search as a UseCase by passing the IdPageReq query to UsersRepo.searchUser.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.login.data.UsersRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SearchUseCase extends UseCase<IdPageReq, List<User>> {
    /**
     * Has package-private access, so classes in this package can read or replace it after
     * construction.
     */
    UsersRepo repo;

    @Inject
    public SearchUseCase(UsersRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdPageReq query) {
        return repo.searchUser(query);
    }
}
