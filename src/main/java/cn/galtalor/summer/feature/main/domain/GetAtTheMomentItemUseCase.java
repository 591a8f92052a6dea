/*
 * Fetches the list of SelectAtTheMomentBean items from UserRepo.getAtTheMomentItem and returns
 * that observable without change.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.SelectAtTheMomentBean;
import cn.galtalor.summer.feature.main.presentation.model.req.GetAtTheMomentItemReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAtTheMomentItemUseCase extends UseCase<GetAtTheMomentItemReq,List<SelectAtTheMomentBean>>{
    UserRepo userRepo;

    @Inject
    public GetAtTheMomentItemUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetAtTheMomentItemReq param) {
        // The returned observable is exactly the repository's, so an empty list or an error
        // reaches subscribers just as the repository produces it.
        return userRepo.getAtTheMomentItem();
    }
}
