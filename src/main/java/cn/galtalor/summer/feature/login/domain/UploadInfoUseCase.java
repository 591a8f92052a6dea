/*
 * Exposes UserRepo.getUploadInfo as a UseCase that produces an UploadInfoResp.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.presentation.model.resp.UploadInfoResp;

import javax.inject.Inject;

import rx.Observable;

/**
 * 获取上传信息
 */
public class UploadInfoUseCase extends UseCase<DefaultReq, UploadInfoResp> {

    /**
     * Assigned only in the injected constructor.
     */
    private UserRepo mUserRepo;

    @Inject
    public UploadInfoUseCase(UserRepo userRepo) {
        this.mUserRepo = userRepo;
    }

    /**
     * getUploadInfo takes no argument, so the DefaultReq is not passed on and the repository's
     * Observable is returned unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return mUserRepo.getUploadInfo();
    }
}
