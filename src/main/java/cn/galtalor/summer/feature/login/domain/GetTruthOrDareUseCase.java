/*
 * Fetches a TruthOrDare result through UserRepo and returns the repository's observable unchanged
 * as this use case's stream; only the request's type field is forwarded.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.TruthOrDare;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.GetTruthOrDareReq;

import javax.inject.Inject;

import rx.Observable;

public class GetTruthOrDareUseCase extends UseCase<GetTruthOrDareReq,TruthOrDare>{

    UserRepo userRepo;

    @Inject
    public GetTruthOrDareUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetTruthOrDareReq getTruthOrDareReq) {
        // Reads a field of the request, so a null request throws NullPointerException as soon as
        // the observable is built.
        return userRepo.getTruthOrDare(getTruthOrDareReq.type);
    }

}
