/*
 * Stateless layer between the room use cases and RoomApi. Each method asks ServiceGenerator for a
 * RoomApi service and forwards to one endpoint, after unpacking request objects such as RoomReq
 * and IdPageReq into separate arguments, building filter maps, or supplying fixed values such as
 * roles, page sizes and microphone states. It holds no fields, so its methods need no call order,
 * and each returns the Observable produced by the Retrofit service.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.room.entity.RoomApplyOnLineBean;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.RoomSettingBean;
import cn.galtalor.summer.feature.room.entity.RoomToken;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class RoomModel {

    @Inject
    public RoomModel() {
    }

    /**
     * Argument order must match RoomApi.createRoom: topic, description, background id,
     * enable_messages, category id; a null getter value drops that query parameter.
     */
    public Observable<RoomBean> createRoom(RoomReq req) {
        return ServiceGenerator.createService(RoomApi.class).createRoom(req.getTopic(),req.getDescription(),req.getVoice_room_bg_id(),req.getEnable_messages(),req.getVoice_room_category_id());
    }

    public Observable<RoomBean> closeRoom(String id) {
        return ServiceGenerator.createService(RoomApi.class).closeRoom(id);
    }


    /**
     * For example limit 20 and offset 40 yield limit=20 and offset=40 in the query; the order of
     * the two parameters follows HashMap iteration.
     */
    public Observable<List<RoomBean>> getRooms(int limit, int offset) {
        Map<String, Object> filters = new HashMap<>();
        filters.put("limit", limit);
        filters.put("offset", offset);
        return ServiceGenerator.createService(RoomApi.class).getRooms(filters);
    }


    public Observable<List<User>> getWallTopTipsForRoom() {
        return ServiceGenerator.createService(RoomApi.class).getWallTopTipsForRoom();
    }

    public Observable<List<RoomSettingBean>> getRoomBGList() {
        return ServiceGenerator.createService(RoomApi.class).getRoomBGList();

    }

    public Observable<RoomBean> getRoomsDetial(String room_id) {
        return ServiceGenerator.createService(RoomApi.class).getRoomsDetial(room_id);
    }


    public Observable<RoomToken> postRoomToken(String room_id) {
        return ServiceGenerator.createService(RoomApi.class).postRoomToken(room_id);
    }

    public Observable<RoomBean> leaveRoom(String room_id) {
        return ServiceGenerator.createService(RoomApi.class).leaveRoom(room_id);
    }

    /**
     * The fixed role listener narrows the shared members endpoint to the audience; only limit and
     * offset come from the caller.
     */
    public Observable<List<RoomBean>> getListenerRoomUserList(String room_id, int limit, int offset) {
        Map<String, Object> filters = new HashMap<>();
        filters.put("role", "listener");
        filters.put("limit", limit);
        filters.put("offset", offset);
        return ServiceGenerator.createService(RoomApi.class).getListenerRoomUserList(room_id, filters);
    }


    /**
     * Speakers are fetched as a single page with limit 20 and offset 0 fixed, so with 25
     * moderators and speakers only 20 come back if the server honors limit.
     */
    public Observable<List<RoomUserBean>> getSpeakerRoomUserList(String room_id) {
        Map<String, Object> filters = new HashMap<>();
        filters.put("limit", 20);
        filters.put("offset", 0);
        filters.put("role", "moderator_and_speaker");
        return ServiceGenerator.createService(RoomApi.class).getSpeakerRoomUserList(room_id, filters);
    }

    public Observable<RoomBean> joinRoom(String room_id) {
        return ServiceGenerator.createService(RoomApi.class).joinRoom(room_id);
    }

    /**
     * The id argument becomes the user_id query, naming the member to take off the microphone.
     */
    public Observable<RoomBean> offlienMicrophone(String room_id, String id) {
        return ServiceGenerator.createService(RoomApi.class).offlienMicrophone(room_id, id);

    }

    public Observable<RoomUserBean> getRoomUserDetial(String room_id, String id) {
        return ServiceGenerator.createService(RoomApi.class).getRoomUserDetial(room_id, id);
    }


    public Observable<RoomBean> cancleOpenMicrophone(String room_id) {
        return ServiceGenerator.createService(RoomApi.class).cancleOpenMicrophone(room_id);
    }


    public Observable<List<RoomApplyOnLineBean>> getApplyOpenMicrophoneList(String room_id) {
        return ServiceGenerator.createService(RoomApi.class).getApplyOpenMicrophoneList(room_id);
    }


    public Observable<RoomBean> applyOpenMicrophone(String room_id) {
        return ServiceGenerator.createService(RoomApi.class).applyOpenMicrophone(room_id);
    }


    /**
     * id is a speaker application id, sent as speaker_application_id, not a user id.
     */
    public Observable<RoomBean> masterAgreeOpenMicrophone(String room_id, String id) {
        return ServiceGenerator.createService(RoomApi.class).masterAgreeOpenMicrophone(room_id, id);
    }


    /**
     * Unlike the approval calls this takes the user's id, and it yields the invite record.
     */
    public Observable<RoomApplyOnLineBean> inviteOpenMicrophone(String room_id, String user_id) {
        return ServiceGenerator.createService(RoomApi.class).inviteOpenMicrophone(room_id, user_id);
    }

    /**
     * id is the speaker invite id, sent as speaker_invite_id.
     */
    public Observable<RoomBean> audienceAgreeOpenMicrophone(String room_id, String id) {
        return ServiceGenerator.createService(RoomApi.class).audienceAgreeOpenMicrophone(room_id, id);
    }

    public Observable<RoomBean> inviteJoinRoom(String room_id, InviteIdsResp list) {
        return ServiceGenerator.createService(RoomApi.class).inviteJoinRoom(room_id, list);
    }

    /**
     * Opening and closing share setMicrophoneStatus and differ only in the literal mic_open or
     * mic_close.
     */
    public Observable<RoomBean> openMicrophone(String room_id, String user_id) {
        return ServiceGenerator.createService(RoomApi.class).setMicrophoneStatus(room_id, user_id, "mic_open");
    }

    public Observable<RoomBean> closeMicrophone(String room_id, String user_id) {
        return ServiceGenerator.createService(RoomApi.class).setMicrophoneStatus(room_id, user_id, "mic_close");
    }

    /**
     * Picks the five-argument overload: title, description, category and enable_messages are sent,
     * but not the background.
     */
    public Observable<RoomBean> editRoomsDetial(RoomReq req) {
        return ServiceGenerator.createService(RoomApi.class).editRoomsDetial(req.getRoom_id(),req.getTopic(),req.getDescription(),req.getVoice_room_category_id(),req.getEnable_messages());
    }

    /**
     * Picks the three-argument overload, sending only the background id and enable_messages on the
     * same PUT path.
     */
    public Observable<RoomBean> editRoomsBGDetial(RoomReq req) {
        return ServiceGenerator.createService(RoomApi.class).editRoomsDetial(req.getRoom_id(),req.getVoice_room_bg_id(),req.getEnable_messages());
    }

    public Observable<List<RoomSettingBean>> voiceRoomCategories() {
        return ServiceGenerator.createService(RoomApi.class).voiceRoomCategories();
    }

    public Observable<User> getRoomUserDetialAll(String room_id, String id) {
        return ServiceGenerator.createService(RoomApi.class).getRoomUserDetialAll(room_id, id);

    }

    /**
     * The id of the IdPageReq is reused as the search term q for the music list.
     */
    public Observable<List<Music>> getAllBGM(IdPageReq req) {
        return ServiceGenerator.createService(RoomApi.class).getAllBGM(req.getId(),req.getLimit(),req.getOffset());
    }

    /**
     * Only limit and offset are used; the id of the IdPageReq is ignored.
     */
    public Observable<List<Music>> getCollectBGM(IdPageReq req) {
        return ServiceGenerator.createService(RoomApi.class).getCollectBGM(req.getLimit(),req.getOffset());
    }

    public Observable<Music> postCollectBGM(String musicId){
        return ServiceGenerator.createService(RoomApi.class).postCollectBGM(musicId);
    }

    public Observable<Music> deleteCollectBGM(String musicId) {
        return ServiceGenerator.createService(RoomApi.class).deleteCollectBGM(musicId);
    }


    /**
     * manager travels as a boolean query value, which Retrofit writes as true or false.
     */
    public Observable<Object> setRoomManager(String room_id, String user_id,boolean manager){
        return ServiceGenerator.createService(RoomApi.class).setRoomManager(room_id,user_id,manager);
    }

    /**
     * enable_messages is passed through as a string, so the caller chooses its exact text.
     */
    public Observable<Object> setRoomEnableMassges(String room_id,String user_id,String enable_messages){
        return ServiceGenerator.createService(RoomApi.class).setRoomEnableMassges(room_id,user_id,enable_messages);
    }


    public Observable<Music> uploadMusic(String name, String author, String duration,String url) {
        return ServiceGenerator.createService(RoomApi.class).uploadMusic(name, author, duration, url);
    }
}
