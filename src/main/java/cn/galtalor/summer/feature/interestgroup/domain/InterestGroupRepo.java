/*
 * Maps the interest-group feature's request objects onto calls of the Retrofit
 * InterestGroupService and returns each call's Observable unchanged. The repo keeps no state.
 * Every method gets the service from ServiceGenerator.createService at call time, unpacks fields
 * of its request into path, query and body arguments, and returns. Paged methods read limit and
 * offset from a PageReq. The two post-list methods also send a scope read from SummerKeeper on
 * each call, so a changed school filter applies to the next request.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import android.text.TextUtils;

import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.feature.groupchat.model.CreateGroupChatReq;
import cn.galtalor.summer.feature.interestgroup.model.ApplyInterestGroupReq;
import cn.galtalor.summer.feature.interestgroup.model.CreateGroupReq;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestGroupReq;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestTopicsReq;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroupBanner;
import cn.galtalor.summer.feature.interestgroup.model.PostInterestTopicReq;
import cn.galtalor.summer.feature.interestgroup.model.UpdateGroupReq;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReportsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class InterestGroupRepo {
    @Inject
    public InterestGroupRepo() {
    }

    /**
     * The DefaultReq argument is never read, because the banner request takes no parameters.
     */
    public Observable<List<InterestGroupBanner>> getBanner(DefaultReq defaultReq){
        return ServiceGenerator.createService(InterestGroupService.class)
                .getBanner();
    }

    /**
     * Chooses between the two getAllGroups overloads. A null or zero-length hobby_id selects the
     * one with no category filter. Otherwise hobby_id is sent as the hobby_category_id query. For
     * example, hobby_id 7 with limit 20 and offset 40 requests hobbies with limit=20, offset=40
     * and hobby_category_id=7, plus q_tags. Retrofit leaves out a null q_tags. pageReq must not be
     * null.
     */
    public Observable<List<InterestGroup>> getAllGroups(GetInterestGroupReq reqDTO) {
        if(TextUtils.isEmpty(reqDTO.hobby_id)) {
            return ServiceGenerator.createService(InterestGroupService.class)
                    .getAllGroups(
                            reqDTO.pageReq.getLimit(),
                            reqDTO.pageReq.getOffset(),
                            reqDTO.q_tags);
        } else {
            return ServiceGenerator.createService(InterestGroupService.class)
                    .getAllGroups(
                            reqDTO.pageReq.getLimit(),
                            reqDTO.pageReq.getOffset(),
                            reqDTO.hobby_id,
                            reqDTO.q_tags);
        }
    }

    /**
     * The scope query comes from SummerKeeper at call time, not from the request, while sort comes
     * from the PageReq itself.
     */
    public Observable<List<CommonTopic>> getFollowingHobbies(PageReq req) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .getFollowingHobbies(
                        req.getLimit(),
                        req.getOffset(),
                        SummerKeeper.readSchoolFilter(),
                        req.sort);
    }

    public Observable<Object> postFollowingHobbies(IdReq reqDTO) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .postFollowInterestGroup(reqDTO.getId());
    }

    /**
     * Uses the same followings path as postFollowingHobbies, with DELETE instead of POST.
     */
    public Observable<Object> deleteFollowingHobbies(IdReq req) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .deleteFollowInterestGroup(req.getId());
    }

    /**
     * Only hobby_id goes into the path, and req.body is sent as the request body.
     */
    public Observable<CommonTopic> postTopic(PostInterestTopicReq req) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .postTopic(req.hobby_id, req.body);
    }

    public Observable<ShareInfo> getShareInfo(IdReq req) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .getShareInfo(req.getId());
    }

    /**
     * The whole request object becomes the body, and the reply is left untyped as Object.
     */
    public Observable<Object> createGroup(ApplyInterestGroupReq req) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .createGroup(req);
    }
    public Observable<InterestGroup> getGroupDetail(IdReq idReq) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .getGroupDetail(idReq.getId());
    }
    /**
     * Reads its scope the same way as getFollowingHobbies. limit, offset and sort all come from
     * the nested pageReq, which must not be null.
     */
    public Observable<List<CommonTopic>> getAllHobbiesByGroup(GetInterestTopicsReq req) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .getAllHobbiesByGroup(req.hobby_id, req.pageReq.getLimit(), req.pageReq.getOffset(), SummerKeeper.readSchoolFilter(), req.pageReq.sort);
    }
    public Observable<List<User>> getGroupMembers(GetInterestTopicsReq req) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .getGroupMembers(req.hobby_id, req.pageReq.getLimit() , req.pageReq.getOffset());
    }

    public Observable<CommonTopic> postVotes(IdReq req) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .postVotes(req.getId());
    }

    /**
     * post_id fills the path, and the same request object is also sent as the body, so the id
     * travels in both.
     */
    public Observable<Object> postReports(PostBBSReportsReq req) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .postReports(req.post_id, req);
    }
    public Observable<CommonTopic> getTopicDetail(IdReq idReq) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .getTopicDetail(idReq.getId());
    }

    /**
     * The path id comes from getActivity_id(), and the whole CommentReq is sent as the body as
     * well.
     */
    public Observable<Comment> postComments(CommentReq req){
        return ServiceGenerator.createService(InterestGroupService.class)
                .postComments(req.getActivity_id(), req);
    }

    /**
     * The service declares offset before limit, unlike the other paged calls, and the arguments
     * here follow that order. Swapping them would send each value under the other's query name.
     */
    public Observable<List<Comment>> getComments(GetCommonCommentsReq req){
        return ServiceGenerator.createService(InterestGroupService.class)
                .getComments(req.id, req.offset, req.limit, req.sort);
    }
    public Observable<CommonTopic> delTopic(IdReq req) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .delTopic(req.getId());
    }
    /**
     * id fills the reply segment and commentId the comment segment, in that order.
     */
    public Observable<Comment> delComment(DelCommentReq req){
        return ServiceGenerator.createService(InterestGroupService.class)
                .delComment(req.id, req.commentId);
    }
    /**
     * The DefaultReq argument is never read.
     */
    public Observable<List<ChatGroupCategory>> getAllCategories(DefaultReq reqDTO) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .getAllCategories();
    }

    /**
     * Copies only group_category_id, name, avatar and description into a CreateGroupReq. Any other
     * field of the CreateGroupChatReq is not sent.
     */
    public Observable<InterestGroup> createInterestGroup(CreateGroupChatReq reqDTO) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .createInterestGroup(new CreateGroupReq(reqDTO.group_category_id, reqDTO.name, reqDTO.avatar, reqDTO.description));
    }

    /**
     * groupId fills the path, and only avatar and description go into the body, so this call
     * cannot change the name or the category.
     */
    public Observable<InterestGroup> updateInterestGroup(CreateGroupChatReq reqDTO) {
        return ServiceGenerator.createService(InterestGroupService.class)
                .updateInterestGroup(reqDTO.groupId, new UpdateGroupReq(reqDTO.avatar, reqDTO.description));
    }
}
