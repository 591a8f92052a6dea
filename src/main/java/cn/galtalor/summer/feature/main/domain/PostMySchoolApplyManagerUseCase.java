/*
 * Sends an application for school manager by unpacking ApplyMySchoolReq into its reason and wechat
 * values and handing both to QuestionsRepo.postApplySchoolManager.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.ApplyMySchoolReq;

import javax.inject.Inject;

import rx.Observable;

public class PostMySchoolApplyManagerUseCase extends UseCase<ApplyMySchoolReq,Object> {
    QuestionsRepo questionsRepo;

    @Inject
    public PostMySchoolApplyManagerUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    /**
     * Reason goes first and wechat second; a null request throws NullPointerException before the
     * repo is reached.
     */
    @Override
    protected Observable buildUseCaseObservable(ApplyMySchoolReq id) {
        return questionsRepo.postApplySchoolManager(id.getReason(),id.getWechat());
    }
}
