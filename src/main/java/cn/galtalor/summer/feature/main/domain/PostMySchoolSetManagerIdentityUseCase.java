/*
 * Assigns an identity to a school manager by reading the mangerId and idenetityId fields of
 * SetMySchoolManagerIdentityReq and passing them to QuestionsRepo.postUpdateSchoolManagerNick.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.SetMySchoolManagerIdentityReq;

import javax.inject.Inject;

import rx.Observable;

public class PostMySchoolSetManagerIdentityUseCase extends UseCase<SetMySchoolManagerIdentityReq,Object> {
    QuestionsRepo questionsRepo;

    @Inject
    public PostMySchoolSetManagerIdentityUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    /**
     * Fields are read directly in mangerId, idenetityId order; a null request throws
     * NullPointerException here.
     */
    @Override
    protected Observable buildUseCaseObservable(SetMySchoolManagerIdentityReq id) {
        return questionsRepo.postUpdateSchoolManagerNick(id.mangerId,id.idenetityId);
    }
}
