/*
 * Fetches one page of quizzes by passing a PageReq to UserRepo.getQuizzes, the login feature's
 * repository, not the QuizzesRepo that GetQuizzeUseCase uses.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetQuizzesUseCase extends UseCase<PageReq, List<Quizee>> {
    UserRepo userRepo;

    @Inject
    public GetQuizzesUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * No page bounds are checked here; the PageReq reaches the repository as given.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        return userRepo.getQuizzes(pageReq);
    }
}
