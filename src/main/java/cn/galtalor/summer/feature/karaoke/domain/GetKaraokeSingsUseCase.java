/*
 * Lists the recorded sings for one karaoke song: the GetKaraokeSingsReq goes to
 * KaraokeRepo.getKaraokeSings, which sends its id, sort, location and paging fields.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.karaoke.mode.GetKaraokeSingsReq;
import cn.galtalor.summer.feature.karaoke.mode.KaraokeSing;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetKaraokeSingsUseCase extends UseCase<GetKaraokeSingsReq, List<KaraokeSing>> {

    KaraokeRepo repo;

    @Inject
    public GetKaraokeSingsUseCase(KaraokeRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable<List<KaraokeSing>> buildUseCaseObservable(GetKaraokeSingsReq req) {
        // The Observable emits the whole page as one List.
        return repo.getKaraokeSings(req);
    }

}
