/*
 * Obtains share information for a BBS post by handing a GetBBSVotersReq to BBSRepo.getBBSShareInfo
 * and returning the result observable untouched; the same request type also serves the voters
 * lookup.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBBSVotersReq;

import javax.inject.Inject;

import rx.Observable;

public class GetBBSShareUseCase extends UseCase<GetBBSVotersReq,ShareInfo> {
    BBSRepo bbsRepo;

    @Inject
    public GetBBSShareUseCase(BBSRepo bbsRepo) {
        this.bbsRepo = bbsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetBBSVotersReq param) {
        return bbsRepo.getBBSShareInfo(param);
    }
}
