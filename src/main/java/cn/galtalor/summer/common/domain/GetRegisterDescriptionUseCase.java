/*
 * Loads the registration description from CommonRepo as an Observable of RegisterDescription.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.model.RegisterDescription;

import javax.inject.Inject;

import rx.Observable;

public class GetRegisterDescriptionUseCase extends UseCase<DefaultReq, RegisterDescription> {

    CommonRepo repo;

    @Inject
    public GetRegisterDescriptionUseCase(CommonRepo repo){
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        // The DefaultReq argument is not forwarded, because the repository call takes no
        // parameters.
        return repo.getRegisterDescription();
    }
}
