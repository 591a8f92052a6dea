/*
 * Lists radio music one page at a time: a PageReq goes in, and a list of Music is the declared
 * result.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.radio.model.Music;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllRadioMusicCase extends UseCase<PageReq, List<Music>> {
    RadioRepo repo;

    @Inject
    public GetAllRadioMusicCase(RadioRepo repo) {
        this.repo = repo;
    }

    /**
     * Paging is left to the repository; this method only forwards the request.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getAllMusic(req);
    }
}
