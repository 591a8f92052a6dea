/*
 * Maps each karaoke request object onto a KaraokeService call: every method asks ServiceGenerator
 * for a KaraokeService, unpacks the fields the endpoint needs and returns the Retrofit Observable
 * untouched. The repository holds no fields, so one instance can serve every use case in this
 * package.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.karaoke.mode.CreateKaraokeLyricReq;
import cn.galtalor.summer.feature.karaoke.mode.GetKaraokeSingsReq;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.feature.karaoke.mode.KaraokeSing;
import cn.galtalor.summer.feature.karaoke.mode.KaraokeSong;
import cn.galtalor.summer.feature.karaoke.mode.SearchLyricReq;
import cn.galtalor.summer.feature.search.model.SearchReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class KaraokeRepo {


    /**
     * Has no dependencies, so Dagger can construct it with this empty constructor.
     */
    @Inject
    public KaraokeRepo() {
    }

    public Observable<List<Karaoke>> getAllKaraokeSongs(PageReq req) {
        // getLimit() and getOffset() become the limit and offset query parameters, in that order.
        return ServiceGenerator.createService(KaraokeService.class).getAllKaraokeSongs(req.getLimit(), req.getOffset());
    }

    public Observable<Object> deleteKaraokeSing(IdReq req) {
        return ServiceGenerator.createService(KaraokeService.class).deleteKaraokeSing(req.getId());
    }

    public Observable<Object> voteKaraokeSing(IdReq req){
        return ServiceGenerator.createService(KaraokeService.class).voteKaraokeSing(req.getId());
    }

    public Observable<List<KaraokeSong>> searchKaraokeSong(SearchReq req) {
        // SearchReq fields are read directly; keywords is sent as the search_key query parameter.
        return ServiceGenerator.createService(KaraokeService.class).searchKaraokeSong(req.keywords, req.limit, req.offset);
    }

    public Observable<List<Karaoke>> searchKaraokeLyric(SearchLyricReq req) {
        // name and singer become separate query parameters; Retrofit leaves a null one out of the
        // URL.
        return ServiceGenerator.createService(KaraokeService.class).searchKaraokeLyric(req.name, req.singer, req.limit, req.offset);
    }

    public Observable<List<Karaoke>> getRandomKaraokeLyric(PageReq req) {
        return ServiceGenerator.createService(KaraokeService.class).getRandomKaraokeLyric(req.getLimit(), req.getOffset());
    }

    public Observable<KaraokeSing> postKaraokeSing(StringReq req) {
        // str1 fills the song id path segment and str2 is sent as the url query parameter, so
        // swapping them changes the request.
        return ServiceGenerator.createService(KaraokeService.class).postKaraokeSing(req.str1, req.str2);
    }

    public Observable<Karaoke> createKaraokeLyric(CreateKaraokeLyricReq req) {
        // The whole request object is serialized as the POST body rather than unpacked into
        // parameters.
        return ServiceGenerator.createService(KaraokeService.class).createKaraokeLyric(req);
    }

    public Observable<Karaoke> getKaraokeDetail(IdReq req) {
        return ServiceGenerator.createService(KaraokeService.class).getKaraokeDetail(req.getId());
    }

    public Observable<List<KaraokeSing>> getKaraokeSings(GetKaraokeSingsReq req) {
        // Arguments must follow the service signature order: id, sort, lat, lng, limit, offset;
        // lat and lng are doubles.
        return ServiceGenerator.createService(KaraokeService.class).getKaraokeSings(req.id, req.sort, req.lat, req.lng, req.limit, req.offset);
    }

    public Observable<List<Karaoke>> getUserKaraokeSongs(IdPageReq req) {
        return ServiceGenerator.createService(KaraokeService.class).getUserKaraokeSongs(req.getId(), req.getLimit(), req.getOffset());
    }
}
