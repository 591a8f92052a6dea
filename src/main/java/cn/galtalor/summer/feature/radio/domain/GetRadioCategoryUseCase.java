/*
 * Use case that loads every radio category by delegating to RadioRepo.getAllCategories and
 * returning that Observable unchanged.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.radio.model.RadioCategory;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRadioCategoryUseCase extends UseCase<DefaultReq, List<RadioCategory>> {

    RadioRepo repo;

    @Inject
    public GetRadioCategoryUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq aDefaultReq) {
        // The DefaultReq is forwarded, but RadioRepo never reads it, so every request yields the
        // same category list.
        return repo.getAllCategories(aDefaultReq);
    }
}
