/*
 * Adapts UserRepo.postBirthdayGreetings to the UseCase base: a PostBirthdayGreetingsReq is handed
 * to the repository, and its Observable is returned without change, typed only as Object.
 */
package cn.galtalor.summer.feature.birthdaygreetings.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.birthdaygreetings.model.PostBirthdayGreetingsReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostBirthdayGreetingsUseCase extends UseCase<PostBirthdayGreetingsReq, Object> {

    UserRepo repo;

    @Inject
    public PostBirthdayGreetingsUseCase(UserRepo repo) {
        super();
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostBirthdayGreetingsReq params) {
        return repo.postBirthdayGreetings(params);
    }
}
