/*
 * Fetches ShareInfo for a single reply. Only the id from the IdReq reaches
 * RepliesRepo.getShareInfo, and the result Observable is returned as is.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.RepliesRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetTopicReplyShareUseCase extends UseCase<IdReq, ShareInfo> {
    RepliesRepo repo;

    @Inject
    public GetTopicReplyShareUseCase(RepliesRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq params) {
        // Any other field of IdReq is ignored, and a null params throws NullPointerException
        // before the repository call.
        return repo.getShareInfo(params.getId());
    }
}
