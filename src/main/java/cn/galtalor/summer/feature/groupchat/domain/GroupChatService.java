/*
 * Declares the Retrofit HTTP endpoints for chat rooms and groups, each returning an rx Observable
 * of the parsed response. Paths are relative, so they resolve against the base URL of whichever
 * Retrofit instance implements this interface. Rooms and groups mirror each other under rooms/ and
 * groups/, while lookups by IM id use query parameters on the groups_or_rooms and
 * group_or_room_info paths. GroupChatRepo maps its request objects onto these parameters.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.feature.groupchat.model.ApplyGroupReq;
import cn.galtalor.summer.feature.groupchat.model.CreateGroupChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoom;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomInfo;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomMember;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomSimpleInfo;
import cn.galtalor.summer.feature.groupchat.model.MuteParams;
import cn.galtalor.summer.feature.groupchat.model.SimpleGroupMember;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface GroupChatService {
    /**
     * The body is serialized by the converter configured on the Retrofit instance.
     */
    @POST("rooms")
    Observable<GroupChat> createChatRoom(@Body CreateGroupChatReq req);
    @PUT("rooms/{room_id}")
    Observable<GroupChat> updateChatRoom(@Path("room_id") String roomId, @Body CreateGroupChatReq req);
    /**
     * POST without a body; only the room id is sent.
     */
    @POST("rooms/{room_id}/members")
    Observable<GroupMember> joinChatRoom(@Path("room_id") String roomId);
    @DELETE("rooms/{room_id}/members/{member_id}")
    Observable<GroupMember> exitChatRoom(@Path("room_id") String roomId, @Path("member_id") String memberId);
    @DELETE("rooms/{room_id}")
    Observable<GroupChat> deleteChatRoom(@Path("room_id") String roomId);

    /**
     * scope selects whether id names a room or a group; GroupChatRepo passes either "room" or
     * "group".
     */
    @DELETE("operations/groups_or_rooms")
    Observable<GroupChat> deleteChatGroupOrRoomByOfficial(@Query("scope") String scope, @Query("id") String id);

    @GET("rooms/{room_id}")
    Observable<GroupChat> getChatRoom(@Path("room_id") String roomId);
    @POST("groups")
    Observable<GroupChat> createChatGroup(@Body CreateGroupChatReq req);
    @PUT("groups/{group_id}")
    Observable<GroupChat> updateChatGroup(@Path("group_id") String groupId, @Body CreateGroupChatReq req);
    @DELETE("groups/{group_id}")
    Observable<GroupChat> deleteChatGroup(@Path("group_id") String roomId);
    @GET("groups/{group_id}")
    Observable<GroupChat> getChatGroup(@Path("group_id") String roomId);
    @DELETE("groups/{group_id}/members/{member_id}")
    Observable<GroupMember> exitChatGroup(@Path("group_id") String groupId, @Path("member_id") String memberId);
    /**
     * limit and offset are sent as query parameters. As primitive ints they cannot be null, so
     * both are always present, even when zero.
     */
    @GET("rooms/{room_id}/members")
    Observable<List<GroupMember>> getRoomMembers(@Path("room_id") String groupId, @Query("limit") int limit, @Query("offset") int offset);
    @GET("rooms/{room_id}/simple_members")
    Observable<List<SimpleGroupMember>> getRoomMembersSimple(@Path("room_id") String groupId);
    @GET("groups/{group_id}/members")
    Observable<List<GroupMember>> getGroupMembers(@Path("group_id") String groupId, @Query("limit") int limit, @Query("offset") int offset);
    @GET("groups/{group_id}/simple_members")
    Observable<List<SimpleGroupMember>> getGroupMembersSimple(@Path("group_id") String groupId);

    @POST("groups/{group_id}/apply")
    Observable<Object> applyChatGroup(@Path("group_id") String groupId, @Body ApplyGroupReq req);

    /**
     * im_id is a query parameter, so Retrofit URL-encodes it as a query value rather than placing
     * it in the path.
     */
    @GET("groups_or_rooms")
    Observable<GroupOrRoom> getGroupOrRoom(@Query("im_id") String im_id);
    @GET("group_or_room_info")
    Observable<GroupOrRoomInfo> getGroupOrRoomInfo(@Query("im_id") String im_id);
    @GET("group_or_room_info/simple_info")
    Observable<GroupOrRoomSimpleInfo> getGroupOrRoomSimpleInfo(@Query("im_id") String im_id);

    /**
     * Retrofit drops any of these query parameters whose argument is null, so a request may carry
     * any subset of the four ids.
     */
    @GET("group_or_room_member_info")
    Observable<GroupOrRoomMember> getGroupOrRoomMemberInfo(
            @Query("group_or_room_id") String groupOrRoomId,
            @Query("user_id") String userId,
            @Query("group_or_room_im_id") String groupOrRoomImId,
            @Query("user_im_id") String userImId
    );
    /**
     * The response type is Object, so callers get whatever the converter produces without a model
     * class.
     */
    @GET("rooms/{room_id}/open_info/{im_id}")
    Observable<Object> openRoomMemberInfo(@Path("room_id") String roomId, @Path("im_id") String im_id);
    /**
     * POST without a body. The action is carried entirely by the path, and reject below differs
     * only in its last segment.
     */
    @POST("groups/{group_id}/apply/{apply_id}/pass")
    Observable<Object> passApply(@Path("group_id") String groupId, @Path("apply_id") String applyId);

    @POST("groups/{group_id}/apply/{apply_id}/reject")
    Observable<Object> rejectApply(@Path("group_id") String groupId, @Path("apply_id") String applyId);

    /**
     * Mute is a POST with MuteParams as the body, while the matching unmute is a DELETE on the
     * same path with no body.
     */
    @POST("groups/{group_id}/mute/{member_id}")
    Observable<GroupMember> muteGroupMember(@Path("group_id") String groupId, @Path("member_id") String roomId, @Body MuteParams params);
    /**
     * The room_id path value is bound to the parameter named groupId; GroupChatRepo passes
     * MuteReq.groupId here.
     */
    @POST("rooms/{room_id}/mute/{member_id}")
    Observable<GroupMember> muteRoomMember(@Path("room_id") String groupId, @Path("member_id") String memberId, @Body MuteParams params);
    @DELETE("groups/{group_id}/mute/{member_id}")
    Observable<GroupMember> unmuteGroupMember(@Path("group_id") String groupId, @Path("member_id") String memberId);
    @DELETE("rooms/{room_id}/mute/{member_id}")
    Observable<GroupMember> unmuteRoomMember(@Path("room_id") String groupId, @Path("member_id") String memberId);
}
