/*
 * Forwards the StringReq unchanged to QuizzesRepo.postQuizzeReadReply and returns the resulting
 * stream as the use case output.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.main.data.QuizzesRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostQuizzeReadReplyUseCase extends UseCase<StringReq,Object> {
    QuizzesRepo quizzesRepo;
    @Inject
    public PostQuizzeReadReplyUseCase(QuizzesRepo quizzesRepo) {
        this.quizzesRepo = quizzesRepo;
    }

    /**
     * The parameter named id is a StringReq, passed through whole.
     */
    @Override
    protected Observable buildUseCaseObservable(StringReq id) {
        return quizzesRepo.postQuizzeReadReply(id);
    }
}
