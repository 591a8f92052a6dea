/*
 * Pages through music via CommonRepo.getAllVideoMusic, taking an IdPageReq and typed to yield a
 * list of Music.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.radio.model.Music;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllVideoMusicCase extends UseCase<IdPageReq, List<Music>> {
    /**
     * The dependency here is CommonRepo, not RadioRepo as in the other radio use cases, so its
     * binding comes from elsewhere.
     */
    CommonRepo repo;

    @Inject
    public GetAllVideoMusicCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdPageReq req) {
        return repo.getAllVideoMusic(req);
    }
}
