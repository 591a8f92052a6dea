/*
 * Forwards the LoveReq to LoveRepo.love and returns the resulting Observable, declared to yield a
 * List of User. The class adds no logic beyond this delegation.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.data.LoveRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.LoveReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LoveUseCase extends UseCase<LoveReq, List<User>> {

    /**
     * Set only in the injected constructor.
     */
    LoveRepo loveRepo;

    @Inject
    public LoveUseCase(LoveRepo loveRepo) {
        this.loveRepo = loveRepo;
    }
    @Override
    protected Observable buildUseCaseObservable(LoveReq params) {
        return loveRepo.love(params);
    }
}
