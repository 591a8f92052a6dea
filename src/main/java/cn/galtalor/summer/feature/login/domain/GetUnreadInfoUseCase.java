/*
 * Returns UserRepo.getUnreadInfo unchanged as the UnreadInfo stream. The repository call takes no
 * arguments and the DefaultReq is never dereferenced, so any request, including null, leads to the
 * same repository call.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.UnreadInfo;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

/**
 * @类描述 获取当前用户未读消息数目
 */
public class GetUnreadInfoUseCase extends UseCase<DefaultReq, UnreadInfo> {

    UserRepo userRepo;

    @Inject
    public GetUnreadInfoUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return userRepo.getUnreadInfo();
    }
}
