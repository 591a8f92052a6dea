/*
 * Sends a block through UserRepo, with the result typed as a list of SimpleUser.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBlocksReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PostBlocksUseCase extends UseCase<PostBlocksReq, List<SimpleUser>> {
    UserRepo userRepo;

    @Inject
    public PostBlocksUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostBlocksReq request) {
        // Only the block id leaves the request, and a null request would throw here before the
        // repository is reached.
        return userRepo.postBlocks(request.getBlockId());
    }
}
