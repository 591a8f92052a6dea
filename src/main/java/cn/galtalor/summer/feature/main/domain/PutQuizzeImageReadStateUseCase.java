/*
 * Exposes QuizzesRepo.putQuizzeImageReadState as a UseCase taking an IdReq.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuizzesRepo;

import javax.inject.Inject;

import rx.Observable;

public class PutQuizzeImageReadStateUseCase extends UseCase<IdReq, Object> {
    QuizzesRepo quizzesRepo;

    @Inject
    public PutQuizzeImageReadStateUseCase(QuizzesRepo quizzesRepo) {
        this.quizzesRepo = quizzesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq params) {
        // The whole IdReq goes to the repository, and its Observable comes back unchanged, with no
        // mapping, error handling or scheduling added here.
        return quizzesRepo.putQuizzeImageReadState(params);
    }
}
