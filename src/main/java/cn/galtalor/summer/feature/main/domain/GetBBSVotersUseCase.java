/*
 * Retrieves the voters of a BBS post by sending the GetBBSVotersReq to BBSRepo.getBBSVoters and
 * returning that observable as is.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBBSVotersReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetBBSVotersUseCase extends UseCase<GetBBSVotersReq,List<Voter>> {
    BBSRepo bbsRepo;

    @Inject
    public GetBBSVotersUseCase(BBSRepo bbsRepo) {
        this.bbsRepo = bbsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetBBSVotersReq param) {
        // GetBBSShareUseCase passes this same request type to a different repository method.
        return bbsRepo.getBBSVoters(param);
    }
}
