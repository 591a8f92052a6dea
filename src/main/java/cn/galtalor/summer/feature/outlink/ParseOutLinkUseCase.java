/*
 * Parses an external link by passing the string request straight to the common repository and
 * returning its observable unchanged.
 */
package cn.galtalor.summer.feature.outlink;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;

import javax.inject.Inject;

import rx.Observable;

public class ParseOutLinkUseCase extends UseCase<StringReq, OutLinkResp>{
    CommonRepo repo;

    @Inject
    public ParseOutLinkUseCase(CommonRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(StringReq requestValues) {
        return repo.parseOutLink(requestValues);
    }
}
