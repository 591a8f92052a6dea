/*
 * Repository that turns request objects into calls on the Retrofit RadioService, one method per
 * endpoint, and returns the resulting Observables without transforming them. Each method asks
 * ServiceGenerator for a RadioService on every call and unpacks the paging, id or comment fields
 * of its request into the service's parameters. Because these are Retrofit Observables, no HTTP
 * request is made until a caller subscribes. Each use case in this package delegates to exactly
 * one of these methods.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.radio.model.PublishRadioReq;
import cn.galtalor.summer.feature.radio.model.RadioCategory;
import cn.galtalor.summer.feature.radio.model.RadioStation;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RadioRepo {

    /**
     * Holds no fields, so injection needs no dependencies and any two instances behave the same.
     */
    @Inject
    public RadioRepo() {
    }

    public Observable<List<Music>> getAllMusic(PageReq pageReq) {
        // PageReq supplies limit first and offset second, matching the parameter order of the
        // paged service methods.
        return ServiceGenerator.createService(RadioService.class)
                .getAllMusic(pageReq.getLimit(),pageReq.getOffset());
    }

    public Observable<List<RadioCategory>> getAllCategories(DefaultReq aDefaultReq) {
        // The request argument is ignored because the categories endpoint takes no parameters.
        return ServiceGenerator.createService(RadioService.class)
                .getAllCategories();
    }


    public Observable<RadioStation> publishRadio(PublishRadioReq req) {
        return ServiceGenerator.createService(RadioService.class)
                .publishRadio(req);
    }

    public Observable<List<RadioStation>> getAllRadioStation(PageReq pageReq) {
        // The scope query value is read from SummerKeeper each time this runs, so a changed school
        // filter applies to the next request without rebuilding the repo.
        return ServiceGenerator.createService(RadioService.class)
                .getAllRadioStations(SummerKeeper.readSchoolFilter(), pageReq.getLimit(), pageReq.getOffset());
    }

    public Observable<List<RadioStation>> getFollowedRadioStation(PageReq pageReq) {
        // Maps to the user/followings/radio_stations listing.
        return ServiceGenerator.createService(RadioService.class)
                .getFavRadioStations(pageReq.getLimit(), pageReq.getOffset());
    }

    public Observable<List<RadioStation>> getMyRadioStation(PageReq pageReq) {
        return ServiceGenerator.createService(RadioService.class)
                .getMyRadioStations(pageReq.getLimit(), pageReq.getOffset());
    }

    public Observable<RadioStation> getRadioStation(IdReq idReq) {
        return ServiceGenerator.createService(RadioService.class)
                .getRadioStation(idReq.getId());
    }

    public Observable<ShareInfo> getRadioShareInfo(IdReq idReq) {
        return ServiceGenerator.createService(RadioService.class)
                .getRadioShareInfo(idReq.getId());
    }

    public Observable<RadioStation> favRadioStation(IdReq idReq) {
        return ServiceGenerator.createService(RadioService.class)
                .favRadioStation(idReq.getId());
    }

    public Observable<RadioStation> unfavRadioStation(IdReq idReq) {
        return ServiceGenerator.createService(RadioService.class)
                .unfavRadioStation(idReq.getId());
    }

    public Observable<RadioStation> deleteRadioStation(IdReq idReq) {
        return ServiceGenerator.createService(RadioService.class)
                .deleteRadioStation(idReq.getId());
    }

    public Observable<RadioStation> votesRadioStation(IdReq idReq) {
        return ServiceGenerator.createService(RadioService.class)
                .votesRadioStation(idReq.getId());
    }

    /**
     * Unlike the paged methods, the service takes offset before limit here, so the fields are
     * passed in that order; swapping them would silently request the wrong page.
     */
    public Observable<List<Comment>> getRadioComments(GetCommonCommentsReq getCommonCommentsReq) {
        return ServiceGenerator.createService(RadioService.class)
                .getRadioComments(getCommonCommentsReq.id,
                        getCommonCommentsReq.offset,
                        getCommonCommentsReq.limit,
                        getCommonCommentsReq.sort);
    }

    /**
     * The request's activity id fills the station path segment, and the whole CommentReq is also
     * sent as the body.
     */
    public Observable<Comment> commentRadioStation(CommentReq commentReq) {
        return ServiceGenerator.createService(RadioService.class)
                .commentRadioStation(commentReq.getActivity_id(), commentReq);
    }

    /**
     * Both the station id and the comment id fill path segments of the DELETE URL.
     */
    public Observable<Comment> delRadioComment(DelCommentReq delCommentReq) {
        return ServiceGenerator.createService(RadioService.class)
                .delRadioComment(delCommentReq.id, delCommentReq.commentId);
    }


    /**
     * Maps to user/favorites/radio_stations, which is a different list from the followings listing
     * used by getFollowedRadioStation.
     */
    public Observable<List<RadioStation>> getCollectedRadioStations(PageReq pageReq) {
        return ServiceGenerator.createService(RadioService.class)
                .getCollectedRadioStations(pageReq.getLimit(), pageReq.getOffset());
    }
}
