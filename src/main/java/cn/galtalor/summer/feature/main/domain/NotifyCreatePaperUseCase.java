/*
 * Hands the whole IdReq to UserRepo.notifyCreatePaper and returns its Observable. The result type
 * is Object, so subscribers get no typed payload.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class NotifyCreatePaperUseCase extends UseCase<IdReq, Object> {

    UserRepo repo;

    @Inject
    public NotifyCreatePaperUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq params) {
        return repo.notifyCreatePaper(params);
    }
}
