/*
 * Reports an app error log by passing the StringReq unchanged to UsersRepo.postErrorLog and
 * returning its Observable. The result type is Object, so subscribers get no typed response.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.login.data.UsersRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostAppErrorLogUseCase extends UseCase<StringReq, Object> {

    UsersRepo repo;

    @Inject
    public PostAppErrorLogUseCase(UsersRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(StringReq params) {
        return repo.postErrorLog(params);
    }
}
