/*
 * Adapts UserRepo.getReceivedBirthdayGreetings to the UseCase base, turning a PageReq into the
 * repository's Observable for a list of BirthdayGreeting.
 */
package cn.galtalor.summer.feature.birthdaygreetings.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.birthdaygreetings.model.BirthdayGreeting;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetReceivedBirthdayGreetingsUseCase extends UseCase<PageReq, List<BirthdayGreeting>> {

    /**
     * A UserRepo, not the UsersRepo used by the birthday-user lookups.
     */
    UserRepo repo;

    @Inject
    public GetReceivedBirthdayGreetingsUseCase(UserRepo repo) {
        super();
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq params) {
        return repo.getReceivedBirthdayGreetings(params);
    }
}
