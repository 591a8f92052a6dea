/*
 * Adapts UserRepo.postBirthdayGreetingReply to the UseCase base. It sends a StringReq and returns
 * the repository's Observable without mapping it, with the result type left as Object.
 */
package cn.galtalor.summer.feature.birthdaygreetings.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostBirthdayGreetingReplyUseCase extends UseCase<StringReq, Object> {

    UserRepo repo;

    @Inject
    public PostBirthdayGreetingReplyUseCase(UserRepo repo) {
        super();
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(StringReq params) {
        return repo.postBirthdayGreetingReply(params);
    }
}
