/*
 * Process-wide singleton that owns the RTC engine and the local state of one voice room. The
 * engine is built lazily on the first getRtcEngine call from the context stored by onAppCreate, so
 * onAppCreate must run first. One internal SDK handler takes the SDK's callbacks and, for each,
 * updates the user table and notifies the weakly held user-state listeners before forwarding the
 * callback to every registered IRtcEngineEventHandler. Peer messages trigger server mic use cases,
 * and on success they switch the client role and local mute. Room values such as channel, owner,
 * volume, music and gift/chat lists are kept here for the UI.
 */
package cn.galtalor.summer.feature.room;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.room.domain.CloseMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.OfflienMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.OpenMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.RoomMessage;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;
import cn.galtalor.summer.feature.room.entity.RuntimeConfig;
import cn.galtalor.summer.feature.room.entity.UserEntity;
import cn.galtalor.summer.feature.room.entity.VideoConfigEntity;
import cn.galtalor.summer.feature.room.listener.IUserStateChangeListener;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.feature.room.view.MyFloatRoom;
import cn.galtalor.summer.util.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.ss.video.rtc.demo.basic_module.utils.SPUtils;
import com.ss.video.rtc.demo.basic_module.utils.Utilities;
import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.RtcEngine;
import com.ss.video.rtc.engine.handler.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Eager singleton: the private constructor makes the instance returned by ins() the only one,
 * shared by every caller and by the SDK callbacks.
 */
public class RTCManager {

    /**
     * Created when the class loads, so ins() needs no locking.
     */
    private static final RTCManager sInstance = new RTCManager();

    public static RTCManager ins() {
        return sInstance;
    }

    private RTCManager() {

    }

    /**
     * Set by onAppCreate and read by createEngine, which calls getApplicationContext on it, so
     * onAppCreate must run before the first getRtcEngine call.
     */
    private Context mAppCxt;

    /**
     * Null until the first getRtcEngine call. destroyEngine resets it to null so the next call
     * builds a fresh engine. Both are guarded by mLock.
     */
    private RtcEngine mRtcEngine;

    /**
     * Holds the muteAudio, isFrontCamera and hasNewMessage flags read throughout this class. It is
     * created lazily by getRuntimeConfig and dropped by destroyEngine.
     */
    private RuntimeConfig mRuntimeConfig;

    /**
     * Cached copy of the persisted video config. Null means the next getVideoConfig reads the
     * store again.
     */
    private VideoConfigEntity mVideoConfigEntity;

    /**
     * getDeviceId reports "unknown" while this is null or empty.
     */
    private String mDeviceId;


    /**
     * Set in onStreamRemove to the user of the removed stream. onUserOffline compares the
     * departing uid with it to decide whether this client must release that user's mic seat on the
     * server.
     */
    private String tempUserId;//退房时候执行用，是否是上麦用户？

    /**
     * Together with homeownersId, decides in onUserOffline whether this client calls
     * managerUseOfflienMicrophone and forwards reason 2.
     */
    private boolean is_manager;//是否管理者

    /**
     * Starts at 100. adjustVolume pushes it to the engine's mixing volume. setCurrentVolume and
     * setDefaultVolume only change this field.
     */
    private int currentVolume = 100;

    private Music currentMusic;

    /**
     * Used directly as the room id by managerUseOfflienMicrophone, which therefore gets the raw
     * value, not the "unknown" that getCurrentChannel substitutes for an empty one.
     */
    private String currentChannel;

    /**
     * onUserOffline passes the raw field to SummerKeeper.isMySelf. Only getHomeownersId maps empty
     * to "unknown".
     */
    private String homeownersId;

    private String role;//个人数据配置是否是主持人？

    /**
     * getBeans returns this live list, not a copy, and setBeans replaces the reference outright.
     */
    private List<RoomUserBean> beans = new ArrayList<>();
    /**
     * Stores the context for later engine creation and initializes the SDK's Utilities helper with
     * the same context.
     */
    public void onAppCreate(Context context) {
        mAppCxt = context;
        Utilities.initApp(context);
    }

    /**
     * Called only from getRtcEngine while mLock is held. The static HTTP client and log level are
     * set before create so the new engine picks them up. mRtcEventHandler is the single handler
     * given to the SDK, which is why all fan-out happens inside it. Volume indication is turned on
     * so onAudioVolumeIndication callbacks arrive. Any failure is rethrown unchecked, so
     * getRtcEngine callers see a RuntimeException rather than a null engine.
     */
    private void createEngine(Context context) {
        RtcEngine.setHttpClient(new RtcHttpClientImpl());
        RtcEngine.setLoggerMessageLevel(IRtcEngineEventHandler.RtcLogLevel.RTC_LOG_LEVEL_ERROR);

        try {
            mRtcEngine = RtcEngine.create(context.getApplicationContext(), "YOUR_RTC_APP_ID", mRtcEventHandler);
            mRtcEngine.setChannelProfile(RtcEngine.CHANNEL_PROFILE_TYPE.CHANNEL_PROFILE_CLOUD_GAME);
            mRtcEngine.enableAudioVolumeIndication(200,4);
        } catch (Exception e) {
            throw new RuntimeException("create engine error!", e);
        }
    }

    /**
     * Returns the same placeholder as getInvalidUid when no id is set, so callers can compare
     * against it.
     */
    public String getDeviceId() {
        if (TextUtils.isEmpty(mDeviceId)) {
            return "unknown";
        }
        return mDeviceId;
    }

    /**
     * The placeholder string also returned by getDeviceId, getCurrentChannel and getHomeownersId
     * for empty values.
     */
    public String getInvalidUid() {
        return "unknown";
    }

    public String getRtcVersion() {
        return RtcEngine.getSdkVersion();
    }

    /**
     * The check and creation both happen under mLock, so concurrent first calls create one engine.
     * Every send and mic-role method goes through here, so any of them can be what first creates
     * the engine.
     */
    public RtcEngine getRtcEngine() {
        synchronized (mLock) {
            if (mRtcEngine == null) {
                createEngine(mAppCxt);
            }
            return mRtcEngine;
        }
    }

    /**
     * Both references are cleared before RtcEngine.destroy. The runtime flags (mute, camera,
     * new-message) therefore return to RuntimeConfig defaults on next use. The user table is not
     * touched here; cleanRuntime clears it.
     */
    public void destroyEngine() {
        synchronized (mLock) {
            mRtcEngine = null;
            mRuntimeConfig = null;
            RtcEngine.destroy();
        }
    }

    /**
     * Lazily creates the config under mLock. Code that reads mRuntimeConfig directly, as
     * resetCamera and onUserMessageReceived do, relies on this having run first.
     */
    public RuntimeConfig getRuntimeConfig() {
        synchronized (mLock) {
            if (mRuntimeConfig == null) {
                mRuntimeConfig = new RuntimeConfig();
            }
            return mRuntimeConfig;
        }
    }

    /**
     * Replaces the config even when none exists yet, discarding any current flags.
     */
    public void resetRuntimeConfig() {
        synchronized (mLock) {
            mRuntimeConfig = new RuntimeConfig();
        }
    }

    /**
     * Not synchronized. It loads the object stored under "video_config", passing a fresh
     * VideoConfigEntity as the fallback when nothing is stored.
     */
    public VideoConfigEntity getVideoConfig() {
        if (mVideoConfigEntity == null) {
            mVideoConfigEntity = SPUtils.getObject("video_config", VideoConfigEntity.class, new VideoConfigEntity());
        }
        return mVideoConfigEntity;
    }

    /**
     * Updates the cache and the persisted copy together so later getVideoConfig calls and later
     * app runs agree.
     */
    public void saveVideoConfig(VideoConfigEntity videoConfigEntity) {
        mVideoConfigEntity = videoConfigEntity;
        SPUtils.putObject("video_config", videoConfigEntity);
    }

    /**
     * Clearing both the cache and the stored value makes the next getVideoConfig go back to the
     * store and its fallback.
     */
    public void resetVideoConfig() {
        mVideoConfigEntity = null;
        SPUtils.putObject("video_config", null);
    }

    /**
     * Switches only when the back camera is active and the engine exists, then records front. If
     * the engine is null, the flag stays false. It reads mRuntimeConfig directly, so that config
     * must already exist.
     */
    public void resetCamera() {
        if (!mRuntimeConfig.isFrontCamera) {
            if (mRtcEngine != null) {
                mRtcEngine.switchCamera();
                mRuntimeConfig.isFrontCamera = true;
            }
        }
    }

    // Rtc runtime state
    final LinkedHashMap<String, UserEntity> mRuntimeUsers = new LinkedHashMap<>();

    /**
     * Ignores null users and empty ids. Removing first matters because LinkedHashMap.put on an
     * existing key keeps the old position. With A,B stored, re-adding A yields order B,A, so the
     * most recently added user is always last in getUserEntities.
     */
    public void addUserEntity(UserEntity user) {

        if (user == null || TextUtils.isEmpty(user.userId)) {
            return;
        }

        synchronized (mRuntimeUsers) {

            // 如果新用户加入的时候已经存在，就删除再重新添加
            mRuntimeUsers.remove(user.userId);
            mRuntimeUsers.put(user.userId, user);

        }
    }

    /**
     * Unknown uids are a no-op.
     */
    public void removeUserEntity(String uid) {
        synchronized (mRuntimeUsers) {
            mRuntimeUsers.remove(uid);
        }
    }

    /**
     * Returns the stored instance itself, so SDK callbacks that set its mute/enable flags change
     * what every holder sees.
     */
    public UserEntity getUserEntity(String uid) {

        if (TextUtils.isEmpty(uid)) {
            return null;
        }

        synchronized (mRuntimeUsers) {
            return mRuntimeUsers.get(uid);
        }
    }

    /**
     * Copies the values in insertion order under the map lock, so callers can iterate without
     * holding it.
     */
    public List<UserEntity> getUserEntities() {
        synchronized (mRuntimeUsers) {
            return new ArrayList<>(mRuntimeUsers.values());
        }
    }

    /**
     * Empties the user table. Engine and runtime config are left alone.
     */
    public void cleanRuntime() {
        synchronized (mRuntimeUsers) {
            mRuntimeUsers.clear();
        }
    }

    /**
     * Guards only mRtcEngine and mRuntimeConfig. The user map, the handler set and the listener
     * list each use their own monitor.
     */
    private final Object mLock = new Object();

    // SDK event handler
    private final HashSet<IRtcEngineEventHandler> mEventHandlers = new HashSet<>();

    /**
     * Weak references mean registering does not keep a listener alive. Entries whose listener was
     * collected stay in the list and are skipped by the notify methods.
     */
    private final ArrayList<WeakReference<IUserStateChangeListener>> mUserStateChangeListeners = new ArrayList<>();

    /**
     * Dedups by identity, so registering the same object twice keeps one entry.
     */
    public void registerUserStateChangeListener(IUserStateChangeListener listener) {

        if (listener == null) {
            return;
        }

        synchronized (mUserStateChangeListeners) {

            for (WeakReference<IUserStateChangeListener> value : mUserStateChangeListeners) {
                if (value.get() == listener) {
                    return;
                }
            }

            mUserStateChangeListeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * Walks backward so remove(i) does not shift entries not yet visited. Every entry referring to
     * the listener is removed.
     */
    public void unregisterUserStateChangeListener(IUserStateChangeListener listener) {

        if (listener == null) {
            return;
        }

        synchronized (mUserStateChangeListeners) {

            for (int i = mUserStateChangeListeners.size() - 1; i >= 0; i--) {
                IUserStateChangeListener entry = mUserStateChangeListeners.get(i).get();
                if (entry == listener) {
                    mUserStateChangeListeners.remove(i);
                }
            }

        }
    }

    /**
     * Listeners are invoked while the list lock is held, inside a for-each over the list. Register
     * and unregister change that same list, so they are not meant to be called from within these
     * callbacks.
     */
    private void notifyUserStateChange(UserEntity user) {

        synchronized (mUserStateChangeListeners) {

            for (WeakReference<IUserStateChangeListener> value : mUserStateChangeListeners) {
                IUserStateChangeListener listener = value.get();
                if (listener != null) {
                    listener.onUserStateChange(user);
                }
            }
        }
    }

    /**
     * 通知监听者有用户加入
     */
    private void notifyUserAdded(UserEntity user) {
        // May receive null if the uid left the table between insert and lookup.
        synchronized (mUserStateChangeListeners) {

            for (WeakReference<IUserStateChangeListener> value : mUserStateChangeListeners) {
                IUserStateChangeListener listener = value.get();
                if (listener != null) {
                    listener.onUserAdded(user);
                }
            }
        }
    }

    /**
     * 通知监听者有用户离开
     */
    private void notifyUserRemove(UserEntity user) {
        // Receives null when the departing uid was never tracked.
        synchronized (mUserStateChangeListeners) {

            for (WeakReference<IUserStateChangeListener> value : mUserStateChangeListeners) {
                IUserStateChangeListener listener = value.get();
                if (listener != null) {
                    listener.onUserRemove(user);
                }
            }
        }
    }

    /**
     * HashSet: adding the same handler twice still gives one callback per event. References are
     * strong, so each handler must be removed with removeEventHandler to be released.
     */
    public void addEventHandler(IRtcEngineEventHandler handler) {
        synchronized (mEventHandlers) {
            this.mEventHandlers.add(handler);
        }
    }

    public void removeEventHandler(IRtcEngineEventHandler handler) {
        synchronized (mEventHandlers) {
            this.mEventHandlers.remove(handler);
        }
    }

    /**
     * Each override takes the mEventHandlers lock, updates this manager's own state first (user
     * table, listeners, mic requests), then forwards the unchanged or adjusted arguments to every
     * registered handler in HashSet iteration order.
     */
    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            synchronized (mEventHandlers) {
                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onError(err);
                }
            }
        }

        /**
         * 加入频道后的一些初始化操作
         * @param channel 频道ID
         * @param uid 用户ID
         */
        @Override
        public void onJoinChannelSuccess(String channel, String uid, int elapsed) {

            synchronized (mEventHandlers) {

                // Creates the local user only if missing, seeding muteAudio from the runtime
                // config so the local mute state appears in the table. onUserAdded fires even when
                // the entry already existed.
                if (ins().getUserEntity(uid) == null) {
                    UserEntity userEntity = new UserEntity();
                    userEntity.userId = uid;
                    userEntity.muteAudio = ins().getRuntimeConfig().muteAudio;
                    ins().addUserEntity(userEntity);
                }
                RTCManager.ins().notifyUserAdded(RTCManager.ins().getUserEntity(uid));

                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onJoinChannelSuccess(channel, uid, elapsed);
                }
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            synchronized (mEventHandlers) {
                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onLeaveChannel(stats);
                }
            }
        }

        /**
         * 新的用户加入房间
         */
        @Override
        public void onUserJoined(String uid, int elapsed) {

            synchronized (mEventHandlers) {

                // Always builds a new entity. A rejoining uid loses its previous mute/enable
                // flags, and its entry moves to the end of the order.
                UserEntity user = new UserEntity();
                user.userId = uid;
                ins().addUserEntity(user);
                RTCManager.ins().notifyUserAdded(RTCManager.ins().getUserEntity(uid));

                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onUserJoined(uid, elapsed);
                }
            }
        }


        @Override
        public void onUserOffline(String uid, int reason) {
            SLog.d("onUserOffline------>");
            synchronized (mEventHandlers) {
                // Looked up before removal so onUserRemove still receives the entity.
                UserEntity removed = RTCManager.ins().getUserEntity(uid);
                ins().removeUserEntity(uid);
                RTCManager.ins().notifyUserRemove(removed);

                // Release of the seat only happens when the departing user is the one whose stream
                // was last removed, the reason is 1, and this client is a manager or the room
                // owner. Example: tempUserId "u7", uid "u7", reason 1, manager true → server
                // offline call for "u7".
                if(TextUtils.equals(uid, RTCManager.ins().tempUserId) && reason == 1){//offline
                    if(RTCManager.ins().isIs_manager() || SummerKeeper.isMySelf(RTCManager.ins().homeownersId)){
                        RTCManager.ins().managerUseOfflienMicrophone(uid);
                    }
                }

                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    // The same three conditions decide the forwarded reason. In the example above
                    // every handler gets (u7, 2); with reason 0, or when this client is neither
                    // manager nor owner, the original reason is passed through.
                    if(TextUtils.equals(uid, RTCManager.ins().tempUserId) && reason == 1){
                        if(RTCManager.ins().isIs_manager() || SummerKeeper.isMySelf(RTCManager.ins().homeownersId)){
                            it.next().onUserOffline(uid, 2);
                        }else {
                            it.next().onUserOffline(uid, reason);
                        }
                    }else {
                        it.next().onUserOffline(uid, reason);
                    }
                }
            }
        }

        @Override
        public void onUserMuteVideo(String uid, boolean muted) {
            synchronized (mEventHandlers) {
                // Only tracked users are updated and reported to listeners. Registered handlers
                // are notified either way.
                UserEntity user = ins().getUserEntity(uid);
                if (user != null) {
                    user.muteVideo = muted;
                    ins().notifyUserStateChange(user);
                }

                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onUserMuteVideo(uid, muted);
                }
            }
        }

        @Override
        public void onUserMuteAudio(String uid, boolean muted) {

            synchronized (mEventHandlers) {
                // Keeps the table's muteAudio in step with the remote user so listeners can redraw
                // mic icons.
                UserEntity user = ins().getUserEntity(uid);
                if (user != null) {
                    user.muteAudio = muted;
                    ins().notifyUserStateChange(user);
                }
                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onUserMuteAudio(uid, muted);
                }
            }
        }

        @Override
        public void onUserEnableLocalVideo(String uid, boolean enabled) {

            synchronized (mEventHandlers) {
                // enableVideo reflects the remote user's local-capture switch, separate from
                // muteVideo.
                UserEntity user = ins().getUserEntity(uid);
                if (user != null) {
                    user.enableVideo = enabled;
                    ins().notifyUserStateChange(user);
                }
                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onUserEnableLocalVideo(uid, enabled);
                }
            }
        }

        @Override
        public void onUserEnableLocalAudio(String uid, boolean enabled) {

            synchronized (mEventHandlers) {
                // enableAudio reflects the remote user's local-capture switch, separate from
                // muteAudio.
                UserEntity user = ins().getUserEntity(uid);
                if (user != null) {
                    user.enableAudio = enabled;
                    ins().notifyUserStateChange(user);
                }
                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onUserEnableLocalAudio(uid, enabled);
                }
            }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            synchronized (mEventHandlers){
                // Volume reports are forwarded untouched.
                final Iterator<IRtcEngineEventHandler> iterator = mEventHandlers.iterator();
                while (iterator.hasNext()){
                    iterator.next().onAudioVolumeIndication(speakers,totalVolume);
                }
            }
        }

        @Override
        public void onActiveSpeaker(String uid) {
            // Only the base implementation runs; registered handlers never receive active-speaker
            // events.
            super.onActiveSpeaker(uid);
        }

        @Override
        public void onStreamAdd(ByteStream stream) {

            synchronized (mEventHandlers) {
                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onStreamAdd(stream);
                }
            }
        }

        @Override
        public void onStreamRemove(ByteStream stream, RtcStreamRemoveReason reason) {

            synchronized (mEventHandlers) {
                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    // Records whose stream went away for the later onUserOffline check. The
                    // assignment sits inside the loop, so with no registered handlers tempUserId
                    // keeps its previous value.
                    ins().tempUserId = stream.userId;//记住就好说
                    it.next().onStreamRemove(stream, reason);
                }
            }
        }


        @Override
        public void onRtcStats(RtcStats rtcStats) {
            synchronized (mEventHandlers) {
                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onRtcStats(rtcStats);
                }
            }
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats localVideoStats) {
            synchronized (mEventHandlers) {
                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onLocalVideoStats(localVideoStats);
                }
            }
        }

        @Override
        public void onUserMessageReceived(String uid, String msg) {
            synchronized (mEventHandlers) {
                // Control messages are acted on only while the MyFloatRoom service is running and
                // its view is shown. Otherwise the message is just forwarded.
                if (AppUtils.isServiceRunnig(mAppCxt, MyFloatRoom.class.getName()) && MyFloatRoom.isShow()) {
                    JSONObject jsonObject = JSONObject.parseObject(msg);
                    String role = jsonObject.getString("target_type");
                    String roomId = jsonObject.getString("room_id");
                    String userId = jsonObject.getString("user_id");
                    String inviteId = jsonObject.getString("invite_id");

                    // Both target_type and user_id must be present. Unrecognized types fall
                    // through to forwarding with no local action.
                    if (!TextUtils.isEmpty(role) && !TextUtils.isEmpty(userId)) {
                        if (TextUtils.equals(role, "listener_apply_on_mic")) {
                            // Flags the pending apply request and lets the room UI show its red
                            // dot.
                            mRuntimeConfig.hasNewMessage = true;
                            RxBus.getDefault().post(new Event<>(EventCodes.SHOW_ROOM_RED_POINT, null));
                        } else if (TextUtils.equals(role, "agree_listener_apply_on_mic")) {
                            // The open, close and offline branches each make a server request
                            // first; the role or mute change happens only in its success callback.
                            openMicrophone(roomId, userId);
                        } else if (TextUtils.equals(role, "invite_listener_on_mic")) {
                            if (TextUtils.isEmpty(inviteId)) {
                                // Returning here leaves the synchronized block early, so
                                // registered handlers never see an invite that has no invite_id.
                                return;
                            }
                            // The raw JSON is posted so the UI can read the invite fields itself.
                            RxBus.getDefault().post(new Event<>(EventCodes.SHOW_INVITE_LISTENER_ON_MIC, msg));
                        } else if (TextUtils.equals(role, "owner_close_speaker_mic")) {
                            closeMicrophone(roomId, userId);//close
                        }else if (TextUtils.equals(role, "owner_change_speaker_to_listener")) {
                            offlienMicrophone(roomId, userId);
                        }
                    }
                }

                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onUserMessageReceived(uid, msg);
                }
            }
        }

        @Override
        public void onUserMessageSendResult(long messageId, int error){
            synchronized (mEventHandlers){
                final Iterator<IRtcEngineEventHandler> iterator = mEventHandlers.iterator();
                while (iterator.hasNext()){
                    // Negative codes mean the send failed. The code is appended to the toast, and
                    // the result is still forwarded.
                    if(error < 0){
                        ToastUtils.show("发送失败"+error);
                    }
                    iterator.next().onUserMessageSendResult(messageId,error);
                }
            }
        }

        @Override
        public void onRoomMessageReceived(String uid, String msg) {
            synchronized (mEventHandlers) {
                final Iterator<IRtcEngineEventHandler> it = mEventHandlers.iterator();
                while (it.hasNext()) {
                    it.next().onRoomMessageReceived(uid, msg);
                }
            }
        }
    };

    /**
     * The first three overloads send to userId as a point-to-point message and also put userId
     * inside the payload. Note the argument order: this method takes userId before roomId, while
     * RoomMessage's constructor takes roomId first.
     */
    public void sendMessage(String targetType, String userId, String roomId, boolean enableMessages){
        RoomMessage roomMessage = new RoomMessage(targetType,roomId,userId);
        roomMessage.setEnable_messages(enableMessages);
        getRtcEngine().sendUserMessage(userId, JSONObject.toJSON(roomMessage).toString());
    }

    public void sendMessage(String targetType, String userId, String roomId){
        RoomMessage roomMessage = new RoomMessage(targetType,roomId,userId);
        getRtcEngine().sendUserMessage(userId, JSONObject.toJSON(roomMessage).toString());
    }

    /**
     * The extra id becomes the fourth RoomMessage constructor argument.
     */
    public void sendMessage(String targetType, String userId, String roomId, String id){
        RoomMessage roomMessage = new RoomMessage(targetType,roomId,userId,id);
        getRtcEngine().sendUserMessage(userId, JSONObject.toJSON(roomMessage).toString());
    }

    /**
     * Posts REFRESH_ROOM_SPEAKER on the local bus with the same object before broadcasting, so
     * this client's UI refreshes from its own copy.
     */
    public void sendCustomMessage(String targetType, String userId, String roomId){
        RoomMessage roomMessage = new RoomMessage(targetType,roomId,userId);
        RxBus.getDefault().post(new Event<>(EventCodes.REFRESH_ROOM_SPEAKER,roomMessage));
        getRtcEngine().sendRoomMessage(JSONObject.toJSON(roomMessage).toString());
    }

    /**
     * Broadcasts to the whole room instead of one user.
     */
    public void sendRoomMessage(String targetType, String userId, String roomId){
        RoomMessage roomMessage = new RoomMessage(targetType,roomId,userId);
        getRtcEngine().sendRoomMessage(JSONObject.toJSON(roomMessage).toString());
    }

    public void sendRoomMessage(RoomMessage roomMessage){
        getRtcEngine().sendRoomMessage(JSONObject.toJSON(roomMessage).toString());
    }

    /**
     * Posts REFRESH_ROOM_GIFT locally, then broadcasts, the same pattern as sendCustomMessage.
     */
    public void sendRoomGiftMessage(RoomMessage roomMessage){
        RxBus.getDefault().post(new Event<>(EventCodes.REFRESH_ROOM_GIFT,roomMessage));
        getRtcEngine().sendRoomMessage(JSONObject.toJSON(roomMessage).toString());
    }

    public String getCurrentChannel() {
        if(TextUtils.isEmpty(currentChannel)){
            return "unknown";
        }
        return currentChannel;
    }

    public void setCurrentChannel(String currentChannel) {
        this.currentChannel = currentChannel;
    }

    public List<RoomUserBean> getBeans() {
        return beans;
    }

    public void setBeans(List<RoomUserBean> beans) {
        this.beans = beans;
    }

    public String getHomeownersId() {
        if(TextUtils.isEmpty(homeownersId)){
            return "unknown";
        }
        return homeownersId;
    }

    public void setHomeownersId(String homeownersId) {
        this.homeownersId = homeownersId;
    }

    /**
     * Asks the server to give this user a mic seat. Only on success does the client become a
     * broadcaster; on error the server message is toasted and the role is unchanged.
     */
    private void openMicrophone(String roomId,String userId) {
        RoomReq roomReq = new RoomReq(roomId,userId);
        new OpenMicrophoneRoomCase(new RoomModel()).execute(roomReq, new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean data) {
                changeRoleToSpeaker();
            }

            @Override
            public void onError(CodeMessageResp e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Order matters: muteAudio is cleared before setupAudioState, so the stream is unmuted, but
     * only if RECORD_AUDIO is granted.
     */
    private void changeRoleToSpeaker() {
        ToastUtils.show("上麦成功");
        getRtcEngine().setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_BROADCASTER);
        RTCManager.ins().getRuntimeConfig().muteAudio = false;
        setupAudioState(true);
    }

    /**
     * Sets muteAudio before setupAudioState so the local stream is muted along with the switch to
     * silent audience.
     */
    private void changeRoleToListener() {
        getRtcEngine().setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_SILENT_AUDIENCE);
        RTCManager.ins().getRuntimeConfig().muteAudio = true;
        setupAudioState(true);
    }

    /**
     * With isForce true: mute when the mic permission is missing or muteAudio is set, otherwise
     * unmute. With isForce false nothing happens. Every caller in this class passes true.
     */
    private void setupAudioState(boolean isForce) {
        if (!hasPermission(Manifest.permission.RECORD_AUDIO) || RTCManager.ins().getRuntimeConfig().muteAudio) {
            if (isForce) {
                getRtcEngine().muteLocalAudioStream(true);
            }
        } else {
            if (isForce) {
                getRtcEngine().muteLocalAudioStream(false);
            }
        }
    }

    /**
     * Checks against SummerApplication's instance, not mAppCxt, so it works even before
     * onAppCreate.
     */
    private boolean hasPermission(String permission) {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(SummerApplication.getInstance(), permission);
    }

    public boolean isIs_manager() {
        return is_manager;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public int getCurrentVolume() {
        return currentVolume;
    }

    public void setCurrentVolume(int currentVolume) {
        this.currentVolume = currentVolume;
    }

    /**
     * Changes only the stored value to 50. Call adjustVolume to change what the engine actually
     * plays.
     */
    public void setDefaultVolume() {
        setCurrentVolume(50);
    }

    /**
     * Stores the value and applies it to the engine's audio-mixing volume, creating the engine if
     * needed.
     */
    public void adjustVolume(int volume){
        setCurrentVolume(volume);
        getRtcEngine().adjustAudioMixingVolume(volume);
    }

    public Music getCurrentMusic() {
        return currentMusic;
    }

    public void setCurrentMusic(Music currentMusic) {
        this.currentMusic = currentMusic;
    }

    /**
     * Server moves this user to the listener seats. On success the client becomes a silent
     * audience and is muted.
     */
    private void offlienMicrophone(String roomId, String userId) {
        RoomReq roomReq = new RoomReq(roomId,userId);
        new OfflienMicrophoneRoomCase(new RoomModel()).execute(roomReq, new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean data) {
                ToastUtils.show("你被主持人移到了听众席～");
                changeRoleToListener();
            }

            @Override
            public void onError(CodeMessageResp e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Keeps the broadcaster role and only mutes the local stream after the server confirms.
     */
    private void closeMicrophone(String roomId, String userId) {
        RoomReq roomReq = new RoomReq(roomId,userId);
        new CloseMicrophoneRoomCase(new RoomModel()).execute(roomReq, new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean data) {
                ToastUtils.show("你被主持人关闭了麦克风～");
                RTCManager.ins().getRuntimeConfig().muteAudio = true;
                setupAudioState(true);
            }

            @Override
            public void onError(CodeMessageResp e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Called from onUserOffline for a departed speaker, using currentChannel as the room id.
     * Success and failure are both ignored, so nothing is shown to the user.
     */
    private void managerUseOfflienMicrophone(String userId) {
        RoomReq roomReq = new RoomReq(RTCManager.ins().currentChannel,userId);
        new OfflienMicrophoneRoomCase(new RoomModel()).execute(roomReq, new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean data) {

            }

            @Override
            public void onError(CodeMessageResp e) {

            }
        });
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Live list handed out by getGiftMessages. The setter swaps the reference, and
     * clearGiftMessages clears whichever list is current. None of these are synchronized.
     */
    private List<RoomMessage> giftMessages = new ArrayList<>();

    public List<RoomMessage> getGiftMessages() {
        return giftMessages;
    }

    public void setGiftMessages(List<RoomMessage> giftMessages) {
        this.giftMessages = giftMessages;
    }

    public void clearGiftMessages(){
        giftMessages.clear();
    }

    public void addGiftMessage(RoomMessage giftMessage){
        giftMessages.add(giftMessage);
    }

    /**
     * Same live-list rules as giftMessages, kept separately for chat.
     */
    private List<RoomMessage> chatMessages = new ArrayList<>();

    public List<RoomMessage> getChatMessages() {
        return chatMessages;
    }

    public void setChatMessages(List<RoomMessage> chatMessages) {
        this.chatMessages = chatMessages;
    }

    public void clearChatMessages(){
        chatMessages.clear();
    }

    public void addChatMessage(RoomMessage giftMessage){
        chatMessages.add(giftMessage);
    }


}
