/*
 * Use case declared against the raw UseCase type, so its build hook takes any IReq and yields an
 * untyped Observable.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.IReq;

import rx.Observable;

public class DetailInfoUseCase extends UseCase {

    @Override
    protected Observable buildUseCaseObservable(IReq req) {
        return null;
    }
}
