/*
 * Fetches a page of the user's wall questions through UserRepo and gives the UseCase base class an
 * Observable of a WallQuestion list.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyWallQuestionUseCase extends UseCase<PageReq, List<WallQuestion>> {
    UserRepo userRepo;
    @Inject
    public GetMyWallQuestionUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * The PageReq goes to the repository unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        return userRepo.getWallQuestions(pageReq);
    }
}
