/*
 * Declares the offline-activity HTTP endpoints for Retrofit, each returning an RxJava observable
 * of the parsed response. Placeholders in braces are filled from @Path arguments, @Query arguments
 * become URL query parameters, and @Body arguments are serialized as the request body. Relative
 * paths resolve against the base URL of whichever Retrofit instance creates the service;
 * OfflineActRepo is the caller that unpacks request objects into these parameters.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.groupchat.model.SimpleGroupMember;
import cn.galtalor.summer.feature.offlineactivity.model.CreateOfflineActReq;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface OfflineActService {

    /**
     * With limit 20 and offset 0 this requests the first twenty activities near the given
     * coordinates; a null scope is left out of the query string by Retrofit.
     */
    @GET("activity_groups")
    Observable<List<OfflineAct>> getAllOfflineActs(
            @Query("lat") double lat,
            @Query("lng") double lng,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("scope") String scope);

    /**
     * Lists activities on the user path, paged the same way as the listing above.
     */
    @GET("user/activity_groups/created")
    Observable<List<OfflineAct>> getMyCreatedOfflineActs(
            @Query("limit") int limit,
            @Query("offset") int offset);

    @GET("user/activity_groups/added")
    Observable<List<OfflineAct>> getMyAddedOfflineActs();

    /**
     * Creation and the update below share CreateOfflineActReq as the body type.
     */
    @POST("activity_groups")
    Observable<OfflineAct> createOfflineAct(@Body CreateOfflineActReq req);

    /**
     * The id appears in the path, and the full request is sent as the body.
     */
    @PUT("activity_groups/{activity_group_id}")
    Observable<OfflineAct> updateOfflineAct(@Path("activity_group_id") String activityGroupId,
                                            @Body CreateOfflineActReq req);

    @GET("activity_groups/{activity_group_id}")
    Observable<OfflineAct> getOfflineAct(@Path("activity_group_id") String study_room_id);

    @DELETE("activity_groups/{activity_group_id}")
    Observable<OfflineAct> delOfflineAct(@Path("activity_group_id") String study_room_id);

    /**
     * Retrofit rejects a null value for either path parameter before sending.
     */
    @DELETE("activity_groups/{activity_group_id}/members/{member_id}")
    Observable<GroupMember> exitOfflineAct(@Path("activity_group_id") String study_room_id,
                                           @Path("member_id") String member_id);

    /**
     * Paging by limit and offset: offset 20 with limit 20 returns the second page.
     */
    @GET("activity_groups/{activity_group_id}/members")
    Observable<List<GroupMember>> getOfflineActMembers(@Path("activity_group_id") String study_room_id,
                                                       @Query("limit") int limit,
                                                       @Query("offset") int offset);

    @GET("activity_groups/{activity_group_id}/simple_members")
    Observable<List<SimpleGroupMember>> getOfflineActMembersSimple(@Path("activity_group_id") String study_room_id);

    /**
     * Joining is a POST to the members collection with no body; the emitted GroupMember is the
     * server's reply.
     */
    @POST("activity_groups/{activity_group_id}/members")
    Observable<GroupMember> joinOfflineAct(@Path("activity_group_id") String study_room_id);

    @GET("activity_groups/{activity_group_id}/share")
    Observable<ShareInfo> getOfflineActShareInfo(@Path("activity_group_id") String study_room_id);

}
