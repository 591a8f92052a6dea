/*
 * Sends a StringReq through CommonRepo.postSelfQA. The UseCase type argument declares SelfQA as
 * the result.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.main.presentation.model.SelfQA;

import javax.inject.Inject;

import rx.Observable;

public class PostSelfQAUseCase extends UseCase<StringReq, SelfQA> {

    CommonRepo repo;

    @Inject
    public PostSelfQAUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(StringReq stringReq) {
        return repo.postSelfQA(stringReq);
    }

}
