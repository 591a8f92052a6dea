/*
 * Use case that fetches the log configuration by handing the request to the config repository and
 * returning the repository's observable as its result stream.
 */
package cn.galtalor.summer.feature.statistics;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetAliYunConfigUseCase extends UseCase<DefaultReq, AliYunLogConfig> {
    ConfigRepo repo;

    @Inject
    public GetAliYunConfigUseCase(ConfigRepo repo) {
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        // The request goes through unchanged, so what the observable emits depends only on the
        // repository.
        return repo.getAliYunConfig(defaultReq);
    }
}
