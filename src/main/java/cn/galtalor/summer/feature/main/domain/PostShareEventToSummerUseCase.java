/*
 * Adapts ShareEventToSummerRepo.postShareEventToSummerServer to the UseCase shape, taking a
 * ShareEventToSummerReq and handing it to the repository unmodified.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.ShareEventToSummerRepo;
import cn.galtalor.summer.feature.main.data.ShareEventToSummerReq;

import javax.inject.Inject;

import rx.Observable;

public class PostShareEventToSummerUseCase extends UseCase<ShareEventToSummerReq, Object> {

    ShareEventToSummerRepo repo;

    @Inject
    public PostShareEventToSummerUseCase(ShareEventToSummerRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(ShareEventToSummerReq params) {
        // The repository's Observable is returned as is, with no mapping or error handling added
        // in this class.
        return repo.postShareEventToSummerServer(params);
    }
}
