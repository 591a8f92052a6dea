/*
 * Use case that publishes a new slip paper. buildUseCaseObservable forwards the SendSlipReq
 * unchanged to CommonRepo.postSlipPaper and returns the repository's Observable of the created
 * SlipPaper.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.maprecent.model.SendSlipReq;
import cn.galtalor.summer.feature.maprecent.model.SlipPaper;

import javax.inject.Inject;

import rx.Observable;

public class SendSlipUseCase extends UseCase<SendSlipReq, SlipPaper> {

    CommonRepo repo;

    @Inject
    public SendSlipUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable<SlipPaper> buildUseCaseObservable(SendSlipReq sendSlipReq) {
        return repo.postSlipPaper(sendSlipReq);
    }
}
