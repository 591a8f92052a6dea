/*
 * Submits a new sing for a karaoke song: the StringReq goes to KaraokeRepo.postKaraokeSing, and
 * the Observable emits the created KaraokeSing.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.karaoke.mode.KaraokeSing;

import javax.inject.Inject;

import rx.Observable;

public class PostKaraokeSingUseCase extends UseCase<StringReq, KaraokeSing> {

    KaraokeRepo repo;

    @Inject
    public PostKaraokeSingUseCase(KaraokeRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable<KaraokeSing> buildUseCaseObservable(StringReq req) {
        // The repository reads str1 as the song id and str2 as the url query value.
        return repo.postKaraokeSing(req);
    }
}
