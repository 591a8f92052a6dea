/*
 * Adapts request objects to the OfflineActService endpoints: each method unpacks its argument into
 * the path, query or body values one endpoint expects and returns that endpoint's observable
 * unchanged. The class holds no fields, and every call asks ServiceGenerator.createService for a
 * service instance anew rather than keeping one. The use cases in this package call these methods
 * from their buildUseCaseObservable overrides.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChatMemberReq;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.groupchat.model.SimpleGroupMember;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestTopicsReq;
import cn.galtalor.summer.feature.offlineactivity.model.CreateOfflineActReq;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;
import cn.galtalor.summer.feature.studyhall.model.GetAllStudyHallsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class OfflineActRepo {
    @Inject
    public OfflineActRepo() {
    }

    public Observable<List<OfflineAct>> getAllOfflineActs(GetAllStudyHallsReq req) {
        // A study-hall listing request supplies the location, paging and scope; for example limit
        // 20 with offset 40 asks for the third page of twenty.
        return ServiceGenerator.createService(OfflineActService.class).getAllOfflineActs(req.lat, req.lng, req.limit, req.offset, req.scope);
    }

    public Observable<List<OfflineAct>> getMyCreatedOfflineActs(PageReq req) {
        return ServiceGenerator.createService(OfflineActService.class).getMyCreatedOfflineActs(req.getLimit(), req.getOffset());
    }

    /**
     * The request argument is not read, because the endpoint takes no parameters.
     */
    public Observable<List<OfflineAct>> getMyAddedOfflineActs(DefaultReq req) {
        return ServiceGenerator.createService(OfflineActService.class).getMyAddedOfflineActs();
    }

    public Observable<OfflineAct> createOfflineAct(CreateOfflineActReq req) {
        return ServiceGenerator.createService(OfflineActService.class).createOfflineAct(req);
    }

    public Observable<OfflineAct> updateOfflineAct(CreateOfflineActReq req) {
        // actId becomes the path id while the whole request object is sent as the body.
        return ServiceGenerator.createService(OfflineActService.class).updateOfflineAct(req.actId, req);
    }

    public Observable<OfflineAct> getOfflineAct(IdReq req) {
        return ServiceGenerator.createService(OfflineActService.class).getOfflineAct(req.getId());
    }

    public Observable<OfflineAct> delOfflineAct(IdReq req) {
        return ServiceGenerator.createService(OfflineActService.class).delOfflineAct(req.getId());
    }

    public Observable<GroupMember> exitOfflineAct(GroupChatMemberReq req) {
        // groupId names the activity and memberId the member, so ids 7 and 42 give DELETE
        // activity_groups/7/members/42.
        return ServiceGenerator.createService(OfflineActService.class).exitOfflineAct(req.groupId, req.memberId);
    }

    public Observable<List<GroupMember>> getOfflineActMembers(GetInterestTopicsReq req) {
        // The topics request's hobby_id serves as the activity id, and paging comes from its
        // nested pageReq, which must be non-null or this line throws.
        return ServiceGenerator.createService(OfflineActService.class).getOfflineActMembers(req.hobby_id, req.pageReq.getLimit(), req.pageReq.getOffset());
    }

    public Observable<List<SimpleGroupMember>> getOfflineActMembersSimple(IdReq req) {
        // Same activity id as the paged member call, but without limit or offset.
        return ServiceGenerator.createService(OfflineActService.class).getOfflineActMembersSimple(req.getId());
    }

    public Observable<GroupMember> joinOfflineAct(IdReq req) {
        return ServiceGenerator.createService(OfflineActService.class).joinOfflineAct(req.getId());
    }

    public Observable<ShareInfo> getOfflineActShareInfo(IdReq req) {
        return ServiceGenerator.createService(OfflineActService.class).getOfflineActShareInfo(req.getId());
    }

}
