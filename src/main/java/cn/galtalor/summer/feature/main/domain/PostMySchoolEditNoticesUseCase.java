/*
 * Posts school notice changes by forwarding the whole EditMySchoolNoticeReq to
 * QuestionsRepo.postAddSchoolNotices and exposing that stream, declared to yield
 * WallMySchoolNoticesInfo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallMySchoolNoticesInfo;
import cn.galtalor.summer.feature.main.presentation.model.req.EditMySchoolNoticeReq;

import javax.inject.Inject;

import rx.Observable;

public class PostMySchoolEditNoticesUseCase extends UseCase<EditMySchoolNoticeReq,WallMySchoolNoticesInfo> {
    QuestionsRepo questionsRepo;

    @Inject
    public PostMySchoolEditNoticesUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    /**
     * The parameter named id is the full request; it is passed through untouched.
     */
    @Override
    protected Observable buildUseCaseObservable(EditMySchoolNoticeReq id) {
        return questionsRepo.postAddSchoolNotices(id);
    }
}
