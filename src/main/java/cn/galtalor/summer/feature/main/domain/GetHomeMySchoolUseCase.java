/*
 * Loads the home-page information for the user's school by passing a GetBoardReq to
 * QuestionsRepo.getWallHomeMySchoolInfo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallHomeMyShoolInfo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBoardReq;

import javax.inject.Inject;

import rx.Observable;

public class GetHomeMySchoolUseCase extends UseCase<GetBoardReq, WallHomeMyShoolInfo> {

    QuestionsRepo questionsRepo;

    @Inject
    public GetHomeMySchoolUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    /**
     * The request goes through unchanged and the repository's Observable is returned as it is. The
     * raw type does not check the emitted items against WallHomeMyShoolInfo, so the repository
     * must emit that type.
     */
    @Override
    protected Observable buildUseCaseObservable(GetBoardReq req) {
        return questionsRepo.getWallHomeMySchoolInfo(req);
    }
}
