/*
 * Use case that posts a reply to a slip paper. buildUseCaseObservable hands the StringReq straight
 * to CommonRepo.postSlipPaperReply and returns that Observable of the resulting SlipPaper, so the
 * repository does all the request work.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.maprecent.model.SlipPaper;

import javax.inject.Inject;

import rx.Observable;

public class SendSlipReplyUseCase extends UseCase<StringReq, SlipPaper> {

    CommonRepo repo;

    @Inject
    public SendSlipReplyUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable<SlipPaper> buildUseCaseObservable(StringReq stringReq) {
        return repo.postSlipPaperReply(stringReq);
    }
}
