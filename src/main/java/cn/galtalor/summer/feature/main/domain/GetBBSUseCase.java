/*
 * Fetches a page of BBS posts: the PageReq passes straight to BBSRepo.getBBS and its observable
 * comes back unchanged, so this class never filters, sorts or merges pages itself.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.presentation.model.BBSItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetBBSUseCase extends UseCase<PageReq,List<BBSItem>> {
    BBSRepo bbsRepo;

    @Inject
    public GetBBSUseCase(BBSRepo bbsRepo) {
        this.bbsRepo = bbsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq param) {
        return bbsRepo.getBBS(param);
    }
}
