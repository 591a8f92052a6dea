/*
 * Retrofit description of the voice room backend, covering rooms, members and microphone control,
 * speaker applications and invites, background music and favorites, and scheduled notices. Every
 * method returns an RxJava 1 Observable of the parsed response, and RoomModel builds the service
 * through ServiceGenerator to call them. Several resources share one path and are told apart only
 * by HTTP verb, so the verb annotation decides which server action runs. Most arguments travel as
 * query parameters, even on POST and PUT, and Retrofit leaves out any @Query whose value is null.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.room.entity.RoomApplyOnLineBean;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.RoomSettingBean;
import cn.galtalor.summer.feature.room.entity.RoomToken;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RoomApi {
    /**
     * Room creation sends all five settings as query parameters, not as a body; a null argument
     * leaves that parameter out of the URL.
     */
    @POST("voice_rooms")
    Observable<RoomBean> createRoom(@Query("title") String topic,@Query("description") String description,@Query("voice_room_bg_id") String voice_room_bg_id,
                                    @Query("enable_messages") String enable_messages, @Query("voice_room_category_id") String voice_room_category_id);

    @DELETE("voice_rooms")
    Observable<RoomBean> closeRoom(@Query("id") String id);


    /**
     * Paging and any other filters come from the map; RoomModel.getRooms fills only limit and
     * offset.
     */
    @GET("voice_rooms")
    Observable<List<RoomBean>> getRooms(@QueryMap Map<String, Object> filters);

    @GET("voice_rooms/tips")
    Observable<List<User>> getWallTopTipsForRoom();

    @GET("voice_room_bgs")
    Observable<List<RoomSettingBean>> getRoomBGList();

    @GET("voice_rooms/{room_id}")
    Observable<RoomBean> getRoomsDetial(@Path("room_id") String room_id);

    @POST("voice_rooms/{room_id}/rtc_access_tokens")
    Observable<RoomToken> postRoomToken(@Path("room_id") String room_id);

    /**
     * voice_rooms/{room_id}/members serves four actions chosen by verb: GET lists members, POST
     * joins, PUT with user_id takes someone off the microphone, and DELETE here leaves the room.
     */
    @DELETE("voice_rooms/{room_id}/members")
    Observable<RoomBean> leaveRoom(@Path("room_id") String room_id);

    /**
     * 获取房间听众列表
     * @param room_id 房间id
     * @param filters role:listener
     */
    @GET("voice_rooms/{room_id}/members")
    Observable<List<RoomBean>> getListenerRoomUserList(@Path("room_id") String room_id,@QueryMap Map<String, Object> filters);


    /**
     * 获取房间演讲者列表
     * @param filters role:moderator_and_speaker
     */
    @GET("voice_rooms/{room_id}/members")
    Observable<List<RoomUserBean>> getSpeakerRoomUserList(@Path("room_id") String room_id,@QueryMap Map<String, Object> filters);

    @POST("voice_rooms/{room_id}/members")
    Observable<RoomBean> joinRoom(@Path("room_id") String room_id);

    /**
     * The target is identified only through the user_id query; RoomModel.offlienMicrophone passes
     * its id argument here.
     */
    @PUT("voice_rooms/{room_id}/members")
    Observable<RoomBean> offlienMicrophone(@Path("room_id") String room_id,@Query("user_id") String user_id);

    @GET("voice_rooms/{room_id}/members/{user_id}")
    Observable<RoomUserBean> getRoomUserDetial(@Path("room_id") String room_id, @Path("user_id") String user_id);

    /**
     * Speaker applications follow the same pattern: POST applies, GET lists applications, PUT
     * approves one, and DELETE cancels with no id beyond the room.
     */
    @DELETE("voice_rooms/{room_id}/speaker_applications")
    Observable<RoomBean> cancleOpenMicrophone(@Path("room_id") String room_id);

    @GET("voice_rooms/{room_id}/speaker_applications")
    Observable<List<RoomApplyOnLineBean>> getApplyOpenMicrophoneList(@Path("room_id") String room_id);

    @POST("voice_rooms/{room_id}/speaker_applications")
    Observable<RoomBean> applyOpenMicrophone(@Path("room_id") String room_id);

    /**
     * Approval names the application by speaker_application_id, which is a different value from
     * the user id used by other calls.
     */
    @PUT("voice_rooms/{room_id}/speaker_applications")
    Observable<RoomBean> masterAgreeOpenMicrophone(@Path("room_id") String room_id, @Query("speaker_application_id") String id);

    /**
     * Inviting a listener to speak returns the invite itself as RoomApplyOnLineBean rather than a
     * RoomBean.
     */
    @POST("voice_rooms/{room_id}/speaker_invites")
    Observable<RoomApplyOnLineBean> inviteOpenMicrophone(@Path("room_id") String room_id, @Query("user_id") String user_id);

    /**
     * Acceptance identifies the invite by speaker_invite_id, not by the user.
     */
    @PUT("voice_rooms/{room_id}/speaker_invites")
    Observable<RoomBean> audienceAgreeOpenMicrophone(@Path("room_id") String room_id, @Query("speaker_invite_id") String id);


    /**
     * The invitee list is the only request body in this interface; Retrofit serializes
     * InviteIdsResp with its configured converter.
     */
    @POST("voice_rooms/{room_id}/invites")
    Observable<RoomBean> inviteJoinRoom(@Path("room_id") String room_id, @Body InviteIdsResp list);

    /**
     * mic_status is free text here; RoomModel sends only mic_open or mic_close.
     */
    @PUT("voice_rooms/{room_id}/members/mic")
    Observable<RoomBean> setMicrophoneStatus(@Path("room_id") String room_id,@Query("user_id") String user_id,@Query("mic_status") String mic_status);

    /**
     * 更新房间信息
     * @param room_id 房间id
     * @param voice_room_bg_id 房间背景
     * @param enable_messages 是否允许聊天
     */
    @PUT("voice_rooms/{room_id}")
    Observable<RoomBean> editRoomsDetial(@Path("room_id") String room_id, @Query("voice_room_bg_id") String voice_room_bg_id,@Query("enable_messages") String enable_messages);

    /**
     * 更新房间信息
     * @param room_id 房间id
     * @param topic 房间名
     * @param description 房间描述
     * @param voice_room_category_id 房间类别
     * @param enable_messages 是否允许聊天
     */
    @PUT("voice_rooms/{room_id}")
    Observable<RoomBean> editRoomsDetial(@Path("room_id") String room_id, @Query("title") String topic, @Query("description") String description, @Query("voice_room_category_id") String voice_room_category_id,@Query("enable_messages") String enable_messages);

    /**
     * 获取房间类别
     */
    @GET("voice_room_categories")
    Observable<List<RoomSettingBean>> voiceRoomCategories();

    /**
     * Same member path as getRoomUserDetial plus /detail, returning a full User instead of a
     * RoomUserBean.
     */
    @GET("voice_rooms/{room_id}/members/{user_id}/detail")
    Observable<User> getRoomUserDetialAll(@Path("room_id") String room_id, @Path("user_id") String user_id);

    @GET("musics")
    Observable<List<Music>> getAllBGM(@Query("q") String q, @Query("limit") int limit, @Query("offset") int offset);

    @GET("favorite_musics")
    Observable<List<Music>> getCollectBGM(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * Favoriting and unfavoriting share the favorite_musics path and differ only by verb, each
     * naming the track by music_id.
     */
    @POST("favorite_musics")
    Observable<Music> postCollectBGM(@Query("music_id") String id);

    @DELETE("favorite_musics")
    Observable<Music> deleteCollectBGM(@Query("music_id") String id);

    /**
     * Notices are created with topic, description and start_at as query strings; the format of
     * start_at is left to the caller.
     */
    @POST("notices")
    Observable<RoomBean> createNotices(@Query("topic") String topic, @Query("description") String description, @Query("start_at") String start_at);

    @GET("notices")
    Observable<List<RoomBean>> getNotices(@QueryMap Map<String, Object> filters);

    /**
     * GET here, PUT for status and the reservation calls below all address one notice through this
     * room_id path segment.
     */
    @GET("notices/{room_id}")
    Observable<RoomBean> getNoticesDetial(@Path("room_id") String room_id);


    /**
     * Reservations on a notice are removed with DELETE and added with POST on the same path.
     */
    @DELETE("notices/{room_id}/reservations")
    Observable<RoomBean> deleteNoticesReservations(@Path("room_id") String room_id);

    @GET("notices/tips")
    Observable<List<RoomBean>> getNoticesTips();

    @PUT("notices/{room_id}")
    Observable<RoomBean> postNoticesAction(@Path("room_id") String room_id,@Query("status") String status);


    @POST("notices/{room_id}/reservations")
    Observable<RoomBean> postNoticesReservations(@Path("room_id") String room_id);


    /**
     * 语音房设置房管
     */
    @PUT("voice_rooms/{room_id}/manager")
    Observable<Object> setRoomManager(@Path("room_id") String room_id, @Query("user_id") String user_id,@Query("manager") boolean manager);


    /**
     * 禁止某人说话
     */
    @PUT("voice_rooms/{room_id}/members/messages")
    Observable<Object> setRoomEnableMassges(@Path("room_id") String room_id,@Query("user_id") String user_id,@Query("enable_messages") String enable_messages);

    /**
     * Registers a track by metadata alone: name, author, duration and url all go as query strings,
     * so this call sends no file content.
     */
    @POST("musics")
    Observable<Music> uploadMusic(@Query("name") String name, @Query("author") String author, @Query("duration") String duration, @Query("url") String url);

}
