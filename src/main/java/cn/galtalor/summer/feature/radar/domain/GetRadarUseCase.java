/*
 * Turns a GetRadarReq into the repository's radar Observable, with the UseCase base declared to
 * map that request type to a list of User.
 */
package cn.galtalor.summer.feature.radar.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.radar.model.GetRadarReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRadarUseCase extends UseCase<GetRadarReq, List<User>>{

    ConfigRepo repo;

    @Inject
    public GetRadarUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetRadarReq req) {
        // The request reaches ConfigRepo.getRadar unchanged.
        return this.repo.getRadar(req);
    }
}
