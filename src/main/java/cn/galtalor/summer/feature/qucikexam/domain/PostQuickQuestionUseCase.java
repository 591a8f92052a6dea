/*
 * Sends a QuickAnswer through CommonRepo.postQuickQuestion; buildUseCaseObservable returns the
 * repository's Observable, whose result is typed only as Object.
 */
package cn.galtalor.summer.feature.qucikexam.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.qucikexam.model.QuickAnswer;

import javax.inject.Inject;

import rx.Observable;

public class PostQuickQuestionUseCase extends UseCase<QuickAnswer, Object> {
    CommonRepo repo;

    @Inject
    public PostQuickQuestionUseCase(CommonRepo repo) {
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(QuickAnswer req) {
        return repo.postQuickQuestion(req);
    }
}
