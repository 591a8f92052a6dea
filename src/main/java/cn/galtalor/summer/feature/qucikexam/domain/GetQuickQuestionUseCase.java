/*
 * Adapts CommonRepo.getQuickQuestion to the UseCase base: buildUseCaseObservable takes an
 * IdPageReq and returns the repository's Observable, which yields a list of Question objects.
 */
package cn.galtalor.summer.feature.qucikexam.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.login.presentation.model.Question;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetQuickQuestionUseCase extends UseCase<IdPageReq, List<Question>> {
    CommonRepo repo;

    @Inject
    public GetQuickQuestionUseCase(CommonRepo repo) {
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(IdPageReq req) {
        return repo.getQuickQuestion(req);
    }
}
