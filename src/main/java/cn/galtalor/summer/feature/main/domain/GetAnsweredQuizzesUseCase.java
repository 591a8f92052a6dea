/*
 * Fetches a page of answered quizzes by handing the PageReq to UserRepo.getAnsweredQuizzes and
 * returning that observable unchanged, with no operators added here.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAnsweredQuizzesUseCase extends UseCase<PageReq,List<Quizee>>{
    UserRepo userRepo;

    @Inject
    public GetAnsweredQuizzesUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq param) {
        // No check is made on param, so a null or out-of-range page reaches the repository exactly
        // as given.
        return userRepo.getAnsweredQuizzes(param);
    }
}
