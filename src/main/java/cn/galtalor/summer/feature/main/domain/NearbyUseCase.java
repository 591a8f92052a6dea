/*
 * Looks up nearby users by passing the NearbyReq unchanged to NearbyRepo.getNearbies and returning
 * that Observable, declared to emit a List of User.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbyReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NearbyUseCase extends UseCase<NearbyReq, List<User>> {

    NearbyRepo nearbyRepo;

    @Inject
    public NearbyUseCase(NearbyRepo nearbyRepo) {
        this.nearbyRepo = nearbyRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(NearbyReq params) {
        return nearbyRepo.getNearbies(params);
    }
}
