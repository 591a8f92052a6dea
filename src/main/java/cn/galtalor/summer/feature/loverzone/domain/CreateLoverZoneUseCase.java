/*
 * Creates a lover zone by passing a StringReq to CommonRepo and returning the repository's
 * Observable. The injected constructor lets Dagger supply the repository.
 */
package cn.galtalor.summer.feature.loverzone.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;

import javax.inject.Inject;

import rx.Observable;

public class CreateLoverZoneUseCase extends UseCase<StringReq, LoverZoneInfo> {

    CommonRepo repo;

    @Inject
    public CreateLoverZoneUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * Delegates without changes: no mapping or checks happen here, so results and errors come
     * straight from repo.createLoverZone.
     */
    @Override
    protected Observable buildUseCaseObservable(StringReq params) {
        return repo.createLoverZone(params);
    }
}
