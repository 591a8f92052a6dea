/*
 * Wraps BBSRepo.postBBS as a UseCase taking a PostBBSReq, and building the observable just
 * forwards the request to the injected repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReq;

import javax.inject.Inject;

import rx.Observable;

public class PostBBSUseCase extends UseCase<PostBBSReq, Object> {
    BBSRepo bbsRepo;

    @Inject
    public PostBBSUseCase(BBSRepo bbsRepo) {
        // Dagger supplies the repository through this @Inject constructor.
        this.bbsRepo = bbsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostBBSReq req) {
        return bbsRepo.postBBS(req);
    }
}
