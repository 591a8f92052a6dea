/*
 * Fetches one BBS article by passing the IdReq to BBSRepo.getBBSArticle and returning that
 * observable unchanged; an unknown or null id is handled however the repository handles it.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.presentation.model.BBSItem;

import javax.inject.Inject;

import rx.Observable;

public class GetBBSArticleUseCase extends UseCase<IdReq,BBSItem> {
    BBSRepo bbsRepo;

    @Inject
    public GetBBSArticleUseCase(BBSRepo bbsRepo) {
        this.bbsRepo = bbsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq param) {
        return bbsRepo.getBBSArticle(param);
    }
}
