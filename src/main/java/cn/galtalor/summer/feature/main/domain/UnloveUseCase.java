/*
 * Wraps LoveRepo.unlove as a use case. It takes a LoveReq, and its declared result is a list of
 * User. The constructor injects the repository, and this class keeps no other state.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.data.LoveRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.LoveReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UnloveUseCase extends UseCase<LoveReq, List<User>> {
    LoveRepo loveRepo;

    @Inject
    public UnloveUseCase(LoveRepo loveRepo) {
        this.loveRepo = loveRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(LoveReq followReq) {
        // The parameter keeps the name followReq even though its type is LoveReq. It is passed to
        // LoveRepo.unlove unchanged, and that Observable is returned without added operators.
        return loveRepo.unlove(followReq);
    }
}
