/*
 * Loads the comments for a BBS post: the GetCommonCommentsReq goes to BBSRepo.getBBSComments, and
 * the observable it returns is handed back unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetBBSCommentsUseCase extends UseCase<GetCommonCommentsReq,List<Comment>> {
    BBSRepo bbsRepo;

    @Inject
    public GetBBSCommentsUseCase(BBSRepo bbsRepo) {
        this.bbsRepo = bbsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetCommonCommentsReq param) {
        // Whatever the request carries is interpreted only by the repository, since this method
        // reads none of it.
        return bbsRepo.getBBSComments(param);
    }
}
