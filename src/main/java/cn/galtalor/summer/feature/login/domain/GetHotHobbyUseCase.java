/*
 * Looks up popular hobbies for a category. Only the category field of the HotHobbyReq is handed to
 * UserRepo.getHotHobby, and the resulting Observable, declared as a list of HotHobby, is returned
 * directly.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.HotHobby;
import cn.galtalor.summer.base.presentation.model.HotHobbyReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetHotHobbyUseCase extends UseCase<HotHobbyReq, List<HotHobby>> {

    UserRepo userRepo;

    @Inject
    public GetHotHobbyUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(HotHobbyReq req) {
        // The request is read directly, so a null request throws NullPointerException here; any
        // other request fields are dropped.
        return userRepo.getHotHobby(req.category);
    }
}
