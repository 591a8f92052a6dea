/*
 * Fetches a list of SelfQA entries for a StringReq: the request is passed unchanged to
 * CommonRepo.getSelfQAList, and its Observable is returned as the result stream.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.main.presentation.model.SelfQA;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSelfQAListUseCase extends UseCase<StringReq, List<SelfQA>> {

    CommonRepo repo;

    @Inject
    public GetSelfQAListUseCase(CommonRepo repo){
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(StringReq stringReq) {
        return repo.getSelfQAList(stringReq);
    }
}
