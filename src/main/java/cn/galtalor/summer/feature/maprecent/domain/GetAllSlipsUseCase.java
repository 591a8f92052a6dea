/*
 * Fetches a list of SlipPaper by handing the given SendSlipReq straight to
 * CommonRepo.getAllSlipPapers and returning that observable. The same request type used to send a
 * slip serves here as the query.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.maprecent.model.SendSlipReq;
import cn.galtalor.summer.feature.maprecent.model.SlipPaper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllSlipsUseCase extends UseCase<SendSlipReq, List<SlipPaper>> {
    CommonRepo repo;

    @Inject
    public GetAllSlipsUseCase(CommonRepo commonRepo) {
        repo = commonRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(SendSlipReq sendSlipReq) {
        return repo.getAllSlipPapers(sendSlipReq);
    }
}
