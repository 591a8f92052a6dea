/*
 * Shows a draggable floating avatar bubble over other apps while a voice room runs in the
 * background. It reacts to app-wide RxBus events to show or hide the bubble and its red point, to
 * handle a host's invitation to go on the microphone, and to leave the room. startSelf passes the
 * room id and avatar in the start intent, onStartCommand stores them, and onCreate subscribes to
 * the bus, so the bubble is built only when a show event arrives. The window is created only after
 * the overlay permission is granted, so later methods must cope with mFloatLayout, avatarIV and
 * redPoint still being null. Leaving the room tears down the shared RTCManager engine state, can
 * log the user out, stops this service and may join another room.
 */
package cn.galtalor.summer.feature.room.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.activity.RoomActivity;
import cn.galtalor.summer.feature.room.domain.AgreeOpenMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.JoinRoomCase;
import cn.galtalor.summer.feature.room.domain.LeaveRoomCase;
import cn.galtalor.summer.feature.room.domain.OpenMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.SystemHelper;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.third.ease.EaseUserManger;
import cn.galtalor.summer.third.floatwindowpermission.Miui;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.util.DensityUtil;
import com.ss.video.rtc.engine.RtcEngine;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyFloatRoom extends Service {
    /**
     * The window manager, layout params and views stay null until createFloatViewReal runs after
     * overlay permission is granted, which is why the show and red-point methods check
     * mFloatLayout first.
     */
    WindowManager mWindowManager;
    WindowManager.LayoutParams wmParams;
    CircleImageView avatarIV;
    ImageView redPoint;
    View mFloatLayout;
    /**
     * Static so isShow() can be read without a service instance. showPlayer sets it true and
     * hidePlayer sets it false, and createFloatViewReal reads it to decide whether to restart the
     * rotation.
     */
    private static boolean isShow = false;
    private ObjectAnimator playAnim;
    /**
     * Set from the start intent in onStartCommand. It is the room that leaveRoom leaves and the
     * room that a tap on the bubble reopens.
     */
    private String room_id;
    private String avatar;

    public static boolean isShow() {
        return isShow;
    }

    /**
     * The extras are keyed room_id and avatar, matching onStartCommand. Any exception from
     * startService is only printed, so the caller carries on without a bubble.
     */
    public static void startSelf(Context context, String room_id, String avatar) {
        Intent intent = new Intent(context, MyFloatRoom.class);
        intent.putExtra("room_id", room_id);
        intent.putExtra("avatar", avatar);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Subscribing in onCreate rather than onStartCommand means repeated startSelf calls reuse
        // one subscription. The Disposable is kept so onDestroy can unregister it.
        registRxBus();
    }

    private void registRxBus() {
        addDispose(RxBus.getDefault().register(Event.class, new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                onEvent(event);
            }
        }));
    }

    /**
     * Event codes: SHOW_SMALL_ROOM/HIDE_SMALL_ROOM show or hide the bubble,
     * SHOW_ROOM_RED_POINT/HIDE_ROOM_RED_POINT the red point, SHOW_INVITE_LISTENER_ON_MIC carries a
     * JSON string invite, and CLOSE_ROOM leaves the room. For CLOSE_ROOM, a String payload is a
     * room id to join afterwards. Any other payload is cast to Integer as the leave type, where 1
     * also logs out.
     */
    public void onEvent(Event event) {
        if (event.getCode() == EventCodes.SHOW_SMALL_ROOM) {
            showPlayer();
        } else if (event.getCode() == EventCodes.HIDE_SMALL_ROOM) {
            hidePlayer();
        } else if (event.getCode() == EventCodes.SHOW_ROOM_RED_POINT) {
            showRedPoint();
        } else if (event.getCode() == EventCodes.HIDE_ROOM_RED_POINT) {
            hideRedPoint();
        } else if (event.getCode() == EventCodes.SHOW_INVITE_LISTENER_ON_MIC) {
            // The payload must be a JSON string. Its room_id, user_id and invite_id are handed to
            // the confirmation dialog.
            JSONObject data = JSONObject.parseObject((String) event.getData());
            String target_type = data.getString("target_type");
            String room_id = data.getString("room_id");
            String user_id = data.getString("user_id");
            String invite_id = data.getString("invite_id");
            showAudienceAgreeOpenMicrophone(invite_id, room_id, user_id);
        }else if(event.getCode() == EventCodes.CLOSE_ROOM){
            // A String payload switches rooms: the current room is left with type 0, which does
            // not log out, and then that id is joined.
            if(event.getData() instanceof String){
                leaveRoom(0,(String)event.getData());
            }else {
                leaveRoom((Integer)event.getData(),null);
            }
        }
    }

    /**
     * Leaves the room held in the room_id field, not the id argument. Cleanup runs on success and
     * on error alike, so a failed leave request still releases the local engine and the bubble; on
     * error the server message is shown first.
     */
    private void leaveRoom(int code,String id){
        LeaveRoomCase leaveRoomCase = new LeaveRoomCase(new RoomModel());
        leaveRoomCase.execute(new RoomReq(room_id), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                closeRoomAndLogout(code,id);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
                closeRoomAndLogout(code,id);
            }
        });
    }

    private void closeRoomAndLogout(int type,String id){
        // Only an empty role or the listener role enters this block. Only the listener role sends
        // the room_user_offline message with the current user id; an empty role sends nothing.
        if (TextUtils.isEmpty(RTCManager.ins().getRole()) || TextUtils.equals(RTCManager.ins().getRole(), "listener")) {
            if (!TextUtils.isEmpty(RTCManager.ins().getRole())) {
                RTCManager.ins().sendRoomMessage("room_user_offline", SummerKeeper.readUser().getId(), room_id);
            }
        }
        // Teardown runs in this order: leave the channel and stop audio mixing while the engine
        // still exists, clear the channel, owner, chat and manager state, then reset the runtime
        // config and destroy the engine last.
        getRtcEngine().leaveChannel();
        RTCManager.ins().getRtcEngine().stopAudioMixing();
        RTCManager.ins().setCurrentChannel("");
        RTCManager.ins().setHomeownersId("");
        RTCManager.ins().clearChatMessages(); //清除聊天消息
        RTCManager.ins().setIs_manager(false);
        RTCManager.ins().cleanRuntime();
        RTCManager.ins().resetRuntimeConfig(); // 重置RuntimeConfig & 释放引擎实例
        RTCManager.ins().destroyEngine();
        // Type 1 also logs the user out: the auth token and cached user are cleared, the top
        // activity is finished, a local logout broadcast is sent and EaseUserManger logs out.
        if (type == 1) {
            ServiceGenerator.refreshAuthToken(null);
            SummerApplication.getInstance().setUser(null);
            Activity topActivity = SummerApplication.getInstance().getTopActivity();
            if (null != topActivity) {
                topActivity.finish();
            }
            LocalBroadcastManager.getInstance(SummerApplication.getInstance()).sendBroadcast(new Intent("cn.summer.action_logout"));
            EaseUserManger.getInstance().logout();
        }
        // The bubble is hidden before the service stops itself, so isShow becomes false; onDestroy
        // then removes the view from the window.
        if(AppUtils.isServiceRunnig(SummerApplication.getInstance(), MyFloatRoom.class.getName())){
            hidePlayer();
            Intent mIntent = new Intent(SummerApplication.getInstance(), MyFloatRoom.class);
            stopService(mIntent);
        }
        // The join for a switched room starts only after this service has been asked to stop. On
        // success RoomActivity opens for the new id; on failure only a toast appears.
        if(!TextUtils.isEmpty(id)){
            postJoinRoom(id);
        }
    }

    private void postJoinRoom(String room_id){
        new JoinRoomCase(new RoomModel()).execute(new RoomReq(room_id), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                RoomActivity.show(SummerApplication.getInstance(),room_id);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    private CompositeDisposable mDisposables;

    /**
     * Creates the container on first use. registRxBus calls this from onCreate, so the bus
     * subscription is always the first entry.
     */
    protected void addDispose(Disposable disposable) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The layout exists only if createFloatViewReal ran, so the view is removed only in that
        // case. The animator is canceled so it stops updating a view that has been taken out of
        // the window.
        if (mFloatLayout != null) {
            mWindowManager.removeView(mFloatLayout);
        }
        if (playAnim != null) {
            playAnim.cancel();
        }
        RxBus.getDefault().unregister(mDisposables);
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void createFloatView() {
        // Requests the permission to draw over other apps. When a rationale is needed, a dialog on
        // the current top activity lets the user go to settings or cancel; with no activity to
        // host it, the request goes ahead directly. Only a grant builds the window. On denial
        // nothing happens and mFloatLayout stays null, so later show calls ask again.
        AndPermission.with(this)
                .overlay()
                .rationale(new Rationale<Void>() {
                    @Override
                    public void showRationale(Context context, Void data, final RequestExecutor executor) {
                        Activity topActivity = SummerApplication.getInstance().getTopActivity();
                        if (topActivity == null) {
                            executor.execute();
                            return;
                        }
                        new AlertDialog.Builder(topActivity)
                                .setMessage("语音房最小化需要设置相关权限。")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        executor.cancel();
                                    }
                                })
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        executor.execute();
                                    }
                                })
                                .create()
                                .show();
                    }
                })
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        createFloatViewReal();
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {

                    }
                })
                .start();

    }

    @SuppressLint("ClickableViewAccessibility")
    private void createFloatViewReal() {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);
        // The window type depends on the platform. API 26 and above uses TYPE_APPLICATION_OVERLAY,
        // below API 25 on non-MIUI devices TYPE_TOAST is used, and otherwise, meaning API 25 or
        // MIUI below 25, TYPE_PHONE is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 && !Miui.rom()) {
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        wmParams.format = PixelFormat.RGBA_8888;
        // The window is not focusable, so keys and input outside the bubble still reach the app
        // beneath. TOP|LEFT gravity makes x and y absolute offsets from the top-left corner.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;

        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        LayoutInflater inflater = LayoutInflater.from(getApplication());
        mFloatLayout = inflater.inflate(R.layout.layout_my_float_room, null);
        redPoint = mFloatLayout.findViewById(R.id.red_point);
        avatarIV = mFloatLayout.findViewById(R.id.avatar_iv);
        // showPlayer may have created playAnim before the permission was granted, while avatarIV
        // was still null. The animator is therefore retargeted at the freshly inflated avatar and
        // restarted if the bubble is meant to be shown.
        if (playAnim != null) {
            playAnim.setTarget(avatarIV);
            if (isShow) {
                playAnim.start();
            }
        }
        loadImageUrl(avatar);
        // The starting position is the right edge of the screen, 220dp above the bottom, offset by
        // the layout's measured size.
        wmParams.x = ToolUtils.getScreenWidth(getApplicationContext()) - mFloatLayout.getMeasuredWidth();
        wmParams.y = ScreenUtil.getInstance(getApplicationContext()).
                getScreenHeight() - mFloatLayout.getMeasuredHeight() - DensityUtil.dip2px(SummerApplication.getInstance(), 220);
        mWindowManager.addView(mFloatLayout, wmParams);

        // Measuring after addView gives the touch and slide code a measured width and height for
        // centering the bubble under the finger.
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));

        // ACTION_DOWN returns false so the view keeps tracking the gesture and can still fire the
        // click listener. Once the pointer has moved more than MIN_MOVE_SIZE from the down point,
        // events are consumed, which also keeps a drag from counting as a click.
        mFloatLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        cancelAnimator();
                        dx = event.getRawX();
                        dy = event.getRawY();
                        return false;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        if ((Math.abs(dx - event.getRawX()) > MIN_MOVE_SIZE) ||
                                (Math.abs(dy - event.getRawY()) > MIN_MOVE_SIZE)) {
                            // Centers the bubble on the finger and lifts it by 25dp. For example,
                            // a 120 by 120 layout with a raw touch at (500, 900) gives x = 440 and
                            // y = 840 minus 25dp.
                            wmParams.x = (int) event.getRawX() - mFloatLayout.getMeasuredWidth() / 2;
                            wmParams.y = (int) event.getRawY() - mFloatLayout.getMeasuredHeight() / 2 - DensityUtil.dip2px(getApplication(), 25);
                            mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                            // On release or cancel the bubble slides to the nearer side of the
                            // screen.
                            if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) {
                                int rawX = (int) event.getRawX();
                                slidToSide(rawX);
                            }
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
        // A tap clears the red point. It then opens RoomActivity directly when the app is in the
        // foreground; otherwise it hands the top activity and the room id to
        // SystemHelper.setTopApp.
        mFloatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideRedPoint();
                if(SystemHelper.isRunningForeground(SummerApplication.getInstance())) {
                    RoomActivity.show(SummerApplication.getInstance(), room_id);
                } else {
                    SystemHelper.setTopApp(SummerApplication.getInstance().getTopActivity(), room_id);
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts a sticky service, leaves the previous room_id
        // and avatar in place.
        if (intent != null) {
            room_id = intent.getStringExtra("room_id");
            avatar = intent.getStringExtra("avatar");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void hidePlayer() {
        // This is a no-op if the window was never created or is already hidden, and in those cases
        // isShow keeps its value.
        if (mFloatLayout == null || mFloatLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        mFloatLayout.setVisibility(View.GONE);
        isShow = false;
    }

    private void showPlayer() {
        // createFloatView waits on the permission request, so mFloatLayout may still be null here.
        // The visibility change and the animator creation below must tolerate that.
        if (mFloatLayout == null) {
            createFloatView();
        }
        if (mFloatLayout != null) {
            mFloatLayout.setVisibility(View.VISIBLE);
        }
        if (playAnim == null) {
            // The animator turns the avatar one full turn every 8 seconds and repeats without end.
            // It is created once and restarted on each show.
            playAnim = ObjectAnimator.ofFloat(avatarIV, "rotation", 0f, 360.0f);
        }
        playAnim.setDuration(8000);
        playAnim.setInterpolator(new LinearInterpolator());
        playAnim.setRepeatCount(ValueAnimator.INFINITE);
        playAnim.setRepeatMode(ValueAnimator.RESTART);
        playAnim.start();
        isShow = true;
    }

    private void showRedPoint() {
        if (mFloatLayout == null) {
            createFloatView();
        }
        // The red point appears only while the bubble is visible; when the bubble is hidden the
        // event is ignored.
        if (mFloatLayout != null && mFloatLayout.getVisibility() == View.VISIBLE) {
            redPoint.setVisibility(View.VISIBLE);
        }
    }

    private void hideRedPoint() {
        // Also builds the window if it is missing. redPoint is touched only once the layout
        // exists.
        if (mFloatLayout == null) {
            createFloatView();
        }
        if (mFloatLayout != null) {
            redPoint.setVisibility(View.GONE);
        }
    }

    private void loadImageUrl(String avatar) {
        // Loads the avatar URL as a bitmap into avatarIV, using the default avatar both as the
        // placeholder and as the error image.
        Glide.with(getApplicationContext()).asBitmap().load(avatar).
                apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar_icon)
                        .error(R.drawable.default_avatar_icon))
                .into(avatarIV);
    }

    float dx;
    float dy;
    /**
     * Drag threshold in pixels. At 0, any nonzero move away from the down position counts as a
     * drag.
     */
    float MIN_MOVE_SIZE = 0;
    private ValueAnimator mAnimator;

    /**
     * x is the release point. The animator runs over center positions, and the update listener
     * turns each one into a left offset. For example, on a 1080-wide screen with a 120-wide bubble
     * released at 700, 1400 is greater than 1080, so it animates from 700 to 1020 and ends with
     * wmParams.x = 960, flush with the right edge.
     */
    private void slidToSide(int x) {
        mAnimator = ObjectAnimator.ofInt(x, x * 2 > ToolUtils.getScreenWidth() ? ToolUtils.getScreenWidth() - mFloatLayout.getMeasuredWidth() / 2 : 0);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                wmParams.x = animatedValue - mFloatLayout.getMeasuredWidth() / 2;
                mWindowManager.updateViewLayout(mFloatLayout, wmParams);
            }
        });
        startAnimator();
    }

    /**
     * One decelerating interpolator is shared across slides, and each slide lasts 300 ms.
     */
    private void startAnimator() {
        if (mDecelerateInterpolator == null) {
            mDecelerateInterpolator = new DecelerateInterpolator();
        }
        mAnimator.setInterpolator(mDecelerateInterpolator);
        mAnimator.setDuration(300).start();
    }

    /**
     * Called on touch down so that a running slide does not fight the new drag.
     */
    private void cancelAnimator() {
        if (null != mAnimator && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    private DecelerateInterpolator mDecelerateInterpolator;

    /**
     * The dialog is built on the current top activity. Agreeing starts a server-side chain of
     * accepting the invite, opening the microphone and switching role; each step runs only if the
     * previous one succeeded, and an error ends the chain with a toast.
     */
    private void showAudienceAgreeOpenMicrophone(String invite_id, String room_id, String user_id) {
        CustomDialog customDialog = new CustomDialog(SummerApplication.getInstance().getTopActivity());
        customDialog.show("房主邀请你作为嘉宾一起上麦聊",
                R.string.agree, R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        audienceAgreeOpenMicrophone(invite_id, room_id, user_id);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
    }

    private void audienceAgreeOpenMicrophone(String invite_id, String room_id, String user_id) {
        AgreeOpenMicrophoneRoomCase agreeOpenMicrophoneRoomCase = new AgreeOpenMicrophoneRoomCase(new RoomModel());
        // Here RoomReq carries the room id and the invite id.
        agreeOpenMicrophoneRoomCase.execute(new RoomReq(room_id, invite_id), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                openMicrophone(room_id, user_id);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    private void openMicrophone(String room_id, String user_id) {
        OpenMicrophoneRoomCase openMicrophoneRoomCase = new OpenMicrophoneRoomCase(new RoomModel());
        // Here RoomReq carries the room id and the user id.
        openMicrophoneRoomCase.execute(new RoomReq(room_id, user_id), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                changeRoleToSpeaker();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Makes this client a broadcaster and clears the mute flag before calling setupAudioState. The
     * local stream is then unmuted only if RECORD_AUDIO is granted; without that permission it
     * stays muted.
     */
    private void changeRoleToSpeaker() {
        getRtcEngine().setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_BROADCASTER);
        RTCManager.ins().getRuntimeConfig().muteAudio = false;
        setupAudioState(true);
    }

    /**
     * Mutes the local stream when the microphone permission is missing or the runtime config asks
     * for mute, and unmutes it otherwise. With isJoined false, nothing changes on the engine.
     */
    private void setupAudioState(boolean isJoined) {
        if (!hasPermission(Manifest.permission.RECORD_AUDIO) || RTCManager.ins().getRuntimeConfig().muteAudio) {
            if (isJoined) {
                getRtcEngine().muteLocalAudioStream(true);
            }
            return;
        }

        if (isJoined) {
            getRtcEngine().muteLocalAudioStream(false);
        }
    }

    /**
     * The check uses the current top activity as its context, not this service.
     */
    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(SummerApplication.getInstance().getTopActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Every engine call goes through the shared RTCManager instance, so this service never keeps
     * the engine in a field of its own.
     */
    private RtcEngine getRtcEngine() {
        return RTCManager.ins().getRtcEngine();
    }
}
