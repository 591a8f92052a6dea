/*
 * Loads one page of favourited WallQuestion entries by passing the PageReq unchanged to
 * UserRepo.getFavWallQuestions and returning that Observable; building it does not subscribe.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyFavWallQuestionUseCase extends UseCase<PageReq, List<WallQuestion>> {
    UserRepo userRepo;

    @Inject
    public GetMyFavWallQuestionUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return userRepo.getFavWallQuestions(req);
    }
}
