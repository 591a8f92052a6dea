/*
 * A use case that takes a user off the block list through UserRepo.delBlackList, using only the
 * block id from a PostBlocksReq. The class declares its result as a list of SimpleUser.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBlocksReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class DelBlackUseCase extends UseCase<PostBlocksReq, List<SimpleUser>> {

    UserRepo userRepo;

    @Inject
    public DelBlackUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostBlocksReq params) {
        // getBlockId() is read when the observable is built, so params must be non-null.
        return userRepo.delBlackList(params.getBlockId());
    }
}
