/*
 * Loads a user's wall questions by forwarding the GetUserActivitiesReq unchanged to
 * UsersRepo.getUserWallQuestions and returning its Observable.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetUserWallQuestionUseCase extends UseCase<GetUserActivitiesReq, List<WallQuestion>> {

    UsersRepo userRepo;

    @Inject
    public GetUserWallQuestionUseCase(UsersRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetUserActivitiesReq params) {
        return userRepo.getUserWallQuestions(params);
    }
}
