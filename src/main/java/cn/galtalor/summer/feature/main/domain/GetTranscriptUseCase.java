/*
 * Loads the Transcript through UserRepo.getTranscript(). The DefaultReq type parameter only
 * satisfies the UseCase signature, because the request is never read.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.Transcript;

import javax.inject.Inject;

import rx.Observable;

public class GetTranscriptUseCase extends UseCase<DefaultReq, Transcript>{
    UserRepo userRepo;
    @Inject
    public GetTranscriptUseCase(UserRepo userRepo){
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq params) {
        // params is ignored, so any DefaultReq, null included, leads to the same no-argument
        // repository call.
        return userRepo.getTranscript();
    }
}
